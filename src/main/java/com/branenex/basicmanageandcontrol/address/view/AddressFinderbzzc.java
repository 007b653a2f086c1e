/*
 * Walks the user down an address hierarchy: a county list, a police-station list, then detail rows
 * for street, door number, building, unit and room. The "result" extra picks the mode: "88" and
 * "02" start on county selection, other values start on the detail tab with the stored station
 * code, and "66" and "55" show only the detail tab. loadDropdown fetches list levels, and
 * refreshList shows them. Each detail row opens AddressFinderzc through openSelector, and
 * onActivityResult stores the pick in that row and asks loadChildList for the next level.
 * applySelection reveals the next row by levelType and, in some modes, returns the finished
 * address with result code 102.
 */
package com.branenex.basicmanageandcontrol.address.view;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.loopj.android.http.RequestParams;
import com.branenex.basicmanageandcontrol.qd.R;
import com.branenex.basicmanageandcontrol.registry.activity.BaseActivity;
import com.branenex.basicmanageandcontrol.qd.bean.XingzhengquhuaBean;
import com.branenex.basicmanageandcontrol.common.util.AppConfig;
import com.branenex.basicmanageandcontrol.common.util.MyApp;

import java.util.ArrayList;

public class AddressFinderbzzc extends BaseActivity {
	private TextView xianTitle;
	TextView pcsTitle;
	TextView xxdzTitle;

	TextView xianValue;
	TextView pcsValue;
	TextView xxdzValue;
	ListView xianListView;
	ListView pcsListView;

	TextView jlxLabel;
	TextView mphLabel;
	TextView lphLabel;
	TextView dyhLabel;
	TextView fjhLabel;
	TextView srkLabel;

	TextView jlxValue;
	private TextView mphValue;
	private TextView lphValue;
	private TextView dyhValue;
	private TextView fjhValue;

	LinearLayout jlxLayout;
	private LinearLayout mphLayout;
	private LinearLayout lphLayout;
	private LinearLayout dyhLayout;
	private LinearLayout fjhLayout;
	private RelativeLayout srkLayout;
	
	
	/**
	 * Backs the county ListView through xianAdapter; refreshList refills this same list object in
	 * place, so the adapter keeps seeing the current data.
	 */
	ArrayList<XingzhengquhuaBean> xianList;
	private RegionAdapterOne xianAdapter;
	ArrayList<XingzhengquhuaBean> pcsList;
	SelectableParamListAdapter pcsAdapter;

	/**
	 * Most recent level requested by loadDropdown: 1 for counties, 2 for police stations, and -1
	 * until the first request.
	 */
	int level = -1;
	/**
	 * applySelection compares this with "2" to "5", empty or "null" to decide which detail row to
	 * open next; it starts empty.
	 */
	String levelType = "";

	private int category;
	String result;

	/**
	 * Code of the last item chosen in the sub-selector, copied from the returned "dm" extra.
	 */
	String selectedCode = "";

	@Override
	public void initLayout() {
		setContentView(R.layout.activity_addressfinderbz);
		// result may be null. Later checks guard against null.
		result = getIntent().getExtras().getString("result");
	}

	@Override
	public void initViews() {
		// tab
		xianTitle = (TextView) findViewById(R.id.tv_xian);
		pcsTitle = (TextView) findViewById(R.id.tv_pcs);
		xxdzTitle = (TextView) findViewById(R.id.tv_xxdz);
		xianValue = (TextView) findViewById(R.id.ttv_xian);
		pcsValue = (TextView) findViewById(R.id.ttv_pcs);
		xxdzValue = (TextView) findViewById(R.id.ttv_xxdz);

		// listview
		xianListView = (ListView) findViewById(R.id.lv_xian);
		pcsListView = (ListView) findViewById(R.id.lv_pcs);
		
		jlxLabel = (TextView) findViewById(R.id.tv_jlx);
		mphLabel = (TextView) findViewById(R.id.tv_mph);
		lphLabel = (TextView) findViewById(R.id.tv_lph);
		dyhLabel = (TextView) findViewById(R.id.tv_dyh);
		fjhLabel = (TextView) findViewById(R.id.tv_fjh);
		srkLabel = (TextView) findViewById(R.id.tv_srk);

		jlxValue = (TextView) findViewById(R.id.tvv_jlx);
		mphValue = (TextView) findViewById(R.id.tvv_mph);
		lphValue = (TextView) findViewById(R.id.tvv_lph);
		dyhValue = (TextView) findViewById(R.id.tvv_dyh);
		fjhValue = (TextView) findViewById(R.id.tvv_fjh);
		jlxLayout = (LinearLayout) findViewById(R.id.lay_jlx);
		mphLayout = (LinearLayout) findViewById(R.id.lay_mph);
		lphLayout = (LinearLayout) findViewById(R.id.lay_lph);
		dyhLayout = (LinearLayout) findViewById(R.id.lay_dyh);
		fjhLayout = (LinearLayout) findViewById(R.id.lay_fjh);

		
		srkLayout = (RelativeLayout) findViewById(R.id.lay_srk);
		
		xianList = new ArrayList<XingzhengquhuaBean>();
		pcsList = new ArrayList<XingzhengquhuaBean>();

		xianAdapter = new RegionAdapterOne(this, xianList, "xian");
		xianListView.setAdapter(xianAdapter);

		pcsAdapter = new SelectableParamListAdapter(this, pcsList, "pcs");
		pcsListView.setAdapter(pcsAdapter);

		showAddressFields();
	}

