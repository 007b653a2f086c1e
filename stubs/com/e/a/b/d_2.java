// Adapter: Universal Image Loader's ImageLoader under its obfuscated name; lW = getInstance, a = displayImage.
package com.e.a.b;

import android.widget.ImageView;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

public class d_2 {
    private static final d_2 INSTANCE = new d_2();

    protected d_2() {
    }

    public static d_2 lW() {
        return INSTANCE;
    }

    /** The real loader, set up with the default configuration the first time it is needed. */
    static ImageLoader loader(ImageView view) {
        ImageLoader loader = ImageLoader.getInstance();
        if (!loader.isInited()) {
            loader.init(ImageLoaderConfiguration.createDefault(view.getContext().getApplicationContext()));
        }
        return loader;
    }

    public void a(String uri, ImageView view) {
        loader(view).displayImage(uri, view);
    }

    public void a(String uri, ImageView view, c_2 options) {
        loader(view).displayImage(uri, view, options == null ? null : options.options);
    }

    public void a(String uri, ImageView view, com.nostra13.universalimageloader.core.DisplayImageOptions options) {
        loader(view).displayImage(uri, view, options);
    }
}
