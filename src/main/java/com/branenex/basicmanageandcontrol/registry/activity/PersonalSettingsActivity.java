/*
 * Shows personal settings inside a HelpView wrapper and wires five rows to listener classes.
 * initLayout records whether the skin manager is on its default skin. initViews first builds a
 * download progress notification and then finds the rows. The notification, its manager and the
 * totalSize/downloadedSize counters are package-private, so ProgressNotificationHandler, which
 * receives this activity, can reach them.
 */
package com.branenex.basicmanageandcontrol.registry.activity;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Environment;
import android.os.Handler;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RemoteViews;
import android.widget.TextView;

import com.branenex.basicmanageandcontrol.qd.R;
import com.branenex.basicmanageandcontrol.common.util.MyApp;
import com.branenex.basicmanageandcontrol.address.view.HelpView;

import java.io.File;

public class PersonalSettingsActivity extends BaseActivity {
	private ImageButton backButton;
	private TextView titleView;
	private LinearLayout passwordLayout;
	private LinearLayout accountLayout;
	private LinearLayout helpLayout;
	private LinearLayout infoLayout;
	private String appVersion = MyApp.version;
	private String latestVersion = null;
	Notification downloadNotification;
	/**
	 * Skin file at the external storage root, computed once when the class loads.
	 */
	private static final String SKIN_FILE_PATH = Environment
			.getExternalStorageDirectory()
			+ File.separator
			+ "BaseicManageAndControlSkin.skin";

	NotificationManager notificationManager;
	long totalSize;
	long downloadedSize;
	/**
	 * Created with the activity instance, before onCreate runs.
	 */
	Handler handler = new ProgressNotificationHandler(this);
	private LinearLayout contentLayout;
	/**
	 * True when SkinManager reports no external skin; set in initLayout.
	 */
	private boolean defaultSkin = true;

	/**
	 * Only builds the notification and fetches the manager; nothing here calls notify, so it is
	 * not displayed yet.
	 */
	private void createDownloadNotification() {
		notificationManager = (NotificationManager) this
				.getSystemService(Context.NOTIFICATION_SERVICE);
		downloadNotification = new android.support.v4.app.NotificationCompat.Builder(this)
				.setTicker("正在下载")
				.setWhen(System.currentTimeMillis()).build();
		// The icon, the custom RemoteViews layout and the content intent are set on the built
		// Notification's fields rather than through the builder.
		downloadNotification.icon = R.drawable.appicon;
		RemoteViews remoteViews = new RemoteViews(getPackageName(),
				R.layout.gengxin_down_notification);
		downloadNotification.contentView = remoteViews;
		// Request code R.string.app_name with FLAG_UPDATE_CURRENT makes repeated calls update one
		// PendingIntent rather than create new ones.
		PendingIntent downloadIntent = PendingIntent.getActivity(this,
				R.string.app_name, new Intent(), PendingIntent.FLAG_UPDATE_CURRENT);
		downloadNotification.contentIntent = downloadIntent;
	}

	@Override
	public void initLayout() {
		setContentView(new HelpView(context, R.layout.personal_setting,
				"PersonalSettingsActivity", "小助手"));
        defaultSkin = !cn.feng.skin.manager.loader.SkinManager.getInstance().isExternalSkin();
	}

	@Override
	public void initViews() {
		createDownloadNotification();
		backButton = (ImageButton) findViewById(R.id.head_back);
		titleView = (TextView) findViewById(R.id.head_title);
		titleView.setText("个人设置");
		this.passwordLayout = (LinearLayout) findViewById(R.id.mmxg);
		this.accountLayout = (LinearLayout) findViewById(R.id.zhgl);
		this.helpLayout = (LinearLayout) findViewById(R.id.xtbz);
		this.infoLayout = (LinearLayout) findViewById(R.id.xtxx);
		this.contentLayout = (LinearLayout) findViewById(R.id.content);
	}

	@Override
	public void initListeners() {
		backButton.setOnClickListener(new PersonalSettingsFinishClickListener(this));
		passwordLayout.setOnClickListener(new ResetPassClickListener(this));
		accountLayout.setOnClickListener(new AccountAssociationClickListener(this));
		helpLayout.setOnClickListener(new SystemHelpClickListener(this));
		infoLayout.setOnClickListener(new SystemMessageListClickListener(this));
		findViewById(R.id.ghpf).setOnClickListener(new ChangeSkinClickListener(this));
	}
}
