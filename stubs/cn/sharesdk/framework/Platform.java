/**
 * Stand-in for ShareSDK's Platform. Sharing is an outside service: share() sends nothing and
 * reports the share as complete to the PlatformActionListener.
 */
package cn.sharesdk.framework;

import java.util.HashMap;

public class Platform {

    private static final int ACTION_SHARE = 9;
    public static final int SHARE_WEBPAGE = 4;
    public static final int SHARE_WXMINIPROGRAM = 11;

    private PlatformActionListener listener;

    public void setPlatformActionListener(PlatformActionListener listener) {
        this.listener = listener;
    }

    public void share(ShareParams params) {
        listener.onComplete(this, ACTION_SHARE, new HashMap<String, Object>());
    }

    /** What is shared: the fields a WeChat web page or mini program share takes; nothing is sent. */
    public static class ShareParams {

        public void setTitle(String title) {
        }

        public void setText(String text) {
        }

        public void setUrl(String url) {
        }

        public void setImageUrl(String imageUrl) {
        }

        public void setShareType(int shareType) {
        }

        public void setWxPath(String path) {
        }
    }
}
