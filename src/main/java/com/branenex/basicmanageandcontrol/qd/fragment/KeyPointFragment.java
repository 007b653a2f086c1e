/*
 * Builds a screen with one button that opens SearchJiayouActivity. onCreateView inflates the
 * layout and registers the fragment as the button's click listener, and onClick then starts the
 * activity with the int extra "unique" set to 12.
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
import com.branenex.basicmanageandcontrol.qd.activity.jiaoyi.SearchJiayouActivity;

/**
 * 重点行业 Fragment，目前只有加油站查询入口。
 */

public class KeyPointFragment extends Fragment implements View.OnClickListener {

    private Button jiayouzhanButton;     // 加油站(编号 12)

    @Override
    public void onClick(View view) {
        Intent intent = new Intent();

        switch (view.getId()) {
            // 加油站
            case R.id.zhongdian_jiayouzhan:
                intent.setClass(getActivity(), SearchJiayouActivity.class);
                // 12 follows the codes 0–11 sent by the maintenance and special-industry
                // fragments.
                intent.putExtra("unique", 12);
                startActivity(intent);
                break;
        }

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself; the container is passed only so its layout parameters apply.
        View view = inflater.inflate(R.layout.zhian_zhongdian, container, false);

        jiayouzhanButton = (Button) view.findViewById(R.id.zhongdian_jiayouzhan);
        jiayouzhanButton.setOnClickListener(this);

        return view;
    }
}
