/*
 * Runs the seal trade form in two modes picked by the "flag" intent extra: a new entry, or, when
 * it is "bg", editing an existing record whose details and stored attachments are fetched from the
 * server. Up to three new photos go into fixed slots: Select_image records the slot and opens a
 * camera or gallery popup, onActivityResult decodes the returned image into that slot, and
 * Clear_image shifts later slots forward. The slot index, bitmaps, temp paths and view tags are
 * shared fields that tie these steps together. Identity results from card recognition fill the
 * buyer fields, and all server calls go through MyApp.httpClient with separate response handler
 * classes.
 */
package com.branenex.basicmanageandcontrol.qd.activity.jiaoyi;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.loopj.android.http.RequestParams;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.branenex.basicmanageandcontrol.qd.R;
import com.branenex.basicmanageandcontrol.registry.activity.BaseActivity;
import com.branenex.basicmanageandcontrol.qd.activity.population.FloatingPopulationListActivity;
import com.branenex.basicmanageandcontrol.dialog.PoliceRegionPickerListener;
import com.branenex.basicmanageandcontrol.common.util.AppConfig;
import com.branenex.basicmanageandcontrol.common.util.BitmapUtil;
import com.branenex.basicmanageandcontrol.common.util.MyApp;
import com.branenex.basicmanageandcontrol.common.util.ParamEncoder;
import com.branenex.basicmanageandcontrol.common.util.ToastUtil;
import com.fenvatia.cc.idcard.vo.IdCardInfo;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 印章业交易信息登记Activity
 */
public class RegisterYinzhangjyActivity extends BaseActivity {
	private TextView headTitle; // 标题栏
	private ImageButton headBackButton; // 返回按钮
	private Button submitButton;
	private Button rightButton;
	ScrollView contentScroll;
	/**
	 * Slots for newly picked photos, sized in initLayout to a square of a quarter of the screen
	 * width.
	 */
	private RelativeLayout imageLayout1,imageLayout2,imageLayout3;
	/**
	 * Slots for attachments already on the server, shown only in edit mode by loadTradeDetail.
	 */
	private RelativeLayout oldLayout1,oldLayout2,oldLayout3;
	ImageView image1;
	private ImageView image2,image3,oldImage1,oldImage2,oldImage3;
	private ImageView oldClearButton1,oldClearButton2,oldClearButton3;
	private LinearLayout oldImageLayout;
	LinearLayout addImageLayout;
	TextView addText;
	private ImageView addPicView;
	
	private DisplayImageOptions displayOptions;
	private ImageLoader imageLoader;  //加载图片
	/**
	 * Filled by loadTradeDetail in step with pkids, one thumbnail URL per attachment id in
	 * "fjlist".
	 */
	private String[]  thumbnailUrls;
	
	
	/**
	 * Indexed by selectedIndex; only indices 0 to 2 are written.
	 */
	private Bitmap bitmaps[] = new Bitmap[4];
	/**
	 * Temp file paths per photo slot, written in onActivityResult and shifted by Clear_image;
	 * submitRegistration skips entries that are null, "" or "null".
	 */
	private String imagePaths[] = new String[5]; //图片路径
	String  dwlx,transactionType,id,flagValue,relationId;
	/**
	 * Each array comes from its own split, so rewriting pkids and thumbnailUrls into URLs leaves
	 * fileIds holding the raw ids.
	 */
	String[] pkids,fileIds;
	/**
	 * Set by Select_image and made visible once a photo has landed in the slot.
	 */
	private ImageView currentClearButton;// 当前的清除按钮
	ImageView currentImageView;//当前操作图片
	private TextView identifyText;//识别按钮
	
