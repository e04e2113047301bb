/*
 * Shows short, centered toasts through one shared Toast built on first use from
 * BaseApplication.sContext; later calls change its text and show it again.
 */
package com.norvador.parking.util.mapUtil;

import android.view.Gravity;
import android.widget.Toast;

import com.norvador.parking.common.BaseApplication;

public class ToastUtil {

    private static Toast toast;

    /**
     * 在屏幕中间显示吐司
     */
    public static void showToast(String text){
        if(toast == null){
            toast = Toast.makeText(BaseApplication.sContext,text,Toast.LENGTH_SHORT);
        }
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.setText(text);
        toast.show();
    }

}
