/*
 * Sends account requests to BASE_ACCOUNT_URL: registration, verification codes, login history,
 * e-mail binding and login reporting. Every method takes the current time in milliseconds, signs
 * the MD5 of KEY formatted with the appid followed by that time, sends the same time in the time
 * field, and names the server action in the do field. The reply is mapped to a model or an int.
 * Most methods check the status with transformsException first, but uploadGameInfo and
 * getRegisterVerificationCode parse the body without that check. Any method that sends uuid calls
 * encryptUDID and throws before sending if the context lacks a key or a device id.
 */
package com.ds.gamesdk.net.service;

import com.ds.channel.utils.Log;
import com.ds.gamesdk.net.context.ApplicationContext;
import com.ds.gamesdk.net.model.CommenHttpResult;
import com.ds.gamesdk.net.model.HistoryLoginResult;
import com.ds.gamesdk.net.model.LoginInfo;
import com.ds.gamesdk.net.model.RegisterModel;
import com.ds.gamesdk.net.net.HttpCallResult;
import com.ds.gamesdk.net.utilss.MD5;
import com.ds.gamesdk.net.utilss.StringHelper;
import com.ds.gamesdk.net.utilss.json.JsonUtility;
import com.ds.gamesdk.net.utilss.reflection.ReflectionUtils;

import java.net.URLEncoder;
import java.util.HashMap;
import java.util.List;

public class LoginService extends BaseService {

	/**
	 * 游戏上报接口
	 */
	public int uploadGameInfo(String userName, String appid, String serverId) throws Exception {
		long time = System.currentTimeMillis();
		// Example: with appid "5" and time 1000, the sign is the MD5 of KEY formatted with "5"
		// followed by "1000". The server can repeat this from the appid and time fields.
		String sign = MD5.getMD5String(String.format(KEY, appid) + time);
		String parameter = "sign=" + sign
				+ "&time=" + time
				+ "&do=loginlog"
				+ "&uname=" + URLEncoder.encode(userName, "utf8")
				+ "&appid=" + appid
				+ "&server_id=" + serverId
				+ "&os=" + "android";

		HttpCallResult result	=callHttpRequestAndResponse(BASE_ACCOUNT_URL, "utf8", parameter, HttpMethod.POST);
		CommenHttpResult obj=(CommenHttpResult) JsonUtility.createStrongObjectFromJSON(ReflectionUtils.discoverType(CommenHttpResult.class), result.result );
		// A ret of 1 is returned as 1. For any other ret, the server's error value is returned
		// instead.
		return obj.getRet()==1	?obj.getRet()	:	obj.getError();

	}

	/**
	 * 注册（不绑定手机）
	 *
	 * @throws Exception
	 */
	public RegisterModel register(String username, String pwd,
								  HashMap<String, String> parasMap) throws Exception {
		long time = System.currentTimeMillis();
		// The appid comes from parasMap. A missing key gives null, which String.format writes as
		// "null", and the other parasMap values below are also joined as "null" when they are
		// absent.
		String sign = MD5.getMD5String(String.format(KEY, parasMap.get("appid")) + time);
		String parameter = "sign=" + sign
				+ "&time=" + time
				+ "&do=reg"
				+ "&uname=" + URLEncoder.encode(username, "utf8")
				+ "&pwd=" + URLEncoder.encode(pwd, "utf8")
				+ "&agent_id=" + parasMap.get("agent_id")
				+ "&placeid=" + parasMap.get("placeid")
				+ "&cplaceid=" + parasMap.get("cplaceid")
				+ "&adid=" + parasMap.get("adid")
				+ "&appid="+parasMap.get("appid")
				+ "&server_id="+parasMap.get("server_id")
				+ "&uuid="+encryptUDID()
				+ "&reg_type=1";

		HttpCallResult result = callHttpRequestAndResponse(BASE_ACCOUNT_URL,	"utf8", parameter, HttpMethod.POST);
		Log.i("result.result : "+result.result);
		// The status is checked before parsing, so a non-200 reply throws instead of being read as
		// a RegisterModel.
		transformsException(result);
		return (RegisterModel) JsonUtility.createStrongObjectFromJSON(ReflectionUtils.discoverType(RegisterModel.class), result.result);
	}

	/**
	 * 获取手机注册验证码
	 *
	 * @return 服务器返回码
	 * @throws Exception
	 */
	public CommenHttpResult getRegisterVerificationCode(String appid, String phone)
			throws Exception {
		long	time	=	System.currentTimeMillis();
		String sign=	MD5.getMD5String(String.format(KEY, appid) + time);
		// phone and appid are joined without URL encoding. Only values passed through URLEncoder
		// elsewhere are escaped.
		String parameter =
				"sign=" + sign
						+ "&time="+time
						+ "&do="+"get_reg_phone_code"
						+ "&os="+"android"
						+ "&phone=" + phone
						+ "&appid=" + appid
						+ "&uuid="+encryptUDID();

		HttpCallResult result		=callHttpRequestAndResponse(BASE_ACCOUNT_URL, "utf8", parameter, HttpMethod.POST);
		return (CommenHttpResult) JsonUtility.createStrongObjectFromJSON(ReflectionUtils.discoverType(CommenHttpResult.class), result.result );
	}

