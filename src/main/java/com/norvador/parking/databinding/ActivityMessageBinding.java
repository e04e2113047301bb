/*
 * Binds the message centre layout to typed view fields: a settings row and a notice row with a
 * close icon, then five message category rows that each hold an icon and a content text. The
 * static inflate and bind methods all reach the constructor, which has mapBindings fill a 21-slot
 * array and casts every slot to its field. Slot 0 is the root and slot 1 a second layout kept
 * private; both have their tags cleared. No variables or expressions are bound, so the dirty flags
 * only record whether a rebind pass is pending, and executeBindings just resets them.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.norvador.parking.R;

public class ActivityMessageBinding extends ViewDataBinding {

    /**
     * Null because no included layouts are bound here.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps layout ids to slots 2 to 20; slot 0 is the root and slot 1 has no id entry, so neither
     * appears in this table.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.iv_sehzhi, 2);
        sViewsWithIds.put(R.id.rl_sehhzi, 3);
        sViewsWithIds.put(R.id.iv_x, 4);
        sViewsWithIds.put(R.id.tv_qkq, 5);
        sViewsWithIds.put(R.id.rl_system_message, 6);
        sViewsWithIds.put(R.id.iv_system_message, 7);
        sViewsWithIds.put(R.id.tv_sys_message_content, 8);
        sViewsWithIds.put(R.id.rl_fadan_message, 9);
        sViewsWithIds.put(R.id.iv_fadan_message, 10);
        sViewsWithIds.put(R.id.tv_fadan_content, 11);
        sViewsWithIds.put(R.id.rl_order_message, 12);
        sViewsWithIds.put(R.id.iv_order_message, 13);
        sViewsWithIds.put(R.id.tv_order_message_content, 14);
        sViewsWithIds.put(R.id.rl_push_message, 15);
        sViewsWithIds.put(R.id.iv_push_message, 16);
        sViewsWithIds.put(R.id.tv_push_message_content, 17);
        sViewsWithIds.put(R.id.rl_zhichi_message, 18);
        sViewsWithIds.put(R.id.iv_zhichi_message, 19);
        sViewsWithIds.put(R.id.tv_zhichi_message_content, 20);
    }

    @NonNull
    public final ImageView ivFadanMessage;
    @NonNull
    public final ImageView ivOrderMessage;
    @NonNull
    public final ImageView ivPushMessage;
    @NonNull
    public final ImageView ivSehzhi;
    @NonNull
    public final ImageView ivSystemMessage;
    @NonNull
    public final ImageView ivX;
    @NonNull
    public final ImageView ivZhichiMessage;
    @NonNull
    public final RelativeLayout rlFadanMessage;
    @NonNull
    public final RelativeLayout rlOrderMessage;
    @NonNull
    public final RelativeLayout rlPushMessage;
    @NonNull
    public final RelativeLayout rlSehhzi;
    @NonNull
    public final RelativeLayout rlSystemMessage;
    @NonNull
    public final RelativeLayout rlZhichiMessage;
    @NonNull
    public final TextView tvFadanContent;
    @NonNull
    public final TextView tvOrderMessageContent;
    @NonNull
    public final TextView tvPushMessageContent;
    @NonNull
    public final TextView tvQkq;
    @NonNull
    public final TextView tvSysMessageContent;
    @NonNull
    public final TextView tvZhichiMessageContent;
    /**
     * Nonzero means a rebind is pending: -1 until the constructor's invalidateAll sets it to 1,
     * then 0 after executeBindings, always read and written under this object's lock.
     */
    private long mDirtyFlags = -1L;

    @NonNull
    private final LinearLayout mboundView0;
    /**
     * Slot 1 has no entry in sViewsWithIds, so unlike the public fields it is not tied to a layout
     * id here; it is held privately and its tag is cleared in the constructor.
     */
    @NonNull
    private final RelativeLayout mboundView1;

    public ActivityMessageBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 0 tells the base class there are no observed fields, so onFieldChange is never given
        // one.
        super(bindingComponent, root, 0);
        // Size 21 covers the root at slot 0, the private view at slot 1 and ids in slots 2 to 20;
        // every cast below depends on the slot sViewsWithIds assigns.
        final Object[] bindings = mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds);
        this.ivFadanMessage = (ImageView) bindings[10];
        this.ivOrderMessage = (ImageView) bindings[13];
        this.ivPushMessage = (ImageView) bindings[16];
        this.ivSehzhi = (ImageView) bindings[2];
        this.ivSystemMessage = (ImageView) bindings[7];
        this.ivX = (ImageView) bindings[4];
        this.ivZhichiMessage = (ImageView) bindings[19];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clearing the root tag makes a second bind call on this view fail the tag check.
        this.mboundView0.setTag(null);
        this.mboundView1 = (RelativeLayout) bindings[1];
        // Slot 1's tag is cleared just like the root's.
        this.mboundView1.setTag(null);
        this.rlFadanMessage = (RelativeLayout) bindings[9];
        this.rlOrderMessage = (RelativeLayout) bindings[12];
        this.rlPushMessage = (RelativeLayout) bindings[15];
        this.rlSehhzi = (RelativeLayout) bindings[3];
        this.rlSystemMessage = (RelativeLayout) bindings[6];
        this.rlZhichiMessage = (RelativeLayout) bindings[18];
        this.tvFadanContent = (TextView) bindings[11];
        this.tvOrderMessageContent = (TextView) bindings[14];
        this.tvPushMessageContent = (TextView) bindings[17];
        this.tvQkq = (TextView) bindings[5];
        this.tvSysMessageContent = (TextView) bindings[8];
        this.tvZhichiMessageContent = (TextView) bindings[20];
        // Registers this binding on the root so it can be found from the view later.
        setRootTag(root);
        // rebind dirty flags
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        // Only schedules the pass that runs executeBindings; nothing is applied at this point.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Example: after construction the flags hold 1, so this is true until executeBindings
            // resets them to 0.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * No variables exist in this layout; the arguments are ignored and true is returned.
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
        // Copying and zeroing under the lock pairs with invalidateAll; there are no expressions,
        // so zeroing is all that happens.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // batch finished
    }
    @NonNull
    public static ActivityMessageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityMessageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ActivityMessageBinding)DataBindingUtil.<ActivityMessageBinding>inflate(inflater, R.layout.activity_message, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityMessageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityMessageBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and goes through bind, so the result gets the same tag check.
        return bind(inflater.inflate(R.layout.activity_message, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityMessageBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityMessageBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The tag must name this layout exactly; any other tag, including null after an earlier
        // bind, throws a RuntimeException.
        if (!"layout/activity_message_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityMessageBinding(bindingComponent, view);
    }
}
