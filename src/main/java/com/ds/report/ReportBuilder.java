/*
 * Collects device, account, role and payment details and sends them as report events, each on its
 * own background thread. A subclass supplies the agent, site and game ids and does the actual send
 * in sendToServer. startToInit must run first, since every report method returns without sending
 * while isInit is false. Info objects held in fields are reused across calls, so values set by one
 * report, such as login time or the last role, reappear in later ones. Each event's parameter
 * string is built by passing the device, user and event objects through ReportService.addParams,
 * then appending event-specific fields.
 */
package com.ds.report;

import android.content.Context;
import android.util.Log;

import com.ds.game.sdk.DsPayParams;
import com.ds.game.sdk.DsUserExtraData;
import com.ds.gamesdk.net.utilss.MD5;
import com.ds.report.baseinfo.DeviceBaseReportInfo;
import com.ds.report.baseinfo.PayReportInfo;
import com.ds.report.baseinfo.RoleReportInfo;
import com.ds.report.baseinfo.UserBaseReportInfo;
import com.ds.report.baseinfo.UserUpdateReportInfo;

import java.util.Timer;
import java.util.TimerTask;

public abstract class ReportBuilder {
    public static final String TAG = "TwReportBuilder";
    /**
     * Static, so all instances share it, and it is kept between heartbeat start and stop so both
     * carry the same token.
     */
    public static String heartToken = null;
    private static Context mContext;

    // 数据解析
    private int agentId;
    private int siteId;
    private int gameId;
    /**
     * Remembers an ods_device_action_log(1) call made before init, so that startToInit sends
     * action 1 instead of 2.
     */
    private boolean isNeedToActive;
    /**
     * Set only by startToInit, and every report method checks it first.
     */
    private boolean isInit = false;


    // 实体类
    private DeviceBaseReportInfo mDeviceparams; //设备信息
    private UserBaseReportInfo mUserInfo; //用户信息
    /**
     * Last role seen, from ods_game_behavior_log or a payment; when it is set, ods_pay_order_log
     * reuses it instead of reading role data from the payment.
     */
    private RoleReportInfo mRoleReportInfo;
    /**
     * Kept between payment reports so that later status updates resend the same order fields.
     */
    private PayReportInfo mPayReportInfo;
    private UserUpdateReportInfo mUpdateInfo;

    private ReportService mService;
    /**
     * Non-null only while a heartbeat started by ods_sdk_heart_beat(true) is running.
     */
    private Timer mTimer;

    public ReportBuilder() {
    }

    protected abstract int getAgentId(Context mContext);
    protected abstract int getSiteId(Context mContext);
    protected abstract int getGameId(Context mContext);
    /**
     * Called on a worker thread by startToReport with the full URL and the parameter string; its
     * return value is ignored.
     */
    public abstract String sendToServer(String url, String params);

    /**
     * Makes a new token when asked or when none exists, and otherwise returns the current one. For
     * example, at 1000 seconds a random part of 7 gives "10007" and 42 gives "100042", since the
     * suffix is not zero-padded.
     */
    public String getHeartToken(boolean newFlag) {
        if (newFlag || heartToken == null) {
            // seconds and a random 0-99 suffix joined as text
            heartToken = "" + System.currentTimeMillis() / 1000 + ((int) (Math.random() * 100));
        }
        return heartToken;
    }

