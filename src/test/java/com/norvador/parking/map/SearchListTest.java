/*
 * Drives the map search screen and the lot list under Robolectric, starting every flow from the
 * home activity that HomeMapTest.home builds and checking the outcome on the home map, in stored
 * preferences and in started intents. Place search and lot search share four helpers: search
 * clicks the home search button and builds MapSearchActivity from the intent it sent, type enters
 * a keyword, row lays a result list out so a view holder exists, and pickResult clicks a row and
 * hands the result back to home. All tests share the test location of AMapLocationClient and
 * whatever StandIn.closeAll releases, and both are reset after each test.
 */
package com.norvador.parking.map;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.DialogFragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.maps.AMap;
import com.google.gson.Gson;
import com.norvador.parking.R;
import com.norvador.parking.StandIn;
import com.norvador.parking.activity.LancherActivity;
import com.norvador.parking.activity.LoginActivity;
import com.norvador.parking.activity.MapSearchActivity;
import com.norvador.parking.activity.ParkLibDetailActivity;
import com.norvador.parking.activity.ParkListActivity;
import com.norvador.parking.dataModel.ParkGetParkListBean;
import com.norvador.parking.dataModel.SearchParkResponse;
import com.norvador.parking.util.SharePreferenceUtil;
import com.norvador.parking.view.PullToRefreshView;

import androidx.test.platform.app.InstrumentationRegistry;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import static com.norvador.parking.map.HomeMapTest.home;
import static com.norvador.parking.map.HomeMapTest.map;
import static com.norvador.parking.map.HomeMapTest.text;
import static com.norvador.parking.map.HomeMapTest.titles;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Search a place or a lot (MapSearchActivity, CityPicker), and the lot list (ParkListActivity). */
@RunWith(RobolectricTestRunner.class)
public class SearchListTest {

    /**
     * Runs after every test, so a fixed location set by one test, as
     * lotListPagesSortsFiltersAndOpensALot does, never reaches the next one.
     */
    @After
    public void restoreFix() {
        // Null clears any location fixed through setTestLocation.
        AMapLocationClient.setTestLocation(null);
        StandIn.closeAll();
    }

