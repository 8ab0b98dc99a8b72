/*
 * Balance reply: a code, a message and data whose uinfo holds the two balances ptb and flb as
 * strings.
 */
package com.selroza.sdk.domain;

/** 平台币、福利币余额 */
public class GetAmountResult {
    private int code;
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

    public static class DataBean {
        /** 空的 uinfo：余额返回前点充值也能读 */
        private UinfoBean uinfo = new UinfoBean();

        public UinfoBean getUinfo() {
            return uinfo;
        }

        public static class UinfoBean {
            /**
             * Both default to "0". RunExample waits until the balance text no longer ends in " 0".
             */
            private String ptb = "0";
            private String flb = "0";

            public String getPtb() {
                return ptb;
            }

            public String getFlb() {
                return flb;
            }
        }
    }
}
