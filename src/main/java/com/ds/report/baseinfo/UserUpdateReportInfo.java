/*
 * Holds real-name, id card and contact fields for the user info report; every field defaults to an
 * empty string rather than null.
 */
package com.ds.report.baseinfo;

public class UserUpdateReportInfo {
    private String true_name="";
    private String id_card="";
    /**
     * ReportBuilder never sets email or qq, so they stay empty strings in its reports.
     */
    private String email="";
    private String qq="";
    private String phone_number="";

    public String getEmail() {
        return email;
    }

    public String getId_card() {
        return id_card;
    }

    public String getPhone_number() {
        return phone_number;
    }

    public String getQq() {
        return qq;
    }

    public String getTrue_name() {
        return true_name;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setId_card(String id_card) {
        this.id_card = id_card;
    }

    public void setPhone_number(String phone_number) {
        this.phone_number = phone_number;
    }

    public void setQq(String qq) {
        this.qq = qq;
    }

    public void setTrue_name(String true_name) {
        this.true_name = true_name;
    }

    @Override
    public String toString() {
        // Lists all five fields, whether set or not.
        return "UserUpdateReportInfo{" +
                "true_name='" + true_name + '\'' +
                ", id_card='" + id_card + '\'' +
                ", email='" + email + '\'' +
                ", qq='" + qq + '\'' +
                ", phone_number='" + phone_number + '\'' +
                '}';
    }
}
