/*
 * Checks under Robolectric that the application the runner starts is the instance
 * MyApplication.getInstance returns, that both websocket URL fields hold their resource strings,
 * and that the request header's app key is the package name.
 */
package com.quarora.futurefinance;

import com.quarora.futurefinance.net.RequestHeaderManager;
import com.quarora.fututefinance.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

/** The app's resource table and MyApplication.onCreate load: socket URLs come from the strings, the request header is built. */
@RunWith(RobolectricTestRunner.class)
public class CoreAppLoadTest {
    @Test
    public void applicationStartsWithResourceValues() {
        MyApplication app = (MyApplication) RuntimeEnvironment.getApplication();
        assertSame(app, MyApplication.getInstance());
        // Pins the resource value itself, so the next line compares the field against a known URL.
        assertEquals("localhost:8081", app.getString(R.string.socketurl));
        assertEquals(app.getString(R.string.socketurl), MyApplication.websocketUrl);
        assertEquals(app.getString(R.string.outter_socketurl), MyApplication.outterWebsocketUrl);
        assertEquals(app.getPackageName(), RequestHeaderManager.getInstance().getHeader().getAppkey());
    }
}
