/*
 * Mutable order bean: the game fills it through setters, and the channel sdk and the payment
 * report read it back through getters. Nothing validates the fields, so unset ones keep Java
 * defaults (0, 0.0f or null), and a report built from this object carries those defaults as they
 * are. ReportService.addParams reads every declared field reflectively, so each field here,
 * private or not, ends up in a report that is built from this object.
 */
package com.ds.game.sdk;

/**
 * 支付参数：游戏下单时交给渠道sdk，也是支付上报读取的订单数据
 */
public class DsPayParams {
    private int buyNum;
    private int coinNum;
    private String extension;
    private String orderID;
    /**
     * Stored as a float, so a price such as 123456.78 is held as the nearest float, 123456.78125,
     * and exact cents are not guaranteed for large amounts.
     */
    private float price;
    private String productId;
    private String productName;
    private String productDesc;
    private String roleId;
    private String roleName;
    /**
     * An int here, while DsUserExtraData keeps roleLevel as a String, so the value must be
     * converted when copying between the two beans.
     */
    private int roleLevel;
    private String serverId;
    private String serverName;
    /**
     * A String here, while DsUserExtraData keeps vip as an int.
     */
    private String vip;

    public int getBuyNum() {
        return buyNum;
    }

    public void setBuyNum(int buyNum) {
        this.buyNum = buyNum;
    }

    public int getCoinNum() {
        return coinNum;
    }

    public void setCoinNum(int coinNum) {
        this.coinNum = coinNum;
    }

    public String getExtension() {
        return extension;
    }

    public void setExtension(String extension) {
        this.extension = extension;
    }

    public String getOrderID() {
        return orderID;
    }

    public float getPrice() {
        return price;
    }

    public void setPrice(float price) {
        this.price = price;
    }

    public String getProductId() {
        return productId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public String getProductDesc() {
        return productDesc;
    }

    public void setProductDesc(String productDesc) {
        this.productDesc = productDesc;
    }

    public String getRoleId() {
        return roleId;
    }

    public void setRoleId(String roleId) {
        this.roleId = roleId;
    }

    public String getRoleName() {
        return roleName;
    }

    public void setRoleName(String roleName) {
        this.roleName = roleName;
    }

    public int getRoleLevel() {
        return roleLevel;
    }

    public void setRoleLevel(int roleLevel) {
        this.roleLevel = roleLevel;
    }

    public String getServerId() {
        return serverId;
    }

    public void setServerId(String serverId) {
        this.serverId = serverId;
    }

    public String getServerName() {
        return serverName;
    }

    public void setServerName(String serverName) {
        this.serverName = serverName;
    }

    public String getVip() {
        return vip;
    }

    public void setVip(String vip) {
        this.vip = vip;
    }
}
