/*
 * Gives each money test a freshly registered user and small helpers that run under Robolectric.
 * login runs before every test: it asks for a verification code for a random phone, reads back the
 * code issued for it, registers with that code and stores the returned User in MyApplication. send
 * turns the app's callback-based RequestLauncher into a plain return value. The other helpers read
 * view text, unwrap list adapters, pick dates and wait for toasts, and the waiting ones poll
 * through TestSupport.waitFor.
 */
package com.quarora.futurefinance.mycount;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.DatePicker;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.quarora.futurefinance.MyApplication;
import com.quarora.futurefinance.TestSupport;
import com.quarora.futurefinance.base.BaseListAdapter;
import com.quarora.futurefinance.base.RequestLauncher;
import com.quarora.futurefinance.base.ResultListener;
import com.quarora.futurefinance.mycount.bean.RequestRegist;
import com.quarora.futurefinance.mycount.bean.RequestTelCode;
import com.quarora.futurefinance.mycount.bean.ResultRes;
import com.quarora.futurefinance.mycount.bean.User;
import com.quarora.futurefinance.net.request.EncryptedRequest;
import com.quarora.fututefinance.R;

import org.junit.Before;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Random;


/** Shared steps of the money tests: a fresh registered user (session and MyApplication user), screens as the app starts them. */
abstract class MoneyTestBase {
    String phone;

    @Before
    public void login() {
        // StandIns is started before any request, and the code issued for the phone is later read
        // back from StandIns.http().
        standin.StandIns.start();
        // nextInt(89999999) gives 0..89999998, so the suffix runs from 10000000 to 99999998 and
        // always has eight digits; a draw of 0 gives 13910000000. A new number on each run keeps
        // registrations from colliding.
        phone = "139" + (10000000 + new Random().nextInt(89999999));
        RequestTelCode tel = new RequestTelCode();
        tel.setUser_tel(phone);
        send(R.string.getVerificatonUrl, ResultRes.class, tel);
        RequestRegist reg = new RequestRegist();
        reg.setUser_tel(phone);
        // The code sent here is the one issued by the code request above, so the two requests must
        // run in this order.
        reg.setUser_tel_code(standin.StandIns.http().issuedCode(phone));
        reg.setPassword1("abc12345");
        reg.setPassword2("abc12345");
        // If registration fails, send returns null and the stored user is null.
        MyApplication.getInstance().setUser((User) send(R.string.registUrl, User.class, reg));
    }

    /** Sends one request as the app does and returns the parsed reply (null on failure). */
    static Object send(int type, Class<?> cls, Object body) {
        // out[0] holds the reply and out[1] marks that the listener ran. A separate marker is
        // needed because a failed call also leaves out[0] null.
        final Object[] out = {null, null};
        new RequestLauncher(RuntimeEnvironment.getApplication(), false, false).sendRequest(
                new EncryptedRequest(type, cls, RuntimeEnvironment.getApplication(), body), new ResultListener() {
                    public boolean canLoad() { return false; }
                    public void onResult(Object result, boolean ok) { out[0] = ok ? result : null; out[1] = true; }
                });
        // Blocks until onResult has run, which turns the asynchronous call into a return value.
        TestSupport.waitFor(() -> out[1] != null);
        return out[0];
    }

    static BaseListAdapter<?> rows(ListView list) {
        ListAdapter a = list.getAdapter();
        while (a instanceof android.widget.WrapperListAdapter) a = ((android.widget.WrapperListAdapter) a).getWrappedAdapter();
        return (BaseListAdapter<?>) a;
    }

    static void waitRows(ListView list, int n) {
        // Keeps polling until the count equals n exactly, so more rows than n keep it waiting too.
        TestSupport.waitFor(() -> rows(list).getCount() == n);
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    /** Picks a date in the query_date_picker dialog that a tap on {@code row} opened. */
    static void pickDate(View row, int y, int m, int d) {
        row.performClick();
        // Only the latest dialog is read, so the row's click must already have shown it by this
        // point.
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((DatePicker) dialog.findViewById(R.id.date_picker)).updateDate(y, m - 1, d);
        dialog.findViewById(R.id.tv_queding).performClick();
    }

    static void waitToast(String text) {
        // Only the latest toast is compared, so an earlier toast with this text is missed if
        // another one follows it.
        TestSupport.waitFor(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }
}
