/*
 * Account-and-password login dialog. showLoginContent builds and shows a fresh dialog whose button
 * passes the trimmed account and the raw password to login. login rejects empty input with a
 * toast; otherwise it asks the server on a background task. On a "1" reply, it stores username and
 * uid in WancmsSDKAppService, sets isLogin, closes the dialog, and asks an existing home page to
 * reload its data and balance.
 */
package com.selroza.sdk.ui;

import android.app.Dialog;
import android.content.Context;
import android.os.AsyncTask;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.Toast;

import com.selroza.sdk.WancmsSDKAppService;
import com.selroza.sdk.domain.MainfragmentResult;
import com.selroza.sdk.sideview.newsdk.ViewHome;
import com.selroza.sdk.util.GetDataImpl;
import com.selroza.sdk.util.MResource;

/** 账号密码登录框 */
public class WindowLogin {
    private final Context mContext;
    /**
     * Set by showLoginContent, and the reply in login dismisses it, so showLoginContent must run
     * first.
     */
    private Dialog dialog;

    private WindowLogin(Context context) {
        this.mContext = context;
    }

    /**
     * Returns a new object on each call; ExampleActivity's logout listener gets a fresh dialog
     * this way.
     */
    public static WindowLogin getInstance(Context context) {
        return new WindowLogin(context);
    }

    public void showLoginContent() {
        dialog = new Dialog(mContext);
        dialog.setContentView(MResource.getIdByName(mContext, "layout", "window_login"));
        final EditText et_account = dialog.findViewById(MResource.getIdByName(mContext, "id", "et_account"));
        final EditText et_password = dialog.findViewById(MResource.getIdByName(mContext, "id", "et_password"));
        // The account is trimmed and the password is not, so spaces in a password are kept.
        dialog.findViewById(MResource.getIdByName(mContext, "id", "btn_login")).setOnClickListener(
                v -> login(et_account.getText().toString().trim(), et_password.getText().toString()));
        dialog.show();
    }

    private void login(final String username, final String password) {
        if (TextUtils.isEmpty(username) || TextUtils.isEmpty(password)) {
            Toast.makeText(mContext, "请输入账号和密码", Toast.LENGTH_SHORT).show();
            return;
        }
        new AsyncTask<Void, Void, MainfragmentResult>() {
            @Override
            protected MainfragmentResult doInBackground(Void... voids) {
                return GetDataImpl.getInstance(mContext).login(username, password);
            }

            @Override
            protected void onPostExecute(MainfragmentResult result) {
                // On failure, a toast is shown and the dialog stays open for another try.
                if (result == null || !"1".equals(result.getA())) {
                    Toast.makeText(mContext, result == null ? "网络错误" : result.getB(), Toast.LENGTH_SHORT).show();
                    return;
                }
                WancmsSDKAppService.userinfo.username = username;
                // After a "1" reply, c and its uinfo are read without null checks.
                WancmsSDKAppService.userinfo.uid = result.getC().getUinfo().getUid();
                WancmsSDKAppService.isLogin = true;
                dialog.dismiss();
                // The home page may not exist yet when login finishes; if it does, it reloads with
                // the new user.
                if (ViewHome.instance != null) {
                    ViewHome.instance.getMainData();
                    ViewHome.instance.getamount();
                }
            }
        }.execute();
    }
}
