/*
 * Registers a bulk-gasoline sale, or edits and deletes an existing one, with buyer identity,
 * quantity, use, date, attendant and up to three photos. initLayout reads the intent extras "id"
 * and "flag" and stored settings. initViews builds the popups and sizes the image slots; with flag
 * "bg" it switches to edit mode and requests the record through loadDetail. Photos picked through
 * Select_image come back in onActivityResult into bitmaps and imagePaths at selectedIndex.
 * Clear_image shifts the slots left, and submitRecord uploads the remaining paths. Each network
 * call goes through MyApp.httpClient with a handler object that is given this activity.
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
import android.text.Editable;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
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
import java.util.ArrayList;
import java.util.Calendar;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/*
 * 加油站管理操作类
 */
public class RegisterJiayoujyActivity 
extends BaseActivity 

{

	private ImageButton backButton;//返回按钮
	private TextView titleText;//标题栏
	LinearLayout addLayout;//添加按钮layout
	TextView addText;//添加按钮
	ImageView currentImage;//当前操作的图片
	private RelativeLayout oldLayout1;//第一张图片layout
	private RelativeLayout oldLayout2;//第二张图片layout
	private RelativeLayout oldLayout3;//第三张图片layout
    private ImageView oldImage1;//第一张历史照片
    private ImageView oldImage2;//第二张历史照片
    private ImageView oldImage3;//第三张历史照片
    private ImageView oldClear1;//第一张历史照片清除按钮
    private ImageView oldClear2;//第二张历史照片清除按钮
    private ImageView oldClear3;//第三张历史照片清除按钮
    /**
     * After fillFromDetail, holds one full-size image URL per pkid from "fjlist", in the same
     * order as thumbUrls.
     */
    String[] picIds;//原图地址数组
    /**
     * Keeps the raw pkid values split from "fjlist", because picIds and thumbUrls have their
     * entries overwritten with URLs.
     */
    String[] picIdsCopy;
    private LinearLayout oldImagesLayout;//图片layout
    PopupWindow pickPopup;//拍照/相册选择菜单
    PopupWindow deletePopup;//删除确认菜单
    LinearLayout.LayoutParams imageLayoutParams;//图片设置
    int screenWidth;//宽
    int screenHeight;//高
    /**
     * Slot 0 to 2 chosen in Select_image; onActivityResult uses it to index bitmaps and imagePaths
     * and to decide which next slot to reveal.
     */
    int selectedIndex;//选择
    private RelativeLayout firstLayout;//第一张图片layout
    private RelativeLayout secondLayout;//第二张图片layout
    private RelativeLayout thirdLayout;//第三张图片layout
    ImageView firstImage;//第一张图片
    private ImageView clearButton;//清除按钮
    private ImageView addPicButton;//添加图片按钮
    private ImageLoader imageLoader;//图片加载工具类
    private DisplayImageOptions displayOptions;//显示参数设置
    String flag;//页面标记
    
    private ImageView secondImage;//第二张图片
    private ImageView thirdImage;//第三张图片
    PopupWindow verifyPopup;//验证码输入框菜单

    ScrollView contentScroll;//内容区域控件
    /**
     * 200-pixel thumbnail URLs built in fillFromDetail; entry i is shown in old image slot i.
     */
    private String[] thumbUrls;//小图片地址
    private TextView recognizeText;//身份证识别按钮
    private Button submitButton;//提交按钮
    String businessType;//业务类型
    private Button rightButton;//右侧按钮
    private TextView buyDateText;//购买日期
    /**
     * Sent as "relationId" with the photo upload in submitRecord.
     */
    String relationId;//关联id
    private TextView useText;//用途
    private EditText quantityEdit;//编辑框内容
    /**
     * Unit type from the "dwlx" setting, passed as dwlx to the detail, buyer query and delete
     * requests.
     */
    String unitType;
    /**
     * Transaction serial from the "id" intent extra, sent as ywlsh when loading or deleting the
     * record.
     */
    String id;
    private String idNumber;//身份证号码
    /**
     * Set to 1 once fillFromDetail has processed the picture list.
     */
    int detailLoaded = 0;//标记是否已经加载

    /**
     * Has four entries, but Select_image only sets selectedIndex to 0, 1 or 2.
     */
    private Bitmap[] bitmaps = new Bitmap[4];//选中的图片
    /**
     * Slots 0 to 2 are read by submitRecord, and entries that are null, empty or the text "null"
     * are skipped; Clear_image shifts entries left to keep filled slots first.
     */
    private String[] imagePaths = new String[5];//图片文件路径

    /**
     * Starts at 1 and is raised in onActivityResult each time a picture lands in slot 0 or 1.
     */
    int photoCount = 1;//图片数量
    
    /**
     * 删除图片
     * @param pkid
     */
    final void deletePicture(String pkid)
    {
    	// Posts a logoff for one fjxx/rx picture by pkid. userId is the URL-encoded "logincode"
    	// setting. Java always supports UTF-8, so the catch below is not reached in practice.
    	MyApp.prepareRequest(this);
    	FloatingPopulationListActivity.needRefresh = 1;
		String url = AppConfig.URL +"mobile/zp/logoff.do";
        RequestParams params = new RequestParams();
        params.put("type", "fjxx");
        params.put("txlb", "rx");
        try {
			params.put("userId", URLEncoder.encode(MyApp.getSetting("logincode"),"utf-8"));
		} catch (UnsupportedEncodingException e1) {
			e1.printStackTrace();
		}
        params.put("pkid", pkid);
        MyApp.httpClient.post(url, params, new RegisterJiayoujyResultHandler(this));
    }
    
    /**
     * 图片删除对话框
     * @param pictureId
     */
    final void showDeletePicDialog(String pictureId)
    {
    	// Builds a new popup on every call and replaces deletePopup. The confirm button's listener
    	// gets pictureId, and the other button gets a dismiss listener.
    	LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.dialog_picdel, null);
        TextView button01 = (TextView) view.findViewById(R.id.button01);
        TextView button02 = (TextView) view.findViewById(R.id.button02);
        button01.setOnClickListener(new RegisterJiayoujyConfirmListener(this,pictureId));
        button02.setOnClickListener(new RegisterJiayoujyDismissListener(this));

        deletePopup = new PopupWindow(view, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        deletePopup.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        deletePopup.setAnimationStyle(R.style.AppBaseTheme);
        deletePopup.setFocusable(true);
        // Anchored to contentScroll, so this may only be called after initViews has looked that
        // view up.
        deletePopup.showAtLocation(contentScroll, Gravity.CENTER, 0, 0);
    }

    /**
     * 通过身份证证件号查询购买人信息
     *
     * @param cardCode
     */
    final void queryBuyerByCard(String cardCode) {
        // Fetches buyer data for a card number as a GET request. dwlx and card are appended as
        // they are, and only userId is URL-encoded.
        MyApp.prepareRequest(this);
        String url = null;
        try {
            url = AppConfig.URL + "mobile/jy/jyxxfy.do?"
                    + "&dwlx=" + unitType
                    + "&card=" + cardCode
                    + "&userId=" + URLEncoder.encode(MyApp.getSetting("logincode"),"utf-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        MyApp.httpClient.get(url, new DetailResponseHandler3(this));
    }

    private void initDefaultDateAndUse(TextView buyDateText2, TextView useText2) {
        // Fills the purchase date with the current time. Calendar.MONTH is zero-based, hence the
        // +1. No field is zero-padded, so 9:07 prints as "9:7", and two spaces separate the date
        // from the time.
        Calendar calendar = Calendar.getInstance();
        buyDateText2.setText(String.format("%d-%d-%d  %d:%d",
                calendar.get(Calendar.YEAR),
                calendar.get(Calendar.MONTH) + 1,
                calendar.get(Calendar.DAY_OF_MONTH),
                calendar.get(Calendar.HOUR_OF_DAY),
                calendar.get(Calendar.MINUTE)));
        // The use field keeps its code in the tag and its label in the text; "1" is the default
        // code. fillFromDetail sets both the same way.
        useText2.setTag("1");
        useText2.setText("机动车");
    }

    /**
     * 提交登记信息
     */
    void saveRecord(RequestParams params){
        // Posts the params it is given as they are; this method adds nothing to them.
        String addr = AppConfig.URL + "mobile/jy/savejyxx.do";
        MyApp.prepareRequest(this);
        MyApp.httpClient.post(addr, params, new SubmitResponseHandler(this));
    }

    /**
     * 从身份证构造实体信息
     *
     * @param idCardInfo
     */
    private void fillFromIdCard(IdCardInfo idCardInfo) {
        try {
            // The reader's character data is decoded as GBK, trimmed and parsed as JSON. Num.value
            // goes to the ID field and Name.value to the buyer name. If Name is missing, the ID
            // already written stays in place and the exception is only printed.
            String jsonString = new String(idCardInfo.getCharInfo(), "gbk");

            jsonString = jsonString.trim();
            JSONObject obj = null;
            try {
                obj = new JSONObject(jsonString);
                TextView cardid = (TextView) findViewById(R.id.goumai_shenfenzheng);
                cardid.setText(obj.getJSONObject("Num").getString("value"));

                TextView name = (TextView) findViewById(R.id.goumairen);
                name.setText(obj.getJSONObject("Name").getString("value"));


            } catch (JSONException e) {
                e.printStackTrace();
            }

        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
    }

    /**
     * 获取数据信息赋值给页面
     */
	void fillFromDetail(JSONObject data){
		try{

			// "fjlist" is a comma-separated list of picture pkids. It is split three times so that
			// each array can be changed on its own.
			String tet=data.getString("fjlist");
            thumbUrls=tet.split(",");
            picIdsCopy=tet.split(",");
            picIds=tet.split(",");

            // An empty "fjlist" splits to one empty string, so the first test hides the layout. A
            // value of only commas, such as ",", splits to an empty array because trailing empty
            // strings are dropped, which leads to the else branch.
            if(picIds.length>0){
                if(picIds[0].equals("")){
                    oldImagesLayout.setVisibility(View.GONE);
                }else{
                    oldImagesLayout.setVisibility(View.VISIBLE);
                }
            }else{
                oldImagesLayout.setVisibility(View.GONE);
            }

            for(int i=0;i<picIds.length;i++){

                try {
                    // Replaces each pkid with a full-size URL and a 200-pixel thumbnail URL, both
                    // carrying the encoded userId and type fjxx/rx.
                    picIds[i] = AppConfig.URL + "mobile/zp/queryOne.do?type=fjxx&userId="+ URLEncoder.encode(MyApp.getSetting("logincode"),"utf-8")+"&pkid="+picIds[i]+"&txlb=rx";
                    thumbUrls[i]=AppConfig.URL + "mobile/zp/queryThumbnail.do?size=200&type=fjxx&userId="+ URLEncoder.encode(MyApp.getSetting("logincode"),"utf-8")+"&pkid="+thumbUrls[i]+"&txlb=rx";
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
            }

            // Hides all three history slots first, then shows one slot per entry; entries after
            // the third are ignored. An empty "fjlist" still gives one entry, so oldLayout1 is
            // made visible inside the hidden oldImagesLayout.
            oldLayout1.setVisibility(View.GONE);
            oldLayout2.setVisibility(View.GONE);
            oldLayout3.setVisibility(View.GONE);

            for(int i=0;i<picIds.length;i++){
                if(i==0){
                    oldLayout1.setVisibility(View.VISIBLE);
                    oldClear1.setVisibility(View.VISIBLE);
                    imageLoader.displayImage(thumbUrls[i], oldImage1, displayOptions);
                }
                if(i==1){
                    oldLayout2.setVisibility(View.VISIBLE);
                    oldClear2.setVisibility(View.VISIBLE);
                    imageLoader.displayImage(thumbUrls[i], oldImage2, displayOptions);
                }
                if(i==2){
                    oldLayout3.setVisibility(View.VISIBLE);
                    oldClear3.setVisibility(View.VISIBLE);
                    imageLoader.displayImage(thumbUrls[i], oldImage3, displayOptions);
                }
            }

			detailLoaded = 1;

			
			TextView cardid = (TextView) findViewById(R.id.cardid);
			
			// The pictures are handled before the text fields. A missing key below throws
			// JSONException and stops the remaining fields from being filled, but the images and
			// detailLoaded are already set.
			TextView name = (TextView) findViewById(R.id.goumairen);
			name.setText(data.getString("jyrXm"));

			TextView goumai_shenfenzheng = (TextView) findViewById(R.id.goumai_shenfenzheng);
			// Spaces are removed from the ID number before it is shown.
			goumai_shenfenzheng.setText(data.getString("jyrZjhm").replace(" ", ""));
			
			TextView quality = (TextView) findViewById(R.id.goumai_quality);
			quality.setText(data.getString("wpsl"));
			
			TextView danwei = (TextView) findViewById(R.id.goumairen_danwei);
			danwei.setText(data.getString("jyrSsdw"));
			
			TextView yongtu = (TextView) findViewById(R.id.yongtu);	
			// Code in the tag, display label from the "_droplb" key in the text. The attendant
			// field below follows the same pattern.
			yongtu.setTag(data.getString("wpyt"));
			yongtu.setText(data.getString("wpyt_droplb"));
			
			TextView phone = (TextView) findViewById(R.id.goumai_dianhua);
			phone.setText(data.getString("jyrLxfs"));
			
			TextView ygbh = (TextView) findViewById(R.id.dengji_man);
			ygbh.setText(data.getString("ygbh_droplb"));
			ygbh.setTag(data.getString("ygbh"));
			
			TextView jyrq = (TextView) findViewById(R.id.buy_date);
			// Keeps at most the first 16 characters of "jyrq", and shorter values are shown
			// unchanged.
			jyrq.setText(data.getString("jyrq").length()>=16?data.getString("jyrq").substring(0, 16):data.getString("jyrq"));
			
		}
		catch(JSONException e){
			e.printStackTrace();
		}
	}
	final void fillBasicFields(JSONObject data) {
		// Fills the same buyer fields as fillFromDetail, without pictures, attendant or date. A
		// missing key stops the filling at that field.
		try {
			TextView goumai_shenfenzheng = (TextView) findViewById(R.id.goumai_shenfenzheng);
			goumai_shenfenzheng.setText(data.getString("jyrZjhm").replace(" ", ""));
			
			TextView name = (TextView) findViewById(R.id.goumairen);
			name.setText(data.getString("jyrXm"));

			TextView quality = (TextView) findViewById(R.id.goumai_quality);
			quality.setText(data.getString("wpsl"));
			
			TextView danwei = (TextView) findViewById(R.id.goumairen_danwei);
			danwei.setText(data.getString("jyrSsdw"));
			
			TextView yongtu = (TextView) findViewById(R.id.yongtu);	
			yongtu.setTag(data.getString("wpyt"));
			yongtu.setText(data.getString("wpyt_droplb"));
			
			TextView phone = (TextView) findViewById(R.id.goumai_dianhua);
			phone.setText(data.getString("jyrLxfs"));
			
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}
    /**
     * 提交图片关联
     */
    final void submitRecord() {
        // Uploads the newly picked photos, tied to relationId and the ID number, to zp/add.do.
        MyApp.prepareRequest(this);
        String addr = AppConfig.URL + "mobile/zp/add.do";
        RequestParams params = new RequestParams();
        params.put("type","fjxx");
        params.put("txlb","rx");
        // The ID number is read from the field at submit time and also stored in idNumber.
        idNumber = ((TextView) findViewById(R.id.goumai_shenfenzheng)).getText().toString();
        params.put("zjhm",idNumber);
        try {
            params.put("userId",URLEncoder.encode(MyApp.getSetting("logincode"),"utf-8"));
        } catch (UnsupportedEncodingException e1) {
            e1.printStackTrace();
        }
        params.put("relationId",relationId);

        ArrayList<String> imageArray=new ArrayList<String>();
        // Collects slots 0 to 2 in order and skips unused ones. For example, paths [a, "", c] send
        // a and c as two entries.
        if(imagePaths[0]!=null&&!imagePaths[0].equals("")&&!imagePaths[0].equals("null")){
            imageArray.add(imagePaths[0]);
        }
        if(imagePaths[1]!=null&&!imagePaths[1].equals("")&&!imagePaths[1].equals("null")){
            imageArray.add(imagePaths[1]);
        }
        if(imagePaths[2]!=null&&!imagePaths[2].equals("")&&!imagePaths[2].equals("null")){
            imageArray.add(imagePaths[2]);
        }

        JSONArray jsonArr = new JSONArray();
        for (int z = 0; z < imageArray.size(); z++) {
            JSONObject jsonObject = new JSONObject();
            try {
                // Each entry carries the local path as fileName, the fixed type "image/png" and
                // the content from MyApp.readAffix.
                jsonObject.put("fileName",imageArray.get(z));
                jsonObject.put("type","image/png");

                jsonObject.put("affix",MyApp.readAffix(imageArray.get(z)));
                jsonArr.put(jsonObject);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        try {
            // The JSON array text is URL-encoded and then passed through ParamEncoder.encode
            // before being sent as "jsonstr".
            params.put("jsonstr",ParamEncoder.encode(URLEncoder.encode(jsonArr.toString(),"utf-8")));
        } catch (UnsupportedEncodingException e1) {
            e1.printStackTrace();
        }

        MyApp.httpClient.post(addr, params, new RegisterJiayoujyFinishHandler(this));
    }

    
    /**
     * Builds pickPopup once from dialog_picsc with camera and cancel buttons. Select_image shows
     * it, so initViews must call this first.
     */
    private void initDeletePicDialog() {
        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.dialog_picsc, null);
        TextView button01 = (TextView) view.findViewById(R.id.button01);
        TextView button02 = (TextView) view.findViewById(R.id.button02);
        button01.setOnClickListener(new CameraClickListener2(this));
        button02.setOnClickListener(new CancelPickPopupListener(this));

        pickPopup = new PopupWindow(view, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        pickPopup.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        pickPopup.setAnimationStyle(R.style.AppBaseTheme);
        pickPopup.setFocusable(true);
    }

    /**
     * Builds verifyPopup once from dialog_yzm; its two buttons get a video listener and an NFC
     * listener.
     */
    private void initVerifyDialog() {
        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.dialog_yzm, null);
        TextView button01 = (TextView) view.findViewById(R.id.button01);
        TextView button02 = (TextView) view.findViewById(R.id.button02);
        button01.setOnClickListener(new VideoClickListener2(this));
        button02.setOnClickListener(new NfcClickListener(this));

        verifyPopup = new PopupWindow(view, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        verifyPopup.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        verifyPopup.setAnimationStyle(R.style.AppBaseTheme);
        verifyPopup.setFocusable(true);
    }
    
    final void loadDetail() {
        MyApp.prepareRequest(this);
        JSONObject obj = new JSONObject();
        try {
            obj.put("ywlsh", URLEncoder.encode(""+id,"utf-8"));
        } catch (JSONException e1) {
            e1.printStackTrace();
        } catch (UnsupportedEncodingException e1) {
            e1.printStackTrace();
        }
        // Loads the record with jylx, dwlx and ywlsh appended as they are and an encoded userId.
        // The response goes to DetailLoadResponseHandler.
        String url = null;
        try {
            url = AppConfig.URL + "mobile/jy/jyxxdetail.do?"
                    + "jylx=" + businessType
                    + "&dwlx=" + unitType
                    + "&ywlsh="+id
                    + "&userId=" + URLEncoder.encode(MyApp.getSetting("logincode"),"utf-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        MyApp.httpClient.get(url, new DetailLoadResponseHandler(this));
    }

    /**
     * 删除交易信息
     */
    final void logoffTransaction() {
        // Deletes the whole transaction identified by id and unitType.
        // JiaoyiListActivity.refreshFlag is set to 1 before the post.
        MyApp.prepareRequest(this);
        JiaoyiListActivity.refreshFlag = 1;
        String url = AppConfig.URL + "mobile/jy/logoffjyxx.do";
        RequestParams params = new RequestParams();
        try {
            params.put("userId", URLEncoder.encode(MyApp.getSetting("logincode"), "utf-8"));
        } catch (UnsupportedEncodingException e1) {
            e1.printStackTrace();
        }
        params.put("ywlsh", id);
        params.put("dwlx", unitType);

        MyApp.httpClient.post(url, params, new DeleteResponseHandler(this));
    }

    private void initImageOptions(Context context) {
        // The same placeholder is shown while loading, for an empty URI and on failure. Images are
        // cached in memory and on disk, and RGB_565 uses 2 bytes per pixel instead of 4 for
        // ARGB_8888.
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

    /**
     * Removes a new photo and shifts the later ones left. An ImageView tag of Integer 1 marks a
     * filled slot, "" marks an empty but revealed slot, and null marks a slot never revealed. Tags
     * are compared with ==, which matches only the "" literal set in this class.
     */
    public void Clear_image(View v) {
        switch (v.getId()) {
            case R.id.image_clear1:
                imagePaths[0] = "";
                ((ImageView) findViewById(R.id.image_1)).setImageResource(R.drawable.addimage);
                // Shifts the paths left, so [a, b, c] becomes [b, c, ""].
                imagePaths[0] = imagePaths[1];
                imagePaths[1] = imagePaths[2];
                imagePaths[2] = "";

                // With three photos, the second's drawable moves to the first and the third's to
                // the second (tag 1). The third then shows the add icon and its clear button is
                // hidden, leaving two photos in slots 0 and 1.
                if (secondImage.getTag() == "") {
                    addLayout.setVisibility(View.VISIBLE);
                } else {
                    secondImage.setTag("");
                    firstImage.setImageDrawable(secondImage.getDrawable());
                    firstLayout.setVisibility(View.VISIBLE);
                }
                if (thirdImage.getTag() == null || thirdImage.getTag() == "") {
                    clearButton = (ImageView) findViewById(R.id.image_clear2);
                    clearButton.setVisibility(View.INVISIBLE);
                    secondImage.setImageResource(R.drawable.addimage);
                    secondImage.setTag("");
                    thirdLayout.setVisibility(View.INVISIBLE);
                } else {
                    thirdImage.setTag("");
                    secondImage.setImageDrawable(thirdImage.getDrawable());
                    secondImage.setTag(1);
                    thirdImage.setImageResource(R.drawable.addimage);
                    clearButton = (ImageView) findViewById(R.id.image_clear3);
                    clearButton.setVisibility(View.INVISIBLE);
                }
                break;
            case R.id.image_clear2:
                // Removes the second photo. If a third exists, it moves into slot 1; otherwise
                // slot 1 resets to the add icon and slot 2 is hidden.
                imagePaths[1] = imagePaths[2];
                imagePaths[2] = "";
                if (thirdImage.getTag() == "") {
                    clearButton = (ImageView) findViewById(R.id.image_clear2);
                    clearButton.setVisibility(View.INVISIBLE);
                    secondImage.setImageResource(R.drawable.addimage);
                    secondImage.setTag("");
                    thirdLayout.setVisibility(View.INVISIBLE);
                } else {
                    secondImage.setImageDrawable(thirdImage.getDrawable());
                    secondImage.setTag(1);
                    thirdImage.setImageResource(R.drawable.addimage);
                    thirdImage.setTag("");
                    clearButton = (ImageView) findViewById(R.id.image_clear3);
                    clearButton.setVisibility(View.INVISIBLE);
                }
                break;
            case R.id.image_clear3:
                // The last slot has nothing after it, so only its path, image, tag and clear
                // button are reset.
                imagePaths[2] = "";
                ((ImageView) findViewById(R.id.image_3)).setImageResource(R.drawable.addimage);
                v.setVisibility(View.GONE);
                thirdImage.setTag("");
                break;
        }
    }

    public void Select_image(View v){
        // Records the tapped view, its slot index and its clear button for onActivityResult, then
        // opens the camera/album popup.
        currentImage = (ImageView) v;
        //根据点击的图片找到对应的清除按钮
        switch (v.getId()) {
            case R.id.image_1:
                ((RelativeLayout) v.getParent()).setVisibility(View.VISIBLE);
                selectedIndex = 0;
                clearButton = (ImageView) findViewById(R.id.image_clear1);
                break;
            case R.id.image_2:
                selectedIndex = 1;
                clearButton = (ImageView) findViewById(R.id.image_clear2);
                break;
            case R.id.image_3:
                selectedIndex = 2;
                clearButton = (ImageView) findViewById(R.id.image_clear3);
                break;
        }

        pickPopup.showAtLocation(contentScroll, Gravity.CENTER, 0, 0);
    }

	@Override
	public void initLayout() {
		setContentView(R.layout.jiaoyi_jiayou_register);
		id = getIntent().getStringExtra("id");
		flag = getIntent().getStringExtra("flag");
		businessType = MyApp.getSetting("jylx");//业务类型
		unitType = MyApp.getSetting("dwlx");//单位类型
		imageLoader = ImageLoader.getInstance();
		initImageOptions(this);
	}

	@Override
	public void initViews() {
		// Both popups are built first, because Select_image and the ID-recognition button rely on
		// them.
		initVerifyDialog();
		initDeletePicDialog();
		contentScroll = (ScrollView) findViewById(R.id.content);
		quantityEdit = (EditText) findViewById(R.id.goumai_quality);//购买量
		recognizeText = (TextView) findViewById(R.id.shibie);//购买人身份证识别
		recognizeText.setOnClickListener(new ShowPopupClickListener2(this));
		//加载默认值
		
		buyDateText = (TextView) findViewById(R.id.buy_date);//购买日期
		useText = (TextView) findViewById(R.id.yongtu);//用途
		initDefaultDateAndUse(buyDateText, useText);
		backButton = (ImageButton) findViewById(R.id.head_back);//返回按钮
		submitButton = (Button) findViewById(R.id.qs);//提交按钮
		rightButton = (Button) findViewById(R.id.right_Btn);//右上角按钮
		rightButton.setText("历史");
		rightButton.setVisibility(View.VISIBLE);
		
		titleText = (TextView) findViewById(R.id.head_title);//标题
		titleText.setText("散装汽油");
		// Edit mode, "bg": the submit button is hidden, the right button becomes delete and the
		// record is requested. fillFromDetail uses the views looked up below, so it relies on the
		// response being handled after this method returns.
		if (flag != null && flag.equals("bg")) {
			titleText.setText("散装汽油信息变更");
			rightButton.setText("删除");
			rightButton.setVisibility(View.VISIBLE);
			submitButton.setVisibility(View.GONE);
			loadDetail();
		} 
		else {
			titleText.setText("散装汽油信息申报");
		}
		oldImagesLayout = (LinearLayout) findViewById(R.id.imgliold);//历史图片
		oldClear1 = (ImageView) findViewById(R.id.image_clear1old);
		oldClear2 = (ImageView) findViewById(R.id.image_clear2old);
		oldClear3 = (ImageView) findViewById(R.id.image_clear3old);
		oldClear1.setOnClickListener(new FirstItemClickListener2(this));
		oldClear2.setOnClickListener(new RegisterJiayoujySecondItemListener(this));
		oldClear3.setOnClickListener(new RegisterJiayoujyThirdItemListener(this));

        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        screenWidth = dm.widthPixels;
        screenHeight = dm.heightPixels;
        // Each slot is a square of a quarter of the screen width minus 10 px with a 30 px left
        // margin. For example, a width of 1080 gives 260 px squares.
        imageLayoutParams = new LinearLayout.LayoutParams(screenWidth/4-10, screenWidth/4-10);
        imageLayoutParams.setMargins(30, 0, 0, 0);
        
        firstLayout = (RelativeLayout) findViewById(R.id.layout_1);//第一张图片
        firstLayout.setLayoutParams(imageLayoutParams);
        secondLayout = (RelativeLayout) findViewById(R.id.layout_2);//第二张图片
        secondLayout.setLayoutParams(imageLayoutParams);
        thirdLayout = (RelativeLayout) findViewById(R.id.layout_3);//第三张图片
        thirdLayout.setLayoutParams(imageLayoutParams);
        oldLayout1 = (RelativeLayout) findViewById(R.id.layout_1old);
        oldLayout1.setLayoutParams(imageLayoutParams);
        oldLayout2 = (RelativeLayout) findViewById(R.id.layout_2old);
        oldLayout2.setLayoutParams(imageLayoutParams);
        oldLayout3 = (RelativeLayout) findViewById(R.id.layout_3old);
        oldLayout3.setLayoutParams(imageLayoutParams);
        
        // A separate RelativeLayout size of the same value for the images inside the slots; one
        // params object is shared by all six images.
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(screenWidth/4-10, screenWidth/4-10);
        firstImage = (ImageView) findViewById(R.id.image_1);
        secondImage = (ImageView) findViewById(R.id.image_2);
        thirdImage = (ImageView) findViewById(R.id.image_3);
        oldImage1 = (ImageView) findViewById(R.id.image_1old);
        oldImage2 = (ImageView) findViewById(R.id.image_2old);
        oldImage3 = (ImageView) findViewById(R.id.image_3old);
        //设置长宽
        firstImage.setLayoutParams(layoutParams);
        secondImage.setLayoutParams(layoutParams);
        thirdImage.setLayoutParams(layoutParams);
        oldImage1.setLayoutParams(layoutParams);
        oldImage2.setLayoutParams(layoutParams);
        oldImage3.setLayoutParams(layoutParams);
		//查看图片操作处理
        oldImage1.setOnClickListener(new RegisterJiayoujyFirstImageListener(this));
		// Tapping a history image opens it for viewing through its own listener.
		oldImage2.setOnClickListener(new RegisterJiayoujySecondImageListener(this));
		oldImage3.setOnClickListener(new RegisterJiayoujyThirdImageListener(this));
		
        addLayout = (LinearLayout) findViewById(R.id.addli);//添加按钮布局
        addText = (TextView) findViewById(R.id.add);//添加按钮
        addPicButton = (ImageView) findViewById(R.id.addpic);//添加按钮
        addPicButton.setLayoutParams(imageLayoutParams);//设置布局。
        //图片添加操作处理
        addPicButton.setOnClickListener(new RegisterJiayoujyForwardListener(this));
	}

	@Override
	public void initListeners() {
		// Limits the quantity to two decimal places; see DecimalLimitWatcher.
		quantityEdit.addTextChangedListener(new DecimalLimitWatcher());
		EditText idNumEdit = (EditText) findViewById(R.id.goumai_shenfenzheng);
		idNumEdit.addTextChangedListener(new IdNumberTextWatcher(this, idNumEdit));
		backButton.setOnClickListener(new FinishClickListener2(this));
		submitButton.setOnClickListener(new JiayoujySubmitClickListener(this));

		//返回按钮监听
		backButton.setOnClickListener(new CancelClickListener(this));
		
		// Each picker gets the target view id, a title, the code list keys and a result key. The
		// attendant list also passes the "ssdw" setting.
		findViewById(R.id.yongtu_layout).setOnClickListener(new PoliceRegionPickerListener(this, R.id.yongtu, "用途", new String[]{"SQJW_JYZ_WPYT"}, "yt"));
		findViewById(R.id.dengji_man_layout).setOnClickListener(new PoliceRegionPickerListener(this, R.id.dengji_man, "加油员", new String[]{"DROP_JYXX_YGBH", MyApp.getSetting("ssdw")}, "ygbh"));
		rightButton.setOnClickListener(new ListOpenClickListener(this));
	}



    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // result marks a handled gallery (2) or camera (3) return.
        boolean result = false;
        if (resultCode == RESULT_OK) {
            // Request 10000 marks the list for refresh and closes this screen. The switch below
            // does not match 10000.
            if (requestCode == 10000) {
                FloatingPopulationListActivity.needRefresh = 1;
                finish();
            }

            switch (requestCode) {
                case 2:
                    if (requestCode == 2 && resultCode == RESULT_OK && data != null) {
                        Uri uri = data.getData();
                        // Reads the file path from the MediaStore DATA column and falls back to
                        // MyApp.getPathFromUri when the cursor gives none.
                        String[] proj = {MediaStore.Images.Media.DATA};
                        // 获取选中图片的路径
                        Cursor cursor = getContentResolver().query(uri, proj, null, null, null);
                        String filePath = null;
                        if (cursor != null) {
                            try {
                                int column = cursor.getColumnIndex(proj[0]);
                                if (cursor.moveToFirst() && column >= 0) {
                                    filePath = cursor.getString(column);
                                }
                            } finally {
                                cursor.close();
                            }
                        }
                        if (filePath == null) {
                            filePath = MyApp.getPathFromUri(context, uri);
                        }
                        //获取缩略图显示
                        bitmaps[selectedIndex] = BitmapUtil.decodeSampledBitmap(filePath, 500, 600);

                        if (null != bitmaps[selectedIndex]) {
                            imagePaths[selectedIndex] = BitmapUtil.saveTempBitmap(data, bitmaps[selectedIndex]);
                            try {
                                addLayout.setVisibility(View.GONE);
                                currentImage.setVisibility(View.VISIBLE);
                                currentImage.setImageBitmap(bitmaps[selectedIndex]);
                                currentImage.setTag(1);
                                if (clearButton != null) {
                                    clearButton.setVisibility(View.VISIBLE);
                                }
                            } catch (Exception e) {
                            }
                        }
                    }
                    result = true;
                    break;
                //拍照返回，读取固定路径的照片
                case 3:
                    try {
                        // The camera return reads the photo from a fixed file on external storage,
                        // not from the intent; a decode failure leaves the slot unchanged.
                        bitmaps[selectedIndex] = BitmapUtil.decodeSampledBitmap(Environment.getExternalStorageDirectory() + "/images/workupload.jpg", 500, 600);
                    } catch (Exception e) {
                    }

                    if (null != bitmaps[selectedIndex]) {
                        imagePaths[selectedIndex] = BitmapUtil.saveTempBitmap(data, bitmaps[selectedIndex]);
                        try {
                            addLayout.setVisibility(View.GONE);
                            currentImage.setVisibility(View.VISIBLE);
                            currentImage.setImageBitmap(bitmaps[selectedIndex]);
                            currentImage.setTag(1);
                            if (clearButton != null) {
                                clearButton.setVisibility(View.VISIBLE);
                            }
                        } catch (Exception e) {
                        }
                    }
                    result = true;
                    break;
            }
            // A handled gallery or camera return reveals the next slot and marks it empty unless it
            // already shows a photo. Picking into slot 2 reveals nothing more, which caps the form
            // at three pictures. result is set even when no bitmap was decoded, so the next slot
            // still appears.
            if (result) {
                switch (selectedIndex) {
                    case 0:
                        photoCount++;
                        secondLayout.setVisibility(View.VISIBLE);
                        if (!Integer.valueOf(1).equals(secondImage.getTag())) {
                            secondImage.setTag("");
                        }
                        break;
                    case 1:
                        photoCount++;
                        thirdLayout.setVisibility(View.VISIBLE);
                        if (!Integer.valueOf(1).equals(thirdImage.getTag())) {
                            thirdImage.setTag("");
                        }
                        break;
                }
            }
            // ID card scan result. The code finds the "Num\"" key and looks at the character 15
            // places after it. If that character is a quote, the number is taken as empty and a
            // toast asks for the card's front side; otherwise fillFromIdCard fills the fields.
            if (requestCode == 100000 && data != null) {
                IdCardInfo idCardInfo = (IdCardInfo) data.getSerializableExtra("idcardinfo");
                try {
                    String jsonString = new String(idCardInfo.getCharInfo(), "gbk");
                    jsonString = jsonString.trim();
                    int position = jsonString.indexOf("Num\"");
                    if (jsonString.substring(position + 15, position + 16).equals("\"")) {
                        ToastUtil.show("请身份证正面对准识别框");
                    } else {
                        fillFromIdCard(idCardInfo);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } else if (requestCode == 190 && resultCode == 111111) {
            if (data != null) {
                String temp = data.getStringExtra("cardinfo");
                if (temp != null) {
                    try {
                        JSONObject jsonObj = new JSONObject(temp);
                        if (jsonObj != null) {

                            TextView name = (TextView) findViewById(R.id.name);
                            name.setText(jsonObj.getString("name"));
                            TextView card = (TextView) findViewById(R.id.cardid);
                            card.setText(jsonObj.getString("cardNo"));
                            TextView nation = (TextView) findViewById(R.id.nation);
                            nation.setText(jsonObj.getString("ethnicity"));
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        }

        // The parent's handling runs after the cases above, and for every request code.
        super.onActivityResult(requestCode, resultCode, data);
    }

	/**
	* *************编辑框数字限制*********************
 	*/
	private class DecimalLimitWatcher implements TextWatcher {
	
	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) 
	{}
	
	@Override
	public void beforeTextChanged(CharSequence s, int start, int count,
			int after) {}
	
	@Override
	public void afterTextChanged(Editable s) {
		// Only a dot after the first character triggers the limit. For "1.234", posDot is 1 and 3
		// decimals exceed 2, so delete(4, 5) removes the third decimal and leaves "1.23". The
		// deletion fires this watcher again, so a pasted "1.23456" is cut one character at a time
		// until two decimals remain. ".5" has posDot 0 and is not limited.
		String temp = s.toString();
		// 删除第一个小数点后多余的小数位数
		int posDot = temp.indexOf(".");
		if (posDot>0) {
			if (temp.length() - posDot - 1 > 2)
				s.delete(posDot + 3, posDot + 4);
			}
		}
	}

}
