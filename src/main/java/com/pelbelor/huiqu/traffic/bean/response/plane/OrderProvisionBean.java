/*
 * Holds a flight provision response: a code, a message and a body of five text fields, all private
 * with only getters and left null or 0 unless filled from outside.
 */
package com.pelbelor.huiqu.traffic.bean.response.plane;

public class OrderProvisionBean {

    private int code;
    private String msg;
    private BodyBean body;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public BodyBean getBody() {
        return body;
    }

    /**
     * Not Serializable, unlike the order detail body, so it cannot go through Java serialization
     * as it stands.
     */
    public static class BodyBean {

        private String changeStipulate;
        private String refundStipulate;
        private String modifyStipulate;
        private String param1;
        private String suitableAirline;

        public String getChangeStipulate() {
            return changeStipulate;
        }

        public String getRefundStipulate() {
            return refundStipulate;
        }

        public String getModifyStipulate() {
            return modifyStipulate;
        }

        public String getParam1() {
            return param1;
        }

        public String getSuitableAirline() {
            return suitableAirline;
        }
    }
}
