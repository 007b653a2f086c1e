/*
 * Opens the detail view of a tapped row. It starts RegisterKaisuojyActivity with the row's id, reg
 * set to 3 and flag set to "bg".
 */
package com.branenex.basicmanageandcontrol.qd.activity.jiaoyi;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.branenex.basicmanageandcontrol.qd.bean.JiaoyiBean;

/**
 * 查看详情
 * 
 */
class KaisuoItemClickListener implements AdapterView.OnItemClickListener {

	final KaisuoListActivity kaisuoActivity;

	KaisuoItemClickListener(KaisuoListActivity kaisuoActivity) {
		this.kaisuoActivity = kaisuoActivity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// The list view position runs one ahead of the items index, so position 1 reads
		// items.get(0).
		JiaoyiBean info = kaisuoActivity.items.get(position - 1);
		Intent intent = new Intent();
		intent.setClass(kaisuoActivity.context, RegisterKaisuojyActivity.class);
		intent.putExtra("reg", 3);// 启动查看详情标志
		intent.putExtra("id", kaisuoActivity.items.get(position - 1).getId());
		intent.putExtra("flag", "bg");
		kaisuoActivity.startActivity(intent);
	}
}
