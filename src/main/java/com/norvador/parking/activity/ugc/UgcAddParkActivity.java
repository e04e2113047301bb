/*
 * Runs a three-page form for submitting a new parking lot. A ViewPager hosts the first, second and
 * three fragments, and onPageScrolled keeps the dots, the prev/next buttons and the pager height
 * in step with the current page. A location picked in another activity comes back through
 * onActivityResult and is stored here and in the third fragment. submitData reads the fragments'
 * views and public fields, checks coordinates and district, then posts createUgcPark and shows a
 * success dialog that closes the activity. Touches outside the focused EditText hide the soft
 * keyboard.
 */
package com.norvador.parking.activity.ugc;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.os.IBinder;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.amap.api.services.core.PoiItem;
import com.norvador.parking.R;
import com.norvador.parking.activity.ugc.frg.UgcAddParkFirstFragment;
import com.norvador.parking.activity.ugc.frg.UgcAddParkFragmentCallback;
import com.norvador.parking.activity.ugc.frg.UgcAddParkSecondFragment;
import com.norvador.parking.activity.ugc.frg.UgcAddParkThreeFragment;
import com.norvador.parking.adapter.UgcAddParkPagerAdapter;
import com.norvador.parking.dataModel.RetrofitBaseBean;
import com.norvador.parking.dataModel.UgcParkDetailAddResponse;
import com.norvador.parking.dataModel.UgcParkDetailRequest;
import com.norvador.parking.databinding.ActivityUgcAddParkBinding;
import com.norvador.parking.netdata.RetrofitClient;
import com.norvador.parking.util.DensityUtils;
import com.norvador.parking.util.Logger;
import com.norvador.parking.util.SharePreferenceUtil;
import com.norvador.parking.util.TitleBuilder;
import com.norvador.parking.view.UgcSuccessDialog;
import com.mob.tools.gui.ViewPagerAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class UgcAddParkActivity extends FragmentActivity implements ViewPager.OnPageChangeListener,View.OnClickListener{

	private ActivityUgcAddParkBinding binding;
	private FragmentManager mManager = getSupportFragmentManager();
	private ViewPagerAdapter mAdapter;
	// 小圆点索引
	private int currentIndex;
	// 小圆点
	private ImageView[] dots;
	private List<Fragment> frags = new ArrayList<Fragment>();
	private Context mContext;

	//第一页，第二页，第三页Fragment
	private UgcAddParkFirstFragment first = new UgcAddParkFirstFragment();
	private UgcAddParkSecondFragment second = new UgcAddParkSecondFragment();
	private UgcAddParkThreeFragment three = new UgcAddParkThreeFragment();

	/**
	 * Zero means not yet set; submitData then falls back to the first fragment's coordinates.
	 */
	private double addressLat;
	private double addressLon;

	public static void actionStartForResult(Activity activity){
		Intent intent = new Intent(activity,UgcAddParkActivity.class);
		activity.startActivityForResult(intent,0);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		binding = DataBindingUtil.setContentView(this,R.layout.activity_ugc_add_park);
		mContext = this;
		initUI();
		initDots();
	}

	/**
	 * Keeps the activity's coordinates and the third fragment's public fields equal, so both see
	 * the same picked location.
	 */
	public void updateThreeFrag(double addressLat,double addressLon){
		this.addressLat = addressLat;
		this.addressLon = addressLon;
		three.addressLat = addressLat;
		three.addressLon = addressLon;
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// A result without an intent leaves the earlier address and coordinates untouched.
		if(data==null){
			return;
		}
		if(first!=null&&data.getStringExtra("currentSiteInfo")!=null){
			first.binding.editAddress.setText(data.getStringExtra("currentSiteInfo"));
		}
		// Missing extras default to 0, which submitData treats as no address.
		addressLon = data.getDoubleExtra("currentLongitude",0);
		addressLat = data.getDoubleExtra("currentLatitude",0);
		updateThreeFrag(addressLat,addressLon);
		first.inputDistrict = data.getStringExtra("currentDistrict");
		Logger.show("ugc","addressLon="+addressLon+",addressLat="+addressLat);
	}

	private void initUI(){
		new TitleBuilder(this).setTitleText("新建停车场")
				.setLeftImage(R.drawable.icon_back_l).setLeftOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});

		frags.add(first);
		frags.add(second);
		frags.add(three);

		binding.viewPager.addOnPageChangeListener(this);

		// Pages are indexed 0 first, 1 second, 2 three; the dots, the height rule for index 2 and
		// the last-page check all rely on this order.
		binding.viewPager.setAdapter(new UgcAddParkPagerAdapter(mManager,frags));

		binding.viewPager.setCurrentItem(0);

		binding.btnNext.setOnClickListener(this);
		binding.btnPre.setOnClickListener(this);
		binding.btnGo.setOnClickListener(this);

		three.setCallback(new UgcAddParkFragmentCallback() {
			@Override
			public void updatePageHeight() {
				// The third page grows by addHeight dp; for example addHeight 120 makes the pager
				// 500 dp tall before dp2px converts it to pixels.
				LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DensityUtils.dp2px(mContext,380+three.addHeight));
				binding.viewPager.setLayoutParams(params);
			}
		});
	}

	/**
	 * 初始化小圆点
	 * */
	private void initDots() {
		LinearLayout ll = binding.ugcLl;
		// One dot per page, taken from the children of ugcLl in order; an enabled dot is
		// unselected and a disabled dot marks the current page.
		dots = new ImageView[frags.size()];
		// 循环获取小圆点
		for (int i = 0; i < frags.size(); i++) {
			if(ll.getChildAt(i)!=null){
				dots[i] = (ImageView) ll.getChildAt(i);
				dots[i].setEnabled(true);
				dots[i].setTag(i);
			}
		}
		currentIndex = 0;
		// 将第一个小圆点设置为不可用（选中状态）
		dots[currentIndex].setEnabled(false);

	}

	@Override
	public void onPageScrolled(int position, float positionOffset,int positionOffsetPixels) {
		Logger.show("ugc","position="+position);
		// Tracks the page reported while scrolling rather than in onPageSelected, so currentIndex
		// follows drags as well as button presses.
		currentIndex = position;
		showDots(position);
		// Pages 0 and 1 use a fixed 380 dp height; only page 2 adds the third fragment's extra
		// height.
		if(currentIndex!=2) {
			LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DensityUtils.dp2px(mContext, 380));
			binding.viewPager.setLayoutParams(params);
		}else{
			LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DensityUtils.dp2px(mContext, 380+three.addHeight));
			binding.viewPager.setLayoutParams(params);
		}
	}

	@Override
	public void onPageSelected(int arg0) {
	}

	private void showDots(int index){
		for(int i=0;i<frags.size();i++){
			if(i==index){
				dots[i].setEnabled(false);
			}else{
				dots[i].setEnabled(true);
			}
		}
		// Prev is hidden on the first page and next on the last, so the buttons never point past
		// the ends.
		if(index==0){
			binding.btnPre.setVisibility(View.GONE);
		}else{
			binding.btnPre.setVisibility(View.VISIBLE);
		}
		if(index==frags.size()-1){
			binding.btnNext.setVisibility(View.GONE);
		}else{
			binding.btnNext.setVisibility(View.VISIBLE);
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		return super.onTouchEvent(event);
	}

	@Override
	public void onPageScrollStateChanged(int arg0) {
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()){
			case R.id.btn_next:
				// The index is only clamped at 0 here; ViewPager keeps the item within its page
				// count, and onPageScrolled then resets currentIndex to the real page.
				currentIndex++;
				binding.viewPager.setCurrentItem(currentIndex > 0 ? currentIndex : 0);
				break;
			case R.id.btn_pre:
				currentIndex--;
				binding.viewPager.setCurrentItem(currentIndex > 0 ? currentIndex : 0);
				break;
			case R.id.btn_go:
				submitData();
				break;
		}
	}

	private void submitData(){
		Logger.show("ugc","selected="+second.typeSelected);
		String token = SharePreferenceUtil.readInt(mContext,"MID")+"_"+ SharePreferenceUtil.readString(mContext,"TOKEN");
		UgcParkDetailRequest detailRequest = new UgcParkDetailRequest();
		detailRequest.setTitle(first.binding.editAreaName.getText().toString());
		detailRequest.setAddress(first.binding.editAddress.getText().toString());
		// Fields from the second and third pages are copied only when those fragments' bindings
		// exist; otherwise they stay unset in the request.
		if(second.binding!=null) {
			detailRequest.setPrice(second.binding.editPrice.getText().toString());
			// typeSelected is -1 while no type is picked, and then no type is sent.
			if(second.typeSelected>-1) {
				detailRequest.setType(second.typeList.get(second.typeSelected).getDescribe());
			}
			detailRequest.setContext(second.binding.editFreeInfo.getText().toString());
		}
		if(three.binding!=null){
			detailRequest.setGateway(three.binding.editClAddress.getText().toString());
			detailRequest.setParkdesc(three.binding.editInfo.getText().toString());
		}
		//reasonPoList
		if(three.selData.size()>0){
			// Each index in selData picks a PoiItem, and each becomes one map with its distance,
			// coordinates, the shared selReason and its title as reasonDetail, appended to
			// reasonPoList.
			for(int index:three.selData){
				PoiItem item =  three.poiItems.get(index);
				Map<String,Object> item2 = new HashMap<>();
				item2.put("distance",item.getDistance());
				item2.put("latitude",item.getLatLonPoint().getLatitude());
				item2.put("longitude",item.getLatLonPoint().getLongitude());
				item2.put("reason",three.selReason);
				item2.put("reasonDetail",item.getTitle());
				detailRequest.getReasonPoList().add(item2);
			}
		}
		// Coordinates from the picker win; if either is still 0 after falling back to the first
		// fragment, an error is shown and nothing is sent.
		if(addressLat==0){
			addressLat=first.addressLat;
		}
		if(addressLon==0){
			addressLon = first.addressLon;
		}
		if(addressLat==0||addressLon==0){
			showErrorMessage("停车场地址不能为空");
		}else{
			detailRequest.setLatitude(addressLat);
			detailRequest.setLongitude(addressLon);

			// The district must be chosen, the picked district must equal it, and the address text
			// must contain it; for example a chosen and picked district X with an address
			// containing X passes, and anything else shows the error and returns.
			if("".equals(first.selDistrict)){
				showErrorMessage("行政区不能为空");
				return;
			}else{
				if(first.inputDistrict==""){
					showErrorMessage("当前地址必须是在"+first.selDistrict+"内");
					return;
				}else{
					String inputDistrict = first.inputDistrict;
					String address =  first.binding.editAddress.getText().toString();
					String selDistrict =first.selDistrict;
					if(selDistrict.equals(inputDistrict)&&address.contains(inputDistrict)) {

					}else{
						showErrorMessage("当前地址必须是在"+selDistrict+"内");
						return;
					}
				}
			}
			Logger.show("ugc",detailRequest.toString());
			RetrofitClient.getInstance().mBaseApiService.createUgcPark(token, detailRequest).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<RetrofitBaseBean<UgcParkDetailAddResponse>>() {
				@Override
				public void onCompleted() {

				}

				@Override
				public void onError(Throwable e) {

				}

				@Override
				public void onNext(RetrofitBaseBean<UgcParkDetailAddResponse> retrofitBaseBean) {
					// A return code other than "0000" shows the server's message and keeps the
					// form open.
					if(!"0000".equals(retrofitBaseBean.getReturncode())){
						showErrorMessage(retrofitBaseBean.getReturnmsg());
					}else{
						// Keys ye, xd and hy feed the success dialog; xd and hy are added only
						// when welfareNum is above 0, and tapping the dialog closes this activity.
						Map<String,String> map = new HashMap<String,String>();
						map.put("ye",retrofitBaseBean.getResponsebody().getWalletContext());
						if(retrofitBaseBean.getResponsebody().getWelfareNum()>0) {
							map.put("xd", "炫豆+" + retrofitBaseBean.getResponsebody().getWelfareNum());
							map.put("hy", "活跃值上升");
						}
						UgcSuccessDialog dialog = new UgcSuccessDialog(mContext,map,new View.OnClickListener() {
							@Override
							public void onClick(View v) {
								finish();
							}
						});
						dialog.show();
					}
				}
			});
		}
	}


	private void showErrorMessage(String msg){
		AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
		builder.setTitle("错误");
		builder.setMessage(msg);
		builder.create().show();
	}
	/*
        * 按下时若点在当前输入框之外，则隐藏软键盘
        */
	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		// Runs on ACTION_DOWN before child views see the touch, and always passes the event on
		// through super so taps still reach their targets.
		if (ev.getAction() == MotionEvent.ACTION_DOWN) {
			View v = getCurrentFocus();
			if (isShouldHideKeyboard(v, ev)) {
				hideKeyboard(v.getWindowToken());
			}
		}
		return super.dispatchTouchEvent(ev);
	}
	/*
     * 根据EditText所在坐标和用户点击的坐标相对比，来判断是否隐藏键盘，因为当用户点击EditText时则不能隐藏
     */
	private boolean isShouldHideKeyboard(View v, MotionEvent event) {
		if (v != null && (v instanceof EditText)) {
			int[] l = { 0, 0 };
			v.getLocationInWindow(l);
			int left = l[0], top = l[1], bottom = top + v.getHeight(), right = left + v.getWidth();
			// Strict comparisons count a touch exactly on the edge as outside; for an EditText at
			// left 20 and 300 wide, only x between 21 and 319 keeps the keyboard.
			if (event.getX() > left && event.getX() < right && event.getY() > top
					&& event.getY() < bottom) {
				return false;
			} else {
				return true;
			}
		}
		return false;
	}
	/*
	 * 获取InputMethodManager，隐藏软键盘
	 */
	private void hideKeyboard(IBinder token) {
		// With a null window token nothing is hidden.
		if (token != null) {
			InputMethodManager im = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
			im.hideSoftInputFromWindow(token, InputMethodManager.HIDE_NOT_ALWAYS);
		}
	}
}