    /**
     * Fixes the ids from the subclass and builds device info once, then sends the device action
     * report: action 1 if one was requested before init, otherwise 2. Calling it again rebuilds
     * the user info, dropping the uid and times set by earlier logins.
     */
    public void startToInit(final Context mContext, int channelId, String oaid, String sdk_version) {
        Log.i(TAG, "begin to init tw report");
        this.mContext = mContext;
        agentId = getAgentId(mContext);
        siteId = getSiteId(mContext);
        gameId = getGameId(mContext);

        mService = new ReportService();
        // Set before the action report below, because ods_device_action_log would otherwise only
        // record the request and return.
        isInit = true;
        mDeviceparams = new DeviceBaseReportInfo(mContext);
        // The device info constructor leaves oaid, its digest and sdk_version unset, so they are
        // filled here from the caller.
        mDeviceparams.oaid = oaid;
        mDeviceparams.moaid = MD5.getMD5String(oaid);
        mDeviceparams.sdk_version = sdk_version;

        mUserInfo = new UserBaseReportInfo();
        mUserInfo.setAgent_id(agentId);
        mUserInfo.setGame_id(gameId);
        mUserInfo.setSite_id(siteId);
        mUserInfo.setChannel_id(channelId);

        if (isNeedToActive) {
            ods_device_action_log(1);
        }else{
            ods_device_action_log(2);
        }

    }

    //用户信息
    private void setUserBaseInfo(String username, String uid) {
        if (mUserInfo == null) {
            mUserInfo = new UserBaseReportInfo(agentId, siteId, 1);
            mUserInfo.setGame_id(gameId);
        }
        // Name and uid stay on the shared user info, so every later report carries them until they
        // are replaced.
        mUserInfo.setUid(uid);
        mUserInfo.setUser_name(username);
    }


    /**
     * Starts a new thread for each report, so callers return at once and reports may reach
     * sendToServer in any order.
     */
    private void startToReport (final String params , final String reportType){
        new Thread(new Runnable() {
            @Override
            public void run() {
                sendToServer(ReportService.REPORT_URL + reportType, params);
            }
        }).start();
    }



    //CP 上报角色信息
    public void ods_game_behavior_log(DsUserExtraData roleInfo) {
        if (!isInit) return;
        // A null roleInfo sends nothing.
        if (roleInfo!=null) {
            // 业务数据上报
            try {
                // A fresh role object is built on each call. If a getter or a parse throws, the
                // catch keeps the fields set so far and the class defaults for the rest, and the
                // report is still sent.
                mRoleReportInfo = new RoleReportInfo();
                mRoleReportInfo.setAction_id(roleInfo.getDataType());
                mRoleReportInfo.setServer_id(roleInfo.getServerID());
                mRoleReportInfo.setServer_name(roleInfo.getServerName());
                mRoleReportInfo.setRole_name(roleInfo.getRoleName());
                // role_sex is 1 only when the gender equals this literal, and 2 otherwise.
                mRoleReportInfo.setRole_sex((roleInfo.getGender().equals("男"))?1:2);
                mRoleReportInfo.setFight((int) roleInfo.getPower());
                mRoleReportInfo.setVip_level(roleInfo.getVip());
                mRoleReportInfo.setRole_create_time(roleInfo.getRoleCreateTime());
                mRoleReportInfo.setRole_career(roleInfo.getProfession());
                mRoleReportInfo.setAction_time(System.currentTimeMillis() / 1000);
                // These are parsed last, so a non-numeric role id leaves level and currency at
                // their defaults while every field above is already set.
                mRoleReportInfo.setRole_id(Integer.parseInt(roleInfo.getRoleID()));
                mRoleReportInfo.setRole_level(Integer.parseInt(roleInfo.getRoleLevel()));
                mRoleReportInfo.setRemain_currency(Integer.parseInt(roleInfo.getMoneyNum()));
            } catch (Exception e) {
            }
            String params = "&action_id=" + roleInfo.getDataType();
            params = mService.addParams(params, mDeviceparams);
            params = mService.addParams(params, mRoleReportInfo);
            params = mService.addParams(params, mUserInfo);
            // action_param is always an empty JSON object, and event_type is sent with no value.
            params = params + "&action_param=" + "{}" + "&event_type=";

            startToReport(params,"ods_game_behavior_log");
        }
    }


