/*
 * Robolectric tests that drive the profile screens end to end against StandIn: each test logs a
 * member in with StandIn.login, opens screens through Ui, clicks or types, then checks toasts,
 * view texts, the UserBean cached under "USER_BEAN" and, where the server side matters, answers
 * from StandIn.api(). setUp runs StandIn.start before every test and tearDown destroys every
 * started screen through Ui.closeAll, so no test can lean on screens left by another. The avatar
 * tests supply the picture through Robolectric's content-resolver and activity-result shadows. The
 * WeChat test steers the auth outcome with WXAPIFactory.testNextAuthCode before the click that
 * starts it.
 */
package com.norvador.parking.account;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.provider.MediaStore;
import android.widget.ImageView;

import com.bumptech.glide.load.resource.drawable.GlideDrawable;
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
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The profile, the avatar, binding WeChat to the account. */
@RunWith(RobolectricTestRunner.class)
public class ProfileTest {

    @Before
    public void setUp() {
        // Runs before every test, so each test begins from the state StandIn.start sets up rather
        // than from whatever the previous test left.
        StandIn.start();
    }

    @After
    public void tearDown() {
        // Destroying every screen started through Ui keeps earlier screens from staying subscribed
        // and reacting to a later test's events.
        Ui.closeAll();
    }

    /** The profile from the 我 hub; an empty nickname is refused; nickname, sex, birthday saved. */
    @Test
    public void editProfile() {
        // The last four digits of this number reappear in the default nickname checked below
        // (ending 0915 gives 车主0915), so the two must change together.
        String phone = "13900060915";
        StandIn.login(phone);
        // The profile is reached as a user reaches it, by clicking rl_gowd on the hub and building
        // the activity the hub itself started.
        Activity hub = Ui.start(PersonalinfoSActivity.class, null);
        Ui.click(hub, R.id.rl_gowd);
        PersonalInformationActivity p = Ui.next(hub);
        assertEquals("车主0915", Ui.text(p, R.id.ceet_name));
        assertEquals("未知", Ui.text(p, R.id.tv_sex));
        assertEquals(phone, Ui.text(p, R.id.tv_phone));

        // The test expects clicking the name field to leave it empty, because the save that
        // follows must be refused with the nickname prompt.
        Ui.click(p, R.id.ceet_name);
        Ui.click(p, R.id.btn_save);
        assertEquals("请输入昵称", ShadowToast.getTextOfLatestToast());

        Ui.type(p, R.id.ceet_name, "小明");
        Ui.click(p, R.id.tv_sex);
        // Item index 1 of the sex choice dialog is the one expected to read 女 after saving.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        Ui.click(p, R.id.tv_birthday);
        DatePickerDialog date = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePicker months count from zero, so month 4 is May: updateDate(1990, 4, 20) must come
        // out as 1990-05-20.
        date.updateDate(1990, 4, 20);
        date.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Lets the work queued by the date confirmation finish before save is clicked.
        StandIn.settle();
        Ui.click(p, R.id.btn_save);

        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
        assertEquals("小明", Ui.text(p, R.id.ceet_name));
        assertEquals("女", Ui.text(p, R.id.tv_sex));
        assertEquals("1990-05-20", Ui.text(p, R.id.tv_birthday));
        // readObject hands back an Object, so the cached bean is cast; it must already carry the
        // new nickname.
        UserBean cached = (UserBean) SharePreferenceUtil.readObject(p, "USER_BEAN");
        assertEquals("小明", cached.getNickname());
        // The birthday is checked on the server's member-info answer, using the same "mId_token"
        // key the app sends, and blocks until the first answer arrives.
        assertEquals("1990-05-20", StandIn.api().getMemberInfo(cached.getmId() + "_" + cached.getToken(), cached.getmId())
                .toBlocking().first().getResponsebody().getBirthday());
    }

