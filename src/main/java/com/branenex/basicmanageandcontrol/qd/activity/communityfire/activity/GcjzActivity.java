/*
 * Provides the screen for registering a new building record or viewing and editing an existing
 * one, with up to three new photos and, for existing records, up to three stored attachments. The
 * intent extra "type" picks the mode: "bg" loads the record by id and makes the right button
 * delete it, while any other value loads a task list and makes the right button open the history
 * list. Form fields hold a display label as text and a code as tag, filled from the detail JSON,
 * the pickers or the address result. New photos are picked through a camera/album popup and come
 * back in onActivityResult, which decodes a bitmap, records a temp file path in imagePaths and
 * reveals the next slot. Network calls go through MyApp.httpClient, each passing this activity to
 * a handler object.
 */
package com.branenex.basicmanageandcontrol.qd.activity.communityfire.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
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
import com.google.gson.Gson;
import com.branenex.basicmanageandcontrol.qd.R;
import com.branenex.basicmanageandcontrol.registry.activity.BaseActivity;
import com.branenex.basicmanageandcontrol.qd.activity.kzcj.list.GcjzListActivity;
import com.branenex.basicmanageandcontrol.qd.bean.GcjzBean;
import com.branenex.basicmanageandcontrol.qd.bean.TaskBean;
import com.branenex.basicmanageandcontrol.dialog.PoliceRegionPickerListener;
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
 * @ClassName: GcjzActivity
 * @Description: 建筑信息登记界面
 */
public class GcjzActivity extends BaseActivity implements SpinnerAdapter.OnItemChosenListener {
    /** 返回按钮 */
    private ImageButton backButton;
    /** 头部文字标题 */
    private TextView titleText;
    /** 删除/历史按钮 */
    private Button rightButton;
    /** 提交按钮 */
    private Button submitButton;
    //原有图片
    private LinearLayout oldImageLayout;
    /**
     * Containers for up to three existing attachment thumbnails, shown only in edit mode after
     * fillDetail runs.
     */
    private RelativeLayout oldLayout1, oldLayout2, oldLayout3;
    private ImageView oldImage1, oldImage2, oldImage3;
    private ImageView oldClear1, oldClear2, oldClear3;
    //附件地址
    String[] attachmentUrls, attachmentNames;
    /**
     * Parallel to attachmentUrls, but each entry becomes a thumbnail URL with size=200; these are
     * the URLs actually displayed in the old-image slots. attachmentNames, split from the same
     * string, keeps the raw pkids.
     */
    private String[] thumbUrls;
    /** 加载的图片对象 */
    private ImageLoader imageLoader;
    /**
     * Built once in initLayout and reused for every old-attachment thumbnail load.
     */
    private DisplayImageOptions imageOptions;
    // add layout
    private RelativeLayout imageLayout1, imageLayout2, imageLayout3;
    /**
     * The "add picture" prompt; it is hidden once any picture lands in a slot, and shown again
     * when clearing slot 0 leaves slot 1 tagged empty.
     */
    LinearLayout addLayout;
    TextView addText;
    ImageView gcPhoto1;
    private ImageView gcPhoto2, gcPhoto3;
    private ImageView addPicView;
    /**
     * Square size shared by the slot containers and the add button: a quarter of the screen width
     * minus 10 px, with a 30 px left margin.
     */
    LinearLayout.LayoutParams imageParams;
    int screenWidth, screenHeight;
    /**
     * Slot index 0 to 2 set by Select_image; onActivityResult uses it to pick which imageBitmaps
     * and imagePaths entry to fill and which next slot to reveal.
     */
    int selectedIndex;
    /**
     * The ImageView the user tapped; onActivityResult draws the picked bitmap into it and tags it
     * 1.
     */
    ImageView selectedImage;
    /**
     * Clear button of the slot being edited; Select_image sets it, onActivityResult shows it after
     * a successful pick, and Clear_image reuses it to hide buttons.
     */
    private ImageView currentClear;
    // picture source popup
    PopupWindow pickPopup;
    /** 图片解析 */
    private Bitmap[] imageBitmaps = new Bitmap[4];
    /**
     * Local file paths of new photos per slot; resetImagePaths sets entries 0 to 3 to "", and
     * uploadImages only reads entries 0 to 2.
     */
    private String[] imagePaths = new String[5];
    /** 各种下拉菜单等小部件 */
    private TextView taskText;
    private SpinnerPopupWindow taskPopup;
    /**
     * taskNames and taskList are read at the same index in onItemChosen, so they must stay aligned
     * entry for entry.
     */
    List<String> taskNames = new ArrayList<String>();
    List<TaskBean.Task> taskList = new ArrayList<TaskBean.Task>();
    SpinnerAdapter taskAdapter;
    LinearLayout taskLayout;
    private LinearLayout addressLayout;
    Gson gson = new Gson();
    /** 操作类型 */
    String type;
    /** 当前标识ID */
    String id;
    private ScrollView contentScroll;
    /**
     * Starts at 1 and is incremented each time a picture lands in slot 0 or 1.
     */
    int imageCount = 1;
    /** 数据Bean */
    GcjzBean gcjzBean = new GcjzBean();
    public static int currentMode = 0;

