// Stand-in for the skin manager's BaseFragmentActivity: a support FragmentActivity whose registered views follow the loaded skin.
package cn.feng.skin.manager.base;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.View;

import cn.feng.skin.manager.entity.DynamicAttr;

import java.util.List;

public class BaseFragmentActivity extends FragmentActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        cn.feng.skin.manager.loader.SkinManager.getInstance().attach(this);
    }

    @Override
    protected void onDestroy() {
        cn.feng.skin.manager.loader.SkinManager.getInstance().removeViews(this);
        super.onDestroy();
    }

    /** Registers a view whose attributes follow the skin. */
    protected void dynamicAddSkinEnableView(View view, List<DynamicAttr> attrs) {
        cn.feng.skin.manager.loader.SkinManager.getInstance().addView(this, view, attrs);
    }
}
