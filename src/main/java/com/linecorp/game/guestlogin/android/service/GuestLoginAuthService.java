/*
 * Sends one guest-login request to the auth server on its own thread and hands the result to an
 * Android Handler. The constructor fixes the server address, request type, app ID, UUID and
 * request headers. prepareToSendAuthRequest must then run before start(), because it sets the URL
 * and the JSON body that run() posts. The request is a refresh-token request (4098) when already
 * authorized, or an add-user request (4097) when not. run() posts synchronously through
 * executeHttpPostConnection and sends a Message carrying the request type, the response code and
 * the body.
 */
package com.linecorp.game.guestlogin.android.service;

import android.os.Handler;
import android.os.Message;

import com.linecorp.game.commons.android.LGTxid;
import com.linecorp.game.guestlogin.android.constant.ConstantInfo;
import com.linecorp.game.guestlogin.android.core.GuestLoginAuthInfo;
import com.linecorp.game.guestlogin.android.domain.HttpReqParams;
import com.linecorp.game.guestlogin.android.domain.HttpResData;
import com.linecorp.game.guestlogin.android.util.Log;
import com.linecorp.game.network.android.constant.Constants;
import com.linecorp.game.network.android.http.HttpClient;
import com.linecorp.game.network.android.http.domain.Response;

import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.json.JSONException;
import org.json.JSONObject;

public class GuestLoginAuthService extends Thread implements Runnable {

	private static final String TAG = GuestLoginAuthService.class.getName();

	private static final String PROTOCOL_NAME = "https://";
	private Handler mHandler = null;
	/**
	 * Together with sendRequestType, this picks the branch in prepareToSendAuthRequest; a
	 * mismatched pair such as authorized with 4097 builds nothing.
	 */
	private boolean isAlreadyAuthorized = false;
	/**
	 * run() does its work only while this is false, sets it for the duration of the request and
	 * clears it afterwards.
	 */
	private boolean isRunning = false;

	/**
	 * 4097 means add user and 4098 means refresh token; any other value makes run() send nothing
	 * and notify no one.
	 */
	private int sendRequestType = 0;
	private String strAppId = "";
	private String strUUID = "";
	/**
	 * Stays empty until prepareToSendAuthRequest picks a branch.
	 */
	private String strURL = "";
	private String strServerAddress = "";
	/**
	 * Passed to HttpClient in seconds.
	 */
	private int connTimeout = 0;
	
	private HttpReqParams httpReqParams = null;
	private HttpResData httpResData = null;

	public GuestLoginAuthService(GuestLoginAuthInfo authInfo, Handler handler, String server, String UUID, int connectionTimeout) {

		Log.d(TAG, "constructor is called. authInfo:" + authInfo + ", handler:" + handler + ", serverUrl:" + server
				+ ", commonDeviceUUID:" + UUID + ", connectionTimeout:" + connectionTimeout);

		this.mHandler = handler;

		StringBuffer sbServerAddress = new StringBuffer();
		sbServerAddress.append(server);
		if(!server.startsWith(PROTOCOL_NAME)) {
			sbServerAddress.insert(0, PROTOCOL_NAME);
		}

		strServerAddress = sbServerAddress.toString();

		connTimeout = connectionTimeout;
		// authInfo and server must be non-null; both are dereferenced here.
		isAlreadyAuthorized = authInfo.isAlreadyAuthorized();
		sendRequestType = authInfo.getRequestType();
		strAppId = authInfo.getStrAppID();
		strUUID = authInfo.getStrUUID();
		httpReqParams = new HttpReqParams();
		httpResData = new HttpResData();
		
		Map<String, String> headers = new HashMap<String, String>();
		headers.put(Constants.HTTP_TRIDENT_APPID_KEY, strAppId);
		// The device header uses the UUID argument, while the URL path and the hash use strUUID
		// taken from authInfo.
		headers.put(Constants.HTTP_TRIDENT_DEVICEID_KEY, UUID);
		httpReqParams.setHeaders(headers);
		
		// Left empty; the request data travels in the JSON entity instead.
		Map<String, String> params = new HashMap<String, String>();
		httpReqParams.setParams(params);

		Log.d(TAG, "constructor is finished.");
	}

