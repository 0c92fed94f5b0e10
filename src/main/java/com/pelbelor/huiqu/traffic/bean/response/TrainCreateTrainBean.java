/*
 * Describes a train-ticket order result as three nested, mutable, Serializable holders. The outer
 * envelope has an int code, a message and one DataBean. DataBean holds order, station, date and
 * payment fields plus a list of PsgListBean entries, and each PsgListBean holds name, seat and
 * price fields. No method computes or checks anything: every getter returns its field as stored
 * and every setter overwrites it. Because all three classes implement Serializable, an instance
 * serializes whole only if the List object held in psg_list is serializable too.
 */
package com.pelbelor.huiqu.traffic.bean.response;

import java.io.Serializable;
import java.util.List;

/**
 * Has only the implicit no-argument constructor, so a new instance starts with code 0 and with
 * data and msg null until the setters run.
 */
public class TrainCreateTrainBean implements Serializable{

// 火车票订单
    private int code;
    /**
     * Stays null until setData is called, so a caller that reads through getData() into order
     * fields must check for null first.
     */
    private DataBean data;
    private String msg;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    /**
     * It is static, so it can be created and serialized without an enclosing TrainCreateTrainBean.
     * Its fields use underscore names while the setter parameters use camelCase.
     */
    public static class DataBean implements Serializable {

        private String create_date;
        private String end_date;
        private String from_station_name;
        /**
         * The only int field in this class: left unset it reads 0, while every String field reads
         * null.
         */
        private int member_id;
        private String order_fail_reason;
        private String order_id;
        private String order_no;
        private String order_status;
        private String out_trade_no;
        /**
         * pay_fee and pay_money are kept as text, unlike the float prices in PsgListBean. Any
         * arithmetic on them needs parsing first, and that parsing fails on a null or non-numeric
         * value.
         */
        private String pay_fee;
        private String pay_money;
        private String start_date;
        private String to_station_name;
        private String trade_type;
        private String train_no;
        private String train_seat;
        private String update_date;
        private String vendor_order_id;
        /**
         * getPsg_list returns this same list object rather than a copy, so changes made through
         * the returned list appear in this bean.
         */
        private List<PsgListBean> psg_list;

        public String getCreate_date() {
            return create_date;
        }

        /**
         * The parameter name differs from the field name, which is why no this is needed. Renaming
         * a parameter to create_date would turn this and every similar setter into a
         * self-assignment that leaves the field unchanged.
         */
        public void setCreate_date(String createDate) {
            create_date = createDate;
        }

        public String getEnd_date() {
            return end_date;
        }

        public void setEnd_date(String endDate) {
            end_date = endDate;
        }

        public String getFrom_station_name() {
            return from_station_name;
        }

        public void setFrom_station_name(String fromStationName) {
            from_station_name = fromStationName;
        }

        public int getMember_id() {
            return member_id;
        }

        public void setMember_id(int memberId) {
            member_id = memberId;
        }

        public String getOrder_fail_reason() {
            return order_fail_reason;
        }

        public void setOrder_fail_reason(String orderFailReason) {
            order_fail_reason = orderFailReason;
        }

        public String getOrder_id() {
            return order_id;
        }

        public void setOrder_id(String orderId) {
            order_id = orderId;
        }

        public String getOrder_no() {
            return order_no;
        }

        public void setOrder_no(String orderNo) {
            order_no = orderNo;
        }

        public String getOrder_status() {
            return order_status;
        }

        public void setOrder_status(String orderStatus) {
            order_status = orderStatus;
        }

        public String getOut_trade_no() {
            return out_trade_no;
        }

        public void setOut_trade_no(String outTradeNo) {
            out_trade_no = outTradeNo;
        }

        public String getPay_fee() {
            return pay_fee;
        }

        public void setPay_fee(String payFee) {
            pay_fee = payFee;
        }

        public String getPay_money() {
            return pay_money;
        }

        public void setPay_money(String payMoney) {
            pay_money = payMoney;
        }

