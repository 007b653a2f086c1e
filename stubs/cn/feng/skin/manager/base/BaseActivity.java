// Stand-in for the skin manager's BaseActivity: an Activity that hands the skin manager its context (restoring the saved skin).
package cn.feng.skin.manager.base;

import android.app.Activity;
import android.os.Bundle;

public class BaseActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        cn.feng.skin.manager.loader.SkinManager.getInstance().attach(this);
    }
}
