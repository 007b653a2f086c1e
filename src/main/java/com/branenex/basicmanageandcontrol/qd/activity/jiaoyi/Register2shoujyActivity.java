/*
 * Runs a form screen for a trade record that is either declared new or, when the intent's flag
 * extra is "bg", loaded for change or deletion through loadTradeDetail, with fillForm filling the
 * text fields and the row of previously uploaded photos from a JSON record. initLayout reads the
 * intent extras and stored values, builds the two popups and sizes the photo slots; initViews
 * relies on the fields it sets, so it has to run afterwards. New photos move through shared state:
 * Select_image records the target slot in selectedIndex, selectedImage and currentClearButton, and
 * onActivityResult loads the picked or captured bitmap into that slot and stores its file path in
 * imagePaths. Clear_image shifts later slots down when one is removed, and submitPhotos uploads
 * whatever paths remain. Every network call first shows a loading indicator and hands the reply to
 * a separate response handler.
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
import android.view.ViewGroup;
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
import com.branenex.basicmanageandcontrol.common.util.AppConfig;
import com.branenex.basicmanageandcontrol.common.util.BitmapUtil;
import com.branenex.basicmanageandcontrol.common.util.MyApp;
import com.branenex.basicmanageandcontrol.common.util.ParamEncoder;
import com.branenex.basicmanageandcontrol.common.util.ToastUtil;
import com.fenvatia.cc.idcard.vo.IdCardInfo;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Register2shoujyActivity extends BaseActivity
{
  /**
   * Created anew on each showDeletePicDialog call, so this field refers only to the most recent
   * delete dialog.
   */
  PopupWindow picDeletePopup;
  /**
   * One square size shared by every slot container and by the add-picture view. It is set once in
   * initLayout from the screen width.
   */
  LinearLayout.LayoutParams imageLayoutParams;
  int screenWidth;
  int screenHeight;
  private ImageView newImage2;
  private TextView titleView;
  private Button submitButton;
  private RelativeLayout newLayout2;
  private RelativeLayout oldLayout3;
  private String zjhm;
  /**
   * fileIds, thumbUrls and detailUrls are parallel arrays built from the same comma-separated
   * fjlist. fileIds keeps the raw ids, while the other two are rewritten into thumbnail and
   * full-image URLs.
   */
  String[] fileIds;
  PopupWindow verifyCodePopup;
  private ImageView newImage3;
  String[] detailUrls;
  private ImageLoader imageLoader;
  private DisplayImageOptions displayOptions;
  PopupWindow picSelectPopup;
  LinearLayout addLayout;
  TextView addText;
  private RelativeLayout newLayout3;
  String flag;
  private Button rightButton;
  TextView buyDateView;
  String tradeType;
  String relationId;
  String id;
  String dwlx;
  ScrollView contentScroll;
  private ImageButton backButton;
  private TextView identifyView;
  ImageView newImage1;
  private RelativeLayout newLayout1;
  private ImageView oldImage1;
  private ImageView oldImage2;
  private ImageView oldImage3;
  private LinearLayout oldImageLayout;
  private ImageView oldClearButton1;
  private ImageView oldClearButton2;
  private ImageView oldClearButton3;
  private RelativeLayout oldLayout2;
  private RelativeLayout oldLayout1;
  private ImageView currentClearButton;
  private ImageView addPicView;
  private String[] thumbUrls;
  /**
   * Indexed by selectedIndex, which Select_image only ever sets to 0, 1 or 2.
   */
  private Bitmap[] selectedBitmaps = new Bitmap[4];

  /**
   * New-photo file paths for slots 0 to 2. An empty string, null or the literal "null" all count
   * as an empty slot in submitPhotos.
   */
  private String[] imagePaths = new String[5];
  /**
   * Set by Select_image before the picker popup opens; onActivityResult later uses it to decide
   * which slot the returned image fills.
   */
  int selectedIndex;
  ImageView selectedImage;
  int imageCount = 1;

  /**
   * Asks the server to remove one stored attachment by its pkid. The floating-population list's
   * refresh flag is raised before the request goes out, so it is set whether or not the call
   * succeeds.
   */
  final void logoffPhoto(String pkid)
  {
    MyApp.showLoading(this);
    FloatingPopulationListActivity.needRefresh = 1;
    String url = AppConfig.URL + "mobile/zp/logoff.do";
    RequestParams params = new RequestParams();
    params.put("type", "fjxx");
    params.put("txlb", "rx");
    try
    {
      // UTF-8 support is required on every Java platform, so this catch is not reached in practice
      // and userId is always sent.
      params.put("userId", URLEncoder.encode(MyApp.getValue("logincode"), "utf-8"));
    }
    catch (UnsupportedEncodingException e)
    {
      e.printStackTrace();
    }
    params.put("pkid", pkid);
    MyApp.httpClient.post(url, params, new ProceedResponseHandler(this));
  }

  /**
   * Each call inflates a fresh confirmation popup. The first button's listener receives the pkid
   * so it can act on that attachment, and the second button gets a listener that is given only the
   * activity.
   */
  final void showDeletePicDialog(String pkid)
  {
    View view = LayoutInflater.from(this.context).inflate(R.layout.dialog_picdel, null);
    TextView button01 = (TextView)view.findViewById(R.id.button01);
    TextView button02 = (TextView)view.findViewById(R.id.button02);
    button01.setOnClickListener(new DismissThenRunClickListener(this, pkid));
    button02.setOnClickListener(new DismissClickListener(this));
    this.picDeletePopup = new PopupWindow(view, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    // A non-null background drawable is set so the popup behaves like a regular dismissable
    // window; it is transparent so only the inflated layout is visible.
    this.picDeletePopup.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    this.picDeletePopup.setAnimationStyle(R.style.AppBaseTheme);
    this.picDeletePopup.setFocusable(true);
    // The popup is centred over the scroll view.
    this.picDeletePopup.showAtLocation(this.contentScroll, Gravity.CENTER, 0, 0);
  }

  /**
   * The caller builds the whole request body; this method only adds the loading indicator and the
   * endpoint.
   */
  void saveTradeInfo(RequestParams params)
  {
    String url = AppConfig.URL + "mobile/jy/savejyxx.do";
    MyApp.showLoading(this);
    MyApp.httpClient.post(url, params, new ObjStringResponseHandler(this));
  }

  /**
   * Decodes the card's character data as GBK and parses it as JSON, then copies Num.value into the
   * ID-number field and Name.value into the name field. If Name is missing, the ID number is still
   * set, because the exception is thrown after that assignment.
   */
  private void fillIdCard(IdCardInfo idCardInfo)
  {
    try
    {
      // trim removes surrounding whitespace, which the JSON parser would otherwise have to accept
      // at the edges of the text.
      String text = new String(idCardInfo.getCharInfo(), "gbk");
      JSONObject json = new JSONObject(text.trim());
      TextView cardidView = (TextView)findViewById(R.id.goumai_shenfenzheng);
      ((TextView)findViewById(R.id.goumai_shenfenzheng)).setText(json.getJSONObject("Num").getString("value"));
      ((TextView)findViewById(R.id.goumairen)).setText(json.getJSONObject("Name").getString("value"));
    }
    catch (UnsupportedEncodingException e)
    {
      e.printStackTrace();
    }
    catch (JSONException e)
    {
      e.printStackTrace();
    }
  }

  /**
   * Fills the text fields and the row of existing photos from a server JSON record. Any missing
   * key throws JSONException, which stops the method there; fields written before that point keep
   * their new values.
   */
  void fillForm(JSONObject json)
  {
    try
    {
      String fjlist = json.getString("fjlist");
      // Splitting three times gives three independent arrays, so rewriting detailUrls and
      // thumbUrls in place leaves fileIds holding the raw ids.
      this.thumbUrls = fjlist.split(",");
      this.fileIds = fjlist.split(",");
      this.detailUrls = fjlist.split(",");
      // An empty fjlist splits into one empty element, not zero, so this check on the first
      // element is what hides the row when there are no attachments.
      if (this.detailUrls.length > 0)
      {
        if (this.detailUrls[0].equals(""))
          this.oldImageLayout.setVisibility(View.GONE);
        else
          this.oldImageLayout.setVisibility(View.VISIBLE);
      }
      else {
        this.oldImageLayout.setVisibility(View.GONE);
      }
      // For example, ids "a,b" become queryOne.do URLs with pkid=a and pkid=b in detailUrls, and
      // queryThumbnail.do URLs with size=200 in thumbUrls. The login code is URL-encoded into
      // both.
      for (int i = 0; i < this.detailUrls.length; ++i) {
        try {
          this.detailUrls[i] = (AppConfig.URL + "mobile/zp/queryOne.do?type=fjxx&userId=" + URLEncoder.encode(MyApp.getValue("logincode"), "utf-8") + "&pkid=" + this.detailUrls[i] + "&txlb=rx");
          this.thumbUrls[i] = (AppConfig.URL + "mobile/zp/queryThumbnail.do?size=200&type=fjxx&userId=" + URLEncoder.encode(MyApp.getValue("logincode"), "utf-8") + "&pkid=" + this.thumbUrls[i] + "&txlb=rx");
        }
        catch (UnsupportedEncodingException e)
        {
          e.printStackTrace();
        }
      }
      // All three existing-photo slots are hidden first and then reopened one by one, so a shorter
      // list than before leaves no stale slots visible.
      this.oldLayout1.setVisibility(View.GONE);
      this.oldLayout2.setVisibility(View.GONE);
      this.oldLayout3.setVisibility(View.GONE);
      // Only indices 0 to 2 are displayed. Any further ids are kept in the arrays but get no slot.
      for (int i = 0; i < this.detailUrls.length; ++i) {
        if (i == 0)
        {
          this.oldLayout1.setVisibility(View.VISIBLE);
          this.oldClearButton1.setVisibility(View.VISIBLE);
          this.imageLoader.displayImage(this.thumbUrls[i], this.oldImage1, this.displayOptions);
        }
        if (i == 1) {
          this.oldLayout2.setVisibility(View.VISIBLE);
          this.oldClearButton2.setVisibility(View.VISIBLE);
          this.imageLoader.displayImage(this.thumbUrls[i], this.oldImage2, this.displayOptions);
        }
        if (i != 2)
          continue;
        this.oldLayout3.setVisibility(View.VISIBLE);
        this.oldClearButton3.setVisibility(View.VISIBLE);
        this.imageLoader.displayImage(this.thumbUrls[i], this.oldImage3, this.displayOptions);
      }

      TextView cardidView = (TextView)findViewById(R.id.cardid);
      ((TextView)findViewById(R.id.goumairen)).setText(json.getString("jyrXm"));
      ((TextView)findViewById(R.id.goumai_shenfenzheng)).setText(json.getString("jyrZjhm").replace(" ", ""));
      ((TextView)findViewById(R.id.goumai_dianhua)).setText(json.getString("jyrLxfs"));
      ((TextView)findViewById(R.id.leixing)).setText(json.getString("smlx"));
      ((TextView)findViewById(R.id.nameshuma)).setText(json.getString("cpmc"));
      ((TextView)findViewById(R.id.tezheng)).setText(json.getString("cptz"));
      ((TextView)findViewById(R.id.chuanhao)).setText(json.getString("smch"));
      ((TextView)findViewById(R.id.buy_date)).setText(json.getString("jyrq").length() >= 10 ? json.getString("jyrq").substring(0, 10) : json.getString("jyrq"));
    }
    catch (JSONException e)
    {
      e.printStackTrace();
    }
  }

  /**
   * Uploads the new photos tied to relationId. The ID number is read from the form at submit time
   * and also kept in zjhm.
   */
  final void submitPhotos()
  {
    MyApp.showLoading(this);
    String url = AppConfig.URL + "mobile/zp/add.do";
    RequestParams params = new RequestParams();
    params.put("type", "fjxx");
    params.put("txlb", "rx");
    this.zjhm = ((TextView)findViewById(R.id.goumai_shenfenzheng)).getText().toString();
    params.put("zjhm", this.zjhm);
    try
    {
      params.put("userId", URLEncoder.encode(MyApp.getValue("logincode"), "utf-8"));
    }
    catch (UnsupportedEncodingException e)
    {
      e.printStackTrace();
    }
    params.put("relationId", this.relationId);
    ArrayList fileList = new ArrayList();
    // Slots are checked in order 0, 1, 2, so the upload order matches the on-screen order. For
    // example, paths ["", "B", "C"] produce the list [B, C].
    if ((this.imagePaths[0] != null) && (!this.imagePaths[0].equals("")) && (!this.imagePaths[0].equals("null")))
    {
      fileList.add(this.imagePaths[0]);
    }
    if ((this.imagePaths[1] != null) && (!this.imagePaths[1].equals("")) && (!this.imagePaths[1].equals("null"))) {
      fileList.add(this.imagePaths[1]);
    }
    if ((this.imagePaths[2] != null) && (!this.imagePaths[2].equals("")) && (!this.imagePaths[2].equals("null"))) {
      fileList.add(this.imagePaths[2]);
    }
    // Each entry carries the local path as fileName, a fixed image/png type and the encoded file
    // content. When no slot is filled, an empty array is still posted.
    JSONArray jsonArray = new JSONArray();
    for (int i = 0; i < fileList.size(); ++i)
    {
      JSONObject json = new JSONObject();
      try
      {
        json.put("fileName", fileList.get(i));
        json.put("type", "image/png");
        json.put("affix", MyApp.encodeFile((String)fileList.get(i)));
        jsonArray.put(json);
      }
      catch (JSONException e)
      {
        e.printStackTrace();
      }
    }
    try
    {
      // The JSON array is URL-encoded first and then passed through ParamEncoder. The server must
      // undo both steps in reverse order.
      params.put("jsonstr", ParamEncoder.encode(URLEncoder.encode(jsonArray.toString(), "utf-8")));
    }
    catch (UnsupportedEncodingException e)
    {
      e.printStackTrace();
    }
    MyApp.httpClient.post(url, params, new CloseResponseHandler(this));
  }

  /**
   * Built once during initLayout and only shown later by Select_image, so it must exist before any
   * slot is tapped.
   */
  private void buildPicSelectPopup()
  {
    View view = LayoutInflater.from(this.context).inflate(R.layout.dialog_picsc, null);
    TextView button01 = (TextView)view.findViewById(R.id.button01);
    TextView button02 = (TextView)view.findViewById(R.id.button02);
    button01.setOnClickListener(new CameraClickListener(this));
    button02.setOnClickListener(new PicSelectCancelListener(this));
    this.picSelectPopup = new PopupWindow(view, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    this.picSelectPopup.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    this.picSelectPopup.setAnimationStyle(R.style.AppBaseTheme);
    this.picSelectPopup.setFocusable(true);
  }

  /**
   * Built once during initLayout, like the picture popup; its two buttons get their own listeners.
   */
  private void buildVerifyCodePopup()
  {
    View view = LayoutInflater.from(this.context).inflate(R.layout.dialog_yzm, null);
    TextView button01 = (TextView)view.findViewById(R.id.button01);
    TextView button02 = (TextView)view.findViewById(R.id.button02);
    button01.setOnClickListener(new VideoClickListener(this));
    button02.setOnClickListener(new NfcScanClickListener(this));
    this.verifyCodePopup = new PopupWindow(view, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    this.verifyCodePopup.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    this.verifyCodePopup.setAnimationStyle(R.style.AppBaseTheme);
    this.verifyCodePopup.setFocusable(true);
  }

  /**
   * Fetches one trade record by the id extra with a GET request. jylx, dwlx and ywlsh go into the
   * query string as they are, and only the login code is URL-encoded.
   */
  final void loadTradeDetail()
  {
    MyApp.showLoading(this);
    JSONObject json = new JSONObject();
    try
    {
      json.put("ywlsh", URLEncoder.encode("" + this.id, "utf-8"));
    }
    catch (JSONException e)
    {
      e.printStackTrace();
    }
    catch (UnsupportedEncodingException e)
    {
      e.printStackTrace();
    }
    String url = null;
    try
    {
      url = AppConfig.URL + "mobile/jy/jyxxdetail.do?jylx=" + this.tradeType + "&dwlx=" + this.dwlx + "&ywlsh=" + this.id + "&userId=" + URLEncoder.encode(MyApp.getValue("logincode"), "utf-8");
    }
    catch (UnsupportedEncodingException e)
    {
      e.printStackTrace();
    }
    MyApp.httpClient.get(url, new InfoJsonResponseHandler(this));
  }

  /**
   * Removes the whole trade record identified by id and dwlx. The trade list's refresh flag is
   * raised before the request is sent.
   */
  final void logoffTrade()
  {
    MyApp.showLoading(this);
    JiaoyiListActivity.refreshFlag = 1;
    String url = AppConfig.URL + "mobile/jy/logoffjyxx.do";
    RequestParams params = new RequestParams();
    try
    {
      params.put("userId", URLEncoder.encode(MyApp.getValue("logincode"), "utf-8"));
    }
    catch (UnsupportedEncodingException e)
    {
      e.printStackTrace();
    }
    params.put("ywlsh", this.id);
    params.put("dwlx", this.dwlx);
    MyApp.httpClient.post(url, params, new FinishAfterMsgHandler(this));
  }

  /**
   * The same placeholder is shown while loading, for an empty URI and on failure. EXACTLY scaling
   * fits the image to the square slot, and RGB_565 uses 2 bytes per pixel instead of 4, halving
   * bitmap memory.
   */
  private void initImageOptions(Context context)
  {
    this.displayOptions = new DisplayImageOptions.Builder().showImageOnLoading(R.drawable.ldrk_pic).showImageForEmptyUri(R.drawable.ldrk_pic).imageScaleType(ImageScaleType.EXACTLY).showImageOnFail(R.drawable.ldrk_pic).cacheInMemory(true).cacheOnDisk(true).considerExifParams(true).bitmapConfig(Bitmap.Config.RGB_565).build();
  }

  /**
   * Removes one new photo and shifts the later ones down, so filled slots stay contiguous from
   * slot 1. For example, paths [A, B, C] become [B, C, ""] after clearing slot 1, [A, C, ""] after
   * slot 2 and [A, B, ""] after slot 3. A tag of Integer 1 marks a slot showing a photo, and ""
   * marks a slot revealed but empty.
   */
  public void Clear_image(View view)
  {
    switch (view.getId())
    {
    case R.id.image_clear1:
      this.imagePaths[0] = "";
      ((ImageView)findViewById(R.id.image_1)).setImageResource(R.drawable.addimage);
      this.imagePaths[0] = this.imagePaths[1];
      this.imagePaths[1] = this.imagePaths[2];
      this.imagePaths[2] = "";
      // If slot 2 holds nothing, the add prompt comes back. Otherwise slot 2's picture moves into
      // slot 1.
      if (this.newImage2.getTag() == "")
      {
        this.addLayout.setVisibility(View.VISIBLE);
      }
      else
      {
        this.newImage2.setTag("");
        this.newImage1.setImageDrawable(this.newImage2.getDrawable());
        this.newLayout1.setVisibility(View.VISIBLE);
      }
      // With slot 3 empty, slot 2 becomes the trailing empty slot and slot 3 is hidden. Otherwise
      // slot 3's picture moves up into slot 2 and slot 3 returns to the placeholder.
      if (this.newImage3.getTag() == null || this.newImage3.getTag() == "")
      {
        this.currentClearButton = ((ImageView)findViewById(R.id.image_clear2));
        this.currentClearButton.setVisibility(View.INVISIBLE);
        this.newImage2.setImageResource(R.drawable.addimage);
        this.newImage2.setTag("");
        this.newLayout3.setVisibility(View.INVISIBLE);
      }
      else
      {
        this.newImage3.setTag("");
        this.newImage2.setImageDrawable(this.newImage3.getDrawable());
        this.newImage2.setTag(Integer.valueOf(1));
        this.newImage3.setImageResource(R.drawable.addimage);
        this.currentClearButton = ((ImageView)findViewById(R.id.image_clear3));
        this.currentClearButton.setVisibility(View.INVISIBLE);
      }
      break;
    case R.id.image_clear2:
      // Same shift as above, starting at slot 2. Slot 1 is untouched.
      this.imagePaths[1] = this.imagePaths[2];
      this.imagePaths[2] = "";
      if (this.newImage3.getTag() == "")
      {
        this.currentClearButton = ((ImageView)findViewById(R.id.image_clear2));
        this.currentClearButton.setVisibility(View.INVISIBLE);
        this.newImage2.setImageResource(R.drawable.addimage);
        this.newImage2.setTag("");
        this.newLayout3.setVisibility(View.INVISIBLE);
      }
      else
      {
        this.newImage2.setImageDrawable(this.newImage3.getDrawable());
        this.newImage2.setTag(Integer.valueOf(1));
        this.newImage3.setImageResource(R.drawable.addimage);
        this.newImage3.setTag("");
        this.currentClearButton = ((ImageView)findViewById(R.id.image_clear3));
        this.currentClearButton.setVisibility(View.INVISIBLE);
      }
      break;
    case R.id.image_clear3:
      // The last slot has nothing after it, so it is only reset, and its own clear button is
      // hidden.
      this.imagePaths[2] = "";
      ((ImageView)findViewById(R.id.image_3)).setImageResource(R.drawable.addimage);
      view.setVisibility(View.GONE);
      this.newImage3.setTag("");
      break;
    }
  }

  /**
   * Records which slot the next picked or captured image goes into, then opens the picture-source
   * popup. An id outside the three cases leaves the previous index and clear button in place.
   */
  public void Select_image(View view)
  {
    this.selectedImage = ((ImageView)view);
    switch (view.getId())
    {
    case R.id.image_1:
      ((RelativeLayout)view.getParent()).setVisibility(View.VISIBLE);
      this.selectedIndex = 0;
      this.currentClearButton = ((ImageView)findViewById(R.id.image_clear1));
      break;
    case R.id.image_2:
      this.selectedIndex = 1;
      this.currentClearButton = ((ImageView)findViewById(R.id.image_clear2));
      break;
    case R.id.image_3:
      this.selectedIndex = 2;
      this.currentClearButton = ((ImageView)findViewById(R.id.image_clear3));
      break;
    }
    this.picSelectPopup.showAtLocation(this.contentScroll, Gravity.CENTER, 0, 0);
  }

  @Override
  public void initLayout()
  {
    setContentView(R.layout.jiaoyi_ershou);
    // id and flag come from the launching intent, while tradeType and dwlx come from values MyApp
    // has stored. loadTradeDetail uses all of them.
    this.id = getIntent().getStringExtra("id");
    this.flag = getIntent().getStringExtra("flag");
    this.tradeType = MyApp.getValue("jylx");
    this.dwlx = MyApp.getValue("dwlx");
    this.imageLoader = ImageLoader.getInstance();
    initImageOptions(this);
    buildVerifyCodePopup();
    buildPicSelectPopup();

    this.contentScroll = ((ScrollView)findViewById(R.id.content));
    this.identifyView = ((TextView)findViewById(R.id.shibie));
    this.identifyView.setOnClickListener(new Register2PopupOpener(this));

    this.oldImageLayout = ((LinearLayout)findViewById(R.id.imgliold));

    this.oldClearButton1 = ((ImageView)findViewById(R.id.image_clear1old));
    this.oldClearButton2 = ((ImageView)findViewById(R.id.image_clear2old));
    this.oldClearButton3 = ((ImageView)findViewById(R.id.image_clear3old));
    this.oldClearButton1.setOnClickListener(new FirstItemClickListener(this));
    this.oldClearButton2.setOnClickListener(new SecondItemClickListener(this));
    this.oldClearButton3.setOnClickListener(new ThirdItemClickListener(this));

    DisplayMetrics metrics = new DisplayMetrics();
    getWindowManager().getDefaultDisplay().getMetrics(metrics);
    this.screenWidth = metrics.widthPixels;
    this.screenHeight = metrics.heightPixels;

    // Each slot is a square a quarter of the screen width minus 10 px. On a 1080 px wide screen
    // that is 270 - 10 = 260 px, with a 30 px left margin.
    this.imageLayoutParams = new LinearLayout.LayoutParams(this.screenWidth / 4 - 10, this.screenWidth / 4 - 10);
    this.imageLayoutParams.setMargins(30, 0, 0, 0);

    this.newLayout1 = ((RelativeLayout)findViewById(R.id.layout_1));
    this.newLayout1.setLayoutParams(this.imageLayoutParams);
    this.newLayout2 = ((RelativeLayout)findViewById(R.id.layout_2));
    this.newLayout2.setLayoutParams(this.imageLayoutParams);
    this.newLayout3 = ((RelativeLayout)findViewById(R.id.layout_3));
    this.newLayout3.setLayoutParams(this.imageLayoutParams);

    this.oldLayout1 = ((RelativeLayout)findViewById(R.id.layout_1old));
    this.oldLayout1.setLayoutParams(this.imageLayoutParams);
    this.oldLayout2 = ((RelativeLayout)findViewById(R.id.layout_2old));
    this.oldLayout2.setLayoutParams(this.imageLayoutParams);
    this.oldLayout3 = ((RelativeLayout)findViewById(R.id.layout_3old));
    this.oldLayout3.setLayoutParams(this.imageLayoutParams);

    // A single params object is shared by all six image views, so changing it would resize every
    // one of them.
    RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(this.screenWidth / 4 - 10, this.screenWidth / 4 - 10);
    this.newImage1 = ((ImageView)findViewById(R.id.image_1));
    this.newImage2 = ((ImageView)findViewById(R.id.image_2));
    this.newImage3 = ((ImageView)findViewById(R.id.image_3));

    this.oldImage1 = ((ImageView)findViewById(R.id.image_1old));
    this.oldImage2 = ((ImageView)findViewById(R.id.image_2old));
    this.oldImage3 = ((ImageView)findViewById(R.id.image_3old));

    this.newImage1.setLayoutParams(params);
    this.newImage2.setLayoutParams(params);
    this.newImage3.setLayoutParams(params);

    this.oldImage1.setLayoutParams(params);
    this.oldImage2.setLayoutParams(params);
    this.oldImage3.setLayoutParams(params);

    this.oldImage1.setOnClickListener(new FirstImageClickListener(this));
    this.oldImage2.setOnClickListener(new SecondImageClickListener(this));
    this.oldImage3.setOnClickListener(new ThirdImageClickListener(this));

    this.addLayout = ((LinearLayout)findViewById(R.id.addli));
    this.addText = ((TextView)findViewById(R.id.add));
    this.addPicView = ((ImageView)findViewById(R.id.addpic));
    this.addPicView.setLayoutParams(this.imageLayoutParams);
    this.addPicView.setOnClickListener(new ForwardClickListener(this));
  }

  @Override
  public void initViews()
  {
    this.buyDateView = ((TextView)findViewById(R.id.buy_date));
    this.backButton = ((ImageButton)findViewById(R.id.head_back));
    this.submitButton = ((Button)findViewById(R.id.qs));
    this.rightButton = ((Button)findViewById(R.id.right_Btn));
    this.rightButton.setText("历史");
    this.rightButton.setVisibility(View.VISIBLE);
    this.titleView = ((TextView)findViewById(R.id.head_title));
    this.titleView.setText("二手数码");
    // Only the value "bg" switches to edit mode: the submit button is hidden and the stored record
    // is fetched at once.
    if ((this.flag != null) && (this.flag.equals("bg")))
    {
      this.titleView.setText("二手数码交易信息变更");
      this.rightButton.setText("删除");
      this.rightButton.setVisibility(View.VISIBLE);
      this.submitButton.setVisibility(View.GONE);

      loadTradeDetail();
    }
    else {
      this.titleView.setText("二手数码交易信息申报");
    }
  }

  @Override
  public void initListeners()
  {
    // The right-hand button gets the same listener in both modes, even though its label differs.
    this.submitButton.setOnClickListener(new SubmitBuyerInfoListener(this));
    this.backButton.setOnClickListener(new Register2CloseListener(this));
    findViewById(R.id.buy_date_layout).setOnClickListener(new Register2DatePickerOpener(this));
    this.rightButton.setOnClickListener(new NextStepClickListener(this));
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data)
  {
    // Only results marked OK reach the photo and ID-card handling. The branch for request code 190
    // below instead expects the custom result code 111111.
    if (resultCode == RESULT_OK)
    {
      // finish does not return from this method, so the code below still runs; with this request
      // code neither photo case matches.
      if (requestCode == 10000)
      {
        FloatingPopulationListActivity.needRefresh = 1;
        finish();
      }
      boolean imageAdded = false;
      switch (requestCode)
      {
      // Photo picked from the gallery. The file path comes from the MediaStore DATA column, or
      // from MyApp.getPath when the resolver returns no cursor or no path.
      case 2:
        // Repeats the checks already made above and adds a null check on data, so a missing intent
        // skips loading but still sets imageAdded.
        if ((requestCode == 2) && (resultCode == RESULT_OK) && (data != null))
        {
          Uri imgUri = data.getData();
          String[] proj = { MediaStore.Images.Media.DATA };

          Cursor cursor = getContentResolver().query(imgUri, proj, null, null, null);
          String path = null;
          if (cursor != null) {
            int column = cursor.getColumnIndex(proj[0]);
            if (cursor.moveToFirst() && column >= 0) {
              path = cursor.getString(column);
            }
            cursor.close();
          }
          if (path == null) {
            path = MyApp.getPath(this.context, imgUri);
          }

          // The bitmap is loaded with 500 and 600 as arguments and then saved again through
          // BitmapUtil. The saved copy's path, not the original, goes into imagePaths.
          this.selectedBitmaps[this.selectedIndex] = BitmapUtil.loadScaledBitmap(path, 500, 600);
          if (this.selectedBitmaps[this.selectedIndex] != null)
          {
            this.imagePaths[this.selectedIndex] = BitmapUtil.saveBitmap(data, this.selectedBitmaps[this.selectedIndex]);
            try
            {
              this.addLayout.setVisibility(View.GONE);
              this.selectedImage.setVisibility(View.VISIBLE);
              this.selectedImage.setImageBitmap(this.selectedBitmaps[this.selectedIndex]);
              this.selectedImage.setTag(Integer.valueOf(1));
              if (this.currentClearButton != null)
                this.currentClearButton.setVisibility(View.VISIBLE);
            }
            catch (Exception e)
            {
            }
          }
        }
        imageAdded = true;
        break;

      case 3:
        try
        {
          // The captured image is read from a fixed file under external storage, so whatever
          // writes the capture must use this same path. A failure here leaves the slot's bitmap
          // null, and the slot is then left unchanged.
          this.selectedBitmaps[this.selectedIndex] = BitmapUtil.loadScaledBitmap(Environment.getExternalStorageDirectory() + "/images/" + "workupload.jpg", 500, 600);
        }
        catch (Exception e)
        {
        }

        if (this.selectedBitmaps[this.selectedIndex] != null)
        {
          this.imagePaths[this.selectedIndex] = BitmapUtil.saveBitmap(data, this.selectedBitmaps[this.selectedIndex]);
          try
          {
            this.addLayout.setVisibility(View.GONE);
            this.selectedImage.setVisibility(View.VISIBLE);
            this.selectedImage.setImageBitmap(this.selectedBitmaps[this.selectedIndex]);
            this.selectedImage.setTag(Integer.valueOf(1));
            if (this.currentClearButton != null) {
              this.currentClearButton.setVisibility(View.VISIBLE);
            }
          }
          catch (Exception e)
          {
          }
        }
        imageAdded = true;
        break;
      }
      // reveal the next empty image slot
      if (imageAdded)
        switch (this.selectedIndex)
        {
        // Filling slot 1 or 2 reveals the next slot as empty unless it already shows a photo. Slot
        // 3 is the last one, so filling it reveals nothing.
        case 0:
          // The next slot's tag is set to "" only when it is not already showing a photo, so an
          // existing picture is not marked empty.
          ++this.imageCount;
          this.newLayout2.setVisibility(View.VISIBLE);
          if (!Integer.valueOf(1).equals(this.newImage2.getTag())) {
            this.newImage2.setTag("");
          }
          break;
        case 1:
          ++this.imageCount;
          this.newLayout3.setVisibility(View.VISIBLE);
          if (!Integer.valueOf(1).equals(this.newImage3.getTag())) {
            this.newImage3.setTag("");
          }
        }
      // Handles the ID-card scan result. The character 15 positions after the start of the Num key
      // is checked; if it is a quote, the scan is rejected with a toast and the form is left
      // unchanged, otherwise the name and ID number are filled in.
      if (requestCode == 1000000 && data != null)
      {
        IdCardInfo idCard = (IdCardInfo)data.getSerializableExtra("idcardinfo");
        try {
          String text = new String(idCard.getCharInfo(), "gbk").trim();
          int num_index = text.indexOf("Num\"");
          String reverse_text = text.substring(num_index + 15, num_index + 16);
          if (reverse_text.equals("\""))
            ToastUtil.show("请身份证正面对准识别框");
          else
            fillIdCard(idCard);
        }
        catch (Exception e) {
          e.printStackTrace();
        }
      }
    }
    else if ((requestCode == 190) && (resultCode == 111111) && (data != null))
    {
      // Fills the name, ID-number and ethnicity views from the cardinfo JSON string. A missing key
      // stops at that field and leaves the later ones unchanged.
      String cardInfo = data.getStringExtra("cardinfo");
      if (cardInfo != null)
        try {
          JSONObject json = new JSONObject(cardInfo);
          if (json != null) {
            TextView nameView = (TextView)findViewById(R.id.name);
            nameView.setText(json.getString("name"));
            TextView idView = (TextView)findViewById(R.id.cardid);
            idView.setText(json.getString("cardNo"));
            TextView nationView = (TextView)findViewById(R.id.nation);
            nationView.setText(json.getString("ethnicity"));
          }
        }
        catch (JSONException e) {
          e.printStackTrace();
        }
    }
    // Called last, so the base activity sees every result, including the ones handled above.
    super.onActivityResult(requestCode, resultCode, data);
  }
}
