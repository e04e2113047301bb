/*
 * Shows and edits the signed-in member's profile: nickname, sex, birthday, avatar and WeChat
 * binding. onCreate wires the views, fetches the profile with getUserInfo and builds the avatar
 * popup. A new avatar can come from the camera, the gallery, or an avatar-selection screen. Once
 * Glide has placed a camera or gallery image in the avatar view, saveMemberHeadInfo uploads that
 * view's rendered bitmap. The save button sends the text fields. WeChat binding sends an auth
 * request; the reply arrives as a sticky EventBus event, and its code is passed to the server.
 * Each successful save or bind calls getUserInfo again, which refreshes both the views and the
 * cached USER_BEAN.
 */
package com.norvador.parking.activity;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.databinding.DataBindingUtil;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.finalteam.rxgalleryfinal.RxGalleryFinalApi;
import cn.finalteam.rxgalleryfinal.rxbus.RxBusResultDisposable;
import cn.finalteam.rxgalleryfinal.rxbus.event.ImageRadioResultEvent;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.BitmapImageViewTarget;
import com.norvador.parking.R;
import com.norvador.parking.common.BaseActivity;
import com.norvador.parking.dataModel.GetMemberInfoResponse;
import com.norvador.parking.dataModel.RetrofitBaseBean;
import com.norvador.parking.databinding.ActivityPersonalInformationBinding;
import com.norvador.parking.netdata.DialogObserver;
import com.norvador.parking.netdata.RetrofitClient;
import com.norvador.parking.util.Base64String;
import com.norvador.parking.util.DatePicks;
import com.norvador.parking.util.SharePreferenceUtil;
import com.norvador.parking.util.SimpleRxGalleryFinal;
import com.norvador.parking.util.TitleBuilder;
import com.norvador.parking.util.ToastUtil;
import com.norvador.parking.util.album.Bimp;
import com.norvador.parking.util.bean.UserBean;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.io.File;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 功能：个人信息编辑
 */

