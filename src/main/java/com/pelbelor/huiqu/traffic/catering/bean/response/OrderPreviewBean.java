/*
 * Holds the order preview reply: a head with a numeric status code, message and token, and a data
 * part with the shop, the delivery address, the goods list and three price strings. Nothing in
 * these classes writes a field, so each getter returns whatever was placed there from outside, or
 * null (0 for the int fields) when nothing was. Every nested class is a static member, so each can
 * be created without an outer instance.
 */
package com.pelbelor.huiqu.traffic.catering.bean.response;

import java.util.List;

public class OrderPreviewBean {

    /**
     * Status part of the reply; PayBean and VoucherOrderBean carry the same three fields.
     */
    private HeadBean head;
    private DataBean data;

    public HeadBean getHead() {
        return head;
    }

    public DataBean getData() {
        return data;
    }

    public static class HeadBean {

        private int code;
        private String message;
        private String token;

        public int getCode() {
            return code;
        }

        public String getMessage() {
            return message;
        }

        public String getToken() {
            return token;
        }
    }

    public static class DataBean {

        /**
         * Shop that serves the order, with its location kept as latitude and longitude text.
         */
        private SupplierInfoBean supplier_info;
        private AddressBean address;
        private List<GoodsListBean> goods_list;
        /**
         * All three prices are text, so any sum or comparison needs parsing first; for example
         * "12.50" has to become a number before packing_price can be added to it.
         */
        private String total_price;
        private String packing_price;
        private String postage_price;

        public SupplierInfoBean getSupplier_info() {
            return supplier_info;
        }

        public AddressBean getAddress() {
            return address;
        }

        public List<GoodsListBean> getGoods_list() {
            return goods_list;
        }

        public String getTotal_price() {
            return total_price;
        }

        public String getPacking_price() {
            return packing_price;
        }

        public String getPostage_price() {
            return postage_price;
        }

        public static class SupplierInfoBean {

            private String shop_name;
            private String thumb;
            private String address;
            /**
             * Coordinates are strings, not doubles, so any distance arithmetic needs them
             * converted first.
             */
            private String latitude;
            private String longitude;

            public String getShop_name() {
                return shop_name;
            }

            public String getThumb() {
                return thumb;
            }

            public String getAddress() {
                return address;
            }

            public String getLatitude() {
                return latitude;
            }

            public String getLongitude() {
                return longitude;
            }
        }

        /**
         * Delivery contact: name, sex, phone, and the address split into a street part and
         * house_number.
         */
        public static class AddressBean {

            private String name;
            private String sex;
            private String mobile;
            private String address;
            private String house_number;

            public String getName() {
                return name;
            }

            public String getSex() {
                return sex;
            }

            public String getMobile() {
                return mobile;
            }

            public String getAddress() {
                return address;
            }

            public String getHouse_number() {
                return house_number;
            }
        }

        public static class GoodsListBean {

            /**
             * goods_id and goods_num are ints, so a missing value reads as 0 rather than null.
             */
            private int goods_id;
            private int goods_num;
            private String goods_name;
            private String price;
            /**
             * Two image fields are kept, thumb and goods_thumb; this class does not choose between
             * them.
             */
            private String thumb;
            private String goods_thumb;

            public int getGoods_id() {
                return goods_id;
            }

            public int getGoods_num() {
                return goods_num;
            }

            public String getGoods_name() {
                return goods_name;
            }

            public String getPrice() {
                return price;
            }

            public String getThumb() {
                return thumb;
            }

            public String getGoods_thumb() {
                return goods_thumb;
            }
        }
    }
}
