/*
 * A form screen for one record works in two modes chosen by the "type" intent extra. With "bg" it
 * fetches an existing record by id, fills the fields and shows up to three thumbnails of
 * attachments already on the server, each with its own delete mark. Otherwise it starts blank for
 * a new entry. In both modes the user can pick up to three new photos through a camera/gallery
 * popup. Select_image records the target slot in currentSlot, currentImageView and
 * currentClearButton, onActivityResult fills that slot, and uploadImages later sends every
 * non-empty entry of slotPaths. A task dropdown is filled from a server list, and the chosen
 * task's id rides on the task view's tag.
 */
package com.branenex.basicmanageandcontrol.qd.activity.goods.avtivity;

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

import com.google.gson.Gson;
import com.branenex.basicmanageandcontrol.qd.R;
import com.branenex.basicmanageandcontrol.registry.activity.BaseActivity;
import com.branenex.basicmanageandcontrol.qd.activity.goods.list.DdcListActivity;
import com.branenex.basicmanageandcontrol.qd.bean.TaskBean;
import com.branenex.basicmanageandcontrol.common.util.AppConfig;
import com.branenex.basicmanageandcontrol.common.util.BitmapUtil;
import com.branenex.basicmanageandcontrol.common.util.MyApp;
import com.branenex.basicmanageandcontrol.common.util.ParamEncoder;
import com.branenex.basicmanageandcontrol.address.view.HelpView;
import com.branenex.basicmanageandcontrol.address.view.SpinnerAdapter;
import com.branenex.basicmanageandcontrol.address.view.SpinnerPopupWindow;
import com.loopj.android.http.RequestParams;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements OnItemChosenListener so that a row tapped in taskPopup is delivered to onItemChosen.
 */
public class RegisterDdcActivity extends BaseActivity implements SpinnerAdapter.OnItemChosenListener {
    private ScrollView contentScroll;
    private TextView titleText;
    private ImageButton backButton;
    private Button rightButton;
    /**
     * Only the exact value "bg" selects the mode that loads an existing record; any other non-null
     * value gives the blank registration form.
     */
    String type;
    Gson gson = new Gson();
    private DisplayImageOptions displayOptions;
    private ImageLoader imageLoader;
    /**
     * Decoded bitmaps of the new photos, indexed by currentSlot, which only takes the values 0 to
     * 2.
     */
    private Bitmap[] slotBitmaps = new Bitmap[4];
    /**
     * File paths of the new photos per slot, where "" marks an empty slot; uploadImages reads only
     * indices 0 to 2.
     */
    private String[] slotPaths = new String[5];
    private Button submitButton;
    private LinearLayout addressLayout;
    PopupWindow imagePopup;
    private LinearLayout sspcsLayout;
    private LinearLayout sszrqLayout;
    LinearLayout taskLayout;
    private TextView taskText;
    SpinnerAdapter taskAdapter;
    /**
     * Parallel to taskBeans: the name at position i belongs to the bean at position i, and
     * onItemChosen depends on that pairing.
     */
    List<String> taskNames = new ArrayList<String>();
    List<TaskBean.Task> taskBeans = new ArrayList<>();
    private SpinnerPopupWindow taskPopup;
    private ImageView oldImage1;
    private ImageView oldImage2;
    private ImageView oldImage3;
    private LinearLayout oldImageContainer;
    /**
     * fillDetail fills these three arrays from the same comma split, so index i in each refers to
     * the same attachment: raw pkids in attachmentNames, full-size URLs here and thumbnail URLs in
     * thumbnailUrls.
     */
    String[] attachmentUrls;
    String[] attachmentNames;
    private String[] thumbnailUrls;
    /**
     * Starts at 1 and is incremented each time slot 0 or slot 1 receives a photo.
     */
    int imageCount = 1;
    private RelativeLayout slotLayout1;
    private RelativeLayout slotLayout2;
    private RelativeLayout slotLayout3;
    private RelativeLayout oldLayout1;
    private RelativeLayout oldLayout2;
    private RelativeLayout oldLayout3;
    LinearLayout.LayoutParams slotLayoutParams;
    int screenWidth;
    int screenHeight;
    /**
     * Index of the photo slot the next camera or gallery result is written to; Select_image sets
     * it and onActivityResult reads it.
     */
    int currentSlot;
    /**
     * Record key from the intent, defaulted to "" when absent; it is sent as ywlsh when loading
     * and deleting, and as relationId when uploading photos.
     */
    String id;
    ImageView currentImageView;
    private ImageView currentClearButton;
    ImageView slotImage1;
    private ImageView slotImage2;
    private ImageView slotImage3;
    private ImageView oldClear1;
    private ImageView oldClear2;
    private ImageView oldClear3;
    LinearLayout addLayout;
    TextView addText;
    private ImageView addImage;
    String dzmc;
    String dzbm;
    private String ywlsh;
    public static int pendingRefresh = 0;

