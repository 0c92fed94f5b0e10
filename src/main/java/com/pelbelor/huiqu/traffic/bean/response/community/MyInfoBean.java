/*
 * Maps a profile summary response: code, msg and a body with the user's nickname and litpic under
 * myself, plus three int counts named collect, my_post and my_reply.
 */
package com.pelbelor.huiqu.traffic.bean.response.community;

public class MyInfoBean {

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

        /**
         * Null when the data has no myself key, so getMyself().getNickname() needs a null check
         * first.
         */
        private MyselfBean myself;
        /**
         * Plain counts with no list behind them in this class; a missing key leaves 0.
         */
        private int collect;
        private int my_post;
        private int my_reply;

        public MyselfBean getMyself() {
            return myself;
        }

        public int getCollect() {
            return collect;
        }

        public int getMy_post() {
            return my_post;
        }

        public int getMy_reply() {
            return my_reply;
        }

        public static class MyselfBean {

            private String nickname;
            private String litpic;

            public String getNickname() {
                return nickname;
            }

            public String getLitpic() {
                return litpic;
            }
        }
    }
}
