/*
 * Shows the tezhong group of buttons and sends each one to SearchZhiAnActivity with an integer
 * "unique" extra that identifies the button. onCreateView looks up all eleven buttons and
 * registers the fragment itself as their click listener, so onClick is the single dispatch point.
 * The values here run from 0 to 10. The weibao, xiuxian and zhongdian fragments continue from 11
 * to 18, so each button across the four fragments sends a distinct value.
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

/**
 * Implements View.OnClickListener so that one onClick can serve every button by switching on its
 * view id.
 */
public class ZhiAnTezhongFragment extends Fragment implements View.OnClickListener {
    /**
     * Each button field is assigned and bound in onCreateView, but onClick identifies buttons by
     * view id, not by these fields.
     */
    private Button diandangButton;
    private Button yinzhangButton;
    private Button feijiuButton;
    private Button kaisuoButton;
    private Button jiuhuoButton;
    private Button jinshuButton;
    private Button baofeiButton;
    private Button qichezulinButton;
    private Button yinshuaButton;
    private Button jidongchexiuliButton;
    private Button ershouButton;

    @Override
    public void onClick(View v) {
        // The intent is built before the switch, so a view id with no matching case leaves it
        // unused and nothing starts.
        Intent intent = new Intent();
        switch (v.getId()) {
            // The cases differ only in the "unique" value. For example, tapping tezhong_jinshu
            // sends 5 and tezhong_ershou sends 10.
            case R.id.tezhong_diandang:
                intent.setClass(getActivity(), SearchZhiAnActivity.class);
                intent.putExtra("unique", 0);
                startActivity(intent);
                break;
            case R.id.tezhong_yinzhang:
                intent.setClass(getActivity(), SearchZhiAnActivity.class);
                intent.putExtra("unique", 1);
                startActivity(intent);
                break;
            case R.id.tezhong_feijiu:
                intent.setClass(getActivity(), SearchZhiAnActivity.class);
                intent.putExtra("unique", 2);
                startActivity(intent);
                break;
            case R.id.tezhong_kaisuo:
                intent.setClass(getActivity(), SearchZhiAnActivity.class);
                intent.putExtra("unique", 3);
                startActivity(intent);
                break;
            case R.id.tezhong_jiuhuo:
                intent.setClass(getActivity(), SearchZhiAnActivity.class);
                intent.putExtra("unique", 4);
                startActivity(intent);
                break;
            case R.id.tezhong_jinshu:
                intent.setClass(getActivity(), SearchZhiAnActivity.class);
                intent.putExtra("unique", 5);
                startActivity(intent);
                break;
            case R.id.tezhong_baofei:
                intent.setClass(getActivity(), SearchZhiAnActivity.class);
                intent.putExtra("unique", 6);
                startActivity(intent);
                break;
            case R.id.tezhong_qichezulin:
                intent.setClass(getActivity(), SearchZhiAnActivity.class);
                intent.putExtra("unique", 7);
                startActivity(intent);
                break;
            case R.id.tezhong_yinshua:
                intent.setClass(getActivity(), SearchZhiAnActivity.class);
                intent.putExtra("unique", 8);
                startActivity(intent);
                break;
            case R.id.tezhong_jidongchexiuli:
                intent.setClass(getActivity(), SearchZhiAnActivity.class);
                intent.putExtra("unique", 9);
                startActivity(intent);
                break;
            case R.id.tezhong_ershou:
                intent.setClass(getActivity(), SearchZhiAnActivity.class);
                intent.putExtra("unique", 10);
                startActivity(intent);
                break;
        }
    }

    /**
     * Binds the listeners on every call, so a recreated view gets new button references and new
     * bindings.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Every id looked up below must exist in zhian_tezhong_temp, because each findViewById
        // result is used without a null check.
        View view = inflater.inflate(R.layout.zhian_tezhong_temp, container, false);

        diandangButton = (Button) view.findViewById(R.id.tezhong_diandang);
        diandangButton.setOnClickListener(this);
        yinzhangButton = (Button) view.findViewById(R.id.tezhong_yinzhang);
        yinzhangButton.setOnClickListener(this);
        feijiuButton = (Button) view.findViewById(R.id.tezhong_feijiu);
        feijiuButton.setOnClickListener(this);
        kaisuoButton = (Button) view.findViewById(R.id.tezhong_kaisuo);
        kaisuoButton.setOnClickListener(this);
        jiuhuoButton = (Button) view.findViewById(R.id.tezhong_jiuhuo);
        // Unlike the other ten buttons, this one is forced visible in code, overriding whatever
        // visibility the layout gives it.
        jiuhuoButton.setVisibility(View.VISIBLE);
        jiuhuoButton.setOnClickListener(this);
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

        // The inflated view is returned without being attached to the container, as the false
        // argument to inflate requested, and the fragment manager attaches it.
        return view;
    }
}
