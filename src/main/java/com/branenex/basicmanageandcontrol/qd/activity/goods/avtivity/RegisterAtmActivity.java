/*
 * Runs the form for registering a cash machine, or for viewing, editing and deleting an existing
 * record when the intent's "type" extra is "bg". Lifecycle overrides read the intent extras, build
 * the views and wire listeners; type must be set in initLayout before initViews reads it. Up to
 * three new photos sit in fixed slots: Select_image records the tapped slot, its index and its
 * delete key, then shows the picker, and onActivityResult stores the loaded bitmap in photo and
 * its saved file name in newPiture at that index. Existing attachments show in three separate
 * "old" slots. Each server call goes through MyApp.httpClient with a response handler built around
 * this activity.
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
import android.view.ViewGroup.LayoutParams;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.google.gson.Gson;
import com.branenex.basicmanageandcontrol.qd.R;
import com.branenex.basicmanageandcontrol.registry.activity.BaseActivity;
import com.branenex.basicmanageandcontrol.qd.activity.goods.list.AtmListActivity;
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
 * 取款机登记界面
 */
public class RegisterAtmActivity extends BaseActivity implements SpinnerAdapter.OnItemChosenListener {

    public static int reloadFlag = 0;// 标志是否需要刷新
    private ImageButton head_back;
    private TextView head_title;
    private Button submit;

    /**
     * Set by Select_image to the tapped slot view; onActivityResult draws the chosen bitmap into
     * it and tags it 1.
     */
    ImageView selectedImage;// 被选取的图片
    LinearLayout addLayout;// 添加图片箭头布局
    TextView addText;// 加图片text
    private ImageView arrow;// 加图片箭头

    PopupWindow picker;// 底部弹出拍照窗口

    private ScrollView content;// 内容部分
    LinearLayout.LayoutParams params;
    private RelativeLayout layout1, layout2, layout3;
    private RelativeLayout layout1old, layout2old, layout3old;
    private ImageView image1old, image2old, image3old;// 照片
    ImageView image1;// 照片
    private ImageView image2, image3;

    /**
     * Filled by populateDetail from the same comma list and index-aligned. pathId keeps the raw
     * attachment ids, while path and thumb are rewritten into full-size and thumbnail URLs.
     */
    String[] path, pathId;
    private String[] thumb;
    private String ywlsh;// 业务流水号
    private ImageView clear1;// 当前删除键
    private ImageView clear1old, clear2old, clear3old;// 删除照片键
    private LinearLayout imgliold;// 旧的照片列表
    /**
     * Starts at 1 and gains one each time slot 0 or 1 receives a photo; nothing in this class
     * lowers it.
     */
    int imageWidth = 1;
    int width, height;
    /**
     * Slot index, 0 to 2, set by Select_image. onActivityResult uses it to pick the entry of photo
     * and newPiture and the next slot to reveal.
     */
    int currentIndex;// 当前选中的图片位置
    private ImageLoader imageLoader;
    private DisplayImageOptions options;// 图片显示选项
    /**
     * Only indexes 0 to 2 are written, through currentIndex.
     */
    private Bitmap[] photo = new Bitmap[4];// 文件选取到图片对象
    /**
     * Holds saved file names per slot. "", null or the text "null" count as empty in uploadImages,
     * which reads only indexes 0 to 2.
     */
    private String[] newPiture = new String[5];// 照片的名称
    /**
     * In "bg" mode id is the record number sent to the detail, delete and upload requests. It
     * defaults to "" when the intent has none.
     */
    String type, id;// type:新建还是修改界面
    String addressName;
    String addressCode;
    private LinearLayout address_linearlayout;
    LinearLayout task_linearlayout;
    private TextView task_textview;
    Gson gson = new Gson();// gson解析
    /**
     * Index-aligned with list_dropdown_key: onItemChosen reads the label from here and the code
     * from there at the same position.
     */
    List<String> list_dropdown = new ArrayList<String>();// 任务下拉列表名称
    List<TaskBean.Task> list_dropdown_key = new ArrayList<TaskBean.Task>();// 任务下拉列表关键字
    SpinnerAdapter spinnerAdapter;
    private SpinnerPopupWindow spinnerPopupWindow;
    private Button deleteBut;