    /**
     * 加载任务列表数据
     */
    private void loadTaskList() {
        // userId and slr both carry the stored login code; the reply is handled by
        // DdcTaskLoadHandler.
        RequestParams params = new RequestParams();
        params.put("userId", MyApp.getPreference("logincode"));
        params.put("slr", MyApp.getPreference("logincode"));
        params.put("xxycl", "2");

        String requestUrl = AppConfig.URL + "mobile/rw/queryRwList.do?";
        MyApp.httpClient.post(requestUrl, params, new DdcTaskLoadHandler(this));
    }

    final void showTaskDropdown() {
        // Makes the popup two thirds as wide as the task row, so a 900 px row gives a 600 px
        // dropdown anchored just below taskText.
        taskPopup.setWidth(taskLayout.getWidth() * 2 / 3);
        taskPopup.showAsDropDown(taskText);
    }

    @Override
    public void onItemChosen(int position) {
        // Guards against a negative or out-of-range position before reading the two parallel
        // lists.
        if (position < 0 || position > taskNames.size()) {
            return;
        }
        String value = taskNames.get(position);
        taskText.setText(value.toString());
        // The tag keeps the chosen task's xxid, so the id rather than the displayed name travels
        // with the view; fillDetail stores ssrwbh in the same tag.
        taskText.setTag(taskBeans.get(position).xxid.toString());
    }

    @Override
    public void initLayout() {
        // The layout is wrapped in a HelpView rather than set directly.
        setContentView(
                new HelpView(context, R.layout.activity_registerddc, "RegisterDdcActivity", "小助手"));

        // The "type" extra has to be present, because initViews calls equals on it.
        type = getIntent().getStringExtra("type");
        imageLoader = ImageLoader.getInstance();
        id = getIntent().getStringExtra("id");
        // Defaulting to "" keeps the literal text "null" out of the query strings that append id.
        if (id == null) id = "";
        dzmc = getIntent().getStringExtra("dzmc");
        dzbm = getIntent().getStringExtra("dzbm");
        // If either extra is missing both are blanked, so the shown address text and its code tag
        // never disagree.
        if (dzmc == null || dzbm == null) {
            dzmc = "";
            dzbm = "";
        }
        TextView addressDesc = (TextView) this.findViewById(R.id.dzmc);
        addressDesc.setText(dzmc);
        // The tag carries the address code beside the visible name; both the address picker result
        // (resultCode 102) and fillDetail overwrite text and tag together.
        addressDesc.setTag(dzbm);
        initImageOptions(this);
    }

