/*
 * Lets the user pick an address step by step and hands the chosen codes and names back to the
 * calling screen. The caller's extras set the mode in `result`, the entry method in `dzsbType` and
 * a category; `result` decides which tabs are shown and which panel opens first. Region lists are
 * fetched with `loadDictionary` and shown through `showResults`, while the finer levels are picked
 * in `AddressFinderbzxx`, which is started by `openPicker` and answered in `onActivityResult`.
 * Each picked level clears the levels below it. Once the level that matches `dzsbType`, or the
 * mode's final level, is reached, the activity sets a result code on its own intent and finishes.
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

/**
 * 地址查询选择
 *
 */
public class AddressFinderbz extends BaseActivity {
	private TextView tvXian;
	TextView tvPcs, tvXxdz;
	TextView ttvXian, ttvPcs, ttvXxdz;
	ListView lvXian, lvPcs; 
	TextView  tvJlx, tvMph, tvLph, tvDyh, tvFjh, tvSrk, tvvJlx;
	private TextView tvvMph, tvvLph, tvvDyh, tvvFjh;

	LinearLayout layJlx;
	private LinearLayout layMph, layLph, layDyh, layFjh;
	private RelativeLayout laySrk;	 
	private RegionAdapterOne areaAdapter;
	 
	/**
	 * Backing lists handed to the two adapters in `initViews`; `showResults` refills these same
	 * instances in place so the adapters keep seeing them.
	 */
	ArrayList<XingzhengquhuaBean> xianList;
	ArrayList<XingzhengquhuaBean> pcsList; 
	private int category;
	/**
	 * Built with `+ ""`, so a missing "dzsb" extra becomes the string "null", not null.
	 */
	String dzsbType;
	SelectableParamListAdapter pcsAdapter; 
	/**
	 * Mode code from the caller: "02", "88" and "99" use the region tabs, "66" and "55" use only
	 * the detail tab, and "88" keeps the screen open after a detail selection.
	 */
	String  result;

	/**
	 * Level of the last dictionary request; -1 until `loadDictionary` runs.
	 */
	int level = -1;

	String selectLevel = "";

	/**
	 * Holds the "dm" code of the most recent item returned by the picker.
	 */
	String selectedCode = "";

	/**
	 * Code and name of the jlx choice, kept from one picker result to the next so that a later mph
	 * result with dzsb "3" can return them together.
	 */
	private String jlxdm;
	private String jlxmc; 
	/**
	 * Fetches dictionary
	 */
	final void loadDictionary(int level, String parentCode) {
		// The level is stored on the activity before the request starts, and the handler is given
		// this activity.
		this.level = level;
		String tail = null;
		// Level 1 queries the SQJW_SSXQ drop list and level 2 queries ORG.SQJW_SSPCS, each
		// filtered by the parent code.
		switch (this.level) {
			case 1:
				tail = "dictionary.do?action=getDrop&dropname=SQJW_SSXQ&filter="
						+ parentCode;
				break;
			case 2:
				tail = "dictionary.do?action=getDrop&dropname=ORG.SQJW_SSPCS&filter="
						+ parentCode;
				break;
		}
		MyApp.httpClient.get(AppConfig.URL + "api/" + tail, new RegionListHandler(this));
	}

	/**
	 * Fetches names for address codes
	 */
	private void loadList(String code, String name, String type) {

		// Only the first page of 20 rows is ever requested.
		RequestParams params = new RequestParams();
		params.put("curPageNum", "1");
		params.put("rowOfPage", "20");
		String tail = "";
		// Type "-1" asks for the mph list under a jlx code, and types "2" to "5" ask for the lph
		// list under an mph code. Any other type, including null, returns without sending a
		// request.
		if (type != null && type.equals("-1")) {// 门牌号
			params.put("jlxCode", code);
			tail = "mobile/dz/getMphList.do?";
		} else if (type != null
				&& (type.equals("2") || type.equals("3") || type.equals("4") || type
						.equals("5"))) {// 楼牌号
			params.put("mphCode", code);
			tail = "mobile/dz/getLhList.do?";
		} else {
			return;
		}
		// The handler receives the parent code and name so it can tie the returned rows to the
		// item they belong to.
		MyApp.httpClient.post(AppConfig.URL+tail, params, new AddressCodeHandler(this, code, name));
	}

