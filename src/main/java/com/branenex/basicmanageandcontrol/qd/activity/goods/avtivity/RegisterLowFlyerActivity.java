/*
 * Drives a form for a record with an address, name and shenfenzheng fields, wplx, wpxh, wpsl, lycs
 * and an optional task, plus up to three new photos and up to three already stored attachments.
 * initLayout reads the intent extras and sets the content view that initViews then looks up; in
 * "bg" mode initViews also fetches the stored record with loadDetail, and fillDetail writes such a
 * server reply into the form. Scanner, picker and camera results come back through
 * onActivityResult, which fills the person and address fields or stores a picture in the slot that
 * Select_image chose. That choice is kept in selectedIndex, currentImageView and clearButton
 * between the two calls. saveDetail, uploadImages, deleteDetail and deleteAttachment each send a
 * request keyed by id and pass the reply to a separate handler object that holds this activity.
 */
package com.branenex.basicmanageandcontrol.qd.activity.goods.avtivity;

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

import com.google.gson.Gson;
import com.branenex.basicmanageandcontrol.qd.R;
import com.branenex.basicmanageandcontrol.registry.activity.BaseActivity;
import com.branenex.basicmanageandcontrol.qd.activity.goods.list.LowFlyerListActivity;
import com.branenex.basicmanageandcontrol.qd.bean.LowFlyerBean;
import com.branenex.basicmanageandcontrol.qd.bean.TaskBean;
import com.branenex.basicmanageandcontrol.dialog.PoliceRegionPickerListener;
import com.branenex.basicmanageandcontrol.common.util.AppConfig;
import com.branenex.basicmanageandcontrol.common.util.BitmapUtil;
import com.branenex.basicmanageandcontrol.common.util.MyApp;
import com.branenex.basicmanageandcontrol.common.util.ParamEncoder;
import com.branenex.basicmanageandcontrol.common.util.ToastUtil;
import com.branenex.basicmanageandcontrol.address.view.HelpView;
import com.branenex.basicmanageandcontrol.address.view.SpinnerAdapter;
import com.branenex.basicmanageandcontrol.address.view.SpinnerPopupWindow;
import com.loopj.android.http.RequestParams;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.fenvatia.cc.idcard.vo.IdCardInfo;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The adapter calls onItemChosen when a row of the task dropdown is picked.
 */
public class RegisterLowFlyerActivity extends BaseActivity implements SpinnerAdapter.OnItemChosenListener {
    private LinearLayout addressLayout;
    /**
     * "bg" switches the screen to viewing and editing an existing record; any other value opens a
     * blank registration form.
     */
    String type;
    private Button submitButton;
    private TextView identifyView;
    private Button rightButton;
    private ImageButton backButton;
    private TextView titleView;
    LinearLayout taskLayout;
    private TextView taskView;
    private LinearLayout oldImagesLayout;
    /**
     * Record object that saveDetail serializes with Gson.
     */
    LowFlyerBean bean = new LowFlyerBean();
    /**
     * Record key, sent as ywlsh when loading or deleting, as id when saving in "bg" mode, and as
     * relationId when uploading photos; initLayout turns a missing extra into "".
     */
    String id;
    String dzmc;// 跳转时传入的地址
    String dzbm;
    Gson gson = new Gson();
    TextView addText;
    /**
     * After fillDetail these hold full-image URLs, thumbnail URLs and raw attachment ids, all in
     * the same order as the fjlist entries.
     */
    String[] attachmentIds;
    String[] fileIds;
    private RelativeLayout oldLayout1;
    private RelativeLayout oldLayout2;
    private RelativeLayout oldLayout3;
    private ImageView oldImage1;
    private ImageView oldImage2;
    private ImageView oldImage3;

    private ImageLoader imageLoader;
    private DisplayImageOptions displayOptions;
    private String[] thumbnailUrls;
    private ImageView oldClear1;
    private ImageView oldClear2;
    private ImageView oldClear3;

    private RelativeLayout itemLayout1;
    private RelativeLayout itemLayout2;
    private RelativeLayout itemLayout3;

    ImageView imageView1;
    private ImageView imageView2;
    private ImageView imageView3;

    /**
     * Only indexes 0 to 2 belong to the three photo slots; each bitmaps entry holds the decoded
     * picture and each imagePaths entry holds its saved temporary file path, with "" meaning the
     * slot is empty.
     */
    private Bitmap[] bitmaps = new Bitmap[4];
    private String[] imagePaths = new String[5];
    private ImageView clearButton;
    private ImageView addPicView;
    LinearLayout addLayout;
    int screenWidth;
    int screenHeight;

    PopupWindow verifyPopup;
    ScrollView contentScroll;
    /**
     * Slot index 0, 1 or 2 that Select_image records for the next gallery or camera result.
     */
    int selectedIndex;
    ImageView currentImageView;
    PopupWindow photoPopup;
    /**
     * taskNames and tasks are parallel lists: onItemChosen reads the display name and the xxid
     * from the same position in each.
     */
    List<String> taskNames = new ArrayList<>();
    List<TaskBean.Task> tasks = new ArrayList<>();
    private SpinnerPopupWindow taskPopup;
    SpinnerAdapter taskAdapter;
    /**
     * Starts at 1 and grows by one for each picture stored in slot 0 or slot 1.
     */
    int imageCount = 1;
    LinearLayout.LayoutParams itemLayoutParams;

