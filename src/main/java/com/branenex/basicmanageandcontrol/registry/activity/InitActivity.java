/*
 * Splash screen that shows the loading layout and starts a four-second timer ticking once a
 * second. On the tick that falls in the last full second it cancels the timer, opens LoginActivity
 * and finishes, so the splash screen does not stay on the back stack.
 */
package com.branenex.basicmanageandcontrol.registry.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;

import com.branenex.basicmanageandcontrol.qd.R;

public class InitActivity extends cn.feng.skin.manager.base.BaseActivity {

    private SplashCountDownTimer splashTimer;

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.loading);
        this.splashTimer = new SplashCountDownTimer(4000L, 1000L);
        this.splashTimer.start();
    }

    class SplashCountDownTimer extends CountDownTimer {
        public SplashCountDownTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        /**
         * The timer is cancelled in onTick before it can run out, so nothing is needed here.
         */
        @Override
        public void onFinish() {
        }

        // Opens the login screen when about one second is left
        @Override
        public void onTick(long millisUntilFinished) {
            // Integer division truncates, so any remaining time from 1000 to 1999 ms gives 1.
            long sec = millisUntilFinished / 1000L;
            if (sec == 1L) {
                if (InitActivity.this.splashTimer != null) {
                    // Cancelling stops any later tick, so the login screen is started only once.
                    InitActivity.this.splashTimer.cancel();
                }
                Intent intent = new Intent(InitActivity.this, LoginActivity.class);
                InitActivity.this.startActivity(intent);

                InitActivity.this.finish();
            }
        }
    }
}
