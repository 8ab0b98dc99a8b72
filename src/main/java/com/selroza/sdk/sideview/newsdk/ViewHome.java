/*
 * Builds the home page of a side panel: it inflates a layout by resource name, binds its controls,
 * and fills them from two background requests, one for the user profile and one for coin balances.
 * Sub-pages such as messages, settings, binding, charging and the toolbox tools are opened by
 * putting their container views into the fl_container frame through addView, and are taken off
 * through removeView. The toolbox row is built from flags in the shared game info, with one tile
 * per enabled tool, and it can be rebuilt later through refreshGMList. The static instance field
 * is replaced by every getInstance call. The bind callback and inflatePage's back button act on
 * whichever instance was created last.
 */
package com.selroza.sdk.sideview.newsdk;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.os.AsyncTask;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.selroza.sdk.WancmsSDKAppService;
import com.selroza.sdk.dialog.XHHSDialog;
import com.selroza.sdk.domain.GetAmountResult;
import com.selroza.sdk.domain.MainfragmentResult;
import com.selroza.sdk.domain.RoleData;
import com.selroza.sdk.floatwindow.WindowShareGame;
import com.selroza.sdk.sideview.WindowHomePage;
import com.selroza.sdk.ui.WindowLogin;
import com.selroza.sdk.util.AppUtil;
import com.selroza.sdk.util.CommonDialog;
import com.selroza.sdk.util.CopyUtil;
import com.selroza.sdk.util.DimensionUtil;
import com.selroza.sdk.util.GetDataImpl;
import com.selroza.sdk.util.MResource;
import com.selroza.sdk.util.UConstants;

import java.util.ArrayList;

/**
 * Also serves as the click listener for the fixed controls on the home page; onClick tells them
 * apart by view id.
 */
public class ViewHome implements View.OnClickListener {
    /**
     * Overwritten on each getInstance call, so code that reaches the page through this field gets
     * the newest one.
     */
    public static ViewHome instance;
    /**
     * Holds the last profile result whose status was "1". It stays null until then, and the
     * settings entry checks for that.
     */
    private MainfragmentResult datas;
    private FrameLayout fl_container;
    private FrameLayout fl_notice;
    private FrameLayout fl_switch;
    private LinearLayout gl_container;
    private ImageView iv_home_setting;
    private LinearLayout ll_flb;
    private LinearLayout ll_gocharge;
    private LinearLayout ll_home_lianxikf;
    private LinearLayout ll_home_openapp;
    private LinearLayout ll_home_sharegame;
    private LinearLayout ll_home_xiaohaogl;
    private LinearLayout ll_home_yuekahy;
    private LinearLayout ll_id;
    private Context mContext;
    private TextView main_id;
    private TextView main_phone;
    private TextView main_phone_djbd;
    private TextView main_user;
    private TextView tv_flb;
    private TextView tv_gjx;
    private TextView tv_yue;
    private ImageView user_icon;
    private View v_red;
    private LinearLayout view_coupon;
    /**
     * The tool pages are kept across clicks, so opening one a second time refreshes the existing
     * page instead of building a new one.
     */
    private ViewLianDianQi view_liandianqi;
    private ViewLuPing view_luping;
    public LinearLayout containerView;
    private LayoutInflater inflater;
    private Handler handler = new Handler();
    /**
     * Default referer, replaced by the one in a profile response when that value is non-empty.
     */
    String referer = "http://www.portal.example";
    /**
     * Starts as an empty bean and is swapped for the fetched balance data; the charge page reads
     * its platform-coin value from here.
     */
    private GetAmountResult.DataBean amountData = new GetAmountResult.DataBean();
    /**
     * Kept in a field so the dialog's own sure() callback can dismiss it.
     */
    XHHSDialog xhhsDialog;

    /**
     * Inflates the home layout with no parent, so the caller decides where containerView is
     * attached, then binds the controls and starts both fetches through init.
     */
    ViewHome(Context mContext) {
        this.mContext = mContext;
        this.inflater = (LayoutInflater) this.mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.containerView = (LinearLayout) this.inflater.inflate(MResource.getIdByName(this.mContext, "layout", "view_home"), null);
        init();
    }

