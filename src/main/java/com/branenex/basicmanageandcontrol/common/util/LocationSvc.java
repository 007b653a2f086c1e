package com.branenex.basicmanageandcontrol.common.util;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/**
 * Location service started by the main tab screen: keeps LocationHelper's position updated while
 * the main screen lives.
 */
public class LocationSvc extends Service {

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		LocationHelper.startLocationUpdates(this);
		return START_STICKY;
	}
}
