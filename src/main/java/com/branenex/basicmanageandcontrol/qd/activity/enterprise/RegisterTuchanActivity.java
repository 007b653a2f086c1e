/*
 * Runs a form screen that records a business unit's details, its owner and fire-safety contact, up
 * to three new photos and the unit's stored attachment thumbnails, and sends them to the server at
 * AppConfig.URL. The "flag" extra picks the mode: "bg" loads the stored record through
 * loadCompanyDetail so it can be edited, and any other value starts an empty capture. Select_image
 * stores the tapped slot in selectedIndex, currentImageView and currentClearView, and
 * onActivityResult later reads those same fields to place the returned picture, so a photo pick
 * has to start from Select_image. submitForm validates the views in a fixed order and builds the
 * JSON that saveCompany sends, while uploadAttachments posts the files listed in imagePaths.
 * Card-reader results, name and ID returns and address picks also come back through
 * onActivityResult and are written straight into the form's text views.
 */
package com.branenex.basicmanageandcontrol.qd.activity.enterprise;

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
import android.util.Log;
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
 * Implements OnItemChosenListener so the task dropdown built in initViews reports the chosen row
 * back to onItemChosen.
 */
public class RegisterTuchanActivity extends BaseActivity implements SpinnerAdapter.OnItemChosenListener {

    private ImageButton headBackButton;
    private TextView headTitle;
    /**
     * Row holding the add-photo button; onActivityResult hides it once a photo fills a slot, and
     * Clear_image shows it again when the first slot empties with nothing to shift up.
     */
    LinearLayout addLayout;
    TextView addText;
    /**
     * Slot view recorded by Select_image; onActivityResult writes the returned bitmap into it and
     * sets its tag to 1 to mark it filled.
     */
    ImageView currentImageView;
    /**
     * Containers of the three stored-attachment thumbnails; fillFormFromJson hides all three and
     * reopens one per attachment, up to three.
     */
    private RelativeLayout layout1Old, layout2Old, layout3Old;
    private ImageView image1Old, image2Old, image3Old;
    /**
     * Delete icons of the stored thumbnails, made visible by fillFormFromJson together with their
     * thumbnail and wired to their own listeners in initViews.
     */
    private ImageView image1ClearOld, image2ClearOld, image3ClearOld;
    /**
     * Full-size queryOne.do URLs, index-aligned with fileList and thumbnailUrls, because all three
     * arrays come from splitting the same fjlist string.
     */
    String[] fileUrls;
    /**
     * 附件fileList
     */
    String[] fileList;
    /**
     * 现有图片
     */
    private LinearLayout oldImageLayout;

    /**
     * selectImagePopup is built once in initDeleteImageDialog and shown by Select_image;
     * deleteImagePopup is rebuilt from dialog_picdel on every showDeleteImageDialog call.
     */
    PopupWindow selectImagePopup, deleteImagePopup;
    /**
     * Square size shared by the new and stored photo containers and the add button: side
     * screenWidth / 4 - 10 with a 30 px left margin, so a 1080 px wide screen gives 260 px
     * squares.
     */
    LinearLayout.LayoutParams imageLayoutParams;
    int screenWidth, screenHeight;
    /**
     * Slot 0, 1 or 2 set by Select_image; onActivityResult uses it to index bitmaps and imagePaths
     * and to pick which next slot to reveal. A tap on an unknown view id leaves the previous value
     * in place.
     */
    int selectedIndex;
    private RelativeLayout layout1, layout2, layout3;
    ImageView image1;
    /**
     * Delete icon of the slot being filled; made visible once a photo is placed, and hidden by
     * Clear_image when a slot becomes empty.
     */
    private ImageView currentClearView;
    private ImageView addPicView;
    private ImageLoader imageLoader;
    private DisplayImageOptions displayOptions;
    private Button submitButton, submitNextButton;
    private String title;
    private ImageView image2, image3;
    PopupWindow verifyPopup;
    ScrollView contentScroll;
    private String tempFileName;
    /**
     * queryThumbnail.do URLs with size=200, one per attachment pkid, loaded into the stored-photo
     * views.
     */
    private String[] thumbnailUrls;
    private Button rightButton;
    LinearLayout taskLayout;
    private TextView taskText;
    /**
     * Display names of the tasks in the dropdown. onItemChosen reads this list and tasks with one
     * index, so both must hold the same tasks in the same order.
     */
    List<String> taskNames = new ArrayList<String>();
    SpinnerAdapter taskAdapter;
    private SpinnerPopupWindow taskPopup;
    private TextView identifyButton;
    LinearLayout xiaofangrenLayout, cardXiaofangLayout, phoneXfrLayout,
            fenleiNineLayout;
    private TextView xiaofangrenText, phoneXfrText, nineCategoryText;
    TextView cardXfrText;
    private RelativeLayout ownerLayout;
    private LinearLayout addressLayout;
    private TextView identifyButton2;
    PopupWindow verifyPopup2;
    private LinearLayout sfsjyzdLayout;
    private TextView sfsjyzdText;
    LinearLayout sjyzdpzLayout;
    private TextView sjyzdpzText;
    /**
     * Unit code from the "id" extra in "bg" mode and an empty string otherwise; it goes into the
     * detail request and, in change mode, into the save URL and JSON as zagldwbm.
     */
    String id;
    private String name;
    private String paramCode;// 实体商户类型
    /**
     * Value of the "flag" extra; "bg" selects change mode. initLayout, initViews, saveCompany and
     * submitForm call type.equals directly, so the launching intent must carry this extra.
     */
    String type;
    /**
     * Text of the chosen address, kept in step with the address_qiye view by initViews,
     * fillFormFromJson and the resultCode 102 branch of onActivityResult.
     */
    private String addressValue = "";
    /**
     * Sent as the relationId parameter of uploadAttachments, which ties the uploaded photos to a
     * record.
     */
    String relationId = "";
    /**
     * Decoded preview per slot, produced by BitmapUtil.decodeSampledBitmap with bounds 500 and
     * 600; onActivityResult reaches it only through selectedIndex.
     */
    private Bitmap[] bitmaps = new Bitmap[4];
    /**
     * Temp file path of each new photo by slot. Clear_image shifts later entries down when a slot
     * is removed, and uploadAttachments sends only entries 0 to 2 that are non-null and neither ""
     * nor "null".
     */
    private String[] imagePaths = new String[5];
    /**
     * Reset to false in initLayout each time the screen is built.
     */
    boolean openEmployeeList = false;
    List<TaskBean.Task> tasks = new ArrayList<TaskBean.Task>();
    /**
     * Starts at 1 and grows by one each time a photo result for slot 0 or 1 reveals the next slot.
     */
    int photoCount = 1;