    /**
     * Must run before initViews, because initViews reads type, id and imageLoader, which are set
     * here.
     */
    @Override
    public void initLayout() {
        setContentView(new HelpView(context, R.layout.activity_gcjz_layout, "GcjzActivity",
                "小助手"));
        // type is not null-checked, and initViews calls type.equals, so the launching intent must
        // carry "type".
        type = this.getIntent().getStringExtra("type");
        imageLoader = ImageLoader.getInstance();
        id = this.getIntent().getStringExtra("id");
        // A missing id becomes "", so the URLs and params built later get an empty id instead of
        // the text "null".
        if (id == null) id = "";
        initImageOptions(this);
    }

    /***
     * init views
     */
    @Override
    public void initViews() {
        // The picture source popup is built first so that pickPopup exists before any Select_image
        // call can show it.
        initPopup();
        contentScroll = (ScrollView) findViewById(R.id.content);
        rightButton = (Button) findViewById(R.id.right_Btn);
        rightButton.setText("删除");
        backButton = (ImageButton) findViewById(R.id.head_back);
        titleText = (TextView) findViewById(R.id.head_title);
        submitButton = (Button) findViewById(R.id.submit);
        taskLayout = (LinearLayout) findViewById(R.id.task_layout);
        taskText = (TextView) findViewById(R.id.task);
        //是否从编辑数据过来
        if (type.equals("bg")) {
            titleText.setText("建筑信息");
            rightButton.setVisibility(View.VISIBLE);
            loadDetail();
            rightButton.setOnClickListener(new GcjzActionClickListener(this)); // 删除
        } else {
            rightButton.setText("历史");
            rightButton.setVisibility(View.VISIBLE);
            // New-record mode: requests the task list that backs the task picker; the right button
            // is relabelled to open the history list.
            loadTaskList();
            titleText.setText("建筑信息登记");
            rightButton.setOnClickListener(new GcjzListClickListener(this)); // 历史
        }

        // 主要地址选择
        addressLayout = (LinearLayout) findViewById(R.id.address_layout);
        //任务选择弹出列表
        taskAdapter = new SpinnerAdapter(this, taskNames);
        // The task adapter starts with the current taskNames list and position 0; the chosen
        // position comes back through onItemChosen.
        taskAdapter.setItems(taskNames, 0);
        taskPopup = new SpinnerPopupWindow(this);
        taskPopup.setAdapter(taskAdapter);
        taskPopup.setOnItemChosenListener(this);
        //原有的照片
        oldImageLayout = (LinearLayout) findViewById(R.id.imgliold);
        oldClear1 = (ImageView) findViewById(R.id.image_clear1old);
        oldClear2 = (ImageView) findViewById(R.id.image_clear2old);
        oldClear3 = (ImageView) findViewById(R.id.image_clear3old);
        // Each old-attachment clear button gets its own listener object, one per slot.
        oldClear1.setOnClickListener(new GcjzFirstPhotoClickListener(this)); // 原有照片删除1
        oldClear2.setOnClickListener(new GcjzSecondPhotoClickListener(this)); // 原有照片删除2
        oldClear3.setOnClickListener(new GcjzThirdPhotoClickListener(this)); // 原有照片删除3
        // picture layout
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        screenWidth = dm.widthPixels;
        screenHeight = dm.heightPixels;
        // Worked example: for a 1080 px wide screen, each slot is 1080 / 4 - 10 = 260 px square.
        imageParams = new LinearLayout.LayoutParams(screenWidth / 4 - 10, screenWidth / 4 - 10);
        imageParams.setMargins(30, 0, 0, 0);
        imageLayout1 = (RelativeLayout) findViewById(R.id.layout_1);
        imageLayout1.setLayoutParams(imageParams);
        imageLayout2 = (RelativeLayout) findViewById(R.id.layout_2);
        imageLayout2.setLayoutParams(imageParams);
        imageLayout3 = (RelativeLayout) findViewById(R.id.layout_3);
        imageLayout3.setLayoutParams(imageParams);
        oldLayout1 = (RelativeLayout) findViewById(R.id.layout_1old);
        oldLayout1.setLayoutParams(imageParams);
        oldLayout2 = (RelativeLayout) findViewById(R.id.layout_2old);
        oldLayout2.setLayoutParams(imageParams);
        oldLayout3 = (RelativeLayout) findViewById(R.id.layout_3old);
        oldLayout3.setLayoutParams(imageParams);
        // The ImageViews sit inside RelativeLayouts, so they need RelativeLayout params of the
        // same 260-style square size rather than the LinearLayout params used for their
        // containers.
        RelativeLayout.LayoutParams iP = new RelativeLayout.LayoutParams(screenWidth / 4 - 10, screenWidth / 4 - 10);
        gcPhoto1 = (ImageView) findViewById(R.id.image_1);
        gcPhoto2 = (ImageView) findViewById(R.id.image_2);
        gcPhoto3 = (ImageView) findViewById(R.id.image_3);
        oldImage1 = (ImageView) findViewById(R.id.image_1old);
        oldImage2 = (ImageView) findViewById(R.id.image_2old);
        oldImage3 = (ImageView) findViewById(R.id.image_3old);
        gcPhoto1.setLayoutParams(iP);
        gcPhoto2.setLayoutParams(iP);
        gcPhoto3.setLayoutParams(iP);
        oldImage1.setLayoutParams(iP);
        oldImage2.setLayoutParams(iP);
        oldImage3.setLayoutParams(iP);
        // Tapping an old thumbnail opens its detail through a per-slot listener; the full-size
        // URLs for this are in attachmentUrls.
        oldImage1.setOnClickListener(new GcjzFirstImageDetailClickListener(this)); // 原有图片点击1
        oldImage2.setOnClickListener(new GcjzSecondImageDetailClickListener(this)); // 原有图片点击2
        oldImage3.setOnClickListener(new GcjzThirdImageDetailClickListener(this)); // 原有图片点击3
        addLayout = (LinearLayout) findViewById(R.id.addli);
        addText = (TextView) findViewById(R.id.add);
        addPicView = (ImageView) findViewById(R.id.addpic);
        addPicView.setLayoutParams(imageParams);
        addPicView.setOnClickListener(new GcjzButtonClickListener(this)); // 添加图片
        // Sets the path slots to "" so that uploadImages skips slots that never received a
        // picture.
        resetImagePaths();
    }

