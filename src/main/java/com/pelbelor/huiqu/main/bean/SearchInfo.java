/*
 * Serializable holder for a single search_content string, so Java serialization can write and
 * restore it.
 */
package com.pelbelor.huiqu.main.bean;

import java.io.Serializable;

public class SearchInfo implements Serializable{
private String search_content;

    public String getSearch_content() {
        return search_content;
    }

    public void setSearch_content(String search_content) {
        this.search_content = search_content;
    }
}
