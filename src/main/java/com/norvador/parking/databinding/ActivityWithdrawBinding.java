/*
 * Binds the activity_withdraw layout and exposes five EditTexts and six TextViews as typed public
 * fields. A static table gives each of the eleven view ids a slot from 1 to 11. The constructor
 * passes that table to mapBindings, receives a 12-element array whose slot 0 is the root, and
 * casts each slot into its field. With no variables or observed fields, the remaining overrides
 * only set, test and clear a single dirty flag under the instance lock.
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

public class ActivityWithdrawBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // et_withdraw_amount takes slot 1, so the constructor reads bindings[1] into
        // etWithdrawAmount even though that field is declared fourth.
        sViewsWithIds.put(R.id.et_withdraw_amount, 1);
        sViewsWithIds.put(R.id.tv_all_withdraw, 2);
        sViewsWithIds.put(R.id.tv_can_withdraw_amount, 3);
        sViewsWithIds.put(R.id.et_withdraw_account_real_name, 4);
        sViewsWithIds.put(R.id.et_withdraw_account, 5);
        sViewsWithIds.put(R.id.et_id_number, 6);
        sViewsWithIds.put(R.id.tv_relate_phone_number, 7);
        sViewsWithIds.put(R.id.et_withdraw_verification_code, 8);
        sViewsWithIds.put(R.id.tv_send_verification_code, 9);
        sViewsWithIds.put(R.id.tv_withdraw_rule, 10);
        // tv_submit takes slot 11, the last of the 12 slots that the constructor requests.
        sViewsWithIds.put(R.id.tv_submit, 11);
    }

    @NonNull
    public final EditText etIdNumber;
    @NonNull
    public final EditText etWithdrawAccount;
    @NonNull
    public final EditText etWithdrawAccountRealName;
    @NonNull
    public final EditText etWithdrawAmount;
    @NonNull
    public final EditText etWithdrawVerificationCode;
    @NonNull
    public final TextView tvAllWithdraw;
    @NonNull
    public final TextView tvCanWithdrawAmount;
    @NonNull
    public final TextView tvRelatePhoneNumber;
    @NonNull
    public final TextView tvSendVerificationCode;
    @NonNull
    public final TextView tvSubmit;
    @NonNull
    public final TextView tvWithdrawRule;
    @NonNull
    private final LinearLayout mboundView0;

    /**
     * All bits start set, so hasPendingBindings is true until executeBindings first runs.
     */
    private long mDirtyFlags = -1L;

    public ActivityWithdrawBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // The size 12 is the eleven mapped ids plus the root at index 0. Adding an id to the table
        // means raising this count.
        final Object[] bindings = mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clearing the root's marker tag makes any later bind() on the same view fail its tag
        // check.
        this.mboundView0.setTag(null);
        // Each EditText cast must match the layout. For example, if et_id_number in slot 6 were a
        // plain TextView, this cast would throw ClassCastException.
        this.etIdNumber = (EditText) bindings[6];
        this.etWithdrawAccount = (EditText) bindings[5];
        this.etWithdrawAccountRealName = (EditText) bindings[4];
        this.etWithdrawAmount = (EditText) bindings[1];
        this.etWithdrawVerificationCode = (EditText) bindings[8];
        this.tvAllWithdraw = (TextView) bindings[2];
        this.tvCanWithdrawAmount = (TextView) bindings[3];
        this.tvRelatePhoneNumber = (TextView) bindings[7];
        this.tvSendVerificationCode = (TextView) bindings[9];
        // tvSubmit comes from slot 11 and tvWithdrawRule from slot 10, mirroring the last two
        // table entries.
        this.tvSubmit = (TextView) bindings[11];
        this.tvWithdrawRule = (TextView) bindings[10];
        setRootTag(root);
        // Runs once every field is assigned and the root holds this binding, so the requested
        // rebind sees a finished object.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // One bit covers the whole layout, because no variable needs its own flag.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any nonzero value counts as pending, whether it is the initial -1 or the 1 written
            // by invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // The layout has no variables, so the value is ignored whatever the id and true is
        // returned.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Zero observed fields were registered in the super call, so no field change can request a
        // rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // No view receives a value here, and resetting the flags is the whole rebind.
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static ActivityWithdrawBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityWithdrawBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // The parent supplies layout parameters, and attachToRoot decides whether the root is
        // added to it.
        return DataBindingUtil.<ActivityWithdrawBinding>inflate(inflater, R.layout.activity_withdraw, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityWithdrawBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityWithdrawBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // The root is inflated with no parent and not attached, then bind verifies its marker tag
        // before construction.
        return bind(inflater.inflate(R.layout.activity_withdraw, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityWithdrawBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityWithdrawBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Throws a RuntimeException quoting the tag it found unless the view carries this exact
        // marker, so a view from another layout, or one already bound (tag null), is rejected.
        if (!"layout/activity_withdraw_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityWithdrawBinding(bindingComponent, view);
    }
}
