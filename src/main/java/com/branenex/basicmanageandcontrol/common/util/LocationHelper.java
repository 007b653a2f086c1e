/*
 * Starts location tracking and publishes coordinates through static fields. startLocationUpdates
 * picks the GPS provider if it is enabled, else the network provider, and otherwise returns
 * without doing anything. With permission, it copies the last known fix into lastLocation,
 * longitude, latitude and AppConfig's coordinates, then registers a LocationUpdateListener for
 * later fixes.
 */
package com.branenex.basicmanageandcontrol.common.util;

import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.os.Build;

import java.util.List;

/**调用位置服务，获得位置
 */
public class LocationHelper {
	
	public static Location lastLocation;
	
	private static String provider;
	
	public static double longitude=0.0;
	
	public static double latitude=0.0;
	
	public static LocationManager locationManager;

	/**调用位置服务，获取最近一次的位置并注册位置更新监听
	 * @param context 上下文
	 */
	public static void startLocationUpdates(Context context) {
		LocationUpdateListener locationListener;
		
		locationListener = new LocationUpdateListener();
		
		locationManager= (LocationManager)context.getSystemService(Context.LOCATION_SERVICE);
		
		//finding the best provider
		List<String> list = locationManager.getProviders(true);
		// getProviders(true) lists only enabled providers, and GPS is preferred over network.
		if (list.contains(LocationManager.GPS_PROVIDER)) {
			 provider = LocationManager.GPS_PROVIDER;
		} else if (list.contains(LocationManager.NETWORK_PROVIDER)) {
			provider = LocationManager.NETWORK_PROVIDER;
		} else {
			return;
		}
		
		// On API 23 and up, it proceeds only when one of the two checks returns PERMISSION_GRANTED.
		if (!(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
				|| android.support.v4.content.ContextCompat.checkSelfPermission(context,
						android.Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED || android.support.v4.content.ContextCompat
						.checkSelfPermission(context,
								android.Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
			lastLocation = locationManager.getLastKnownLocation(provider);
			
			// A provider with no cached fix gives null, and the coordinate fields keep their
			// previous values, 0.0 at first.
			if (lastLocation != null) {
				String msg = "纬度为："+lastLocation.getLatitude()+",经度为："+lastLocation.getLongitude();
				longitude=lastLocation.getLongitude();
				latitude=lastLocation.getLatitude();
				AppConfig.xCoordinate = longitude;
				AppConfig.yCoordinate = latitude;
			}
			
			// Asks for updates at most every 2000 ms and only after moving 2 metres.
			locationManager.requestLocationUpdates(provider, 2000, 2, locationListener);
		}
	}
}
