/*
 * Collects the school detail form from the hosting activity's views, checks the required fields
 * and sends the result for saving when the save button is clicked. Each field is read either from
 * its displayed text or from its tag, which holds a code chosen elsewhere on the screen, and is
 * written into one JSONObject under a fixed key. Checks run in screen order, and the first
 * required field that is missing or invalid shows a toast and returns, so nothing is sent. When
 * every check passes, the JSON is URL-encoded, passed through ParamEncoder and posted with the
 * user id through the activity's saveSchoolInfo.
 */
package com.branenex.basicmanageandcontrol.qd.activity.zhian;

import android.view.View;
import android.widget.TextView;

import com.loopj.android.http.RequestParams;
import com.branenex.basicmanageandcontrol.common.util.AppConfig;
import com.branenex.basicmanageandcontrol.common.util.IdCardUtil;
import com.branenex.basicmanageandcontrol.common.util.MyApp;
import com.branenex.basicmanageandcontrol.common.util.ParamEncoder;
import com.branenex.basicmanageandcontrol.common.util.ToastUtil;
import com.branenex.basicmanageandcontrol.qd.R;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

import org.json.JSONObject;

/**
 * 详情页面保存
 * 
 */
class XiaoyuanSubmitListener implements View.OnClickListener {


	/**
	 * Hosting screen that owns every view read here, the fire-safety and place-category views used
	 * in the yes branch further down, and the saveSchoolInfo call that finishes the save.
	 */
	final DetaileXiaoyuanActivity activity;

	/**
	 * Keeps the activity so that each click reads the views as they are at that moment rather than
	 * when the listener was made.
	 */
	XiaoyuanSubmitListener(DetaileXiaoyuanActivity detaileXiaoyuanActivity) {
		this.activity = detaileXiaoyuanActivity;
	}

