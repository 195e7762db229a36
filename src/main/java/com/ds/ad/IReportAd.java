/*
 * Declares the contract a per-channel ad reporting object fulfils. It covers an init check and
 * setup, then account events (register success or failure, login) and payment and order events.
 * Role events and a second set of "ToAd" variants for pay, register and login follow, then three
 * server URL getters, an exit hook and activity lifecycle hooks. Callers are expected to run
 * initLogReport before relying on the reporting calls, and isInit reports whether that setup
 * finished.
 */
package com.ds.ad;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;

import com.ds.game.sdk.DsPayParams;
import com.ds.game.sdk.DsUserExtraData;
import com.ds.gamesdk.net.model.LoginReturn;

/**
 * Declared without an access modifier, so only types in com.ds.ad can name or implement this
 * interface.
 */
interface IReportAd {

    /**
     * 检查报告日志是否初始完成
     * @return true：已完成初始化
     */
    boolean isInit();

    /**
     * 初始化日志上报
     */
    void initLogReport(Context context);

    /**
     * 游戏渠道上报数据的key
     */
    String getTagFormChannel(Context context);

    /**
     * 注册成功 上报 事件
     */
    void onRegisterReport(LoginReturn loginReturn);

    /**
     * 注册失败
     */
    void onRegisterErrorReport(int ret, String msg);
    /**
     * 登陆成功 上报 事件
     */
    void onLoginReport(LoginReturn loginReturn);

    /**
     * 拉支付 支付成功、失败都上报
     */
    void onPayReport(DsPayParams dsPayParams,boolean is_success);

    /**
     * 获取订单 数据上报
     */
    void onOrderReport(DsPayParams dsPayParams);

    /**
     * 创建角色 上报 事件
     */
    void onCreateRoleToAd(DsUserExtraData extraData);

    /**
     * 角色等级修改 上报 事件
     */
    void onRoleLevelToAd(DsUserExtraData extraData);

    /**
     * 拉支付 支付成功、失败都上报
     */
    void onPayReportToAd(DsPayParams dsPayParams,boolean is_success);

    /**
     * 注册成功 上报 事件
     */
    void onRegisterReportToAd(LoginReturn loginReturn);

    /**
     * 登陆成功 上报 事件
     */
    void onLoginReportToAd(LoginReturn loginReturn);
    /**
     * 获取上报的服务器地址 成功
     */
    String getReportSuccessUrl();

    String getReportServerUrl();
    /**
     * 获取上报采集的服务器数据接口
     */
    String getCollectServerUrl();

    /**
     * 退出sdk 可执行释放sdk操作
     */
    void exitApp();

    /*********************************活动生命周期管理***************************************/
    void onSubmitExtendDataReport(DsUserExtraData extraData);

    /**
     * These lifecycle hooks return void, so an implementation can only observe each event; it
     * cannot change or cancel the activity's own handling.
     */
    void onResumeReport();

    void onPauseReport();

    void onNewIntentReport(Intent intent);

    void onStopReport();

    void onActivityResultReport(int requestCode, int resultCode, Intent data);

    void onDestroyReport();

    void onRestartReport();

    void onConfigurationChangedReport(Configuration newConfig);

    void onSaveInstanceStateReport(Bundle outState);
}
