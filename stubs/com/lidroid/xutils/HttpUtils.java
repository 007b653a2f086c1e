// Stand-in for xUtils' HttpUtils: downloads a URL to a file over HttpURLConnection, reporting to the callback on the main thread.
package com.lidroid.xutils;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class HttpUtils {
    private static final long PROGRESS_INTERVAL_MS = 300;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public HttpUtils() {
    }

    /**
     * Returns nothing here, unlike xUtils, whose download gives back an HttpHandler that can
     * cancel the transfer.
     */
    public void download(final String url, final String target, final RequestParams params, final RequestCallBack<File> callback) {
        callback.onStart();
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    final File file = fetch(url, target, params, callback);
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            callback.onSuccess(new ResponseInfo<File>(file));
                        }
                    });
                } catch (final HttpException error) {
                    postFailure(callback, error);
                } catch (final IOException error) {
                    postFailure(callback, new HttpException(error));
                }
            }
        }, "download").start();
    }

    private void postFailure(final RequestCallBack<File> callback, final HttpException error) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                callback.onFailure(error, error.getMessage());
            }
        });
    }

    private File fetch(String url, String target, RequestParams params, final RequestCallBack<File> callback) throws IOException, HttpException {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        try {
            // Only the headers of params are sent here, while xUtils also adds their query string
            // parameters to the request.
            if (params != null) {
                for (String[] header : params.getHeaders()) {
                    connection.addRequestProperty(header[0], header[1]);
                }
            }
            int status = connection.getResponseCode();
            if (status < 200 || status >= 300) {
                throw new HttpException(status, connection.getResponseMessage());
            }
            final long total = connection.getContentLength();
            File file = new File(target);
            File dir = file.getParentFile();
            if (dir != null && !dir.exists()) {
                dir.mkdirs();
            }
            InputStream in = connection.getInputStream();
            OutputStream out = new FileOutputStream(file);
            try {
                byte[] buffer = new byte[8192];
                long done = 0;
                long lastReport = 0;
                int n;
                while ((n = in.read(buffer)) != -1) {
                    out.write(buffer, 0, n);
                    done += n;
                    long now = SystemClock.uptimeMillis();
                    if (now - lastReport >= PROGRESS_INTERVAL_MS) {
                        lastReport = now;
                        postProgress(callback, total, done);
                    }
                }
                postProgress(callback, total, done);
            } finally {
                out.close();
                in.close();
            }
            return file;
        } finally {
            connection.disconnect();
        }
    }

    private void postProgress(final RequestCallBack<File> callback, final long total, final long current) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                callback.onLoading(total, current, false);
            }
        });
    }
}
