/**
 * Stand-in for the Baidu map SDK's CoordType: the coordinate systems a LatLng can be given in.
 */
package com.baidu.mapapi;

public enum CoordType {
    BD09LL, GCJ02
}
