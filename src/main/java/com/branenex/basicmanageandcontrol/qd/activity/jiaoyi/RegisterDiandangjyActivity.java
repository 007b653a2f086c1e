/*
 * A form screen that records one trade for an item, or edits an existing one. It has a buyer ID
 * and name, item fields, a date, up to three photos picked from the camera or gallery, and
 * read-only thumbnails of photos already stored on the server. The intent extra "flag" chooses the
 * mode: "bg" loads an existing record through loadTradeDetail and hides the submit button, and any
 * other value leaves a blank entry form. Photo picking is split across calls: Select_image records
 * the target slot in currentIndex, currentImage and currentClear, then opens selectPopup.
 * onActivityResult fills that slot, and submitRegister uploads every non-empty imagePaths entry.
 * All server calls post through MyApp.httpClient with a URL-encoded userId and hand the reply to a
 * response handler object.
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

import com.branenex.basicmanageandcontrol.qd.R;
import com.branenex.basicmanageandcontrol.registry.activity.BaseActivity;
import com.branenex.basicmanageandcontrol.qd.activity.population.FloatingPopulationListActivity;
import com.branenex.basicmanageandcontrol.common.util.AppConfig;
import com.branenex.basicmanageandcontrol.common.util.BitmapUtil;
import com.branenex.basicmanageandcontrol.common.util.MyApp;
import com.branenex.basicmanageandcontrol.common.util.ParamEncoder;
import com.branenex.basicmanageandcontrol.common.util.ToastUtil;
import com.loopj.android.http.RequestParams;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.fenvatia.cc.idcard.vo.IdCardInfo;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class RegisterDiandangjyActivity extends BaseActivity {
    ScrollView contentScroll;
    private TextView titleView;
    private ImageButton backButton;
    private Button submitButton;
    private Button rightButton;
    /**
     * Decoded photo per slot, indexed by currentIndex; the shown code only writes indices 0 to 2.
     */
    private Bitmap[] bitmaps = new Bitmap[4];
    /**
     * Temp file path per photo slot, filled in onActivityResult and shifted left by Clear_image.
     * submitRegister reads indices 0 to 2 and skips null, "" and the literal "null".
     */
    private String[] imagePaths = new String[5];
    private ImageLoader imageLoader;
    /**
     * thumbUrls and picUrls are rewritten in fillDetail into thumbnail and full-size URLs, while
     * picIds keeps the raw comma-split ids from the same "fjlist" string.
     */
    private String[] thumbUrls;
    String[] picUrls, picIds;
    private DisplayImageOptions displayOptions;
    LinearLayout.LayoutParams itemLayoutParams;
    private RelativeLayout layout1, layout2, layout3;
    ImageView image1;
    private ImageView image2, image3;
    LinearLayout addLayout;
    TextView addText;
    private ImageView addPicView;
    int screenWidth, screenHeight;
    private RelativeLayout oldLayout1, oldLayout2, oldLayout3;
    private ImageView oldImage1, oldImage2, oldImage3;
    private ImageView oldClear1, oldClear2, oldClear3;
    private ImageView currentClear;
    private LinearLayout oldImgLayout;
    private TextView identifyButton;
    /**
     * Starts at 1 and goes up by one each time slot 0 or 1 is filled in onActivityResult;
     * Clear_image never lowers it.
     */
    int imageCount = 1;
    /**
     * currentImage and currentIndex are set by Select_image before the picker opens and read back
     * in onActivityResult, so a result applies to whichever slot was tapped last.
     */
    ImageView currentImage;
    int currentIndex;
    PopupWindow verifyPopup, selectPopup, deletePopup;
    TextView buyDateView;
    
    /**
     * flag comes from the intent and equals "bg" in edit mode; tradeType is read from the saved
     * value "jylx" and sent as jylx in loadTradeDetail.
     */
    String flag = null,tradeType;
    String id, relationId, dwlx;
    private String zjhm;
    
    /**
     * Posts the photo id pkid to the logoff endpoint, and the reply goes to
     * DiandangjyRegisterResponseHandler.
     */
    final void logoffPic(String pkid) {
        MyApp.showLoading(RegisterDiandangjyActivity.this);
        // The static refresh marker is set before the request is sent, so it stays set even if the
        // request fails.
        FloatingPopulationListActivity.needRefresh = 1;
        String sUrl = AppConfig.URL + "mobile/zp/logoff.do";
        RequestParams params = new RequestParams();
        params.put("type", "fjxx");
        params.put("txlb", "rx");
        try {
			// UTF-8 is a charset every Java platform must support, so this catch does not fire in
			// practice; if it did, userId would simply be left out of the request.
			params.put("userId", URLEncoder.encode(MyApp.getSavedValue("logincode"), "utf-8"));
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
        params.put("pkid", pkid);
        MyApp.httpClient.post(sUrl, params,
                new DiandangjyRegisterResponseHandler(this));
    }
    
    /**
     * Builds a new confirmation popup on every call. pkid goes only to the confirm listener, so
     * the photo the user is asked about is the one that listener receives.
     */
    final void showDeletePopup(String pkid) {
        View menuView = LayoutInflater.from(context).inflate(
                R.layout.dialog_picdel, null);
        TextView btn01 = (TextView) menuView.findViewById(R.id.button01);
        TextView btn02 = (TextView) menuView.findViewById(R.id.button02);
        btn01.setOnClickListener(new DismissAndSelectListener(this, pkid));
        btn02.setOnClickListener(new DismissListener(this));
        deletePopup = new PopupWindow(menuView, LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT);
        // A non-null background together with setFocusable(true) lets a PopupWindow take key and
        // outside-touch events so it can be dismissed.
        deletePopup.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        deletePopup.setAnimationStyle(R.style.AppBaseTheme);
        deletePopup.setFocusable(true);
        // Anchored on contentScroll, which initViews assigns, so this must not be called before
        // initViews.
        deletePopup.showAtLocation(contentScroll, Gravity.CENTER, 0, 0);
    }

    /**
     * The caller builds every field in params; this method only shows the loading indicator and
     * posts to the save endpoint.
     */
    void saveTransaction(RequestParams params) {
        String sUrl = AppConfig.URL + "mobile/jy/savejyxx.do";
        MyApp.showLoading(RegisterDiandangjyActivity.this);
        MyApp.httpClient.post(sUrl, params,
                new DiandangSaveResponseHandler(this));
    }
    
    /**
     * The card reader returns bytes holding GBK-encoded JSON. The ID number comes from Num.value
     * and the name from Name.value. If Num succeeds but Name is missing, the ID field is filled
     * and the name field is left as it was.
     */
    private void fillIdCardInfo(IdCardInfo info) {
		try {
			JSONObject object;
			String cardInfo = new String(info.getCharInfo(), "gbk");
			object = new JSONObject(cardInfo.trim());
			TextView id = (TextView)findViewById(R.id.goumai_shenfenzheng);
			id.setText(object.getJSONObject("Num").getString("value"));
			TextView name=(TextView)findViewById(R.id.goumairen);
			name.setText(object.getJSONObject("Name").getString("value"));
			
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		} catch (JSONException e) {
			e.printStackTrace();
		}	
	}
    

    /**
     * Fills the edit form from a detail record. "fjlist" is a comma-separated list of photo ids,
     * and each id becomes a thumbnail in one of the three old-photo slots.
     */
    void fillDetail(JSONObject jo) {
        try {
            String url = jo.getString("fjlist");
            thumbUrls = url.split(",");
            picUrls = url.split(",");
            picIds = url.split(",");
            // String.split on an empty string returns one empty element, so a blank fjlist reaches
            // the picUrls[0] check and hides the row. The length-0 branch is reached only for
            // input made entirely of commas, such as ",,".
            if(picUrls.length > 0){
            	if(picUrls[0].equals("")){
            		oldImgLayout.setVisibility(View.GONE);
            	}else{
	            	oldImgLayout.setVisibility(View.VISIBLE);
            	}
            } else {
            	oldImgLayout.setVisibility(View.GONE);
            }
            // Each id becomes a full-size query URL and a 200-size thumbnail URL. For example, id
            // "x" gives "...queryThumbnail.do?size=200&type=fjxx&userId=<encoded>&pkid=x&txlb=rx".
            for (int i = 0; i < picUrls.length; i++) {
				try {
					picUrls[i] = AppConfig.URL
					        + "mobile/zp/queryOne.do?type=fjxx&userId="
					        +URLEncoder.encode(MyApp.getSavedValue("logincode"), "utf-8")+"&pkid="
					        + picUrls[i] + "&txlb=" + "rx";
					thumbUrls[i] = AppConfig.URL
					        + "mobile/zp/queryThumbnail.do?size=200&type=fjxx&userId="
					        +URLEncoder.encode(MyApp.getSavedValue("logincode"), "utf-8")+"&pkid="
					        + thumbUrls[i] + "&txlb=" + "rx";
				} catch (UnsupportedEncodingException e) {
					e.printStackTrace();
				}
            }
            // All three old slots are hidden first and then revealed one per entry, so ids past
            // the third are not shown. With a blank fjlist the loop still runs once, but
            // oldImgLayout was already hidden above.
            oldLayout1.setVisibility(View.GONE);
            oldLayout2.setVisibility(View.GONE);
            oldLayout3.setVisibility(View.GONE);
            for (int i = 0; i < picUrls.length; i++) {
                if (i == 0) {
                    oldLayout1.setVisibility(View.VISIBLE);
                    oldClear1.setVisibility(View.VISIBLE);
                    imageLoader.displayImage(thumbUrls[i], oldImage1,
                            displayOptions);
                }
                if (i == 1) {
                    oldLayout2.setVisibility(View.VISIBLE);
                    oldClear2.setVisibility(View.VISIBLE);
                    imageLoader.displayImage(thumbUrls[i], oldImage2,
                            displayOptions);
                }
                if (i == 2) {
                    oldLayout3.setVisibility(View.VISIBLE);
                    oldClear3.setVisibility(View.VISIBLE);
                    imageLoader.displayImage(thumbUrls[i], oldImage3,
                            displayOptions);
                }
            }
            TextView cardid = (TextView) findViewById(R.id.cardid);
            TextView name = (TextView) findViewById(R.id.goumairen);
            // Each getString throws JSONException on a missing key, which ends the method, so
            // fields after a missing key keep their previous text.
            name.setText(jo.getString("jyrXm"));
            TextView shenfenzheng = (TextView) findViewById(R.id.goumai_shenfenzheng);
            // Spaces are stripped from the stored ID number before it is shown.
            shenfenzheng.setText(jo.getString("jyrZjhm").replace(" ", ""));
            TextView wupinshuliang = (TextView) findViewById(R.id.goumai_quality);
            wupinshuliang.setText(jo.getString("wpsl"));
            TextView wupin = (TextView) findViewById(R.id.wupin);
            wupin.setText(jo.getString("wpmc"));
            TextView dianhua = (TextView) findViewById(R.id.goumai_dianhua);
            dianhua.setText(jo.getString("jyrLxfs"));
            TextView wupingujia = (TextView) findViewById(R.id.wupin_gujia);
            wupingujia.setText(jo.getString("wpgj"));
            TextView buy_date = (TextView) findViewById(R.id.buy_date);
            // Only the first ten characters of jyrq are kept, so "YYYY-MM-DD hh:mm:ss" shows as
            // "YYYY-MM-DD"; shorter values are shown whole.
            buy_date.setText(jo.getString("jyrq").length() >= 10 ? jo.getString(
                    "jyrq").substring(0, 10) : jo.getString("jyrq"));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Uploads the chosen photos for relationId together with the ID number currently shown in the
     * buyer ID field; the reply goes to DiandangjyFinishResponseHandler.
     */
    final void submitRegister() {
        MyApp.showLoading(RegisterDiandangjyActivity.this);
        String sUrl = AppConfig.URL + "mobile/zp/add.do";
        RequestParams params = new RequestParams();
        params.put("type", "fjxx");
        params.put("txlb", "rx");
        // The ID number is stored in the zjhm field as well as sent, so the value sent is the one
        // on screen at the moment of submit.
        zjhm = ((TextView) findViewById(R.id.goumai_shenfenzheng)).getText().toString();
        params.put("zjhm", zjhm);
        try {
			params.put("userId", URLEncoder.encode(MyApp.getSavedValue("logincode"), "utf-8"));
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
        params.put("relationId", relationId);
        // Empty slots are dropped, so the JSON array holds zero to three entries in slot order.
        // For example, paths [A, "", C] give entries for A and C.
        ArrayList<String> paths = new ArrayList<String>();
        if (imagePaths[0] != null && !imagePaths[0].equals("")
                && !imagePaths[0].equals("null")) {
            paths.add(imagePaths[0]);
        }
        if (imagePaths[1] != null && !imagePaths[1].equals("")
                && !imagePaths[1].equals("null")) {
            paths.add(imagePaths[1]);
        }
        if (imagePaths[2] != null && !imagePaths[2].equals("")
                && !imagePaths[2].equals("null")) {
            paths.add(imagePaths[2]);
        }
        // Each entry carries the file path as fileName, a fixed type string, and the file contents
        // as returned by MyApp.encodeFile.
        JSONArray jarray = new JSONArray();
        for (int i = 0; i < paths.size(); i++) {
            JSONObject jo = new JSONObject();
            try {
                jo.put("fileName", paths.get(i));
                jo.put("type", "image/png");
                jo.put("affix", MyApp.encodeFile(paths
                        .get(i)));
                jarray.put(jo);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        try {
			// The JSON text is URL-encoded as UTF-8 first and then passed through
			// ParamEncoder.encode, so whatever reads jsonstr has to undo both steps in reverse
			// order.
			params.put("jsonstr",
			        ParamEncoder.encode(URLEncoder.encode(jarray
			                .toString(),"utf-8")));
		} catch (UnsupportedEncodingException e1) {
			e1.printStackTrace();
		}
        MyApp.httpClient.post(sUrl, params, new DiandangjyFinishResponseHandler(
                this));
    }
    
    /**
     * Built once from initViews and reused by Select_image. button01 gets CameraCaptureListener
     * and button02 gets SelectPicSecondListener; onActivityResult handles picker results for
     * request codes 2 and 3.
     */
    private void initSelectPopup() {
        View menuView = LayoutInflater.from(context).inflate(
                R.layout.dialog_picsc, null);
        TextView btn01 = (TextView) menuView.findViewById(R.id.button01);
        TextView btn02 = (TextView) menuView.findViewById(R.id.button02);
        btn01.setOnClickListener(new CameraCaptureListener(this));
        btn02.setOnClickListener(new SelectPicSecondListener(this));
        selectPopup = new PopupWindow(menuView, LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT);
        selectPopup.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        selectPopup.setAnimationStyle(R.style.AppBaseTheme);
        selectPopup.setFocusable(true);
    }
    
    /**
     * Built once from initViews; ShowPopupListener2 on the identify button is given this activity,
     * and the popup's two buttons get VideoCaptureListener and NfcScanListener2.
     */
    private void initVerifyPopup() {
        View menuView = LayoutInflater.from(context).inflate(
                R.layout.dialog_yzm, null);
        TextView btn01 = (TextView) menuView.findViewById(R.id.button01);
        TextView btn02 = (TextView) menuView.findViewById(R.id.button02);
        btn01.setOnClickListener(new VideoCaptureListener(this));
        btn02.setOnClickListener(new NfcScanListener2(this));
        verifyPopup = new PopupWindow(menuView, LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT);
        verifyPopup.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        verifyPopup.setAnimationStyle(R.style.AppBaseTheme);
        verifyPopup.setFocusable(true);
    }
    
    /**
     * Requests one record by GET, identified by id as ywlsh, with jylx and dwlx as query
     * parameters; the reply goes to DiandangDetailResponseHandler.
     */
    final void loadTradeDetail() {

        MyApp.showLoading(RegisterDiandangjyActivity.this);
        JSONObject jo = new JSONObject();
        try {
            jo.put("ywlsh", URLEncoder.encode(id + "", "utf-8"));
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
        String sUrl = null;
		try {
			// ywlsh is placed in the URL unencoded, while userId is URL-encoded. If encoding
			// throws, sUrl stays null and that null is passed to get.
			sUrl = AppConfig.URL + "mobile/jy/jyxxdetail.do?"
			        + "jylx=" + tradeType+ "&dwlx=" + dwlx +"&ywlsh=" + this.id+"&userId="+URLEncoder.encode(MyApp.getSavedValue("logincode"), "utf-8");
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
        MyApp.httpClient.get(sUrl,
                new DiandangDetailResponseHandler(this));
    }
    
    /**
     * Deletes the whole record identified by id and dwlx. JiaoyiListActivity.refreshFlag is set
     * before the request, regardless of the result.
     */
    final void logoffTrade() {

        MyApp.showLoading(RegisterDiandangjyActivity.this);
        JiaoyiListActivity.refreshFlag = 1;
        String sUrl = AppConfig.URL + "mobile/jy/logoffjyxx.do";
        RequestParams params = new RequestParams();
        try {
			params.put("userId", URLEncoder.encode(MyApp.getSavedValue("logincode"), "utf-8"));
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
        params.put("ywlsh", this.id);
        params.put("dwlx", this.dwlx);
        MyApp.httpClient.post(sUrl, params,
                new DiandangSubmitResponseHandler(this));
    }
    
    /**
     * One placeholder drawable covers loading, empty URI and failure. Images are cached in memory
     * and on disk, and RGB_565 uses two bytes per pixel instead of four, which halves bitmap
     * memory.
     */
    private void initImageOptions(Context context) {
        displayOptions = new DisplayImageOptions.Builder()
                .showImageOnLoading(R.drawable.ldrk_pic)
                .showImageForEmptyUri(R.drawable.ldrk_pic).imageScaleType(ImageScaleType.EXACTLY)
                .showImageOnFail(R.drawable.ldrk_pic).cacheInMemory(true)
                .cacheOnDisk(true).considerExifParams(true)
                .bitmapConfig(Bitmap.Config.RGB_565).build();
    }

    /**
     * Removes one new photo and shifts later ones left, so filled slots stay contiguous. Image
     * tags mark slot state: 1 means filled, "" means empty. For example, with photos A, B, C,
     * clearing the first gives paths [B, C, ""], with image1 showing B, image2 showing C, image3
     * reset and clear button 3 hidden.
     */
    public void Clear_image(View view) {
        switch (view.getId()) {
            case R.id.image_clear1:
                imagePaths[0] = "";
                ImageView imageView = (ImageView) findViewById(R.id.image_1);
                imageView
                        .setImageResource(R.drawable.addimage);
                imagePaths[0] = imagePaths[1];
                imagePaths[1] = imagePaths[2];
                imagePaths[2] = "";
                // The tag is compared by reference. Tags set with setTag("") in this class are the
                // same interned literal, so at this check only a tag of 1 or null counts as
                // holding a photo.
                if (image2.getTag() != "") {
                    image2.setTag("");
                    image1.setImageDrawable(image2.getDrawable());
                    layout1.setVisibility(View.VISIBLE);
                } else {
                    addLayout.setVisibility(View.VISIBLE);
                }
                // Unlike the check above, this one also treats a null tag as empty.
                if (image3.getTag() != null && image3.getTag() != "") {
                    image3.setTag("");
                    image2.setImageDrawable(image3.getDrawable());
                    image2.setTag(1);
                    image3.setImageResource(R.drawable.addimage);
                    currentClear = (ImageView) findViewById(R.id.image_clear3);
                    currentClear.setVisibility(View.INVISIBLE);
                } else {
                    currentClear = (ImageView) findViewById(R.id.image_clear2);
                    currentClear.setVisibility(View.INVISIBLE);
                    image2.setImageResource(R.drawable.addimage);
                    image2.setTag("");
                    layout3.setVisibility(View.INVISIBLE);
                }
                break;
            case R.id.image_clear2:
                // Slot 2's path moves into slot 1 whether or not slot 2 held a photo; an empty
                // slot 2 copies "" across.
                imagePaths[1] = imagePaths[2];
                imagePaths[2] = "";
                if (image3.getTag() != "") {
                    image2.setImageDrawable(image3.getDrawable());
                    image2.setTag(1);
                    image3.setImageResource(R.drawable.addimage);
                    image3.setTag("");
                    currentClear = (ImageView) findViewById(R.id.image_clear3);
                    currentClear.setVisibility(View.INVISIBLE);
                } else {
                    currentClear = (ImageView) findViewById(R.id.image_clear2);
                    currentClear.setVisibility(View.INVISIBLE);
                    image2.setImageResource(R.drawable.addimage);
                    image2.setTag("");
                    layout3.setVisibility(View.INVISIBLE);
                }
                break;
            case R.id.image_clear3:
                // Only the last slot is reset, so nothing needs shifting. view is the clear button
                // that was tapped, and it is hidden.
                imagePaths[2] = "";
                ImageView imageView3 = (ImageView) findViewById(R.id.image_3);
                imageView3
                        .setImageResource(R.drawable.addimage);
                view.setVisibility(View.GONE);
                image3.setTag("");
                break;

            default:
                break;
        }
    }

    /**
     * Any other view id keeps the previous currentIndex and currentClear but still sets
     * currentImage, so the next result would write that slot's arrays while showing the bitmap in
     * this view.
     */
    public void Select_image(View view) {
        currentImage = (ImageView) view;
        switch (view.getId()) {
            case R.id.image_1:
                // The first slot's parent is made visible because it may have been hidden when no
                // photo is shown.
                RelativeLayout layout = (RelativeLayout) view.getParent();
                layout.setVisibility(View.VISIBLE);
                currentIndex = 0;
                currentClear = (ImageView) findViewById(R.id.image_clear1);
                break;
            case R.id.image_2:
                currentIndex = 1;
                currentClear = (ImageView) findViewById(R.id.image_clear2);
                break;
            case R.id.image_3:
                currentIndex = 2;
                currentClear = (ImageView) findViewById(R.id.image_clear3);
                break;
            default:
                break;
        }
        // selectPopup must already exist, so initViews has to have run initSelectPopup.
        selectPopup.showAtLocation(contentScroll, Gravity.CENTER, 0, 0);
    }

    /**
     * Reads the intent extras and saved values that initViews depends on: flag decides the mode,
     * and id, tradeType and dwlx feed loadTradeDetail, so this must run first.
     */
    @Override
    public void initLayout() {
        setContentView(R.layout.jiaoyi_diandang_register);
        id = getIntent().getStringExtra("id");
        flag = getIntent().getStringExtra("flag");
        tradeType = MyApp.getSavedValue("jylx");
        dwlx = MyApp.getSavedValue("dwlx");
    }

    @Override
    public void initViews() {
        buyDateView=(TextView)findViewById(R.id.buy_date);
        backButton = (ImageButton) findViewById(R.id.head_back);
        submitButton = (Button) findViewById(R.id.qs);
        rightButton = (Button) findViewById(R.id.right_Btn);
        rightButton.setText("历史");
        rightButton.setVisibility(View.VISIBLE);
        titleView = (TextView) findViewById(R.id.head_title);
        titleView.setText("典当物品");
        // Edit mode replaces the submit button with a delete label on the right button and starts
        // the detail request at once.
        if (flag != null && flag.equals("bg")) {
            titleView.setText("典当物品信息变更");
            rightButton.setText("删除");
            rightButton.setVisibility(View.VISIBLE);
            submitButton.setVisibility(View.GONE);
            // The request starts before imageLoader, displayOptions and the old-photo views are
            // assigned further down, so fillDetail depends on being reached only after initViews
            // completes.
            loadTradeDetail();
        }else {
        	titleView.setText("典当物品信息申报");
        }
        imageLoader = ImageLoader.getInstance();
        initImageOptions(this);

        initVerifyPopup();
        initSelectPopup();
        contentScroll = (ScrollView) findViewById(R.id.content);
        identifyButton = (TextView) findViewById(R.id.shibie);
        identifyButton.setOnClickListener(new ShowPopupListener2(this));
        oldImgLayout = (LinearLayout) findViewById(R.id.imgliold);
        oldClear1 = (ImageView) findViewById(R.id.image_clear1old);
        oldClear2 = (ImageView) findViewById(R.id.image_clear2old);
        oldClear3 = (ImageView) findViewById(R.id.image_clear3old);
        oldClear1.setOnClickListener(new FirstItemSelectListener(this));
        oldClear2.setOnClickListener(new DiandangjyPhotoSlot1ClickListener(this));
        oldClear3.setOnClickListener(new DiandangjyPhotoSlot2ClickListener(this));
        // Each tile is a square a quarter of the screen width minus 10 pixels. For example, a
        // 1080-pixel-wide screen gives (1080 / 4) - 10 = 260-pixel tiles, each with a 30-pixel
        // left margin.
        DisplayMetrics outMetrics = new DisplayMetrics();
        this.getWindowManager().getDefaultDisplay().getMetrics(outMetrics);
        screenWidth = outMetrics.widthPixels;
        screenHeight = outMetrics.heightPixels;
        itemLayoutParams = new LinearLayout.LayoutParams(
                screenWidth / 4 - 10, screenWidth / 4 - 10);
        itemLayoutParams.setMargins(30, 0, 0, 0);
        layout1 = (RelativeLayout) findViewById(R.id.layout_1);
        layout1.setLayoutParams(itemLayoutParams);
        layout2 = (RelativeLayout) findViewById(R.id.layout_2);
        layout2.setLayoutParams(itemLayoutParams);
        layout3 = (RelativeLayout) findViewById(R.id.layout_3);
        layout3.setLayoutParams(itemLayoutParams);
        oldLayout1 = (RelativeLayout) findViewById(R.id.layout_1old);
        oldLayout1.setLayoutParams(itemLayoutParams);
        oldLayout2 = (RelativeLayout) findViewById(R.id.layout_2old);
        oldLayout2.setLayoutParams(itemLayoutParams);
        oldLayout3 = (RelativeLayout) findViewById(R.id.layout_3old);
        oldLayout3.setLayoutParams(itemLayoutParams);
        // A separate RelativeLayout.LayoutParams is used for the images because they sit inside
        // RelativeLayout parents, while the tiles sit in a LinearLayout.
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                screenWidth / 4 - 10, screenWidth / 4 - 10);
        image1 = (ImageView) findViewById(R.id.image_1);
        image2 = (ImageView) findViewById(R.id.image_2);
        image3 = (ImageView) findViewById(R.id.image_3);
        oldImage1 = (ImageView) findViewById(R.id.image_1old);
        oldImage2 = (ImageView) findViewById(R.id.image_2old);
        oldImage3 = (ImageView) findViewById(R.id.image_3old);
        image1.setLayoutParams(layoutParams);
        image2.setLayoutParams(layoutParams);
        image3.setLayoutParams(layoutParams);
        oldImage1.setLayoutParams(layoutParams);
        oldImage2.setLayoutParams(layoutParams);
        oldImage3.setLayoutParams(layoutParams);
        // The three old thumbnails get distinct listener classes, one per position, each given
        // this activity.
        oldImage1.setOnClickListener(new DiandangjyImageDetailFirstListener(this));
        oldImage2.setOnClickListener(new DiandangjyImageDetailSecondListener(this));
        oldImage3.setOnClickListener(new DiandangjyImageDetailThirdListener(this));
        addLayout = (LinearLayout) findViewById(R.id.addli);
        addText = (TextView) findViewById(R.id.add);
        addPicView = (ImageView) findViewById(R.id.addpic);
        addPicView.setLayoutParams(itemLayoutParams);
        // The add tile gets the same tile size as the photo slots and its own trigger listener.
        addPicView.setOnClickListener(new DiandangjyTriggerButtonListener(this));
    }

    @Override
    public void initListeners() {
        submitButton.setOnClickListener(new DiandangjySubmitListener(this));
        backButton.setOnClickListener(new CloseDiandangListener(this));
        findViewById(R.id.buy_date_layout).setOnClickListener(new DatePickerShowListener(this));
        // The same listener is attached in both modes, although initViews labels the button
        // differently in edit mode.
        rightButton.setOnClickListener(new BackToListListener(this));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request 10000 finishes the screen, but execution still falls
        // through the checks below. None of them match 10000.
        if (resultCode == RESULT_OK) {
            if (requestCode == 10000) {
                FloatingPopulationListActivity.needRefresh = 1;
                finish();
            }
            // Shared by both picker branches and holds the source file path used for decoding.
            String bitMapPath = null;
            switch (requestCode) {
                case 2:
                    // The picked image's MediaStore DATA column holds a file path. If the query
                    // returns no cursor or no path, the path is resolved from the Uri instead.
                    if (requestCode == 2 && resultCode == RESULT_OK && null != data) {
                        Uri selectedImage = data.getData();
                        String[] filePathColumn = {MediaStore.Images.Media.DATA};
                        Cursor cursor = getContentResolver().query(
                                selectedImage, filePathColumn, null, null, null);
                        if (cursor != null) {
                            int columnIndex = cursor.getColumnIndex(filePathColumn[0]);
                            if (cursor.moveToFirst() && columnIndex >= 0) {
                                bitMapPath = cursor.getString(columnIndex);
                            }
                            cursor.close();
                        }
                        // Some providers give no DATA column or a null value, so the path is
                        // resolved from the Uri by MyApp.getPathFromUri instead.
                        if (bitMapPath == null) {
                            bitMapPath = MyApp
                                    .getPathFromUri(context, selectedImage);
                        }
                        // The bitmap is decoded at a requested size of 500 by 600 and is then both
                        // shown in the slot and saved to a temp file, whose path becomes the
                        // slot's upload path.
                        bitmaps[currentIndex] = BitmapUtil.decodeSampledBitmap(
                                bitMapPath, 500, 600);
                        // If decoding returns null, the slot keeps its previous path and image,
                        // but the slot-reveal step below still runs for this request code.
                        if (bitmaps[currentIndex] != null) {
                            imagePaths[currentIndex] = BitmapUtil.saveTempBitmap(
                                    data, bitmaps[currentIndex]);
                            try {
                                addLayout.setVisibility(View.GONE);
                                currentImage.setVisibility(View.VISIBLE);
                                currentImage.setImageBitmap(bitmaps[currentIndex]);
                                currentImage.setTag(1);
                                // currentClear stays null until the first Select_image call, which
                                // is why it is checked here.
                                if (currentClear != null) {
                                    currentClear.setVisibility(View.VISIBLE);
                                }
                            } catch (Exception e) {

                            }
                        }
                    }
                    break;
                case 3:
                    // The camera result is read from a fixed file under external storage rather
                    // than from the Intent.
                    try {
                        bitMapPath = Environment.getExternalStorageDirectory()
                                + "/images/workupload.jpg";
                        bitmaps[currentIndex] = BitmapUtil.decodeSampledBitmap(bitMapPath, 500,
                                600);
                    } catch (Exception e) {

                    }
                    if (bitmaps[currentIndex] != null) {
                        imagePaths[currentIndex] = BitmapUtil.saveTempBitmap(
                                data, bitmaps[currentIndex]);
                        try {
                            addLayout.setVisibility(View.GONE);
                            currentImage.setVisibility(View.VISIBLE);
                            currentImage.setImageBitmap(bitmaps[currentIndex]);
                            currentImage.setTag(1);
                            if (currentClear != null) {
                                currentClear.setVisibility(View.VISIBLE);
                            }
                        } catch (Exception e) {

                        }
                    }
                    break;
                default:
                    break;

            }
            // Filling slot 0 reveals slot 1, and filling slot 1 reveals slot 2. The revealed slot's
            // tag is reset to "", which marks it as empty for Clear_image, unless it already shows
            // a photo. Filling slot 2 reveals nothing, so at most three photos can be chosen.
            if (requestCode == 2 || requestCode == 3) {
                switch (currentIndex) {
                    case 0:
                        // imageCount grows only when slot 0 or 1 is filled, never for slot 2.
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

                    default:
                        break;
                }
            }
            // Reads an ID-card result and checks whether the Num value is empty before filling the
            // form. In the text `Num":{"value":"...` the value's first character sits 15 positions
            // after the start of `Num"`, so a quote there means an empty number, and a toast
            // prompt is shown instead.
            if (requestCode == 1000000 && data != null) {
                IdCardInfo info = (IdCardInfo) data.getSerializableExtra("idcardinfo");
                try {
                    String cardInfo = new String(info.getCharInfo(), "gbk").trim();
                    int nameIndex = cardInfo.indexOf("Num\"");
                    if (cardInfo.substring(nameIndex + 15, nameIndex + 16)
                            .equals("\"")) {
                        ToastUtil.show("请身份证正面对准识别框");
                    } else {
                        fillIdCardInfo(info);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        } else {
            // Request 190 is handled only when resultCode is the custom value 111111, which is not
            // RESULT_OK. It fills the name, cardid and nation views from the keys "name", "cardNo"
            // and "ethnicity".
            if (requestCode == 190) {
                if (resultCode == 111111) {
                    if (data != null) {
                        String cardinfo = data.getStringExtra("cardinfo");
                        if (cardinfo != null) {
                            try {
                                JSONObject jb = new JSONObject(cardinfo);
                                if (jb != null) {
                                    TextView tv_name = (TextView) this.findViewById(R.id.name);
                                    tv_name.setText(jb.getString("name"));
                                    TextView tv_cardNo = (TextView) this.findViewById(R.id.cardid);
                                    tv_cardNo.setText(jb.getString("cardNo"));
                                    TextView tv_nation = (TextView) this.findViewById(R.id.nation);
                                    tv_nation.setText(jb.getString("ethnicity"));
                                }

                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                }
            }
        }
        // Reached on every path, including after finish() for request 10000, so the base class
        // always sees each result.
        super.onActivityResult(requestCode, resultCode, data);
    }
}