    /**
     * Creates a fresh page on every call rather than reusing one, and publishes it in instance
     * before returning it.
     */
    public static ViewHome getInstance(Context mContext) {
        instance = new ViewHome(mContext);
        return instance;
    }

    /**
     * Maps a toolbox key to its tile title, and unknown keys give an empty string. The three
     * sibling lookups below use the same five keys, so a new tool has to be added to each of them
     * and to initGM.
     */
    private String getToolboxTitle(String str) {
        if ("aiqu_toolbox_network".equals(str)) {
            return "网络";
        }
        if ("aiqu_toolbox_translate".equals(str)) {
            return "翻译";
        }
        if ("aiqu_toolbox_speed".equals(str)) {
            return "加速器";
        }
        if ("aiqu_toolbox_auto_click".equals(str)) {
            return "连点器";
        }
        if ("aiqu_toolbox_screen_record".equals(str)) {
            return "视频录制";
        }
        return "";
    }

    private String getToolboxDesc(String str) {
        if ("aiqu_toolbox_network".equals(str)) {
            return "网络加速功能";
        }
        if ("aiqu_toolbox_translate".equals(str)) {
            return "游戏翻译功能";
        }
        if ("aiqu_toolbox_speed".equals(str)) {
            return "全局加速节省时间";
        }
        if ("aiqu_toolbox_auto_click".equals(str)) {
            return "自动点击解放双手";
        }
        if ("aiqu_toolbox_screen_record".equals(str)) {
            return "高能时刻随时记录";
        }
        return "";
    }

    private int getToolboxDescColor(String str) {
        if ("aiqu_toolbox_network".equals(str)) {
            return 0xFF2BAF78;
        }
        if ("aiqu_toolbox_translate".equals(str)) {
            return 0xFF5E75C9;
        }
        if ("aiqu_toolbox_speed".equals(str)) {
            return 0xFF20C7C2;
        }
        if ("aiqu_toolbox_auto_click".equals(str)) {
            return 0xFFDD912D;
        }
        if ("aiqu_toolbox_screen_record".equals(str)) {
            return 0xFF4099F5;
        }
        // Unknown keys get this grey.
        return 0xFF666666;
    }

    /**
     * Returns a drawable id for the tile background. For a key outside the five it looks the key
     * itself up as a drawable name, although initGM only ever passes the five known keys.
     */
    private int getToolboxBackgroundRes(String str) {
        if ("aiqu_toolbox_network".equals(str)) {
            return MResource.getIdByName(this.mContext, "drawable", "aiqu_toolbox_network_bg");
        }
        if ("aiqu_toolbox_translate".equals(str)) {
            return MResource.getIdByName(this.mContext, "drawable", "aiqu_toolbox_translate_bg");
        }
        if ("aiqu_toolbox_speed".equals(str)) {
            return MResource.getIdByName(this.mContext, "drawable", "aiqu_toolbox_speed_bg");
        }
        if ("aiqu_toolbox_auto_click".equals(str)) {
            return MResource.getIdByName(this.mContext, "drawable", "aiqu_toolbox_click_bg");
        }
        if ("aiqu_toolbox_screen_record".equals(str)) {
            return MResource.getIdByName(this.mContext, "drawable", "aiqu_toolbox_record_bg");
        }
        return MResource.getIdByName(this.mContext, "drawable", str);
    }

