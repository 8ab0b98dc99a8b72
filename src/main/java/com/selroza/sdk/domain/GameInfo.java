/*
 * Holds per-game switches and values with defaults: toolbox and engine flags, login, GM and
 * payment settings, share links and screen heights. maxspeed is kept as a string and defaults to
 * "20". isToolboxEnabled is true if the speed, click or record flag is set. The translate and
 * network flags do not count toward it.
 */
package com.selroza.sdk.domain;

public class GameInfo {


    public String Hum_Id = "";
     

    public boolean haveCoupon=false;   //是否有优惠券
    public boolean haveGift=false;   //是否有礼包

    public boolean is_hw=false;
    public boolean cancellation_show=true;
    public String sdkXfcIcon ="";

    public boolean onkeylogin=false;
    public String onkeylogin_secret="";


    public boolean toolboxSpeedEnabled=false;
    public boolean toolboxClickEnabled=false;
    public boolean toolboxRecordEnabled=false;
    public boolean toolboxTranslateEnabled=false;
    public boolean toolboxNetworkEnabled=false;

    public boolean engineOpen=false;
    public boolean dayTimeOpen=false;
    public boolean clockTimeOpen=false;
    public boolean h5Open=false;
    public boolean scriptOpen=false;

    public String maxspeed = "20";
    public int is_gm=0;
    public int gmsdkpay=0;

    public boolean alertDownApp;

    public String shareGameUrl="";
    public String shareGameImage="";

    /**
     * Both heights start at 0 until a caller stores measured values.
     */
    public int navigationHeight = 0;
    public int statusHeight = 0;

    public boolean isToolboxEnabled() {
        return toolboxSpeedEnabled || toolboxClickEnabled || toolboxRecordEnabled;
    }
}
