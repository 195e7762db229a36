/*
 * Routes SDK events to one ad-channel reporting object chosen at runtime.
 * applicationAttachBaseContext reads ds_ad_config.properties from assets and takes the class name
 * stored under AD_CHANNEL_NAME. It builds that class through its no-argument constructor into a
 * static field. Every other method forwards to that object only when it exists, so with no config
 * or a failed load all of them do nothing and getTagFormChannel returns an empty string.
 * applicationAttachBaseContext must therefore run before the rest; initLogReport also uploads
 * stored crash info whether or not a channel object exists.
 */
package com.ds.ad;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.text.TextUtils;

import com.ds.game.sdk.DsPayParams;
import com.ds.game.sdk.DsUserExtraData;
import com.ds.channel.utils.Constants;
import com.ds.channel.utils.Log;
import com.ds.game.sdk.utils.DSHttpUtils;
import com.ds.gamesdk.net.http.Callback;
import com.ds.gamesdk.net.http.HttpUtils;
import com.ds.gamesdk.net.model.BaseData;
import com.ds.gamesdk.net.model.LoginReturn;
import com.ds.gamesdk.utils.CrashHandlerInfoUtils;
import com.ds.gamesdk.utils.SPUtils;

import java.lang.reflect.Constructor;
import java.util.HashMap;
import java.util.Map;

/**
 * 渠道sdk数据上报工厂
 */
public class ReportAdFactory {

    private static final String TAG = "[REPORT-TO-CHENNEL]";

    /**
     * Static, so shared by every caller; written only by applicationAttachBaseContext and null
     * until a load there succeeds.
     */
    private static ReportBaseController mReportAdapter;

    private static ReportAdFactory defaultInstance;

    /**
     * The second null check inside the lock stops two threads that both saw null from each
     * creating an instance.
     */
    public static ReportAdFactory getDefault() {
        if (defaultInstance == null) {
            synchronized (ReportAdFactory.class) {
                if (defaultInstance == null) {
                    defaultInstance = new ReportAdFactory();
                }
            }
        }
        return defaultInstance;
    }


    /**
     * 各渠道约定统一标识，告知这里实例化什么类，最好是指定包名，防止混淆后找不到对应类
     */
    public static final String AD_PROXY_NAME = "AD_CHANNEL_NAME";

    public static final String APP_AD_CHANNEL_CONFIG = "ds_ad_config.properties";

    /**
     * Replaced wholesale by the asset read; if that read yields null the field becomes null, which
     * the attach method checks for.
     */
    private static Map<String, String> config = new HashMap<>();

    /**
     * application onCreate周期调用
     */
    public void applicationOnCreate(Application application) {
        // Logs the adapter even when null, which shows whether attach loaded a class before
        // onCreate ran.
        Log.i(TAG,"ReportBaseController:"+mReportAdapter);
        if (mReportAdapter != null) {
            mReportAdapter.applicationOnCreate(application);
        }
    }

    /**
     * 读取广告渠道配置并通过反射实例化对应的上报类
     * @param context application.attachBaseContext
     */
    public void applicationAttachBaseContext(Context context) {
        config = Constants.getAssetPropConfig(context, APP_AD_CHANNEL_CONFIG);
        Log.i(TAG, "ad-config:" + config);
        // Returning here leaves mReportAdapter as it was, null on a first launch without config.
        if (config == null || config.isEmpty()) return;

        if (config.containsKey(AD_PROXY_NAME)) {
            String targetClazz = config.get(AD_PROXY_NAME);
            try {
                // forName needs a fully qualified class name; setAccessible lets even a private
                // no-argument constructor be used.
                Class<?> runClassAdProxy = Class.forName(targetClazz);
                Constructor<?> cons = runClassAdProxy.getDeclaredConstructor();
                cons.setAccessible(true);
                // A class that is not a ReportBaseController fails this cast with
                // ClassCastException, which the catch below absorbs.
                mReportAdapter = (ReportBaseController) cons.newInstance();
            }catch (Exception e) {
                e.printStackTrace();
                Log.e(TAG, "Exception in initAD_CHANNEL_NAME" + e.getMessage());
            }
        }
    }