    @Override
    public void initViews() {
        // The chooser popup is built first, before any view that can call Select_image is wired.
        initImagePopup();

        contentScroll = (ScrollView) findViewById(R.id.content);
        rightButton = (Button) findViewById(R.id.right_Btn);
        rightButton.setText("删除");
        backButton = (ImageButton) findViewById(R.id.head_back);
        titleText = (TextView) findViewById(R.id.head_title);

        submitButton = (Button) this.findViewById(R.id.submit);

        addressLayout = (LinearLayout) findViewById(R.id.address_layout);

        sspcsLayout = (LinearLayout) findViewById(R.id.sspcs_layout);
        sszrqLayout = (LinearLayout) findViewById(R.id.sszrq_layout);

        taskLayout = (LinearLayout) findViewById(R.id.task_layout);
        taskText = (TextView) findViewById(R.id.task);
        // The list request starts before the adapter exists. The adapter is given the same
        // taskNames list object, so entries added to that list are the ones it shows.
        loadTaskList();
        taskAdapter = new SpinnerAdapter(RegisterDdcActivity.this, taskNames);
        taskAdapter.setItems(taskNames, 0);
        taskPopup = new SpinnerPopupWindow(RegisterDdcActivity.this);
        taskPopup.setAdapter(taskAdapter);
        taskPopup.setOnItemChosenListener(RegisterDdcActivity.this);

        oldImageContainer = (LinearLayout) findViewById(R.id.imgliold);
        oldClear1 = (ImageView) findViewById(R.id.image_clear1old);
        oldClear2 = (ImageView) findViewById(R.id.image_clear2old);
        oldClear3 = (ImageView) findViewById(R.id.image_clear3old);
        // Each of the three delete marks over existing attachments gets its own listener object
        // that holds this activity.
        oldClear1.setOnClickListener(new DdcFirstDocListener(this));
        oldClear2.setOnClickListener(new DdcSecondDocListener(this));
        oldClear3.setOnClickListener(new DdcThirdDocListener(this));

        DisplayMetrics metrics = new DisplayMetrics();
        this.getWindowManager().getDefaultDisplay().getMetrics(metrics);
        screenWidth = metrics.widthPixels;
        screenHeight = metrics.heightPixels;
        // Every photo cell is a square a quarter of the screen wide minus 10 px, so a 1080 px
        // screen gives 260 × 260 cells with a 30 px left margin. The same params object is shared
        // by all six cells and the add button.
        slotLayoutParams = new LinearLayout.LayoutParams(screenWidth / 4 - 10, screenWidth / 4 - 10);
        slotLayoutParams.setMargins(30, 0, 0, 0);
        slotLayout1 = (RelativeLayout) findViewById(R.id.layout_1);
        slotLayout1.setLayoutParams(slotLayoutParams);
        slotLayout2 = (RelativeLayout) findViewById(R.id.layout_2);
        slotLayout2.setLayoutParams(slotLayoutParams);
        slotLayout3 = (RelativeLayout) findViewById(R.id.layout_3);
        slotLayout3.setLayoutParams(slotLayoutParams);

        oldLayout1 = (RelativeLayout) findViewById(R.id.layout_1old);
        oldLayout1.setLayoutParams(slotLayoutParams);
        oldLayout2 = (RelativeLayout) findViewById(R.id.layout_2old);
        oldLayout2.setLayoutParams(slotLayoutParams);
        oldLayout3 = (RelativeLayout) findViewById(R.id.layout_3old);
        oldLayout3.setLayoutParams(slotLayoutParams);

        // The images inside the cells need RelativeLayout params because their parents are
        // RelativeLayouts; the size matches the cells.
        RelativeLayout.LayoutParams slotImageParams = new RelativeLayout.LayoutParams(screenWidth / 4 - 10, screenWidth / 4 - 10);
        slotImage1 = (ImageView) findViewById(R.id.image_1);
        slotImage2 = (ImageView) findViewById(R.id.image_2);
        slotImage3 = (ImageView) findViewById(R.id.image_3);
        oldImage1 = (ImageView) findViewById(R.id.image_1old);
        oldImage2 = (ImageView) findViewById(R.id.image_2old);
        oldImage3 = (ImageView) findViewById(R.id.image_3old);
        slotImage1.setLayoutParams(slotImageParams);
        slotImage2.setLayoutParams(slotImageParams);
        slotImage3.setLayoutParams(slotImageParams);
        oldImage1.setLayoutParams(slotImageParams);
        oldImage2.setLayoutParams(slotImageParams);
        oldImage3.setLayoutParams(slotImageParams);
        // Tapping an existing attachment's thumbnail is handled per index 0, 1 and 2, matching the
        // order of the attachment arrays.
        oldImage1.setOnClickListener(new DdcImage0ClickListener(this));
        oldImage2.setOnClickListener(new DdcImage1ClickListener(this));
        oldImage3.setOnClickListener(new DdcImage2ClickListener(this));

        addLayout = (LinearLayout) findViewById(R.id.addli);
        addText = (TextView) findViewById(R.id.add);
        addImage = (ImageView) findViewById(R.id.addpic);
        addImage.setLayoutParams(slotLayoutParams);
        addImage.setOnClickListener(new DdcImageButtonClickListener(this));

        // In "bg" mode the right button keeps its delete label, stays visible and the record is
        // fetched. In the other mode it is relabelled, hidden, and the sspcs and sszrq rows are
        // hidden too.
        if (type.equals("bg")) {
            titleText.setText("充电电动车信息");
            rightButton.setVisibility(View.VISIBLE);
            loadDetail();
            rightButton.setOnClickListener(new DdcRefreshClickListener(this));
        } else {
            rightButton.setText("历史");
            rightButton.setVisibility(View.GONE);
            sspcsLayout.setVisibility(View.GONE);
            sszrqLayout.setVisibility(View.GONE);
            titleText.setText("充电电动车信息登记");
            rightButton.setOnClickListener(new DdcListOpenClickListener(this));
        }

        // Marks slots 0 to 3 as empty with ""; index 4 of slotPaths stays null.
        resetSlotPaths();
    }

