/*
 * Runs one HTTP request with HttpURLConnection inside call() and wraps the outcome in a Response.
 * The constructor only stores the request parts in inherited fields. call() first normalizes the
 * URL scheme and appends URL-encoded params as a query string. It then sets the method, timeouts,
 * headers and optional socket factory, writes any entity, and reads the status, headers and body.
 * Any exception on that path becomes code 6001 with the exception attached; the finally block
 * builds the Response from whatever was gathered and disconnects.
 */
package com.linecorp.game.network.android.http;

import com.linecorp.game.commons.android.LGEnsure;
import com.linecorp.game.commons.android.Log;
import com.linecorp.game.commons.android.shaded.google.common.collect.ImmutableMap;
import com.linecorp.game.network.android.constant.Constants;
import com.linecorp.game.network.android.http.domain.HttpResData;
import com.linecorp.game.network.android.http.domain.Response;

import java.io.BufferedOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLEncoder;
import java.util.List;
import java.util.Map;
import java.util.zip.GZIPInputStream;

import javax.annotation.Nullable;
import javax.annotation.ParametersAreNonnullByDefault;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSocketFactory;

@ParametersAreNonnullByDefault
public class HttpClientThreadHttpUrlConnection extends AbstractHttpClientThread<Response> {

	private static final String TAG = LGEnsure.assertNotNull(HttpClientThreadHttpUrlConnection.class.getName());

	/**
	 * Applied only when the opened connection is an HttpsURLConnection.
	 */
	@Nullable
	private final SSLSocketFactory sslSocketFactory;

	/**
	 * timerConnect and timerRead are milliseconds and must fit in an int, since call() casts them
	 * for setConnectTimeout and setReadTimeout.
	 */
	public HttpClientThreadHttpUrlConnection(String requestMethod, boolean isHttps, String reqUrl, String txid,
											 Map<String, String> params, Map<String, String> headers,
											 @Nullable String entityStr, long timerConnect, long timerRead,
											 @Nullable SSLSocketFactory sslSocketFactory) {

		this.reqMethod 		= requestMethod;
		this.isHttps 		= isHttps;
		this.reqUrl 		= reqUrl;
		this.txid 			= txid;
		this.param 			= params;
		this.header 		= headers;
		this.requestBody 	= entityStr;
		this.connectionTimerMillis = timerConnect;
		this.readTimerMillis = timerRead;
		this.sslSocketFactory = sslSocketFactory;
	}

