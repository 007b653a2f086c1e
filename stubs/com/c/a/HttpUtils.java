// Stand-in for xUtils' HttpUtils: downloads a URL to a file over HttpURLConnection, reporting to the callback on the main thread.
package com.c.a;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import com.c.a.b.b;
import com.c.a.c.RequestParams;
import com.c.a.c.a.d;
import com.c.a.c.e;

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

    public void download(final String url, final String target, final RequestParams params, final d<File> callback) {
        callback.onStart();
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    final File file = fetch(url, target, params, callback);
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            callback.a(new e<File>(file));
                        }
                    });
                } catch (final b error) {
                    postFailure(callback, error);
                } catch (final IOException error) {
                    postFailure(callback, new b(error));
                }
            }
        }, "download").start();
    }

    private void postFailure(final d<File> callback, final b error) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                callback.a(error, error.getMessage());
            }
        });
    }

    private File fetch(String url, String target, RequestParams params, final d<File> callback) throws IOException, b {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        try {
            if (params != null) {
                for (String[] header : params.getHeaders()) {
                    connection.addRequestProperty(header[0], header[1]);
                }
            }
            int status = connection.getResponseCode();
            if (status < 200 || status >= 300) {
                throw new b(status, connection.getResponseMessage());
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

    private void postProgress(final d<File> callback, final long total, final long current) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                callback.a(total, current, false);
            }
        });
    }
}
