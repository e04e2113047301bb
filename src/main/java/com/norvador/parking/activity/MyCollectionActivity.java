/*
 * Lists the user's collected parks page by page and lets the user select and remove them, passing
 * the start-up coordinates to the adapter for each row. onCreate reads the coordinates, builds the
 * views and loads page 1. Pull-down reloads page 1 and pull-up asks for the next page. A failed
 * load, or an empty page after the first, steps currentPage back so the next pull-up asks for the
 * same page again. An empty first page swaps the list for the empty-state view. A delete sends the
 * selected park codes joined with commas, then leaves edit mode and reloads from page 1.
 */
package com.norvador.parking.activity;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;

import com.norvador.parking.R;
import com.norvador.parking.adapter.MyCollectionAdapter;
import com.norvador.parking.common.BaseActivity;
import com.norvador.parking.dataModel.CollectionBean;
import com.norvador.parking.dataModel.RetrofitBaseBean;
import com.norvador.parking.databinding.ActivityMyCollectionBinding;
import com.norvador.parking.netdata.DialogObserver;
import com.norvador.parking.netdata.RetrofitClient;
import com.norvador.parking.util.SharePreferenceUtil;
import com.norvador.parking.util.ToastUtil;
import com.norvador.parking.view.PullToRefreshView;

