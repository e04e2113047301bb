/*
 * Feeds a RecyclerView with parking-lot product rows and, when selectedStatus is 2, with timed
 * promotion rows placed before them. Every row inflates one layout, and onBindViewHolder shows
 * either its countdown section (ll_typ_jishi) or its plain section (rl_typ_pulic). Promotion rows
 * come from activityPoslist, one run per ActivityPosBean in list order; the plain rows that follow
 * index into list by subtracting Pitme, the count of promotion rows. The fields itme, itmeMain,
 * Pitme and timeInfo are shared cursor state that seekRow writes and each bind then steps. Each
 * promotion row also starts a one-second Timer, kept in timers and on the item view's tag, so a
 * rebind or cancelTimer can stop it.
 */
package com.norvador.parking.adapter;

import am.widget.wraplayout.WrapLayout;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.support.v7.widget.RecyclerView;
import android.text.TextPaint;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.norvador.parking.R;
import com.norvador.parking.dataModel.ActivityPosBean;
import com.norvador.parking.dataModel.ProductListBean;
import com.norvador.parking.dataModel.ProductPosBean;
import com.norvador.parking.util.DensityUtils;

import java.util.ArrayList;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Row order in rental mode is every product of group 0, then of group 1 and so on, then every
 * entry of list. In other modes only list rows exist. Taps go to an optional OnItemClickListener,
 * and each handler returns early when none is set.
 */
public class ProductRecyViewAdapter extends RecyclerView.Adapter<ProductRecyViewAdapter.MyViewHolder> {

    /**
     * 1 shows hourly prices with a payment tag, 2 shows monthly prices and turns on the promotion
     * rows, and other values show plain rows with no price text set. Changing it changes
     * getItemCount.
     */
    private int selectedStatus;
    /**
     * getItemCount treats null as empty, but any bind that reaches a plain row calls list.get on
     * it.
     */
    private ArrayList<ProductListBean> list;
    /**
     * Must not be null: the constructor, seekRow and getItemCount call size() on it. Each group's
     * getProductPos() list is counted and indexed, so it must not be null either.
     */
    private ArrayList<ActivityPosBean> activityPoslist;
    private OnItemClickListener itemClickListener;
    private Context mContext;
    private String standPrice = "";
    /**
     * Holds every countdown timer started in onBindViewHolder so cancelTimer can stop them; a
     * timer is removed once its holder is bound again and it is cancelled.
     */
    private ArrayList<Timer> timers = new ArrayList<>();

    public int getSelectedStatus() {
        return selectedStatus;
    }

    /**
     * Only stores the mode; it does not notify the view, so the row count and layout change only
     * on the caller's next refresh.
     */
    public void setSelectedStatus(int selectedStatus) {
        this.selectedStatus = selectedStatus;
    }

    /**
     * Keeps both lists by reference without copying, so changes made to them later show up on the
     * next count or bind.
     */
    public ProductRecyViewAdapter(Context mContext, ArrayList<ProductListBean> mArrList, ArrayList<ActivityPosBean> activityPoslist) {
        this.mContext = mContext;
        this.list = mArrList;
        this.activityPoslist = activityPoslist;
        // Seeds itme with the first group's product count; in rental binds seekRow overwrites it
        // anyway.
        if (activityPoslist.size() > 0) {
            itme = (activityPoslist.get(0).getProductPos().size());
        }

        for (int i = 0; i < timers.size(); i++) {
            if (timers.get(i) != null) {
                timers.get(i).cancel();
            }
        }
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // The view type is ignored: every row gets the same layout holding both the countdown and
        // the plain section, and the bind picks which one is visible.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_parklib_detail_list, null);
        return new MyViewHolder(view);
    }

    public void setStandPrice(String price) {
        this.standPrice = price;
    }

    /**
     * Products of the current group still to show after the row being bound. Binds count it down
     * to 0, and 0 on entry to a bind means the row opens a new group or lies past all groups.
     */
    private int itme = 0;
    /**
     * One-based number of the group being shown (group index plus one); a value above
     * activityPoslist.size() means the promotion rows are done.
     */
    private int itmeMain = 0;
    /**
     * Number of activity rows once a row is bound; position minus Pitme gives the index into list.
     */
    private int Pitme = 0;
    private String active_end_time;
    /**
     * Seconds left, shared by all row timers. Each tick writes it and reads it back inside one
     * UI-thread runnable, and those runnables run one at a time, so ticks of different rows do not
     * mix.
     */
    private long currentTime = 0;
    /**
     * The timer is started only when itmeMain differs from this. After seekRow it is itmeMain - 1,
     * and opening a group moves both up by one, so the test holds on every promotion row.
     */
    int timeInfo = 0;

