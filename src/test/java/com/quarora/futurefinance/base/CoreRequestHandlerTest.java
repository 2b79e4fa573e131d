/*
 * Posts message code 133 to a RequestMessageHandler on the main looper and checks that the
 * listener's onResult is called with ok set to false.
 */
package com.quarora.futurefinance.base;

import android.content.Context;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class CoreRequestHandlerTest {
    /** HttpPostClient reports a digest mismatch as 133; the listener must hear it as a failure (else a paged list stays refreshing). */
    @Test
    public void digestMismatchReachesListenerAsError() {
        Context ctx = RuntimeEnvironment.getApplication();
        // A one-element array lets the anonymous listener store a value the test can read; null
        // there means onResult was never called.
        final Boolean[] status = {null};
        ResultListener<Object> listener = new ResultListener<Object>() {
            public boolean canLoad() {
                return true;
            }

            public void onResult(Object result, boolean ok) {
                status[0] = ok;
            }
        };
        new RequestMessageHandler(new RequestLauncher(ctx, false, false), ctx, listener).obtainMessage(133).sendToTarget();
        // The handler only handles the message when the main looper runs, so idle must come before
        // the assertion.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Boolean.FALSE, status[0]);
    }
}
