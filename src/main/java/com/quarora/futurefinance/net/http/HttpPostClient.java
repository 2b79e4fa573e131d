/*
 * Sends one encrypted request as a form POST, decrypts the server's reply and reports the outcome
 * as an android.os.Message whose what field encodes success or the kind of failure. The URL comes
 * from the request's context strings and the payload from its json field, and the request itself
 * parses a successful reply. Session cookies live in the static AppConstants.cookie. Each call
 * sends the value left there by earlier calls and may replace it from this response's Set-Cookie
 * headers, so all calls share that state. The call performs blocking network I/O, which Android
 * rejects on the main thread.
 */
package com.quarora.futurefinance.net.http;

import android.os.Message;
import android.text.TextUtils;
import android.util.Log;

import com.quarora.futurefinance.MyApplication;
import com.quarora.futurefinance.net.ApiException;
import com.quarora.futurefinance.net.bean.MessageBean;
import com.quarora.futurefinance.net.request.EncryptedRequest;
import com.quarora.futurefinance.net.request.RequestTag;
import com.quarora.futurefinance.utils.common.AppConstants;
import com.quarora.futurefinance.utils.common.Decryptor;
import com.quarora.futurefinance.utils.common.Logger;

import java.io.IOException;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.StringUtils;
import org.apache.http.Header;
import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.NameValuePair;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.conn.ConnectTimeoutException;
import org.apache.http.conn.HttpHostConnectException;
import org.apache.http.cookie.Cookie;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.protocol.HTTP;
import org.apache.http.util.EntityUtils;
import org.json.JSONException;
import org.json.JSONObject;


/**
 * 发送加密请求并解密服务器返回结果
 */
public final class HttpPostClient<T> {

    private String tag = "HttpClientPost";

