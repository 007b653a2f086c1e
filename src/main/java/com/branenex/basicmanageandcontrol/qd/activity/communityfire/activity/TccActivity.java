/*
 * Registers a parking lot or, when launched with type "bg", shows and edits an existing one.
 * initLayout reads the intent extras, initViews binds the views and starts either loadDetail or
 * loadTaskList, and initListeners wires the form buttons. Server replies and clicks go to the
 * Tcc*ResponseHandler and Tcc*ClickListener objects, each of which is given this activity.
 * fillDetail copies a fetched record into the form and shows up to three existing attachment
 * thumbnails. New pictures go into three slots that share selectedIndex, selectedImage,
 * selectedBitmaps and imagePaths: Select_image picks a slot, onActivityResult fills it and reveals
 * the next one, Clear_image packs the slots back together, and uploadAttachments sends the paths
 * that are not empty.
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
import android.provider.MediaStore.MediaColumns;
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

import com.loopj.android.http.RequestParams;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.google.gson.Gson;
import com.branenex.basicmanageandcontrol.qd.R;
import com.branenex.basicmanageandcontrol.registry.activity.BaseActivity;
import com.branenex.basicmanageandcontrol.qd.activity.kzcj.list.TccListActivity;
import com.branenex.basicmanageandcontrol.qd.bean.TaskBean;
import com.branenex.basicmanageandcontrol.qd.bean.TccBean;
import com.branenex.basicmanageandcontrol.common.util.AppConfig;
import com.branenex.basicmanageandcontrol.common.util.BitmapUtil;
import com.branenex.basicmanageandcontrol.common.util.MyApp;
import com.branenex.basicmanageandcontrol.common.util.ParamEncoder;
import com.branenex.basicmanageandcontrol.address.view.HelpView;
import com.branenex.basicmanageandcontrol.address.view.SpinnerAdapter;
import com.branenex.basicmanageandcontrol.address.view.SpinnerPopupWindow;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 停车场登记
 */
public class TccActivity extends BaseActivity implements SpinnerAdapter.OnItemChosenListener  {
	private ImageButton backButton;
	private TextView titleText;
	private Button rightButton;
	private Button submitButton;
	private LinearLayout addressLayout;
	private TextView taskText;
	LinearLayout taskLayout;
	private LinearLayout oldImageLayout;
	private ScrollView contentScroll;
	private RelativeLayout layout1;
	private RelativeLayout layout2;
	private RelativeLayout layout3;
	ImageView image1;
	private ImageView image2;
	private ImageView image3;
	/**
	 * Clear button of the slot last touched; onActivityResult shows it once that slot holds a
	 * picture.
	 */
	private ImageView currentClearButton;
	private ImageView addPicButton;
	/**
	 * Decoded pictures by slot; only indexes 0 to 2 are ever written, always through
	 * selectedIndex.
	 */
	private Bitmap[] selectedBitmaps = new Bitmap[4];
	/**
	 * Saved file paths by slot. Indexes 0 to 2 feed uploadAttachments; clearImagePaths sets 0 to 3
	 * to "" and index 4 stays null.
	 */
	private String[] imagePaths = new String[5];
    private RelativeLayout oldLayout1;
    private RelativeLayout oldLayout2;
    private RelativeLayout oldLayout3;
    private ImageView oldImage1;
    private ImageView oldImage2;
    private ImageView oldImage3;
    private ImageView oldClearButton1;
    private ImageView oldClearButton2;
    private ImageView oldClearButton3;
    /**
     * After fillDetail, holds the full download URL of each existing attachment, one per server
     * key.
     */
    String[] attachmentIds;
    /**
     * Thumbnail URLs requested with size=200, in the same order as attachmentIds.
     */
    private String[] thumbnailUrls;
    /**
     * Raw attachment keys as split from the server's fjlist, in the same order as the two URL
     * arrays.
     */
    String[] attachmentList;
    LinearLayout addLayout;
    TextView addText;
    ImageView selectedImage;
    String id;
    String type;
    PopupWindow pickPopup;
    LinearLayout.LayoutParams itemParams;
    int screenWidth;
    int screenHeight;
    /**
     * Slot 0, 1 or 2 set by Select_image; onActivityResult writes the returned picture into that
     * slot.
     */
    int selectedIndex;
    TccBean tccBean = new TccBean();
    Gson gson = new Gson();
    /**
     * Runs parallel to taskList: onItemChosen reads both at the same index, so the two lists must
     * keep the same order and length.
     */
    List<String> taskNames = new ArrayList<String>();
    List<TaskBean.Task> taskList = new ArrayList<TaskBean.Task>();
    private SpinnerPopupWindow taskPopup;
    SpinnerAdapter taskAdapter;
    /**
     * Starts at 1 and goes up each time slot 0 or 1 is filled.
     */
    int imageCount = 1;
    private ImageLoader imageLoader;
    private DisplayImageOptions imageOptions;
    public static int sharedCounter = 0;

