// Adapter: Universal Image Loader's DisplayImageOptions under its obfuscated name, holding the real options.
package com.e.a.b;

import android.graphics.Bitmap;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;

public class c_2 {
    final DisplayImageOptions options;

    protected c_2(DisplayImageOptions options) {
        this.options = options;
    }

    public DisplayImageOptions getOptions() {
        return options;
    }

    /** The options builder: bF/bG/bH = loading/empty/fail images, V/W/X = memory/disk cache/exif, lV = build. */
    public static class a_2 {
        final DisplayImageOptions.Builder builder = new DisplayImageOptions.Builder();

        public a_2 bF(int imageRes) {
            builder.showImageOnLoading(imageRes);
            return this;
        }

        public a_2 bG(int imageRes) {
            builder.showImageForEmptyUri(imageRes);
            return this;
        }

        public a_2 bH(int imageRes) {
            builder.showImageOnFail(imageRes);
            return this;
        }

        public a_2 V(boolean cacheInMemory) {
            builder.cacheInMemory(cacheInMemory);
            return this;
        }

        public a_2 W(boolean cacheOnDisk) {
            builder.cacheOnDisk(cacheOnDisk);
            return this;
        }

        public a_2 X(boolean considerExifParams) {
            builder.considerExifParams(considerExifParams);
            return this;
        }

        public a_2 a(ImageScaleType scaleType) {
            builder.imageScaleType(scaleType);
            return this;
        }

        public a_2 d(Bitmap.Config config) {
            builder.bitmapConfig(config);
            return this;
        }

        public c_2 lV() {
            return new c_2(builder.build());
        }
    }
}