    /**
     * Request failures are caught and mapped to a what code rather than thrown. Callers check what
     * before reading obj, which is the error message for 122, a MessageBean for 123 and null in
     * every other case.
     */
    public final Message sendPost(EncryptedRequest<T> encryptedRequest) {
        Message message = new Message();
        message.obj = null;
        DefaultHttpClient httpClient = null;
        try {

            // A new client is created for each call and shut down in finally, so no connection is
            // reused between requests.
            httpClient = new DefaultHttpClient();

            Logger.debug(tag, encryptedRequest.context.getString(MyApplication.appHost) + encryptedRequest.context.getString(encryptedRequest.requestType));

            //1.创建PostMethod
            HttpPost postMethod = new HttpPost(encryptedRequest.context.getString(MyApplication.appHost) + encryptedRequest.context.getString(encryptedRequest.requestType));
            //2.设置网络超时信息
            BasicHttpParams params = new BasicHttpParams();
            // Both connecting and waiting for data give up after 15 seconds. A connect timeout
            // surfaces as ConnectTimeoutException (what 134), while a read timeout is a different
            // IOException and ends as 128.
            HttpConnectionParams.setConnectionTimeout(params, 15000);
            HttpConnectionParams.setSoTimeout(params, 15000);
            postMethod.setParams(params);

            //3.设置请求参数,header
            if (!StringUtils.isEmpty(AppConstants.cookie)) {
                // Replays the session cookie stored from an earlier response; while it is empty,
                // no Cookie header is sent.
                postMethod.setHeader("Cookie", AppConstants.cookie);
                Logger.debug(tag, "cookie to server");
            }
            else {
                Logger.debug(tag, "no cookie");
            }

            //已加密的数据作为请求参数
            List<NameValuePair> list = new ArrayList<>();

            Logger.debug(NetworkUtils.class.getSimpleName(), "client加密：" + encryptedRequest.json);
            // The encrypted JSON travels as a single form field named data, URL-encoded as UTF-8.
            list.add(new BasicNameValuePair("data", encryptedRequest.json));
            postMethod.setEntity(new UrlEncodedFormEntity(list, HTTP.UTF_8));

            //4.执行请求
            HttpResponse httpResponse = httpClient.execute(postMethod);
            int statusCode = httpResponse.getStatusLine().getStatusCode();

            if (statusCode == HttpStatus.SC_OK) {
                //5.获取返回结果
                String response = URLDecoder.decode(EntityUtils.toString(httpResponse.getEntity(), HTTP.UTF_8), HTTP.UTF_8);

                Logger.debug(NetworkUtils.class.getSimpleName(), "加密：" + response);

                if (response != null) {
                    // Drops a leading byte order mark, which JSONObject would otherwise reject.
                    if (response.startsWith("\ufeff")) {
                        response = response.substring(1);
                    }

                    JSONObject jsonObject = new JSONObject(response);

                    String body;

                    try {
                        body = jsonObject.getString("body");
                        //body解密
                        RequestTag<T> requestTag = encryptedRequest.tag;
                        // Only the body field is encrypted. If body is missing, or the decrypted
                        // text or its error_code is not valid JSON, the JSONException below yields
                        // what 132, and this response's cookies are not stored.
                        body = new Decryptor(AppConstants.decryptKey).decrypt(body);
                        JSONObject jsonObjectBody = new JSONObject(body);
                        Logger.debug(NetworkUtils.class.getSimpleName(), "解码后：" + body);

                        String error_code = jsonObjectBody.getString("error_code");
                        // Any error_code other than empty or "0" is a server-side failure: what
                        // becomes 122, obj the error_msg and arg1 the numeric code. For example,
                        // error_code "1003" gives arg1 1003.
                        if (!TextUtils.isEmpty(error_code) && !"0".equals(error_code)) {
                            String error_msg = jsonObjectBody.getString("error_msg");
                            message.what = 122;
                            message.obj = error_msg;
                            try {
                                // A non-numeric code leaves arg1 at 0 while what stays 122.
                                message.arg1 = Integer.parseInt(error_code);
                            } catch (Exception e) {
                                Logger.error(tag, "error_code change int error");
                            }

                        }
                        else {

                            // parseResponse receives the full outer response text rather than the
                            // decrypted body.
                            MessageBean<T> messageBean = encryptedRequest.parseResponse(response);
                            message.what = 123;
                            message.obj = messageBean;
                        }

                        //获取header
                        Header[] headers = httpResponse.getAllHeaders();
                        // Only logs the names of cookies in the client's own store; nothing from
                        // that store is kept.
                        List<Cookie> cks = httpClient.getCookieStore().getCookies();
                        for (int i = 0; i < cks.size(); i++) {
                            Log.i(tag, "- all " + cks.get(i).getName());
                        }

                        int length = headers.length;
                        Header header = null;

                        StringBuffer buffer = new StringBuffer();
                        for (int i = 0; i < length; i++) {
                            header = headers[i];
                            if ("Set-Cookie".equalsIgnoreCase(header.getName())) {
                                String headerVal = header.getValue();
                                if (null != headerVal) {
                                    // Splits each Set-Cookie value on semicolons and keeps only
                                    // segments containing PHPSESSID, uid or puk, so attributes
                                    // like path are dropped. A segment already contained in the
                                    // buffer is not added again. For example, "PHPSESSID=ab12;
                                    // path=/" followed by "uid=7; path=/" builds
                                    // "PHPSESSID=ab12;uid=7;".
                                    String headerArr[] = headerVal.split("\\;");
                                    int len = headerArr.length;
                                    for (int j = 0; j < len; j++) {
                                        if ((headerArr[j].contains("PHPSESSID")
                                                || headerArr[j].contains("uid")
                                                || headerArr[j].contains("puk"))
                                                && (StringUtils.isEmpty(buffer.toString()) || !buffer.toString().contains(headerArr[j]))
                                                ) {
                                            buffer.append(headerArr[j]);
                                            buffer.append(";");
                                        }
                                    }
                                }
                            }
                        }

                        if (buffer.toString() != null && buffer.length() > 0) {
                            // Strips the trailing semicolon, so "PHPSESSID=ab12;uid=7;" becomes
                            // "PHPSESSID=ab12;uid=7". This runs for both the 122 and 123 outcomes.
                            // If no matching segment arrived, the previous cookie stays in place.
                            AppConstants.cookie = buffer.toString().substring(0, buffer.length() - 1);
                        }

                        Logger.debug(getClass().getSimpleName(), "COOKIE from server");
                        Logger.debug(getClass().getSimpleName(), "Header : " + buffer.length());

                    } catch (JSONException e) {
                        message.what = 132;
                        message.obj = null;
                    }

                }
            }
            else {
                Logger.error(getClass().getSimpleName(), "server error code " + statusCode);
                // A non-200 status leaves obj null and skips cookie handling.
                message.what = 126;
            }
        } catch (ClientProtocolException e) {
            // ClientProtocolException, ConnectTimeoutException and HttpHostConnectException all
            // extend IOException, so they are caught before it to keep their own codes.
            message.what = 129;
            Log.e(NetworkUtils.class.getSimpleName(), e.getLocalizedMessage(), e);
        } catch (ConnectTimeoutException e) {
            message.what = 134;
            Log.e(NetworkUtils.class.getSimpleName(), e.getLocalizedMessage(), e);
        } catch (HttpHostConnectException e) {
            message.what = 136;
            Log.e(NetworkUtils.class.getSimpleName(), e.getLocalizedMessage(), e);
        } catch (IOException e) {
            message.what = 128;
            Log.e(NetworkUtils.class.getSimpleName(), e.getLocalizedMessage(), e);
        } catch (ApiException e) {
            message.what = 133;
            Log.e(NetworkUtils.class.getSimpleName(), e.getLocalizedMessage(), e);
        } catch (Exception e) {
            // Any other exception, including unchecked ones, ends as 130.
            message.what = 130;
            Log.e(NetworkUtils.class.getSimpleName(), e.getLocalizedMessage(), e);
        } finally {
            if (httpClient != null) {
                // Releases the client's connections whether the call succeeded or threw.
                httpClient.getConnectionManager().shutdown();
            }
        }
        return message;
    }

}
