/*
 * Builds one EncryptedRequest and checks its json by hand. The body field must decrypt with
 * AppConstants.decryptKey to the bean's Gson JSON, and the key object's digest must be the MD5 of
 * msgtime followed by that plain body. The request's own json is then fed to parseResponse, once
 * intact and once with the digest changed.
 */
package com.quarora.futurefinance.net.request;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.quarora.futurefinance.net.ApiException;
import com.quarora.futurefinance.net.socket.bean.request.KReq;
import com.quarora.futurefinance.utils.common.AppConstants;
import com.quarora.futurefinance.utils.common.Decryptor;
import com.quarora.fututefinance.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.math.BigInteger;
import java.security.MessageDigest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

/** The wire encoding every HTTP request rests on (core.md section 4). */
@RunWith(RobolectricTestRunner.class)
public class CoreRequestCodecTest {
    @Test
    public void bodyDecryptsToBeanJsonAndDigestIsChecked() throws Exception {
        KReq bean = new KReq();
        bean.setType(3);
        bean.setMin(15);
        EncryptedRequest<KReq> req = new EncryptedRequest<KReq>(R.string.web_home, KReq.class, RuntimeEnvironment.getApplication(), bean);
        JsonObject outer = JsonParser.parseString(req.json).getAsJsonObject();
        String body = new Decryptor(AppConstants.decryptKey).decrypt(outer.get("body").getAsString());
        assertEquals(new Gson().toJson(bean), body);
        JsonObject key = outer.getAsJsonObject("key");
        // The digest covers the decrypted body, not the encrypted text, with msgtime in front and
        // the bytes taken as UTF-8.
        byte[] md5 = MessageDigest.getInstance("MD5").digest((key.get("msgtime").getAsString() + body).getBytes("UTF-8"));
        // %032x on a positive BigInteger gives lowercase hex padded to 32 digits, so a digest
        // whose first byte is 0x0a still starts with 0a.
        assertEquals(String.format("%032x", new BigInteger(1, md5)), key.get("digest").getAsString());

        // Read back as a reply it parses into the bean; a reply whose digest does not match is refused.
        assertEquals(15, req.parseResponse(req.json).getBody().getMin());
        // key is the object held inside outer, so changing it here changes the text that
        // outer.toString() produces below.
        key.addProperty("digest", "0123");
        try {
            req.parseResponse(outer.toString());
            fail("digest mismatch accepted");
        } catch (ApiException expected) {
        }
    }
}
