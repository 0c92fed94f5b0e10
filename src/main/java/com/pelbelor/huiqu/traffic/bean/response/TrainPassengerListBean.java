/*
 * Holds a passenger list response: the outer object carries only a list of DataBean entries, each
 * with passenger identity, type, birthday and phone, plus a select flag that code can change after
 * loading.
 */
package com.pelbelor.huiqu.traffic.bean.response;

import java.io.Serializable;
import java.util.List;

public class TrainPassengerListBean {

    /**
     * Stays null when the response has no data key, because nothing in this class assigns it, so
     * callers must check before iterating.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    /**
     * Serializable on its own, unlike the outer class, so a single passenger entry can be written
     * out with Java serialization without its list.
     */
    public static class DataBean implements Serializable {

        private int passenger_id;
        private String passenger_name;
        private String passenger_ic;
        private int passenger_type;
        private String passenger_birthday;
        private String mobile_phone;
        private boolean select;

        public int getPassenger_id() {
            return passenger_id;
        }

        public String getPassenger_name() {
            return passenger_name;
        }

        public String getPassenger_ic() {
            return passenger_ic;
        }

        public int getPassenger_type() {
            return passenger_type;
        }

        public String getPassenger_birthday() {
            return passenger_birthday;
        }

        public String getMobile_phone() {
            return mobile_phone;
        }

        public boolean isSelect() {
            return select;
        }

        public void setSelect(boolean select) {
            this.select = select;
        }
    }
}
