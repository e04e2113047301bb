/*
 * Holds a count plus one order's number, status, time type, product code and park code, read and
 * replaced through accessors that keep the snake_case field names, such as getOrder_no.
 */
package com.norvador.parking.dataModel;

public class GetOrderIngResponse {
    /**
     * Stored beside the single order's fields, nothing here ties it to them, and it reads 0 until
     * set.
     */
    private int total;
    private String order_no; // 订单号
    private int order_status; // 订单状态
    private int time_type; // 已停车时长/计划停车时长
    private String product_code; // 产品类型
    private String park_code; // 停车场编号

    public String getOrder_no() {
        return order_no;
    }

    public void setOrder_no(String order_no) {
        this.order_no = order_no;
    }

    public int getOrder_status() {
        return order_status;
    }

    public void setOrder_status(int order_status) {
        this.order_status = order_status;
    }

    public String getPark_code() {
        return park_code;
    }

    public void setPark_code(String park_code) {
        this.park_code = park_code;
    }

    public String getProduct_code() {
        return product_code;
    }

    public void setProduct_code(String product_code) {
        this.product_code = product_code;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public int getTime_type() {
        return time_type;
    }

    public void setTime_type(int time_type) {
        this.time_type = time_type;
    }
}
