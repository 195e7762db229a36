/*
 * Holds one game role's server, identity, level and spending fields for reporting. Every field
 * starts with a default (strings "0", role_level 1, role_sex 1), so a record filled only in part,
 * as when ReportBuilder's parsing stops early, still has a value for each field.
 */
package com.ds.report.baseinfo;

public class RoleReportInfo {
   private String server_id="0";
   private String server_name="0";
   private String role_name="0";
   private int role_id=0;
   private int role_level=1;
   private long role_create_time=0;
   /**
    * An int; ReportBuilder casts the power value into it.
    */
   private int fight=0;
   private String role_career="0";
   /**
    * 1 is also what ReportBuilder writes for a gender equal to its literal; anything else becomes
    * 2.
    */
   private int role_sex=1;
   private int vip_level=0;
   private int remain_currency=0;
    /**
     * Set only by the behavior report, so a role built from payment data keeps 0 for action_id and
     * action_time.
     */
    private int action_id=0;
    private long action_time=0;


    public int getAction_id() {
        return action_id;
    }
    public long getAction_time() {
        return action_time;
    }

    public int getFight() {
        return fight;
    }

    public int getRemain_currency() {
        return remain_currency;
    }

    public String getRole_career() {
        return role_career;
    }

    public long getRole_create_time() {
        return role_create_time;
    }

    public int getRole_id() {
        return role_id;
    }

    public int getRole_level() {
        return role_level;
    }

    public String getRole_name() {
        return role_name;
    }

    public int getRole_sex() {
        return role_sex;
    }

    public String getServer_id() {
        return server_id;
    }

    public String getServer_name() {
        return server_name;
    }

    public int getVip_level() {
        return vip_level;
    }


    public void setAction_id(int action_id) {
        this.action_id = action_id;
    }

    public void setAction_time(long action_time) {
        this.action_time = action_time;
    }

    public void setFight(int fight) {
        this.fight = fight;
    }


    public void setRemain_currency(int remain_currency) {
        this.remain_currency = remain_currency;
    }


    public void setRole_career(String role_career) {
        this.role_career = role_career;
    }


    public void setRole_create_time(long role_create_time) {
        this.role_create_time = role_create_time;
    }

    public void setRole_id(int role_id) {
        this.role_id = role_id;
    }

    public void setRole_level(int role_level) {
        this.role_level = role_level;
    }

    public void setRole_name(String role_name) {
        this.role_name = role_name;
    }

    public void setRole_sex(int role_sex) {
        this.role_sex = role_sex;
    }

    public void setServer_id(String server_id) {
        this.server_id = server_id;
    }

    public void setServer_name(String server_name) {
        this.server_name = server_name;
    }

    public void setVip_level(int vip_level) {
        this.vip_level = vip_level;
    }

    @Override
    public String toString() {
        // action_id and action_time are left out of this text.
        return "RoleInfo{" +
                "server_id='" + server_id + '\'' +
                ", server_name='" + server_name + '\'' +
                ", role_name='" + role_name + '\'' +
                ", role_id=" + role_id +
                ", role_level=" + role_level +
                ", role_create_time=" + role_create_time +
                ", fight=" + fight +
                ", role_career='" + role_career + '\'' +
                ", role_sex=" + role_sex +
                ", vip_level=" + vip_level +
                ", remain_currency=" + remain_currency +
                '}';
    }
}