    @Override
    public void initListeners() {
        taskLayout.setOnClickListener(new DdcResetListener(this));
        backButton.setOnClickListener(new DdcCloseListener(this));
        addressLayout.setOnClickListener(new DdcAddressPickerListener(this));
        submitButton.setOnClickListener(new DdcSubmitListener(this));
    }

    private void initImageOptions(Context context) {
        // One placeholder drawable covers loading, empty URI and failure. RGB_565 uses 2 bytes per
        // pixel instead of the 4 of ARGB_8888, and results are cached in memory and on disk.
        displayOptions = new DisplayImageOptions.Builder()
                .showImageOnLoading(R.drawable.wupin_pic)
                .showImageForEmptyUri(R.drawable.wupin_pic)
                .imageScaleType(ImageScaleType.EXACTLY).showImageOnFail(R.drawable.wupin_pic)
                .cacheInMemory(true).cacheOnDisk(true)
                .considerExifParams(true)
                .bitmapConfig(Bitmap.Config.RGB_565).build();
    }

    @SuppressLint("InflateParams")
    private void initImagePopup() {
        // The popup's two buttons get the take-photo and gallery listeners; their results come
        // back through onActivityResult with request codes 3 and 2.
        View contentV = LayoutInflater.from(context).inflate(R.layout.dialog_picsc, null);
        TextView btn1 = (TextView) contentV.findViewById(R.id.button01);
        TextView btn2 = (TextView) contentV.findViewById(R.id.button02);

        btn1.setOnClickListener(new DdcTakePhotoListener(this));
        btn2.setOnClickListener(new DdcGalleryClickListener(this));

        imagePopup = new PopupWindow(contentV, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // A non-null background drawable is needed for a PopupWindow to close on an outside touch,
        // and focusable lets it take the Back key.
        imagePopup.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        imagePopup.setAnimationStyle(R.style.AppBaseTheme);
        imagePopup.setFocusable(true);
    }

    private void resetSlotPaths() {
        for (int i = 0; i < 4; i++) {
            slotPaths[i] = "";
        }
    }

    final void loadDetail() {
        MyApp.showProgress(this);
        String url = null;
        try {
            // Only the login code is URL-encoded; id is appended as it stands. The reply goes to
            // DdcDetailResponseHandler.
            url = AppConfig.URL + "mobile/wp/getCdddcDetail.do?"
                    + "userId="
                    + URLEncoder.encode(MyApp.getPreference("logincode"), "utf-8")
                    + "&ywlsh=" + id;
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        MyApp.httpClient.get(url, new DdcDetailResponseHandler(this));
    }

    /**
     * 删除附件
     */
    final void deleteAttachment(String pkid) {
        MyApp.showProgress(this);
        // The list's reload flag is set to 1 before the request is sent, whatever the server
        // replies.
        DdcListActivity.reloadFlag = 1;
        String url = AppConfig.URL + "mobile/zp/logoff.do";
        RequestParams params = new RequestParams();
        // The type "fjxx" together with pkid selects which attachment the server removes.
        params.put("type", "fjxx");
        try {
            params.put("userId",
                    URLEncoder.encode(MyApp.getPreference("logincode"), "utf-8"));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        params.put("pkid", pkid);
        MyApp.httpClient.post(url, params,
                new DdcRefreshResponseHandler(this));
    }

    /**
     * 删除详情
     */
    final void deleteDetail() {
        MyApp.showProgress(this);
        // The reload flag is set first here too, and the whole record is addressed by id sent as
        // ywlsh.
        DdcListActivity.reloadFlag = 1;
        String url = AppConfig.URL + "mobile/wp/delCdddcDetail.do";
        RequestParams params = new RequestParams();
        try {
            params.put("userId",
                    URLEncoder.encode(MyApp.getPreference("logincode"), "utf-8"));
        } catch (UnsupportedEncodingException e1) {
            e1.printStackTrace();
        }
        params.put("ywlsh", id);
        MyApp.httpClient.post(url, params,
                new DdcCloseResponseHandler(this));
    }

    final void fillDetail(JSONObject json) {
        try {

            // fjlist is a comma-separated string of attachment pkids. Splitting it three times
            // gives three separate arrays, so rewriting one into URLs leaves attachmentNames
            // holding the raw ids.
            String attachments = json.getString("fjlist");
            attachmentNames = attachments.split(",");
            thumbnailUrls = attachments.split(",");
            attachmentUrls = attachments.split(",");

            // An empty fjlist splits into a single empty element, so checking element 0 for ""
            // decides whether the old-attachment row is shown.
            if (attachmentUrls.length > 0) {
                if (attachmentUrls[0].equals("")) {
                    oldImageContainer.setVisibility(View.GONE);
                } else {
                    oldImageContainer.setVisibility(View.VISIBLE);
                }

            } else {
                oldImageContainer.setVisibility(View.GONE);
            }
            for (int i = 0; i < attachmentUrls.length; i++) {
                try {
                    // Each pkid becomes two URLs, one for the full image and one for a 200-size
                    // thumbnail; for example pkid 7 ends in
                    // "...queryOne.do?type=fjxx&userId=<encoded code>&pkid=7".
                    attachmentUrls[i] = AppConfig.URL
                            + "mobile/zp/queryOne.do?"
                            + "type=fjxx&userId="
                            + URLEncoder.encode(MyApp.getPreference("logincode"),
                            "utf-8") + "&pkid=" + attachmentUrls[i];
                    thumbnailUrls[i] = AppConfig.URL
                            + "mobile/zp/queryThumbnail.do?"
                            + "size=200&type=fjxx&userId="
                            + URLEncoder.encode(MyApp.getPreference("logincode"),
                            "utf-8") + "&pkid=" + thumbnailUrls[i];
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
            }
            // All three cells are hidden first and then one is revealed per attachment, so only
            // the first three attachments are displayed and any further ones are ignored.
            oldLayout1.setVisibility(View.GONE);
            oldLayout2.setVisibility(View.GONE);
            oldLayout3.setVisibility(View.GONE);
            for (int i = 0; i < attachmentUrls.length; i++) {

                if (i == 0) {
                    oldLayout1.setVisibility(View.VISIBLE);
                    oldClear1.setVisibility(View.VISIBLE);
                    imageLoader.displayImage(thumbnailUrls[i], oldImage1, displayOptions);
                }

                if (i == 1) {
                    oldLayout2.setVisibility(View.VISIBLE);
                    oldClear2.setVisibility(View.VISIBLE);
                    imageLoader.displayImage(thumbnailUrls[i], oldImage2, displayOptions);
                }
                if (i == 2) {
                    oldLayout3.setVisibility(View.VISIBLE);
                    oldClear3.setVisibility(View.VISIBLE);
                    imageLoader.displayImage(thumbnailUrls[i], oldImage3, displayOptions);
                }

            }

            this.ywlsh = json.getString("ywlsh");

            TextView adressTxT = (TextView) findViewById(R.id.dzmc);
            // getString throws when a key is missing, which skips every later field and lands in
            // the catch below. A literal "null" string from the server is shown as blank.
            adressTxT.setText(json.getString("dzmc").equals("null") ? "" : json.getString("dzmc"));
            adressTxT.setTag(json.getString("dzbm").equals("null") ? "" : json.getString("dzbm"));
            TextView tv_alarmType = (TextView) findViewById(R.id.leixing);
            tv_alarmType.setText(json.getString("lx").equals("null") ? "" : json.getString("lx"));
            TextView tv_alarmReason = (TextView) findViewById(R.id.chejiahao);
            tv_alarmReason.setText(json.getString("cjh").equals("null") ? "" : json.getString("cjh"));
            TextView tv_alarmLocation = (TextView) findViewById(R.id.dianjihao);
            tv_alarmLocation.setText(json.getString("djh").equals("null") ? "" : json.getString("djh"));
            TextView tv_code = (TextView) findViewById(R.id.wqsyr);
            tv_code.setText(json.getString("wqsyr").equals("null") ? "" : json.getString("wqsyr"));
            // When the key is present the sspcs and sszrq rows are made visible again, after
            // registration mode may have hidden them in initViews.
            if (json.getString("sspcs_droplb") != null) {
                sspcsLayout.setVisibility(View.VISIBLE);
                sszrqLayout.setVisibility(View.VISIBLE);
                TextView tv_sspcs = (TextView) findViewById(R.id.sspcs);
                tv_sspcs.setText(json.getString("sspcs_droplb").equals("null") ? "" : json.getString("sspcs_droplb"));
                TextView tv_sszrq = (TextView) findViewById(R.id.sszrq);
                tv_sszrq.setText(json.getString("sszrq_droplb").equals("null") ? "" : json.getString("sszrq_droplb"));
            } else {
                sspcsLayout.setVisibility(View.GONE);
                sszrqLayout.setVisibility(View.GONE);
            }
            // The task row is shown only for a real ssrwbh, meaning non-empty and not "null". Its
            // label comes from ssrwbh_droplb, and its tag gets the id in the same form
            // onItemChosen stores.
            if (json.getString("ssrwbh") != null && !json.getString("ssrwbh").equals("") && !json.getString("ssrwbh").equals("null")) {
                taskText.setText(json.getString("ssrwbh_droplb"));
                taskText.setTag(json.getString("ssrwbh"));
                taskLayout.setVisibility(View.VISIBLE);
            } else {
                taskLayout.setVisibility(View.GONE);
            }


        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    final void uploadImages() {
        MyApp.showProgress(this);
        String url = AppConfig.URL + "mobile/zp/add.do";
        RequestParams params = new RequestParams();
        params.put("type", "fjxx");
        try {
            params.put("userId",
                    URLEncoder.encode(MyApp.getPreference("logincode"), "utf-8"));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        // relationId ties the uploaded photos to the record held in id.
        params.put("relationId", id);

        // Non-empty paths are collected from slots 0 to 2 in order, and the text "null" counts as
        // empty as well.
        List<String> fileNames = new ArrayList<String>();
        if (slotPaths[0] != null && (!slotPaths[0].equals(""))
                && (!slotPaths[0].equals("null"))) {
            fileNames.add(slotPaths[0]);
        }
        if (slotPaths[1] != null && (!slotPaths[1].equals(""))
                && (!slotPaths[1].equals("null"))) {
            fileNames.add(slotPaths[1]);
        }
        if (slotPaths[2] != null && (!slotPaths[2].equals(""))
                && (!slotPaths[2].equals("null"))) {
            fileNames.add(slotPaths[2]);
        }
        JSONArray fileArray = new JSONArray();
        // Each entry carries the local path as fileName, a fixed image/png type, and the file
        // content produced by MyApp.encodeFile.
        for (int i = 0; i < fileNames.size(); i++) {
            JSONObject newObj = new JSONObject();
            try {
                newObj.put("fileName", fileNames.get(i));
                newObj.put("type", "image/png");
                newObj.put("affix", MyApp.encodeFile(fileNames.get(i)));
                fileArray.put(newObj);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        try {
            // The array is turned into JSON text, URL-encoded, then passed through
            // ParamEncoder.encode. With no photos the empty array "[]" is still sent; the reply
            // goes to DdcFinishResponseHandler.
            params.put(
                    "jsonstr",
                    ParamEncoder.encode(URLEncoder.encode(
                            fileArray.toString(), "utf-8")));
        } catch (UnsupportedEncodingException e1) {
            e1.printStackTrace();
        }
        MyApp.httpClient.post(url, params,
                new DdcFinishResponseHandler(this));
    }

    /**
     * 保存电动车登记详情
     */
    final void saveDetail(JSONObject json) {
        // The reload flag is set before the save request goes out.
        DdcListActivity.reloadFlag = 1;
        MyApp.showProgress(this);
        String url = "";
        try {
            String jsonstr = null;
            // The whole record is sent in the GET query string: first URL-encoded, then passed
            // through ParamEncoder, in the same order uploadImages uses.
            jsonstr = URLEncoder.encode(json.toString(), "utf-8");

            url = AppConfig.URL + "mobile/wp/saveCdddcDetail.do?userId="
                    + URLEncoder.encode(MyApp.getPreference("logincode"), "utf-8")
                    + "&jsonstr=" + ParamEncoder.encode(jsonstr);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        MyApp.httpClient.get(url,
                new DdcSaveResponseHandler(this));
    }

    /**
     * The clicked clear mark decides which slot empties, and later photos move left to close the
     * gap. A tag of Integer 1 marks a filled slot and "" an empty one; onActivityResult sets both
     * kinds.
     */
    public void Clear_image(View view) {
        switch (view.getId()) {
            case R.id.image_clear1:
                // Example: paths ["/a", "/b", ""] with slot 2 filled and slot 3 empty. The shift
                // gives ["/b", "", ""], slot 2's picture moves into slot 1, and then slot 2 resets
                // to the placeholder with its clear mark hidden and cell 3 hidden.
                slotPaths[0] = "";
                ((ImageView) findViewById(R.id.image_1)).setImageResource(R.drawable.addimage);
                slotPaths[0] = slotPaths[1];
                slotPaths[1] = slotPaths[2];
                slotPaths[2] = "";
                // If slot 2 was empty nothing moves into slot 1, so the add button is shown again.
                if (slotImage2.getTag() == "") {
                    addLayout.setVisibility(View.VISIBLE);
                } else {
                    slotImage2.setTag("");
                    slotImage1.setImageDrawable(slotImage2.getDrawable());
                    slotLayout1.setVisibility(View.VISIBLE);
                }
                if (slotImage3.getTag() == "") {
                    currentClearButton = (ImageView) findViewById(R.id.image_clear2);
                    currentClearButton.setVisibility(View.INVISIBLE);
                    slotImage2.setImageResource(R.drawable.addimage);
                    slotImage2.setTag("");
                    slotLayout3.setVisibility(View.INVISIBLE);
                } else {
                    slotImage3.setTag("");
                    slotImage2.setImageDrawable(slotImage3.getDrawable());
                    slotImage2.setTag(1);
                    slotImage3.setImageResource(R.drawable.addimage);
                    currentClearButton = (ImageView) findViewById(R.id.image_clear3);
                    currentClearButton.setVisibility(View.INVISIBLE);
                }
                break;
            case R.id.image_clear2:
                // Only the path and picture of later slots move; slot 1 is left untouched.
                slotPaths[1] = slotPaths[2];
                slotPaths[2] = "";
                if (slotImage3.getTag() == "") {
                    currentClearButton = (ImageView) findViewById(R.id.image_clear2);
                    currentClearButton.setVisibility(View.INVISIBLE);
                    slotImage2.setImageResource(R.drawable.addimage);
                    slotImage2.setTag("");
                    slotLayout3.setVisibility(View.INVISIBLE);
                } else {
                    slotImage2.setImageDrawable(slotImage3.getDrawable());
                    slotImage2.setTag(1);
                    slotImage3.setImageResource(R.drawable.addimage);
                    slotImage3.setTag("");
                    currentClearButton = (ImageView) findViewById(R.id.image_clear3);
                    currentClearButton.setVisibility(View.INVISIBLE);
                }
                break;
            case R.id.image_clear3:
                // The last slot has nothing after it, so it is just reset, and its own clear mark
                // is removed with GONE.
                slotPaths[2] = "";
                ((ImageView) findViewById(R.id.image_3)).setImageResource(R.drawable.addimage);
                view.setVisibility(View.GONE);
                slotImage3.setTag("");
                break;
        }

    }

    public void Select_image(View view) {
        // These three fields carry the target across the trip to the camera or gallery;
        // onActivityResult writes the result into this view and shows this clear mark.
        currentImageView = (ImageView) view;
        switch (view.getId()) {
            case R.id.image_1:
                ((RelativeLayout) view.getParent()).setVisibility(View.VISIBLE);
                currentSlot = 0;
                currentClearButton = (ImageView) findViewById(R.id.image_clear1);
                break;
            case R.id.image_2:
                currentSlot = 1;
                currentClearButton = (ImageView) findViewById(R.id.image_clear2);
                break;
            case R.id.image_3:
                currentSlot = 2;
                currentClearButton = (ImageView) findViewById(R.id.image_clear3);
                break;
        }

        // The chooser is centred over the scroll view; its two buttons lead back to
        // onActivityResult.
        imagePopup.showAtLocation(contentScroll, Gravity.CENTER, 0, 0);

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        boolean isPicSet = false;
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 2://相册
                    // A gallery result without an intent is skipped, leaving the slot as it was.
                    if (requestCode == 2 && resultCode == RESULT_OK && null != data) {
                        Uri selectedImage = data.getData();
                        final String[] filePathColumn = {MediaStore.Images.Media.DATA};

                        // The file path is read from the media DATA column. If the provider
                        // returns no cursor, no row or no such column, the path is resolved from
                        // the URI instead.
                        Cursor cursor = getContentResolver().query(selectedImage, filePathColumn, null, null, null);
                        String picturePath;
                        if (cursor != null) {
                            int columnIndex = cursor.getColumnIndex(filePathColumn[0]);
                            // When the cursor has a row and the DATA column exists, the path is
                            // read from it; otherwise it falls back to the URI resolver.
                            picturePath = cursor.moveToFirst() && columnIndex >= 0
                                    ? cursor.getString(columnIndex)
                                    : MyApp.getPathFromUri(context, selectedImage);
                            cursor.close();
                        } else {
                            picturePath = MyApp.getPathFromUri(context, selectedImage);
                        }

                        // The photo is decoded through BitmapUtil.decodeSampled with 500 and 600.
                        // Only a non-null bitmap is saved again through BitmapUtil.saveBitmap,
                        // whose returned path is what uploadImages will send.
                        slotBitmaps[currentSlot] = BitmapUtil.decodeSampled(picturePath, 500, 600);
                        if (slotBitmaps[currentSlot] != null) {
                            slotPaths[currentSlot] = BitmapUtil.saveBitmap(data, slotBitmaps[currentSlot]);
                            isPicSet = true;
                            try {
                                addLayout.setVisibility(View.GONE);
                                currentImageView.setVisibility(View.VISIBLE);
                                currentImageView.setImageBitmap(slotBitmaps[currentSlot]);
                                // Tag 1 marks this slot as filled for Clear_image and for the
                                // reveal step below.
                                currentImageView.setTag(1);
                                if (currentClearButton != null) {
                                    currentClearButton.setVisibility(View.VISIBLE);
                                }
                            } catch (Exception e) {
                            }
                        }
                    }
                    isPicSet = true;
                    break;

                case 3:
                    try {
                        // The camera result is read from a fixed file under external storage, not
                        // from the returned intent, and a failed decode leaves the bitmap null.
                        slotBitmaps[currentSlot] = BitmapUtil.decodeSampled(Environment.getExternalStorageDirectory() + "/images/" + "workupload.jpg", 500, 600);
                    } catch (Exception e) {
                    }
                    if (slotBitmaps[currentSlot] != null) {
                        // Same save and display steps as for the gallery case, keyed by the same
                        // currentSlot.
                        slotPaths[currentSlot] = BitmapUtil.saveBitmap(data, slotBitmaps[currentSlot]);
                        isPicSet = true;
                        try {
                            addLayout.setVisibility(View.GONE);
                            currentImageView.setVisibility(View.VISIBLE);
                            currentImageView.setImageBitmap(slotBitmaps[currentSlot]);
                            currentImageView.setTag(1);
                            if (currentClearButton != null) {
                                currentClearButton.setVisibility(View.VISIBLE);
                            }
                        } catch (Exception e) {
                        }
                    }
                    isPicSet = true;
                    break;
            }

            // Filling slot 0 reveals slot 1, and filling slot 1 reveals slot 2. A revealed slot
            // that holds no photo yet is tagged "", meaning empty. Slot 2 reveals nothing, so at
            // most three new photos can be picked.
            if (isPicSet) {
                switch (currentSlot) {
                    case 0:
                        imageCount++;
                        slotLayout2.setVisibility(View.VISIBLE);
                        // A slot that was already filled keeps its tag 1; only a newly revealed
                        // empty slot is tagged "".
                        if (!Integer.valueOf(1).equals(slotImage2.getTag())) {
                            slotImage2.setTag("");
                        }
                        break;
                    case 1:
                        imageCount++;
                        slotLayout3.setVisibility(View.VISIBLE);
                        if (!Integer.valueOf(1).equals(slotImage3.getTag())) {
                            slotImage3.setTag("");
                        }
                        break;
                }
            }
        } else if (resultCode == 102) {// 选择地址，返回的回调
            // The address picker returns the code 102 instead of RESULT_OK, with the name in
            // xxdzvalue and the code in xxdzcode; data has to be non-null here.
            Bundle bundle = data.getExtras();
            TextView adressTxT = (TextView) findViewById(R.id.dzmc);
            adressTxT.setText(bundle.getString("xxdzvalue"));
            adressTxT.setTag(bundle.getString("xxdzcode"));
        }

        // The base class gets every result, after this screen has handled its own.
        super.onActivityResult(requestCode, resultCode, data);
    }

}
