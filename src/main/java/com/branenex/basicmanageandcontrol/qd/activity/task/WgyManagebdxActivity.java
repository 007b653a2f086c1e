/*
 * Screen that shows grid members in a GridView and pages them in from the server. The intent's
 * "type" extra, read in initLayout, picks the title and the endpoint loadData posts to; types 1
 * and 2 each have their own URL. initViews builds the adapter over wgyList and requests page 1.
 * loadPage checks the network and hasMore, then loadData shows the loading dialog and posts with a
 * WgyManagebdxListResponseHandler that carries the page number. Setting the static refreshFlag to
 * a non-zero value makes the next onResume clear the list and reload from page 1.
 */
package com.branenex.basicmanageandcontrol.qd.activity.task;

import android.app.Activity;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import com.loopj.android.http.RequestParams;
import com.branenex.basicmanageandcontrol.qd.R;
import com.branenex.basicmanageandcontrol.registry.activity.BaseActivity;
import com.branenex.basicmanageandcontrol.qd.bean.WgyBean;
import com.branenex.basicmanageandcontrol.common.util.AppConfig;
import com.branenex.basicmanageandcontrol.common.util.MyApp;
import com.branenex.libs.view.NetworkUtil;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

/**
 * 选择网格员
 */
public class WgyManagebdxActivity extends BaseActivity {
	private ImageButton backButton;
	private TextView titleView;
	WgyBdxAdapter gridAdapter;
	private GridView gridView;
	List<WgyBean> wgyList = new ArrayList<WgyBean>();
	private int type = 0;
	private RequestParams requestParams;
	Button submitButton;
	private Button rightButton;
	private int pageNum = 1;
	int loadMode = 0;//是从第一页加载还是加载更多：0 加载更多，1从第一页加载。
    int pageSize = 20;//每页加载的行数。
    boolean hasMore = true;//是否还有更多的数据。
    private Activity activity;
    
	@Override
	public void initLayout() {
		this.activity= this;
         // Resetting on creation keeps a flag left over from an earlier visit from forcing a
         // reload in the first onResume.
         refreshFlag=0;
		setContentView(R.layout.activity_gly_managebx);
		// The intent must carry extras, since getExtras is dereferenced here; getInt yields 0 when
		// the "type" key is absent.
		type = getIntent().getExtras().getInt("type");
	}

	@Override
	public void initViews() {
		backButton = (ImageButton) findViewById(R.id.head_back);
		titleView = (TextView) findViewById(R.id.head_title);
		// Types 1 and 2 set the same title and look up the same right button; other values leave
		// both untouched.
		switch (type) {
		case 1:
			titleView.setText("选择网格员");
			rightButton = (Button) findViewById(R.id.right_Btn);
			break;
		case 2:
			titleView.setText("选择网格员");
			rightButton = (Button) findViewById(R.id.right_Btn);
			break;
		}
		requestParams = new RequestParams();
		gridView = (GridView) findViewById(R.id.gv_glymanagebx);
		submitButton = (Button)findViewById(R.id.tijiao);
		// The adapter is given wgyList, the same list onResume clears before it reloads.
		gridAdapter = new WgyBdxAdapter(wgyList, this, gridView);
		gridView.setAdapter(gridAdapter);
		// The first page is requested as soon as the views exist; loadMode stays at its initial 0
		// here, while onResume sets 1.
		loadPage(1, pageSize);
	}
	@Override
	public void initListeners() {
		// These listeners use views assigned in initViews, so initViews has to have run first.
		backButton.setOnClickListener(new WgyManagebdxCloseListener(this));
		submitButton.setOnClickListener(new WgyManagebdxConfirmClickListener(this));
gridView.setOnItemClickListener(new WgyManagebdxItemClickListener(this));
	}

	/**
	 * Static, so other screens can set it through the class; onResume only checks it for non-zero
	 * and then puts it back to 0.
	 */
	public static int refreshFlag=0;
	
//刷新列表
@Override
protected void onResume() {
	// Reload order: empty the grid, reset the flag, set hasMore so loadPage does not skip the
	// request, mark loadMode 1 for a first-page load, then fetch page 1.
	if(refreshFlag!=0){
		wgyList.clear();
		gridAdapter.notifyDataSetChanged();
		refreshFlag=0;
		hasMore=true;
		loadMode=1;
		loadPage(1, pageSize);
		pageNum=1;
	}
	super.onResume();
}

	/**
	 * 分页加载网格员数据列表。
	 * 
	 * @param pageNum
	 *            当前页码。
	 * @param pageSize
	 *            每页加载的行数。
	 */
	public void loadPage(int pageNum, int pageSize) {
		// 刷新前先判断网络连接。
		if (!NetworkUtil.isNetworkAvailable(getBaseContext())) {
			// With no network, no request is sent, and the adapter is still notified so the grid
			// redraws its current data.
			Toast.makeText(this, "网络异常，请检查网络！", Toast.LENGTH_SHORT).show();
			gridAdapter.notifyDataSetChanged();
		} else {
			// 网络没问题才加载数据。
			if (!hasMore) {
				// Once hasMore is false, the request is skipped and the grid is only redrawn.
				gridAdapter.notifyDataSetChanged();
			} else {
				// requestParams is created once in initViews and reused for every page, so these
				// keys are set again on each call.
				requestParams.put("curPageNum", pageNum);
				requestParams.put("rowOfPage", pageSize);
				try {
					// The login code from preferences is URL-encoded as UTF-8 before it is sent as
					// userId.
					requestParams.put("userId",
							URLEncoder.encode(MyApp.getPreference("logincode"), "utf-8"));
				} catch (UnsupportedEncodingException e) {
					// UTF-8 is a charset every Java platform supports, so this catch only logs.
					e.printStackTrace();
				}
				loadData(requestParams, pageNum);
			}
		}
	}

	/**
	 * 调用服务端接口获取列表数据。
	 * 
	 * @param p
	 *            请求参数。
	 * @param pageNum
	 *            当前页码。
	 */
	private void loadData(RequestParams p, int pageNum) {
		MyApp.showLoading(this);
		String urlTrail = null;
		// Type 1 and type 2 each select their own query endpoint, appended to AppConfig.URL.
		switch (type) {
		case 1:
			urlTrail = "mobile/wgyinfo/queryZsmjwgyInfo.do?";break;
		case 2:
			urlTrail = "mobile/wgyinfo/queryMjwgyInfo.do?";break;
		}
		// Each request gets a new handler built with this activity and the page number asked for.
		MyApp.httpClient.post(AppConfig.URL + urlTrail,
				p, new WgyManagebdxListResponseHandler(this,pageNum));
	}
}
