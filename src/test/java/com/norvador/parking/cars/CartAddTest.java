/*
 * Robolectric tests of adding and editing a vehicle plate. openAdd reaches CartAddActivity through
 * the car list's add button. type enters characters by pressing keys on the screen's plate
 * keyboard, and plates reads the member's saved plates back through StandIn.api() so each test can
 * check what was stored. The tests go through the brand and model pickers and the colour choice.
 * They also cover the required plate length for each plate type, a plate already bound to another
 * member, and editing an existing plate from a car-list card.
 */
package com.norvador.parking.cars;

import android.app.Activity;
import android.content.Intent;
import android.inputmethodservice.Keyboard;
import android.inputmethodservice.KeyboardView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.norvador.parking.R;
import com.norvador.parking.StandIn;
import com.norvador.parking.activity.CarListActivity;
import com.norvador.parking.activity.CartAddActivity;
import com.norvador.parking.activity.CartBrandListActivity;
import com.norvador.parking.activity.CartBrandModelListActivity;
import com.norvador.parking.util.bean.LicensePlate;
import com.norvador.parking.util.bean.UserBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Method;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Add a plate (KeyboardUtil keyboard, brand and model pickers, colour) or edit one. */
@RunWith(RobolectricTestRunner.class)
public class CartAddTest {

    /** Opens the add screen from the car list's "+". */
    static CartAddActivity openAdd() {
        // The add button only records an intent. Replaying that intent starts CartAddActivity with
        // whatever extras CarListActivity put on it.
        CarListActivity list = Robolectric.buildActivity(CarListActivity.class).setup().get();
        list.findViewById(R.id.iv_add_car_plate).performClick();
        return Robolectric.buildActivity(CartAddActivity.class, shadowOf(list).getNextStartedActivity()).setup().get();
    }

    /** Taps the first plate box, then presses the keys labelled with each character on the shown keyboard. */
    static void type(Activity a, String plate) throws Exception {
        // Tapping the first plate box brings up the keyboard, so typing always starts at the first
        // character.
        a.findViewById(R.id.tv_plate_number_one).performClick();
        KeyboardView kv = a.findViewById(R.id.keyboard_view);
        // KeyboardView has no public getter for its action listener. The declared method is
        // therefore opened by reflection, and key codes are fed straight to the listener, skipping
        // touch handling.
        Method m = KeyboardView.class.getDeclaredMethod("getOnKeyboardActionListener");
        m.setAccessible(true);
        KeyboardView.OnKeyboardActionListener l = (KeyboardView.OnKeyboardActionListener) m.invoke(kv);
        // getKeyboard() is read again for each character. If the listener switches layouts after a
        // key press, the next character is searched on the new layout.
        for (char c : plate.toCharArray()) {
            Keyboard.Key key = null;
            // The loop keeps the last key whose label equals the character. If no key matches, key
            // stays null and the onKey call throws, so every character must appear as a label on
            // the keyboard shown at that moment.
            for (Keyboard.Key k : kv.getKeyboard().getKeys()) {
                if (String.valueOf(c).equals(String.valueOf(k.label))) {
                    key = k;
                }
            }
            // codes[0] is passed as the primary code together with the full codes array, as a real
            // key press would do.
            l.onKey(key.codes[0], key.codes);
        }
    }

    static List<LicensePlate> plates(UserBean u) {
        // The token is the member id and the token joined by "_", the same form PayTest builds for
        // its API calls.
        return StandIn.api().getVehicle(u.getmId() + "_" + u.getToken(), u.getmId()).toBlocking().first().getResponsebody();
    }