    /**
     * Click handler for the three new-photo delete icons. View tags mark slot state, 1 meaning the
     * slot holds a photo and "" meaning it is empty, and removing a slot shifts later photos left
     * in both the views and imagePaths so no gap is left. Example: with photos A, B, C a tap on
     * the first icon gives imagePaths B, C, "", image1 showing B, image2 showing C with tag 1, and
     * image3 back to the add picture with its icon hidden.
     */
    public void Clear_image(View v) {
        switch (v.getId()) {
            case R.id.image_clear1:
                // Path 0 is blanked and then overwritten by the shift that follows, so it ends up
                // holding the former second path.
                imagePaths[0] = "";
                ImageView image1 = (ImageView) findViewById(R.id.image_1);
                image1.setImageResource(R.drawable.addimage);
                imagePaths[0] = imagePaths[1];
                imagePaths[1] = imagePaths[2];
                imagePaths[2] = "";
                // An empty second view means nothing moves up and the add row returns; otherwise
                // its picture moves into the first view and its tag is cleared, to be set again
                // below if the third picture shifts into it.
                if (image2.getTag() == "") {
                    addLayout.setVisibility(View.VISIBLE);
                } else {
                    image2.setTag("");
                    image1.setImageDrawable(image2.getDrawable());
                    layout1.setVisibility(View.VISIBLE);
                }

                // The same check one slot further: with no third photo the second view goes back
                // to the add image and the third container is hidden, otherwise the third picture
                // moves into the second view and the third view is reset.
                if (image3.getTag() == null || image3.getTag() == "") {
                    currentClearView = (ImageView) findViewById(R.id.image_clear2);
                    currentClearView.setVisibility(View.INVISIBLE);
                    image2.setImageResource(R.drawable.addimage);
                    image2.setTag("");
                    layout3.setVisibility(View.INVISIBLE);
                } else {
                    image3.setTag("");
                    image2.setImageDrawable(image3.getDrawable());
                    image2.setTag(1);
                    image3.setImageResource(R.drawable.addimage);
                    currentClearView = (ImageView) findViewById(R.id.image_clear3);
                    currentClearView.setVisibility(View.INVISIBLE);
                }
                break;
            // The second icon drops path 1; when the third view is empty the second view is reset
            // and the third container hidden, otherwise the third view is emptied after its
            // picture is copied up.
            case R.id.image_clear2:
                // 将第三个图片放到第二位
                imagePaths[1] = imagePaths[2];
                imagePaths[2] = "";
                if (image3.getTag() == "") {
                    currentClearView = (ImageView) findViewById(R.id.image_clear2);
                    currentClearView.setVisibility(View.INVISIBLE);
                    image2.setImageResource(R.drawable.addimage);
                    image2.setTag("");
                    layout3.setVisibility(View.INVISIBLE);
                } else {
                    image2.setImageDrawable(image3.getDrawable());
                    image2.setTag(1);
                    image3.setImageResource(R.drawable.addimage);
                    image3.setTag("");
                    currentClearView = (ImageView) findViewById(R.id.image_clear3);
                    currentClearView.setVisibility(View.INVISIBLE);
                }
                break;
            // The last slot has nothing after it, so only its path, picture and tag are reset and
            // its own icon is hidden with GONE.
            case R.id.image_clear3:
                imagePaths[2] = "";
                // This local shadows the field image3, which is why the tag below is set through
                // this.image3; both come from R.id.image_3.
                ImageView image3 = (ImageView) findViewById(R.id.image_3);
                image3.setImageResource(R.drawable.addimage);
                v.setVisibility(View.GONE);
                this.image3.setTag("");
                break;
            default:
                break;

        }
    }

    /**
     * 将一张图片装载进度图片控件中
     *
     * @param v 需要显示图片的ImageView
     */
    public void Select_image(View v) {
        // Saves the tapped view, its slot index and its delete icon before the picker opens,
        // because onActivityResult has no other way to know which slot the returned picture
        // belongs to.
        currentImageView = (ImageView) v;
        switch (v.getId()) {
            case R.id.image_1:
                RelativeLayout parent = (RelativeLayout) v.getParent();
                parent.setVisibility(View.VISIBLE);
                selectedIndex = 0;
                currentClearView = (ImageView) findViewById(R.id.image_clear1);
                break;
            case R.id.image_2:
                selectedIndex = 1;
                currentClearView = (ImageView) findViewById(R.id.image_clear2);
                break;
            case R.id.image_3:
                selectedIndex = 2;
                currentClearView = (ImageView) findViewById(R.id.image_clear3);
                break;
            default:
                break;
        }
        // The picker is centred over the scroll view; its two buttons were wired in
        // initDeleteImageDialog.
        selectImagePopup.showAtLocation(contentScroll, Gravity.CENTER, 0, 0);
    }

    // 注销附件
    final void deleteAttachment(String pkid) {
        // Asks the server to remove one stored attachment by pkid through logoff.do with type fjxx
        // and the URL-encoded login code. RentalHouseListActivity.needRefresh is set before the
        // request goes out, so it is raised whatever the reply; the reply goes to
        // RegisterTuchanDoneResponseHandler.
        MyApp.showLoading(this);
        RentalHouseListActivity.needRefresh = 1;
        String url = AppConfig.URL + "mobile/zp/logoff.do";
        RequestParams params = new RequestParams();
        params.put("type", "fjxx");
        try {
            // Java always supports UTF-8, so this catch is not reached in practice.
            params.put("userId", URLEncoder.encode(MyApp.getPreference("logincode"), "utf-8"));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        params.put("pkid", pkid);
        MyApp.httpClient.post(url, params, new RegisterTuchanDoneResponseHandler(this));
    }

    @SuppressLint("InflateParams")
    final void showDeleteImageDialog(String pkid) {
        final LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.dialog_picdel,
                null);
        TextView button01 = (TextView) view.findViewById(R.id.button01);
        TextView button02 = (TextView) view.findViewById(R.id.button02);
        button01.setOnClickListener(new RegisterTuchanDialogItemClickListener(this, pkid));
        button02.setOnClickListener(new RegisterTuchanDismissDialogListener(this));
        deleteImagePopup = new PopupWindow(view, LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT);
        deleteImagePopup.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        deleteImagePopup.setAnimationStyle(R.style.AppBaseTheme);
        deleteImagePopup.setFocusable(true);
        deleteImagePopup.showAtLocation(contentScroll, Gravity.CENTER, 0, 0);

    }

