// Stand-in for TakePhoto (com.jph.takephoto): result of a pick, holding the picked images.
package com.jph.takephoto.model;

import java.util.ArrayList;

public class TResult {
    private final ArrayList<TImage> images = new ArrayList<>();

    /** A null image gives an empty result, as handed to takeFail. */
    public static TResult of(TImage image) {
        TResult r = new TResult();
        if (image != null) r.images.add(image);
        return r;
    }

    public TImage getImage() {
        return images.isEmpty() ? null : images.get(0);
    }

    public ArrayList<TImage> getImages() {
        return images;
    }
}
