/**
 * Stand-in for the Baidu map SDK's SDKInitializer. The map is a renderer: nothing is loaded, and
 * coordinates are taken as Baidu's own BD09LL.
 */
package com.baidu.mapapi;

public class SDKInitializer {

    public static CoordType getCoordType() {
        return CoordType.BD09LL;
    }
}
