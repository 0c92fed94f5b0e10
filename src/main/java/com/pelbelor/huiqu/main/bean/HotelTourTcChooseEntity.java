/*
 * Plain mutable holder of five strings for one choice entry: chooseName, pl_num, my, an image and
 * an address, each with a getter and a setter that do no checks.
 */
package com.pelbelor.huiqu.main.bean;

/**
 * Every field starts as null and stays so until its setter runs.
 */
public class HotelTourTcChooseEntity {
    private String chooseName;
    private String pl_num;
    private String my;
    private String img;
    private String address;

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getChooseName() {
        return chooseName;
    }

    public void setChooseName(String chooseName) {
        this.chooseName = chooseName;
    }

    public String getPl_num() {
        return pl_num;
    }

    public void setPl_num(String pl_num) {
        this.pl_num = pl_num;
    }

    public String getMy() {
        return my;
    }

    public void setMy(String my) {
        this.my = my;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }
}
