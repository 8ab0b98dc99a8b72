/*
 * Robolectric tests of SDK start-up. ExampleActivity attaches the home panel to its content view
 * and asks for login when logged out, and the game settings reply decides which tools are on. Game
 * 9001 enables all five tools in order with maxspeed 8; game 9002 sets no tool flags and a
 * maxspeed that is not a number.
 */
package com.selroza.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;

import com.selroza.example.ExampleActivity;
import com.selroza.sdk.domain.GameInfo;
import com.selroza.sdk.sideview.newsdk.ViewHome;
import com.selroza.sdk.sideview.newsdk.ViewJiaSuQi;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Before
    public void setUp() throws Exception {
        TestSupport.reset();
    }

    @Test
    public void exampleOpensHomeAndAsksForLoginWhenLoggedOut() {
        Activity activity = Robolectric.buildActivity(ExampleActivity.class).setup().get();
        // The panel's container view is added directly under the activity's content view.
        assertSame(activity.findViewById(android.R.id.content), ViewHome.instance.containerView.getParent());
        Dialog login = ShadowDialog.getLatestDialog();
        assertTrue(login.isShowing());
        assertNotNull(TestSupport.find(login.getWindow().getDecorView(), "et_account"));
    }

    @Test
    public void gameSettingsTurnTheToolsOnInOrder() throws Exception {
        TestSupport.loggedIn("player1");
        Robolectric.buildActivity(ExampleActivity.class).setup();
        ViewGroup tiles = (ViewGroup) TestSupport.find(ViewHome.instance.containerView, "gl_container");
        // Tiles are built only after the settings reply, which arrives in the background.
        TestSupport.waitFor(() -> tiles.getChildCount() == 5);
        GameInfo info = WancmsSDKAppService.gameInfo;
        assertEquals("8", info.maxspeed);
        assertTrue(info.is_hw && info.haveGift && info.toolboxNetworkEnabled && info.toolboxRecordEnabled);
        assertEquals("网络", TestSupport.text(tiles.getChildAt(0), "tv_toolbox_title"));
        assertEquals("视频录制", TestSupport.text(tiles.getChildAt(4), "tv_toolbox_title"));
    }

    /** Game 9002 has no tool flags and a malformed maxspeed */
    @Test
    public void settingsWithoutToolFlagsHideTheToolboxAndSpeedFallsBackTo20() throws Exception {
        WancmsSDKAppService.gameid = "9002";
        // Set to true beforehand so the check below shows that the settings reply turned it off,
        // not that it was never on.
        WancmsSDKAppService.gameInfo.toolboxSpeedEnabled = true;
        // A plain Activity is used so that the SDK is started only by the explicit getInstance and
        // init calls below.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ViewHome home = ViewHome.getInstance(activity);
        WancmsSDKManager.init(activity);
        // maxspeed changing to "abc" marks that the settings reply for game 9002 has been applied.
        TestSupport.waitFor(() -> "abc".equals(WancmsSDKAppService.gameInfo.maxspeed));
        assertFalse(WancmsSDKAppService.gameInfo.is_hw || WancmsSDKAppService.gameInfo.toolboxSpeedEnabled);
        assertEquals(View.GONE, TestSupport.find(home.containerView, "tv_gjx").getVisibility());
        assertEquals(0, ((ViewGroup) TestSupport.find(home.containerView, "gl_container")).getChildCount());
        View speed = ViewJiaSuQi.getInstance(activity).initSpeed().containerView;
        // A max of 19 means the speed page fell back to 20x for the unparsable maxspeed, with
        // progress p giving speed p+1 as on the 8x page.
        assertEquals(19, ((SeekBar) TestSupport.find(speed, "sb_speed")).getMax());
    }
}