    /**
     * initListeners
     */
    @Override
    public void initListeners() {
        taskLayout.setOnClickListener(new GcjzTaskPopupClickListener(this)); // 任务选择
        backButton.setOnClickListener(new GcjzFinishClickListener(this)); // 返回
        addressLayout.setOnClickListener(new GcjzAddressPickClickListener(this)); // 地址选择
        // Each picker is bound to a target TextView, a title, a dictionary code and a key.
        // fillDetail uses the same TextViews, writing the label into the text and the code into
        // the tag.
        findViewById(R.id.jzlx_layout).setOnClickListener(
                new PoliceRegionPickerListener(this, R.id.jzlx, "建筑类型",
                        new String[] { "SQJW_JZLX" }, "jzlx"));
        findViewById(R.id.gclx_layout).setOnClickListener(
                new PoliceRegionPickerListener(this, R.id.gclx, "高层类型",
                        new String[] { "SQJW_GCLX" }, "gclx"));
        findViewById(R.id.cqqk_layout).setOnClickListener(
                new PoliceRegionPickerListener(this, R.id.cqqk, "产权情况",
                        new String[] { "SQJW_CQQK" }, "cqqk"));
        findViewById(R.id.sfwxbl_layout).setOnClickListener(
                new PoliceRegionPickerListener(this, R.id.sfwxbl, "是否无需办理消防审批手续",
                        new String[] { "UEP.YES_OR_NO" }, "sfwxbl"));
        findViewById(R.id.sftgxfsjsh_layout).setOnClickListener(
                new PoliceRegionPickerListener(this, R.id.sftgxfsjsh, "是否通过消防设计审核",
                        new String[] { "UEP.YES_OR_NO" }, "sftgxfsjsh"));
        findViewById(R.id.sftgxfys_layout).setOnClickListener(
                new PoliceRegionPickerListener(this, R.id.sftgxfys, "是否通过消防验收",
                        new String[] { "UEP.YES_OR_NO" }, "sftgxfys"));
        findViewById(R.id.sftgxfsjba_layout).setOnClickListener(
                new PoliceRegionPickerListener(this, R.id.sftgxfsjba, "是否通过消防设计备案",
                        new String[] { "UEP.YES_OR_NO" }, "sftgxfsjba"));
        findViewById(R.id.sftgjgysxfba_layout).setOnClickListener(
                new PoliceRegionPickerListener(this, R.id.sftgjgysxfba, "是否通过消防竣工验收消防备案",
                        new String[] { "UEP.YES_OR_NO" }, "sftgjgysxfba"));
        // Submission is handled by a separate listener object. submitDetail and uploadImages are
        // the request builders available to it in this class.
        submitButton.setOnClickListener(new GcjzSaveClickListener(this)); // 提交
    }

    private void initImageOptions(Context context) {
        // Uses the same placeholder for loading, empty URI and failure, and caches in memory and
        // on disk. RGB_565 uses 2 bytes per pixel instead of 4 for ARGB_8888.
        imageOptions = new DisplayImageOptions.Builder()
                .showImageOnLoading(R.drawable.wupin_pic)
                .showImageForEmptyUri(R.drawable.wupin_pic)
                .imageScaleType(ImageScaleType.EXACTLY)
                .showImageOnFail(R.drawable.wupin_pic).cacheInMemory(true)
                .cacheOnDisk(true).considerExifParams(true)
                .bitmapConfig(Bitmap.Config.RGB_565).build();
    }

