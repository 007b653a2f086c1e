// Adapter: Universal Image Loader's DisplayImageOptions in the obfuscated package, with both real and short builder names.
package com.e.a.b;

import android.graphics.Bitmap;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;

public class DisplayImageOptions extends c_2 {

    DisplayImageOptions(com.nostra13.universalimageloader.core.DisplayImageOptions options) {
        super(options);
    }

    public static class Builder {
        final com.nostra13.universalimageloader.core.DisplayImageOptions.Builder builder =
                new com.nostra13.universalimageloader.core.DisplayImageOptions.Builder();

        public Builder showImageOnLoading(int imageRes) {
            builder.showImageOnLoading(imageRes);
            return this;
        }

        public Builder bF(int imageRes) {
            return showImageOnLoading(imageRes);
        }

        public Builder showImageForEmptyUri(int imageRes) {
            builder.showImageForEmptyUri(imageRes);
            return this;
        }

        public Builder bG(int imageRes) {
            return showImageForEmptyUri(imageRes);
        }

        public Builder showImageOnFail(int imageRes) {
            builder.showImageOnFail(imageRes);
            return this;
        }

        public Builder bH(int imageRes) {
            return showImageOnFail(imageRes);
        }

        public Builder cacheInMemory(boolean cacheInMemory) {
            builder.cacheInMemory(cacheInMemory);
            return this;
        }

        public Builder V(boolean cacheInMemory) {
            return cacheInMemory(cacheInMemory);
        }

        public Builder cacheOnDisk(boolean cacheOnDisk) {
            builder.cacheOnDisk(cacheOnDisk);
            return this;
        }

        public Builder W(boolean cacheOnDisk) {
            return cacheOnDisk(cacheOnDisk);
        }

        public Builder considerExifParams(boolean considerExifParams) {
            builder.considerExifParams(considerExifParams);
            return this;
        }

        public Builder X(boolean considerExifParams) {
            return considerExifParams(considerExifParams);
        }

        public Builder imageScaleType(ImageScaleType scaleType) {
            builder.imageScaleType(scaleType);
            return this;
        }

        public Builder a(ImageScaleType scaleType) {
            return imageScaleType(scaleType);
        }

        public Builder bitmapConfig(Bitmap.Config config) {
            builder.bitmapConfig(config);
            return this;
        }

        public Builder d(Bitmap.Config config) {
            return bitmapConfig(config);
        }

        public DisplayImageOptions build() {
            return new DisplayImageOptions(builder.build());
        }

        public DisplayImageOptions lV() {
            return build();
        }
    }
}
