/*
 * Models a train ticket query result: a code plus a list of trains, each with times, departure and
 * arrival station objects and a list of seat classes that carry name, price, remaining count and a
 * click flag. Station names sit one level down, so reading one takes getFromStation().getName(),
 * and either step can return null if the data lacks it. The seat click flag is the only mutable
 * value, set through setClick.
 */
package com.pelbelor.huiqu.traffic.bean.response;

import java.io.Serializable;
import java.util.List;

public class TrainTicketBean {

    /**
     * Left at 0 when the data has no code key, since an int field keeps its default.
     */
    private int code;
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public List<DataBean> getData() {
        return data;
    }

    /**
     * Java serialization of a train also writes the station objects and the seat list, so each
     * nested type and the list instance must stay serializable or writing the train throws
     * NotSerializableException.
     */
    public static class DataBean implements Serializable {

        private String trainId;
        private String startTime;
        private String arriveTime;
        private String arriveDate;
        private String lastTime;
        private FromStationBean fromStation;
        private ToStationBean toStation;
        private List<TrainSeatListBean> trainSeatList;

        public String getTrainId() {
            return trainId;
        }

        public String getStartTime() {
            return startTime;
        }

        public String getArriveTime() {
            return arriveTime;
        }

        public String getArriveDate() {
            return arriveDate;
        }

        public String getLastTime() {
            return lastTime;
        }

        public FromStationBean getFromStation() {
            return fromStation;
        }

        public ToStationBean getToStation() {
            return toStation;
        }

        public List<TrainSeatListBean> getTrainSeatList() {
            return trainSeatList;
        }

        public static class FromStationBean implements Serializable {

            private String name;

            public String getName() {
                return name;
            }
        }

        public static class ToStationBean implements Serializable {

            private String name;

            public String getName() {
                return name;
            }
        }

        public static class TrainSeatListBean implements Serializable {

            private String name;
            private double price;
            private int count;
            private boolean click;

            public String getName() {
                return name;
            }

            public double getPrice() {
                return price;
            }

            public int getCount() {
                return count;
            }

            public boolean isClick() {
                return click;
            }

            public void setClick(boolean click) {
                this.click = click;
            }
        }
    }
}
