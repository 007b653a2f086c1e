/*
 * Shows one task's details and lets the user claim it, finish it, relay it or comment on it,
 * depending on the type given in the starting intent. initLayout reads the intent extras.
 * initViews uses them to choose which buttons and sections are visible, then requests the detail.
 * initListeners attaches listeners to views that initViews has already looked up, so the three
 * must run in that order. The fields xxid, handlingId and relayUserId feed every request method,
 * and each method that sets requestUrl overwrites it. Each server reply goes to a separate handler
 * class that receives this activity.
 */
package com.branenex.basicmanageandcontrol.qd.activity.task;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ScrollView;
import android.widget.TextView;

import com.loopj.android.http.RequestParams;
import com.branenex.basicmanageandcontrol.common.util.AppConfig;
import com.branenex.basicmanageandcontrol.common.util.MyApp;
import com.branenex.basicmanageandcontrol.common.util.ParamEncoder;
import com.branenex.basicmanageandcontrol.common.util.ToastUtil;
import com.branenex.basicmanageandcontrol.qd.R;
import com.branenex.basicmanageandcontrol.registry.activity.BaseActivity;
import com.branenex.basicmanageandcontrol.qd.bean.TaskCjBean;
import com.branenex.basicmanageandcontrol.qd.bean.TaskPlBean;
import com.branenex.basicmanageandcontrol.address.view.HelpView;
import com.branenex.basicmanageandcontrol.address.view.ListViewNoScroll;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class TaskDetailActivity extends BaseActivity {

	/**
	 * Task id from the "xxid" extra. Depending on the request, it is sent as xxId, ztid or ssrwbh.
	 */
	String xxid;
	private String flag;
	TextView taskTitle, taskContent, taskPublisher, taskPublishTime;
	TextView scoreText, relayPeople, relayTime;
	TaskCjAdapter cjAdapter;
	TaskPlAdapter plAdapter;
	private TextView headTitle;
	private ImageButton headBack;

	/**
	 * Display mode: 1, 2 or 3 selects a layout in initViews. A missing extra defaults to 1.
	 */
	private int type;

	/**
	 * Handling record id from the "slId" extra. It is read only for types 2 and 3 and sent as slId
	 * when relaying or finishing, so it stays null for type 1.
	 */
	private String handlingId;

	private Button applyButton;
	private Button rightButton;
	private Button finishButton;
	private Button refuseButton;
	private Button acceptButton;
	ScrollView contentScroll;
	private LinearLayout relayOpLayout;
	private LinearLayout relayLayout;
	private LinearLayout evaluateLayout;
	private LinearLayout finishedLayout;
	private ListViewNoScroll evaluateList, finishedList;
	PopupWindow commentPopup;
	ArrayList<TaskCjBean> cjList;
	ArrayList<TaskPlBean.TaskPl> plList;

	/**
	 * Set from the "wgyids" result extra in onActivityResult just before a relay request is sent.
	 */
	private String relayUserId;
	private String requestUrl;

	@Override
	public void initLayout() {

		setContentView(new HelpView(context, R.layout.activity_taskdetail,
				"TaskDetailActivity", "小助手"));
		flag = getIntent().getStringExtra("flag");
		type = getIntent().getIntExtra("type", 1);
		xxid = getIntent().getStringExtra("xxid");
	}

	@Override
	public void initViews() {
		// The popup is built first, so its views and listeners exist before the evaluate section
		// can be clicked.
		initCommentPopup();
		contentScroll = (ScrollView) this.findViewById(R.id.content);
		applyButton = (Button) findViewById(R.id.apply);
		finishButton = (Button) findViewById(R.id.finish);
		refuseButton = (Button) findViewById(R.id.refuse);
		acceptButton = (Button) findViewById(R.id.accept);
		headBack = (ImageButton) findViewById(R.id.head_back);
		headTitle = (TextView) this.findViewById(R.id.head_title);
		headTitle.setText("任务详情");
		rightButton = (Button) findViewById(R.id.right_Btn);
		rightButton.setText("转发");
		relayOpLayout = (LinearLayout) findViewById(R.id.zfcaozuo);
		relayLayout = (LinearLayout) findViewById(R.id.zfrlayout);
		finishedLayout = (LinearLayout) findViewById(R.id.hasfinishedlayout);
		evaluateLayout = (LinearLayout) findViewById(R.id.evaluatelayout);
		taskTitle = (TextView) this.findViewById(R.id.tasktitle);
		taskContent = (TextView) this.findViewById(R.id.taskcontent);
		taskPublisher = (TextView) this.findViewById(R.id.taskpublisher);
		taskPublishTime = (TextView) this.findViewById(R.id.taskpublishtime);
		relayPeople = (TextView) this.findViewById(R.id.relaypeople);
		relayTime = (TextView) this.findViewById(R.id.relaytime);
		scoreText = (TextView) this.findViewById(R.id.fenzhi);
		finishedList = (ListViewNoScroll) findViewById(R.id.finishedlist);
		evaluateList = (ListViewNoScroll) findViewById(R.id.evaluatelist);
		// The adapters hold these same list objects, so filling cjList or plList and calling
		// notifyDataSetChanged on the matching adapter updates the screen without swapping
		// adapters.
		cjList = new ArrayList<TaskCjBean>();
		cjAdapter = new TaskCjAdapter(cjList);
		finishedList.setAdapter(cjAdapter);
		plList = new ArrayList<TaskPlBean.TaskPl>();
		plAdapter = new TaskPlAdapter(plList);
		evaluateList.setAdapter(plAdapter);

		// Each case only turns views on or off, and any view not touched keeps the visibility set
		// in the layout file. For example, type 3 shows the relay, evaluation and finished
		// sections but neither the relay button nor the finish button.
		switch (type) {
		case 1:

			applyButton.setVisibility(View.VISIBLE);
			rightButton.setVisibility(View.GONE);
			break;
		case 2:
			relayLayout.setVisibility(View.VISIBLE);
			evaluateLayout.setVisibility(View.VISIBLE);
			finishedLayout.setVisibility(View.VISIBLE);
			rightButton.setVisibility(View.VISIBLE);
			finishButton.setVisibility(View.VISIBLE);
			handlingId = getIntent().getStringExtra("slId");
			break;
		case 3:
			relayLayout.setVisibility(View.VISIBLE);
			evaluateLayout.setVisibility(View.VISIBLE);
			finishedLayout.setVisibility(View.VISIBLE);
			handlingId = getIntent().getStringExtra("slId");
			rightButton.setVisibility(View.GONE);
			break;
		// An unknown type only shows a toast. The detail is still loaded below, with the layout's
		// default visibility.
		default:
			ToastUtil.show("外星任务");
			break;
		}
		// Called last, after every view field is assigned and both adapters are attached.
		loadDetail();
	}

	@Override
	public void initListeners() {
		headBack.setOnClickListener(new TaskDetailBackClickListener(this));
		rightButton.setOnClickListener(new TaskDetailRelayListener(this));
		applyButton.setOnClickListener(new TaskDetailClaimClickListener(this));
		finishButton.setOnClickListener(new TaskDetailCompleteClickListener(this));
		evaluateLayout.setOnClickListener(new TaskDetailPopupClickListener(this));
		finishedList.setOnItemClickListener(new TaskCjItemClickListener(this));

	}

	/**
	 * Adapter for finishedList. Each row shows a TaskCjBean's lxmc and num.
	 */
	class TaskCjAdapter extends BaseAdapter {

		private List<TaskCjBean> items;

		public TaskCjAdapter(List<TaskCjBean> items) {

			this.items = items;
		}

		@Override
		public int getCount() {

			return items.size();
		}

		@Override
		public Object getItem(int position) {

			return items.get(position);
		}

		@Override
		public long getItemId(int position) {

			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {

			// Holder that caches the two row text views, so findViewById runs only when a row is
			// first inflated.
			class TaskCjHolder {
				TextView typeText;
				TextView countText;
			}

			TaskCjHolder holder;
			// A recycled row already carries its holder as its tag; only new rows are inflated and
			// tagged.
			if (convertView == null) {
				holder = new TaskCjHolder();
				convertView = LayoutInflater.from(context).inflate(
						R.layout.listitem_nospace, null);
				holder.typeText = (TextView) convertView.findViewById(R.id.cjzl);
				holder.countText = (TextView) convertView.findViewById(R.id.cjsl);
				convertView.setTag(holder);
			} else {
				holder = (TaskCjHolder) convertView.getTag();
			}
			TaskCjBean bean = items.get(position);
			holder.typeText.setText(bean.getLxmc());
			holder.countText.setText(bean.getNum());
			// The bean's type is stored as the tag of the row's first text view, so it can be read
			// back from that view later.
			holder.typeText.setTag(bean.getType());
			return convertView;
		}
	}

	/**
	 * Builds the comment input popup once. Both buttons' listeners receive the title and content
	 * EditTexts.
	 */
	private void initCommentPopup() {
		View v = LayoutInflater.from(context).inflate(R.layout.dialog_plsrk,
				null);
		TextView mysure = (TextView) v.findViewById(R.id.button01);
		TextView mycancle = (TextView) v.findViewById(R.id.button02);
		EditText title = (EditText) v.findViewById(R.id.title_pl);
		EditText content = (EditText) v.findViewById(R.id.content_pl);
		mysure.setOnClickListener(new TaskPlSubmitClickListener(this,title,content));
		mycancle.setOnClickListener(new TaskPlCancelClickListener(this,title,content));

		commentPopup = new PopupWindow(v, ViewGroup.LayoutParams.WRAP_CONTENT,
				ViewGroup.LayoutParams.WRAP_CONTENT);
		// A non-null background is what lets a PopupWindow be dismissed by an outside touch or the
		// back key on older platform versions. Transparent keeps the dialog's own look.
		commentPopup.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		commentPopup.setAnimationStyle(R.style.AppBaseTheme);
		// Focusable, so the EditTexts inside can take keyboard input.
		commentPopup.setFocusable(true);
	}

	/**
	 * Adapter for evaluateList that lays out comments like a chat: each row has a left block and a
	 * right block and shows only one of them.
	 */
	class TaskPlAdapter extends BaseAdapter {

		private List<TaskPlBean.TaskPl> items;

		public TaskPlAdapter(List<TaskPlBean.TaskPl> items) {

			this.items = items;
		}

		@Override
		public int getCount() {

			return items.size();
		}

		@Override
		public Object getItem(int position) {

			return items.get(position);
		}

		@Override
		public long getItemId(int position) {

			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {

			class TaskPlHolder {
				LinearLayout leftLayout;
				TextView leftTitle, leftMessage, leftTime;
				LinearLayout rightLayout;
				TextView rightTitle, rightMessage, rightTime;
			}
			TaskPlHolder holder = null;
			if (convertView == null) {
				holder = new TaskPlHolder();
				convertView = LayoutInflater.from(context).inflate(R.layout.evaluate_list_iteam, null);
				holder.leftLayout = (LinearLayout) convertView
						.findViewById(R.id.pl_left);
				holder.leftTitle = (TextView) convertView
						.findViewById(R.id.title_left);
				holder.leftMessage = (TextView) convertView
						.findViewById(R.id.message_left);
				holder.leftTime = (TextView) convertView
						.findViewById(R.id.time_left);
				holder.rightLayout = (LinearLayout) convertView
						.findViewById(R.id.pl_right);
				holder.rightTitle = (TextView) convertView
						.findViewById(R.id.title_right);
				holder.rightMessage = (TextView) convertView
						.findViewById(R.id.message_right);
				holder.rightTime = (TextView) convertView
						.findViewById(R.id.time_right);
						convertView.setTag(holder);
			} else {
				holder = (TaskPlHolder) convertView.getTag();
			}

			TaskPlBean.TaskPl pl = items.get(position);
			// Chooses the side by comparing the commenter account plrzh with the text
			// taskPublisher shows at the moment the row is drawn: equal goes right, different goes
			// left. When plrzh is null, neither branch runs.
			if (pl.plrzh != null && (!pl.plrzh.equals(taskPublisher.getText()))) {
				holder.leftLayout.setVisibility(View.VISIBLE);
				holder.rightLayout.setVisibility(View.GONE);
				holder.leftTitle.setText(pl.plbt);
				holder.leftMessage.setText(pl.xxnr);
				holder.leftTime.setText(pl.plsj);
			} else if (pl.plrzh != null && pl.plrzh.equals(taskPublisher.getText())){
				holder.rightLayout.setVisibility(View.VISIBLE);
				holder.leftLayout.setVisibility(View.GONE);
				holder.rightTitle.setText(pl.plbt);
				holder.rightMessage.setText(pl.xxnr);
				holder.rightTime.setText(pl.plsj);
			}
			return convertView;
		}
	}
	
	/*
	 * 加载任务明细信息
	 */
	private void loadDetail() {

		// Nothing in this method closes the progress dialog it opens.
		MyApp.showProgressDialog(this);
		RequestParams params = new RequestParams();
		params.put("xxId", xxid);
		params.put("userId",
				MyApp.getPreference("logincode"));
		// Stored in the shared requestUrl field rather than in a local variable.
		requestUrl = AppConfig.URL + "mobile/rw/querytaskdetail.do";
		MyApp.httpClient.get(requestUrl, params,
				new TaskDetailLoadHandler(TaskDetailActivity.this));
	}

	/*
	 * 执行与任务相关的操作，包括申领、完成、转发
	 * 
	 * @param state 当前执行的操作行为
	 */
	protected void doTaskAction(String state) {
		// userId is the logged-in login code from preferences; the remaining parameters depend on
		// state.
		RequestParams params = new RequestParams();
		params.put("userId", MyApp.getPreference("logincode"));
		// state must be one of the three action strings. Claiming sends the task id. Relaying and
		// finishing send the handling id, and relaying also sends the chosen account as zfrzh.
		if (state.equals("申领")) {
			requestUrl = AppConfig.URL + "mobile/rw/applyrw.do?";
			params.put("xxId", xxid);
		} else if (state.equals("转发")) {
			requestUrl = AppConfig.URL + "mobile/rw/relayrw.do?";
			params.put("slId", handlingId);
			params.put("zfrzh", relayUserId);
		} else if (state.equals("完成")) {
			requestUrl = AppConfig.URL + "mobile/rw/finishrw.do?";
			params.put("slId", handlingId);
		}
		// All three actions share one handler. Unlike loadDetail, no progress dialog is shown
		// here.
		MyApp.httpClient.get(requestUrl, params,
				new TaskDetailFinishHandler(TaskDetailActivity.this));
	}

	/*
	 * 发送评论信息给服务器
	 * 
	 * @param object 评论的具体内容
	 */
	protected void submitComment(JSONObject object) {
		RequestParams params = new RequestParams();
		String url = AppConfig.URL + "mobile/rw/addPlxx.do?";
		params.put("userId", MyApp.getPreference("logincode"));
		// The JSON text is URL-encoded as UTF-8, then passed through ParamEncoder, and sent as
		// jsonstr. Every Java platform must support UTF-8, so the catch is not expected to run; if
		// it did, jsonstr would be missing from the request.
		try {
			params.put("jsonstr", ParamEncoder.encode(URLEncoder.encode(
					object.toString(), "utf-8")));
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		MyApp.showProgressDialog(TaskDetailActivity.this);
		// Sent as POST, whereas the detail, statistics and comment-list requests use GET.
		MyApp.httpClient.post(url, params,
				new TaskDetailRefreshHandler(TaskDetailActivity.this));
	}

	/*
	 * 请求汇报信息
	 */
	protected void loadStatistics() {
		// Statistics are requested by task id alone, with no user id and no progress dialog.
		RequestParams params = new RequestParams();
		params.put("ssrwbh", xxid);
		String url = AppConfig.URL + "mobile/tj/rwtj.do?";
		MyApp.httpClient.get(url, params, new TaskCjListHandler(TaskDetailActivity.this));
	}

	/*
	 * 请求评论信息
	 */
	protected void loadComments() {
		MyApp.showProgressDialog(this);
		RequestParams params = new RequestParams();
		// The login code is URL-encoded before it is added; ztid carries the task id.
		try {
			params.put("userId", URLEncoder.encode(
					MyApp.getPreference("logincode"), "utf-8"));
			params.put("ztid", xxid);
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		String url = AppConfig.URL + "mobile/rw/getPlxx.do?";
		MyApp.httpClient.get(url, params, new TaskPlListHandler(TaskDetailActivity.this));
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Only the result code is checked, not the request code. Code 55 means the data carries
		// the selected account in "wgyids", and it immediately triggers a relay with that account.
		switch (resultCode) {
		case 55:
			relayUserId = data.getExtras().getString("wgyids");
			doTaskAction("转发");
			break;
		}
	}

}
