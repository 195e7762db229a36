/*
 * Plain holder for one order's product, amount, status and pay way, with getters and setters only;
 * ReportBuilder keeps one instance across status updates of the same order.
 */
package com.ds.report.baseinfo;

public class PayReportInfo {
    private String product_id;
    private String product_name;
    private String product_desc;
    /**
     * An int, so ReportBuilder truncates the price when filling it.
     */
    private int pay_money;
    private int order_status_id;
    /**
     * pay_time and remark_id stay 0 unless set. ReportBuilder sets neither and sends remark_id as
     * a separate parameter.
     */
    private long pay_time;
    /**
     * Keeps its last value when ReportBuilder receives pay way -1.
     */
    private int pay_way_id;
    private String order_id;
    private String cp_order_id;
    private int remark_id;


    public String getCp_order_id() {
        return cp_order_id;
    }

    public String getOrder_id() {
        return order_id;
    }

    public int getOrder_status_id() {
        return order_status_id;
    }

    public int getPay_money() {
        return pay_money;
    }

    public long getPay_time() {
        return pay_time;
    }

    public int getPay_way_id() {
        return pay_way_id;
    }

    public String getProduct_desc() {
        return product_desc;
    }

    public String getProduct_id() {
        return product_id;
    }

    public String getProduct_name() {
        return product_name;
    }

    public int getRemark_id() {
        return remark_id;
    }

    public void setCp_order_id(String cp_order_id) {
        this.cp_order_id = cp_order_id;
    }

    public void setOrder_id(String order_id) {
        this.order_id = order_id;
    }

    public void setOrder_status_id(int order_status_id) {
        this.order_status_id = order_status_id;
    }

    public void setPay_money(int pay_money) {
        this.pay_money = pay_money;
    }

    public void setPay_time(long pay_time) {
        this.pay_time = pay_time;
    }

    public void setPay_way_id(int pay_way_id) {
        this.pay_way_id = pay_way_id;
    }

    public void setProduct_desc(String product_desc) {
        this.product_desc = product_desc;
    }

    public void setProduct_id(String product_id) {
        this.product_id = product_id;
    }

    public void setProduct_name(String product_name) {
        this.product_name = product_name;
    }

    public void setRemark_id(int remark_id) {
        this.remark_id = remark_id;
    }
}
