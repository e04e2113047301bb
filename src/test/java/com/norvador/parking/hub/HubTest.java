/*
 * Robolectric tests of the personal hub, the older personal centre, the invitation and sharing
 * pages, the goods-shop WebView and simple web pages. setUp starts StandIn, keeps the base URL it
 * returns for building expected addresses, and clears any stored login, so each test logs in only
 * if it needs a member. Screens open through open, which records each controller so tearDown can
 * destroy it. follow, started and click read what a screen launched, and link hands a URL to a
 * WebView's client as if the page had navigated there. goodsOrder reads shop orders straight from
 * Backend's data.
 */
package com.norvador.parking.hub;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import com.alipay.sdk.app.PayTask;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.norvador.parking.R;
import com.norvador.parking.StandIn;
import com.norvador.parking.activity.CartParkManagerActivity;
import com.norvador.parking.activity.InviteFriendActivity;
import com.norvador.parking.activity.InviteHYActivity;
import com.norvador.parking.activity.LancherActivity;
import com.norvador.parking.activity.NocashPayActivity;
import com.norvador.parking.activity.ParkLibDetailActivity;
import com.norvador.parking.activity.ParkLibDetailCZActivity;
import com.norvador.parking.activity.PersonalActivity;
import com.norvador.parking.activity.PersonalinfoActivity;
import com.norvador.parking.activity.PersonalinfoSActivity;
import com.norvador.parking.activity.ShangPingShouMaiActivity;
import com.norvador.parking.common.BaseWebViewActivity;
import com.norvador.parking.util.LoginUtil;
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
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import backend.Backend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The personal hub, invitations, the goods shop and the web pages. Member 13900133001 is seeded (seed-hub.json). */
@RunWith(RobolectricTestRunner.class)
public class HubTest {
    /**
     * The seeded member; the expected tokens and links show its member id as 13301.
     */
    private static final String CARD_OWNER = "13900133001";
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Every controller created by open; tearDown destroys each one so no activity outlives its
     * test.
     */
    private final List<ActivityController<?>> open = new ArrayList<>();
    /**
     * The base URL returned by StandIn.start(); the expected page addresses are built on it.
     */
    private String base;

    @Before
    public void setUp() {
        base = StandIn.start();
        // Clearing the stored login means each test starts logged out.
        LoginUtil.clearLoginInfo(app);
    }

    @After
    public void tearDown() {
        // Any destroy failure is swallowed, so the remaining controllers in the list are still
        // destroyed.
        for (ActivityController<?> c : open) {
            try {
                c.destroy();
            } catch (RuntimeException ignored) {
                // already destroyed
            }
        }
    }

    private <T extends Activity> T open(Class<T> c, Intent i) {
        // setup takes the activity through create, start and resume. The settle that follows lets
        // work begun while opening finish before the activity is returned.
        ActivityController<T> ac = Robolectric.buildActivity(c, i).setup();
        open.add(ac);
        StandIn.settle();
        return ac.get();
    }

    /** Opens the screen the given one started last, with the intent the app built. */
    @SuppressWarnings("unchecked")
    private <T extends Activity> T follow(Activity from) throws ClassNotFoundException {
        // The class is loaded from the intent's component name. An implicit intent, such as a dial
        // intent, has no component, and this call then fails.
        Intent i = shadowOf(from).getNextStartedActivity();
        return open((Class<T>) Class.forName(i.getComponent().getClassName()), i);
    }

    private static String started(Activity from) {
        Intent i = shadowOf(from).getNextStartedActivity();
        // Returns null if nothing was started, and the action for an implicit intent. Otherwise it
        // returns the short class name, which begins with a dot for classes under the app package,
        // as in ".activity.LoginActivity".
        return i == null ? null : i.getComponent() == null ? i.getAction() : i.getComponent().getShortClassName();
    }

