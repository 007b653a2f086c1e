/*
 * Activity that reads an identity card over NFC and hands the decoded fields back to its caller.
 * onCreate builds the static uiHandler, then an NFCReaderHelper that reports through it, sets up
 * the views and server, and starts logcat capture. Each resume re-enables foreground dispatch. A
 * tag arriving in onNewIntent starts one ReadCardTask. Its result is either an error code shown on
 * screen, or JSON parsed into IdentityCardZ, displayed, returned in a result Intent and followed
 * by finish.
 */
package com.branenex.basicmanageandcontrol.qd.activity.ocr;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.Intent;
import android.graphics.Color;
import android.nfc.NfcAdapter;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import cn.com.ralvivan.model.IdentityCardZ;

import com.branenex.basicmanageandcontrol.qd.R;

import java.lang.ref.WeakReference;
import java.util.concurrent.Executors;

import org.codehaus.jackson.map.ObjectMapper;
import org.json.JSONException;
import org.json.JSONObject;

public class NFCReadCardActivity extends Activity {
	
	private TextView infoText;
	private TextView nameText;
	private TextView sexText;
	private TextView ethnicityText;
	private TextView cardNoText;
	private TextView authorityText;
	private TextView addressText;
	private TextView periodText;
	private TextView birthText;
	private TextView placeHolderView;
	private ImageView photoView;
	private Button openButton;

	private NfcAdapter nfcAdapter;
	private PendingIntent pendingIntent;
	private NFCReaderHelper nfcHelper;
	
	private String serverAddress = "";

	/**
	 * Non-null while a read is in flight; processResult resets it to null on every exit path so
	 * the next tag can start a new read.
	 */
	private AsyncTask<Void, Void, String> readTask = null;
	/**
	 * Static so ReadCardTask and the card library, which received it in onCreate, post to the same
	 * handler.
	 */
	public static Handler uiHandler;
	private boolean firstResumeDone = false;

	/**
	 * Results of at most two characters arrive here as numeric codes: "-1" shows the
	 * server-connection failure and "3" shows the network timeout. A code with no case, such as
	 * "0", leaves the status text as it was.
	 */
	private void showReadResult(String result) {
		int resultException = Integer.parseInt(result);
		switch (resultException) {
		case -2:
			infoText.setText("读卡失败!");
			break;
		case 1:
			infoText.setText("读卡失败!");
			break;
		case -1:
			infoText.setText("服务器连接失败!");
			break;
		case 2:
			infoText.setText("读卡失败!");
			break;
		case 3:
			infoText.setText("网络超时!");
			break;
		case 4:
			infoText.setText("读卡失败!");
			break;
		case 5:
			infoText.setText("照片解码失败!");
			break;
		default:
			break;
		}
	}
	
	

	/**
	 * 显示读到的个人信息数据，并将其作为结果返回
	 * 
	 * @param idcard
	 *            个人信息数据
	 */
	private void showCard(IdentityCardZ idcard) {

		if (idcard != null) {

			// When enname is non-empty, the name row shows name, the ethnicity row is blanked, and
			// the address row shows idcard.ethnicity instead of the address.
			if (idcard.enname.length() > 0) {
				nameText.setText(idcard.name);
				ethnicityText.setText("");
				addressText.setText(idcard.ethnicity);

			} else {
				nameText.setText(idcard.name);
				ethnicityText.setText(idcard.ethnicity);
				addressText.setText(idcard.address);

			}
			sexText.setText(idcard.sex);
			birthText.setText(idcard.birth);
			cardNoText.setText(idcard.cardNo);
			authorityText.setText(idcard.authority);
			periodText.setText(idcard.period);
			// The JSON is built from the TextViews rather than from idcard, so it carries whatever
			// the branch above displayed, including a blank ethnicity.
			JSONObject json = new JSONObject();
			try {
				json.put("name", nameText.getText());
				json.put("sex", sexText.getText());
				json.put("ethnicity", ethnicityText.getText());
				json.put("birth", birthText.getText());
				json.put("cardNo", cardNoText.getText());
				json.put("authority", authorityText.getText());
				json.put("address", addressText.getText());
				json.put("period", periodText.getText());
			} catch (JSONException e) {
				e.printStackTrace();
			}
			String cardinfo = json.toString();
			Intent data = new Intent();
			data.putExtra("cardinfo", cardinfo);
			// The caller receives RESULT_OK with the JSON under the cardinfo extra; finish only
			// schedules the close, so the status text below is still set.
			this.setResult(RESULT_OK,data);
			finish();

		}

		infoText.setText("读取成功!");
		Log.e("SENTER.STAGE_LOG", "读卡成功!");
	}

