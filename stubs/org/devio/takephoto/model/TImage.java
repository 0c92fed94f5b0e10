/**
 * Stand-in for TakePhoto's TImage: one image handed back. Nothing is compressed, so the
 * compressed path is the image file's own path.
 */
package org.devio.takephoto.model;

public class TImage {

    private final String compressPath;

    public TImage(String path) {
        this.compressPath = path;
    }

    public String getCompressPath() {
        return compressPath;
    }
}
