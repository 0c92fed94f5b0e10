/*
 * Read-only holder of a status, a message and a list of path strings; nothing in the class sets
 * its fields.
 */
package com.pelbelor.huiqu.traffic.termini.bean;

import java.util.List;

public class UploadImageBean {

    private String status;
    private String message;
    private List<String> path;

    public String getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public List<String> getPath() {
        return path;
    }
}