    /**
     * Rental binds reset these through seekRow anyway, so this matters mostly for Pitme, which
     * plain binds outside rental mode subtract from the position.
     */
    public void initZ() {
        itme = 0;
        itmeMain = 0;
        Pitme = 0;
    }

    /**
     * Sets itme and itmeMain to the values they hold when position is reached by binding in order
     * from 0, and timeInfo one below itmeMain as inside a group. Pitme is set so that it equals the
     * activity row count once the row is bound, since an activity row adds one to it.
     */
    private void seekRow(int position) {
        // start is the first position of group g. With group sizes 2 and 3, the groups begin at 0
        // and 2 and the plain rows at 5.
        int start = 0;
        boolean found = false;
        itme = 0;
        // If position is past every group, itmeMain stays at the group count and itme at 0, which
        // sends the bind to the plain-row branch.
        itmeMain = activityPoslist.size();
        for (int g = 0; g < activityPoslist.size(); g++) {
            int n = activityPoslist.get(g).getProductPos().size();
            if (!found && position < start + n) {
                found = true;
                // At a group's first position itmeMain stays g and itme 0, so the bind opens the
                // group itself. Inside a group itmeMain is g + 1 and itme is the value the bind
                // will decrement. Example with sizes 2 and 3: position 3 gives itmeMain 2 and itme
                // 3 - (3 - 2) = 2; the bind lowers itme to 1 and shows product 3 - 1 - 1 = 1 of
                // the second group.
                itmeMain = position == start ? g : g + 1;
                itme = position == start ? 0 : n - (position - start);
            }
            start += n;
        }
        // For a promotion row, Pitme is the total minus one because the bind adds one. For a plain
        // row it is the total, so in the example position 5 reads list.get(5 - 5), the first
        // entry.
        Pitme = found ? start - 1 : start;
        timeInfo = itmeMain - 1;
    }