	/**
	 * 返回历史登陆的account列表
	 *
	 * @param mtype 登陆类型
	 * @throws Exception
	 */
	public List<LoginInfo> getHistoryAccount(String appid,HashMap<String, String> parasMap, String mtype)
			throws Exception {
		// The device id is checked before signing, so a blank id fails here with its own message
		// instead of inside encryptUDID.
		if (StringHelper.isBlank(ApplicationContext.shareContext().UDID))
		{
			throw new IllegalArgumentException("设备id不能为空");
		}
		long	time=	System.currentTimeMillis();
		String	sign=	MD5.getMD5String(String.format(KEY, appid) + time);
		String parameter	="";
		// appid 为 17 时附带渠道参数
		if(appid.equals("17")){
			parameter=
					"sign="+sign
							+ "&time="+time
							+ "&do="+"autogetuuid"
							+ "&os="+"android"
							+ "&agent_id=" + parasMap.get("agent_id")
							+ "&placeid=" + parasMap.get("placeid")
							+ "&cplaceid=" + parasMap.get("cplaceid")
							+ "&adid=" + parasMap.get("adid")
							+ "&server_id="+parasMap.get("server_id")
							+ "&reg_type=1"
							+ "&uuid="+encryptUDID()
							+ "&appid=" + appid
							+ "&mtype="	 + mtype;
		}else{
			parameter=
					"sign="+sign
							+ "&time="+time
							+ "&do="+"getuuid"
							+ "&os="+"android"
							+ "&uuid="+encryptUDID()
							+ "&appid="+appid
							+ "&mtype="	 + mtype;

		}
		HttpCallResult result = callHttpRequestAndResponse(BASE_ACCOUNT_URL,"utf8", parameter, HttpMethod.POST);
		transformsException(result);

		List<LoginInfo> data	=	null;
		/**
		 * 返回内容过短时视为无数据
		 */
		if(result.result!=null && result.result.length()>=10) {
			HistoryLoginResult  obj = (HistoryLoginResult) JsonUtility.createStrongObjectFromJSON(ReflectionUtils.discoverType(HistoryLoginResult.class), result.result );
			data	=	obj.getData();
		}
		return	data;

	}

	/**
	 * 绑定邮箱
	 *
	 * @param appid  应用id，填入签名密钥模板
	 * @param uname  用户名
	 * @param pwd 密码
	 * @param email 绑定邮箱
	 * @throws Exception
	 */
	public int bindMail(String appid, String uname, String pwd, String email) throws Exception {

		long time = System.currentTimeMillis();
		String sign = MD5.getMD5String(String.format(KEY, appid) + time);
		String parameter =
				"sign=" + sign
						+ "&time=" + time
						+ "&do=" + "bindemail"
						+ "&uname=" + URLEncoder.encode(uname, "utf8")
						+ "&pwd=" + URLEncoder.encode(pwd, "utf8")
						+ "&email=" + URLEncoder.encode(email, "utf8")
						+ "&appid=" + appid;

		HttpCallResult result = callHttpRequestAndResponse(BASE_ACCOUNT_URL,
				"utf8", parameter, HttpMethod.POST);
		transformsException(result);
		// The body must be a bare integer. A JSON or empty body makes parseInt throw
		// NumberFormatException.
		return Integer.parseInt(result.result);
	}

	/**
	 * 通过手机注册
	 *
	 * @throws Exception
	 */
	public RegisterModel registerByPhone(String appid, String phpsessid,
										 String pwd, String code) throws Exception {
		long	time =	System.currentTimeMillis();
		String	sign	=	MD5.getMD5String(String.format(KEY, appid) + time);
		// pwd is URL-encoded, but code and phpsessid are joined as given.
		String	parameter=
				"sign="+sign
						+ "&time="+ time
						+ "&do="+"reg_phone"
						+ "&os="+"android"
						+ "&uuid="+ encryptUDID()
						+ "&pwd="+URLEncoder.encode(pwd, "utf8")
						+ "&code="+code
						+ "&phpsessid="+phpsessid
						+ "&appid="+appid;

		HttpCallResult result	=	callHttpRequestAndResponse(BASE_ACCOUNT_URL, "utf8", parameter, HttpMethod.POST);
		transformsException(result);
		return (RegisterModel) JsonUtility.createStrongObjectFromJSON(ReflectionUtils.discoverType(RegisterModel.class), result.result);
	}

}
