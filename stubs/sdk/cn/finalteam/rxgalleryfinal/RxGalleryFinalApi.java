// Stand-in for the RxGalleryFinal library (no registry serves it): picks one image of the device's media store in a list dialog. Called members only.
package cn.finalteam.rxgalleryfinal;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.database.Cursor;
import android.provider.MediaStore;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import cn.finalteam.rxgalleryfinal.bean.ImageCropBean;
import cn.finalteam.rxgalleryfinal.rxbus.RxBusResultDisposable;
import cn.finalteam.rxgalleryfinal.rxbus.event.ImageRadioResultEvent;

/** Cropping is not offered: the chosen image is handed over as it is. */
public class RxGalleryFinalApi {
    private static RxGalleryFinalApi instance;
    private Activity activity;

    public static RxGalleryFinalApi getInstance(Activity activity) {
        if (instance == null) {
            instance = new RxGalleryFinalApi();
        }
        instance.activity = activity;
        return instance;
    }

    /**
     * The flag is ignored in this stub, so no crop step follows the pick, unlike the library,
     * where onCrop(true) adds cropping before the result is sent.
     */
    public static RxGalleryFinalApi onCrop(boolean crop) {
        return instance;
    }

    public RxGalleryFinalApi openGalleryRadioImgDefault(final RxBusResultDisposable<ImageRadioResultEvent> result) {
        final List<String> paths = new ArrayList<>();
        Cursor cursor = activity.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.Images.Media.DATA}, null, null, MediaStore.Images.Media.DATE_ADDED + " DESC");
        if (cursor != null) {
            while (cursor.moveToNext()) {
                paths.add(cursor.getString(0));
            }
            cursor.close();
        }
        String[] names = new String[paths.size()];
        for (int i = 0; i < names.length; i++) {
            names[i] = new File(paths.get(i)).getName();
        }
        new AlertDialog.Builder(activity).setItems(names, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                result.onNext(new ImageRadioResultEvent(new ImageCropBean(paths.get(which))));
            }
        }).show();
        return this;
    }
}
