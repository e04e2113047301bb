/*
 * Gives typed access to the views of the third add-park fragment layout: three TextViews, an inner
 * LinearLayout and two EditTexts, all under a root LinearLayout. mapBindings fills seven slots
 * from the id table, and the constructor casts each slot into a public final field, keeping the
 * root at slot 0 in a private one. Because no variables are declared, the flag methods only record
 * and clear a requested rebind. Creation goes through inflate or bind, and bind first checks that
 * the root's tag names this layout.
 */
package com.norvador.parking.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.norvador.parking.R;

public class FragmentUgcAddParkThreeBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots follow the order of the ids here and start at 1 because 0 is the root; for example,
     * ll_tuijian is slot 4 and is cast to LinearLayout.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.tv_yiyuan_fujin, 1);
        sViewsWithIds.put(R.id.tv_jichang_fujin, 2);
        sViewsWithIds.put(R.id.tv_tuijian_tip, 3);
        sViewsWithIds.put(R.id.ll_tuijian, 4);
        sViewsWithIds.put(R.id.edit_cl_address, 5);
        sViewsWithIds.put(R.id.edit_info, 6);
    }

    @NonNull
    public final EditText editClAddress;
    @NonNull
    public final EditText editInfo;
    @NonNull
    public final LinearLayout llTuijian;
    @NonNull
    public final TextView tvJichangFujin;
    @NonNull
    public final TextView tvTuijianTip;
    @NonNull
    public final TextView tvYiyuanFujin;
    @NonNull
    private final LinearLayout mboundView0;

    /**
     * -1 reads as pending until executeBindings stores 0.
     */
    private long mDirtyFlags = -1L;

    public FragmentUgcAddParkThreeBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Seven slots: the root and six mapped ids.
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.editClAddress = (EditText) bindings[5];
        this.editInfo = (EditText) bindings[6];
        this.llTuijian = (LinearLayout) bindings[4];
        this.tvJichangFujin = (TextView) bindings[2];
        this.tvTuijianTip = (TextView) bindings[3];
        this.tvYiyuanFujin = (TextView) bindings[1];
        setRootTag(root);
        // Schedules a rebind whose only effect is clearing the flag, since executeBindings touches
        // no view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // The check runs under the same lock that guards writes to the flag.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields exist, so nothing here ever needs rebinding.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static FragmentUgcAddParkThreeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentUgcAddParkThreeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<FragmentUgcAddParkThreeBinding>inflate(inflater, R.layout.fragment_ugc_add_park_three, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static FragmentUgcAddParkThreeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentUgcAddParkThreeBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // The layout is inflated standalone and then checked by bind, which throws if its root
        // carries another tag.
        return bind(inflater.inflate(R.layout.fragment_ugc_add_park_three, null, false), bindingComponent);
    }

    @NonNull
    public static FragmentUgcAddParkThreeBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentUgcAddParkThreeBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A missing or foreign tag throws RuntimeException; for example, binding a root from
        // fragment_ugc_add_park_second reports that layout's tag.
        if (!"layout/fragment_ugc_add_park_three_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentUgcAddParkThreeBinding(bindingComponent, view);
    }
}