	/**
	 * Shows or hides tabs depending on input result code
	 * 
	 */
	final void updateTabVisibility() {
		// "02", "88" and "99" show all three tabs, while "66" and "55" show only the detail tab. A
		// null or unknown code leaves visibility as the layout defines it.
		if (result != null && result.equals("02")) {
			tvXian.setVisibility(View.VISIBLE);
			tvXian.setBackgroundColor(Color.parseColor("#66f0f0f0"));
			tvPcs.setVisibility(View.VISIBLE);
			tvPcs.setBackgroundColor(Color.parseColor("#66f0f0f0"));
			tvXxdz.setVisibility(View.VISIBLE);
			tvXxdz.setBackgroundColor(Color.parseColor("#66f0f0f0"));
		}else if(result != null && result.equals("88")){
			tvXian.setVisibility(View.VISIBLE);
			tvXian.setBackgroundColor(Color.parseColor("#66f0f0f0"));
			tvPcs.setVisibility(View.VISIBLE);
			tvPcs.setBackgroundColor(Color.parseColor("#66f0f0f0"));
			tvXxdz.setVisibility(View.VISIBLE);
			tvXxdz.setBackgroundColor(Color.parseColor("#66f0f0f0"));
		} else if (result != null && result.equals("66")) {
			tvXxdz.setVisibility(View.VISIBLE);
			tvXxdz.setBackgroundColor(Color.parseColor("#66f0f0f0"));
		} else if (result != null && result.equals("55")) {
			tvXxdz.setVisibility(View.VISIBLE);
			tvXxdz.setBackgroundColor(Color.parseColor("#66f0f0f0"));
		}
		else if (result != null && result.equals("99")) {
			tvXian.setVisibility(View.VISIBLE);
			tvXian.setBackgroundColor(Color.parseColor("#66f0f0f0"));
			tvPcs.setVisibility(View.VISIBLE);
			tvPcs.setBackgroundColor(Color.parseColor("#66f0f0f0"));
			tvXxdz.setVisibility(View.VISIBLE);
			tvXxdz.setBackgroundColor(Color.parseColor("#66f0f0f0")); 
		}
	}

	/**
	 * Shows results on list
	 */

	protected void showResults(int level, ArrayList<XingzhengquhuaBean> list,
			boolean themAll) {
		// All panels are hidden first so that only one list is visible afterwards; a level other
		// than 1 or 2 leaves everything hidden.
		lvXian.setVisibility(View.GONE);
		lvPcs.setVisibility(View.GONE);
		findViewById(R.id.lay_xxdz).setVisibility(View.GONE);
		switch (level) {
			case 1:
				// With themAll false the list keeps its current rows and is only redrawn.
				if (themAll) {
					// Clearing and refilling, rather than assigning a new list, keeps the adapter
					// bound to the same instance.
					xianList.clear();
					xianList.addAll(list);
				}
				areaAdapter.notifyDataSetChanged();
				// A new county list also redraws the pcs list, so it reflects any change in
				// selection.
				pcsAdapter.notifyDataSetChanged();
				lvXian.setVisibility(View.VISIBLE);
				break;
			case 2:
				if (themAll) {
					pcsList.clear();
					pcsList.addAll(list);
				}
				pcsAdapter.notifyDataSetChanged();
				lvPcs.setVisibility(View.VISIBLE);
				break;
		}
	}