    /** 新建变更(发送数据保存) */
    void submitDetail(GcjzBean bean) {
        // The whole bean is serialized with Gson and sent as a single jsonstr parameter of a GET
        // request.
        String jsonStr = gson.toJson(bean, GcjzBean.class);
        // Sets the list screen's static refresh flag before sending; deleteDetail and
        // deleteAttachment do the same.
        GcjzListActivity.refreshFlag = 1;
        MyApp.showLoading(GcjzActivity.this);
        String wurl = "";
        try {
            // Only edit mode appends &id=..., which ties the save to the existing record. A new
            // record is sent without an id.
            if (type.equals("bg")) {
                // jsonStr is URL-encoded first and then passed through ParamEncoder.encodeParam,
                // in that order; the login code is URL-encoded separately.
                wurl = AppConfig.URL + "mobile/collectionManage/saveGcjzDetail.do?userId="
                        + URLEncoder.encode(MyApp.getSharedString("logincode"), "utf-8")
                        + "&jsonstr=" + ParamEncoder.encodeParam(
                        URLEncoder.encode(jsonStr, "utf-8")) + "&id=" + id;
            } else wurl = AppConfig.URL + "mobile/collectionManage/saveGcjzDetail.do?userId="
                    + URLEncoder.encode(MyApp.getSharedString("logincode"), "utf-8")
                    + "&jsonstr=" + ParamEncoder.encodeParam(
                    URLEncoder.encode(jsonStr, "utf-8"));
        } catch (UnsupportedEncodingException e1) {
            // The utf-8 charset is always available on Java platforms, so in practice this catch
            // is not reached and wurl is always built.
            e1.printStackTrace();
        }
        MyApp.httpClient.get(wurl, new GcjzSubmitHandler(this));
    }

