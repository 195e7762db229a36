/*
 * Connects the game's platform layer to the DsSdk channel SDK. The constructor runs _Qdinit, which
 * stores the activity and registers a callback. That callback hands login results to
 * PlatformHelper as a key/value array and, on logout, clears has_login and asks the game to log in
 * again. _QdsetUserInfo records role level, server id and role id, which later feed _QdopenPay and
 * the exit report. SDK calls that show UI are posted with runOnUiThread, and the lifecycle methods
 * forward straight to DsSdk.
 */
package com.obsalio.x3dgame.ds;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.ds.game.sdk.DsPayParams;
import com.ds.game.sdk.DsSDKCallBack;
import com.ds.game.sdk.DsUserExtraData;
import com.ds.game.sdk.verify.DsUser;
import com.ds.gamesdk.DsSdk;
import com.ds.gamesdk.dialog.ExitDiglogFragment;
import com.xzg.x3dgame.X3DGameActivity;
import com.xzg.x3dgame.lib.IQdSDKAbstract;
import com.xzg.x3dgame.lib.LogHelper;
import com.xzg.x3dgame.lib.PlatformHelper;

/**
 * 代理到渠道的回调类
 */

public class GamePlatformSdk extends IQdSDKAbstract {

    private static final String TAG = GamePlatformSdk.class.getName();
    
	/**
	 * Set in _Qdinit by casting the given activity; an activity that is not an X3DGameActivity
	 * throws ClassCastException there.
	 */
	private X3DGameActivity mContext = null;
    /**
     * Static, so it outlives any one instance; false makes the next role report send the entry
     * sequence, true makes it send type 4.
     */
    private static boolean has_login = false;
    /**
     * Replaced by the constructor argument, which Android passes as null when the activity starts
     * fresh.
     */
    private Bundle saveInstance = new Bundle();

    private DsPayParams dsPayParams;
    private DsUserExtraData dsUserExtraData;
    private int role_level = 0;
    /**
     * The "0" defaults mark that no role has been reported yet; the exit flow checks them.
     */
    private String server_id = "0";
    private String role_id = "0";


    public GamePlatformSdk(Activity activity, Bundle savedInstanceState)
    {
        super();

        // Construction is what starts the SDK, so building this object, as MainActivity.onCreate
        // does, performs initSDK.
        _Qdinit(activity);

        saveInstance = savedInstanceState;
    }

