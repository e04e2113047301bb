/*
 * Binds the activity_binding_phone_num layout to four typed fields: a DeletableEditText, a
 * TextView, an EditText and an ImageView under a RelativeLayout root. bind() accepts only a view
 * tagged for this layout. The constructor then fills a five-slot array from the view tree and
 * reads each field from its slot. invalidateAll, hasPendingBindings and executeBindings share
 * mDirtyFlags under the instance lock. Since there are no expressions, a rebind only clears that
 * flag.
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
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.norvador.parking.R;
import com.norvador.parking.view.DeletableEditText;

public class ActivityBindingPhoneNumBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.det_phone_number, 1);
        sViewsWithIds.put(R.id.tv_get_verification_code, 2);
        sViewsWithIds.put(R.id.et_verification_code, 3);
        sViewsWithIds.put(R.id.iv_binding, 4);
    }

    @NonNull
    public final DeletableEditText detPhoneNumber;
    @NonNull
    public final EditText etVerificationCode;
    @NonNull
    public final ImageView ivBinding;
    @NonNull
    public final TextView tvGetVerificationCode;
    @NonNull
    private final RelativeLayout mboundView0;

    /**
     * Every bit is set until the constructor's invalidateAll replaces the value with 0x1. Either
     * value counts as pending.
     */
    private long mDirtyFlags = -1L;

    public ActivityBindingPhoneNumBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // 5 is the highest slot (4) plus the root's slot 0.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.detPhoneNumber = (DeletableEditText) bindings[1];
        // Fields are filled by slot, not in declaration order. etVerificationCode reads slot 3
        // although it is declared second. A wrong index casts the wrong view, and the cast throws
        // ClassCastException when that view's type does not match.
        this.etVerificationCode = (EditText) bindings[3];
        this.ivBinding = (ImageView) bindings[4];
        this.tvGetVerificationCode = (TextView) bindings[2];
        // Attaches this binding to the root view before the first rebind is requested.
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
            // True from construction until executeBindings has run. The shared lock makes a flag
            // written on one thread visible to a reader on another.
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
        // No observable fields are registered, so a change callback never marks this binding
        // dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        // There is nothing to apply to the views, so a rebind only clears the pending state.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static ActivityBindingPhoneNumBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityBindingPhoneNumBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Unlike the LayoutInflater overloads, this passes root and attachToRoot through, so the
        // views can be parented and attached in one call.
        return DataBindingUtil.<ActivityBindingPhoneNumBinding>inflate(inflater, R.layout.activity_binding_phone_num, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityBindingPhoneNumBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityBindingPhoneNumBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.activity_binding_phone_num, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityBindingPhoneNumBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityBindingPhoneNumBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Rejects any view not inflated from activity_binding_phone_num, including one whose tag
        // is null. The message includes the tag that was found.
        if (!"layout/activity_binding_phone_num_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityBindingPhoneNumBinding(bindingComponent, view);
    }
}