	/**
	 * Visualizes the address picker screen for possible selection of address
	 * item
	 */
	protected void openPicker(String flag) {
		// The extras carry flag, dzsb and category, plus the parent codes the picker needs for the
		// chosen level.
		Intent intent = new Intent();
		intent.setClass(this, AddressFinderbzxx.class);
		Bundle bundle = new Bundle();
		bundle.putString("flag", flag);
		bundle.putString("dzsb", dzsbType);
		bundle.putInt("category", category);
		// `result` must be non-null here. For example, in mode "99" a jlx pick sends the tvv_jlx
		// tag as code with type "pcs", while in mode "66" it sends the stored "sspcs" setting
		// instead.
		if (flag.equals("jlx") && !result.equals("66") && !result.equals("55")) {
			bundle.putString("code", findViewById(R.id.tvv_jlx).getTag()
					.toString());
			bundle.putString("type", "pcs");
		} else if (flag.equals("jlx") && (result.equals("66")||result.equals("55"))) {
			bundle.putString("code",MyApp.getSetting("sspcs"));
			bundle.putString("type", "pcs");
		} else if (flag.equals("mph")) {
			// The mph picker needs both the parent code ("codepcs") and the current mph code.
			if (!result.equals("66")&&!result.equals("55")) {
				bundle.putString("codepcs", findViewById(R.id.tvv_jlx).getTag()
						.toString());
			} else {
				bundle.putString("codepcs",MyApp.getSetting("sspcs"));
			}
			// Each tag is read with toString, so the matching row's tag must already be set before
			// that row is clicked.
			bundle.putString("code", findViewById(R.id.tvv_mph).getTag().toString());
		} else if (flag.equals("lph")) {
			bundle.putString("code", findViewById(R.id.tvv_lph).getTag()
					.toString());
		} else if (flag.equals("dyh")) {
			bundle.putString("code", findViewById(R.id.tvv_dyh).getTag()
					.toString());
		} else if (flag.equals("fjh")) {
			bundle.putString("code", findViewById(R.id.tvv_fjh).getTag()
					.toString());
		}
		intent.putExtras(bundle);
		// The request code 1 is not checked on return; `onActivityResult` only switches on
		// resultCode.
		startActivityForResult(intent, 1);
	}

	/**
	 * Creates and initializes view components
	 */
	@Override
	public void initLayout() {
		setContentView(R.layout.activity_addressfinderbz);
		Bundle results = getIntent().getExtras();
		// 数据返回结果
		result = results.getString("result");
		//选中的地址录入方式
		dzsbType = results.getString("dzsb")+"";
		// category
		category = results.getInt("category"); 
	}

	@Override
	public void initViews() {
		// common
		tvXian = (TextView) findViewById(R.id.tv_xian);
		tvPcs = (TextView) findViewById(R.id.tv_pcs);
		tvXxdz = (TextView) findViewById(R.id.tv_xxdz);
		
		ttvXian = (TextView) findViewById(R.id.ttv_xian);
		ttvPcs = (TextView) findViewById(R.id.ttv_pcs);
		ttvXxdz= (TextView) findViewById(R.id.ttv_xxdz);
		
		lvXian = (ListView) findViewById(R.id.lv_xian);
		lvPcs = (ListView) findViewById(R.id.lv_pcs); 
		// 道路 门牌号 楼牌号 单元号 附加号
		tvJlx = (TextView) findViewById(R.id.tv_jlx);
		tvMph = (TextView) findViewById(R.id.tv_mph);
		tvLph = (TextView) findViewById(R.id.tv_lph);
		tvDyh = (TextView) findViewById(R.id.tv_dyh);
		tvFjh = (TextView) findViewById(R.id.tv_fjh);
		tvSrk = (TextView) findViewById(R.id.tv_srk); 
		// 显示录入的值
		tvvJlx = (TextView) findViewById(R.id.tvv_jlx);
		tvvMph = (TextView) findViewById(R.id.tvv_mph);
		tvvLph = (TextView) findViewById(R.id.tvv_lph);
		tvvDyh = (TextView) findViewById(R.id.tvv_dyh);
		tvvFjh = (TextView) findViewById(R.id.tvv_fjh); 
		// 道路 门牌号 楼牌号 单元号 附加号
		layJlx = (LinearLayout) findViewById(R.id.lay_jlx);
		layMph = (LinearLayout) findViewById(R.id.lay_mph);
		layLph = (LinearLayout) findViewById(R.id.lay_lph);
		layDyh = (LinearLayout) findViewById(R.id.lay_dyh);
		layFjh = (LinearLayout) findViewById(R.id.lay_fjh);
		laySrk=(RelativeLayout) findViewById(R.id.lay_srk); 
		
		xianList = new ArrayList<XingzhengquhuaBean>();
		pcsList = new ArrayList<XingzhengquhuaBean>();
		areaAdapter = new RegionAdapterOne(this, xianList, "xian");

		lvXian.setAdapter(areaAdapter);
		pcsAdapter = new SelectableParamListAdapter(this, pcsList, "pcs");
		lvPcs.setAdapter(pcsAdapter);
		// Depends on `result` already having been read in `initLayout`.
		updateTabVisibility();
	}