	@Override
	public void initListeners() {
		xianTitle.setOnClickListener(new ProvinceTabClickListener(this));
		pcsTitle.setOnClickListener(new CountyTabClickListener(this));
		xxdzTitle.setOnClickListener(new AddressTabClickListener(this));

		xianListView.setOnItemClickListener(new CountyItemClickListener2(this));
		pcsListView.setOnItemClickListener(new TownItemClickListener2(this));

		findViewById(R.id.lay_jlx).setOnClickListener(new JlxClickListener(this));
		findViewById(R.id.lay_mph).setOnClickListener(new MphClickListener2(this));
		findViewById(R.id.lay_lph).setOnClickListener(new LphClickListener2(this));
		findViewById(R.id.lay_dyh).setOnClickListener(new DyhClickListener2(this));
		findViewById(R.id.lay_fjh).setOnClickListener(new FjhTabClickListener(this));
		findViewById(R.id.submit).setOnClickListener(new ConfirmAddressClickListener(this));

		// Modes "88" and "02" begin at county selection; performClick runs the tab's listener as
		// if the user had tapped it.
		if (result != null
				&& (result.equals("88") || result.equals("02"))) {
			// Clears the adapter's static selected position, so a county highlighted in an earlier
			// run of this screen is not shown as chosen.
			RegionAdapterOne.selectedPosition = -1;
			xianTitle.performClick();
		} else {
			// Other modes skip county and station picking. The jlx value's tag is seeded with the
			// stored station code, which openSelector later reads as the parent for street
			// lookups.
			jlxValue.setTag(MyApp.getSetting("sspcs"));
			xxdzTitle.performClick();
		}
	}

	/**
	 * Requests the dictionary dropdown for a level, filtered by the parent's code: level 1 asks
	 * for SQJW_SSXQ and level 2 for ORG.SQJW_SSPCS. The level is saved to the field before the
	 * request is sent, and the reply goes to RegionResponseHandler, which is given this activity.
	 */
	final void loadDropdown(int level, String parentCode) {
		String url = null;
		this.level = level;
		switch (this.level) {
		case 1:
			url = "dictionary.do?action=getDrop&dropname=SQJW_SSXQ&filter="
					+ parentCode;
			break;
		case 2:
			url = "dictionary.do?action=getDrop&dropname=ORG.SQJW_SSPCS&filter="
					+ parentCode;
			break;
		default:
			break;
		}

		MyApp.httpClient.get(AppConfig.URL + "api/" + url,
				new RegionResponseHandler(this));
	}

	/**
	 * Shows exactly one panel: all three are hidden first, then the list for the given level is
	 * made visible. With clear set, the backing list is emptied and refilled from arr; with clear
	 * false, the adapter is only refreshed. Example: level 2 with clear true empties pcsList,
	 * copies arr into it and leaves only the station list visible. Level 1 also refreshes the
	 * station adapter, and any other level leaves every panel hidden.
	 */
	protected void refreshList(int level, ArrayList<XingzhengquhuaBean> arr, boolean clear) {
		xianListView.setVisibility(View.GONE);
		pcsListView.setVisibility(View.GONE);
		findViewById(R.id.lay_xxdz).setVisibility(View.GONE);

		switch (level) {
		case 1:
			if (clear) {
				xianList.clear();
				xianList.addAll(arr);
			}
			xianAdapter.notifyDataSetChanged();
			pcsAdapter.notifyDataSetChanged();
			xianListView.setVisibility(View.VISIBLE);
			break;
		case 2:
			if (clear) {
				pcsList.clear();
				pcsList.addAll(arr);
			}
			pcsAdapter.notifyDataSetChanged();
			pcsListView.setVisibility(View.VISIBLE);
			break;
		default:
			break;
		}

	}

