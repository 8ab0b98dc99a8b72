/*
 * Reply shape shared by home-page data, login and phone binding. Callers treat a as "1" for
 * success and show b otherwise. c carries the referer, a recovery flag and message, the game flags
 * in ginfo and the user in uinfo.
 */
package com.selroza.sdk.domain;

/** 首页数据；a = "1" 为成功，b 为提示信息 */
public class MainfragmentResult {
    /**
     * Kept as a string. Callers use "1".equals, so a null a counts as failure without an
     * exception.
     */
    private String a;
    private String b;
    /**
     * May be null. WindowLogin reads getC().getUinfo() only after a "1" reply.
     */
    private CBean c;

    public String getA() {
        return a;
    }

    public String getB() {
        return b;
    }

    public CBean getC() {
        return c;
    }

    public static class CBean {
        private String referer;
        private boolean anxinwanRecovery;
        private String anxinwanMessage;
        private GinfoBean ginfo;
        private UinfoBean uinfo;

        public String getReferer() {
            return referer;
        }

        public boolean isAnxinwanRecovery() {
            return anxinwanRecovery;
        }

        public String getAnxinwanMessage() {
            return anxinwanMessage;
        }

        public GinfoBean getGinfo() {
            return ginfo;
        }

        public UinfoBean getUinfo() {
            return uinfo;
        }

        public static class GinfoBean {
            private boolean dyEscalation;
            private boolean is_flb;

            public boolean isDyEscalation() {
                return dyEscalation;
            }

            /**
             * Boolean getter named with get rather than is.
             */
            public boolean getIs_flb() {
                return is_flb;
            }
        }

        public static class UinfoBean {
            /**
             * WindowLogin copies this into WancmsSDKAppService.userinfo.uid after a successful
             * login.
             */
            private String uid;
            /**
             * ViewSetting prints it after "昵称: " without a null check, so a missing value shows as
             * "null".
             */
            private String nicename;
            /**
             * Printed the same way by ViewSetting after "手机: ".
             */
            private String phone;
            private String avatar;
            /** 未读消息数 */
            private int weidu;

            public String getUid() {
                return uid;
            }

            public String getNicename() {
                return nicename;
            }

            public String getPhone() {
                return phone;
            }

            public String getAvatar() {
                return avatar;
            }

            public int getWeidu() {
                return weidu;
            }
        }
    }
}
