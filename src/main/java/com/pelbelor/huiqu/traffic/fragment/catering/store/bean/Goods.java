/*
 * Plain holder for one menu row; every field has a setter and all but v_spec a getter, and nothing
 * here checks or derives a value.
 */
package com.pelbelor.huiqu.traffic.fragment.catering.store.bean;

/**
 * One row of the store menu: a voucher (type 0) or a food (type 1), with how many of it are in the
 * cart.
 */
public class Goods {

    /**
     * Any int is stored as given; only the readers decide what 0 and 1 mean.
     */
    private int type;
    private int id;
    private String name;
    /**
     * price, sale_num and total_amount are all text, so any total needs parsing first.
     */
    private String price;
    private String sale_num;
    private String total_amount;
    private String v_spec;
    private String food_spec;
    private String thumb;
    /**
     * selected and selectCount are set separately; changing the count does not change the flag, so
     * keeping the two in step is up to the caller.
     */
    private boolean selected;
    /**
     * Starts at 0 for a new object; no bound is enforced, so a negative count is stored as given.
     */
    private int selectCount;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getSale_num() {
        return sale_num;
    }

    public void setSale_num(String sale_num) {
        this.sale_num = sale_num;
    }

    public String getTotal_amount() {
        return total_amount;
    }

    public void setTotal_amount(String total_amount) {
        this.total_amount = total_amount;
    }

    public void setV_spec(String v_spec) {
        this.v_spec = v_spec;
    }

    public String getFood_spec() {
        return food_spec;
    }

    public void setFood_spec(String food_spec) {
        this.food_spec = food_spec;
    }

    public String getThumb() {
        return thumb;
    }

    public void setThumb(String thumb) {
        this.thumb = thumb;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public int getSelectCount() {
        return selectCount;
    }

    public void setSelectCount(int selectCount) {
        this.selectCount = selectCount;
    }
}