	/**
	 * Sets which tabs show in each mode. "02" and "88" show all three tabs with a translucent grey
	 * background, "66" and "55" show only the detail tab, and any other value, null included,
	 * keeps the layout's own visibility.
	 */
	final void showAddressFields() {
		if (result != null && result.equals("02")) {
			xianTitle.setVisibility(View.VISIBLE);
			xianTitle.setBackgroundColor(Color.parseColor("#66f0f0f0"));
			pcsTitle.setVisibility(View.VISIBLE);
			pcsTitle.setBackgroundColor(Color.parseColor("#66f0f0f0"));
			xxdzTitle.setVisibility(View.VISIBLE);
			xxdzTitle.setBackgroundColor(Color.parseColor("#66f0f0f0"));
		} else if (result != null && result.equals("88")) {
			xianTitle.setVisibility(View.VISIBLE);
			xianTitle.setBackgroundColor(Color.parseColor("#66f0f0f0"));
			pcsTitle.setVisibility(View.VISIBLE);
			pcsTitle.setBackgroundColor(Color.parseColor("#66f0f0f0"));
			xxdzTitle.setVisibility(View.VISIBLE);
			xxdzTitle.setBackgroundColor(Color.parseColor("#66f0f0f0"));
		} else if (result != null && result.equals("66")) {
			xxdzTitle.setVisibility(View.VISIBLE);
			xxdzTitle.setBackgroundColor(Color.parseColor("#66f0f0f0"));
		} else if (result != null && result.equals("55")) {
			xxdzTitle.setVisibility(View.VISIBLE);
			xxdzTitle.setBackgroundColor(Color.parseColor("#66f0f0f0"));
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		TextView v = null;
		switch (resultCode) {
		case 111:
			Bundle extras = data.getExtras();
			String flag = extras.getString("flag");
			if (flag != null && flag.equals("jlx")) {
				v = (TextView) findViewById(R.id.tv_jlx);
				// Picking a street hides the free-entry row; picking a door number shows it, but
				// only in mode "88".
				srkLayout.setVisibility(View.GONE);
			} else if (flag != null && flag.equals("mph")) {
				v = (TextView) findViewById(R.id.tv_mph);
				if (result != null && result.equals("88")) {
					srkLayout.setVisibility(View.VISIBLE);
				}
			} else if (flag != null && flag.equals("lph")) {
				v = (TextView) findViewById(R.id.tv_lph);
			} else if (flag != null && flag.equals("dyh")) {
				v = (TextView) findViewById(R.id.tv_dyh);
			} else if (flag != null && flag.equals("fjh")) {
				v = (TextView) findViewById(R.id.tv_fjh);
			}
			v.setText(extras.getString("mc"));
			v.setTag(extras.getString("dm"));
			selectedCode = extras.getString("dm");
			// The chosen code becomes the parent for the next level, and "dzxxcd" decides which
			// list loadChildList asks for.
			loadChildList(extras.getString("dm"), extras.getString("qdzmc"),
					extras.getString("dzxxcd"));
			break;
		default:
			break;
		}
	}

	/**
	 * Opens AddressFinderzc for the given row with request code 1, passing the parent code it must
	 * list under. Street lookups use the station code kept in the jlx value's tag, except in modes
	 * "66" and "55", which read it from the "sspcs" setting. Door-number lookups also send that
	 * station code as "codepcs". The other rows send the code stored in their own value view's
	 * tag.
	 */
	protected void openSelector(String flag) {
		Intent intent = new Intent();
		intent.setClass(this, AddressFinderzc.class);
		Bundle bundle = new Bundle();
		bundle.putString("flag", flag);
		bundle.putInt("category", category);
		if (flag.equals("jlx") && !"66".equals(result) && !"55".equals(result)) {
			String code = findViewById(R.id.tvv_jlx).getTag().toString(); // 派出所
																			// 代码
			bundle.putString("code", code);
			bundle.putString("type", "pcs");
		} else if (flag.equals("jlx")
				&& ("66".equals(result) || "55".equals(result))) {
			String code = MyApp.getSetting("sspcs"); // 派出所 代码
			bundle.putString("code", code);
			bundle.putString("type", "pcs");
		} else if (flag.equals("mph")) {
			String codepcs;
			if (!"66".equals(result) && !"55".equals(result)) {
				codepcs = findViewById(R.id.tvv_jlx).getTag().toString(); // 派出所代码
				bundle.putString("codepcs", codepcs);
			} else {
				codepcs = MyApp.getSetting("sspcs"); // 派出所代码
				bundle.putString("codepcs", codepcs);
			}
			String code = findViewById(R.id.tvv_mph).getTag().toString(); // 街路巷代码
																			// （门牌号父级）
			bundle.putString("code", code);
		} else if (flag.equals("lph")) {
			String code = findViewById(R.id.tvv_lph).getTag().toString(); // 门牌号代码
			bundle.putString("code", code);
		} else if (flag.equals("dyh")) {
			String code = findViewById(R.id.tvv_dyh).getTag().toString(); // 楼牌号
			bundle.putString("code", code);
		} else if (flag.equals("fjh")) {
			String code = findViewById(R.id.tvv_fjh).getTag().toString(); // 单元号
			bundle.putString("code", code);
		}

		intent.putExtras(bundle);
		startActivityForResult(intent, 1);
	}

	/**
	 * Opens the row below the one just picked, according to levelType, and stores the code in that
	 * row's value tag as the parent for its next lookup. Deeper rows are hidden, and their labels'
	 * text and tags are blanked, so no stale pick survives. Example: levelType "3" shows the
	 * building row, tags lphValue with the code and hides the unit and room rows.
	 */
	protected void applySelection(String code, String name) {
		if (levelType != null && levelType.equals("2")) {
			mphLayout.setVisibility(View.VISIBLE);
			lphLayout.setVisibility(View.GONE);
			dyhLayout.setVisibility(View.GONE);
			fjhLayout.setVisibility(View.GONE);
			mphValue.setTag(code);
			mphLabel.setTag("");
			mphLabel.setText("");
			lphLabel.setTag("");
			lphLabel.setText("");
			dyhLabel.setTag("");
			dyhLabel.setText("");
			fjhLabel.setTag("");
			fjhLabel.setText("");
		} else if (levelType != null && levelType.equals("3")) {
			lphLayout.setVisibility(View.VISIBLE);
			dyhLayout.setVisibility(View.GONE);
			fjhLayout.setVisibility(View.GONE);
			lphValue.setTag(code);
			lphLabel.setTag("");
			lphLabel.setText("");
			dyhLabel.setTag("");
			dyhLabel.setText("");
			fjhLabel.setTag("");
			fjhLabel.setText("");
		} else if (levelType != null && levelType.equals("4")) {
			dyhLayout.setVisibility(View.VISIBLE);
			fjhLayout.setVisibility(View.GONE);
			dyhValue.setTag(code);
			dyhLabel.setTag("");
			dyhLabel.setText("");
			fjhLabel.setTag("");
			fjhLabel.setText("");
			// In mode "55" a unit pick ends the screen: the name and code go back in the launching
			// intent's extras with result 102.
			if (result != null && result.equals("55")) {
				Intent data = getIntent();
				Bundle extras = data.getExtras();
				extras.putString("xxdzvalue", name);
				extras.putString("xxdzcode", code);
				data.putExtras(extras);
				setResult(102, data);
				finish();
			}
		} else if (levelType != null && levelType.equals("5")) {
			fjhLayout.setVisibility(View.VISIBLE);
			fjhValue.setTag(code);
			fjhLabel.setTag("");
			fjhLabel.setText("");
			if (result != null && result.equals("55")) {
				Intent data = getIntent();
				Bundle extras = data.getExtras();
				extras.putString("xxdzvalue", name);
				extras.putString("xxdzcode", code);
				data.putExtras(extras);
				setResult(102, data);
				finish();
			}
		} else if (levelType == null || levelType.equals("") || levelType.equals("null")) {
			Intent data = getIntent();
			Bundle extras = data.getExtras();
			if (result != null && !result.equals("66") && !result.equals("55")) {
				extras.putString("xianvalue", xianValue.getText().toString());
				extras.putString("xiancode", xianValue.getTag().toString());
			}
			extras.putString("xxdzvalue", name);
			extras.putString("xxdzcode", code);
			data.putExtras(extras);
			
			if (result != null && !result.equals("88")) {
				setResult(102, data);
				finish();
			}
			
		}
	}

	/**
	 * Loads the first page of 20 children of the code, chosen by jzlxdm: "-1" lists door numbers
	 * under a street, "2" to "5" list buildings under a door number, and any other value, null
	 * included, sends no request. The reply goes to SubRegionResponseHandler along with the code
	 * and qdzname.
	 */
	private void loadChildList(String code, String qdzname, String jzlxdm) {
		String url = null;
		RequestParams params = new RequestParams();
		params.put("curPageNum", "1");
		params.put("rowOfPage", "20");
		if (jzlxdm != null && jzlxdm.equals("-1")) {
			params.put("jlxCode", code);
			url = "mobile/dz/getMphList.do?";
		} else if (jzlxdm != null && (jzlxdm.equals("2") || jzlxdm.equals("3") || jzlxdm.equals("4") || jzlxdm.equals("5"))) {
			params.put("mphCode", code);
			url = "mobile/dz/getLhList.do?";
		} else {
			return;
		}
		MyApp.httpClient.post(AppConfig.URL + url, params,
				new SubRegionResponseHandler(this, code, qdzname));
	}
	
}
