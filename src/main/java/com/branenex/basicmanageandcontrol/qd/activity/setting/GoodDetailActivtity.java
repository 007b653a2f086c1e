/*
 * Shows one points-mall item passed in the launching Intent under "bean": its name, points cost,
 * description and a row of images loaded from a comma-separated URL list. It also shows either an
 * exchange button or an already issued activation code. initLayout must run before initViews,
 * which reads the bean for the title and calls initViews2. exchangeGoods sends the exchange
 * request for this item and the current user.
 */
package com.branenex.basicmanageandcontrol.qd.activity.setting;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.loopj.android.http.RequestParams;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.branenex.basicmanageandcontrol.common.util.AppConfig;
import com.branenex.basicmanageandcontrol.common.util.MyApp;
import com.branenex.basicmanageandcontrol.qd.R;
import com.branenex.basicmanageandcontrol.qd.bean.IntegralMallGoodsBean;
import com.branenex.basicmanageandcontrol.registry.activity.BaseActivity;

public class GoodDetailActivtity extends BaseActivity {

	private ImageButton backButton;// 返回按钮
	private TextView titleText;// 标题
	private Button rightButton;

	/**
	 * Visible only while the item has no activation code; see initViews2.
	 */
	Button exchangeButton; //兑换
	String hddhm; //兑换码
	private ImageLoader imageLoader;
	private IntegralMallGoodsBean goodsBean;
	
	
	/**
	 * Fills the body from goodsBean and relies on initViews having already set exchangeButton and
	 * imageLoader.
	 */
	private void initViews2() {
		TextView nameText = (TextView) findViewById(R.id.name);
		nameText.setText(goodsBean.getHdwpmc());
		
		TextView jifenText = (TextView) findViewById(R.id.jifen);
		jifenText.setText("所需积分："+goodsBean.getHddhjf());
		
		TextView desText = (TextView) findViewById(R.id.xiangqing);
		desText.setText("商品描述："+goodsBean.getHdwpmc());
		
		hddhm = goodsBean.getHddhm();
		// A null, empty or literal "null" code counts as not yet exchanged, so the button shows
		// and the code label is hidden. Any other value hides the button and displays the code.
		if (hddhm == null || "".equals(hddhm) || "null".equals(hddhm)) {
			exchangeButton.setVisibility(View.VISIBLE);
			TextView hddhmText = (TextView) findViewById(R.id.duihuama);
			hddhmText.setVisibility(View.GONE);
		} else {
			exchangeButton.setVisibility(View.GONE);
			TextView hddhmText = (TextView) findViewById(R.id.duihuama);
			hddhmText.setVisibility(View.VISIBLE);
			hddhmText.setText("兑换激活码："+goodsBean.getHddhm());
		}
		
		
		LinearLayout layout = (LinearLayout) findViewById(R.id.image_layout);
		
		String imgsStr = goodsBean.getWpfj();
		
		// Each comma-separated entry becomes one image, so "a.jpg,b.jpg" gives two. An empty
		// string still gives one entry, since split returns a single empty element.
		String[] imgsArray = imgsStr.split(",");
		
		WindowManager wm = this.getWindowManager();
		int width = wm.getDefaultDisplay().getWidth();
		int height = wm.getDefaultDisplay().getHeight();
		
		for (int i = 0; i < imgsArray.length; i++) {
			ImageView imageView = new ImageView(this);
			// Sizes are pixels derived from the display width; on a 1080 px wide screen each image
			// is 360×540.
			imageView.setLayoutParams(new ViewGroup.LayoutParams(width/3, width/2));
			String imageUrl = imgsArray[i];
			imageLoader.displayImage(imageUrl, imageView);
			layout.addView(imageView);
		}
		
	}
	
	@Override
	public void initLayout() {
		setContentView(R.layout.activity_goodsdetail);
		Intent intent = getIntent();
		goodsBean = (IntegralMallGoodsBean) intent.getSerializableExtra("bean");
	}

	@Override
	public void initViews() {
		backButton = (ImageButton) findViewById(R.id.head_back);
		titleText = (TextView) findViewById(R.id.head_title);
		rightButton = (Button) findViewById(R.id.right_Btn);
		titleText.setText(goodsBean.getHdwpmc());
		exchangeButton = (Button) findViewById(R.id.submit);
		
		// getInstance returns the shared ImageLoader, whose displayImage loads each URL into its
		// view.
		imageLoader = ImageLoader.getInstance();
		
		initViews2();
	}

	@Override
	public void initListeners() {
		backButton.setOnClickListener(new GoodDetailBackListener(this));
		exchangeButton.setOnClickListener(new GoodDetailExchangeListener(this));
	}
	
	/**
	 * Sends a GET to AppConfig.URL + "mobile/jfdh/jfdh.do?" with the item id as "dhId" and the
	 * stored "logincode" preference as "userId". The reply is handled by
	 * GoodDetailResponseHandler.
	 */
	protected void exchangeGoods() {
		RequestParams params = new RequestParams();
		params.put("dhId",goodsBean.getHdwpid() );
		params.put("userId", MyApp.getPreference("logincode"));
		final String url = AppConfig.URL + "mobile/jfdh/jfdh.do?";
		MyApp.httpClient.get(url,params,new GoodDetailResponseHandler(this));
	}


}