    /**
     * Resolves every view by name through MResource, wires the clicks to this listener, and then
     * starts the two fetches. tv_gjx and gl_container have to be found before initGM runs, because
     * it sets the first and fills the second.
     */
    private void init() {
        this.fl_container = this.containerView.findViewById(MResource.getIdByName(this.mContext, "id", "fl_container"));
        this.ll_gocharge = this.containerView.findViewById(MResource.getIdByName(this.mContext, "id", "ll_gocharge"));
        this.ll_home_xiaohaogl = this.containerView.findViewById(MResource.getIdByName(this.mContext, "id", "ll_home_xiaohaogl"));
        this.ll_home_yuekahy = this.containerView.findViewById(MResource.getIdByName(this.mContext, "id", "ll_home_yuekahy"));
        this.ll_home_lianxikf = this.containerView.findViewById(MResource.getIdByName(this.mContext, "id", "ll_home_lianxikf"));
        this.ll_home_openapp = this.containerView.findViewById(MResource.getIdByName(this.mContext, "id", "ll_home_openapp"));
        this.ll_home_sharegame = this.containerView.findViewById(MResource.getIdByName(this.mContext, "id", "ll_home_sharegame"));
        this.ll_flb = this.containerView.findViewById(MResource.getIdByName(this.mContext, "id", "ll_flb"));
        this.user_icon = this.containerView.findViewById(MResource.getIdByName(this.mContext, "id", "user_icon"));
        this.fl_notice = this.containerView.findViewById(MResource.getIdByName(this.mContext, "id", "fl_notice"));
        this.fl_switch = this.containerView.findViewById(MResource.getIdByName(this.mContext, "id", "fl_switch"));
        this.iv_home_setting = this.containerView.findViewById(MResource.getIdByName(this.mContext, "id", "iv_home_setting"));
        this.gl_container = this.containerView.findViewById(MResource.getIdByName(this.mContext, "id", "gl_container"));
        this.tv_gjx = this.containerView.findViewById(MResource.getIdByName(this.mContext, "id", "tv_gjx"));
        initGM();
        this.main_user = this.containerView.findViewById(MResource.getIdByName(this.mContext, "id", "main_user"));
        this.main_id = this.containerView.findViewById(MResource.getIdByName(this.mContext, "id", "main_id"));
        this.main_phone = this.containerView.findViewById(MResource.getIdByName(this.mContext, "id", "main_phone"));
        this.main_phone_djbd = this.containerView.findViewById(MResource.getIdByName(this.mContext, "id", "main_phone_djbd"));
        this.ll_id = this.containerView.findViewById(MResource.getIdByName(this.mContext, "id", "ll_id"));
        this.tv_yue = this.containerView.findViewById(MResource.getIdByName(this.mContext, "id", "tv_yue"));
        this.tv_flb = this.containerView.findViewById(MResource.getIdByName(this.mContext, "id", "tv_flb"));
        this.v_red = this.containerView.findViewById(MResource.getIdByName(this.mContext, "id", "v_red"));
        this.ll_gocharge.setOnClickListener(this);
        this.ll_home_xiaohaogl.setOnClickListener(this);
        this.ll_home_yuekahy.setOnClickListener(this);
        this.ll_home_lianxikf.setOnClickListener(this);
        this.ll_home_openapp.setOnClickListener(this);
        this.ll_home_sharegame.setOnClickListener(this);
        this.fl_notice.setOnClickListener(this);
        this.fl_switch.setOnClickListener(this);
        this.iv_home_setting.setOnClickListener(this);
        this.main_phone_djbd.setOnClickListener(this);
        // The share entry hides when no share URL is configured.
        this.ll_home_sharegame.setVisibility(TextUtils.isEmpty(WancmsSDKAppService.gameInfo.shareGameUrl) ? View.GONE : View.VISIBLE);
        // Both requests are started here, and their results are applied on the main thread in
        // onPostExecute. Each one writes its own views, so neither depends on the other.
        getMainData();
        getamount();
    }

    /**
     * Collects keys for the tools switched on in the shared game info, in a fixed order that
     * becomes the tile order. It hides the toolbox heading when no tool is on and then rebuilds
     * the tiles.
     */
    private void initGM() {
        ArrayList<String> toolKeys = new ArrayList<>();
        if (WancmsSDKAppService.gameInfo.toolboxNetworkEnabled) {
            toolKeys.add("aiqu_toolbox_network");
        }
        if (WancmsSDKAppService.gameInfo.toolboxTranslateEnabled) {
            toolKeys.add("aiqu_toolbox_translate");
        }
        if (WancmsSDKAppService.gameInfo.toolboxSpeedEnabled) {
            toolKeys.add("aiqu_toolbox_speed");
        }
        if (WancmsSDKAppService.gameInfo.toolboxClickEnabled) {
            toolKeys.add("aiqu_toolbox_auto_click");
        }
        if (WancmsSDKAppService.gameInfo.toolboxRecordEnabled) {
            toolKeys.add("aiqu_toolbox_screen_record");
        }
        this.tv_gjx.setVisibility(toolKeys.isEmpty() ? View.GONE : View.VISIBLE);
        initGMUI(toolKeys);
    }

