/*
 * Sends GET, form POST and JSON POST requests through the shared HttpUtil instance and, for a
 * fixed list of API hosts, falls back to calling the server by IP address when a normal request
 * fails. A failed request to a listed host stores the time in lastDnsTimestamp. For the next 60
 * seconds, isDNSAttack sends every request to a listed host straight to the fallback. The fallback
 * looks up the host's IPs with an HTTP DNS query and caches them per host in ipCache until their
 * TTL ends. retry then tries those IPs in turn, putting the IP in the URL and the original name in
 * a Host header, and results reach the caller only through SqRequestCallBack.
 */
package com.belvazo.common.util;

import android.content.Context;
import android.util.Log;

import com.sdk.sq.net.HttpRequestCallBack;
import com.sdk.sq.net.HttpUtil;
import com.sdk.sq.net.VolyConfig;
import com.belvazo.common.BuglessAction;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class SqSdkHttpUtil {
	
	/**
	 * Volatile so the double-checked locking in getInstance never hands out a half-built instance.
	 */
	private static volatile SqSdkHttpUtil instance;
	private static final int DEFAULT_TIME_OUT = 4000; // 请求超时时间
	private static final String METHOD_POST = "post";
	private static final String METHOD_GET = "get";
	private static final String HTTP_DNS_URL = "http://119.29.29.29/d"; // HTTPDNS服务器IP
	private static final String HTTP_DNS_ID = "7128"; // HTTPDNS ID
	private static final String TAG = "SqSdkHttpUtil";
	
	/**
	 * Length in milliseconds of the window after a failed request during which isDNSAttack reports
	 * true.
	 */
	private static final long EFFECTIVE_TIME = 60*1000; // http 抗劫持服务器有效时长
	/**
	 * needRetry matches these names with equals, so only an exact, same-case host name gets the IP
	 * fallback.
	 */
	private static final String[] hosts = new String[] {
		"m.api.m.gamesdk.example",
		"s.api.m.gamesdk.example",
		"mpay.api.m.gamesdk.example",
		"spay.api.m.gamesdk.example",
		"pvt.api.m.gamesdk.example",
		"m-api.gamesdk-cn.example",
		"s-api.gamesdk-cn.example",
		"mpay-api.gamesdk-cn.example",
		"spay-api.gamesdk-cn.example",
		"pvt-api.gamesdk-cn.example"
	};
	/**
	 * Written from network callbacks; while it is still 0, the current time is far past the
	 * window, so isDNSAttack is false.
	 */
	private long lastDnsTimestamp;	// 上次使用dns时间戳。默认为0
	
	
	private Context mContext;
	
	/**
	 * Keyed by the host name from getHost; downGradeRequest removes an entry only when it finds it
	 * expired.
	 */
	private Map<String, IpModel> ipCache;

	/**
	 * The timeout config is set on the shared HttpUtil, so it applies to every request made
	 * through that HttpUtil, not just this class's.
	 */
	private SqSdkHttpUtil(Context context) {
		mContext = context;
		ipCache = new HashMap<String, IpModel>();
		VolyConfig volyConfig = new VolyConfig();
		volyConfig.setTimeOut(DEFAULT_TIME_OUT);
		HttpUtil.getInstance(mContext).setVolyConfig(volyConfig);
	}

	/**
	 * Only the first caller's context is used to build the instance; contexts passed on later
	 * calls are ignored.
	 */
	public static SqSdkHttpUtil getInstance(Context context) {
		if (instance == null) {
			synchronized (SqSdkHttpUtil.class) {
				if (instance == null) {
					instance = new SqSdkHttpUtil(context.getApplicationContext());
				}
			}
		}
		return instance;
	}
	

	public void post(final String url, final Map<String, String> params, final SqRequestCallBack callBack) {
		
		// Listed non-tracking hosts skip the normal request while the 60-second window from the
		// last failure is open.
		if (isDNSAttack() && !url.contains("track.gamesdk-cn.example") && needRetry(getHost(url))) {
			downGradeRequest(METHOD_POST, url, params, null, DownGradeRequest.CONTENT_TYPE.FORM, callBack);
		} else {
			HttpUtil.getInstance(mContext).post(url, params, new HttpRequestCallBack() {
				@Override
				public void onRequestSuccess(String result) {
					callBack.onRequestSuccess(result);
				}

				@Override
				public void onRequestError(String msg) {
					Log.e(TAG, "on request error url-->"+url+", error info-->"+msg);
					// Tracking URLs and unlisted hosts report the failure and end; a listed host
					// reopens the fallback window and retries by IP.
					if (url.contains("track.gamesdk-cn.example") || !needRetry(getHost(url))) {
						BuglessAction.reportCatchException(new Exception("网络请求失败"), url+" errormsg: "+msg, 15);
						callBack.onRequestError(msg);
					} else {
						lastDnsTimestamp = System.currentTimeMillis();
						downGradeRequest(METHOD_POST, url, params, null, DownGradeRequest.CONTENT_TYPE.FORM, callBack);
					}
				}

				@Override
				public void onNetTimeOut(String msg) {
					// Timeouts never fall back to IP retry, whatever the host.
					Log.e(TAG, "time out msg --> "+msg);
					callBack.onRequestError(msg);
					BuglessAction.reportCatchException(new Exception("网络请求失败"), url+" errormsg: "+msg, 15);
				}
			});
		}
	}

	/**
	 * Same routing as post, but the body is the JSON object and no extra headers are sent.
	 */
	public void postJson(final String url, final JSONObject jsonParams, final SqRequestCallBack callBack){
		if (isDNSAttack() && !url.contains("track.gamesdk-cn.example") && needRetry(getHost(url))) {
			downGradeRequest(METHOD_POST, url, null, jsonParams, DownGradeRequest.CONTENT_TYPE.JSON, callBack);
		} else {
			HttpUtil.getInstance(mContext).postJson(url, jsonParams, null, new HttpRequestCallBack() {
				@Override
				public void onRequestSuccess(String result) {
					callBack.onRequestSuccess(result);
				}

				@Override
				public void onRequestError(String msg) {
					if (url.contains("track.gamesdk-cn.example") || !needRetry(getHost(url))) {
						BuglessAction.reportCatchException(new Exception("网络请求失败"), url+" errormsg: "+msg, 15);
						callBack.onRequestError(msg);
					} else {
						lastDnsTimestamp = System.currentTimeMillis();
						downGradeRequest(METHOD_POST, url, null, jsonParams, DownGradeRequest.CONTENT_TYPE.JSON, callBack);
					}
				}

				@Override
				public void onNetTimeOut(String msg) {
					Log.e(TAG, "time out msg --> "+msg);
					BuglessAction.reportCatchException(new Exception("网络请求失败"), url+" errormsg: "+msg, 15);
					callBack.onRequestError(msg);
				}
			});
		}
	}

	/**
	 * Same routing as post, with params sent as a GET query.
	 */
	public void get(final String url, final HashMap<String, String> params, final SqRequestCallBack callBack) {
		if (isDNSAttack() && !url.contains("track.gamesdk-cn.example") && needRetry(getHost(url))) {
			downGradeRequest(METHOD_GET, url, params, null, DownGradeRequest.CONTENT_TYPE.FORM, callBack);
		} else {
			HttpUtil.getInstance(mContext).get(url, params,new HttpRequestCallBack() {
				@Override
				public void onRequestSuccess(String result) {
					callBack.onRequestSuccess(result);
				}

				@Override
				public void onRequestError(String msg) {
					if (url.contains("track.gamesdk-cn.example") || !needRetry(getHost(url))) {
						BuglessAction.reportCatchException(new Exception("网络请求失败"), url+" errormsg: "+msg, 15);
						callBack.onRequestError(msg);
					} else {
						lastDnsTimestamp = System.currentTimeMillis();
						downGradeRequest(METHOD_GET, url, params, null, DownGradeRequest.CONTENT_TYPE.FORM, callBack);
					}
				}

				@Override
				public void onNetTimeOut(String msg) {
					Log.e(TAG, "time out msg --> "+msg);
					BuglessAction.reportCatchException(new Exception("网络请求失败"), url+" errormsg: "+msg, 15);
					callBack.onRequestError(msg);
				}
			});
		}
	}
	
	/**
	 * Three cases: with no cached entry it runs httpDNS, which caches the IPs and calls back here.
	 * A live entry starts a new retry sequence at the first IP. An expired entry is dropped, then
	 * looked up again.
	 */
	private void downGradeRequest(String method , String url ,Map<String, String> params, JSONObject jsonParams, final DownGradeRequest.CONTENT_TYPE contentType, final SqRequestCallBack callBack) {
		String host = getHost(url);
		IpModel mIpModel = ipCache.get(host);
		if (mIpModel == null) {
			httpDNS(method, url, params, jsonParams, contentType, callBack);
		}else{
			if (mIpModel.isEffective()) {
				DownGradeRequest downGradeRequest = new DownGradeRequest(method, url, mIpModel, params, jsonParams, contentType, callBack);
				retry(downGradeRequest);
			}else{
				ipCache.remove(host);
				httpDNS(method, url, params, jsonParams, contentType, callBack);
			}
		}
	}
	
	/**
	 * Each call takes the next unused IP. Failures loop back here while the IpModel's TTL holds.
	 * Example: with IPs [a, b], a fails, so b is tried; if b also fails, getRetryIp returns null
	 * and the caller gets "网络请求失败".
	 */
	private void retry(final DownGradeRequest downGradeRequest) {
		
		log("retry --> "+downGradeRequest.ipIndex);
		
		// 重新组装请求
		String ip = downGradeRequest.getRetryIp();
		if (ip != null) {
			String newUrl = exchangeHost(ip, downGradeRequest.url);
			if(downGradeRequest.method.equals(METHOD_GET)){
				Map<String, String> headers = new HashMap<String, String>();
				// The URL now names an IP, so the original host name goes in the Host header for
				// the server to see.
				headers.put("Host", getHost(downGradeRequest.url));
				HttpUtil.getInstance(mContext).get(newUrl, downGradeRequest.params, headers, new HttpRequestCallBack() {
					@Override
					public void onRequestSuccess(String result) {
						log("retry --> onRequestSuccess: "+result);
						downGradeRequest.callBack.onRequestSuccess(result);
					}
					
					@Override
					public void onRequestError(String msg) {
						// Once the TTL has run out, the remaining IPs are skipped and the request
						// fails.
						if (downGradeRequest.ipModel.isEffective()) {
							SqSdkHttpUtil.this.retry(downGradeRequest);
						} else {
							downGradeRequest.callBack.onRequestError("网络请求失败");
						}
					}
					
					@Override
					public void onNetTimeOut(String msg) {
						if (downGradeRequest.ipModel.isEffective()) {
							SqSdkHttpUtil.this.retry(downGradeRequest);
						} else {
							downGradeRequest.callBack.onRequestError(msg);
						}
					}
				});
			}else{
				Map<String, String> headers = new HashMap<String, String>();
				headers.put("Host", getHost(downGradeRequest.url));
				// For POST, contentType picks between the form map and the JSON body; method alone
				// doesn't decide it.
				if (downGradeRequest.contentType == DownGradeRequest.CONTENT_TYPE.FORM) {
					HttpUtil.getInstance(mContext).post(newUrl, downGradeRequest.params, headers, new HttpRequestCallBack() {
						@Override
						public void onRequestSuccess(String result) {
							log("retry --> onRequestSuccess: "+result);
							downGradeRequest.callBack.onRequestSuccess(result);
						}
						
						@Override
						public void onRequestError(String msg) {
							if (downGradeRequest.ipModel.isEffective()) {
								SqSdkHttpUtil.this.retry(downGradeRequest);
							} else {
								downGradeRequest.callBack.onRequestError("网络请求失败");
							}
						}
						
						@Override
						public void onNetTimeOut(String msg) {
							if (downGradeRequest.ipModel.isEffective()) {
								SqSdkHttpUtil.this.retry(downGradeRequest);
							} else {
								downGradeRequest.callBack.onRequestError(msg);
							}
						}
					});
				} else {
					HttpUtil.getInstance(mContext).postJson(newUrl, downGradeRequest.jsonParams, headers, new HttpRequestCallBack() {
						@Override
						public void onRequestSuccess(String result) {
							log("retry --> onRequestSuccess: "+result);
							downGradeRequest.callBack.onRequestSuccess(result);
						}
						
						@Override
						public void onRequestError(String msg) {
							if (downGradeRequest.ipModel.isEffective()) {
								SqSdkHttpUtil.this.retry(downGradeRequest);
							} else {
								downGradeRequest.callBack.onRequestError("网络请求失败");
							}
						}
						
						@Override
						public void onNetTimeOut(String msg) {
							if (downGradeRequest.ipModel.isEffective()) {
								SqSdkHttpUtil.this.retry(downGradeRequest);
							} else {
								downGradeRequest.callBack.onRequestError(msg);
							}
						}
					});
				}
			}
		} else {
			downGradeRequest.callBack.onRequestError("网络请求失败");
		}
	}
	
	/**
	 * The host is sent encoded with HttpDNSUtils.enEBC, and the reply is decoded with deEBC. After
	 * decoding it must be "ip1;ip2,ttl"; for example, "a;b,300" caches IPs [a, b] for 300 seconds.
	 */
	private void httpDNS(final String method , final String url, final Map<String, String> params, final JSONObject jsonParams,
						 final DownGradeRequest.CONTENT_TYPE contentType, final SqRequestCallBack callBack) {
		final String host = getHost(url);
		String dns = HTTP_DNS_URL+"?dn="+HttpDNSUtils.enEBC(host)+"&id="+HTTP_DNS_ID+"&ttl=1";
		HttpUtil.getInstance(mContext).get(dns, new HttpRequestCallBack() {
			@Override
			public void onRequestSuccess(String result) {
				result = HttpDNSUtils.deEBC(result);
				log(result);
				String[] strs = result.split(",");
				// A reply with no comma, or a TTL that isn't all digits, ends the request with
				// "http dns error!".
				if (strs.length < 2 || !strs[1].matches("\\d+")) {
					callBack.onRequestError("http dns error!");
					return ;
				}
				String[] ips = strs[0].split(";");
				int ttl = Integer.parseInt(strs[1]);
				IpModel ipModel = new IpModel(ips, ttl, System.currentTimeMillis());
				ipCache.put(host, ipModel);
				// The cache now holds a fresh entry, so this second pass reaches retry.
				downGradeRequest(method, url, params, jsonParams, contentType, callBack);
			}

			@Override
			public void onRequestError(String msg) {
				callBack.onRequestError(msg);
			}

			@Override
			public void onNetTimeOut(String msg) {
				callBack.onRequestError(msg);
			}
		});
	}
	
	/**
	 * Returns an empty string for null, empty or malformed URLs, never null; an empty host matches
	 * no entry in hosts.
	 */
	private String getHost(String url) {
		String host = "";
		if (url != null && !"".equals(url)) {
			URL u = null;
			try {
				u = new URL(url);
				host = u.getHost();
			} catch (MalformedURLException e) {
				e.printStackTrace();
			}
		}
		
		log("getHost url: "+url+", host: "+host);
		return host;
	}
	
	private String exchangeHost(String ip, String url){
		log("exchangeHost ip --> "+ip+", url --> "+url );
		String newUrl = "";
		try {
			URL u = new URL(url);
			String protocol = u.getProtocol();
			log(protocol);
			String path = u.getFile();
			log(path);
			newUrl = protocol + "://" + ip + (u.getPort() == -1 ? "" : ":" + u.getPort()) + path;
		} catch (MalformedURLException e) {
			e.printStackTrace();
		}
		log(newUrl);
		return newUrl;
	}
	
	/**
	 * Everything is logged at error level under TAG.
	 */
	private void log(String text) {
		Log.e(TAG, text);
	}
	
	/**
	 * State for one fallback sequence, shared by its retries. ipIndex starts at 0 and each
	 * getRetryIp call advances it, so no IP is tried twice.
	 */
	private static class DownGradeRequest {
		String method;
		String url;
		CONTENT_TYPE contentType;
		int ipIndex;
		IpModel ipModel;
		Map<String, String> params;
		JSONObject jsonParams;
		SqRequestCallBack callBack;
		
		DownGradeRequest(String method, String url, IpModel ipModel, Map<String, String> params, JSONObject jsonParams, final CONTENT_TYPE contentType, SqRequestCallBack callBack) {
			this.method = method;
			this.url = url;
			this.ipModel = ipModel;
			this.contentType = contentType;
			this.params = params;
			this.jsonParams = jsonParams;
			this.callBack = callBack;
		}
		
		String getRetryIp() {
			if (ipIndex < ipModel.ips.length) {
				return ipModel.ips[ipIndex++];
			} 
			return null;
		}
		
		public enum CONTENT_TYPE {
			FORM, JSON
		}
	}
	
	/**
	 * One entry per host, shared by all requests to that host; ttl is in seconds, requestTimestamp
	 * in milliseconds.
	 */
	private static class IpModel {
		private String[] ips;
		private int ttl;
		private long requestTimestamp;	// 请求时间戳
		
		IpModel(String[] ips, int ttl, long requestTimestamp) {
			this.ips = ips;
			this.ttl = ttl;
			this.requestTimestamp = requestTimestamp;
		}
		
		boolean isEffective() {
			// Integer division truncates: with ttl 60, 59,999 ms elapsed gives 59, which is still
			// live; 60,000 ms gives 60, which is expired.
			return (System.currentTimeMillis() - requestTimestamp) / 1000 < ttl;
		}
	}
	
	/**
	 *  是否发生DNS正在受到攻击
	 */
	private boolean isDNSAttack() {
		boolean result = false;
		// The window is global: one failed listed host diverts requests to every listed host.
		if(System.currentTimeMillis()-lastDnsTimestamp<EFFECTIVE_TIME)
		{
			result=true;
		}
		return result;
	}
	
	/**
	 * Linear scan of hosts; getHost never returns null, so the equals call here always has a
	 * string.
	 */
	private boolean needRetry(String host) {
		boolean result = false;
		for (int i = 0; i < hosts.length; i++) {
			if (host.equals(hosts[i])) {
				result = true;
				break;
			}
		}
		return result;
	}
}
