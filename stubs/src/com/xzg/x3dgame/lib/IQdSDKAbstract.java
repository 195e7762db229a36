/*
 * Stand-in for the X3DGame engine's channel adapter type (host program). The engine calls these
 * methods; a channel overrides them.
 */
package com.xzg.x3dgame.lib;

import android.app.Activity;
import android.content.Intent;

public abstract class IQdSDKAbstract {

    public abstract void _Qdinit(Activity activity);

    public abstract void _QdopenLogin();

    public abstract void _QdopenUserPanel();

    public abstract void _Qdexit();

    public abstract void _QdopenPay(String productID, int cost, int price, int productKind,
                                    int serverId, int roleId, String ext_1, String ext_2,
                                    String serverName, String productName, float vipLevel,
                                    String roleName, String channel, String ext_3,
                                    String notifyUrl, String paraString);

    public abstract void _QdopenYYBLogin(int type);

    public abstract void _QdshowDialog(String shareText, String url);

    public abstract void _Qdlogout(String loginNetworkName);

    public abstract boolean _QdisSdkQuit();

    public abstract void _QddoSdkQuit(Runnable runnable);

    public abstract void _QdsetUserInfo(int id, int serverId, int roleId, String username,
                                        String userCreateTime, String serverName, String roleName,
                                        int roleLevel, String roleInfo);

    public abstract void _QdCallSdkFuncFromLua(String s, String s1, String s2);

    public abstract void _QdonPause();

    public abstract void _QdonStart();

    public abstract void _QdonStop();

    public abstract void _QdonRestart();

    public abstract void _QdonDestory();

    public abstract void _QdonResume();

    public abstract void _QdonActivityResult(int requestCode, int resultCode, Intent data);

    public abstract void _QdonNewIntent(Intent intent);
}
