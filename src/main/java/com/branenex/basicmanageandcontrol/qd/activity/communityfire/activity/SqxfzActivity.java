/*
 * Shows a form for one community fire station record, with up to three new photos and up to three
 * attachments already on the server. The intent extra "type" picks the mode: "bg" fetches an
 * existing record through loadDetail, and showDetail later fills the form from it; any other value
 * fetches the task list for the task dropdown instead. Select_image remembers which slot was
 * tapped and opens a camera-or-gallery popup. onActivityResult then decodes the chosen picture
 * into bitmaps and imagePaths, and Clear_image shifts the remaining photos left. Requests go
 * through MyApp.httpClient with handler objects built from this activity, and calls that change
 * server data first set GcjzListActivity.refreshFlag to 1.
 */
package com.branenex.basicmanageandcontrol.qd.activity.communityfire.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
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
import com.branenex.basicmanageandcontrol.common.util.AppConfig;
import com.branenex.basicmanageandcontrol.common.util.BitmapUtil;
import com.branenex.basicmanageandcontrol.common.util.ParamEncoder;
import com.branenex.basicmanageandcontrol.address.view.SpinnerAdapter;
import com.branenex.basicmanageandcontrol.address.view.SpinnerPopupWindow;
import com.branenex.basicmanageandcontrol.qd.R;
import com.branenex.basicmanageandcontrol.registry.activity.BaseActivity;
import com.branenex.basicmanageandcontrol.qd.activity.kzcj.list.GcjzListActivity;
import com.branenex.basicmanageandcontrol.qd.bean.TaskBean;
import com.branenex.basicmanageandcontrol.common.util.MyApp;
import com.branenex.basicmanageandcontrol.address.view.HelpView;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 社区消防站信息
 */
