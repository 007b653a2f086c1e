/*
 * Redraws the download notification from LoginActivity's totalSize and downloadedSize on every
 * message, then posts it again under notification id 0. ApkDownloadCallback cancels that same id
 * on success.
 */
package com.branenex.basicmanageandcontrol.registry.activity;

import android.os.Handler;
import android.os.Message;

import com.branenex.basicmanageandcontrol.qd.R;

class LoginDownloadProgressHandler extends Handler
{
    final LoginActivity activity;

    LoginDownloadProgressHandler(LoginActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg)
    {
        super.handleMessage(msg);
        // The percentage is downloadedSize * 100 / totalSize, truncated: 500 of 2000 gives 25%. A
        // total of 0 or less shows 0% instead of dividing by zero.
        activity.downloadNotification.contentView.setTextViewText(R.id.noti_tv,
            (activity.totalSize > 0 ? (int) (activity.downloadedSize * 100.0 / activity.totalSize) : 0) + "%");
        // The bar uses the raw sizes as max and progress, converted to int through their decimal
        // text.
        activity.downloadNotification.contentView.setProgressBar(
            R.id.noti_pd,
            Integer.parseInt(new StringBuilder(String.valueOf(activity.totalSize))
                .toString()), Integer.parseInt(new StringBuilder(
                String.valueOf(activity.downloadedSize)).toString()), false);
        activity.notificationManager.notify(0,
            activity.downloadNotification);
    }
}
