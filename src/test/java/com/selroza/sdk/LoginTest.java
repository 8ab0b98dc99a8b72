/*
 * Robolectric tests of the login dialog that ExampleActivity shows when no one is logged in. setUp
 * keeps that dialog, and submit() fills the account and password fields and presses login.
 * Outcomes are checked against PlatformServer's data, in which player1 logs in with pass111.
 */
package com.selroza.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.EditText;

import com.selroza.example.ExampleActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class LoginTest {
    private Activity activity;
    private Dialog login;

    @Before
    public void setUp() throws Exception {
        TestSupport.reset();
        activity = Robolectric.buildActivity(ExampleActivity.class).setup().get();
        // Read right after setup, the latest dialog is the login dialog opened for a logged-out
        // player.
        login = ShadowDialog.getLatestDialog();
    }

    private void submit(String account, String password) {
        View form = login.getWindow().getDecorView();
        ((EditText) TestSupport.find(form, "et_account")).setText(account);
        ((EditText) TestSupport.find(form, "et_password")).setText(password);
        TestSupport.click(form, "btn_login");
    }

    @Test
    public void goodPairLogsInAndReloadsTheHome() throws Exception {
        submit("player1", "pass111");
        View home = activity.findViewById(android.R.id.content);
        // Polling is needed because the login reply arrives on a background thread and the home is
        // reloaded from it.
        TestSupport.waitFor(() -> TestSupport.text(home, "main_user").contains("小明"));
        assertTrue(WancmsSDKAppService.isLogin);
        assertEquals("10001", WancmsSDKAppService.userinfo.uid);
        assertFalse(login.isShowing());
        // The balance loads through a separate amount request after login, so it is waited for on
        // its own.
        TestSupport.waitFor(() -> TestSupport.text(home, "tv_yue").equals("平台币: 128"));
    }

    @Test
    public void emptyFieldIsRefusedBeforeAnyRequest() {
        submit("player1", "");
        // No wait here: the empty password is refused at once with a toast, and the dialog stays
        // open.
        assertEquals("请输入账号和密码", ShadowToast.getTextOfLatestToast());
        assertTrue(login.isShowing());
    }

    @Test
    public void wrongPasswordShowsTheReplyMessage() throws Exception {
        submit("player1", "nope");
        // The toast text is the login reply's message, shown once the background request returns.
        TestSupport.waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("账号或密码错误", ShadowToast.getTextOfLatestToast());
        assertFalse(WancmsSDKAppService.isLogin);
        assertTrue(login.isShowing());
    }
}
