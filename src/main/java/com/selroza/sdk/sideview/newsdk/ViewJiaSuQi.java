/*
 * Speed page. initSpeed reads the maximum multiplier from the shared gameInfo and sizes the seek
 * bar so progress 0 to max-1 maps to multipliers 1 to max. It then keeps the label in step with
 * the bar. initSpeed must be called after getInstance, because the label is first set there.
 */
package com.selroza.sdk.sideview.newsdk;

import android.content.Context;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import com.selroza.sdk.WancmsSDKAppService;
import com.selroza.sdk.domain.GameInfo;
import com.selroza.sdk.util.MResource;

/** 加速器：倍数从 1 到 gameInfo.maxspeed */
public class ViewJiaSuQi {
    public View containerView;
    private Context mContext;

    public static ViewJiaSuQi getInstance(Context context) {
        ViewJiaSuQi page = new ViewJiaSuQi();
        page.mContext = context;
        page.containerView = ViewHome.inflatePage(context, "view_jiasuqi");
        return page;
    }

    public ViewJiaSuQi initSpeed() {
        int max;
        try {
            // maxspeed is a string from the settings, and trim lets " 5 " parse as 5.
            max = Integer.parseInt(WancmsSDKAppService.gameInfo.maxspeed.trim());
        } catch (RuntimeException e) {
            // null 或格式不对时用 GameInfo 的默认值
            max = Integer.parseInt(new GameInfo().maxspeed);
        }
        final TextView tv_speed = containerView.findViewById(MResource.getIdByName(mContext, "id", "tv_speed"));
        SeekBar sb_speed = containerView.findViewById(MResource.getIdByName(mContext, "id", "sb_speed"));
        // Progress starts at 0, so a max of 5 gives a bar maximum of 4 with positions for 1x to
        // 5x. A max of 1 leaves only 1x.
        sb_speed.setMax(max - 1);
        sb_speed.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                tv_speed.setText("当前倍数: " + (progress + 1) + "倍");
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
        // The listener fires only on later changes, so the label is set once here. A fresh bar
        // shows "当前倍数: 1倍".
        tv_speed.setText("当前倍数: " + (sb_speed.getProgress() + 1) + "倍");
        return this;
    }
}
