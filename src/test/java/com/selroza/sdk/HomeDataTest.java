/*
 * Robolectric tests of the home panel's account data as delivered by PlatformServer: nickname,
 * account, masked phone, balances, icon, the values published into WancmsSDKAppService, phone
 * binding and the recovered-account notice. openHome marks a user as logged in, builds
 * ExampleActivity and polls until the home and amount replies have filled the nickname and
 * welfare-coin labels. player1 has a phone and an unread message, while player2 has neither and is
 * flagged as recovered.
 */
package com.selroza.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import com.selroza.example.ExampleActivity;
import com.selroza.sdk.util.MResource;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class HomeDataTest {

    @Before
    public void setUp() throws Exception {
        TestSupport.reset();
    }

    private View openHome(String username) throws Exception {
        TestSupport.loggedIn(username);
        View home = Robolectric.buildActivity(ExampleActivity.class).setup().get().findViewById(android.R.id.content);
        // An empty nickname after the label, or a welfare balance still ending in 0, means the
        // background replies have not been applied yet.
        TestSupport.waitFor(() -> !TestSupport.text(home, "main_user").equals("昵称: ")
                && !TestSupport.text(home, "tv_flb").endsWith("0"));
        return home;
    }

    @Test
    public void homeShowsTheAccountAndPublishesUidAndReferer() throws Exception {
        View home = openHome("player1");
        assertEquals("昵称: 小明", TestSupport.text(home, "main_user"));
        assertEquals("账号: player1", TestSupport.text(home, "main_id"));
        // The phone is masked to its first three and last four digits; with a phone present, the
        // bind button stays hidden.
        assertEquals("手机: 138****5678", TestSupport.text(home, "main_phone"));
        assertEquals(View.GONE, TestSupport.find(home, "main_phone_djbd").getVisibility());
        assertEquals(View.VISIBLE, TestSupport.find(home, "ll_flb").getVisibility());
        assertEquals(View.VISIBLE, TestSupport.find(home, "v_red").getVisibility());
        ImageView icon = (ImageView) TestSupport.find(home, "user_icon");
        // The icon is compared by the drawable resource it was created from, the SDK's default
        // aiqu_user_icon.
        assertEquals(MResource.getIdByName(home.getContext(), "drawable", "aiqu_user_icon"), shadowOf(icon.getDrawable()).getCreatedFromResId());
        // Loading the home publishes the uid, referer and upInfo flag into WancmsSDKAppService
        // statics; GetDataImpl sends this uid with every later form.
        assertEquals("10001", WancmsSDKAppService.userinfo.uid);
        assertEquals("http://localhost/portal", WancmsSDKAppService.referer);
        assertTrue(WancmsSDKAppService.upInfo.dyEscalation);
    }

    @Test
    public void balancesAreShown() throws Exception {
        View home = openHome("player1");
        assertEquals("平台币: 128", TestSupport.text(home, "tv_yue"));
        // The two labels use different separators: an ASCII colon with a space, and a full-width
        // colon.
        assertEquals("福利币：36", TestSupport.text(home, "tv_flb"));
    }

    @Test
    public void settingsWaitsForTheAccount() throws Exception {
        // nobody is not an account in the platform data, so the home request is refused and no
        // account data arrives.
        TestSupport.loggedIn("nobody");
        View home = Robolectric.buildActivity(ExampleActivity.class).setup().get().findViewById(android.R.id.content);
        TestSupport.click(home, "iv_home_setting");
        // Only the container's base child remains, so the settings page is not opened until
        // account data has loaded.
        assertEquals(1, ((ViewGroup) TestSupport.find(home, "fl_container")).getChildCount());
    }

    /** player2 has no phone, no unread message, and a recovered account */
    @Test
    public void accountWithoutPhoneOffersBindingAndBindsIt() throws Exception {
        View home = openHome("player2");
        // player2's recovery notice appears first and is dismissed so that the bind entry can be
        // reached.
        ShadowDialog.getLatestDialog().dismiss();
        assertEquals(View.VISIBLE, TestSupport.find(home, "main_phone_djbd").getVisibility());
        assertEquals(View.GONE, TestSupport.find(home, "v_red").getVisibility());
        TestSupport.click(home, "main_phone_djbd");
        ViewGroup container = (ViewGroup) TestSupport.find(home, "fl_container");
        View page = container.getChildAt(1);
        TestSupport.click(page, "btn_bind");
        // This is checked right after the click without waiting, so the empty field is refused on
        // the main thread before any request is sent.
        assertEquals("请输入手机号", ShadowToast.getTextOfLatestToast());
        ((EditText) TestSupport.find(page, "et_phone")).setText("12345");
        TestSupport.click(page, "btn_bind");
        // This text is what PlatformServer replies for a number that is not 1 followed by ten
        // digits, so the wait lasts until that background reply is shown.
        TestSupport.waitFor(() -> "手机号格式不正确".equals(ShadowToast.getTextOfLatestToast()));
        ((EditText) TestSupport.find(page, "et_phone")).setText("13900001111");
        TestSupport.click(page, "btn_bind");
        // The server keeps the bound number, so the reloaded home shows it masked as 139****1111.
        TestSupport.waitFor(() -> TestSupport.text(home, "main_phone").equals("手机: 139****1111"));
        assertNull(page.getParent());
        assertEquals(View.GONE, TestSupport.find(home, "main_phone_djbd").getVisibility());
    }

    @Test
    public void recoveryNoticeCannotBeDismissedAndConfirmLogsOut() throws Exception {
        openHome("player2");
        Dialog notice = ShadowDialog.getLatestDialog();
        assertEquals("该账号已被回收，请重新登录", TestSupport.text(notice.getWindow().getDecorView(), "tv_content"));
        // Back does not close the notice; only its confirm button does.
        notice.onBackPressed();
        assertTrue(notice.isShowing());
        TestSupport.click(notice.getWindow().getDecorView(), "tv_confirm");
        assertFalse(notice.isShowing());
        // Confirm logs the player out, and the login dialog with its account field becomes the
        // latest dialog.
        assertFalse(WancmsSDKAppService.isLogin);
        Dialog login = ShadowDialog.getLatestDialog();
        assertTrue(login.isShowing() && TestSupport.find(login.getWindow().getDecorView(), "et_account") != null);
    }
}
