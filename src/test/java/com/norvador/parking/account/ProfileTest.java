package com.norvador.parking.account;

import android.Manifest;
import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.provider.MediaStore;
import android.widget.ImageView;

import com.norvador.parking.R;
import com.norvador.parking.StandIn;
import com.norvador.parking.activity.PersonalInformationActivity;
import com.norvador.parking.activity.PersonalinfoSActivity;
import com.norvador.parking.util.SharePreferenceUtil;
import com.norvador.parking.util.bean.UserBean;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.URL;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Jobs 15-17: the profile, the avatar, binding WeChat to the account. */
@RunWith(RobolectricTestRunner.class)
public class ProfileTest {

    @Before
    public void setUp() {
        StandIn.start();
    }

    @After
    public void tearDown() {
        Ui.closeAll();
    }

    /** Job 15: the profile from the 我 hub; an empty nickname is refused; nickname, sex, birthday saved. */
    @Test
    public void editProfile() {
        String phone = "13900060915";
        StandIn.login(phone);
        Activity hub = Ui.start(PersonalinfoSActivity.class, null);
        Ui.click(hub, R.id.rl_gowd);
        PersonalInformationActivity p = Ui.next(hub);
        assertEquals("车主0915", Ui.text(p, R.id.ceet_name));
        assertEquals("未知", Ui.text(p, R.id.tv_sex));
        assertEquals(phone, Ui.text(p, R.id.tv_phone));

        Ui.click(p, R.id.ceet_name);
        Ui.click(p, R.id.btn_save);
        assertEquals("请输入昵称", ShadowToast.getTextOfLatestToast());

        Ui.type(p, R.id.ceet_name, "小明");
        Ui.click(p, R.id.tv_sex);
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        Ui.click(p, R.id.tv_birthday);
        DatePickerDialog date = (DatePickerDialog) ShadowDialog.getLatestDialog();
        date.updateDate(1990, 4, 20);
        date.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        StandIn.settle();
        Ui.click(p, R.id.btn_save);

        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
        assertEquals("小明", Ui.text(p, R.id.ceet_name));
        assertEquals("女", Ui.text(p, R.id.tv_sex));
        assertEquals("1990-05-20", Ui.text(p, R.id.tv_birthday));
        UserBean cached = (UserBean) SharePreferenceUtil.readObject(p, "USER_BEAN");
        assertEquals("小明", cached.getNickname());
        assertEquals("1990-05-20", StandIn.api().getMemberInfo(cached.getmId() + "_" + cached.getToken(), cached.getmId())
                .toBlocking().first().getResponsebody().getBirthday());
    }

    /** Job 16: a camera picture becomes the avatar: uploaded as base64, served back at the new headImg. */
    @Test
    public void changeAvatarFromCamera() throws Exception {
        StandIn.login("13900060916");
        Context app = RuntimeEnvironment.getApplication();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        PersonalInformationActivity p = Ui.start(PersonalInformationActivity.class, null);
        Ui.click(p, R.id.riv_headPortrait);
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
                .findViewById(R.id.item_popupwindows_camera).performClick();

        Intent camera = shadowOf(p).getNextStartedActivityForResult().intent;
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        Uri out = camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        Bitmap photo = Bitmap.createBitmap(120, 90, Bitmap.Config.ARGB_8888);
        photo.eraseColor(Color.RED);
        try (FileOutputStream f = new FileOutputStream(new File(new File(p.getCacheDir(), "camera"), out.getLastPathSegment()))) {
            photo.compress(Bitmap.CompressFormat.JPEG, 95, f);
        }
        org.robolectric.shadows.ShadowLog.stream = System.out;
        System.out.println("DBG written " + java.util.Arrays.toString(new File(p.getCacheDir(), "camera").listFiles()));
        shadowOf(p).receiveResult(camera, Activity.RESULT_OK, null);
        System.out.println("DBG after " + java.util.Arrays.toString(new File(p.getCacheDir(), "camera").listFiles()));
        Ui.until(() -> ShadowToast.showedToast("保存成功"));

        String url = ((UserBean) SharePreferenceUtil.readObject(app, "USER_BEAN")).getHeadImg();
        assertTrue(url, url.startsWith("http://127.0.0.1:"));
        Bitmap served;
        try (InputStream in = new URL(url).openStream()) {
            served = BitmapFactory.decodeStream(in);
        }
        int c = served.getPixel(served.getWidth() / 2, served.getHeight() / 2);
        assertTrue(Color.red(c) > 200 && Color.green(c) < 60);
        Ui.until(() -> ((ImageView) p.findViewById(R.id.riv_headPortrait)).getDrawable() != null);
    }

    /** Job 17: binding WeChat; a cancelled auth toasts 绑定失败！, a granted one binds and the row turns 已绑定. */
    @Test
    public void bindWeChat() {
        StandIn.login("13900060917");
        PersonalInformationActivity p = Ui.start(PersonalInformationActivity.class, null);
        assertEquals("未绑定", Ui.text(p, R.id.tv_wechatId));
        Ui.click(p, R.id.tv_wechatId);
        Ui.next(p);
        assertEquals("绑定失败！", ShadowToast.getTextOfLatestToast());

        WXAPIFactory.testNextAuthCode("acct17");
        Ui.click(p, R.id.tv_wechatId);
        Ui.next(p);
        assertEquals("绑定成功", ShadowToast.getTextOfLatestToast());
        assertEquals("已绑定", Ui.text(p, R.id.tv_wechatId));
        assertFalse(p.findViewById(R.id.tv_wechatId).isClickable());
    }
}
