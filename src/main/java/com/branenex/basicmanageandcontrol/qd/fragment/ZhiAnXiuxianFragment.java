/*
 * Shows the four buttons of the xiuxian group. The fragment listens to all of them and opens
 * SearchZhiAnActivity with a "unique" extra from 13 to 16, following the tezhong and weibao
 * values.
 */
package com.branenex.basicmanageandcontrol.qd.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.branenex.basicmanageandcontrol.qd.R;
import com.branenex.basicmanageandcontrol.qd.activity.zhian.SearchZhiAnActivity;

public class ZhiAnXiuxianFragment extends Fragment implements View.OnClickListener {
    private Button yuleButton;
    private Button gewuButton;
    private Button xiuxianButton;
    private Button youyiButton;

    /**
     * Every case opens the same target activity, so only the extra value tells the search screen
     * which button was pressed.
     */
    @Override
    public void onClick(View v) {
        Intent intent = new Intent();
        // Dispatch is by view id. For example, xiuxian_gewu sends 14 and xiuxian_youyi sends 16,
        // and any other id starts nothing.
        switch (v.getId()){
            case R.id.xiuxian_yule:
                intent.setClass(getActivity(), SearchZhiAnActivity.class);
                intent.putExtra("unique", 13);
                startActivity(intent);
                break;
            case R.id.xiuxian_gewu:
                intent.setClass(getActivity(), SearchZhiAnActivity.class);
                intent.putExtra("unique", 14);
                startActivity(intent);
                break;
            case R.id.xiuxian_xiuxian:
                intent.setClass(getActivity(), SearchZhiAnActivity.class);
                intent.putExtra("unique", 15);
                startActivity(intent);
                break;
            case R.id.xiuxian_youyi:
                intent.setClass(getActivity(), SearchZhiAnActivity.class);
                intent.putExtra("unique", 16);
                startActivity(intent);
                break;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle bundle) {
        // The view is inflated unattached. All four ids must exist in zhian_xiuxian, because the
        // findViewById results are used directly.
        View view = inflater.inflate(R.layout.zhian_xiuxian, container, false);
        // Each button gets this fragment as its listener, which sends every click through onClick
        // above.
        yuleButton = (Button) view.findViewById(R.id.xiuxian_yule);
        yuleButton.setOnClickListener(this);
        gewuButton = (Button) view.findViewById(R.id.xiuxian_gewu);
        gewuButton.setOnClickListener(this);
        xiuxianButton = (Button) view.findViewById(R.id.xiuxian_xiuxian);
        xiuxianButton.setOnClickListener(this);
        youyiButton = (Button) view.findViewById(R.id.xiuxian_youyi);
        youyiButton.setOnClickListener(this);

        return view;
    }
}