    private static String click(Activity a, int id) {
        a.findViewById(id).performClick();
        // The settle after the click catches a start made after asynchronous work. Because started
        // consumes the intent, consecutive click calls do not see each other's starts.
        StandIn.settle();
        return started(a);
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static String text(Activity a, int id) {
        return text(a.getWindow().getDecorView(), id);
    }

    /**
     * Only the pager's child views are searched, not its adapter, so only pages the pager has
     * already created can be found. A missing park fails with an AssertionError naming it.
     */
    private static View card(ViewPager cards, String park) {
        for (int i = 0; i < cards.getChildCount(); i++) {
            if (text(cards.getChildAt(i), R.id.tv_name).equals(park)) {
                return cards.getChildAt(i);
            }
        }
        throw new AssertionError("no card of " + park);
    }

    private static String loaded(Activity a, int id) {
        return shadowOf((WebView) a.findViewById(id)).getLastLoadedUrl();
    }

    private static boolean link(Activity a, int id, String url) {
        WebView wv = a.findViewById(id);
        // The client is called just as the WebView calls it on navigation. true means the app took
        // the URL itself instead of letting the page load it, and the settle after the call makes
        // any start from the handler visible.
        boolean handled = shadowOf(wv).getWebViewClient().shouldOverrideUrlLoading(wv, url);
        StandIn.settle();
        return handled;
    }

    /** Picks a platform in the share stand-in's list and returns the share sheet it opened. */
    private static Intent share(Activity a, int platform) {
        // The dialog must already be showing; shopLinksLoginAndShare waits for it with until. The
        // returned intent is the one wrapped in the chooser, and its subject and text are what the
        // tests check.
        AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
        shadowOf(d).clickOnItem(platform);
        Intent chooser = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        return chooser.getParcelableExtra(Intent.EXTRA_INTENT);
    }

    @Test
    public void hubFromHomeShowsCardsBannerAndEntries() throws Exception {
        StandIn.login(CARD_OWNER);
        // The permissions and both stored flags are set before LancherActivity is created, so they
        // already hold when the home screen opens.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        app.getSharedPreferences("norvador", Context.MODE_PRIVATE).edit().putBoolean("guideShow", false).commit();
        SharePreferenceUtil.write(app, "quanxian", "1");
        LancherActivity home = open(LancherActivity.class, null);
        home.findViewById(R.id.iv_personal).performClick();
        PersonalinfoSActivity hub = follow(home);
        // The hub gets the invite page's address in its url extra; the same address is later
        // loaded by InviteHYActivity.
        assertEquals(base + "h5/invite", hub.getIntent().getStringExtra("url"));
        assertEquals("卡主小周", text(hub, R.id.tv_mingzi));
        assertEquals("手机号" + CARD_OWNER, text(hub, R.id.tv_dianhua));

        ViewPager cards = hub.findViewById(R.id.vp_kapian);
        // The seeded member has two cards. The unpaid card hides its bottom bar, and tv_ydfk stays
        // hidden until the pager is moved to item 1.
        assertEquals(2, cards.getAdapter().getCount());
        View active = card(cards, "中山纪念堂停车场"), unpaid = card(cards, "越秀公园东门停车场");
        assertEquals("中山纪念堂停车场 月租地面车位 粤A13301 有效期至2098-12-31", text(active, R.id.tv_name) + " "
                + text(active, R.id.tv_weizhi) + " " + text(active, R.id.tv_chepai) + " " + text(active, R.id.tv_youxiaoqi));
        assertEquals(View.GONE, unpaid.findViewById(R.id.rl_dibu).getVisibility());
        assertEquals(View.GONE, hub.findViewById(R.id.tv_ydfk).getVisibility());
        cards.setCurrentItem(1);
        assertEquals(View.VISIBLE, hub.findViewById(R.id.tv_ydfk).getVisibility());
        // The active card's button opens ParkLibDetailCZActivity with the card's park code.
        active.findViewById(R.id.iv_qubanli).performClick();
        StandIn.settle();
        Intent cz = shadowOf(hub).getNextStartedActivity();
        assertEquals(ParkLibDetailCZActivity.class.getName(), cz.getComponent().getClassName());
        assertEquals("GZ0001", cz.getStringExtra("parkCode"));

        // The banner image is set asynchronously by Glide. The test settles until a GlideDrawable
        // is in place, then clicks the banner, which opens its url and title extras.
        until(() -> ((ImageView) hub.findViewById(R.id.iv_advertisement)).getDrawable() instanceof GlideDrawable);
        hub.findViewById(R.id.iv_advertisement).performClick();
        Intent web = shadowOf(hub).getNextStartedActivity();
        assertEquals(base + "h5/activity/month", web.getStringExtra("url"));
        assertEquals("月租卡限时优惠", web.getStringExtra("title"));

        // Each entry is checked by the short class name it started. click consumes every start, so
        // the checks do not interfere with one another.
        assertEquals(".activity.MyCouponActivity", click(hub, R.id.ll_yhq));
        assertEquals(".activity.QianBaoXuanDouActivity", click(hub, R.id.ll_qianbao));
        assertEquals(".activity.CarListActivity", click(hub, R.id.ll_chepaiguanli));
        assertEquals(".activity.PersonalInformationActivity", click(hub, R.id.rl_gowd));
        assertEquals(".activity.ParkOrderCardActivity", click(hub, R.id.tv_ckgd));
        assertEquals(".activity.SettingActivity", click(hub, R.id.ll_shezhi));
        hub.findViewById(R.id.ll_yaoqinghaoyou).performClick();
        InviteHYActivity invite = follow(hub);
        assertEquals(base + "h5/invite", loaded(invite, R.id.wv));
    }

    @Test
    public void hubLoggedOutAndUnboundGates() {
        // Logged out, the hub shows the default avatar, hides the cards and sends every listed
        // entry to LoginActivity. Only settings opens directly.
        PersonalinfoSActivity hub = open(PersonalinfoSActivity.class, null);
        assertEquals("未登录", text(hub, R.id.tv_mingzi));
        assertEquals(View.VISIBLE, hub.findViewById(R.id.iv_moren).getVisibility());
        assertEquals(View.GONE, hub.findViewById(R.id.vp_kapian).getVisibility());
        for (int id : new int[]{R.id.ll_yhq, R.id.ll_qianbao, R.id.ll_chepaiguanli, R.id.ll_yaoqinghaoyou, R.id.rl_gowd, R.id.tv_ckgd}) {
            assertEquals(".activity.LoginActivity", click(hub, id));
        }
        assertEquals(".activity.SettingActivity", click(hub, R.id.ll_shezhi));
        hub.findViewById(R.id.ll_wodenuochema).performClick();
        // The move-car page still opens when logged out, with its mobiles and tokens parameters
        // left empty.
        assertEquals("https://m.carspot.example/home?mobiles=&tokens=", shadowOf(hub).getNextStartedActivity().getStringExtra("url"));

        // The login is saved with type 2 and no phone number set. The wallet entry then leads to
        // BindingPhoneNumActivity instead of the login screen.
        UserBean w = new UserBean();
        w.setmId(13399);
        w.setToken("wx-only");
        LoginUtil.saveLoginInfo(app, w, 2);
        assertEquals(".activity.BindingPhoneNumActivity", click(hub, R.id.ll_qianbao));
    }

    /**
     * The link the shop page opens to pay: values read by position (douFlag, amountFlag, paymentMethod, storeId, productCode, ...),
     * text percent-encoded as the WebView hands it over.
     */
    private static String pay(String product, int method) {
        // Only productCode and paymentMethod vary between calls. Method 3 drives the Alipay path
        // and method 4 the WeChat path. The empty a, b and c values keep the values after them in
        // their positions.
        return "norvador://goAppPayment?douFlag=0&amountFlag=29.9&paymentMethod=" + method + "&storeId=1&productCode=" + product
                + "&productName=" + Uri.encode("精品洗车券") + "&productRemark=" + Uri.encode("周末") + "&people=" + Uri.encode("周先生")
                + "&phone=" + CARD_OWNER + "&a=&b=&c=&productImage=img/g1.png";
    }

    private static void until(java.util.function.BooleanSupplier done) {
        // Settles at most 40 times and stops as soon as the condition holds. The final assert
        // turns a timeout into a "condition not reached" failure.
        for (int i = 0; i < 40 && !done.getAsBoolean(); i++) {
            StandIn.settle();
        }
        assertTrue("condition not reached", done.getAsBoolean());
    }

    private static JsonObject goodsOrder(String no) throws Exception {
        // Backend's private arr method is called reflectively with "goodsOrders" to list the
        // stored shop orders. The order whose orderNo matches is returned, and no match fails the
        // test.
        Method m = Backend.class.getDeclaredMethod("arr", String.class);
        m.setAccessible(true);
        for (JsonElement e : (JsonArray) m.invoke(null, "goodsOrders")) {
            if (no.equals(e.getAsJsonObject().get("orderNo").getAsString())) {
                return e.getAsJsonObject();
            }
        }
        throw new AssertionError("no goods order " + no);
    }

    @Test
    public void shopPaysByAlipayAndWechat() throws Exception {
        UserBean u = StandIn.login(CARD_OWNER);
        ShangPingShouMaiActivity shop = open(ShangPingShouMaiActivity.class, new Intent(app, ShangPingShouMaiActivity.class));
        // The shop URL carries the member id, the token and isAppLogin=1. When logged out, the id
        // and token are empty, as shopLinksLoginAndShare checks.
        assertEquals("&mId=13301&token=" + u.getToken() + "&isAppLogin=1", loaded(shop, R.id.wv));

        // The first Alipay attempt has no queued result status and ends in "支付失败". With "9000"
        // queued, the second attempt starts the result screen with the new OrderNo and finishes
        // the shop, and the order is stored with status 2 and the buyer name from the link.
        assertTrue(link(shop, R.id.wv, pay("G0001", 3)));
        until(() -> "支付失败".equals(ShadowToast.getTextOfLatestToast()));
        PayTask.testNextResultStatus("9000");
        link(shop, R.id.wv, pay("G0001", 3));
        until(() -> shadowOf(shop).peekNextStartedActivity() != null);
        String no = shadowOf(shop).getNextStartedActivity().getStringExtra("OrderNo");
        assertTrue(shop.isFinishing());
        assertEquals(2, goodsOrder(no).get("status").getAsInt());
        assertEquals("周先生", goodsOrder(no).get("people").getAsString());

        ShangPingShouMaiActivity again = open(ShangPingShouMaiActivity.class, new Intent(app, ShangPingShouMaiActivity.class));
        // G0002 is refused as unavailable before any payment starts. The next WeChat attempt is
        // stopped by the not-installed check. The one after that is followed into the WeChat entry
        // screen and fails, and once pay result 0 is queued the followed entry screen leads on to
        // the result screen.
        link(again, R.id.wv, pay("G0002", 4));
        assertEquals("商品不存在或已下架", ShadowToast.getTextOfLatestToast());
        WXAPIFactory.testNextInstalled(false);
        link(again, R.id.wv, pay("G0001", 4));
        assertEquals("请安装微信", ShadowToast.getTextOfLatestToast());
        link(again, R.id.wv, pay("G0001", 4));
        follow(again);
        assertEquals("支付失败！", ShadowToast.getTextOfLatestToast());
        WXAPIFactory.testNextPayResult(0);
        link(again, R.id.wv, pay("G0001", 4));
        follow(again);
        // This settle lets the entry screen's handling finish before the started result intent is
        // read.
        StandIn.settle();
        no = shadowOf(again).getNextStartedActivity().getStringExtra("OrderNo");
        assertEquals(2, goodsOrder(no).get("status").getAsInt());
    }

    @Test
    public void shopLinksLoginAndShare() throws Exception {
        ShangPingShouMaiActivity shop = open(ShangPingShouMaiActivity.class, new Intent(app, ShangPingShouMaiActivity.class));
        assertEquals("&mId=&token=&isAppLogin=1", loaded(shop, R.id.wv));
        link(shop, R.id.wv, "norvador://login");
        assertEquals(".activity.LoginActivity", started(shop));
        UserBean u = StandIn.login(CARD_OWNER);
        // The last controller opened is the shop. Pausing and resuming it after login makes it
        // load again, now with the member's id and token.
        open.get(open.size() - 1).pause().resume();
        assertEquals("&mId=13301&token=" + u.getToken() + "&isAppLogin=1", loaded(shop, R.id.wv));

        // A parks link opens ParkLibDetailActivity with the park code taken from its path and
        // orderProductType as the type extra.
        link(shop, R.id.wv, "norvador://parks/GZ0001?orderProductType=1");
        Intent park = shadowOf(shop).getNextStartedActivity();
        assertEquals(ParkLibDetailActivity.class.getName(), park.getComponent().getClassName());
        assertEquals("GZ0001 1", park.getStringExtra("parkCode") + " " + park.getIntExtra("type", 0));
        link(shop, R.id.wv, "norvador://home");
        assertEquals(".activity.LancherActivity", started(shop));
        // In the shop, tel links start ACTION_DIAL and mailto links ACTION_VIEW. ugc pages under
        // base open UgcMainActivity, and other pages under base load in the same WebView.
        link(shop, R.id.wv, "tel:400-000-0000");
        assertEquals(Intent.ACTION_DIAL, started(shop));
        link(shop, R.id.wv, "mailto:service@example.com");
        assertEquals(Intent.ACTION_VIEW, started(shop));
        link(shop, R.id.wv, base + "ugc/emptyPages?parameterOne=parameter1");
        assertEquals(".activity.ugc.UgcMainActivity", started(shop));
        link(shop, R.id.wv, base + "saleOfGoods/detail?productCode=G0001");
        assertEquals(base + "saleOfGoods/detail?productCode=G0001", loaded(shop, R.id.wv));

        shop.findViewById(R.id.iv_fenxiang).performClick();
        // The share button shows its platform dialog only after some work, so the test waits for
        // the dialog before share picks platform 1.
        until(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        Intent sent = share(shop, 1);
        assertEquals("炫停车好物", sent.getStringExtra(Intent.EXTRA_SUBJECT));
        assertEquals("车主专享好物，停车更省心 " + base + "saleOfGoods", sent.getStringExtra(Intent.EXTRA_TEXT));
        // The noPage link finishes the shop.
        link(shop, R.id.wv, "norvador://noPage");
        assertTrue(shop.isFinishing());
    }

    @Test
    public void moveCarCodeAndWebPages() throws Exception {
        UserBean u = StandIn.login(CARD_OWNER);
        PersonalinfoSActivity hub = open(PersonalinfoSActivity.class, null);
        hub.findViewById(R.id.ll_wodenuochema).performClick();
        BaseWebViewActivity code = follow(hub);
        assertEquals("我的挪车码", text(code, R.id.tv_title));
        // Logged in, mobiles is the member's phone and tokens is the member id and token joined by
        // "_".
        assertEquals("https://m.carspot.example/home?mobiles=" + CARD_OWNER + "&tokens=13301_" + u.getToken(), loaded(code, R.id.wv_base_web));
        code.findViewById(R.id.iv_titlebar_left).performClick();
        assertTrue(code.isFinishing());

        hub.findViewById(R.id.iv_advertisement).performClick();
        BaseWebViewActivity banner = follow(hub);
        assertEquals("月租卡限时优惠", text(banner, R.id.tv_title));
        assertEquals(base + "h5/activity/month", loaded(banner, R.id.wv_base_web));
        // In BaseWebViewActivity a page under base is not overridden, so the WebView loads it
        // itself. A tel link is handled and starts ACTION_VIEW, unlike the shop's ACTION_DIAL.
        assertFalse(link(banner, R.id.wv_base_web, base + "h5/activity/rules"));
        assertTrue(link(banner, R.id.wv_base_web, "tel:020-00000000"));
        assertEquals(Intent.ACTION_VIEW, started(banner));
        WebView wv = banner.findViewById(R.id.wv_base_web);
        // With canGoBack true, the back key calls goBack once and the screen stays open. With it
        // false, the title-bar back button finishes the screen.
        shadowOf(wv).setCanGoBack(true);
        banner.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertEquals(1, shadowOf(wv).getGoBackInvocations());
        assertFalse(banner.isFinishing());
        shadowOf(wv).setCanGoBack(false);
        banner.findViewById(R.id.iv_titlebar_left).performClick();
        assertTrue(banner.isFinishing());
    }

    @Test
    public void inviteSharesTheMembersLink() throws Exception {
        StandIn.login(CARD_OWNER);
        // The invite page address is fetched from the YQYLisV response, the same page the hub
        // passes in its url extra.
        String page = StandIn.api().YQYLisV().toBlocking().first().getResponsebody().getUrl();
        InviteHYActivity invite = open(InviteHYActivity.class, new Intent(app, InviteHYActivity.class).putExtra("url", page));
        assertEquals(base + "h5/invite", loaded(invite, R.id.wv));
        // Invite pages under base are handled by the app and loaded into the same WebView, so the
        // rules page becomes the last loaded URL.
        assertTrue(link(invite, R.id.wv, base + "h5/invite/rules"));
        assertEquals(base + "h5/invite/rules", loaded(invite, R.id.wv));
        // The invitation link opens the share dialog. Platform 0 shares the member's register
        // link, which carries inviter=13301.
        link(invite, R.id.wv, "norvador://invitation");
        Intent sent = share(invite, 0);
        assertEquals("打开炫停车，想停就能停", sent.getStringExtra(Intent.EXTRA_SUBJECT));
        assertEquals("新用户注册领取150元月租优惠券 " + base + "h5/register?inviter=13301", sent.getStringExtra(Intent.EXTRA_TEXT));
        invite.findViewById(R.id.btn_back).performClick();
        assertTrue(invite.isFinishing());
    }

    @Test
    public void oldPersonalCentreCountsAndLinks() throws Exception {
        PersonalinfoActivity out = open(PersonalinfoActivity.class, new Intent(app, PersonalinfoActivity.class));
        // Logged out, the old centre shows "--" for both counts, and the coupon entry leads to
        // LoginActivity.
        assertEquals("未登录 -- --", text(out, R.id.txt_name) + " " + text(out, R.id.tv_flash_beans_count) + " " + text(out, R.id.tv_coupon_count));
        assertEquals(".activity.LoginActivity", click(out, R.id.rl_coupon));

        UserBean u = StandIn.login(CARD_OWNER);
        PersonalinfoActivity me = open(PersonalinfoActivity.class, new Intent(app, PersonalinfoActivity.class));
        assertEquals("卡主小周 手机号" + CARD_OWNER, text(me, R.id.txt_name) + " " + text(me, R.id.txt_phone));
        // For the seeded member the three fields read 1250, 0 and 1. The goods-shop entry and the
        // banner are both visible.
        assertEquals("1250 0 1", text(me, R.id.tv_flash_beans_count) + " " + text(me, R.id.tv_coupon_count) + " " + text(me, R.id.tv_yuyueD));
        assertEquals(View.VISIBLE, me.findViewById(R.id.ll_shangpingshoumai).getVisibility());
        assertEquals(View.VISIBLE, me.findViewById(R.id.iv_advertisement).getVisibility());
        assertEquals(".activity.WalletBalanceActivity", click(me, R.id.rl_wallet_balance));
        assertEquals(".activity.WelfareDetailActivity", click(me, R.id.rl_flash_beans));
        assertEquals(".activity.MyCouponActivity", click(me, R.id.rl_coupon));
        assertEquals(".activity.CarListActivity", click(me, R.id.ll_my_car));
        assertEquals(".activity.InviteHYActivity", click(me, R.id.ll_my_invite_friend));
        assertEquals(".activity.ShangPingShouMaiActivity", click(me, R.id.ll_shangpingshoumai));
        me.findViewById(R.id.ll_my_move_car).performClick();
        // The old centre's move-car link uses a different host from the hub's, with the same
        // mobiles and tokens parameters.
        assertEquals("https://m.carpark-host.example/home?mobiles=" + CARD_OWNER + "&tokens=13301_" + u.getToken(),
                shadowOf(me).getNextStartedActivity().getStringExtra("url"));
    }

    @Test
    public void inviteFriendAndStaticPages() throws Exception {
        StandIn.login(CARD_OWNER);
        InviteFriendActivity friend = open(InviteFriendActivity.class, new Intent(app, InviteFriendActivity.class));
        friend.findViewById(R.id.iv_share).performClick();
        // Platform 2 shares text that ends with the member's register link, after a single space.
        Intent sent = share(friend, 2);
        assertEquals("想停就停，快速停车，就选炫停车", sent.getStringExtra(Intent.EXTRA_SUBJECT));
        assertTrue(sent.getStringExtra(Intent.EXTRA_TEXT).endsWith(" " + base + "h5/register?inviter=13301"));

        NocashPayActivity nocash = open(NocashPayActivity.class, new Intent(app, NocashPayActivity.class));
        assertEquals("无感支付", text(nocash, R.id.tv_title));
        nocash.findViewById(R.id.iv_titlebar_left).performClick();
        assertTrue(nocash.isFinishing());
        CartParkManagerActivity manager = open(CartParkManagerActivity.class, new Intent(app, CartParkManagerActivity.class));
        // CartParkManagerActivity is checked only through its root view's tag, which data binding
        // sets to the bound layout's name.
        assertEquals("layout/activity_cart_park_manager_0", ((ViewGroup) manager.findViewById(android.R.id.content)).getChildAt(0).getTag());
        PersonalActivity personal = open(PersonalActivity.class, new Intent(app, PersonalActivity.class));
        assertEquals("个人信息", text(personal, R.id.tv_title));
        assertEquals(".activity.PersonalInformationActivity", click(personal, R.id.ap_rl_information));
    }
}
