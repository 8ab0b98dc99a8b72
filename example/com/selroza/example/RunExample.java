/*
 * Drives ExampleActivity under Robolectric. It fills in and submits the login dialog that the
 * activity's startup opens, then waits until the home page shows the logged-in user, a balance and
 * a filled tool grid. Finally it prints the visible texts of both screens. The print helpers walk
 * the view tree depth-first and skip branches that are not shown.
 */
package com.selroza.example;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.selroza.sdk.TestSupport;
import com.selroza.sdk.WancmsSDKAppService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** Runs the example under Robolectric against the platform stand-in and prints what it shows. */
@RunWith(RobolectricTestRunner.class)
public class RunExample {

    @Test
    public void run() throws Exception {
        // Runs before setup because init opens the login dialog only while
        // WancmsSDKAppService.isLogin is false, and getLatestDialog below depends on that dialog.
        TestSupport.reset();
        ExampleActivity activity = Robolectric.buildActivity(ExampleActivity.class).setup().get();
        // The newest dialog is the one WancmsSDKManager.init opened during setup.
        Dialog login = ShadowDialog.getLatestDialog();
        print("Login", login.getWindow().getDecorView());
        ((EditText) TestSupport.find(login.getWindow().getDecorView(), "et_account")).setText("player1");
        ((EditText) TestSupport.find(login.getWindow().getDecorView(), "et_password")).setText("pass111");
        // The click only starts a background task, so the home page is not updated yet when this
        // returns.
        TestSupport.click(login.getWindow().getDecorView(), "btn_login");
        View home = activity.findViewById(android.R.id.content);
        // Polls until the login reply has been applied and the home page has refreshed. The uid
        // must be set, main_user must contain the nickname, tv_yue must no longer end in " 0" and
        // gl_container must have at least one child.
        TestSupport.waitFor(() -> WancmsSDKAppService.userinfo.uid != null
                && TestSupport.text(home, "main_user").contains("小明") && !TestSupport.text(home, "tv_yue").endsWith(" 0")
                && ((ViewGroup) TestSupport.find(home, "gl_container")).getChildCount() > 0);
        print("Home page of player1", home);
    }

    private static void print(String title, View root) {
        System.out.println("== " + title + " ==");
        printTexts(root);
    }

    private static void printTexts(View view) {
        // isShown also checks the ancestors, so a hidden parent skips its whole subtree.
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView) {
            TextView tv = (TextView) view;
            // Empty text falls back to the hint in brackets. For example, an empty field with hint
            // "x" prints "[x]". A view with neither text nor hint prints nothing.
            CharSequence shown = tv.getText().length() > 0 ? tv.getText() : tv.getHint() == null ? "" : "[" + tv.getHint() + "]";
            if (shown.length() > 0) {
                System.out.println("  " + shown);
            }
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