import java.util.ArrayList;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class MyCollectionActivity extends BaseActivity implements View.OnClickListener,
        PullToRefreshView.OnHeaderRefreshListener, PullToRefreshView.OnFooterLoadListener {

    private ActivityMyCollectionBinding binding;
    private Context mContext;
    private MyCollectionAdapter collectionAdapter;

    /**
     * The adapter is built on this list, and it is only changed in place with clear and addAll
     * before notifyDataSetChanged.
     */
    private ArrayList<CollectionBean> collectionBeanArrayList = new ArrayList<>();
    private boolean editMode = false;

    private int currentPage = 1;
    private int pageSize = 20;

    /**
     * Nothing resets this flag, neither leaving edit mode nor a load, so each tap of select-all
     * flips it from whatever it was last set to.
     */
    private boolean isAllSelect = false;
    private double currentLongitude;
    private double currentLatitude;

    public static void actionStart(Context context, double currentLongitude, double currentLatitude) {
        Intent intent = new Intent(context, MyCollectionActivity.class);
        intent.putExtra("currentLongitude", currentLongitude);
        intent.putExtra("currentLatitude", currentLatitude);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        binding = DataBindingUtil.setContentView(this, R.layout.activity_my_collection);
        // When either extra is missing, fixed default coordinates are used instead.
        currentLongitude = getIntent().getDoubleExtra("currentLongitude", 121.395138d);
        currentLatitude = getIntent().getDoubleExtra("currentLatitude", 31.212298d);
        initView();
        getCollectParkList();
    }

    private void initView() {
        binding.ivTitlebarLeft.setOnClickListener(this);
        binding.tvTitlebarRight.setOnClickListener(this);
        binding.tvAllSelect.setVisibility(View.GONE);
        binding.tvAllSelect.setOnClickListener(this);
        binding.tvDelete.setOnClickListener(this);
        binding.tvDelete.setVisibility(View.GONE);
        binding.pullrefreshLayout.setOnHeaderRefreshListener(this);
        binding.pullrefreshLayout.setOnFooterLoadListener(this);
        // The coordinates are handed to the adapter once here; the adapter is built only in
        // initView.
        collectionAdapter = new MyCollectionAdapter(mContext, collectionBeanArrayList, currentLongitude, currentLatitude);
        binding.lvCollectionPark.setAdapter(collectionAdapter);
    }

    private void getCollectParkList() {
        int mid = SharePreferenceUtil.readInt(mContext, "MID");
        // The key has the form "<MID>_<TOKEN>", built from the two shared-preference values; the
        // same form is built again for removal.
        String userKey = SharePreferenceUtil.readInt(mContext, "MID") + "_" + SharePreferenceUtil.readString(mContext, "TOKEN");
        RetrofitClient.getInstance().mBaseApiService.getCollectParkList(mid, userKey, currentPage, pageSize)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<RetrofitBaseBean<ArrayList<CollectionBean>>>() {
                    @Override
                    public void onCompleted() {
                        binding.pullrefreshLayout.onFooterLoadFinish();
                        binding.pullrefreshLayout.onHeaderRefreshFinish();
                        // A finished load clears every selection but, unlike the message list
                        // screen, leaves editMode and the button labels unchanged.
                        allSelect(false);
                    }

                    @Override
                    public void onError(Throwable e) {
                        binding.pullrefreshLayout.onFooterLoadFinish();
                        binding.pullrefreshLayout.onHeaderRefreshFinish();
                        // Rolls back the page advanced by a pull-up. Example: at page 3 a pull-up
                        // asks for page 4; if that fails, currentPage returns to 3 and the next
                        // pull-up asks for page 4 again.
                        if (currentPage > 1) {
                            currentPage--;
                        }
                        ToastUtil.showToast(mContext, "加载失败");
                    }

                    @Override
                    public void onNext(RetrofitBaseBean<ArrayList<CollectionBean>> bean) {
                        if (bean == null) {
                            return;
                        }

                        // A non-empty page hides the empty-state view and shows the list, then
                        // replaces the rows on page 1 or appends them on later pages.
                        if (bean.getResponsebody() != null && bean.getResponsebody().size() != 0) {
                            binding.rlNoCollection.setVisibility(View.GONE);
                            binding.lvCollectionPark.setVisibility(View.VISIBLE);
                            binding.pullrefreshLayout.setVisibility(View.VISIBLE);
                            if (currentPage == 1) {
                                collectionBeanArrayList.clear();
                            }
                            collectionBeanArrayList.addAll(bean.getResponsebody());
                            collectionAdapter.notifyDataSetChanged();
                        } else {
                            // The empty state appears only when page 1 itself is empty. An empty
                            // page 2 or later changes nothing on screen and is asked for again on
                            // the next load-more.
                            if (currentPage == 1) {
                                binding.rlNoCollection.setVisibility(View.VISIBLE);
                                binding.lvCollectionPark.setVisibility(View.GONE);
                                binding.pullrefreshLayout.setVisibility(View.GONE);
                            } else {
                                currentPage--;
                            }
                        }
                    }
                });
    }

    /**
     * Sets the selected flag on every loaded park and redraws; called by select-all, by leaving
     * edit mode and after each completed load.
     */
    private void allSelect(boolean value) {
        for (CollectionBean bean : collectionBeanArrayList) {
            bean.setSelected(value);
        }
        collectionAdapter.notifyDataSetChanged();
    }

    private void deleteCollectParkList() {
        int mid = SharePreferenceUtil.readInt(mContext, "MID");
        // Selected park codes are joined with commas in list order, for example codes A and B give
        // "A,B".
        String parkCodes = "";
        for (CollectionBean bean : collectionBeanArrayList) {
            if (bean.isSelected()) {
                if ("".equals(parkCodes)) {
                    parkCodes = bean.getParkCode();
                } else {
                    parkCodes = parkCodes + "," + bean.getParkCode();
                }
            }
        }

        String userKey = SharePreferenceUtil.readInt(mContext, "MID") + "_" + SharePreferenceUtil.readString(mContext, "TOKEN");
        RetrofitClient.getInstance().mBaseApiService.removeParkCollection(mid, userKey, parkCodes)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DialogObserver<RetrofitBaseBean>(mContext) {
                    @Override
                    public void onNext(RetrofitBaseBean bean) {
                        super.onNext(bean);
                        // Any non-null response, whatever its return code, ends edit mode and
                        // reloads from page 1; that reload then clears all selections when it
                        // completes.
                        if (bean == null) return;

                        editMode = false;
                        collectionAdapter.setMode(editMode);
                        collectionAdapter.notifyDataSetChanged();
                        binding.tvDelete.setVisibility(View.GONE);
                        binding.tvTitlebarRight.setText("选择");
                        currentPage = 1;
                        getCollectParkList();
                    }
                });
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_titlebar_left:
                finish();
                break;
            case R.id.tv_titlebar_right:
                // Entering edit mode shows the delete and select-all buttons; leaving it hides
                // them and clears every selection.
                editMode = !editMode;
                collectionAdapter.setMode(editMode);
                collectionAdapter.notifyDataSetChanged();
                if (editMode) {
                    binding.tvDelete.setVisibility(View.VISIBLE);
                    binding.tvTitlebarRight.setText("取消");
                    binding.tvAllSelect.setVisibility(View.VISIBLE);
                } else {
                    binding.tvDelete.setVisibility(View.GONE);
                    binding.tvTitlebarRight.setText("选择");
                    binding.tvAllSelect.setVisibility(View.GONE);
                    allSelect(false);
                }
                break;
            case R.id.tv_all_select:
                // Successive taps alternate between selecting every loaded park and selecting
                // none.
                isAllSelect = !isAllSelect;
                allSelect(isAllSelect);
                break;
            case R.id.tv_delete:
                deleteCollectParkList();
                break;
        }
    }

    @Override
    public void onHeaderRefresh(PullToRefreshView view) {
        // Pull-down restarts from page 1, so a non-empty response replaces the whole list.
        currentPage = 1;
        getCollectParkList();
    }

    @Override
    public void onFooterLoad(PullToRefreshView view) {
        // The page is advanced before the request; a failed or empty response steps it back again.
        currentPage++;
        getCollectParkList();
    }
}
