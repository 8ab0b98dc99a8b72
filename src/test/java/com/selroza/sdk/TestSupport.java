/*
 * Gives each test a fresh PlatformServer and reset SDK statics, and marks a user as logged in. It
 * also lets tests wait for results and find or click views by resource name, running pending
 * main-looper work so that background replies and posted UI changes take effect.
 */
package com.selroza.sdk;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.selroza.sdk.accel.AiquAccelBridge;
import com.selroza.sdk.domain.GameInfo;
import com.selroza.sdk.domain.RoleData;
import com.selroza.sdk.domain.WancmsUserInfo;
import com.selroza.sdk.sideview.newsdk.ViewHome;
import com.selroza.sdk.util.MResource;
import com.selroza.sdk.util.UConstants;
import com.selroza.stubs.PlatformServer;

import org.robolectric.RuntimeEnvironment;

import java.util.function.BooleanSupplier;

/** A fresh platform stand-in and SDK state for each test, and waiting for background replies. */
public final class TestSupport {
    private static PlatformServer server;

    private TestSupport() {
    }

    public static void reset() throws Exception {
        // The previous test's server is stopped first so that its port and thread do not linger.
        if (server != null) {
            server.stop();
        }
        server = new PlatformServer();
        // BASE_URL is pointed at the new server's random port; GetDataImpl appends endpoint paths
        // to it, which is why it ends with a slash.
        UConstants.BASE_URL = server.baseUrl();
        // The accelerator bridge is re-initialised with the saved flag off, so no test inherits a
        // running engine.
        AiquAccelBridge.init(RuntimeEnvironment.getApplication(), "", false);
        WancmsSDKAppService.userinfo = new WancmsUserInfo();
        WancmsSDKAppService.gameInfo = new GameInfo();
        WancmsSDKAppService.roleData = new RoleData();
        WancmsSDKAppService.isLogin = false;
        WancmsSDKAppService.network_test = false;
        WancmsSDKAppService.logoutlistener = null;
        WancmsSDKAppService.gameid = "9001";
        // Clearing the panel singleton makes the next activity build a new home panel instead of
        // reusing views from the last test.
        ViewHome.instance = null;
    }

    /** As if the login dialog had accepted this stand-in account */
    public static void loggedIn(String username) {
        // Only the username and the flag are set; uid and the other fields stay empty until a home
        // or login reply fills them.
        WancmsSDKAppService.userinfo.username = username;
        WancmsSDKAppService.isLogin = true;
    }

    /**
     * Polls every 10 ms for up to 10 seconds, running queued main-looper tasks each round so that
     * results posted from background requests reach the views; throws AssertionError on timeout.
     */
    public static void waitFor(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
    }

    public static View find(View root, String id) {
        // Ids are looked up by name in the app package, so the names are the layout's view id
        // names.
        return root.findViewById(MResource.getIdByName(root.getContext(), "id", id));
    }

    public static String text(View root, String id) {
        return ((TextView) find(root, id)).getText().toString();
    }

    public static void click(View root, String id) {
        find(root, id).performClick();
        // Idling the main looper runs work that the click posted, such as showing a dialog, before
        // the caller asserts.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