	@Override
	public Response call() throws Exception {
		
		Map<String, List<String>> 	resHeaders 		= ImmutableMap.of();
		
		// Stays at Long.MIN_VALUE if getResponseCode throws an IOException that is not an
		// authentication-challenge one and nothing else fails.
		long 	resCode 		= Long.MIN_VALUE;
		Exception			exception		= null;
			
		HttpURLConnection 	urlConnection 	= null;
		InputStream 		inStream 		= null;
		Response			result			= null;
		
		try {
			
			Log.i(TAG, "reqUrl:" + reqUrl);
			String sendUrl = "";
			// A null URL leaves sendUrl empty, so new URL fails below and the result is 6001.
			if (reqUrl == null) {
				Log.e(TAG, "request url is null!");
			} else {
				if (isHttps) {
					if (!reqUrl.startsWith("https")) {
						if (reqUrl.startsWith("http://")) {
							sendUrl = "https://" + reqUrl.substring("http://".length());
						} else {
							sendUrl = "https://" + reqUrl;
						}
					} else {
						sendUrl = reqUrl;
					}
					if(reqUrl.contains(":11000")) {
						sendUrl = sendUrl.replace(":11000", "");
					}
				} else {
					if (!reqUrl.startsWith("http")) {
						if (reqUrl.startsWith("https://")) {
							sendUrl = "http://" + reqUrl.substring("https://".length());
						} else {
							sendUrl = "http://" + reqUrl;
						}
					} else {
						sendUrl = reqUrl;
					}
				}
				Log.i(TAG, "sendUrl:" + sendUrl);
			}

			StringBuffer geturl = new StringBuffer();
			Map<String, String> param = this.param;
			// params must be non-null. Keys are joined in the map's iteration order, so {a=1, b="x
			// y"} yields "url?a=1&b=x+y".
			if (param.isEmpty() == false) {
				for (String key : param.keySet()) {
					if (geturl.length() != 0) {
						geturl.append("&");
					} else {
						geturl.append(sendUrl + "?");
					}
					geturl.append(key + "=");
					geturl.append(URLEncoder.encode(param.get(key), "UTF-8"));
				}
			} else {
				geturl.append(sendUrl);
			}

			URL url;
			try {
				url = new URL(geturl.toString());
			} catch (MalformedURLException e) {
				Log.e(TAG, "url: ", e);
				// Rethrown so the outer handler turns it into 6001.
				throw e;
			}

			urlConnection = (HttpURLConnection) url.openConnection();
			if (sslSocketFactory != null && urlConnection instanceof HttpsURLConnection) {
				((HttpsURLConnection) urlConnection).setSSLSocketFactory(sslSocketFactory);
			}
			urlConnection.setUseCaches(false);

			urlConnection.setRequestMethod(reqMethod);
			urlConnection.setConnectTimeout((int) connectionTimerMillis);
			urlConnection.setReadTimeout((int) readTimerMillis);

			String entity = this.requestBody;
			// setDoOutput must be set before connect(); it is set only when there is a body.
			if (entity != null) {
				urlConnection.setDoOutput(true);
			}
			
			Map<String, String> aryHeaderKeyValue = this.header;
			// Unlike params, a null header map is allowed and simply sends no extra headers.
			if (aryHeaderKeyValue != null) {
				Log.d(TAG, "check! header"+this.header);
				for (String key : aryHeaderKeyValue.keySet()) {
					urlConnection.setRequestProperty(key, aryHeaderKeyValue.get(key));
				}
			}			

			urlConnection.setDoInput(true);
			
			Log.d(TAG, "URL " + urlConnection.getURL().toString());
			Log.d(TAG, "UseCaches " + urlConnection.getUseCaches());
			Log.d(TAG, "RequestMethod " + urlConnection.getRequestMethod());
			Log.d(TAG, "ConnectTimeout " + urlConnection.getConnectTimeout());
			Log.d(TAG, "DoOutput " + urlConnection.getDoOutput());
			Log.d(TAG, "RequestProperties.size() " + urlConnection.getRequestProperties().size());

			urlConnection.connect();

			if (entity != null) {
				OutputStream out = new BufferedOutputStream(urlConnection.getOutputStream());
				// Writes the body in the platform default charset after connecting.
				out.write(entity.getBytes());
				out.flush();
				out.close();
			}

			try {
				
				// For error statuses getInputStream throws, so the body is then read from
				// getErrorStream in the catch below.
				resCode = urlConnection.getResponseCode();
				
				inStream = urlConnection.getInputStream();
				if ((urlConnection.getContentEncoding() != null) && (urlConnection
						.getContentEncoding().equalsIgnoreCase("gzip"))) {
					inStream = new GZIPInputStream(inStream);
				}

				// Read headers
				resHeaders  		=  urlConnection.getHeaderFields();
				Log.d(TAG, " success. data:"+inStream);
			} catch (IOException e) {
				// An IOException whose message contains this phrase is reported as 401.
				if (e.getMessage().contains("authentication challenge")) {
					resCode = 401L;
				}
				Log.e(TAG, " catch. IOException e:"+e.toString());
				if (inStream != null) {
					inStream.close();
				}
				// read the body from the error stream instead
				inStream = urlConnection.getErrorStream();
			}
		} catch (Exception e) {
			Log.e(TAG, " catch. e:"+e.toString());
			exception = e;
			// Overrides any response code read earlier.
			resCode = Constants.ERROR_CLIENT_INTERNAL;
		} finally {
			Log.d(TAG, " finally. resCode:"+resCode);
			String resBody = inStream == null ? "" : convertStreamToString(inStream);
			
			result = Response.create(
					LGEnsure.notNull(txid, ""),
					HttpResData.create(resHeaders, resBody),
					resCode,
					exception);

			// Disconnect only after the body has been read into resBody.
			if (urlConnection != null) {
				Log.d(TAG, " end:"+urlConnection);
				urlConnection.disconnect();
			}
		}

		return result;
	}
}