	LinearLayout.LayoutParams imageLayoutParams;
	int screenWidth,screenHeight;
	/**
	 * Incremented each time a photo arrives in slot 0 or 1.
	 */
	int imageCount = 1;
	/**
	 * Slot chosen in Select_image before the upload popup opens; onActivityResult reads it to know
	 * where the returned image belongs.
	 */
	int selectedIndex;//当前选中的图片索引
	PopupWindow uploadPopup, verifyCodePopup, deleteConfirmPopup;
	private String zjhm;

	
	/**
	 * Reads the intent extras and session values that initViews and the server calls depend on,
	 * builds both popups, and sizes the photo slots. flagValue is set here, so this must run
	 * before initViews.
	 */
	@Override
	public void initLayout() {
		// 初始化视图
		this.setContentView(R.layout.jiaoyi_yinzhang_register);
		id = getIntent().getStringExtra("id");//业务流水号
		flagValue = getIntent().getStringExtra("flag");//区别修改和受理的标识
		transactionType = MyApp.getSessionValue("jylx");//交易类型
		dwlx = MyApp.getSessionValue("dwlx");//单位类型
		imageLoader = ImageLoader.getInstance();
		// displayOptions must exist before loadTradeDetail calls displayImage with it.
		initImageOptions(this);
		initVerifyPopup();//身份证识别的选择窗口
		initUploadPopup();//选择图片上传的popup
		
		// 注册页面
		contentScroll = (ScrollView) this.findViewById(R.id.content);
		
		identifyText = (TextView) findViewById(R.id.shibie);
		identifyText.setOnClickListener(new ShowPopupClickListener4(this));
		
		oldImageLayout = (LinearLayout) findViewById(R.id.imgliold);//待更新的图片展示
		oldClearButton1 = (ImageView) findViewById(R.id.image_clear1old);
		oldClearButton2 = (ImageView) findViewById(R.id.image_clear2old);
		oldClearButton3 = (ImageView) findViewById(R.id.image_clear3old);
		
		oldClearButton1.setOnClickListener(new FirstItemClickListener4(this));
		oldClearButton2.setOnClickListener(new SecondItemClickListener2(this));
		oldClearButton3.setOnClickListener(new ThirdItemClickListener2(this));//待更新的图片展示按钮监听
		
		DisplayMetrics dm =new DisplayMetrics();//初始化图片控件大小
		getWindowManager().getDefaultDisplay().getMetrics(dm);		
		screenWidth = dm.widthPixels;
		screenHeight = dm.heightPixels;
		// Square slot side is screenWidth/4-10 with a 30 px left margin; on a 1080 px wide screen
		// that gives 260 px squares.
		imageLayoutParams = new LinearLayout.LayoutParams(screenWidth/4-10, screenWidth/4-10);
		imageLayoutParams.setMargins(30,0,0,0);
		imageLayout1 = (RelativeLayout)findViewById(R.id.layout_1);
		imageLayout1.setLayoutParams(imageLayoutParams);
		imageLayout2 = (RelativeLayout)findViewById(R.id.layout_2);
		imageLayout2.setLayoutParams(imageLayoutParams);
		imageLayout3 = (RelativeLayout)findViewById(R.id.layout_3);
		imageLayout3.setLayoutParams(imageLayoutParams);
		
		oldLayout1 = (RelativeLayout) findViewById(R.id.layout_1old);
		oldLayout1.setLayoutParams(imageLayoutParams);
		oldLayout2 = (RelativeLayout) findViewById(R.id.layout_2old);
		oldLayout2.setLayoutParams(imageLayoutParams);
		oldLayout3 = (RelativeLayout) findViewById(R.id.layout_3old);
		oldLayout3.setLayoutParams(imageLayoutParams);
		
		// The image views sit inside RelativeLayouts, so they need RelativeLayout.LayoutParams of
		// the same size rather than the LinearLayout params used for the slot containers.
		RelativeLayout.LayoutParams oldImageLayoutParams = new RelativeLayout.LayoutParams(screenWidth/4-10, screenWidth/4-10);
		image1 = (ImageView)findViewById(R.id.image_1);
		image2 = (ImageView)findViewById(R.id.image_2);
		image3 = (ImageView)findViewById(R.id.image_3);
		
		oldImage1 = (ImageView)findViewById(R.id.image_1old);
		oldImage2 = (ImageView)findViewById(R.id.image_2old);
		oldImage3 = (ImageView)findViewById(R.id.image_3old);
		image1.setLayoutParams(oldImageLayoutParams);
		image2.setLayoutParams(oldImageLayoutParams);
		image3.setLayoutParams(oldImageLayoutParams);
		oldImage1.setLayoutParams(oldImageLayoutParams);
		oldImage2.setLayoutParams(oldImageLayoutParams);
		oldImage3.setLayoutParams(oldImageLayoutParams);
		oldImage1.setOnClickListener(new ImageDetailFirstClickListener(this));
		oldImage2.setOnClickListener(new ImageDetailSecondClickListener(this));
		oldImage3.setOnClickListener(new ImageDetailThirdClickListener(this));
		
		addImageLayout = (LinearLayout)findViewById(R.id.addli);
		addText = (TextView)findViewById(R.id.add);
		addPicView = (ImageView) findViewById(R.id.addpic);
		// The add button gets the same square size so it lines up with the photo slots.
		addPicView.setLayoutParams(imageLayoutParams);
		addPicView.setOnClickListener(new TriggerClickListener2(this));
	}
	
	
	//点击图片删除按钮
	public void Clear_image(View view) {
		
		// Removes one photo and moves later photos forward so filled slots stay contiguous. Tags
		// mark state: "" (or null for the third slot) is read as empty and the Integer 1 as
		// filled. Example: with paths [a, b, c], clearing slot 1 leaves [b, c, ""], image1 shows
		// image2's drawable, image2 shows image3's, and image3 goes back to the add placeholder.
		switch (view.getId()) 
    	{
		case R.id.image_clear1:
			imagePaths[0] = "";
			ImageView image1 = (ImageView)findViewById(R.id.image_1);
			image1.setImageResource(R.drawable.addimage);
			// Shifts paths forward: the cleared first entry takes the second, the second takes the
			// third, and the third becomes empty.
			imagePaths[0] = imagePaths[1];
			imagePaths[1] = imagePaths[2];
			imagePaths[2] = "";
			// An empty tag on image2 means no second photo exists, so the add button area is shown
			// again.
			if(image2.getTag() == "") //将原本第一张图片位置的img设为空白，显示加号按钮。
			{
				addImageLayout.setVisibility(View.VISIBLE);
			}
			else  //将第二张图片设置为第一张
			{
				image2.setTag("");
				image1.setImageDrawable(image2.getDrawable());
				imageLayout1.setVisibility(View.VISIBLE);
			}
			//将第三张图片设置为第二张
			if(image3.getTag() == null || image3.getTag() == "") //将原第二张的图片位置设置为空白
			{
				currentClearButton = (ImageView) findViewById(R.id.image_clear2);
				currentClearButton.setVisibility(View.INVISIBLE);
				image2.setImageResource(R.drawable.addimage);
				image2.setTag("");
				
				imageLayout3.setVisibility(View.INVISIBLE);
				
			}
			else 
			{
				// A third photo exists: its drawable moves into slot two, which is tagged 1 as
				// filled, and slot three is reset to the placeholder.
				image3.setTag("");
				image2.setImageDrawable(image3.getDrawable());
				image2.setTag(1);
				image3.setImageResource(R.drawable.addimage);
				currentClearButton = (ImageView) findViewById(R.id.image_clear3);
				currentClearButton.setVisibility(View.INVISIBLE);
			}
			
			

			break;
		case R.id.image_clear2:
			
			// Clearing the second slot only pulls the third path forward; the first slot is
			// untouched.
			imagePaths[1] = imagePaths[2];
			imagePaths[2] = "";
			
			// Same empty-or-filled choice as for the first slot, but starting from the second.
			if(image3.getTag() == "") //将原第二张的图片位置设置为空白
			{
				currentClearButton = (ImageView) findViewById(R.id.image_clear2);
				currentClearButton.setVisibility(View.INVISIBLE);
				image2.setImageResource(R.drawable.addimage);
				image2.setTag("");
				
				imageLayout3.setVisibility(View.INVISIBLE);			
			}
			else 
			{
				image2.setImageDrawable(image3.getDrawable());
				image2.setTag(1);
				image3.setImageResource(R.drawable.addimage);
				
				image3.setTag("");
				currentClearButton = (ImageView) findViewById(R.id.image_clear3);
				currentClearButton.setVisibility(View.INVISIBLE);
			}
			
			
			break;
			
		case R.id.image_clear3:
			
			// The last slot has nothing after it, so only that slot is blanked and its own clear
			// button (the clicked view) is removed.
			imagePaths[2] = "";
			ImageView image3 = (ImageView)findViewById(R.id.image_3);
			image3.setImageResource(R.drawable.addimage);
			view.setVisibility(View.GONE);
			image3.setTag("");
			
			break;
			
		default:
			break;
		}
		
	}
	