public class PersonalInformationActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Set to this activity in onCreate; it is used as the context for preferences, toasts, Glide
     * and every DialogObserver.
     */
    private Context mContext;
    private ActivityPersonalInformationBinding binding;
    /**
     * pop and ll_popup are built by selectPicture inside onCreate, so they exist before any click
     * listener can fire.
     */
    private PopupWindow pop = null;
    private LinearLayout ll_popup;
    /**
     * A second inflation of the activity layout that is never attached; it is used only as the
     * anchor argument to showAtLocation.
     */
    private View parentView;
    /**
     * Set to 1 when the gallery is opened; onRestart checks it and resets it to 0 so the Bimp
     * image is applied once per gallery visit.
     */
    int galleryPickPending = 0;
    /**
     * Target file image.jpg at the root of external storage, passed as EXTRA_OUTPUT by the
     * MY_PERMISSIONS_REQUEST_CALL_PHONE branch of onRequestPermissionsResult.
     */
    Uri imageUri = Uri.fromFile(new File(Environment
            .getExternalStorageDirectory(), "image.jpg"));
    private final int REQUEST_CODE_CAMERA = 1000;
    private final int REQUEST_CODE_GALLERY = 1001;
    private static final int MY_PERMISSIONS_REQUEST_CALL_PHONE = 6;//拍照权限返回值
    /**
     * Both startActivityForResult calls use this code, and onActivityResult forwards every result
     * to SimpleRxGalleryFinal without checking it.
     */
    private static final int TAKE_PICTURE = 1;//头像选择界面请求码
    private static final int MY_PERMISSIONS_REQUEST_CALL_PHONE2 = 7;//拍照头像选择权限返回值
    /**
     * Replaced by the response body on each successful profile fetch.
     */
    private GetMemberInfoResponse getMemberInfoResponse;
    private static int nickState;
    /**
     * Created and registered in onCreate; wechatbinding sends the auth request through it.
     */
    private IWXAPI iwxapi;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // setContentView must come before initView, because initView attaches listeners to the
        // bound views; getUserInfo then runs asynchronously while selectPicture builds the popup.
        super.onCreate(savedInstanceState);
        mContext = this;
        binding = DataBindingUtil.setContentView(this, R.layout.activity_personal_information);
        // The same app id is passed to createWXAPI and to registerApp; the true flag asks the SDK
        // to check the app signature.
        iwxapi = WXAPIFactory.createWXAPI(mContext, "YOUR_WECHAT_APP_ID", true);
        iwxapi.registerApp("YOUR_WECHAT_APP_ID");
        initView();
        getUserInfo();
        selectPicture();
    }

    private void initView() {
        // The left arrow in the title bar simply finishes the activity.
        new TitleBuilder(this).setTitleText("编辑信息").setLeftImage(R.drawable.go_back_selector)
                .setLeftOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        finish();
                    }
                });
        LayoutInflater inflaterView = getLayoutInflater();
        parentView = inflaterView.inflate(R.layout.activity_personal_information, null);
        // The avatar image and the apiRl1 row both open the same avatar popup.
        binding.rivHeadPortrait.setOnClickListener(this);
        binding.ceetName.setOnClickListener(this);
        binding.tvSex.setOnClickListener(this);
        binding.tvBirthday.setOnClickListener(this);
        binding.btnSave.setOnClickListener(this);
        binding.apiRl1.setOnClickListener(this);
        binding.tvWechatId.setOnClickListener(this);
        // Returning false leaves the keyboard action to the default handling.
        binding.ceetName.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                return false;
            }
        });
        binding.ceetName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

    }

    /**
     * 获取用户信息
     */
    private void getUserInfo() {
        // The access token has the form mid_token; for example, mid 42 and token "abc" give
        // "42_abc". This method does not check for a missing login.
        int mid = SharePreferenceUtil.readInt(mContext, "MID");
        String token = SharePreferenceUtil.readString(mContext, "TOKEN");
        String accessToken = mid + "_" + token;
        // The request runs on the io scheduler and is observed on the main thread, so the view
        // updates below run on the UI thread.
        RetrofitClient.getInstance().mBaseApiService.getMemberInfo(accessToken, mid)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DialogObserver<RetrofitBaseBean<GetMemberInfoResponse>>(mContext) {
                    @Override
                    public void onNext(RetrofitBaseBean<GetMemberInfoResponse> getMemberInfoResponseRetrofitBaseBean) {
                        super.onNext(getMemberInfoResponseRetrofitBaseBean);
                        // Only the wrapper is checked for null; the response body is used directly
                        // from here on.
                        if (getMemberInfoResponseRetrofitBaseBean == null)
                            return;
                        getMemberInfoResponse = getMemberInfoResponseRetrofitBaseBean.getResponsebody();

                        // Loads the avatar URL with full disk caching and shows img_unlog until
                        // the image arrives.
                        Glide.with(PersonalInformationActivity.this).load(getMemberInfoResponseRetrofitBaseBean.getResponsebody().getHeadImg())
                                .diskCacheStrategy(DiskCacheStrategy.ALL).placeholder(R.drawable.img_unlog).into(binding.rivHeadPortrait);


                        binding.ceetName.setText(getMemberInfoResponseRetrofitBaseBean.getResponsebody().getNickname());
                        // Sex codes map 1 to 男, 2 to 女 and any other value, such as 0, to 未知;
                        // updatePersonalInformation reverses this mapping.
                        int sex = getMemberInfoResponseRetrofitBaseBean.getResponsebody().getSex();
                        if (sex == 1) binding.tvSex.setText("男");
                        else if (sex == 2) binding.tvSex.setText("女");
                        else binding.tvSex.setText("未知");
                        // The birthday is shown only when it is non-null and not the literal 未填写;
                        // otherwise the view keeps its current text.
                        if (getMemberInfoResponseRetrofitBaseBean.getResponsebody().getBirthday() != null && !getMemberInfoResponseRetrofitBaseBean.getResponsebody().getBirthday().equals("未填写"))
                            binding.tvBirthday.setText(getMemberInfoResponseRetrofitBaseBean.getResponsebody().getBirthday());
                        if (getMemberInfoResponseRetrofitBaseBean.getResponsebody().getMobile() != null)
                            binding.tvPhone.setText(getMemberInfoResponseRetrofitBaseBean.getResponsebody().getMobile());
                        // When bound, the label is black and unclickable, so tapping it cannot
                        // start another binding; when unbound, it is orange-red and clickable,
                        // which routes taps to wechatbinding.
                        if (getMemberInfoResponseRetrofitBaseBean.getResponsebody().isBindWxapp()) {
                            binding.tvWechatId.setText("已绑定");
                            binding.tvWechatId.setTextColor(Color.parseColor("#000000"));
                            binding.tvWechatId.setClickable(false);
                        } else {
                            binding.tvWechatId.setText("未绑定");
                            binding.tvWechatId.setTextColor(Color.parseColor("#ff4400"));
                            binding.tvWechatId.setClickable(true);
                        }

                        // Overwrites five fields of the cached UserBean and writes it back, so
                        // other readers of USER_BEAN see the fresh profile; this expects an object
                        // to be stored already under that key.
                        UserBean userBean = (UserBean) SharePreferenceUtil.readObject(mContext, "USER_BEAN");
                        userBean.setHeadImg(getMemberInfoResponseRetrofitBaseBean.getResponsebody().getHeadImg());
                        userBean.setBirthday(getMemberInfoResponseRetrofitBaseBean.getResponsebody().getBirthday());
                        userBean.setSex(getMemberInfoResponseRetrofitBaseBean.getResponsebody().getSex());
                        userBean.setNickname(getMemberInfoResponseRetrofitBaseBean.getResponsebody().getNickname());
                        userBean.setMobile(getMemberInfoResponseRetrofitBaseBean.getResponsebody().getMobile());
                        SharePreferenceUtil.writeObject(mContext, "USER_BEAN", userBean);
                    }
                });

    }

    /**
     * 保存用户本次修改信息
     */
    private void updatePersonalInformation() {

        int mid = SharePreferenceUtil.readInt(mContext, "MID");
        String token = SharePreferenceUtil.readString(mContext, "TOKEN");
        // A mid of 0, or a null or empty token, means no login: a toast is shown and no request is
        // sent.
        if (mid == 0 || token == null || token.equals("")) {
            ToastUtil.showToast(mContext, "请重新登录");
            return;
        }
        String accessToken = mid + "_" + token;

        // The nickname is sent exactly as typed; the save button has already rejected an empty
        // field.
        String nickname = binding.ceetName.getText().toString();

        // Reverse of the display mapping: 男 gives 1, 女 gives 2, and anything else, including 未知,
        // gives 0.
        int sex = 0;
        if (binding.tvSex.getText().toString().equals("男"))
            sex = 1;
        else if (binding.tvSex.getText().toString().equals("女"))
            sex = 2;

        // The birthday is sent as the displayed text, whether it came from the server or from the
        // DatePicks dialog.
        String birthday = binding.tvBirthday.getText().toString();

        // MID is read from preferences again here; it is the same value as the local mid.
        RetrofitClient.getInstance().mBaseApiService.saveMemberInfo(accessToken, SharePreferenceUtil.readInt(mContext, "MID"), nickname, sex, birthday)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DialogObserver<RetrofitBaseBean<String>>(mContext) {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }

                    @Override
                    public void onNext(RetrofitBaseBean<String> rt) {
                        super.onNext(rt);
                        // Return codes 0000 and 200 both mean success and trigger a refetch. Code
                        // 0050 means the session expired, so the user is sent to LoginActivity and
                        // this screen closes. Any other code shows the server message.
                        if (rt.getReturncode().equals("0000") || rt.getReturncode().equals("200")) {
                            getUserInfo();
                            showToast("保存成功");
                        } else if (rt.getReturncode().equals("0050")) {
                            showToast("未登录或登录超时,请重新登录");
                            intentActivity(LoginActivity.class);
                            finish();
                        } else {
                            showToast(rt.getReturnmsg());
                        }
                    }
                });


    }

    /**
     * 保存头像
     */
    private void saveMemberHeadInfo() {
        int mid = SharePreferenceUtil.readInt(mContext, "MID");
        String token = SharePreferenceUtil.readString(mContext, "TOKEN");
        String accessToken = mid + "_" + token;
        Bitmap bitmap;
        // Turning on the drawing cache and then reading it captures what the avatar view currently
        // renders, at the view's size. Both callers run this from Glide's onResourceReady, after
        // the new bitmap is already set in the view.
        binding.rivHeadPortrait.setDrawingCacheEnabled(true);
        bitmap = binding.rivHeadPortrait.getDrawingCache();
        // The captured bitmap is sent as a string produced by Base64String.bitmaptoString.
        RetrofitClient.getInstance().mBaseApiService.saveMemberHeadInfo(accessToken, mid, Base64String.bitmaptoString(bitmap))
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DialogObserver<RetrofitBaseBean<String>>(mContext) {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }

                    @Override
                    public void onNext(RetrofitBaseBean<String> rt) {
                        super.onNext(rt);
                        // Uses the same return-code handling as updatePersonalInformation.
                        if (rt.getReturncode().equals("0000") || rt.getReturncode().equals("200")) {
                            getUserInfo();
                            showToast("保存成功");
                        } else if (rt.getReturncode().equals("0050")) {
                            showToast("未登录或登录超时,请重新登录");
                            intentActivity(LoginActivity.class);
                            finish();
                        } else {
                            showToast(rt.getReturnmsg());
                        }
                    }
                });

    }

    /**
     * 点击事件
     *
     * @param view
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.riv_headPortrait:
                // Plays the slide-in animation on the inner panel, then shows the popup at the
                // bottom of the window.
                ll_popup.startAnimation(AnimationUtils.loadAnimation(PersonalInformationActivity.this, R.anim.activity_translate_in));
                pop.showAtLocation(parentView, Gravity.BOTTOM, 0, 0);
                break;
            case R.id.ceet_name:
                // Tapping the nickname field clears its current text and shows the cursor for
                // fresh input.
                binding.ceetName.setCursorVisible(true);
                binding.ceetName.setFocusable(true);
                binding.ceetName.setText("");
                break;
            case R.id.tv_sex:
                updateSex();
                break;
            case R.id.tv_birthday:
                // The DatePicks dialog writes the chosen date directly into tvBirthday.
                new DatePicks(this, "").dateTimePicKDialog(binding.tvBirthday);
                break;
            case R.id.btn_save:
                // An empty nickname blocks the save, so updatePersonalInformation never receives
                // an empty name.
                if (TextUtils.isEmpty(binding.ceetName.getText())) {
                    showToast("请输入昵称");
                    return;
                }
                updatePersonalInformation();
                // Turns off the drawing cache that saveMemberHeadInfo enabled.
                binding.rivHeadPortrait.setDrawingCacheEnabled(false);
                break;
            case R.id.api_rl_1:
                ll_popup.startAnimation(AnimationUtils.loadAnimation(PersonalInformationActivity.this,
                        R.anim.activity_translate_in));
                pop.showAtLocation(parentView, Gravity.BOTTOM, 0, 0);
                break;

            case R.id.tv_wechatId:
                // This is reachable only while tvWechatId is clickable, which getUserInfo allows
                // only when no WeChat account is bound.
                wechatbinding();
                break;

            default:
                break;
        }

    }

    /**
     * 更改性别
     */
    public void updateSex() {
        // The dialog always starts with index 0 checked, whatever the current text. Picking an
        // item writes its label and closes the dialog; Cancel leaves the text unchanged. 未知 cannot
        // be chosen here.
        final String[] gender = {"男", "女"};

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("请选择性别").setSingleChoiceItems(gender, 0, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int pos) {
                binding.tvSex.setText(gender[pos]);
                dialog.dismiss();
            }
        }).setNegativeButton("取消", null).show();

    }

    /**
     * 照相选择
     */
    public void selectPicture() {
        // The popup fills the screen width. Its non-null background, together with the focusable
        // and outside-touchable settings, lets a touch outside the popup close it.
        View view = getLayoutInflater().inflate(R.layout.item_head, null);
        ll_popup = view.findViewById(R.id.ll_popup);
        pop = new PopupWindow(this);
        pop.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        pop.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        pop.setBackgroundDrawable(new BitmapDrawable());
        pop.setFocusable(true);
        pop.setOutsideTouchable(true);
        pop.setContentView(view);
        RelativeLayout parent = view.findViewById(R.id.parent);
        Button bt1 = view.findViewById(R.id.item_popupwindows_camera);
        Button bt2 = view
                .findViewById(R.id.item_popupwindows_Photo);
        Button bt3 = view
                .findViewById(R.id.item_popupwindows_cancel);
        Button btnAvatarSelection = view
                .findViewById(R.id.item_popupwindows_haha);
        // Tapping the root layout around the panel dismisses the popup and stops the panel
        // animation.
        parent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pop.dismiss();
                ll_popup.clearAnimation();

            }
        });
        bt1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The camera needs both CAMERA and WRITE_EXTERNAL_STORAGE. If either is missing,
                // both are requested under MY_PERMISSIONS_REQUEST_CALL_PHONE2, and
                // onRequestPermissionsResult continues to takeAvatarPhoto on a grant. The popup
                // closes either way.
                if (ContextCompat.checkSelfPermission(mContext, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED
                        || ContextCompat.checkSelfPermission(mContext, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED
                        ) {
                    ActivityCompat.requestPermissions(PersonalInformationActivity.this,
                            new String[]{Manifest.permission.CAMERA,
                                    Manifest.permission.WRITE_EXTERNAL_STORAGE}, MY_PERMISSIONS_REQUEST_CALL_PHONE2);
                } else {
                    takeAvatarPhoto();
                }

                pop.dismiss();
                ll_popup.clearAnimation();

            }
        });
        bt2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The gallery API is initialised with this activity before onCrop and
                // openGalleryRadioImgDefault are called.
                RxGalleryFinalApi.getInstance(PersonalInformationActivity.this);

                // Opens a single-image gallery with cropping off. The chosen original file is
                // loaded into the avatar, and the upload starts only once Glide has set the
                // bitmap.
                RxGalleryFinalApi.onCrop(false).openGalleryRadioImgDefault(new RxBusResultDisposable<ImageRadioResultEvent>() {
                    @Override
                    protected void onEvent(ImageRadioResultEvent imageRadioResultEvent) throws Exception {
                        Glide.with(mContext).load(imageRadioResultEvent.getResult().getOriginalPath()).asBitmap().into(new BitmapImageViewTarget(binding.rivHeadPortrait) {
                            @Override
                            public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                                super.onResourceReady(resource, glideAnimation);
                                saveMemberHeadInfo();
                            }
                        });
                    }
                });
                pop.dismiss();
                ll_popup.clearAnimation();
                // Flags the gallery visit so onRestart can apply any bitmap left in
                // Bimp.tempSelectBitmap.
                galleryPickPending = 1;

            }
        });
        bt3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pop.dismiss();
                ll_popup.clearAnimation();
            }
        });
        // Opens AvatarSelectionActivity with TAKE_PICTURE; unlike the other buttons, this one does
        // not dismiss the popup.
        btnAvatarSelection.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent;
                intent = new Intent(PersonalInformationActivity.this, AvatarSelectionActivity.class);
                startActivityForResult(intent, TAKE_PICTURE);
            }
        });
    }

    /**
     * Opens the camera through SimpleRxGalleryFinal; the cropped photo becomes the avatar and is
     * uploaded.
     */
    private void takeAvatarPhoto() {
        // The crop listener is registered with init before openCamera. The camera result reaches
        // the library through the forwarding in onActivityResult.
        SimpleRxGalleryFinal.get().init(new SimpleRxGalleryFinal.RxGalleryFinalCropListener() {
            @Override
            public void onCropSuccess(@Nullable Uri uri) {
                pop.dismiss();
                // The cropped image's URI is loaded into the avatar, and the upload starts once
                // the bitmap is set.
                Glide.with(mContext).load(uri).asBitmap().into(new BitmapImageViewTarget(binding.rivHeadPortrait) {
                    @Override
                    public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                        super.onResourceReady(resource, glideAnimation);
                        saveMemberHeadInfo();
                    }
                });

            }

            // Cancel and error are ignored: the avatar stays as it was and nothing is uploaded.
            @Override
            public void onCropCancel() {

            }

            @Override
            public void onCropError(@NonNull String errorMessage) {

            }

            @NonNull
            @Override
            public Activity getSimpleActivity() {
                // Gives the library this activity as its host.
                return PersonalInformationActivity.this;
            }
        }).openCamera();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // This branch starts the system capture intent and writes the photo to imageUri.
        if (requestCode == MY_PERMISSIONS_REQUEST_CALL_PHONE) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                Intent intent = new Intent(
                        "android.media.action.IMAGE_CAPTURE");
                // 指定调用相机拍照后照片的储存路径
                intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
                intent.putExtra(MediaStore.EXTRA_VIDEO_QUALITY, 1);
                startActivityForResult(intent, TAKE_PICTURE);

            }
        }

        // Only the first result is checked; for the two-permission request, that is the CAMERA
        // entry.
        if (requestCode == MY_PERMISSIONS_REQUEST_CALL_PHONE2) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                takeAvatarPhoto();

            }
        }
        // The parent handler still runs after both branches.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Every result is handed to SimpleRxGalleryFinal, including the one returned under
        // TAKE_PICTURE.
        SimpleRxGalleryFinal.get().onActivityResult(requestCode, resultCode, data);


    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // onRestart runs each time the activity returns to view, so the flag limits this step to
        // the first return after the gallery was opened. The first bitmap in
        // Bimp.tempSelectBitmap, if any, is shown as the avatar.
        if (galleryPickPending == 1) {
            galleryPickPending = 0;
            if (Bimp.tempSelectBitmap.size() > 0) {
                binding.rivHeadPortrait.setImageBitmap(Bimp.tempSelectBitmap.get(0).getBitmap());
            }
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // onStart runs on every return to view, but unregister happens only in onDestroy; the
        // isRegistered check avoids registering twice, which EventBus rejects.
        if (!EventBus.getDefault().isRegistered(this))
            //注册EventBus
            EventBus.getDefault().register(this);
    }

    /**
     * 微信授权登录
     */
    private void wechatbinding() {

        // Requests the snsapi_userinfo scope with a fixed state string. onMoonEvent handles the
        // BaseResp event that carries the reply.
        SendAuth.Req req = new SendAuth.Req();
        req.scope = "snsapi_userinfo";
        req.state = "wechat_sdk_login";
        iwxapi.sendReq(req);
    }

    //通过回调获取结果
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onMoonEvent(BaseResp resp) {//在接收处加上Subscribe注解
        // Because the subscription is sticky, a reply posted before registration is still
        // delivered when onStart registers. Only SENDAUTH replies are handled. The event is
        // removed whether it succeeded or failed, so it is not handled again.
        if (resp.getType() == ConstantsAPI.COMMAND_SENDAUTH) {
            if (resp.errCode == BaseResp.ErrCode.ERR_OK) {
                wechatBindingToService(resp);
                // 解除粘性事件，否则重新注册时会再次收到
                EventBus.getDefault().removeStickyEvent(resp);
            } else {
                showToast("绑定失败！");
                // 解除粘性事件，否则重新注册时会再次收到
                EventBus.getDefault().removeStickyEvent(resp);
            }

        }
    }

    /**
     * 微信登录授权码传给服务端
     *
     * @param resp
     */
    private void wechatBindingToService(BaseResp resp) {

        // The cast depends on onMoonEvent having already checked for COMMAND_SENDAUTH.
        String code = ((SendAuth.Resp) resp).code;

        // Sends the member id and the auth code without the mid_token access token. On 0000 or
        // 200, the refetch updates tvWechatId to bound and makes it unclickable; other codes
        // produce no message.
        RetrofitClient.getInstance().mBaseApiService.bindWeChat(SharePreferenceUtil.readInt(mContext, "MID"), code)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DialogObserver<RetrofitBaseBean>(mContext) {
                    @Override
                    public void onNext(RetrofitBaseBean retrofitBaseBean) {
                        super.onNext(retrofitBaseBean);
                        if (retrofitBaseBean == null) {
                            return;
                        }
                        if (retrofitBaseBean.getReturncode().equals("0000") || retrofitBaseBean.getReturncode().equals("200")) {
                            getUserInfo();
                            ToastUtil.showToast(mContext, "绑定成功");
                        }
                    }
                });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Matches the registration made in onStart.
        EventBus.getDefault().unregister(this);
    }
}
