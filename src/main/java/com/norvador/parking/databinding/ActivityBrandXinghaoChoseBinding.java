/*
 * Wraps the brand-selection layout, a LinearLayout root holding one ListView, and exposes that
 * list as a public field. Every factory path ends in bind, which checks the root's tag before the
 * constructor resolves the views once through mapBindings. The dirty-flag word is set by
 * invalidateAll, read by hasPendingBindings and cleared by executeBindings, each under the
 * object's own lock. The binding holds no variables, so a rebind sets no view values.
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
import android.widget.LinearLayout;
import android.widget.ListView;

import com.norvador.parking.R;

public class ActivityBrandXinghaoChoseBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Maps the list's view id to slot 1 of the bindings array; slot 0 is kept for the root, so
        // the constructor asks for an array of two.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.list_view, 1);
    }

    @NonNull
    public final ListView listView;

    /**
     * Starts with every bit set, so hasPendingBindings reports true from construction onward,
     * before invalidateAll has run.
     */
    private long mDirtyFlags = -1L;

    @NonNull
    private final LinearLayout mboundView0;

    public ActivityBrandXinghaoChoseBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // The size 2 must exceed the highest slot in sViewsWithIds; a slot added there without
        // raising this count falls outside the array and the cast below fails.
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.listView = (ListView) bindings[1];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the root's tag after the lookup; setRootTag then records this binding on the root
        // view so it can be found from that view later.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // A single bit is enough because setVariable tracks no variables; any nonzero value
            // keeps hasPendingBindings true until executeBindings resets it.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returning false means no observed field change ever triggers a rebind.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns true for every id and stores nothing.
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copying and zeroing under the same lock means an invalidateAll racing with this pass
            // is either taken now or left pending for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static ActivityBrandXinghaoChoseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityBrandXinghaoChoseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ActivityBrandXinghaoChoseBinding>inflate(inflater, R.layout.activity_brand_xinghao_chose, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityBrandXinghaoChoseBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityBrandXinghaoChoseBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and attachToRoot false, so the root's layout parameters are not
        // resolved against a parent; the result still goes through the tag check in bind.
        return bind(inflater.inflate(R.layout.activity_brand_xinghao_chose, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityBrandXinghaoChoseBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityBrandXinghaoChoseBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a root whose tag equals this layout marker is accepted; a view from another layout,
        // or one with no tag, throws with its actual tag in the message.
        if (!"layout/activity_brand_xinghao_chose_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityBrandXinghaoChoseBinding(bindingComponent, view);
    }

}
