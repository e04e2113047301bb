/*
 * Robolectric tests that drive the wallet screens by taps and read back what they show: the
 * profile hub's wallet entry and its login gate, the bean and balance tabs, the balance screen's
 * withdraw and report entries, the welfare detail, the withdraw form and its checks, and the
 * withdraw records. Each test logs a member in through StandIn, builds an activity, and calls
 * StandIn.settle() before reading loaded data. It then asserts on views, toasts, dialogs or the
 * next started intent. The private helpers are shared by all tests: fill types the five withdraw
 * fields and taps submit, next pops the next started intent, texts flattens visible text so a
 * regex can check row order, and collect gathers visible views by id.
 */
package com.norvador.parking.wallet;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.norvador.parking.R;
import com.norvador.parking.StandIn;
import com.norvador.parking.activity.LoginActivity;
import com.norvador.parking.activity.MyCouponActivity;
import com.norvador.parking.activity.MyWalletActivity;
import com.norvador.parking.activity.PersonalinfoSActivity;
import com.norvador.parking.activity.QianBaoXuanDouActivity;
import com.norvador.parking.activity.WalletBalanceActivity;
import com.norvador.parking.activity.WelfareDetailActivity;
import com.norvador.parking.activity.WithdrawActivity;
import com.norvador.parking.activity.WithdrawRecordActivity;
import com.norvador.parking.activity.ugc.UgcMainActivity;
import com.norvador.parking.common.BaseWebViewActivity;
import com.norvador.parking.dataModel.BalanceListResponse;
import com.norvador.parking.dataModel.CashListResponse;
import com.norvador.parking.util.SharePreferenceUtil;
import com.norvador.parking.util.bean.UserBean;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import backend.Backend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The wallet. Seeded members (seed-wallet.json): A reads only, B withdraws. A tall screen lays out every list row. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h2400dp")
public class WalletTest {
    /**
     * B must also read back verbatim as the withdraw screen's linked phone number.
     */
    private static final String A = "13900016011", B = "13900016012";
    private Application app;

