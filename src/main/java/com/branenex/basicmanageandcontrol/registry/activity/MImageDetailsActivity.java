/*
 * Shows a swipeable, zoomable gallery of the image URLs passed in the "image" extra, starting at
 * "image_position" and keeping an "n/total" counter up to date through onPageSelected. Each page
 * first shows the bitmap stored under "background_non_load" in the static bitmapCache, then asks
 * the nested ImageLoader for the real image. When no SD card is mounted, ImageLoader fetches on a
 * thread. Otherwise it decodes the file cache when ImageFileCache has the URI, or starts a
 * download thread. Results reach the page's ZoomImageCallbackImpl through a BitmapHandler built
 * for that URI.
 */
package com.branenex.basicmanageandcontrol.registry.activity;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageButton;
import android.widget.TextView;

import com.branenex.basicmanageandcontrol.qd.R;
import com.branenex.basicmanageandcontrol.common.util.HttpDownloader;
import com.branenex.basicmanageandcontrol.common.util.ImageFileCache;
import com.branenex.basicmanageandcontrol.common.util.ViewPagerFixed;
import com.branenex.basicmanageandcontrol.address.view.ZoomImageView;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.HashMap;

public class MImageDetailsActivity extends Activity implements ViewPager.OnPageChangeListener {
    private int currentPosition = 0;
    /**
     * Holds the most recently created instance, set in onCreate.
     */
    static Context activityContext;
    Handler handler = new Handler();
    private boolean hasLoaded = false;
    protected com.nostra13.universalimageloader.core.ImageLoader imageLoader = com.nostra13.universalimageloader.core.ImageLoader.getInstance();
    /**
     * Shared by all instances. The pager reads only the "background_non_load" key; if it was never
     * put, get returns null and the page stays blank until its image arrives.
     */
    public static HashMap<String, Bitmap> bitmapCache = new HashMap<>();
    private String[] imageUrls;
    private TextView pageIndexText;
    private ViewPagerFixed viewPager;
    private int startPosition;
    private ImageButton backButton;
    private TextView titleText;


    @Override
    public void onPageSelected(int position) {
        // The counter is one-based: position 0 of 5 images shows "1/5".
        pageIndexText.setText((position + 1) + "/" + imageUrls.length);
    }


    @Override
    public void onPageScrollStateChanged(int state) {
    }


    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.image_details);
        backButton = (ImageButton) findViewById(R.id.head_back);
        backButton.setVisibility(View.VISIBLE);
        titleText = (TextView) findViewById(R.id.head_title);
        titleText.setText("照片");
        startPosition = getIntent().getIntExtra("image_position", 0);
        imageUrls = getIntent().getStringArrayExtra("image");
        viewPager = (ViewPagerFixed) findViewById(R.id.view_pager);
        ImagePagerAdapter pagerAdapter = new ImagePagerAdapter();
        viewPager.setAdapter(pagerAdapter);
        // The page listener is attached after setCurrentItem, so the counter for the start page is
        // set by hand at the end of onCreate.
        viewPager.setCurrentItem(startPosition);
        viewPager.setOnPageChangeListener(this);
        // 设置缓存的页面数量
        viewPager.setOffscreenPageLimit(3);
        activityContext = this;
        pageIndexText = (TextView) findViewById(R.id.page_text);
        pageIndexText.setText((startPosition + 1) + "/" + imageUrls.length);
        backButton.setOnClickListener(new ImageDetailsCloseListener(this));
    }


    /**
     * The file cache is used only when the state is exactly MEDIA_MOUNTED; a read-only mount
     * counts as not mounted.
     */
    private static boolean isSdCardMounted() {
        return Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED);
    }

    // 从网络上加载图片方法
    public static Bitmap loadBitmap(String strUrl) throws Exception {
        try {
            URL url = new URL(strUrl);
            HttpURLConnection con = (HttpURLConnection) url.openConnection();

            // Any status other than 200 gives null, and so does a body that decodeStream cannot
            // read. An IOException is rethrown as a plain Exception that keeps only its message.
            if (con.getResponseCode() == HttpURLConnection.HTTP_OK) {
                InputStream is = con.getInputStream();
                return BitmapFactory.decodeStream(is);
            } else {
                return null;
            }
        } catch (IOException e) {
            throw new Exception(e.getMessage());
        }
    }

    /**
     * Builds pages on demand. instantiateItem returns the page view itself, which is what
     * isViewFromObject compares and destroyItem removes.
     */
    class ImagePagerAdapter extends android.support.v4.view.PagerAdapter {
        @Override
        public int getCount() {
            return imageUrls.length;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);

        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            View view = LayoutInflater.from(MImageDetailsActivity.this).inflate(
                    R.layout.zoom_image_layout, null);
            ZoomImageView zoomImageView = (ZoomImageView) view.findViewById(R.id.zoom_image_view);
            zoomImageView.setImageBitmap(bitmapCache.get("background_non_load"));

            // 自定义类
            ImageLoader.loadImage(imageUrls[position], new ZoomImageCallbackImpl(this, zoomImageView));
            container.addView(view);
            return view;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }
    }

    static class ImageLoader {
        public interface ImageLoadCallback {
            void onImageLoaded(Bitmap bm, String imageURI);
        }

        /**
         * Always returns null; the bitmap reaches the caller only through the callback, by way of
         * the handler built for currUri.
         */
        public static Bitmap loadImage(final String currUri, final ImageLoadCallback callback) {
            final Handler bitmapHandler = new BitmapHandler(callback, currUri);
            // if there is no sdcard mounted int the phone
            if (!isSdCardMounted()) {
                new BitmapLoadThread(currUri, bitmapHandler).start();
                return null;
            } else {
                HttpDownloader httpdl = new HttpDownloader();
                if (!ImageFileCache.hasImage(currUri)) {
                    // load a bitmap
                    new BitmapDownloadThread(httpdl, currUri, bitmapHandler).start();
                } else
                    try {
                        // A cache hit is decoded on the calling thread and sent as message 0 with
                        // the bitmap as its object. If reading fails, the error is only logged, no
                        // message is sent, and the page keeps its placeholder.
                        byte[] data = ImageFileCache.loadImage(currUri);
                        bitmapHandler.sendMessage(bitmapHandler.obtainMessage(0,
                                BitmapFactory.decodeByteArray(data, 0, data.length)));
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                return null;
            }
        }
    }
}
