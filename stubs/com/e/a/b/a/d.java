// Adapter: Universal Image Loader's ImageScaleType under its obfuscated name.
package com.e.a.b.a;

public final class d {
    public static final com.nostra13.universalimageloader.core.assist.ImageScaleType EXACTLY =
            com.nostra13.universalimageloader.core.assist.ImageScaleType.EXACTLY;

    private d() {
    }
}