	@Override
	public void initListeners() {
		tvXian.setOnClickListener(new AddressFinderbzSearchListener(this));
		tvPcs.setOnClickListener(new CountyClickListener(this));
		tvXxdz.setOnClickListener(new DetailFormClickListener(this));
		lvXian.setOnItemClickListener(new CountyItemClickListener(this));
		lvPcs.setOnItemClickListener(new TownItemClickListener(this));
		findViewById(R.id.lay_jlx).setOnClickListener(
				new NeighborhoodClickListener(this));
		findViewById(R.id.lay_mph).setOnClickListener(
				new DoorNumberClickListener(this));
		findViewById(R.id.lay_lph).setOnClickListener(
				new BuildingNumberClickListener(this));
		findViewById(R.id.lay_dyh).setOnClickListener(
				new UnitNumberClickListener(this));
		findViewById(R.id.lay_fjh).setOnClickListener(
				new AddressFinderbzFjhClickListener(this));
		findViewById(R.id.submit).setOnClickListener(
				new AddressFinderbzConfirmListener(this));
		// Modes "88" and "02" start at the county tab with no county highlighted, since the static
		// selectedPosition is reset first. Every other mode opens the detail tab instead.
		if(result != null && (result.equals("88")||result.equals("02"))){
			RegionAdapterOne .selectedPosition = -1;
			tvXian.performClick();
		}else{
			// Seeds the jlx tag with the "sspcs" setting so that `openPicker("jlx")` has a code to
			// read in modes that skip the region tabs.
			tvvJlx.setTag(MyApp.getSetting("sspcs"));
			tvXxdz.performClick();
		}
		
	}

