/*
 * Supplies coupon rows to a list view, reusing a recycled row view when one is given and inflating
 * the item layout otherwise. Each row shows the title, a validity range from two timestamps, a
 * minimum-spend line, the deduction amount and the product types the coupon applies to. When the
 * grant value is 2, it also shows a collapsible list of park codes. Background and tag images come
 * from the status string and the coupon type. A check mark appears only when coupon use is enabled
 * and the row position equals the selected position. The setters do not notify the list, so their
 * changes appear only when rows are next drawn.
 */
package com.norvador.parking.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.norvador.parking.R;
import com.norvador.parking.dataModel.CouponBean;
import com.norvador.parking.util.DateTools;

import java.text.DecimalFormat;
import java.util.ArrayList;

public class CouponAdapter extends BaseAdapter {
  private ArrayList<CouponBean> list;
  /**
   * Index of the checked coupon. It starts at 0, so the first row is marked by default when
   * isUseCoupon is true.
   */
  private int selectPosition = 0;
  private boolean isUseCoupon = false;
  /**
   * Compared with equals in getView, so it must be non-null whenever rows are drawn. A value other
   * than the three handled strings leaves the background and tag exactly as a reused view had
   * them.
   */
  private String couponStatus;

  public CouponAdapter(ArrayList<CouponBean> list, boolean isUseCoupon, String couponStatus) {
    this.list = list;
    this.isUseCoupon = isUseCoupon;
    this.couponStatus = couponStatus;
  }

  public void setCouponStatus(String couponStatus) {
    this.couponStatus = couponStatus;
  }

  @Override
  public int getCount() {
    return list == null ? 0 : list.size();
  }

  @Override
  public Object getItem(int position) {
    return list == null ? null : list.get(position);
  }

  @Override
  public long getItemId(int position) {
    // Every row reports id 0, so ids cannot tell rows apart.
    return 0;
  }

  public void setSelectPosition(int selectPosition){
    this.selectPosition = selectPosition;
  }

  /**
   * Looks up all child views on every call rather than caching them, then restyles them from the
   * coupon at this position and rebinds both expand listeners.
   */
  @Override
  public View getView(final int position, View view, ViewGroup viewGroup) {
    CouponBean coupon = list.get(position);

    if (view == null) {
      // Inflated with a null parent, so the root layout params from the item XML are not applied.
      // A passed-in view is reused as it is and restyled below.
      view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_coupon_list, null);
    }
    LinearLayout rl_coupon_image = view.findViewById(R.id.rl_coupon_image);
    TextView tv_coupon_amount = view.findViewById(R.id.tv_coupon_amount);
    TextView tv_coupon_use_pre = view.findViewById(R.id.tv_coupon_use_pre);
    final ImageView img_cpn_type = view.findViewById(R.id.img_cpn_type);
    TextView tv_coupon_title = view.findViewById(R.id.tv_coupon_title);
    TextView tv_coupon_use_time = view.findViewById(R.id.tv_coupon_use_time);
    final TextView txt_mj01_detail = view.findViewById(R.id.txt_mj01_detail);
    final TextView txt_mj01_detail_more = view.findViewById(R.id.txt_mj01_detail_more);
    final ImageView iv_is_chosen = view.findViewById(R.id.iv_is_chosen);
    final RelativeLayout rv_txt_mj01_detail_more = view.findViewById(R.id.rv_txt_mj01_detail_more);
    final RelativeLayout rv_more_changku = view.findViewById(R.id.rv_more_changku);
    final TextView txt_more_changku = view.findViewById(R.id.txt_more_changku);

    final ImageView img_mj01_detail_more = view.findViewById(R.id.img_mj01_detail_more);
    final ImageView img_mj01_detail_more_2 = view.findViewById(R.id.img_mj01_detail_more_2);