        public String getStart_date() {
            return start_date;
        }

        public void setStart_date(String startDate) {
            start_date = startDate;
        }

        public String getTo_station_name() {
            return to_station_name;
        }

        public void setTo_station_name(String toStationName) {
            to_station_name = toStationName;
        }

        public String getTrade_type() {
            return trade_type;
        }

        public void setTrade_type(String tradeType) {
            trade_type = tradeType;
        }

        public String getTrain_no() {
            return train_no;
        }

        public void setTrain_no(String trainNo) {
            train_no = trainNo;
        }

        public String getTrain_seat() {
            return train_seat;
        }

        public void setTrain_seat(String trainSeat) {
            train_seat = trainSeat;
        }

        public String getUpdate_date() {
            return update_date;
        }

        public void setUpdate_date(String updateDate) {
            update_date = updateDate;
        }

        public String getVendor_order_id() {
            return vendor_order_id;
        }

        public void setVendor_order_id(String vendorOrderId) {
            vendor_order_id = vendorOrderId;
        }

        public List<PsgListBean> getPsg_list() {
            return psg_list;
        }

        public void setPsg_list(List<PsgListBean> psgList) {
            psg_list = psgList;
        }

        /**
         * Static and Serializable so that the list elements can be serialized together with the
         * DataBean that holds them.
         */
        public static class PsgListBean implements Serializable{

            private String psgName;
            /**
             * psgNi and psgNiHide are separate fields with no link in code; setting one never
             * updates the other.
             */
            private String psgNi;
            private String psgNiHide;
            /**
             * The getter and setter repeat this exact spelling, so any code that refers to the
             * property must use psgStauts as written.
             */
            private String psgStauts;
            private String psgType;
            /**
             * refundPrice and seatPrice are floats, so when unset they read 0.0 rather than null,
             * and a real zero cannot be told apart from a missing value. A float also stores many
             * decimals only approximately, for example 0.1.
             */
            private float refundPrice;
            private String seatName;
            private String seatNo;
            private float seatPrice;
            /**
             * ticketPrice is a String while seatPrice is a float, so comparing or adding the two
             * needs a conversion first.
             */
            private String ticketPrice;
            private String ticketTypeCode;

            public String getPsgName() {
                return psgName;
            }

            public void setPsgName(String psgName) {
                this.psgName = psgName;
            }

            public String getPsgNi() {
                return psgNi;
            }

            public void setPsgNi(String psgNi) {
                this.psgNi = psgNi;
            }

            public String getPsgNiHide() {
                return psgNiHide;
            }

            public void setPsgNiHide(String psgNiHide) {
                this.psgNiHide = psgNiHide;
            }

            public String getPsgStauts() {
                return psgStauts;
            }

            public void setPsgStauts(String psgStauts) {
                this.psgStauts = psgStauts;
            }

            public String getPsgType() {
                return psgType;
            }

            public void setPsgType(String psgType) {
                this.psgType = psgType;
            }

            public float getRefundPrice() {
                return refundPrice;
            }

            public void setRefundPrice(float refundPrice) {
                this.refundPrice = refundPrice;
            }

            public String getSeatName() {
                return seatName;
            }

            public void setSeatName(String seatName) {
                this.seatName = seatName;
            }

            public String getSeatNo() {
                return seatNo;
            }

            public void setSeatNo(String seatNo) {
                this.seatNo = seatNo;
            }

            public float getSeatPrice() {
                return seatPrice;
            }

            public void setSeatPrice(float seatPrice) {
                this.seatPrice = seatPrice;
            }

            public String getTicketPrice() {
                return ticketPrice;
            }

            public void setTicketPrice(String ticketPrice) {
                this.ticketPrice = ticketPrice;
            }

            public String getTicketTypeCode() {
                return ticketTypeCode;
            }

            public void setTicketTypeCode(String ticketTypeCode) {
                this.ticketTypeCode = ticketTypeCode;
            }
        }
    }
}
