/*
 * Creates payment orders and looks up order and platform state. The three order methods sign like
 * the account calls, with the MD5 of KEY formatted with the appid plus the time in milliseconds.
 * They post to BASE_PAY_URL with a do action for each channel and map the reply. getPayResult
 * queries BASE_ACCOUNT_URL for an integer status. The two platform-flag queries use another
 * scheme: time in seconds, the MD5 of appid plus time plus platform, posted to Login_Pay_Type, and
 * the raw body returned with no status check.
 */
package com.ds.gamesdk.net.service;

import com.ds.channel.utils.Log;
import com.ds.gamesdk.net.model.AlipayOrderResult;
import com.ds.gamesdk.net.net.HttpCallResult;
import com.ds.gamesdk.net.utilss.MD5;
import com.ds.gamesdk.net.utilss.json.JsonUtility;
import com.ds.gamesdk.net.utilss.reflection.ReflectionUtils;

import org.json.JSONObject;

public class PayService extends BaseService {

	/**
	 * 支付宝支付order生成
	 *
	 * @return 订单串 orderString
	 * @throws Exception
	 */

	public String alipayUpload(String appId, String appKey, String serverId,
			String payMoney, String userName, String agentId, String corpsId,
			String extInfo,String placeid) throws Exception {
		Log.i("paysdk", "alipayUpload--");
		long time=System.currentTimeMillis();
		String	sign=	MD5.getMD5String(String.format(KEY, appId)	+	time);
		// This request sends extInfo as orderid and leaves out corpsid. The union pay and WeChat
		// requests send corpsid, and send extInfo as ext.
		String  parameter=
				"sign="+sign
						+ "&do="+"alipay_aop"
						+ "&appid="+appId
						+ "&serverid="+serverId
						+ "&os="+"android"
						+ "&paymoney="+payMoney
						+ "&username="+userName
						+ "&agentid="+agentId
						+ "&orderid="+extInfo
						+ "&placeid="+placeid
						+ "&time="+time;

		Log.i("alipayUpload--parameter : "+parameter);

		HttpCallResult result= callHttpRequestAndResponse(BASE_PAY_URL, "utf8", parameter, HttpMethod.POST);
		Log.i("alipayUpload--result.result : "+result.result);

		// No transformsException call is made here. A reply counts as valid only if its body
		// starts with {"ret, and anything else returns null. optString returns an empty string
		// when orderString is absent.
		if(result==null || !result.result.startsWith("{\"ret")) {
			return null;
		}
		else {
			return new JSONObject(result.result).optString("orderString");
		}

	}

	/**
	 * 银联支付order生成
	 *
	 * @throws Exception
	 */
	public AlipayOrderResult UpmpUpload(String appId, String appKey,
			String serverId, String payMoney, String userName, String agentId,
			String corpsId, String extInfo,String placeid) throws Exception {
		long time=System.currentTimeMillis();
		// The signing is the same as for alipayUpload, so the server checks it the same way.
		String sign=MD5.getMD5String(String.format(KEY, appId)+time);
		String		parameter=
				"sign="+sign
						+ "&do="+"unionpay"
						+ "&appid="+appId
						+ "&serverid="+serverId
						+ "&os="+"android"
						+ "&paymoney="+payMoney
						+ "&username="+userName
						+ "&agentid="+agentId
						+ "&corpsid="+corpsId
						+ "&ext="+extInfo
						+ "&placeid="+placeid
						+ "&time="+time;

		HttpCallResult result	= callHttpRequestAndResponse(BASE_PAY_URL, "utf8", parameter, HttpMethod.POST);
		transformsException(result);
		// The union pay reply is parsed into AlipayOrderResult, the same model that wechatUpload
		// uses.
		return (AlipayOrderResult) JsonUtility.createStrongObjectFromJSON(ReflectionUtils.discoverType(AlipayOrderResult.class), result.result );
	}

