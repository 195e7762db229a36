/*
 * Holds the reporting endpoints as string constants. For each of five ad channels there is a
 * triple: a report-rule upload, a collect endpoint and a success-log notify, grouped by the suffix
 * on the name (none, _BD, _GDT, _KS, _UC). One more endpoint receives the SDK error log. Because
 * each is a static final String literal, Java inlines the value into any class that reads it at
 * compile time, so changing a URL needs those callers rebuilt too.
 */
package com.ds.ad;

/**
 * Has only static constants and the implicit public constructor; SDK_ERRORLOG_URL is the one
 * posted to by ReportAdFactory.initLogReport.
 */
public class LogService {


    /**
     * 头条参数上传
     */
    public static final String REPORT_SERVER = "https://adreport.vendor.example/mvc/web/index.php?r=TouTiao/report-rule";

    /**
     * 头条采集 arr
     */
    public static final String REPORT_SERVER_COLLECT = "https://api.vendor.example/api/index.php?c=touTiao&a=collect";

    /**
     * 百度参数上报 arr
     */
    public static final String REPORT_SERVER_BD = "https://adreport.vendor.example/mvc/web/index.php?r=Baidu/report-rule";

    /**
     * 百度 arr collect
     */
    public static final String REPORT_SERVER_COLLECT_BD = "https://api.vendor.example/api/index.php?c=baiduApi&a=collect";

    /**
     * 头条参数上报成功
     */
    public static final String NOTIFY_REPORT_SUCCESS = "https://adreport.vendor.example/mvc/web/index.php?r=TouTiao/success-log";

    /**
     * 百度参数上报成功
     */
    public static final String NOTIFY_REPORT_SUCCESS_BD = "https://adreport.vendor.example/mvc/web/index.php?r=Baidu/success-log";



    /**
     * 优量汇参数上报
     */
    public static final String REPORT_SERVER_GDT = "https://adreport.vendor.example/mvc/web/index.php?r=Gdt/report-rule";

    /**
     * 优量汇 arr collect
     */
    public static final String REPORT_SERVER_COLLECT_GDT = "https://api.vendor.example/api/index.php?c=gdtApi&a=collect";

    /**
     * 优量汇参数上报成功
     */
    public static final String NOTIFY_REPORT_SUCCESS_GDT = "https://adreport.vendor.example/mvc/web/index.php?r=Gdt/success-log";


    /**
     * 快手参数上报
     */
    public static final String REPORT_SERVER_KS = "https://adreport.vendor.example/mvc/web/index.php?r=Ks/report-rule";

    /**
     * 快手 arr collect
     */
    public static final String REPORT_SERVER_COLLECT_KS = "https://api.vendor.example/api/index.php?c=ksApi&a=collect";

    /**
     * 快手参数上报成功
     */
    public static final String NOTIFY_REPORT_SUCCESS_KS = "https://adreport.vendor.example/mvc/web/index.php?r=Ks/success-log";


    /**
     * UC参数上报
     */
    public static final String REPORT_SERVER_UC = "https://adreport.vendor.example/mvc/web/index.php?r=Uc/report-rule";

    /**
     * UC arr collect
     */
    public static final String REPORT_SERVER_COLLECT_UC = "https://api.vendor.example/api/index.php?c=UcApi&a=collect";

    /**
     * UC参数上报成功
     */
    public static final String NOTIFY_REPORT_SUCCESS_UC = "https://adreport.vendor.example/mvc/web/index.php?r=Uc/success-log";

    /**
     * SDK错误日志上传连接
     */
    public static final String SDK_ERRORLOG_URL="https://api.vendor.example/mpsw/sdkErrorLog.php";

}