    //注册 上报账号注册信息
    public void ods_uid_reg_log(String reg_type, String username, String uid) {
        if (!isInit) return;
        if (mUserInfo == null) {
            mUserInfo = new UserBaseReportInfo(agentId, siteId, 1);
            mUserInfo.setGame_id(gameId);
        }
        mUserInfo.setUser_name(username);
        mUserInfo.setUid(uid);
        // Registration time in whole seconds; it stays on the user info and goes out with later
        // reports too.
        mUserInfo.setReg_time((System.currentTimeMillis() / 1000));

        String params = mService.addParams("", mDeviceparams);
        params = mService.addParams(params, mUserInfo);
        params += ("&reg_type=" + reg_type);
        mService.addParams(params, mUserInfo);
        startToReport(params,"ods_uid_reg_log");
    }

    //登录 账户登录上报
    public void ods_uid_login_log(String username, String uid) {
        if (!isInit) return;
        setUserBaseInfo(username,uid);
        // Login time also stays on the shared user info and is sent with later reports.
        mUserInfo.setLogin_time(System.currentTimeMillis() / 1000);
        String params = mService.addParams("", mDeviceparams);
        params = mService.addParams(params, mUserInfo);

        startToReport(params,"ods_uid_login_log");

    }

    //离线 账户离线上报
    public void ods_uid_offline_log(String username, String uid) {
        if (!isInit) return;
        setUserBaseInfo(username,uid);
        String params = mService.addParams("", mDeviceparams);
        params = mService.addParams(params, mUserInfo);
        // logout_time is added to this report only and is not stored.
        params = params + ("&logout_time=" + System.currentTimeMillis() / 1000);
        startToReport(params,"ods_uid_offline_log");
    }


    //用户信息
    public void ods_user_info_log(String id_card, String true_name, String phone_number) {
        if (!isInit) return;
        String params = mService.addParams("", mDeviceparams);
        // email and qq keep their empty-string defaults, since only these three fields are set.
        mUpdateInfo = new UserUpdateReportInfo();
        mUpdateInfo.setId_card(id_card);
        mUpdateInfo.setTrue_name(true_name);
        mUpdateInfo.setPhone_number(phone_number);
        params = mService.addParams(params, mUpdateInfo);
        params = mService.addParams(params, mUserInfo);
        startToReport(params,"ods_user_info_log");
    }



    //心跳 （START/OVER）
    public void ods_sdk_heart_beat(boolean startOrStop) {
        if (!isInit) return;
        String params = mService.addParams("", mDeviceparams);
        params = mService.addParams(params, mUserInfo);
        params += ("&online_time=" + System.currentTimeMillis() / 1000);
        // Passing startOrStop means a start creates a new token, while a stop reuses the current
        // one so that its final report matches the ticks.
        final String heartParams = params + ("&heart_token=" + getHeartToken(startOrStop));
        if (startOrStop) {
            // A second start replaces the running timer, so that one is stopped first.
            if (mTimer!=null){
                mTimer.cancel();
            }
            // Everything in heartParams, including online_time and the user fields, is fixed when
            // the heartbeat starts; each tick only adds a fresh heart_time.
            mTimer = new Timer();
            TimerTask timerTask = new TimerTask() {
                @Override
                public void run() {
                    String last_params =heartParams + ("&heart_time=" + System.currentTimeMillis() / 1000);
                    startToReport(last_params,"ods_sdk_heartbeat_log");
                }
            };
            // The first tick comes one second after start, then one every 60 seconds until
            // stopped.
            mTimer.schedule(timerTask, 1000, 60 * 1000);
        } else {
            //结束心跳
            String last_params = heartParams + ("&offline_time=" + System.currentTimeMillis() / 1000);
             // A stop sends one final report with both offline_time and heart_time, then cancels
             // any running timer; a stop without a prior start still sends.
             last_params = last_params + ("&heart_time=" + System.currentTimeMillis() / 1000);
            startToReport(last_params,"ods_sdk_heartbeat_log");
            if (mTimer!=null){
                mTimer.cancel();
                mTimer=null;
            }
        }
    }

