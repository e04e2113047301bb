/*
 * Binds the activity_ugc_user layout and gives callers typed access to seven of its views,
 * including an OvalImageView and a ListView. Entry is through an inflate overload or bind. Both
 * reach the constructor, where mapBindings fills an 8-slot array using the static id-to-slot
 * table, and each slot is cast into its field. Because the layout binds no variables,
 * invalidateAll, hasPendingBindings and executeBindings only set, test and clear one dirty flag
 * shared under the object's lock.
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
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.norvador.parking.R;
import com.norvador.parking.view.OvalImageView;

public class ActivityUgcUserBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // img_user gets slot 1, and the constructor casts bindings[1] to OvalImageView for
        // imgUser.
        sViewsWithIds.put(R.id.img_user, 1);
        sViewsWithIds.put(R.id.txt_user_xd, 2);
        sViewsWithIds.put(R.id.btn_1, 3);
        sViewsWithIds.put(R.id.txt_user_ye, 4);
        sViewsWithIds.put(R.id.btn_2, 5);
        sViewsWithIds.put(R.id.btn_sel, 6);
        sViewsWithIds.put(R.id.ugc_list, 7);
    }

    @NonNull
    public final Button btn1;
    @NonNull
    public final Button btn2;
    @NonNull
    public final Button btnSel;
    @NonNull
    public final OvalImageView imgUser;
    @NonNull
    public final TextView txtUserXd;
    @NonNull
    public final TextView txtUserYe;
    @NonNull
    public final ListView ugcList;
    @NonNull
    private final LinearLayout mboundView0;

    /**
     * Starts at all ones, so the binding reports pending work until executeBindings first runs.
     */
    private long mDirtyFlags = -1L;

    public ActivityUgcUserBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Eight slots hold the seven mapped ids in slots 1 to 7 plus the root in slot 0.
        final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        // The root's marker tag is cleared here, so a second bind() on the same view fails the tag
        // check.
        this.mboundView0.setTag(null);
        this.btn1 = (Button) bindings[3];
        this.btn2 = (Button) bindings[5];
        this.btnSel = (Button) bindings[6];
        // The view with id img_user must be an OvalImageView, or this cast throws
        // ClassCastException while the binding is being built.
        this.imgUser = (OvalImageView) bindings[1];
        this.txtUserXd = (TextView) bindings[2];
        this.txtUserYe = (TextView) bindings[4];
        // Slot 7, the last one, is ugc_list, which must be a ListView.
        this.ugcList = (ListView) bindings[7];
        setRootTag(root);
        // Runs after every field is set, so a rebind never sees a half-built binding.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Flags and requestRebind are kept in this order so the pending state is visible
            // before any rebind runs.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // The check is done under the same lock that invalidateAll and executeBindings use to
            // write the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variables exist, so the value is discarded whatever the id, yet true is returned.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // There are no observed fields, since the super call passed 0, so changes never trigger a
        // rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Clearing the flags is the only work, and afterwards hasPendingBindings returns false
            // until the next invalidateAll.
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static ActivityUgcUserBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityUgcUserBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ActivityUgcUserBinding>inflate(inflater, R.layout.activity_ugc_user, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityUgcUserBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityUgcUserBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // The root is inflated with no parent and not attached, then checked by bind before
        // construction.
        return bind(inflater.inflate(R.layout.activity_ugc_user, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityUgcUserBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityUgcUserBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The exact marker string must be the view's tag, otherwise a RuntimeException names the
        // tag that was found, null for an already bound root.
        if (!"layout/activity_ugc_user_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityUgcUserBinding(bindingComponent, view);
    }
}
