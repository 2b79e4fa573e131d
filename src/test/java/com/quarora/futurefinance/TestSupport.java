package com.quarora.futurefinance;

import android.os.Looper;

import com.google.gson.Gson;
import com.quarora.futurefinance.mycount.bean.User;
import com.quarora.futurefinance.utils.common.AppConstants;

import java.util.function.BooleanSupplier;

import static org.robolectric.Shadows.shadowOf;

/** Shared by the tests: runs the main looper until a condition holds (replies arrive on other threads). */
public final class TestSupport {
    private TestSupport() {
    }

    /** Logs the app in with the stand-in's test session of the phone (made as the demo user if new). */
    public static void sessionOf(String phone) {
        standin.StandIns.start();
        AppConstants.cookie = standin.StandIns.http().session(phone);
        MyApplication.getInstance().setUser(new Gson().fromJson(standin.StandIns.http().userJson(phone), User.class));
    }

    public static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 15000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting");
            }
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }
}