    //设备信息 激活上报（ACTIVE）
       public void ods_device_action_log(int action_id) {
        // Before init, only action 1 is remembered for startToInit to send; any other action is
        // dropped.
        if (!isInit) {
            if (action_id==1){
                 isNeedToActive=true;
                }
           return;
        }
         if (mUserInfo == null) {
             mUserInfo = new UserBaseReportInfo(agentId, siteId, 1);
            mUserInfo.setGame_id(gameId);
        }
         String params = mService.addParams("", mDeviceparams);
         params = mService.addParams(params, mUserInfo);
        params = params + ("&action_time=" + System.currentTimeMillis() / 1000);
        params = params + ("&action_id=" + action_id);
       startToReport(params,"ods_device_action_log");
         // Every sent device action report is followed by step 10, the value of TWaction.OPEN_APP.
         ods_sdk_step_log(10);

    }

   //支付 上报支付流程
    public void ods_pay_order_log(int pay_way_id, int order_status_id, DsPayParams payParams) {
        // Same as the four-argument form with remark_id 0.
        ods_pay_order_log(pay_way_id,order_status_id,payParams,0);
    }

    //支付 上报订单及角色信息
    public void ods_pay_order_log(int pay_way_id, int order_status_id, DsPayParams payParams,int remark_id) {
        if (!isInit) return;

        // Order fields are taken from payParams only for the first order or when the status is 11.
        // Later calls update only the status and the pay way.
        if(mPayReportInfo == null || order_status_id == 11){
            mPayReportInfo = new PayReportInfo();
            mPayReportInfo.setCp_order_id(payParams.getExtension());
            mPayReportInfo.setOrder_id(payParams.getOrderID());
            // The price is truncated to an int.
            mPayReportInfo.setPay_money((int) payParams.getPrice());
            mPayReportInfo.setProduct_name(payParams.getProductName());
            mPayReportInfo.setProduct_desc(payParams.getProductDesc());
            mPayReportInfo.setProduct_id(payParams.getProductId());
        }
        mPayReportInfo.setOrder_status_id(order_status_id);
        // A pay way of -1 keeps the one from the previous call.
        if(pay_way_id != -1)
            mPayReportInfo.setPay_way_id(pay_way_id);

        String params = mService.addParams("", mDeviceparams);
        params = mService.addParams(params, mUserInfo);
        // Role data comes from payParams only when no role has been recorded yet. vip and role id
        // must parse as integers, or NumberFormatException leaves this method before anything is
        // sent.
        if(mRoleReportInfo == null) {
            mRoleReportInfo = new RoleReportInfo();
            mRoleReportInfo.setServer_id(payParams.getServerId());
            mRoleReportInfo.setServer_name(payParams.getServerName());
            mRoleReportInfo.setVip_level(Integer.parseInt(payParams.getVip()));
            mRoleReportInfo.setRole_id(Integer.parseInt(payParams.getRoleId()));
            mRoleReportInfo.setRole_name(payParams.getRoleName());
            mRoleReportInfo.setRole_level(payParams.getRoleLevel());
        }
        params = mService.addParams(params, mRoleReportInfo);
        params = mService.addParams(params, mPayReportInfo);
        // remark_id travels as its own parameter, not through the pay info object.
        params = params + ("&remark_id=" + remark_id);

        startToReport(params,"ods_pay_order_log");
    }


    public void ods_sdk_step_log(int action_id) {
        if (!isInit) return;
        String params = mService.addParams("", mDeviceparams);
        params = mService.addParams(params, mUserInfo);
        long sdk_time = System.currentTimeMillis() / 1000;
        params = params + ("&sdk_action_time=" + sdk_time);
        // receive_time is always sent as 0.
        params = params + ("&receive_time=" + 0);
        // sdk_action_id takes the caller's code, such as the 10 sent by ods_device_action_log.
        params = params + ("&sdk_action_id=" + action_id);
        startToReport(params,"ods_sdk_step_log");
    }

}