    /** The device's media store as the gallery stand-in reads it: one picture. */
    public static final class Media extends ContentProvider {
        /**
         * The cursor hands back this path as the image DATA column, and the test registers the
         * JPEG under a file Uri built from the same path, so the two must agree.
         */
        static final String PICTURE = "/sdcard/DCIM/Camera/red.jpg";

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sort) {
            // Every query, whatever its uri, projection or selection, gets the same one-row cursor
            // holding only the DATA column.
            MatrixCursor c = new MatrixCursor(new String[]{MediaStore.Images.Media.DATA});
            c.addRow(new Object[]{PICTURE});
            return c;
        }

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    /** A gallery picture becomes the avatar: uploaded as base64, served back at the new headImg. */
    @Test
    public void changeAvatarFromGallery() throws Exception {
        StandIn.login("13900060916");
        Context app = RuntimeEnvironment.getApplication();
        // Registering Media under the MediaStore authority routes the app's media-store queries to
        // it.
        Robolectric.setupContentProvider(Media.class, MediaStore.AUTHORITY);
        // A 120×90 solid red bitmap is compressed to JPEG at quality 95, and those bytes are
        // served when the file Uri of Media.PICTURE is opened.
        Bitmap photo = Bitmap.createBitmap(120, 90, Bitmap.Config.ARGB_8888);
        photo.eraseColor(Color.RED);
        ByteArrayOutputStream jpeg = new ByteArrayOutputStream();
        photo.compress(Bitmap.CompressFormat.JPEG, 95, jpeg);
        shadowOf(app.getContentResolver()).registerInputStream(Uri.fromFile(new File(Media.PICTURE)),
                new ByteArrayInputStream(jpeg.toByteArray()));

        PersonalInformationActivity p = Ui.start(PersonalInformationActivity.class, null);
        Ui.click(p, R.id.riv_headPortrait);
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
                .findViewById(R.id.item_popupwindows_Photo).performClick();
        // Item 0 of the dialog that follows the photo choice picks the picture; the upload answer
        // arrives asynchronously, hence the polling for the save toast.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        Ui.until(() -> ShadowToast.showedToast("保存成功"));

        String url = ((UserBean) SharePreferenceUtil.readObject(app, "USER_BEAN")).getHeadImg();
        // The url is also the failure message, so a wrong address shows up in the report.
        assertTrue(url, url.startsWith("http://127.0.0.1:"));
        // A PNG file starts with byte 0x89 followed by the letters PNG. Reading four bytes and
        // decoding bytes 1 to 3 as ASCII therefore shows the server serves the avatar as PNG,
        // although a JPEG was uploaded.
        byte[] png = new byte[4];
        try (InputStream in = new URL(url).openStream()) {
            assertEquals(4, in.read(png));
        }
        assertEquals("PNG", new String(png, 1, 3, "US-ASCII"));
        // A new profile screen must load the avatar through Glide; the drawable appears over later
        // frames, so it is polled.
        PersonalInformationActivity again = Ui.start(PersonalInformationActivity.class, null);
        Ui.until(() -> ((ImageView) again.findViewById(R.id.riv_headPortrait)).getDrawable() instanceof GlideDrawable);
    }

    /** The avatar by the camera: the photo taken is cropped square and uploaded. */
    @Test
    public void changeAvatarWithTheCamera() throws Exception {
        StandIn.login("13900060918");
        Context app = RuntimeEnvironment.getApplication();
        // Both permissions are granted up front, so the camera choice can go on to start the
        // capture intent.
        shadowOf((android.app.Application) app).grantPermissions(android.Manifest.permission.CAMERA, android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        PersonalInformationActivity p = Ui.start(PersonalInformationActivity.class, null);
        Ui.click(p, R.id.riv_headPortrait);
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
                .findViewById(R.id.item_popupwindows_camera).performClick();
        // The capture is started for a result, and the EXTRA_OUTPUT Uri it carries is where the
        // test writes the photo, doing the camera app's part.
        Intent shot = shadowOf(p).getNextStartedActivityForResult().intent;
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, shot.getAction());
        // The 160×120 photo is not square; only the upload and the new headImg are checked below.
        Bitmap photo = Bitmap.createBitmap(160, 120, Bitmap.Config.ARGB_8888);
        photo.eraseColor(Color.BLUE);
        try (OutputStream out = app.getContentResolver().openOutputStream((Uri) shot.getParcelableExtra(MediaStore.EXTRA_OUTPUT))) {
            photo.compress(Bitmap.CompressFormat.JPEG, 95, out); // the camera app writes the photo
        }
        // The result comes back with no data intent, so the app must read the photo from the
        // EXTRA_OUTPUT Uri it chose itself.
        shadowOf(p).receiveResult(shot, Activity.RESULT_OK, null);
        Ui.until(() -> ShadowToast.showedToast("保存成功"));
        String url = ((UserBean) SharePreferenceUtil.readObject(app, "USER_BEAN")).getHeadImg();
        assertTrue(url, url.startsWith("http://127.0.0.1:"));
    }

    /** Binding WeChat; a cancelled auth toasts 绑定失败！, a granted one binds and the row turns 已绑定. */
    @Test
    public void bindWeChat() {
        StandIn.login("13900060917");
        PersonalInformationActivity p = Ui.start(PersonalInformationActivity.class, null);
        assertEquals("未绑定", Ui.text(p, R.id.tv_wechatId));
        Ui.click(p, R.id.tv_wechatId);
        // No auth code is set for this first attempt; building the activity the click started is
        // expected to end in the failure toast.
        Ui.next(p);
        assertEquals("绑定失败！", ShadowToast.getTextOfLatestToast());

        // The next auth answers with the code "acct17", which lets the following attempt bind.
        WXAPIFactory.testNextAuthCode("acct17");
        Ui.click(p, R.id.tv_wechatId);
        Ui.next(p);
        assertEquals("绑定成功", ShadowToast.getTextOfLatestToast());
        assertEquals("已绑定", Ui.text(p, R.id.tv_wechatId));
        // Once the account is bound, the row stops being clickable.
        assertFalse(p.findViewById(R.id.tv_wechatId).isClickable());
    }
}
