/*
 * Gives typed access to the views of the second add-park fragment layout: a TagFlowLayout and two
 * EditTexts under a root LinearLayout. The constructor reads a four-slot array from mapBindings,
 * with the root at 0 and the three listed ids at 1 to 3, and keeps each as a final field. The
 * layout has no variables, so binding work reduces to one dirty flag that invalidateAll sets and
 * executeBindings clears. Instances come from inflate or bind, and bind rejects views whose tag
 * names a different layout.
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

import com.norvador.parking.R;
import com.zhy.view.flowlayout.TagFlowLayout;

public class FragmentUgcAddParkSecondBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Three ids are mapped to slots 1 to 3; flow_list at slot 1 is the one cast to TagFlowLayout
     * in the constructor.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.flow_list, 1);
        sViewsWithIds.put(R.id.edit_price, 2);
        sViewsWithIds.put(R.id.edit_free_info, 3);
    }

    @NonNull
    public final EditText editFreeInfo;
    @NonNull
    public final EditText editPrice;
    @NonNull
    public final TagFlowLayout flowList;
    @NonNull
    private final LinearLayout mboundView0;

    private long mDirtyFlags = -1L;

    public FragmentUgcAddParkSecondBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // 4 is the slot count, the root plus three ids; it must exceed the largest slot in the
        // table.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        // Removes the layout tag once the view tree has been mapped.
        this.mboundView0.setTag(null);
        this.editFreeInfo = (EditText) bindings[3];
        this.editPrice = (EditText) bindings[2];
        this.flowList = (TagFlowLayout) bindings[1];
        setRootTag(root);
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
            // True from construction until executeBindings runs, since the flag starts at -1 and
            // invalidateAll sets it to 1.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Accepts any id without storing anything; there is no variable to set.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static FragmentUgcAddParkSecondBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentUgcAddParkSecondBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout id and returns the binding; the root and attach flag
        // are passed through unchanged.
        return DataBindingUtil.<FragmentUgcAddParkSecondBinding>inflate(inflater, R.layout.fragment_ugc_add_park_second, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static FragmentUgcAddParkSecondBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentUgcAddParkSecondBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.fragment_ugc_add_park_second, null, false), bindingComponent);
    }

    @NonNull
    public static FragmentUgcAddParkSecondBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentUgcAddParkSecondBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Guards against binding a view from another layout; the message carries whatever tag the
        // view had, including null.
        if (!"layout/fragment_ugc_add_park_second_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentUgcAddParkSecondBinding(bindingComponent, view);
    }
}