	public void Select_image(View view) 
	{

		// Kept so onActivityResult knows which ImageView receives the decoded bitmap.
		currentImageView = (ImageView) view;
		// Maps each slot view to index 0, 1 or 2 and to the clear button that belongs to that
		// slot.
		switch (view.getId()) 
		{
		case R.id.image_1:
			((RelativeLayout)(view.getParent())).setVisibility(View.VISIBLE);
			selectedIndex = 0;
			currentClearButton = (ImageView) findViewById(R.id.image_clear1);
			break;
			
		case R.id.image_2:
			selectedIndex = 1;
			currentClearButton = (ImageView) findViewById(R.id.image_clear2);
			break;
			
		case R.id.image_3:
			selectedIndex = 2;
			currentClearButton = (ImageView) findViewById(R.id.image_clear3);
			break;

		default:
			break;
		}
		// The choice made in this popup leads to a result in onActivityResult, where selectedIndex
		// and currentImageView are already set.
		uploadPopup.showAtLocation(contentScroll, Gravity.CENTER, 0, 0);
		
	}
	
	/**
	 * Sets the title bar. In "bg" mode the right button is relabelled, the submit button is hidden
	 * and the existing record is requested; otherwise the right button reads "历史".
	 */
	@Override
	public void initViews() {
		// 初始化标题栏视图
		headBackButton = (ImageButton) this.findViewById(R.id.head_back);
		submitButton = (Button) this.findViewById(R.id.qs);
		rightButton = (Button) this.findViewById(R.id.right_Btn);
		rightButton.setText("历史");
		rightButton.setVisibility(View.VISIBLE);
		headTitle = (TextView) this.findViewById(R.id.head_title);
		headTitle.setText("印章业");
		
		// flagValue comes from initLayout, so this depends on initLayout having run first.
		if(flagValue!=null && flagValue.equals("bg")){
			headTitle.setText("印章信息变更");
			rightButton.setText("删除");
			rightButton.setVisibility(View.VISIBLE);
			submitButton.setVisibility(View.GONE);
			fetchTransactionDetail();//修改时调用
		}else{
			headTitle.setText("印章信息申报");
		}
			//默认获取当天时间
			SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
		    ((TextView) findViewById(R.id.buy_date)).setText(sdf.format(new Date()));
		    
	}
	
	
	/**
	 * Wires the submit, back and right buttons, and the two rows that open a picker.
	 */
	@Override
	public void initListeners() {
		// 初始化监听器
		submitButton.setOnClickListener(new SubmitRegisterClickListener(this));
		headBackButton.setOnClickListener(new CloseClickListener4(this));
		rightButton.setOnClickListener(new JiaoyiListNavigator(this));
		// Each picker gets the id of the TextView in its row, a title, a one-element code array
		// and a key; loadTradeDetail stores the code in the tag and the label in the text of these
		// same TextViews.
		this.findViewById(R.id.yongtu_layout).setOnClickListener(new PoliceRegionPickerListener(this, R.id.yongtu, "印章用途", new String[] {"SQJW_WY_JYXXYZYT" }, "yt"));
		this.findViewById(R.id.leixing_layout).setOnClickListener(new PoliceRegionPickerListener(this, R.id.leixing, "印章类型", new String[] {"SQJW_WY_JYXXYZLX" }, "lx"));
       
	}