	/**
	 * 初始化主页面控件
	 */
	private void initViews() {

		infoText = (TextView) findViewById(R.id.tv_info);
		nameText = (TextView) findViewById(R.id.tv_name);
		sexText = (TextView) findViewById(R.id.tv_sex);
		ethnicityText = (TextView) findViewById(R.id.tv_ehtnic);
		birthText = (TextView) findViewById(R.id.tv_birthday);
		addressText = (TextView) findViewById(R.id.tv_address);
		cardNoText = (TextView) findViewById(R.id.tv_number);
		authorityText = (TextView) findViewById(R.id.tv_signed);
		periodText = (TextView) findViewById(R.id.tv_validate);
		photoView = (ImageView) findViewById(R.id.iv_photo);
		openButton = (Button) findViewById(R.id.open);
		placeHolderView = (TextView) findViewById(R.id.placeHolder);
		int hieght = getWindowManager().getDefaultDisplay().getHeight();
		ViewGroup.LayoutParams lParams = placeHolderView.getLayoutParams();
		// The placeholder takes a sixth of the screen height and the address a little under half
		// the width; a 1080x1920 display gives 320 px and 530 px.
		lParams.height = hieght / 6;
		placeHolderView.setLayoutParams(lParams);
		int wieth = getWindowManager().getDefaultDisplay().getWidth();
		ViewGroup.LayoutParams lpParams1 = addressText.getLayoutParams();
		lpParams1.width = wieth / 2 - 10;
		addressText.setLayoutParams(lpParams1);
		infoText.setTextColor(Color.rgb(240, 65, 85));
	}
	
	private void initServer() {
		// serverAddress is still the empty string here, so the fixed default address is what gets
		// set, along with port 10002, before any card is read.
		if (serverAddress.length() <= 0){
			serverAddress = "203.0.113.20";
		}
		nfcHelper.setServerAddress(serverAddress);
		nfcHelper.setServerPort(10002);
	}

	/**
	 * 启用NFC前台分发
	 */
	protected void enableNfcDispatch() {
		if (nfcHelper != null) {
			nfcHelper.enableNfc();
		}
	}

