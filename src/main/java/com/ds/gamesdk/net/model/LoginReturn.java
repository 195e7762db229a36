package com.ds.gamesdk.net.model;

/**
 * 登录、注册成功的返回，交给广告渠道上报
 */
public class LoginReturn extends BaseData {
}