    public static int sourceFlag = 0;

    /**
     * Posts up to three photos as one JSON array linked to the record by relationId. Only
     * imagePaths 0 to 2 are read, and entries that are null, empty or the text "null" are skipped,
     * so paths ["/a.png", "", "/b.png"] produce two objects. The userId is URL-encoded, and the
     * array is URL-encoded and then passed through ParamEncoder before it is posted.
     */
    final void uploadImages() {

        MyApp.showLoading(RegisterLowFlyerActivity.this);
        String url = AppConfig.URL + "mobile/zp/add.do";
        RequestParams rp = new RequestParams();
        rp.put("type", "fjxx");
        try {
            rp.put("userId", URLEncoder.encode(MyApp.getPreference("logincode"),
                    "utf-8"));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        rp.put("relationId", id);

        List<String> checkImages = new ArrayList<>();
        // The same three-way emptiness test is repeated for each slot, so a cleared slot ("") and
        // an unset one (null) are both left out.
        if (imagePaths[0] != null && !imagePaths[0].equals("")
                && !imagePaths[0].equals("null"))
            checkImages.add(imagePaths[0]);
        if (imagePaths[1] != null && !imagePaths[1].equals("")
                && !imagePaths[1].equals("null"))
            checkImages.add(imagePaths[1]);
        if (imagePaths[2] != null && !imagePaths[2].equals("")
                && !imagePaths[2].equals("null"))
            checkImages.add(imagePaths[2]);
        JSONArray array = new JSONArray();
        for (int i = 0; i < checkImages.size(); i++) {
            JSONObject obj = new JSONObject();
            try {
                obj.put("fileName", checkImages.get(i));
                obj.put("type", "image/png");
                // affix carries the file content as returned by MyApp.encodeFile; a JSONException
                // drops only that one image and the loop goes on.
                obj.put("affix", MyApp.encodeFile(checkImages.get(i)));
                array.put(obj);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        try {
            rp.put("jsonstr", ParamEncoder.encode(URLEncoder.encode(

            array.toString(), "utf-8")));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        MyApp.httpClient.post(url, rp,
                new LowFlyerFinishResponseHandler(RegisterLowFlyerActivity.this));
    }

    /**
     * Serializes the bean to JSON and sends it as a GET query, URL-encoded and then passed through
     * ParamEncoder. Only the "bg" branch appends the current id; the two URLs are otherwise
     * identical. The list screen's reloadFlag is set to 1 before the request is sent.
     */
    void saveDetail(LowFlyerBean bean) {
        String jsonstr = gson.toJson(bean, LowFlyerBean.class);
        LowFlyerListActivity.reloadFlag = 1;
        MyApp.showLoading(RegisterLowFlyerActivity.this);
        String url = "";
        try {
            if (type.equals("bg")) {
                url = AppConfig.URL
                        + "mobile/wp/saveDmxfxwDetail.do?userId="
                        + URLEncoder.encode(MyApp.getPreference("logincode"), "utf-8")
                        + "&jsonstr="
                        + ParamEncoder.encode(URLEncoder.encode(jsonstr,
                                "utf-8")) + "&id=" + id;
            } else {
                url = AppConfig.URL
                        + "mobile/wp/saveDmxfxwDetail.do?userId="
                        + URLEncoder.encode(MyApp.getPreference("logincode"), "utf-8")
                        + "&jsonstr="
                        + ParamEncoder.encode(URLEncoder.encode(jsonstr,
                                "utf-8"));
            }
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        MyApp.httpClient.get(url,
                new LowFlyerSaveResponseHandler(RegisterLowFlyerActivity.this));
    }

    /**
     * Decodes the scanner's bytes as GBK text, parses it as JSON and copies Name.value and
     * Num.value into the name and shenfenzheng views. A missing key throws JSONException, which is
     * printed, and then neither view is changed after the failing read.
     */
    private void fillFromIdCard(IdCardInfo tmpInfo) {
        try {
            String info = new String(tmpInfo.getCharInfo(), "gbk");
            JSONObject obj = new JSONObject(info.trim());
            TextView shenfenzheng = (TextView) findViewById(R.id.name);
            ((TextView) findViewById(R.id.name)).setText(obj
                    .getJSONObject("Name").getString("value"));
            ((TextView) findViewById(R.id.shenfenzheng))
                    .setText(obj.getJSONObject("Num").getString("value"));

        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Writes a loaded record into the form. org.json's getString returns the text "null" for a
     * JSON null, so each field maps that text to "". Any missing key throws JSONException, and
     * every field after that point keeps its old value.
     */
    void fillDetail(JSONObject jsonObject) {

        String fjId = null;
        try {
            fjId = jsonObject.getString("fjlist");
            // fjlist is split three times so that each array can be rewritten on its own: fileIds
            // keeps the raw ids, while the other two are turned into URLs in place.
            fileIds = fjId.split(",");
            thumbnailUrls = fjId.split(",");
            attachmentIds = fjId.split(",");
            if (attachmentIds.length > 0) {
                if (attachmentIds[0].equals("")) {
                    oldImagesLayout.setVisibility(View.GONE);
                } else {
                    oldImagesLayout.setVisibility(View.VISIBLE);
                }
            } else {
                oldImagesLayout.setVisibility(View.GONE);
            }
            // For an id such as 42, attachmentIds becomes a queryOne.do URL and thumbnailUrls a
            // queryThumbnail.do URL with size=200, both ending in pkid=42.
            for (int i = 0; i < attachmentIds.length; i++) {
                try {
                    attachmentIds[i] = AppConfig.URL
                            + "mobile/zp/queryOne.do?type=fjxx&userId="
                            + URLEncoder.encode(MyApp.getPreference("logincode"),
                            "utf-8") + "&pkid=" + attachmentIds[i];
                    thumbnailUrls[i] = AppConfig.URL
                            + "mobile/zp/queryThumbnail.do?size=200&type=fjxx&userId="
                            + URLEncoder.encode(MyApp.getPreference("logincode"),
                            "utf-8") + "&pkid=" + thumbnailUrls[i];
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
            }
            // 将控件隐藏
            oldLayout1.setVisibility(View.GONE);
            oldLayout2.setVisibility(View.GONE);
            oldLayout3.setVisibility(View.GONE);
            // 遍历数据，将有数据的控件显示出来
            for (int i = 0; i < attachmentIds.length; i++) {
                if (i == 0) {
                    oldLayout1.setVisibility(View.VISIBLE);
                    oldClear1.setVisibility(View.VISIBLE);
                    imageLoader.displayImage(thumbnailUrls[i], oldImage1,
                            displayOptions);
                }
                if (i == 1) {
                    oldLayout2.setVisibility(View.VISIBLE);
                    oldClear2.setVisibility(View.VISIBLE);
                    imageLoader.displayImage(thumbnailUrls[i], oldImage2,
                            displayOptions);
                }
                if (i == 2) {
                    oldLayout3.setVisibility(View.VISIBLE);
                    oldClear3.setVisibility(View.VISIBLE);
                    imageLoader.displayImage(thumbnailUrls[i], oldImage3,
                            displayOptions);
                }

            }
            // As in initLayout, the address text holds dzmc and the tag holds dzbm, so both stay
            // paired.
            TextView adrView = (TextView) findViewById(R.id.address);
            adrView.setText(jsonObject.getString("dzmc").equals("null") ? "" :
                    jsonObject.getString("dzmc"));
            adrView.setTag(jsonObject.getString("dzbm").equals("null") ? "" :
                    jsonObject.getString("dzbm"));
            ((TextView) findViewById(R.id.shenfenzheng)).setText(jsonObject
                    .getString("syrsfhm").equals("null") ? "" : jsonObject
                    .getString("syrsfhm"));

            ((TextView) findViewById(R.id.name)).setText(jsonObject
                    .getString("syrxm").equals("null") ? "" : jsonObject
                    .getString("syrxm"));

            TextView wplxView = (TextView) findViewById(R.id.wplx);
            wplxView.setText(jsonObject.getString("wplx_droplb").equals("null") ? ""
                    : jsonObject.getString("wplx_droplb"));
            wplxView.setTag(jsonObject.getString("wplx").equals("null") ? ""
                    : jsonObject.getString("wplx"));

            ((TextView) findViewById(R.id.wpxh)).setText(jsonObject
                    .getString("wpxh").equals("null") ? "" : jsonObject
                    .getString("wpxh"));
            ((TextView) findViewById(R.id.wpsl)).setText(jsonObject
                    .getString("wpsl").equals("null") ? "" : jsonObject
                    .getString("wpsl"));
            ((TextView) findViewById(R.id.lycs)).setText(jsonObject
                    .getString("lycs").equals("null") ? "" : jsonObject
                    .getString("lycs"));
            // The task row is shown only when ssrwbh has a value, and its tag keeps the code
            // beside the displayed ssrwbh_droplb text.
            if (jsonObject.getString("ssrwbh") == null
                    || jsonObject.getString("ssrwbh").equals("")
                    || jsonObject.getString("ssrwbh").equals("null")) {
                taskLayout.setVisibility(View.GONE);
            } else {
                taskView.setText(jsonObject
                        .getString("ssrwbh_droplb"));
                taskView.setTag(jsonObject
                        .getString("ssrwbh"));
                taskLayout.setVisibility(View.VISIBLE);
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Requests the stored record by ywlsh; the reply goes to LowFlyerLoadResponseHandler.
     */
    final void loadDetail() {

        MyApp.showLoading(RegisterLowFlyerActivity.this);
        String url = null;
        try {
            url = AppConfig.URL
                    + "mobile/wp/getDmxfxwDetail.do?userId="
                    + URLEncoder.encode(MyApp.getPreference("logincode"), "utf-8")
                    + "&ywlsh=" + id;
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        MyApp.httpClient.get(url,
                new LowFlyerLoadResponseHandler(RegisterLowFlyerActivity.this));
    }

    /**
     * Posts the delete for the whole record by ywlsh and sets the list screen's reloadFlag to 1
     * first.
     */
    final void deleteDetail() {
        MyApp.showLoading(RegisterLowFlyerActivity.this);
        LowFlyerListActivity.reloadFlag = 1;
        String url = AppConfig.URL
                + "mobile/wp/delDmxfxwDetail.do";
        RequestParams rp = new RequestParams();
        try {
            rp.put("userId",
                    URLEncoder.encode(MyApp.getPreference("logincode"), "utf-8"));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        rp.put("ywlsh", id);

        MyApp.httpClient.post(url, rp, new LowFlyerRegisterResponseHandler(

        RegisterLowFlyerActivity.this));
    }

    /**
     * Posts a logoff request for one stored attachment, identified by its pkid, and sets the list
     * screen's reloadFlag to 1 first.
     */
    final void deleteAttachment(String attachmentId) {
        MyApp.showLoading(RegisterLowFlyerActivity.this);
        LowFlyerListActivity.reloadFlag = 1;
        String url = AppConfig.URL + "mobile/zp/logoff.do";
        RequestParams rp = new RequestParams();
        rp.put("type", "fjxx");
        try {
            rp.put("userId", URLEncoder.encode(MyApp.getPreference("logincode"),
                    "utf-8"));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        rp.put("pkid", attachmentId);

        MyApp.httpClient.post(url, rp,
                new LowFlyerNextStepResponseHandler(
                        RegisterLowFlyerActivity.this));
    }

    /**
     * Builds the popup whose two buttons start the two identification routes handled by the Video
     * and Nfc listeners. A transparent background is set so the popup can be dismissed by touching
     * outside it, and focusable lets it take the back key.
     */
    private void initVerifyPopup() {
        LayoutInflater inflater = LayoutInflater
                .from(this);
        View view = inflater.inflate(
                R.layout.dialog_yzm, null);
        TextView shot = (TextView) view.findViewById(R.id.button01);
        TextView select = (TextView) view.findViewById(R.id.button02);
        shot.setOnClickListener(new LowFlyerVideoClickListener(
                RegisterLowFlyerActivity.this));

        select.setOnClickListener(new LowFlyerNfcClickListener(
                RegisterLowFlyerActivity.this));
        verifyPopup = new PopupWindow(view,
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        verifyPopup.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        verifyPopup.setAnimationStyle(R.style.AppBaseTheme);
        verifyPopup.setFocusable(true);
    }

    @SuppressLint("InflateParams")
    private void initPhotoPopup() {
        LayoutInflater inflater = LayoutInflater
                .from(context);
        View view = inflater.inflate(
                R.layout.dialog_picsc, null);
        TextView shot = (TextView) view.findViewById(R.id.button01);
        TextView select = (TextView) view.findViewById(R.id.button02);
        shot.setOnClickListener(new LowFlyerCameraClickListener(
                RegisterLowFlyerActivity.this));

        select.setOnClickListener(new LowFlyerGalleryClickListener(
                RegisterLowFlyerActivity.this));
        photoPopup = new PopupWindow(view,
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        photoPopup.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        photoPopup.setAnimationStyle(R.style.AppBaseTheme);
        photoPopup.setFocusable(true);
    }

    /**
     * Clears indexes 0 to 3; index 4 keeps its null, and only 0 to 2 are read anywhere in this
     * class.
     */
    private void resetImagePaths() {
        for (int i = 0; i < 4; i++) {
            imagePaths[i] = "";
        }

    }

    @Override
    public void initLayout() {
        // HelpView wraps the form layout, so every findViewById below searches inside it.
        setContentView(new HelpView(context,
                R.layout.activity_registerlowflyer,
                "RegisterLowFlyerActivity", "小助手"));
        type = getIntent().getStringExtra("type");
        imageLoader = ImageLoader.getInstance();
        id = getIntent().getStringExtra("id");
        if (id == null) {
            id = "";
        }
        dzmc = getIntent().getStringExtra("dzmc");
        dzbm = getIntent().getStringExtra("dzbm");
        // If either address extra is missing, both are reset so that the name shown and the code
        // in the tag never come from different sources.
        if (dzmc == null || dzbm == null) {
            dzmc = "";
            dzbm = "";
        }
        TextView adrView = (TextView) findViewById(R.id.address);
        adrView.setText(dzmc);
        adrView.setTag(dzbm);
        // The display options must exist before fillDetail loads thumbnails through imageLoader.
        initDisplayOptions(this);
    }

    @Override
    public void initViews() {
        initVerifyPopup();
        initPhotoPopup();
        identifyView = (TextView) findViewById(R.id.shibie);
        contentScroll = (ScrollView) findViewById(R.id.content);
        rightButton = (Button) findViewById(R.id.right_Btn);
        rightButton.setText("删除");
        backButton = (ImageButton) findViewById(R.id.head_back);
        titleView = (TextView) findViewById(R.id.head_title);
        submitButton = (Button) findViewById(R.id.submit);
        // The same right button is reused: in "bg" mode it is visible and wired to
        // LowFlyerApparatusClickListener; otherwise it gets a different label and listener but
        // stays hidden.
        if (type.equals("bg")) {
            titleView.setText("低慢小飞行物信息");
            rightButton.setVisibility(View.VISIBLE);
            loadDetail();
            rightButton.setOnClickListener(new LowFlyerApparatusClickListener(
                    RegisterLowFlyerActivity.this));
        } else {
            rightButton.setText("历史");
            rightButton.setVisibility(View.GONE);
            titleView.setText("低慢小飞行物信息登记");

            rightButton.setOnClickListener(new LowFlyerListClickListener(
                    RegisterLowFlyerActivity.this));
        }
        addressLayout = (LinearLayout) findViewById(R.id.address_layout);
        taskLayout = (LinearLayout) findViewById(R.id.task_layout);
        taskView = (TextView) findViewById(R.id.task);
        // The request is only started here; the adapter wraps the shared taskNames list, which is
        // still empty at this point.
        loadTaskList();
        taskAdapter = new SpinnerAdapter(this, taskNames);
        taskAdapter.setItems(taskNames, 0);
        taskPopup = new SpinnerPopupWindow(this);
        taskPopup.setAdapter(taskAdapter);
        taskPopup.setOnItemChosenListener(this);

        oldImagesLayout = (LinearLayout) findViewById(R.id.imgliold);
        oldClear1 = (ImageView) findViewById(R.id.image_clear1old);
        oldClear2 = (ImageView) findViewById(R.id.image_clear2old);
        oldClear3 = (ImageView) findViewById(R.id.image_clear3old);

        oldClear1.setOnClickListener(new LowFlyerPhotoSlot0ClickListener(RegisterLowFlyerActivity.this));
        oldClear2.setOnClickListener(new LowFlyerPhotoSlot1ClickListener(RegisterLowFlyerActivity.this));
        oldClear3.setOnClickListener(new LowFlyerPhotoSlot2ClickListener(RegisterLowFlyerActivity.this));

        // 布局和图片 --start--
        DisplayMetrics d = new DisplayMetrics();
        RegisterLowFlyerActivity.this.getWindowManager().getDefaultDisplay()
                .getMetrics(d);
        screenWidth = d.widthPixels;
        screenHeight = d.heightPixels;
        // Each slot is a square a quarter of the screen wide minus 10 px; on a 1080 px screen that
        // is 1080 / 4 - 10 = 260 px, with a 30 px left margin.
        itemLayoutParams = new LinearLayout.LayoutParams((screenWidth / 4) - 10,
                (screenWidth / 4) - 10);
        itemLayoutParams.setMargins(30, 0, 0, 0);

        itemLayout1 = (RelativeLayout) findViewById(R.id.layout_1);
        itemLayout1.setLayoutParams(itemLayoutParams);
        itemLayout2 = (RelativeLayout) findViewById(R.id.layout_2);
        itemLayout2.setLayoutParams(itemLayoutParams);
        itemLayout3 = (RelativeLayout) findViewById(R.id.layout_3);
        itemLayout3.setLayoutParams(itemLayoutParams);

        oldLayout1 = (RelativeLayout) findViewById(R.id.layout_1old);
        oldLayout1.setLayoutParams(itemLayoutParams);
        oldLayout2 = (RelativeLayout) findViewById(R.id.layout_2old);
        oldLayout2.setLayoutParams(itemLayoutParams);

        oldLayout3 = (RelativeLayout) findViewById(R.id.layout_3old);
        oldLayout3.setLayoutParams(itemLayoutParams);

        // The images get the same square size but need RelativeLayout parameters because their
        // parents are RelativeLayouts.
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                (screenWidth / 4) - 10, (screenWidth / 4) - 10);
        imageView1 = (ImageView) findViewById(R.id.image_1);
        imageView2 = (ImageView) findViewById(R.id.image_2);
        imageView3 = (ImageView) findViewById(R.id.image_3);
        oldImage1 = (ImageView) findViewById(R.id.image_1old);
        oldImage2 = (ImageView) findViewById(R.id.image_2old);
        oldImage3 = (ImageView) findViewById(R.id.image_3old);
        imageView1.setLayoutParams(params);
        imageView2.setLayoutParams(params);
        imageView3.setLayoutParams(params);
        oldImage1.setLayoutParams(params);
        oldImage2.setLayoutParams(params);
        oldImage3.setLayoutParams(params);

        oldImage1.setOnClickListener(new LowFlyerImageDetail0ClickListener(RegisterLowFlyerActivity.this));
        oldImage2.setOnClickListener(new LowFlyerImageDetail1ClickListener(RegisterLowFlyerActivity.this));
        oldImage3.setOnClickListener(new LowFlyerImageDetail2ClickListener(RegisterLowFlyerActivity.this));


        addLayout = (LinearLayout) findViewById(R.id.addli);
        addText = (TextView) findViewById(R.id.add);
        addPicView = (ImageView) findViewById(R.id.addpic);
        addPicView.setLayoutParams(itemLayoutParams);

        addPicView.setOnClickListener(new LowFlyerProxyClickListener(RegisterLowFlyerActivity.this));

        identifyView.setOnClickListener(new LowFlyerPopupShowClickListener(RegisterLowFlyerActivity.this));
        // 布局和图片 --end--
        resetImagePaths();

    }

    /**
     * Every image shows the wupin_pic drawable while loading, for an empty URI and on failure;
     * results are cached in memory and on disk, and RGB_565 uses 2 bytes per pixel instead of the
     * 4 that ARGB_8888 uses.
     */
    private void initDisplayOptions(Context context) {
        displayOptions = new DisplayImageOptions.Builder()
        .showImageOnLoading(R.drawable.wupin_pic)
        .showImageForEmptyUri(R.drawable.wupin_pic)
        .imageScaleType(ImageScaleType.EXACTLY)
        .showImageOnFail(R.drawable.wupin_pic)
        .cacheInMemory(true)
        .cacheOnDisk(true)
        .considerExifParams(true)
        .bitmapConfig(Bitmap.Config.RGB_565).build();
    }

    /**
     * Sizes the dropdown to two thirds of the task row, for example 600 px for a 900 px row, and
     * opens it under the task text.
     */
    final void showTaskDropdown() {
        taskPopup.setWidth(taskLayout.getWidth() * 2 / 3);
        taskPopup.showAsDropDown(taskView);

    }

    /**
     * Posts the login code as both userId and slr, with xxycl set to "2"; the reply goes to
     * LowFlyerTaskListResponseHandler.
     */
    private void loadTaskList() {
        RequestParams params = new RequestParams();

        params.put("userId", MyApp.getPreference("logincode"));
        params.put("slr", MyApp.getPreference("logincode"));
        params.put("xxycl", "2");
        String url = AppConfig.URL + "mobile/rw/queryRwList.do?";
        MyApp.httpClient.post(url, params, new LowFlyerTaskListResponseHandler(
                RegisterLowFlyerActivity.this));
    }

    /**
     * Removes a picture and moves the later slots down so that the filled slots stay at the front.
     * A tag of 1 marks an image view that holds a picture and "" marks an empty one. For paths [A,
     * B, C], clearing slot 1 gives [B, C, ""] and clearing slot 2 gives [A, C, ""].
     */
    public void Clear_image(View view) {

        switch (view.getId()) {
            case R.id.image_clear1:
                imagePaths[0] = "";
                ((ImageView) findViewById(R.id.image_1))
                        .setImageResource(R.drawable.addimage);
                imagePaths[0] = imagePaths[1];
                imagePaths[1] = imagePaths[2];
                imagePaths[2] = "";

                // When slot 2 had no picture, the add area is shown again; otherwise slot 2's
                // drawable is copied into slot 1.
                if (imageView2.getTag() == "") {
                    addLayout.setVisibility(View.VISIBLE);
                } else {
                    imageView2.setTag("");
                    imageView1.setImageDrawable(imageView2.getDrawable());
                    itemLayout1.setVisibility(View.VISIBLE);
                }
                // When slot 3 was empty, slot 2 is reset to the add image and slot 3's layout is
                // hidden; otherwise slot 3's picture moves into slot 2 and slot 3 is emptied.
                if (imageView3.getTag() == "") {
                    clearButton = (ImageView) findViewById(R.id.image_clear2);
                    clearButton.setVisibility(View.INVISIBLE);
                    imageView2.setImageResource(R.drawable.addimage);
                    imageView2.setTag("");
                    itemLayout3.setVisibility(View.INVISIBLE);
                } else {
                    imageView3.setTag("");
                    imageView2.setImageDrawable(imageView3.getDrawable());
                    imageView2.setTag(1);
                    imageView3.setImageResource(R.drawable.addimage);
                    clearButton = (ImageView) findViewById(R.id.image_clear3);
                    clearButton.setVisibility(View.INVISIBLE);

                }
                break;
            case R.id.image_clear2:
                // 将图3设的内容都移到图2， 空给图3， 图2设为空
                imagePaths[1] = imagePaths[2];
                imagePaths[2] = "";
                if (imageView3.getTag() == "") {
                    clearButton = (ImageView) findViewById(R.id.image_clear2);
                    clearButton.setVisibility(View.INVISIBLE);
                    imageView2.setImageResource(R.drawable.addimage);
                    imageView2.setTag("");
                    itemLayout3.setVisibility(View.INVISIBLE);
                } else {
                    imageView2.setImageDrawable(imageView3.getDrawable());
                    imageView2.setTag(1);
                    imageView3.setImageResource(R.drawable.addimage);
                    imageView3.setTag("");
                    clearButton = (ImageView) findViewById(R.id.image_clear3);
                    clearButton.setVisibility(View.INVISIBLE);

                }
                break;
            // The last slot has nothing after it to shift, so only its path, image, tag and the
            // pressed clear button are reset.
            case R.id.image_clear3:
                imagePaths[2] = "";
                ((ImageView) findViewById(R.id.image_3))
                        .setImageResource(R.drawable.addimage);
                view.setVisibility(View.GONE);
                imageView3.setTag("");
                break;
        }

    }

    /**
     * Records which slot the next picture belongs to and which clear button to reveal, then opens
     * the camera-or-gallery chooser. For any other view id, selectedIndex keeps its previous
     * value.
     */
    public void Select_image(View view) {
        currentImageView = (ImageView) view;
        switch (view.getId()) {
            case R.id.image_1:
                ((RelativeLayout) view.getParent()).setVisibility(View.VISIBLE);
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
            default:
                break;
        }
        photoPopup.showAtLocation(contentScroll, Gravity.CENTER, 0, 0);

    }

    @Override
    public void initListeners() {
        taskLayout.setOnClickListener(new LowFlyerLoadClickListener(RegisterLowFlyerActivity.this));
        backButton.setOnClickListener(new LowFlyerFinishClickListener(RegisterLowFlyerActivity.this));
        addressLayout.setOnClickListener(new LowFlyerAddressClickListener(RegisterLowFlyerActivity.this));
        findViewById(R.id.wplx_layout).setOnClickListener(
                new PoliceRegionPickerListener(RegisterLowFlyerActivity.this, R.id.wplx,
                        "物品类型", new String[] { "DMXFXW_FL" }, "wplxdmx"));
        submitButton.setOnClickListener(new LowFlyerSubmitClickListener(RegisterLowFlyerActivity.this));
    }

    /**
     * With RESULT_OK, codes 1000000 and 20000 carry an ID card scan, 2 a gallery pick and 3 a
     * camera shot. Other result codes cover card data sent back as JSON text (codes 190 and 20000
     * with result 111111) and an address pick (result 102). super is called last in every case.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode,
                                    Intent intent) {
        boolean successFetchPic = false;
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 1000000) {// 扫描图片后，对界面进行调整
                if (null != intent) {
                    IdCardInfo tmpInfo = (IdCardInfo) intent
                            .getSerializableExtra("idcardinfo");
                    try {

                        String info = new String(tmpInfo.getCharInfo(), "gbk")
                                .trim();// trim() 去除首尾空格
                        // This looks at the character 15 places after Num" (with Num" at index 40,
                        // the one at 55); a double quote there sends a prompt instead of filling
                        // the form. Any exception, such as a missing card object, is printed and
                        // ignored.
                        int index = info.indexOf("Num\"");
                        String result = info.substring(index + 15, index + 16);
                        if (result.equals("\"")) {
                            ToastUtil.show("请身份证正面对准识别框");

                        } else {
                            /**
                             * 正面才能填进去
                             */
                            fillFromIdCard(tmpInfo);
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            } else if (requestCode == 20000) {// 扫描图片后，对界面进行调整
                if (null != intent) {

                    IdCardInfo tmpInfo = (IdCardInfo) intent
                            .getSerializableExtra("idcardinfo");
                    try {

                        String info = new String(tmpInfo.getCharInfo(),
                                "gbk");
                        info = info.trim();// trim() 去除首尾空格
                        int index = info.indexOf("Num\"");
                        String result = info.substring(index + 15,
                                index + 16);
                        if (result.equals("\"")) {
                            ToastUtil.show("请身份证正面对准识别框");

                        } else {
                            // Uses fillFromIdCardBack, which reads the same Name and Num values as
                            // fillFromIdCard.
                            fillFromIdCardBack(tmpInfo);
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
            // Runs after the scan checks as well, but the scan codes fall through to default.
            switch (requestCode) {
                // 从图库选择
                case 2:
                    if (requestCode == 2 && resultCode == Activity.RESULT_OK && null != intent) {
                        String filePath = "";
                        Uri targetUri = intent.getData();

                        String[] proj = { MediaStore.Images.Media.DATA };
                        // When the media store gives no cursor, row or column, the path is
                        // resolved through MyApp.getPath instead.
                        Cursor cursor = getContentResolver().query(targetUri, proj,
                                null, null, null);
                        // The path comes from the media store's DATA column when the cursor has a
                        // row and that column; otherwise MyApp.getPath resolves the URI.
                        if (cursor != null) {
                            int index = cursor
                                    .getColumnIndex(proj[0]);
                            // 获取图片路径
                            filePath = cursor.moveToFirst() && index >= 0 ? cursor.getString(index)
                                    : MyApp.getPath(context, targetUri);
                            cursor.close();
                        } else {
                            filePath = MyApp.getPath(context, targetUri);
                        }
                        // The picture is decoded with target bounds of 500 by 600 and then saved
                        // to a temporary file whose path becomes the slot's path.
                        bitmaps[selectedIndex] = BitmapUtil
                                .decodeSampledBitmap(
                                        filePath, 500,
                                        600);
                        if (null != bitmaps[selectedIndex]) {
                            imagePaths[selectedIndex] = BitmapUtil
                                    .saveTempBitmap(intent,
                                            bitmaps[selectedIndex]);
                            successFetchPic = true;
                            try {
                                addLayout.setVisibility(View.GONE);
                                currentImageView.setVisibility(View.VISIBLE);
                                currentImageView
                                        .setImageBitmap(bitmaps[selectedIndex]);
                                // Tag 1 tells Clear_image that this slot now holds a picture.
                                currentImageView.setTag(1);
                                if (null != clearButton) {
                                    clearButton.setVisibility(View.VISIBLE);

                                }

                            } catch (Exception e) {
                                break;
                            }
                        }
                    }
                    successFetchPic = true;
                    break;
                // 从拍照选择
                case 3:
                    try {
                        // The camera is expected to have written its shot to images/workupload.jpg
                        // on external storage.
                        bitmaps[selectedIndex] = BitmapUtil
                                .decodeSampledBitmap(
                                        Environment
                                                .getExternalStorageDirectory()
                                                + "/images/workupload.jpg",
                                        500, 600);
                    } catch (Exception e) {
                    }
                    if (null != bitmaps[selectedIndex]) {
                        imagePaths[selectedIndex] = BitmapUtil
                                .saveTempBitmap(intent,
                                        bitmaps[selectedIndex]);
                        successFetchPic = true;
                        try {
                            addLayout.setVisibility(View.GONE);
                            currentImageView.setVisibility(View.VISIBLE);
                            currentImageView
                                    .setImageBitmap(bitmaps[selectedIndex]);
                            currentImageView.setTag(1);
                            if (null != clearButton) {
                                clearButton.setVisibility(View.VISIBLE);

                            }
                        } catch (Exception e1) {
                            break;
                        }

                    }
                    successFetchPic = true;
                    break;
                default:
                    break;

            }
            // Filling slot 0 or slot 1 reveals the next slot, and a next slot without a picture
            // gets the empty tag "" that Clear_image tests for; slot 2 has no next slot.
            if (successFetchPic) {
                switch (selectedIndex) {
                    case 0:
                        imageCount++;
                        itemLayout2.setVisibility(View.VISIBLE);
                        if (!Integer.valueOf(1).equals(imageView2.getTag())) {
                            imageView2.setTag("");
                        }
                        break;

                    case 1:
                        imageCount++;
                        itemLayout3.setVisibility(View.VISIBLE);
                        if (!Integer.valueOf(1).equals(imageView3.getTag())) {
                            imageView3.setTag("");
                        }
                        break;
                    default:
                        break;
                }
            }
        } else if (requestCode == 190 && resultCode == 111111 && intent != null) {
            // The card data arrives as JSON text with name and cardNo keys; a parse failure is
            // printed and leaves both fields unchanged.
            String msg = intent.getStringExtra("cardinfo");
            try {
                if (msg != null) {
                    JSONObject object = new JSONObject(msg);
                    if (object != null) {
                        TextView shenfenzheng = (TextView) findViewById(R.id.name);
                        ((TextView) findViewById(R.id.name))
                                .setText(object.getString("name"));
                        ((TextView) findViewById(R.id.shenfenzheng))
                                .setText(object.getString("cardNo"));
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }

        } else if (requestCode == 20000 && resultCode == 111111 && intent != null) {
            String msg = intent.getStringExtra("cardinfo");
            try {
                if (msg != null) {
                    JSONObject object = new JSONObject(msg);
                    if (object != null) {
                        TextView shenfenzheng = (TextView) findViewById(R.id.name);
                        ((TextView) findViewById(R.id.name))
                                .setText(object.getString("name"));
                        ((TextView) findViewById(R.id.shenfenzheng))
                                .setText(object.getString("cardNo"));
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }

        } else if (resultCode == 102) {
            Bundle extras = intent.getExtras();
            TextView adrView = (TextView) findViewById(R.id.address);
            adrView.setText(extras.getString("xxdzvalue"));
            adrView.setTag(extras.getString("xxdzcode"));
        }

        super.onActivityResult(requestCode, resultCode, intent);
    }

    /**
     * Does the same as fillFromIdCard: it decodes the bytes as GBK, parses them as JSON and copies
     * Name.value and Num.value into the two fields.
     */
    private void fillFromIdCardBack(IdCardInfo tmpInfo) {
        try {

            String info = new String(tmpInfo.getCharInfo(), "gbk");
            JSONObject obj = new JSONObject(info.trim());
            TextView shenfenzheng = (TextView) findViewById(R.id.name);
            ((TextView) findViewById(R.id.name)).setText(obj
                    .getJSONObject("Name").getString("value"));
            ((TextView) findViewById(R.id.shenfenzheng))
                    .setText(obj.getJSONObject("Num").getString("value"));

        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onItemChosen(int position) {
        if (position >= 0 && position <= taskNames.size()) {
            String taskName = taskNames.get(position);
            taskView.setText(taskName.toString());

            taskView.setTag(tasks.get(position).xxid.toString());

        }
    }
}