    if (coupon != null) {
      // Both conditions must hold, so with isUseCoupon false no row shows the mark, even at the
      // selected position.
      if (isUseCoupon && selectPosition == position) {
        iv_is_chosen.setVisibility(View.VISIBLE);
      } else {
        iv_is_chosen.setVisibility(View.GONE);
      }

      tv_coupon_title.setText(coupon.getTitle());
      tv_coupon_use_time.setText(DateTools.timeLong2Str(coupon.getValidStartTimeStamp(), "yyyy-MM-dd")
          + "  -  " + DateTools.timeLong2Str(coupon.getValidEndTimeStamp(), "yyyy-MM-dd"));

      // Only the "wsy" branch picks a background per coupon type. The "ygq" and "ysy" branches set
      // identical grey tags and backgrounds. Under "wsy", a type other than 1 to 3 skips both
      // calls and keeps whatever a reused view showed.
      if (couponStatus.equals("wsy")) {
        if (coupon.getCouponType() == 1) {
          rl_coupon_image.setBackground(viewGroup.getResources().getDrawable(R.drawable.img_cpn_green));
          img_cpn_type.setImageResource(R.drawable.tag_cut_g);
        } else if (coupon.getCouponType() == 2) {
          rl_coupon_image.setBackground(viewGroup.getResources().getDrawable(R.drawable.img_cpn_blue));
          img_cpn_type.setImageResource(R.drawable.tag_ctdwn_b);
        } else if (coupon.getCouponType() == 3) {
          rl_coupon_image.setBackground(viewGroup.getResources().getDrawable(R.drawable.img_cpn_red));
          img_cpn_type.setImageResource(R.drawable.tag_exchange_r);
        }
      } else if (couponStatus.equals("ygq")) {
        if (coupon.getCouponType() == 1) {
          img_cpn_type.setImageResource(R.drawable.tag_cut_grey);
        } else if (coupon.getCouponType() == 2) {
          img_cpn_type.setImageResource(R.drawable.tag_ctdwn_g);
        } else if (coupon.getCouponType() == 3) {
          img_cpn_type.setImageResource(R.drawable.tag_exchange_g);
        }
        rl_coupon_image.setBackground(viewGroup.getResources().getDrawable(R.drawable.img_cpn_gry_1));
      } else if (couponStatus.equals("ysy")) {
        if (coupon.getCouponType() == 1) {
          img_cpn_type.setImageResource(R.drawable.tag_cut_grey);
        } else if (coupon.getCouponType() == 2) {
          img_cpn_type.setImageResource(R.drawable.tag_ctdwn_g);
        } else if (coupon.getCouponType() == 3) {
          img_cpn_type.setImageResource(R.drawable.tag_exchange_g);
        }
        rl_coupon_image.setBackground(viewGroup.getResources().getDrawable(R.drawable.img_cpn_gry_1));
      }

      // The "#####0" pattern prints no decimals, and DecimalFormat rounds half-even by default.
      // For example, 20.0 prints as 20, and 20.5 also prints as 20.
      tv_coupon_use_pre.setText("满" + new DecimalFormat("#####0").format(coupon.getMeetPrice()) + "元可用");
      // The int cast truncates rather than rounds, so a deduction of 5.9 shows as 5.
      tv_coupon_amount.setText((int)coupon.getDeductMoney() + "");


      // Joins labels for product types 1 to 4, adding a comma before every entry after the first.
      // For example, types [1, 2] give two labels separated by one comma.
      StringBuilder sb = new StringBuilder();
      for (Integer productType : coupon.getOrderProductType()) {
        if (sb.length() > 0) {
          sb.append(",");
        }
        if (productType == 1) {
          sb.append("临停");
        } else if (productType == 2) {
          sb.append("月租");
        } else if (productType == 3) {
          sb.append("地锁");
        } else if (productType == 4) {
          sb.append("抢单");
        }
      }
      txt_mj01_detail.setText("此优惠券可在" + sb.toString() + "中使用");

      // Only grant value 2 shows the park-code section. The joined codes go to both the one-line
      // summary, after a prefix, and the expanded panel. Any other value hides the whole section.
      if (coupon.getGrantPark() == 2) {
        StringBuilder sb1 = new StringBuilder();
        for (String orderParkCode : coupon.getOrderParkCode()) {
          // 停车场编码
          if (sb1.length() > 0) {
            sb1.append(",");
          }
          sb1.append(orderParkCode);
        }
        txt_mj01_detail_more.setText("适用停车场：" + sb1.toString());
        txt_more_changku.setText(sb1.toString());
        rv_txt_mj01_detail_more.setVisibility(View.VISIBLE);
      } else {
        rv_txt_mj01_detail_more.setVisibility(View.GONE);
      }

      // Toggles between two states: expanded shows rv_more_changku and the second arrow image and
      // hides the summary line, and collapsed reverses that. The state lives only in view
      // visibility, and getView never resets rv_more_changku, so a reused view keeps the expansion
      // it last had.
      rv_txt_mj01_detail_more.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          if (rv_more_changku.getVisibility() == View.GONE) {
            rv_more_changku.setVisibility(View.VISIBLE);
            img_mj01_detail_more.setVisibility(View.GONE);
            img_mj01_detail_more_2.setVisibility(View.VISIBLE);
            txt_mj01_detail_more.setVisibility(View.GONE);
          } else {
            rv_more_changku.setVisibility(View.GONE);
            img_mj01_detail_more.setVisibility(View.VISIBLE);
            img_mj01_detail_more_2.setVisibility(View.GONE);
            txt_mj01_detail_more.setVisibility(View.VISIBLE);
          }
        }
      });

      // Tapping the expanded panel itself collapses it back to the summary line.
      rv_more_changku.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          if (rv_more_changku.getVisibility() == View.GONE) {
            rv_more_changku.setVisibility(View.VISIBLE);
            img_mj01_detail_more.setVisibility(View.GONE);
            img_mj01_detail_more_2.setVisibility(View.VISIBLE);
            txt_mj01_detail_more.setVisibility(View.GONE);
          } else {
            rv_more_changku.setVisibility(View.GONE);
            img_mj01_detail_more.setVisibility(View.VISIBLE);
            img_mj01_detail_more_2.setVisibility(View.GONE);
            txt_mj01_detail_more.setVisibility(View.VISIBLE);
          }
        }
      });
    }
    return view;
  }
}
