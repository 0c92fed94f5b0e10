/*
 * Reply with a numeric code and a nested DataBean that carries train_user and train_password as
 * strings. No field here has a setter.
 */
package com.pelbelor.huiqu.traffic.bean.response;

public class TrainAccountBean {

    private int code;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String train_user;
        private String train_password;

        public String getTrain_user() {
            return train_user;
        }

        public String getTrain_password() {
            return train_password;
        }
    }
}