    /**
     * Clears gl_container first so that a rebuild from refreshToolboxEntries does not duplicate
     * tiles. It then inflates one tile per key, styles it from the lookups above and attaches a
     * click handler that opens that tool's page.
     */
    private void initGMUI(ArrayList<String> toolKeys) {
        int orientation = this.mContext.getResources().getConfiguration().orientation;
        this.gl_container.removeAllViews();
        for (int index = 0; index < toolKeys.size(); index++) {
            // key is final because the anonymous listeners below capture it.
            final String key = toolKeys.get(index);
            View tile = this.inflater.inflate(MResource.getIdByName(this.mContext, "layout", "wancms_home_image_item"), null);
            tile.setBackgroundResource(getToolboxBackgroundRes(key));
            ((TextView) tile.findViewById(MResource.getIdByName(this.mContext, "id", "tv_toolbox_title"))).setText(getToolboxTitle(key));
            TextView textView = tile.findViewById(MResource.getIdByName(this.mContext, "id", "tv_toolbox_desc"));
            textView.setText(getToolboxDesc(key));
            textView.setTextColor(getToolboxDescColor(key));
            // In landscape the height stands in for the width, so the tile size is the same in both
            // orientations.
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            // Four tiles per row, sized from the shorter screen side
            layoutParams.width = ((orientation == Configuration.ORIENTATION_LANDSCAPE ? DimensionUtil.getHeightWithMin375(this.mContext) : DimensionUtil.getWidthWithMin375(this.mContext)) - DimensionUtil.dip2px(this.mContext, 42.0f)) / 4;
            // Keeps a 216:150 width-to-height ratio. For example, with a 1080 px basis and 42 dp
            // equal to 126 px, the width is (1080 - 126) / 4 = 238 and the height is 238 * 150 /
            // 216 = 165 after integer division.
            layoutParams.height = (layoutParams.width * 150) / 216;
            // The last tile gets no right margin, so the row ends flush.
            layoutParams.rightMargin = index == toolKeys.size() - 1 ? 0 : DimensionUtil.dip2px(this.mContext, 6.0f);
            layoutParams.bottomMargin = DimensionUtil.dip2px(this.mContext, 6.0f);
            tile.setLayoutParams(layoutParams);
            this.gl_container.addView(tile);
            if (key.equals("aiqu_toolbox_network")) {
                tile.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        ViewHome.this.addView(ViewNetworkAccel.getInstance(ViewHome.this.mContext).containerView);
                    }
                });
            } else if (key.equals("aiqu_toolbox_translate")) {
                tile.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        ViewHome.this.addView(ViewTranslateTool.getInstance(ViewHome.this.mContext).containerView);
                    }
                });
            } else if (key.equals("aiqu_toolbox_speed")) {
                tile.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Log.e("gmh", " iv.setOnClickListener = " + key);
                        // initSpeed is called on each click before the page is attached.
                        ViewHome.this.addView(ViewJiaSuQi.getInstance(ViewHome.this.mContext).initSpeed().containerView);
                    }
                });
            } else if (key.equals("aiqu_toolbox_auto_click")) {
                tile.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Log.e("gmh", " iv.setOnClickListener = " + key);
                        // The first click builds the page. Later clicks reuse it and reload its
                        // data with getAllData before it is attached again.
                        if (ViewHome.this.view_liandianqi == null) {
                            ViewHome.this.view_liandianqi = ViewLianDianQi.getInstance(ViewHome.this.mContext);
                        } else {
                            ViewHome.this.view_liandianqi.getAllData();
                        }
                        ViewHome.this.addView(ViewHome.this.view_liandianqi.containerView);
                    }
                });
            } else if (key.equals("aiqu_toolbox_screen_record")) {
                tile.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Log.e("gmh", " iv.setOnClickListener = " + key);
                        // Follows the same reuse rule as the auto-click page.
                        if (ViewHome.this.view_luping == null) {
                            ViewHome.this.view_luping = ViewLuPing.getInstance(ViewHome.this.mContext);
                        } else {
                            ViewHome.this.view_luping.getAllData();
                        }
                        ViewHome.this.addView(ViewHome.this.view_luping.containerView);
                    }
                });
            }
        }
    }

    /**
     * Applies a profile response on the main thread. The referer is taken from any response that
     * carries one, independently of the status check below.
     */
    private void initViewData(MainfragmentResult mainfragmentResult) {
        if (mainfragmentResult != null && mainfragmentResult.getC() != null && !TextUtils.isEmpty(mainfragmentResult.getC().getReferer())) {
            String referer = mainfragmentResult.getC().getReferer();
            this.referer = referer;
            // Also stored in the shared service so the rest of the SDK sees the same referer.
            WancmsSDKAppService.referer = referer;
        }
        // The UI is filled only when the status is "1". Until then datas stays null, the settings
        // click does nothing and the phone-bind button stays hidden.
        if (this.mContext != null && mainfragmentResult != null && mainfragmentResult.getA().equals("1")) {
            this.datas = mainfragmentResult;
            // Copies the escalation flag from the response's game info into the shared upgrade
            // info.
            WancmsSDKAppService.upInfo.dyEscalation = mainfragmentResult.getC().getGinfo().isDyEscalation();
            this.main_user.setText("昵称: " + this.datas.getC().getUinfo().getNicename());
            this.main_id.setText("账号: " + WancmsSDKAppService.userinfo.getUsername());
            if (this.datas.getC().getGinfo().getIs_flb()) {
                this.ll_flb.setVisibility(View.VISIBLE);
            } else {
                this.ll_flb.setVisibility(View.GONE);
            }
            if (TextUtils.isEmpty(this.datas.getC().getUinfo().getPhone())) {
                this.main_phone_djbd.setVisibility(View.VISIBLE);
                this.main_phone.setText("手机: ");
            } else {
                this.main_phone_djbd.setVisibility(View.GONE);
                String phone = this.datas.getC().getUinfo().getPhone();
                // Keeps the first three and the last four digits, so 13812345678 is shown as
                // 138****5678.
                this.main_phone.setText("手机: " + phone.substring(0, 3) + "****" + phone.substring(phone.length() - 4, phone.length()));
            }
            // The profile's uid is written back into the shared user info.
            WancmsSDKAppService.userinfo.uid = this.datas.getC().getUinfo().getUid();
            if (!TextUtils.isEmpty(this.datas.getC().getUinfo().getAvatar())) {
                AppUtil.loadImage(this.datas.getC().getUinfo().getAvatar(), this.user_icon, 1);
            } else {
                this.user_icon.setImageResource(MResource.getIdByName(this.mContext, "drawable", "aiqu_user_icon"));
            }
            // An unread count above zero shows the v_red marker; zero or less hides it.
            if (this.datas.getC().getUinfo().getWeidu() > 0) {
                this.v_red.setVisibility(View.VISIBLE);
            } else {
                this.v_red.setVisibility(View.GONE);
            }
            Log.e("ll", "sdk getMainData datas.getC().getAnxinwanMessage()= " + this.datas.getC().getAnxinwanMessage());
            // When the account is flagged for recovery, a dialog that cannot be closed by back or
            // by outside taps shows the server message. Its sure action logs out and then shows
            // the login window.
            if (this.datas.getC().isAnxinwanRecovery()) {
                this.xhhsDialog = new XHHSDialog(this.mContext, new WindowHomePage.TipsLinener() {
                    @Override
                    public void sure() {
                        ViewHome.this.xhhsDialog.dismiss();
                        AppUtil.loginOut();
                        WindowLogin.getInstance(ViewHome.this.mContext).showLoginContent();
                    }
                }, this.datas.getC().getAnxinwanMessage());
                this.xhhsDialog.show();
                this.xhhsDialog.setCancelable(false);
                this.xhhsDialog.setCanceledOnTouchOutside(false);
            }
        }
    }

    /**
     * Only attaches views that have no parent. Android throws if a view that already has a parent
     * is added again, and this check also stops the same page from stacking twice.
     */
    public void addView(View view) {
        if (view != null && view.getParent() == null) {
            this.fl_container.addView(view);
        }
    }

    /**
     * A view without a parent is ignored, so a page can be closed more than once without error.
     */
    public void removeView(View view) {
        if (view != null && view.getParent() != null) {
            this.fl_container.removeView(view);
        }
    }

    /**
     * Fetches the profile off the main thread. Any exception is printed and turned into null,
     * which initViewData treats as nothing to show. It is also rerun after a phone is bound.
     */
    public void getMainData() {
        Log.e("ll", "getMainData api st");
        new AsyncTask<Void, Void, MainfragmentResult>() {
            @Override
            protected MainfragmentResult doInBackground(Void... params) {
                try {
                    return GetDataImpl.getInstance(ViewHome.this.mContext).getUserInfo();
                } catch (Exception e) {
                    e.printStackTrace();
                    return null;
                }
            }

            @Override
            protected void onPostExecute(MainfragmentResult mainfragmentResult) {
                super.onPostExecute(mainfragmentResult);
                ViewHome.this.initViewData(mainfragmentResult);
            }
        }.execute();
    }

    /**
     * Fetches the balances off the main thread. When data is present it stores them in amountData
     * and shows both coin counts.
     */
    public void getamount() {
        new AsyncTask<Void, Void, GetAmountResult>() {
            @Override
            protected GetAmountResult doInBackground(Void... params) {
                return GetDataImpl.getInstance(ViewHome.this.mContext).getHomeAmount();
            }

            @Override
            protected void onPostExecute(GetAmountResult getAmountResult) {
                if (getAmountResult != null && getAmountResult.getData() != null) {
                    ViewHome.this.amountData = getAmountResult.getData();
                    ViewHome.this.tv_yue.setText("平台币: " + getAmountResult.getData().getUinfo().getPtb());
                    ViewHome.this.tv_flb.setText("福利币：" + getAmountResult.getData().getUinfo().getFlb());
                }
            }
        }.execute();
    }

    /**
     * Checks each control's id in turn with separate if blocks rather than else-if. A matching
     * block opens a page, a dialog or the companion app.
     */
    @Override
    public void onClick(View view) {
        if (view.getId() == this.fl_notice.getId()) {
            addView(ViewMessage.getInstance(this.mContext).containerView);
        }
        if (view.getId() == this.fl_switch.getId()) {
            // Sets up a confirmation tip with a background dim of 0.3. Cancel only closes it;
            // confirm closes it and logs out.
            CommonDialog.with(this.mContext).setContentView(MResource.getIdByName(this.mContext, "layout", "window_common_tip"))
                    .setBackgroundDimAmount(0.3f)
                    .setText(MResource.getIdByName(this.mContext, "id", "tv_title"), "切换账号")
                    .setText(MResource.getIdByName(this.mContext, "id", "tv_content"), "确定切换账号？")
                    .setOnClickListener(MResource.getIdByName(this.mContext, "id", "tv_cancel"), (dialog, clicked) -> dialog.cancel())
                    .setOnClickListener(MResource.getIdByName(this.mContext, "id", "tv_confirm"), (dialog, clicked) -> {
                        dialog.cancel();
                        AppUtil.loginOut();
                    });
        }
        // The settings page needs the profile's user info, so it opens only once datas has been
        // loaded.
        if (view.getId() == this.iv_home_setting.getId() && this.datas != null) {
            addView(ViewSetting.getInstance(this.mContext, this.datas.getC().getUinfo()).containerView);
        }
        if (view.getId() == this.main_phone_djbd.getId()) {
            // Goes through the static instance. After a phone is bound, the callback refetches the
            // profile so the masked number and the bind button update.
            instance.addView(ViewBind.getInstance(this.mContext, this.datas.getC().getUinfo()).setCallBack(new ViewBind.CallBack() {
                @Override
                public void setPhone(String str) {
                    ViewHome.instance.getMainData();
                }
            }).containerView);
        }
        if (view.getId() == this.ll_gocharge.getId()) {
            // Passes the current platform-coin balance from amountData to the charge page.
            addView(ViewChargePtb.getInstance(this.mContext).setMoney(this.amountData.getUinfo().getPtb()).containerView);
        }
        if (view.getId() == this.ll_home_xiaohaogl.getId()) {
            addView(ViewXhgl.getInstance(this.mContext).containerView);
        }
        if (view.getId() == this.ll_home_yuekahy.getId()) {
            // These three entries first check that the companion app is installed and show an
            // install window if it is not. That path casts mContext, so it needs an Activity
            // context.
            if (!AppUtil.isAppInstalledBox(this.mContext)) {
                AppUtil.showInstallWindow((Activity) this.mContext);
            } else {
                AppUtil.openOtherAppWithUserInfoAndType(this.mContext, UConstants.URL_APP_BOX, "com.zhekou.sy.LaunchActivity", "mouthcard");
            }
        }
        if (view.getId() == this.ll_home_lianxikf.getId()) {
            if (!AppUtil.isAppInstalledBox(this.mContext)) {
                AppUtil.showInstallWindow((Activity) this.mContext);
            } else {
                // Role data, when present, is copied to the clipboard before the companion app
                // opens, and a toast confirms the copy.
                RoleData roleData = WancmsSDKAppService.roleData;
                if (roleData != null && !TextUtils.isEmpty(roleData.toString())) {
                    CopyUtil.copyWithNoToast(this.mContext, roleData.toString());
                    Toast.makeText(this.mContext, "角色信息已复制", Toast.LENGTH_LONG).show();
                }
                AppUtil.openOtherAppWithUserInfoAndType(this.mContext, UConstants.URL_APP_BOX, "com.zhekou.sy.LaunchActivity", "kefu");
            }
        }
        if (view.getId() == this.ll_home_openapp.getId()) {
            if (!AppUtil.isAppInstalledBox(this.mContext)) {
                AppUtil.showInstallWindow((Activity) this.mContext);
            } else {
                AppUtil.openOtherAppWithUserInfo(this.mContext, UConstants.URL_APP_BOX, "com.zhekou.sy.LaunchActivity");
            }
        }
        if (view.getId() == this.ll_home_sharegame.getId()) {
            // The share window is reached only when the entry is visible, which init ties to a
            // non-empty share URL.
            WindowShareGame.getInstance(this.mContext).showWindow();
        }
    }

    /**
     * Rebuilds the toolbox tiles, then reloads the auto-click and recording pages, but only if
     * they are currently attached.
     */
    public void refreshGMList() {
        refreshToolboxEntries();
        if (this.view_liandianqi != null && this.view_liandianqi.containerView.getParent() != null) {
            this.view_liandianqi.getAllData();
        }
        if (this.view_luping != null && this.view_luping.containerView.getParent() != null) {
            this.view_luping.getAllData();
        }
    }

    /**
     * Rereads the tool flags so tiles appear or disappear to match them; initGMUI clears the old
     * tiles first.
     */
    public void refreshToolboxEntries() {
        initGM();
    }

    /** 按布局名建一页；它的返回键把它从首页移除 */
    static View inflatePage(Context context, String layout) {
        // The layout needs a view named tv_back, because the listener is set on it without a null
        // check. The handler reads ViewHome.instance when it is clicked, so it removes the page
        // from the newest home page.
        final View page = LayoutInflater.from(context).inflate(MResource.getIdByName(context, "layout", layout), null);
        page.findViewById(MResource.getIdByName(context, "id", "tv_back")).setOnClickListener(v -> ViewHome.instance.removeView(page));
        return page;
    }
}
