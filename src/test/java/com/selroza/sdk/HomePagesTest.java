/*
 * Robolectric tests of the home panel's pages and entries for a logged-in player1 on game 9001,
 * run against PlatformServer. setUp seeds the role name and share URL before the activity is
 * built, because the entries read them from WancmsSDKAppService. It then waits until the five tool
 * tiles, the platform-coin balance and the nickname have all arrived from separate background
 * requests, so every test starts from a fully loaded panel. Pages open as extra children of
 * fl_container above its base child, and back removes them.
 */
package com.selroza.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.selroza.example.ExampleActivity;
import com.selroza.sdk.sideview.newsdk.ViewHome;
import com.selroza.sdk.util.UConstants;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class HomePagesTest {
    private Activity activity;
    private View home;
    private ViewGroup container;
    private ViewGroup tiles;

    @Before
    public void setUp() throws Exception {
        TestSupport.reset();
        TestSupport.loggedIn("player1");
        WancmsSDKAppService.roleData.roleName = "关羽";
        WancmsSDKAppService.gameInfo.shareGameUrl = "http://localhost/share/9001";
        activity = Robolectric.buildActivity(ExampleActivity.class).setup().get();
        home = activity.findViewById(android.R.id.content);
        container = (ViewGroup) TestSupport.find(home, "fl_container");
        tiles = (ViewGroup) TestSupport.find(home, "gl_container");
        // All three conditions are needed because the settings, amount and home replies arrive
        // separately; a balance text ending in " 0" is taken as not yet loaded.
        TestSupport.waitFor(() -> tiles.getChildCount() == 5 && !TestSupport.text(home, "tv_yue").endsWith(" 0")
                && TestSupport.text(home, "main_user").contains("小明"));
    }

    private View openPage(View clicked) {
        clicked.performClick();
        // A newly opened page is the last child; if a click opens nothing, this returns whichever
        // child was already last, such as the base one.
        return container.getChildAt(container.getChildCount() - 1);
    }

    private String clipboardText() {
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        // Takes the first item of the primary clip; with nothing copied, getPrimaryClip gives null
        // and this throws.
        return clipboard.getPrimaryClip().getItemAt(0).getText().toString();
    }

    @Test
    public void tilesHaveTitlesTextsColoursAndMargins() {
        String[] titles = {"网络", "翻译", "加速器", "连点器", "视频录制"};
        // Expected description colours, one per tile in title order, as the packed ARGB ints that
        // getCurrentTextColor returns.
        int[] colours = {-13914248, -10586679, -14628926, -2256595, -12543499};
        for (int i = 0; i < 5; i++) {
            assertEquals(titles[i], TestSupport.text(tiles.getChildAt(i), "tv_toolbox_title"));
            assertEquals(colours[i], ((TextView) TestSupport.find(tiles.getChildAt(i), "tv_toolbox_desc")).getCurrentTextColor());
        }
        assertEquals("全局加速节省时间", TestSupport.text(tiles.getChildAt(2), "tv_toolbox_desc"));
        // The fourth tile keeps a right margin while the last tile has none.
        assertTrue(((LinearLayout.LayoutParams) tiles.getChildAt(3).getLayoutParams()).rightMargin > 0);
        assertEquals(0, ((LinearLayout.LayoutParams) tiles.getChildAt(4).getLayoutParams()).rightMargin);
        // With tools enabled, the tools header tv_gjx shows; StartTest checks that it is hidden
        // when no tool flag is set.
        assertEquals(View.VISIBLE, TestSupport.find(home, "tv_gjx").getVisibility());
    }

    @Test
    public void refreshRebuildsTilesAndReloadsTheOpenAutoClickPage() {
        View autoClick = openPage(tiles.getChildAt(3));
        assertEquals("连点器已开启", TestSupport.text(autoClick, "tv_status"));
        // Turning off the click tool and calling refreshGMList must both drop its tile, five to
        // four, and update the page that is already open without reopening it.
        WancmsSDKAppService.gameInfo.toolboxClickEnabled = false;
        ViewHome.instance.refreshGMList();
        assertEquals(4, tiles.getChildCount());
        assertEquals("连点器未开启", TestSupport.text(autoClick, "tv_status"));
    }

    @Test
    public void eachEntryOpensItsPageOnceAndBackClosesIt() {
        // Each row names a view that identifies the page opened by tile i, plus the expected
        // status text for the last two.
        String[][] pages = {{"sw_accel"}, {"sw_translate"}, {"sb_speed"}, {"tv_status", "连点器已开启"}, {"tv_status", "录屏已开启"}};
        for (int i = 0; i < 5; i++) {
            View page = openPage(tiles.getChildAt(i));
            assertNotNull(TestSupport.find(page, pages[i][0]));
            if (pages[i].length > 1) {
                assertEquals(pages[i][1], TestSupport.text(page, "tv_status"));
            }
            TestSupport.click(page, "tv_back");
            // Back detaches the page, so the next round's openPage again finds its new page as the
            // last child.
            assertNull(page.getParent());
        }
        tiles.getChildAt(3).performClick();
        tiles.getChildAt(3).performClick();
        // Two clicks on the same tile leave only the base child and one page, so a page that is
        // already open is not added twice.
        assertEquals(2, container.getChildCount());
        assertEquals("昵称: 小明", TestSupport.text(openPage(TestSupport.find(home, "iv_home_setting")), "tv_nickname"));
        assertNotNull(TestSupport.find(openPage(TestSupport.find(home, "fl_notice")), "tv_back"));
        assertNotNull(TestSupport.find(openPage(TestSupport.find(home, "ll_home_xiaohaogl")), "tv_back"));
    }

    @Test
    public void speedPageRangesFromOneToMaxspeed() {
        View page = openPage(tiles.getChildAt(2));
        SeekBar bar = (SeekBar) TestSupport.find(page, "sb_speed");
        // maxspeed "8" from the game settings gives a max of 7 because progress p shows speed p+1:
        // progress 0 is 1x and progress 7 is 8x.
        assertEquals(7, bar.getMax());
        assertEquals("当前倍数: 1倍", TestSupport.text(page, "tv_speed"));
        bar.setProgress(7);
        assertEquals("当前倍数: 8倍", TestSupport.text(page, "tv_speed"));
    }

    @Test
    public void switchAccountConfirmLogsOutAndCancelDoesNot() {
        TestSupport.click(home, "fl_switch");
        TestSupport.click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "tv_cancel");
        assertTrue(WancmsSDKAppService.isLogin);
        // The cancelled confirm dialog is still the latest one, so this checks that it closed
        // while login stayed true.
        Dialog cancelled = ShadowDialog.getLatestDialog();
        assertFalse(cancelled.isShowing());
        TestSupport.click(home, "fl_switch");
        TestSupport.click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "tv_confirm");
        // Confirm clears the user's name and opens the login dialog, found by its account field.
        assertFalse(WancmsSDKAppService.isLogin);
        assertNull(WancmsSDKAppService.userinfo.username);
        assertNotNull(TestSupport.find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "et_account"));
    }

    @Test
    public void chargePageShowsTheBalance() {
        // 128 is the ptb value from the amount reply, the same figure the home shows as its
        // platform-coin balance.
        assertEquals("平台币余额: 128", TestSupport.text(openPage(TestSupport.find(home, "ll_gocharge")), "tv_ptb"));
    }

    @Test
    public void boxEntriesAskToInstallThenOpenTheBoxWithTheUser() {
        TestSupport.click(home, "ll_home_yuekahy");
        View tip = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        // No package named UConstants.URL_APP_BOX is installed yet, so the entry shows an install
        // prompt instead of launching.
        assertEquals("请先安装盒子App", TestSupport.text(tip, "tv_content"));
        TestSupport.click(tip, "tv_confirm");
        // Confirming the prompt opens the referer from the home reply in a browser through
        // ACTION_VIEW.
        Intent browser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals(WancmsSDKAppService.referer, browser.getDataString());

        PackageInfo box = new PackageInfo();
        box.packageName = UConstants.URL_APP_BOX;
        // Registering a package under the box app's name with the shadow package manager is enough
        // for the entry to launch it directly.
        shadowOf(activity.getPackageManager()).installPackage(box);
        TestSupport.click(home, "ll_home_yuekahy");
        Intent card = shadowOf(activity).getNextStartedActivity();
        assertEquals("com.zhekou.sy.LaunchActivity", card.getComponent().getClassName());
        // The launch carries the user's name and uid from the home reply, plus a type naming the
        // section to open.
        assertEquals("player1", card.getStringExtra("username"));
        assertEquals("10001", card.getStringExtra("uid"));
        assertEquals("mouthcard", card.getStringExtra("type"));
        TestSupport.click(home, "ll_home_lianxikf");
        assertEquals("kefu", shadowOf(activity).getNextStartedActivity().getStringExtra("type"));
        // The customer-service entry also copies the role name set in setUp, after its label.
        assertEquals("角色名: 关羽", clipboardText());
        TestSupport.click(home, "ll_home_openapp");
        // The plain open-app entry launches the box app without a type extra.
        assertFalse(shadowOf(activity).getNextStartedActivity().hasExtra("type"));
    }

    @Test
    public void shareCopiesTheGameUrlAndHidesWithoutOne() {
        TestSupport.click(home, "ll_home_sharegame");
        View tip = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        assertEquals("http://localhost/share/9001", TestSupport.text(tip, "tv_content"));
        TestSupport.click(tip, "tv_confirm");
        // Confirm copies the URL shown in the dialog to the clipboard and confirms with a toast.
        assertEquals("http://localhost/share/9001", clipboardText());
        assertEquals("分享链接已复制", ShadowToast.getTextOfLatestToast());
        WancmsSDKAppService.gameInfo.shareGameUrl = "";
        // An empty share URL must hide the share entry; the panel is fetched through getInstance
        // before its visibility is read.
        assertEquals(View.GONE, TestSupport.find(ViewHome.getInstance(activity).containerView, "ll_home_sharegame").getVisibility());
    }
}
