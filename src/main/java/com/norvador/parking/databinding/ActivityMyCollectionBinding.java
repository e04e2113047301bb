/*
 * Provides typed fields for the activity_my_collection layout: a title-bar ImageView and TextView,
 * a PullToRefreshView, a ListView, a RelativeLayout and two more TextViews under a LinearLayout
 * root. The inflate and bind entry points end in the constructor. It calls mapBindings with an
 * eight-slot array and casts each slot to its field. The binding has no variables or expressions.
 * Its only state is mDirtyFlags, which invalidateAll sets and executeBindings clears, both under
 * the instance lock.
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

public class ActivityMyCollectionBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.iv_titlebar_left, 1);
        sViewsWithIds.put(R.id.tv_titlebar_right, 2);
        sViewsWithIds.put(R.id.pullrefresh_layout, 3);
        sViewsWithIds.put(R.id.lv_collection_park, 4);
        sViewsWithIds.put(R.id.rl_no_collection, 5);
        sViewsWithIds.put(R.id.tv_all_select, 6);
        sViewsWithIds.put(R.id.tv_delete, 7);
    }

    @NonNull
    public final ImageView ivTitlebarLeft;
    @NonNull
    public final ListView lvCollectionPark;
    @NonNull
    public final PullToRefreshView pullrefreshLayout;
    @NonNull
    public final RelativeLayout rlNoCollection;
    @NonNull
    public final TextView tvAllSelect;
    @NonNull
    public final TextView tvDelete;
    @NonNull
    public final TextView tvTitlebarRight;
    @NonNull
    private final LinearLayout mboundView0;

    /**
     * All bits are set at first. Any nonzero value means a rebind is still due.
     */
    private long mDirtyFlags = -1L;

    public ActivityMyCollectionBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // 8 is the top slot (7) plus one for the root. Adding an id at slot 8 would require
        // raising this count to 9.
        final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        // Removing the root's layout tag means bind() cannot be run twice on the same inflated
        // view.
        this.mboundView0.setTag(null);
        this.ivTitlebarLeft = (ImageView) bindings[1];
        this.lvCollectionPark = (ListView) bindings[4];
        // pullrefreshLayout sits in slot 3, lvCollectionPark in slot 4. Each index must match the
        // number that sViewsWithIds gives its id, or the cast picks up a different view.
        this.pullrefreshLayout = (PullToRefreshView) bindings[3];
        this.rlNoCollection = (RelativeLayout) bindings[5];
        this.tvAllSelect = (TextView) bindings[6];
        this.tvDelete = (TextView) bindings[7];
        // tvTitlebarRight is declared last but reads slot 2, next to ivTitlebarLeft in slot 1.
        this.tvTitlebarRight = (TextView) bindings[2];
        setRootTag(root);
        // Requests the first rebind once every field is set.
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
            // The flag is read under the same lock that writes it, so a caller on another thread
            // sees the latest value.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // With no variables to hold, every id is accepted and nothing changes.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // False for every field, since no observable object is watched.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Nothing is bound to any view, so the rebind only marks the binding as up to date.
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static ActivityMyCollectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityMyCollectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ActivityMyCollectionBinding>inflate(inflater, R.layout.activity_my_collection, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityMyCollectionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityMyCollectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Passing null and false gives a view with no parent. It then must pass the tag check in
        // bind().
        return bind(inflater.inflate(R.layout.activity_my_collection, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityMyCollectionBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityMyCollectionBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Throws for a missing tag or one from another layout, reporting the tag found.
        if (!"layout/activity_my_collection_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityMyCollectionBinding(bindingComponent, view);
    }
}