	/**
	 * Results other than RESULT_OK are only handled for request code 190 with result code 111111.
	 * OK results handle codes 10000, 2, 3 and 1000000. super.onActivityResult is called at the end
	 * in every case.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		if (resultCode != RESULT_OK) {
			
			// The "cardinfo" JSON fills name, card number and ethnicity in that order; a missing
			// key throws JSONException, which is printed, and fields set before it stay filled.
			if (requestCode == 190 && resultCode == 111111) {
				if (data != null) {
					String cardinfo = data.getStringExtra("cardinfo");
					if(cardinfo!=null) {
						try {
							JSONObject reslutjson = new JSONObject(cardinfo);
							if (reslutjson != null) {
								((TextView) findViewById(R.id.goumairen)).setText(reslutjson.getString("name"));
								((TextView) findViewById(R.id.goumai_shenfenzheng)).setText(reslutjson.getString("cardNo"));
								((TextView) findViewById(R.id.nation)).setText(reslutjson.getString("ethnicity"));
							}
							
						} catch (JSONException e) {
							e.printStackTrace();
						}
					}
				}
			}
		} else {
			// finish() does not return from this method; the rest still runs but matches no case
			// for this request code.
			if (requestCode == 10000) {
				FloatingPopulationListActivity.needRefresh = 1;
				finish();
			}
			// Cases 2 and 3 set this to true at their end whether or not a bitmap was decoded, so
			// each such result reveals the next slot below.
			boolean uploadFlag = false;
			
			switch (requestCode) {
			// The gallery path comes from the MediaStore DATA column. When the query gives no
			// cursor or no path, MyApp.getPathFromUri is used instead.
			case 2: // 从相册或相机中获取上传的图片后
				if (requestCode == 2 && resultCode == RESULT_OK
						&& null != data) {
					// 获取选择的图片路径
					Uri selectedImage = data.getData();
					String[] filePathColumn = { MediaStore.Images.Media.DATA };
					String picturePath = null;
					// Get the cursor
					Cursor cursor = getContentResolver().query(selectedImage,
							filePathColumn, null, null, null);
					// Move to first row
					if (cursor != null) {
						int columnIndex = cursor
								.getColumnIndex(filePathColumn[0]);
						if (cursor.moveToFirst() && columnIndex >= 0) {
							picturePath = cursor.getString(columnIndex);
						}
						cursor.close();
					}
					if (picturePath == null) {
						picturePath = MyApp.getPathFromUri(context,selectedImage);
					}
					bitmaps[selectedIndex] = BitmapUtil
							.decodeSampledBitmap(picturePath, 500, 600);

					// A null bitmap leaves the slot's view and path as they were.
					if (bitmaps[selectedIndex] != null) {
						// 将图片缓存起来
						imagePaths[selectedIndex] = BitmapUtil.saveTempBitmap(data,bitmaps[selectedIndex]);
						uploadFlag = true;
						try {
							addImageLayout.setVisibility(View.GONE);
							currentImageView.setVisibility(View.VISIBLE);
							currentImageView
									.setImageBitmap(bitmaps[selectedIndex]);
							// Tag 1 marks the slot as filled for Clear_image and for the next-slot
							// check below.
							currentImageView.setTag(1);
							if (currentClearButton != null) {
								currentClearButton.setVisibility(View.VISIBLE);
							}
						} catch (Exception e) {
						}
					}
				}
				uploadFlag = true;
				break;
			case 3: // 直接从照相机获取拍的图片
				try {
					// Camera results are read from this fixed file path under external storage
					// rather than from the returned Intent; any exception is swallowed.
					bitmaps[selectedIndex] = BitmapUtil
							.decodeSampledBitmap(Environment
									.getExternalStorageDirectory() + "/images/workupload.jpg", 500,
									600);
				} catch (Exception e) {
				}

				if (bitmaps[selectedIndex] != null) {
					// 将图片缓存起来
					imagePaths[selectedIndex] = BitmapUtil.saveTempBitmap(data,bitmaps[selectedIndex]);
					uploadFlag = true;
					try {
						addImageLayout.setVisibility(View.GONE);
						currentImageView.setVisibility(View.VISIBLE);
						currentImageView.setImageBitmap(bitmaps[selectedIndex]);
						currentImageView.setTag(1);
						if (currentClearButton != null) {
							currentClearButton.setVisibility(View.VISIBLE);
						}
					} catch (Exception e) {
					}
				}
				uploadFlag = true;
				break;
			}

			if (uploadFlag) // 添加了图片
			{
				// Reveals the slot after the one just filled. Example: a photo in slot 0 raises
				// imageCount from 1 to 2, shows layout 2, and sets image2's tag to "" unless it is
				// already 1, so Clear_image treats it as empty. A photo in slot 2 reveals nothing.
				switch (selectedIndex) {
				case 0:
					imageCount++;
					imageLayout2.setVisibility(View.VISIBLE);
					if (!Integer.valueOf(1).equals(image2.getTag())) {
						image2.setTag("");
					}
					break;
				case 1:
					imageCount++;
					imageLayout3.setVisibility(View.VISIBLE);
					if (!Integer.valueOf(1).equals(image3.getTag())) {
						image3.setTag("");
					}
					break;
				}
			}
			// Decodes the card bytes as GBK text and takes the single character 15 positions past
			// the "Num\"" marker. If it is a double quote, a toast asks for the card's front side;
			// otherwise fillIdCardInfo parses the same bytes. Any exception, for example from
			// substring, is printed and nothing is filled.
			if (requestCode == 1000000) {
				if (data != null) {
					IdCardInfo idinfo = (IdCardInfo) data
							.getSerializableExtra("idcardinfo");
					try {
						String ss = new String(idinfo.getCharInfo(), "gbk");
						String gg=ss.trim();
						int index=gg.indexOf("Num\"");
						String num=gg.substring(index+15, index+16);
						if(num.equals("\"")){
							ToastUtil.show("请身份证正面对准识别框");
						}else{
							fillIdCardInfo(idinfo);
						}
					} catch (Exception e) {
						e.printStackTrace();
					}
					
				}
			}
		}
		super.onActivityResult(requestCode, resultCode, data);
	}
	 /**
	  * Parses the GBK-decoded card bytes as JSON and copies "Num".value into the card number field
	  * and "Name".value into the buyer field; a JSON error after the first field leaves that field
	  * set and the second unchanged.
	  */
	 private void fillIdCardInfo(IdCardInfo idCardInfo) {
			JSONObject json;
			try {
				String rest = new String(idCardInfo.getCharInfo(), "gbk");
				json = new JSONObject(rest.trim());
				final TextView cardId = (TextView) findViewById(R.id.goumai_shenfenzheng);
				 cardId.setText(json.getJSONObject("Num").getString("value"));
				final TextView goumairen = (TextView) findViewById(R.id.goumairen);
				 goumairen.setText(json.getJSONObject("Name").getString("value"));
			} catch (UnsupportedEncodingException e) {
				e.printStackTrace();
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
		
	/**
	 * Builds the identity-recognition popup from dialog_yzm with two buttons. It is focusable so
	 * it takes input while shown, and its background is transparent.
	 */
	private void initVerifyPopup() {//身份证识别的选择窗口
		View verifyPopupContainer = LayoutInflater.from(context).inflate(R.layout.dialog_yzm, null);
		TextView button01 = (TextView) verifyPopupContainer.findViewById(R.id.button01);
		TextView button02 = (TextView) verifyPopupContainer.findViewById(R.id.button02);
		button01.setOnClickListener(new VideoPluginClickListener(this));
		button02.setOnClickListener(new NfcScanClickListener4(this));
		verifyCodePopup = new PopupWindow(verifyPopupContainer, LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
		verifyCodePopup.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		verifyCodePopup.setAnimationStyle(R.style.AppBaseTheme);
		verifyCodePopup.setFocusable(true);
		
	}
	
	/**
	 * Shows progress, then sends a GET with jylx, dwlx, ywlsh and the URL-encoded login code as
	 * query parameters; ContractInfoResponseHandler receives the reply.
	 */
	final void fetchTransactionDetail() {//获取印章需要变更的数据
		// 获取交易详情
		MyApp.showProgress(this);

		JSONObject parammeters = new JSONObject();
		try {
			parammeters.put("ywlsh", URLEncoder.encode("" + id, "utf-8"));
		} catch (JSONException e) {
			e.printStackTrace();
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		String parammetersStr = null;
		try {
			// Only userId is URL-encoded here; the other values go into the URL as they are. UTF-8
			// is supported on every Java platform, so the catch is not reached in practice.
			parammetersStr = AppConfig.URL + "mobile/jy/jyxxdetail.do?" + "jylx=" + transactionType
					+ "&dwlx=" + dwlx + "&ywlsh=" + id + "&userId=" + URLEncoder.encode(MyApp.getSessionValue("logincode"), "utf-8");
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		MyApp.httpClient.get(parammetersStr,new ContractInfoResponseHandler(this));//获取印章交易详情操作
	}
	
	/**
	 * Fills the edit form from the detail JSON. "fjlist" is a comma-separated list of attachment
	 * ids. Any JSONException stops the rest of the method, and fields already set stay set.
	 */
	void loadTradeDetail(JSONObject jb) {//加载印章交易详细和经办人信息
		// 经办人信息
		try {

			String urlList=jb.getString("fjlist");
			thumbnailUrls = urlList.split(",");//缩略图路径
			fileIds = urlList.split(",");//pkids
			pkids = urlList.split(",");//图片路径
			// "".split(",") returns one empty string, so an empty "fjlist" yields length 1 with an
			// empty first entry, and this hides the whole old-image row.
			if(pkids.length>0){
				if(pkids[0].equals("")){
					oldImageLayout.setVisibility(View.GONE);
				}else{
					oldImageLayout.setVisibility(View.VISIBLE);
				}
			}else{
				oldImageLayout.setVisibility(View.GONE);
			}
			// Turns each raw id into a full-image URL (queryOne) and a 200-size thumbnail URL
			// (queryThumbnail), with the URL-encoded login code in both.
			for(int i=0;i<pkids.length;i++){
				try {
					pkids[i] = AppConfig.URL + "mobile/zp/queryOne.do?" +
							"type=" + "fjxx" + "&userId=" + URLEncoder.encode(MyApp.getSessionValue("logincode"), "utf-8") + 
							"&pkid=" + pkids[i] + "&txlb=" + "rx" ;
					thumbnailUrls[i] = AppConfig.URL
							+ "mobile/zp/queryThumbnail.do?" + "size=200" + 
							"&type=" + "fjxx" + "&userId=" + URLEncoder.encode(MyApp.getSessionValue("logincode"), "utf-8") + 
							"&pkid=" + thumbnailUrls[i] + "&txlb=" + "rx" ;
				} catch (UnsupportedEncodingException e) {
					e.printStackTrace();
				}
			}
			
			// All three old slots are hidden first, so a record with fewer attachments does not
			// leave stale slots showing.
			oldLayout1.setVisibility(View.GONE);
			oldLayout2.setVisibility(View.GONE);
			oldLayout3.setVisibility(View.GONE);
			
			// At most three attachments are shown, one per fixed slot; ids beyond the third get
			// URLs but no view. Example: "a,b" shows slots 1 and 2 only.
			for(int i=0;i<pkids.length;i++){
				if(i==0){
					oldLayout1.setVisibility(View.VISIBLE);
					oldClearButton1.setVisibility(View.VISIBLE);
                    imageLoader.displayImage(thumbnailUrls[i], oldImage1, displayOptions);
				}
				if(i==1){
					oldLayout2.setVisibility(View.VISIBLE);
					oldClearButton2.setVisibility(View.VISIBLE);
					imageLoader.displayImage(thumbnailUrls[i], oldImage2, displayOptions);
				}
				if(i==2){
					oldLayout3.setVisibility(View.VISIBLE);
					oldClearButton3.setVisibility(View.VISIBLE);
					imageLoader.displayImage(thumbnailUrls[i], oldImage3, displayOptions);
				}
				
			}		
		
			
			TextView cardid = (TextView) this.findViewById(R.id.cardid);
			((TextView) findViewById(R.id.goumairen)).setText(jb.getString("jyrXm"));
		    ((TextView) findViewById(R.id.goumai_shenfenzheng)).setText(jb.getString("jyrZjhm").replace(" ", ""));
		    ((TextView) findViewById(R.id.name)).setText(jb.getString("wpmc"));
			TextView leixing = (TextView) this.findViewById(R.id.leixing);
			// The code goes into the tag and the display label into the text.
			leixing.setTag(jb.getString("wplx"));
			leixing.setText(jb.getString("wplx_droplb"));
			TextView yongtu = (TextView) this.findViewById(R.id.yongtu);
			yongtu.setTag(jb.getString("wpyt"));
			yongtu.setText(jb.getString("wpyt_droplb"));

			
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	// 上传图片附件
	final void submitRegistration() {
		// Posts attachments to add.do together with type, txlb, the ID number from the form, the
		// encoded userId and relationId. Each filled photo slot becomes one JSON object with its
		// path as fileName, a fixed "image/png" type and Base64 content in "affix". Example: paths
		// [p1, "", p3] produce an array of two objects.
		MyApp.showProgress(this);
		String url = AppConfig.URL+"mobile/zp/add.do";
		RequestParams params = new RequestParams();// 参数
		params.put("type", "fjxx");
		params.put("txlb", "rx");
		zjhm = ((TextView) findViewById(R.id.goumai_shenfenzheng)).getText().toString();
		params.put("zjhm", zjhm);
		try {
			params.put("userId", URLEncoder.encode(MyApp.getSessionValue("logincode"), "utf-8"));
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		// relationId is sent as it stands at call time, so it has to be set
		// beforehand.
		params.put("relationId", relationId);
		
				// Keeps slot order while dropping empty entries, so uploaded files are always
				// contiguous.
				List<String> imagePathList = new ArrayList<String>();

				if (imagePaths[0]!=null&&!imagePaths[0].equals("") && !imagePaths[0].equals("null")) {
					imagePathList.add(imagePaths[0]);
				}
				if (imagePaths[1]!=null&&!imagePaths[1].equals("") && !imagePaths[1].equals("null")) {
					imagePathList.add(imagePaths[1]);
				}
				if (imagePaths[2]!=null&&!imagePaths[2].equals("") && !imagePaths[2].equals("null")) {
					imagePathList.add(imagePaths[2]);
				}
				JSONArray jsonArray = new JSONArray(); // jsonarray为最后批量上传的图片数组列表
				for (int i = 0; i < imagePathList.size(); i++) {
					JSONObject jsonObject = new JSONObject();
					try {
						jsonObject.put("fileName", imagePathList.get(i));
						jsonObject.put("type", "image/png");
						jsonObject.put(
								"affix",
								MyApp.encodeFileToBase64(imagePathList.get(i)));
						jsonArray.put(jsonObject);
					} catch (JSONException e) {
						e.printStackTrace();
					}
				}
				
				try {
					// The array text is URL-encoded first and then passed through
					// ParamEncoder.encode; any server-side decoding has to undo these steps in
					// reverse order.
					params.put("jsonstr",
							ParamEncoder.encode(URLEncoder.encode(
									jsonArray.toString(), "utf-8")));
				} catch (UnsupportedEncodingException e) {
					e.printStackTrace();
				}
				// 发送文件
		
			MyApp.httpClient.post(url, params,new FinishResponseHandler3(this));

		
	}

	/**
	 * Shared by every displayImage call in loadTradeDetail. ldrk_pic is shown while loading, for
	 * an empty URI and on failure. Results are cached in memory and on disk. RGB_565 uses 2 bytes
	 * per pixel instead of 4, so a 200×200 thumbnail takes 80,000 bytes rather than 160,000.
	 */
	private void initImageOptions(Context context) {
        displayOptions = new DisplayImageOptions.Builder()
                .showImageOnLoading(R.drawable.ldrk_pic)
                .showImageForEmptyUri(R.drawable.ldrk_pic)
                .imageScaleType(ImageScaleType.EXACTLY)
                .showImageOnFail(R.drawable.ldrk_pic)
                .cacheInMemory(true)
                .cacheOnDisk(true)
                .considerExifParams(true)
                .bitmapConfig(Bitmap.Config.RGB_565)
                .build();
    }
	//初始化选择图片上传的弹出窗口
		private void initUploadPopup() {
			// Inflates dialog_picsc and wires its two buttons to the camera and gallery listeners;
			// Select_image shows this popup.
			View uploadPopupContainer = LayoutInflater.from(context).inflate(
					R.layout.dialog_picsc, null);
			TextView button01 = (TextView) uploadPopupContainer
					.findViewById(R.id.button01);
			TextView button02 = (TextView) uploadPopupContainer
					.findViewById(R.id.button02);
			button01.setOnClickListener(new CameraCaptureClickListener4(this));
			button02.setOnClickListener(new GalleryPickClickListener(this));
			uploadPopup = new PopupWindow(uploadPopupContainer, LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
			uploadPopup.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
			uploadPopup.setAnimationStyle(R.style.AppBaseTheme);
			uploadPopup.setFocusable(true);

		}
		/**
		 * The caller builds the params; this only adds the savejyxx.do URL and a progress
		 * indicator, and ValidateResponseHandler handles the reply.
		 */
		void saveTransaction(RequestParams params){
			//保存交易信息
			String url = AppConfig.URL+"mobile/jy/savejyxx.do";
			MyApp.showProgress(this);
			MyApp.httpClient.post(url, params,
					new ValidateResponseHandler(RegisterYinzhangjyActivity.this));
		}
		 final void deletePhoto(String pkid){
				// needRefresh is set before the request is sent, so it stays 1 even if the server
				// call fails.
				MyApp.showProgress(this);
				FloatingPopulationListActivity.needRefresh = 1;
				String url = AppConfig.URL + "mobile/zp/logoff.do";
				RequestParams value = new RequestParams();
				value.put("type", "fjxx");
				value.put("txlb", "rx");
				try {
					value.put("userId", URLEncoder.encode(MyApp.getSessionValue("logincode"), "utf-8"));
				} catch (UnsupportedEncodingException e) {
					e.printStackTrace();
				}
				// pkid identifies the single attachment to remove; type and txlb match the values
				// used when uploading in submitRegistration.
				value.put("pkid", pkid);
				MyApp.httpClient.post(url, value,  new RefreshResponseHandler2(this));	
			}
	    final void deleteTransaction(){//删除交易

			MyApp.showProgress(this);
			// Set before the request is sent, so the list screen's flag is raised whether or not
			// the delete succeeds.
			JiaoyiListActivity.refreshFlag = 1; //表明删除刷新
			String url = AppConfig.URL + "mobile/jy/logoffjyxx.do";
			RequestParams value = new RequestParams();
			try {
				value.put("userId", URLEncoder.encode(MyApp.getSessionValue("logincode"), "utf-8"));
			} catch (UnsupportedEncodingException e) {
				e.printStackTrace();
			}
			// The record is identified by the business serial number from the intent and the
			// session's dwlx.
			value.put("ywlsh", id);
			value.put("dwlx", dwlx);
			MyApp.httpClient.post(url, value,  new FinishOnSuccessResponseHandler2(this));	
		}
	    /**
	     * Inflates a new confirm popup on each call and replaces the deleteConfirmPopup reference.
	     * The pkid is handed to the confirm button's listener, and the cancel button gets
	     * DismissClickListener5.
	     */
	    final void showDeleteDialog(final String pkid) { //确认删除dialog
			View dialogContainer = LayoutInflater.from(context).inflate(
					R.layout.dialog_picdel, null);
			//将布局文件设置给Dialog
			TextView button01 = (TextView) dialogContainer
					.findViewById(R.id.button01);
			TextView button02 = (TextView) dialogContainer
					.findViewById(R.id.button02);
			button01.setOnClickListener(new DismissAndRunClickListener(this,pkid));
			button02.setOnClickListener(new DismissClickListener5(this));
			deleteConfirmPopup = new PopupWindow(dialogContainer, LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
			deleteConfirmPopup.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
			deleteConfirmPopup.setAnimationStyle(R.style.AppBaseTheme);
			deleteConfirmPopup.setFocusable(true);
			deleteConfirmPopup.showAtLocation(contentScroll, Gravity.CENTER, 0, 0);

		}

}