	/**
	 * Only the refresh token is read from the argument; every other input comes from the
	 * constructor. If no branch matches, the previous URL and entity stay in place.
	 */
	public void prepareToSendAuthRequest(GuestLoginAuthInfo guestLoginAuthInfo) {
		Log.d(TAG, "is called. guestLoginAuthInfo:"+guestLoginAuthInfo);
		
		if(guestLoginAuthInfo == null) {
			Log.e(TAG, "guestLoginAuthInfo is null");
			return;
		}

		// bind entity
		JSONObject jReqParams = new JSONObject();

		// 4098: refresh token request
		if (isAlreadyAuthorized && sendRequestType == 4098) {
			// Plain concatenation: server address, "/", the configured API path, then app ID, "/"
			// and UUID.
			strURL = strServerAddress + "/" + ConstantInfo.apiPath.get("refreshToken") + strAppId + "/" + strUUID;
			Log.i(TAG, "strURL :" + strURL);

			try {
				String refreshToken = guestLoginAuthInfo.getStrRefreshToken();
				long salt = new SecureRandom().nextLong();

				jReqParams.put("refreshToken", refreshToken);
				jReqParams.put("salt", salt);

				// bind hash
				String base = strAppId + strUUID + refreshToken + salt + strUUID.substring(13, 20);
				jReqParams.put("hash", getHashString(base));

				Log.i(TAG, "body prepared. salt : " + salt);
				// The entity is set only if every put succeeded.
				httpReqParams.setEntity(jReqParams.toString());

			} catch (JSONException e) {
				e.printStackTrace();
				Log.e(TAG, "JSONException occurred", e);
			}

		// 4097: add user request
		} else if (!isAlreadyAuthorized && sendRequestType == 4097) {
			strURL = strServerAddress + "/" + ConstantInfo.apiPath.get("addUser") + strAppId + "/" + strUUID;
			Log.i(TAG, "strURL :" + strURL);

			try {
				// The cast keeps only the low 32 bits, so 0x100000005L becomes 5.
				int salt = (int) new SecureRandom().nextLong();
				jReqParams.put("salt", salt);

				// bind hash
				String base = strAppId + strUUID + salt + strUUID.substring(13, 20);
				jReqParams.put("hash", getHashString(base));

				Log.i(TAG, "body : " + jReqParams.toString());
				httpReqParams.setEntity(jReqParams.toString());

			} catch (JSONException e) {
				e.printStackTrace();
				Log.e(TAG, "JSONException occurred", e);
			}
		}
	}

	/**
	 * Returns the SHA-256 digest of the UTF-8 bytes as 64 lowercase hex characters, or "" if
	 * hashing throws.
	 */
	private String getHashString(String base) {

		Log.d(TAG, "is called.");
		
		String hashString = "";
		try {
			MessageDigest digest = MessageDigest.getInstance("SHA-256");
			byte[] hash = digest.digest(base.getBytes("UTF-8"));
			StringBuffer hexString = new StringBuffer();

			for (int i = 0; i < hash.length; i++) {
				String hex = Integer.toHexString(0xff & hash[i]);
				// Pads single-digit bytes, so 0x0a gives "0a" rather than "a" and every byte takes
				// two characters.
				if (hex.length() == 1)
					hexString.append('0');
				hexString.append(hex);
			}
			hashString = hexString.toString();
		} catch (Exception e) {
			Log.e(TAG, e.toString(), e);
		}
		Log.d(TAG, "hashString:"+hashString);
		Log.d(TAG, "is finished.");
		return hashString;
	}
	
	@Override
	public void run() {
		// The thread was created without a Runnable target, so Thread.run() does nothing here.
		super.run();

		Log.d(TAG, "run start. isRunning :" + isRunning);
		if (!this.isRunning) {
			this.setRunning(true);

			switch (sendRequestType) {
			case 4097: // add user
				Log.d(TAG, "run ADD_USER :" + strURL);
				this.executeHttpPostConnection();
				Log.d(TAG, "run ADD_USER receive:" + httpResData.getResCode() + ", resTime:" + httpResData.getResTime());

				// mHandler must be non-null. what carries the request type, arg1 the response
				// code, arg2 is always 0 and obj holds the body string.
				Message msgAddUser = mHandler.obtainMessage();
				msgAddUser.what = 4097;
				msgAddUser.arg1 = httpResData.getResCode();
				msgAddUser.arg2 = 0;
				msgAddUser.obj = httpResData.getResBody();
				mHandler.sendMessage(msgAddUser);
				break;

			case 4098: // refresh token
				Log.d(TAG, "run REFRESH_TOKEN :" + strURL);
				this.executeHttpPostConnection();
				Log.d(TAG, "run REFRESH_TOKEN :" + httpResData.getResCode() + ", resTime:" + httpResData.getResTime());

				Message msgRefreshToken = mHandler.obtainMessage();
				msgRefreshToken.what = 4098;
				msgRefreshToken.arg1 = httpResData.getResCode();
				msgRefreshToken.arg2 = 0;
				msgRefreshToken.obj = httpResData.getResBody();
				mHandler.sendMessage(msgRefreshToken);
				break;

			// Unknown request types post nothing and send no message to the handler.
			default:
				break;
			}
			
			setRunning(false);
			
		}
		
		Log.d(TAG, "run end.  isRunning :" + this.isRunning);
	}
	
	
	private void executeHttpPostConnection() {
		
		// The timeout is set on the HttpClient class before each post, with connTimeout read as
		// seconds.
		HttpClient.setConnectionTimeout(connTimeout, TimeUnit.SECONDS);
		Response result = HttpClient.syncPost(true, strURL, LGTxid.get(),
										   		httpReqParams.getParams(),
										   		httpReqParams.getHeaders(),
										   		httpReqParams.getEntity());
		// Client-side codes such as 6001 come through here unchanged, alongside real HTTP status
		// codes; their prebuilt responses carry no data, so the body is then empty.
		httpResData.setResCode(result.code().intValue());
		httpResData.setResBody(result.httpResData() == null ? "" : result.httpResData().body());
		// Records the local time when the response was handled, not a time reported by the server.
		httpResData.setResTime(System.currentTimeMillis());
	}
	
	public boolean isRunning() {
		return isRunning;
	}

	public void setRunning(boolean isRunning) {
		this.isRunning = isRunning;
	}
}
