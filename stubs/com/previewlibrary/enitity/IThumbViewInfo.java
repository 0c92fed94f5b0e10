/**
 * Stand-in for previewlibrary's IThumbViewInfo: an image to preview, given by its URL.
 */
package com.previewlibrary.enitity;

public interface IThumbViewInfo {

    String getUrl();
}