public class SqxfzActivity
  extends BaseActivity
  implements SpinnerAdapter.OnItemChosenListener
{
  public static int sRefreshCount;
  
  LinearLayout addLayout;
  TextView addTextView;
  
  private ImageButton backButton;
  /**
   * Decoded photo for each slot, indexed by selectedIndex, which Select_image sets to 0, 1 or 2.
   */
  private Bitmap[] bitmaps = new Bitmap[4];
  private ImageView clearView;
  
  /**
   * The slot view last tapped in Select_image; onActivityResult puts the decoded bitmap into this
   * view.
   */
  ImageView currentImageView;
  private DisplayImageOptions displayOptions;
  private RelativeLayout oldLayout1;
  private RelativeLayout oldLayout2;
  private RelativeLayout oldLayout3;
  private ImageView oldImageView1;
  private ImageView oldImageView2;
  private ImageView oldImageView3;
  private ImageView oldClearView1;
  private ImageView oldClearView2;
  private ImageView oldClearView3;
  private LinearLayout oldImageLayout;
  
  private ScrollView contentScroll;
  PopupWindow imagePopup;
  private ImageLoader imgloader;
  /**
   * Saved photo path for each new-photo slot, indexed like bitmaps. An empty string marks a free
   * slot, and uploadImages reads only entries 0 to 2.
   */
  private String[] imagePaths = new String[5];
  
  LinearLayout.LayoutParams imageParams;
  private RelativeLayout layout1;
  private RelativeLayout layout2;
  private RelativeLayout layout3;
  ImageView imageView1;
  private ImageView imageView2;
  private ImageView imageView3;
  private ImageView addPicView;
  
  private LinearLayout addressLayout;
  SpinnerAdapter taskAdapter;
  private SpinnerPopupWindow taskPopup;
  private TextView taskTextView;
  private Button rightButton;
  private Button submitButton;
  private TextView titleView;
  
  LinearLayout taskLayout;
  String type;
  String id;
  /**
   * Thumbnail URLs built by showDetail, one per attachment id, in the same order as fileIds.
   */
  private String[] thumbnailUrls;
  int screenWidth;
  int screenHeight;
  /**
   * Slot index (0 to 2) recorded by Select_image and read by onActivityResult to know where a
   * returned photo belongs.
   */
  int selectedIndex;
  /**
   * Filled in parallel with taskBeans. onItemChosen reads the same position from both lists, so
   * entry i in one must match entry i in the other.
   */
  List<String> taskNames = new ArrayList();
  List<TaskBean.Task> taskBeans = new ArrayList();
  /**
   * Full-size image URLs built by showDetail. fileIdList keeps the raw ids, because each split
   * call returns its own array and rewriting this one leaves the others untouched.
   */
  String[] fileIds;
  String[] fileIdList;
  /**
   * Starts at 1 and goes up each time slot 0 or slot 1 receives a photo.
   */
  int imageCount = 1;
  
  /**
   * Posts to logoff.do with type "fjxx" and the given attachment id as pkid, under the URL-encoded
   * login code. If encoding fails, the request is still sent, just without userId.
   */
  final void deleteAttachment(String id)
  {
    MyApp.showLoading(this);
    GcjzListActivity.refreshFlag = 1;
    
    String url = AppConfig.URL + "mobile/zp/" + "logoff.do";
    
    RequestParams params = new RequestParams();
    params.put("type", "fjxx");
    try
    {
      params.put("userId", URLEncoder.encode(MyApp.getPreference("logincode"), "utf-8"));
    }
    catch (UnsupportedEncodingException e)
    {
      e.printStackTrace();
    }
    params.put("pkid", id);
    MyApp.httpClient.post(url, params, new SqxfzConfirmResponseHandler(this));
  }
  
  /**
   * Fills the form from one record. Example: fjlist "a,b" gives three arrays of length 2;
   * fileIds[0] becomes the queryOne.do URL ending in pkid=a, thumbnailUrls[0] becomes the
   * queryThumbnail.do size-200 URL for a, and fileIdList stays ["a","b"]. A missing key makes
   * getString throw, which ends the method and leaves the later fields unset.
   */
  final void showDetail(JSONObject data)
  {
    try
    {
      String fileList = data.getString("fjlist");
      this.fileIdList = fileList.split(",");
      this.thumbnailUrls = fileList.split(",");
      this.fileIds = fileList.split(",");
      // An empty fjlist splits into one empty string (length 1), which is why the first id is
      // tested against "". A string of only commas splits into length 0 and takes the else branch.
      if (this.fileIds.length > 0)
      {
        if (this.fileIds[0].equals("")) {
          this.oldImageLayout.setVisibility(View.GONE);
        } else {
          this.oldImageLayout.setVisibility(View.VISIBLE);
        }
      }
      else {
        this.oldImageLayout.setVisibility(View.GONE);
      }
      // With an empty list, the single "" entry still gets URLs and turns on slot 1 below, but its
      // parent oldImageLayout is already hidden.
      for (int i = 0; i < this.fileIds.length; i++) {
        try
        {
          this.fileIds[i] = (AppConfig.URL + "mobile/zp/" + "queryOne.do?type=fjxx" + "&userId=" + URLEncoder.encode(MyApp.getPreference("logincode"), "utf-8") + "&pkid=" + this.fileIds[i]);
          
          this.thumbnailUrls[i] = (AppConfig.URL + "mobile/zp/queryThumbnail.do?size=200&" + "type=fjxx" + "&userId=" + URLEncoder.encode(MyApp.getPreference("logincode"), "utf-8") + "&pkid=" + this.thumbnailUrls[i]);
        }
        catch (UnsupportedEncodingException e)
        {
          e.printStackTrace();
        }
      }
      // All three slots are hidden first so that a shorter list does not leave earlier thumbnails
      // showing. Only the first three ids get a slot; any further ids get URLs but are not
      // displayed.
      this.oldLayout1.setVisibility(View.GONE);
      this.oldLayout2.setVisibility(View.GONE);
      this.oldLayout3.setVisibility(View.GONE);
      for (int i = 0; i < this.fileIds.length; i++)
      {
        if (i == 0)
        {
          this.oldLayout1.setVisibility(View.VISIBLE);
          this.oldClearView1.setVisibility(View.VISIBLE);
          this.imgloader.displayImage(this.thumbnailUrls[i], this.oldImageView1, this.displayOptions);
        }
        if (i == 1)
        {
          this.oldLayout2.setVisibility(View.VISIBLE);
          this.oldClearView2.setVisibility(View.VISIBLE);
          this.imgloader.displayImage(this.thumbnailUrls[i], this.oldImageView2, this.displayOptions);
        }
        if (i == 2)
        {
          this.oldLayout3.setVisibility(View.VISIBLE);
          this.oldClearView3.setVisibility(View.VISIBLE);
          this.imgloader.displayImage(this.thumbnailUrls[i], this.oldImageView3, this.displayOptions);
        }
      }
      TextView address = (TextView)findViewById(R.id.address);
      // getString returns the text "null" for a JSON null, so each field maps that text to an
      // empty string.
      address.setText(data.getString("dz").equals("null") ? "" : data.getString("dz"));
      TextView sqxfz = (TextView)findViewById(R.id.sqxfz);
      sqxfz.setText(data.getString("mc").equals("null") ? "" : data.getString("mc"));
      TextView rs = (TextView)findViewById(R.id.rs);
      rs.setText(data.getString("rs").equals("null") ? "" : data.getString("rs"));
      TextView lxr = (TextView)findViewById(R.id.lxr);
      lxr.setText(data.getString("lxr").equals("null") ? "" : data.getString("lxr"));
      TextView lxdh = (TextView)findViewById(R.id.lxdh);
      lxdh.setText(data.getString("lxrdh").equals("null") ? "" : data.getString("lxrdh"));
      TextView zbqc = (TextView)findViewById(R.id.zbqc);
      zbqc.setText(data.getString("zbqc").equals("null") ? "" : data.getString("zbqc"));
      // The task row is shown only when ssrwbh holds a real value. The tag keeps the task id and
      // the text shows the label from ssrwbh_droplb, the same split onItemChosen uses.
      if ((data.getString("ssrwbh") != null) && (!data.getString("ssrwbh").equals("")) && (!data.getString("ssrwbh").equals("null")))
      {
        this.taskTextView.setText(data.getString("ssrwbh_droplb"));
        this.taskTextView.setTag(data.getString("ssrwbh"));
        this.taskLayout.setVisibility(View.VISIBLE);
      }
      else
      {
        this.taskLayout.setVisibility(View.GONE);
      }
    }
    catch (JSONException e)
    {
      e.printStackTrace();
    }
  }
  
  /**
   * Sends the record by GET. The JSON is URL-encoded, then passed through ParamEncoder.encode into
   * the jsonstr query parameter. Only "bg" mode appends &id, which ties the save to the record
   * being edited. If encoding throws, url keeps its starting value "".
   */
  final void saveDetail(JSONObject detailObj)
  {
    GcjzListActivity.refreshFlag = 1;
    MyApp.showLoading(this);
    String url = "";
    try
    {
      if (this.type.equals("bg"))
      {
        url = AppConfig.URL + "mobile/collectionManage/saveSqxfzDetail.do?userId=" + URLEncoder.encode(MyApp.getPreference("logincode"), "utf-8") + "&jsonstr=" + ParamEncoder.encode(URLEncoder.encode(detailObj.toString(), "utf-8")) + "&id=" + this.id;
      }
      else
      {
        url = AppConfig.URL + "mobile/collectionManage/saveSqxfzDetail.do?userId=" + URLEncoder.encode(MyApp.getPreference("logincode"), "utf-8") + "&jsonstr=" + ParamEncoder.encode(URLEncoder.encode(detailObj.toString(), "utf-8"));
      }
    }
    catch (UnsupportedEncodingException e)
    {
      e.printStackTrace();
    }
    MyApp.httpClient.get(url, new SqxfzSaveResponseHandler(this));
  }
  
  /**
   * Uploads the new photos in slot order, skipping empty ones. Example: imagePaths ["/a.png", "",
   * "/c.png"] gives a JSON array of two objects. Each object holds the local path as fileName,
   * "image/png" as type and MyApp.encodeFile of the file as affix. relationId carries this.id. A
   * JSONException drops only that one photo.
   */
  final void uploadImages()
  {
    MyApp.showLoading(this);
    String url = AppConfig.URL + "mobile/zp/" + "add.do";
    
    RequestParams params = new RequestParams();
    params.put("type", "fjxx");
    try
    {
      params.put("userId", URLEncoder.encode(MyApp.getPreference("logincode"), "utf-8"));
    }
    catch (UnsupportedEncodingException e1)
    {
      e1.printStackTrace();
    }
    params.put("relationId", this.id);
    
    List<String> paths = new ArrayList();
    if ((this.imagePaths[0] != null) && (!this.imagePaths[0].equals("")) && (!this.imagePaths[0].equals("null"))) {
      paths.add(this.imagePaths[0]);
    }
    if ((this.imagePaths[1] != null) && (!this.imagePaths[1].equals("")) && (!this.imagePaths[1].equals("null"))) {
      paths.add(this.imagePaths[1]);
    }
    if ((this.imagePaths[2] != null) && (!this.imagePaths[2].equals("")) && (!this.imagePaths[2].equals("null"))) {
      paths.add(this.imagePaths[2]);
    }
    JSONArray imgArray = new JSONArray();
    for (int i = 0; i < paths.size(); i++)
    {
      JSONObject object = new JSONObject();
      try
      {
        object.put("fileName", paths.get(i));
        object.put("type", "image/png");
        object.put("affix", MyApp.encodeFile(paths.get(i)));
        imgArray.put(object);
      }
      catch (JSONException e1)
      {
        e1.printStackTrace();
      }
    }
    try
    {
      params.put("jsonstr", ParamEncoder.encode(URLEncoder.encode(imgArray.toString(), "utf-8")));
    }
    catch (UnsupportedEncodingException e)
    {
      e.printStackTrace();
    }
    MyApp.httpClient.post(url, params, new SqxfzSubmitSuccessHandler(this));
  }
  
  /**
   * Builds the popup that Select_image shows, so it must exist before any slot is tapped;
   * initViews calls it first. The first button is wired to the camera listener and the second to
   * the gallery listener.
   */
  @SuppressLint({"InflateParams"})
  private void initImagePopup()
  {
    View view = LayoutInflater.from(this.context).inflate(R.layout.dialog_picsc, null);
    TextView btn1 = (TextView)view.findViewById(R.id.button01);
    TextView btn2 = (TextView)view.findViewById(R.id.button02);
    
    btn1.setOnClickListener(new SqxfzCameraCaptureListener(this));
    btn2.setOnClickListener(new SqxfzGalleryClickListener(this));
    
    // The transparent background and focusable flag let a touch
    // outside the popup dismiss it.
    this.imagePopup = new PopupWindow(view, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    this.imagePopup.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    this.imagePopup.setAnimationStyle(R.style.AppBaseTheme);
    this.imagePopup.setFocusable(true);
  }
  
  /**
   * Resets entries 0 to 3 to ""; entry 4 stays null.
   */
  private void clearImagePaths()
  {
    for (int i = 0; i < 4; i++) {
      this.imagePaths[i] = "";
    }
  }
  
  /**
   * Fetches the record for this.id with the URL-encoded login code. The response goes to
   * SqxfzDetailResponseHandler.
   */
  final void loadDetail()
  {
    MyApp.showLoading(this);
    String url = null;
    try
    {
      url = AppConfig.URL + "mobile/collectionManage/getSqxfzDetail.do?userId=" + URLEncoder.encode(MyApp.getPreference("logincode"), "utf-8") + "&id=" + this.id;
    }
    catch (UnsupportedEncodingException e)
    {
      e.printStackTrace();
    }
    MyApp.httpClient.get(url, new SqxfzDetailResponseHandler(this));
  }
  
  /**
   * The dropdown is two thirds as wide as the task row. Example: a 900 px row gives 900*2/3 = 600,
   * because the multiplication runs before the integer division.
   */
  final void showTaskPopup()
  {
    this.taskPopup.setWidth(this.taskLayout.getWidth() * 2 / 3);
    this.taskPopup.showAsDropDown(this.taskTextView);
  }
  
  /**
   * Asks queryRwList.do for tasks, with both userId and slr set to the login code and xxycl set to
   * "2". Here userId is put without URLEncoder, unlike the other requests.
   */
  private void loadTaskList()
  {
    RequestParams params = new RequestParams();
    params.put("userId", MyApp.getPreference("logincode"));
    params.put("slr", MyApp.getPreference("logincode"));
    params.put("xxycl", "2");
    
    String url = AppConfig.URL + "mobile/rw/" + "queryRwList.do?";
    MyApp.httpClient.post(url, params, new SqxfzTaskListResponseHandler(this));
  }
  
  /**
   * Posts this.id to delSqxfzDetail.do; the result goes to SqxfzFinishResponseHandler.
   */
  final void deleteDetail()
  {
    MyApp.showLoading(this);
    GcjzListActivity.refreshFlag = 1;
    
    String url = AppConfig.URL + "mobile/collectionManage/delSqxfzDetail.do";
    RequestParams params = new RequestParams();
    try
    {
      params.put("userId", URLEncoder.encode(MyApp.getPreference("logincode"), "utf-8"));
    }
    catch (UnsupportedEncodingException e)
    {
      e.printStackTrace();
    }
    params.put("id", this.id);
    MyApp.httpClient.post(url, params, new SqxfzFinishResponseHandler(this));
  }
  
  /**
   * Uses one placeholder drawable for loading, for an empty URI and for a failed load. Images are
   * cached in memory and on disk, and RGB_565 uses 2 bytes per pixel instead of 4 for ARGB_8888.
   */
  private void initImageOptions(Context context)
  {
    this.displayOptions = new DisplayImageOptions.Builder().showImageOnLoading(R.drawable.wupin_pic).showImageForEmptyUri(R.drawable.wupin_pic).imageScaleType(ImageScaleType.EXACTLY).showImageOnFail(R.drawable.wupin_pic).cacheInMemory(true).cacheOnDisk(true).considerExifParams(true).bitmapConfig(Bitmap.Config.RGB_565).build();
  }
  
  /**
   * Removes a new photo and moves later photos left, so filled slots stay together from slot 1. A
   * tag of Integer 1 marks a filled slot and "" marks a free one. The == "" tests match tags set
   * from the "" literal, since equal literals share one instance; a slot whose tag was never set
   * (null) does not match.
   */
  public void Clear_image(View view)
  {
    switch (view.getId())
    {
    case R.id.image_clear1: 
      // Example for slot 1: paths ["a","b","c"] become ["b","c",""].
      this.imagePaths[0] = "";
      
      ((ImageView)findViewById(R.id.image_1)).setImageResource(R.drawable.addimage);
      this.imagePaths[0] = this.imagePaths[1];
      this.imagePaths[1] = this.imagePaths[2];
      this.imagePaths[2] = "";
      // If slot 2 was empty, the add button comes back; otherwise slot 2's picture moves into slot
      // 1.
      if (this.imageView2.getTag() == "")
      {
        this.addLayout.setVisibility(View.VISIBLE);
      }
      else
      {
        this.imageView2.setTag("");
        this.imageView1.setImageDrawable(this.imageView2.getDrawable());
        this.layout1.setVisibility(View.VISIBLE);
      }
      // If slot 3 was empty, slot 2 is reset to the placeholder and layout3 is hidden. Otherwise
      // slot 3's picture moves into slot 2, which is marked filled, and slot 3 is reset.
      if (this.imageView3.getTag() == "")
      {
        this.clearView = ((ImageView)findViewById(R.id.image_clear2));
        this.clearView.setVisibility(View.INVISIBLE);
        this.imageView2.setImageResource(R.drawable.addimage);
        this.imageView2.setTag("");
        this.layout3.setVisibility(View.INVISIBLE);
      }
      else
      {
        this.imageView3.setTag("");
        this.imageView2.setImageDrawable(this.imageView3.getDrawable());
        this.imageView2.setTag(Integer.valueOf(1));
        this.imageView3.setImageResource(R.drawable.addimage);
        
        this.clearView = ((ImageView)findViewById(R.id.image_clear3));
        this.clearView.setVisibility(View.INVISIBLE);
      }
      break;
    // Example for slot 2: paths ["a","b","c"] become ["a","c",""].
    case R.id.image_clear2: 
      this.imagePaths[1] = this.imagePaths[2];
      this.imagePaths[2] = "";
      if (this.imageView3.getTag() == "")
      {
        this.clearView = ((ImageView)findViewById(R.id.image_clear2));
        this.clearView.setVisibility(View.INVISIBLE);
        this.imageView2.setImageResource(R.drawable.addimage);
        this.imageView2.setTag("");
        this.layout3.setVisibility(View.INVISIBLE);
      }
      else
      {
        this.imageView2.setImageDrawable(this.imageView3.getDrawable());
        this.imageView2.setTag(Integer.valueOf(1));
        this.imageView3.setImageResource(R.drawable.addimage);
        this.imageView3.setTag("");
        
        this.clearView = ((ImageView)findViewById(R.id.image_clear3));
        this.clearView.setVisibility(View.INVISIBLE);
      }
      break;
    // Slot 3 has nothing after it, so it is only reset, and the tapped clear button is hidden.
    case R.id.image_clear3: 
      this.imagePaths[2] = "";
      
      ((ImageView)findViewById(R.id.image_3)).setImageResource(R.drawable.addimage);
      view.setVisibility(View.GONE);
      this.imageView3.setTag("");
      
      break;
    }
  }
  
  /**
   * Records the tapped view, its index and its clear button before opening the popup;
   * onActivityResult reads all three when the picture comes back.
   */
  public void Select_image(View view)
  {
    this.currentImageView = ((ImageView)view);
    switch (view.getId())
    {
    case R.id.image_1: 
      ((RelativeLayout)view.getParent()).setVisibility(View.VISIBLE);
      this.selectedIndex = 0;
      this.clearView = ((ImageView)findViewById(R.id.image_clear1));
      break;
    case R.id.image_2: 
      this.selectedIndex = 1;
      this.clearView = ((ImageView)findViewById(R.id.image_clear2));
      break;
    case R.id.image_3: 
      this.selectedIndex = 2;
      this.clearView = ((ImageView)findViewById(R.id.image_clear3));
    }
    // The pick-or-camera popup opens in the middle of the scroll view.
    this.imagePopup.showAtLocation(this.contentScroll, Gravity.CENTER, 0, 0);
  }
  
  /**
   * Shows the chosen task's name and keeps its xxid in the tag, the same field showDetail sets
   * from ssrwbh.
   */
  @Override
  public void onItemChosen(int pos)
  {
    if ((pos >= 0) && (pos <= this.taskNames.size()))
    {
      String task = this.taskNames.get(pos);
      this.taskTextView.setText(task.toString());
      this.taskTextView.setTag(this.taskBeans.get(pos).xxid.toString());
    }
  }
  
  /**
   * Wraps the form layout in a HelpView and reads the intent extras. A missing id becomes "", but
   * type must be present because initViews calls equals on it.
   */
  @Override
  public void initLayout()
  {
    String helpName = "小助手";
    String xzs = "SqxfzActivity";
    setContentView(new HelpView(this.context, R.layout.activity_sqxfz_layout, xzs, helpName));
    
    this.type = getIntent().getStringExtra("type");
    this.imgloader = ImageLoader.getInstance();
    
    this.id = getIntent().getStringExtra("id");
    if (this.id == null) {
      this.id = "";
    }
    initImageOptions(this);
  }
  
  /**
   * Looks up the views and starts the first request for the mode. In "bg" mode the right button
   * reads "删除" and loadDetail runs; otherwise it reads "历史" and loadTaskList runs.
   */
  @Override
  public void initViews()
  {
    initImagePopup();
    
    this.contentScroll = ((ScrollView)findViewById(R.id.content));
    this.rightButton = ((Button)findViewById(R.id.right_Btn));
    this.rightButton.setText("删除");
    this.backButton = ((ImageButton)findViewById(R.id.head_back));
    this.titleView = ((TextView)findViewById(R.id.head_title));
    this.submitButton = ((Button)findViewById(R.id.submit));
    this.taskLayout = ((LinearLayout)findViewById(R.id.task_layout));
    this.taskTextView = ((TextView)findViewById(R.id.task));
    this.addressLayout = ((LinearLayout)findViewById(R.id.address_layout));
    if (this.type.equals("bg"))
    {
      this.titleView.setText("社区消防站信息");
      this.rightButton.setVisibility(View.VISIBLE);
      loadDetail();
      this.rightButton.setOnClickListener(new SqxfzRefreshListener(this));
    }
    else
    {
      this.rightButton.setText("历史");
      this.rightButton.setVisibility(View.VISIBLE);
      this.titleView.setText("社区消防站信息登记");
      loadTaskList();
      this.rightButton.setOnClickListener(new SqxfzOpenListListener(this));
    }
    this.addressLayout = ((LinearLayout)findViewById(R.id.address_layout));
    
    // The adapter is built over the shared taskNames list, which may still be empty at this point.
    this.taskAdapter = new SpinnerAdapter(this, this.taskNames);
    this.taskAdapter.setItems(this.taskNames, 0);
    this.taskPopup = new SpinnerPopupWindow(this);
    this.taskPopup.setAdapter(this.taskAdapter);
    this.taskPopup.setOnItemChosenListener(this);
    this.oldImageLayout = ((LinearLayout)findViewById(R.id.imgliold));
    this.oldClearView1 = ((ImageView)findViewById(R.id.image_clear1old));
    this.oldClearView2 = ((ImageView)findViewById(R.id.image_clear2old));
    this.oldClearView3 = ((ImageView)findViewById(R.id.image_clear3old));
    this.oldClearView1.setOnClickListener(new SqxfzPhotoFirstListener(this));
    this.oldClearView2.setOnClickListener(new SqxfzPhotoSecondListener(this));
    this.oldClearView3.setOnClickListener(new SqxfzPhotoThirdListener(this));
    
    DisplayMetrics dm = new DisplayMetrics();
    
    getWindowManager().getDefaultDisplay().getMetrics(dm);
    this.screenWidth = dm.widthPixels;
    this.screenHeight = dm.heightPixels;
    // Each slot is a square a quarter of the screen wide, minus 10 px. Example: 1080 px gives 260
    // px with a 30 px left margin. The six slot layouts and the add button all share this one
    // params object.
    this.imageParams = new LinearLayout.LayoutParams(this.screenWidth / 4 - 10, this.screenWidth / 4 - 10);
    
    this.imageParams.setMargins(30, 0, 0, 0);
    this.layout1 = ((RelativeLayout)findViewById(R.id.layout_1));
    this.layout1.setLayoutParams(this.imageParams);
    
    this.layout2 = ((RelativeLayout)findViewById(R.id.layout_2));
    this.layout2.setLayoutParams(this.imageParams);
    this.layout3 = ((RelativeLayout)findViewById(R.id.layout_3));
    this.layout3.setLayoutParams(this.imageParams);
    
    this.oldLayout1 = ((RelativeLayout)findViewById(R.id.layout_1old));
    this.oldLayout1.setLayoutParams(this.imageParams);
    
    this.oldLayout2 = ((RelativeLayout)findViewById(R.id.layout_2old));
    this.oldLayout2.setLayoutParams(this.imageParams);
    this.oldLayout3 = ((RelativeLayout)findViewById(R.id.layout_3old));
    this.oldLayout3.setLayoutParams(this.imageParams);
    
    // The image views sit inside the RelativeLayout slots (Select_image casts the parent to
    // RelativeLayout), so they need RelativeLayout params of the same size.
    RelativeLayout.LayoutParams relaLayoutParams = new RelativeLayout.LayoutParams(this.screenWidth / 4 - 10, this.screenWidth / 4 - 10);
    
    this.imageView1 = ((ImageView)findViewById(R.id.image_1));
    this.imageView2 = ((ImageView)findViewById(R.id.image_2));
    this.imageView3 = ((ImageView)findViewById(R.id.image_3));
    this.oldImageView1 = ((ImageView)findViewById(R.id.image_1old));
    this.oldImageView2 = ((ImageView)findViewById(R.id.image_2old));
    this.oldImageView3 = ((ImageView)findViewById(R.id.image_3old));
    this.imageView1.setLayoutParams(relaLayoutParams);
    this.imageView2.setLayoutParams(relaLayoutParams);
    this.imageView3.setLayoutParams(relaLayoutParams);
    this.oldImageView1.setLayoutParams(relaLayoutParams);
    this.oldImageView2.setLayoutParams(relaLayoutParams);
    this.oldImageView3.setLayoutParams(relaLayoutParams);
    
    this.oldImageView1.setOnClickListener(new SqxfzImageDetailFirstListener(this));
    this.oldImageView2.setOnClickListener(new SqxfzImageDetailSecondListener(this));
    this.oldImageView3.setOnClickListener(new SqxfzImageDetailThirdListener(this));
    
    this.addLayout = ((LinearLayout)findViewById(R.id.addli));
    this.addTextView = ((TextView)findViewById(R.id.add));
    this.addPicView = ((ImageView)findViewById(R.id.addpic));
    this.addPicView.setLayoutParams(this.imageParams);
    this.addPicView.setOnClickListener(new SqxfzTriggerClickListener(this));
    // Every new-photo slot starts empty.
    clearImagePaths();
  }
  
  /**
   * Needs initViews to have found these views first, or the set calls fail on null.
   */
  @Override
  public void initListeners()
  {
    this.addressLayout.setOnClickListener(new SqxfzAddressPickListener(this));
    
    this.taskLayout.setOnClickListener(new SqxfzReloadListener(this));
    
    this.backButton.setOnClickListener(new SqxfzCloseListener(this));
    
    this.submitButton.setOnClickListener(new SqxfzSubmitListener(this));
  }
  
  /**
   * Request 3 reads the camera picture from a fixed file in external storage, and request 2 reads
   * a gallery Uri. Both are decoded with BitmapUtil.decodeSampledBitmap(path, 500, 600) into the
   * slot chosen by selectedIndex.
   */
  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent result)
  {
    // 102 is the address picker's result code. Any other code is treated as an image result, and
    // only RESULT_OK is acted on.
    if (resultCode != 102)
    {
      boolean success = false;
      if (resultCode == RESULT_OK) {
        switch (requestCode)
        {
        case 3: 
          try
          {
            // A decode failure is swallowed and leaves the bitmap null, so the slot view stays as
            // it was.
            this.bitmaps[this.selectedIndex] = BitmapUtil.decodeSampledBitmap(Environment.getExternalStorageDirectory() + "/images/workupload.jpg", 500, 600);
          }
          catch (Exception ignored) {}
          if (this.bitmaps[this.selectedIndex] != null)
          {
            // The path from saveTempBitmap is what uploadImages later sends.
            this.imagePaths[this.selectedIndex] = BitmapUtil.saveTempBitmap(result, this.bitmaps[this.selectedIndex]);
            try
            {
              this.addLayout.setVisibility(View.GONE);
              this.currentImageView.setVisibility(View.VISIBLE);
              this.currentImageView.setImageBitmap(this.bitmaps[this.selectedIndex]);
              this.currentImageView.setTag(Integer.valueOf(1));
              if (this.clearView != null) {
                this.clearView.setVisibility(View.VISIBLE);
              }
            }
            catch (Exception ignored) {}
          }
          // success is set even when decoding failed, so the next slot is still revealed below.
          success = true;
          break;
        case 2: 
          // Returns without a change when the result intent is null.
          if ((requestCode == 2) && (resultCode == RESULT_OK) && (result != null))
          {
            Uri originalUri = result.getData();
            // "_data" is the MediaStore column holding the file path. If the query returns no
            // cursor, no row or no such column, the path is resolved from the Uri instead.
            String[] proj = { "_data" };
            // The query asks for the "_data" column; when there is no cursor, no row or no such
            // column, the path is taken from MyApp.getPathFromUri instead.
            Cursor actualImageCursor = getContentResolver().query(originalUri, proj, null, null, null);
            
            String actualImagePath = null;
            if (actualImageCursor != null)
            {
              int actual_image_column_index = actualImageCursor.getColumnIndex(proj[0]);
              
              if ((actual_image_column_index >= 0) && (actualImageCursor.moveToFirst())) {
                actualImagePath = actualImageCursor.getString(actual_image_column_index);
              }
              actualImageCursor.close();
            }
            if (actualImagePath == null)
            {
              actualImagePath = MyApp.getPathFromUri(this.context, originalUri);
            }
            this.bitmaps[this.selectedIndex] = BitmapUtil.decodeSampledBitmap(actualImagePath, 500, 600);
            if (this.bitmaps[this.selectedIndex] != null)
            {
              this.imagePaths[this.selectedIndex] = BitmapUtil.saveTempBitmap(result, this.bitmaps[this.selectedIndex]);
              try
              {
                this.addLayout.setVisibility(View.GONE);
                this.currentImageView.setVisibility(View.VISIBLE);
                this.currentImageView.setImageBitmap(this.bitmaps[this.selectedIndex]);
                this.currentImageView.setTag(Integer.valueOf(1));
                if (this.clearView != null) {
                  this.clearView.setVisibility(View.VISIBLE);
                }
              }
              catch (Exception ignored) {}
            }
          }
          success = true;
          break; }
        // Filling slot 0 or 1 reveals the next slot. Its tag is set to "" unless it already holds
        // 1, so Clear_image sees it as free. Slot 2 has no next slot to reveal.
        if (success) {
          switch (this.selectedIndex)
          {
          case 0: 
            this.imageCount += 1;
            this.layout2.setVisibility(View.VISIBLE);
            if (!Integer.valueOf(1).equals(this.imageView2.getTag())) this.imageView2.setTag("");
            break;
          case 1: 
            this.imageCount += 1;
            this.layout3.setVisibility(View.VISIBLE);
            if (!Integer.valueOf(1).equals(this.imageView3.getTag())) this.imageView3.setTag("");
          }
        }
      }
    }
    else {
      // The address picker returns the label in xxdzvalue, which is shown as text, and the code in
      // xxdzcode, which is kept as the tag.
      if (resultCode == 102)
      {
        Bundle bundle = result.getExtras();
        TextView tv_dz = (TextView)findViewById(R.id.address);
        tv_dz.setText(bundle.getString("xxdzvalue"));
        tv_dz.setTag(bundle.getString("xxdzcode"));
      }
    }
    // super still runs for every result, whichever branch ran above.
    super.onActivityResult(requestCode, resultCode, result);
  }
}
