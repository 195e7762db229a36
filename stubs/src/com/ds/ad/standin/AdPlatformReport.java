/*
 * Stand-in for an ad platform's report class (an outside ad service, not rebuilt here).
 * ReportAdFactory loads it by the name in ds_ad_config.properties; it records each call and what
 * was passed, for a run to read.
 */
package com.ds.ad.standin;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;

import com.ds.ad.LogService;
import com.ds.ad.ReportBaseController;
import com.ds.game.sdk.DsPayParams;
import com.ds.game.sdk.DsUserExtraData;
import com.ds.gamesdk.net.model.LoginReturn;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class AdPlatformReport extends ReportBaseController {

    /** The instance ReportAdFactory made last. */
    public static AdPlatformReport instance;

    /** Each call: its name followed by what was passed. */
    public final List<List<Object>> received = new ArrayList<>();
    private boolean init;

    private AdPlatformReport() {
        instance = this;
    }

    private void record(String name, Object... args) {
        List<Object> call = new ArrayList<>();
        call.add(name);
        call.addAll(Arrays.asList(args));
        received.add(call);
    }

    @Override
    public void applicationOnCreate(Application application) {
        record("applicationOnCreate", application);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        record("onRequestPermissionsResult", requestCode, permissions, grantResults);
    }

    @Override
    public boolean isInit() {
        return init;
    }

    @Override
    public void initLogReport(Context context) {
        init = true;
        record("initLogReport", context);
    }

    @Override
    public String getTagFormChannel(Context context) {
        record("getTagFormChannel", context);
        return "ad-standin";
    }

    @Override
    public void onRegisterReport(LoginReturn loginReturn) {
        record("onRegisterReport", loginReturn);
    }

    @Override
    public void onRegisterErrorReport(int ret, String msg) {
        record("onRegisterErrorReport", ret, msg);
    }

    @Override
    public void onLoginReport(LoginReturn loginReturn) {
        record("onLoginReport", loginReturn);
    }

    @Override
    public void onPayReport(DsPayParams dsPayParams, boolean is_success) {
        record("onPayReport", dsPayParams, is_success);
    }

    @Override
    public void onOrderReport(DsPayParams dsPayParams) {
        record("onOrderReport", dsPayParams);
    }

    @Override
    public void onCreateRoleToAd(DsUserExtraData extraData) {
        record("onCreateRoleToAd", extraData);
    }

    @Override
    public void onRoleLevelToAd(DsUserExtraData extraData) {
        record("onRoleLevelToAd", extraData);
    }

    @Override
    public void onPayReportToAd(DsPayParams dsPayParams, boolean is_success) {
        record("onPayReportToAd", dsPayParams, is_success);
    }

    @Override
    public void onRegisterReportToAd(LoginReturn loginReturn) {
        record("onRegisterReportToAd", loginReturn);
    }

    @Override
    public void onLoginReportToAd(LoginReturn loginReturn) {
        record("onLoginReportToAd", loginReturn);
    }

    @Override
    public String getReportSuccessUrl() {
        return LogService.NOTIFY_REPORT_SUCCESS;
    }

    @Override
    public String getReportServerUrl() {
        return LogService.REPORT_SERVER;
    }

    @Override
    public String getCollectServerUrl() {
        return LogService.REPORT_SERVER_COLLECT;
    }

    @Override
    public void exitApp() {
        record("exitApp");
    }

    @Override
    public void onSubmitExtendDataReport(DsUserExtraData extraData) {
        record("onSubmitExtendDataReport", extraData);
    }

    @Override
    public void onResumeReport() {
        record("onResumeReport");
    }

    @Override
    public void onPauseReport() {
        record("onPauseReport");
    }

    @Override
    public void onNewIntentReport(Intent intent) {
        record("onNewIntentReport", intent);
    }

    @Override
    public void onStopReport() {
        record("onStopReport");
    }

    @Override
    public void onActivityResultReport(int requestCode, int resultCode, Intent data) {
        record("onActivityResultReport", requestCode, resultCode, data);
    }

    @Override
    public void onDestroyReport() {
        record("onDestroyReport");
    }

    @Override
    public void onRestartReport() {
        record("onRestartReport");
    }

    @Override
    public void onConfigurationChangedReport(Configuration newConfig) {
        record("onConfigurationChangedReport", newConfig);
    }

    @Override
    public void onSaveInstanceStateReport(Bundle outState) {
        record("onSaveInstanceStateReport", outState);
    }
}
