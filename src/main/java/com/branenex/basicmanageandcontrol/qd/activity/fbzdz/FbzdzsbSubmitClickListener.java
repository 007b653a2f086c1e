/*
 * Copies the edit form's views into the activity's dzsbBean and hands that bean to
 * activity.submit. The address is required: a missing address code shows a toast and returns
 * before any field is set. Optional picked fields store their tag code or an empty string. The
 * remaining fields depend on formType, and each branch also records its type in dzxxcd. formType
 * is dereferenced without a check, so it must be set before the button is tapped.
 */
package com.branenex.basicmanageandcontrol.qd.activity.fbzdz;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.branenex.basicmanageandcontrol.qd.R;
import com.branenex.basicmanageandcontrol.common.util.ToastUtil;

/**
 * 编辑页提交按钮监听类
 */
class FbzdzsbSubmitClickListener implements View.OnClickListener {
	
	final FbzdzsbActivity activity;
	
	FbzdzsbSubmitClickListener(FbzdzsbActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		//地址
		TextView address = (TextView) activity.findViewById(R.id.address);
		// The address view holds its code in the tag and its label in the text. A null tag, an
		// empty string and the literal text null all count as missing.
		if (address.getTag() == null || address.getTag().toString().equals("")
				|| address.getTag().toString().equals("null")) {
			ToastUtil.showToast("\u5730\u5740\u4e0d\u80fd\u4e3a\u7a7a");
			return;
		} else {
			activity.dzsbBean.setJlxdm(address.getTag().toString());
			activity.dzsbBean.setJlxmc(address.getText().toString());
		}
		
		//用途
		TextView yt = (TextView) activity.findViewById(R.id.yt);
		// When nothing was picked, the optional fields fall back to an empty string, not null.
		if (yt.getTag() == null || yt.getTag().toString().equals("")
				|| yt.getTag().toString().equals("null")) {
			activity.dzsbBean.setDzxs("");
		} else {
			activity.dzsbBean.setDzxs(yt.getTag().toString());
		}
		//建筑物服务事项
		TextView jzwfwsx = (TextView) activity.findViewById(R.id.jzwfwsx);
		if (jzwfwsx.getTag() == null || jzwfwsx.getTag().toString().equals("")
				|| jzwfwsx.getTag().toString().equals("null")) {
			activity.dzsbBean.setJzwfwsx("");
		} else {
			activity.dzsbBean.setJzwfwsx(jzwfwsx.getTag().toString());
		}
		//地址属性
		TextView dzsx = (TextView) activity.findViewById(R.id.dzsx);
		if (dzsx.getTag() == null || dzsx.getTag().toString().equals("")
				|| dzsx.getTag().toString().equals("null")) {
			activity.dzsbBean.setDzsx("");
		} else {
			activity.dzsbBean.setDzsx(dzsx.getTag().toString());
		}
		
		// The name and the short-name fields read the displayed text rather than a tag.
		TextView qdzmc = (TextView) activity.findViewById(R.id.qdzmc);
		if (qdzmc.getText() == null || qdzmc.getText().toString().equals("")
				|| qdzmc.getText().toString().equals("null")) {
			activity.dzsbBean.setQdzms("");
		} else {
			activity.dzsbBean.setQdzms(qdzmc.getText().toString());
		}
		TextView bmjc = (TextView) activity.findViewById(R.id.bm);
		if (bmjc.getText() == null || bmjc.getText().toString().equals("")
				|| bmjc.getText().toString().equals("null")) {
			activity.dzsbBean.setBmjc("");
		} else {
			activity.dzsbBean.setBmjc(bmjc.getText().toString());
		}
		
		//按表单类型补充不同字段
		if (activity.formType.equals("2")) {
			
			// Type 2 parses the typed house number itself. A non-numeric entry makes
			// Integer.parseInt throw NumberFormatException, which this method does not catch.
			EditText mph = (EditText)activity.findViewById(R.id.mph);
			if (mph.getText() == null || mph.getText().toString().equals("")
					|| mph.getText().toString().equals("null")) {
				activity.dzsbBean.setMlph(null);
			} else {
				activity.dzsbBean.setMlph(Integer.parseInt(mph.getText().toString()));
			}
			// With no suffix chosen, mlphz defaults to a fixed string; otherwise selectedItem is
			// stored as it is.
			if (activity.selectedItem == null || activity.selectedItem.equals("")
				|| activity.selectedItem.toString().equals("null")) {
				activity.dzsbBean.setMlphz("\u53f7");
			} else {
				activity.dzsbBean.setMlphz(activity.selectedItem);
			}
			activity.dzsbBean.setDzxxcd("2");
			
		} else if(activity.formType.equals("3")) {
			
			// Types 3 to 5 take the number from activity.mlphNumber and use the mph2 text only to
			// check whether a number is present. An empty mph2 sets mlph to null.
			TextView mph2 = (TextView)activity.findViewById(R.id.mph2);
			if (mph2.getText() == null || mph2.getText().toString().equals("")
					|| mph2.getText().toString().equals("null")) {
				activity.dzsbBean.setMlph(null);
			} else {
				activity.dzsbBean.setMlph(activity.mlphNumber);
			}
			
			EditText lph = (EditText)activity.findViewById(R.id.lph);
			if (lph.getText() == null || lph.getText().toString().equals("")
					|| lph.getText().toString().equals("null")) {
				activity.dzsbBean.setLph(null);
			} else {
				activity.dzsbBean.setLph(Integer.parseInt(lph.getText().toString()));
			}
			// Types 3 to 5 take the suffix from activity.mlphz instead of selectedItem.
			activity.dzsbBean.setMlphz(activity.mlphz);
			activity.dzsbBean.setDzxxcd("3");
			
		} else if(activity.formType.equals("4")) {
			
			TextView mph2 = (TextView)activity.findViewById(R.id.mph2);
			if (mph2.getText() == null || mph2.getText().toString().equals("")
					|| mph2.getText().toString().equals("null")) {
				activity.dzsbBean.setMlph(null);
			} else {
				activity.dzsbBean.setMlph(activity.mlphNumber);
			}
			
			EditText dyh = (EditText)activity.findViewById(R.id.dyh);
			if (dyh.getText() == null || dyh.getText().toString().equals("")
					|| dyh.getText().toString().equals("null")) {
				activity.dzsbBean.setDyh(null);
			} else {
				activity.dzsbBean.setDyh(Integer.parseInt(dyh.getText().toString()));
			}
			
			activity.dzsbBean.setMlphz(activity.mlphz);
			activity.dzsbBean.setDzxxcd("4");
			
		} else if (activity.formType.equals("5")) {
			
			TextView mph2 = (TextView)activity.findViewById(R.id.mph2);
			if (mph2.getText() == null || mph2.getText().toString().equals("")
					|| mph2.getText().toString().equals("null")) {
				activity.dzsbBean.setMlph(null);
			} else {
				activity.dzsbBean.setMlph(activity.mlphNumber);
			}
			
			// Type 5 takes the activity's stored dyh value and checks the dyh field only for
			// presence. The room number fjh is parsed from its own text and can throw on
			// non-numeric input.
			EditText dyh = (EditText)activity.findViewById(R.id.dyh);
			if (dyh.getText() == null || dyh.getText().toString().equals("")
					|| dyh.getText().toString().equals("null")) {
				activity.dzsbBean.setDyh(null);
			} else {
				activity.dzsbBean.setDyh(activity.dyh);
			}
			
			EditText fjh = (EditText)activity.findViewById(R.id.fjh);
			if (fjh.getText() == null || fjh.getText().toString().equals("")
					|| fjh.getText().toString().equals("null")) {
				activity.dzsbBean.setFjh(null);
			} else {
				activity.dzsbBean.setFjh(Integer.parseInt(fjh.getText().toString()));
			}
			activity.dzsbBean.setMlphz(activity.mlphz);
			activity.dzsbBean.setDzxxcd("5");
			
		}
		// Reached for any formType once the address check passes. A type outside 2 to 5 submits
		// only the common fields set above.
		activity.submit(activity.dzsbBean);
	}
}
