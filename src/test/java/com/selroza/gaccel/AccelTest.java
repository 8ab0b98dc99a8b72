/*
 * Robolectric tests of the network accelerator reached from the first home tile, for player1 on
 * game 9001. start() builds ExampleActivity and waits until the game settings reply has enabled
 * the network tool. badgeShown() treats a second child in the activity's content view, beside the
 * home panel, as the floating badge. The tests check how the page's accel and badge switches, the
 * saved enabled flag and network_test decide whether AiquAccelBridge and GAccel run.
 */
package com.selroza.gaccel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.selroza.example.ExampleActivity;
import com.selroza.sdk.TestSupport;
import com.selroza.sdk.WancmsSDKAppService;
import com.selroza.sdk.accel.AiquAccelBridge;
import com.selroza.sdk.domain.GameInfo;
import com.selroza.sdk.sideview.newsdk.ViewHome;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AccelTest {
    private Activity activity;

    @Before
    public void setUp() throws Exception {
        TestSupport.reset();
        TestSupport.loggedIn("player1");
    }

    private void start() throws Exception {
        // A fresh GameInfo makes the wait below pass only after this start's settings reply, not
        // after one from an earlier start.
        WancmsSDKAppService.gameInfo = new GameInfo();
        activity = Robolectric.buildActivity(ExampleActivity.class).setup().get();
        TestSupport.waitFor(() -> WancmsSDKAppService.gameInfo.toolboxNetworkEnabled);
    }

    private boolean badgeShown() {
        return ((ViewGroup) activity.findViewById(android.R.id.content)).getChildCount() == 2;
    }

    @Test
    public void networkPageSwitchesTheEngineAndItsBadge() throws Exception {
        start();
        ViewGroup tiles = (ViewGroup) TestSupport.find(ViewHome.instance.containerView, "gl_container");
        tiles.getChildAt(0).performClick();
        View page = ((ViewGroup) TestSupport.find(ViewHome.instance.containerView, "fl_container")).getChildAt(1);
        // With the engine still off, flipping the badge switch must not add the badge.
        TestSupport.click(page, "sw_badge");
        assertFalse(badgeShown());
        TestSupport.click(page, "sw_accel");
        // Turning accel on starts the engine with its hooks installed and saves the choice, which
        // shouldStartImmediately then reports.
        assertTrue(AiquAccelBridge.isActive() && GAccel.status.started && GAccel.status.hooksInstalled);
        assertTrue(AiquAccelBridge.shouldStartImmediately(activity));
        assertFalse(badgeShown());
        // Once the engine runs, each badge click toggles the badge on and off.
        TestSupport.click(page, "sw_badge");
        assertTrue(badgeShown());
        TestSupport.click(page, "sw_badge");
        assertFalse(badgeShown());
        // The badge is switched on again before accel goes off, so the checks below show that
        // stopping the engine clears userEnabled and the saved flag whatever the badge state.
        TestSupport.click(page, "sw_badge");
        TestSupport.click(page, "sw_accel");
        assertFalse(AiquAccelBridge.isActive() || GAccel.status.started || GAccel.status.userEnabled);
        assertFalse(AiquAccelBridge.shouldStartImmediately(activity));
    }

    @Test
    public void startRunsTheEngineOnlyWhenSavedOnOrNetworkTest() throws Exception {
        start();
        assertFalse(AiquAccelBridge.isActive());
        // With the saved flag on, the next start runs the engine and shows the badge without any
        // switch being touched.
        AiquAccelBridge.rememberEnabled(activity, true);
        start();
        assertTrue(AiquAccelBridge.isActive() && GAccel.status.started);
        assertTrue(badgeShown());
        AiquAccelBridge.rememberEnabled(activity, false);
        // Re-initialising the bridge as TestSupport.reset does, with the saved flag off, leaves
        // network_test as the only reason for the engine to be active after the next start.
        AiquAccelBridge.init(activity, "", false);
        WancmsSDKAppService.network_test = true;
        start();
        assertTrue(AiquAccelBridge.isActive());
    }

    @Test
    public void gameNameIsKeptTrimmedAndABlankOneIgnored() throws Exception {
        start();
        assertEquals("三国演义", AiquAccelBridge.cachedGameName(activity));
        // A whitespace-only name is ignored rather than stored, so the cached name stays as it
        // was.
        AiquAccelBridge.rememberGameName(activity, "  ");
        assertEquals("三国演义", AiquAccelBridge.cachedGameName(activity));
    }
}
