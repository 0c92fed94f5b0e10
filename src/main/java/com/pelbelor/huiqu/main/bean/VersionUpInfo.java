package com.pelbelor.huiqu.main.bean;

/**
 * Body of VersionBean; the code reads none of its members.
 */
public class VersionUpInfo {
}
