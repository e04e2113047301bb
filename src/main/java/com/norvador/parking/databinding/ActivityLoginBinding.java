/*
 * Gives typed access to the views of the activity_login layout. A static table maps 18 view ids to
 * slots 1 through 18. The constructor has mapBindings fill a 19-slot array from the inflated tree,
 * with slot 0 as the root, and casts each slot into a final field. Instances come from the inflate
 * and bind factories, and bind checks the root's layout tag first. Nothing is bound to variables
 * or observable fields, so the dirty flag only marks a pending rebind.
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
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.norvador.parking.R;
import com.norvador.parking.view.DeletableEditText;

public class ActivityLoginBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewsWithIds;

    /**
     * Cast to DeletableEditText, so the view with id det_login_phone_number in slot 3 must be that
     * class or a subclass.
     */
    @NonNull
    public final DeletableEditText detLoginPhoneNumber;
    @NonNull
    public final EditText etLoginVerificationCode;
    @NonNull
    public final ImageView ivIconPhone;
    @NonNull
    public final ImageView ivIconVerification;
    @NonNull
    public final ImageView ivLoginBtn;
    @NonNull
    public final ImageView ivWechartLogin;
    @NonNull
    public final ImageView ivX;
    @NonNull
    public final LinearLayout llCK;
    @NonNull
    public final LinearLayout llUserAgreement;
    @NonNull
    public final LinearLayout llYhqL;
    @NonNull
    public final RelativeLayout rlPhoneNumber;
    @NonNull
    public final RelativeLayout rlVerificationCode;
    @NonNull
    public final RelativeLayout rlYhq;
    @NonNull
    public final TextView tvGetVerificationCode;
    @NonNull
    public final TextView tvUserAgreement;
    @NonNull
    public final TextView tvYhqCK;
    @NonNull
    public final TextView tvYhqS;
    @NonNull
    public final TextView tvYhqSY;
    /**
     * Nonzero while a rebind is pending: -1 at the start of construction, 1 after invalidateAll, 0
     * after executeBindings.
     */
    private long dirtyFlags;
    @NonNull
    private final RelativeLayout rootLayout;

    public ActivityLoginBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        this.dirtyFlags = -1L;
        // 19 slots: the root at 0 plus the 18 ids in viewsWithIds. An id missing from the inflated
        // tree leaves its slot null.
        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 19, includes, viewsWithIds);
        // Slot numbers come from the static block; for example, det_login_phone_number was put at
        // 3.
        this.detLoginPhoneNumber = (DeletableEditText) bindings[3];
        this.etLoginVerificationCode = (EditText) bindings[7];
        this.ivIconPhone = (ImageView) bindings[2];
        this.ivIconVerification = (ImageView) bindings[6];
        this.ivLoginBtn = (ImageView) bindings[8];
        this.ivWechartLogin = (ImageView) bindings[11];
        this.ivX = (ImageView) bindings[13];
        this.llCK = (LinearLayout) bindings[16];
        this.llUserAgreement = (LinearLayout) bindings[9];
        this.llYhqL = (LinearLayout) bindings[15];
        this.rootLayout = (RelativeLayout) bindings[0];
        // Drops the layout tag once mapping is done, so bind on this same view afterwards fails
        // its tag check.
        this.rootLayout.setTag(null);
        this.rlPhoneNumber = (RelativeLayout) bindings[1];
        this.rlVerificationCode = (RelativeLayout) bindings[5];
        this.rlYhq = (RelativeLayout) bindings[12];
        this.tvGetVerificationCode = (TextView) bindings[4];
        this.tvUserAgreement = (TextView) bindings[10];
        this.tvYhqCK = (TextView) bindings[17];
        this.tvYhqS = (TextView) bindings[14];
        this.tvYhqSY = (TextView) bindings[18];
        this.setRootTag(root);
        // Leaves the flag at 1 and schedules the first executeBindings pass.
        this.invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
            this.dirtyFlags = 1L;
        }

        this.requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized(this) {
            return this.dirtyFlags != 0L;
        }
    }

    /**
     * Returns false for every change, because the 0 passed to super means nothing is observed.
     */
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Every id gets true and the value is discarded, since there are no variables to store it in.
     */
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    /**
     * Resetting the flag to 0 under the lock is all a pass does, so hasPendingBindings turns false
     * afterwards.
     */
    protected void executeBindings() {
        synchronized(this) {
            long dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
    }

    @NonNull
    public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ActivityLoginBinding)DataBindingUtil.<ActivityLoginBinding>inflate(inflater, R.layout.activity_login, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates detached, with no parent, before the tag check in bind.
        return bind(inflater.inflate(R.layout.activity_login, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityLoginBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityLoginBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only the activity_login root carries this tag. Any other view, such as the
        // activity_lancher root tagged layout/activity_lancher_0, throws with its actual tag.
        if(!"layout/activity_login_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn\'t correct on view:" + view.getTag());
        } else {
            return new ActivityLoginBinding(bindingComponent, view);
        }
    }

    static {
        // Filled once at class load with slots 1 to 18 and no gaps; the constructor's indexes and
        // the 19 given to mapBindings depend on that.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.rl_phone_number, 1);
        viewsWithIds.put(R.id.iv_icon_phone, 2);
        viewsWithIds.put(R.id.det_login_phone_number, 3);
        viewsWithIds.put(R.id.tv_get_verification_code, 4);
        viewsWithIds.put(R.id.rl_verification_code, 5);
        viewsWithIds.put(R.id.iv_icon_verification, 6);
        viewsWithIds.put(R.id.et_login_verification_code, 7);
        viewsWithIds.put(R.id.iv_login_btn, 8);
        viewsWithIds.put(R.id.ll_user_agreement, 9);
        viewsWithIds.put(R.id.tv_user_agreement, 10);
        viewsWithIds.put(R.id.iv_wechart_login, 11);
        viewsWithIds.put(R.id.rl_yhq, 12);
        viewsWithIds.put(R.id.iv_x, 13);
        viewsWithIds.put(R.id.tv_yhqS, 14);
        viewsWithIds.put(R.id.ll_yhqL, 15);
        viewsWithIds.put(R.id.ll_CK, 16);
        viewsWithIds.put(R.id.tv_yhqCK, 17);
        viewsWithIds.put(R.id.tv_yhqSY, 18);
    }
}
