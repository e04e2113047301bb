/*
 * Binds the car-add layout, a RelativeLayout root holding three plate-type TextViews, eight
 * plate-number TextViews, a brand row with an arrow image, eight color TextViews, a confirm
 * TextView and a KeyboardView, and exposes each as a public field. The factories either inflate
 * the layout or take an inflated view, and all of them reach the constructor through the tag check
 * in bind. The constructor reads every view from one bindings array, using the slot numbers fixed
 * in the static block. The dirty flags are shared, under the object's lock, by invalidateAll,
 * hasPendingBindings and executeBindings; no variables exist, so a rebind sets nothing.
 */
package com.norvador.parking.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.inputmethodservice.KeyboardView;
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

public class ActivityCartAddBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Each entry maps a view id to a fixed slot in the bindings array; these slots run from 2
        // to 27, while slot 0 is the root and slot 1 is aclRl, which is not in this map.
        sViewsWithIds.put(R.id.rl_car_add, 2);
        sViewsWithIds.put(R.id.ll_car_add, 3);
        sViewsWithIds.put(R.id.tv_normal_plate, 4);
        sViewsWithIds.put(R.id.tv_new_energy_plate, 5);
        sViewsWithIds.put(R.id.tv_special_plate, 6);
        sViewsWithIds.put(R.id.tv_plate_number_one, 7);
        sViewsWithIds.put(R.id.tv_plate_number_two, 8);
        sViewsWithIds.put(R.id.tv_plate_number_three, 9);
        sViewsWithIds.put(R.id.tv_plate_number_four, 10);
        sViewsWithIds.put(R.id.tv_plate_number_five, 11);
        sViewsWithIds.put(R.id.tv_plate_number_six, 12);
        sViewsWithIds.put(R.id.tv_plate_number_seven, 13);
        // rlNewEnergyPlateNumber takes slot 14, between the seventh and eighth plate-number views,
        // so the eighth plate-number view lands in slot 15.
        sViewsWithIds.put(R.id.rl_new_energy_plate_number, 14);
        sViewsWithIds.put(R.id.tv_plate_number_eight, 15);
        sViewsWithIds.put(R.id.tv_chose_brand, 16);
        sViewsWithIds.put(R.id.img_r_jiantou, 17);
        sViewsWithIds.put(R.id.tv_color_1, 18);
        sViewsWithIds.put(R.id.tv_color_2, 19);
        sViewsWithIds.put(R.id.tv_color_3, 20);
        sViewsWithIds.put(R.id.tv_color_4, 21);
        sViewsWithIds.put(R.id.tv_color_5, 22);
        sViewsWithIds.put(R.id.tv_color_6, 23);
        sViewsWithIds.put(R.id.tv_color_7, 24);
        sViewsWithIds.put(R.id.tv_color_8, 25);
        sViewsWithIds.put(R.id.tv_add_sure, 26);
        // keyboardView holds the highest slot, 27, which is why the constructor asks for 28 slots.
        sViewsWithIds.put(R.id.keyboard_view, 27);
    }

    /**
     * Filled from slot 1, the only view besides the root that is read without an entry in
     * sViewsWithIds.
     */
    @NonNull
    public final RelativeLayout aclRl;
    @NonNull
    public final ImageView imgRJiantou;
    @NonNull
    public final KeyboardView keyboardView;
    @NonNull
    public final LinearLayout llCarAdd;
    @NonNull
    public final RelativeLayout rlCarAdd;
    @NonNull
    public final RelativeLayout rlNewEnergyPlateNumber;
    @NonNull
    public final TextView tvAddSure;
    @NonNull
    public final TextView tvChoseBrand;
    @NonNull
    public final TextView tvColor1;
    @NonNull
    public final TextView tvColor2;
    @NonNull
    public final TextView tvColor3;
    @NonNull
    public final TextView tvColor4;
    @NonNull
    public final TextView tvColor5;
    @NonNull
    public final TextView tvColor6;
    @NonNull
    public final TextView tvColor7;
    @NonNull
    public final TextView tvColor8;
    @NonNull
    public final TextView tvNewEnergyPlate;
    @NonNull
    public final TextView tvNormalPlate;
    /**
     * Read from slot 15, one past rlNewEnergyPlateNumber, not from slot 14.
     */
    @NonNull
    public final TextView tvPlateNumberEight;
    @NonNull
    public final TextView tvPlateNumberFive;
    @NonNull
    public final TextView tvPlateNumberFour;
    @NonNull
    public final TextView tvPlateNumberOne;
    @NonNull
    public final TextView tvPlateNumberSeven;
    @NonNull
    public final TextView tvPlateNumberSix;
    @NonNull
    public final TextView tvPlateNumberThree;
    @NonNull
    public final TextView tvPlateNumberTwo;
    @NonNull
    public final TextView tvSpecialPlate;

    /**
     * All bits set at construction, so hasPendingBindings is true from the start.
     */
    private long mDirtyFlags = -1L;

    @NonNull
    private final RelativeLayout mboundView0;

    public ActivityCartAddBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // An array of 28 covers slots 0 through 27; adding a view means giving it the next slot in
        // the static block and raising this count to match, or its read below goes past the array.
        final Object[] bindings = mapBindings(bindingComponent, root, 28, sIncludes, sViewsWithIds);
        this.aclRl = (RelativeLayout) bindings[1];
        // aclRl and the root are the two views whose tags are cleared here; the views mapped by id
        // keep their tags.
        this.aclRl.setTag(null);
        this.imgRJiantou = (ImageView) bindings[17];
        // Each cast must match the view class in the layout; a mismatch throws ClassCastException
        // when the binding is built.
        this.keyboardView = (KeyboardView) bindings[27];
        this.llCarAdd = (LinearLayout) bindings[3];
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.rlCarAdd = (RelativeLayout) bindings[2];
        this.rlNewEnergyPlateNumber = (RelativeLayout) bindings[14];
        this.tvAddSure = (TextView) bindings[26];
        this.tvChoseBrand = (TextView) bindings[16];
        this.tvColor1 = (TextView) bindings[18];
        this.tvColor2 = (TextView) bindings[19];
        this.tvColor3 = (TextView) bindings[20];
        this.tvColor4 = (TextView) bindings[21];
        this.tvColor5 = (TextView) bindings[22];
        this.tvColor6 = (TextView) bindings[23];
        this.tvColor7 = (TextView) bindings[24];
        this.tvColor8 = (TextView) bindings[25];
        this.tvNewEnergyPlate = (TextView) bindings[5];
        this.tvNormalPlate = (TextView) bindings[4];
        this.tvPlateNumberEight = (TextView) bindings[15];
        this.tvPlateNumberFive = (TextView) bindings[11];
        this.tvPlateNumberFour = (TextView) bindings[10];
        this.tvPlateNumberOne = (TextView) bindings[7];
        this.tvPlateNumberSeven = (TextView) bindings[13];
        this.tvPlateNumberSix = (TextView) bindings[12];
        this.tvPlateNumberThree = (TextView) bindings[9];
        this.tvPlateNumberTwo = (TextView) bindings[8];
        this.tvSpecialPlate = (TextView) bindings[6];
        // Records this binding on the root view so it can be found from that view later;
        // invalidateAll then schedules the first rebind.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0 is the only flag, since setVariable tracks no variables.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True while any flag bit remains set, i.e. from invalidateAll until the next
            // executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so this never requests a rebind.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Accepts every id and keeps no value.
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Reading and zeroing under one lock keeps a concurrent invalidateAll from being lost
            // between the two steps.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static ActivityCartAddBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityCartAddBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Passing the parent lets layout parameters resolve against it; when attachToRoot is true
        // the view is also added to that parent.
        return DataBindingUtil.<ActivityCartAddBinding>inflate(inflater, R.layout.activity_cart_add, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityCartAddBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityCartAddBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with a null parent and no attach, then validates the root's tag through bind.
        return bind(inflater.inflate(R.layout.activity_cart_add, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityCartAddBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityCartAddBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Throws unless the root carries exactly this layout's marker, for example when a view
        // from another layout is passed in.
        if (!"layout/activity_cart_add_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityCartAddBinding(bindingComponent, view);
    }

}
