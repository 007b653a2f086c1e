/*
 * Gathers the registration form into the activity's ApparatusBean and saves it when the bottom
 * submit button is tapped. The current AppConfig coordinates are copied first, and then each field
 * is read from its view: address, djlx and task come from view tags, the rest from text. Only the
 * address and the ID number can stop the submit; other blank fields become empty strings before
 * the bean goes to saveDetail.
 */
package com.branenex.basicmanageandcontrol.qd.activity.goods.avtivity;

import android.view.View;
import android.widget.TextView;

import com.branenex.basicmanageandcontrol.qd.R;
import com.branenex.basicmanageandcontrol.common.util.AppConfig;
import com.branenex.basicmanageandcontrol.common.util.IdCardUtil;
import com.branenex.basicmanageandcontrol.common.util.ToastUtil;

/**
 * 点击底部提交按钮触发的监听
 */
class ApparatusSubmitClickListener implements View.OnClickListener {

	final RegisterApparatusActivity activity;

	ApparatusSubmitClickListener(RegisterApparatusActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {


			/* 装入经纬度 */

		activity.apparatusBean.setXzb(AppConfig.xCoordinate);
		// The bean must already be set on the activity. Coordinates come from the shared AppConfig
		// values at tap time, not from the form.
		activity.apparatusBean.setYzb(AppConfig.yCoordinate);


			/* 所在地址 */
            TextView tv = (TextView) activity
                    .findViewById(R.id.address);
            // The address code is held in the view's tag and the display name in its text. A
            // missing, empty or literal "null" tag aborts the submit, but the coordinates written
            // above stay on the bean.
            if (tv.getTag() == null
                    || tv.getTag().toString().equals("")
                    || tv.getTag().toString().equals("null")) {
                ToastUtil.showToast("请选择地址！");
                return;
            } else {
                activity.apparatusBean.setDzbm(tv.getTag().toString());
                activity.apparatusBean.setDzmc(tv.getText().toString());
            }

			/* 身份证号 */
            tv = (TextView) activity.findViewById(R.id.shenfenzheng);
            // The ID number is optional: empty or literal "null" text stores an empty string. Any
            // other value must pass both checks below.
            if (tv.getText() == null
                    || tv.getText().toString().equals("")
                    || tv.getText().toString().equals("null")) {
                activity.apparatusBean.setSyrsfhm("");
            } else {
                // A length other than 18 stops the submit and moves focus to the field, so a
                // 15-character number is rejected here before IdCardUtil sees it.
                if (tv.getText().toString().length() != 18) {
                    ToastUtil.showToast("请输入18位身份证号！");
                    tv.requestFocus();
                    return;
                }
                // An empty result from checkIdCard lets the number through; any other result is
                // shown as the toast, and the check is run a second time to build that toast.
                if (!IdCardUtil.checkIdCard(tv.getText().toString())
                        .equals("")) {
                    ToastUtil.showToast(IdCardUtil.checkIdCard(tv.getText()
                            .toString()));
                    tv.requestFocus();
                    return;
                }
                activity.apparatusBean.setSyrsfhm(tv.getText().toString());
            }

			/* 登记名称 */
            tv = (TextView) activity.findViewById(R.id.djmc);
            // The djmc, ysjyms, gmcs, yt, name and lxdh fields follow the same rule: blank or
            // "null" text becomes an empty string, and otherwise the text is stored as typed.
            if (tv.getText() == null
                    || tv.getText().toString().equals("")
                    || tv.getText().toString().equals("null")) {
                activity.apparatusBean.setDjmc("");
            } else {
                activity.apparatusBean.setDjmc(tv.getText().toString());
            }

			/* 登记类型 */
            tv = (TextView) activity.findViewById(R.id.djlx);
            // The djlx code is read from the tag rather than the text, and a missing tag stores an
            // empty string instead of blocking the submit.
            if (tv.getTag() == null
                    || tv.getTag().toString().equals("")
                    || tv.getTag().toString().equals("null")) {
                activity.apparatusBean.setDjlx("");
            } else {
                activity.apparatusBean.setDjlx(tv.getTag().toString());
            }

            // The ysjyms view fills the bean's ysms field and the gmcs view fills ly, so view ids
            // and bean fields don't share names here.
            tv = (TextView) activity.findViewById(R.id.ysjyms);
            if (tv.getText() == null
                    || tv.getText().toString().equals("")
                    || tv.getText().toString().equals("null")) {
                activity.apparatusBean.setYsms("");
            } else {
                activity.apparatusBean.setYsms(tv.getText().toString());
            }

            tv = (TextView) activity.findViewById(R.id.gmcs);
            if (tv.getText() == null
                    || tv.getText().toString().equals("")
                    || tv.getText().toString().equals("null")) {
                activity.apparatusBean.setLy("");
            } else {
                activity.apparatusBean.setLy(tv.getText().toString());
            }

            tv = (TextView) activity.findViewById(R.id.yt);
            if (tv.getText() == null
                    || tv.getText().toString().equals("")
                    || tv.getText().toString().equals("null")) {
                activity.apparatusBean.setYt("");
            } else {
                activity.apparatusBean.setYt(tv.getText().toString());
            }

            tv = (TextView) activity.findViewById(R.id.name);
            if (tv.getText() == null
                    || tv.getText().toString().equals("")
                    || tv.getText().toString().equals("null")) {
                activity.apparatusBean.setSyrxm("");
            } else {
                activity.apparatusBean.setSyrxm(tv.getText().toString());
            }

			/* 联系电话 */
            tv = (TextView) activity.findViewById(R.id.lxdh);
            if (tv.getText() == null
                    || tv.getText().toString().equals("")
                    || tv.getText().toString().equals("null")) {
                activity.apparatusBean.setLxdh("");
            } else {
                activity.apparatusBean.setLxdh(tv.getText().toString());
            }

        /* 所属任务 */
            tv = (TextView) activity.findViewById(R.id.task);
            // Like the address, the task code comes from the tag, but this one is optional.
            if (tv.getTag() == null
                    || tv.getTag().toString().equals("")
                    || tv.getTag().toString().equals("null")) {
                activity.apparatusBean.setSsrwbh("");
            } else {
                activity.apparatusBean.setSsrwbh(tv.getTag().toString());
            }

            // 保存信息
            activity.saveDetail(activity.apparatusBean);
    }


}
