/*
 * A step-by-step address picker: it builds the address from several parts and hands the chosen
 * code and name back to the screen that opened it. initLayout reads the address type, category and
 * wsxx flag from the launching intent. initViews binds the views and joins the two lists to their
 * adapters, and initListeners attaches the click handlers and clicks the region label to start.
 * The level-1 and level-2 lists come from loadDropdown and are shown through showList. Finer parts
 * are chosen in AddressFinderbzxx, which openSelector launches; onActivityResult writes its reply
 * into a label before loadChildList requests the next level. onSelected then either reveals the
 * next part or returns result 102 with xxdzvalue and xxdzcode.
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
import com.branenex.basicmanageandcontrol.common.util.ToastUtil;

import java.util.ArrayList;

public class AddressFinderWsxx extends BaseActivity {
	int level = -1;// 当前选择的级别
	String addressType;// 地址类型
	String levelMode = "";// 查询下级地址的级别
	String selectedCode = "";//当前选择的地址代码
	/**
	 * Read from the "category" extra in initLayout and passed unchanged to AddressFinderbzxx in
	 * every openSelector call.
	 */
	private int category;
	/**
	 * Read from the "wsxx" extra. In openSelector a value of "1" sends type "xzq" to the jlx
	 * selector and any other value sends "pcs", so it must be non-null before a jlx selector opens
	 * for a type other than 66 or 55.
	 */
	private String wsxxFlag;

	// 获取下级地址，传入上级地址代码还有地址等级
	final void loadDropdown(int level, String filter) {
		// Kept in the field so that the level outlives the asynchronous request started below.
		this.level = level;
		String url = null;
		switch (this.level) {
		case 1:
			// Example: loadDropdown(2, "3702") requests AppConfig.URL +
			// "api/dictionary.do?action=getDrop&dropname=ORG.SQJW_SSPCS&filter=3702"; the filter
			// is appended as given, without encoding.
			url = "dictionary.do?action=getDrop&dropname=SQJW_SSXQ&filter="
					+ filter;	
			break;
		case 2:
			url = "dictionary.do?action=getDrop&dropname=ORG.SQJW_SSPCS&filter="
					+ filter;		
			break;
		}
		MyApp.httpClient.get(AppConfig.URL+"api/"+url,new RegionListHandler2(AddressFinderWsxx.this));
	}

	// 根据选中的地址代码，获取下级列表
	private void loadChildList(String dm, String mc,String type)
	{
		// Only the first page, of up to 20 rows, is requested.
		RequestParams params = new RequestParams();
		params.put("curPageNum", "1");
		params.put("rowOfPage", "20");
		
		String url = "";
		// Type "-1" fetches the mph list under a jlx code, and types "2" to "5" fetch the lh list
		// under an mph code; for example, type "3" posts mphCode=dm, curPageNum=1 and rowOfPage=20
		// to mobile/dz/getLhList.do?.
		if(type!=null&&type.equals("-1"))
		{
			params.put("jlxCode", dm);
			url = "mobile/dz/getMphList.do?";
		}
		else if(type!=null&&(type.equals("2")||type.equals("3")||type.equals("4")||type.equals("5")))
		{// 当选择地址类型为2级的地址下面还有子节点，就继续查找三级，以此类推
			params.put("mphCode", dm);
			url = "mobile/dz/getLhList.do?";
		}
		else
		{
			// Any other type, including null, sends no request and leaves the screen as it is.
			return;
		}
		MyApp.httpClient.post(AppConfig.URL + url,params,
				new AddressListResponseHandler(AddressFinderWsxx.this,dm,mc,type));
	}

	// 进行文本标签显示控制。
	final void updateTextVisibility() {
		 // Types "02" and "03" are treated the same way; any other type leaves both labels as the
		 // layout defines them.
		 if (addressType != null && addressType.equals("02")) {
			xianLabel.setVisibility(View.VISIBLE);
			xianLabel.setBackgroundColor(Color.parseColor("#66f0f0f0"));
			xxdzLabel.setVisibility(View.VISIBLE);
			xxdzLabel.setBackgroundColor(Color.parseColor("#66f0f0f0"));
		} else if (addressType != null && addressType.equals("03")) {
			xianLabel.setVisibility(View.VISIBLE);
			xianLabel.setBackgroundColor(Color.parseColor("#66f0f0f0"));
			xxdzLabel.setVisibility(View.VISIBLE);
			xxdzLabel.setBackgroundColor(Color.parseColor("#66f0f0f0"));
		} 
	}

	// 区域列表 五项信息地址
	ArrayList<XingzhengquhuaBean> xianItems;
	// 派出所列表 五项信息地址
	ArrayList<XingzhengquhuaBean> pcsItems;


	// 区域标签 五项信息地址
	private TextView xianLabel;
	// 派出所标签 五项信息地址
	private TextView pcsLabel;
	// 信息地址标签 五项信息地址
	TextView xxdzLabel;

	// 区域值标签 五项信息地址
	TextView xianValue;
	// 派出所值标签 五项信息地址
	TextView pcsValue;
	// 信息地址值标签 五项信息地址
	TextView xxdzValue;

	// 区域适配器 五项信息地址
	private RegionAdapterOne xianAdapter;
	// 派出所适配器 五项信息地址
	SelectableParamListAdapter pcsAdapter;

	// 区域列表控件 五项信息地址
	ListView xianListView;
	// 派出所列表控件 五项信息地址
	ListView pcsListView;

	// jlx标签 五项信息地址
	TextView jlxLabel;
	// 门牌号标签 五项信息地址
	TextView mphLabel;
	// 楼牌号标签 五项信息地址
	TextView lphLabel;
	// 单元号标签 五项信息地址
	TextView dyhLabel;
	// 房间号标签 五项信息地址
	TextView fjhLabel;
	// 手输框标签 五项信息地址
	TextView srkLabel;

	// jlx标签值 五项信息地址
	TextView jlxValue;
	// 门牌号标签值 五项信息地址
	private TextView mphValue;
	// 楼牌号标签值 五项信息地址
	private TextView lphValue;
	// 单元号标签值 五项信息地址
	private TextView dyhValue;
	// 房间号标签值 五项信息地址
	private TextView fjhValue;

	// jlx布局 五项信息地址
	LinearLayout jlxLayout;
	// 门牌号布局 五项信息地址
	private LinearLayout mphLayout;
	// 楼牌号布局 五项信息地址
	private LinearLayout lphLayout;
	// 单元号布局 五项信息地址
	private LinearLayout dyhLayout;
	// 房间号布局 五项信息地址
	private LinearLayout fjhLayout;
	// 手输框布局 五项信息地址
	private RelativeLayout srkLayout;
	
	
	// 显示列表
	// 显示下拉列表 五项信息地址
	protected void showList(int level,
			ArrayList<XingzhengquhuaBean> list, boolean replace) {

		// Both lists and the lay_xxdz section are hidden first, so that afterwards only the list
		// for level 1 or 2 is visible; any other level leaves all of them hidden.
		xianListView.setVisibility(View.GONE);
		pcsListView.setVisibility(View.GONE);
		findViewById(R.id.lay_xxdz).setVisibility(View.GONE);

		switch (level) {
		case 1:
			// With replace false the current items stay and the adapter is only told to redraw.
			if (replace) {
				// The list is cleared and refilled in place rather than swapped, because the
				// adapter built in initViews holds this same ArrayList.
				xianItems.clear();
				xianItems.addAll(list);
			}
			xianAdapter.notifyDataSetChanged();
			pcsAdapter.notifyDataSetChanged();
			xianListView.setVisibility(View.VISIBLE);
			break;
		case 2:
			if (replace) {
				pcsItems.clear();
				pcsItems.addAll(list);
			}
			pcsAdapter.notifyDataSetChanged();
			pcsListView.setVisibility(View.VISIBLE);
			break;
		}
	}

	/**
	 * 打开地址选择器界面 五项信息
	 */
	protected void openSelector(String flag)
	{
		// The selector opens with request code 1, and its reply is handled in onActivityResult,
		// which acts only on result code 111.
		Intent intent = new Intent();
		intent.setClass(AddressFinderWsxx.this,
				AddressFinderbzxx.class);
		
		Bundle bundle = new Bundle();
		bundle.putString("flag", flag);
		bundle.putInt("category", category);
		
		// 需要判断地址类型的地址，取标签上的地址代码，
		if (flag.equals("jlx")&&!addressType.equals("66")&&!addressType.equals("55"))
		{
			if (wsxxFlag.equals("1"))
			{
				bundle.putString("code", findViewById(R.id.tvv_jlx).getTag()
						.toString());
				bundle.putString("type", "xzq");
			}
			else
			{
				bundle.putString("code", findViewById(R.id.tvv_jlx).getTag()
						.toString());
				bundle.putString("type", "pcs");
			}

		}
		else if(flag.equals("jlx")&&(addressType.equals("66")||addressType.equals("55")))
		{
			// For types 66 and 55 the parent is the stored "sspcs" value instead, always sent as
			// type "pcs".
			bundle.putString("code",MyApp.getStoredValue("sspcs"));
			bundle.putString("type", "pcs");
		}
		else if (flag.equals("mph"))
		{
			// onSelected stores the chosen dm as the tag of tvv_mph, tvv_lph, tvv_dyh or tvv_fjh,
			// and that tag is sent here as the "code" the next selector starts from.
			bundle.putString("code", findViewById(R.id.tvv_mph).getTag()
					.toString());
		}
		else if (flag.equals("lph"))
		{
			bundle.putString("code", findViewById(R.id.tvv_lph).getTag()
					.toString());
		} 
		else if (flag.equals("dyh"))
		{
			bundle.putString("code", findViewById(R.id.tvv_dyh).getTag()
					.toString());
		} 
		else if (flag.equals("fjh"))
		{
			bundle.putString("code", findViewById(R.id.tvv_fjh).getTag()
					.toString());
		}
		intent.putExtras(bundle);
		startActivityForResult(intent, 1);
	}
	
	/**
	 * 当在列表点击时进行触发，表示用户已经选择了，此时应该加载相关的标签显示
	 */
	protected void onSelected(String dm, String mc,String type) {
		// levelMode sets how deep the pick went. Each of "2" to "5" reveals its own layout, hides
		// the deeper ones and clears the text and tag of its label and every label below it, so
		// lower selections are dropped when a higher part changes.
		if (levelMode != null && levelMode.equals("2")) {
			mphLayout.setVisibility(View.VISIBLE);
			lphLayout.setVisibility(View.GONE);
			dyhLayout.setVisibility(View.GONE);
			fjhLayout.setVisibility(View.GONE);
			// The chosen code goes on the value view, where openSelector later reads it as the
			// parent code.
			mphValue.setTag(dm);
			mphLabel.setTag("");
			mphLabel.setText("");
			lphLabel.setTag("");
			lphLabel.setText("");
			dyhLabel.setTag("");
			dyhLabel.setText("");
			fjhLabel.setTag("");
			fjhLabel.setText("");
		} else if (levelMode != null && levelMode.equals("3")) {
			lphLayout.setVisibility(View.VISIBLE);
			dyhLayout.setVisibility(View.GONE);
			fjhLayout.setVisibility(View.GONE);
			lphValue.setTag(dm);
			lphLabel.setTag("");
			lphLabel.setText("");
			dyhLabel.setTag("");
			dyhLabel.setText("");
			fjhLabel.setTag("");
			fjhLabel.setText("");
		} else if (levelMode != null && levelMode.equals("4")) {
			dyhLayout.setVisibility(View.VISIBLE);
			fjhLayout.setVisibility(View.GONE);
			dyhValue.setTag(dm);
			dyhLabel.setTag("");
			dyhLabel.setText("");
			fjhLabel.setTag("");
			fjhLabel.setText("");
			
			// For type 55 a pick at level 4 or 5 ends the flow at once and returns the item as
			// xxdzvalue and xxdzcode with result 102.
			if(addressType!=null&&addressType.equals("55"))
			{
				// getExtras returns a copy of the extras, so putExtras is needed to write the
				// added keys back onto the intent passed to setResult.
				Intent intent = getIntent();
				Bundle bundle = intent.getExtras();
				bundle.putString("xxdzvalue", mc);
				bundle.putString("xxdzcode", dm);
				intent.putExtras(bundle);
				setResult(102, intent);
				finish();
			}
		} else if (levelMode != null && levelMode.equals("5")) {
			fjhLayout.setVisibility(View.VISIBLE);
			fjhValue.setTag(dm);
			fjhLabel.setTag("");
			fjhLabel.setText("");
			
			if(addressType!=null&&addressType.equals("55"))
			{
				Intent intent = getIntent();
				Bundle bundle = intent.getExtras();
				bundle.putString("xxdzvalue", mc);
				bundle.putString("xxdzcode", dm);
				intent.putExtras(bundle);
				setResult(102, intent);
				finish();
			}
		} 
		 else if (levelMode == null || levelMode.equals("") || levelMode.equals("null")) {

			// type must be non-null here. For type "-1" the method returns without setting a
			// result.
			if(type.equals("-1"))
			{// 当前地址没有下级列表
				ToastUtil.showToast("该地址无下级列表，请重新选择");
				finish();
				return;
			}
			
			Intent intent = getIntent();
			Bundle bundle = intent.getExtras();
			// The region name and code are added only for types other than 66 and 55, and
			// xianValue must then already carry a tag.
			if (addressType != null && !addressType.equals("66")&&!addressType.equals("55")) {
				bundle.putString("xianvalue", xianValue.getText().toString());
				bundle.putString("xiancode", xianValue.getTag().toString());
			}
			bundle.putString("xxdzvalue", mc);
			bundle.putString("xxdzcode", dm);
			intent.putExtras(bundle);
			// A null type or type 88 sets no result and keeps the screen open; any other type
			// returns 102 and closes.
			if (addressType != null && !addressType.equals("88")) {
				// 当不是88的时候需要跳转到上个页面
				setResult(102, intent);
				finish();
			}
		}
	}

	@Override
	public void initLayout() {
		setContentView(R.layout.activity_addressfinderbz);
		// The extras are read at once, so the launching intent must carry them.
		Bundle bundle = getIntent().getExtras();
		// The address type arrives under the key "result" and decides which branches run in
		// updateTextVisibility, openSelector, onSelected and onActivityResult.
		addressType = bundle.getString("result");
		category = bundle.getInt("category");
		wsxxFlag = bundle.getString("wsxx");
	}

	@Override
	public void initViews() {

		// 五项信息地址 文本标签获取
		xianLabel = (TextView) findViewById(R.id.tv_xian);
		pcsLabel = (TextView) findViewById(R.id.tv_pcs);
		xxdzLabel = (TextView) findViewById(R.id.tv_xxdz);

		// 五项信息地址 地址标签获取
		xianValue = (TextView) findViewById(R.id.ttv_xian);
		pcsValue = (TextView) findViewById(R.id.ttv_pcs);
		xxdzValue = (TextView) findViewById(R.id.ttv_xxdz);

		// 五项信息地址 地址列表获取
		xianListView = (ListView) findViewById(R.id.lv_xian);
		pcsListView = (ListView) findViewById(R.id.lv_pcs);

		// 文本标签获取
		jlxLabel = (TextView) findViewById(R.id.tv_jlx);
		mphLabel = (TextView) findViewById(R.id.tv_mph);
		lphLabel = (TextView) findViewById(R.id.tv_lph);
		dyhLabel = (TextView) findViewById(R.id.tv_dyh);
		fjhLabel = (TextView) findViewById(R.id.tv_fjh);
		srkLabel = (TextView) findViewById(R.id.tv_srk);

		// 文本标签（地址编码还有完整地址等相关信息）获取
		jlxValue = (TextView) findViewById(R.id.tvv_jlx);
		mphValue = (TextView) findViewById(R.id.tvv_mph);
		lphValue = (TextView) findViewById(R.id.tvv_lph);
		dyhValue = (TextView) findViewById(R.id.tvv_dyh);
		fjhValue = (TextView) findViewById(R.id.tvv_fjh);

		// 布局标签
		jlxLayout = (LinearLayout) findViewById(R.id.lay_jlx);
		mphLayout = (LinearLayout) findViewById(R.id.lay_mph);
		lphLayout = (LinearLayout) findViewById(R.id.lay_lph);
		dyhLayout = (LinearLayout) findViewById(R.id.lay_dyh);
		fjhLayout = (LinearLayout) findViewById(R.id.lay_fjh);
		srkLayout = (RelativeLayout)findViewById(R.id.lay_srk);

		// 五项信息地址，区域和派出所列表
		xianItems = new ArrayList<XingzhengquhuaBean>();
		pcsItems = new ArrayList<XingzhengquhuaBean>();

		// 五项信息地址，适配器
		xianAdapter = new RegionAdapterOne(this, xianItems, "xian");
		xianListView.setAdapter(xianAdapter);
		pcsAdapter = new SelectableParamListAdapter(this, pcsItems, "pcs");
		pcsListView.setAdapter(pcsAdapter);
		// It runs after the labels are bound, since it uses xianLabel and xxdzLabel.
		updateTextVisibility();//控制文本的显示或者隐藏
	}

	@Override
	public void initListeners() {

		// 五项信息地址 区域标签监听
		xianLabel.setOnClickListener(new RegionSearchClickListener(AddressFinderWsxx.this));

		// 五项信息地址 地址标签监听
		xxdzLabel.setOnClickListener(new AddressWsxxBackListener(AddressFinderWsxx.this));

		// 五项信息地址 地址项监听
		xianListView
				.setOnItemClickListener(new AddressWsxxProvinceItemListener(AddressFinderWsxx.this));
		pcsListView
				.setOnItemClickListener(new AddressWsxxCityItemListener(AddressFinderWsxx.this));

		// 各标签点击事件
		findViewById(R.id.lay_jlx).setOnClickListener(new PoliceStationClickListener(AddressFinderWsxx.this));
		findViewById(R.id.lay_mph).setOnClickListener(new MphClickListener(AddressFinderWsxx.this));
		findViewById(R.id.lay_lph).setOnClickListener(new LphClickListener(AddressFinderWsxx.this));
		findViewById(R.id.lay_dyh).setOnClickListener(new DyhClickListener(AddressFinderWsxx.this));
		findViewById(R.id.lay_fjh).setOnClickListener(new FjhClickListener(AddressFinderWsxx.this));

		// 提交返回代码监听
		findViewById(R.id.submit).setOnClickListener(new ConfirmSelectionClickListener(AddressFinderWsxx.this));

		// 重置区域选中项，并显示区域列表
		RegionAdapterOne.selectedPosition = -1;
		xianLabel.performClick();

	}
	
	/**
	 * 子Activity返回结果时进行显示处理
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		TextView tv = null;
		// Only resultCode 111 is handled, and requestCode is not checked; any other result is
		// ignored.
		switch (resultCode) {
		case 111:

			Bundle bundle = data.getExtras();
			String layout = bundle.getString("flag");
			// The returned flag must be jlx, mph, lph, dyh or fjh, since tv is used afterwards.
			// The srk layout is hidden for jlx, shown for lph, dyh and fjh, and shown for mph only
			// when the type is 88.
			if (layout != null && layout.equals("jlx")) {
				tv = (TextView) findViewById(R.id.tv_jlx);
				srkLayout.setVisibility(View.GONE);
			} else if (layout != null && layout.equals("mph")) {
				tv = (TextView) findViewById(R.id.tv_mph);
				if (addressType != null && addressType.equals("88")) {
					srkLayout.setVisibility(View.VISIBLE);
				}
			} else if (layout != null && layout.equals("lph")) {
				tv = (TextView) findViewById(R.id.tv_lph);
				srkLayout.setVisibility(View.VISIBLE);
			} else if (layout != null && layout.equals("dyh")) {
				tv = (TextView) findViewById(R.id.tv_dyh);
				srkLayout.setVisibility(View.VISIBLE);
			} else if (layout != null && layout.equals("fjh")) {
				tv = (TextView) findViewById(R.id.tv_fjh);
				srkLayout.setVisibility(View.VISIBLE);
			}
			tv.setText(bundle.getString("mc"));
			tv.setTag(bundle.getString("dm"));
			selectedCode = bundle.getString("dm");
			// The returned dzxxcd serves as the type for loadChildList: "-1" fetches the mph list
			// under this code, "2" to "5" fetch the lh list, and anything else fetches nothing.
			loadChildList(bundle.getString("dm"),bundle.getString("qdzmc"),bundle.getString("dzxxcd"));
			
			break;
		default:
			break;
		}
	}
}
