/*
 * Shows the help page. The activity sets its layout, titles the header, and loads help.html under
 * AppConfig.URL in a WebView with JavaScript enabled. Links followed inside the page load in the
 * same WebView through HelpWebViewClient. The back key walks back through that history before it
 * leaves the activity. The header back button finishes the activity at once.
 */
package com.branenex.basicmanageandcontrol.qd.activity.setting;

import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageButton;
import android.widget.TextView;

import com.branenex.basicmanageandcontrol.qd.R;
import com.branenex.basicmanageandcontrol.registry.activity.BaseActivity;
import com.branenex.basicmanageandcontrol.common.util.AppConfig;

/**
 * 系统帮助页面，用WebView加载帮助文档
 * 
 */
public class XtbzActivity extends BaseActivity {
	private ImageButton head_back;
	private TextView head_title;
	
	private WebView webView;

	@Override
	public void initLayout() {
		setContentView(R.layout.activity_xtbz);
	}

	@Override
	public void initViews() {
		head_back = (ImageButton) findViewById(R.id.head_back);
		head_back.setVisibility(View.VISIBLE);
		head_title = (TextView) findViewById(R.id.head_title);
		head_title.setText("系统帮助");
		
		webView = (WebView) findViewById(R.id.webview);
		webView.getSettings().setJavaScriptEnabled(true);
		webView.loadUrl(AppConfig.URL + "/wysqjw/apk/help.html");
		// The initial loadUrl is not routed through shouldOverrideUrlLoading, so setting the
		// client after it still covers every later link.
		webView.setWebViewClient(new HelpWebViewClient());
	}

	@Override
	public void initListeners() {

		head_back.setOnClickListener(new XtbzFinishListener(this));
	}
	/**
	 * Back first steps back through the WebView history. With no history left, the key goes to
	 * the default handling.
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {   
        // Back only goes to the WebView while it has history; otherwise the base class handles the
        // key.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && webView.canGoBack()) {   
        	webView.goBack();   
            return true;   
        }   
        return super.onKeyDown(keyCode, event);   
	}
	private class HelpWebViewClient extends WebViewClient {	
		@Override
		public boolean shouldOverrideUrlLoading(WebView view, String url) {
			// Loading the URL here and returning true keeps link navigation inside this WebView.
			view.loadUrl(url);
			return true;			
		}
	}
}
