/*
 * Shows two buttons that both open SearchWeiBaoActivity. onCreateView wires each button to this
 * fragment as its listener. onClick tells the buttons apart by view id and sends a "unique" extra
 * of 10 or 11, so the two launches differ only in that number.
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
import com.branenex.basicmanageandcontrol.qd.activity.jiaoyi.SearchWeiBaoActivity;

/**
 * 两个按钮都打开 SearchWeiBaoActivity，以 "unique" 区分编号 10 和 11。
 */

public class MaintenanceFragment extends Fragment implements View.OnClickListener {

    private Button weibaoButton;    // 维保(编号 10)
    private Button baozhaButton;    // 爆炸(编号 11)

    @Override
    public void onClick(View view) {

        // One Intent is built per click; if the view id matches neither case, it is never started
        // and the click does nothing.
        Intent intent = new Intent();

        switch (view.getId()) {
            // 维保
            case R.id.weibao_weibao:
                intent.setClass(getActivity(), SearchWeiBaoActivity.class);
                intent.putExtra("unique", 10);
                startActivity(intent);
                break;

            // 爆炸
            case R.id.weibao_baozha:
                intent.setClass(getActivity(), SearchWeiBaoActivity.class);
                intent.putExtra("unique", 11);
                startActivity(intent);

                break;

        }

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.zhian_weibao, container, false);

        // Both lookups assume the layout defines these ids. A missing id yields null, and the
        // following setOnClickListener throws a NullPointerException.
        weibaoButton = (Button) view.findViewById(R.id.weibao_weibao);
        weibaoButton.setOnClickListener(this);

        baozhaButton = (Button) view.findViewById(R.id.weibao_baozha);
        baozhaButton.setOnClickListener(this);

        return view;
    }
}
