/*
 * Binds the message detail list layout to typed fields: a title bar with a back icon, title and
 * right-hand action, a select-all text, a pull-to-refresh container around the list, an
 * empty-state panel and a delete text. The inflate and bind entry points all finish in the
 * constructor, where mapBindings fills a 10-slot array that is then cast field by field. With no
 * variables or expressions, the dirty flags only mark a pending rebind, and executeBindings clears
 * them without changing any view.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.norvador.parking.R;
import com.norvador.parking.view.PullToRefreshView;

public class ActivityMessageDetailListBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps the nine layout ids to slots 1 to 9; slot 0 is left for the root.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.rl_titlebar, 1);
        sViewsWithIds.put(R.id.iv_titlebar_left, 2);
        sViewsWithIds.put(R.id.tv_title, 3);
        sViewsWithIds.put(R.id.tv_titlebar_right, 4);
        sViewsWithIds.put(R.id.tv_all_select, 5);
        sViewsWithIds.put(R.id.pullrefresh_layout, 6);
        sViewsWithIds.put(R.id.lv_message_detail, 7);
        sViewsWithIds.put(R.id.rl_no_message, 8);
        sViewsWithIds.put(R.id.tv_delete, 9);
    }

    @NonNull
    public final ImageView ivTitlebarLeft;
    @NonNull
    public final ListView lvMessageDetail;
    @NonNull
    public final PullToRefreshView pullrefreshLayout;
    @NonNull
    public final RelativeLayout rlNoMessage;
    @NonNull
    public final RelativeLayout rlTitlebar;
    @NonNull
    public final TextView tvAllSelect;
    @NonNull
    public final TextView tvDelete;
    @NonNull
    public final TextView tvTitle;
    @NonNull
    public final TextView tvTitlebarRight;
    /**
     * Starts at -1, drops to 1 in the constructor's invalidateAll and to 0 after executeBindings;
     * nonzero means a rebind is pending.
     */
    private long mDirtyFlags = -1L;

    @NonNull
    private final LinearLayout mboundView0;

    public ActivityMessageDetailListBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Zero observed fields, which matches onFieldChange always returning false.
        super(bindingComponent, root, 0);
        // Size 10 is the root plus nine id slots; the casts below, including the custom
        // PullToRefreshView at slot 6, must match the slots in sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds);
        this.ivTitlebarLeft = (ImageView) bindings[2];
        this.lvMessageDetail = (ListView) bindings[7];
        this.mboundView0 = (LinearLayout) bindings[0];
        // With the root tag cleared, calling bind again on this view throws.
        this.mboundView0.setTag(null);
        this.pullrefreshLayout = (PullToRefreshView) bindings[6];
        this.rlNoMessage = (RelativeLayout) bindings[8];
        this.rlTitlebar = (RelativeLayout) bindings[1];
        this.tvAllSelect = (TextView) bindings[5];
        this.tvDelete = (TextView) bindings[9];
        this.tvTitle = (TextView) bindings[3];
        this.tvTitlebarRight = (TextView) bindings[4];
        // Registers this binding on the root view.
        setRootTag(root);
        // rebind dirty flags
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        // Schedules the pass that later calls executeBindings.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                // True from construction, when the flags are 1, until executeBindings sets them to
                // 0.
                return true;
            }
        }
        return false;
    }

    /**
     * The layout has no variables; arguments are ignored and true is returned.
     */
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Reads and zeroes the flags under the lock shared with invalidateAll; with nothing to
        // bind, that is the whole effect.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // batch finished
    }
    @NonNull
    public static ActivityMessageDetailListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityMessageDetailListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ActivityMessageDetailListBinding)DataBindingUtil.<ActivityMessageDetailListBinding>inflate(inflater, R.layout.activity_message_detail_list, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityMessageDetailListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityMessageDetailListBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // A parentless inflate that still has to pass the tag check in bind.
        return bind(inflater.inflate(R.layout.activity_message_detail_list, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityMessageDetailListBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityMessageDetailListBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a root inflated from this layout carries this tag; any other tag, or null after an
        // earlier bind, throws.
        if (!"layout/activity_message_detail_list_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityMessageDetailListBinding(bindingComponent, view);
    }
}