    /**
     * Decodes the card reader's character bytes as GBK, parses the trimmed text as JSON and copies
     * Name.value and Num.value into the owner fields. Errors are only printed; the name is written
     * first, so a missing Num leaves the name filled and the ID field unchanged.
     */
    private void fillOwnerFromIdCard(IdCardInfo info) {
        try {
            String nameStr = new String(info.getCharInfo(), "gbk");
            JSONObject object = new JSONObject(nameStr.trim());
            TextView nameView = (TextView) findViewById(R.id.name_ower);
            nameView.setText(object.getJSONObject("Name").getString("value"));
            TextView cardView = (TextView) findViewById(R.id.cardid_ower);
            cardView.setText(object.getJSONObject("Num").getString("value"));
        } catch (UnsupportedEncodingException e1) {
            e1.printStackTrace();
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    /**
     * 用详情数据填充表单及附件
     *
     * @param object 详情数据
     */
    void fillFormFromJson(JSONObject object) {
        // Every field is read with getString, which throws on a missing key, so the first absent
        // key stops filling and leaves the later views as they were. A JSON null comes back as the
        // text "null", which the ternaries below turn into an empty string.
        try {
            // fjlist is a comma-separated list of attachment pkids, for example "11,12"; it is
            // split three times so fileList keeps the raw ids while the other two arrays are
            // rewritten into URLs.
            String fileListStr = object.getString("fjlist");
            thumbnailUrls = fileListStr.split(",");
            fileList = fileListStr.split(",");
            fileUrls = fileListStr.split(",");
            // Splitting an empty fjlist yields one empty element, not zero, so the first element
            // is tested to decide whether the stored-photo row is shown.
            if (fileUrls.length > 0) {
                if (fileUrls[0].equals("")) {
                    oldImageLayout.setVisibility(View.GONE);
                } else {
                    oldImageLayout.setVisibility(View.VISIBLE);
                }

            } else {
                oldImageLayout.setVisibility(View.GONE);
            }

            // Each pkid becomes a full URL. For pkid 42 the thumbnail is URL +
            // "mobile/zp/queryThumbnail.do?size=200&type=fjxx&userId=<encoded login
            // code>&pkid=42". The full image uses queryOne.do with the same parameters.
            for (int i = 0; i < fileUrls.length; i++) {
                try {
                    fileUrls[i] = (AppConfig.URL + "mobile/zp/queryOne.do?"
                            + "type=fjxx"
                            + "&userId="
                            + URLEncoder
                            .encode(
                                    MyApp.getPreference("logincode"),
                                    "utf-8") + "&pkid=" + fileUrls[i]);
                    thumbnailUrls[i] = (AppConfig.URL
                            + "mobile/zp/queryThumbnail.do?size=200&" + "type=fjxx"
                            + "&userId="
                            + URLEncoder.encode(MyApp.getPreference("logincode"), "utf-8") + "&pkid=" + thumbnailUrls[i]);
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
            }
            // All three thumbnail slots are hidden first and then reopened one per attachment, so
            // a record with fewer than three leaves the rest hidden; pkids past the third get URLs
            // but no slot.
            layout1Old.setVisibility(View.GONE);
            layout2Old.setVisibility(View.GONE);
            layout3Old.setVisibility(View.GONE);
            for (int i = 0; i < fileUrls.length; i++) {
                if (i == 0) {
                    layout1Old.setVisibility(View.VISIBLE);
                    image1ClearOld.setVisibility(View.VISIBLE);
                    // Thumbnails load through the shared ImageLoader with the options from
                    // initImageOptions, so ssp_pic shows until each one arrives or when it fails.
                    imageLoader.displayImage(thumbnailUrls[i], image1Old,
                            displayOptions);
                }
                if (i == 1) {
                    layout2Old.setVisibility(View.VISIBLE);
                    image2ClearOld.setVisibility(View.VISIBLE);
                    imageLoader.displayImage(thumbnailUrls[i], image2Old,
                            displayOptions);
                }
                if (i == 2) {
                    layout3Old.setVisibility(View.VISIBLE);
                    image3ClearOld.setVisibility(View.VISIBLE);
                    imageLoader.displayImage(thumbnailUrls[i], image3Old,
                            displayOptions);
                }
            }
            TextView nameView = (TextView) findViewById(R.id.name_qiye);
            nameView.setText(object.getString("dwmc"));
            nameView = (TextView) findViewById(R.id.name_shiji);
            nameView.setText(object.getString("sjmc"));
            nameView = (TextView) findViewById(R.id.fanwei_qiye_bz);
            nameView.setText(object.getString("jyfwzy"));
            TextView valueView = (TextView) findViewById(R.id.address_qiye);
            valueView.setText(object.getString("dwdzQhnxxdz"));
            // The address code is kept as the view's tag; submitForm refuses to save while this
            // tag is empty or "null".
            valueView.setTag(object.getString("dwdzDzbm").trim());
            addressValue = object.getString("dwdzQhnxxdz");
            nameView = (TextView) findViewById(R.id.jingyingren_qy_bz);
            nameView.setText(object.getString("sjjyrXm"));
            nameView = (TextView) findViewById(R.id.phone_jyr);
            nameView.setText(object.getString("sjjyrDh").equals("null") ? ""
                    : object.getString("sjjyrDh"));
            nameView = (TextView) findViewById(R.id.sfsjyzd);
            // The drop-list label goes into the text and the raw code into the tag, the same text
            // and tag split that submitForm reads back for sfsjyzd.
            nameView.setText(object.getString("sfsjyzd_droplb").equals("null") ? ""
                    : object.getString("sfsjyzd_droplb"));
            nameView.setTag(object.getString("sfsjyzd").equals("null") ? ""
                    : object.getString("sfsjyzd"));
            nameView = (TextView) findViewById(R.id.sjyzdpz);
            nameView.setText(object.getString("sjyzdpz").equals("null") ? ""
                    : object.getString("sjyzdpz"));
            nameView = (TextView) findViewById(R.id.name_lxr);
            nameView.setText(object.getString("lxr").equals("null") ? ""
                    : object.getString("lxr"));
            nameView = (TextView) findViewById(R.id.phone_qiye);
            nameView.setText(object.getString("lxdh").equals("null") ? ""
                    : object.getString("lxdh"));
            nameView = (TextView) findViewById(R.id.id_zhizhao);
            nameView.setText(object.getString("yyzzh").equals("null") ? ""
                    : object.getString("yyzzh"));
            // When sfjxcs_droplb is "是" the category and fire-safety contact rows are opened and
            // filled; otherwise those rows are hidden and their views keep whatever they held.
            if ("是".equals(object.getString("sfjxcs_droplb"))) {
                fenleiNineLayout.setVisibility(View.VISIBLE);
                xiaofangrenLayout.setVisibility(View.VISIBLE);
                cardXiaofangLayout.setVisibility(View.VISIBLE);
                phoneXfrLayout.setVisibility(View.VISIBLE);
                nineCategoryText.setText(object.getString("jxcsfl_droplb"));
                nineCategoryText.setTag(object.getString("jxcsfl"));
                xiaofangrenText.setText(object.getString("xfaqzrrXm"));
                cardXfrText.setText(object.getString("xfaqzrrGmsfhm"));
                phoneXfrText.setText(object.getString("xfaqzrrLxdh"));
            } else {
                fenleiNineLayout.setVisibility(View.GONE);
                xiaofangrenLayout.setVisibility(View.GONE);
                cardXiaofangLayout.setVisibility(View.GONE);
                phoneXfrLayout.setVisibility(View.GONE);
            }
            // The text holds the label and the tag the code; submitForm requires the tag and
            // compares the text with "是".
            TextView changsuonine = (TextView) findViewById(R.id.changsuo_nine);
            changsuonine.setText(object.getString("sfjxcs_droplb"));
            changsuonine.setTag(object.getString("sfjxcs"));
            // The task row is shown only when the record names a task; getString does not return
            // null here, so the empty and "null" checks do the actual test.
            if (object.getString("ssrwbh") == null
                    || object.getString("ssrwbh").equals("")
                    || object.getString("ssrwbh").equals("null")) {
                taskLayout.setVisibility(View.GONE);
            } else {
                taskText.setText(object.getString("ssrwbh_droplb"));
                taskText.setTag(object.getString("ssrwbh"));
                taskLayout.setVisibility(View.VISIBLE);
            }
            nameView = (TextView) findViewById(R.id.name_ower);
            nameView.setText(object.getString("fzXm").equals("null") ? ""
                    : object.getString("fzXm"));
            nameView = (TextView) findViewById(R.id.cardid_ower);
            nameView.setText(object.getString("fzGmsfhm").equals("null") ? ""
                    : object.getString("fzGmsfhm"));
            nameView = (TextView) findViewById(R.id.phone_ower);
            nameView.setText(object.getString("fzLxdh").equals("null") ? ""
                    : object.getString("fzLxdh"));

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Same decoding and error handling as fillOwnerFromIdCard, but the name and number go into the
     * fire-safety contact fields.
     */
    private void fillXfrFromIdCard(IdCardInfo info) {
        try {
            String nameStr = new String(info.getCharInfo(), "gbk");
            JSONObject object = new JSONObject(nameStr.trim());
            TextView nameView = (TextView) findViewById(R.id.xiaofangren);
            nameView.setText(object.getJSONObject("Name").getString("value"));
            TextView cardView = (TextView) findViewById(R.id.card_xfr);
            cardView.setText(object.getJSONObject("Num").getString("value"));
        } catch (UnsupportedEncodingException e1) {
            e1.printStackTrace();
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    /**
     * Sends the form JSON by GET to saveDwxx.do: the JSON text is URL-encoded, then passed through
     * ParamEncoder.encode, and placed in the query string with the encoded login code and dwlxdm.
     * Change mode adds zagldwbm=id, capture mode leaves it out, and the reply goes to
     * RegisterTuchanSubmitResponseHandler.
     */
    private void saveCompany(JSONObject object) {
        MyApp.showLoading(this);
        String url = "";
        try {
            if (type.equals("bg")) {
                url = AppConfig.URL
                        + "mobile/dw/saveDwxx.do?userId="
                        + URLEncoder.encode(MyApp.getPreference("logincode"),
                        "utf-8")
                        + "&jsonstr="
                        + ParamEncoder.encode(URLEncoder.encode(object.toString(),
                        "utf-8")) + "&dwlxdm=" +paramCode + "&zagldwbm=" + id;
            } else {
                url = AppConfig.URL + "mobile/dw/saveDwxx.do?userId="
                        + URLEncoder.encode(MyApp.getPreference("logincode"), "utf-8")
                        + "&jsonstr="
                        + ParamEncoder.encode(URLEncoder.encode(object.toString(), "utf-8"))
                        + "&dwlxdm=" +paramCode;
            }



        } catch (UnsupportedEncodingException e1) {
            e1.printStackTrace();
        }
        MyApp.httpClient.get(url, new RegisterTuchanSubmitResponseHandler(this));
    }

    /**
     * 上传图片的方法
     */
    final void uploadAttachments() {
        // Posts all new photos to add.do in a single request after showing the loading indicator;
        // the reply goes to RegisterTuchanResultResponseHandler.
        MyApp.showLoading(this);
        // 参数由 type userId relationId jsonstr 构成
        String url = AppConfig.URL + "mobile/zp/add.do";
        // JSON数组里每一个对象包含文件名，文件类型或后缀名， 文件内容的字符串表示
        RequestParams params = new RequestParams();
        params.put("type", "fjxx");
        try {
            params.put("userId", URLEncoder.encode(MyApp.getPreference("logincode"), "utf-8"));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        params.put("relationId", relationId);

        // Filled slots are collected in slot order, skipping null, "" and "null"; for paths
        // "a.png", "" and "c.png" the array gets two entries, a.png then c.png.
        ArrayList<String> imgPathArray = new ArrayList<String>();

        if (imagePaths[0] != null && !imagePaths[0].equals("")
                && !imagePaths[0].equals("null")) {
            imgPathArray.add(imagePaths[0]);
        }

        if (imagePaths[1] != null && !imagePaths[1].equals("")
                && !imagePaths[1].equals("null")) {
            imgPathArray.add(imagePaths[1]);
        }

        if (imagePaths[2] != null && !imagePaths[2].equals("")
                && !imagePaths[2].equals("null")) {
            imgPathArray.add(imagePaths[2]);
        }

        JSONArray arr = new JSONArray();
        for (int i = 0; i < imgPathArray.size(); i++) {
            JSONObject jo = new JSONObject();
            try {
                jo.put("fileName", imgPathArray.get(i));
                jo.put("type", "image/png");
                // affix carries the file contents as produced by MyApp.encodeFile, and every entry
                // is labelled image/png regardless of the file's real format.
                jo.put("affix",
                        MyApp.encodeFile(imgPathArray.get(i)));
                arr.put(jo);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        try {
            // The array text is URL-encoded and then passed through ParamEncoder.encode, the same
            // two steps saveCompany applies to its JSON.
            params.put("jsonstr",
                    ParamEncoder.encode(URLEncoder.encode(arr.toString(), "utf-8")));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        MyApp.httpClient.post(url, params, new RegisterTuchanResultResponseHandler(this));

    }

    @SuppressLint("InflateParams")
    private void initDeleteImageDialog() {
        final LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.dialog_picsc,
                null);
        TextView button01 = (TextView) view.findViewById(R.id.button01);
        TextView button02 = (TextView) view.findViewById(R.id.button02);
        button01.setOnClickListener(new RegisterTuchanCameraClickListener(this));
        button02.setOnClickListener(new TuchanAlbumClickListener(this));
        selectImagePopup = new PopupWindow(view, LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT);
        // 需要设置一下此参数，点击外边可消失
        selectImagePopup.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        selectImagePopup.setAnimationStyle(R.style.AppBaseTheme);
        selectImagePopup.setFocusable(true);
    }

    /**
     * Builds verifyPopup from dialog_yzm and gives each of its three buttons a listener; the popup
     * is created here but not shown.
     */
    private void initVerifyDialog() {
        final LayoutInflater inflater = LayoutInflater.from(this);
        View view = inflater.inflate(R.layout.dialog_yzm, null);

        TextView button01 = (TextView) view.findViewById(R.id.button01);
        TextView button02 = (TextView) view.findViewById(R.id.button02);
        TextView button03 = (TextView) view.findViewById(R.id.button03);
        button03.setOnClickListener(new TuchanFaceAlignClickListener(this));
        button01.setOnClickListener(new TuchanVideoClickListener(this));
        button02.setOnClickListener(new RegisterTuchanNfcClickListener(this));
        verifyPopup = new PopupWindow(view, LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT);
        // 需要设置一下此参数，点击外边可消失
        verifyPopup.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        verifyPopup.setAnimationStyle(R.style.AppBaseTheme);
        verifyPopup.setFocusable(true);

    }

    /**
     * Builds verifyPopup2 from the same dialog_yzm layout as initVerifyDialog; only the three
     * button listeners differ.
     */
    private void initVerifyDialog2() {
        final LayoutInflater inflater = LayoutInflater.from(this);
        View view = inflater.inflate(R.layout.dialog_yzm, null);

        TextView button01 = (TextView) view.findViewById(R.id.button01);
        TextView button02 = (TextView) view.findViewById(R.id.button02);
        TextView button03 = (TextView) view.findViewById(R.id.button03);
        button03.setOnClickListener(new RegisterTuchanFaceClickListener(this));
        button01.setOnClickListener(new RegisterTuchanVideoClickListener(this));
        button02.setOnClickListener(new RegisterTuchanNfcDialogClickListener(this));
        verifyPopup2 = new PopupWindow(view, LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT);
        // 需要设置一下此参数，点击外边可消失
        verifyPopup2.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        verifyPopup2.setAnimationStyle(R.style.AppBaseTheme);
        verifyPopup2.setFocusable(true);

    }

    /**
     * Blanks indices 0 to 3 of imagePaths and tempFileName; index 4 keeps its initial null.
     * uploadAttachments treats "" and null alike, so both count as empty.
     */
    private void resetImagePaths() {
        for (int i = 0; i < 4; i++) {
            imagePaths[i] = "";
        }
        tempFileName = "";
    }

    /**
     * Requests the stored record for id from dwxxDetail.do by GET after showing the loading
     * indicator; the reply goes to RegisterTuchanInfoResponseHandler, which receives this
     * activity. initViews calls it only in "bg" mode.
     */
    final void loadCompanyDetail() {

        MyApp.showLoading(this);
        JSONObject object = new JSONObject();
        try {
            object.put("zagldwbm",
                    URLEncoder.encode("" + id, "utf-8"));
        } catch (JSONException e1) {
            e1.printStackTrace();
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        String url = null;
        // The login code is URL-encoded, while id is appended to the query as it is.
        try {
            url = AppConfig.URL + "mobile/dw/dwxxDetail.do?userId="
                    + URLEncoder.encode(MyApp.getPreference("logincode"), "utf-8")
                    + "&zagldwbm=" + id;
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        Log.i("urlurl", url);
        MyApp.httpClient.get(url,
                new RegisterTuchanInfoResponseHandler(this));

    }

    /**
     * Sizes the dropdown to two thirds of the task row, for example 600 px for a 900 px row, and
     * anchors it under the task text. The row must already be laid out, since getWidth returns 0
     * before layout.
     */
    final void showTaskDropdown() {
        taskPopup.setWidth(taskLayout.getWidth() * 2 / 3);
        taskPopup.showAsDropDown(taskText);
    }

    /**
     * Posts the login code as both userId and slr with xxycl=2 to queryRwList.do; initViews calls
     * this before the adapter and popup are built, and the reply goes to
     * RegisterTuchanTaskListResponseHandler.
     */
    private void loadTaskList() {
        RequestParams params = new RequestParams();
        params.put("userId",
                MyApp.getPreference("logincode"));
        params.put("slr",
                MyApp.getPreference("logincode"));
        params.put("xxycl",
                "2");

        String url = AppConfig.URL + "mobile/rw/queryRwList.do?";
        MyApp.httpClient.post(url, params,
                new RegisterTuchanTaskListResponseHandler(this));

    }

    /**
     * Display options for every thumbnail: ssp_pic stands in while loading, for an empty URL and
     * on failure; images are cached in memory and on disk, scaled EXACTLY, EXIF orientation is
     * applied, and RGB_565 decoding uses two bytes per pixel instead of four.
     */
    private void initImageOptions(Context context) {
        displayOptions = new DisplayImageOptions.Builder()
                .showImageOnLoading(R.drawable.ssp_pic)
                .showImageForEmptyUri(R.drawable.ssp_pic)
                .imageScaleType(ImageScaleType.EXACTLY)
                .showImageOnFail(R.drawable.ssp_pic)
                .cacheInMemory(true).cacheOnDisk(true).considerExifParams(true)
                .bitmapConfig(Bitmap.Config.RGB_565).build();
    }

    /**
     * Wraps the form layout in a HelpView and reads the launch extras: flag into type, paramCode,
     * name and, only in "bg" mode, id. type.equals runs before any null check, so a launch without
     * "flag" stops here with an exception.
     */
    @Override
    public void initLayout() {
        setContentView(new HelpView(context,
                R.layout.activity_registertuchan, "RegisterSqxfzActivity", "小助手"));
        imageLoader = ImageLoader.getInstance();
        initImageOptions(this);
        openEmployeeList = false;
        type = getIntent().getStringExtra("flag");
        paramCode = getIntent().getStringExtra("paramCode");
        name = getIntent().getStringExtra("name");
        if (type.equals("bg")) {
            id = getIntent().getStringExtra("id");
        } else {
            id = "";
        }
        if (name == null) {
            title = "";
        }

    }

    /**
     * Builds the popups, finds every view and sizes the photo squares. The task-list request and,
     * in change mode, the detail request start from here, so their replies can arrive only after
     * this method has returned.
     */
    @Override
    public void initViews() {
        initVerifyDialog();
        initVerifyDialog2();
        initDeleteImageDialog();
        identifyButton = (TextView) findViewById(R.id.shibie);
        identifyButton.setOnClickListener(new RegisterTuchanShowPopupListener(
                this));
        identifyButton2 = (TextView) findViewById(R.id.shibie2);
        identifyButton2.setOnClickListener(new RegisterTuchanShowFacePopupListener(
                this));
        TextView text = (TextView) findViewById(R.id.address_qiye);
        // The address starts from the xxdzvalue and xxdzcode extras as text and tag; in change
        // mode fillFormFromJson later overwrites both.
        addressValue = getIntent().getStringExtra("xxdzvalue");
        text.setText(addressValue);
        text.setTag(getIntent().getStringExtra("xxdzcode"));
        contentScroll = (ScrollView) findViewById(R.id.content);
        rightButton = (Button) findViewById(R.id.right_Btn);
        rightButton.setText("注销");
        submitButton = (Button) findViewById(R.id.submit);
        headBackButton = (ImageButton) findViewById(R.id.head_back);
        headTitle = (TextView) findViewById(R.id.head_title);

        ownerLayout = (RelativeLayout) findViewById(R.id.yuangongmessage_layout);
        // Change mode shows the right button labelled "注销" and the owner block, titles the screen
        // with "信息变更" and loads the record; capture mode hides both and uses "信息采集".
        if (type.equals("bg")) {
            rightButton.setVisibility(View.VISIBLE);// 设置为可见
            ownerLayout.setVisibility(View.VISIBLE);// 设置为可见
            headTitle.setText(name + "信息变更");
            loadCompanyDetail();
        } else {
            rightButton.setVisibility(View.GONE);// 设置为不可见
            ownerLayout.setVisibility(View.GONE);
            headTitle.setText(name + "信息采集");
        }

        taskLayout = (LinearLayout) findViewById(R.id.task_layout);
        taskText = (TextView) findViewById(R.id.task);
        loadTaskList();
        // taskAdapter is given the taskNames list, which is still empty at this point, and the
        // popup reports selections back to onItemChosen.
        taskAdapter = new SpinnerAdapter(this, taskNames);
        taskAdapter.setItems(taskNames, 0);
        taskPopup = new SpinnerPopupWindow(this);
        taskPopup.setAdapter(taskAdapter);
        taskPopup.setOnItemChosenListener(this);

        submitNextButton = (Button) findViewById(R.id.submitandgonext);
        oldImageLayout = (LinearLayout) findViewById(R.id.imgliold);
        image1ClearOld = (ImageView) findViewById(R.id.image_clear1old);
        image2ClearOld = (ImageView) findViewById(R.id.image_clear2old);
        image3ClearOld = (ImageView) findViewById(R.id.image_clear3old);
        image1ClearOld.setOnClickListener(new RegisterTuchanPickFirstListener(
                this));
        image2ClearOld.setOnClickListener(new TuchanPhotoSecondClickListener(
                this));
        image3ClearOld.setOnClickListener(new TuchanPhotoThirdClickListener(
                this));
        // Photo squares are sized from the screen width in pixels; imageLayoutParams describes the
        // arithmetic.
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        screenWidth = dm.widthPixels;
        screenHeight = dm.heightPixels;
        imageLayoutParams = new LinearLayout.LayoutParams(screenWidth / 4 - 10,
                screenWidth / 4 - 10);
        imageLayoutParams.setMargins(30, 0, 0, 0);
        layout1 = (RelativeLayout) findViewById(R.id.layout_1);
        layout1.setLayoutParams(imageLayoutParams);
        layout2 = (RelativeLayout) findViewById(R.id.layout_2);
        layout2.setLayoutParams(imageLayoutParams);
        layout3 = (RelativeLayout) findViewById(R.id.layout_3);
        layout3.setLayoutParams(imageLayoutParams);
        layout1Old = (RelativeLayout) findViewById(R.id.layout_1old);
        layout1Old.setLayoutParams(imageLayoutParams);
        layout2Old = (RelativeLayout) findViewById(R.id.layout_2old);
        layout2Old.setLayoutParams(imageLayoutParams);
        layout3Old = (RelativeLayout) findViewById(R.id.layout_3old);
        layout3Old.setLayoutParams(imageLayoutParams);
        // Pictures inside the containers get the same side as the containers but no margin, so
        // each one fills its square.
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                screenWidth / 4 - 10, screenWidth / 4 - 10);
        image1 = (ImageView) findViewById(R.id.image_1);
        image2 = (ImageView) findViewById(R.id.image_2);
        image3 = (ImageView) findViewById(R.id.image_3);
        image1Old = (ImageView) findViewById(R.id.image_1old);
        image2Old = (ImageView) findViewById(R.id.image_2old);
        image3Old = (ImageView) findViewById(R.id.image_3old);
        image1.setLayoutParams(params);
        image2.setLayoutParams(params);
        image3.setLayoutParams(params);
        image1Old.setLayoutParams(params);
        image2Old.setLayoutParams(params);
        image3Old.setLayoutParams(params);
        image1Old.setOnClickListener(new TuchanImageFirstClickListener(this));
        image2Old.setOnClickListener(new TuchanImageSecondClickListener(this));
        image3Old.setOnClickListener(new TuchanImageThirdClickListener(this));
        addLayout = (LinearLayout) findViewById(R.id.addli);
        addText = (TextView) findViewById(R.id.add);
        addPicView = (ImageView) findViewById(R.id.addpic);
        addPicView.setLayoutParams(imageLayoutParams);
        addPicView.setOnClickListener(new TuchanTriggerClickListener(this));
        fenleiNineLayout = (LinearLayout) findViewById(R.id.fenlei_nine_layout);
        xiaofangrenLayout = (LinearLayout) findViewById(R.id.xiaofangren_layout);
        cardXiaofangLayout = (LinearLayout) findViewById(R.id.card_xiaofang_layout);
        phoneXfrLayout = (LinearLayout) findViewById(R.id.phone_xfr_layout);
        xiaofangrenText = (TextView) findViewById(R.id.xiaofangren);
        cardXfrText = (TextView) findViewById(R.id.card_xfr);
        phoneXfrText = (TextView) findViewById(R.id.phone_xfr);
        nineCategoryText = (TextView) findViewById(R.id.fenlei_nine);
        sfsjyzdLayout = (LinearLayout) findViewById(R.id.sfsjyzd_layout);
        sfsjyzdText = (TextView) findViewById(R.id.sfsjyzd);
        sjyzdpzLayout = (LinearLayout) findViewById(R.id.sjyzdpz_layout);
        sjyzdpzText = (TextView) findViewById(R.id.sjyzdpz);
        addressLayout = (LinearLayout) findViewById(R.id.address_qiye_layout);

        // Paths are cleared last, so a fresh screen starts with no photo queued for upload.
        resetImagePaths();
    }

    /**
     * Attaches click, focus and text listeners to views found in initViews, so it must run after
     * that method. Each PoliceRegionPickerListener row gets a target view id, a dialog title, a
     * dictionary code array and a key.
     */
    @Override
    public void initListeners() {
        taskLayout.setOnClickListener(new TuchanRefreshClickListener(this));
        cardXfrText.setOnFocusChangeListener(new TuchanAddressFocusListener(
                this));
        addressLayout.setOnClickListener(new TuchanAddressClickListener(this));
        headBackButton.setOnClickListener(new TuchanCloseClickListener(this));
        rightButton.setOnClickListener(new TuchanCancelClickListener(this));
        TextView nineText = (TextView) findViewById(R.id.changsuo_nine);
        // changsuo_nine gets a text watcher, so a new choice from its picker reaches
        // TuchanTextWatcher as soon as the text changes.
        nineText.addTextChangedListener(new TuchanTextWatcher(this));
        findViewById(R.id.fenlei_nine_layout).setOnClickListener(
                new PoliceRegionPickerListener(this, R.id.fenlei_nine,
                        "九小场所分类", new String[]{"SQJW_JXCSFL"}, "jxcsfl"));
        findViewById(R.id.changsuo_nine_layout).setOnClickListener(
                new PoliceRegionPickerListener(this, R.id.changsuo_nine, "是否九小场所",
                        new String[]{"MOBILE_YN"}, "changsuo"));
        findViewById(R.id.sfsjyzd_layout).setOnClickListener(
                new PoliceRegionPickerListener(this, R.id.sfsjyzd, "是否涉及易制毒化学品",
                        new String[]{"UEP.YES_OR_NO"}, "sfsjyzd"));
        TextView text = (TextView) findViewById(R.id.sfsjyzd);
        text.addTextChangedListener(new RegisterTuchanSfsjyzdTextWatcher(this));
        ownerLayout.setOnClickListener(new RegisterTuchanOpenStaffListListener(this));
        submitButton.setOnClickListener(new RegisterTuchanToggleFlagOffListener(this));
        submitNextButton
                .setOnClickListener(new RegisterTuchanToggleFlagOnListener(this));
    }

    /**
     * Reads every form view, validates in a fixed order and builds the JSON for saveCompany. The
     * first failing required check shows a toast and returns without sending, and optional fields
     * that are empty or "null" are sent as empty strings. Any exception inside the block, such as
     * a JSONException or a null tag, returns without a toast.
     */
    protected void submitForm() {

        // resumeFlag on ChangSuoListActivity is raised before validation, so it stays set even
        // when a check below rejects the form.
        if (type.equals("bg")) {
            ChangSuoListActivity.resumeFlag = 1;
        }
        JSONObject object = new JSONObject();
        try {
            object.put("xzb", AppConfig.xCoordinate);
            object.put("yzb", AppConfig.yCoordinate);
            TextView ownerName = (TextView) findViewById(R.id.name_ower);
            if (ownerName.getText() == null
                    || ownerName.getText().toString().equals("")
                    || ownerName.getText().toString().equals("null")) {
                object.put("fzXm", "");
            } else {
                object.put("fzXm", ownerName.getText().toString());
            }
            TextView ownercardid = (TextView) findViewById(R.id.cardid_ower);
            // An owner ID may be left empty; a non-empty one must be 18 characters and pass
            // IdCardUtil.validate, whose non-empty result is shown as the error. A 17-character
            // entry stops at the 18-digit toast before validate is called.
            if (ownercardid.getText() == null
                    || ownercardid.getText().toString().equals("")
                    || ownercardid.getText().toString().equals("null")) {
                object.put("fzGmsfhm", "");
            } else if (ownercardid.getText().toString().length() != 18) {
                ToastUtil.show("请输入18位身份证号！");
                return;
            } else if (!IdCardUtil.validate(ownercardid.getText().toString())
                    .equals("")) {
                ToastUtil.show(IdCardUtil.validate(ownercardid
                        .getText().toString()));
                return;
            } else {
                object.put("fzGmsfhm", ownercardid.getText().toString());
            }

            TextView ownerphone = (TextView) findViewById(R.id.phone_ower);
            // Owner phone, unit name, actual name, contact phone and address are the required text
            // fields, each rejected when empty or "null".
            if (ownerphone.getText() == null
                    || ownerphone.getText().toString().equals("")
                    || ownerphone.getText().toString().equals("null")) {
                ToastUtil.show("房主联系方式不能为空！");
                return;
            } else {
                object.put("fzLxdh", ownerphone.getText().toString());
            }

            TextView qiyename = (TextView) findViewById(R.id.name_qiye);
            if (qiyename.getText() == null
                    || qiyename.getText().toString().equals("")
                    || qiyename.getText().toString().equals("null")) {
                ToastUtil.show("企业名不能为空！");
                return;
            } else {
                object.put("dwmc", qiyename.getText().toString());
            }
            TextView idzhizhao = (TextView) findViewById(R.id.id_zhizhao);
            if (idzhizhao.getText() == null
                    || idzhizhao.getText().toString().equals("")
                    || idzhizhao.getText().toString().equals("null")) {
                object.put("yyzzh", "");
            } else {
                object.put("yyzzh", idzhizhao.getText().toString());
            }
            TextView qiyeshijiname = (TextView) findViewById(R.id.name_shiji);
            if (qiyeshijiname.getText() == null
                    || qiyeshijiname.getText().toString().equals("")
                    || qiyeshijiname.getText().toString().equals("null")) {
                ToastUtil.show("实际名称不能为空！");
                return;
            } else {
                object.put("sjmc", qiyeshijiname.getText().toString());
            }
            TextView jyrxm = (TextView) findViewById(R.id.jingyingren_qy_bz);
            if (jyrxm.getText() == null
                    || jyrxm.getText().toString().equals("")
                    || jyrxm.getText().toString().equals("null")) {
                object.put("sjjyrXm", "");
            } else {
                object.put("sjjyrXm", jyrxm.getText().toString());
            }
            TextView jyruser = (TextView) findViewById(R.id.phone_jyr);
            if (jyruser.getText() == null
                    || jyruser.getText().toString().equals("")
                    || jyruser.getText().toString().equals("null")) {
                object.put("sjjyrDh", "");
            } else {
                object.put("sjjyrDh", jyruser.getText().toString());
            }
            TextView jingyifanwei = (TextView) findViewById(R.id.fanwei_qiye_bz);
            if (jingyifanwei.getText() == null
                    || jingyifanwei.getText().toString().equals("")
                    || jingyifanwei.getText().toString().equals("null")) {
                object.put("jyfwzy", "");
            } else {
                object.put("jyfwzy", jingyifanwei.getText().toString());
            }
            TextView sfsjyzdView = (TextView) findViewById(R.id.sfsjyzd);
            if (sfsjyzdView.getTag() == null
                    || sfsjyzdView.getTag().toString().equals("")
                    || sfsjyzdView.getTag().toString().equals("null")) {
                object.put("sfsjyzd", "");
            } else {
                object.put("sfsjyzd", sfsjyzdView.getTag().toString());
            }
            TextView pzView = (TextView) findViewById(R.id.sjyzdpz);
            if (pzView.getText() == null || pzView.getText().toString().equals("")
                    || pzView.getText().toString().equals("null")) {
                object.put("sjyzdpz", "");
            } else {
                object.put("sjyzdpz", pzView.getText().toString());
            }
            TextView lxr = (TextView) findViewById(R.id.name_lxr);
            if (lxr.getText() == null
                    || lxr.getText().toString().equals("")
                    || lxr.getText().toString().equals("null")) {
                object.put("lxr", "");
            } else {
                object.put("lxr", lxr.getText().toString());
            }
            TextView lxdh = (TextView) findViewById(R.id.phone_qiye);
            if (lxdh.getText() == null
                    || lxdh.getText().toString().equals("")
                    || lxdh.getText().toString().equals("null")) {
                ToastUtil.show("联系人电话不能为空！");
                return;
            } else {
                object.put("lxdh", lxdh.getText().toString());
            }
            TextView dzView = (TextView) findViewById(R.id.address_qiye);
            // The address needs both text and a code tag; text without a tag fails the second
            // check with its own toast.
            if (dzView.getText() == null
                    || dzView.getText().toString().equals("")
                    || dzView.getText().toString().equals("null")) {
                ToastUtil.show("详细地址不能为空！");
                return;
            }

            if (dzView.getTag() == null
                    || dzView.getTag().toString().equals("")
                    || dzView.getTag().toString().equals("null")) {
                ToastUtil.show("该地址未收录请仔细核对！");
                return;
            } else {
                object.put("dwdzQhnxxdz", dzView.getText().toString());
                object.put("dwdzDzbm", dzView.getTag().toString());
            }
            TextView changsuoView = (TextView) findViewById(R.id.changsuo_nine);
            // The tag holds the chosen code and is required. Only when the label reads "是" must a
            // category be picked, and the fire-safety contact fields are then added, with the same
            // 18-character and validate rule for the contact's ID.
            if (changsuoView.getTag() == null
                    || changsuoView.getTag().toString().equals("")
                    || changsuoView.getTag().toString().equals("null")) {
                ToastUtil.show("请选择是否");
                return;
            } else if (changsuoView.getText().toString().equals("是")) {
                if (nineCategoryText.getText() == null
                        || nineCategoryText.getText().toString().equals("")
                        || nineCategoryText.getText().toString().equals("null")) {
                    ToastUtil.show("请选择九小场所分类");
                    return;
                } else {
                    // The category is checked by its text but sent by its tag.
                    object.put("jxcsfl", nineCategoryText.getTag()
                            .toString());
                }

                if (xiaofangrenText.getText() == null
                        || xiaofangrenText.getText().toString().equals("")
                        || xiaofangrenText.getText().toString()
                        .equals("null")) {
                    object.put("xfaqzrrXm", "");
                } else {
                    object.put("xfaqzrrXm", xiaofangrenText.getText()
                            .toString());
                }

                if (cardXfrText.getText() == null
                        || cardXfrText.getText().toString().equals("")
                        || cardXfrText.getText().toString().equals("null")) {
                    object.put("xfaqzrrGmsfhm", "");
                } else if (cardXfrText.getText().toString().length() != 18) {
                    ToastUtil.show("请输入18位消防责任人身份证号！");
                    return;
                } else if (!IdCardUtil.validate(cardXfrText
                        .getText().toString()).equals("")) {
                    ToastUtil.show(IdCardUtil.validate(cardXfrText
                            .getText().toString()));
                    return;
                } else {
                    object.put("xfaqzrrGmsfhm", cardXfrText.getText()
                            .toString());
                }

                if (phoneXfrText.getText() == null
                        || phoneXfrText.getText().toString().equals("")
                        || phoneXfrText.getText().toString().equals("null")) {
                    object.put("xfaqzrrLxdh", "");
                } else {
                    object.put("xfaqzrrLxdh", phoneXfrText.getText()
                            .toString());
                }
            }

            // sfjxcs is sent for either answer, after the branch that handles "是".
            object.put("sfjxcs", changsuoView.getTag().toString());
            TextView ssww = (TextView) findViewById(R.id.task);
            // A task is optional; its code is added only when the tag holds one.
            if (ssww.getTag() == null
                    || ssww.getTag().toString().equals("")
                    || ssww.getTag().toString().equals("null")) {
            } else {
                object.put("ssrwbh", ssww.getTag().toString());
            }
            // Change mode also puts zagldwbm in the JSON, and saveCompany repeats it in the URL.
            if (type.equals("bg")) {
                object.put("zagldwbm", id);
                object.put("dwlxdm", paramCode);
            } else {
                object.put("dwlxdm", paramCode);
            }
        } catch (Exception e) {
            return;
        }
        saveCompany(object);
    }

    /**
     * Copies the chosen task's name into the text and its xxid into the tag, which submitForm then
     * sends as ssrwbh. Negative indices are ignored.
     */
    @Override
    public void onItemChosen(int chosenIndex) {
        if (chosenIndex < 0 || chosenIndex > taskNames.size()) {
            return;
        } else {
            String task = taskNames.get(chosenIndex);
            taskText.setText(task.toString());
            taskText.setTag(tasks.get(chosenIndex).xxid.toString());

        }

    }

    /**
     * Routes each returned result by resultCode first and requestCode second: RESULT_OK covers
     * photo picks (2 and 3), 1000, name and ID returns (666666, 777777) and card scans (100000,
     * 20000). A resultCode of 102 is an address pick whatever the request, and other codes reach
     * the 190 and 20000 branches that parse a cardinfo JSON.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        boolean uploaded = false;
        if (resultCode == RESULT_OK) {
            if (requestCode == 1000) {
                // finish does not return, so the rest of the method still runs for request code
                // 1000.
                RentalHouseListActivity.needRefresh = 1;
                finish();
            }
            // Name and ID extras are copied only when non-empty, so a partial result keeps the
            // other field as it was.
            if (requestCode == 666666) {
                if (data != null) {
                    String sfzh = data.getStringExtra("sfzh");
                    String xm = data.getStringExtra("xm");
                    data.getStringExtra("xp");
                    TextView nameView = (TextView) findViewById(R.id.name_ower);
                    if (xm != null && !xm.equals("")) {
                        nameView = (TextView) findViewById(R.id.name_ower);
                        nameView.setText(xm);
                    }
                    if (sfzh != null && !sfzh.equals("")) {
                        nameView = (TextView) findViewById(R.id.cardid_ower);
                        nameView.setText(sfzh);
                    }

                }
            } else if (requestCode == 777777) {
                if (data != null) {
                    String sfzh = data.getStringExtra("sfzh");
                    String xm = data.getStringExtra("xm");
                    data.getStringExtra("xp");
                    TextView nameView = (TextView) findViewById(R.id.chuzu_name);
                    if (xm != null && !xm.equals("")) {
                        nameView = (TextView) findViewById(R.id.chuzu_name);
                        nameView.setText(xm);
                    }
                    if (sfzh != null && !sfzh.equals("")) {
                        nameView = (TextView) findViewById(R.id.cardid_chuzu);
                        nameView.setText(sfzh);
                    }

                }
            }
            // Codes 2 and 3 place a new photo in the slot recorded by Select_image: the image is
            // decoded with bounds 500 and 600, saved with BitmapUtil.saveTempBitmap, and the
            // returned path is stored in imagePaths for uploadAttachments.
            switch (requestCode) {

                case 2:
                    if (requestCode == 2 && resultCode == RESULT_OK && data != null) {
                        Uri originalUri = data.getData();
                        String picPath;
                        String[] proj = {MediaStore.Images.Media.DATA};
                        // The picked image's file path is read from the MediaStore DATA column.
                        // When the query returns no cursor, no row or no such column,
                        // MyApp.getPathFromUri resolves the path instead.
                        Cursor mCursor = getContentResolver().query(
                                originalUri, proj, null, null, null);
                        int columnIndex = mCursor == null ? -1 : mCursor.getColumnIndex(proj[0]);
                        if (mCursor != null && mCursor.moveToFirst() && columnIndex >= 0) {
                            picPath = mCursor.getString(columnIndex);
                            mCursor.close();
                        } else {
                            if (mCursor != null) {
                                mCursor.close();
                            }
                            picPath = MyApp.getPathFromUri(context,
                                    originalUri);
                        }

                        // A null bitmap from a failed decode leaves the slot's view and path
                        // unchanged.
                        bitmaps[selectedIndex] = BitmapUtil
                                .decodeSampledBitmap(picPath, 500,
                                        600);
                        if (bitmaps[selectedIndex] != null) {
                            imagePaths[selectedIndex] = BitmapUtil
                                    .saveTempBitmap(data,
                                            bitmaps[selectedIndex]);
                            try {
                                // The add row is hidden, the picture shown and the tag set to 1,
                                // so Clear_image and the reveal step below see the slot as filled;
                                // the empty catch keeps a view failure from stopping the method.
                                addLayout.setVisibility(View.GONE);
                                currentImageView.setVisibility(View.VISIBLE);
                                currentImageView
                                        .setImageBitmap(bitmaps[selectedIndex]);
                                currentImageView.setTag(1);
                                if (currentClearView != null) {
                                    currentClearView.setVisibility(View.VISIBLE);
                                }
                            } catch (Exception e) {

                            }
                        }
                    }
                    uploaded = true;
                    break;
                case 3:
                    try {
                        // Code 3 decodes a fixed file, images/workupload.jpg under external
                        // storage, rather than anything in the intent; a decoding exception is
                        // swallowed and leaves that slot's previous bitmap in place.
                        bitmaps[selectedIndex] = BitmapUtil
                                .decodeSampledBitmap(
                                        Environment
                                                .getExternalStorageDirectory()
                                                + "/images/workupload.jpg",
                                        500, 600);
                    } catch (Exception e) {
                    }
                    if (bitmaps[selectedIndex] != null) {
                        imagePaths[selectedIndex] = BitmapUtil.saveTempBitmap(
                                data, bitmaps[selectedIndex]);
                        try {
                            addLayout.setVisibility(View.GONE);
                            currentImageView.setVisibility(View.VISIBLE);
                            currentImageView.setImageBitmap(bitmaps[selectedIndex]);
                            currentImageView.setTag(1);
                            if (currentClearView != null) {
                                currentClearView.setVisibility(View.VISIBLE);
                            }
                        } catch (Exception e) {
                        }
                    }
                    uploaded = true;
                    break;
                default:
                    break;
            }
            // Filling slot 0 reveals slot 1, and filling slot 1 reveals slot 2. The revealed
            // slot's tag is set to "" to mark it empty unless it already shows a photo. Slot 2 has
            // no next slot, so nothing more is shown. uploaded is set for request codes 2 and 3
            // even when decoding returned null, so the next slot still appears.
            if (uploaded) {
                switch (selectedIndex) {
                    case 0:
                        photoCount++;
                        layout2.setVisibility(View.VISIBLE);
                        if (!Integer.valueOf(1).equals(image2.getTag())) {
                            image2.setTag("");
                        }
                        break;

                    case 1:
                        photoCount++;
                        layout3.setVisibility(View.VISIBLE);
                        if (!Integer.valueOf(1).equals(image3.getTag())) {
                            image3.setTag("");
                        }
                        break;
                    default:
                        break;
                }
            }

            // The scan result's bytes are decoded as GBK and trimmed, and the character 15
            // positions after the first "Num\"" decides the path. When it is a double quote, a
            // toast asks for the card front; otherwise fillOwnerFromIdCard fills the owner fields.
            // An out-of-range substring is caught and printed.
            if (requestCode == 100000) {
                if (data != null) {
                    IdCardInfo info = (IdCardInfo) data
                            .getSerializableExtra("idcardinfo");

                    try {
                        String nameStr = new String(info.getCharInfo(), "gbk");

                        nameStr = nameStr.trim();
                        int index = nameStr.indexOf("Num\"");
                        String nameCode = nameStr.substring(index + 15,
                                index + 16);
                        if (nameCode.equals("\"")) {
                            ToastUtil.show("请身份证正面对准识别框");
                        } else {
                            fillOwnerFromIdCard(info);
                        }
                    } catch (Exception e) {

                        e.printStackTrace();
                    }
                }
            } else if (requestCode == 20000) {
                if (data != null) {
                    IdCardInfo info = (IdCardInfo) data
                            .getSerializableExtra("idcardinfo");
                    try {

                        String nameStr = new String(info.getCharInfo(), "gbk");

                        nameStr = nameStr.trim();
                        int index = nameStr.indexOf("Num\"");
                        String nameCode = nameStr.substring(index + 15,
                                index + 16);
                        if (nameCode.equals("\"")) {
                            ToastUtil.show("请身份证正面对准识别框");
                        } else {
                            fillXfrFromIdCard(info);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }
            }
        } else if (resultCode == 102) {

            // Any resultCode of 102 is taken as an address pick: xxdzvalue becomes the text and
            // addressValue, and xxdzcode the tag that submitForm requires. The result must carry
            // extras here.
            Bundle bundle = data.getExtras();
            TextView text = (TextView) findViewById(R.id.address_qiye);
            text.setText(bundle.getString("xxdzvalue"));
            addressValue = bundle.getString("xxdzvalue");
            text.setTag(bundle.getString("xxdzcode"));
        } else if (requestCode == 190) {
            // Reached only when resultCode is neither RESULT_OK nor 102; with 111111 the cardinfo
            // JSON's name and cardNo go into the owner fields.
            if (resultCode == 111111) {
                if (data != null) {
                    String cardinfo = data.getStringExtra("cardinfo");

                    try {
                        if (cardinfo != null) {
                            JSONObject object = new JSONObject(cardinfo);
                            if (object != null) {
                                TextView nameView = (TextView) findViewById(R.id.name_ower);
                                nameView.setText(object.getString("name"));
                                TextView cardView = (TextView) findViewById(R.id.cardid_ower);
                                cardView.setText(object.getString("cardNo"));
                            }
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

            }

        } else if (requestCode == 20000) {
            // Same handling for request 20000 with 111111, filling the fire-safety contact fields;
            // with RESULT_OK the earlier 20000 branch handles the card bytes instead.
            if (resultCode == 111111) {
                if (data != null) {
                    String cardinfo = data.getStringExtra("cardinfo");
                    try {
                        if (cardinfo != null) {
                            JSONObject object = new JSONObject(cardinfo);
                            if (object != null) {
                                TextView nameView = (TextView) findViewById(R.id.xiaofangren);
                                nameView.setText(object.getString("name"));
                                TextView cardView = (TextView) findViewById(R.id.card_xfr);
                                cardView.setText(object.getString("cardNo"));
                            }
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

            }

        }
        // Passes the result on to the base class once this activity's own handling is done.
        super.onActivityResult(requestCode, resultCode, data);

    }
}
