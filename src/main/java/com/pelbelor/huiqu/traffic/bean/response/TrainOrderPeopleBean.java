/*
 * Carries one person's name, an int type code, a document number and a birthday string. The
 * constructor sets all four, and setters can change them afterwards.
 */
package com.pelbelor.huiqu.traffic.bean.response;

public class TrainOrderPeopleBean {

// 入住人姓名
    private String psgname;
    // 入住人类型
    private int psgtype;
    //证件号
    private String psgni;
    //出生日期
    private String birthday;

    /**
     * psgni and birthday are adjacent String parameters, so passing them in swapped order still
     * compiles. birthday is stored as given, with no format check.
     */
    public TrainOrderPeopleBean(String psgname, int psgtype, String psgni, String birthday) {
        this.psgname = psgname;
        this.psgtype = psgtype;
        this.psgni = psgni;
        this.birthday = birthday;
    }

    public String getPsgname() {
        return psgname;
    }

    public void setPsgname(String psgname) {
        this.psgname = psgname;
    }

    public int getPsgtype() {
        return psgtype;
    }

    public void setPsgtype(int psgtype) {
        this.psgtype = psgtype;
    }

    public String getPsgni() {
        return psgni;
    }

    public void setPsgni(String psgni) {
        this.psgni = psgni;
    }

    public String getBirthday() {
        return birthday;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }
}
