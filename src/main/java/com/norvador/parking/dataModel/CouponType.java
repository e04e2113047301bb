package com.norvador.parking.dataModel;

/**
 * Ordinals 0 to 2 do not match the numeric couponType codes seen in the sample data.
 */
public enum CouponType {
  /**
   * @value 满减券
   */
  ManJian,
  /**
   * @value 抵用券
   */
  Diyong,
  /**
   * @value 兑换券
   */
  Duihuan,

}
