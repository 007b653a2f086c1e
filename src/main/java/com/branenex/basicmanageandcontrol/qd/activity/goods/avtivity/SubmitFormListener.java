/*
 * On submit, collects the RegisterGoodsActivity form into a JSONObject and passes it to
 * saveRecord. Fields are checked in order, and the first failed required check shows a toast and
 * returns, so nothing is sent. Text or tags that are empty or the literal "null" count as missing.
 * Address text and tag, the remove choice and the abnormal choice are required. Any exception
 * while building the record is printed and also stops the submission.
 */
package com.branenex.basicmanageandcontrol.qd.activity.goods.avtivity;

import android.annotation.SuppressLint;
import java.text.ParseException;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.TextView;

import com.branenex.basicmanageandcontrol.common.util.AppConfig;
import com.branenex.basicmanageandcontrol.common.util.ToastUtil;
import com.branenex.basicmanageandcontrol.qd.R;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.json.JSONObject;

class SubmitFormListener implements OnClickListener {
	final RegisterGoodsActivity activity;
	SubmitFormListener(RegisterGoodsActivity activity){
		this.activity = activity;
	}

	@SuppressLint("SimpleDateFormat")
	@Override
	public void onClick(View v) {
		JSONObject record = new JSONObject();
		try {
			// Coordinates come from the shared AppConfig values, not from the form.
			record.put("xzb", AppConfig.xCoordinate);//x坐标
			record.put("yzb", AppConfig.yCoordinate);//y坐标
			
			TextView addressTextView = (TextView)activity.findViewById(R.id.address);
			if(addressTextView.getText() == null || addressTextView.getText().toString().equals("")
					|| addressTextView.getText().toString().equals("null")){
				ToastUtil.showToast("详细地址不能为空！");
				return;
			}else{
				// The tag holds the code sent as dzDzbm, so address text without a tag is
				// rejected.
				if(addressTextView.getTag() == null || addressTextView.getTag().toString().equals("")
						|| addressTextView.getTag().toString().equals("null")){
					ToastUtil.showToast("该地址未收录请仔细核对！");
					return;
				}else{
					record.put("dzQhnxxdz",addressTextView.getText().toString());
					record.put("dzDzbm",addressTextView.getTag().toString());
				}
			}
			
			TextView categoryTextView = (TextView)activity.findViewById(R.id.fenlei);
			if(categoryTextView.getTag() == null || categoryTextView.getTag().toString().equals("")
					|| categoryTextView.getTag().toString().equals("null")){//可以不填
				// An unset category is sent as an empty string rather than left out.
				record.put("sxjlx", "");
			}else{
				record.put("sxjlx", categoryTextView.getTag().toString());
			}

			TextView openDateTextView = (TextView)activity.findViewById(R.id.opendate);//开办日期
			if(openDateTextView.getText() != null && !openDateTextView.getText().toString().equals("")
					&& !openDateTextView.getText().toString().equals("null")){
				
				SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
				try {
					// The date picker writes unpadded parts, so a single-digit month or day gets a
					// leading zero: "year-3-5" becomes "year-03-05" before parsing.
					String[] split = openDateTextView.getText().toString().split("-");
					if(split[1].length()==1){
						split[1] = "0"+split[1];
					}
					if(split[2].length()==1){
						split[2] = "0"+split[2];
					}
					Date parse = sdf.parse(split[0]+"-"+split[1]+"-"+split[2]);
					record.put("ktrq",parse.getTime());
				} catch (ParseException e) {
					e.printStackTrace();
					ToastUtil.showToast("日期格式错误！");
					return;
				}
			}			
			
			TextView holdtimeTextView = (TextView)activity.findViewById(R.id.holdtime);
			record.put("lxbcsj",holdtimeTextView.getText().toString());//保存时间
			
			TextView weihurenTextView = (TextView)activity.findViewById(R.id.weihuren);
			record.put("whry", weihurenTextView.getText().toString());//维护人员
			
			TextView phonenbTextView = (TextView)activity.findViewById(R.id.phonenb);
			record.put("lxfs", phonenbTextView.getText().toString());//联系方式

			//是否拆除
			TextView renchaiTextView = (TextView)activity.findViewById(R.id.remove_yn);
			if(renchaiTextView.getText() == null || renchaiTextView.getText().toString().equals("")
					|| renchaiTextView.getText().toString().equals("null")){
				ToastUtil.showToast("请选择是否拆除！");
				return;
			}else{
				// The text is checked, but the tag is the value sent.
				record.put("sfcc", renchaiTextView.getTag().toString());
			}
			
			//有无异常
			TextView abnormalTextView = (TextView)activity.findViewById(R.id.abnormal_yn);
			if(abnormalTextView.getText() == null || abnormalTextView.getText().toString().equals("")
					|| abnormalTextView.getText().toString().equals("null")){
				ToastUtil.showToast("请选择有无异常！");
				return;
			}else{
				record.put("ywyc", abnormalTextView.getTag().toString());
			}
			
			TextView areaTextView = (TextView)activity.findViewById(R.id.area);//监控区域
			record.put("jkqylx", areaTextView.getTag() == null ? "" : areaTextView.getTag().toString());
			
			TextView miaoshuTextView = (TextView)activity.findViewById(R.id.miaoshu);//描述
			if(miaoshuTextView.getText() != null && !miaoshuTextView.getText().toString().equals("")
					&& !miaoshuTextView.getText().toString().equals("null")){
				// Description and task are left out entirely when empty, unlike category and area,
				// which are sent as empty strings.
				record.put("bz", miaoshuTextView.getText().toString());
			}
			
			TextView taskTextView = (TextView)activity.findViewById(R.id.task);//所属的检查任务
			if(taskTextView.getTag() != null && !taskTextView.getTag().toString().equals("")
					&& !taskTextView.getTag().toString().equals("null")){
				record.put("ssrwbh", taskTextView.getTag().toString());//所属的检查任务
			}
		} catch (Exception e) {
			e.printStackTrace();
			return;
		}
		activity.saveRecord(record);
	}

}
