/*
 * Holds account and attribution ids for reports. uid and user_name default to the text "0" until a
 * login or registration sets them.
 */
package com.ds.report.baseinfo;

public class UserBaseReportInfo {
    private String uid="0";
    private String user_name="0";
    private int game_id;
    /**
     * login_time and reg_time stay 0 until set, then keep their value for every later report.
     */
    private long login_time;
    private int agent_id;
    private int site_id;
    private long reg_time=0;
    /**
     * channel_id is 1 unless set; ReportBuilder overwrites it with the channel passed to
     * startToInit.
     */
    private int channel_id=1;

    public UserBaseReportInfo() {
    }

    /**
     * game_id is not set here, so callers must set it separately or it stays 0.
     */
    public UserBaseReportInfo(int agent_id, int site_id, int channel_id) {
        this.agent_id = agent_id;
        this.site_id = site_id;
        this.channel_id = channel_id;
    }

    public int getAgent_id() {
        return agent_id;
    }

    public int getChannel_id() {
        return channel_id;
    }

    public int getGame_id() {
        return game_id;
    }

    public long getLogin_time() {
        return login_time;
    }

    public long getReg_time() {
        return reg_time;
    }

    public int getSite_id() {
        return site_id;
    }

    public String getUid() {
        return uid;
    }

    public String getUser_name() {
        return user_name;
    }

    public void setAgent_id(int agent_id) {
        this.agent_id = agent_id;
    }

    public void setChannel_id(int channel_id) {
        this.channel_id = channel_id;
    }

    public void setGame_id(int game_id) {
        this.game_id = game_id;
    }

    public void setLogin_time(long login_time) {
        this.login_time = login_time;
    }

    public void setReg_time(long reg_time) {
        this.reg_time = reg_time;
    }

    public void setSite_id(int site_id) {
        this.site_id = site_id;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public void setUser_name(String user_name) {
        this.user_name = user_name;
    }

    @Override
    public String toString() {
        // uid is printed without quotes, unlike user_name.
        return "UserBaseInfo{" +
                "uid=" + uid +
                ", user_name='" + user_name + '\'' +
                ", game_id=" + game_id +
                ", login_time=" + login_time +
                ", agent_id=" + agent_id +
                ", site_id=" + site_id +
                ", reg_time=" + reg_time +
                ", channel_id=" + channel_id +
                '}';
    }
}
