package com.alretra.drone.alretraDrone.api;

import com.briverel.hubsanlib.commonutils.LogX;
import com.bridalor.drone.bean.CommonUrl;

import net.tsz.afinal.FinalHttp;
import net.tsz.afinal.http.AjaxCallBack;
import net.tsz.afinal.http.AjaxParams;

/**
 * api 访问
 */
public class ApiHttpClient {

	public static FinalHttp client;


	public static void setHttpClient(FinalHttp httpInstance){

		client = httpInstance;
		// Timeout in milliseconds, so 60000 is 60 seconds.
		client.configTimeout(60000);
	}

	/**
	 * 异步 post 访问
	 *
	 * @param url
	 * @param callHandler
	 */
	public static void post(String url, AjaxCallBack callHandler) {

		client.post(getAbsoluteApiUrl(url), callHandler);
		// Logs the relative url, not the full address that was requested.
		LogX.e("POST " + url);
	}

	/**
	 * 同步 post 访问
	 */
	public static Object postSync(String url, AjaxParams params) {
		return client.postSync(getAbsoluteApiUrl(url), params);
	}

	/**
	 * 完整 url 异步 post 访问
	 */
	public static void fullUrlpost(String url, AjaxCallBack callHandler) {
		client.post(CommonUrl.toServer(url), callHandler);
		LogX.e("同步访问url http POST " + url);
	}

	/**
	 * 异步 post 带 params 访问
	 */
	public static void post(String url, AjaxParams params, AjaxCallBack callHandler) {
		client.post(getAbsoluteApiUrl(url), params, callHandler);
		LogX.e("http  POST " + url + "?" + params);
	}

	/**
	 * get 访问
	 */
	public static void get(String url, AjaxCallBack callHandler) {
		client.get(getAbsoluteApiUrl(url), callHandler);
	}

	/**
	 * Absolute http or https URLs keep their path but go to the configured server (setting
	 * alretra.server.url); anything else is appended to the base, so "user/login" becomes API_URL()
	 * plus "user/login". A null argument throws.
	 */
	public static String getAbsoluteApiUrl(String relativeUrl) {

		// 如果以http开头 直接请求
		if (relativeUrl.startsWith("http:") || relativeUrl.startsWith("https:")) {
			return CommonUrl.toServer(relativeUrl);
		}
		return API_URL() + relativeUrl;
	}

	public static String API_URL() {
		return CommonUrl.serverUrl() + "/";
	}

	public static FinalHttp getHttpClient() {

		return client;
	}
	
}
