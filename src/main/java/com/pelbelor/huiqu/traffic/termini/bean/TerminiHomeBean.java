/*
 * Models a reply whose data holds four lists: banner, hotDestination, like and periphery entries.
 * The head carries code and token without message. Each list is returned as stored, with no copy
 * and null when absent, and every field is read-only.
 */
package com.pelbelor.huiqu.traffic.termini.bean;

import java.util.List;

public class TerminiHomeBean {

    private HeadBean head;
    private DataBean data;

    public HeadBean getHead() {
        return head;
    }

    public DataBean getData() {
        return data;
    }

    public static class HeadBean {

        private String code;
        private String token;

        public String getCode() {
            return code;
        }

        public String getToken() {
            return token;
        }
    }

    public static class DataBean {

        /**
         * A list of single-image entries, unlike the one BannerBean object in SpotDetailsBean.
         */
        private List<BannerBean> banner;
        private List<HotDestinationBean> hotDestination;
        private List<LikeBean> like;
        private List<PeripheryBean> periphery;

        public List<BannerBean> getBanner() {
            return banner;
        }

        public List<HotDestinationBean> getHotDestination() {
            return hotDestination;
        }

        public List<LikeBean> getLike() {
            return like;
        }

        public List<PeripheryBean> getPeriphery() {
            return periphery;
        }

        public static class BannerBean {

            private String img;

            public String getImg() {
                return img;
            }
        }

        /**
         * The hotDestination, like and periphery entries all share id, url and productName.
         * HotDestinationBean adds mainName, LikeBean adds mainName and introdution, and
         * PeripheryBean has only the shared three.
         */
        public static class HotDestinationBean {

            private int id;
            private String url;
            private String mainName;
            private String productName;

            public int getId() {
                return id;
            }

            public String getUrl() {
                return url;
            }

            public String getMainName() {
                return mainName;
            }

            public String getProductName() {
                return productName;
            }
        }

        /**
         * Has the same fields as SearchBean's DataBean but is a separate type, so an entry of one
         * cannot be passed where the other is expected.
         */
        public static class LikeBean {

            private int id;
            private String url;
            private String mainName;
            private String productName;
            private String introdution;

            public int getId() {
                return id;
            }

            public String getUrl() {
                return url;
            }

            public String getMainName() {
                return mainName;
            }

            public String getProductName() {
                return productName;
            }

            public String getIntrodution() {
                return introdution;
            }
        }

        /**
         * The smallest of the three entry types, so code written for the other two cannot read
         * mainName from it.
         */
        public static class PeripheryBean {

            private int id;
            private String url;
            private String productName;

            public int getId() {
                return id;
            }

            public String getUrl() {
                return url;
            }

            public String getProductName() {
                return productName;
            }
        }
    }
}
