/*
 * Checks that requests built as EncryptedRequest come back as beans or as errors. It does this
 * both through RequestLauncher's callback and through the Message that HttpPostClient.sendPost
 * returns. One listener field is shared by every launch: onResult stores the reply and the success
 * flag in result, and canLoad records that it was consulted. setUp starts StandIns and blanks the
 * static session cookie before each test, so the cookie checks begin with no session.
 */
package com.quarora.futurefinance.net.http;

import android.content.Context;
import android.os.Message;

import com.quarora.futurefinance.TestSupport;
import com.quarora.futurefinance.base.RequestLauncher;
import com.quarora.futurefinance.base.ResultListener;
import com.quarora.futurefinance.future.bean.FutureInfo;
import com.quarora.futurefinance.future.bean.RequestFuture;
import com.quarora.futurefinance.mycount.bean.LoginRequest;
import com.quarora.futurefinance.mycount.bean.User;
import com.quarora.futurefinance.mycount.bean.UserInfo;
import com.quarora.futurefinance.net.bean.MessageBean;
import com.quarora.futurefinance.net.request.EncryptedRequest;
import com.quarora.futurefinance.utils.common.AppConstants;
import com.quarora.fututefinance.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import standin.StandIns;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** The request machinery as the app joins it (EncryptedRequest, RequestLauncher, HttpPostClient) against the HTTP stand-in. */
@RunWith(RobolectricTestRunner.class)
public class ServerRequestTest {
    private final Context ctx = RuntimeEnvironment.getApplication();
    /**
     * result[0] is the reply object and result[1] the success flag. result[1] stays null until
     * onResult runs, so it also serves as the done marker.
     */
    private final Object[] result = new Object[2];
    private boolean askedCanLoad;
    private final ResultListener<Object> listener = new ResultListener<Object>() {
        public boolean canLoad() {
            askedCanLoad = true;
            return false;
        }

        public void onResult(Object r, boolean ok) {
            result[0] = r;
            result[1] = ok;
        }
    };

    @Before
    public void setUp() {
        StandIns.start();
        // AppConstants.cookie is static and outlives a test, so it is reset here; otherwise one
        // test's session would carry into the next.
        AppConstants.cookie = "";
    }

    private void launch(EncryptedRequest<?> req) {
        // Cleared first so that the wait below sees this call's answer, not the previous launch's.
        result[1] = null;
        new RequestLauncher(ctx, true, false).sendRequest(req, listener);
        TestSupport.waitFor(() -> result[1] != null);
    }

    @Test
    public void launcherGivesBeanOrErrorMessageAndRefusesBadDigest() {
        RequestFuture silver = new RequestFuture();
        silver.setPid("2");
        // Asks for pid 2. The reply's name and a margin of 198 (sent as a string, hence parseInt)
        // show that the bean was filled from that reply.
        launch(new EncryptedRequest<>(R.string.web_future_info, FutureInfo.class, ctx, silver));
        assertEquals(true, result[1]);
        FutureInfo info = (FutureInfo) result[0];
        assertEquals("白银", info.getName());
        assertEquals(198, Integer.parseInt(info.getMargin()));

        // error_code 100001 (no session): its message is toasted and its code reaches the listener's canLoad
        launch(new EncryptedRequest<>(R.string.userInfoUrl, User.class, ctx, null));
        assertEquals(false, result[1]);
        assertEquals("请先登录", ShadowToast.getTextOfLatestToast());
        assertTrue(askedCanLoad);

        // a reply whose digest does not match its body is a failure, not a bean
        StandIns.http().breakNextDigest();
        // This is the same request as the first launch, so only the broken digest accounts for the
        // failure and the null result.
        launch(new EncryptedRequest<>(R.string.web_future_info, FutureInfo.class, ctx, silver));
        assertEquals(false, result[1]);
        assertNull(result[0]);
    }

    @Test
    public void postClientCarriesCodeAndKeepsSessionCookie() {
        String phone = "13700007777";
        StandIns.http().session(phone);
        LoginRequest login = new LoginRequest();
        login.setUsername(phone);
        login.setPasswd("wrong");
        // sendPost returns its Message directly, so no waiting is needed. A rejected login comes
        // back with what 122, the server's error code in arg1 and its message in obj.
        Message m = new HttpPostClient<UserInfo>().sendPost(new EncryptedRequest<>(R.string.loginUrl, UserInfo.class, ctx, login));
        assertEquals(122, m.what);
        assertEquals(1001, m.arg1);
        assertEquals("用户名或密码错误", m.obj);
        // A failed login must leave the cookie without a session id.
        assertFalse(AppConstants.cookie.contains("PHPSESSID"));

        login.setPasswd("123456");
        m = new HttpPostClient<UserInfo>().sendPost(new EncryptedRequest<>(R.string.loginUrl, UserInfo.class, ctx, login));
        // Success is what 123 with a MessageBean in obj whose body is the UserInfo for this phone;
        // only now does the cookie hold the session.
        assertEquals(123, m.what);
        assertEquals(phone, ((UserInfo) ((MessageBean<?>) m.obj).getBody()).getUser_info().getUser_tel());
        assertTrue(AppConstants.cookie.startsWith("PHPSESSID="));

        // the cookie now names the session: the next call is answered for that user
        m = new HttpPostClient<User>().sendPost(new EncryptedRequest<>(R.string.userInfoUrl, User.class, ctx, null));
        assertEquals(123, m.what);
        assertEquals("1", ((User) ((MessageBean<?>) m.obj).getBody()).getUser_sm_yn());
    }
}
