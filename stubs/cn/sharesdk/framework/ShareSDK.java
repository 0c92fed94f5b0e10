/**
 * Stand-in for ShareSDK's entry point: hands out the Platform named (only WeChat is asked for).
 */
package cn.sharesdk.framework;

public class ShareSDK {

    public static Platform getPlatform(String name) {
        return new Platform();
    }
}