	public void clearFields() {
		nameText.setText("");
		sexText.setText("");
		ethnicityText.setText("");
		birthText.setText("");
		cardNoText.setText("");
		authorityText.setText("");
		addressText.setText("");
		periodText.setText("");
		infoText.setText("");
		photoView.setImageResource(android.R.color.transparent);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_nfc);
		uiHandler = new UiHandler(this);
		nfcAdapter = NfcAdapter.getDefaultAdapter(this);
		pendingIntent = PendingIntent.getActivity(this, 0, new Intent(this,
				getClass()).addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP), 0);
		// Created after uiHandler so the reader receives a live handler for its progress messages.
		nfcHelper = new NFCReaderHelper(this, uiHandler);
		this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		initViews();
		initServer();

		LogcatFileManager.getInstance().startDefault(this);

	}

	@Override
	public void onDestroy() {
        super.onDestroy();
        LogcatFileManager.getInstance().stopLogging();
	}

	@Override
	protected void onNewIntent(Intent intent) {
		Log.e("MainActivity", "NFC 返回调用 onNewIntent");
		super.onNewIntent(intent);
		// A tag arriving while readTask is set is ignored. Each read runs on a new cached thread
		// pool, and the button shows its pressed background meanwhile.
		if (readTask == null && nfcHelper.isNFC(intent)) {
			openButton.setBackgroundResource(R.drawable.frame_button_p);
			readTask = new ReadCardTask(intent).executeOnExecutor(
					Executors.newCachedThreadPool(),
					new Void[0]);
		}
	}
	
	@Override
	public void onResume() {
		super.onResume();
		// Both branches end in EnableSystemNFCMessage. Foreground dispatch only applies while the
		// activity is in the foreground, so it is requested again on every resume.
		if (firstResumeDone) {
			if (nfcHelper != null) {
				nfcHelper.enableNfc();
			}
			return;
		}
		firstResumeDone = true;
		enableNfcDispatch();
	}

	private static class UiHandler extends Handler {
		/**
		 * Held weakly so a queued message does not keep a finished activity alive; messages
		 * arriving after it is collected are dropped.
		 */
		private WeakReference<NFCReadCardActivity> activityRef;

		UiHandler(NFCReadCardActivity activity) {
			activityRef = new WeakReference<NFCReadCardActivity>(activity);
		}

		@Override
		public void handleMessage(Message msg) {
			NFCReadCardActivity activity = activityRef.get();
			if (activity == null) {
				return;
			}
			String showMessage;
			switch (msg.what) {

			// Connection status codes: msg.obj is a String prefix joined to the status text; 112
			// and 144 both report success, and 128 and 129 report disconnect success and failure.
			case 112:
				showMessage = (String) msg.obj;
				activity.infoText.setText(showMessage + "连接成功!");
				break;
			case 113:
				showMessage = (String) msg.obj;

				activity.infoText.setText(showMessage + "连接失败!");
				break;
			case 128:
				showMessage = (String) msg.obj;
				activity.infoText.setText(showMessage + "断开连接成功");
				break;
			case 144:
				showMessage = (String) msg.obj;
				activity.infoText.setText(showMessage + "连接成功!");
				break;
			case 129:
				showMessage = (String) msg.obj;
				activity.infoText.setText(showMessage + "断开连接失败");
				break;
			// msg.obj must be an Integer here or the cast throws; its value is not used.
			case 20000002:
				((Integer) msg.obj).intValue();
				activity.infoText.setText("正在读卡......");

				break;

			// Codes that end a read attempt re-enable openButton. 90000001 and 90000009 also set a
			// message, and 90000009 is what processResult sends for an empty result.
			case 90000001:
				activity.infoText.setText("服务器连接失败! 请检查网络。");

				activity.openButton.setEnabled(true);

				break;
			case 10000001:
				activity.clearFields();
				activity.infoText.setText("正在读卡......");
				break;

			case 30000003:

				activity.openButton.setEnabled(true);

				break;
			case 90000008:
				activity.openButton.setEnabled(true);
				break;
			case 90000009:
				activity.infoText.setText("无法读取信息请重试!");
				activity.openButton.setEnabled(true);
				break;
			}
		}
	}
	
	private class ReadCardTask extends AsyncTask {
		private Intent intent = null;
		
		public ReadCardTask(Intent intent) {
			this.intent = intent;
		}
		
		/**
		 * Runs on the UI thread via onPostExecute. An empty result sends 90000009, and a result of
		 * up to two characters goes to showReadResult. Anything longer is parsed as IdentityCardZ
		 * JSON, and a parse failure ends without any message.
		 */
		protected void processResult(String result) {
			if (TextUtils.isEmpty(result)) {
				uiHandler.sendEmptyMessage(90000009);
				readTask = null;
				return;
			}
			if (result.length() <= 2) {
				showReadResult(result);
				readTask = null;
				return;
			}
			ObjectMapper parser = new ObjectMapper();
			IdentityCardZ idcard = new IdentityCardZ();
			try {
				idcard = parser.readValue(result, IdentityCardZ.class);
			} catch (Exception e) {
				e.printStackTrace();
				readTask = null;
				return;
			}
			showCard(idcard);
			readTask = null;
			super.onPostExecute(result);
		}

		protected String readCardInBackground(Void... params) {
			return nfcHelper.readCardFromIntent(intent);
		}

		/**
		 * Raw AsyncTask, so these overrides cast between Object and the typed helpers;
		 * doInBackground runs the blocking library read off the UI thread.
		 */
		@Override
		protected Object doInBackground(Object... params) {
			return readCardInBackground((Void[])params);
		}

		@Override
		protected void onPostExecute(Object result) {
			processResult((String)result);
		}
	}
}