    /**
     * Runs before each test; the first test relies on this leaving nobody logged in, since its
     * first wallet tap must lead to LoginActivity.
     */
    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        StandIn.start();
    }

    @Test
    public void hubWalletShowsBeanAndBalanceTabs() {
        PersonalinfoSActivity hub = Robolectric.buildActivity(PersonalinfoSActivity.class).setup().get();
        StandIn.settle();
        hub.findViewById(R.id.ll_qianbao).performClick();
        // next() removes the LoginActivity intent it returns, so the later next(hub) sees only the
        // wallet intent.
        assertEquals(LoginActivity.class.getName(), next(hub).getComponent().getClassName());
        StandIn.login(A);
        hub.findViewById(R.id.ll_qianbao).performClick();
        // Built from the started intent so the screen gets whatever extras the hub put in it.
        QianBaoXuanDouActivity w = Robolectric.buildActivity(QianBaoXuanDouActivity.class, next(hub)).setup().get();
        StandIn.settle();
        TextView total = w.findViewById(R.id.tv_zhi);
        // 860 equals the seeded bean rows asserted in these tests, 500 − 40 + 400.
        assertEquals("860", total.getText().toString());
        String beans = texts(w.findViewById(R.id.elv_welfare_detail));
        // Because texts() keeps layout order, this regex checks that each month header comes
        // before its own rows and March before February, not only that the words exist.
        assertTrue(beans, beans.matches(".*2024年03月.*上报停车点奖励.*500.*订单抵扣.*订单号:P20240302001.*-40.*2024年02月.*新人奖励.*"));
        w.onFooterLoad(w.findViewById(R.id.pullRV_welfare)); // page 2 is empty: the rows stay
        StandIn.settle();
        assertEquals(View.VISIBLE, w.findViewById(R.id.pullRV_welfare).getVisibility());
        assertEquals(beans, texts(w.findViewById(R.id.elv_welfare_detail)));

        // The balance tab reuses the tv_zhi header, so total now reads the balance instead of 860.
        w.findViewById(R.id.tv_yue).performClick();
        StandIn.settle();
        assertEquals("55.50", total.getText().toString());
        String cash = texts(w.findViewById(R.id.elv_wallet_balance));
        assertTrue(cash, cash.matches(".*2024年03月.*提现.*-10.00.*进行中.*上报红包奖励.*\\+35.00.*2024年02月.*\\+50.50.*"));
        w.findViewById(R.id.tv_tixian).performClick();
        assertEquals(WithdrawActivity.class.getName(), next(w).getComponent().getClassName());
    }

    @Test
    public void balanceScreenWithdrawAndReportEntry() {
        StandIn.login(A);
        WalletBalanceActivity w = Robolectric.buildActivity(WalletBalanceActivity.class).setup().get();
        StandIn.settle();
        // The explicit <TextView> is needed: view() takes its type from the target, and a call
        // chain has none, so it would be View, which has no getText().
        assertEquals("55.50", this.<TextView>view(w, R.id.tv_total_amount).getText().toString());
        assertTrue(texts(w.findViewById(R.id.elv_wallet_balance)).contains("提现驳回退回"));
        assertEquals(View.GONE, w.findViewById(R.id.tv_report_earn_cash).getVisibility());
        w.findViewById(R.id.tv_withdraw).performClick();
        assertEquals(WithdrawActivity.class.getName(), next(w).getComponent().getClassName());

        // After writing 0 a new screen is built; its report entry is then visible and opens
        // UgcMainActivity.
        SharePreferenceUtil.write(app, "UGC_STATUS", 0);
        w = Robolectric.buildActivity(WalletBalanceActivity.class).setup().get();
        StandIn.settle();
        assertEquals(View.VISIBLE, w.findViewById(R.id.tv_report_earn_cash).getVisibility());
        w.findViewById(R.id.tv_report_earn_cash).performClick();
        assertEquals(UgcMainActivity.class.getName(), next(w).getComponent().getClassName());

        // The same screen is tapped again without a rebuild, so the status is read at tap time: 3
        // shows UGC_CONTENT in a dialog instead of starting anything.
        SharePreferenceUtil.write(app, "UGC_STATUS", 3);
        SharePreferenceUtil.write(app, "UGC_CONTENT", "活动已结束");
        w.findViewById(R.id.tv_report_earn_cash).performClick();
        AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("活动已结束", ((TextView) d.findViewById(R.id.tv_dialog_context)).getText().toString());
        // The UgcMainActivity intent was already popped, so null means this tap started nothing.
        assertEquals(null, next(w));
    }

    @Test
    public void welfareDetailAndMyWallet() {
        StandIn.login(A);
        MyWalletActivity m = Robolectric.buildActivity(MyWalletActivity.class).setup().get();
        StandIn.settle();
        assertEquals("860", this.<TextView>view(m, R.id.tv_welfare).getText().toString());
        m.findViewById(R.id.rl_coupon).performClick();
        assertEquals(MyCouponActivity.class.getName(), next(m).getComponent().getClassName());
        m.findViewById(R.id.tv_detail).performClick();
        Intent i = next(m);
        WelfareDetailActivity d = Robolectric.buildActivity(WelfareDetailActivity.class, i).setup().get();
        StandIn.settle();
        assertEquals("860", this.<TextView>view(d, R.id.tv_welfare_amount).getText().toString());
        String rows = texts(d.findViewById(R.id.elv_welfare_detail));
        // 收 and 支 head income and expense rows; the February new-member reward is 400.
        assertTrue(rows, rows.matches(".*2024年03月.*收.*上报停车点奖励.*2024-03-12 11:00:00.*支.*订单抵扣.*2024年02月.*新人奖励.*400.*"));
    }

    @Test
    public void withdrawMovesBalanceIntoPendingWithdrawal() {
        UserBean u = StandIn.login(B);
        WithdrawActivity w = Robolectric.buildActivity(WithdrawActivity.class).setup().get();
        StandIn.settle();
        assertEquals("120.00", this.<TextView>view(w, R.id.tv_can_withdraw_amount).getText().toString());
        assertEquals(B, this.<TextView>view(w, R.id.tv_relate_phone_number).getText().toString());
        w.findViewById(R.id.tv_all_withdraw).performClick();
        // All-withdraw fills 100, not the whole 120.00, matching the 100 single-withdrawal maximum
        // asserted in withdrawChecksEachInputBeforeSending.
        assertEquals("100", this.<EditText>view(w, R.id.et_withdraw_amount).getText().toString());

        w.findViewById(R.id.tv_send_verification_code).performClick();
        StandIn.settle();
        assertTrue(this.<TextView>view(w, R.id.tv_send_verification_code).getText().toString().endsWith("秒后获取"));
        // 12.5 lies within 10 to 100 and below the 120 balance; the code is the one
        // Backend.lastSmsCode gives for B.
        fill(w, "12.5", "李雷", "lilei@example.com", "11010519491231002X", Backend.lastSmsCode(B));
        StandIn.settle();
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        assertTrue(w.isFinishing());

        // The API token is built as member id, an underscore, then the login token.
        String token = u.getmId() + "_" + u.getToken();
        // toBlocking().first() waits for the RxJava call's first emission, so the checks below
        // read the server's state after the submit.
        BalanceListResponse b = StandIn.api().getBalanceList(u.getmId(), token, 1, 10).toBlocking().first().getResponsebody();
        // 120 − 12.5 = 107.5: the submitted amount is already taken off the balance.
        assertEquals(107.5f, b.getMoney(), 0.001);
        // The list is grouped by month; group 0, row 0 is the newest entry, the −12.5 withdrawal.
        assertEquals(-12.5, b.getList().get(0).getList().get(0).getMoney(), 0.001);
        assertEquals(1, b.getList().get(0).getList().get(0).getStatus());
        CashListResponse c = StandIn.api().getCashList(u.getmId(), token, 1, 20).toBlocking().first().getResponsebody();
        assertEquals(1, c.getTxz());
        assertEquals("李雷", c.getList().get(0).getList().get(0).getCashName());
    }

    @Test
    public void withdrawChecksEachInputBeforeSending() {
        StandIn.login("13900016101");
        WithdrawActivity w = Robolectric.buildActivity(WithdrawActivity.class).setup().get();
        StandIn.settle();
        w.findViewById(R.id.tv_all_withdraw).performClick();
        assertEquals("0.0", this.<EditText>view(w, R.id.et_withdraw_amount).getText().toString());
        // Order follows the checks: empty and a lone dot both count as no amount, 5 is under the
        // 10 minimum, 101 over the 100 maximum, 50 within both bounds but above the balance.
        String[][] cases = {{"", "请输入提现金额"}, {"5", "单笔提现不能小于10元"}, {".", "请输入提现金额"}, {"101", "单笔提现不能大于100元"},
                {"50", "提取金额不能大于可提现余额"}};
        // No settle here: the toast is read straight after the tap, and the blank other fields get
        // no message because the amount is checked first.
        for (String[] c : cases) {
            fill(w, c[0], "", "", "", "");
            assertEquals(c[1], ShadowToast.getTextOfLatestToast());
        }
        w.findViewById(R.id.tv_withdraw_rule).performClick();
        Intent web = next(w);
        assertEquals(BaseWebViewActivity.class.getName(), web.getComponent().getClassName());
        assertTrue(web.getStringExtra("url").endsWith("/money/Explain/"));

        StandIn.login(B);
        w = Robolectric.buildActivity(WithdrawActivity.class).setup().get();
        StandIn.settle();
        // With a valid 10, each case fills one more field: name, account, a malformed ID, then a
        // wrong code; an empty ID passes, as the fourth case shows.
        String[][] more = {{"", "", "", "", "请输入真实姓名"}, {"李雷", "", "", "", "请输入提款账户"},
                {"李雷", "a@b.cn", "110105194912310021", "", "身份证号码格式有误"}, {"李雷", "a@b.cn", "", "", "请输入验证码"},
                {"李雷", "a@b.cn", "", "000000x", "验证码错误或已过期"}};
        for (String[] c : more) {
            fill(w, "10", c[0], c[1], c[2], c[3]);
            StandIn.settle();
            assertEquals(c[4], ShadowToast.getTextOfLatestToast());
        }
        assertTrue(!w.isFinishing());
    }

    @Test
    public void withdrawRecordsShowTotalsAndRejectReason() {
        StandIn.login(A);
        WithdrawActivity w = Robolectric.buildActivity(WithdrawActivity.class).setup().get();
        StandIn.settle();
        w.findViewById(R.id.tv_titlebar_right).performClick();
        WithdrawRecordActivity r = Robolectric.buildActivity(WithdrawRecordActivity.class, next(w)).setup().get();
        StandIn.settle();
        assertEquals("1", this.<TextView>view(r, R.id.tv_withdraw_complete).getText().toString());
        assertEquals("1", this.<TextView>view(r, R.id.tv_withdraw_processing).getText().toString());
        View list = r.findViewById(R.id.elv_withdraw_record);
        // Newest month first: March holds one in-progress and one rejected record, February one
        // completed.
        assertTrue(texts(list), texts(list).matches(".*2024年03月.*进行中.*已驳回.*2024年02月.*已完成.*"));
        List<View> icons = new ArrayList<>();
        // Only visible icons are collected, so one icon means only the rejected record offers a
        // reason.
        collect(list, R.id.iv_reject_reason, icons);
        assertEquals(1, icons.size());
        icons.get(0).performClick();
        assertEquals(View.VISIBLE, r.findViewById(R.id.rl_reject_detail).getVisibility());
        assertEquals("支付宝账户与真实姓名不一致", this.<TextView>view(r, R.id.tv_reject_detail).getText().toString());
        r.findViewById(R.id.rl_reject_detail).performClick();
        assertEquals(View.GONE, r.findViewById(R.id.rl_reject_detail).getVisibility());
    }

    /**
     * All five fields are set on every call, so an empty argument also clears what an earlier case
     * typed; submit is tapped last so the form reads the new values.
     */
    private void fill(Activity w, String money, String name, String account, String id, String code) {
        this.<EditText>view(w, R.id.et_withdraw_amount).setText(money);
        this.<EditText>view(w, R.id.et_withdraw_account_real_name).setText(name);
        this.<EditText>view(w, R.id.et_withdraw_account).setText(account);
        this.<EditText>view(w, R.id.et_id_number).setText(id);
        this.<EditText>view(w, R.id.et_withdraw_verification_code).setText(code);
        w.findViewById(R.id.tv_submit).performClick();
    }

    /**
     * The cast is unchecked: a wrong type argument fails with ClassCastException where the result
     * is used, not here.
     */
    @SuppressWarnings("unchecked")
    private <V extends View> V view(Activity a, int id) {
        return (V) a.findViewById(id);
    }

    /**
     * Robolectric returns the oldest started intent not yet read and removes it, or null when none
     * is left, so each call consumes one launch.
     */
    private static Intent next(Activity a) {
        return shadowOf(a).getNextStartedActivity();
    }

    /** Visible texts of a view tree in layout order, joined by "|". */
    private static String texts(View v) {
        // A hidden view drops its whole subtree, so rows the app hides never reach a regex;
        // parents are covered by the recursion.
        if (v.getVisibility() != View.VISIBLE) {
            return "";
        }
        if (v instanceof TextView) {
            // Any TextView subclass such as an EditText ends here; a row with 提现 and -10.00 gives
            // 提现|-10.00|.
            return ((TextView) v).getText() + "|";
        }
        StringBuilder b = new StringBuilder();
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                b.append(texts(((ViewGroup) v).getChildAt(i)));
            }
        }
        return b.toString();
    }

    private static void collect(View v, int id, List<View> out) {
        // Unlike texts(), the walk goes on into hidden groups; only each view's own visibility
        // decides whether it is counted.
        if (v.getId() == id && v.getVisibility() == View.VISIBLE) {
            out.add(v);
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                collect(((ViewGroup) v).getChildAt(i), id, out);
            }
        }
    }
}
