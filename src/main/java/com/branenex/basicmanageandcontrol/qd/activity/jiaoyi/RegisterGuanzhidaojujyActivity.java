/*
 * Activity form that records one trade entry with buyer details and up to three new pictures, and
 * can also edit an existing entry. The submit button validates the fields and posts them to
 * savejyxx.do through saveTrade; when the server returns a data object, the returned ywlsh is
 * stored in relationId and submitAttachments posts the pictures under it, then closes the screen.
 * With flag "bg", initViews calls loadTradeDetail, whose response fills the fields through
 * fillTradeDetail and shows up to three stored attachments, each of which can be removed through
 * logoffPicture. New pictures follow one order: Select_image records the target slot in
 * currentImageIndex and currentImageView, the picker or camera returns to onActivityResult, and
 * the saved temp path lands in imagePaths at that index, which Clear_image compacts when a slot is
 * cleared. initViews reads flag, which initLayout sets, so initLayout has to run before it.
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
import android.view.ViewGroup.LayoutParams;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.branenex.basicmanageandcontrol.qd.R;
import com.branenex.basicmanageandcontrol.registry.activity.BaseActivity;
import com.branenex.basicmanageandcontrol.registry.activity.MImageDetailsActivity;
import com.branenex.basicmanageandcontrol.qd.activity.population.FloatingPopulationListActivity;
import com.branenex.basicmanageandcontrol.dialog.PoliceRegionPickerListener;
import com.branenex.basicmanageandcontrol.common.util.AppConfig;
import com.branenex.basicmanageandcontrol.common.util.BitmapUtil;
import com.branenex.basicmanageandcontrol.common.util.MyApp;
import com.branenex.basicmanageandcontrol.common.util.ParamEncoder;
import com.branenex.basicmanageandcontrol.common.util.ToastUtil;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.fenvatia.cc.idcard.vo.IdCardInfo;

import org.apache.http.Header;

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
 * Overrides the BaseActivity hooks initLayout, initViews and initListeners to build the screen,
 * and onActivityResult to take back pictures and card data.
 */
public class RegisterGuanzhidaojujyActivity extends BaseActivity{
	/**
	 * Record key from the "id" intent extra; non-null means an existing record, and it is sent as
	 * ywlsh in the save, detail and cancel requests.
	 */
	String	id;
	private	TextView	headTitleView;
	private	ImageButton headBackButton;
	private	Button	submitButton;
	private TextView identifyView;
	private Button rightButton;
	
	ScrollView contentScrollView;
	PopupWindow codePopup;
	LinearLayout addLayout;
	TextView addText;
	PopupWindow picSelectPopup;
	PopupWindow picDeletePopup;
	/**
	 * Value of MyApp.getValue("jylx"), sent as djly on save and as jylx in the detail query.
	 */
	String tradeType;
	String dwlx;
	/**
	 * Set in the submit handler only after the id-number field passes its checks, and read later
	 * by submitAttachments.
	 */
	private String zjhm;
	
	private RelativeLayout layout1,layout2,layout3;
	private RelativeLayout oldLayout1,oldLayout2,oldLayout3;
	private ImageView addPicView,currentClearView,image2,image3,oldImage1,oldImage2,oldImage3,oldClear1,oldClear2,oldClear3;
	private LinearLayout oldImagesLayout;
	
	/**
	 * Decoded bitmaps indexed by currentImageIndex, which Select_image sets to 0, 1 or 2.
	 */
	private Bitmap[] bitmaps=new Bitmap[4];
	/**
	 * Temp file paths of newly picked pictures in slots 0 to 2; null, "" or the text "null" all
	 * count as an empty slot when the upload list is built.
	 */
	private String[] imagePaths=new String[5];
	
	/**
	 * Both come from splitting fjlist; attachmentIds keeps the raw pkids passed to logoffPicture,
	 * while attachmentUrls is rewritten into full-size queryOne.do URLs for the image viewer.
	 */
	String[] attachmentIds,attachmentUrls;
	/**
	 * Same pkids as attachmentIds, rewritten into queryThumbnail.do URLs with size=200 for the
	 * small previews.
	 */
	private String[] thumbnailUrls;
	LinearLayout.LayoutParams imageLayoutParams;
	/**
	 * currentImageIndex is the slot that the next returned picture fills; screenWidth drives the
	 * square size of every picture tile.
	 */
	int screenWidth,screenHeight,currentImageIndex;
	ImageView currentImageView,image1;
	private ImageLoader imageLoader;
	private DisplayImageOptions displayOptions;
	/**
	 * Raised when slot 0 or 1 is filled and lowered when a stored attachment is deleted.
	 */
	int imageCount=1;
	String flag;
	/**
	 * ywlsh returned by a successful save; submitAttachments sends it as relationId so the
	 * uploaded pictures attach to that record.
	 */
	String relationId;
	
