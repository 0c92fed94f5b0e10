package com.pelbelor.huiqu.traffic.share;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.wechat.friends.Wechat;

/**
 * Shares to WeChat through ShareSDK; the outcome goes to the PlatformActionListener.
 */
public class ShareUtils {

    /** Mini-program page of a destination; the destination id is appended. */
    private static final String TERMINI_PATH = "pages/termini/details?id=";

    /** A destination as a WeChat mini-program card. */
    public static void shareWechatProgram(String title, String imgUrl, String id, PlatformActionListener listener) {
        Platform.ShareParams sp = new Platform.ShareParams();
        sp.setShareType(Platform.SHARE_WXMINIPROGRAM);
        sp.setTitle(title);
        sp.setImageUrl(imgUrl);
        sp.setWxPath(TERMINI_PATH + id);
        share(sp, listener);
    }

    /** A web page link with a title, text and thumbnail. */
    public static void shareWechat(String title, String url, String text, String imageUrl, PlatformActionListener listener) {
        Platform.ShareParams sp = new Platform.ShareParams();
        sp.setShareType(Platform.SHARE_WEBPAGE);
        sp.setTitle(title);
        sp.setUrl(url);
        sp.setText(text);
        sp.setImageUrl(imageUrl);
        share(sp, listener);
    }

    private static void share(Platform.ShareParams sp, PlatformActionListener listener) {
        Platform wechat = ShareSDK.getPlatform(Wechat.NAME);
        wechat.setPlatformActionListener(listener);
        wechat.share(sp);
    }
}
