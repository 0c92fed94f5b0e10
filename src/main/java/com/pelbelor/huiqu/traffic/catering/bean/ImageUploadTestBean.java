package com.pelbelor.huiqu.traffic.catering.bean;

import java.io.File;

/**
 * One cell of the image upload grid: type 1 is a picked image file, type 0 the "add" cell (no
 * file).
 */
public class ImageUploadTestBean {

    private int type;
    private File file;

    public ImageUploadTestBean(int type, File file) {
        this.type = type;
        this.file = file;
    }

    public int getType() {
        return type;
    }

    public File getFile() {
        return file;
    }
}
