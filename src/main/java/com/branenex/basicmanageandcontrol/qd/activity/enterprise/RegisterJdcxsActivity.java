/*
 * Collects a new unit's registration form, or edits an existing unit's record, and posts it to the
 * server. The intent extra "flag" picks the mode: "bg" means change mode, which loads the existing
 * record by id, and any other value means a blank collection form. Photos are taken or picked into
 * three slots through picSelectPopup, and identity-card recognition and picker results come back
 * through onActivityResult and fill the person and address fields. validateAndSubmit reads every
 * field, stops at the first missing required value, and hands the JSON to submit. initViews must
 * run before initListeners, because the listeners attach to views that initViews looks up.
 */
package com.branenex.basicmanageandcontrol.qd.activity.enterprise;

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
import android.util.Log;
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
import com.branenex.basicmanageandcontrol.qd.activity.rentalhouse.RentalHouseListActivity;
import com.branenex.basicmanageandcontrol.qd.activity.zhian.ChangSuoListActivity;
import com.branenex.basicmanageandcontrol.qd.bean.TaskBean;
import com.branenex.basicmanageandcontrol.dialog.PoliceRegionPickerListener;
import com.branenex.basicmanageandcontrol.common.util.AppConfig;
import com.branenex.basicmanageandcontrol.common.util.BitmapUtil;
import com.branenex.basicmanageandcontrol.common.util.IdCardUtil;
import com.branenex.basicmanageandcontrol.common.util.MyApp;
import com.branenex.basicmanageandcontrol.common.util.ParamEncoder;
import com.branenex.basicmanageandcontrol.common.util.ToastUtil;
import com.branenex.basicmanageandcontrol.address.view.HelpView;
import com.branenex.basicmanageandcontrol.address.view.SpinnerAdapter;
import com.branenex.basicmanageandcontrol.address.view.SpinnerPopupWindow;
import com.fenvatia.cc.idcard.vo.IdCardInfo;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 单位信息采集与变更
 */
public class RegisterJdcxsActivity extends BaseActivity implements SpinnerAdapter.OnItemChosenListener {

    // 身份证识别标志
    private static final int Flag_ShenFen = 100000;

    // 消防责任人身份证识别标志
    static final int Flag_Xiaofangren = 20000;

    // Dialog
    PopupWindow picSelectPopup;
    /**
     * Rebuilt on every showDeletePicDialog call, so it always refers to the most recently opened
     * delete confirmation.
     */
    PopupWindow picDeletePopup;

    // 屏幕的宽
    int screenWidth;
    // 屏幕的高
    int screenHeight;

    // 当前操作的图片
    ImageView currentImage;

    // 当前操作图片的索引
    int currentIndex;

    // 添加新影像
    LinearLayout addLayout;
    /**
     * Looked up in initViews next to addLayout; the layout itself is what the photo and clear
     * handlers show and hide.
     */
    TextView addText;

    // 图片布局
    private RelativeLayout layout1;
    /**
     * The three new-photo slots appear one after another: onActivityResult shows layout2 after
     * slot 0 is filled and layout3 after slot 1 is filled. The old layouts below show up to three
     * attachments that are already on the server.
     */
    private RelativeLayout layout2;
    private RelativeLayout layout3;
    private RelativeLayout oldLayout1;
    private RelativeLayout oldLayout2;
    private RelativeLayout oldLayout3;

    // 图片
    ImageView image1;
    /**
     * Each new-photo view keeps its state in its tag: Integer 1 once a picture is shown, the ""
     * literal when the slot is empty. Clear_image tests emptiness with ==, which matches only that
     * same literal, so empty tags must be set with "" as written here.
     */
    private ImageView image2;
    private ImageView image3;
    private ImageView oldImage1;
    private ImageView oldImage2;
    private ImageView oldImage3;

    //当前显示的清除图标
    private ImageView currentClearBtn;

    // 添加新图片
    private ImageView addPicView;

    //清除图片
    private ImageView oldClear1;
    /**
     * Made visible by initDetail for each attachment it shows; clicks go to the per-slot listeners
     * attached in initViews.
     */
    private ImageView oldClear2;
    private ImageView oldClear3;

    // 图片Bitmap数据
    private Bitmap[] bitmaps = new Bitmap[4];

    // 图片文件路径
    private String[] imagePaths = new String[5];
    /**
     * Cleared together with imagePaths in resetImagePaths.
     */
    private String selectedImagePath;
    //已经上传的图片id
    String[] fileIds;
    //已上传图片名称
    String[] fileNames;
    //图片缩略图
    private String[] thumbUrls;
    // 显示已上传图片
    private LinearLayout oldImageLayout;

    // 保存成功后是否打开员工列表
    boolean openEmployeeList = false;

    // 依勤务任务 下拉菜单数据
    List<String> taskNames = new ArrayList<String>();
    /**
     * Index-aligned with taskNames: onItemChosen reads the same position from both lists, so
     * entries must be added to the two lists in step.
     */
    List<TaskBean.Task> taskList = new ArrayList<TaskBean.Task>();
    private TextView taskText;
    SpinnerAdapter taskAdapter;
    /**
     * Dropdown that lists taskNames through taskAdapter and reports a pick back to onItemChosen.
     */
    private SpinnerPopupWindow taskPopup;

    // 影像资料张数
    int imageCount = 1;
    /**
     * Square size shared by the photo layouts and the add button: a quarter of the screen width
     * minus 10 px, with a 30 px left margin. On a 1080 px wide screen each square is 270 - 10 =
     * 260 px.
     */
    LinearLayout.LayoutParams itemLayoutParams;

    // 提交
    private Button submitBtn;
    // 名字
    private String displayName;
    /**
     * Set to the unit type name followed by the mode label in initViews.
     */
    private TextView headTitle;
    // 完成并继续
    private Button submitNextBtn;

    // 网络请求 与 显示图片
    private ImageLoader imageLoader;
    /**
     * Built once in initImageOptions and reused for every attachment thumbnail in initDetail.
     */
    private DisplayImageOptions imageOptions;

    /**
     * Mirrors the address text view. It is set from intent extras, from the detail record, or from
     * a picker result with resultCode 102.
     */
    private String addressValue = "";
    // 返回
    private ImageButton headBackBtn;
    // 右侧按钮
    private Button rightBtn;
    // 选择对话框
    PopupWindow captchaPopup;
    // 第二个选择对话框
    PopupWindow captchaPopup2;
    //人员信息栏
    private RelativeLayout staffMessageLayout;
    // 滚动视图
    ScrollView contentScroll;
    // 采集类别(bg为变更)
    String type;
    // 消防责任人姓名、身份证号及法人身份证号
    private TextView xiaofangrenName;
    /**
     * Gets a focus formatter in initListeners. When the place is marked as one of the nine small
     * places, validateAndSubmit requires its text to be empty or exactly 18 characters and to pass
     * IdCardUtil.validate.
     */
    TextView xfrCardId;
    /**
     * Only gets a focus formatter; its text is read and checked through findViewById on
     * cardid_faren in validateAndSubmit.
     */
    TextView legalCardId;
    // 文件关联的id
    String relationId = "";
    // 单位类型代码(dwlxdm)
    private String paramCode;
    //是否通过消防审批
    private LinearLayout sftgLayout;
    /**
     * Text changes on the same view are watched by SftgTextWatcher, registered in initListeners.
     */
    private TextView sftgText;
    //消防审批许可证号
    LinearLayout xfspLicenseLayout;
    /**
     * Looked up in initViews; validateAndSubmit reads the license number through its own
     * findViewById.
     */
    private TextView xfspLicense;
    /**
     * Unit key (zagldwbm) of the record being changed. It is "" in collection mode and is sent
     * both in the save URL and in the JSON body.
     */
    String id;
    // 识别按钮
    private TextView recognizeBtn1;
    /**
     * Second recognition trigger, wired to ShowSecondPopupClickListener2 in initViews.
     */
    private TextView recognizeBtn2;

    /**
     * Unit type display name from the intent; it prefixes the header title in both modes.
     */
    private String name;
    // 依勤务名称下拉菜单
    LinearLayout taskLayout;
    //地址编辑框
    private LinearLayout addressLayout;
    //九小场所分类Layout
    LinearLayout fenleiNineLayout;
    //消防人名称Layout
    LinearLayout xiaofangrenLayout;
    //消防人身份证号Layout
    LinearLayout cardXiaofangLayout;
    //消防人电话Layout
    LinearLayout phoneXfrLayout;
    //分类九小场所
    private TextView fenleiNine;
    //消防人电话
    private TextView xfrPhone;

