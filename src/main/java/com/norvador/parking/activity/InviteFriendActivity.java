/*
 * Shows an invite screen from which the user shares an invitation link to chat platforms. onCreate
 * reads the stored user bean, wires the back view and two share views, starts a request for the
 * share link and writes the app icon to external storage as a JPEG. The request's reply fills
 * shareUrl, which the share callback reads when a platform is picked. A share opened before that
 * reply arrives therefore carries a null link. Both share views open the same share sheet.
 */
package com.norvador.parking.activity;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.onekeyshare.OnekeyShare;
import cn.sharesdk.onekeyshare.ShareContentCustomizeCallback;

import com.norvador.parking.R;
import com.norvador.parking.common.BaseActivity;
import com.norvador.parking.dataModel.RetrofitBaseBean;
import com.norvador.parking.netdata.DialogObserver;
import com.norvador.parking.netdata.RetrofitClient;
import com.norvador.parking.util.SharePreferenceUtil;
import com.norvador.parking.util.bean.UserBean;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.HashMap;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class InviteFriendActivity extends BaseActivity implements View.OnClickListener {
    private ImageView imgBack, iv_share, iv_icon_share;
    private UserBean userBean;
    /**
     * shareUrl is written by the activityShare reply on the main thread and read only when a
     * platform is chosen; imagePath is set by saveBitmap.
     */
    private String shareUrl, imagePath;
    private Context mContext;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_invite_friend);

        mContext = this;
        userBean = (UserBean) SharePreferenceUtil.readObject(mContext, "USER_BEAN");
        initView();
        activityShare();
        // The icon is decoded and compressed on the main thread during onCreate, at full quality
        // under the fixed name p4.jpg, and any existing file of that name is overwritten.
        saveDrawableById(R.mipmap.norvador_app, "p4.jpg", Bitmap.CompressFormat.JPEG);

    }

    private void initView() {
        imgBack = findViewById(R.id.img_back);
        iv_share = findViewById(R.id.iv_share);
        iv_icon_share = findViewById(R.id.iv_icon_share);
        imgBack.setOnClickListener(this);
        iv_share.setOnClickListener(this);
        iv_icon_share.setOnClickListener(this);
    }

    /**
     * ......邀请好友.......
     */
    private void activityShare() {

        // The stored member id is the only argument; the reply body becomes shareUrl and nothing
        // else from the reply is used.
        int mid = SharePreferenceUtil.readInt(mContext, "MID");
        Observable<RetrofitBaseBean<String>> stringObservable = RetrofitClient.getInstance().mBaseApiService.activityShare(mid);
        stringObservable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DialogObserver<RetrofitBaseBean<String>>(mContext) {
                    @Override
                    public void onNext(RetrofitBaseBean<String> bean) {
                        super.onNext(bean);
                        //.........邀请好友........
                        shareUrl = bean.getResponsebody();
                    }
                });

    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.iv_share:
                showShare();
                break;
            case R.id.iv_icon_share:
                showShare();
                break;
        }
    }

    /**
     * ..........分享
     */
    private void showShare() {
        // A new OnekeyShare is built on each tap. The customize callback reads the shareUrl field
        // when a platform is chosen, so a reply that arrived after the tap is still picked up.
        OnekeyShare oks = new OnekeyShare();
        //关闭sso授权
        oks.disableSSOWhenAuthorize();
        String site = getString(R.string.app_name);

        //自定义分享
        oks.setShareContentCustomizeCallback(new ShareContentCustomizeCallback() {

            @Override
            public void onShare(Platform platform, Platform.ShareParams paramsToShare) {

                // Each block matches one platform name exactly, so at most one runs. Wechat and
                // WechatMoments get the link through setUrl as a web-page share. QQ and QZone get
                // it through setTitleUrl and setSiteUrl, plus the app name as site. Platforms with
                // any other name get no fields from this callback.
                if ("Wechat".equals(platform.getName())) {
                    paramsToShare.setTitle("想停就停，快速停车，就选炫停车");
                    paramsToShare.setText("自动定位寻找附近停车位，方便自己方便他人，为你节省不必要的开支");
                    paramsToShare.setImageUrl("http://img.example/1811211015481386.png");
                    paramsToShare.setUrl(shareUrl);
                    paramsToShare.setShareType(Platform.SHARE_WEBPAGE);
                }
                if ("WechatMoments".equals(platform.getName())) {
                    paramsToShare.setTitle("想停就停，快速停车，就选炫停车");
                    paramsToShare.setText("自动定位寻找附近停车位，方便自己方便他人，为你节省不必要的开支");
                    paramsToShare.setImageUrl("http://img.example/1811211015481386.png");
                    paramsToShare.setUrl(shareUrl);
                    paramsToShare.setShareType(Platform.SHARE_WEBPAGE);
                }
                if ("QQ".equals(platform.getName())) {
                    paramsToShare.setTitle("想停就停，快速停车，就选炫停车");
                    paramsToShare.setTitleUrl(shareUrl);
                    paramsToShare.setText("自动定位寻找附近停车位，方便自己方便他人，为你节省不必要的开支");
                    paramsToShare.setImageUrl("http://img.example/1811211015481386.png");
                    paramsToShare.setShareType(Platform.SHARE_WEBPAGE);
                    paramsToShare.setSite(site);
                    paramsToShare.setSiteUrl(shareUrl);
                }
                if ("QZone".equals(platform.getName())) {
                    paramsToShare.setTitle("想停就停，快速停车，就选炫停车");
                    paramsToShare.setTitleUrl(shareUrl);
                    paramsToShare.setText("自动定位寻找附近停车位，方便自己方便他人，为你节省不必要的开支");
                    paramsToShare.setImageUrl("http://img.example/1811211015481386.png");
                    paramsToShare.setShareType(Platform.SHARE_WEBPAGE);
                    paramsToShare.setSite(site);
                    paramsToShare.setSiteUrl(shareUrl);
                }
            }
        });
        // 分享结果回调
        oks.setCallback(new PlatformActionListener() {

            // Share errors and cancels are only logged and completion does nothing, so the user
            // sees no result message from this screen.
            @Override
            public void onError(Platform platform, int i, Throwable throwable) {
                Log.d("ShareLogin", "onError ----> " + " 失败" + throwable.getStackTrace());
                Log.d("ShareLogin", "onError ----> " + " 失败" + throwable.getMessage());
                throwable.printStackTrace();

            }

            @Override
            public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
            }

            @Override
            public void onCancel(Platform platform, int i) {
                Log.d("ShareLogin", "onCancel ----> " + " 分享取消");

            }


        });

        //启动分享
        oks.show(this);
    }

    /**
     * 将drawable中的图片保存至手机中
     * 参数int id id就是资源文件的id，string name 就是要取的名字，CompressFormat format 就是图片格式
     */
    public void saveDrawableById(int id, String name, Bitmap.CompressFormat format) {
        // Resolves the resource to a Drawable, unwraps its Bitmap and writes it under the given
        // name and format. Each step consumes the previous one's result.
        Bitmap bitmap = drawableToBitmap(idToDrawable(id));
        saveBitmap(bitmap, name, format);
    }

    /**
     * 根据资源id得到相应的drawable
     * 参数：int id id就是资源文件的id
     */
    public Drawable idToDrawable(int id) {
        Drawable drawable = getResources().getDrawable(id);
        return drawable;
    }

    /**
     * 将drawable转为bitmap
     */
    public Bitmap drawableToBitmap(Drawable drawable) {
        // A null drawable yields null. Anything else must be a BitmapDrawable, since the cast
        // throws ClassCastException for other kinds such as vector or shape drawables.
        if (drawable == null)
            return null;

        // getBitmap returns the drawable's own Bitmap, so compressing it later reads the
        // resource's pixels directly.
        Bitmap bitmap = ((BitmapDrawable) drawable).getBitmap();
        return bitmap;
    }

    /**
     * 将bitmap存入sdcard
     * string name 图片要取的名字，CompressFormat format 图片格式
     */
    public void saveBitmap(Bitmap bitmap, String name, Bitmap.CompressFormat format) {
        // The bytes go to /sdcard/name. imagePath is built separately from the external storage
        // directory and the same name, for example that directory followed by /p4.jpg.
        File file = new File("/sdcard", name);
        imagePath = Environment.getExternalStorageDirectory() + "/" + name;
        try {
            FileOutputStream stream = new FileOutputStream(file);
            // Quality 100 is the top of the 0–100 range; PNG output ignores it, JPEG uses it to
            // keep loss smallest.
            bitmap.compress(format, 100, stream);
            stream.close();
        } catch (IOException e) {
            e.printStackTrace();
        }

    }
}
