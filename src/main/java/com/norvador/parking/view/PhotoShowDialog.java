/*
 * Dialog that shows a list of image strings as swipeable pages in a ConvenientBanner with a
 * centred page indicator. The constructor keeps the list and applies the R.style.Dialog theme.
 * onCreate sets the layout and blocks cancelling, then initView binds the close button and hands
 * the list to the banner.
 */
package com.norvador.parking.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.ImageView;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.norvador.parking.R;

import java.util.List;

public class PhotoShowDialog extends Dialog implements View.OnClickListener {

    private Context mContext;

    private ImageView img_close;
    private ConvenientBanner convenientBanner;
    
    /**
     * Held by reference from the constructor and given to the banner as its page data in initView.
     */
    private List<String> images;

    public PhotoShowDialog(@NonNull Context context, List<String> images) {
        super(context, R.style.Dialog);

        mContext = context;
        this.images = images;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_photos);

        // Neither an outside touch nor the back key closes the dialog, so the close image is the
        // only control in this class that dismisses it.
        setCanceledOnTouchOutside(false);
        setCancelable(false);

        initView();
    }

    private void initView() {
        img_close = (ImageView) findViewById(R.id.img_close);
        img_close.setOnClickListener(this);

        convenientBanner = (ConvenientBanner) findViewById(R.id.convenientBanner);
        // Each page's view holder is a new BannerImageHolderView. The two drawables are the
        // unselected and selected indicator images, and the indicator row is centred horizontally.
        convenientBanner.setPages(new CBViewHolderCreator() {
            @Override
            public Object createHolder() {
                return new BannerImageHolderView();
            }
        }, images).setPageIndicator(
                new int[]{R.drawable.page_indicator_unselected, R.drawable.page_indicator_selected})
                .setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.CENTER_HORIZONTAL);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        switch (id) {
            case R.id.img_close:
                dismiss();
                break;
            default:
                break;
        }
    }
}
