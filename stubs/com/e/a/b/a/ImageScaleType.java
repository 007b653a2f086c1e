// Adapter: Universal Image Loader's ImageScaleType under the obfuscated package.
package com.e.a.b.a;

public final class ImageScaleType {
    public static final com.nostra13.universalimageloader.core.assist.ImageScaleType EXACTLY =
            com.nostra13.universalimageloader.core.assist.ImageScaleType.EXACTLY;

    private ImageScaleType() {
    }
}
