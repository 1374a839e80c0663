/*
 * Stand-in for Tencent IM's image element (not served by any registry here): the sizes of one
 * picture (original, thumb, large).
 */
package com.tencent.imsdk;

import java.util.ArrayList;

public class TIMImageElem extends TIMElem {

    private final ArrayList<TIMImage> images = new ArrayList<>();

    public ArrayList<TIMImage> getImageList() {
        return images;
    }
}
