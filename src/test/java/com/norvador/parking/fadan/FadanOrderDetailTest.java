/*
 * Exercises the order-detail screen through three paths: cancelling a paid order and then deleting
 * it, complaining about a grabbed order, and rating an order that has been moved on to completed.
 * Each screen is started with the code under the "intentorderCode" extra and is used only once its
 * status text matches the expected state. The cancel, complaint and rating dialogs all follow the
 * same pattern: pick an option or fill in text, confirm, then check the toast and the redrawn
 * fields.
 */
package com.norvador.parking.fadan;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.norvador.parking.R;
import com.norvador.parking.StandIn;
import com.norvador.parking.activity.fadan.FadanOrderDetailActivity;
import com.norvador.parking.util.bean.UserBean;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import backend.FadanRoutes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Manage a 发单 order (FadanOrderDetailActivity): cancel, complain, rate, delete. */
@RunWith(RobolectricTestRunner.class)
public class FadanOrderDetailTest {
    @After
    public void close() {
        Fd.closeAll();
    }

    /**
     * Callers pass the status the order should already be in, and the returned screen is only used
     * once that status is shown.
     */
    private static FadanOrderDetailActivity detail(String order, String status) {
        FadanOrderDetailActivity a = Fd.start(FadanOrderDetailActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), FadanOrderDetailActivity.class).putExtra("intentorderCode", order));
        Fd.await(() -> status.equals(Fd.text(a, R.id.txt_order_status)));
        return a;
    }

    @Test
    public void cancelPaidOrderThenDelete() {
        UserBean u = Fd.member("13990919002", null);
        // A paid order starts in 待入场 and shows the 2.0 fee as deducted.
        FadanOrderDetailActivity a = detail(Fd.paidOrder(u, "粤F19002"), "待入场");
        assertEquals("- ¥2.0", Fd.text(a, R.id.tv_xuandou_amount));
        a.findViewById(R.id.tv_cancel).performClick();
        Dialog d = ShadowDialog.getLatestDialog();
        // Option 5 again gives an empty reason and the cancel is refused; option 3 supplies 价格太高,
        // which is then shown as the cancel reason.
        d.findViewById(R.id.img_res5).performClick();
        d.findViewById(R.id.txt_confirm).performClick();
        assertEquals("取消原因不能为空", ShadowToast.getTextOfLatestToast());
        a.findViewById(R.id.tv_cancel).performClick();
        d = ShadowDialog.getLatestDialog();
        d.findViewById(R.id.img_res3).performClick();
        d.findViewById(R.id.txt_confirm).performClick();
        Fd.await(() -> "已取消".equals(Fd.text(a, R.id.txt_order_status)));
        assertEquals("取消完成", ShadowToast.getTextOfLatestToast());
        assertEquals("价格太高", Fd.text(a, R.id.tv_cancel_resason));
        // After the cancel, the rl_tkmx row appears and the cancel button is relabelled as the
        // delete button.
        assertEquals(View.VISIBLE, a.findViewById(R.id.rl_tkmx).getVisibility());

        assertEquals("删除订单", Fd.text(a, R.id.tv_cancel));
        a.findViewById(R.id.tv_cancel).performClick();
        // Deleting asks for confirmation in an AlertDialog, and once it is confirmed the screen
        // finishes itself.
        ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.btn_sure).performClick();
        StandIn.settle();
        assertEquals("删除订单", ShadowToast.getTextOfLatestToast());
        assertTrue(a.isFinishing());
    }

    @Test
    public void complainAndRateCompletedOrder() {
        UserBean u = Fd.member("13990900041", "粤F90041");
        String order = FadanRoutes.grab(Fd.post(u, "粤F90041"));
        // A grabbed order that is not yet accepted shows 待确认 and can already take a complaint.
        FadanOrderDetailActivity a = detail(order, "待确认");
        a.findViewById(R.id.tv_tousu).performClick();
        Dialog d = ShadowDialog.getLatestDialog();
        // Confirming with no text is refused with a toast; filling et_content and confirming again
        // gives 投诉成功.
        d.findViewById(R.id.txt_confirm).performClick();
        StandIn.settle();
        assertEquals("请填写投诉内容", ShadowToast.getTextOfLatestToast());
        a.findViewById(R.id.tv_tousu).performClick();
        d = ShadowDialog.getLatestDialog();
        ((EditText) d.findViewById(R.id.et_content)).setText("保安不在岗");
        d.findViewById(R.id.txt_confirm).performClick();
        StandIn.settle();
        assertEquals("投诉成功", ShadowToast.getTextOfLatestToast());

        // A second member pays an order, and two advance calls take it from 待入场 to 已完成, the state
        // in which tv_pingjia is visible.
        UserBean rich = Fd.member("13990919003", null);
        String paid = Fd.paidOrder(rich, "粤F19003");
        FadanRoutes.advance(paid);
        FadanRoutes.advance(paid);
        a = detail(paid, "已完成");
        assertEquals(View.VISIBLE, a.findViewById(R.id.tv_pingjia).getVisibility());
        assertEquals("¥8.0", Fd.text(a, R.id.tv_shijitingche_feiyong));
        a.findViewById(R.id.tv_pingjia).performClick();
        d = ShadowDialog.getLatestDialog();
        // The star at index 4 is picked, and ll_chewei_star is later redrawn with five children.
        d.findViewById(R.id.img_cw_4).performClick();
        ((EditText) d.findViewById(R.id.et_content)).setText("服务好");
        d.findViewById(R.id.txt_confirm).performClick();
        FadanOrderDetailActivity done = a;
        // The comment block becoming visible marks that the rating has been saved and the screen
        // redrawn; tv_pingjia is then hidden.
        Fd.await(() -> done.findViewById(R.id.rl_comment).getVisibility() == View.VISIBLE);
        assertEquals("评价成功", ShadowToast.getTextOfLatestToast());
        assertEquals("服务好", Fd.text(a, R.id.tv_cmt_content));
        assertEquals(View.GONE, a.findViewById(R.id.tv_pingjia).getVisibility());
        assertEquals(5, ((ViewGroup) a.findViewById(R.id.ll_chewei_star)).getChildCount());
        assertTrue(((ViewGroup) a.findViewById(R.id.ll_dingdangenzongI)).getChildCount() >= 4);
    }
}