    /**
     * 填充详情数据
     */
    void fillDetail(JSONObject obj) {
        try {
            // fjlist is a comma-separated list of attachment pkids. getString throws if the key is
            // absent, which jumps to the catch at the end and leaves every later field unfilled.
            String fjList = obj.getString("fjlist");
            // The three arrays come from separate split calls, so rewriting attachmentUrls and
            // thumbUrls below leaves attachmentNames holding the raw pkids.
            attachmentNames = fjList.split(",");
            attachmentUrls = fjList.split(",");
            thumbUrls = fjList.split(",");
            // "".split(",") yields one empty element, so an empty fjlist shows up as length 1 with
            // element 0 equal to "". That is why element 0 is checked and not just the length.
            if (attachmentUrls.length > 0) {
                if (attachmentUrls[0].equals("")) {
                    oldImageLayout.setVisibility(View.GONE);
                } else oldImageLayout.setVisibility(View.VISIBLE);
            } else oldImageLayout.setVisibility(View.GONE);
            for (int i = 0; i < attachmentUrls.length; i++) {
                try {
                    // Example: pkid "p1" becomes AppConfig.URL +
                    // "mobile/zp/queryOne.do?type=fjxx&userId=<encoded login>&pkid=p1"; the
                    // thumbnail line builds the same URL with queryThumbnail.do and size=200.
                    attachmentUrls[i] = AppConfig.URL + "mobile/zp/queryOne.do?type=fjxx&userId=" + URLEncoder.encode(MyApp.getSharedString("logincode"), "utf-8") + "&pkid=" + attachmentUrls[i];
                    thumbUrls[i] = AppConfig.URL + "mobile/zp/queryThumbnail.do?size=200&type=fjxx&userId=" + URLEncoder.encode(MyApp.getSharedString("logincode"), "utf-8") + "&pkid=" + thumbUrls[i];
                } catch (UnsupportedEncodingException e1) {
                    e1.printStackTrace();
                }
            }
            // All three slots are hidden first, then one is revealed per entry. Entries past the
            // third match no branch and are not shown.
            oldLayout1.setVisibility(View.GONE);
            oldLayout2.setVisibility(View.GONE);
            oldLayout3.setVisibility(View.GONE);
            for (int i = 0; i < attachmentUrls.length; i++) {
                if (i == 0) {
                    oldLayout1.setVisibility(View.VISIBLE);
                    oldClear1.setVisibility(View.VISIBLE);
                    imageLoader.displayImage(thumbUrls[i], oldImage1, imageOptions);
                }
                if (i == 1) {
                    oldLayout2.setVisibility(View.VISIBLE);
                    oldClear2.setVisibility(View.VISIBLE);
                    imageLoader.displayImage(thumbUrls[i], oldImage2, imageOptions);
                }
                if (i == 2) {
                    oldLayout3.setVisibility(View.VISIBLE);
                    oldClear3.setVisibility(View.VISIBLE);
                    imageLoader.displayImage(thumbUrls[i], oldImage3, imageOptions);
                }
            }
            // location
            TextView addressText = (TextView) findViewById(R.id.address);
            // The server sends the text "null" for missing values, and each ternary maps it to "".
            // For the address, the text holds the name (dzmc) and the tag holds the code (dzbm).
            addressText.setText((obj.getString("dzmc").equals("null")) ? "" : obj.getString("dzmc"));
            addressText.setTag((obj.getString("dzbm").equals("null")) ? "" : obj.getString("dzbm"));

            TextView et = (TextView) findViewById(R.id.jzwmc);
            et.setText((obj.getString("jzwmc").equals("null")) ? "" : obj.getString("jzwmc"));
            et = (TextView) findViewById(R.id.jzmjDs);
            et.setText((obj.getString("jzmjDs").equals("null")) ? "" : obj.getString("jzmjDs"));
            et = (TextView) findViewById(R.id.jzcsDs);
            et.setText((obj.getString("jzcsDs").equals("null")) ? "" : obj.getString("jzcsDs"));
            et = (TextView) findViewById(R.id.jzmjDx);
            et.setText((obj.getString("jzmjDx").equals("null")) ? "" : obj.getString("jzmjDx"));
            et = (TextView) findViewById(R.id.jzcsDx);
            et.setText((obj.getString("jzcsDx").equals("null")) ? "" : obj.getString("jzcsDx"));
            et = (TextView) findViewById(R.id.jzgd);
            et.setText((obj.getString("jzgd").equals("null")) ? "" : obj.getString("jzgd"));
            TextView spinner = (TextView) findViewById(R.id.jzlx);
            // Dropdown convention: the "_droplb" key gives the display label set as text, and the
            // plain key gives the code set as tag.
            spinner.setText((obj.getString("jzlx_droplb").equals("null")) ? "" : obj.getString("jzlx_droplb"));
            spinner.setTag((obj.getString("jzlx").equals("null")) ? "" : obj.getString("jzlx"));
            spinner = (TextView) findViewById(R.id.gclx);
            spinner.setText((obj.getString("gclx_droplb").equals("null")) ? "" : obj.getString("gclx_droplb"));
            spinner.setTag((obj.getString("gclx").equals("null")) ? "" : obj.getString("gclx"));
            spinner = (TextView) findViewById(R.id.cqqk);
            spinner.setText((obj.getString("cqqk_droplb").equals("null")) ? "" : obj.getString("cqqk_droplb"));
            spinner.setTag((obj.getString("cqqk").equals("null")) ? "" : obj.getString("cqqk"));
            et = (TextView) findViewById(R.id.cqdw);
            et.setText((obj.getString("cqdw").equals("null")) ? "" : obj.getString("cqdw"));
            et = (TextView) findViewById(R.id.cqLxr);
            et.setText((obj.getString("cqLxr").equals("null")) ? "" : obj.getString("cqLxr"));
            et = (TextView) findViewById(R.id.cqLxdh);
            et.setText((obj.getString("cqLxdh").equals("null")) ? "" : obj.getString("cqLxdh"));
            et = (TextView) findViewById(R.id.wydw);
            et.setText((obj.getString("wydw").equals("null")) ? "" : obj.getString("wydw"));
            et = (TextView) findViewById(R.id.wyLxr);
            et.setText((obj.getString("wyLxr").equals("null")) ? "" : obj.getString("wyLxr"));
            et = (TextView) findViewById(R.id.wyLxdh);
            et.setText((obj.getString("wyLxdh").equals("null")) ? "" : obj.getString("wyLxdh"));

            spinner = (TextView) findViewById(R.id.sfwxbl);
            spinner.setText((obj.getString("sfwxbl_droplb").equals("null")) ? "" : obj.getString("sfwxbl_droplb"));
            spinner.setTag((obj.getString("sfwxbl").equals("null")) ? "" : obj.getString("sfwxbl"));
            spinner = (TextView) findViewById(R.id.sftgxfsjsh);
            spinner.setText((obj.getString("sftgxfsjsh_droplb").equals("null")) ? "" : obj.getString("sftgxfsjsh_droplb"));
            spinner.setTag((obj.getString("sftgxfsjsh").equals("null")) ? "" : obj.getString("sftgxfsjsh"));
            spinner = (TextView) findViewById(R.id.sftgxfys);
            spinner.setText((obj.getString("sftgxfys_droplb").equals("null")) ? "" : obj.getString("sftgxfys_droplb"));
            spinner.setTag((obj.getString("sftgxfys").equals("null")) ? "" : obj.getString("sftgxfys"));
            spinner = (TextView) findViewById(R.id.sftgxfsjba);
            spinner.setText((obj.getString("sftgxfsjba_droplb").equals("null")) ? "" : obj.getString("sftgxfsjba_droplb"));
            spinner.setTag((obj.getString("sftgxfsjba").equals("null")) ? "" : obj.getString("sftgxfsjba"));
            spinner = (TextView) findViewById(R.id.sftgjgysxfba);
            spinner.setText((obj.getString("sftgjgysxfba_droplb").equals("null")) ? "" : obj.getString("sftgjgysxfba_droplb"));
            spinner.setTag((obj.getString("sftgjgysxfba").equals("null")) ? "" : obj.getString("sftgjgysxfba"));

            // The task row is shown only when the record carries a task number that is neither ""
            // nor "null"; otherwise the row is hidden.
            if (obj.getString("ssrwbh") != null
                    && !obj.getString("ssrwbh").equals("")
                    && !obj.getString("ssrwbh").equals("null")) {
                // The label comes from ssrwbh_droplb and the code from ssrwbh, matching the
                // text/tag pairing that onItemChosen writes.
                taskText.setText(obj.getString("ssrwbh_droplb"));
                taskText.setTag(obj.getString("ssrwbh"));
                taskLayout.setVisibility(View.VISIBLE);
            } else taskLayout.setVisibility(View.GONE);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 加载建筑信息详情
     */
    final void loadDetail() {
        // Shows the loading indicator before the request; GcjzDetailHandler receives the response
        // asynchronously with this activity.
        String wurl = null;
        MyApp.showLoading(GcjzActivity.this);
        try {
            wurl = AppConfig.URL
                    + "mobile/collectionManage/getGcjzDetail.do?userId="
                    + URLEncoder.encode(MyApp.getSharedString("logincode"), "utf-8")
                    + "&id=" + id;
        } catch (UnsupportedEncodingException e1) {
            e1.printStackTrace();
        }
        MyApp.httpClient.get(wurl, new GcjzDetailHandler(this));// 加载详情
    }

    /**
     * 删除信息
     */
    final void deleteDetail() {
        // Deletes the whole record by sending userId and id as POST form parameters instead of a
        // query string.
        MyApp.showLoading(GcjzActivity.this);
        GcjzListActivity.refreshFlag = 1;
        String wurl = AppConfig.URL
                + "mobile/collectionManage/delGcjzDetail.do";
        RequestParams params = new RequestParams();
        try {
            params.put("userId", URLEncoder.encode(
                    MyApp.getSharedString("logincode"), "utf-8"));
        } catch (UnsupportedEncodingException e1) {
            e1.printStackTrace();
        }
        params.put("id", id);
        MyApp.httpClient.post(wurl, params, new GcjzFinishHandler(this));
    }

    /**
     * 删除图片信息
     */
    final void deleteAttachment(String pkid) {
        // Removes one attachment of type fjxx, sending pkid as given. A reload handler processes
        // the response.
        MyApp.showLoading(GcjzActivity.this);
        GcjzListActivity.refreshFlag = 1;
        String wurl = AppConfig.URL
                + "mobile/zp/logoff.do";
        RequestParams params = new RequestParams();
        params.put("type", "fjxx");
        try {
            params.put("userId", URLEncoder.encode(MyApp.getSharedString("logincode"), "utf-8"));
        } catch (UnsupportedEncodingException e1) {
            e1.printStackTrace();
        }
        params.put("pkid", pkid);
        MyApp.httpClient.post(wurl, params, new GcjzReloadHandler(this));
    }

    /**
     * 加载任务列表
     */
    private void loadTaskList() {
        // Here the login code is put into the params as is, both as userId and as slr, together
        // with the fixed value xxycl = "2".
        RequestParams params = new RequestParams();
        params.put("userId", MyApp.getSharedString("logincode"));
        params.put("slr", MyApp.getSharedString("logincode"));
        params.put("xxycl", "2");
        String wurl = AppConfig.URL + "mobile/rw/queryRwList.do?";
        MyApp.httpClient.post(wurl, params, new GcjzTaskHandler(this));
    }

    /** 显示任务菜单弹出框 */
    final void showTaskPopup() {
        // Example: a 900 px wide task row gives a 600 px popup, anchored below taskText.
        taskPopup.setWidth(taskLayout.getWidth() * 2 / 3);
        taskPopup.showAsDropDown(taskText);
    }

    /** 初始化图片来源弹出框 */
    @SuppressLint("InflateParams")
    private void initPopup() {
        // Inflated with a null root, which is what the InflateParams suppression covers; the two
        // entries start the camera or gallery flows.
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_picsc, null);
        final TextView camera = (TextView) view.findViewById(R.id.button01);
        final TextView album = (TextView) view.findViewById(R.id.button02);
        camera.setOnClickListener(new GcjzCameraClickListener(this)); // 拍照
        album.setOnClickListener(new GcjzGalleryClickListener(this)); // 相册
        pickPopup = new PopupWindow(view, LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        // A background drawable, even a transparent one, lets a PopupWindow handle outside touches
        // for dismissal on older platform versions.
        pickPopup.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        pickPopup.setAnimationStyle(R.style.AppBaseTheme);
        // Focusable so the popup takes input, including the back key, while it is open.
        pickPopup.setFocusable(true);
    }

    /**
     * 清除所有图片
     */
    private void resetImagePaths() {
        // Only indexes 0 to 3 are reset; index 4 keeps its initial null.
        for (int i = 0; i < 4; i++) imagePaths[i] = "";
    }

    /**
     * 上传图片
     */
    final void uploadImages() {
        // Sends all new photos in one POST. relationId is the current id, which is "" for a record
        // opened without one.
        MyApp.showLoading(this);
        String wurl = AppConfig.URL + "mobile/zp/add.do";
        RequestParams params = new RequestParams();
        params.put("type", "fjxx");
        try {
            params.put("userId",
                    URLEncoder.encode(MyApp.getSharedString("logincode"), "utf-8"));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        params.put("relationId", id);
        List<String> l = new ArrayList<String>();
        // Keeps only slots holding a real path and preserves their order. Example: paths ["a", "",
        // "c"] give l = ["a", "c"].
        if (imagePaths[0] != null && !imagePaths[0].equals("")
                && !imagePaths[0].equals("null"))
            l.add(imagePaths[0]);
        if (imagePaths[1] != null && !imagePaths[1].equals("")
                && !imagePaths[1].equals("null"))
            l.add(imagePaths[1]);
        if (imagePaths[2] != null && !imagePaths[2].equals("")
                && !imagePaths[2].equals("null"))
            l.add(imagePaths[2]);
        // Each entry carries the local path as fileName, a fixed image/png type and the file
        // content as Base64 under affix.
        JSONArray data = new JSONArray();
        for (int i = 0; i < l.size(); i++) {
            JSONObject json = new JSONObject();
            try {
                json.put("fileName", l.get(i));
                json.put("type", "image/png");
                json.put("affix", MyApp.encodeFileToBase64(l.get(i)));
                data.put(json);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        try {
            // The array is URL-encoded and then passed through ParamEncoder, the same order used
            // for jsonstr in submitDetail.
            params.put("jsonstr",
                    ParamEncoder.encodeParam(
                            URLEncoder.encode(data.toString(), "utf-8")));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        // The response goes to a handler built with this activity.
        MyApp.httpClient.post(wurl, params, new GcjzListRedirectHandler(this));
    }

    /** 清除图片 */
    public void Clear_image(View v) {
        // The three new-photo slots act as a left-packed row: clearing a slot shifts the later
        // paths and drawables one slot left. A tag of 1 marks a slot holding a picture, and ""
        // marks an empty one.
        switch (v.getId()) {
            case R.id.image_clear1:
                // Example: paths ["a", "b", "c"] become ["b", "c", ""] after clearing slot 0.
                imagePaths[0] = "";
                ((ImageView) findViewById(R.id.image_1))
                        .setImageResource(R.drawable.addimage);
                imagePaths[0] = imagePaths[1];
                imagePaths[1] = imagePaths[2];
                imagePaths[2] = "";
                // If slot 1 is empty, only the add prompt is shown again; otherwise slot 1's
                // drawable moves into slot 0.
                if (gcPhoto2.getTag() == "") {
                    addLayout.setVisibility(View.VISIBLE);
                } else {
                    gcPhoto2.setTag("");
                    gcPhoto1.setImageDrawable(gcPhoto2.getDrawable());
                    imageLayout1.setVisibility(View.VISIBLE);
                }
                // If slot 2 is empty, slot 1 is reset with its clear button hidden and the third
                // container hidden; otherwise slot 2's picture moves into slot 1, and slot 2 is
                // reset.
                if (gcPhoto3.getTag() == "") {
                    currentClear = (ImageView) findViewById(R.id.image_clear2);
                    currentClear.setVisibility(View.INVISIBLE);
                    gcPhoto2.setImageResource(R.drawable.addimage);
                    gcPhoto2.setTag("");
                    imageLayout3.setVisibility(View.INVISIBLE);
                } else {
                    gcPhoto3.setTag("");
                    gcPhoto2.setImageDrawable(gcPhoto3.getDrawable());
                    gcPhoto2.setTag(1);
                    gcPhoto3.setImageResource(R.drawable.addimage);
                    currentClear = (ImageView) findViewById(R.id.image_clear3);
                    currentClear.setVisibility(View.INVISIBLE);
                }
                break;
            case R.id.image_clear2:
                // Example: paths ["a", "b", "c"] become ["a", "c", ""] after clearing slot 1.
                imagePaths[1] = imagePaths[2];
                imagePaths[2] = "";
                if (gcPhoto3.getTag() == "") {
                    currentClear = (ImageView) findViewById(R.id.image_clear2);
                    currentClear.setVisibility(View.INVISIBLE);
                    gcPhoto2.setImageResource(R.drawable.addimage);
                    gcPhoto2.setTag("");
                    imageLayout3.setVisibility(View.INVISIBLE);
                } else {
                    gcPhoto2.setImageDrawable(gcPhoto3.getDrawable());
                    gcPhoto2.setTag(1);
                    gcPhoto3.setImageResource(R.drawable.addimage);
                    gcPhoto3.setTag("");
                    currentClear = (ImageView) findViewById(R.id.image_clear3);
                    currentClear.setVisibility(View.INVISIBLE);
                }
                break;
            case R.id.image_clear3:
                // The last slot has nothing after it, so it is reset in place and its own clear
                // button is hidden.
                imagePaths[2] = "";
                ((ImageView) findViewById(R.id.image_3))
                        .setImageResource(R.drawable.addimage);
                v.setVisibility(View.GONE);
                gcPhoto3.setTag("");
                break;
        }
    }

    /** 选择图片 */
    public void Select_image(View v) {
        // Records the tapped view, its slot index and its clear button before the popup opens,
        // because onActivityResult later relies on all three.
        selectedImage = (ImageView) v;
        switch (v.getId()) {
            case R.id.image_1:
                ((RelativeLayout) v.getParent()).setVisibility(View.VISIBLE);
                selectedIndex = 0;
                currentClear = (ImageView) findViewById(R.id.image_clear1);
                break;
            case R.id.image_2:
                selectedIndex = 1;
                currentClear = (ImageView) findViewById(R.id.image_clear2);
                break;
            case R.id.image_3:
                selectedIndex = 2;
                currentClear = (ImageView) findViewById(R.id.image_clear3);
                break;
        }
        // The popup is centred over the scroll view whichever slot was tapped.
        pickPopup.showAtLocation(contentScroll, Gravity.CENTER, 0, 0);
    }

    /** 任务选择 */
    @Override
    public void onItemChosen(int resId) {
        // The chosen label goes into the text and the matching task's xxid goes into the tag, read
        // from taskList at the same index.
        if (resId >= 0 && resId <= taskNames.size()) {
            String item = taskNames.get(resId);
            taskText.setText(item.toString());
            taskText.setTag(taskList.get(resId).xxid.toString());
        }
    }

    /**
     * 图片的结果处理
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request code 2 is the album result and 3 the camera result; resultCode 102 is handled
        // separately below as the address picker result.
        if (resultCode == Activity.RESULT_OK) {
            boolean suc = false;
            String sourcePath;
            switch (requestCode) {
                case 2: //相册选择
                    if (requestCode == 2 && resultCode == Activity.RESULT_OK) {
                        if (data != null) {
                            // Resolves the picked URI to a file path through the MediaStore DATA
                            // column. If the query returns no cursor, MyApp.getPathFromUri is used
                            // instead.
                            Uri uri = data.getData();
                            String[] proj = {MediaStore.Images.Media.DATA};
                            Cursor actualimagecursor = getContentResolver().query(uri, proj, null, null, null);
                            if (actualimagecursor != null) {
                                int actual_image_column_index = actualimagecursor.getColumnIndex(proj[0]);
                                // A cursor with no row or without the DATA column gives a null
                                // path.
                                sourcePath = actualimagecursor.moveToFirst() && actual_image_column_index >= 0
                                        ? actualimagecursor.getString(actual_image_column_index) : null;
                                actualimagecursor.close();
                            } else sourcePath = MyApp.getPathFromUri(context, uri);
                            // The decoded bitmap is kept in imageBitmaps, and the slot is filled
                            // only if decoding returned non-null.
                            imageBitmaps[selectedIndex] = BitmapUtil.decodeSampledBitmap(sourcePath, 500, 600);
                            if (imageBitmaps[selectedIndex] != null) {
                                // The temp file path returned by BitmapUtil is what uploadImages
                                // later reads and sends for this slot.
                                imagePaths[selectedIndex] = BitmapUtil.saveTempBitmap(data, imageBitmaps[selectedIndex]);
                                try {
                                    addLayout.setVisibility(View.GONE);
                                    selectedImage.setVisibility(View.VISIBLE);
                                    selectedImage.setImageBitmap(imageBitmaps[selectedIndex]);
                                    selectedImage.setTag(1);
                                    if (currentClear != null)
                                        currentClear.setVisibility(View.VISIBLE);
                                    suc = true;
                                } catch (Exception e) {
                                }
                            }
                        }
                        // suc is set to true here and again after the block, so any album result
                        // with RESULT_OK reveals the next slot, whether or not a bitmap was
                        // decoded.
                        suc = true;
                    }
                    suc = true;
                    break;
                case 3: //拍照
                    try {
                        // The camera result is read from the fixed file images/workupload.jpg
                        // under external storage, not from the returned intent; any exception
                        // leaves the slot's bitmap as it was.
                        imageBitmaps[selectedIndex] = BitmapUtil.decodeSampledBitmap(Environment.getExternalStorageDirectory() + "/images/workupload.jpg", 500, 600);
                    } catch (Exception e) {
                    }
                    if (imageBitmaps[selectedIndex] != null) {
                        imagePaths[selectedIndex] = BitmapUtil.saveTempBitmap(data, imageBitmaps[selectedIndex]);
                        try {
                            addLayout.setVisibility(View.GONE);
                            selectedImage.setVisibility(View.VISIBLE);
                            selectedImage.setImageBitmap(imageBitmaps[selectedIndex]);
                            selectedImage.setTag(1);
                            if (currentClear != null)
                                currentClear.setVisibility(View.VISIBLE);
                            suc = true;
                        } catch (Exception e) {
                        }
                    }
                    // As in the album branch, suc ends true for every camera result with
                    // RESULT_OK.
                    suc = true;
                    break;
                default:
                    break;
            }
            // After a picture lands in slot 0 or 1, the next slot is revealed and marked empty
            // unless it already holds one;
            // slot 2 is the last, so nothing follows it.
            if (suc) {
                switch (selectedIndex) {
                    case 0:
                        imageCount++;
                        imageLayout2.setVisibility(View.VISIBLE);
                        if (!Integer.valueOf(1).equals(gcPhoto2.getTag())) gcPhoto2.setTag("");
                        break;
                    case 1:
                        imageCount++;
                        imageLayout3.setVisibility(View.VISIBLE);
                        if (!Integer.valueOf(1).equals(gcPhoto3.getTag())) gcPhoto3.setTag("");
                        break;
                }
            }
        } else if (resultCode == 102) {
            // Address picker result: the label (xxdzvalue) goes into the address text and the code
            // (xxdzcode) into its tag, the same pairing fillDetail uses.
            Bundle b = data.getExtras();
            TextView tv = (TextView) findViewById(R.id.address);
            tv.setText(b.getString("xxdzvalue"));
            tv.setTag(b.getString("xxdzcode"));
        }
        // The superclass is called for every result, including the ones handled above.
        super.onActivityResult(requestCode, resultCode, data);
    }
}