    /**
     * Returns the item view at adapter position i. findViewHolderForAdapterPosition only finds
     * holders that have been laid out, so the list is measured and laid out at an exact 720 by
     * 1280 first. A position that does not fit on that screen gives a null holder and a
     * NullPointerException.
     */
    private static View row(RecyclerView rv, int i) {
        rv.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 720, 1280);
        return rv.findViewHolderForAdapterPosition(i).itemView;
    }

    /** The search screen as the home map's search button opens it. */
    private static ActivityController<MapSearchActivity> search(LancherActivity home) {
        home.findViewById(R.id.iv_search).performClick();
        // The intent started for a result is checked for its target and then reused to build the
        // search screen, so the screen gets exactly the extras home sends.
        ShadowActivity.IntentForResult sent = shadowOf(home).getNextStartedActivityForResult();
        assertEquals(MapSearchActivity.class.getName(), sent.intent.getComponent().getClassName());
        return Robolectric.buildActivity(MapSearchActivity.class, sent.intent).setup();
    }

    /**
     * Enters the keyword the way a user would. The main looper is idled so pending posts from
     * setup run, the field takes focus, and the shadow's focus record is set as well.
     * StandIn.settle then runs before any results are read.
     */
    private static void type(MapSearchActivity s, String keyword) {
        EditText et = s.findViewById(R.id.et_nearby_parking);
        shadowOf(Looper.getMainLooper()).idle();
        // The test fails here if the field cannot take focus.
        assertTrue(et.requestFocus());
        shadowOf(s).setCurrentFocus(et); // the shadow keeps its own focus record
        et.setText(keyword);
        StandIn.settle();
    }

    /**
     * Clicks a result row and asserts that the search finished with RESULT_OK. The result intent
     * is then passed to home through receiveResult, and StandIn.settle runs so home has acted on
     * it before the caller's checks.
     */
    private static void pickResult(LancherActivity home, MapSearchActivity s, View row) {
        row.performClick();
        assertTrue(s.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(s).getResultCode());
        // receiveResult finds the request code of the earlier startActivityForResult by matching
        // this request intent, so the intent must name the same MapSearchActivity component that
        // search started.
        shadowOf(home).receiveResult(new Intent(home, MapSearchActivity.class), Activity.RESULT_OK, shadowOf(s).getResultIntent());
        StandIn.settle();
    }

    /**
     * Place search starts with the city 广州市, shows results for a typed place, and the chosen place
     * recentres the home map. The history then keeps that pick and is cleared only after a
     * confirmation.
     */
    @Test
    public void placeSearchRecentresTheHomeMapAndKeepsADeletableHistory() {
        InstrumentationRegistry.getInstrumentation().setInTouchMode(true); // used by touch: no view takes focus by itself
        LancherActivity home = home(false, null);
        MapSearchActivity s = search(home).get();
        // This test relies on the city label starting at 广州市 in this setup.
        assertEquals("广州市", text(s, R.id.tv_city_select));
        type(s, "广州塔");
        RecyclerView results = s.findViewById(R.id.rv_search_result_list);
        assertEquals(View.VISIBLE, s.findViewById(R.id.rl_search_result).getVisibility());
        // Picking the first place result is what moves the home camera checked below.
        pickResult(home, s, row(results, 0));
        AMap map = map(home);
        // The latitude must match 23.1066 within 1e-6. The marker titles must equal what
        // HomeMapTest.expected builds for the new centre 113.3245, 23.1066.
        assertEquals(23.1066, map.getCameraPosition().target.latitude, 1e-6);
        assertEquals(HomeMapTest.expected(113.3245, 23.1066, 2, "false"), titles(map));
        assertTrue(text(home, R.id.tv_currentSiteInfo).contains("海珠区"));

        // The pick is in the history of the next search; 删除 asks first, then empties it.
        // A history row tapped first: the search field holds the focus that the keyboard is hidden from.
        s = search(home).get();
        shadowOf(s).setCurrentFocus(s.getWindow().getCurrentFocus()); // the shadow keeps its own focus record
        // Position 0 of the history list is the place picked above, so this second pick repeats
        // it. A third search then reads the history.
        pickResult(home, s, row((RecyclerView) s.findViewById(R.id.rv_search_history_list), 0));
        s = search(home).get();
        RecyclerView history = s.findViewById(R.id.rv_search_history_list);
        assertEquals(View.VISIBLE, history.getVisibility());
        assertEquals("广州塔", text(row(history, 0), R.id.item_title));
        // The delete icon does not clear anything at once. It opens an AlertDialog, and the test
        // checks its message before pressing the positive button.
        s.findViewById(R.id.iv_delate_history).performClick();
        AlertDialog ask = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("是否删除历史记录", shadowOf(ask).getMessage().toString());
        ask.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Idling the main looper lets the dialog's click handling run before the visibility
        // checks.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.GONE, history.getVisibility());
        assertEquals(View.VISIBLE, s.findViewById(R.id.rl_ame).getVisibility());
        // The stored SEARCH_MAP_LIST is empty too, so the clear reaches SharePreferenceUtil and
        // not only the views.
        assertTrue(((List<?>) SharePreferenceUtil.readObject(s, "SEARCH_MAP_LIST")).isEmpty());
    }

    /**
     * Lot search starts with ten old history entries stored, so the history limit shows when a new
     * lot is picked. A lot in another city appears only after the city is switched. In 临停 mode, 办理
     * opens the lot detail.
     */
    @Test
    public void lotSearchByNameAndCitySelectsTheLotOnTheHomeMap() {
        LancherActivity home = home(false, null);
        ArrayList<SearchParkResponse> old = new ArrayList<>();
        // Builds ten entries with parkCode H0 to H9 and titles 旧0 to 旧9, in that order. Gson fills
        // only these two fields.
        for (int i = 0; i < 10; i++) {
            old.add(new Gson().fromJson("{\"parkCode\":\"H" + i + "\",\"title\":\"旧" + i + "\"}", SearchParkResponse.class));
        }
        SharePreferenceUtil.writeObject(home, "SEARCH_PARK_LIST", old);
        MapSearchActivity s = search(home).get();
        // tv_search_park switches the screen to lot search before the keyword is typed.
        s.findViewById(R.id.tv_search_park).performClick();
        type(s, "纪念堂");
        RecyclerView results = s.findViewById(R.id.rv_search_result_list);
        View lot = row(results, 0);
        assertEquals("中山纪念堂停车场", text(lot, R.id.tv_park_name));
        assertEquals("办理", text(lot, R.id.iv_park_status));
        // The click lands on rl_search_park_history inside the row, not on the row view itself.
        pickResult(home, s, lot.findViewById(R.id.rl_search_park_history));
        assertEquals(View.VISIBLE, home.findViewById(R.id.rl_parking_info).getVisibility());
        assertEquals("中山纪念堂停车场", text(home, R.id.tv_temp_lib_name));
        List<?> kept = (List<?>) SharePreferenceUtil.readObject(home, "SEARCH_PARK_LIST"); // newest first, at most 10
        assertEquals(10, kept.size());
        // The new GZ0001 goes to index 0 and the ten old entries move down one. H9 is dropped and
        // H8 ends up at index 9.
        assertEquals("GZ0001", ((SearchParkResponse) kept.get(0)).getParkCode());
        assertEquals("H8", ((SearchParkResponse) kept.get(9)).getParkCode());

        // A lot of another city is found once that city is picked (北京市 is sent as 北京城区).
        s = search(home).get();
        s.findViewById(R.id.tv_search_park).performClick();
        // The lot picked above is now first in the lot history.
        assertEquals("中山纪念堂停车场", text(row((RecyclerView) s.findViewById(R.id.rv_search_history_list), 0), R.id.tv_park_name));
        type(s, "天安门");
        // Searched in the current city, 天安门 shows rl_ame_search_result. The lot itself is only
        // checked after the city changes.
        assertEquals(View.VISIBLE, s.findViewById(R.id.rl_ame_search_result).getVisibility());
        s.findViewById(R.id.tv_city_select).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The picker is a DialogFragment found by its tag, and its view is walked by child
        // position. The first child's first child is the filter EditText, and the second child is
        // the city ListView.
        DialogFragment picker = (DialogFragment) s.getSupportFragmentManager().findFragmentByTag("CityPicker");
        ViewGroup root = (ViewGroup) picker.getView();
        ((EditText) ((ViewGroup) root.getChildAt(0)).getChildAt(0)).setText("北京");
        ListView cities = (ListView) root.getChildAt(1);
        // Typing 北京 filters the list. The test takes its last row, which must read 北京市.
        int last = cities.getAdapter().getCount() - 1;
        // getView builds the row outside the list, and clicking it still runs the row's own
        // listener, as the city change below shows.
        View beijing = cities.getAdapter().getView(last, null, cities);
        assertEquals("北京市", ((TextView) beijing).getText().toString());
        beijing.performClick();
        StandIn.settle();
        assertEquals("北京市", text(s, R.id.tv_city_select));
        // The keyword is searched again in the new city without retyping, and this time the lot is
        // found.
        assertEquals("天安门东停车场", text(row((RecyclerView) s.findViewById(R.id.rv_search_result_list), 0), R.id.tv_park_name));

        // 临停: 办理 opens the lot's detail with the user's own location, so it shows the distance.
        home.findViewById(R.id.tv_temp_parking).performClick();
        // StandIn.settle runs so the 临停 switch is in effect before the next search opens.
        StandIn.settle();
        s = search(home).get();
        s.findViewById(R.id.tv_search_park).performClick();
        type(s, "纪念堂");
        // iv_park_status is the 办理 view checked earlier. Here it starts the detail screen rather
        // than finishing the search with a result.
        row((RecyclerView) s.findViewById(R.id.rv_search_result_list), 0).findViewById(R.id.iv_park_status).performClick();
        Intent detail = shadowOf(s).getNextStartedActivity();
        assertEquals(ParkLibDetailActivity.class.getName(), detail.getComponent().getClassName());
        // The test takes a visible tv_distance that starts with 距您 as showing that the started
        // intent carried a location the detail could measure from.
        View shown = StandIn.open(ParkLibDetailActivity.class, detail).findViewById(R.id.tv_distance);
        assertEquals(View.VISIBLE, shown.getVisibility());
        assertTrue(((TextView) shown).getText().toString().startsWith("距您"));
    }

    /**
     * While logged out, a search screen that is stopped and restarted shows the login toast,
     * starts LoginActivity and finishes itself.
     */
    @Test
    public void comingBackToSearchWhileLoggedOutAsksToLogIn() {
        LancherActivity home = home(false, null);
        ActivityController<MapSearchActivity> c = search(home);
        // pause, stop and restart replay the user leaving and coming back, which reaches the
        // activity's restart path.
        c.pause().stop().restart();
        assertEquals("您还未登录，请登录", ShadowToast.getTextOfLatestToast());
        assertEquals(LoginActivity.class.getName(), shadowOf(c.get()).getNextStartedActivity().getComponent().getClassName());
        assertTrue(c.get().isFinishing());
    }

    /**
     * Covers the lot list around a fixed Shenzhen location: the first page, a second page, an
     * empty third page, sorting by distance, the bookable filter and its reset, then opening the
     * first lot.
     */
    @Test
    public void lotListPagesSortsFiltersAndOpensALot() {
        // The same coordinates, with longitude first, are passed to searchParkList below to
        // predict page sizes.
        AMapLocationClient.setTestLocation(new AMapLocation(22.5431, 114.0579, "广东省", "深圳市", "0755", "福田区",
                "广东省深圳市福田区福中三路", "深圳市民中心"));
        LancherActivity home = home(false, null);
        home.findViewById(R.id.tv_temp_parking).performClick();
        StandIn.settle();
        home.findViewById(R.id.iv_list).performClick();
        // The list screen is built from the intent that the iv_list click started.
        ParkListActivity p = Robolectric.buildActivity(ParkListActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
        StandIn.settle();
        ListView lv = p.findViewById(R.id.lv_park);
        PullToRefreshView ptr = p.findViewById(R.id.ptrv_park_list);
        // The first page holds 20 rows, the same number passed as the last argument of
        // searchParkList.
        assertEquals(20, lv.getAdapter().getCount());
        // The expected total after one footer load is 20 plus the size of the page the API returns
        // for 2, 20 as its last arguments, asked directly with the same location. For example, a
        // second page of 5 lots makes all 25.
        int all = 20 + StandIn.api().searchParkList(114.0579, 22.5431, 114.0579, 22.5431, 1, 1, "false", "", 2, 20)
                .toBlocking().first().getResponsebody().size();
        // A second page must exist, or the footer load below would prove nothing.
        assertTrue(all > 20);
        // onFooterLoad is called directly instead of through a pull gesture.
        p.onFooterLoad(ptr);
        StandIn.settle();
        assertEquals(all, lv.getAdapter().getCount());
        p.onFooterLoad(ptr); // an empty page keeps the list
        StandIn.settle();
        assertEquals(all, lv.getAdapter().getCount());

        p.findViewById(R.id.rl_parking_sort).performClick();
        p.findViewById(R.id.tv_parking_sort_option_distance_priority).performClick();
        StandIn.settle();
        assertEquals("距离优先", text(p, R.id.tv_parking_sort));
        // The chosen sort is stored as SELECTED_PARKING_SORT, with 2 for 距离优先.
        assertEquals(2, SharePreferenceUtil.readInt(p, "SELECTED_PARKING_SORT"));
        // Changing the sort reloads from the first page, so the count falls back from all to 20.
        assertEquals(20, lv.getAdapter().getCount());
        // Each neighbouring pair must be in non-decreasing distance order. With 20 rows that is 19
        // comparisons, for i from 1 to 19.
        for (int i = 1; i < 20; i++) {
            assertTrue(((ParkGetParkListBean) lv.getAdapter().getItem(i - 1)).getDistance()
                    <= ((ParkGetParkListBean) lv.getAdapter().getItem(i)).getDistance());
        }

        p.findViewById(R.id.rl_parking_filter).performClick();
        p.findViewById(R.id.iv_bookable).performClick();
        p.findViewById(R.id.tv_sure).performClick();
        StandIn.settle();
        assertEquals("true", SharePreferenceUtil.readString(p, "SELECTED_PARKING_IS_BOOKABLE"));
        // The filtered first page is asked of the API with "true" and 2 where the earlier call had
        // "false" and 1.
        int bookable = StandIn.api().searchParkList(114.0579, 22.5431, 114.0579, 22.5431, 1, 2, "true", "", 1, 20)
                .toBlocking().first().getResponsebody().size();
        // An empty result shows rl_no_park instead of rows, so which check runs depends on the
        // data.
        if (bookable == 0) {
            assertEquals(View.VISIBLE, p.findViewById(R.id.rl_no_park).getVisibility());
        } else {
            assertEquals(bookable, lv.getAdapter().getCount());
        }
        p.findViewById(R.id.rl_parking_filter).performClick();
        // tv_reset stores "false" again and brings the list view back.
        p.findViewById(R.id.tv_reset).performClick();
        StandIn.settle();
        assertEquals("false", SharePreferenceUtil.readString(p, "SELECTED_PARKING_IS_BOOKABLE"));
        assertEquals(View.VISIBLE, p.findViewById(R.id.ptrv_park_list).getVisibility());
        // A header refresh reloads the first page, so 20 rows remain.
        p.onHeaderRefresh(ptr);
        StandIn.settle();
        assertEquals(20, lv.getAdapter().getCount());

        ParkGetParkListBean first = (ParkGetParkListBean) lv.getAdapter().getItem(0);
        // Each row shows the lot's title in txt_address.
        assertEquals(first.getTitle(), text(lv.getAdapter().getView(0, null, lv), R.id.txt_address));
        // performItemClick runs the ListView's item listener, which starts the detail with the
        // clicked lot's parkCode.
        lv.performItemClick(lv.getAdapter().getView(0, null, lv), 0, 0);
        StandIn.settle();
        Intent detail = shadowOf(p).getNextStartedActivity();
        assertEquals(ParkLibDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(first.getParkCode(), detail.getStringExtra("parkCode"));
    }
}