	/**
	 * 普通支付查询order状态
	 *
	 * @param appId 应用id，填入签名密钥模板
	 * @param orderId
	 * @throws Exception
	 */
	public int getPayResult(String appId, String orderId) throws Exception {
        long time=System.currentTimeMillis();
		String sign=MD5.getMD5String(String.format(KEY, appId)+time);
		String	parameter=
						"sign="+sign
								+ "&time="+time
								+ "&do="+"getorderresult"
								+ "&orderid="+orderId
								+ "&appid="+appId;

		// This query goes to the account address, not BASE_PAY_URL. After the status check, the
		// body must parse as an int, or NumberFormatException is thrown.
		HttpCallResult result =callHttpRequestAndResponse(BASE_ACCOUNT_URL, "utf8", parameter, HttpMethod.POST);
		transformsException(result);
		return Integer.parseInt(result.result);
	}

	/**
	 * 微信order生成
	 *
	 * @throws Exception
	 */
	public AlipayOrderResult wechatUpload(String appId, String appKey,
			String serverId, String payMoney, String userName, String agentId,
			String corpsId, String extInfo,String placeid) throws Exception {
		long	time=System.currentTimeMillis();
		String sign=MD5.getMD5String(String.format(KEY, appId)+time);

		String	parameter=
				"sign="+sign
						+ "&do="+"wft_wx"
						+ "&appid="+appId
						+ "&serverid="+serverId
						+ "&os="+"android"
						+ "&paymoney="+payMoney
						+ "&username="+userName
						+ "&agentid="+agentId
						+ "&corpsid="+corpsId
						+ "&ext="+extInfo
						+ "&placeid="+placeid
						+ "&time="+time;
				Log.i("parameter : "+parameter);

		// The status is checked before parsing, so a failed request throws instead of returning a
		// half-filled order.
		HttpCallResult result	=	callHttpRequestAndResponse(BASE_PAY_URL, "utf8", parameter, HttpMethod.POST);
		transformsException(result);
		return (AlipayOrderResult) JsonUtility.createStrongObjectFromJSON(ReflectionUtils.discoverType(AlipayOrderResult.class), result.result );
	}

	//查询该appid支付所用的平台
	public String getChargePlatformFlag(String appid,String platform,
										String userName,String uid,String sid) {
		// Whole seconds are used here. A clock at 1234567 ms gives time 1234, and with appid "5"
		// and platform "a" the sign is the MD5 of "51234a". KEY is not part of this sign.
		long	time=System.currentTimeMillis()/1000;
		String	sign=	MD5.getMD5String(appid+time+platform);
			String	parameter=
					"sign="+sign
							+ "&do="+"pay"
							+ "&appid="+appid
							+ "&platform="+platform
							+ "&time="+time
							+ "&uname="+userName
							+ "&agent_id="+uid
							+ "&site_id="+sid;

		// The request address and full parameter string are passed to SystemService before the
		// call, and the body is passed after it, so both are reported even when the body is empty
		// or an error.
		SystemService.getInstance().upInfoToServer(this.getClass().toString(),"getChargePlatformFlag url : "+Login_Pay_Type+" :parameter : "+parameter);

		// No status check is made, so whatever body comes back, at any status, is returned to the
		// caller.
		HttpCallResult result	=	callHttpRequestAndResponse(Login_Pay_Type, "utf8", parameter, HttpMethod.POST);
		SystemService.getInstance().upInfoToServer(this.getClass().toString(),"getChargePlatformFlag result : "+result.result);
		return 	result.result;
	}

	//查询该appid登录所用的平台
	public String getLoginPlatformFlag(String appid,String platform,
										   String uid,String sid) {
		long	time=System.currentTimeMillis()/1000;
		// This uses the same seconds-based sign as getChargePlatformFlag, but sends do=login and
		// no uname.
		String	sign=	MD5.getMD5String(appid+time+platform);
		String	parameter=
				"sign="+sign
						+ "&do="+"login"
						+ "&appid="+appid
						+ "&platform="+platform
						+ "&time="+time
						+ "&agent_id="+uid
						+ "&site_id="+sid;

		// As with the charge query, the raw body is returned without a status check, and nothing
		// is reported to SystemService.
		HttpCallResult result	=	callHttpRequestAndResponse(Login_Pay_Type, "utf8", parameter, HttpMethod.POST);
		return 	result.result;
	}

}
