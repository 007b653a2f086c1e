/*
 * Copies each new fix into LocationHelper's static fields and into AppConfig's coordinates, with
 * longitude as x and latitude as y. Both places are written from the same Location object.
 */
package com.branenex.basicmanageandcontrol.common.util;

import android.location.Location;
import android.location.LocationListener;
import android.os.Bundle;

/**
 * Keeps LocationHelper's and AppConfig's position at the latest fix.
 */
class LocationUpdateListener implements LocationListener {

	@Override
	public void onLocationChanged(Location location) {
		// A null fix changes nothing, so the previous position stays in both places.
		if (location == null) {
			return;
		}
		LocationHelper.lastLocation = location;
		LocationHelper.longitude = location.getLongitude();
		LocationHelper.latitude = location.getLatitude();
		AppConfig.xCoordinate = location.getLongitude();
		AppConfig.yCoordinate = location.getLatitude();
	}

	@Override
	public void onStatusChanged(String provider, int status, Bundle extras) {
	}

	@Override
	public void onProviderEnabled(String provider) {
	}

	@Override
	public void onProviderDisabled(String provider) {
	}
}
