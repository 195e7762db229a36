/*
 * Mutable holder for the fields of a channel order: the game's order number, amount, product text,
 * callback address, extra parameters, balance and the paying role's server and rank details. Every
 * field is a String with a plain getter and setter, so nothing is parsed, converted or checked
 * here. toString dumps all of them for logging. An instance carries only what callers put in; no
 * field has a default or any link to another field.
 */
package com.ds.channel.entity;

/**
 * 渠道提供的下单实体
 */
public class OrderBean {
    /**
     * 游戏订单
     */
    private String cpOrderNumber;
    /**
     * 下单附加参数
     */
    private String extInfo;
    /**
     * 回调地址
     */
    private String notifyUrl;
    /**
     * 下单金额
     */
    private String orderAmount;
    /**
     * 商品名称
     */
    private String productName;
    /**
     * 商品描述
     */
    private String productDesc;
    /**
     * 游戏币余额
     */
    private String balance;
    /**
     * vip等级
     */
    private String vip;
    /**
     * 角色等级
     */
    private String level;
    /**
     * 游戏工会名称
     */
    private String party;
    /**
     * 角色id
     */
    private String roleId;
    /**
     * 角色名称
     */
    private String roleName;
    /**
     * 服务器名称
     */
    private String serverName;
    /**
     * 游戏服ID
     */
    private String serverId;

    /**
     * Getters return the stored reference unchanged, which is null until the matching setter has
     * run.
     */
    public String getBalance() {
        return balance;
    }

    public String getCpOrderNumber() {
        return cpOrderNumber;
    }

    public String getExtInfo() {
        return extInfo;
    }

    public String getLevel() {
        return level;
    }

    public String getNotifyUrl() {
        return notifyUrl;
    }

    /**
     * The amount is kept as text exactly as set; nothing here parses it or checks its unit or
     * range, so the format must be agreed with whoever reads it.
     */
    public String getOrderAmount() {
        return orderAmount;
    }

    public String getParty() {
        return party;
    }

    public String getProductDesc() {
        return productDesc;
    }

    public String getProductName() {
        return productName;
    }

    public String getRoleId() {
        return roleId;
    }

    public String getRoleName() {
        return roleName;
    }

    public String getServerId() {
        return serverId;
    }

    public String getServerName() {
        return serverName;
    }

    public String getVip() {
        return vip;
    }

    /**
     * Setters accept any value, including null or empty text, without trimming. They may be called
     * in any order or more than once, and the last call wins.
     */
    public void setBalance(String balance) {
        this.balance = balance;
    }

    public void setCpOrderNumber(String cpOrderNumber) {
        this.cpOrderNumber = cpOrderNumber;
    }

    public void setExtInfo(String extInfo) {
        this.extInfo = extInfo;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    public void setNotifyUrl(String notifyUrl) {
        this.notifyUrl = notifyUrl;
    }

    public void setOrderAmount(String orderAmount) {
        this.orderAmount = orderAmount;
    }

    public void setParty(String party) {
        this.party = party;
    }

    public void setProductDesc(String productDesc) {
        this.productDesc = productDesc;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public void setRoleId(String roleId) {
        this.roleId = roleId;
    }

    public void setRoleName(String roleName) {
        this.roleName = roleName;
    }

    /**
     * serverId and serverName are stored independently; nothing keeps them consistent with each
     * other.
     */
    public void setServerId(String serverId) {
        this.serverId = serverId;
    }

    public void setServerName(String serverName) {
        this.serverName = serverName;
    }

    public void setVip(String vip) {
        this.vip = vip;
    }

    @Override
    public String toString() {
        // Lists all fourteen fields in declaration order, each wrapped in single quotes. A null
        // field prints as 'null' inside the quotes, so it cannot be told apart from the literal
        // text null.
        return "OrderBean{" +
                "cpOrderNumber='" + cpOrderNumber + '\'' +
                ", extInfo='" + extInfo + '\'' +
                ", notifyUrl='" + notifyUrl + '\'' +
                ", orderAmount='" + orderAmount + '\'' +
                ", productName='" + productName + '\'' +
                ", productDesc='" + productDesc + '\'' +
                ", balance='" + balance + '\'' +
                ", vip='" + vip + '\'' +
                ", level='" + level + '\'' +
                ", party='" + party + '\'' +
                ", roleId='" + roleId + '\'' +
                ", roleName='" + roleName + '\'' +
                ", serverName='" + serverName + '\'' +
                ", serverId='" + serverId + '\'' +
                '}';
    }
}
