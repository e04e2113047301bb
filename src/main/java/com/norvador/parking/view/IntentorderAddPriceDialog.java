/*
 * Lets the user pick one price markup from whole-yuan amounts fetched from the server and returns
 * it through IntentorderAddPriceDialogCallback. onCreate starts loadOptions; onNext parses the
 * reply into options on the main thread, showOptions builds one clickable chip per amount, and
 * select stores the chosen index and recolours the chips. Confirm passes options.get(selected) to
 * the callback and dismisses, cancel only dismisses, and confirm with no selection just shows a
 * toast.
 */
package com.norvador.parking.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.norvador.parking.R;
import com.norvador.parking.dataModel.RetrofitBaseBean;
import com.norvador.parking.netdata.RetrofitClient;
import com.norvador.parking.util.DensityUtils;

import java.util.ArrayList;
import java.util.List;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 意向单加价弹窗：从服务端取可选的加价金额（getPriceMarkup），选中一项后确定回调 addPrice。
 */
public class IntentorderAddPriceDialog extends Dialog implements View.OnClickListener {

    private final Context mContext;
    private final IntentorderAddPriceDialogCallback callback;
    /**
     * Parsed amounts in server order; chip tags and selected are indexes into this list.
     */
    private final List<Integer> options = new ArrayList<>();
    private LinearLayout llOptions;
    /**
     * -1 means nothing is chosen; it stays so until options arrive, and again if the list is
     * empty.
     */
    private int selected = -1;

    public IntentorderAddPriceDialog(@NonNull Context context, IntentorderAddPriceDialogCallback callback) {
        super(context, R.style.Dialog);
        mContext = context;
        this.callback = callback;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.view_dialog_add_price);
        // Outside taps dismiss like cancel and skip the callback.
        setCanceledOnTouchOutside(true);
        llOptions = findViewById(R.id.view_ll_add_price_options);
        findViewById(R.id.view_tv_add_price_cancel).setOnClickListener(this);
        findViewById(R.id.view_tv_add_price_sure).setOnClickListener(this);
        loadOptions();
    }

    private void loadOptions() {
        // The request runs on the io scheduler and delivers on the main thread, which the view
        // work in onNext needs.
        RetrofitClient.getInstance().mBaseApiService.getPriceMarkup()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<RetrofitBaseBean<List<String>>>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        // After a failure no chips exist and selected stays -1, so confirm only
                        // shows the selection prompt.
                        Toast.makeText(mContext, "获取加价金额失败", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onNext(RetrofitBaseBean<List<String>> result) {
                        // A null reply or body leaves earlier chips and the selection as they
                        // were.
                        if (result == null || result.getResponsebody() == null) {
                            return;
                        }
                        options.clear();
                        for (String value : result.getResponsebody()) {
                            try {
                                // Entries that are not whole numbers after trimming are skipped,
                                // e.g. ["5", " 10 ", "x"] gives [5, 10].
                                options.add(Integer.parseInt(value.trim()));
                            } catch (NumberFormatException ignored) {
                            }
                        }
                        showOptions();
                    }
                });
    }

    private void showOptions() {
        // Clearing first makes a repeated load rebuild the chips instead of appending to them.
        llOptions.removeAllViews();
        int pad = DensityUtils.dp2px(mContext, 12);
        for (int i = 0; i < options.size(); i++) {
            TextView chip = new TextView(mContext);
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            lp.rightMargin = DensityUtils.dp2px(mContext, 8);
            chip.setLayoutParams(lp);
            // Vertical padding is a third of the horizontal, so a 36 px pad gives 12 px top and
            // bottom.
            chip.setPadding(pad, pad / 3, pad, pad / 3);
            chip.setTextColor(Color.WHITE);
            chip.setTextSize(14);
            chip.setText(options.get(i) + "元");
            // The tag holds this chip's list index, which the click listener reads back to select
            // the amount.
            chip.setTag(i);
            chip.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    select((Integer) v.getTag());
                }
            });
            llOptions.addView(chip);
        }
        // The first amount is preselected so confirm works without a tap; an empty list sets -1.
        select(options.isEmpty() ? -1 : 0);
    }

    private void select(int index) {
        selected = index;
        // Every chip is repainted, so exactly one shows the selected background, or none when
        // index is -1.
        for (int i = 0; i < llOptions.getChildCount(); i++) {
            llOptions.getChildAt(i).setBackgroundResource(i == index ? R.drawable.bg_deep_green_5 : R.drawable.bg_btn_gray_3);
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.view_tv_add_price_sure) {
            if (selected < 0) {
                Toast.makeText(mContext, "请选择加价金额", Toast.LENGTH_SHORT).show();
                // Returning here keeps the dialog open so a choice can still be made.
                return;
            }
            if (callback != null) {
                callback.addPrice(options.get(selected));
            }
        }
        // Reached by cancel and by a successful confirm, always after the callback.
        dismiss();
    }
}