    /**
     * 删除已上传的照片
     */
    final void deleteAttachment(String pkid) {
        // The list screen's reload flag is raised before the request is sent, so it is set
        // whatever the response turns out to be.
        MyApp.showProgress(this);
        AtmListActivity.reloadFlag = 1;
        String url = AppConfig.URL + "mobile/zp/logoff.do";
        com.loopj.android.http.RequestParams requestParams = new com.loopj.android.http.RequestParams();
        requestParams.put("type", "fjxx");
        try {
            // UTF-8 is a standard charset, so this catch is not expected to run; if it did, the
            // form would go out without userId.
            requestParams.put("userId", URLEncoder.encode(MyApp.getValue("logincode"), "utf-8"));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        requestParams.put("pkid", pkid);
        // The response is delivered to RegisterAtmNextStepHandler, which is given this activity.
        MyApp.httpClient.post(url, requestParams, new RegisterAtmNextStepHandler(this));
    }

    /**
     * 显示取款机详细信息
     */
    final void populateDetail(JSONObject object) {
        try {
            // fjlist is a comma-separated list of attachment ids. It is split three times so that
            // rewriting path and thumb in place leaves pathId holding the bare ids.
            String string = object.getString("fjlist");
            pathId = string.split(",");
            thumb = string.split(",");
            path = string.split(",");
            // Splitting an empty string yields one empty element, so an empty fjlist arrives here
            // as [""] and hides the old-photo row through the first check.
            if (path.length > 0) {
                if (path[0].equals("")) {
                    imgliold.setVisibility(View.GONE);
                } else {
                    imgliold.setVisibility(View.VISIBLE);
                }
            } else {
                imgliold.setVisibility(View.GONE);
            }
            // 拼接原图和缩略图地址
            for (int i = 0; i < path.length; i++) {
                try {
                    path[i] = AppConfig.URL + "mobile/zp/queryOne.do?type=fjxx&userId="
                            + URLEncoder.encode(MyApp.getValue("logincode"), "utf-8") + "&pkid=" + path[i];
                    thumb[i] = AppConfig.URL + "mobile/zp/queryThumbnail.do?size=200&type=fjxx&userId="
                            + URLEncoder.encode(MyApp.getValue("logincode"), "utf-8") + "&pkid=" + thumb[i];
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
            }
            // All three old slots are hidden first, and then one is revealed per entry. With two
            // ids, slots 1 and 2 appear; ids past the third are not shown. In the empty case slot
            // 1 is revealed, but its container imgliold is GONE.
            layout1old.setVisibility(View.GONE);
            layout2old.setVisibility(View.GONE);
            layout3old.setVisibility(View.GONE);
            for (int i = 0; i < path.length; i++) {
                if (i == 0) {
                    layout1old.setVisibility(View.VISIBLE);
                    clear1old.setVisibility(View.VISIBLE);
                    imageLoader.displayImage(thumb[i], image1old, options);
                }
                if (i == 1) {
                    layout2old.setVisibility(View.VISIBLE);
                    clear2old.setVisibility(View.VISIBLE);
                    imageLoader.displayImage(thumb[i], image2old, options);
                }
                if (i == 2) {
                    layout3old.setVisibility(View.VISIBLE);
                    clear3old.setVisibility(View.VISIBLE);
                    imageLoader.displayImage(thumb[i], image3old, options);
                }
            }
            // ywlsh is taken from the response; it is stored separately from id.
            ywlsh = object.getString("ywlsh");
            TextView address = (TextView) findViewById(R.id.address);
            // org.json reads a JSON null through getString as the text "null", so each field maps
            // it to empty text. The visible text holds the name and the tag holds the matching
            // code.
            address.setText(object.getString("dzmc").equals("null") ? "" : object.getString("dzmc"));
            address.setTag(object.getString("dzbm").equals("null") ? "" : object.getString("dzbm"));
            ((TextView) findViewById(R.id.qkjmc))
                    .setText(object.getString("qkjmc").equals("null") ? "" : object.getString("qkjmc"));
            ((TextView) findViewById(R.id.bmbh))
                    .setText(object.getString("bmbh").equals("null") ? "" : object.getString("bmbh"));
            ((TextView) findViewById(R.id.lxfs))
                    .setText(object.getString("lxfs").equals("null") ? "" : object.getString("lxfs"));
            ((TextView) findViewById(R.id.whry))
                    .setText(object.getString("whry").equals("null") ? "" : object.getString("whry"));
            ((TextView) findViewById(R.id.atmSl))
                    .setText(object.getString("atmSl").equals("null") ? "" : object.getString("atmSl"));
            ((TextView) findViewById(R.id.spttSl))
                    .setText(object.getString("spttSl").equals("null") ? "" : object.getString("spttSl"));
            ((TextView) findViewById(R.id.ktrq))
                    .setText(object.getString("ktrq").length() >= 10 ? object.getString("ktrq").substring(0, 10)
                            : object.getString("ktrq"));
            // For the picker fields, the text shows the *_droplb label and the tag holds the code,
            // the same pairing the pickers wired in initListeners work with.
            TextView ywyc = (TextView) findViewById(R.id.ywyc);
            ywyc.setText(object.getString("ywyc_droplb").equals("null") ? "" : object.getString("ywyc_droplb"));
            ywyc.setTag(object.getString("ywyc").equals("null") ? "" : object.getString("ywyc"));
            TextView sfcc = (TextView) findViewById(R.id.sfcc);
            sfcc.setText(object.getString("sfcc_droplb").equals("null") ? "" : object.getString("sfcc_droplb"));
            sfcc.setTag(object.getString("sfcc").equals("null") ? "" : object.getString("sfcc"));
            TextView ssyh = (TextView) findViewById(R.id.ssyh);
            ssyh.setText(object.getString("ssyhjg_droplb").equals("null") ? "" : object.getString("ssyhjg_droplb"));
            ssyh.setTag(object.getString("ssyhjg").equals("null") ? "" : object.getString("ssyhjg"));
            // The task row is shown only when ssrwbh holds a real value; otherwise the whole row
            // is hidden.
            if (object.getString("ssrwbh") != null && !object.getString("ssrwbh").equals("")
                    && !object.getString("ssrwbh").equals("null")) {
                task_textview.setText(object.getString("ssrwbh_droplb"));
                task_textview.setTag(object.getString("ssrwbh"));
                task_linearlayout.setVisibility(View.VISIBLE);
            } else {
                task_linearlayout.setVisibility(View.GONE);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 保存取款机信息
     */
    final void saveDetail(JSONObject object) {
        // The whole record is URL-encoded and passed through ParamEncoder.encode. It then travels
        // as the jsonstr query parameter of a GET, and the URL stays "" if encoding fails.
        AtmListActivity.reloadFlag = 1;
        MyApp.showProgress(this);
        String url = "";
        try {
            url = AppConfig.URL + "mobile/wp/saveAtmDetail.do?userId="
                    + URLEncoder.encode(MyApp.getValue("logincode"), "utf-8") + "&jsonstr="
                    + ParamEncoder.encode(URLEncoder.encode(object.toString(), "utf-8"));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        // The response goes to RegisterAtmSaveHandler, given this activity.
        MyApp.httpClient.get(url, new RegisterAtmSaveHandler(this));
    }

    /**
     * 上传新选的照片
     */
    final void uploadImages() {
        // Non-empty names from slots 0 to 2 are collected in slot order. Each becomes one JSON
        // object carrying fileName, type and the MyApp.encodeFile content under affix. Slots
        // {"a.png", "", "b.png"} give an array of two.
        MyApp.showProgress(this);
        String url = AppConfig.URL + "mobile/zp/add.do";
        com.loopj.android.http.RequestParams requestParams = new com.loopj.android.http.RequestParams();
        requestParams.put("type", "fjxx");
        try {
            requestParams.put("userId", URLEncoder.encode(MyApp.getValue("logincode"), "utf-8"));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        // The photos are linked to the record through relationId = id.
        requestParams.put("relationId", id);
        List<String> list = new ArrayList<String>();
        if (newPiture[0] != null && !newPiture[0].equals("") && !newPiture[0].equals("null")) {
            list.add(newPiture[0]);
        }
        if (newPiture[1] != null && !newPiture[1].equals("") && !newPiture[1].equals("null")) {
            list.add(newPiture[1]);
        }
        if (newPiture[2] != null && !newPiture[2].equals("") && !newPiture[2].equals("null")) {
            list.add(newPiture[2]);
        }
        JSONArray array = new JSONArray();
        for (int i = 0; i < list.size(); i++) {
            JSONObject object = new JSONObject();
            try {
                object.put("fileName", list.get(i));
                // Every entry is labelled image/png, whatever format the file has.
                object.put("type", "image/png");
                object.put("affix", MyApp.encodeFile(list.get(i)));
                array.put(object);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        try {
            // The array gets the same URL-encode-then-ParamEncoder treatment as saveDetail's
            // record.
            requestParams.put("jsonstr", ParamEncoder.encode(URLEncoder.encode(array.toString(), "utf-8")));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        MyApp.httpClient.post(url, requestParams, new RegisterAtmFinishHandler(this));
    }

    /**
     * Builds the camera/gallery popup once. Select_image only shows it, so this must run before
     * any slot is tapped.
     */
    @SuppressLint("InflateParams")
    private void initView() {
        // 创建图片选取底部弹出框
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_picsc, null);
        TextView photo = (TextView) view.findViewById(R.id.button01);// 拍照按钮
        TextView picture = (TextView) view.findViewById(R.id.button02);// 本地选取按钮

        // 监听
        photo.setOnClickListener(new CameraCaptureClickListener(this));
        picture.setOnClickListener(new AtmGalleryClickListener(this));

        picker = new PopupWindow(view, LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT);
        // A background drawable together with focusable lets the PopupWindow close on a touch
        // outside it.
        picker.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        picker.setAnimationStyle(R.style.AppBaseTheme);
        picker.setFocusable(true);
    }

    /**
     * 初始化图片路径
     */
    private void clearPath() {
        // Resets the first four name slots to "" so that the emptiness checks in uploadImages skip
        // them.
        for (int i = 0; i < 4; i++) {
            newPiture[i] = "";
        }
    }

    /**
     * 加载取款机详细信息
     */
    final void loadDetail() {
        // Loads the record whose ywlsh equals id. The progress indicator is shown before the
        // request is sent.
        MyApp.showProgress(this);
        String url = null;
        try {
            url = AppConfig.URL + "mobile/wp/getAtmDetail.do?userId="
                    + URLEncoder.encode(MyApp.getValue("logincode"), "utf-8") + "&ywlsh=" + id;
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        // url stays null if encoding fails. The response goes to RegisterAtmDetailHandler.
        MyApp.httpClient.get(url, new RegisterAtmDetailHandler(this));
    }

    /**
     * 显示任务下拉列表
     */
    final void showTaskDropdown() {
        // Width is two thirds of the task row's current width: a 900-pixel row gives a 600-pixel
        // list. Before layout the row width is 0.
        spinnerPopupWindow.setWidth(task_linearlayout.getWidth() * 2 / 3);
        spinnerPopupWindow.showAsDropDown(task_textview);
    }

    /**
     * 加载任务列表
     */
    private void loadTaskList() {
        // No progress indicator is shown for this request. xxycl is fixed at "2", and the response
        // goes to TaskListResponseHandler.
        com.loopj.android.http.RequestParams requestParams = new com.loopj.android.http.RequestParams();
        requestParams.put("userId", MyApp.getValue("logincode"));
        requestParams.put("slr", MyApp.getValue("logincode"));
        requestParams.put("xxycl", "2");
        String url = AppConfig.URL + "mobile/rw/queryRwList.do?";
        MyApp.httpClient.post(url, requestParams, new TaskListResponseHandler(this));
    }

    /**
     * 删除取款机登记
     */
    final void deleteDetail() {
        // Deletes the record identified by id and raises the list screen's reload flag first, as
        // deleteAttachment does.
        MyApp.showProgress(this);
        AtmListActivity.reloadFlag = 1;
        String url = AppConfig.URL + "mobile/wp/delAtmDetail.do";
        com.loopj.android.http.RequestParams requestParams = new com.loopj.android.http.RequestParams();
        try {
            requestParams.put("userId", URLEncoder.encode(MyApp.getValue("logincode"), "utf-8"));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        // The response goes to RegisterAtmCloseHandler, given this activity.
        requestParams.put("ywlsh", id);
        MyApp.httpClient.post(url, requestParams, new RegisterAtmCloseHandler(this));
    }

    /**
     * 初始化图片显示设置
     */
    private void initOptions(Context context) {
        // wupin_pic is shown while loading, for an empty URI and on failure. Images are cached in
        // memory and on disk. RGB_565 uses 2 bytes per pixel instead of ARGB_8888's 4, and EXACTLY
        // scales to the target view size.
        options = new DisplayImageOptions.Builder().showImageOnLoading(R.drawable.wupin_pic).showImageForEmptyUri(R.drawable.wupin_pic)
                .imageScaleType(ImageScaleType.EXACTLY).showImageOnFail(R.drawable.wupin_pic).cacheInMemory(true).cacheOnDisk(true).considerExifParams(true)
                .bitmapConfig(Bitmap.Config.RGB_565).build();
    }

    @Override
    public void initLayout() {
        setContentView(new HelpView(context, R.layout.activity_registeratm,
                "RegisterAtmActivity", "小助手"));

        // initViews calls type.equals, so the launching intent must supply "type".
        type = getIntent().getStringExtra("type");// 类型
        imageLoader = ImageLoader.getInstance();// 实例化图片加载器
        id = getIntent().getStringExtra("id");
        // An empty id keeps the literal "null" out of the request URLs built from it.
        if (id == null)
            id = "";

        addressName = getIntent().getStringExtra("dzmc");
        addressCode = getIntent().getStringExtra("dzbm");
        // If either address extra is missing, both are cleared so the field's text and tag never
        // disagree.
        if (addressName == null || addressCode == null) {
            addressCode = "";
            addressName = "";
        }

        /* 设置默认地址 */
        TextView text1 = (TextView) findViewById(R.id.address);
        text1.setText(addressName);
        text1.setTag(addressCode);
        // 初始化图片显示设置
        initOptions(this);

    }

    @Override
    public void initViews() {
        // Creates the photo picker before any slot can be tapped.
        initView();
        content = (ScrollView) findViewById(R.id.content);

        // 页面布局
        deleteBut = (Button) findViewById(R.id.right_Btn);
        deleteBut.setText("删除");
        head_back = (ImageButton) findViewById(R.id.head_back);
        head_title = (TextView) findViewById(R.id.head_title);
        submit = (Button) findViewById(R.id.submit);

        // In "bg" mode the right button deletes the record and the detail is fetched. Otherwise
        // the same button is relabelled 历史, hidden, and wired to open the list.
        if (type.equals("bg")) {
            head_title.setText("取款机信息");
            deleteBut.setVisibility(View.VISIBLE);
            loadDetail(); // 重新加载
            deleteBut.setOnClickListener(new RegisterAtmActionOneListener(this));// 修改登记时删除登记
        } else {
            deleteBut.setText("历史");
            deleteBut.setVisibility(View.GONE);
            head_title.setText("取款机信息登记");
            deleteBut.setOnClickListener(new AtmListClickListener(this));// 监听历史按钮
        }
        address_linearlayout = (LinearLayout) findViewById(R.id.address_layout);
        // 任务编号
        task_linearlayout = (LinearLayout) findViewById(R.id.task_layout);
        task_textview = (TextView) findViewById(R.id.task);
        // The task request starts before the adapter below is built; onItemChosen later reads
        // list_dropdown and list_dropdown_key.
        loadTaskList();
        spinnerAdapter = new SpinnerAdapter(this, list_dropdown);
        spinnerAdapter.setItems(list_dropdown, 0);
        spinnerPopupWindow = new SpinnerPopupWindow(this);
        spinnerPopupWindow.setAdapter(spinnerAdapter);
        spinnerPopupWindow.setOnItemChosenListener(this);

        // 以前的图片
        imgliold = (LinearLayout) findViewById(R.id.imgliold);
        clear1old = (ImageView) findViewById(R.id.image_clear1old);
        clear2old = (ImageView) findViewById(R.id.image_clear2old);
        clear3old = (ImageView) findViewById(R.id.image_clear3old);
        // Each old-photo delete key gets a listener fixed to its own index 0, 1 or 2.
        clear1old.setOnClickListener(new ThumbnailZeroClickListener(this));
        clear2old.setOnClickListener(new ThumbnailOneClickListener(this));
        clear3old.setOnClickListener(new ThumbnailTwoClickListener(this));

        // 计算照片显示大小
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        // Screen width sets every photo slot as a square of width/4 − 10 pixels. A 1080-pixel
        // screen gives 260-pixel slots, each with a 30-pixel left margin.
        width = dm.widthPixels;
        height = dm.heightPixels;
        params = new LinearLayout.LayoutParams((width / 4) - 10,
                (width / 4) - 10);
        // This one params object is shared by the six slot layouts and the add arrow.
        params.setMargins(30, 0, 0, 0);
        // 新图片
        layout1 = (RelativeLayout) findViewById(R.id.layout_1);// 第一个照片的layout包括照片和删除键
        layout1.setLayoutParams(params);
        layout2 = (RelativeLayout) findViewById(R.id.layout_2);
        layout2.setLayoutParams(params);
        layout3 = (RelativeLayout) findViewById(R.id.layout_3);
        layout3.setLayoutParams(params);
        // 图片
        layout1old = (RelativeLayout) findViewById(R.id.layout_1old);// 第一个照片的layout包括照片和删除键
        layout1old.setLayoutParams(params);
        layout2old = (RelativeLayout) findViewById(R.id.layout_2old);
        layout2old.setLayoutParams(params);
        layout3old = (RelativeLayout) findViewById(R.id.layout_3old);
        layout3old.setLayoutParams(params);

        // Images sit inside RelativeLayouts, so they take RelativeLayout params of the same side
        // length.
        RelativeLayout.LayoutParams imageParams = new RelativeLayout.LayoutParams((width / 4) - 10,
                (width / 4) - 10);
        // 新图片
        image1 = (ImageView) findViewById(R.id.image_1);
        image2 = (ImageView) findViewById(R.id.image_2);
        image3 = (ImageView) findViewById(R.id.image_3);
        // 图片
        image1old = (ImageView) findViewById(R.id.image_1old);
        image2old = (ImageView) findViewById(R.id.image_2old);
        image3old = (ImageView) findViewById(R.id.image_3old);

        image1.setLayoutParams(imageParams);
        image2.setLayoutParams(imageParams);
        image3.setLayoutParams(imageParams);
        image1old.setLayoutParams(imageParams);
        image2old.setLayoutParams(imageParams);
        image3old.setLayoutParams(imageParams);

        image1old.setOnClickListener(new OpenImageZeroClickListener(this));// 查看大图
        image2old.setOnClickListener(new OpenImageOneClickListener(this));
        image3old.setOnClickListener(new OpenImageTwoClickListener(this));

        addLayout = (LinearLayout) findViewById(R.id.addli);// 加3个图片之前的箭头布局
        addText = (TextView) findViewById(R.id.add);
        arrow = (ImageView) findViewById(R.id.addpic);
        arrow.setLayoutParams(params);
        // Tapping the add arrow is handled by TriggerButtonClickListener, given this activity.
        arrow.setOnClickListener(new TriggerButtonClickListener(this));

        // 初始化图片路径
        clearPath();
    }

    /**
     * 监听设置
     */
    @Override
    public void initListeners() {
        task_linearlayout.setOnClickListener(new RegisterAtmActionTwoListener(this));
        head_back.setOnClickListener(new RegisterAtmCloseListener(this));
        address_linearlayout.setOnClickListener(new AddressPickerClickListener(this));// 地址名称
        findViewById(R.id.ktrq_layout).setOnClickListener(new DatePickerClickListener(this));
        findViewById(R.id.sfcc_layout).setOnClickListener(
                new PoliceRegionPickerListener(this, R.id.sfcc, "是否拆除",
                        new String[]{"UEP.YES_OR_NO"}, "sfcc"));
        findViewById(R.id.ywyc_layout).setOnClickListener(
                new PoliceRegionPickerListener(this, R.id.ywyc, "有无异常",
                        new String[]{"SQJW_HaveOrNHave"}, "ywyc"));
        findViewById(R.id.ssyh_layout).setOnClickListener(
                new PoliceRegionPickerListener(this, R.id.ssyh, "所属银行",
                        new String[]{"SQJW_SSYHJG"}, "ssyhjg"));
        submit.setOnClickListener(new RegisterAtmSubmitListener(this));
    }

    /**
     * Records the tapped slot view, its index and its delete key, which onActivityResult reads
     * when the picker's result returns. For any other view id, currentIndex and clear1 keep their
     * earlier values while selectedImage still becomes the tapped view.
     */
    public void Select_image(View v) {
        selectedImage = (ImageView) v;

        switch (v.getId()) {
            case R.id.image_1:
                ((RelativeLayout) v.getParent()).setVisibility(View.VISIBLE);
                currentIndex = 0;
                clear1 = (ImageView) findViewById(R.id.image_clear1);
                break;
            case R.id.image_2:
                currentIndex = 1;
                clear1 = (ImageView) findViewById(R.id.image_clear2);
                break;
            case R.id.image_3:
                currentIndex = 2;
                clear1 = (ImageView) findViewById(R.id.image_clear3);
                break;
            default:
                break;
        }

        // Opens the camera/gallery choice centred over the content area.
        picker.showAtLocation(content, Gravity.CENTER, 0, 0);
    }

    /**
     * 任务选择
     */
    @Override
    public void onItemChosen(int position) {
        // The label comes from list_dropdown and the code from list_dropdown_key at the same
        // position. Text shows the task name and the tag holds its xxid.
        if (position >= 0 && position <= list_dropdown.size()) {
            String temp = list_dropdown.get(position);
            task_textview.setText(temp.toString());// 显示文字
            task_textview.setTag(list_dropdown_key.get(position).xxid.toString());// 代码
        }

    }

    /**
     * Removes a new photo and shifts later ones left so filled slots stay contiguous. The tag ""
     * marks an empty slot and Integer 1 a filled one. With A, B, C in slots 0 to 2, clearing slot
     * 0 leaves names B, C, "", with image1 showing B, image2 showing C and image3 reset.
     */
    public void Clear_image(View v) {
        switch (v.getId()) {
            case R.id.image_clear1:
                newPiture[0] = "";
                ((ImageView) findViewById(R.id.image_1)).setImageResource(R.drawable.addimage);

                // The file names shift left along with the images, so uploadImages still finds
                // them in order.
                newPiture[0] = newPiture[1];
                newPiture[1] = newPiture[2];
                newPiture[2] = "";
                // With slot 2 empty, clearing slot 1 leaves no new photo, so the add arrow layout
                // comes back.
                if (image2.getTag() == "") {
                    addLayout.setVisibility(View.VISIBLE);
                } else {
                    image2.setTag("");// 将图片2的位置标记为空
                    image1.setImageDrawable(image2.getDrawable());// 将2的内容放入1
                    layout1.setVisibility(View.VISIBLE);
                }

                if (image3.getTag() == "") {// 只要2和3有一个为空就不用往上添
                    clear1 = (ImageView) findViewById(R.id.image_clear2);
                    clear1.setVisibility(View.INVISIBLE);
                    image2.setImageResource(R.drawable.addimage);
                    image2.setTag("");
                    layout3.setVisibility(View.INVISIBLE);
                } else {
                    image3.setTag("");// 将图片3位置标记为空
                    image2.setImageDrawable(image3.getDrawable());// 将3的内容放入2
                    image2.setTag(1);
                    image3.setImageResource(R.drawable.addimage);
                    clear1 = (ImageView) findViewById(R.id.image_clear3);
                    clear1.setVisibility(View.INVISIBLE);
                }
                break;
            case R.id.image_clear2:
                // Slot 3's name moves into slot 2. When slot 3 is empty, slot 2 is reset and slot
                // 3's layout hidden; otherwise slot 3's picture moves up.
                newPiture[1] = newPiture[2];
                newPiture[2] = "";
                if (image3.getTag() == "") {// 只要2和3有一个为空就不用往上添
                    clear1 = (ImageView) findViewById(R.id.image_clear2);
                    clear1.setVisibility(View.INVISIBLE);
                    image2.setImageResource(R.drawable.addimage);
                    image2.setTag("");
                    layout3.setVisibility(View.INVISIBLE);
                } else {
                    image2.setImageDrawable(image3.getDrawable());// 将3的内容放入2
                    image2.setTag(1);
                    image3.setImageResource(R.drawable.addimage);
                    image3.setTag("");
                    clear1 = (ImageView) findViewById(R.id.image_clear3);
                    clear1.setVisibility(View.INVISIBLE);

                }
                break;
            case R.id.image_clear3:
                // Clearing the last slot blanks its name, picture and tag and hides its own delete
                // key; its layout stays visible.
                newPiture[2] = "";
                ((ImageView) findViewById(R.id.image_3)).setImageResource(R.drawable.addimage);
                v.setVisibility(View.GONE);// 将自身隐藏
                image3.setTag("");
                break;
            default:
                break;
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Set when a photo result is handled, which reveals the next slot below.
        boolean isHead = false;
        if (resultCode == RESULT_OK) {
            // 通过startActivityForResult启动的Activity回到前台
            switch (requestCode) {
                // Request code 2 is treated as a gallery pick and 3 as a camera capture.
                case 2:// 选择本地图片
                    if (requestCode == 2 && resultCode == RESULT_OK
                            && data != null) {
                        Uri uri = data.getData();// 获取选择的照片URI
                        // The MediaStore DATA column yields the file path behind the content URI;
                        // when the query returns no cursor, no row or no such column, the path is
                        // resolved through MyApp instead.
                        String[] filePathColumn = {MediaStore.Images.Media.DATA};
                        String imgPath;
                        Cursor c = getContentResolver().query(uri,
                                filePathColumn, null, null, null);// 数据库查询返回照片在系统数据库中位置
                        if (c != null) {
                            try {
                                int columnIndex = c.getColumnIndex(filePathColumn[0]);
                                imgPath = c.moveToFirst() && columnIndex >= 0 ? c.getString(columnIndex)
                                        : MyApp.getPathFromUri(context, uri);
                            } finally {
                                c.close();
                            }
                        } else {
                            imgPath = MyApp.getPathFromUri(context, uri);
                        }
                        // 获得宽为500，高为600的图片
                        photo[currentIndex] = BitmapUtil.loadBitmap(imgPath,
                                500, 600);
                        if (photo[currentIndex] != null) {
                            // The name returned by saveBitmap is what uploadImages later sends for
                            // this slot.
                            newPiture[currentIndex] = BitmapUtil.saveBitmap(
                                    data, photo[currentIndex]);
                            try {
                                addLayout.setVisibility(View.GONE);// 隐藏箭头布局
                                selectedImage.setVisibility(View.VISIBLE);// 显示点击相应位置图片
                                selectedImage.setImageBitmap(photo[currentIndex]);// 设置图片
                                // Tag 1 is the filled marker that Clear_image and the slot-reveal
                                // step check.
                                selectedImage.setTag(1);// 标记该位置已有图片
                                // 显示删除键
                                if (clear1 != null) {
                                    clear1.setVisibility(View.VISIBLE);
                                }
                            } catch (Exception e) {
                            }
                        }

                    }
                    // Set even when data was null or the bitmap failed to load, so the next slot
                    // is still revealed.
                    isHead = true;
                    break;

                case 3:// 照相
                    try {
                        // The camera result is read from a fixed file under external storage, not
                        // from the returned intent.
                        photo[currentIndex] = BitmapUtil.loadBitmap(
                                Environment.getExternalStorageDirectory()
                                        + "/images/workupload.jpg",
                                500, 600);
                    } catch (Exception e) {
                    }
                    if (photo[currentIndex] != null) {
                        newPiture[currentIndex] = BitmapUtil.saveBitmap(
                                data, photo[currentIndex]);
                        try {

                            addLayout.setVisibility(View.GONE);// 隐藏箭头布局
                            selectedImage.setVisibility(View.VISIBLE);// 显示点击相应位置图片
                            selectedImage.setImageBitmap(photo[currentIndex]);// 设置图片
                            selectedImage.setTag(1);// 标记该位置已有图片
                            // 选择图片后显示清除键
                            if (clear1 != null) {
                                clear1.setVisibility(View.VISIBLE);
                            }
                        } catch (Exception e) {
                        }
                    }
                    isHead = true;
                    break;
                default:
                    break;
            }
            // Filling slot 0 reveals slot 1, and filling slot 1 reveals slot 2, each marked empty
            // unless it already holds a photo; filling slot 2 reveals nothing more, so at most
            // three new photos exist.
            if (isHead) {// 载入其他图片
                switch (currentIndex) {
                    case 0:
                        // Slot 0 filled: imageWidth goes from 1 to 2 and slot 1 appears.
                        imageWidth++;
                        layout2.setVisibility(View.VISIBLE);
                        // A slot already tagged 1 keeps its marker, so picking again for an
                        // earlier slot does not mark a filled later slot empty.
                        if (!Integer.valueOf(1).equals(image2.getTag())) {
                            image2.setTag("");// 将图片2位置标记为空
                        }
                        break;
                    case 1:
                        imageWidth++;
                        layout3.setVisibility(View.VISIBLE);
                        if (!Integer.valueOf(1).equals(image3.getTag())) {
                            image3.setTag("");// 将图片3位置标记为空
                        }
                        break;
                    default:
                        break;
                }
            }
        } else if (resultCode == 102) {
            Bundle extras = data.getExtras();
            /* 设置默认地址 */
            TextView text1 = (TextView) findViewById(R.id.address);
            text1.setText(extras.getString("xxdzvalue"));
            text1.setTag(extras.getString("xxdzcode"));
        }
        // The superclass sees every result after this method's own handling.
        super.onActivityResult(requestCode, resultCode, data);
    }

}