    /**
     * 初始化日志上报
     */
    public void initLogReport(Context context) {

        // Crash info left by an earlier run; when empty, no upload is made.
        String errorlog=CrashHandlerInfoUtils.getCrashHandlerInfo(context);

        if (!TextUtils.isEmpty(errorlog)){

            // Posts type "3", the DS_APP_ID meta-data as a string, the ERRORLOGTIME preference
            // (empty if unset) and the crash text.
            HttpUtils.getInstance().post()
                    .url(LogService.SDK_ERRORLOG_URL)
                    .addParams("type","3")
                    .addParams("appid",DSHttpUtils.getIntFromMateData(context,"DS_APP_ID")+"")
                    .addParams("error_time",SPUtils.get(context,"ERRORLOGTIME","").toString())
                    .addParams("msg",errorlog)
                    .build().execute(new Callback<BaseData>(BaseData.class) {
                @Override
                protected void onNext(BaseData baseData) {
                    Log.i("错误日志上报");
                    // The stored crash info is deleted only on success, so after a failed upload
                    // it is sent again on the next initLogReport call.
                    CrashHandlerInfoUtils.delCrashHandlerInfo(context);
                }

                @Override
                protected void onError(int ret, String msg) {

                }
            });
        }
        // The channel init does not depend on the crash upload's result.
        if (mReportAdapter != null) {
            Log.i(TAG, "--------------广告渠道上报激活-------------------");
            mReportAdapter.initLogReport(context);
        }
    }

    /**
     * This and the following event methods are null-guarded pass-throughs; with no adapter loaded
     * the event is dropped.
     */
    public void onResumeReport() {

        if (mReportAdapter != null) {
            mReportAdapter.onResumeReport();
        }
    }

    public void onPauseReport() {
        if (mReportAdapter != null) {
            mReportAdapter.onPauseReport();
        }
    }

    /**
     * 注册成功 上报 事件
     */
    public void onRegisterSuccReport(LoginReturn loginReturn) {
        if (mReportAdapter != null) {
            // The factory's onRegisterSuccReport name maps to the adapter's onRegisterReport.
            mReportAdapter.onRegisterReport(loginReturn);
        }
    }

    /**
     * 注册失败 sdk内部注册失败
     */
    public void onRegisterErrorReport(int ret, String msg) {
        if (mReportAdapter != null) {
            mReportAdapter.onRegisterErrorReport(ret, msg);
        }
    }


    /**
     * 登陆成功 上报 事件
     */
    public void onLoginReport(LoginReturn loginReturn) {
        if (mReportAdapter != null) {
            mReportAdapter.onLoginReport(loginReturn);
        }
    }

    /**
     * sdk支付最后的结果回调 支付成功、失败都上报
     */
    public void onPayReport(DsPayParams dsPayParams,boolean is_success){
        if (mReportAdapter != null) {
            mReportAdapter.onPayReport(dsPayParams,is_success);
        }
    }


    /**
     * 获取订单 数据上报
     */
    public void onGetOrder(DsPayParams dsPayParams) {

        if (mReportAdapter != null) {
            // Forwarded under a different name: onGetOrder becomes onOrderReport on the adapter.
            mReportAdapter.onOrderReport(dsPayParams);
        }

    }

    public void onNewIntentReport(Intent intent){
        if (mReportAdapter != null) {
            mReportAdapter.onNewIntentReport(intent);
        }
    }

    public void onStopReport(){
        if (mReportAdapter != null) {
            mReportAdapter.onStopReport();
        }
    }

    public void onDestroyReport(){
        if (mReportAdapter != null) {
            mReportAdapter.onDestroyReport();
        }
    }

    public void onRestartReport(){
        if (mReportAdapter != null) {
            mReportAdapter.onRestartReport();
        }
    }

    public void onConfigurationChangedReport(Configuration newConfig){
        if (mReportAdapter != null) {
            mReportAdapter.onConfigurationChangedReport(newConfig);
        }
    }

    public void onSaveInstanceStateReport(Bundle outState){
        if (mReportAdapter != null) {
            mReportAdapter.onSaveInstanceStateReport(outState);
        }
    }

    public void onSubmitExtendDataReport(DsUserExtraData dsUserExtraData){

        if (mReportAdapter != null) {
            mReportAdapter.onSubmitExtendDataReport(dsUserExtraData);
        }
    }

    public void onRequestPermissionsResult(int requestCode, String[] permissions,int[] grantResults){
        if (mReportAdapter != null) {
            mReportAdapter.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    /**
     * 游戏渠道上报数据的key，未配置上报类时返回空串
     */
    public String getTagFormChannel(Context context){
        return mReportAdapter == null ? "" : mReportAdapter.getTagFormChannel(context);
    }

    /**
     * 用于退出app
     */
    public void exitApp() {
        if (mReportAdapter != null) {
            mReportAdapter.exitApp();
        }
    }
}