	/**
	 * Builds the payload in a fixed order: location and unit codes, owner and contact fields,
	 * school and security fields, counts, address and police assignment, and finally the
	 * place-category block. Any early return drops the half-built JSON.
	 */
	@Override
	public void onClick(View view) {
		// Created up front but filled only after the whole form has passed its checks.
		RequestParams params = new RequestParams();
		JSONObject json = new JSONObject();
		try {
			// Coordinates come from shared static AppConfig fields, so the values sent are
			// whatever they hold at click time.
			json.put("xzb", AppConfig.xCoordinate);
			json.put("yzb", AppConfig.yCoordinate);
			// Management unit code comes from stored preferences under "ssdw", not from the form.
			json.put("zagldwbm", MyApp.getPref("ssdw"));
			TextView nameOwerView = (TextView) activity.findViewById(R.id.name_ower);
			// A value counts as filled only if the text is non-null, not empty and not the literal
			// string "null". Optional fields that fail this test are still sent, as "".
			if(nameOwerView.getText()!=null&&!nameOwerView.getText().toString().equals("")&&!nameOwerView.getText().toString().equals("null")){
				json.put("fzXm", nameOwerView.getText().toString());
			}else{
				json.put("fzXm", "");
			}
			TextView cardidOwerView = (TextView) activity.findViewById(R.id.cardid_ower);
			// The owner's ID number is optional: if it is left empty, "" is sent. Once it is
			// entered, it must pass both checks below.
			if(cardidOwerView.getText()!=null&&!cardidOwerView.getText().toString().equals("")&&!cardidOwerView.getText().toString().equals("null")){
				// The length is checked before IdCardUtil, so a 17-character entry stops here with
				// the 18-digit toast and is never validated further.
				if (cardidOwerView.getText().toString().length() != 18) {
					ToastUtil.show("请输入18位身份证号！");
					return;
				}else{
					// IdCardUtil.validate returns "" for a valid number and an error message
					// otherwise. That message is shown as the toast, and validate is called a
					// second time to get it.
					if(!IdCardUtil.validate(cardidOwerView.getText().toString()).equals("")){
						ToastUtil.show(IdCardUtil.validate(cardidOwerView.getText().toString()));
						return ;
					}else{
						json.put("fzGmsfhm", cardidOwerView.getText().toString());
					}
				}
			}else{
				json.put("fzGmsfhm", "");
			}
			TextView phoneOwerView = (TextView) activity.findViewById(R.id.phone_ower);
			// The owner's phone is required, so an empty field stops the save here even if every
			// later field is filled.
			if(phoneOwerView.getText()!=null&&!phoneOwerView.getText().toString().equals("")&&!phoneOwerView.getText().toString().equals("null")){
				json.put("fzLxdh", phoneOwerView.getText().toString());
			}else{
				ToastUtil.show("房主联系方式不能为空！");
				return ;
			}
			
			TextView fwmjMjpfmView = (TextView) activity.findViewById(R.id.fwmjMjpfm);
			if(fwmjMjpfmView.getText()!=null&&!fwmjMjpfmView.getText().toString().equals("")&&!fwmjMjpfmView.getText().toString().equals("null")){
				json.put("fwmjMjpfm", fwmjMjpfmView.getText().toString());
			}else{
				json.put("fwmjMjpfm", "");
			}
			TextView nameShijiView = (TextView) activity.findViewById(R.id.name_shiji);
			// Required. The entered text is sent as-is.
			if(nameShijiView.getText()!=null&&!nameShijiView.getText().toString().equals("")&&!nameShijiView.getText().toString().equals("null")){
				json.put("sjmc", nameShijiView.getText().toString());
			}else{
				ToastUtil.show("实际名称不能为空！");
				return ;
			}
			TextView nameLxrView = (TextView) activity.findViewById(R.id.name_lxr);
			if(nameLxrView.getText()!=null&&!nameLxrView.getText().toString().equals("")&&!nameLxrView.getText().toString().equals("null")){
				json.put("lxr", nameLxrView.getText().toString());
			}else{
				json.put("lxr", "");
			}
			TextView phoneQiyeView = (TextView) activity.findViewById(R.id.phone_qiye);
			if(phoneQiyeView.getText()!=null&&!phoneQiyeView.getText().toString().equals("")&&!phoneQiyeView.getText().toString().equals("null")){
				json.put("lxdh", phoneQiyeView.getText().toString());
			}else{
				json.put("lxdh", "");
			}
			TextView nameSchoolView = (TextView) activity.findViewById(R.id.name_school);
			// Required school name. This check is only reached after every earlier required field
			// has passed.
			if(nameSchoolView.getText()!=null&&!nameSchoolView.getText().toString().equals("")&&!nameSchoolView.getText().toString().equals("null")){
				json.put("dwmc", nameSchoolView.getText().toString());
			}else{
				ToastUtil.show("学校名称不能为空！");
				return ;
			}
			TextView schoolXylbBzView = (TextView) activity.findViewById(R.id.xylb_school_bz);
			// This category field is taken from its tag, the code set when an option was picked,
			// not from its visible label. If no tag is set, "" is sent.
			if(schoolXylbBzView.getTag()!=null&&!schoolXylbBzView.getTag().toString().equals("")&&!schoolXylbBzView.getTag().toString().equals("null")){
				json.put("lb", schoolXylbBzView.getTag().toString());
			}else{
				json.put("lb", "");
			}
			
			//主管
			TextView zhuguanQiyeBzView = (TextView) activity.findViewById(R.id.zhuguan_qiye_bz);
			// Unlike the pickers around it, this field sends its displayed text rather than a tag.
			if(zhuguanQiyeBzView.getText()!=null&&!zhuguanQiyeBzView.getText().toString().equals("")&&!zhuguanQiyeBzView.getText().toString().equals("null")){
				json.put("sjzgbm", zhuguanQiyeBzView.getText().toString());
			}else{
				json.put("sjzgbm", "");
			}
			TextView gongliQiyeBzView = (TextView) activity.findViewById(R.id.gongli_qiye_bz);
			if(gongliQiyeBzView.getTag()!=null&&!gongliQiyeBzView.getTag().toString().equals("")&&!gongliQiyeBzView.getTag().toString().equals("null")){
				json.put("sfgl", gongliQiyeBzView.getTag().toString());
			}else{
				json.put("sfgl", "");
			}
			TextView ssxukeQiyeBzView = (TextView) activity.findViewById(R.id.ssxuke_qiye_bz);
			if(ssxukeQiyeBzView.getTag()!=null&&!ssxukeQiyeBzView.getTag().toString().equals("")&&!ssxukeQiyeBzView.getTag().toString().equals("null")){
				json.put("sfqdbxxk", ssxukeQiyeBzView.getTag().toString());
			}else{
				json.put("sfqdbxxk", "");
			}
			// Reads the same phone_qiye view as the earlier lxdh entry. JSONObject.put replaces
			// the key, so the value sent is unchanged.
			TextView phoneQiyeSchoolView = (TextView) activity.findViewById(R.id.phone_qiye);
			if(phoneQiyeSchoolView.getText()!=null&&!phoneQiyeSchoolView.getText().toString().equals("")&&!phoneQiyeSchoolView.getText().toString().equals("null")){
				json.put("lxdh", phoneQiyeSchoolView.getText().toString());
			}else{
				json.put("lxdh", "");
			}
			TextView sjjyrXmView = (TextView) activity.findViewById(R.id.sjjyr_xm);
			// The person in charge's name and phone are both required. A blank value in either
			// stops the save.
			if(sjjyrXmView.getText()!=null&&!sjjyrXmView.getText().toString().equals("")&&!sjjyrXmView.getText().toString().equals("null")){
				json.put("sjjyrXm", sjjyrXmView.getText().toString());
			}else{
				ToastUtil.show("负责人姓名不能为空！");
				return ;
			}
			TextView sjjyrDhView = (TextView) activity.findViewById(R.id.sjjyr_dh);
			if(sjjyrDhView.getText()!=null&&!sjjyrDhView.getText().toString().equals("")&&!sjjyrDhView.getText().toString().equals("null")){
				json.put("sjjyrDh", sjjyrDhView.getText().toString());
			}else{
				ToastUtil.show("负责人电话不能为空！");
				return ;
			}
			TextView nsyxslView = (TextView) activity.findViewById(R.id.nsyxsl);
			// Count fields are sent as raw strings and never parsed, so "12" goes out as "12", and
			// non-numeric input is not rejected here.
			if(nsyxslView.getText()!=null&&!nsyxslView.getText().toString().equals("")&&!nsyxslView.getText().toString().equals("null")){
				json.put("nsyxsl", nsyxslView.getText().toString());
			}else{
				json.put("nsyxsl", "");
			}
			TextView ygslView = (TextView) activity.findViewById(R.id.ygsl);
			if(ygslView.getText()!=null&&!ygslView.getText().toString().equals("")&&!ygslView.getText().toString().equals("null")){
				json.put("ygsl", ygslView.getText().toString());
			}else{
				json.put("ygsl", "");
			}
			TextView wjslView = (TextView) activity.findViewById(R.id.wjsl);
			if(wjslView.getText()!=null&&!wjslView.getText().toString().equals("")&&!wjslView.getText().toString().equals("null")){
				json.put("wjsl", wjslView.getText().toString());
			}else{
				json.put("wjsl", "");
			}
			TextView abryrsView = (TextView) activity.findViewById(R.id.abryrs);
			if(abryrsView.getText()!=null&&!abryrsView.getText().toString().equals("")&&!abryrsView.getText().toString().equals("null")){
				json.put("abryrs", abryrsView.getText().toString());
			}else{
				json.put("abryrs", "");
			}
			TextView bwjgfzrXmView = (TextView) activity.findViewById(R.id.bwjgfzrXm);
			// The security head's name and position are required, while the phone just after them
			// is optional.
			if(bwjgfzrXmView.getText()!=null&&!bwjgfzrXmView.getText().toString().equals("")&&!bwjgfzrXmView.getText().toString().equals("null")){
				json.put("bwjgfzrXm", bwjgfzrXmView.getText().toString());
			}else{
				ToastUtil.show("请输入保卫机构负责人姓名！");
				return ;
			}
			TextView bwjgfzrZwView = (TextView) activity.findViewById(R.id.bwjgfzrZw);
			if(bwjgfzrZwView.getText()!=null&&!bwjgfzrZwView.getText().toString().equals("")&&!bwjgfzrZwView.getText().toString().equals("null")){
				json.put("bwjgfzrZw", bwjgfzrZwView.getText().toString());
			}else{
				ToastUtil.show("请输入保卫机构负责人职务！");
				return ;
			}
			TextView bwjgfzrLxdhView = (TextView) activity.findViewById(R.id.bwjgfzrLxdh);
			if(bwjgfzrLxdhView.getText()!=null&&!bwjgfzrLxdhView.getText().toString().equals("")&&!bwjgfzrLxdhView.getText().toString().equals("null")){
				json.put("bwjgfzrLxdh", bwjgfzrLxdhView.getText().toString());
			}else{
				json.put("bwjgfzrLxdh", "");
			}
			TextView zzrsView = (TextView) activity.findViewById(R.id.zzrs);
			if(zzrsView.getText()!=null&&!zzrsView.getText().toString().equals("")&&!zzrsView.getText().toString().equals("null")){
				json.put("zzrs", zzrsView.getText().toString());
			}else{
				json.put("zzrs", "");
			}
			TextView wzrsView = (TextView) activity.findViewById(R.id.wzrs);
			if(wzrsView.getText()!=null&&!wzrsView.getText().toString().equals("")&&!wzrsView.getText().toString().equals("null")){
				json.put("wzrs", wzrsView.getText().toString());
			}else{
				json.put("wzrs", "");
			}
			TextView hzrsView = (TextView) activity.findViewById(R.id.hzrs);
			if(hzrsView.getText()!=null&&!hzrsView.getText().toString().equals("")&&!hzrsView.getText().toString().equals("null")){
				json.put("hzrs", hzrsView.getText().toString());
			}else{
				json.put("hzrs", "");
			}
			TextView qtssmzrsView = (TextView) activity.findViewById(R.id.qtssmzrs);
			if(qtssmzrsView.getText()!=null&&!qtssmzrsView.getText().toString().equals("")&&!qtssmzrsView.getText().toString().equals("null")){
				json.put("qtssmzrs", qtssmzrsView.getText().toString());
			}else{
				json.put("qtssmzrs", "");
			}
			TextView lxsrsView = (TextView) activity.findViewById(R.id.lxsrs);
			if(lxsrsView.getText()!=null&&!lxsrsView.getText().toString().equals("")&&!lxsrsView.getText().toString().equals("null")){
				json.put("lxsrs", lxsrsView.getText().toString());
			}else{
				json.put("lxsrs", "");
			}
			TextView xssslslView = (TextView) activity.findViewById(R.id.xssslsl);
			if(xssslslView.getText()!=null&&!xssslslView.getText().toString().equals("")&&!xssslslView.getText().toString().equals("null")){
				json.put("xssslsl", xssslslView.getText().toString());
			}else{
				json.put("xssslsl", "");
			}
			
			
			TextView xsstslView = (TextView) activity.findViewById(R.id.xsstsl);
			if(xsstslView.getText()!=null&&!xsstslView.getText().toString().equals("")&&!xsstslView.getText().toString().equals("null")){
				json.put("xsstsl", xsstslView.getText().toString());
			}else{
				json.put("xsstsl", "");
			}
			TextView bsdslView = (TextView) activity.findViewById(R.id.bsdsl);
			if(bsdslView.getText()!=null&&!bsdslView.getText().toString().equals("")&&!bsdslView.getText().toString().equals("null")){
				json.put("bsdsl", bsdslView.getText().toString());
			}else{
				json.put("bsdsl", "");
			}
			TextView ssdslView = (TextView) activity.findViewById(R.id.ssdsl);
			if(ssdslView.getText()!=null&&!ssdslView.getText().toString().equals("")&&!ssdslView.getText().toString().equals("null")){
				json.put("ssdsl", ssdslView.getText().toString());
			}else{
				json.put("ssdsl", "");
			}
			TextView mzdpzmrsslView = (TextView) activity.findViewById(R.id.mzdpzmrssl);
			if(mzdpzmrsslView.getText()!=null&&!mzdpzmrsslView.getText().toString().equals("")&&!mzdpzmrsslView.getText().toString().equals("null")){
				json.put("mzdpzmrssl", mzdpzmrsslView.getText().toString());
			}else{
				json.put("mzdpzmrssl", "");
			}
			TextView rddbslView = (TextView) activity.findViewById(R.id.rddbsl);
			if(rddbslView.getText()!=null&&!rddbslView.getText().toString().equals("")&&!rddbslView.getText().toString().equals("null")){
				json.put("rddbsl", rddbslView.getText().toString());
			}else{
				json.put("rddbsl", "");
			}
			TextView zxwslView = (TextView) activity.findViewById(R.id.zxwsl);
			if(zxwslView.getText()!=null&&!zxwslView.getText().toString().equals("")&&!zxwslView.getText().toString().equals("null")){
				json.put("zxwsl", zxwslView.getText().toString());
			}else{
				json.put("zxwsl", "");
			}
			TextView tysldslView = (TextView) activity.findViewById(R.id.tysldsl);
			if(tysldslView.getText()!=null&&!tysldslView.getText().toString().equals("")&&!tysldslView.getText().toString().equals("null")){
				json.put("tysldsl", tysldslView.getText().toString());
			}else{
				json.put("tysldsl", "");
			}
			TextView lhbxqkView = (TextView) activity.findViewById(R.id.lhbxqk);
			if(lhbxqkView.getText()!=null&&!lhbxqkView.getText().toString().equals("")&&!lhbxqkView.getText().toString().equals("null")){
				json.put("lhbxqk", lhbxqkView.getText().toString());
			}else{
				json.put("lhbxqk", "");
			}
			TextView hzbxsView = (TextView) activity.findViewById(R.id.hzbxs);
			if(hzbxsView.getText()!=null&&!hzbxsView.getText().toString().equals("")&&!hzbxsView.getText().toString().equals("null")){
				json.put("hzbxs", hzbxsView.getText().toString());
			}else{
				json.put("hzbxs", "");
			}
			TextView xywzslView = (TextView) activity.findViewById(R.id.xywzsl);
			if(xywzslView.getText()!=null&&!xywzslView.getText().toString().equals("")&&!xywzslView.getText().toString().equals("null")){
				json.put("xywzsl", xywzslView.getText().toString());
			}else{
				json.put("xywzsl", "");
			}
			TextView zzzdrsView = (TextView) activity.findViewById(R.id.zzzdrs);
			if(zzzdrsView.getText()!=null&&!zzzdrsView.getText().toString().equals("")&&!zzzdrsView.getText().toString().equals("null")){
				json.put("zzzdrs", zzzdrsView.getText().toString());
			}else{
				json.put("zzzdrs", "");
			}
			TextView zzzdrjbqkView = (TextView) activity.findViewById(R.id.zzzdrjbqk);
			if(zzzdrjbqkView.getText()!=null&&!zzzdrjbqkView.getText().toString().equals("")&&!zzzdrjbqkView.getText().toString().equals("null")){
				json.put("zzzdrjbqk", zzzdrjbqkView.getText().toString());
			}else{
				json.put("zzzdrjbqk", "");
			}
			//详细地址
			TextView addressQiyeView = (TextView) activity.findViewById(R.id.address_qiye);
			// The address needs both typed text and a tag holding its address code. Text with no
			// tag means the entry was never matched to a recorded address, and it shows the "not
			// recorded" toast.
			if(addressQiyeView.getText()!=null&&!addressQiyeView.getText().toString().equals("")&&!addressQiyeView.getText().toString().equals("null")){
				if(addressQiyeView.getTag()!=null&&!addressQiyeView.getTag().toString().equals("")&&!addressQiyeView.getTag().toString().equals("null")){
					// The text goes under dwdzQhnxxdz and the code under dwdzDzbm, so both keys
					// are always sent together.
					json.put("dwdzQhnxxdz", addressQiyeView.getText().toString());
					json.put("dwdzDzbm", addressQiyeView.getTag().toString());
				}else{
					ToastUtil.show("该地址未收录请仔细核对！");
					return ;
				}
			}else{
				ToastUtil.show("详细地址不能为空！");
				return ;
			}
			//所属派出所
			TextView sspcsView = (TextView) activity.findViewById(R.id.sspcs);
			// The police station and the area of responsibility are sent only as tag codes. If the
			// tag is missing, a toast is shown even when a label is visible.
			if(sspcsView.getTag()!=null&&!sspcsView.getTag().toString().equals("")&&!sspcsView.getTag().toString().equals("null")){
				json.put("sspcs", sspcsView.getTag().toString());
			}else{
				ToastUtil.show("所属派出所不能为空！");
				return ;
			}
			//所属责任区
			TextView sszrqView = (TextView) activity.findViewById(R.id.sszrq);
			if(sszrqView.getTag()!=null&&!sszrqView.getTag().toString().equals("")&&!sszrqView.getTag().toString().equals("null")){
				json.put("sszrq", sszrqView.getTag().toString());
			}else{
				ToastUtil.show("所属责任区不能为空！");
				return ;
			}
			//所属区责任民警
			TextView sqzrmjView = (TextView) activity.findViewById(R.id.sqzrmj);
			// The officer in charge is required, and it is taken from the visible text rather than
			// a tag.
			if(sqzrmjView.getText()!=null&&!sqzrmjView.getText().toString().equals("")&&!sqzrmjView.getText().toString().equals("null")){
				json.put("sqzrmj", sqzrmjView.getText().toString());
			}else{
				ToastUtil.show("责任民警不能为空！");
				return ;
			}
			//民警联系电话
			TextView mjlxdhView = (TextView) activity.findViewById(R.id.mjlxdh);
			if(mjlxdhView.getText()!=null&&!mjlxdhView.getText().toString().equals("")&&!mjlxdhView.getText().toString().equals("null")){
				
			}else{
				json.put("mjlxdh", "");
			}
			// This put runs whatever the check above decided, so the key always holds the view's
			// current text. Any value written just above is replaced.
			json.put("mjlxdh",mjlxdhView.getText().toString());
			TextView fuzerenView = (TextView) activity.findViewById(R.id.fuzeren_qiye);
			if(fuzerenView.getText()!=null&&!fuzerenView.getText().toString().equals("")&&!fuzerenView.getText().toString().equals("null")){
				json.put("xyzyfzrxm", fuzerenView.getText().toString());
			}else{
				json.put("xyzyfzrxm", "");
			}
			TextView phoneFzrView = (TextView) activity.findViewById(R.id.phone_fzr);
			if(phoneFzrView.getText()!=null&&!phoneFzrView.getText().toString().equals("")&&!phoneFzrView.getText().toString().equals("null")){
				json.put("zyfzrlxdh", phoneFzrView.getText().toString());
			}else{
				json.put("zyfzrlxdh", "");
			}
			
			TextView gljbView = (TextView) activity.findViewById(R.id.gljb);
			// The management level and the flag after it are optional tag codes, sent as "" when
			// unset.
			if(gljbView.getTag()!=null&&!gljbView.getTag().toString().equals("")&&!gljbView.getTag().toString().equals("null")){
				json.put("dwgljb", gljbView.getTag().toString());
			}else{
				json.put("dwgljb", "");
			}
			TextView sfcqView = (TextView) activity.findViewById(R.id.sfcq);
			if(sfcqView.getTag()!=null&&!sfcqView.getTag().toString().equals("")&&!sfcqView.getTag().toString().equals("null")){
				json.put("sfcq", sfcqView.getTag().toString());
			}else{
				json.put("sfcq", "");
			}
			TextView changsuoNineView = (TextView) activity.findViewById(R.id.changsuo_nine);
			// The yes/no choice must have a tag, otherwise the save stops with the "please choose
			// yes or no" toast.
			if(changsuoNineView.getTag()!=null&&!changsuoNineView.getTag().toString().equals("")&&!changsuoNineView.getTag().toString().equals("null")){
				boolean sfjxcs=false;
				// Yes is decided from the displayed label "是", while the value stored below is the
				// tag code. The two are expected to agree.
				if(changsuoNineView.getText().toString().equals("是")){
					sfjxcs=true;
				}else{
					sfjxcs=false;
				}
				//判断是否为是，是、需要填写分类
				if(sfjxcs){
					// The category is checked through its text but sent as its tag. The catch
					// block below handles a label that has no tag.
					if(activity.fenleiJiuView.getText()!=null&&!activity.fenleiJiuView.getText().toString().equals("")&&!activity.fenleiJiuView.getText().toString().equals("null")){
						json.put("jxcsfl", activity.fenleiJiuView.getTag().toString());
					}else{
						ToastUtil.show("请选择九小场所分类");
						return ;
					}
					// Fire-safety contact fields are optional. When they are empty, their keys are
					// left out entirely rather than sent as "".
					if(activity.xiaofangrenlxdhView.getText()!=null&&!activity.xiaofangrenlxdhView.getText().toString().equals("")&&!activity.xiaofangrenlxdhView.getText().toString().equals("null")){
						json.put("xfaqzrrXm", activity.xiaofangrenlxdhView.getText().toString());
					}
					if(activity.xiaofangrenzhView.getText()!=null&&!activity.xiaofangrenzhView.getText().toString().equals("")&&!activity.xiaofangrenzhView.getText().toString().equals("null")){
						// A fire-safety ID number, if entered, must be 18 characters and pass
						// IdCardUtil. An invalid number shows that utility's message.
						if(activity.xiaofangrenzhView.getText().toString().length()==18){
							if(!IdCardUtil.validate(activity.xiaofangrenzhView.getText().toString()).equals("")){
								ToastUtil.show(IdCardUtil.validate(activity.xiaofangrenzhView.getText().toString()));
								return ;
							}else{
								json.put("xfaqzrrGmsfhm", activity.xiaofangrenzhView.getText().toString());
							}
						}else{
							ToastUtil.show("请输入18位消防责任人身份证号！");
							return ;
						}
					}
					if(activity.xiaofangrenxView.getText()!=null&&!activity.xiaofangrenxView.getText().toString().equals("")&&!activity.xiaofangrenxView.getText().toString().equals("null")){
						json.put("xfaqzrrLxdh", activity.xiaofangrenxView.getText().toString());
					}
				}
				// Written last in the block, after the category check. When the answer is no, none
				// of the category or fire-safety keys are sent.
				json.put("sfjxcs", changsuoNineView.getTag().toString());
			}else{
				ToastUtil.show("请选择是否");
				return ;
			}
			
		} catch (Exception e) {
			e.printStackTrace();
			ToastUtil.show("填写信息有误，请检查后重试！");
			return;
		}
		// The JSON text is URL-encoded as UTF-8 first and then passed through ParamEncoder. The
		// result is sent as the single jsonstr parameter.
		try {
			params.put("jsonstr",
					ParamEncoder.encode(URLEncoder.encode(json.toString(),"utf-8")));
		} catch (UnsupportedEncodingException e) {
			// An encoding failure is only logged, and the request then goes ahead without jsonstr.
			e.printStackTrace();
		}
		// The user id comes from the stored login code preference, not from the form.
		params.put("userId",MyApp.getPref("logincode"));
		
		// Fixed value sent with every save made by this listener.
		params.put("dwDl", "3");
		// Reached only after every required field has passed. Sending the request and handling its
		// response are done by the activity.
		activity.saveSchoolInfo(params);
	}

}
