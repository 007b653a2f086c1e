// Adapter: Universal Image Loader's ImageLoader in the obfuscated package, with both real and short names.
package com.e.a.b;

import android.widget.ImageView;

public class ImageLoader extends d_2 {
    private static final ImageLoader INSTANCE = new ImageLoader();

    protected ImageLoader() {
    }

    public static ImageLoader getInstance() {
        return INSTANCE;
    }

    public static ImageLoader lW() {
        return INSTANCE;
    }

    public void displayImage(String uri, ImageView view, c_2 options) {
        a(uri, view, options);
    }

    public void displayImage(String uri, ImageView view, com.nostra13.universalimageloader.core.DisplayImageOptions options) {
        a(uri, view, options);
    }
}