    /// 打开渠道的登录
    @Override
    public void _QdopenLogin() {
        mContext.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                DsSdk.getInstance().login(mContext);
            }
        });
    }

    /// 打开渠道的切换账户页面
    @Override
    public void _QdopenUserPanel() {
    }

    /// 调用渠道初始化
    @Override
    public void _Qdinit(final Activity activity) {
        mContext = (X3DGameActivity)activity;

        DsSdk.getInstance().initSDK(mContext, new DsSDKCallBack() {
            @Override
            public void onInitResult(int i) {
                LogHelper.e("init", "Success");
            }

            @Override
            public void onLoginResult(DsUser dsUser) {
                // Alternates keys and values: {"uid", user id, "token", token}.
                String[] ret = new String[4];
                ret[0] = "uid";
                ret[1] = String.valueOf(dsUser.getUserID());
                ret[2] = "token";
                ret[3] = dsUser.getToken();
                PlatformHelper.loginResult(ret);
            }

            @Override
            public void onPayResult(int i) {
                // 10：支付成功，11：支付失败，33：取消支付
                switch (i) {
                    case 10:
                        Log.e("pay", "onPayResult:success");
                        break;
                    case 11:
                        Log.e("pay", "onPayResult:fail");
                        break;
                    case 33:
                        Log.e("pay", "onPayResult:cancel");
                        break;
                }
            }

            @Override
            public void onLogoutResult(int i) {
                // Cleared before relogin so the next role report after logging back in repeats the
                // entry sequence.
                has_login = false;
                PlatformHelper.relogin();
            }

            @Override
            public void onAuthentication(int code, String customMsg) {

            }
        });
    }

    /// 调用渠道退出
    @Override
    public void _Qdexit() {
    }
    
    /// 打开渠道支付
    @Override
    public void _QdopenPay(
    		String productID, int cost, int price, int productKind,
    		int serverId, int roleId, String ext_1, String ext_2,
    		String serverName, String productName, float vipLevel,
    		String roleName, String channel, String ext_3,
    		String notifyUrl, String paraString
    )
    {
        dsPayParams = new DsPayParams();
        // Buy count and coin count are fixed at 1 and 100 whatever product or price is passed in.
        dsPayParams.setBuyNum(1);
        dsPayParams.setCoinNum(100);
        dsPayParams.setExtension(channel);
        dsPayParams.setPrice(price);
        dsPayParams.setProductId(productID);
        dsPayParams.setProductName(productName);

        // Plain concatenation: cost 6 with name "Gems" gives "6Gems".
        dsPayParams.setProductDesc(cost + productName);

        dsPayParams.setRoleId(roleId+"");
        // Level from the most recent _QdsetUserInfo, or 0 if none has run.
        dsPayParams.setRoleLevel(role_level);
        dsPayParams.setRoleName(roleName);
        dsPayParams.setServerId(serverId+"");
        dsPayParams.setServerName(serverName);

        dsPayParams.setVip("1");

        mContext.runOnUiThread(new Runnable() {
            @Override
            public void run()
            {
                DsSdk.getInstance().pay(mContext,dsPayParams);
            }
        });
    }

    /// 打开渠道的QQ和微信登录
    @Override
    public void _QdopenYYBLogin(int type) {
    }

    /// 显示渠道对话框
    @Override
    public void _QdshowDialog(String shareText, String url) {
    }

    @Override
    public void _Qdlogout(String loginNetworkName) {
        mContext.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                DsSdk.getInstance().logout(mContext);
            }
        });
    }

    /// 判断渠道是否需要做退出游戏界面
    @Override
    public boolean _QdisSdkQuit() {
        return true;
    }

    /// 打开渠道退出游戏界面
    @Override
    public void _QddoSdkQuit(final Runnable runnable) {
        mContext.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Only exitSuccess with type 34 ends the game; any other type leaves it running.
                DsSdk.getInstance().exit(mContext, new ExitDiglogFragment.DsExitListener() {
                    @Override
                    public void exitSuccess(int type) {
                        ///退出游戏
                        if (type == 34) {
                            ///上报退出游戏接口，如果某个数据为异常数据请上报默认值
                            if (role_id.equals("0") || server_id.equals("0") ) {
                                DsUserExtraData dsUserExtraData = new DsUserExtraData();
                                dsUserExtraData.setServerID(null);
                                dsUserExtraData.setServerName(null);
                                dsUserExtraData.setRoleName(null);
                                dsUserExtraData.setRoleLevel(null);
                                dsUserExtraData.setRoleID(null);
                                dsUserExtraData.setMoneyNum("0");
                                dsUserExtraData.setGuildId("0");
                                dsUserExtraData.setGuildLeader(null);
                                dsUserExtraData.setGuildLevel("0");
                                dsUserExtraData.setGuildName("0");
                                dsUserExtraData.setPower(0L);
                                //角色创建时间
                                dsUserExtraData.setRoleCreateTime(0L);
                                //职业
                                dsUserExtraData.setProfession("无");
                                //职业id
                                dsUserExtraData.setProfessionid(0);
                                //性别
                                dsUserExtraData.setGender("无");
                                dsUserExtraData.setProfessionroleid(0);
                                dsUserExtraData.setProfessionrolename("无");
                                //VIP 等级
                                dsUserExtraData.setVip(0);
                                dsUserExtraData.setDataType(5);
                                DsSdk.getInstance().submitExtendData(mContext, dsUserExtraData);
                            } else {
                                dsUserExtraData.setDataType(5);
                                DsSdk.getInstance().submitExtendData(mContext, dsUserExtraData);
                            }
                            // System.exit ends the process right after finish, so no later code in
                            // this flow runs.
                            mContext.finish();
                            System.exit(0);
                        }
                    }
                });
            }
        });
    }
    
    /// 上报角色信息
    @Override
    public void _QdsetUserInfo(int id, int serverId, int roleId, String username,
			String userCreateTime, String serverName, String roleName,
			int roleLevel, String roleInfo)
    {
        // roleInfo is underscore-separated: part 0 is the role creation time and part 2 the power,
        // with part 1 skipped. For example "12_x_5200" gives time 12 and power 5200. Fewer than
        // three parts or a non-number throws here, before any field below is changed.
        String[] roleInfoParts = roleInfo.split("_");
        long roleCreateTime = Long.parseLong(roleInfoParts[0]);
        long power = Long.parseLong(roleInfoParts[2]);
        // Kept in fields because _QdopenPay and the exit report read them later.
        role_level = roleLevel;
        server_id = String.valueOf(serverId);
        role_id  = String.valueOf(roleId);

        dsUserExtraData = new DsUserExtraData();
        // 区服id
        dsUserExtraData.setServerID(serverId+"");
        // 区服名
        dsUserExtraData.setServerName(serverName);
        // 角色名
        dsUserExtraData.setRoleName(roleName);
        // 角色等级
        dsUserExtraData.setRoleLevel(role_level+"");
        // 角色ID
        dsUserExtraData.setRoleID(roleId+"");
        // 货币总额
        dsUserExtraData.setMoneyNum("0");
        // 公会id
        dsUserExtraData.setGuildId("0");
        // 公会负责人
        dsUserExtraData.setGuildLeader(null);
        // 公会等级
        dsUserExtraData.setGuildLevel("0");
        // 公会名称
        dsUserExtraData.setGuildName("0");
        // 角色创建时间
        dsUserExtraData.setRoleCreateTime(roleCreateTime);
        dsUserExtraData.setPower(power);
        // 职业
        dsUserExtraData.setProfession("无");
        // 职业ID
        dsUserExtraData.setProfessionid(0);
        // 性别
        dsUserExtraData.setGender("无");
        dsUserExtraData.setProfessionroleid(0);
        dsUserExtraData.setProfessionrolename("无");
        // VIP等级
        dsUserExtraData.setVip(0);

        mContext.runOnUiThread(new Runnable() {
            // This call's record and level, taken now: a later report replaces the fields before
            // this task may run.
            private final DsUserExtraData dsUserExtraData = GamePlatformSdk.this.dsUserExtraData;
            private final int role_level = GamePlatformSdk.this.role_level;

            @Override public void run() {
                // Tasks run in order on the UI thread, so only the first report after a login sees
                // false.
                if (!has_login) {
                    has_login = true;

                    // First report at level 1 sends type 1, then type 2, then type 3 through the
                    // shared submit below; at any other level it sends type 1, then type 3.
                    if (role_level == 1) {
                        dsUserExtraData.setDataType(1);
                        DsSdk.getInstance().submitExtendData(mContext, dsUserExtraData);
                        try {
                            dsUserExtraData.setDataType(2);
                            DsSdk.getInstance().submitExtendData(mContext, dsUserExtraData);
                            dsUserExtraData.setDataType(3);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else {
                        dsUserExtraData.setDataType(1);
                        DsSdk.getInstance().submitExtendData(mContext, dsUserExtraData);
                        try {
                            dsUserExtraData.setDataType(3);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                } else {
                    // Every later report goes out once as type 4.
                    dsUserExtraData.setDataType(4);
                }
                // Shared final submit: sends whichever data type the branch above set last.
                DsSdk.getInstance().submitExtendData(mContext, dsUserExtraData);
            }
        });
	}
    
    @Override
    public void _QdCallSdkFuncFromLua(String s, String s1, String s2) {

    }

    /**
     * These lifecycle methods pass each event straight to DsSdk without any checks.
     */
    @Override
    public void _QdonPause() {
        DsSdk.getInstance().onPause();
    }

    @Override
    public void _QdonStart() {
        DsSdk.getInstance().onStart();
    }

    @Override
    public void _QdonStop() {
        DsSdk.getInstance().onStop();
    }

    @Override
    public void _QdonRestart() {
        DsSdk.getInstance().onRestart();
    }

    @Override
    public void _QdonDestory() {
        DsSdk.getInstance().onDestroy();
    }

    @Override
    public void _QdonResume() {
        DsSdk.getInstance().onResume();
    }

    @Override
    public void _QdonActivityResult(int requestCode, int resultCode, Intent data) {
        DsSdk.getInstance().onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void _QdonNewIntent(Intent intent) {
        DsSdk.getInstance().onNewIntent(intent);
    }
}