    /**
     * Posts the removal of one existing attachment, keyed by its server pkid, with type fjxx and
     * the URL-encoded login code; the reply goes to TccConfirmResponseHandler. If encoding fails,
     * only the stack trace is printed and userId is left out of the request.
     */
    final void deleteAttachment(String pkid) {
        MyApp.showLoading(this);
        TccListActivity.refreshFlag = 1;
        String url = new StringBuilder(String.valueOf(AppConfig.URL))
                .append("mobile/zp/logoff.do").toString();
        RequestParams params = new RequestParams();
        params.put("type", "fjxx");
        try {
            params.put("userId", URLEncoder.encode(MyApp.getValue("logincode"), "utf-8"));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        params.put("pkid", pkid);
        MyApp.httpClient.post(url, params, new TccConfirmResponseHandler(this));
    }

    /**
     * 保存停车场登记
     * @param tccBean  停车场登记数据
     */
    void saveDetail(TccBean tccBean) {
        // The whole bean is serialized with Gson, URL-encoded as UTF-8, passed through
        // ParamEncoder.encode and appended to a GET query, so the record travels in the URL, not
        // in a request body.
        String jsonstr = gson.toJson(tccBean, TccBean.class);
        TccListActivity.refreshFlag = 1;
        MyApp.showLoading(this);
        // Stays "" if encoding fails, and the GET is then sent with that empty URL.
        String url = "";
        try {
            url = new StringBuilder(String.valueOf(AppConfig.URL))
                    .append("mobile/tccAction/saveDetail.do?userId=")
                    .append(URLEncoder.encode(MyApp.getValue("logincode"), "utf-8"))
                    .append("&jsonstr=")
                    .append(ParamEncoder.encode(URLEncoder.encode(jsonstr.toString(), "utf-8")))
                    .toString();
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        MyApp.httpClient.get(url, new TccSubmitResponseHandler(this));
    }

    /**
     * Takes the detail reply's record: fjlist is a comma-separated list of attachment keys and the
     * other keys name form fields. It reads the old-image views that initViews binds, so it may
     * only run after initViews has returned. A missing key throws JSONException, which is printed
     * and stops the filling at that point.
     */
    void fillDetail(JSONObject result) {
        try {
            // The same string is split three times so each array is its own copy. attachmentList
            // keeps the keys, and the loop below rewrites the other two arrays in place into URLs.
            // For example, "a,b" gives attachmentList {a,b} and attachmentIds
            // {…queryOne.do?…&pkid=a, …&pkid=b}.
            String fjlist = result.getString("fjlist");
            attachmentList = fjlist.split(",");
            thumbnailUrls = fjlist.split(",");
            attachmentIds = fjlist.split(",");
            // Splitting an empty fjlist returns one empty element, not an empty array, so the
            // first key is compared with "" to decide whether the old-image row is hidden.
            if (attachmentIds.length > 0) {
                if (!attachmentIds[0].equals("")) {
                    oldImageLayout.setVisibility(View.VISIBLE);
                }
                else {
                    oldImageLayout.setVisibility(View.GONE);
                }
            }
            else {
                oldImageLayout.setVisibility(View.GONE);
            }
            for (int i = 0; i < attachmentIds.length; i++) {
                try {
                    attachmentIds[i] = new StringBuilder(
                            String.valueOf(AppConfig.URL))
                            .append("mobile/zp/queryOne.do?type=fjxx&userId=")
                            .append(URLEncoder.encode(MyApp.getValue("logincode"),
                                    "utf-8")).append("&pkid=")
                            .append(attachmentIds[i]).toString();
                    thumbnailUrls[i] = new StringBuilder(
                            String.valueOf(AppConfig.URL))
                            .append("mobile/zp/queryThumbnail.do?size=200&type=fjxx&userId=")
                            .append(URLEncoder.encode(MyApp.getValue("logincode"),
                                    "utf-8")).append("&pkid=")
                            .append(thumbnailUrls[i]).toString();
                }
                catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
            }
            // All three slots are hidden first and then shown by position; keys after the third
            // still get URLs but have no view.
            oldLayout1.setVisibility(View.GONE);
            oldLayout2.setVisibility(View.GONE);
            oldLayout3.setVisibility(View.GONE);
            for (int i = 0; i < attachmentIds.length; i++) {
                if (i == 0) {
                    oldLayout1.setVisibility(View.VISIBLE);
                    oldClearButton1.setVisibility(View.VISIBLE);
                    TccActivity.this.imageLoader.displayImage(thumbnailUrls[i], oldImage1,
                            TccActivity.this.imageOptions);
                }
                if (i == 1) {
                    oldLayout2.setVisibility(View.VISIBLE);
                    oldClearButton2.setVisibility(View.VISIBLE);
                    TccActivity.this.imageLoader.displayImage(thumbnailUrls[i], oldImage2,
                            TccActivity.this.imageOptions);
                }
                if (i == 2) {
                    oldLayout3.setVisibility(View.VISIBLE);
                    oldClearButton3.setVisibility(View.VISIBLE);
                    TccActivity.this.imageLoader.displayImage(thumbnailUrls[i], oldImage3,
                            TccActivity.this.imageOptions);
                }
            }
            // The server sends the text "null" for absent values, and each field maps that to "".
            // The address text holds the name dzmc and its tag holds the code dzbm.
            TextView addressText = (TextView) findViewById(R.id.address);
            addressText.setText(result.getString("dzmc").equals("null") ? ""
                    : result.getString("dzmc"));
            addressText.setTag(result.getString("dzbm").equals("null") ? ""
                    : result.getString("dzbm"));
            TextView[] fields = new TextView[] {
                    (TextView) findViewById(R.id.tccmc),
                    (TextView) findViewById(R.id.tccrl),
                    (TextView) findViewById(R.id.dsrl),
                    (TextView) findViewById(R.id.dxrl),
                    (TextView) findViewById(R.id.gldw),
                    (TextView) findViewById(R.id.lxr),
                    (TextView) findViewById(R.id.lxdh) };
            fields[0].setText(result.getString("tccmc").equals("null")
                    ? "" : result.getString("tccmc"));
            fields[1].setText(result.getString("tcczrl").equals("null")
                    ? "" : result.getString("tcczrl"));
            fields[2].setText(result.getString("dsrl").equals("null")
                    ? "" : result.getString("dsrl"));
            fields[3].setText(result.getString("dxrl").equals("null")
                    ? "" : result.getString("dxrl"));
            fields[4].setText(result.getString("gldw").equals("null")
                    ? "" : result.getString("gldw"));
            fields[5].setText(result.getString("lxr").equals("null") ? ""
                    : result.getString("lxr"));
            fields[6].setText(result.getString("lxdh").equals("null")
                    ? "" : result.getString("lxdh"));
            // The task row is shown only when ssrwbh has a real value; the row's tag then holds
            // that key and its text holds the label from ssrwbh_droplb.
            if ((result.getString("ssrwbh") == null)
                    || (result.getString("ssrwbh").equals("")) || result.getString("ssrwbh").equals("null")) {
                taskLayout.setVisibility(View.GONE);
            }
            else {
                taskText.setText(result.getString("ssrwbh_droplb"));
                taskText.setTag(result.getString("ssrwbh"));
                taskLayout.setVisibility(View.VISIBLE);
            }
        }
        catch (JSONException e1) {
            e1.printStackTrace();
        }
    }

    /**
     * 上传停车场的附件
     */
    final void uploadAttachments() {
        MyApp.showLoading(this);
        String url = new StringBuilder(String.valueOf(AppConfig.URL))
                .append("mobile/zp/add.do").toString();
        RequestParams params = new RequestParams();
        params.put("type", "fjxx");
        try {
            params.put("userId", URLEncoder.encode(MyApp.getValue("logincode"), "utf-8"));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        params.put("relationId", id);
        List<String> imagePathList = new ArrayList<String>();
        if ((imagePaths[0] != null) && (!imagePaths[0].equals(""))
                && (!imagePaths[0].equals("null"))) {
            imagePathList.add(imagePaths[0]);
        }
        if ((imagePaths[1] != null) && (!imagePaths[1].equals(""))
                && (!imagePaths[1].equals("null"))) {
            imagePathList.add(imagePaths[1]);
        }
        if ((imagePaths[2] != null) && (!imagePaths[2].equals(""))
                && (!imagePaths[2].equals("null"))) {
            imagePathList.add(imagePaths[2]);
        }
        JSONArray array = new JSONArray();
        for (int i = 0; i < imagePathList.size(); i++) {
            // Each entry carries the path as fileName, a fixed image/png type, and the file
            // contents from MyApp.encodeFile under affix; if a put throws, that entry is never
            // added to the array.
            JSONObject object = new JSONObject();
            try {
                object.put("fileName", imagePathList.get(i));
                object.put("type", "image/png");
                object.put("affix", MyApp.encodeFile(imagePathList.get(i)));
                array.put(object);
            }
            catch (JSONException e1) {
                e1.printStackTrace();
            }
        }
        try {
            params.put("jsonstr", ParamEncoder.encode(URLEncoder.encode(
                    array.toString(), "utf-8")));
        }
        catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        MyApp.httpClient.post(url, params, new TccSaveResponseHandler(this));
    }

    /**
     * 初始化选图弹出框
     */
    @SuppressLint("InflateParams")
    private void initPickPopup() {
        // Builds the camera/album chooser once, and Select_image shows it. The first button starts
        // the camera flow and the second the album flow, through their listeners.
        View menuView = LayoutInflater.from(context).inflate(R.layout.dialog_picsc, null);
        TextView button1 = (TextView) menuView.findViewById(R.id.button01);
        TextView button2 = (TextView) menuView.findViewById(R.id.button02);
        button1.setOnClickListener(new TccCameraClickListener(this));
        button2.setOnClickListener(new TccGalleryClickListener(this));

        pickPopup = new PopupWindow(menuView, LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        // A transparent background drawable is set so the focusable popup can be closed
        // by touching outside it.
        pickPopup.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        pickPopup.setAnimationStyle(R.style.AppBaseTheme);
        // Focusable so the popup takes input focus while it is shown.
        pickPopup.setFocusable(true);
    }

    /**
     * Marks slots 0 to 3 as empty with "". It runs at the end of initViews, so uploadAttachments
     * starts with no leftover path.
     */
    private void clearImagePaths() {
        for (int i = 0; i < 4; i++) {
            imagePaths[i] = "";
        }
    }

    /**
     * Fetches the record named by id with a GET, and TccDetailResponseHandler gets the reply. If
     * encoding the login code fails, url stays null and is passed on unchanged.
     */
    final void loadDetail() {
        MyApp.showLoading(this);
        String url = null;
        try {
            url = new StringBuilder(String.valueOf(AppConfig.URL))
                    .append("mobile/tccAction/getDetail.do?userId=")
                    .append(URLEncoder.encode(MyApp.getValue("logincode"), "utf-8")).append("&id=")
                    .append(id).toString();
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        MyApp.httpClient.get(url, new TccDetailResponseHandler(this));
    }

    /**
     * Sets the drop-down to two thirds of the task row's width before showing it under the task
     * text. For example, a 900 px row gives a 600 px list; integer division drops any fraction.
     */
    final void showTaskDropDown() {
        taskPopup.setWidth(taskLayout.getWidth() * 2 / 3);
        taskPopup.showAsDropDown(taskText);
    }

    /**
     * Requests the user's task list, sending the login code as both userId and slr, with xxycl set
     * to 2. Unlike the other requests, it shows no loading dialog and does not URL-encode the
     * login code.
     */
    private void loadTaskList() {
        RequestParams params = new RequestParams();
        params.put("userId", MyApp.getValue("logincode"));
        params.put("slr", MyApp.getValue("logincode"));
        params.put("xxycl", "2");
        String url = new StringBuilder(String.valueOf(AppConfig.URL))
                .append("mobile/rw/queryRwList.do?").toString();
        MyApp.httpClient.post(url, params, new TccTaskLoadResponseHandler(this));
    }

    /**
     * Deletes the whole record by id, with the URL-encoded login code as userId, and raises
     * TccListActivity.refreshFlag before sending; TccFinishResponseHandler gets the reply.
     */
    final void deleteTcc() {
        MyApp.showLoading(this);
        TccListActivity.refreshFlag = 1;
        String url = new StringBuilder(String.valueOf(AppConfig.URL))
                .append("mobile/tccAction/del.do").toString();
        RequestParams params = new RequestParams();
        try {
            params.put("userId", URLEncoder.encode(MyApp.getValue("logincode"), "utf-8"));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        params.put("id", id);
        MyApp.httpClient.post(url, params, new TccFinishResponseHandler(this));
    }

    /**
     * The same placeholder is shown while loading, for an empty URI and on failure. EXACTLY scales
     * to the target view size, both caches are on, EXIF orientation is applied, and RGB_565 uses
     * two bytes per pixel instead of four.
     */
    private void initImageOptions(Context context) {
        imageOptions = new DisplayImageOptions.Builder()
                .showImageOnLoading(R.drawable.wupin_pic)
                .showImageForEmptyUri(R.drawable.wupin_pic)
                .imageScaleType(ImageScaleType.EXACTLY)
                .showImageOnFail(R.drawable.wupin_pic)
                .cacheInMemory(true).cacheOnDisk(true).considerExifParams(true)
                .bitmapConfig(Bitmap.Config.RGB_565).build();
    }

    /**
     * Click handler for the three clear buttons, named from the layout. Removing a picture shifts
     * the later pictures down, so the filled slots stay packed from slot 0. An ImageView tag of ""
     * marks an empty slot and Integer 1 marks a filled one.
     */
    public void Clear_image(View view) {
        switch (view.getId()) {
            default: return;
            case R.id.image_clear1: {
                imagePaths[0] = "";
                ((ImageView)findViewById(R.id.image_1)).setImageResource(R.drawable.addimage);
                // For slot 0, paths 1 and 2 move down to 0 and 1, and the drawables follow below.
                // For example, paths {A,B,C} become {B,C,""} when slot 0 is cleared.
                imagePaths[0] = imagePaths[1];
                imagePaths[1] = imagePaths[2];
                imagePaths[2] = "";
                if (image2.getTag() == "") {
                    addLayout.setVisibility(View.VISIBLE);
                } else {
                    image2.setTag("");
                    image1.setImageDrawable(image2.getDrawable());
                    layout1.setVisibility(View.VISIBLE);
                }
                // If slot 2 was empty, slot 1 is now empty too, so slot 1 is reset and slot 2's
                // layout is hidden. Otherwise slot 2's picture moves into slot 1 and slot 2 goes
                // back to the add image.
                if (image3.getTag() == "") {
                    currentClearButton = ((ImageView)findViewById(R.id.image_clear2));
                    currentClearButton.setVisibility(View.INVISIBLE);
                    image2.setImageResource(R.drawable.addimage);
                    image2.setTag("");
                    layout3.setVisibility(View.INVISIBLE);
                } else {
                    image3.setTag("");
                    image2.setImageDrawable(image3.getDrawable());
                    image2.setTag(Integer.valueOf(1));
                    image3.setImageResource(R.drawable.addimage);
                    currentClearButton = ((ImageView)findViewById(R.id.image_clear3));
                    currentClearButton.setVisibility(View.INVISIBLE);
                }
                break;
            }
            case R.id.image_clear2: {
                // For slot 1, slot 2's path moves down; for example, {A,B,C} becomes {A,C,""}.
                imagePaths[1] = imagePaths[2];
                imagePaths[2] = "";
                if (image3.getTag() == "") {
                    currentClearButton = (ImageView)findViewById(R.id.image_clear2);
                    currentClearButton.setVisibility(View.INVISIBLE);
                    image2.setImageResource(R.drawable.addimage);
                    image2.setTag("");
                    layout3.setVisibility(View.INVISIBLE);
                } else {
                    image2.setImageDrawable(image3.getDrawable());
                    image2.setTag(Integer.valueOf(1));
                    image3.setImageResource(R.drawable.addimage);
                    image3.setTag("");
                    currentClearButton = (ImageView)findViewById(R.id.image_clear3);
                    currentClearButton.setVisibility(View.INVISIBLE);
                }
                break;
            }
            case R.id.image_clear3: {
                // Slot 2 is the last slot, so nothing shifts, and the clicked button hides itself.
                imagePaths[2] = "";
                ((ImageView)findViewById(R.id.image_3)).setImageResource(R.drawable.addimage);
                view.setVisibility(View.GONE);
                image3.setTag("");
                break;
            }
        }
    }

    /**
     * Click handler for the three picture slots. It records the clicked view, its slot index and
     * its clear button for onActivityResult to use when the camera or album returns, then shows
     * the chooser centered over the scroll view.
     */
    public void Select_image(View view) {
        selectedImage = ((ImageView)view);
        switch (view.getId()) {
            case R.id.image_1: {
                ((RelativeLayout)view.getParent()).setVisibility(View.VISIBLE);
                selectedIndex = 0;
                currentClearButton = (ImageView)findViewById(R.id.image_clear1);
                break;
            }
            case R.id.image_2: {
                selectedIndex = 1;
                currentClearButton = (ImageView)findViewById(R.id.image_clear2);
                break;
            }
            case R.id.image_3: {
                selectedIndex = 2;
                currentClearButton = (ImageView)findViewById(R.id.image_clear3);
                break;
            }
        }
        // Any view id other than the three slots leaves selectedIndex and currentClearButton
        // unchanged, but selectedImage still becomes the clicked view.
        pickPopup.showAtLocation(contentScroll, Gravity.CENTER, 0, 0);
    }

    // 任务下拉框的listener
    @Override
    public void onItemChosen(int index) {
        // Text and tag come from taskNames and taskList at the same index; the tag is the task's
        // xxid.
        if ((index >= 0) && (index <= taskNames.size())) {
            String selectedName = taskNames.get(index);
            taskText.setText(selectedName.toString());
            taskText.setTag(taskList.get(index).xxid.toString());
        }
    }

    @Override
    public void initLayout() {
        // Runs before initViews and sets the content view and the extras that initViews branches
        // on. A missing id becomes "", so later requests then send an empty id.
        setContentView(new HelpView(context, R.layout.activity_tcc_layout, "TccActivity", "小助手"));
        type = getIntent().getStringExtra("type");
        imageLoader = ImageLoader.getInstance();
        id = getIntent().getStringExtra("id");
        if (id == null) {
            id = "";
        }
        initImageOptions(this);
    }

    /**
     * Runs after initLayout, which set the content view and type. Type "bg" opens an existing
     * record: the right button keeps its delete label, gets TccFirstActionClickListener, and the
     * detail is fetched. Any other type opens a blank form whose right button is relabelled for
     * the history list and whose task list is fetched. The intent has to carry a type extra,
     * because equals is called on it.
     */
    @Override
    public void initViews() {
        initPickPopup();

        contentScroll = (ScrollView) findViewById(R.id.content);
        rightButton = (Button) findViewById(R.id.right_Btn);
        rightButton.setText("删除");

        backButton = (ImageButton) findViewById(R.id.head_back);
        titleText = (TextView) findViewById(R.id.head_title);
        submitButton = (Button) findViewById(R.id.submit);
        taskLayout = (LinearLayout) findViewById(R.id.task_layout);
        addressLayout = (LinearLayout) findViewById(R.id.address_layout);
        taskText = (TextView) findViewById(R.id.task);

        if (type.equals("bg")) {
            titleText.setText("停车场信息");
            rightButton.setVisibility(View.VISIBLE);
            loadDetail();
            rightButton.setOnClickListener(new TccFirstActionClickListener(this));
        }
        else {
            rightButton.setText("历史");
            rightButton.setVisibility(View.VISIBLE);
            titleText.setText("停车场信息登记");
            loadTaskList();
            rightButton.setOnClickListener(new TccOpenListClickListener(this));
        }
        // The adapter is built over the same taskNames list object that onItemChosen reads.
        taskAdapter = new SpinnerAdapter(this, taskNames);
        taskAdapter.setItems(taskNames, 0);
        taskPopup = new SpinnerPopupWindow(this);
        taskPopup.setAdapter(taskAdapter);
        taskPopup.setOnItemChosenListener(this);


        oldImageLayout = (LinearLayout) findViewById(R.id.imgliold);

        oldClearButton1 = (ImageView) findViewById(R.id.image_clear1old);
        oldClearButton2 = (ImageView) findViewById(R.id.image_clear2old);
        oldClearButton3 = (ImageView) findViewById(R.id.image_clear3old);

        oldClearButton1.setOnClickListener(new TccFirstPhotoClickListener(this));
        oldClearButton2.setOnClickListener(new TccSecondPhotoClickListener(this));
        oldClearButton3.setOnClickListener(new TccThirdPhotoClickListener(this));


        // The screen width in pixels sets the slot size: each slot is a square a quarter of the
        // width minus 10. For example, 1080 px gives 260 px, with a 30 px left margin. One params
        // object is shared by all six slot layouts and the add button.
        DisplayMetrics metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);
        screenWidth = metrics.widthPixels;
        screenHeight = metrics.heightPixels;


        itemParams = new LinearLayout.LayoutParams(
                screenWidth / 4 - 10, screenWidth / 4 - 10);
        itemParams.setMargins(30, 0, 0, 0);
        layout1 = (RelativeLayout) findViewById(R.id.layout_1);
        layout1.setLayoutParams(itemParams);
        layout2 = (RelativeLayout) findViewById(R.id.layout_2);
        layout2.setLayoutParams(itemParams);
        layout3 = (RelativeLayout) findViewById(R.id.layout_3);
        layout3.setLayoutParams(itemParams);
        oldLayout1 = (RelativeLayout) findViewById(R.id.layout_1old);
        oldLayout1.setLayoutParams(itemParams);
        oldLayout2 = (RelativeLayout) findViewById(R.id.layout_2old);
        oldLayout2.setLayoutParams(itemParams);
        oldLayout3 = (RelativeLayout) findViewById(R.id.layout_3old);
        oldLayout3.setLayoutParams(itemParams);
        RelativeLayout.LayoutParams imageParams = new RelativeLayout.LayoutParams(
                screenWidth / 4 - 10, screenWidth / 4 - 10);
        image1 = (ImageView) findViewById(R.id.image_1);
        image2 = (ImageView) findViewById(R.id.image_2);
        image3 = (ImageView) findViewById(R.id.image_3);
        oldImage1 = (ImageView) findViewById(R.id.image_1old);
        oldImage2 = (ImageView) findViewById(R.id.image_2old);
        oldImage3 = (ImageView) findViewById(R.id.image_3old);
        image1.setLayoutParams(imageParams);
        image2.setLayoutParams(imageParams);
        image3.setLayoutParams(imageParams);
        oldImage1.setLayoutParams(imageParams);
        oldImage2.setLayoutParams(imageParams);
        oldImage3.setLayoutParams(imageParams);
        oldImage1.setOnClickListener(new TccFirstPhotoDetailClickListener(this));
        oldImage2.setOnClickListener(new TccSecondPhotoDetailClickListener(this));
        oldImage3.setOnClickListener(new TccThirdPhotoDetailClickListener(this));
        addLayout = (LinearLayout) findViewById(R.id.addli);
        addText = (TextView) findViewById(R.id.add);
        addPicButton = (ImageView) findViewById(R.id.addpic);
        addPicButton.setLayoutParams(itemParams);
        addPicButton.setOnClickListener(new TccTriggerClickListener(this));

        // Runs last, so every new-picture slot starts empty.
        clearImagePaths();
    }

    @Override
    public void initListeners() {
        taskLayout.setOnClickListener(new TccSecondActionClickListener(this));
        backButton.setOnClickListener(new TccCloseClickListener(this));
        addressLayout.setOnClickListener(new TccAddressPickClickListener(this));
        submitButton.setOnClickListener(new TccSaveClickListener(this));
    }

    /**
     * Handles the picture replies and the reply with result code 102, which carries an address. A
     * picture is decoded to fit 500 by 600, saved through BitmapUtil.saveBitmap, and its path
     * stored in the slot that Select_image chose.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        Bundle bundle;
        // Request code 2 is the album and 3 is the camera. Any other
        // request code skips the slot bookkeeping below.
        if (resultCode == RESULT_OK) {
            boolean isActivityResult = true;

            switch (requestCode) {
                //相册
                case 2:
                    if ((requestCode == 2) && (resultCode == RESULT_OK) && (data != null)) {
                        Uri uri = data.getData();
                        String[] proj = { MediaColumns.DATA };
                        Cursor cursor = getContentResolver().query(uri, proj, null, null, null);
                        String path = null;
                        // The path comes from the media DATA column. When the query gives no
                        // cursor, no row or no such column, MyApp.getPathFromUri resolves it.
                        if (cursor != null) {
                            int columnIndex = cursor.getColumnIndex(proj[0]);
                            if (cursor.moveToFirst() && columnIndex >= 0) {
                                path = cursor.getString(columnIndex);
                            }
                            cursor.close();
                            if (path == null) {
                                path = MyApp.getPathFromUri(context, uri);
                            }
                        } else {
                            path = MyApp.getPathFromUri(context, uri);
                        }
                        // The decoded bitmap is null-checked before the slot is filled; on null,
                        // imagePaths for that slot keeps its earlier value.
                        selectedBitmaps[selectedIndex] = BitmapUtil.decodeScaledBitmap(path, 500, 600);
                        if (selectedBitmaps[selectedIndex] != null) {
                            // The view updates sit in a try, so if one throws, the path already
                            // stored here stays in place.
                            imagePaths[selectedIndex] = BitmapUtil.saveBitmap(data, selectedBitmaps[selectedIndex]);
                            try {
                                addLayout.setVisibility(View.GONE);
                                selectedImage.setVisibility(View.VISIBLE);
                                selectedImage.setImageBitmap(selectedBitmaps[selectedIndex]);
                                selectedImage.setTag(Integer.valueOf(1));
                                if (currentClearButton != null) {
                                    currentClearButton.setVisibility(View.VISIBLE);
                                }
                            } catch (Exception e) {
                            }

                        }
                    }
                    break;
                //照相
                case 3:
                    try {
                        // The camera result is read back from a fixed file under external storage.
                        // If decoding throws, the slot keeps its earlier bitmap.
                        selectedBitmaps[selectedIndex] =
                                BitmapUtil.decodeScaledBitmap(Environment
                                        .getExternalStorageDirectory()
                                        + "/images/workupload.jpg", 500, 600);
                    } catch (Exception e) {
                    }
                    if (selectedBitmaps[selectedIndex] != null) {
                        imagePaths[selectedIndex] = BitmapUtil.saveBitmap(data, selectedBitmaps[selectedIndex]);
                        try {
                            addLayout.setVisibility(View.GONE);
                            selectedImage.setVisibility(View.VISIBLE);
                            selectedImage.setImageBitmap(selectedBitmaps[selectedIndex]);
                            selectedImage.setTag(Integer.valueOf(1));
                            if (currentClearButton != null) {
                                currentClearButton.setVisibility(View.VISIBLE);
                            }
                        } catch (Exception e) {
                        }
                    }
                    break;
                default:
                    isActivityResult = false;
            }

            // isActivityResult is false only for a request code other than 2 or 3.
            if (isActivityResult && selectedBitmaps[selectedIndex] != null) {
                // After a picture lands in slot 0 or 1, the next slot is revealed and marked
                // empty unless it already holds a picture. Filling slot 2 reveals nothing, so at
                // most three new pictures can be picked.
                switch (selectedIndex) {
                    case 0:
                        imageCount++;
                        layout2.setVisibility(View.VISIBLE);
                        if (!(image2.getTag() instanceof Integer)) {
                            image2.setTag("");
                        }
                        break;
                    case 1:
                        imageCount++;
                        layout3.setVisibility(View.VISIBLE);
                        if (!(image3.getTag() instanceof Integer)) {
                            image3.setTag("");
                        }
                        break;
                }

            }
        }
        else {
            // Any non-OK result other than 102 is ignored here. For 102, the address name goes
            // into the text and its code into the tag, the same pair that fillDetail sets; this
            // path reads data without a null check.
            if (resultCode == 102) {
                bundle = data.getExtras();
                TextView textView = (TextView) findViewById(R.id.address);
                textView.setText(bundle.getString("xxdzvalue"));
                textView.setTag(bundle.getString("xxdzcode"));

            }
        }
        // The superclass is called after local handling, for every result.
        super.onActivityResult(requestCode, resultCode, data);
    }
}
