package com.ds.channel.callback;

/**
 * Sdk执行结果回调
 */
public interface ThridSdkCallBack {
    /**
     * 结果:成功、失败、取消
     */
    int SUCCESS = 0;
    /**
     * These codes are the state argument of every callback below. Init reports only SUCCESS or
     * FAIL.
     */
    int FAIL = 1;
    int CANCEL = 2;

    /***
     * 返回登录信息
     *
     * @param state         结果：0 成功 1 失败  2取消
     * @param extra         额外参数
     * @param userId        用户id
     * @param token         用户token
     */
    void onLoginReuslt(int state, String extra, String userId, String token);


    /**
     * 支付结果:成功、失败、取消
     */
    void onPayResult(int state, String message, String extra);


    /**
     * 退出结果:成功、失败、取消
     */
    void onLogoutResult(int state, String message);

    /**
     * 初始化结果:成功、失败
     */
    void onInitResult(int state, String message);
}
