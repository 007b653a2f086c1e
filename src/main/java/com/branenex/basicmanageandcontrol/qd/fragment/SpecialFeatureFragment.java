/*
 * Offers ten buttons, one per special industry, and each launches its own search activity.
 * onCreateView inflates the layout, looks up each button by id and registers this fragment as
 * their shared click listener. onClick maps the clicked view's id to a target activity and a
 * "unique" code from 0 to 9. The maintenance and key-point fragments send 10 to 12, so across the
 * three fragments each entry has a distinct number.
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
import com.branenex.basicmanageandcontrol.qd.activity.jiaoyi.Search2shouActivity;
import com.branenex.basicmanageandcontrol.qd.activity.jiaoyi.SearchBaofeiActivity;
import com.branenex.basicmanageandcontrol.qd.activity.jiaoyi.SearchDiandangActivity;
import com.branenex.basicmanageandcontrol.qd.activity.jiaoyi.SearchFeijiujinshuActivity;
import com.branenex.basicmanageandcontrol.qd.activity.jiaoyi.SearchJinyinActivity;
import com.branenex.basicmanageandcontrol.qd.activity.jiaoyi.SearchKaisuoActivity;
import com.branenex.basicmanageandcontrol.qd.activity.jiaoyi.SearchXiuliActivity;
import com.branenex.basicmanageandcontrol.qd.activity.jiaoyi.SearchYinshuaActivity;
import com.branenex.basicmanageandcontrol.qd.activity.jiaoyi.SearchYinzhangActivity;
import com.branenex.basicmanageandcontrol.qd.activity.jiaoyi.SearchZulinActivity;

/**
 * 特种行业 Fragment，每个按钮打开对应的查询界面，并以 "unique" 传入行业编号。
 */

public class SpecialFeatureFragment extends Fragment implements View.OnClickListener {

    /**
     * These fields are assigned in onCreateView and point at the buttons of the most recently
     * inflated view. Their trailing comments record the code each button sends.
     */
    private Button diandangButton;       // 典当(编号 0)
    private Button yinzhangButton;       // 印章(编号 1)
    private Button feijiuButton;         // 废旧金属(编号 2)
    private Button kaisuoButton;         // 开锁(编号 3)
    private Button jinshuButton;         // 金银(编号 4)
    private Button baofeiButton;         // 报废(编号 5)
    private Button qichezulinButton;     // 汽车租赁(编号 6)
    private Button yinshuaButton;        // 印刷(编号 7)
    private Button jidongchexiuliButton; // 机动车修理(编号 8)
    private Button ershouButton;         // 二手(编号 9)

    @Override
    public void onClick(View view) {
        // A single Intent is created up front and filled by whichever case matches. A click from a
        // view whose id is not listed leaves it unused and starts nothing.
        Intent intent = new Intent();

        // One listener serves all ten buttons, so the clicked view's id is the only thing that
        // tells them apart.
        switch (view.getId()) {
            // 典当
            case R.id.tezhong_diandang:
                intent.setClass(getActivity(), SearchDiandangActivity.class);
                // Example: tapping the 典当 button matches this case, so SearchDiandangActivity
                // starts with unique = 0.
                intent.putExtra("unique", 0);
                startActivity(intent);
                break;

            // 印章
            case R.id.tezhong_yinzhang:
                intent.setClass(getActivity(), SearchYinzhangActivity.class);
                intent.putExtra("unique", 1);
                startActivity(intent);
                break;

            // 废旧金属
            case R.id.tezhong_feijiu:
                intent.setClass(getActivity(), SearchFeijiujinshuActivity.class);
                intent.putExtra("unique", 2);
                startActivity(intent);
                break;

            // 开锁
            case R.id.tezhong_kaisuo:
                intent.setClass(getActivity(), SearchKaisuoActivity.class);
                intent.putExtra("unique", 3);
                startActivity(intent);
                break;

            // 金银
            case R.id.tezhong_jinshu:
                // This button's id is tezhong_jinshu and its field is jinshuButton, yet it opens
                // SearchJinyinActivity with code 4.
                intent.setClass(getActivity(), SearchJinyinActivity.class);
                intent.putExtra("unique", 4);
                startActivity(intent);
                break;

            // 报废
            case R.id.tezhong_baofei:
                intent.setClass(getActivity(), SearchBaofeiActivity.class);
                intent.putExtra("unique", 5);
                startActivity(intent);
                break;

            // 汽车租赁
            case R.id.tezhong_qichezulin:
                intent.setClass(getActivity(), SearchZulinActivity.class);
                intent.putExtra("unique", 6);
                startActivity(intent);
                break;

            // 印刷
            case R.id.tezhong_yinshua:
                intent.setClass(getActivity(), SearchYinshuaActivity.class);
                intent.putExtra("unique", 7);
                startActivity(intent);
                break;

            // 机动车修理
            case R.id.tezhong_jidongchexiuli:
                intent.setClass(getActivity(), SearchXiuliActivity.class);
                intent.putExtra("unique", 8);
                startActivity(intent);
                break;

            // 二手
            case R.id.tezhong_ershou:
                intent.setClass(getActivity(), Search2shouActivity.class);
                // This is the last code, 9. The codes run 0–9 in the same order as the fields
                // above and the wiring below.
                intent.putExtra("unique", 9);
                startActivity(intent);
                break;

        }

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The view is inflated without attaching, because the fragment manager inserts the
        // returned view into the container itself.
        View view = inflater.inflate(R.layout.zhian_tezhong_temp, container, false);

        // Each result is cast to Button, so every id must exist in zhian_tezhong_temp as a Button.
        // A missing id gives null and the next setOnClickListener throws; a view of another type
        // fails the cast.
        diandangButton = (Button) view.findViewById(R.id.tezhong_diandang);
        diandangButton.setOnClickListener(this);

        yinzhangButton = (Button) view.findViewById(R.id.tezhong_yinzhang);
        yinzhangButton.setOnClickListener(this);
        feijiuButton = (Button) view.findViewById(R.id.tezhong_feijiu);
        feijiuButton.setOnClickListener(this);
        kaisuoButton = (Button) view.findViewById(R.id.tezhong_kaisuo);
        kaisuoButton.setOnClickListener(this);
        jinshuButton = (Button) view.findViewById(R.id.tezhong_jinshu);
        jinshuButton.setOnClickListener(this);
        baofeiButton = (Button) view.findViewById(R.id.tezhong_baofei);
        baofeiButton.setOnClickListener(this);
        qichezulinButton = (Button) view.findViewById(R.id.tezhong_qichezulin);
        qichezulinButton.setOnClickListener(this);
        yinshuaButton = (Button) view.findViewById(R.id.tezhong_yinshua);
        yinshuaButton.setOnClickListener(this);
        jidongchexiuliButton = (Button) view.findViewById(R.id.tezhong_jidongchexiuli);
        jidongchexiuliButton.setOnClickListener(this);
        ershouButton = (Button) view.findViewById(R.id.tezhong_ershou);
        ershouButton.setOnClickListener(this);

        // The returned root is what the host displays, and all ten buttons now route their clicks
        // to onClick above.
        return view;
    }
}
