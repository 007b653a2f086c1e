/*
 * Shows the two buttons of the zhongdian group and opens SearchZhiAnActivity with "unique" 17 or
 * 18, the last values in the 0 to 18 range shared with the other ZhiAn fragments.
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

public class ZhiAnZhongdianFragment extends Fragment implements View.OnClickListener {
    private Button jiayouzhanButton;
    private Button xiaoyuanButton;

    @Override
    public void onClick(View v) {
        Intent intent = new Intent();
        // jiayouzhan sends 17 and xiaoyuan sends 18, while any other view id leaves the intent
        // unused.
        switch (v.getId()){
            case R.id.zhongdian_jiayouzhan:
                intent.setClass(getActivity(), SearchZhiAnActivity.class);
                intent.putExtra("unique", 17);
                startActivity(intent);
                break;
            case R.id.zhongdian_xiaoyuan:
                intent.setClass(getActivity(), SearchZhiAnActivity.class);
                intent.putExtra("unique", 18);
                startActivity(intent);
                break;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle bundle) {
        // Both ids must exist in zhian_zhongdian, since the lookups below are not null-checked.
        View view = inflater.inflate(R.layout.zhian_zhongdian, container, false);
        jiayouzhanButton = (Button) view.findViewById(R.id.zhongdian_jiayouzhan);
        jiayouzhanButton.setOnClickListener(this);
        xiaoyuanButton = (Button) view.findViewById(R.id.zhongdian_xiaoyuan);
        // Only this button is forced visible in code, overriding its layout visibility, and
        // jiayouzhan keeps whatever the layout sets.
        xiaoyuanButton.setVisibility(View.VISIBLE);
        xiaoyuanButton.setOnClickListener(this);

        return view;
    }
}
