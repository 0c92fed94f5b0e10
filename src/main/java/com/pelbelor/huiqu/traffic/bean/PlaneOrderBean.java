/*
 * Holds one row of the flight-order list as plain getters and setters with no checks, and type
 * tells which kind of row it is. The class is Serializable, so a whole row can be passed as an
 * Intent or Bundle extra.
 */
package com.pelbelor.huiqu.traffic.bean;

import java.io.Serializable;

/**
 * 机票订单列表的一行：type 0 为预定日期标题行，1 为待出行订单，2 为已结束订单
 */
public class PlaneOrderBean implements Serializable {
    /**
     * Row kind: 0 is a date header, 1 a pending trip, 2 a finished one. The field defaults to 0,
     * so a row never given a type is a header.
     */
    private int type;
    /**
     * goDate, goTime and arriveTime are kept as text, with no parsing or format check.
     */
    private String goDate;
    private String goTime;
    private String arriveTime;
    private String goPlace;
    private String arrivePlace;
    private String airportName;
    private String airlines;
    /**
     * The price is kept as text, so any sum or comparison must parse it first.
     */
    private String price;
    private String seatClass;
    /**
     * goCode and arriveCode are set apart from goPlace and arrivePlace, so nothing keeps a code in
     * step with its place name.
     */
    private String goCode;
    private String arriveCode;
    private String status;
    /**
     * id and add_time are ints and read as 0 until set, unlike the String fields, which read as
     * null.
     */
    private int id;
    private int add_time;
    private String policy_id;
    private String order_no;
    private String air_code;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getGoDate() {
        return goDate;
    }

    public void setGoDate(String goDate) {
        this.goDate = goDate;
    }

    public String getGoTime() {
        return goTime;
    }

    public void setGoTime(String goTime) {
        this.goTime = goTime;
    }

    public String getArriveTime() {
        return arriveTime;
    }

    public void setArriveTime(String arriveTime) {
        this.arriveTime = arriveTime;
    }

    public String getGoPlace() {
        return goPlace;
    }

    public void setGoPlace(String goPlace) {
        this.goPlace = goPlace;
    }

    public String getArrivePlace() {
        return arrivePlace;
    }

    public void setArrivePlace(String arrivePlace) {
        this.arrivePlace = arrivePlace;
    }

    public String getAirportName() {
        return airportName;
    }

    public void setAirportName(String airportName) {
        this.airportName = airportName;
    }

    public String getAirlines() {
        return airlines;
    }

    public void setAirlines(String airlines) {
        this.airlines = airlines;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getSeatClass() {
        return seatClass;
    }

    public void setSeatClass(String seatClass) {
        this.seatClass = seatClass;
    }

    public String getGoCode() {
        return goCode;
    }

    public void setGoCode(String goCode) {
        this.goCode = goCode;
    }

    public String getArriveCode() {
        return arriveCode;
    }

    public void setArriveCode(String arriveCode) {
        this.arriveCode = arriveCode;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getAdd_time() {
        return add_time;
    }

    public void setAdd_time(int add_time) {
        this.add_time = add_time;
    }

    public void setPolicy_id(String policy_id) {
        this.policy_id = policy_id;
    }

    public String getOrder_no() {
        return order_no;
    }

    public void setOrder_no(String order_no) {
        this.order_no = order_no;
    }

    public void setAir_code(String air_code) {
        this.air_code = air_code;
    }
}
