/*
 * Mutable role bean that the game fills before each role report. dataType tells the receiver which
 * event the other fields describe, and the same class is reused for every event. All fields are
 * private, but ReportService.addParams reads every declared field reflectively, so the guild and
 * profession fields, which only have setters, still reach a report. Unset fields keep Java
 * defaults (0, 0L or null), and nothing here checks them.
 */
package com.ds.game.sdk;

/**
 * 角色数据：游戏上报给渠道sdk，也是角色上报读取的数据。dataType 说明这次上报的是哪个事件。
 */
public class DsUserExtraData {
    /**
     * Stays 0 when never set, so a caller must set it to name the event being reported.
     */
    private int dataType;
    private String serverID;
    private String serverName;
    private String roleName;
    /**
     * Text, unlike the int roleLevel in DsPayParams.
     */
    private String roleLevel;
    private String roleID;
    private String moneyNum;
    private String guildId;
    private String guildLeader;
    private String guildLevel;
    private String guildName;
    /**
     * A long, so values above 2147483647 fit without overflow.
     */
    private long power;
    private long roleCreateTime;
    private String profession;
    private int professionid;
    private String gender;
    private int professionroleid;
    private String professionrolename;
    /**
     * An int here, but a String in DsPayParams.
     */
    private int vip;

    public int getDataType() {
        return dataType;
    }

    public void setDataType(int dataType) {
        this.dataType = dataType;
    }

    public String getServerID() {
        return serverID;
    }

    public void setServerID(String serverID) {
        this.serverID = serverID;
    }

    public String getServerName() {
        return serverName;
    }

    public void setServerName(String serverName) {
        this.serverName = serverName;
    }

    public String getRoleName() {
        return roleName;
    }

    public void setRoleName(String roleName) {
        this.roleName = roleName;
    }

    public String getRoleLevel() {
        return roleLevel;
    }

    public void setRoleLevel(String roleLevel) {
        this.roleLevel = roleLevel;
    }

    public String getRoleID() {
        return roleID;
    }

    public void setRoleID(String roleID) {
        this.roleID = roleID;
    }

    public String getMoneyNum() {
        return moneyNum;
    }

    public void setMoneyNum(String moneyNum) {
        this.moneyNum = moneyNum;
    }

    public void setGuildId(String guildId) {
        this.guildId = guildId;
    }

    public void setGuildLeader(String guildLeader) {
        this.guildLeader = guildLeader;
    }

    public void setGuildLevel(String guildLevel) {
        this.guildLevel = guildLevel;
    }

    public void setGuildName(String guildName) {
        this.guildName = guildName;
    }

    public long getPower() {
        return power;
    }

    public void setPower(long power) {
        this.power = power;
    }

    public long getRoleCreateTime() {
        return roleCreateTime;
    }

    public void setRoleCreateTime(long roleCreateTime) {
        this.roleCreateTime = roleCreateTime;
    }

    public String getProfession() {
        return profession;
    }

    public void setProfession(String profession) {
        this.profession = profession;
    }

    public void setProfessionid(int professionid) {
        this.professionid = professionid;
    }

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public void setProfessionroleid(int professionroleid) {
        this.professionroleid = professionroleid;
    }

    public void setProfessionrolename(String professionrolename) {
        this.professionrolename = professionrolename;
    }

    public int getVip() {
        return vip;
    }

    public void setVip(int vip) {
        this.vip = vip;
    }
}