	/**
	 * 返回数据
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		TextView tv = null;
		// Only resultCode 111 is handled, and for it `data` must be non-null. Any other code, such
		// as a cancelled picker, changes nothing.
		switch (resultCode) {
			case 111:
				Bundle bundle = data.getExtras();
				String flag = bundle.getString("flag");
				if (flag != null && flag.equals("jlx")) {
					tv = (TextView) findViewById(R.id.tv_jlx);
					// After a jlx pick, laySrk is shown only in mode "88" and hidden in every
					// other mode.
					if(!result.equals("")&&result.equals("88")){
						laySrk.setVisibility(View.VISIBLE); 
					}else{
						laySrk.setVisibility(View.GONE); 
					}
					
					// When the dzsb entry level equals the level just picked ("2" for jlx, "3"
					// mph, "4" lph, "5" dyh, "Y" fjh), the pick is the final answer: it is
					// returned with code 188 and the screen closes.
					if (bundle.getString("dzsb").equals("2")) {

						// Intent.getExtras returns a copy, so the edited bundle must be put back
						// with putExtras before setResult.
						Intent intent = getIntent();
						Bundle bundle2 = intent.getExtras();
						bundle2.putString("dm", bundle.getString("dm"));
						bundle2.putString("mc", bundle.getString("mc"));
						bundle2.putString("sxqmc", bundle.getString("sxqmc"));
						bundle2.putString("sxqdm", bundle.getString("sxqdm"));

						bundle2.putString("flag", "jlx");
						intent.putExtras(bundle2);
						setResult(188, intent);
						finish();
					} else if (bundle.getString("dzsb").equals("3")) {
						// With dzsb "3", a jlx pick is only an intermediate step, so its code and
						// name are kept for the mph result.
						this.jlxdm = bundle.getString("dm");
						this.jlxmc = bundle.getString("mc");
					}
				} else if (flag != null && flag.equals("mph")) {
					tv = (TextView) findViewById(R.id.tv_mph);
					if(result != null && result.equals("88")){
						laySrk.setVisibility(View.VISIBLE); 
					}
					
					if (bundle.getString("dzsb").equals("3")) {

						Intent intent = getIntent();
						Bundle bundle2 = intent.getExtras();
						bundle2.putString("dm", bundle.getString("dm"));
						bundle2.putString("mc", bundle.getString("mc"));
						// For example, with dzsb "3", picking a jlx stores its dm and mc in jlxdm
						// and jlxmc. The following mph pick then returns its own dm and mc, its
						// "code" as mphdm, and the stored jlx pair.
						bundle2.putString("mphdm", bundle.getString("code"));
						bundle2.putString("jlxdm", this.jlxdm);
						bundle2.putString("jlxmc", this.jlxmc);// 道路名称
						bundle2.putString("sxqmc", bundle.getString("sxqmc"));
						bundle2.putString("sxqdm", bundle.getString("sxqdm"));
						bundle2.putString("mlphz", bundle.getString("mlphz"));
						bundle2.putInt("mlph", bundle.getInt("mlph"));
						bundle2.putString("flag", "mph");
						intent.putExtras(bundle2);
						setResult(188, intent);
						finish();
					}
				} else if (flag != null && flag.equals("lph")) {
					tv = (TextView) findViewById(R.id.tv_lph);
					laySrk.setVisibility(View.VISIBLE); 
					if (bundle.getString("dzsb").equals("4")) {
						Intent intent = getIntent();
						Bundle bundle2 = intent.getExtras();
						bundle2.putString("dm", bundle.getString("dm"));
						bundle2.putString("mc", bundle.getString("mc"));
						bundle2.putString("flag", "lph");
						intent.putExtras(bundle2);
						setResult(188, intent);
						finish();
					}
				} else if (flag != null && flag.equals("dyh")) {
					tv = (TextView) findViewById(R.id.tv_dyh);
					laySrk.setVisibility(View.VISIBLE); 
					if (bundle.getString("dzsb").equals("5")) {
						Intent intent = getIntent();
						Bundle bundle2 = intent.getExtras();
						bundle2.putString("dm", bundle.getString("dm"));
						bundle2.putString("mc", bundle.getString("mc"));
						bundle2.putString("flag", "dyh");
						intent.putExtras(bundle2);
						setResult(188, intent);
						finish();
					}
				} else if (flag != null && flag.equals("fjh")) {
					tv = (TextView) findViewById(R.id.tv_fjh);
					laySrk.setVisibility(View.VISIBLE);
					if (bundle.getString("dzsb").equals("Y")) {
						Intent intent = getIntent();
						Bundle bundle2 = intent.getExtras();
						bundle2.putString("dm", bundle.getString("dm"));
						bundle2.putString("mc", bundle.getString("mc"));
						bundle2.putString("flag", "fjh");
						intent.putExtras(bundle2);
						setResult(188, intent);
						finish();
					}
				}
				// finish() does not end this method, so the label, tag, selectedCode and follow-up
				// `loadList` still run after a result is set.
				tv.setText(bundle.getString("mc"));
				tv.setTag(bundle.getString("dm"));
				selectedCode = bundle.getString("dm");
				// The returned "dzxxcd" acts as `loadList`'s type, so it decides whether the mph
				// list, the lph list or nothing is fetched next.
				loadList(bundle.getString("dm"), bundle.getString("qdzmc"),
						bundle.getString("dzxxcd")); 
				break;
		}
	}

	/**
	 * Selects and displays a specific address item
	 */
	protected void applySelection(String code, String value) {
		// Picking a level shows that level's row, hides every deeper row and blanks the deeper
		// text and tags, so no child value stays under a changed parent.
		if (selectLevel != null && selectLevel.equals("2")) {// 门牌号
			layMph.setVisibility(View.VISIBLE);
			layLph.setVisibility(View.GONE);
			layDyh.setVisibility(View.GONE);
			layFjh.setVisibility(View.GONE); 
			tvvMph.setTag(code);
			tvMph.setTag("");
			tvMph.setText("");
			tvLph.setTag("");
			tvLph.setText("");
			tvDyh.setTag("");
			tvDyh.setText("");
			tvFjh.setTag("");
			tvFjh.setText("");
		} else if (selectLevel != null && selectLevel.equals("3")) {// 楼牌号
			layLph.setVisibility(View.VISIBLE);
			layDyh.setVisibility(View.GONE);
			layFjh.setVisibility(View.GONE);
			tvvLph.setTag(code);
			tvLph.setTag("");
			tvLph.setText("");
			tvDyh.setTag("");
			tvDyh.setText("");
			tvFjh.setTag("");
			tvFjh.setText("");
		} else if (selectLevel != null && selectLevel.equals("4")) {// 单元
			layDyh.setVisibility(View.VISIBLE);
			layFjh.setVisibility(View.GONE);
			tvvDyh.setTag(code);
			tvDyh.setTag("");
			tvDyh.setText("");
			tvFjh.setTag("");
			tvFjh.setText("");
			// Mode "55" ends as soon as a level 4 or level 5 item is chosen, returning the value
			// and code with result code 102.
			if (result != null && result.equals("55")) {
				Intent intent = getIntent();
				Bundle bundle2 = intent.getExtras();
				bundle2.putString("xxdzvalue", value);
				bundle2.putString("xxdzcode", code);
				intent.putExtras(bundle2);
				setResult(102, intent);
				finish();
			}
		} else if (selectLevel != null && selectLevel.equals("5")) {//附加号
			layFjh.setVisibility(View.VISIBLE);
			tvvFjh.setTag(code);
			tvFjh.setTag("");
			tvFjh.setText("");
			if (result != null && result.equals("55")) {
				Intent intent = getIntent();
				Bundle bundle2 = intent.getExtras();
				bundle2.putString("xxdzvalue", value);
				bundle2.putString("xxdzcode", code);
				intent.putExtras(bundle2);
				setResult(102, intent);
				finish();
			}
		} else
		if (selectLevel == null || selectLevel.equals("")||selectLevel.equals("null")) {
			Intent intent = getIntent();
			Bundle bundle2 = intent.getExtras();
			// County value and code are added only outside modes "66" and "55", which hide the
			// county tab; ttvXian must have a tag here or toString fails.
			if (result != null && (!result.equals("66")&&!result.equals("55"))) {
				bundle2.putString("xianvalue", ttvXian.getText().toString());
				bundle2.putString("xiancode", ttvXian.getTag().toString());
			}
			bundle2.putString("xxdzvalue", value);
			bundle2.putString("xxdzcode", code);
			intent.putExtras(bundle2);
			// In mode "88" the values are written into the intent but the screen stays open.
			if (result != null && !result.equals("88")) {
				setResult(102, intent);
				finish();
			}
		}
	}
}
