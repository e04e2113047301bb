/*
 * Gives typed access to the views of the first add-park fragment layout: a MaterialSpinner, two
 * EditTexts and two Buttons under a root LinearLayout. mapBindings fills a six-slot array using
 * the id-to-slot table, and the constructor casts each slot into a final field, with the root at
 * slot 0. With no variables declared, invalidateAll, hasPendingBindings and executeBindings only
 * set, test and clear one flag. Callers get an instance from inflate or bind, and bind refuses a
 * view whose tag does not name this layout.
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
import android.widget.EditText;
import android.widget.LinearLayout;

import com.jaredrummler.materialspinner.MaterialSpinner;
import com.norvador.parking.R;

public class FragmentUgcAddParkFirstBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slot numbers here must agree with the indexes and casts in the constructor; for example,
     * btn_check_repeat is slot 5, read back as bindings[5] and cast to Button.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.msi_spinner, 1);
        sViewsWithIds.put(R.id.edit_address, 2);
        sViewsWithIds.put(R.id.ugc_get_location, 3);
        sViewsWithIds.put(R.id.edit_area_name, 4);
        sViewsWithIds.put(R.id.btn_check_repeat, 5);
    }

    @NonNull
    public final Button btnCheckRepeat;
    @NonNull
    public final EditText editAddress;
    @NonNull
    public final EditText editAreaName;
    @NonNull
    public final MaterialSpinner msiSpinner;
    @NonNull
    public final Button ugcGetLocation;
    @NonNull
    private final LinearLayout mboundView0;

    /**
     * -1 marks everything dirty until the first executeBindings sets it to 0.
     */
    private long mDirtyFlags = -1L;

    public FragmentUgcAddParkFirstBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.btnCheckRepeat = (Button) bindings[5];
        this.editAddress = (EditText) bindings[2];
        this.editAreaName = (EditText) bindings[4];
        this.msiSpinner = (MaterialSpinner) bindings[1];
        this.ugcGetLocation = (Button) bindings[3];
        setRootTag(root);
        // Requests a first rebind; since executeBindings only clears the flag, this changes no
        // view.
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
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variables exist for this layout, so any id is accepted and ignored.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so no change ever schedules a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static FragmentUgcAddParkFirstBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentUgcAddParkFirstBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<FragmentUgcAddParkFirstBinding>inflate(inflater, R.layout.fragment_ugc_add_park_first, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static FragmentUgcAddParkFirstBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentUgcAddParkFirstBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflated with no parent and not attached, then passed through bind so the tag check
        // applies.
        return bind(inflater.inflate(R.layout.fragment_ugc_add_park_first, null, false), bindingComponent);
    }

    @NonNull
    public static FragmentUgcAddParkFirstBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentUgcAddParkFirstBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The tag string ties the view to fragment_ugc_add_park_first; a root from another layout
        // throws RuntimeException here instead of failing later in a cast.
        if (!"layout/fragment_ugc_add_park_first_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentUgcAddParkFirstBinding(bindingComponent, view);
    }
}
