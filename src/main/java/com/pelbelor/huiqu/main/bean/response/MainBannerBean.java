/*
 * Maps a banner answer: an int code and msg beside body.list. Each entry carries a big image URL
 * and a shop_spot_id, the same key ProductDetailActivity reads from its intent.
 */
package com.pelbelor.huiqu.main.bean.response;

import java.util.List;

public class MainBannerBean {

    /**
     * An int here, unlike the string codes of SearchBean and the login head.
     */
    private int code;
    private String msg;
    private BodyBean body;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public BodyBean getBody() {
        return body;
    }

    public static class BodyBean {

        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean {

            private String big_img;
            private String shop_spot_id;

            public String getBig_img() {
                return big_img;
            }

            public String getShop_spot_id() {
                return shop_spot_id;
            }
        }
    }
}
