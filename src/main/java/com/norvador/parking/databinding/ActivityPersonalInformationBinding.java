/*
 * Gives typed references to the personal-information screen: the portrait, the nickname, gender,
 * phone, birthday and WeChat rows, the name edit field and the save button. A factory method
 * inflates the layout, or bind checks the tag of a root that is already inflated; the constructor
 * then resolves all 16 slots once through mapBindings. Views without an id entry stay private and
 * only have their tags cleared. No variables or observable fields are bound, so the dirty flag
 * only tells whether a rebind was asked for after invalidateAll, until executeBindings resets it.
 */
package com.norvador.parking.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.norvador.parking.R;

public class ActivityPersonalInformationBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Ids fill slots 2 to 15 only. Slot 0 is the root, and slot 1 has no id here, so
        // mapBindings has to locate that view without one. That is why the array size is 16 and
        // not 15.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.api_rl_1, 2);
        sViewsWithIds.put(R.id.riv_headPortrait, 3);
        sViewsWithIds.put(R.id.iv_ap_goto, 4);
        sViewsWithIds.put(R.id.tv_fpo_nick, 5);
        sViewsWithIds.put(R.id.api_image, 6);
        sViewsWithIds.put(R.id.ceet_name, 7);
        sViewsWithIds.put(R.id.api_image2, 8);
        sViewsWithIds.put(R.id.tv_sex, 9);
        sViewsWithIds.put(R.id.tv_phone, 10);
        sViewsWithIds.put(R.id.api_image3, 11);
        sViewsWithIds.put(R.id.tv_birthday, 12);
        sViewsWithIds.put(R.id.api_image4, 13);
        sViewsWithIds.put(R.id.tv_wechatId, 14);
        sViewsWithIds.put(R.id.btn_save, 15);
    }

    // views
    @NonNull
    public final android.widget.ImageView apiImage;
    @NonNull
    public final android.widget.ImageView apiImage2;
    @NonNull
    public final android.widget.ImageView apiImage3;
    @NonNull
    public final android.widget.ImageView apiImage4;
    @NonNull
    public final android.widget.RelativeLayout apiRl1;
    @NonNull
    public final android.widget.Button btnSave;
    @NonNull
    public final com.norvador.parking.view.ContainsEmojiEditText ceetName;
    @NonNull
    public final android.widget.ImageView ivApGoto;
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    @NonNull
    public final com.norvador.parking.activity.widget.RoundedImageView rivHeadPortrait;
    @NonNull
    public final android.widget.TextView tvBirthday;
    @NonNull
    public final android.widget.TextView tvFpoNick;
    @NonNull
    public final android.widget.TextView tvPhone;
    @NonNull
    public final android.widget.TextView tvSex;
    @NonNull
    public final android.widget.TextView tvWechatId;

    /**
     * Each cast must match the view type in the layout. If, for example, the save button were
     * changed to a TextView, construction would fail with a ClassCastException.
     */
    public ActivityPersonalInformationBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        super(bindingComponent, root, 0);
        // 16 is one more than the highest slot, 15, which belongs to the save button.
        final Object[] bindings = mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds);
        this.apiImage = (android.widget.ImageView) bindings[6];
        this.apiImage2 = (android.widget.ImageView) bindings[8];
        this.apiImage3 = (android.widget.ImageView) bindings[11];
        this.apiImage4 = (android.widget.ImageView) bindings[13];
        this.apiRl1 = (android.widget.RelativeLayout) bindings[2];
        this.btnSave = (android.widget.Button) bindings[15];
        this.ceetName = (com.norvador.parking.view.ContainsEmojiEditText) bindings[7];
        this.ivApGoto = (android.widget.ImageView) bindings[4];
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // The root's layout tag has already been checked by bind, so it is cleared here;
        // setRootTag below then stores this binding on the root.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        // Slot 1 is also cleared after mapping, the same as the root, because it is reached only
        // by slot and not by an id.
        this.mboundView1.setTag(null);
        this.rivHeadPortrait = (com.norvador.parking.activity.widget.RoundedImageView) bindings[3];
        this.tvBirthday = (android.widget.TextView) bindings[12];
        this.tvFpoNick = (android.widget.TextView) bindings[5];
        this.tvPhone = (android.widget.TextView) bindings[10];
        this.tvSex = (android.widget.TextView) bindings[9];
        this.tvWechatId = (android.widget.TextView) bindings[14];
        setRootTag(root);
        // Runs last so that every final view field is already assigned before a rebind is
        // requested.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The field starts with all 64 bits set; after this call it holds 1, and it only
            // returns to 0 inside executeBindings.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // The check is made under the lock that invalidateAll and executeBindings use, so a
            // flag being changed at that moment is never read halfway.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copies and zeroes the flags in one locked step. A second executeBindings call
            // without a new invalidateAll therefore sees 0.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Accepts any id and value and stores nothing, since the layout declares no variables.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observable fields registered, no field change can ask for a rebind.
        return false;
    }
    private long mDirtyFlags = 0xffffffffffffffffL;

    @NonNull
    public static ActivityPersonalInformationBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityPersonalInformationBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // When attachToRoot is true and root is non-null, the inflated views are added to root
        // before the binding is returned.
        return android.databinding.DataBindingUtil.<ActivityPersonalInformationBinding>inflate(inflater, com.norvador.parking.R.layout.activity_personal_information, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityPersonalInformationBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityPersonalInformationBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Uses a null parent and attach set to false, so the caller must add the returned root to
        // a parent itself; bind then checks the tag.
        return bind(inflater.inflate(com.norvador.parking.R.layout.activity_personal_information, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityPersonalInformationBinding bind(@NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityPersonalInformationBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Only a root inflated from this layout passes. Any other tag, including null, throws and
        // shows the tag that was found.
        if (!"layout/activity_personal_information_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityPersonalInformationBinding(bindingComponent, view);
    }
}
