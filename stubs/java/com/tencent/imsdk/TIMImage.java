/*
 * Stand-in for Tencent IM's image of an image element (not served by any registry here): one size
 * of a picture on the IM server, with its download address.
 */
package com.tencent.imsdk;

public class TIMImage {

    private final TIMImageType type;
    private final String url;

    /** An image the server holds (the SDK builds these for received messages). */
    public TIMImage(TIMImageType type, String url) {
        this.type = type;
        this.url = url;
    }

    public TIMImageType getType() {
        return type;
    }

    public String getUrl() {
        return url;
    }
}
