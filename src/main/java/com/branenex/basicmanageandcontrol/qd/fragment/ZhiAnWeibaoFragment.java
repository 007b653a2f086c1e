/*
 * Shows two buttons that each open SearchZhiAnActivity with a distinct "unique" extra.
 * weibao_weibao sends 11 and weibao_baozha sends 12, continuing the numbering used by
 * ZhiAnTezhongFragment.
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

public class ZhiAnWeibaoFragment extends Fragment implements View.OnClickListener {
    private Button weibaoButton;
    private Button baozhaButton;

    @Override
    public void onClick(View v) {
        Intent intent = new Intent();
        // A click from a view whose id matches neither case starts nothing, and the new Intent is
        // simply dropped.
        switch (v.getId()){
            case R.id.weibao_weibao:
                intent.setClass(getActivity(), SearchZhiAnActivity.class);
                intent.putExtra("unique", 11);
                startActivity(intent);
                break;
            case R.id.weibao_baozha:
                intent.setClass(getActivity(), SearchZhiAnActivity.class);
                intent.putExtra("unique", 12);
                startActivity(intent);
                break;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle bundle) {
        // Both ids must exist in zhian_weibao, since the findViewById results are used without
        // null checks. The fragment itself is the listener for both buttons.
        View view = inflater.inflate(R.layout.zhian_weibao, container, false);
        weibaoButton = (Button) view.findViewById(R.id.weibao_weibao);
        weibaoButton.setOnClickListener(this);
        baozhaButton = (Button) view.findViewById(R.id.weibao_baozha);
        baozhaButton.setOnClickListener(this);

        return view;
    }
}