    @Test
    public void addPlateWithBrandModelAndColour() throws Exception {
        UserBean u = StandIn.login("13910100011");
        CartAddActivity a = openAdd();
        // Settling before typing lets the screen's startup work finish, so it does not overwrite
        // the keys typed next.
        StandIn.settle();
        type(a, "粤B3C456");
        assertEquals(View.VISIBLE, a.findViewById(R.id.keyboard_view).getVisibility());

        a.findViewById(R.id.tv_chose_brand).performClick();
        ShadowActivity.IntentForResult toBrands = shadowOf(a).getNextStartedActivityForResult();
        CartBrandListActivity brands = Robolectric.buildActivity(CartBrandListActivity.class, toBrands.intent).setup().get();
        StandIn.settle();
        RecyclerView rv = brands.findViewById(R.id.list);
        View bar = brands.findViewById(R.id.side_bar);
        // The side bar is treated as 26 equal letter slots, and 1.5/26 of its height is the middle
        // of the second slot, which is B. For example, a 520 px bar gives y = 30, inside the 20 to
        // 40 px slot.
        float y = bar.getHeight() * 1.5f / 26;
        bar.dispatchTouchEvent(MotionEvent.obtain(0, SystemClock.uptimeMillis(), MotionEvent.ACTION_DOWN, bar.getWidth() / 2f, y, 0));
        // Running the pending main-looper work lets the list scroll to the touched letter before
        // the first visible position is read.
        shadowOf(Looper.getMainLooper()).idle();
        int top = ((LinearLayoutManager) rv.getLayoutManager()).findFirstVisibleItemPosition();
        // The first visible row carries the B section header, so the row after it is the first
        // brand under B.
        TextView header = rv.findViewHolderForAdapterPosition(top).itemView.findViewById(R.id.tv_index);
        assertEquals("B", header.getText().toString());
        rv.findViewHolderForAdapterPosition(top + 1).itemView.findViewById(R.id.rl_line).performClick();

        Intent toModels = shadowOf(brands).getNextStartedActivityForResult().intent;
        CartBrandModelListActivity models = Robolectric.buildActivity(CartBrandModelListActivity.class, toModels).setup().get();
        ListView lv = models.findViewById(R.id.list);
        // Row 0 of the model list is the "no model" choice, so the click at position 1 picks the
        // first real model.
        assertEquals("没有我的车型或不想选", lv.getAdapter().getItem(0));
        lv.performItemClick(null, 1, 1);
        assertTrue(models.isFinishing());
        // Results are handed back by hand. The model list's result goes to the brand list, which
        // then finishes; the brand list's result goes to the add screen, which shows the brand and
        // model together on tv_chose_brand.
        shadowOf(brands).receiveResult(toModels, shadowOf(models).getResultCode(), shadowOf(models).getResultIntent());
        assertTrue(brands.isFinishing());
        shadowOf(a).receiveResult(toBrands.intent, shadowOf(brands).getResultCode(), shadowOf(brands).getResultIntent());
        assertEquals("宝马 3系", ((TextView) a.findViewById(R.id.tv_chose_brand)).getText().toString());
        // the picker's own starter also waits for the pick
        CartBrandListActivity.actionStart(a);
        assertEquals(1, shadowOf(a).getNextStartedActivityForResult().requestCode);

        // Per the final assertion, tv_color_3 stores "黄色". A normal seven-character plate is saved
        // with type 1.
        a.findViewById(R.id.tv_color_3).performClick();
        a.findViewById(R.id.tv_add_sure).performClick();
        StandIn.settle();
        assertEquals("添加成功", ShadowToast.getTextOfLatestToast());
        assertTrue(a.isFinishing());
        LicensePlate p = plates(u).get(0);
        assertEquals("粤B3C456", p.getNumber());
        assertEquals("宝马 3系 黄色 1", p.getPlateBrand() + " " + p.getPlateModel() + " " + p.getCarColor() + " " + p.getType());
    }

    @Test
    public void plateLengthPerTypeAndPlateOfAnotherMember() throws Exception {
        UserBean u = StandIn.login("13910100012");
        CartAddActivity a = openAdd();
        // Six characters are too few for a normal plate. The add is refused with "请输入正确车牌号" and
        // the screen stays open.
        type(a, "粤B1234");
        a.findViewById(R.id.tv_add_sure).performClick();
        assertEquals("请输入正确车牌号", ShadowToast.getTextOfLatestToast());
        assertFalse(a.isFinishing());
        // The special-plate tab shows the extra plate box. The eight-character plate ending in "挂"
        // is then accepted and stored as type 3.
        a.findViewById(R.id.tv_special_plate).performClick();
        assertEquals(View.VISIBLE, a.findViewById(R.id.rl_new_energy_plate_number).getVisibility());
        type(a, "粤B01234挂");
        a.findViewById(R.id.tv_add_sure).performClick();
        StandIn.settle();
        assertEquals("添加成功", ShadowToast.getTextOfLatestToast());
        assertEquals("粤B01234挂 3", plates(u).get(0).getNumber() + " " + plates(u).get(0).getType());

        // A plate already bound by another member is refused after the server call, yet the screen
        // still finishes. This member's list keeps only the first plate.
        a = openAdd();
        type(a, "粤A12345");
        a.findViewById(R.id.tv_add_sure).performClick();
        StandIn.settle();
        assertEquals("该车牌已被其他用户绑定", ShadowToast.getTextOfLatestToast());
        assertTrue(a.isFinishing());
        assertEquals(1, plates(u).size());
    }

    @Test
    public void editNewEnergyPlateColourFromCard() {
        UserBean u = CarListTest.member("13910100013", "粤BD12345");
        CarListActivity list = Robolectric.buildActivity(CarListActivity.class).setup().get();
        StandIn.settle();
        CarListTest.card(list, 0, R.id.ll_brand_chose).performClick();
        // Tapping the card's brand area starts CartAddActivity for a result in edit mode. Edit
        // mode shows as the "确认修改" button, with the brand and model already filled in.
        CartAddActivity a = Robolectric.buildActivity(CartAddActivity.class, shadowOf(list).getNextStartedActivityForResult().intent).setup().get();
        assertEquals("确认修改", ((TextView) a.findViewById(R.id.tv_add_sure)).getText().toString());
        assertEquals("大众 朗逸", ((TextView) a.findViewById(R.id.tv_chose_brand)).getText().toString());
        // After switching to the normal tab, the eighth box still holds the plate's last character
        // "5".
        a.findViewById(R.id.tv_normal_plate).performClick();
        assertEquals("5", ((TextView) a.findViewById(R.id.tv_plate_number_eight)).getText().toString());
        // tv_color_2 stores "黑色", and confirming the edit shows "修改成功" instead of the add toast.
        a.findViewById(R.id.tv_color_2).performClick();
        a.findViewById(R.id.tv_add_sure).performClick();
        StandIn.settle();
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
        assertEquals("黑色", plates(u).get(0).getCarColor());
    }
}
