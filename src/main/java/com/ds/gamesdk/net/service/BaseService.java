/*
 * Holds the endpoint addresses and the signing-key template that the service subclasses share,
 * plus two helpers they call around every request sent through the inherited HTTP utility. A
 * subclass builds a form-style parameter string, posts it to one of these addresses, and usually
 * passes the result to transformsException before parsing the body. encryptUDID reads the private
 * key and the device id from the shared ApplicationContext, so both must be set before any call
 * that puts a uuid into its parameters.
 */
package com.ds.gamesdk.net.service;

import com.ds.gamesdk.net.context.ApplicationContext;
import com.ds.gamesdk.net.exception.NetworkException;
import com.ds.gamesdk.net.exception.TimeoutException;
import com.ds.gamesdk.net.net.HttpCallResult;
import com.ds.gamesdk.net.net.HttpUtility;
import com.ds.gamesdk.net.status.DsBaseInfo;
import com.ds.gamesdk.net.utilss.Base64;
import com.ds.gamesdk.net.utilss.RuntimeContext;
import com.ds.gamesdk.net.utilss.StringHelper;

import javax.crypto.Cipher;

public class BaseService extends HttpUtility{
	//站点类型码
	public static int URL_TYPE = 1;
	public static final String BASE_ACCOUNT_URL = "https://api.host.example/mpsw/index.php";
	public static final String BASE_PAY_URL = "https://api.host.example/mpsw/pm.php";
	protected static final String LOG_URL = "https://api.host.example/mpsw/log.php";
	public static final String ADNOTIFY = "https://adreport.host.example";

	public static final String Login_Pay_Type = "https://api.host.example/mpsw/lyZt.php";

	public static final String POST_URL = "https://report.host.example";
	/**
	 * These addresses are joined to POST_URL once, when the class loads, so a later change to the
	 * parts does not reach them.
	 */
	public static final String SUBMIT_GAME_ROLEINFO = POST_URL + "/face/andUserInfo.php";
	public static final String DEVICE_REPORT_COMMIT = POST_URL + "/face/tj.php";
	public static final String GET_PAY_TYPE = "https://api.host.example/mpsw/p_change.php";
	//人脸
	public static final String FACE_URL = "https://api.host.example";
	//用户协议URL
	public static final String USER_AGREEMENTURL = "https://jsapi.host.example/html/user_agreement.html";
	//签名密钥模板，%s 处填入 appid
	public static final String KEY = "YOUR_SIGN_KEY_PREFIX#%s#YOUR_SIGN_KEY_SUFFIX";
	public static final String RED_BAG_BASE_URL = "https://h5.host.example";

	/**
	 * DsBaseInfo.PACKAGE_TYPE is read once, when the class initializes, and the resulting address
	 * stays fixed after that.
	 */
	public static final String RED_BAG_URL = RED_BAG_BASE_URL + "/redpack" + DsBaseInfo.PACKAGE_TYPE + "/index.html";

	public BaseService(){

	}
	/***
	 * 将 webexception 封装成自定义的异常
	 * @param objResult
	 * @throws Exception
	 */
	protected void transformsException(HttpCallResult objResult) throws Exception
	{
		// Only status 200 passes. Status 408 becomes TimeoutException. Any other status, for
		// example 500, becomes NetworkException with the status and the body in its message. On
		// 200 the method returns without doing anything, and the caller goes on to parse the body.
		if (objResult.state != 200)
		{
			if (objResult.state == 408)
			{
				throw new TimeoutException();
			}
			else
			{
				throw new NetworkException("服务器异常::" + objResult.state + "|result:" + objResult.result);
			}

		}

	}

	/**
	 * 加密设备id
	 *
	 * @return Base64 编码的加密设备id
	 * @throws Exception
	 */
	public static String encryptUDID() throws Exception
	{
		// The key is checked before the device id, so a context that has neither reports the
		// missing key.
		if (ApplicationContext.shareContext().privateKey == null)
		{
			throw new IllegalArgumentException("私钥不能为空");
		}
		if (StringHelper.isBlank(ApplicationContext.shareContext().UDID))
		{
			throw new IllegalArgumentException("UDID不能为空");
		}

		// With PKCS#1 v1.5 padding the input must be at least 11 bytes shorter than the key
		// modulus, which allows 245 bytes with a 2048-bit key. Otherwise doFinal throws.
		// getBytes() uses the platform default charset.
		Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
		// 初始化为加密模式的密钥
		cipher.init(Cipher.ENCRYPT_MODE, ApplicationContext.shareContext().privateKey);
		// 加密
		byte[] enBytes = cipher.doFinal(ApplicationContext.shareContext().UDID.getBytes());
		RuntimeContext.writeDebugMsg("DemoSDK", new String(enBytes));
		// The Base64 text is what callers place, as it stands, in the uuid request field.
		String encrypted = Base64.encode(enBytes) ;
		RuntimeContext.writeDebugMsg("DemoSDK", "encrypted:" + encrypted);

		return encrypted;
	}
}
