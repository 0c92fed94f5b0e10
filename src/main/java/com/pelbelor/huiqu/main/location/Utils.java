/*
 * Holds coordinate-type name strings and a shared array of five float weights; the array is a
 * non-final static, so any write changes it for every reader.
 */
package com.pelbelor.huiqu.main.location;

public class Utils {
    public static final String CoorType_BD09LL = "bd09ll";//百度经纬度坐标系
    public static final String CoorType_GCJ02 = "gcj02";//国测局经纬度坐标系
    public static final String CoorType_BD09MC = "bd09";//百度墨卡托坐标系

    public static float[] EARTH_WEIGHT = {0.1f, 0.2f, 0.4f, 0.6f, 0.8f};
}
