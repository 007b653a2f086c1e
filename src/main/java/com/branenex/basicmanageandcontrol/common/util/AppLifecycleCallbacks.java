/*
 * Counts started activities in the counter shared on MyApp, so the app can tell when it comes to
 * the foreground or goes to the background. onActivityStarted calls MyApp.onEnterForeground when
 * the count rises from zero. onActivityStopped decrements it and logs when it returns to zero; the
 * other callbacks do nothing.
 */
package com.branenex.basicmanageandcontrol.common.util;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.util.Log;

/*
 * 监听app生命周期
 */
class AppLifecycleCallbacks implements Application.ActivityLifecycleCallbacks {

	final MyApp app;
	
	AppLifecycleCallbacks(MyApp app){
		this.app=app;
	}
	
	@Override
	public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
	}

	@Override
	public void onActivityDestroyed(Activity activity) {
		
	}

	@Override
	public void onActivityPaused(Activity activity) {
		
	}

	@Override
	public void onActivityResumed(Activity activity) {
		
	}

	@Override
	public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
		
	}

	@Override
	public void onActivityStarted(Activity activity) {
		// The check runs before the increment, so only the first of several started activities
		// triggers the foreground call.
		if (app.startedActivityCount == 0) {
			Log.d("app回到前台", "app回到前台");
			app.onEnterForeground();
        }
		app.startedActivityCount++;
	}

	@Override
	public void onActivityStopped(Activity activity) {
		// The decrement comes first, so the test sees the count after this activity has stopped.
		if (--app.startedActivityCount == 0) {
            Log.d("app回到后台", "app回到后台");
        }
	}

}