    /**
     * 删除图片
     *
     * @param pkid
     */
    final void deleteAttachment(String pkid) {
        // Runs before the request, as it also does in submit, singleUploadAttach and
        // loadCompanyDetail.
        MyApp.attach(RegisterJdcxsActivity.this);
        // Flags the rental house list to reload, because an attachment is removed on the server.
        RentalHouseListActivity.needRefresh = 1;
        String url = AppConfig.URL + "mobile/zp/logoff.do";
        RequestParams params = new RequestParams();
        // "fjxx" is the attachment type used by every attachment call in this class: delete,
        // upload, full image and thumbnail.
        params.put("type", "fjxx");
        try {
            // If encoding throws, the exception is only printed and the request goes out without a
            // userId parameter.
            params.put("userId", URLEncoder.encode(MyApp.getStringValue("logincode"), "utf-8"));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        params.put("pkid", pkid);
        // The server reply is handled by RefreshResponseHandler2.
        MyApp.httpClient.post(url, params, new RefreshResponseHandler2(this));
    }


    /**
     * 初始化删除图片Dialog
     *
     * @param pkid
     */
    @SuppressLint("InflateParams")
    final void showDeletePicDialog(String pkid) {

        // Inflated with a null parent because a PopupWindow supplies its own container; that is
        // the reason for the InflateParams suppression.
        View picDeleteContentView = LayoutInflater.from(context).inflate(
                R.layout.dialog_picdel, null);

        TextView deleteBtn = (TextView) picDeleteContentView
                .findViewById(R.id.button01);
        TextView dismissBtn = (TextView) picDeleteContentView
                .findViewById(R.id.button02);
        // The confirm listener carries the attachment's pkid, so the dialog acts on the attachment
        // it was opened for.
        deleteBtn.setOnClickListener(new ItemSelectClickListener(this, pkid));
        dismissBtn.setOnClickListener(new DismissClickListener4(this));

        // A new window is built on every call, so showing the dialog twice creates two separate
        // windows.
        picDeletePopup = new PopupWindow(picDeleteContentView,
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // A background is set and focus is requested so the popup can take key and touch input and
        // be dismissed like other popups in this class.
        picDeletePopup.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        picDeletePopup.setAnimationStyle(R.style.AppBaseTheme);
        picDeletePopup.setFocusable(true);
        // Anchored to contentScroll, which must already be assigned; initViews does this.
        picDeletePopup.showAtLocation(contentScroll, Gravity.CENTER, 0, 0);
    }

    /**
     * 初始化详细信息
     *
     * @param result
     */
    void initDetail(JSONObject result) {


        // Any missing key makes getString throw JSONException, which skips every field after it.
        // Fields that were already filled keep their values.
        try {
            // fjlist is a comma-separated list of attachment ids.
            String allImg = result.getString("fjlist");
            // Split three times so each array is an independent copy. thumbUrls and fileIds are
            // overwritten with URLs below, while fileNames keeps the raw ids.
            thumbUrls = allImg.split(",");
            fileNames = allImg.split(",");
            fileIds = allImg.split(",");
            if (fileIds.length > 0) {
                // Splitting "" yields one empty element, not an empty array, so an empty fjlist
                // shows up here as fileIds[0] equal to "".
                if (fileIds[0].equals("")) {
                    oldImageLayout.setVisibility(View.GONE);
                } else {
                    oldImageLayout.setVisibility(View.VISIBLE);
                }
            } else {
                oldImageLayout.setVisibility(View.GONE);
            }
            // Turns each id into a full-image URL and a 200-size thumbnail URL. For the id "a1",
            // fileIds[0] becomes the base URL + "mobile/zp/queryOne.do?type=fjxx&userId=<encoded
            // login>&pkid=a1".
            for (int i = 0; i < fileIds.length; i++) {
                try {
                    fileIds[i] = AppConfig.URL + "mobile/zp/queryOne.do?type=fjxx&userId=" + URLEncoder.encode(MyApp.getStringValue("logincode"), "utf-8") + "&pkid=" + fileIds[i];
                    thumbUrls[i] = AppConfig.URL + "mobile/zp/queryThumbnail.do?size=200&type=fjxx&userId=" + URLEncoder.encode(MyApp.getStringValue("logincode"), "utf-8") + "&pkid=" + thumbUrls[i];
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
            }

            // All three old slots are hidden first, so a record with fewer attachments does not
            // keep slots from an earlier fill. Ids past the third are not displayed.
            oldLayout1.setVisibility(View.GONE);
            oldLayout2.setVisibility(View.GONE);
            oldLayout3.setVisibility(View.GONE);
            // Slot i shows thumbUrls[i] through the image loader with the shared placeholder
            // options.
            for (int i = 0; i < fileIds.length; i++) {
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
            // From here the detail record fills the form. A missing value arrives as the string
            // "null" and is mapped to "" for most fields.
            TextView name_qiye = (TextView) findViewById(R.id.name_qiye); // 单位名称
            name_qiye.setText(result.getString("dwmc"));
            TextView name_shiji = (TextView) findViewById(R.id.name_shiji); // 实际名称
            name_shiji.setText(result.getString("sjmc"));

            TextView address_qiye = (TextView) findViewById(R.id.address_qiye);// 地址
            address_qiye.setText(result.getString("dwdzQhnxxdz"));
            // The tag holds the address code, trimmed. validateAndSubmit refuses to submit unless
            // this tag is non-empty.
            address_qiye.setTag(result.getString("dwdzDzbm").trim());
            // Keeps addressValue in step with the displayed address.
            addressValue = result.getString("dwdzQhnxxdz");

            // Dropdown fields keep the label (the _droplb key) as text and the code as tag. Only
            // the tag is sent back on submit.
            TextView guanlijibie = (TextView) findViewById(R.id.guanlijibie);//管理级别
            guanlijibie.setText(result.getString("dwgljb_droplb")
                    .equals("null") ? "" : result.getString("dwgljb_droplb"));
            guanlijibie.setTag(result.getString("dwgljb").equals("null") ? "" : result.getString("dwgljb"));


            // Setting this text fires SftgTextWatcher, if initListeners has already registered it.
            TextView sftgxfsp = (TextView) findViewById(R.id.sftgxfsp); //是否通过消防审批
            sftgxfsp.setText(result.getString("sftgxfsp_droplb").equals("null") ? "" : result.getString("sftgxfsp_droplb"));
            sftgxfsp.setTag(result.getString("sftgxfsp").equals("null") ?
                    "" : result.getString("sftgxfsp"));
//这是消防审批许可证号
            ((TextView) findViewById(R.id.xfspxkzh)).setText(result.getString("xfspxkzh").equals("null") ?
                    "" : result.getString("xfspxkzh"));
//法人姓名
            ((TextView) findViewById(R.id.name_faren)).setText(result.getString("frXm").equals("null") ?
                    "" : result.getString("frXm"));
            ((TextView) findViewById(R.id.cardid_faren)).setText(result.getString("frSfhm").equals("null") ?
                    "" : result.getString("frSfhm"));


            ((TextView) findViewById(R.id.jycssyxz)).setText(result.getString("jycssyxz").equals("null") ?
                    "" : result.getString("jycssyxz"));
            ((TextView) findViewById(R.id.tdsyxz)).setText(result.getString("tdsyxz").equals("null") ?
                    "" : result.getString("tdsyxz"));
            ((TextView) findViewById(R.id.tdsyxzh)).setText(result.getString("tdsyxzh").equals("null") ?
                    "" : result.getString("tdsyxzh"));
            //单位负责人姓名
            ((TextView) findViewById(R.id.name_fuzeren)).setText(result.getString("fzrXm").equals("null") ?
                    "" : result.getString("fzrXm"));
            //单位负责人职位
            ((TextView) findViewById(R.id.zhiwu_fuzeren)).setText(result.getString("fzrZw").equals("null") ?
                    "" : result.getString("fzrZw"));
            //单位负责人联系电话
            ((TextView) findViewById(R.id.phone_fuzeren)).setText(result.getString("fzrLxdh").equals("null") ?
                    "" : result.getString("fzrLxdh"));
            //场地占地
            ((TextView) findViewById(R.id.changdizhandi)).setText(result.getString("cdzd").equals("null") ?
                    "" : result.getString("cdzd"));

            ((TextView) findViewById(R.id.gxssq)).setText(result.getString("gxssq").equals("null") ?
                    "" : result.getString("gxssq"));
            ((TextView) findViewById(R.id.lfmj)).setText(result.getString("lfmj").equals("null") ?
                    "" : result.getString("lfmj"));
            ((TextView) findViewById(R.id.fwmj)).setText(result.getString("fwmj").equals("null") ?
                    "" : result.getString("fwmj"));
            ((TextView) findViewById(R.id.wxy)).setText(result.getString("wxy").equals("null") ?
                    "" : result.getString("wxy"));
            ((TextView) findViewById(R.id.qtsyqk)).setText(result.getString("qtysmqk").equals("null") ?
                    "" : result.getString("qtysmqk"));
            ((TextView) findViewById(R.id.bz)).setText(result.getString("bz").equals("null") ?
                    "" : result.getString("bz"));
            ((TextView) findViewById(R.id.name_lxr)).setText(result.getString("lxr").equals("null") ?
                    "" : result.getString("lxr"));
            ((TextView) findViewById(R.id.phone_qiye)).setText(result.getString("lxdh").equals("null") ?
                    "" : result.getString("lxdh"));
            ((TextView) findViewById(R.id.id_zhizhao)).setText(result.getString("yyzzh").equals("null") ?
                    "" : result.getString("yyzzh"));


            // The nine-small-places rows are shown only when the label is exactly "是". Their
            // values are copied without the "null" mapping used for other fields.
            if ("是".equals(result.getString("sfjxcs_droplb"))) {
                fenleiNineLayout.setVisibility(View.VISIBLE);
                xiaofangrenLayout.setVisibility(View.VISIBLE);
                cardXiaofangLayout.setVisibility(View.VISIBLE);
                phoneXfrLayout.setVisibility(View.VISIBLE);
                fenleiNine.setText(result.getString("jxcsfl_droplb"));
                fenleiNine.setTag(result.getString("jxcsfl"));
                xiaofangrenName.setText(result.getString("xfaqzrrXm"));
                xfrCardId.setText(result.getString("xfaqzrrGmsfhm"));
                xfrPhone.setText(result.getString("xfaqzrrLxdh"));
            } else {
                fenleiNineLayout.setVisibility(View.GONE);
                xiaofangrenLayout.setVisibility(View.GONE);
                cardXiaofangLayout.setVisibility(View.GONE);
                phoneXfrLayout.setVisibility(View.GONE);
            }
            // Setting this text also fires the ToggleVisibilityTextWatcher from initListeners,
            // once it has been registered.
            TextView changsuo = (TextView) findViewById(R.id.changsuo_nine);// 是否是9小场所之一
            changsuo.setText(result.getString("sfjxcs_droplb"));
            changsuo.setTag(result.getString("sfjxcs"));

            // getString returns a string for any present key, so only "" and "null" need to be
            // excluded here.
            if (result.getString("ssrwbh") != null
                    && !result.getString("ssrwbh").equals("")
                    && !result.getString("ssrwbh").equals("null")) {

                // The label is displayed and the task id is kept in the tag, which
                // validateAndSubmit sends as ssrwbh.
                taskText.setText(result.getString("ssrwbh_droplb"));
                taskText.setTag(result.getString("ssrwbh"));
                taskLayout.setVisibility(View.VISIBLE);
            } else {
                // With no linked task, the whole task row is hidden.
                taskLayout.setVisibility(View.GONE);
            }

            ((TextView) findViewById(R.id.name_ower)).setText(result.getString("fzXm")
                    .equals("null") ? "" : result.getString("fzXm"));
            ((TextView) findViewById(R.id.cardid_ower)).setText(result.getString("fzGmsfhm")
                    .equals("null") ? "" : result.getString("fzGmsfhm"));
            ((TextView) findViewById(R.id.phone_ower)).setText(result.getString("fzLxdh")
                    .equals("null") ? "" : result.getString("fzLxdh"));


        } catch (JSONException e) {
            // Parse failures are only printed; the form keeps whatever was filled before the
            // failing key.
            e.printStackTrace();
        }
    }

    /**
     * 返回的身份证号信息
     *
     * @param cardInfo
     */
    private void loadPerson(IdCardInfo cardInfo) {
        // The card info bytes are GBK text holding a JSON object whose Name and Num entries each
        // carry a value. These go into the owner name and owner ID number views.
        try {
            String charInfo = new String(cardInfo.getCharInfo(), "gbk");
            JSONObject json = new JSONObject(charInfo.trim());
            TextView ownername = (TextView) findViewById(R.id.name_ower);
            ownername.setText(json.getJSONObject("Name").getString("value"));
            TextView ownerid = (TextView) findViewById(R.id.cardid_ower);
            ownerid.setText(json.getJSONObject("Num").getString("value"));

        } catch (UnsupportedEncodingException e) {
            // Decoding or parse errors are printed and leave both owner fields unchanged.
            e.printStackTrace();
        } catch (JSONException e1) {
            e1.printStackTrace();
        }
    }

    /**
     * 返回的消防人身份证号信息
     *
     * @param cardInfo
     */
    private void loadPerson2(IdCardInfo cardInfo) {
        // Same parsing as loadPerson, but the result goes into the fire-safety responsible
        // person's name and ID number.
        try {
            String charInfo = new String(cardInfo.getCharInfo(), "gbk");
            JSONObject json = new JSONObject(charInfo.trim());
            TextView ownername = (TextView) findViewById(R.id.xiaofangren);
            ownername.setText(json.getJSONObject("Name").getString("value"));
            TextView ownerid = (TextView) findViewById(R.id.card_xfr);
            ownerid.setText(json.getJSONObject("Num").getString("value"));

        } catch (UnsupportedEncodingException e) {
            // Errors leave both fire-safety person fields unchanged.
            e.printStackTrace();
        } catch (JSONException e1) {
            e1.printStackTrace();
        }
    }


    /**
     * 提交
     */
    private void submit(JSONObject json) {
        // Everything is sent as a GET query string: the JSON body is URL-encoded, then passed
        // through ParamEncoder.encode, and appended as jsonstr.
        MyApp.attach(this);
        String url = "";
        try {
            // Change mode adds zagldwbm=id, so the server updates that unit; collection mode omits
            // it.
            if (type.equals("bg")) {
                url = AppConfig.URL + "mobile/dw/saveDwxx.do?userId=" + URLEncoder.encode(MyApp.getStringValue("logincode"), "utf-8")
                        + "&jsonstr=" + ParamEncoder.encode(URLEncoder.encode(json.toString(), "utf-8")) + "&dwlxdm=" + paramCode
                        + "&zagldwbm=" + id;
            } else {
                url = AppConfig.URL + "mobile/dw/saveDwxx.do?userId=" + URLEncoder.encode(MyApp.getStringValue("logincode"), "utf-8")
                        + "&jsonstr=" + ParamEncoder.encode(URLEncoder.encode(json.toString(), "utf-8")) + "&dwlxdm=" + paramCode;

            }
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        // The save reply is handled by ObjSaveResponseHandler.
        MyApp.httpClient.get(url, new ObjSaveResponseHandler(this));
    }

    /**
     * 影像提交
     */
    final void singleUploadAttach() {
        // Uploads the new photos from slots 0–2 as one JSON array, linked to the saved record
        // through relationId.
        MyApp.attach(this);
        String url = AppConfig.URL + "mobile/zp/add.do";
        RequestParams params = new RequestParams();
        params.put("type", "fjxx");
        try {
            params.put("userId", URLEncoder.encode(MyApp.getStringValue("logincode"), "utf-8"));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        // relationId starts as "" and must hold the saved record's id before this call for the
        // files to be linked to it.
        params.put("relationId", relationId);
        ArrayList<String> imgList = new ArrayList<String>();
        // Slots that are null, "" or "null" are skipped. For the paths ["a", "", "c"] the upload
        // list is [a, c].
        if (imagePaths[0] != null && !imagePaths[0].equals("")
                && !imagePaths[0].equals("null")) {
            imgList.add(imagePaths[0]);
        }
        if (imagePaths[1] != null && !imagePaths[1].equals("")
                && !imagePaths[1].equals("null")) {
            imgList.add(imagePaths[1]);
        }
        if (imagePaths[2] != null && !imagePaths[2].equals("")
                && !imagePaths[2].equals("null")) {
            imgList.add(imagePaths[2]);
        }
        JSONArray photoArray = new JSONArray();
        for (int i = 0; i < imgList.size(); i++) {
            JSONObject object = new JSONObject();
            try {
                // Each entry carries the file path as its name, a fixed image/png type and the
                // file's Base64 content from MyApp.getFileBase64.
                object.put("fileName", imgList.get(i));
                object.put("type", "image/png");
                object.put("affix", MyApp.getFileBase64(imgList.get(i)));
                photoArray.put(object);

            } catch (JSONException e) {
                // A photo whose JSON entry fails is left out of the array, and the others are
                // still sent.
                e.printStackTrace();
            }
        }

        try {
            // Uses the same URL-encode-then-ParamEncoder wrapping as the form submit.
            params.put("jsonstr", ParamEncoder.encode(URLEncoder.encode(photoArray.toString(), "utf-8")));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        // The upload reply is handled by SubmitResponseHandler5.
        MyApp.httpClient.post(url, params, new SubmitResponseHandler5(this));

    }

    /**
     * 初始化图片选择对话框
     */
    @SuppressLint("InflateParams")
    private void initPicSelectDialog() {

        // Builds the two-choice photo source dialog once. Select_image shows it after recording
        // which slot is being filled.
        View picSelecttContentView = LayoutInflater.from(context).inflate(
                R.layout.dialog_picsc, null);

        TextView takePicBtn = (TextView) picSelecttContentView
                .findViewById(R.id.button01);
        TextView chosePicBtn = (TextView) picSelecttContentView
                .findViewById(R.id.button02);

        // onActivityResult treats request code 3 as a camera capture and 2 as an album pick.
        takePicBtn.setOnClickListener(new CaptureImageClickListener(this));
        chosePicBtn.setOnClickListener(new JdcxsAlbumClickListener(this));

        picSelectPopup = new PopupWindow(picSelecttContentView,
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        picSelectPopup.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        picSelectPopup.setAnimationStyle(R.style.AppBaseTheme);
        // Focusable so the back key and outside taps reach this window rather than the activity.
        picSelectPopup.setFocusable(true);
    }

    /**
     * 初始化选择对话框
     */
    private void initCaptchaDialog() {
        // Builds the first recognition chooser from dialog_yzm with three buttons, each handled by
        // its own listener class. The popup is only created here and shown elsewhere.
        View boxContentView = LayoutInflater.from(this).inflate(
                R.layout.dialog_yzm, null);
        final TextView noidBoxBtn = (TextView) boxContentView.findViewById(R.id.button01);
        final TextView idBoxBtn = (TextView) boxContentView.findViewById(R.id.button02);
        final TextView faceBoxBtn = (TextView) boxContentView.findViewById(R.id.button03);

        faceBoxBtn.setOnClickListener(new JdcxsFaceAlignListener(this));
        noidBoxBtn.setOnClickListener(new VideoStartClickListener(this));
        idBoxBtn.setOnClickListener(new NfcLaunchClickListener(this));

        captchaPopup = new PopupWindow(boxContentView,
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        captchaPopup.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        captchaPopup.setAnimationStyle(R.style.AppBaseTheme);

        captchaPopup.setFocusable(true);
    }

    /**
     * Same dialog layout as initCaptchaDialog, with a separate set of listeners, so both choosers
     * can exist at once as captchaPopup and captchaPopup2.
     */
    private void initCaptchaDialog2() {
        View boxContentView = LayoutInflater.from(this).inflate(
                R.layout.dialog_yzm, null);
        final TextView noidBoxBtn = (TextView) boxContentView.findViewById(R.id.button01);
        final TextView idBoxBtn = (TextView) boxContentView.findViewById(R.id.button02);
        final TextView faceBoxBtn = (TextView) boxContentView.findViewById(R.id.button03);

        faceBoxBtn.setOnClickListener(new FaceAlignPopupClickListener(this));
        noidBoxBtn.setOnClickListener(new VideoPopupClickListener(this));
        idBoxBtn.setOnClickListener(new NfcPopupClickListener(this));

        captchaPopup2 = new PopupWindow(boxContentView,
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        captchaPopup2.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        captchaPopup2.setAnimationStyle(R.style.AppBaseTheme);
        captchaPopup2.setFocusable(true);
    }

    /**
     * 初始化图片对象
     */
    private void initImageOptions(Context context) {
        // ssp_pic is shown while loading, for an empty URI and on failure. Images are cached in
        // memory and on disk, and RGB_565 uses 2 bytes per pixel instead of 4.
        imageOptions = new DisplayImageOptions.Builder()
                .showImageOnLoading(R.drawable.ssp_pic).showImageForEmptyUri(R.drawable.ssp_pic)
                .imageScaleType(ImageScaleType.EXACTLY)
                .showImageOnFail(R.drawable.ssp_pic)
                .cacheInMemory(true)
                .cacheOnDisk(true)
                .considerExifParams(true)
                .bitmapConfig(Bitmap.Config.RGB_565).build();
    }

    /**
     * 重置图片路径
     */
    private void resetImagePaths() {
        // Only the first four of the five path slots are set to ""; the last one stays null.
        for (int i = 0; i < 4; i++) {
            imagePaths[i] = "";
        }
        selectedImagePath = "";
    }


    /******************************************************************************
     * 依勤务任务
     *****************************************************************************/

    /**
     * 加载依勤务任务
     */
    private void loadTaskList() {

        // The login code is sent both as userId and as slr, together with xxycl "2". The reply is
        // handled by TaskListResponseHandler9.
        RequestParams params = new RequestParams();
        params.put("userId", MyApp.getStringValue("logincode"));
        params.put("slr", MyApp.getStringValue("logincode"));
        params.put("xxycl", "2");
        final String url = AppConfig.URL + "mobile/rw/queryRwList.do?";
        MyApp.httpClient.post(url, params, new TaskListResponseHandler9(this));
    }


    /**
     * 请求单位详情
     */
    final void loadCompanyDetail() {
        MyApp.attach(this);
        JSONObject json = new JSONObject();
        try {
            json.put("zagldwbm", URLEncoder.encode( id + "", "utf-8"));
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        // The unit key goes into the query string. If encoding the login code fails, url stays
        // null.
        String url = null;
        try {
            url = AppConfig.URL + "mobile/dw/dwxxDetail.do?userId=" + URLEncoder.encode(MyApp.getStringValue("logincode"), "utf-8") + "&zagldwbm=" + id;
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        Log.i("urlurl", url);
        // The detail reply is handled by DetailResponseHandler4; initDetail expects a JSON object
        // with the fields it reads.
        MyApp.httpClient.get(url, new DetailResponseHandler4(this));
    }

    /**
     * 显示依勤务任务下拉窗口
     */
    final void showTaskPopup() {
        // The dropdown is two thirds of the task row's width: a 900 px row gives a 600 px popup.
        taskPopup.setWidth(taskLayout.getWidth() * 2 / 3);
        taskPopup.showAsDropDown(taskText);
    }

    /**
     * 清除选着图片
     *
     * @param view
     */
    public void Clear_image(View view) {


        // Removing a photo shifts later slots left, so filled slots always stay in front.
        switch (view.getId()) {

            case R.id.image_clear1: {
                // Clears slot 0, then shifts: paths [A,B,C] become [B,C,""].
                imagePaths[0] = "";
                ImageView image1 = (ImageView) findViewById(R.id.image_1);
                image1.setImageResource(R.drawable.addimage);
                imagePaths[0] = imagePaths[1];
                imagePaths[1] = imagePaths[2];
                imagePaths[2] = "";

                // With slot 1 empty there is nothing to shift, so the add button is shown again.
                // Otherwise slot 1's picture moves into slot 0.
                if (image2.getTag() == "") {
                    addLayout.setVisibility(View.VISIBLE);

                } else {
                    image2.setTag("");
                    image1.setImageDrawable(image2.getDrawable());
                    layout1.setVisibility(View.VISIBLE);
                }

                // If slot 2 was empty, slot 1 is reset to the add icon and its clear button and
                // the third layout are hidden. Otherwise slot 2's picture moves into slot 1, which
                // is tagged 1 again, and slot 2 is reset.
                if (image3.getTag() == "") {
                    currentClearBtn = (ImageView) findViewById(R.id.image_clear2);
                    currentClearBtn.setVisibility(View.INVISIBLE);
                    image2.setImageResource(R.drawable.addimage);
                    image2.setTag("");
                    layout3.setVisibility(View.INVISIBLE);
                } else {
                    image3.setTag("");
                    image2.setImageDrawable(image3.getDrawable());
                    image2.setTag(1);
                    image3.setImageResource(R.drawable.addimage);
                    currentClearBtn = (ImageView) findViewById(R.id.image_clear3);
                    currentClearBtn.setVisibility(View.INVISIBLE);
                }

                break;

            }
            case R.id.image_clear2: {

                // Removes slot 1 by moving slot 2 into it: [A,B,C] become [A,C,""].
                imagePaths[1] = imagePaths[2];
                imagePaths[2] = "";

                // Same shift as in the first case, starting one slot later.
                if (image3.getTag() == "") {
                    currentClearBtn = (ImageView) findViewById(R.id.image_clear2);
                    currentClearBtn.setVisibility(View.INVISIBLE);
                    image2.setImageResource(R.drawable.addimage);
                    image2.setTag("");
                    layout3.setVisibility(View.INVISIBLE);
                } else {
                    image2.setImageDrawable(image3.getDrawable());
                    image2.setTag(1);
                    image3.setImageResource(R.drawable.addimage);
                    image3.setTag("");
                    currentClearBtn = (ImageView) findViewById(R.id.image_clear3);
                    currentClearBtn.setVisibility(View.INVISIBLE);
                }
                break;
            }
            case R.id.image_clear3: {
                // The last slot has nothing after it, so it is only cleared and its clear button
                // hidden.
                imagePaths[2] = "";
                // This local variable shadows the field, which is why the tag below is reset
                // through this.image3.
                ImageView image3 = (ImageView) findViewById(R.id.image_3);
                image3.setImageResource(R.drawable.addimage);
                view.setVisibility(View.GONE);
                this.image3.setTag("");
                break;
            }


            default:
                break;
        }
    }

    /**
     * 选择图片
     *
     * @param view
     */
    public void Select_image(View view) {
        // Records the target view, its slot index and its clear button. onActivityResult uses all
        // three to place the picked or captured photo.
        currentImage = (ImageView) view;

        switch (view.getId()) {
            case R.id.image_1:
                ((RelativeLayout) view.getParent()).setVisibility(View.VISIBLE);
                // Slot 0 is always available, so its parent layout is made visible here.
                currentIndex = 0;

                currentClearBtn = (ImageView) findViewById(R.id.image_clear1);

                break;
            case R.id.image_2:
                currentIndex = 1;
                currentClearBtn = (ImageView) findViewById(R.id.image_clear2);

                break;
            case R.id.image_3:
                currentIndex = 2;

                currentClearBtn = (ImageView) findViewById(R.id.image_clear3);

                break;

            // Any other view keeps the previous currentIndex and currentClearBtn.
            default:
                break;
        }

        // Opens the camera-or-album chooser centred on the scroll view.
        picSelectPopup.showAtLocation(contentScroll, Gravity.CENTER, 0, 0);
    }

    /**
     * 依勤务任务选着
     */
    @Override
    public void onItemChosen(int position) {

        // The position indexes both taskNames and taskList. The label goes into the text and the
        // task's xxid into the tag.
        if (position >= 0 && position <= taskNames.size()) {
            String taskName = taskNames.get(position);
            taskText.setText(taskName.toString());
            taskText.setTag(taskList.get(position).xxid.toString());
        }
    }


    @Override
    public void initLayout() {
        // HelpView wraps the form layout together with the helper label "小助手".
        setContentView(new HelpView(context, R.layout.activity_registerjdcxs,
                "RegisterSqxfzActivity", "小助手"));
        imageLoader = ImageLoader.getInstance();
        initImageOptions(this);
        openEmployeeList = false;
        // The "flag" extra must be present, because type.equals is called on it here and
        // throughout the class.
        type = getIntent().getStringExtra("flag");
        paramCode = getIntent().getStringExtra("paramCode");
        name = getIntent().getStringExtra("name");
        // Only change mode takes the unit id from the intent; collection mode uses "".
        if (type.equals("bg")) {
            id = getIntent().getStringExtra("id");
        } else {
            id = "";
        }

        // displayName is assigned only when the name extra is missing.
        if (name == null) {
            displayName = "";
        }

    }

    @Override
    public void initViews() {

        // The three popups are built first, so the recognition buttons and Select_image can show
        // them.
        initCaptchaDialog();
        initCaptchaDialog2();
        initPicSelectDialog();

        recognizeBtn1 = (TextView) findViewById(R.id.shibie);
        recognizeBtn1.setOnClickListener(new ShowPopupClickListener4(this));

        recognizeBtn2 = (TextView) findViewById(R.id.shibie2);
        recognizeBtn2.setOnClickListener(new ShowSecondPopupClickListener2(this));

        TextView address_qiye = (TextView) findViewById(R.id.address_qiye); // 地址
        // The address text and its code tag come from the launching intent; change mode may
        // overwrite them from the detail record.
        addressValue = getIntent().getStringExtra("xxdzvalue");
        address_qiye.setText(addressValue);
        address_qiye.setTag(getIntent().getStringExtra("xxdzcode"));

        contentScroll = (ScrollView) findViewById(R.id.content);

        rightBtn = (Button) findViewById(R.id.right_Btn);
        rightBtn.setText("注销");
        submitBtn = (Button) findViewById(R.id.submit);
        // 表头
        headBackBtn = (ImageButton) findViewById(R.id.head_back);
        headTitle = (TextView) findViewById(R.id.head_title);
        staffMessageLayout = (RelativeLayout) findViewById(R.id.yuangongmessage_layout);
        // Change mode shows the 注销 button and the staff row and loads the existing record.
        // Collection mode hides both.
        if (type.equals("bg")) {
            rightBtn.setVisibility(View.VISIBLE);
            staffMessageLayout.setVisibility(View.VISIBLE);
            headTitle.setText(name + "信息变更");
            // The request is asynchronous. Code in the reply that touches fields assigned further
            // down in this method relies on them being set by then.
            loadCompanyDetail();
        } else {
            rightBtn.setVisibility(View.GONE);
            staffMessageLayout.setVisibility(View.GONE);
            headTitle.setText(name + "信息采集");
        }


        // 依勤务任务布局
        taskLayout = (LinearLayout) findViewById(R.id.task_layout);
        taskText = (TextView) findViewById(R.id.task);
        // The task list is requested before the adapter is built. The adapter keeps the same
        // taskNames list, so it can show entries that are added to it later.
        loadTaskList();
        taskAdapter = new SpinnerAdapter(this, taskNames);
        taskAdapter.setItems(taskNames, 0);
        taskPopup = new SpinnerPopupWindow(this);
        taskPopup.setAdapter(taskAdapter);
        taskPopup.setOnItemChosenListener(this);


        submitNextBtn = (Button) findViewById(R.id.submitandgonext);

        oldImageLayout = (LinearLayout) findViewById(R.id.imgliold);
        // 图片布局
        oldClear1 = (ImageView) findViewById(R.id.image_clear1old);
        oldClear2 = (ImageView) findViewById(R.id.image_clear2old);
        oldClear3 = (ImageView) findViewById(R.id.image_clear3old);
        oldClear1.setOnClickListener(new FirstImageClickListener3(this));
        oldClear2.setOnClickListener(new JdcxsImageSecondListener(this));
        oldClear3.setOnClickListener(new JdcxsImageThirdListener(this));
        // Screen size drives the square size of every photo slot.
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        screenWidth = dm.widthPixels;
        screenHeight = dm.heightPixels;
        // For a 1080 px wide screen the side is 1080/4 - 10 = 260 px.
        itemLayoutParams = new LinearLayout.LayoutParams(screenWidth / 4 - 10,
                screenWidth / 4 - 10);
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
        // 照片布局
        RelativeLayout.LayoutParams layoutParams1 = new RelativeLayout.LayoutParams(screenWidth / 4 - 10,
                screenWidth / 4 - 10);
        // The image views use the same square size through RelativeLayout params, since their
        // parents are RelativeLayouts.
        image1 = (ImageView) findViewById(R.id.image_1);
        image2 = (ImageView) findViewById(R.id.image_2);
        image3 = (ImageView) findViewById(R.id.image_3);
        oldImage1 = (ImageView) findViewById(R.id.image_1old);
        oldImage2 = (ImageView) findViewById(R.id.image_2old);
        oldImage3 = (ImageView) findViewById(R.id.image_3old);
        image1.setLayoutParams(layoutParams1);
        image2.setLayoutParams(layoutParams1);
        image3.setLayoutParams(layoutParams1);
        oldImage1.setLayoutParams(layoutParams1);
        oldImage2.setLayoutParams(layoutParams1);
        oldImage3.setLayoutParams(layoutParams1);
        // Each already-uploaded thumbnail gets its own click listener.
        oldImage1.setOnClickListener(new JdcxsDetailFirstListener(this));
        oldImage2.setOnClickListener(new JdcxsDetailSecondListener(this));
        oldImage3.setOnClickListener(new JdcxsDetailThirdListener(this));
        addLayout = (LinearLayout) findViewById(R.id.addli);
        addText = (TextView) findViewById(R.id.add);
        addPicView = (ImageView) findViewById(R.id.addpic);
        // The add button takes the same square size as the photo slots.
        addPicView.setLayoutParams(itemLayoutParams);

        addPicView.setOnClickListener(new JdcxsPerformClickListener(this));

        fenleiNineLayout = (LinearLayout) findViewById(R.id.fenlei_nine_layout);
        xiaofangrenLayout = (LinearLayout) findViewById(R.id.xiaofangren_layout);
        cardXiaofangLayout = (LinearLayout) findViewById(R.id.card_xiaofang_layout);
        phoneXfrLayout = (LinearLayout) findViewById(R.id.phone_xfr_layout);

        xiaofangrenName = (TextView) findViewById(R.id.xiaofangren);
        xfrCardId = (TextView) findViewById(R.id.card_xfr);
        legalCardId = (TextView) findViewById(R.id.cardid_faren);
        xfrPhone = (TextView) findViewById(R.id.phone_xfr);

        fenleiNine = (TextView) findViewById(R.id.fenlei_nine);

        sftgLayout = (LinearLayout) findViewById(R.id.sftgxfsp_layout);
        sftgText = (TextView) findViewById(R.id.sftgxfsp);

        xfspLicenseLayout = (LinearLayout) findViewById(R.id.xfspxkzh_layout);
        xfspLicense = (TextView) findViewById(R.id.xfspxkzh);
        addressLayout = (LinearLayout) findViewById(R.id.address_qiye_layout);
        // Leaves slots 0–3 as "" so the upload and clear logic start from empty paths.
        resetImagePaths();

    }

    @Override
    public void initListeners() {
        // Needs taskLayout, which initViews assigns, so this method must run after initViews.
        taskLayout.setOnClickListener(new JdcxsRefreshListener(this));
        addressLayout.setOnClickListener(new JdcxsAddressPickerListener(this));
        // Both ID number fields get their own focus formatter.
        xfrCardId.setOnFocusChangeListener(new TextFieldFocusFormatter(this));
        legalCardId.setOnFocusChangeListener(new SecondTextFieldFocusFormatter(this));
        // 返回
        headBackBtn.setOnClickListener(new FinishClickListener5(this));
        rightBtn.setOnClickListener(new CancelTezhongClickListener3(this));
        // 是否是9小场所之一
        ((TextView) findViewById(R.id.changsuo_nine)).addTextChangedListener(new ToggleVisibilityTextWatcher(this));

        // Each picker is given the target view id, a dialog title, a dictionary code list and a
        // key name.
        findViewById(R.id.fenlei_nine_layout).setOnClickListener(new PoliceRegionPickerListener(this, R.id.fenlei_nine,
                        "九小场所分类", new String[]{"SQJW_JXCSFL"}, "jxcsfl")
        );
        findViewById(R.id.changsuo_nine_layout).setOnClickListener(new PoliceRegionPickerListener(this, R.id.changsuo_nine,
                        "是否九小场所", new String[]{"MOBILE_YN"}, "changsuo")
        );
        // The picker writes into sftgxfsp, whose text change is then handled by SftgTextWatcher.
        findViewById(R.id.sftgxfsp_layout).setOnClickListener(new PoliceRegionPickerListener(this, R.id.sftgxfsp,
                        "是否通过消防审批", new String[]{"UEP.YES_OR_NO"}, "sftgxfsp")
        );

        findViewById(R.id.guanlijibie_layout).setOnClickListener(new PoliceRegionPickerListener(this, R.id.guanlijibie,
                        "管理级别", new String[]{"SQJW_DWGLJB"}, "guanlijibie")
        );
        ((TextView) findViewById(R.id.sftgxfsp)).addTextChangedListener(new SftgTextWatcher(this));

        staffMessageLayout.setOnClickListener(new YuangongListClickListener3(this));
        // The two submit buttons get different listeners, each of which ends in validation and
        // saving.
        submitBtn.setOnClickListener(new ResetModeClickListener(this));
        submitNextBtn.setOnClickListener(new SetModeClickListener(this));

    }

    /**
     * 验证并提交信息
     */
    protected void validateAndSubmit() {
        // The place list is flagged for refresh before validation, so the flag is set even when
        // validation later fails.
        if (type.equals("bg")) {
            ChangSuoListActivity.resumeFlag = 1;
        }
        JSONObject json = new JSONObject();
        try {
            // The coordinates are read from AppConfig at submit time.
            json.put("xzb", AppConfig.xCoordinate);
            json.put("yzb", AppConfig.yCoordinate);
            TextView ower = (TextView) findViewById(R.id.name_ower);// 房主
            // Pattern used throughout: an optional field that is empty or "null" is sent as "". A
            // required field shows a toast and stops the whole submission, so only the first
            // missing value is reported.
            if (ower.getText() == null || ower.getText().toString().equals("")
                    || ower.getText().toString().equals("null")) {
                json.put("fzXm", "");
            } else {
                json.put("fzXm", ower.getText().toString());
            }
            TextView card_ower = (TextView) findViewById(R.id.cardid_ower);// 房主证件号
            if (card_ower.getText() == null || card_ower.getText().toString().equals("")
                    || card_ower.getText().toString().equals("null")) {
                json.put("fzGmsfhm", "");
            } else {
                // An owner ID number may be left empty, but if given it must be 18 characters
                // long. IdCardUtil.validate must then return "", otherwise its message is shown.
                if (card_ower.getText().toString().length() != 18) {
                    ToastUtil.show("请输入18位身份证号！");
                    return;
                } else if (!IdCardUtil.validate(card_ower.getText().toString()).equals("")) {
                    ToastUtil.show(IdCardUtil.validate(card_ower.getText().toString()));
                    return;
                }
                json.put("fzGmsfhm", card_ower.getText().toString());
            }
            TextView phone_ower = (TextView) findViewById(R.id.phone_ower);// 房主联系方式
            if (phone_ower.getText() == null || phone_ower.getText().toString().equals("")
                    || phone_ower.getText().toString().equals("null")) {
                // The owner's phone is required even though the owner's name and ID number are
                // optional.
                ToastUtil.show("房主联系方式不能为空！");
                return;
            } else {
                json.put("fzLxdh", phone_ower.getText().toString());
            }

            TextView name_qiye = (TextView) findViewById(R.id.name_qiye);// 单位名称
            if (name_qiye.getText() == null || name_qiye.getText().toString().equals("")
                    || name_qiye.getText().toString().equals("null")) {
                ToastUtil.show("企业名不能为空！");
                return;
            } else {
                json.put("dwmc", name_qiye.getText().toString());
            }

            TextView id_zhizhao = (TextView) findViewById(R.id.id_zhizhao);// 营业执照
            if (id_zhizhao.getText() == null || id_zhizhao.getText().toString().equals("")
                    || id_zhizhao.getText().toString().equals("null")) {
                json.put("yyzzh", "");
            } else {
                json.put("yyzzh", id_zhizhao.getText().toString());
            }
            TextView name_shiji = (TextView) findViewById(R.id.name_shiji);// 实际名称
            if (name_shiji.getText() == null || name_shiji.getText().toString().equals("")
                    || name_shiji.getText().toString().equals("null")) {
                ToastUtil.show("实际名称不能为空！");
                return;
            } else {
                json.put("sjmc", name_shiji.getText().toString());
            }
            TextView name_faren = (TextView) findViewById(R.id.name_faren);// 法人姓名
            if (name_faren.getText() == null || name_faren.getText().toString().equals("")
                    || name_faren.getText().toString().equals("null")) {
                ToastUtil.show("法人姓名不能为空！");
                return;
            } else {
                json.put("frXm", name_faren.getText().toString());
            }

            TextView cardid_faren = (TextView) findViewById(R.id.cardid_faren);// 法人身份证
            if (cardid_faren.getText() == null || cardid_faren.getText().toString().equals("")
                    || cardid_faren.getText().toString().equals("null")) {
                ToastUtil.show("法人身份证号不能为空！");
                return;
            } else {
                json.put("frSfhm", cardid_faren.getText().toString());
            }

            // Dropdown fields are checked and sent by their tag (the code), not by the visible
            // label.
            TextView guanlijibie = (TextView) findViewById(R.id.guanlijibie);//管理级别
            if (guanlijibie.getTag() == null || guanlijibie.getTag().toString().equals("") ||
                    guanlijibie.getTag().toString().equals("null")) {
                json.put("dwgljb", "");
            } else {
                json.put("dwgljb", guanlijibie.getTag().toString());
            }

            TextView jycssyxz = (TextView) findViewById(R.id.jycssyxz);//经营场所使用性质
            if (jycssyxz.getText() == null || jycssyxz.getText().toString().equals("") ||
                    jycssyxz.getText().toString().equals("null")) {
                json.put("jycssyxz", "");
            } else {
                json.put("jycssyxz", jycssyxz.getText().toString());
            }

            TextView tdsyxz = (TextView) findViewById(R.id.tdsyxz);//土地使用性质
            if (tdsyxz.getText() == null || tdsyxz.getText().toString().equals("") ||
                    tdsyxz.getText().toString().equals("null")) {
                json.put("tdsyxz", "");
            } else {
                json.put("tdsyxz", tdsyxz.getText().toString());
            }

            TextView tdsyxzh = (TextView) findViewById(R.id.tdsyxzh);//土地使用性质证号
            if (tdsyxzh.getText() == null || tdsyxzh.getText().toString().equals("") ||
                    tdsyxzh.getText().toString().equals("null")) {
                json.put("tdsyxzh", "");
            } else {
                json.put("tdsyxzh", tdsyxzh.getText().toString());
            }

            TextView sftgxfsp = (TextView) findViewById(R.id.sftgxfsp);//是否通过消防审批
            if (sftgxfsp.getTag() == null || sftgxfsp.getTag().toString().equals("") ||
                    sftgxfsp.getTag().toString().equals("null")) {
                json.put("sftgxfsp", "");
            } else {
                json.put("sftgxfsp", sftgxfsp.getTag().toString());
            }

            TextView xfspxkzh = (TextView) findViewById(R.id.xfspxkzh);//消防审批许可证号
            if (xfspxkzh.getText() == null || xfspxkzh.getText().toString().equals("") ||
                    xfspxkzh.getText().toString().equals("null")) {
                json.put("xfspxkzh", "");
            } else {
                json.put("xfspxkzh", xfspxkzh.getText().toString());
            }

            TextView name_fuzeren = (TextView) findViewById(R.id.name_fuzeren);//单位负责人姓名
            if (name_fuzeren.getText() == null || name_fuzeren.getText().toString().equals("") ||
                    name_fuzeren.getText().toString().equals("null")) {
                ToastUtil.show("负责人姓名不能为空！");
                return;
            } else {
                json.put("fzrXm", name_fuzeren.getText().toString());
            }

            TextView zhiwu_fuzeren = (TextView) findViewById(R.id.zhiwu_fuzeren);//单位负责人职务
            if (zhiwu_fuzeren.getText() == null || zhiwu_fuzeren.getText().toString().equals("") ||
                    zhiwu_fuzeren.getText().toString().equals("null")) {
                ToastUtil.show("负责人职务不能为空！");
                return;
            } else {
                json.put("fzrZw", zhiwu_fuzeren.getText().toString());
            }

            TextView phone_fuzeren = (TextView) findViewById(R.id.phone_fuzeren);//单位负责人联系方式
            if (phone_fuzeren.getText() == null || phone_fuzeren.getText().toString().equals("") ||
                    phone_fuzeren.getText().toString().equals("null")) {
                ToastUtil.show("负责人联系方式不能为空！");
                return;
            } else {
                json.put("fzrLxdh", phone_fuzeren.getText().toString());
            }

            TextView changdizhandi = (TextView) findViewById(R.id.changdizhandi);//场地占地
            if (changdizhandi.getText() == null || changdizhandi.getText().toString().equals("") ||
                    changdizhandi.getText().toString().equals("null")) {
                json.put("cdzd", "");
            } else {
                json.put("cdzd", changdizhandi.getText().toString());
            }

            TextView gxssq = (TextView) findViewById(R.id.gxssq);
            if (gxssq.getText() == null || gxssq.getText().toString().equals("") ||
                    gxssq.getText().toString().equals("null")) {
                json.put("gxssq", "");
            } else {
                json.put("gxssq", gxssq.getText().toString());
            }

            TextView lfmj = (TextView) findViewById(R.id.lfmj);
            if (lfmj.getText() == null || lfmj.getText().toString().equals("") ||
                    lfmj.getText().toString().equals("null")) {
                json.put("lfmj", "");
            } else {
                json.put("lfmj", lfmj.getText().toString());
            }

            TextView fwmj = (TextView) findViewById(R.id.fwmj);//房屋面积
            if (fwmj.getText() == null || fwmj.getText().toString().equals("") ||
                    fwmj.getText().toString().equals("null")) {
                json.put("fwmj", "");
            } else {
                json.put("fwmj", fwmj.getText().toString());
            }

            TextView wxy = (TextView) findViewById(R.id.wxy);//危险源
            if (wxy.getText() == null || wxy.getText().toString().equals("") ||
                    wxy.getText().toString().equals("null")) {
                json.put("wxy", "");
            } else {
                json.put("wxy", wxy.getText().toString());
            }

            TextView qtsyqk = (TextView) findViewById(R.id.qtsyqk);//其它使用情况
            if (qtsyqk.getText() == null || qtsyqk.getText().toString().equals("") ||
                    qtsyqk.getText().toString().equals("null")) {
                json.put("qtysmqk", "");
            } else {
                json.put("qtysmqk", qtsyqk.getText().toString());
            }

            TextView bz = (TextView) findViewById(R.id.bz);//备注
            if (bz.getText() == null || bz.getText().toString().equals("") ||
                    bz.getText().toString().equals("null")) {
                json.put("bz", "");
            } else {
                json.put("bz", bz.getText().toString());
            }

            TextView name_lxr = (TextView) findViewById(R.id.name_lxr);//联系人
            if (name_lxr.getText() == null || name_lxr.getText().toString().equals("") ||
                    name_lxr.getText().toString().equals("null")) {
                json.put("lxr", "");
            } else {
                json.put("lxr", name_lxr.getText().toString());
            }

            TextView phone_qiye = (TextView) findViewById(R.id.phone_qiye);//联系电话
            if (phone_qiye.getText() == null || phone_qiye.getText().toString().equals("") ||
                    phone_qiye.getText().toString().equals("null")) {
                ToastUtil.show("联系电话不能为空！");
                return;
            } else {
                json.put("lxdh", phone_qiye.getText().toString());
            }

            // The address needs both visible text and a code tag. A typed address without a code
            // from the picker or detail record is rejected with a separate message.
            TextView address_qiye = (TextView) findViewById(R.id.address_qiye);// 地址
            if (address_qiye.getText() == null || address_qiye.getText().toString().equals("")
                    || address_qiye.getText().toString().equals("null")) {
                ToastUtil.show("详细地址不能为空！");
                return;
            } else if (address_qiye.getTag() == null || address_qiye.getTag().toString().equals("")
                    || address_qiye.getTag().toString().equals("null")) {
                ToastUtil.show("该地址未收录请仔细核对！");
                return;
            } else {
                json.put("dwdzQhnxxdz", address_qiye.getText().toString());
                json.put("dwdzDzbm", address_qiye.getTag().toString());
            }

            // The yes/no choice for the nine small places is required. Only when its label is "是"
            // are the classification and the fire-safety person fields read and sent.
            TextView changsuo = (TextView) findViewById(R.id.changsuo_nine);//是或否是九小场所
            if (changsuo.getTag() == null || changsuo.getTag().toString().equals("") ||
                    changsuo.getTag().toString().equals("null")) {
                ToastUtil.show("请选择是否");
                return;
            } else {
                if (changsuo.getText().toString().equals("是")) {
                    //九小场所分类
                    if (fenleiNine.getText() == null || fenleiNine.getText().toString().equals("") ||
                            fenleiNine.getText().toString().equals("null")) {
                        ToastUtil.show("请选择九小场所分类");
                        return;
                    } else {
                        // The classification is checked by its text but sent by its tag, so the
                        // picker must set both.
                        json.put("jxcsfl", fenleiNine.getTag().toString());
                    }

                    //消防人名称
                    if (xiaofangrenName.getText() == null || xiaofangrenName.getText().toString().equals("") ||
                            xiaofangrenName.getText().toString().equals("null")) {
                        json.put("xfaqzrrXm", "");
                    } else {
                        json.put("xfaqzrrXm", xiaofangrenName.getText().toString());
                    }
                    //消防人证件号
                    if (xfrCardId.getText() == null || xfrCardId.getText().toString().equals("") ||
                            xfrCardId.getText().toString().equals("null")) {
                        json.put("xfaqzrrGmsfhm", "");
                    } else {
                        // Same 18-character and IdCardUtil rules as the owner ID number, applied
                        // to the fire-safety responsible person.
                        if (xfrCardId.getText().toString().length() != 18) {
                            ToastUtil.show("请输入18位消防责任人身份证号！");
                            return;
                        } else if (!IdCardUtil.validate(xfrCardId.getText().toString()).equals("")) {
                            ToastUtil.show(IdCardUtil.validate(xfrCardId.getText().toString()));
                            return;
                        }
                        json.put("xfaqzrrGmsfhm", xfrCardId.getText().toString());
                    }

                    //消防人联系电话
                    if (xfrPhone.getText() == null || xfrPhone.getText().toString().equals("") ||
                            xfrPhone.getText().toString().equals("null")) {
                        json.put("xfaqzrrLxdh", "");
                    } else {
                        json.put("xfaqzrrLxdh", xfrPhone.getText().toString());
                    }
                }

                // The yes/no code is sent in both cases.
                json.put("sfjxcs", changsuo.getTag().toString());
            }
            // 依勤务任务
            TextView task = (TextView) findViewById(R.id.task);
            // The linked task is sent only when one was chosen; otherwise the key is omitted
            // entirely.
            if (task.getTag() != null && !task.getTag().toString().equals("")
                    && !task.getTag().toString().equals("null")) {
                json.put("ssrwbh", task.getTag().toString());
            }

            // Change mode also puts the unit key into the body; both modes send the unit type
            // code.
            if (type.equals("bg")) {
                json.put("zagldwbm", id);
                json.put("dwlxdm", paramCode);
            } else {
                json.put("dwlxdm", paramCode);
            }

        } catch (Exception e) {
            // Any exception while building the body abandons the submission without a message.
            return;
        }

        // Reached only when every required check passed.
        submit(json);

    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Everything in this branch runs only for RESULT_OK. The picker results further down use
        // their own result codes.
        if (resultCode == Activity.RESULT_OK) {

            // A finished child screen with code 1000 marks the rental list for refresh and closes
            // this form.
            if (requestCode == 1000) {
                RentalHouseListActivity.needRefresh = 1;
                this.finish();
            }
            // Requests 666666 and 777777 return a name and ID number as extras. Empty values leave
            // the existing text unchanged.
            if (requestCode == 666666) {
                if (data != null) {
                    String sfzh = data.getStringExtra("sfzh");
                    String xm = data.getStringExtra("xm");
                    String ssx = data.getStringExtra("xp");

                    TextView ower = (TextView) findViewById(R.id.name_ower);// 房主

                    if (xm != null && !xm.equals("")) {
                        ower.setText(xm);
                    }
                    TextView card_ower = (TextView) findViewById(R.id.cardid_ower);// 房主证件号
                    if (sfzh != null && !sfzh.equals("")) {
                        card_ower.setText(sfzh);
                    }
                }
            } else if (requestCode == 777777) {
                if (data != null) {
                    String sfzh = data.getStringExtra("sfzh");
                    String xm = data.getStringExtra("xm");
                    String ssx = data.getStringExtra("xp");

                    // Request 777777 writes into the chuzu_name and cardid_chuzu views.
                    TextView chuzu_name = (TextView) findViewById(R.id.chuzu_name);

                    if (xm != null && !xm.equals("")) {
                        chuzu_name.setText(xm);
                    }
                    TextView card_chuzu = (TextView) findViewById(R.id.cardid_chuzu);
                    if (sfzh != null && !sfzh.equals("")) {
                        card_chuzu.setText(sfzh);
                    }
                }
            }
            // Request codes 2 (album) and 3 (camera) share the slot update below.
            switch (requestCode) {
                case 2:
                case 3:
                    boolean imageReady = false;
                    // 从相册选择
                    if (requestCode == 2
                            && resultCode == Activity.RESULT_OK && data != null) {
                        Uri selectedImage = data.getData();
                        // Asks the media store for the picked image's file path.
                        String[] filePathColumn = {MediaStore.Images.Media.DATA};
                        Cursor cursor = getContentResolver().query(selectedImage,
                                filePathColumn, null, null, null);

                        String imagePath = null;
                        if (cursor != null) {
                            int columnIndex = cursor
                                    .getColumnIndex(filePathColumn[0]);
                            // Falls back to MyApp.getPathFromUri when the cursor has no row or no
                            // such column, and also when there is no cursor at all.
                            imagePath = cursor.moveToFirst() && columnIndex >= 0 ? cursor.getString(columnIndex) : MyApp.getPathFromUri(context, selectedImage);
                            cursor.close();
                        } else {

                            imagePath = MyApp
                                    .getPathFromUri(
                                            context, selectedImage);
                        }
                        // Decodes a downsampled bitmap from the path with the size arguments 500
                        // and 600. A null result means the pick is not shown.
                        this.bitmaps[currentIndex] = BitmapUtil
                                .decodeSampledBitmap(imagePath, 500, 600);

                        // 获取图片失败时不显示
                        if (this.bitmaps[currentIndex] != null) {
                            // A temporary copy is saved, and its path is what singleUploadAttach
                            // later uploads for this slot.
                            imagePaths[currentIndex] = BitmapUtil
                                    .saveTempBitmap(data, this.bitmaps[currentIndex]);
                            imageReady = true;
                        }
                    }

                    // 拍照
                    if (requestCode == 3) {
                        try {
                            // The camera result is read from this fixed external-storage file, so
                            // the capture must have written its photo there.
                            String path = Environment
                                    .getExternalStorageDirectory()
                                    + "/images/workupload.jpg";
                            this.bitmaps[currentIndex] = BitmapUtil.decodeSampledBitmap(path, 500, 600);
                        } catch (Exception e) {
                        }
                        if (this.bitmaps[currentIndex] != null) {
                            imagePaths[currentIndex] = BitmapUtil.saveTempBitmap(
                                    data, this.bitmaps[currentIndex]);
                            imageReady = true;
                        }
                    }

                    // On success the add button hides, the slot shows the bitmap, tag 1 marks it
                    // filled and its clear button appears.
                    if (imageReady) {
                        try {
                            addLayout.setVisibility(View.GONE);
                            currentImage.setVisibility(View.VISIBLE);

                            currentImage.setImageBitmap(this.bitmaps[currentIndex]);
                            currentImage.setTag(1);
                            if (currentClearBtn != null) {
                                currentClearBtn.setVisibility(View.VISIBLE);
                            }
                        } catch (Exception e) {
                        }
                    }
                    // Runs for every result of request 2 or 3 whether or not a bitmap was decoded.
                    // Filling slot 1 or 2 opens the next layout with an empty tag unless it already
                    // shows a photo; slot 3 opens nothing, so at most three new images exist.
                    switch (currentIndex) {
                        case 0:
                            imageCount++;
                            layout2.setVisibility(View.VISIBLE);
                            // A slot that already holds a photo keeps its tag 1; only an empty
                            // slot is reset to "".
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
                    break;
                default:
                    break;
            }
            // Card-reader results come back as IdCardInfo. If the character at offset 15 after
            // "Num\"" is a quote, the user is asked to present the card's front side; otherwise
            // the owner fields are filled.
            if (requestCode == Flag_ShenFen) {
                if (data != null) {
                    IdCardInfo cardInfo = (IdCardInfo) data.getSerializableExtra("idcardinfo");
                    try {
                        String des2 = new String(cardInfo.getCharInfo(), "gbk");
                        des2 = des2.trim();
                        int numIndex = des2.indexOf("Num\"");
                        if (des2.substring(numIndex + 15, numIndex + 16).equals("\"")) {
                            ToastUtil.show("请身份证正面对准识别框");
                        } else {
                            loadPerson(cardInfo);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }
            } else if (requestCode == Flag_Xiaofangren) {
                if (data != null) {
                    IdCardInfo cardInfo = (IdCardInfo) data.getSerializableExtra("idcardinfo");
                    try {
                        String des2 = new String(cardInfo.getCharInfo(), "gbk");
                        des2 = des2.trim();
                        int numIndex = des2.indexOf("Num\"");
                        if (des2.substring(numIndex + 15, numIndex + 16).equals("\"")) {
                            ToastUtil.show("请身份证正面对准识别框");
                        } else {
                            loadPerson2(cardInfo);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }
            }
        } else if (resultCode == 102) {
            Bundle bundle1 = data.getExtras();
            TextView qiyename = (TextView) findViewById(R.id.address_qiye);
            qiyename.setText(bundle1.getString("xxdzvalue"));
            addressValue = bundle1.getString("xxdzvalue");
            qiyename.setTag(bundle1.getString("xxdzcode"));
        } else if (requestCode == 190 && resultCode == 111111) {
            if (data != null) {
                String cardNo = data.getStringExtra("cardinfo");
                if (cardNo != null) {
                    JSONObject json = null;
                    try {
                        json = new JSONObject(cardNo);
                        if (json != null) {
                            TextView ownername = (TextView) findViewById(R.id.name_ower);
                            ownername.setText(json.getString("name"));
                            TextView ownerid = (TextView) findViewById(R.id.cardid_ower);
                            ownerid.setText(json.getString("cardNo"));
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        } else if (requestCode == Flag_Xiaofangren && resultCode == 111111) {
            if (data != null) {
                String cardNo = data.getStringExtra("cardinfo");
                if (cardNo != null) {
                    JSONObject json = null;
                    try {
                        json = new JSONObject(cardNo);
                        if (json != null) {
                            TextView ownername = (TextView) findViewById(R.id.xiaofangren);
                            ownername.setText(json.getString("name"));
                            TextView ownerid = (TextView) findViewById(R.id.card_xfr);
                            ownerid.setText(json.getString("cardNo"));
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        }
        // Passed on to the base class for every request, handled or not.
        super.onActivityResult(requestCode, resultCode, data);
    }

}
