/*
 * Banner page holder: createView makes one center-cropped ImageView and UpdateUI loads the page's
 * image address into it with Glide, so createView must run on a holder before its UpdateUI.
 */
package com.norvador.parking.view;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.bigkoo.convenientbanner.holder.Holder;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.norvador.parking.R;

/**
 * ConvenientBanner 的一页：按图片地址用 Glide 加载。
 */
public class BannerImageHolderView implements Holder<String> {

    private ImageView imageView;

    @Override
    public View createView(Context context) {
        imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        return imageView;
    }

    @Override
    public void UpdateUI(Context context, int position, String data) {
        // The same drawable is shown while loading and on failure; RESULT caches the transformed
        // image on disk rather than the source.
        Glide.with(context)
                .load(data)
                .placeholder(R.drawable.img_bg_default)
                .error(R.drawable.img_bg_default)
                .centerCrop()
                .diskCacheStrategy(DiskCacheStrategy.RESULT)
                .into(imageView);
    }
}
