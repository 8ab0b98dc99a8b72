/*
 * Phone-binding page. getInstance inflates the layout and wires the bind button to read the
 * trimmed number. bind rejects an empty number with a toast; otherwise it calls bindPhone on a
 * background task. On a "1" reply, it passes the number to the optional callback and removes its
 * own view from the home page. On any other reply, it toasts the server message or a network
 * error.
 */
package com.selroza.sdk.sideview.newsdk;

import android.content.Context;
import android.os.AsyncTask;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.selroza.sdk.domain.MainfragmentResult;
import com.selroza.sdk.util.GetDataImpl;
import com.selroza.sdk.util.MResource;

/** 绑定手机 */
public class ViewBind {
    public View containerView;
    private Context mContext;
    private CallBack callBack;

    public interface CallBack {
        void setPhone(String phone);
    }

    public static ViewBind getInstance(Context context, MainfragmentResult.CBean.UinfoBean uinfo) {
        final ViewBind page = new ViewBind();
        page.mContext = context;
        page.containerView = ViewHome.inflatePage(context, "view_bind");
        final EditText et_phone = page.containerView.findViewById(MResource.getIdByName(context, "id", "et_phone"));
        // The text is trimmed at click time, so " 138 " is sent as "138" and input of only spaces
        // counts as empty.
        page.containerView.findViewById(MResource.getIdByName(context, "id", "btn_bind"))
                .setOnClickListener(v -> page.bind(et_phone.getText().toString().trim()));
        return page;
    }

    /**
     * Returns this so the call can chain after getInstance. It must be set before the reply
     * arrives, or the number is not passed back.
     */
    public ViewBind setCallBack(CallBack callBack) {
        this.callBack = callBack;
        return this;
    }

    private void bind(final String phone) {
        if (TextUtils.isEmpty(phone)) {
            Toast.makeText(mContext, "请输入手机号", Toast.LENGTH_SHORT).show();
            return;
        }
        new AsyncTask<Void, Void, MainfragmentResult>() {
            @Override
            protected MainfragmentResult doInBackground(Void... voids) {
                return GetDataImpl.getInstance(mContext).bindPhone(phone);
            }

            @Override
            protected void onPostExecute(MainfragmentResult result) {
                if (result != null && "1".equals(result.getA())) {
                    if (callBack != null) {
                        callBack.setPhone(phone);
                    }
                    // Closes the page by removing it from the home container; the callback has
                    // already run.
                    ViewHome.instance.removeView(containerView);
                } else {
                    // A null result means the request failed, so a fixed network-error text is
                    // shown; otherwise the server's b is shown.
                    Toast.makeText(mContext, result == null ? "网络错误" : result.getB(), Toast.LENGTH_SHORT).show();
                }
            }
        }.execute();
    }
}