	/**
	 * Posts a delete for one stored attachment pkid and sets
	 * FloatingPopulationListActivity.needRefresh before the request goes out, so that flag is set
	 * even when the request fails.
	 */
	final void logoffPicture(final String pkid){
		MyApp.showProgress(this);
		FloatingPopulationListActivity.needRefresh=1;
		String url=AppConfig.URL+"mobile/zp/logoff.do";
		RequestParams params=new RequestParams();
		params.put("type","fjxx");
		params.put("txlb","rx");
		try {
			params.put("userId",URLEncoder.encode(MyApp.getValue("logincode"),"utf-8"));
		} catch (UnsupportedEncodingException e1) {
			e1.printStackTrace();
		}
		params.put("pkid", pkid);
		
		MyApp.httpClient.post(url, params, new AsyncHttpResponseHandler(){
			@Override
			public void onStart() {
			}

			@Override
			public void onFinish() {
				// id has to be numeric text here, since Integer.parseInt is applied; for example
				// id "10001" sets result code 10000 for the caller, while "42" or a null id sets
				// nothing.
				if(id!=null&&Integer.parseInt(id)>10000){
					Intent data = new Intent();
					setResult(10000, data);
				}
			}

			// Plain overload, not a library callback; the byte-array onSuccess below parses the
			// body and calls it, and its empty body means the delete response content is not used.
			public void onSuccess(JSONObject json) {
			}

			@Override
			public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
				try {
					// The body is decoded with the platform default charset; a body that is not
					// JSON only has its exception printed.
					JSONObject json=new JSONObject(new String(responseBody));
					onSuccess(json);
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}

			@Override
			public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
				String s = "";
				if (statusCode == 404) {
					s = "请求的资源不存在";
				} else if (statusCode == 500) {
					s = "内部服务器错误";
				} else if (responseBody != null) {
					try {
						s = new String(responseBody, "utf-8");
					} catch (UnsupportedEncodingException e) {
					}
				}
				try {
					JSONObject jo = new JSONObject(s);
					s = jo.getString("message");
				} catch (Exception e) {
				}
				ToastUtil.show(s);
			}
		});
	}

	/**
	 * Builds a fresh popup on every call and stores it in picDeletePopup, which both button
	 * handlers dismiss; confirming starts logoffPicture and dismisses without waiting for the
	 * reply.
	 */
	final void showPicDeleteDialog(final String picId){
		View view=LayoutInflater.from(context).inflate(R.layout.dialog_picdel, null);
		TextView textSubmit=(TextView)view.findViewById(R.id.button01);
		TextView textCancel=(TextView)view.findViewById(R.id.button02);
		textSubmit.setOnClickListener(new android.view.View.OnClickListener() {
			@Override
			public void onClick(View v) {
				logoffPicture(picId);
				picDeletePopup.dismiss();
			}
		});
		textCancel.setOnClickListener(new android.view.View.OnClickListener() {
			@Override
			public void onClick(View v) {
				picDeletePopup.dismiss();
			}
		});
		picDeletePopup=new PopupWindow(view, LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT);
		picDeletePopup.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		picDeletePopup.setAnimationStyle(R.style.AppBaseTheme);
		picDeletePopup.setFocusable(true);
		// Anchored to contentScrollView, so initLayout must have assigned that view before this is
		// called.
		picDeletePopup.showAtLocation(contentScrollView, Gravity.CENTER, 0, 0);
	}
	
	
	/**
	 * Posts the filled-in trade parameters; a response with a data object leads on to the picture
	 * upload, anything else just shows the server message.
	 */
	void saveTrade(RequestParams params){
		String url=AppConfig.URL+"mobile/jy/savejyxx.do";
		MyApp.showProgress(this);
		MyApp.httpClient.post(url,params,new AsyncHttpResponseHandler() {
			@Override
			public void onStart() {
			}

			@Override
			public void onFinish() {
			}

			@Override
			public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
				String s = "";
				if (statusCode == 404) {
					s = "请求的资源不存在";
				} else if (statusCode == 500) {
					s = "内部服务器错误";
				} else if (responseBody != null) {
					try {
						s = new String(responseBody, "utf-8");
					} catch (UnsupportedEncodingException e) {
					}
				}
				try {
					JSONObject jo = new JSONObject(s);
					s = jo.getString("message");
				} catch (Exception e) {
				}
				ToastUtil.show(s);
			}

			public void onSuccess(JSONObject response) {
				try {
					// optJSONObject yields null when data is missing or not an object, which
					// selects the message-only branch below.
					JSONObject json = response.optJSONObject("data");
					if(json!=null){
						// This local id is read fresh from the intent and hides the field of the
						// same name; the same numeric precondition applies to parseInt.
						String id=getIntent().getStringExtra("id");
						if(id!=null&&Integer.parseInt(id)>10000){
							Intent data = new Intent();
							setResult(10000, data);
						}
						// relationId has to be set before submitAttachments runs, because that
						// method reads it into the upload request; getString throws if ywlsh is
						// missing, which skips the toast and the upload.
						relationId = json.getString("ywlsh");
						ToastUtil.show(response.getString("message"));
						submitAttachments();
					}else{
						// optString returns "" when message is absent, so the toast may be empty.
						ToastUtil.show(response.optString("message"));
					}
				} catch (JSONException e1) {
					e1.printStackTrace();
				}
			}

			@Override
			public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
				try {
					JSONObject json=new JSONObject(new String(responseBody));
					onSuccess(json);
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}
		});
	}
	
	/**
	 * Decodes the card bytes as GBK text into JSON and copies Num.value into the id-number field
	 * and Name.value into the buyer-name field; a missing key throws JSONException after earlier
	 * fields were already set, so a missing Name leaves the number filled.
	 */
	private void fillIdCardInfo(IdCardInfo cardinfo) {
		String dataString = "";
		JSONObject json = null;
		
		try {
			dataString = new String(cardinfo.getCharInfo(),"gbk");
			json = new JSONObject(dataString.trim());
			
			TextView cardno=(TextView)findViewById(R.id.goumai_shenfenzheng);
			cardno.setText(json.getJSONObject("Num").getString("value"));
			
			TextView name=(TextView)findViewById(R.id.goumairen);
			name.setText(json.getJSONObject("Name").getString("value"));
			
		} catch (UnsupportedEncodingException e1) {
			e1.printStackTrace();
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}
	
	
	/**
	 * Splits the comma-separated fjlist of pkids into three parallel arrays, turns two of them
	 * into URLs, shows one stored-picture slot per entry, then copies the record's text fields
	 * into the form.
	 */
	void fillTradeDetail(JSONObject json){
		try {
			String fjlist=json.getString("fjlist");
			thumbnailUrls=fjlist.split(",");
			attachmentIds=fjlist.split(",");
			attachmentUrls=fjlist.split(",");
			// An empty fjlist splits into one "" entry, so the first-element test hides the
			// stored-picture row; a fjlist of only commas such as ",," splits into zero entries
			// and takes the else branch.
			if(attachmentUrls.length>0){
				if(attachmentUrls[0].equals("")){
					oldImagesLayout.setVisibility(View.GONE);
				}else{
					oldImagesLayout.setVisibility(View.VISIBLE);
				}
			}else{
				oldImagesLayout.setVisibility(View.GONE);;
			}
			for (int i = 0; i < attachmentUrls.length; i++) {
				try {
					// Every entry is rewritten, including a "" one; the full-size URL uses
					// queryOne.do and the thumbnail URL queryThumbnail.do with size=200, both with
					// the URL-encoded login code as userId.
					attachmentUrls[i]=AppConfig.URL+"mobile/zp/queryOne.do?type=fjxx&userId="+URLEncoder.encode(MyApp.getValue("logincode"),"utf-8")+"&pkid="+attachmentUrls[i]+"&txlb="+"rx";
					thumbnailUrls[i]=AppConfig.URL+"mobile/zp/queryThumbnail.do?size=200&type=fjxx&userId="+URLEncoder.encode(MyApp.getValue("logincode"),"utf-8")+"&pkid="+thumbnailUrls[i]+"&txlb="+"rx";
				} catch (UnsupportedEncodingException e) {
					e.printStackTrace();
				}
			}
			// All three slots are hidden first, then one is revealed per entry in order; entries
			// past index 2 get no slot, so for example five pkids show three thumbnails.
			oldLayout1.setVisibility(View.GONE);
			oldLayout2.setVisibility(View.GONE);
			oldLayout3.setVisibility(View.GONE);
			for (int i = 0; i < attachmentUrls.length; i++) {
				if(i==0){
					oldLayout1.setVisibility(View.VISIBLE);
					oldClear1.setVisibility(View.VISIBLE);
					imageLoader.displayImage(thumbnailUrls[i],oldImage1, displayOptions);
				}
				if(i==1){
					oldLayout2.setVisibility(View.VISIBLE);
					oldClear2.setVisibility(View.VISIBLE);
					imageLoader.displayImage(thumbnailUrls[i],oldImage2, displayOptions);
				}
				if(i==2){
					oldLayout3.setVisibility(View.VISIBLE);
					oldClear3.setVisibility(View.VISIBLE);
					imageLoader.displayImage(thumbnailUrls[i],oldImage3, displayOptions);
				}
			}
			TextView cardid=(TextView)findViewById(R.id.cardid);
			TextView buy_user=(TextView)findViewById(R.id.goumairen);
			// getString throws on any missing key, which stops filling the remaining fields at
			// that point.
			buy_user.setText(json.getString("jyrXm"));
			TextView buy_no=(TextView)findViewById(R.id.goumai_shenfenzheng);
			// Spaces are stripped from the stored id number before it is shown.
			buy_no.setText(json.getString("jyrZjhm").replace(" ", ""));
			TextView goumai_quality=(TextView)findViewById(R.id.goumai_quality);
			goumai_quality.setText(json.getString("jysl"));
			TextView goumai_dianhua=(TextView)findViewById(R.id.goumai_dianhua);
			goumai_dianhua.setText(json.getString("jyrLxfs"));
			TextView danwei=(TextView)findViewById(R.id.danwei);
			danwei.setText(json.getString("gmgzdjdw"));
			TextView xiaoshouren=(TextView)findViewById(R.id.xiaoshouren);
			xiaoshouren.setText(json.getString("xsrxx"));

			TextView tgl=(TextView)findViewById(R.id.leixing);
			tgl.setText(json.getString("gmyt"));
			TextView name=(TextView)findViewById(R.id.name);
			name.setText(json.getString("djbh"));
			TextView tezheng=(TextView)findViewById(R.id.tezheng);
			tezheng.setText(json.getString("djpz"));
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}
	
	
	/**
	 * Fetches one record by id with a GET and hands its data object to fillTradeDetail.
	 */
	final void loadTradeDetail(){
		MyApp.showProgress(this);
		JSONObject params = new JSONObject();
		try {
			params.put("ywlsh", URLEncoder.encode(""+id,"utf-8"));
		} catch (JSONException e1) {
			e1.printStackTrace();
		} catch (UnsupportedEncodingException e1) {
			e1.printStackTrace();
		}
		String url = null;
		try {
			// tradeType, dwlx and id go into the query text as they are; only userId is
			// URL-encoded, and if that encoding throws, url stays null.
			url = AppConfig.URL+"mobile/jy/jyxxdetail.do?jylx="+tradeType+"&dwlx="+dwlx+"&ywlsh="+id+"&userId="+URLEncoder.encode(MyApp.getValue("logincode"),"utf-8");
		} catch (UnsupportedEncodingException e1) {
			e1.printStackTrace();
		}
		MyApp.httpClient.get(url,new AsyncHttpResponseHandler(){
			
			@Override
			public void onStart() {
			}
			
			@Override
			public void onFinish() {
			}
			
			public void onSuccess(JSONObject json) {
				try {
					if(json!=null){
						// getJSONObject throws JSONException when data is missing or not an
						// object; that exception is caught below and only printed, so the form
						// stays empty.
						JSONObject data=json.getJSONObject("data");
						if(data!=null){
							fillTradeDetail(data);
						}else{
							ToastUtil.show(json.getString("message"));
						}
					}
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}

			@Override
			public void onSuccess(int statusCode, Header[] headers,
					byte[] responseBody) {
				try {
					JSONObject json=new JSONObject(new String(responseBody));
					onSuccess(json);
					
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}

			// Same toast-text choice as the other handlers: 404 and 500 get fixed texts, other
			// bodies are shown raw unless they carry a JSON message.
			@Override
			public void onFailure(int statusCode, Header[] headers,byte[] responseBody, Throwable error) {
				String s = "";
				if (statusCode == 404) {
					s = "请求的资源不存在";
				} else if (statusCode == 500) {
					s = "内部服务器错误";
				} else if (responseBody != null) {
					try {
						s = new String(responseBody,"utf-8");
					} catch (UnsupportedEncodingException e) {
					}
				}
				try{
					JSONObject a = new JSONObject(s);
					s=a.getString("message");
				}catch (Exception e) {
				}
				ToastUtil.show(s);
			}
		});
	}

	/**
	 * Posts a cancel for the current record by ywlsh and dwlx, setting
	 * JiaoyiListActivity.refreshFlag before the request so the list is marked for reload.
	 */
	final void cancelTrade(){
		MyApp.showProgress(this);
		JiaoyiListActivity.refreshFlag=1;
		String url=AppConfig.URL+"mobile/jy/logoffjyxx.do";
		RequestParams params=new RequestParams();
		try {
			params.put("userId",URLEncoder.encode(MyApp.getValue("logincode"),"utf-8"));
		} catch (UnsupportedEncodingException e1) {
			e1.printStackTrace();
		}
		params.put("ywlsh", id);
		params.put("dwlx", dwlx);
		MyApp.httpClient.post(url,params,new AsyncHttpResponseHandler() {
			
			@Override
			public void onStart() {
			}
			
			@Override
			public void onFinish() {
				// The toast and finish() follow a successful response only.
				MyApp.dismissProgress();
			}

			public void onSuccess(JSONObject json) {
				
			}

			@Override
			public void onSuccess(int statusCode, Header[] headers,
					byte[] responseBody) {
				try {
					JSONObject json=new JSONObject(new String(responseBody));
					onSuccess(json);
					// Only a status of 0 counts as success; optInt gives -1 when status is absent,
					// so a body without it shows the msg text and keeps the screen open.
					if (json.optInt("status", -1) != 0) {
						ToastUtil.show(json.optString("msg"));
						return;
					}
				} catch (JSONException e) {
					e.printStackTrace();
					// A body that is not JSON shows a fixed parse-error toast and also keeps the
					// screen open.
					ToastUtil.show("json解析异常");
					return;
				}
				ToastUtil.show("删除成功");
				finish();
				
			}

			@Override
			public void onFailure(int statusCode, Header[] headers,byte[] responseBody, Throwable error) {
				String s = "";
				if (statusCode == 404) {
					s = "请求的资源不存在";
				} else if (statusCode == 500) {
					s = "内部服务器错误";
				} else if (responseBody != null) {
					try {
						s = new String(responseBody,"utf-8");
					} catch (UnsupportedEncodingException e) {
					}
				}
				try{
					JSONObject a = new JSONObject(s);
					s=a.getString("message");
				}catch (Exception e) {
				}
				ToastUtil.show(s);
			}
		});
	}
	
	
	/**
	 * Uploads the new pictures for the record named by relationId, which saveTrade sets just
	 * before calling this; zjhm and the login code go with them.
	 */
	final void submitAttachments(){
		MyApp.showProgress(this);
		String url=AppConfig.URL+"mobile/zp/add.do";
		RequestParams params=new RequestParams();
		params.put("type","fjxx");
		params.put("txlb","rx");
		params.put("zjhm", zjhm);
		try {
			params.put("userId",URLEncoder.encode(MyApp.getValue("logincode"),"utf-8"));
		} catch (UnsupportedEncodingException e1) {
			e1.printStackTrace();
		}
		params.put("relationId", relationId);
		
		// Non-empty slots are taken in slot order, so paths ["/a.png", "", "/c.png"] give the list
		// ["/a.png", "/c.png"].
		List<String>  path = new ArrayList<>();
		if (imagePaths[0] != null && !imagePaths[0].equals("") && !imagePaths[0].equals("null")) {
			path.add(imagePaths[0]); 
		}
		if (imagePaths[1] != null && !imagePaths[1].equals("") && !imagePaths[1].equals("null")) {
			path.add(imagePaths[1]); 
		}
		if (imagePaths[2] != null && !imagePaths[2].equals("") && !imagePaths[2].equals("null")) {
			path.add(imagePaths[2]); 
		}

		JSONArray a = new JSONArray();
		for(int i = 0;i<path.size();i++){
			JSONObject object = new JSONObject();
			try {
				object.put("fileName", path.get(i));
				object.put("type","image/png");
				// Each file becomes an object with its path as fileName, a fixed image/png type
				// and the MyApp.encodeFile result as affix, whatever the real file format is.
				object.put("affix", MyApp.encodeFile(path.get(i)));
				a.put(object);
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
		try {
			// The JSON array text is URL-encoded as UTF-8 first and then passed through
			// ParamEncoder.encode before being sent as jsonstr.
			params.put("jsonstr", ParamEncoder.encode(URLEncoder.encode(a.toString(), "utf-8")));
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		
			MyApp.httpClient.post(url, params, new AsyncHttpResponseHandler(){

				@Override
				public void onStart() {
					
				}

				@Override
				public void onFinish() {
					// The async client calls onFinish after success and after failure, so the
					// screen closes either way once the upload returns.
					finish();
				}

				public void onSuccess(JSONObject json) {
				}

				@Override
				public void onSuccess(int statusCode, Header[] headers,
						byte[] responseBody) {
					try {
						JSONObject json=new JSONObject(new String(responseBody));
						onSuccess(json);
					} catch (JSONException e) {
						e.printStackTrace();
					}
				}

				@Override
				public void onFailure(int statusCode, Header[] headers,byte[] responseBody, Throwable error) {
					String s = "";
					if (statusCode == 404) {
						s = "请求的资源不存在";
					} else if (statusCode == 500) {
						s = "内部服务器错误";
					} else if (responseBody != null) {
						try {
							s = new String(responseBody,"utf-8");
						} catch (UnsupportedEncodingException e) {
						}
					}
					try{
						JSONObject a = new JSONObject(s);
						s=a.getString("message");
					}catch (Exception e) {
					}
					ToastUtil.show(s);
				}
			});
	}
	
	
	/**
	 * Builds the picture-source popup once; Select_image shows it. The gallery button starts
	 * request code 2 and the camera button request code 3, the codes handled in onActivityResult.
	 */
	private void initPicSelectPopup(){
        View view=LayoutInflater.from(context).inflate(R.layout.dialog_picsc, null);
        TextView textPhoto=(TextView)view.findViewById(R.id.button02);
        TextView textCamera=(TextView)view.findViewById(R.id.button01);

        textPhoto.setOnClickListener(new android.view.View.OnClickListener() {
			@Override
			public void onClick(View v) {
				picSelectPopup.dismiss();
				Intent photoPickerIntent = new Intent(Intent.ACTION_PICK);  
		        photoPickerIntent.setType("image/*");
		        startActivityForResult(Intent.createChooser(photoPickerIntent, "选择图片"),2);  
			}
		});
        textCamera.setOnClickListener(new android.view.View.OnClickListener() {
			@Override
			public void onClick(View v) {
				picSelectPopup.dismiss();
		        Intent imageCaptureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);  
		        Uri imageUri = getUploadImageUri();
		        imageCaptureIntent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
		        // Case 3 of onActivityResult decodes the fixed file images/workupload.jpg under
		        // external storage rather than this URI, so the camera picture is only picked up
		        // if getUploadImageUri points at that file.
		        startActivityForResult(Intent.createChooser(imageCaptureIntent, "选择图片"),3); 
			}
		});
        
		picSelectPopup=new PopupWindow(view, LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT);
		picSelectPopup.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		picSelectPopup.setAnimationStyle(R.style.AppBaseTheme);
		picSelectPopup.setFocusable(true);

	}
	
	/**
	 * Builds the popup that the identify view opens; both of its buttons only dismiss it.
	 */
	private void initCodePopup(){
		View view=LayoutInflater.from(context).inflate(R.layout.dialog_yzm, null);
		
		TextView textSubmit=(TextView)view.findViewById(R.id.button01);
		TextView textCancel=(TextView)view.findViewById(R.id.button02);
		textSubmit.setOnClickListener(new android.view.View.OnClickListener() {
			@Override
			public void onClick(View v) {
				codePopup.dismiss();
			}
		});
		textCancel.setOnClickListener(new android.view.View.OnClickListener() {
			@Override
			public void onClick(View v) {
				codePopup.dismiss();
			}
		});
		codePopup=new PopupWindow(view, LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT);
		codePopup.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		codePopup.setAnimationStyle(R.style.AppBaseTheme);
		codePopup.setFocusable(true);
	}
	
	/**
	 * One option set shared by all thumbnail loads: the same placeholder drawable for loading,
	 * empty URI and failure, caching in memory and on disk, and RGB_565, which uses 2 bytes per
	 * pixel instead of 4 for ARGB_8888.
	 */
	private void initImageOptions(Context context){
		displayOptions=new DisplayImageOptions.Builder()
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
	
	/**
	 * Clears one new-picture slot and pulls later slots down so filled slots stay packed from slot
	 * 0; a view tag of 1 marks a filled slot and a "" tag an empty one.
	 */
	public void Clear_image(View v){
		switch (v.getId()) {
		case R.id.image_clear1:
			imagePaths[0]="";
			ImageView img1=(ImageView)findViewById(R.id.image_1);
			img1.setImageResource(R.drawable.addimage);
			
			// Paths move down one slot, so [A, B, C] becomes [B, C, ""] after clearing slot 0.
			imagePaths[0]=imagePaths[1];
			imagePaths[1]=imagePaths[2];
			imagePaths[2]="";
	    	// Tags are compared by reference: a slot counts as empty only when its tag was set
	    	// from the literal "", and string literals are interned, so a tag that was never set
	    	// (null) does not count as empty for image2; image3's test takes null as empty too.
	    	if(image2.getTag()==""){
				addLayout.setVisibility(View.VISIBLE);
			}else{
				// image2's tag is reset before its drawable is copied into image1; the image3
				// block below then either refills image2 from image3 or resets image2 to the add
				// picture.
				image2.setTag("");
				image1.setImageDrawable(image2.getDrawable());
				layout1.setVisibility(View.VISIBLE);
			}
	    	if(image3.getTag()==null || image3.getTag()==""){
				currentClearView=(ImageView)findViewById(R.id.image_clear2);
				currentClearView.setVisibility(View.INVISIBLE);
				image2.setImageResource(R.drawable.addimage);
				image2.setTag("");
				layout3.setVisibility(View.INVISIBLE);
			}else{
				image3.setTag("");
				image2.setImageDrawable(image3.getDrawable());
				image2.setTag(1);
				image3.setImageResource(R.drawable.addimage);
				currentClearView=(ImageView)findViewById(R.id.image_clear3);
				currentClearView.setVisibility(View.INVISIBLE);
			}
			break;
		case R.id.image_clear2:
			// Clearing slot 1 turns paths [A, B, C] into [A, C, ""].
			imagePaths[1]=imagePaths[2];
			imagePaths[2]="";
			// This test matches only a tag set from the literal ""; a null tag takes the else
			// branch and copies image3's drawable into image2.
			if(image3.getTag()==""){
				currentClearView=(ImageView)findViewById(R.id.image_clear2);
				currentClearView.setVisibility(View.INVISIBLE);
				image2.setImageResource(R.drawable.addimage);
				image2.setTag("");
				layout3.setVisibility(View.INVISIBLE);
			}else{
				image2.setImageDrawable(image3.getDrawable());
				image2.setTag(1);
				image3.setImageResource(R.drawable.addimage);
				image3.setTag("");
				currentClearView=(ImageView)findViewById(R.id.image_clear3);
				currentClearView.setVisibility(View.INVISIBLE);
			}
			break;
		case R.id.image_clear3:
			imagePaths[2]="";
			ImageView img3=(ImageView)findViewById(R.id.image_3);
			img3.setImageResource(R.drawable.addimage);
			// Only the clear button for slot 2 is hidden with GONE; the other cases use INVISIBLE.
			v.setVisibility(View.GONE);
			image3.setTag("");
			break;
		default:
			break;
		}
	}
	
	/**
	 * Records which slot the tapped picture view stands for, so the result of the picker lands in
	 * the right index of imagePaths and bitmaps; a view with another id keeps the previous index
	 * and still opens the popup.
	 */
	public void Select_image(View v){
		currentImageView=(ImageView)v;
		switch (v.getId()) {
		case R.id.image_1:
			// The parent is made visible because addPicView forwards its click here through
			// image1, whose row may still be hidden.
			RelativeLayout layout=(RelativeLayout)v.getParent();
			layout.setVisibility(View.VISIBLE);
			currentImageIndex=0;
			currentClearView=(ImageView)findViewById(R.id.image_clear1);
			break;
		case R.id.image_2:
			currentImageIndex=1;
			currentClearView=(ImageView)findViewById(R.id.image_clear2);
			break;
		case R.id.image_3:
			currentImageIndex=2;
			currentClearView=(ImageView)findViewById(R.id.image_clear3);
			break;
		default:
			break;
		}
		picSelectPopup.showAtLocation(contentScrollView, Gravity.CENTER, 0, 0);
	}	
	
	@Override
	public void initLayout() {		
		setContentView(R.layout.jiaoyi_guanzhidaoju_register);							//布局
		// id and flag are read here and used later by initViews and the submit handler, so this
		// method has to run before them.
		id=getIntent().getStringExtra("id");
		flag=getIntent().getStringExtra("flag");
		tradeType = MyApp.getValue("jylx");
		dwlx = MyApp.getValue("dwlx");
		
		imageLoader=ImageLoader.getInstance();
		initImageOptions(this);
		// The popups are built before any click can show them; codePopup opens from identifyView
		// and picSelectPopup from Select_image.
		initCodePopup();
		initPicSelectPopup();
		
		contentScrollView=(ScrollView)findViewById(R.id.content);
		identifyView = (TextView)findViewById(R.id.shibie);
		identifyView.setOnClickListener(new android.view.View.OnClickListener() {
			@Override
			public void onClick(View v) {
				codePopup.showAtLocation(contentScrollView, Gravity.CENTER, 0, 0);
			}
		});	

		oldImagesLayout=(LinearLayout)findViewById(R.id.imgliold);
		oldClear1=(ImageView)findViewById(R.id.image_clear1old);
		oldClear2=(ImageView)findViewById(R.id.image_clear2old);
		oldClear3=(ImageView)findViewById(R.id.image_clear3old);
		
		// Each stored-picture clear button sends the delete at once and hides its slot without
		// waiting for the reply; attachmentIds is set only by fillTradeDetail, so these handlers
		// rely on the detail having loaded.
		oldClear1.setOnClickListener(new android.view.View.OnClickListener() {
			@Override
			public void onClick(View v) {
				logoffPicture(attachmentIds[0]);
				oldLayout1.setVisibility(View.GONE);
				imageCount--;
			}
		});

		oldClear2.setOnClickListener(new android.view.View.OnClickListener() {
			@Override
			public void onClick(View v) {
				logoffPicture(attachmentIds[1]);
				oldLayout2.setVisibility(View.GONE);
				imageCount--;
			}
		});
		
		oldClear3.setOnClickListener(new android.view.View.OnClickListener() {
			@Override
			public void onClick(View v) {
				logoffPicture(attachmentIds[2]);
				oldLayout3.setVisibility(View.GONE);
				imageCount--;
			}
		});		
		
		DisplayMetrics metric = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metric);
        screenWidth = metric.widthPixels;     // 屏幕宽度（像素）
        screenHeight = metric.heightPixels;   // 屏幕高度（像素）
		
        // Each tile is a square of a quarter of the screen width less 10 pixels, for example 260
        // by 260 on a 1080-pixel-wide screen, with a 30-pixel left margin; the one params object
        // is shared by all six layouts.
        imageLayoutParams = new LinearLayout.LayoutParams(screenWidth/4-10, screenWidth/4-10);
        imageLayoutParams.setMargins(30, 0, 0, 0);
		
		layout1=(RelativeLayout)findViewById(R.id.layout_1);
		layout1.setLayoutParams(imageLayoutParams);
		
		layout2=(RelativeLayout)findViewById(R.id.layout_2);
		layout2.setLayoutParams(imageLayoutParams);
		
		layout3=(RelativeLayout)findViewById(R.id.layout_3);
		layout3.setLayoutParams(imageLayoutParams);

		oldLayout1=(RelativeLayout)findViewById(R.id.layout_1old);
		oldLayout1.setLayoutParams(imageLayoutParams);
		
		oldLayout2=(RelativeLayout)findViewById(R.id.layout_2old);
		oldLayout2.setLayoutParams(imageLayoutParams);
		
		oldLayout3=(RelativeLayout)findViewById(R.id.layout_3old);
		oldLayout3.setLayoutParams(imageLayoutParams);
		
		// The picture views get the same square size, so each image fills its tile.
		RelativeLayout.LayoutParams ivLayoutParams=new RelativeLayout.LayoutParams(screenWidth/4-10, screenWidth/4-10);
		image1=(ImageView)findViewById(R.id.image_1);
		image2=(ImageView)findViewById(R.id.image_2);
		image3=(ImageView)findViewById(R.id.image_3);
		
		oldImage1=(ImageView)findViewById(R.id.image_1old);
		oldImage2=(ImageView)findViewById(R.id.image_2old);
		oldImage3=(ImageView)findViewById(R.id.image_3old);
		
		image1.setLayoutParams(ivLayoutParams);
		image2.setLayoutParams(ivLayoutParams);
		image3.setLayoutParams(ivLayoutParams);
		oldImage1.setLayoutParams(ivLayoutParams);
		oldImage2.setLayoutParams(ivLayoutParams);
		oldImage3.setLayoutParams(ivLayoutParams);
		oldImage1.setOnClickListener(new android.view.View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Opens the viewer on the full-size URL array at the tapped position;
				// attachmentUrls is null until fillTradeDetail has run.
				startActivity(new Intent(context, MImageDetailsActivity.class).putExtra("image_position", 0).putExtra("image", attachmentUrls));
			}
		});
		oldImage2.setOnClickListener(new android.view.View.OnClickListener() {
			@Override
			public void onClick(View v) {
				startActivity(new Intent(context, MImageDetailsActivity.class).putExtra("image_position", 1).putExtra("image", attachmentUrls));
			}
		});
		oldImage3.setOnClickListener(new android.view.View.OnClickListener() {
			@Override
			public void onClick(View v) {
				startActivity(new Intent(context, MImageDetailsActivity.class).putExtra("image_position", 2).putExtra("image", attachmentUrls));
			}
		});		

		
		addLayout=(LinearLayout)findViewById(R.id.addli);
		
		addText=(TextView)findViewById(R.id.add);
		addPicView=(ImageView)findViewById(R.id.addpic);
		addPicView.setLayoutParams(imageLayoutParams);
		addPicView.setOnClickListener(new android.view.View.OnClickListener() {
			@Override
			public void onClick(View v) {
            	// performClick runs image1's own click handler, which chooses slot 0 when that
            	// handler is Select_image.
            	image1.performClick();
			}
		});
	}
	
	/**
	 * With flag "bg" the screen works on an existing record: the right button becomes a delete
	 * action, submit is hidden and the stored record is loaded; otherwise it is a new entry.
	 */
	@Override
	public void initViews() {
		headBackButton=(ImageButton)findViewById(R.id.head_back);
		submitButton=(Button)findViewById(R.id.qs); 
		rightButton=(Button)findViewById(R.id.right_Btn);
		rightButton.setText("历史");
		rightButton.setVisibility(View.VISIBLE);
		
		headTitleView=(TextView)findViewById(R.id.head_title);
		// This title is always replaced by one of the two branches below.
		headTitleView.setText("管制刀具信息");
		if(flag!=null&&flag.equals("bg")){
			headTitleView.setText("管制刀具交易信息变更");
			rightButton.setText("删除");
			rightButton.setVisibility(View.VISIBLE);
			submitButton.setVisibility(View.GONE);
			loadTradeDetail();
		}else{
			headTitleView.setText("管制刀具交易信息申报");
		}
		
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
		TextView buydate=(TextView)findViewById(R.id.buy_date);
		// The date field starts as today in yyyy-MM-dd form, which is exactly the 10 characters
		// that the submit handler's substring(0, 10) takes.
		buydate.setText(sdf.format(new Date()));
	}

	@Override
	public void initListeners() {
		// The seller field is filled by a picker built with the DROP_JYXX_YGBH key and the ssdw
		// value; the picked text is what the submit handler reads.
		findViewById(R.id.xiaoshouren_layout).setOnClickListener(new PoliceRegionPickerListener(this, R.id.xiaoshouren,
				"销售人", new String[]{"DROP_JYXX_YGBH", MyApp.getValue("ssdw")}, "ygbh"));
		
		submitButton.setOnClickListener(new android.view.View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// A new picture is required only when all three stored-picture slots are hidden;
				// any visible stored attachment lets the save go ahead without new pictures.
				if(oldLayout1.getVisibility()==View.GONE && oldLayout2.getVisibility()==View.GONE && oldLayout3.getVisibility()==View.GONE){
					if((imagePaths[0]==null||imagePaths[0].equals(""))&&(imagePaths[1]==null||imagePaths[1].equals(""))&&(imagePaths[2]==null||imagePaths[2].equals(""))){
						Toast.makeText(context, "请选择图片", Toast.LENGTH_SHORT).show();
						return;
					}
				}
				
				String name=((TextView)findViewById(R.id.goumairen)).getText().toString();
				if(name==null||name.isEmpty()){
					ToastUtil.show("请输入买家姓名");
					return;
				}
				String sfzhm=((TextView)findViewById(R.id.goumai_shenfenzheng)).getText().toString();
				if(sfzhm==null||sfzhm.isEmpty()){
					ToastUtil.show("请输入买家身份证号码");
					return;
				}else {
					zjhm = sfzhm;
					// Only the length is checked: 15 or 18 characters pass whatever the characters
					// are.
					if (sfzhm.length() == 15 || sfzhm.length() == 18) {

					} else {
						ToastUtil.show("买家身份证号码输入不合法");
						return;
					}
				}
				String cellPhone=((TextView)findViewById(R.id.goumai_dianhua)).getText().toString();
				if(cellPhone==null||cellPhone.isEmpty()){
					ToastUtil.show("请输入买家手机号码");
					return;
				}
				
				String quality=((TextView)findViewById(R.id.goumai_quality)).getText().toString();
				if(quality==null||quality.isEmpty()){
					ToastUtil.show("请输入购买数量");
					return;
				}
				// parseInt throws on non-numeric text; the range check lets 0 through 999 pass, so
				// "1000" is rejected while "0" passes.
				int nquality=Integer.parseInt(quality);
				if(nquality<0||nquality>999){
					ToastUtil.show("购买数量应大于0小于1000");
					return;
				}
				String danwei=((TextView)findViewById(R.id.danwei)).getText().toString();
				if(danwei==null||danwei.isEmpty()){
					ToastUtil.show("请输入管制刀具归属单位");
					return;
				}
				String buy_date=((TextView)findViewById(R.id.buy_date)).getText().toString();
				// substring(0, 10) throws if the date text is shorter than 10 characters, before
				// the emptiness check below runs.
				buy_date=buy_date.substring(0, 10);
				if(buy_date==null||buy_date.isEmpty()){
					ToastUtil.show("请输入购买日期");
					return;
				}
				String sell_man=((TextView)findViewById(R.id.xiaoshouren)).getText().toString();
				if(sell_man==null||sell_man.isEmpty()){
					ToastUtil.show("请输入销售人");
					return;
				}
				String stuff=((TextView)findViewById(R.id.leixing)).getText().toString();
				if(stuff==null||stuff.isEmpty()){
					ToastUtil.show("请输入类型");
					return;
				}
				String name2=((TextView)findViewById(R.id.name)).getText().toString();
				if(name2==null||name2.isEmpty()){
					ToastUtil.show("请输入刀具名称");
					return;
				}
				String tezheng=((TextView)findViewById(R.id.tezheng)).getText().toString();
				if(tezheng==null||tezheng.isEmpty()){
					ToastUtil.show("请输入刀具特征");
					return;
				}
				
				// The progress indicator appears only after every field check has passed.
				MyApp.showProgress(RegisterGuanzhidaojujyActivity.this);							
				RequestParams params=new RequestParams();
				
		        params.put("djly", tradeType);
		        //管制刀具购买人信息(无id)、交易记录(有id)
		        params.put("jyzt", "1");
		        try {
					params.put("userId",URLEncoder.encode(MyApp.getValue("logincode"),"utf-8"));
				} catch (UnsupportedEncodingException e1) {
					e1.printStackTrace();
				}
		        params.put("dwlx", dwlx);
		        // ywlsh is added only for an existing record, so a new entry is saved without it.
		        if(id!=null){
		        	params.put("ywlsh", id);
		        }
				params.put("jyrXm", name);
			    params.put("jyrZjhm", sfzhm);
			    params.put("jyrLxfs", cellPhone);
			    params.put("jysl", quality);
			    params.put("gmgzdjdw", danwei);
			    params.put("jyrq", buy_date);
			    params.put("gmyt", stuff);
			    params.put("djbh", name2);
			    params.put("xsrxx", sell_man);
			    params.put("djpz", tezheng);
				
				// The same picture array as in submitAttachments is built here and sent with the
				// save request as jsonstr.
				JSONArray a = new JSONArray();				
			    List<String>  path = new ArrayList<>();
				if (imagePaths[0] != null && !imagePaths[0].equals("") && !imagePaths[0].equals("null")) {
					path.add(imagePaths[0]); 
				}
				if (imagePaths[1] != null && !imagePaths[1].equals("") && !imagePaths[1].equals("null")) {
					path.add(imagePaths[1]); 
				}
				if (imagePaths[2] != null && !imagePaths[2].equals("") && !imagePaths[2].equals("null")) {
					path.add(imagePaths[2]); 
				}
				for(int i = 0;i<path.size();i++){
					JSONObject object = new JSONObject();
					try {
						object.put("fileName", path.get(i));
						object.put("type","image/png");
						object.put("affix", MyApp.encodeFile(path.get(i)));
						a.put(object);
					} catch (JSONException e) {
						e.printStackTrace();
					}
				}
				try {
					params.put("jsonstr", ParamEncoder.encode(URLEncoder.encode(a.toString(), "utf-8")));
				} catch (UnsupportedEncodingException e) {
					e.printStackTrace();
				}
				
				// The picture upload happens later, inside saveTrade's success path, using the
				// ywlsh the server returns.
				saveTrade(params);
			}
		});
		
		headBackButton.setOnClickListener(new android.view.View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		
		//历史信息界面
		rightButton.setOnClickListener(new ListNavigateClickListener(this));
	}

    /**
     * Handles three kinds of results: card data from request 190, pictures from the gallery (2) or
     * camera (3), and an IdCardInfo from request 1000000.
     */
    @Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// This card branch checks its own result code 111111 and runs whether or not the result is
		// RESULT_OK; getString throws if name, cardNo or ethnicity is missing, leaving the earlier
		// fields set.
		if(requestCode==190&&resultCode==111111){
			if(data!=null){
				String info=data.getStringExtra("cardinfo");
				if(info!=null){
					JSONObject object;
					try {
						object = new JSONObject(info);
						if(object!=null){
							TextView name=(TextView)findViewById(R.id.goumairen);
							name.setText(object.getString("name"));
							TextView cardid=(TextView)findViewById(R.id.cardid);
							cardid.setText(object.getString("cardNo"));
							TextView nation=(TextView)findViewById(R.id.nation);
							nation.setText(object.getString("ethnicity"));
						}
					} catch (JSONException e) {
						e.printStackTrace();
					}
				}
			}
		}
		
		// The picture and scanner handling below runs only for RESULT_OK, so the
		// resultCode check inside case 2 always holds.
		if(resultCode == RESULT_OK){
        	// A child screen started with request 10000 that returns OK marks the population list
        	// for refresh and closes this screen too.
        	if(requestCode==10000){
        		FloatingPopulationListActivity.needRefresh=1;
				finish();
			}

        	boolean picHandled=false;
		    switch (requestCode) { 
		    case 2:  
		    	if (requestCode == 2) { 	    
			        if (resultCode == RESULT_OK) {  
			        	if(data!=null){  
				            Uri selectedImageUri = data.getData(); 
				            String path=null;
				            String[] proj={MediaStore.Images.Media.DATA};
				            // The file path is first read from the MediaStore DATA column; when
				            // the query gives no row or no such column, MyApp.getPath resolves the
				            // URI instead.
				            Cursor actualImageCursor=getContentResolver().query(selectedImageUri,proj,null,null,null);
				            if(actualImageCursor!=null){
				            	int actual_image_column_index=actualImageCursor.getColumnIndex(proj[0]); 
					            if(actualImageCursor.moveToFirst()&&actual_image_column_index>=0){
					            	path=actualImageCursor.getString(actual_image_column_index);
					            }
					            actualImageCursor.close();
				            }
				            if(path==null){
				            	path=MyApp.getPath(context,selectedImageUri);
				            }
				            // The picture is decoded at a reduced size against 500 by 600; a null
				            // bitmap leaves the slot, its view and imagePaths unchanged.
				            bitmaps[currentImageIndex]=BitmapUtil.decodeSampledBitmap(path, 500, 600);
				            String savePath="";
							if(bitmaps[currentImageIndex]!=null){	
								// The path of the saved temp copy, not the original file, goes
								// into imagePaths and is what gets uploaded.
								savePath=BitmapUtil.saveTempBitmap(data,bitmaps[currentImageIndex]);
				      			imagePaths[currentImageIndex]=savePath;
								try {
								    addLayout.setVisibility(View.GONE);
									currentImageView.setVisibility(View.VISIBLE);
									currentImageView.setImageBitmap(bitmaps[currentImageIndex]); 
									// Tag 1 marks this slot as filled for Clear_image and for the
									// reveal logic below.
									currentImageView.setTag(1);
									if(currentClearView!=null){
										currentClearView.setVisibility(View.VISIBLE);
									}
								} catch (Exception e) {
								}
				            }
			            }
			        } 
			    }  
		    	picHandled=true;
		        break;
		    case 3:
		    	try {
		    		// Any decode exception is swallowed, leaving the bitmap as it was, so a failed
		    		// decode falls through to the null check.
		    		bitmaps[currentImageIndex]=BitmapUtil.decodeSampledBitmap(Environment.getExternalStorageDirectory()+"/images/workupload.jpg", 500, 600);
		    	} catch (Exception e) {
				}
				if(bitmaps[currentImageIndex]!=null){
					// The same steps as the gallery case store the temp copy and show the picture
					// in the tapped slot.
					String savePath=BitmapUtil.saveTempBitmap(data,bitmaps[currentImageIndex]);
	    			imagePaths[currentImageIndex]=savePath;
					try {
					    addLayout.setVisibility(View.GONE);
						currentImageView.setVisibility(View.VISIBLE);
						currentImageView.setImageBitmap(bitmaps[currentImageIndex]); 
						currentImageView.setTag(1);
						if(currentClearView!=null){
							currentClearView.setVisibility(View.VISIBLE);
						}
					} catch (Exception e) {
					}
				}
				picHandled=true;
	    		break;
		    default:
		    	break;
			}
		    // Filling slot 0 reveals slot 1 and filling slot 1 reveals slot 2, each marked empty
		    // with a "" tag unless it already shows a photo. Slot 2 reveals nothing, so at most
		    // three new pictures can be picked.
		    if(picHandled){
			    switch (currentImageIndex) {
				case 0:
					// imageCount rises only for slots 0 and 1, since slot 2 reveals nothing.
					imageCount++;
					layout2.setVisibility(View.VISIBLE);
					if (!Integer.valueOf(1).equals(image2.getTag())) {
						image2.setTag("");
					}
					break;				
				case 1:
					imageCount++;
					layout3.setVisibility(View.VISIBLE);
					if (!Integer.valueOf(1).equals(image3.getTag())) {
						image3.setTag("");
					}
					break;				
				}
		    }
		   	// The card text is decoded as GBK and one character 15 past the start of the Num" key
		   	// is checked; a quote there shows the alignment message, otherwise fillIdCardInfo
		   	// parses the full record. Any exception, including a substring out of range, is only
		   	// printed.
		   	if(requestCode == 1000000&&data!=null){			
				IdCardInfo info=(IdCardInfo)data.getSerializableExtra("idcardinfo");
				try {
					String charInfo = new String(info.getCharInfo(),"gbk").trim();
					int index=charInfo.indexOf("Num\"");
					// This local flag hides the field of the same name and does not change the
					// screen mode.
					String flag=charInfo.substring(index+15, index+16);
					if(flag.equals("\"")){
			    		ToastUtil.show("请身份证正面对准识别框");				
					}else{
						fillIdCardInfo(info);
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			}		   	
		}
		// The superclass handler runs after every case above, for every request and result code.
		super.onActivityResult(requestCode, resultCode, data);
	}	
}
