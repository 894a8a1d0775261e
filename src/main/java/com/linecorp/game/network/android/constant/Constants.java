/*
 * Shared names and values for the network layer: request header keys, result codes, default
 * timeouts and a fixed locale. Codes 6001–6003 and 7001 lie outside the HTTP status range, so one
 * code field can carry both server statuses and client-side outcomes. The three prebuilt Responses
 * stand for client-side failures.
 */
package com.linecorp.game.network.android.constant;

import com.linecorp.game.commons.android.LGEnsure;
import com.linecorp.game.commons.android.Version;
import com.linecorp.game.network.android.http.domain.Response;

import java.util.Locale;

import javax.annotation.Nonnull;

public class Constants {

	@Nonnull
	public static final String getVersion() {
		// Delegates to the commons Version class.
		return Version.getVersion();
	}
	
	@Nonnull
	public static final String HTTP_LGSERVER_LANG_KEY =
			"X-LGServer-AcceptLanguage";

	@Nonnull
	public static final String HTTP_LGSERVER_LOCATION_KEY =
			"X-LGServer-CountryCode";
	
	@Nonnull
	public static final String HTTP_LGSERVER_USER_MEMBER_ID_KEY =
			"X-LGServer-UserMemberId";
	
	@Nonnull
	public static final String HTTP_LGAPP_GAME_TOKEN_KEY =
			"X-LGApp-GameToken";
	
	@Nonnull
	public static final String HTTP_LGSERVER_APP_ID_KEY =
			"X-LGServer-AppId";
	
	@Nonnull
	public static final String HTTP_LGSERVER_REQUEST_ID_KEY =
			"X-LGServer-RequestID";
	
	/**
	 * The guest-login service sends this key and the device-ID key below on every auth request.
	 */
	@Nonnull
	public static final String HTTP_TRIDENT_APPID_KEY =
			"X-Linegame-AppId";
	
	@Nonnull
	public static final String HTTP_TRIDENT_DEVICEID_KEY =
			"X-Linegame-DeviceId";
	
	@Nonnull
	public static final Long HTTP_OK = 200L;
	
	/**
	 * The HttpURLConnection client reports this code whenever an exception escapes its request
	 * steps.
	 */
	@Nonnull
	public static final Long ERROR_CLIENT_INTERNAL = 6001L;
	
	@Nonnull
	public static final Long HTTP_TIMEOUT = 6002L;
	
	@Nonnull
	public static final Long EMPTY_CACHE_RESPONSE = 6003L;
	
	@Nonnull
	public static final Long ASYNC_WAIT_TIMEOUT = 7001L;
	
	@Nonnull
	public static final Long DEFAULT_CONNECTION_TIMEOUT = 10000L;
	
	@Nonnull
	public static final Long DEFAULT_READ_TIMEOUT = 10000L;
	
	@Nonnull
	public static final Long DEFAULT_ASYNC_WAIT_TIMEOUT = 3000L;
	
	/**
	 * Read once when the class initializes, so later changes to the default locale are not
	 * reflected here.
	 */
	@Nonnull
	public static final Locale DEFAULT_LOCALE = LGEnsure.assertNotNull(Locale.getDefault());

	/**
	 * Each is built with an empty txid, no HttpResData and no exception. Callers therefore see
	 * httpResData() return null, as the guest-login service's null check expects.
	 */
	public static final Response error_client_response = Response.create(
			"", null, ERROR_CLIENT_INTERNAL, null);

	public static final Response http_timeout_response = Response.create(
			"", null, HTTP_TIMEOUT, null);

	public static final Response empty_cache_response = Response.create(
			"", null, EMPTY_CACHE_RESPONSE, null);
	
}
