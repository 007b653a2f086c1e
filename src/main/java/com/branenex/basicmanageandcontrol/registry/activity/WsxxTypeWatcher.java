/*
 * Text watcher on WsxxActivity's type field that reshapes the registration form after each edit.
 * The full text is compared with "企业业主" and "网格员", and any other value, including an empty one,
 * takes the default branch. Each branch sets the heading of the xuanze selector, sets the
 * visibility of the form rows, stores a two-character code in extraText, and shows or hides
 * idPicLayout. Only afterTextChanged does work; the other two callbacks are empty.
 */
package com.branenex.basicmanageandcontrol.registry.activity;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import com.branenex.basicmanageandcontrol.qd.R;

/*
 * 根据选中的类型切换表单中各项的显示
 */
class WsxxTypeWatcher implements TextWatcher {

    WsxxActivity wsxxActivity;

    WsxxTypeWatcher(WsxxActivity wsxxActivity) {
        this.wsxxActivity = wsxxActivity;
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void afterTextChanged(Editable e) {
        // Concatenating with "" turns the Editable into its String text. A null e would give
        // "null" here instead of throwing.
        String text = "" + e;
        // findViewById runs again on every edit, so the layout must contain all these ids or the
        // calls below throw NullPointerException.
        TextView xuanzeTextView = (TextView) wsxxActivity.findViewById(R.id.xuanze);
        // The constant-first equals needs the exact text, so a value with surrounding spaces falls
        // through to the default branch.
        if ("企业业主".equals(text)) {
            xuanzeTextView.setText("选择单位地址及派出所");
            TextView cardIdView = (TextView) wsxxActivity.findViewById(R.id.cardid);
            //姓名身份证
            wsxxActivity.findViewById(R.id.name_layout).setVisibility(View.GONE);
            wsxxActivity.findViewById(R.id.cardid_layout).setVisibility(View.GONE);

            //企业名称
            wsxxActivity.findViewById(R.id.gsname_layout).setVisibility(View.VISIBLE);
            wsxxActivity.findViewById(R.id.sjname_layout).setVisibility(View.VISIBLE);
            //企业性质
            wsxxActivity.findViewById(R.id.qiyexz_layout).setVisibility(View.VISIBLE);
            //选择
            wsxxActivity.findViewById(R.id.xuanze_layout).setVisibility(View.VISIBLE);


            wsxxActivity.findViewById(R.id.xian_layout).setVisibility(View.GONE);
            wsxxActivity.findViewById(R.id.zhenjiedao_layout).setVisibility(View.GONE);
            //其他
            wsxxActivity.findViewById(R.id.juweihui_layout).setVisibility(View.GONE);
            wsxxActivity.findViewById(R.id.jiedao_layout).setVisibility(View.GONE);
            wsxxActivity.findViewById(R.id.zerenqu_layout).setVisibility(View.GONE);
            wsxxActivity.findViewById(R.id.dwdizhi_layout).setVisibility(View.GONE);

            // Every branch makes the register button visible, so it shows as soon as any type text
            // is present.
            wsxxActivity.findViewById(R.id.register).setVisibility(View.VISIBLE);

            // extraText records the branch taken: "02" here, "01" for "网格员" and "03" for anything
            // else.
            wsxxActivity.extraText = "02";
            wsxxActivity.idPicLayout.setVisibility(View.GONE);
        } else if ("网格员".equals(text)) {
            // This branch and the default one give every row the same visibility. They differ only
            // in the heading text, the extraText code and idPicLayout.
            xuanzeTextView.setText("选择派出所及责任区");
            final TextView cardIdView = (TextView) wsxxActivity.findViewById(R.id.cardid);
            final TextView nameView = (TextView) wsxxActivity.findViewById(R.id.name);
            //姓名身份证
            wsxxActivity.findViewById(R.id.name_layout).setVisibility(View.GONE);
            wsxxActivity.findViewById(R.id.cardid_layout).setVisibility(View.GONE);
            //企业名称
            wsxxActivity.findViewById(R.id.gsname_layout).setVisibility(View.GONE);
            wsxxActivity.findViewById(R.id.sjname_layout).setVisibility(View.GONE);
            //企业性质
            wsxxActivity.findViewById(R.id.qiyexz_layout).setVisibility(View.GONE);
            //选择
            wsxxActivity.findViewById(R.id.xuanze_layout).setVisibility(View.VISIBLE);
            //其他
            wsxxActivity.findViewById(R.id.juweihui_layout).setVisibility(View.GONE);
            wsxxActivity.findViewById(R.id.xian_layout).setVisibility(View.GONE);
            wsxxActivity.findViewById(R.id.zhenjiedao_layout).setVisibility(View.GONE);
            wsxxActivity.findViewById(R.id.jiedao_layout).setVisibility(View.GONE);
            wsxxActivity.findViewById(R.id.zerenqu_layout).setVisibility(View.GONE);
            wsxxActivity.findViewById(R.id.dwdizhi_layout).setVisibility(View.GONE);

            wsxxActivity.findViewById(R.id.register).setVisibility(View.VISIBLE);

            wsxxActivity.extraText = "01";
            wsxxActivity.idPicLayout.setVisibility(View.GONE);
        } else {
            xuanzeTextView.setText("选择地址及派出所");
            final TextView cardIdView = (TextView) wsxxActivity.findViewById(R.id.cardid);
            final TextView nameView = (TextView) wsxxActivity.findViewById(R.id.name);
            //姓名身份证
            wsxxActivity.findViewById(R.id.name_layout).setVisibility(View.GONE);
            wsxxActivity.findViewById(R.id.cardid_layout).setVisibility(View.GONE);
            //企业名称
            wsxxActivity.findViewById(R.id.gsname_layout).setVisibility(View.GONE);
            wsxxActivity.findViewById(R.id.sjname_layout).setVisibility(View.GONE);
            //企业性质
            wsxxActivity.findViewById(R.id.qiyexz_layout).setVisibility(View.GONE);
            //选择
            wsxxActivity.findViewById(R.id.xuanze_layout).setVisibility(View.VISIBLE);
            //其他
            wsxxActivity.findViewById(R.id.juweihui_layout).setVisibility(View.GONE);
            wsxxActivity.findViewById(R.id.xian_layout).setVisibility(View.GONE);
            wsxxActivity.findViewById(R.id.zhenjiedao_layout).setVisibility(View.GONE);
            wsxxActivity.findViewById(R.id.jiedao_layout).setVisibility(View.GONE);
            wsxxActivity.findViewById(R.id.zerenqu_layout).setVisibility(View.GONE);
            wsxxActivity.findViewById(R.id.dwdizhi_layout).setVisibility(View.GONE);

            wsxxActivity.findViewById(R.id.register).setVisibility(View.VISIBLE);

            wsxxActivity.extraText = "03";
            // Only the default branch shows idPicLayout.
            wsxxActivity.idPicLayout.setVisibility(View.VISIBLE);
        }
    }

}