    /**
     * In rental mode seekRow sets itme, itmeMain and Pitme from the position before each bind, so
     * positions may be bound in any order.
     */
    @Override
    public void onBindViewHolder(MyViewHolder holder, int i) {
        // A recycled holder may still carry the countdown of the row it showed before.
        Object oldTimer = holder.itemView.getTag();
        // Without this, the old and the new timer would both write into the same countdown text
        // views every second.
        if (oldTimer instanceof Timer) {
            ((Timer) oldTimer).cancel();
            timers.remove(oldTimer);
            holder.itemView.setTag(null);
        }

        // Rental mode: seekRow rebuilds the cursor from i, so the result does not depend on which
        // rows were bound before.
        if (selectedStatus == 2) {//租赁车位
            seekRow(i);

            // itme 0 marks a group opening: show the countdown header, step itmeMain to the next
            // group and load that group's product count into itme. Past the last group itmeMain
            // rises above activityPoslist.size() and itme stays 0, so the plain branch below runs.
            if (itme == 0) {
                holder.ll_xs_time.setVisibility(View.VISIBLE);
                timeInfo = itmeMain;
                itmeMain++;
                if (itmeMain <= activityPoslist.size()) {
                    itme = (activityPoslist.get(itmeMain - 1).getProductPos().size());
                }
            } else {
                holder.ll_xs_time.setVisibility(View.GONE);

            }
            if (itmeMain <= activityPoslist.size() && itme != 0) {
                itme--;
                if (itme > -1) {

                    // Counting this promotion row brings Pitme to the total number of promotion
                    // rows, the offset that plain rows subtract.
                    Pitme++;

                    final ActivityPosBean apBean = activityPoslist.get(itmeMain - 1);
                    int dataP = apBean.getProductPos().size();

                    // itme counts down within a group, so dataP - itme - 1 counts up: with dataP
                    // 3, itme values 2, 1 and 0 select products 0, 1 and 2.
                    final ProductPosBean bean = activityPoslist.get(itmeMain - 1).getProductPos().get(dataP - itme - 1);
                    holder.ll_typ_jishi.setVisibility(View.VISIBLE);
                    holder.rl_typ_pulic.setVisibility(View.GONE);
                    // Draws the original price struck through, next to the sale price.
                    holder.tv_xs_yuanjia.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG); //中划线


                    // A single group holding a single product gets the single-card background.
                    // Otherwise itme == dataP - 1 marks a group's first product and itme == 0 its
                    // last. A one-product group among several matches the first test (0 == 0), so
                    // it gets the top background, not the bottom one.
                    if (activityPoslist.size()== 1&&dataP == 1) {
                        holder.ll_typ_jishi.setBackgroundResource(R.drawable.itme_bg_you);
                        holder.v_xs_lin1.setVisibility(View.VISIBLE);

                    } else {
                        if (itme == dataP - 1) {
                            holder.ll_typ_jishi.setBackgroundResource(R.drawable.itme_bg_up);

                        } else if (itme == 0) {
                            holder.ll_typ_jishi.setBackgroundResource(R.drawable.itme_bg_bottom);
                            holder.v_xs_lin1.setVisibility(View.VISIBLE);
                        } else {
                            holder.ll_typ_jishi.setBackgroundResource(R.drawable.itme_bg_wu);
                        }
                    }


                    holder.tv_xs_chewei.setText(bean.getTitle());
                    holder.tv_sx_youhuajia.setText("¥" + bean.getSale_price());
                    holder.tv_sx_yue.setText("(" + bean.getMonth() + "个月)");
                    holder.tv_xs_yuanjia.setText("¥" + bean.getOriginPrice());

                    holder.tv_xs_youhui.setText("  促销说明：" + bean.getIntro());

                    // getIntro() must not return null here; an empty intro hides the whole
                    // promotion strip.
                    if (bean.getIntro().equals("")) {
                        holder.rl_xs_cuxiao.setVisibility(View.GONE);
                    } else {
                        holder.rl_xs_cuxiao.setVisibility(View.VISIBLE);
                        //判断是否需要显示箭头
                        holder.tv_xs_youhui.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                            @Override
                            public void onGlobalLayout() {
                                //获取字符串的真实width
                                TextPaint textPaint = holder.tv_xs_youhui.getPaint();
                                textPaint.setTextSize(holder.tv_xs_youhui.getTextSize());
                                int textWidth = (int) textPaint.measureText(holder.tv_xs_youhui.getText().toString());

                                int tvWidth = holder.tv_xs_youhui.getWidth();//这里的width一定要在第一个getnViewTreeObserver之后设置不然一直是0
                                // The listener is removed only once a nonzero width is seen; while
                                // the width is still 0 it stays registered and runs again on the
                                // next layout pass.
                                if (tvWidth > 0) {
                                    holder.tv_xs_youhui.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                                }

                                if (textWidth > tvWidth) {
                                    holder.iv_xs_youhui.setVisibility(View.VISIBLE);
                                    holder.rl_xs_cuxiao.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View view) {
                                            if (itemClickListener == null) {
                                                return;
                                            }
                                            itemClickListener.onRLClick((bean.getIntro()));
                                        }
                                    });
                                } else {
                                    holder.iv_xs_youhui.setVisibility(View.GONE);
                                    holder.rl_xs_cuxiao.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View view) {
                                            if (itemClickListener == null) {
                                                return;
                                            }
                                        }
                                    });

                                }
                            }
                        });


                    }

                    // Tapping the promotion card itself reaches no callback.
                    holder.ll_typ_jishi.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            if (itemClickListener == null) {
                                return;
                            }
                        }

                    });


                    // The buy button passes the product, the adapter position i rather than an
                    // index within its group, and the group's activity code.
                    holder.tv_xs_qianggou.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            if (itemClickListener == null) {
                                return;
                            }

                            itemClickListener.onBookingClickQG(bean, i, apBean.getActivity_code());
                        }
                    });


                    // Read once per bind and captured by the timer; it is parsed as epoch
                    // milliseconds, since it is compared with System.currentTimeMillis().
                    final String active_end_time = apBean.getActive_end_time();
                    if (itmeMain != timeInfo) {
                        // Ticks start at once and repeat every 1000 ms on the Timer's own thread.
                        // Each tick posts its work to the UI thread, so mContext must be an
                        // Activity or the cast fails on the timer thread.
                        Timer timer = new Timer();
                        timer.schedule(new TimerTask() {
                            @Override
                            public void run() {
                                ((Activity) mContext)
                                        .runOnUiThread(new Runnable() {
                                            public void run() {
                                                // An empty end time skips the tick, but the timer
                                                // keeps running and checks again a second later.
                                                if (active_end_time.equals("")) {
                                                    return;
                                                }
                                                // A non-numeric end time makes Long.parseLong throw
                                                // inside the UI-thread runnable.
                                                long active_end_time_Sreo = Long.parseLong((active_end_time));
                                                long dqT = System.currentTimeMillis();

                                                Log.d("lb", active_end_time_Sreo + "--------------------------" + dqT);

                                                // Whole seconds left, minus one. Example: 90,061,000
                                                // ms left gives 90061, then 90060 s. tian = 90060 /
                                                // 86400 = 1; old_shi = 25, so shi = 1; old_fen =
                                                // 1501, so fen = 1501 - 1500 = 1; miao = 90060 -
                                                // 90060 = 0. The row shows 1 day, 1 h, 1 min, 0 s.
                                                currentTime = (active_end_time_Sreo - dqT) / 1000;
                                                currentTime--;
                                                // The (int) cast applies to currentTime before the
                                                // division, so the seconds are narrowed to int
                                                // first; spans shorter than about 68 years fit.
                                                int tian = (int) currentTime / 60 / 60 / 24;
                                                int old_shi = (int) currentTime / 60 / 60;
                                                int shi = old_shi - tian * 24;
                                                int old_fen = (int) currentTime / 60;
                                                int fen = old_fen - (tian * 24 * 60 + shi * 60);
                                                int miao = (int) currentTime - (tian * 24 * 60 * 60 + shi * 60 * 60 + fen * 60);

                                                holder.tv_tian.setText("" + tian);
                                                holder.tv_shi.setText("" + shi);
                                                holder.tv_fen.setText("" + fen);
                                                holder.tv_miao.setText("" + miao);

                                                // Once the end time has passed, the countdown
                                                // section is hidden. The timer keeps firing until a
                                                // rebind or cancelTimer stops it, so the section is
                                                // hidden again each second.
                                                if (currentTime < 0) {

                                                    holder.ll_typ_jishi.setVisibility(View.GONE);
                                                }
                                            }
                                        });
                            }
                        }, 0, 1000);
                        // Kept in timers for cancelTimer and on the item view's tag so the next
                        // bind of this holder can cancel it.
                        timers.add(timer);
                        holder.itemView.setTag(timer);
                    }

                }

            } else {

                // Pitme here comes from seekRow and equals the number of promotion rows, so i -
                // Pitme is the list index. Position 0 reaches this branch only when there are no
                // promotion rows, and seekRow already gives 0 then.
                if (i == 0) {
                    Pitme = 0;
                }
                final ProductListBean bean = list.get(i - Pitme);
                holder.ll_typ_jishi.setVisibility(View.GONE);
                holder.rl_typ_pulic.setVisibility(View.VISIBLE);

                if (bean.getImageList() != null && bean.getImageList().size() > 0) {
                    //加载图片
                    Glide.with(mContext)
                            .load(bean.getImageList().get(0))
                            .error(R.drawable.cheweidatu)//加载错误的图片
                            .into(holder.iv_parklib_img);
                }
                holder.tv_park_lib_name.setText(bean.getTitle());
                holder.tv_leave_park_lot.setText("剩余车位: " + bean.getStockSellable());

                // Inside the rental branch selectedStatus is 2, so only the monthly price arm
                // below runs.
                if (selectedStatus == 1) {
                    holder.tv_park_price.setText(bean.getPrice() + "元/时起");
                    holder.iv_prepayment.setVisibility(View.VISIBLE);
                    if (bean.getIsParkingFee() == 0) {//只支持预约
                        holder.iv_prepayment.setImageResource(R.drawable.img_tag_onlyreserv);
                    } else if (bean.getIsParkingFee() == 1) {//只支持全款
                        holder.iv_prepayment.setImageResource(R.drawable.img_tag_payfor);
                    }
                } else if (selectedStatus == 2) {//租赁车位
                    holder.tv_park_price.setText("¥" + bean.getPrice() + "/月");
                    holder.iv_prepayment.setVisibility(View.GONE);
                }

                // INVISIBLE rather than GONE keeps the space of the tag row when a product has no
                // tags.
                if (bean.getTagList() == null || bean.getTagList().size() == 0) {
                    holder.wl_parkTag.setVisibility(View.INVISIBLE);
                } else {
                    holder.wl_parkTag.setVisibility(View.VISIBLE);
                    holder.wl_parkTag.setHorizontalSpacing(DensityUtils.dp2px(mContext, 4));
                    holder.wl_parkTag.setVerticalSpacing(DensityUtils.dp2px(mContext, 4));
                    // Clears the tags left by the row this holder showed before, then adds one
                    // bordered TextView per tag, spaced 4 dp apart.
                    holder.wl_parkTag.removeAllViews();
                    for (String tagStr : bean.getTagList()) {
                        TextView textView = new TextView(mContext);
                        ViewGroup.LayoutParams lp1 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                        textView.setLayoutParams(lp1);
                        textView.setBackgroundResource(R.drawable.textview_boder);
                        textView.setTextColor(Color.parseColor("#54A073"));
                        textView.setTextSize(11);
                        textView.setGravity(Gravity.CENTER);
                        textView.setMaxLines(1);
                        textView.setText(tagStr);
                        textView.setPadding(DensityUtils.dp2px(mContext, 2), DensityUtils.dp2px(mContext, 0), DensityUtils.dp2px(mContext, 2), DensityUtils.dp2px(mContext, 0));
                        holder.wl_parkTag.addView(textView);
                    }
                }
                holder.tv_youhui.setText(" 促销说明：" + bean.getIntro());

                if (bean.getIntro().equals("")) {
                    holder.rl_cuxiao.setVisibility(View.GONE);
                    holder.iv_cuxiao.setVisibility(View.GONE);
                } else {
                    holder.rl_cuxiao.setVisibility(View.VISIBLE);
                    holder.iv_cuxiao.setVisibility(View.VISIBLE);
                    //判断是否需要显示箭头
                    holder.tv_youhui.getViewTreeObserver().addOnGlobalLayoutListener(
                            new ViewTreeObserver.OnGlobalLayoutListener() {
                                @Override
                                public void onGlobalLayout() {

                                    //获取字符串的真实width
                                    TextPaint textPaint = holder.tv_youhui.getPaint();
                                    textPaint.setTextSize(holder.tv_youhui.getTextSize());
                                    int textWidth = (int) textPaint.measureText(holder.tv_youhui.getText().toString());

                                    int tvWidth = holder.tv_youhui.getWidth();//这里的width一定要在第一个getnViewTreeObserver之后设置不然一直是0
                                    if (tvWidth > 0) {
                                        holder.tv_youhui.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                                    }
                                    if (textWidth > tvWidth) {
                                        holder.iv_youhui.setVisibility(View.VISIBLE);
                                        holder.rl_cuxiao.setOnClickListener(new View.OnClickListener() {

                                            @Override
                                            public void onClick(View view) {
                                                if (itemClickListener == null) {
                                                    return;
                                                }
                                                itemClickListener.onRLClick((bean.getIntro()));
                                            }
                                        });
                                    } else {
                                        holder.iv_youhui.setVisibility(View.GONE);
                                        holder.rl_cuxiao.setOnClickListener(new View.OnClickListener() {

                                            @Override
                                            public void onClick(View view) {
                                                if (itemClickListener == null) {
                                                    return;
                                                }
                                                // Pitme is read when the tap happens, not when the
                                                // row was bound, so the index uses the value the
                                                // most recent bind left in it.
                                                itemClickListener.onRLClick1(bean, i - Pitme);
                                            }
                                        });
                                    }
                                }
                            });
                }

                // In rental mode every plain card gets itme_bg_you, whatever its place in list.
                if (list.size() == 1) {
                    holder.ll_typ_pulic.setBackgroundResource(R.drawable.itme_bg_you);


                } else {
                    if (i - Pitme == 0) {
                        holder.ll_typ_pulic.setBackgroundResource(R.drawable.itme_bg_you);
                    } else if (i - Pitme == list.size() - 1) {
                        holder.ll_typ_pulic.setBackgroundResource(R.drawable.itme_bg_you);
                    } else {
                        holder.ll_typ_pulic.setBackgroundResource(R.drawable.itme_bg_you);
                    }
                }


                // getIsOrder() 0 makes the button green and sends taps to onBookingClick with the
                // adapter position i. Any other value turns it grey, and a tap calls nothing.
                if (bean.getIsOrder() == 0) {
                    holder.btn_booking.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            if (itemClickListener == null) {
                                return;
                            }
                            itemClickListener.onBookingClick(bean, i);
                        }
                    });
                    holder.btn_booking.setBackgroundResource(R.drawable.shape_bg_green_six);
                } else {
                    holder.btn_booking.setBackgroundResource(R.drawable.shape_bg_gry_six);
                    holder.btn_booking.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            if (itemClickListener == null) {
                                return;
                            }
                            return;
                        }
                    });
                }


                // Tapping the card sends the bean and i - Pitme to onItemClick, with Pitme read at
                // tap time.
                holder.rl_item_parklib_detail.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (itemClickListener == null) {
                            return;
                        }
                        itemClickListener.onItemClick(bean, i - Pitme);
                    }
                });
                // Only rental plain rows set this divider and the alias text; the other branch
                // leaves both as the holder last had them.
                holder.v_lin_cz.setVisibility(View.VISIBLE);
                holder.tv_sj.setText(bean.getAlias());
            }


        } else {


            // Outside rental mode every row is a plain row, and Pitme is not recomputed. Position
            // 0 sets it to 0; otherwise it keeps the last value written by a rental bind or by
            // initZ.
            holder.ll_typ_jishi.setVisibility(View.GONE);
            holder.rl_typ_pulic.setVisibility(View.VISIBLE);
            if (i == 0) {
                Pitme = 0;
            }
            final ProductListBean bean = list.get(i - Pitme);

            if (bean.getImageList() != null && bean.getImageList().size() > 0) {
                //加载图片
                Glide.with(mContext)
                        .load(bean.getImageList().get(0))
                        .error(R.drawable.cheweidatu)//加载错误的图片
                        .into(holder.iv_parklib_img);
            }
            holder.tv_park_lib_name.setText(bean.getTitle());
            holder.tv_leave_park_lot.setText("剩余车位: " + bean.getStockSellable());

            // Mode 1 shows an hourly price and picks the payment tag image for getIsParkingFee 0
            // or 1. The selectedStatus == 2 test below cannot be true in this branch.
            if (selectedStatus == 1) {
                holder.tv_park_price.setText(bean.getPrice() + "元/时起");
                holder.iv_prepayment.setVisibility(View.VISIBLE);
                if (bean.getIsParkingFee() == 0) {//只支持预约
                    holder.iv_prepayment.setImageResource(R.drawable.img_tag_onlyreserv);
                } else if (bean.getIsParkingFee() == 1) {//只支持全款
                    holder.iv_prepayment.setImageResource(R.drawable.img_tag_payfor);
                }
            } else if (selectedStatus == 2) {//租赁车位
                holder.tv_park_price.setText("¥" + bean.getPrice() + "/月");
                holder.iv_prepayment.setVisibility(View.GONE);
            }

            if (bean.getTagList() == null || bean.getTagList().size() == 0) {
                holder.wl_parkTag.setVisibility(View.INVISIBLE);
            } else {
                holder.wl_parkTag.setVisibility(View.VISIBLE);
                holder.wl_parkTag.setHorizontalSpacing(DensityUtils.dp2px(mContext, 4));
                holder.wl_parkTag.setVerticalSpacing(DensityUtils.dp2px(mContext, 4));
                holder.wl_parkTag.removeAllViews();
                for (String tagStr : bean.getTagList()) {
                    TextView textView = new TextView(mContext);
                    ViewGroup.LayoutParams lp1 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                    textView.setLayoutParams(lp1);
                    textView.setBackgroundResource(R.drawable.textview_boder);
                    textView.setTextColor(Color.parseColor("#54A073"));
                    textView.setTextSize(11);
                    textView.setGravity(Gravity.CENTER);
                    textView.setMaxLines(1);
                    textView.setText(tagStr);
                    textView.setPadding(DensityUtils.dp2px(mContext, 2), DensityUtils.dp2px(mContext, 0), DensityUtils.dp2px(mContext, 2), DensityUtils.dp2px(mContext, 0));
                    holder.wl_parkTag.addView(textView);
                }
            }

            holder.tv_youhui.setText(" 促销说明：" + bean.getIntro());

            // getIntro() must not return null. An empty intro hides both the strip and its icon.
            if (bean.getIntro().equals("")) {
                holder.rl_cuxiao.setVisibility(View.GONE);
                holder.iv_cuxiao.setVisibility(View.GONE);
            } else {
                holder.rl_cuxiao.setVisibility(View.VISIBLE);
                holder.iv_cuxiao.setVisibility(View.VISIBLE);
                //判断是否需要显示箭头
                holder.tv_youhui.getViewTreeObserver().addOnGlobalLayoutListener(
                        new ViewTreeObserver.OnGlobalLayoutListener() {
                            @Override
                            public void onGlobalLayout() {

                                //获取字符串的真实width
                                TextPaint textPaint = holder.tv_youhui.getPaint();
                                textPaint.setTextSize(holder.tv_youhui.getTextSize());
                                int textWidth = (int) textPaint.measureText(holder.tv_youhui.getText().toString());

                                int tvWidth = holder.tv_youhui.getWidth();//这里的width一定要在第一个getnViewTreeObserver之后设置不然一直是0
                                if (tvWidth > 0) {
                                    holder.tv_youhui.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                                }
                                // When the intro is wider than its view, a tap sends the text to
                                // onRLClick; otherwise a tap sends the bean and list index to
                                // onRLClick1.
                                if (textWidth > tvWidth) {
                                    holder.iv_youhui.setVisibility(View.VISIBLE);
                                    holder.rl_cuxiao.setOnClickListener(new View.OnClickListener() {

                                        @Override
                                        public void onClick(View view) {
                                            if (itemClickListener == null) {
                                                return;
                                            }
                                            itemClickListener.onRLClick((bean.getIntro()));
                                        }
                                    });
                                } else {
                                    holder.iv_youhui.setVisibility(View.GONE);
                                    holder.rl_cuxiao.setOnClickListener(new View.OnClickListener() {

                                        @Override
                                        public void onClick(View view) {
                                            if (itemClickListener == null) {
                                                return;
                                            }
                                            itemClickListener.onRLClick1(bean, i - Pitme);
                                        }
                                    });
                                }
                            }
                        });
            }

            // Background by place in list. With three items, indexes 0, 1 and 2 get itme_bg_up,
            // itme_bg_wu and itme_bg_bottom, and a one-item list gets itme_bg_you.
            if (list.size() == 1) {
                holder.ll_typ_pulic.setBackgroundResource(R.drawable.itme_bg_you);
            } else {
                if (i - Pitme == 0) {
                    holder.ll_typ_pulic.setBackgroundResource(R.drawable.itme_bg_up);
                } else if (i - Pitme == list.size() - 1) {
                    holder.ll_typ_pulic.setBackgroundResource(R.drawable.itme_bg_bottom);
                } else {
                    holder.ll_typ_pulic.setBackgroundResource(R.drawable.itme_bg_wu);
                }
            }

            // Same booking rule as in rental mode: 0 means bookable and green, with taps going to
            // onBookingClick with position i; other values are grey with a tap that calls nothing.
            if (bean.getIsOrder() == 0) {
                holder.btn_booking.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (itemClickListener == null) {
                            return;
                        }
                        itemClickListener.onBookingClick(bean, i);
                    }
                });
                holder.btn_booking.setBackgroundResource(R.drawable.shape_bg_green_six);
            } else {
                holder.btn_booking.setBackgroundResource(R.drawable.shape_bg_gry_six);
                holder.btn_booking.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (itemClickListener == null) {
                            return;
                        }
                        return;
                    }
                });
            }


            holder.rl_item_parklib_detail.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (itemClickListener == null) {
                        return;
                    }
                    // Pitme is read at tap time here too, so the index reflects the latest value a
                    // bind or initZ left.
                    itemClickListener.onItemClick(bean, i - Pitme);
                }
            });
        }
    }

    /**
     * Stops every timer started by binds. The timers hold references to their holders and to
     * mContext and keep posting to the UI thread until cancelled. The list itself is not cleared,
     * and cancelling an already cancelled Timer has no effect.
     */
    public void cancelTimer() {
        for (int i = 0; i < timers.size(); i++) {
            if (timers.get(i) != null) {
                timers.get(i).cancel();
            }
        }
    }

    @Override
    public int getItemCount() {
        // Plain rows plus, in rental mode, every group's products; empty groups add nothing. A
        // list of 4 with groups of 2 and 3 gives 9 rows in mode 2 and 4 rows otherwise.
        int size = 0;
        if (list != null) {
            size += list.size();
        }
        if (selectedStatus == 2 && activityPoslist.size() > 0) {
            for (int i = 0; i < activityPoslist.size(); i++) {
                if (activityPoslist.get(i).getProductPos().size() > 0) {
                    size += activityPoslist.get(i).getProductPos().size();
                }
            }
        }
        return size;
    }

    @Override
    public long getItemId(int position) {
        // The id is the position, so an item's id changes whenever rows are added or removed
        // before it.
        return position;
    }

    /**
     * Looks up the views of both sections once per inflated row; each bind shows one section and
     * hides the other.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {
        RelativeLayout rl_item_parklib_detail;
        ImageView iv_parklib_img;//停车场图片
        TextView tv_park_lib_name;//停车场名字
        TextView tv_leave_park_lot;//剩余的停车位数目
        WrapLayout wl_parkTag;//停车位所有的标记
        TextView tv_park_price;//停车位的价格
        TextView btn_booking;//停车位的订车按钮
        ImageView iv_prepayment;//停车支付方式标记
        //促销说明
        RelativeLayout rl_cuxiao;
        ImageView iv_cuxiao;
        TextView tv_youhui;
        ImageView iv_youhui;
        RelativeLayout ll_typ_pulic;//间隔
        RelativeLayout rl_typ_pulic;//公共类
        TextView tv_sj;//售价充值
        //倒计时
        LinearLayout ll_typ_jishi;
        LinearLayout ll_xs_time;
        TextView tv_xs_yuanjia;
        View v_xs_lin1;
        View v_lin_cz;
        TextView tv_xs_qianggou;
        TextView tv_tian;
        TextView tv_miao;
        //间隔
        TextView tv_xs_chewei;
        TextView tv_sx_youhuajia;
        TextView tv_sx_yue;
        TextView tv_xs_youhui;
        ImageView iv_xs_youhui;
        RelativeLayout rl_xs_cuxiao;
        TextView tv_shi;
        TextView tv_fen;


        public MyViewHolder(View itemView) {
            // Each lookup is cast without a check, so the layout must give every id the view type
            // used here or construction throws ClassCastException.
            super(itemView);
            rl_item_parklib_detail = (RelativeLayout) itemView.findViewById(R.id.rl_item_parklib_detail);
            iv_parklib_img = (ImageView) itemView.findViewById(R.id.iv_parklib_img);
            tv_park_lib_name = (TextView) itemView.findViewById(R.id.tv_park_lib_name);
            tv_leave_park_lot = (TextView) itemView.findViewById(R.id.tv_leave_park_lot);
            wl_parkTag = (WrapLayout) itemView.findViewById(R.id.wl_parkTag);
            tv_park_price = (TextView) itemView.findViewById(R.id.tv_park_price);
            btn_booking = (TextView) itemView.findViewById(R.id.btn_booking);
            iv_prepayment = (ImageView) itemView.findViewById(R.id.iv_prepayment);
            rl_cuxiao = (RelativeLayout) itemView.findViewById(R.id.rl_cuxiao);
            iv_cuxiao = (ImageView) itemView.findViewById(R.id.iv_cuxiao);
            tv_youhui = (TextView) itemView.findViewById(R.id.tv_youhui);
            iv_youhui = (ImageView) itemView.findViewById(R.id.iv_youhui);
            ll_typ_pulic = (RelativeLayout) itemView.findViewById(R.id.ll_typ_pulic);
            rl_typ_pulic = (RelativeLayout) itemView.findViewById(R.id.rl_typ_pulic);
            tv_sj = (TextView) itemView.findViewById(R.id.tv_sj);

            //倒计时
            ll_typ_jishi = (LinearLayout) itemView.findViewById(R.id.ll_typ_jishi);
            ll_xs_time = (LinearLayout) itemView.findViewById(R.id.ll_xs_time);
            tv_xs_yuanjia = (TextView) itemView.findViewById(R.id.tv_xs_yuanjia);
            v_xs_lin1 = itemView.findViewById(R.id.v_xs_lin1);
            v_lin_cz = itemView.findViewById(R.id.v_lin_cz);
            tv_xs_qianggou = (TextView) itemView.findViewById(R.id.tv_xs_qianggou);
            tv_tian = (TextView) itemView.findViewById(R.id.tv_tian);
            tv_miao = (TextView) itemView.findViewById(R.id.tv_miao);
            //间隔
            tv_xs_chewei = (TextView) itemView.findViewById(R.id.tv_xs_chewei);
            tv_sx_youhuajia = (TextView) itemView.findViewById(R.id.tv_sx_youhuajia);
            tv_sx_yue = (TextView) itemView.findViewById(R.id.tv_sx_yue);
            tv_xs_youhui = (TextView) itemView.findViewById(R.id.tv_xs_youhui);
            iv_xs_youhui = (ImageView) itemView.findViewById(R.id.iv_xs_youhui);
            rl_xs_cuxiao = (RelativeLayout) itemView.findViewById(R.id.rl_xs_cuxiao);
            tv_shi = (TextView) itemView.findViewById(R.id.tv_shi);
            tv_fen = (TextView) itemView.findViewById(R.id.tv_fen);

        }
    }


    /**
     * May be set or replaced after binding: every click handler reads itemClickListener when
     * tapped, not when bound.
     */
    public void setItemClickListener(OnItemClickListener onItemClickListener) {
        this.itemClickListener = onItemClickListener;
    }


    /**
     * Positions differ by callback: onItemClick and onRLClick1 get the list index i - Pitme, while
     * onBookingClick and onBookingClickQG get the adapter position.
     */
    public interface OnItemClickListener {
        void onItemClick(ProductListBean bean, int position);//item点击事件

        void onBookingClick(ProductListBean bean, int position);//预约

        /**
         * Receives the full intro text, only when it is wider than its text view.
         */
        void onRLClick(String bean);//点击

        void onRLClick1(ProductListBean bean, int position);//点击

        /**
         * QGcode is the activity code of the group the tapped product belongs to.
         */
        void onBookingClickQG(ProductPosBean bean, int position, String QGcode);//抢购
    }


}
