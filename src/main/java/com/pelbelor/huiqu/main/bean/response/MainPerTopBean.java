/*
 * Maps a short list answer: code and msg beside body.list. Its entries hold only id, thumbnail URL
 * and title, the same first three fields as the entries of MainListBean.
 */
package com.pelbelor.huiqu.main.bean.response;

import java.util.List;

public class MainPerTopBean {

    /**
     * An int code, as in the other response beans of this package.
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

            private int id;
            private String thumb;
            private String title;

            public int getId() {
                return id;
            }

            public String getThumb() {
                return thumb;
            }

            public String getTitle() {
                return title;
            }
        }
    }
}
