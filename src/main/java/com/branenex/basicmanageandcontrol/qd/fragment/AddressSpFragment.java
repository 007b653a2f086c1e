/*
 * Shows a paged, pull-to-refresh list of non-standard address submissions and lets the user start
 * a new one through a type popup. onCreateView builds the root view, initViews wires the list,
 * adapter and popup and loads page 1, and bindListeners attaches the click handlers. The paging
 * fields currentPage, pullMode, hasMore and pageSize are shared with PullRefreshListener, which
 * drives loadData. loadData checks the network and hasMore before requestList sends the GET, and
 * the response handler is given the page number. onItemChosen opens FbzdzsbActivity for the chosen
 * level, and onResume reloads from page 1 whenever the static needRefresh is nonzero.
 */
package com.branenex.basicmanageandcontrol.qd.fragment;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.database.DataSetObserver;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.branenex.basicmanageandcontrol.qd.R;
import com.branenex.basicmanageandcontrol.qd.activity.fbzdz.FbzdzsbActivity;
import com.branenex.basicmanageandcontrol.qd.bean.DzsbBean;
import com.branenex.basicmanageandcontrol.common.util.AppConfig;
import com.branenex.basicmanageandcontrol.common.util.MyApp;
import com.branenex.basicmanageandcontrol.address.view.HelpView;
import com.branenex.basicmanageandcontrol.address.view.SpinnerAdapter;
import com.branenex.basicmanageandcontrol.address.view.SpinnerPopupWindow;
import com.branenex.libs.view.NetworkUtil;
import com.branenex.libs.view.SwipeMenuListView;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class AddressSpFragment extends Fragment implements
		SpinnerAdapter.OnItemChosenListener {

	private View view;

	private TextView titleView;
	private ImageButton backButton;
	private Button addButton;
	AddressAdapter adapter;

	int currentPage = 1;
	/**
	 * In mode 1 (refresh from page 1) loadData never rolls back currentPage; only mode 0
	 * (load-more) does.
	 */
	int pullMode = 0; // 1 is pullDown，0 is pullUp
	int pageSize = 20;
	ArrayList<DzsbBean> dataList = null;
	/**
	 * When false, loadData stops the indicators without sending a request; both refresh paths set
	 * it back to true before loading.
	 */
	boolean hasMore = true;

	private ImageView helpButton;

	SwipeMenuListView listView;
	private TextView searchView;
	private SpinnerAdapter typeList;
	private SpinnerPopupWindow typePopup;
	private String selectedType;
	/**
	 * Indexed by popup position, so its order must match R.array.array_dzcj; positions 0..3 also
	 * pair with flags 2..5 in onItemChosen.
	 */
	private String[] typeCodes = { "MPH", "LD", "DY", "FH" };

	EditText searchEdit;

	/**
	 * Static, so every instance shares it; onCreateView clears it and onResume reloads page 1
	 * whenever it is nonzero.
	 */
	public static int needRefresh = 0;

	/**
	 * 绑定点击事件
	 */
	private void bindListeners() {
		addButton.setOnClickListener(new AddressSpRefreshClickListener(this));

		listView.setOnItemClickListener(new AddressSpItemClickListener(this));
		// 搜索
		searchView.setOnClickListener(new AddressSpSearchClickListener(this));
	}

	/**
	 * 网络加载
	 * 
	 * @param currentPage
	 * @param pagesize
	 */
	public void loadData(int currentPage, int pagesize) {
		// 判断网络
		if (!(NetworkUtil.isNetworkAvailable(this.getActivity().getBaseContext()))) {
			Toast.makeText(this.getActivity(), "网络异常，请检查网络！",
					Toast.LENGTH_SHORT).show();
			adapter.notifyDataSetChanged();
			// An offline load-more was already counted by the increment in onLoadMore, so it is
			// undone here: if page 3 fails, currentPage returns to 2 and the next load-more asks
			// for page 3 again.
			if (pullMode == 0 && this.currentPage == currentPage) {
				this.currentPage--;
			}
			// Both indicators are stopped because either a pull-down or a pull-up may have started
			// this call.
			listView.stopRefresh();
			listView.stopLoadMore();
			return;
		}
		// 是否有更多数据
		if (!hasMore) {
			// With no more pages, no request is sent; only the list and its indicators are
			// settled.
			adapter.notifyDataSetChanged();
			listView.stopRefresh();
			listView.stopLoadMore();
			return;

		}
		requestList(currentPage, pagesize);
	}

	private void initViews() {
		// 搜索
		searchView = (TextView) view.findViewById(R.id.search);
		// 搜索内容
		searchEdit = (EditText) view.findViewById(R.id.ssxx);
		// 返回
		backButton = (ImageButton) view.findViewById(R.id.head_back);
		backButton.setVisibility(View.GONE);
		// 标题
		titleView = (TextView) view.findViewById(R.id.head_title);
		titleView.setText("非标准地址申报");
		// 新增
		addButton = (Button) view.findViewById(R.id.right_Btn);
		addButton.setText("新增");
		addButton.setVisibility(View.VISIBLE);

		// This local array shadows the typeNames field, so the field is reached through this to
		// fill the list that backs the popup adapter.
		String[] typeNames = getResources().getStringArray(R.array.array_dzcj);

		// Cleared first so that re-creating the view does not add the names a second time.
		this.typeNames.clear();

		for (int i = 0; i < typeNames.length; i++) {
			this.typeNames.add(typeNames[i]);
		}

		typeList = new SpinnerAdapter(getActivity(), this.typeNames);
		typeList.setItems(this.typeNames, 0);
		typePopup = new SpinnerPopupWindow(getActivity());
		typePopup.setAdapter(typeList);
		typePopup.setOnItemChosenListener(this);

		listView = (SwipeMenuListView) view.findViewById(R.id.mylist);
		listView.setPullRefreshEnable(true);
		listView.setPullLoadEnable(true);
		listView.getHeaderView().setHeaderProgressBarDrawable(
				getResources().getDrawable(R.drawable.progress_circular));
		listView.getHeaderView().setHeaderArrowDrawable(
				getResources().getDrawable(R.drawable.arrow));
		listView.getFooterView().setFooterProgressBarDrawable(
				getResources().getDrawable(R.drawable.progress_circular));

		dataList = new ArrayList<DzsbBean>();
		adapter = new AddressAdapter(getActivity(), dataList);

		listView.setAdapter(adapter);
		listView.setAbOnListViewListener(new PullRefreshListener(this));

		// Initial load: marks a refresh, shows the header spinner and requests page 1, which
		// matches the starting currentPage of 1.
		hasMore = true;
		pullMode = 1;
		listView.startRefresh();
		loadData(1, pageSize);

		helpButton = (ImageView) view.findViewById(R.id.help);
		helpButton.setOnClickListener(new HelperOpenListener(this));
	}

	final void showTypePopup() {
		// Dismissed first so that a popup already on screen is shown again with the new width and
		// anchor.
		typePopup.dismiss();
		// The popup is half again as wide as the add button; for example, a 200 px button gives
		// 300 px.
		typePopup.setWidth(addButton.getWidth() * 3 / 2);
		typePopup.showAsDropDown(addButton);
	}

	/**
	 * An empty keyword means no filter, because requestList adds dzmc only when this is non-empty.
	 */
	String searchKeyword = "";

	/**
	 * Initialised at construction, so it is non-null by the time initViews fills it.
	 */
	private List<String> typeNames = new ArrayList<String>();

	/**
	 * 网络请求
	 * 
	 * @param curPageNum
	 * @param rowOfPage
	 */
	private void requestList(int curPageNum, int rowOfPage) {
		com.loopj.android.http.RequestParams params = new com.loopj.android.http.RequestParams();
		params.put("curPageNum", curPageNum);
		params.put("rowOfPage", rowOfPage);
		try {
			// The stored login code is URL-encoded as UTF-8; if encoding throws, the exception is
			// only printed and userId is not added.
			params.put("userId",
					URLEncoder.encode(
							MyApp.getStoredString("logincode"), "utf-8"));
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}

		JSONObject json = new JSONObject();
		try {
			if (!searchKeyword.equals("")) {
				params.put("dzmc", URLEncoder.encode(searchKeyword, "utf-8"));
			}
		} catch (UnsupportedEncodingException e1) {
			e1.printStackTrace();
		}
		// GET to AppConfig.URL plus the query path; the handler receives this fragment and
		// curPageNum along with the response.
		MyApp.httpClient.get(
				new StringBuilder(String.valueOf(AppConfig.URL)).append(
						"mobile/dz/queryBzdz.do?").toString(), params,
				new AddressSpLoadHandler(this, curPageNum));
	}

	/**
	 * Holds a row's text views so that a recycled row skips the findViewById lookups.
	 */
	class AddressViewHolder {
		TextView titleText;
		TextView timeText;
		TextView unitText;
		TextView typeText;
	}

	/**
	 * Reads the same list object as dataList, so whoever changes that list must call
	 * notifyDataSetChanged.
	 */
	class AddressAdapter extends BaseAdapter {

		private LayoutInflater inflater;
		private Context context;

		private ArrayList<DzsbBean> items;

		public AddressAdapter(Context context, ArrayList<DzsbBean> items) {
			this.context = context;
			this.items = items;
			inflater = LayoutInflater.from(this.context);
		}

		@Override
		public int getCount() {
			return items.size();
		}

		@Override
		public Object getItem(int position) {
			return null;
		}

		@Override
		public long getItemId(int position) {
			return 0;
		}

		@SuppressLint("InflateParams")
		@Override
		public View getView(int position, View convertView, ViewGroup parent) {

			AddressViewHolder holder = null;

			// A new row is inflated and its holder is stored as the tag; a recycled row reuses the
			// holder from its tag.
			if (convertView == null) {
				holder = new AddressViewHolder();
				convertView = LayoutInflater.from(getActivity()).inflate(
						R.layout.fbzdz_list_iteam, null);
				holder.titleText = (TextView) convertView
						.findViewById(R.id.title);
				holder.timeText = (TextView) convertView.findViewById(R.id.time);
				holder.unitText = (TextView) convertView
						.findViewById(R.id.danwei);
				holder.typeText = (TextView) convertView.findViewById(R.id.type);

				convertView.setTag(holder);
			} else {
				holder = (AddressViewHolder) convertView.getTag();
			}
			holder.titleText.setText("地址名称：" + items.get(position).getQdzms());

			// Codes 2 to 5 are the same level numbers that onItemChosen sends as flag (门牌, 楼栋, 单元,
			// 房屋).
			switch (items.get(position).getDzxxcd()) {
				case "2" :
					holder.unitText.setText("地址层级：门牌");
					break;
				case "3" :
					holder.unitText.setText("地址层级：楼栋");
					break;
				case "4" :
					holder.unitText.setText("地址层级：单元");
					break;
				case "5" :
					holder.unitText.setText("地址层级：房屋");
					break;
			}

			// shjg "0" shows 审核中, "1" shows 已通过, and any other value shows 未通过.
			if (items.get(position).getShjg().equals("0")) {
				holder.typeText.setText("审核中");
			} else if (items.get(position).getShjg().equals("1")) {
				holder.typeText.setText("已通过");
			} else {
				holder.typeText.setText("未通过");
			}
			return convertView;
		}

		@Override
		public void unregisterDataSetObserver(DataSetObserver observer) {

			// A null observer is ignored rather than passed on to BaseAdapter.
			if (observer != null) {
				super.unregisterDataSetObserver(observer);
			}

		}
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {

		// The root is a HelpView that wraps R.layout.hudong; initViews finds every child inside
		// it, so it must be assigned first.
		view = new HelpView(getActivity(), R.layout.hudong,
				"AddressSpFragment", "小助手", true);

		// Cleared so that onResume does not reload again right after initViews has loaded page 1.
		needRefresh = 0;

		initViews();

		bindListeners();

		return view;
	}

	@Override
	public void onItemChosen(final int position) {
		// Negative positions and positions beyond the size of the name list return before
		// typeCodes is indexed.
		if (position < 0 || position > typeNames.size()) {
			return;
		}
		selectedType = typeCodes[position];

		Intent intent = new Intent();
		Bundle type = new Bundle();
		// Positions 0 to 3 open FbzdzsbActivity with type MPH/LD/DY/FH and flag 2/3/4/5, all using
		// request code 0.
		switch (position) {
			case 0 :
				// 门牌
				intent.setClass(getActivity(), FbzdzsbActivity.class);
				type.putString("type", "MPH");
				type.putString("flag", "2");
				intent.putExtras(type);
				startActivityForResult(intent, 0);
				break;
			case 1 :
				// 楼栋
				intent.setClass(getActivity(), FbzdzsbActivity.class);
				type.putString("type", "LD");
				type.putString("flag", "3");
				intent.putExtras(type);
				startActivityForResult(intent, 0);
				break;
			case 2 :
				// 单元
				intent.setClass(getActivity(), FbzdzsbActivity.class);
				type.putString("type", "DY");
				type.putString("flag", "4");
				intent.putExtras(type);
				startActivityForResult(intent, 0);
				break;
			case 3 :
				// 房屋
				intent.setClass(getActivity(), FbzdzsbActivity.class);
				type.putString("type", "FH");
				type.putString("flag", "5");
				intent.putExtras(type);
				startActivityForResult(intent, 0);
				break;
			default :
				break;
		}
	}

	@Override
	public void onResume() {
		// Full reset: clears the rows, restores hasMore and refresh mode, and then requests page
		// 1.
		if (needRefresh != 0) {
			listView.startRefresh();
			needRefresh = 0;
			dataList.clear();
			adapter.notifyDataSetChanged();
			hasMore = true;
			pullMode = 1;
			loadData(1, pageSize);
			currentPage = 1;
		}
		super.onResume();
	}

}
