/*
 * Builds one encrypted request envelope in the constructor and unpacks the matching reply in
 * parseResponse. The constructor serializes the parameter with Gson, attaches an MD5 digest of a
 * message time plus that JSON, encrypts the JSON with AppConstants.desKey, and stores the header,
 * key block and body as MessageBean JSON in json. parseResponse reverses this with the same key
 * and accepts the body only when the recomputed digest matches the returned one.
 */
package com.quarora.futurefinance.net.request;

import android.content.Context;
import android.util.Log;

import com.google.gson.Gson;
import com.quarora.futurefinance.net.ApiException;
import com.quarora.futurefinance.net.RequestHeaderManager;
import com.quarora.futurefinance.net.bean.HeaderBean;
import com.quarora.futurefinance.net.bean.KeyBean;
import com.quarora.futurefinance.net.bean.MessageBean;
import com.quarora.futurefinance.utils.common.AppConstants;
import com.quarora.futurefinance.utils.common.Decryptor;
import com.quarora.futurefinance.utils.common.Logger;

import java.io.IOException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.security.spec.InvalidKeySpecException;
import java.text.DecimalFormat;
import java.util.Random;

import javax.crypto.BadPaddingException;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import org.apache.commons.codec.digest.DigestUtils;
import org.apache.commons.lang3.StringUtils;

/**
 * 加密请求,实现请求参数的封装加密及返回数据的解密解析
 */
public final class EncryptedRequest<T> extends TypedRequest<T> {
    /**
     * 请求业务类型
     */
    public int requestType;
    /**
     * Context对象
     */
    public Context context;
    public String pending = null;
    /**
     * json字符串
     */
    public String json = null;

    /**
     * 请求标记对象,其类名用作日志TAG
     */
    public RequestTag<T> tag;


    /**
     * 构造
     *
     * @param requestType ：请求类型;
     * @param clazz       ：返回的数据Class类型;
     * @param context     : Context对象
     * @param parameter   :请求参数对象;
     */
    public EncryptedRequest(int requestType, Class<T> clazz, Context context, Object parameter) {
        // responseType, inherited from TypedRequest, is what parseResponse later deserializes the
        // decrypted body into.
        this.responseType = clazz;
        this.context = context;
        this.requestType = requestType;
        this.tag = new RequestTag<T>();
        MessageBean<String> mb = null;
        try {
            RequestTag<T> tag = this.tag;
            // A null parameter is only logged; Gson then serializes it as "null", and that text is
            // what gets digested and encrypted.
            if (parameter == null) {
                Logger.log(tag.getClass().getSimpleName(), "parameter is null !!!");
            }
            mb = new MessageBean<String>();
            HeaderBean Header = RequestHeaderManager.getInstance().getHeader();
            mb.setHeader(Header);
            KeyBean keys = new KeyBean();
            keys.setCompress("DES");
            String msgtime1 = System.currentTimeMillis() + "";
            // nextInt(999999) + 1 lies in 1..999999 and is zero-padded to six digits, e.g. 42
            // becomes "000042", so msgtime is the millisecond clock followed by six random digits.
            String random = new DecimalFormat("000000").format(new Random().nextInt(999999) + 1);
            keys.setMsgtime(msgtime1 + random);
            keys.setTransactiontype("147");
            String jsonQwe = new Gson().toJson(parameter);
            Logger.log(tag.getClass().getSimpleName(), "Body Json " + jsonQwe);
            // The digest covers msgtime plus the plaintext JSON, the same recipe parseResponse
            // applies to the reply.
            String digest = DigestUtils.md5Hex(keys.getMsgtime() + jsonQwe);
            keys.setDigest(digest);
            mb.setKey(keys);
            String body = null;
            Decryptor Des = new Decryptor(AppConstants.desKey);
            byte[] s = Des.encrypt(jsonQwe.getBytes());
            if (s == null) {
                body = null;
            } else {
                // The encrypted bytes go through a.b_2().a to give the String body; a null result
                // from encrypt leaves the body null.
                body = new a.b_2().a(s);
            }
            mb.setBody(body);
            json = mb.toJson();
        } catch (Exception e) {
            // Any failure while building leaves json null, so callers must check json before
            // sending.
            json = null;
            e.printStackTrace();
        }
    }


    /**
     * 解析返回数据
     *
     * @param json 返回的json字符串
     * @return MessageBean
     */
    public final MessageBean<T> parseResponse(String json) throws ApiException,
            IOException, InvalidKeyException, NoSuchAlgorithmException, InvalidKeySpecException, BadPaddingException,
            IllegalBlockSizeException, NoSuchPaddingException {
        RequestTag<T> tag = this.tag;
        Class<T> responseType = this.responseType;
        MessageBean<T> returnMsgB = null;
        // Empty or null input is only logged, and the method then returns null instead of
        // throwing.
        if (StringUtils.isEmpty(json)) {
            Log.e(tag.getClass().getSimpleName(), "json is null..");
        } else {
            Gson gson = new Gson();
            // MessageTypeToken supplies the MessageBean<String> type, so the outer layer is parsed
            // with the body still as encrypted text.
            MessageBean<String> messageB = gson.fromJson(json, new MessageTypeToken(tag).getType());
            //解析第一层，返回KEY BODY
            String returnInfo = messageB.getBody();
            //解密
            Decryptor d = new Decryptor(AppConstants.desKey);
            String info = d.decrypt(returnInfo);
            // The body is deserialized before the digest check; if the check fails it is
            // discarded.
            T body = (T) gson.fromJson(info, responseType);
            KeyBean key = messageB.getKey();
            String msgtime = key.getMsgtime();
            String digestCheck = key.getDigest();
            Logger.log(tag.getClass().getSimpleName(), " bodyJson :" + info);
            // Recomputed from the reply's msgtime and decrypted plaintext, matching how the
            // constructor built the request digest.
            String digest = DigestUtils.md5Hex(msgtime + info);
            //MD5校验
            boolean md5Result = true;
            if (StringUtils.isEmpty(digestCheck)) {
                md5Result = false;
            } else if (!digestCheck.equals(digest)) {
                md5Result = false;
            }

            if (md5Result) {
                returnMsgB = new MessageBean<T>();
                returnMsgB.setKey(key);
                returnMsgB.setBody(body);
            } else {
                Logger.log(tag.getClass().getSimpleName(), "local code:" + digest + " no equals digest " + digestCheck);
                // A missing or mismatched digest throws, so a non-null result always carries a
                // body whose digest matched.
                throw new ApiException("local md5Hex  no equals digest");
            }
        }
        return returnMsgB;
    }


}
