package com.pelbelor.huiqu.traffic.fragment.catering.store.bean;

import java.util.List;

/**
 * One group of the store menu (the vouchers, or one menu type) with its goods; the selected group
 * is marked on the left list.
 */
public class Category {

    private String sortName;
    private List<Goods> goodsList;
    private boolean seleted;

    public Category(String sortName, List<Goods> goodsList) {
        this.sortName = sortName;
        this.goodsList = goodsList;
    }

    public String getSortName() {
        return sortName;
    }

    public List<Goods> getGoodsList() {
        return goodsList;
    }

    public boolean isSeleted() {
        return seleted;
    }

    public void setSeleted(boolean seleted) {
        this.seleted = seleted;
    }
}
