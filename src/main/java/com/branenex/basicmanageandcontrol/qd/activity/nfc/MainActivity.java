/*
 * Hosts an identity-card reading screen that reads a card over NFC, OTG or Bluetooth, shows the
 * parsed fields and photo, then returns the card JSON to its caller and closes. Reads run in
 * AsyncTask subclasses on a fresh cached thread pool, and their results come back on the UI thread
 * to a shared classifier: an empty string means no data, a string of at most two characters is an
 * error code, and anything longer is card JSON. Reader wrappers also post status codes to the
 * static UiHandler, which updates the info line and re-enables the buttons. Server host and port
 * come from stored preference profiles or from the config screen's result.
 */
package com.branenex.basicmanageandcontrol.qd.activity.nfc;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.bluetooth.BluetoothAdapter;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.PowerManager;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import cn.com.ralvivan.helper.ShareReferenceSaver;

import com.branenex.basicmanageandcontrol.qd.R;

import java.util.concurrent.Executors;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MainActivity extends Activity {
	private TextView infoView;
	private TextView nameView;
	private TextView sexView;
	private TextView ethnicView;
	private TextView birthView;
	private TextView numberView;
	private TextView addressView;
	private TextView signedView;
	private TextView validateView;
	private ImageView photoView;
	private String selectedIndex;
	private  TextView placeHolderView; 
	/**
	 * Only the NFC reader is started from lifecycle callbacks. It is disabled before an OTG or
	 * Bluetooth read so that only one reader is active at a time.
	 */
	private NfcReaderWrapper nfcReader; 
	OtgReaderWrapper otgReader;
	BlueReaderWrapper blueReader;
	SerialReaderWrapper serialReader;
	long lastNfcTime = 0;
	long lastOtgTime = 0;
	long lastBlueTime = 0;
	int nfcCount = 0;
	int otgCount = 0;
	int blueCount = 0;
	
	private String serverHost = "";
	private int serverPort = 0;
	private int successCount;
	private int failCount;
	/**
	 * Static, and replaced on every onCreate. Each reader wrapper is handed this instance at
	 * construction, so it must be assigned before the wrappers are created.
	 */
	public static Handler messageHandler;	
	/**
	 * Only the NFC path stores its task here; while it is non-null, onNewIntent ignores further
	 * NFC intents. Every read task resets it to null in handleResult.
	 */
	private AsyncTask<Void, Void, String> currentReadTask = null;
	boolean otgStarted;
	/**
	 * True while NFC foreground reading has been enabled by onResume. onPause and onStop clear it,
	 * and the OTG and Bluetooth starts clear it after disabling NFC.
	 */
	boolean activeInForeground;
	private boolean initDone;
	private boolean handlerReady;
	private BluetoothAdapter bluetoothAdapter = null;
	Button smsImsiButton;
	Button otgSmsImsiButton;
	Button serialImsiButton;
	Button simTranButton;
	Button nfcButton;
	Button otgButton;
	Button blueButton;
	/** IMSI and SMS-centre number typed in the SIM-writing dialogs. */
	String imsi;
	String smsCenter;
	boolean modeThreeActive;

	/**
	 * This dialog and the two below share one input layout with IMSI and phone fields and differ
	 * only in the listener bound to the confirm button. Each listener gets this activity and both
	 * EditText views, so the values are read when the button is pressed, not when the dialog is
	 * built.
	 */
	final void showSmsImsiDialog(String title){
		View dialogView = LayoutInflater.from(this).inflate(R.layout.inputdialog, null);
		EditText et_imsi = (EditText)dialogView.findViewById(R.id.et_imsi);
		EditText et_phone_to=  (EditText)dialogView.findViewById(R.id.et_phone);
		
		new AlertDialog.Builder(this)
			.setTitle(title)
			.setView(dialogView)
			.setPositiveButton("确定", new WriteCardNfcListener(this, et_imsi, et_phone_to))
			.setNegativeButton("取消", null)
			.show();
	}
	final void showOtgSmsImsiDialog(String title){
		View dialogView = LayoutInflater.from(this).inflate(R.layout.inputdialog, null);
		EditText et_imsi = (EditText)dialogView.findViewById(R.id.et_imsi);
		EditText et_phone_to=  (EditText)dialogView.findViewById(R.id.et_phone);
		
		new AlertDialog.Builder(this)
			.setTitle(title)
			.setView(dialogView)
			.setPositiveButton("确定", new WriteSimDialogListener(this, et_imsi, et_phone_to))
			.setNegativeButton("取消", null)
			.show();
	}
	final void showSerialImsiDialog(String title){
		View dialogView = LayoutInflater.from(this).inflate(R.layout.inputdialog, null);
		EditText et_imsi = (EditText)dialogView.findViewById(R.id.et_imsi);
		EditText et_phone_to=  (EditText)dialogView.findViewById(R.id.et_phone);
		new AlertDialog.Builder(this)
			.setTitle(title)
			.setView(dialogView)
			.setPositiveButton("确定", new WriteCardSerialListener(this, et_imsi, et_phone_to))
			.setNegativeButton("取消", null)
			.show();
	}
	
	
	/**
	 * Handles results of at most two characters, which the read tasks treat as numeric error
	 * codes. For example "-1" shows a server-connection failure and "5" shows a photo-decode
	 * failure. The codes -2, 2 and 4 all show the same generic read failure, and codes not listed,
	 * such as "0", leave infoView as it was.
	 */
	private void showReadError(String result){
		
		switch(Integer.parseInt(result))
		{
		case -2:
			infoView.setText("读卡失败!");
			break;
		case 1:
			infoView.setText("读卡失败,请放卡!");
			break;
		case 3:
			infoView.setText("网络超时!");
			break;
		case 5:
			infoView.setText("照片解码失败!");
			break;
		case -1:
			infoView.setText("服务器连接失败!");
			break;	
		case 2:
			infoView.setText("读卡失败!");
			break;	
		case 4:
			infoView.setText("读卡失败!");
			break;
		}
	}
	
	/**
	 * Parses the card JSON into the text views, decodes the avatar bytes into the photo, then
	 * hands the JSON back through setResult and closes the activity. Only a success ends the
	 * screen; a JSON error clears the fields and returns early without setting a result.
	 */
	private void showCardInfo(String results){
		// Fixed 20 KiB buffer for the avatar. Bytes past the array length stay zero, and the whole
		// buffer is passed to the decoder.
		byte temp[] = new byte[20 * 1024];
		JSONObject jo = null;
       try {
			jo = new JSONObject(results);
			nameView.setText(jo.getString("name"));
			sexView.setText(jo.getString("sex"));
			ethnicView.setText(jo.getString("ethnicity"));
			birthView.setText(jo.getString("birth"));
			numberView.setText(jo.getString("cardNo"));
			signedView.setText(jo.getString("authority"));
			addressView.setText(jo.getString("address"));
			validateView.setText(jo.getString("period"));
			
			JSONArray avatar = jo.getJSONArray("avatar");
             for (int i = 0, size = avatar.length(); i < size; i++) {
                 // JSON holds each byte as an int; the cast keeps the low 8 bits, so 255 becomes
                 // (byte)-1.
                 temp[i] = (byte)avatar.getInt(i);
             }
		} catch (JSONException e) {
			e.printStackTrace();
			clearInfo();
			infoView.setText("读卡失败!");
			return;
		}
       
       
       Bitmap headshot = null;
       try{	 
		  // Photo problems are only logged: the card text is already shown and the result is still
		  // returned below.
		  headshot = android.graphics.BitmapFactory.decodeByteArray(temp, 0, temp.length);
		  DisplayMetrics outMetrics = new DisplayMetrics();
		  getWindowManager().getDefaultDisplay().getMetrics(outMetrics);
		  int w = outMetrics.widthPixels;
		  int h = outMetrics.heightPixels;
		  photoView.setMinimumHeight(h);
		  photoView.setMinimumWidth(w);
		  photoView.setImageBitmap(headshot);
		  Log.e("SENTER.STAGE_LOG", "图片成功");
       }catch(Exception e){
    	   Log.e("SENTER.STAGE_LOG", "图片失败"+e.getMessage());
		}
	
       infoView.setText("读取成功!");
  
       // Re-serialises the parsed object, so the caller receives the JSON as parsed rather than
       // the raw input string.
       String cardinfo = jo.toString();
       Intent intent = new Intent();   
       intent.putExtra("cardinfo", cardinfo);   
       // The caller tells this result apart by the code 111111, with the JSON in the "cardinfo"
       // extra.
       MainActivity.this.setResult(111111, intent); 
       finish();
	}
	
	
	/**
	 * Chooses the server profile index from preferences, defaulting to "0" when none is stored.
	 * Profile keys 1 to 4 map to indexes "0" to "3"; an index outside that range leaves host and
	 * port unchanged. An empty stored host falls back to a built-in default host, and an empty
	 * stored port falls back to 10002.
	 */
	private void loadServerConfig(){
		if(ShareReferenceSaver.getData(MainActivity.this, "CN.COM.SENTER.SelIndex").trim().length() < 1 ){
			selectedIndex = "0";
		}else{
			selectedIndex = ShareReferenceSaver.getData(MainActivity.this, "CN.COM.SENTER.SelIndex");
		}
		
		// 设置服务器地址和端口;
		if(serverHost.length() <= 0){
		if(selectedIndex.equals("0")){
			if(ShareReferenceSaver.getData(MainActivity.this, "CN.COM.SENTER.SERVER_KEY1").trim().length() <= 0){
				serverHost = "senter-online.cn";
			} else{
				serverHost = ShareReferenceSaver.getData(MainActivity.this, "CN.COM.SENTER.SERVER_KEY1");
			}
			if(ShareReferenceSaver.getData(MainActivity.this, "CN.COM.SENTER.PORT_KEY1").trim().length() <= 0){
				serverPort = 10002;
			} else{
				serverPort = Integer.valueOf(ShareReferenceSaver.getData(MainActivity.this, "CN.COM.SENTER.PORT_KEY1"));
			}
		}
		if(selectedIndex.equals("1")){
			if(ShareReferenceSaver.getData(MainActivity.this, "CN.COM.SENTER.SERVER_KEY2").trim().length() <= 0){
				serverHost = "senter-online.cn";
			} else{
				serverHost = ShareReferenceSaver.getData(MainActivity.this, "CN.COM.SENTER.SERVER_KEY2");
			}
			if(ShareReferenceSaver.getData(MainActivity.this,"CN.COM.SENTER.PORT_KEY2").trim().length() <= 0){
				serverPort = 10002;
			} else{
				serverPort = Integer.valueOf(ShareReferenceSaver.getData(MainActivity.this, "CN.COM.SENTER.PORT_KEY2"));
			}
		}
		if(selectedIndex.equals("2")){
			if(ShareReferenceSaver.getData(MainActivity.this, "CN.COM.SENTER.SERVER_KEY3").trim().length() <= 0){
				serverHost = "senter-online.cn";
			} else{
				serverHost = ShareReferenceSaver.getData(MainActivity.this, "CN.COM.SENTER.SERVER_KEY3");
			}
			if(ShareReferenceSaver.getData(MainActivity.this, "CN.COM.SENTER.PORT_KEY3").trim().length() <= 0){
				serverPort = 10002;
			} else{
				serverPort = Integer.valueOf(ShareReferenceSaver.getData(MainActivity.this, "CN.COM.SENTER.PORT_KEY3"));
			}
		}
		if(selectedIndex.equals("3")){
			if(ShareReferenceSaver.getData(MainActivity.this, "CN.COM.SENTER.SERVER_KEY4").trim().length() <= 0){
				serverHost = "senter-online.cn";
			} else{
				serverHost = ShareReferenceSaver.getData(MainActivity.this, "CN.COM.SENTER.SERVER_KEY4");
			}
			if(ShareReferenceSaver.getData(MainActivity.this, "CN.COM.SENTER.PORT_KEY4").trim().length() <= 0){
				serverPort = 10002;
			} else{
				serverPort = Integer.valueOf(ShareReferenceSaver.getData(MainActivity.this, "CN.COM.SENTER.PORT_KEY4"));
			}
		}
		}
	    
	    // The NFC reader always gets a fixed address and port here. Only the OTG and Bluetooth
	    // readers take the resolved host and port.
	    nfcReader.setServerAddress("203.0.113.10");
	    nfcReader.setServerPort(10002);
	    
	    otgReader.setServerAddress(serverHost);
	    otgReader.setServerPort(serverPort);
	    
	    blueReader.setServerAddress(serverHost);
	    blueReader.setServerPort(serverPort);

	}

	/**
	 * 绑定视图组件 Binding the view components
	 */
	private void bindViews() {
		infoView = (TextView) findViewById(R.id.tv_info);
		nameView = (TextView) findViewById(R.id.tv_name);
		sexView = (TextView) findViewById(R.id.tv_sex);
		ethnicView = (TextView) findViewById(R.id.tv_ehtnic);
		birthView = (TextView) findViewById(R.id.tv_birthday);
		addressView = (TextView) findViewById(R.id.tv_address);
		numberView = (TextView) findViewById(R.id.tv_number);
		signedView = (TextView) findViewById(R.id.tv_signed);
		validateView = (TextView) findViewById(R.id.tv_validate);
		photoView = (ImageView) findViewById(R.id.iv_photo);
		otgButton = (Button) findViewById(R.id.buttonOTG);
		nfcButton = (Button) findViewById(R.id.buttonNFC);
		blueButton = (Button) findViewById(R.id.buttonBT);
		smsImsiButton = (Button) findViewById(R.id.buttonsms_imsi);
		otgSmsImsiButton = (Button) findViewById(R.id.buttonOTGsms_imsi);
		serialImsiButton = (Button) findViewById(R.id.buttonSerial_imsi);
		simTranButton = (Button) findViewById(R.id.buttonSimTran);
		placeHolderView = (TextView) findViewById(R.id.placeHolder);
		
		
		WindowManager wm = this.getWindowManager();
		int height = wm.getDefaultDisplay().getHeight();//高度 
		ViewGroup.LayoutParams lp = placeHolderView.getLayoutParams();  
		// Sizes the placeholder to a sixth of the screen height, for example 1920 px gives 320 px.
		lp.height = height / 6; 
		placeHolderView.setLayoutParams(lp);
		
		
		int width = wm.getDefaultDisplay().getWidth();
		ViewGroup.LayoutParams lpp = addressView.getLayoutParams();  
		// Caps the address column at half the screen width less 10 px, for example 1080 px gives
		// 530 px.
		lpp.width = width / 2 - 10; 
		addressView.setLayoutParams(lpp);
		
		
		infoView.setTextColor(Color.rgb(240, 65, 85));
		
		// Button-to-listener wiring is not one to one by name. For example, the SIM-transfer
		// button gets BlueCardInitClickListener and the SMS/IMSI button gets
		// BlueCardReadClickListener.
		simTranButton.setOnClickListener(new BlueCardInitClickListener(this));
		serialImsiButton.setOnClickListener(new SerialCardReadClickListener(this));
		nfcButton.setOnClickListener(new ModeOneClickListener(this));
		otgButton.setOnClickListener(new ModeTwoClickListener(this));
		blueButton.setOnClickListener(new ModeThreeClickListener(this));
		smsImsiButton.setOnClickListener(new BlueCardReadClickListener(this));
		otgSmsImsiButton.setOnClickListener(new OtgCardReadClickListener(this));
		
	}

	
	/**
	 * Formats each byte as two uppercase hex digits, zero-padded, so {0x0A, (byte)0xFF} gives
	 * "0AFF". Null or empty input gives "".
	 */
	public static String bytesToHex(byte[] bytes) {  
	    if (bytes == null || bytes.length < 1) {  
	        return "";  
	    }  
	  
	    StringBuilder sbHexStr = new StringBuilder();  
	  
	    for (int cnt = 0; cnt < bytes.length; cnt++) {  
	        // Masks with 0xff so negative bytes format as 80 to FF instead of a sign-extended int.
	        if ((bytes[cnt] & 0xff) < 0x10) {  
	            sbHexStr.append("0");  
	        }  
	  
	        sbHexStr.append(Integer.toHexString(bytes[cnt] & 0xff));  
	    }  
	  
	    return sbHexStr.toString().toUpperCase();  
	}  
	
	/**
	 * Refresh button state
	 */
	public void updateButtonStates() {
		// Resets all seven buttons to the normal drawable before highlighting one, so at most one
		// is highlighted. A selectedButton outside 1 to 7 leaves none highlighted.
		nfcButton.setBackgroundResource(R.drawable.frame_button_d);
		otgButton.setBackgroundResource(R.drawable.frame_button_d);
		blueButton.setBackgroundResource(R.drawable.frame_button_d);
		smsImsiButton.setBackgroundResource(R.drawable.frame_button_d);
		otgSmsImsiButton.setBackgroundResource(R.drawable.frame_button_d);
		serialImsiButton.setBackgroundResource(R.drawable.frame_button_d);
		simTranButton.setBackgroundResource(R.drawable.frame_button_d);
		
		switch (selectedButton) {
		case 1:
			nfcButton.setBackgroundResource(R.drawable.frame_button_p);
			break;
		case 2:
			otgButton.setBackgroundResource(R.drawable.frame_button_p);
			break;
		case 3:
			blueButton.setBackgroundResource(R.drawable.frame_button_p);
			break;
		case 4:
			smsImsiButton.setBackgroundResource(R.drawable.frame_button_p);
			break;
		case 5:
			otgSmsImsiButton.setBackgroundResource(R.drawable.frame_button_p);
			break;
		case 6:
			// Code 6 highlights the SIM-transfer button and 7 the serial button, which is not the
			// order of the fields above.
			simTranButton.setBackgroundResource(R.drawable.frame_button_p);
			break;
		case 7:
			serialImsiButton.setBackgroundResource(R.drawable.frame_button_p);
			break;

		default:
			break;
		}
	}
	
	protected void startNfcForeground() {	
		nfcReader.enableNfc();	
	}

	protected void startOtgRead() {
		if (activeInForeground) {
			// Turns NFC foreground reading off first, so a tag tap cannot start a second read
			// during the OTG read.
			nfcReader.disable();
			activeInForeground = false;
		}
		boolean result = otgReader.registerOTGCard();
		// On success all seven buttons are disabled until the task's handleResult re-enables them.
		// If registration fails nothing is shown and the buttons stay usable.
		if (result) {
			otgButton.setEnabled(false);
			nfcButton.setEnabled(false);
			blueButton.setEnabled(false);
			smsImsiButton.setEnabled(false);
			otgSmsImsiButton.setEnabled(false);
			serialImsiButton.setEnabled(false);
			simTranButton.setEnabled(false);
			new OtgReadTask().executeOnExecutor(Executors.newCachedThreadPool(), new Void[0]);
		}
	}
	
	protected void startBlueRead() {
		if (activeInForeground) {
			nfcReader.disable();
			activeInForeground = false;
		}
		// A null and an empty address both get the same prompt to pick a device first. The address
		// comes from preferences in onCreate or from the device list in onActivityResult.
		if(blueAddress==null){
			Toast.makeText(this, "请选择蓝牙设备，再读卡!", Toast.LENGTH_LONG).show();
		}else if(blueAddress.length() <= 0){
			Toast.makeText(this, "请选择蓝牙设备，再读卡!", Toast.LENGTH_LONG).show();
		}else{
			boolean result = blueReader.registerBlueCard(blueAddress);
			if (result) {
				otgButton.setEnabled(false);
				nfcButton.setEnabled(false);
				blueButton.setEnabled(false);
				smsImsiButton.setEnabled(false);
				otgSmsImsiButton.setEnabled(false);
				serialImsiButton.setEnabled(false);
				simTranButton.setEnabled(false);
				new BlueReadTask().executeOnExecutor(Executors.newCachedThreadPool(), new Void[0]);
			}else{
				Log.e("", "close ok");
				Toast.makeText(this, "请确认蓝牙设备已经连接，再读卡!", Toast.LENGTH_LONG).show();
			}
		}
	}
	
	/**
	 * Receives status codes from the reader wrappers on the thread that created it. The info text
	 * is updated through the stored activity, while the buttons are reached through the enclosing
	 * instance. Codes not listed are ignored, and 112 and 144 change nothing on screen.
	 */
	class UiHandler extends Handler {
		private MainActivity activity;
		
		UiHandler(MainActivity activity) {
			this.activity = activity;
		}
		
		@Override
		public void handleMessage(Message msg) {
			String btInfo;
			switch (msg.what) {
			case 112:
				btInfo = (String)msg.obj;
				break;
			case 113:
				btInfo = (String)msg.obj;
				// For 113 and 129 the message object must be a String; it is prefixed to the
				// failure text.
				activity.infoView.setText(btInfo + "连接失败!");
				break;
			case 129:
				btInfo = (String)msg.obj;
				activity.infoView.setText(btInfo + "断开连接失败");
				break;
			case 144:
				btInfo = (String)msg.obj;
				break;
			case 10000001:
				//clear controls
				activity.clearInfo();
				activity.infoView.setText("正在读卡......");
				break;
			case 20000002:
				// Requires an Integer object; the value is not shown, only the generic reading
				// text.
				int progress = (Integer)msg.obj;
				activity.infoView.setText("正在读卡......");
				break;
			case 30000003:
				
				// These cases re-enable every button that startOtgRead and startBlueRead disabled
				// and restore the highlight. 90000001 and 90000009 also set an error message
				// first.
				otgButton.setEnabled(true);
				nfcButton.setEnabled(true);
				blueButton.setEnabled(true);
				smsImsiButton.setEnabled(true);
				otgSmsImsiButton.setEnabled(true);
				serialImsiButton.setEnabled(true);
				simTranButton.setEnabled(true);
				updateButtonStates();
				break;
			case 90000001:
				activity.infoView.setText("服务器连接失败! 请检查网络。");
				
				otgButton.setEnabled(true);
				nfcButton.setEnabled(true);
				blueButton.setEnabled(true);
				smsImsiButton.setEnabled(true);
				otgSmsImsiButton.setEnabled(true);
				serialImsiButton.setEnabled(true);
				simTranButton.setEnabled(true);
				updateButtonStates();
				break;
			case 90000008:
				
				otgButton.setEnabled(true);
				nfcButton.setEnabled(true);
				blueButton.setEnabled(true);
				smsImsiButton.setEnabled(true);
				otgSmsImsiButton.setEnabled(true);
				serialImsiButton.setEnabled(true);
				simTranButton.setEnabled(true);
				updateButtonStates();
				break;
			
			case 90000009:
				activity.infoView.setText("无法读取信息请重试!");
				otgButton.setEnabled(true);
				nfcButton.setEnabled(true);
				blueButton.setEnabled(true);
				smsImsiButton.setEnabled(true);
				otgSmsImsiButton.setEnabled(true);
				serialImsiButton.setEnabled(true);
				simTranButton.setEnabled(true);
				updateButtonStates();
				break;

			}
		}
	}
	
	/**
	 * 读取线程(NFC) Reading thread (nfc)
	 */
	private class NfcReadTask extends AsyncTask {

		private Intent intent = null;

		/**
		 * Keeps the NFC intent so the worker thread can read the tag it carries.
		 */
		public NfcReadTask(Intent inIntent) {
			intent = inIntent;
		}

		protected String readNfc(Void... params) {
			return nfcReader.readCardFromIntent(intent);
		}

		/**
		 * Runs on the UI thread via onPostExecute. Buttons are re-enabled first whatever the
		 * outcome. An empty result posts 90000009, so the handler later re-enables the buttons
		 * again and shows a retry message. Unlike the Bluetooth task, success here does not
		 * increment successCount.
		 */
		protected void handleResult(String results) {
			otgButton.setEnabled(true);
			nfcButton.setEnabled(true);
			blueButton.setEnabled(true);
			smsImsiButton.setEnabled(true);
			otgSmsImsiButton.setEnabled(true);
			serialImsiButton.setEnabled(true);
			simTranButton.setEnabled(true);
			if (TextUtils.isEmpty(results)) {
				failCount++;
				messageHandler.sendEmptyMessage(90000009);
				updateButtonStates();
				currentReadTask = null;
				return;
			} else if (results.length() <= 2) {
				failCount++;
				showReadError(results);
				updateButtonStates();
				currentReadTask = null;
				return;
			} else {
				showCardInfo(results);	
				updateButtonStates();
				currentReadTask = null;
				// With the raw AsyncTask type this calls the base onPostExecute(Object), not this
				// class's override.
				super.onPostExecute(results);
			}
		}
		
		@Override
		protected Object doInBackground(Object... params) {
			// Runs on the pool thread. The Void[] cast holds because every execute call in this
			// file passes new Void[0].
			return readNfc((Void[]) params);
		}

		@Override
		protected void onPostExecute(Object result) {
			handleResult((String) result);
		}
	}
	

	
	public void clearInfo() {
		nameView.setText("");
		sexView.setText("");
		ethnicView.setText("");
		birthView.setText("");
		numberView.setText("");
		signedView.setText("");
		addressView.setText("");
		validateView.setText("");
		infoView.setText("");
		// Transparent resource clears the photo without leaving a stale bitmap.
		photoView.setImageResource(android.R.color.transparent);
	}
	
	private class OtgReadTask extends AsyncTask {

		protected String readOtg(Void... params) {
			return otgReader.readCard();
		}

		/**
		 * Same classification as the NFC task. The failure counter is incremented after the UI
		 * update, and success updates no counter.
		 */
		protected void handleResult(String results) {
			otgButton.setEnabled(true);
			nfcButton.setEnabled(true);
			blueButton.setEnabled(true);
			smsImsiButton.setEnabled(true);
			otgSmsImsiButton.setEnabled(true);
			serialImsiButton.setEnabled(true);
			simTranButton.setEnabled(true);
			if (TextUtils.isEmpty(results)) {
				messageHandler.sendEmptyMessage(90000009);
				updateButtonStates();
				
				failCount++;
				currentReadTask = null;
				return;
			}
			else if (results.length() <= 2) {
				showReadError(results);	
				updateButtonStates();
				
				currentReadTask = null;
				failCount++;
				return;
			} else {
				showCardInfo(results);		
				updateButtonStates();
				
				currentReadTask = null;
				super.onPostExecute(results);
			}
		}
		
		@Override
		protected Object doInBackground(Object... params) {
			return readOtg((Void[]) params);
		}

		@Override
		protected void onPostExecute(Object result) {
			handleResult((String) result);
		}
	}
	
	/**
	 * Index read by updateButtonStates, from 1 for NFC to 7 for serial. It starts at NFC.
	 */
	int selectedButton = 1;
	
	private class BlueReadTask extends AsyncTask {
		protected String readBlue(Void... params) {
			return blueReader.readCard();		
		}

		/**
		 * Only this task counts successes, incrementing successCount before showCardInfo finishes
		 * the activity.
		 */
		protected void handleResult(String results) {
			otgButton.setEnabled(true);
			nfcButton.setEnabled(true);
			blueButton.setEnabled(true);
			smsImsiButton.setEnabled(true);
			otgSmsImsiButton.setEnabled(true);
			serialImsiButton.setEnabled(true);
			simTranButton.setEnabled(true);
			if (TextUtils.isEmpty(results)) {
				messageHandler.sendEmptyMessage(90000009);
				updateButtonStates();
				currentReadTask = null;
				failCount++;
				return;
			}
			else if (results.length() <= 2) {
				showReadError(results);	
				updateButtonStates();
				
				currentReadTask = null;
				failCount++;
				return;
			} else {
				successCount++;
				showCardInfo(results);		
				updateButtonStates();
				currentReadTask = null;
				super.onPostExecute(results);
			}
		}
		
		@Override
		protected Object doInBackground(Object... params) {
			return readBlue((Void[]) params);
		}

		@Override
		protected void onPostExecute(Object result) {
			handleResult((String) result);
		}
	}
	
	/**
	 * Must be a colon-separated MAC address for registerBlueCard. It is restored from preferences
	 * at start and saved again after a valid pick.
	 */
	String blueAddress = null; // Bluetooth device address	
	
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		Log.e("MAIN", "onActivityResult: requestCode=" + requestCode + ", resultCode=" + resultCode);
		
		// Request code 2 is used both for the server-config screen and for the Bluetooth-enable
		// request in onStart. Only resultCode 100, from the config screen, is acted on.
		switch (requestCode) {
		case 1:
			if (resultCode == Activity.RESULT_OK) {
				// 获取蓝牙设备的地址;
				blueAddress = data.getExtras()
						.getString(DeviceListActivity.EXTRA_DEVICE_ADDRESS);
				// Matches six hex pairs joined by colons, for example "00:11:22:AA:BB:CC";
				// "001122AABBCC" is rejected and not saved.
				final String patternAddress = "([0-9a-fA-F][0-9a-fA-F]:){5}([0-9a-fA-F][0-9a-fA-F])";
				if (!blueAddress.matches(patternAddress)) {
					infoView.setText("address:" + blueAddress + " is wrong, length = " + blueAddress.length());
					return;
				}
				ShareReferenceSaver.saveData(this, "CN.COM.SENTER.BLUEADDRESS", blueAddress);
			}
			break;
		case 2:
			if (resultCode == 100) {
				serverHost = data.getExtras().getString("address");
				serverPort = data.getExtras().getInt("port");
				
				Log.e("MAIN", "onActivityResult: " + serverHost);
				Log.e("MAIN", "onActivityResult: " + serverPort);
				// Runs after host and port are set, so loadServerConfig skips the stored profiles
				// and passes these values to the OTG and Bluetooth readers.
				loadServerConfig();
				returningFromSubScreen = false;
			}
			break;
		default:
			break;
		}
	}
	
	/**
	 * Set when a config or about screen is launched and cleared after a config result.
	 */
	private boolean returningFromSubScreen = false;
	private PowerManager.WakeLock wakeLock = null;
	
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_main2);

		// Created before the reader wrappers, which each take this handler in their constructors.
		messageHandler = new UiHandler(this);
		successCount = 0;
		failCount = 0;
		handlerReady = false;
		
		// Get local Bluetooth adapter
		bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
		
		// If the adapter is null, then Bluetooth is not supported
		if (bluetoothAdapter == null) {
			Toast.makeText(this, "Bluetooth is not available",
					Toast.LENGTH_LONG).show();
			finish();
			return;
		}
		otgStarted = false;
		initDone = false;
		nfcReader = new NfcReaderWrapper(this, messageHandler);
		otgReader = new OtgReaderWrapper(this, messageHandler);
		blueReader = new BlueReaderWrapper(this, messageHandler);
		serialReader = new SerialReaderWrapper(this, messageHandler);
		// Keeps the screen on while the activity is visible, so the display does not sleep during
		// a read.
		this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

		bindViews();
		// Restores the last valid device address saved in onActivityResult, so Bluetooth reads
		// work without picking again.
		blueAddress = ShareReferenceSaver.getData(MainActivity.this, "CN.COM.SENTER.BLUEADDRESS");
		
		LogcatFileManager.getInstance().startLogcat(MainActivity.this);
		nfcReader.setServerAddress("203.0.113.20");
		nfcReader.setServerPort(10002);
	}

	
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.menu_main, menu);
		return true;
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// Stops the logcat capture started in onCreate.
		LogcatFileManager.getInstance().stopLogging();
		finish();
	}

	@Override
	protected void onNewIntent(Intent intent) 
	{
		Log.e("MainActivity", "NFC 返回调用 onNewIntent");
		super.onNewIntent(intent);

		// Tag intents arrive here because the NFC reader is enabled from onResume. A second tap
		// while currentReadTask is set is ignored.
		if (nfcReader.isNFC(intent)) 
			{
				if (currentReadTask == null) 
				{
							// Highlights NFC directly instead of through selectedButton, so a
							// later updateButtonStates call may move the highlight back.
							nfcButton.setBackgroundResource(R.drawable.frame_button_p);
							otgButton.setBackgroundResource(R.drawable.frame_button_d);
							blueButton.setBackgroundResource(R.drawable.frame_button_d);
							otgSmsImsiButton.setBackgroundResource(R.drawable.frame_button_d);
							smsImsiButton.setBackgroundResource(R.drawable.frame_button_d);
							serialImsiButton.setBackgroundResource(R.drawable.frame_button_d);
							simTranButton.setBackgroundResource(R.drawable.frame_button_d);	
							Log.e("MainActivity", "返回的intent可用");
							// executeOnExecutor returns the task itself, so the field holds the
							// running task until handleResult clears it.
							currentReadTask = new NfcReadTask(intent).executeOnExecutor(Executors.newCachedThreadPool(), new Void[0]);
				}
			}

		else {
			Log.e("MainActivity", "返回的intent不可用");
			return;
		}
	}
	
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
		case R.id.action_clear:
			clearInfo();
			break;
		case R.id.action_server:
			
			Intent j = new Intent();
			j.setClass(MainActivity.this, ActServerConfig.class);
			// Request code 2 routes the config result to the server branch of onActivityResult.
			startActivityForResult(j,2);
			returningFromSubScreen = true;
			
			break;
		case R.id.action_blue:
			Intent serverIntent = new Intent(this, DeviceListActivity.class);
			startActivityForResult(serverIntent,1);
			break;
		case R.id.action_about:
			Intent i = new Intent();
			i.setClass(MainActivity.this, ActAbout.class);
			// Forwards the stored "SOFTJARVER" preference, or "" when absent, to the about screen.
			SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(MainActivity.this);
			String version = sp.getString("SOFTJARVER", "");
			Bundle b = new Bundle();	
			b.putString("SOFTJARVER",version);	
			i.putExtras(b);
			startActivity(i);
			returningFromSubScreen = true;
			
			break;

		default:
			break;
		}
		
		return super.onOptionsItemSelected(item);
	}

	@Override
	public void onPause() {
		// Clearing the flag makes the next onResume take the enabling branch and set it again.
		activeInForeground = false;
		Log.e("blue", "onPause");
		
		super.onPause();
	}
	
	@Override
	public void onResume() {
		super.onResume();
		// Both branches end with NFC enabled; the first also records that foreground reading is
		// active.
		if (!activeInForeground) 
		{
			activeInForeground = true;
			startNfcForeground();
		}
	else {
		if (nfcReader != null)
		{
			nfcReader.enableNfc();
		}
	}
		
	}
	
	@SuppressLint("MissingPermission")
	@Override
	public void onStart() {
		super.onStart();
		Log.e("blue", "activity onStart");
		// Asks the user to turn Bluetooth on every time the activity starts with it off. The
		// result reuses request code 2 and is ignored, because its resultCode is never 100.
		if (!bluetoothAdapter.isEnabled()) {
			Log.e("blue", "activity isEnabled");
			Intent enableIntent = new Intent(
					BluetoothAdapter.ACTION_REQUEST_ENABLE);
			startActivityForResult(enableIntent, 2);
		}
	}
	
	@Override
	public void onStop() {
		Log.e("blue", "activity onStop");
		// Like onPause, clears the flag so NFC foreground reading is enabled again on return.
		activeInForeground = false;
		super.onStop();
	}
	
	String lastText1 = "";
	String lastText2 = "";
	

}
