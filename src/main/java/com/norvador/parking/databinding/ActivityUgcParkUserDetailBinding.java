/*
 * Gives typed access to the activity_ugc_park_user_detail layout: a close ImageView and eight
 * repeated rows of views under a RelativeLayout root. Each row has a TextView, an ImageView, a
 * Button and a TextView. Rows 3 to 8 also have a RelativeLayout of their own. The static inflate
 * and bind entry points lead to the constructor. It fills a 40-slot array with mapBindings and
 * casts each slot to its field by fixed index. The binding carries no variables or expressions.
 * Its only mutable state is mDirtyFlags, which invalidateAll sets and executeBindings clears under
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
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.norvador.parking.R;

public class ActivityUgcParkUserDetailBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.img_close, 1);
        sViewsWithIds.put(R.id.txt_1, 2);
        sViewsWithIds.put(R.id.img_user_1, 3);
        sViewsWithIds.put(R.id.btn_1, 4);
        sViewsWithIds.put(R.id.cn_1, 5);
        sViewsWithIds.put(R.id.txt_2, 6);
        sViewsWithIds.put(R.id.img_user_2, 7);
        sViewsWithIds.put(R.id.btn_2, 8);
        sViewsWithIds.put(R.id.cn_2, 9);
        sViewsWithIds.put(R.id.rr_3, 10);
        sViewsWithIds.put(R.id.txt_3, 11);
        sViewsWithIds.put(R.id.img_user_3, 12);
        sViewsWithIds.put(R.id.btn_3, 13);
        sViewsWithIds.put(R.id.cn_3, 14);
        sViewsWithIds.put(R.id.rr_4, 15);
        sViewsWithIds.put(R.id.txt_4, 16);
        sViewsWithIds.put(R.id.img_user_4, 17);
        sViewsWithIds.put(R.id.btn_4, 18);
        sViewsWithIds.put(R.id.cn_4, 19);
        sViewsWithIds.put(R.id.rr_5, 20);
        sViewsWithIds.put(R.id.txt_5, 21);
        sViewsWithIds.put(R.id.img_user_5, 22);
        sViewsWithIds.put(R.id.btn_5, 23);
        sViewsWithIds.put(R.id.cn_5, 24);
        sViewsWithIds.put(R.id.rr_6, 25);
        sViewsWithIds.put(R.id.txt_6, 26);
        sViewsWithIds.put(R.id.img_user_6, 27);
        sViewsWithIds.put(R.id.btn_6, 28);
        sViewsWithIds.put(R.id.cn_6, 29);
        sViewsWithIds.put(R.id.rr_7, 30);
        sViewsWithIds.put(R.id.txt_7, 31);
        sViewsWithIds.put(R.id.img_user_7, 32);
        sViewsWithIds.put(R.id.btn_7, 33);
        sViewsWithIds.put(R.id.cn_7, 34);
        sViewsWithIds.put(R.id.rr_8, 35);
        sViewsWithIds.put(R.id.txt_8, 36);
        sViewsWithIds.put(R.id.img_user_8, 37);
        sViewsWithIds.put(R.id.btn_8, 38);
        sViewsWithIds.put(R.id.cn_8, 39);
    }

    @NonNull
    public final Button btn1;
    @NonNull
    public final Button btn2;
    @NonNull
    public final Button btn3;
    @NonNull
    public final Button btn4;
    @NonNull
    public final Button btn5;
    @NonNull
    public final Button btn6;
    @NonNull
    public final Button btn7;
    @NonNull
    public final Button btn8;
    @NonNull
    public final TextView cn1;
    @NonNull
    public final TextView cn2;
    @NonNull
    public final TextView cn3;
    @NonNull
    public final TextView cn4;
    @NonNull
    public final TextView cn5;
    @NonNull
    public final TextView cn6;
    @NonNull
    public final TextView cn7;
    @NonNull
    public final TextView cn8;
    @NonNull
    public final ImageView imgClose;
    @NonNull
    public final ImageView imgUser1;
    @NonNull
    public final ImageView imgUser2;
    @NonNull
    public final ImageView imgUser3;
    @NonNull
    public final ImageView imgUser4;
    @NonNull
    public final ImageView imgUser5;
    @NonNull
    public final ImageView imgUser6;
    @NonNull
    public final ImageView imgUser7;
    @NonNull
    public final ImageView imgUser8;
    /**
     * Only rows 3 to 8 have a RelativeLayout field. Rows 1 and 2 map no rr id, which is why their
     * four-slot blocks come before slot 10.
     */
    @NonNull
    public final RelativeLayout rr3;
    @NonNull
    public final RelativeLayout rr4;
    @NonNull
    public final RelativeLayout rr5;
    @NonNull
    public final RelativeLayout rr6;
    @NonNull
    public final RelativeLayout rr7;
    @NonNull
    public final RelativeLayout rr8;
    @NonNull
    public final TextView txt1;
    @NonNull
    public final TextView txt2;
    @NonNull
    public final TextView txt3;
    @NonNull
    public final TextView txt4;
    @NonNull
    public final TextView txt5;
    @NonNull
    public final TextView txt6;
    @NonNull
    public final TextView txt7;
    @NonNull
    public final TextView txt8;
    @NonNull
    private final RelativeLayout mboundView0;

    /**
     * Every bit is set until the constructor's invalidateAll stores 0x1. Both values count as
     * pending.
     */
    private long mDirtyFlags = -1L;

    public ActivityUgcParkUserDetailBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // 40 is the highest slot, 39 for cn_8, plus one. A ninth row in the five-slot pattern
        // would take slots 40 to 44, and this count would have to become 45.
        final Object[] bindings = mapBindings(bindingComponent, root, 40, sIncludes, sViewsWithIds);
        this.mboundView0 = (RelativeLayout) bindings[0];
        // Removing the root's layout tag makes a later bind() on this view fail its check instead
        // of creating a second binding.
        this.mboundView0.setTag(null);
        // The Button indexes step by four, then by five: 4 and 8 for rows 1 and 2, then 13, 18,
        // 23, 28, 33, 38. Each sits third in its row block, or fourth in the five-slot rows after
        // rr.
        this.btn1 = (Button) bindings[4];
        this.btn2 = (Button) bindings[8];
        this.btn3 = (Button) bindings[13];
        this.btn4 = (Button) bindings[18];
        this.btn5 = (Button) bindings[23];
        this.btn6 = (Button) bindings[28];
        this.btn7 = (Button) bindings[33];
        this.btn8 = (Button) bindings[38];
        // Each cn TextView is the last slot of its row: 5 and 9, then 14 through 39 in steps of
        // five.
        this.cn1 = (TextView) bindings[5];
        this.cn2 = (TextView) bindings[9];
        this.cn3 = (TextView) bindings[14];
        this.cn4 = (TextView) bindings[19];
        this.cn5 = (TextView) bindings[24];
        this.cn6 = (TextView) bindings[29];
        this.cn7 = (TextView) bindings[34];
        this.cn8 = (TextView) bindings[39];
        // img_close is the only view outside the row pattern, at slot 1.
        this.imgClose = (ImageView) bindings[1];
        // Each imgUser ImageView sits just before its row's Button. imgUser1 is at 3, and imgUser8
        // is at 37, one below btn8 at 38.
        this.imgUser1 = (ImageView) bindings[3];
        this.imgUser2 = (ImageView) bindings[7];
        this.imgUser3 = (ImageView) bindings[12];
        this.imgUser4 = (ImageView) bindings[17];
        this.imgUser5 = (ImageView) bindings[22];
        this.imgUser6 = (ImageView) bindings[27];
        this.imgUser7 = (ImageView) bindings[32];
        this.imgUser8 = (ImageView) bindings[37];
        // Each rr RelativeLayout opens its row's block: rr3 at 10, rr8 at 35. No field reads a
        // RelativeLayout for rows 1 or 2.
        this.rr3 = (RelativeLayout) bindings[10];
        this.rr4 = (RelativeLayout) bindings[15];
        this.rr5 = (RelativeLayout) bindings[20];
        this.rr6 = (RelativeLayout) bindings[25];
        this.rr7 = (RelativeLayout) bindings[30];
        this.rr8 = (RelativeLayout) bindings[35];
        // Each txt TextView follows its row's rr slot, or opens the block in rows 1 and 2. txt1 is
        // at 2, txt3 at 11, txt8 at 36.
        this.txt1 = (TextView) bindings[2];
        this.txt2 = (TextView) bindings[6];
        this.txt3 = (TextView) bindings[11];
        this.txt4 = (TextView) bindings[16];
        this.txt5 = (TextView) bindings[21];
        this.txt6 = (TextView) bindings[26];
        this.txt7 = (TextView) bindings[31];
        this.txt8 = (TextView) bindings[36];
        setRootTag(root);
        // Runs only after all 40 slots have been read, so the rebind it requests sees a complete
        // binding.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x1 is the only dirty bit, since there are no variables to track separately.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True from construction until executeBindings has cleared the flag. The lock keeps
            // this read consistent with writes from other threads.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variable is declared, so any id gets true and no value is kept.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are watched, so a change callback never marks the binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // None of the 40 views receives a value, so a rebind only clears the pending state.
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static ActivityUgcParkUserDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityUgcParkUserDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil handles inflation here, so the caller's root and attachToRoot apply.
        return DataBindingUtil.<ActivityUgcParkUserDetailBinding>inflate(inflater, R.layout.activity_ugc_park_user_detail, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityUgcParkUserDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityUgcParkUserDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and then goes through bind(), where the layout tag must match.
        return bind(inflater.inflate(R.layout.activity_ugc_park_user_detail, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityUgcParkUserDetailBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityUgcParkUserDetailBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A null tag, or one from another layout such as layout/activity_all_order_0, throws a
        // RuntimeException that shows the tag found.
        if (!"layout/activity_ugc_park_user_detail_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityUgcParkUserDetailBinding(bindingComponent, view);
    }
}
