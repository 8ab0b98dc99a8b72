/*
 * Mirrors a settings response as a plain bean: an int code, a message and a nested DataBean. Each
 * value is reachable only through getters and setters, which do no validation or conversion.
 * DataBean carries per-game switches and strings, a list of package names and a nested
 * Jiasu99AndroidControlBean of five booleans. Several DataBean fields share names with GameInfo
 * fields but differ in type or default, so copying between them needs care.
 */
package com.selroza.sdk.domain;

import java.util.ArrayList;

public class GameSettingResult {

    /**
     * 0 until set. Nothing here checks or interprets its value.
     */
    private int code;
    /**
     * Null until setData is called, so callers of getData must handle null.
     */
    private DataBean data;
    private String msg;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public String getMsg() {
        return msg;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    /**
     * A static nested class, so it can be created without an outer GameSettingResult instance.
     */
    public static class DataBean {

        private String gameName;
        private boolean engineOpen;
        private boolean clockTimeOpen;
        /**
         * A String like GameInfo.maxspeed, but null until set rather than "20".
         */
        private String maxspeed;
        private boolean dayTimeOpen;
        private boolean onkeylogin;
        /**
         * Null until set, whereas GameInfo starts its counterpart as an empty string.
         */
        private String onkeylogin_secret;
        private String hzurl;
        private String hzapkname;
        /**
         * Defaults to false here but to true in GameInfo.
         */
        private boolean cancellation_show;
        /**
         * Null when never set. The boolean fields beside it default to false instead.
         */
        private Jiasu99AndroidControlBean jiasu99androidControl;
        private int is_gf;
        private boolean alertDownApp;
        /**
         * A String here, while GameInfo.is_hw is a boolean, so copying it requires a conversion.
         */
        private String is_hw;
        private int gmsdkpay;
        /**
         * The int fields default to 0 until set.
         */
        private int is_gm;
        private String tg_type;
        private String sdkXfcIcon;
        private boolean mbjiasu;
        private boolean haveGift;
        private boolean haveCoupon;
        /**
         * Null until set. getApknames returns this same list object, so a caller's changes to it
         * show up here.
         */
        private ArrayList<String> apknames;

        /**
         * h5Open and scriptOpen are the only fields with explicit initializers, and both equal the
         * false default anyway.
         */
        private boolean h5Open=false;
        private boolean scriptOpen=false;

        public String getGameName() {
            return gameName;
        }

        public boolean isEngineOpen() {
            return engineOpen;
        }

        public boolean isClockTimeOpen() {
            return clockTimeOpen;
        }

        public String getMaxspeed() {
            return maxspeed;
        }

        public boolean isDayTimeOpen() {
            return dayTimeOpen;
        }

        public boolean isOnkeylogin() {
            return onkeylogin;
        }

        public String getOnkeylogin_secret() {
            return onkeylogin_secret;
        }

        public String getHzurl() {
            return hzurl;
        }

        public String getHzapkname() {
            return hzapkname;
        }

        public boolean isCancellation_show() {
            return cancellation_show;
        }

        /**
         * Returns null when no control object was set.
         */
        public Jiasu99AndroidControlBean getJiasu99androidControl() {
            return jiasu99androidControl;
        }

        public int getIs_gf() {
            return is_gf;
        }

        public boolean isAlertDownApp() {
            return alertDownApp;
        }

        public String getIs_hw() {
            return is_hw;
        }

        public int getGmsdkpay() {
            return gmsdkpay;
        }

        public int getIs_gm() {
            return is_gm;
        }

        public String getTg_type() {
            return tg_type;
        }

        public String getSdkXfcIcon() {
            return sdkXfcIcon;
        }

        public boolean isMbjiasu() {
            return mbjiasu;
        }

        public boolean isHaveGift() {
            return haveGift;
        }

        public boolean isHaveCoupon() {
            return haveCoupon;
        }

        public ArrayList<String> getApknames() {
            return apknames;
        }

        public boolean isH5Open() {
            return h5Open;
        }

        public boolean isScriptOpen() {
            return scriptOpen;
        }

        /**
         * The setters store each argument exactly as given, including null for the String and list
         * fields.
         */
        public void setGameName(String gameName) {
            this.gameName = gameName;
        }

        public void setEngineOpen(boolean engineOpen) {
            this.engineOpen = engineOpen;
        }

        public void setClockTimeOpen(boolean clockTimeOpen) {
            this.clockTimeOpen = clockTimeOpen;
        }

        public void setMaxspeed(String maxspeed) {
            this.maxspeed = maxspeed;
        }

        public void setDayTimeOpen(boolean dayTimeOpen) {
            this.dayTimeOpen = dayTimeOpen;
        }

        public void setOnkeylogin(boolean onkeylogin) {
            this.onkeylogin = onkeylogin;
        }

        public void setOnkeylogin_secret(String onkeylogin_secret) {
            this.onkeylogin_secret = onkeylogin_secret;
        }

        public void setHzurl(String hzurl) {
            this.hzurl = hzurl;
        }

        public void setHzapkname(String hzapkname) {
            this.hzapkname = hzapkname;
        }

        public void setCancellation_show(boolean cancellation_show) {
            this.cancellation_show = cancellation_show;
        }

        public void setJiasu99androidControl(Jiasu99AndroidControlBean jiasu99androidControl) {
            this.jiasu99androidControl = jiasu99androidControl;
        }

        public void setIs_gf(int is_gf) {
            this.is_gf = is_gf;
        }

        public void setAlertDownApp(boolean alertDownApp) {
            this.alertDownApp = alertDownApp;
        }

        public void setIs_hw(String is_hw) {
            this.is_hw = is_hw;
        }

        public void setGmsdkpay(int gmsdkpay) {
            this.gmsdkpay = gmsdkpay;
        }

        public void setIs_gm(int is_gm) {
            this.is_gm = is_gm;
        }

        public void setTg_type(String tg_type) {
            this.tg_type = tg_type;
        }

        public void setSdkXfcIcon(String sdkXfcIcon) {
            this.sdkXfcIcon = sdkXfcIcon;
        }

        public void setMbjiasu(boolean mbjiasu) {
            this.mbjiasu = mbjiasu;
        }

        public void setHaveGift(boolean haveGift) {
            this.haveGift = haveGift;
        }

        public void setHaveCoupon(boolean haveCoupon) {
            this.haveCoupon = haveCoupon;
        }

        public void setApknames(ArrayList<String> apknames) {
            this.apknames = apknames;
        }

        public void setH5Open(boolean h5Open) {
            this.h5Open = h5Open;
        }

        public void setScriptOpen(boolean scriptOpen) {
            this.scriptOpen = scriptOpen;
        }

        /**
         * Five booleans, all false until set. Their names match the network, speed, record, click
         * and translate toolbox flags in GameInfo.
         */
        public static class Jiasu99AndroidControlBean {

            private boolean network;
            private boolean speed;
            private boolean record;
            private boolean click;
            private boolean translate;

            public boolean isNetwork() {
                return network;
            }

            public boolean isSpeed() {
                return speed;
            }

            public boolean isRecord() {
                return record;
            }

            public boolean isClick() {
                return click;
            }

            public boolean isTranslate() {
                return translate;
            }

            /**
             * Each setter changes only its own flag, so the five can be set in any order.
             */
            public void setNetwork(boolean network) {
                this.network = network;
            }

            public void setSpeed(boolean speed) {
                this.speed = speed;
            }

            public void setRecord(boolean record) {
                this.record = record;
            }

            public void setClick(boolean click) {
                this.click = click;
            }

            public void setTranslate(boolean translate) {
                this.translate = translate;
            }
        }
    }
}
