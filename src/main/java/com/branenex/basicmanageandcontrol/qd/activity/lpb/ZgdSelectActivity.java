/*
 * Screen for one address, whose dzbm and dzmc come from the launching intent. It shows floor
 * groups from queryZgdksh and loads tag data from getKsxxDetail into two flow layouts. initLayout
 * reads the extras and registers a broadcast receiver; initViews binds the views, attaches
 * FloorAdapter and loads floors when dzbm is present; initListeners wires the clicks and fetches
 * the tag detail. Three floor lists feed one shared display list whose contents and tab highlight
 * follow the type value. Floors reload on every resume after the first, by unit code when one is
 * set, otherwise by dzbm.
 */
package com.branenex.basicmanageandcontrol.qd.activity.lpb;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.loopj.android.http.RequestParams;
import com.google.gson.Gson;
import com.branenex.basicmanageandcontrol.qd.R;
import com.branenex.basicmanageandcontrol.registry.activity.BaseActivity;
import com.branenex.basicmanageandcontrol.qd.bean.LpbDyBean;
import com.branenex.basicmanageandcontrol.qd.bean.ZgdBqBean;
import com.branenex.basicmanageandcontrol.qd.bean.ZgdFws;
import com.branenex.basicmanageandcontrol.common.util.AppConfig;
import com.branenex.basicmanageandcontrol.common.util.MyApp;
import com.branenex.basicmanageandcontrol.common.util.ParamEncoder;
import com.branenex.basicmanageandcontrol.address.view.FlowLayout;
import com.branenex.basicmanageandcontrol.address.view.HelpView;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class ZgdSelectActivity extends BaseActivity implements View.OnClickListener, FloorAdapter.TagListener {
	private TextView louCengTv, diXiaTv, menTouFangTv;
	private Button saveButton;
	private LinearLayout moreButton;
	private LinearLayout dyLayout;
	private ImageButton backButton;
	private ListView listParent;
	/**
	 * Selects the floor list shown: 1 is dslcList, -1 is dxlcList, 0 is mtlcList, matching both
	 * the switch in refreshFwList and the tab cases in onClick.
	 */
	private int type = 1;
	private List<TextView> dyViews; 
	private String dzbm, dzmc;
	List<LpbDyBean> dyList;
	List<ZgdFws> dslcList; 
	List<ZgdFws> dxlcList; 
	List<ZgdFws> mtlcList;
	/**
	 * Backing list handed to FloorAdapter; refreshFwList clears and refills it in place, so the
	 * adapter keeps the same reference.
	 */
	private List<ZgdFws> list;
	FloorAdapter adapter;
	/**
	 * Group index into list and room index into that group's lcfjlist, which FwlrReceiver uses to
	 * mark a room; both start at 0.
	 */
	private int selectedGroup;
	private int selectedRoom;
	private FwlrReceiver fwlrReceiver;
	/**
	 * Unit code; when it is non-empty, loadKsh(null) and onResume query by it instead of by dzbm.
	 */
	String dyhdzbm = null;
	/**
	 * Makes the first onResume skip the reload, because initViews has already started one.
	 */
	private boolean firstResume = true;
	/**
	 * Records which key the last sent loadKsh request used: true for dzbm, false for dyhdzbm.
	 */
	private boolean queryByDzbm = true;
	

	FlowLayout fwFlowLayout;
	FlowLayout jcgkFlowLayout;
	FlowLayout bqFlowLayout;
	LinearLayout moreBqLayout;
	/**
	 * parseDetail fills zgdBqList and jcBqList from the server; refreshBqFlows collects the
	 * entries marked "Y" from both into selectedBqList.
	 */
	ArrayList<ZgdBqBean> zgdBqList = new ArrayList<ZgdBqBean>();
	ArrayList<ZgdBqBean> jcBqList = new ArrayList<ZgdBqBean>();
	ArrayList<ZgdBqBean> selectedBqList = new ArrayList<ZgdBqBean>();
	
	
	/**
	 * Slide animations of 200 ms each, built in initListeners.
	 */
	TranslateAnimation showAnimation, hideAnimation;
	Boolean moreExpanded = false;

	@Override
	public void initLayout() {
		setContentView(new HelpView(context, R.layout.activity_zgd_select, "LpbDetailActivity", "小助手"));
		Intent intent = getIntent();
		if (intent != null) {
			dzbm = intent.getStringExtra("dzbm");
			dzmc = intent.getStringExtra("dzmc");
		}
		// Registered here and unregistered in onDestroy, so the two calls must stay paired.
		fwlrReceiver = new FwlrReceiver();
		IntentFilter intentFilter = new IntentFilter();
		intentFilter.addAction("com.branenex.basicmanageandcontrol.qd.activity.lpb.fwlr");
		registerReceiver(fwlrReceiver, intentFilter);
	}
	
	/**
	 * Posts to queryZgdksh with dzbm, or, when dzbm is null, with a non-empty dyhdzbm; with
	 * neither it hides the progress and sends nothing. For example, loadKsh(null) while dyhdzbm is
	 * "" returns at once.
	 */
	final void loadKsh(String dzbm) {
		MyApp.showProgress(this);
		RequestParams params = new RequestParams();
		if (dzbm != null) {
			params.put("dzbm", dzbm);
			queryByDzbm = true;
		} else if (dyhdzbm != null && !"".equals(dyhdzbm)) {
			params.put("dyhdzbm", dyhdzbm);
			queryByDzbm = false;
		} else {
			MyApp.dismissProgress();
			return;
		}
		String url = AppConfig.URL + "mobile/xqbj/queryZgdksh.do?";
		MyApp.httpClient.post(url, params, new LoadDataResponseHandler(this));
	}

	/**
	 * Shows the tab for each non-empty list but never hides one, so tabs made visible by an
	 * earlier response stay visible.
	 */
	final void updateFloorTabs(List<ZgdFws> dslcList, List<ZgdFws> dxlcList, List<ZgdFws> mtlcList) {
		if (dslcList != null && dslcList.size() > 0) {
			louCengTv.setVisibility(View.VISIBLE);
		}
		if (dxlcList != null && dxlcList.size() > 0) {
			diXiaTv.setVisibility(View.VISIBLE);
		}
		if (mtlcList != null && mtlcList.size() > 0) {
			menTouFangTv.setVisibility(View.VISIBLE);
		}
		
		// Type becomes the first non-empty list in the order dslcList, dxlcList, mtlcList; if all
		// are null or empty, type keeps its previous value. For example, an empty dslcList with
		// two dxlcList entries gives -1.
		if (dslcList != null && dslcList.size() > 0) {
			type = 1;
		} else if (dxlcList != null && dxlcList.size() > 0) {
			type = -1;
		} else if (mtlcList != null && mtlcList.size() > 0) {
			type = 0;
		}
	}

	@Override
	public void initViews() {
		((TextView)findViewById(R.id.head_title)).setText(dzmc);
		
		louCengTv = (TextView) findViewById(R.id.louceng);
		diXiaTv = (TextView) findViewById(R.id.dixia);
		menTouFangTv = (TextView) findViewById(R.id.mentoufang);
		
		fwFlowLayout = (FlowLayout) findViewById(R.id.mFlowLayout);
		jcgkFlowLayout = (FlowLayout) findViewById(R.id.jcgkFlowLayout);
		
		saveButton = (Button) findViewById(R.id.save);
		saveButton.setVisibility(View.VISIBLE);
		
		dyLayout = (LinearLayout) findViewById(R.id.dy_ly);
		
		backButton = (ImageButton) findViewById(R.id.head_back);
		
		listParent = (ListView) findViewById(R.id.list_parent);
		moreButton = (LinearLayout) findViewById(R.id.more);
		moreBqLayout = (LinearLayout) findViewById(R.id.morebq);
	
		list = new ArrayList<ZgdFws>();
		adapter = new FloorAdapter(this, list, this);
		listParent.setAdapter(adapter);
		// Floors load only for a non-empty dzbm; otherwise the list stays empty.
		if (!TextUtils.isEmpty(dzbm)) {
			loadKsh(dzbm);
		}
	}

	@Override
	public void initListeners() {
		
		// Hide moves from 0 to -1 of the view's own height, and show runs the reverse path.
		hideAnimation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 
				0, Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, -1);
		hideAnimation.setDuration(200);
		showAnimation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 
				0, Animation.RELATIVE_TO_SELF, -1, Animation.RELATIVE_TO_SELF, 0);
		showAnimation.setDuration(200);
		
		louCengTv.setOnClickListener(this);
		diXiaTv.setOnClickListener(this);
		menTouFangTv.setOnClickListener(this);
		
		backButton.setOnClickListener(this);
		listParent.setOnItemClickListener(new ZgdSelectItemClickListener(this));
		moreButton.setOnClickListener(new MoreTagsToggleListener(this));
		
		fwFlowLayout.setFlowLayoutListener(new TagRemoveListener(this));
		jcgkFlowLayout.setFlowLayoutListener(new TagSelectListener(this));
		
		saveButton.setOnClickListener(new SaveTagsClickListener(this));
		
		// Tag detail is fetched once, after every listener is in place.
		loadKsxxDetail();
	}

	/**
	 * Takes dzbm from the response, then replaces both tag lists with the parsed zgdbqList and
	 * jcbqList arrays and rebuilds the flow layouts. A JSONException is only printed, and lists
	 * cleared before the failure stay empty.
	 */
	final void parseDetail(JSONObject jsonObject) {
		try {
			dzbm = jsonObject.getString("dzbm");
			Gson gson = new Gson();
			zgdBqList.clear();
			jcBqList.clear();
			ArrayList<ZgdBqBean> tags = gson.fromJson(jsonObject.getJSONArray("zgdbqList").toString(), new TagListTypeToken(this).getType());
			zgdBqList.addAll(tags);
			
			ArrayList<ZgdBqBean> bgs = gson.fromJson(jsonObject.getJSONArray("jcbqList").toString(), new BqListTypeToken(this).getType());
			jcBqList.addAll(bgs);
			refreshBqFlows();
			
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * userId is URL-encoded; jsonstr is URL-encoded as UTF-8 and then passed through
	 * ParamEncoder.encode. If encoding throws, the request is still sent with whatever params were
	 * set.
	 */
	final void saveKsxx(JSONObject jsonObject) {
		MyApp.showProgress(this);
		RequestParams params = new RequestParams();
		try {
			params.put("userId", URLEncoder.encode(MyApp.readValue("logincode"), "utf-8"));
			params.put("jsonstr", ParamEncoder.encode(URLEncoder.encode(jsonObject.toString(), "utf-8")));
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		String url = AppConfig.URL + "mobile/zhiGaoDian/saveKsxxDetail.do?";
		MyApp.httpClient.post(url, params, new SaveResponseHandler(this));
	}

	/**
	 * Adds one unfocused TextView per unit to dyLayout, tagged with its dyhdzbm and handled by
	 * DyTagClickListener2, and replaces dyViews with the new buttons that reset() walks. A null
	 * dyList leaves both unchanged.
	 */
	final void buildDyButtons(List<LpbDyBean> dyList) {
		if (dyList != null) {
			dyViews = new ArrayList<>();
			TextView btn = null;
			for (LpbDyBean dy : dyList) {
				btn = new TextView(this);
				LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
				lp.gravity = Gravity.CENTER;
				lp.setMargins(0, 0, 20, 0);
				btn.setLayoutParams(lp);
				btn.setText(dy.getBmjc());
				btn.setTag(dy.getDyhdzbm());
				btn.setBackgroundResource(R.drawable.dy_focused_false);
				btn.setTextColor(getResources().getColor(android.R.color.black));
				dy.getDyhdzbm();
				btn.setOnClickListener(new DyTagClickListener2(this));
				dyLayout.addView(btn);
				dyViews.add(btn);
			}
			// This is dyLayout's first child, which is the first new button only if dyLayout was
			// empty before this call.
			btn = (TextView) dyLayout.getChildAt(0);
			if (btn != null) {
				btn.setBackgroundResource(R.drawable.dy_focused_true);
				btn.setTextColor(getResources().getColor(android.R.color.white));
			}
		}
	}
	
	/**
	 * GETs getKsxxDetail with the URL-encoded login code, appends dzbm unencoded, and hands the
	 * result to VisualInfoResponseHandler.
	 */
	private void loadKsxxDetail() {
		MyApp.showProgress(this);
		String url = null;
		try {
			url = AppConfig.URL + "mobile/zhiGaoDian/getKsxxDetail.do?userId=" +
			URLEncoder.encode(MyApp.readValue("logincode"), "utf-8");
			url += "&dzbm=" + dzbm;
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}

		MyApp.httpClient.get(url, new VisualInfoResponseHandler(this));
	}
	
	// 记录标签下标并收集已选中的标签
	private void refreshBqFlows() {
		// Each bean's xb becomes its index within its own list, so numbering restarts at 0 for
		// jcBqList. Selected beans from both lists are appended to selectedBqList, which is not
		// cleared here.
		for (int i = 0; i < zgdBqList.size(); i++) {
			ZgdBqBean bgs = zgdBqList.get(i);
			bgs.setXb(i);
			ZgdBqBean bqBean = zgdBqList.get(i);
			if (TextUtils.equals("Y", bqBean.getSelected())) {
				selectedBqList.add(bqBean);
			}
		}
		
		for (int i = 0; i < jcBqList.size(); i++) {
			jcBqList.get(i).setXb(i);
			ZgdBqBean bqBean = jcBqList.get(i);
			if (TextUtils.equals("Y", bqBean.getSelected())) {
				bqBean.setXb(i);
				selectedBqList.add(bqBean);
			}
		}
		// fwFlowLayout gets the selected beans from both lists, while jcgkFlowLayout gets only
		// zgdBqList, so jcBqList entries appear only when selected.
		fwFlowLayout.setTags(selectedBqList);
		jcgkFlowLayout.setTags(zgdBqList);
	}

	/**
	 * Refills list from the source matching type and underlines the active tab. The chosen source
	 * must be non-null, because addAll throws on null; for example, type -1 copies dxlcList and
	 * marks diXiaTv.
	 */
	final void refreshFwList() {
		list.clear();
		switch (type) {
		case 1:
			list.addAll(dslcList);
			setBottomDrawable(louCengTv, R.drawable.lpb_louceng_select_true);
			setBottomDrawable(diXiaTv, R.drawable.lpb_louceng_select_false);
			setBottomDrawable(menTouFangTv, R.drawable.lpb_louceng_select_false);
			break;
		case 0:
			list.addAll(mtlcList);
			setBottomDrawable(louCengTv, R.drawable.lpb_louceng_select_false);
			setBottomDrawable(diXiaTv, R.drawable.lpb_louceng_select_false);
			setBottomDrawable(menTouFangTv, R.drawable.lpb_louceng_select_true);
			break;
		case -1:
			list.addAll(dxlcList);
			setBottomDrawable(louCengTv, R.drawable.lpb_louceng_select_false);
			setBottomDrawable(diXiaTv, R.drawable.lpb_louceng_select_true);
			setBottomDrawable(menTouFangTv, R.drawable.lpb_louceng_select_false);
			break;
		}
		// The adapter receives the type before the change notification redraws the rows.
		adapter.setType(type);
		adapter.notifyDataSetChanged();
	}
	
	/**
	 * Needs dyViews set by buildDyButtons; each unit button goes back to the dy_tv_bg background
	 * with black text.
	 */
	final void reset() {
		for (TextView btn : dyViews) {
			btn.setBackgroundResource(R.drawable.dy_tv_bg);
			btn.setTextColor(getResources().getColor(android.R.color.black));
		}
	}
	
	@Override
	public void onClick(View v) {
		// Each tab tap sets type and refills the list; the back button finishes the screen.
		switch (v.getId()) {
		case R.id.louceng:
			type = 1;
			refreshFwList();
			break;
		case R.id.dixia:
			type = -1;
			refreshFwList();
			break;
		case R.id.mentoufang:
			type = 0;
			refreshFwList();
			break;
		case R.id.head_back:
			finish();
			break;
		}
	}
	
	/**
	 * setCompoundDrawables needs explicit bounds, so the drawable is sized to its minimum width
	 * and height before it is placed below the text.
	 */
	private void setBottomDrawable(TextView tv, int id) {
		Drawable drawable = getResources().getDrawable(id);
		drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
		tv.setCompoundDrawables(null, null, null, drawable);
	}
	
	@Override
	public void onDestroy() {
		super.onDestroy();
		unregisterReceiver(fwlrReceiver);
	}

	/**
	 * On the fwlr broadcast, sets exsitfw to "Y" on the room at selectedRoom in the group at
	 * selectedGroup and redraws. The null checks stop at a missing group, room list or room, and
	 * both indexes must lie within their list sizes.
	 */
	private class FwlrReceiver extends BroadcastReceiver {
		@Override
		public void onReceive(Context context, Intent intent) {
			String action = intent.getAction();
			if (action.equals("com.branenex.basicmanageandcontrol.qd.activity.lpb.fwlr") && list != null) {
				if (list.get(selectedGroup) == null) return;
				if (list.get(selectedGroup).getLcfjlist() == null) return;
				if (list.get(selectedGroup).getLcfjlist().get(selectedRoom) == null) return;
				list.get(selectedGroup).getLcfjlist().get(selectedRoom).setExsitfw("Y");
				adapter.notifyDataSetChanged();
			}
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		// The first resume follows initViews, which has already requested the floors.
		if (firstResume) {
			firstResume = false;
		} else {
			// A non-empty unit code takes precedence over dzbm, so the list reloads for the unit
			// last chosen.
			if (dyhdzbm != null && !"".equals(dyhdzbm)) {
				loadKsh(null);
			} else {
				loadKsh(dzbm);
			}
		}
	}

}
