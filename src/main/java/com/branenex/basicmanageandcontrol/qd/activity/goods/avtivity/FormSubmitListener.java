/*
 * Collects the registration form of RegisterSzqyActivity into the activity's shared bean, then
 * saves it. The current coordinates from AppConfig are copied first. Address and oil type are
 * required, and the click stops with a toast when either is unset. The remaining text fields fall
 * back to empty strings, and the purchase date becomes epoch milliseconds. saveDetail receives the
 * bean only after every step finishes.
 */
package com.branenex.basicmanageandcontrol.qd.activity.goods.avtivity;

import android.annotation.SuppressLint;
import android.view.View;
import android.widget.TextView;

import com.branenex.basicmanageandcontrol.qd.R;
import com.branenex.basicmanageandcontrol.common.util.AppConfig;
import com.branenex.basicmanageandcontrol.common.util.ToastUtil;

import java.text.ParseException;
import java.text.SimpleDateFormat;

//提交登记信息
class FormSubmitListener implements View.OnClickListener {
	final RegisterSzqyActivity activity;
	FormSubmitListener(RegisterSzqyActivity activity){
		this.activity = activity;
	}

	@Override
	@SuppressLint("SimpleDateFormat")
	public void onClick(View v) {
		try{
			// Coordinates are taken from the global AppConfig values at the moment of the click.
			activity.bean.setXzb(AppConfig.xCoordinate);
			activity.bean.setYzb(AppConfig.yCoordinate);
			
			//地址
			TextView dzdm = (TextView)activity.findViewById(R.id.address);
			// The address and type selections live in the view tag. A null tag, an empty string or
			// the literal text "null" all count as not chosen, and the click stops without saving.
			if (dzdm.getTag()==null||dzdm.getTag().toString().equals("")||dzdm.getTag().toString().equals("null")) {
				ToastUtil.showToast("请选择地址！");
				return;
			}
			// The tag carries the address code, and the visible text carries its name.
			activity.bean.setDzbm(dzdm.getTag().toString());
			
			activity.bean.setDzmc(dzdm.getText().toString());
			
			
			//散装油类型
			TextView szylx = (TextView)activity.findViewById(R.id.szylx);
			if (szylx.getTag()==null||szylx.getTag().toString().equals("")||szylx.getTag().toString().equals("null")) {
				ToastUtil.showToast("请选择散装油类型！");
				return;
			}
			activity.bean.setSzylx(szylx.getTag().toString());
			
			TextView szysl = (TextView)activity.findViewById(R.id.szysl);
			// Optional text fields use the same three empty checks, but they store an empty string
			// instead of aborting.
			if (szysl.getText()==null||szysl.getText().toString().equals("")||szysl.getText().toString().equals("null")) {
				activity.bean.setSzysl("");
			}else {
				activity.bean.setSzysl(szysl.getText().toString());
			}
			
			TextView cfrqwgtz = (TextView)activity.findViewById(R.id.cfrqwgtz);
			if (cfrqwgtz.getText()==null||cfrqwgtz.getText().toString().equals("")||cfrqwgtz.getText().toString().equals("null")) {
				activity.bean.setCfrqwgtz("");
			}else {
				activity.bean.setCfrqwgtz(cfrqwgtz.getText().toString());
			}
			
			//散装油用途
			TextView szyyt = (TextView)activity.findViewById(R.id.szyyt);
			if (szyyt.getText()==null||szyyt.getText().toString().equals("")||szyyt.getText().toString().equals("null")) {
				activity.bean.setSzyyt("");
			}else {
				activity.bean.setSzyyt(szyyt.getText().toString());
			}
			
			
			//购买地点
			TextView gmdd = (TextView)activity.findViewById(R.id.gmdd);
			if (gmdd.getText()==null||gmdd.getText().toString().equals("")||gmdd.getText().toString().equals("null")) {
				activity.bean.setGmdd("");
			}else {
				activity.bean.setGmdd(gmdd.getText().toString());
			}
			
			//购买人
			TextView gmr = (TextView)activity.findViewById(R.id.gmr);
			if (gmr.getText()==null||gmr.getText().toString().equals("")||gmr.getText().toString().equals("null")) {
				activity.bean.setGmr("");
			}else {
				activity.bean.setGmr(gmr.getText().toString());
			}
			
			//购买渠道
			TextView gmqd = (TextView)activity.findViewById(R.id.gmqd);
			if (gmqd.getText()==null||gmqd.getText().toString().equals("")||gmqd.getText().toString().equals("null")) {
				activity.bean.setGmqd("");
			}else {
				activity.bean.setGmqd(gmqd.getText().toString());
			}
			
			TextView gmsj = (TextView)activity.findViewById(R.id.gmsj);
			// An empty purchase date leaves gmsj on the bean untouched.
			if (gmsj.getText()==null||gmsj.getText().toString().equals("")||gmsj.getText().toString().equals("null")) {
				
			}else {
				
				@SuppressLint("SimpleDateFormat") 
				SimpleDateFormat sdfS = new SimpleDateFormat("yyyy-MM-dd");  
				try {
					
					//月、日补齐两位
					String[] date = gmsj.getText().toString().split("-");
					
					// Single-digit month or day parts get a leading zero, so a month written "3"
					// becomes "03" before parsing.
					if (date[1].length()==1) {
						date[1]="0"+date[1];
					}
					if (date[2].length()==1) {
						date[2]="0"+date[2];
					}
					
					String ddate = date[0]+"-"+date[1]+"-"+date[2];
					
	                // SimpleDateFormat parses in the device's default time zone, so the stored
	                // value is local midnight in milliseconds.
	                long time1 = sdfS.parse(ddate).getTime();  
					activity.bean.setGmsj(time1+"");
				} catch (ParseException e) {
					e.printStackTrace();
					// An unparseable date stops the submit with a toast.
					ToastUtil.showToast("日期格式错误！");
					return;
				}catch (Exception e) {
					e.printStackTrace();
				}
			}
			TextView task = (TextView)activity.findViewById(R.id.task);
			// The selected task number is optional; without one, ssrwbh is sent as an empty
			// string.
			if (task.getTag()==null||task.getTag().toString().equals("")||task.getTag().toString().equals("null")) {
				activity.bean.setSsrwbh("");
			}else {
				activity.bean.setSsrwbh(task.getTag().toString());
			}
		}catch(Exception e){
			e.printStackTrace();
			return;
		}
		
		
		// Not reached after an exception caught above or the early returns above.
		activity.saveDetail(activity.bean);
	}
}
