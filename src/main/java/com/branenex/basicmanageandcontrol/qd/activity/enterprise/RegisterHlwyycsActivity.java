/*
 * Drives a form that creates or changes a business-site record on the server, chosen by the intent
 * extra flag: when it equals "bg", the record named by the id extra is fetched and shown with up
 * to three stored attachment thumbnails; otherwise id is "" and no record is fetched. initLayout
 * reads the extras, initViews binds views, builds the popups and starts the detail and task-list
 * requests, and initListeners wires the rows, so initLayout has to run before initViews, which
 * reads type. submitCompany walks the form views, stops at the first missing required value with a
 * toast, and otherwise hands a JSONObject to saveCompanyInfo. The picture slots share
 * selectedIndex, selectedImageView, currentClear, selectedBitmaps and imagePaths between
 * Select_image, onActivityResult, Clear_image and uploadAttachments.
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

public class RegisterHlwyycsActivity extends BaseActivity implements
        SpinnerAdapter.OnItemChosenListener {

    /**
     * Anchor view over which the centered popups are shown; it is bound in initViews, so
     * showDeleteConfirm and Select_image only work after that.
     */
    ScrollView contentScroll;
    /**
     * Row holding the task chooser; fillCompanyInfo hides it when the record has no task, and its
     * width sizes the task dropdown.
     */
    LinearLayout taskLayout;
    SpinnerAdapter taskAdapter;
    protected static final String LOG_TAG = null;
    private TextView taskText;
    private SpinnerPopupWindow taskPopup;
    private Button logoffButton;
    private Button submitButton;
    private ImageButton backButton;
    private TextView titleText;
    private TextView scanButton1;
    private TextView scanButton2;
    /**
     * Text of the chosen address, first taken from the xxdzvalue extra and later replaced by
     * fillCompanyInfo or by an address picker result with result code 102.
     */
    private String addressValue = "";
    PopupWindow confirmDeletePopup;
    private TextView hasPermitText;
    private TextView permitNoText;
    /**
     * Value of the paramCode extra; saveCompanyInfo sends it as dwlxdm in the URL and
     * submitCompany also puts it into the JSON body.
     */
    private String paramCode;
    private String name;
    /**
     * Assigned only in initLayout, and only when the name extra is missing.
     */
    private String emptyName;
    private Button submitNextButton;
    /**
     * Built once by initImageOptions and passed with every stored-thumbnail display in
     * fillCompanyInfo.
     */
    private DisplayImageOptions displayOptions;
    private ImageLoader imageLoader;
    private RelativeLayout oldLayout1;
    private RelativeLayout oldLayout2;
    private RelativeLayout oldLayout3;
    private LinearLayout oldImagesLayout;
    private ImageView oldImage1;
    private ImageView oldImage2;
    private ImageView oldImage3;

    /**
     * Clear buttons over the stored thumbnails; fillCompanyInfo shows the one for each loaded
     * attachment, and initViews gives each its own listener.
     */
    private ImageView oldClear1;
    private ImageView oldClear2;
    private ImageView oldClear3;
    /**
     * Thumbnail URL per stored attachment (size=200), built in fillCompanyInfo; index i pairs with
     * attachmentIds[i].
     */
    private String[] thumbnailUrls;
    /**
     * Starts as the split fjlist values, but fillCompanyInfo overwrites each entry with its
     * full-size queryOne URL, so after loading it holds URLs rather than raw pkids.
     */
    String[] attachmentIds ;
    /**
     * Raw pkid values split from fjlist; unlike the two arrays above, these are not rewritten into
     * URLs, so this array keeps the pkid values themselves.
     */
    String[] attachmentIdsBackup;
    private ImageView addPicButton;
    /**
     * Row with the add-picture button; onActivityResult hides it once a picture lands, and
     * Clear_image shows it again when slot 0 is cleared with nothing behind it.
     */
    LinearLayout addImageLayout;
    TextView addText;
    /**
     * Value of the flag extra; "bg" switches initViews, saveCompanyInfo and submitCompany between
     * changing a stored record and creating one.
     */
    String type;
    /**
     * Record id from the id extra in "bg" mode, otherwise ""; it is sent as zagldwbm by the detail
     * and save requests.
     */
    String id;
    /**
     * Sent as relationId with each upload; this class only ever sets it to the empty string.
     */
    String relationId = "";
    /**
     * Square size for every picture slot and the add button: a quarter of the screen width less 10
     * px, with a 30 px left margin. On a 1080 px wide screen that is 1080/4 - 10 = 260 px.
     */
    LinearLayout.LayoutParams imageLayoutParams;
    /**
     * Containers of the three picker slots; onActivityResult reveals the second and third as the
     * slot before each is filled, and Clear_image hides the third again.
     */
    private RelativeLayout newLayout1;
    private RelativeLayout newLayout2;
    private RelativeLayout newLayout3;
    ImageView newImage1;
    private ImageView newImage2;
    private ImageView newImage3;
    private LinearLayout addressLayout;
    private RelativeLayout staffMessageLayout;
    /**
     * Clear button of the slot being filled; onActivityResult makes it visible once a picture
     * lands, and Clear_image hides it again when a slot empties.
     */
    private ImageView currentClear;
    /**
     * Slot view that the next picker result will fill, set by Select_image.
     */
    ImageView selectedImageView;
    /**
     * Slot number 0 to 2 set by Select_image; onActivityResult uses it to index selectedBitmaps
     * and imagePaths and to decide which next slot to reveal.
     */
    int selectedIndex;
    /**
     * Two popups inflated from the same dialog_yzm layout by initCodeDialog1 and initCodeDialog2,
     * each with its own set of button listeners; this class builds them but does not show them
     * itself.
     */
    PopupWindow codePopup1;
    PopupWindow codePopup2;
    /**
     * Picture-source popup built by initPicDeleteDialog and shown centered by Select_image.
     */
    PopupWindow picDeletePopup;
    /**
     * Bitmaps of picked pictures by slot; only indices 0 to 2 are ever written, since
     * selectedIndex never leaves that range.
     */
    private Bitmap[] selectedBitmaps = new Bitmap[4];
    /**
     * Temp file path per slot, read by uploadAttachments for indices 0 to 2; an empty string marks
     * an empty slot, and Clear_image shifts entries left so filled slots come first.
     */
    private String[] imagePaths = new String[5];
    /**
     * Screen size in pixels, read in initViews; only the width feeds the slot sizes.
     */
    int screenWidth;
    int screenHeight;
    boolean openEmployeeList = false;
    /**
     * Dropdown labels. Position i here must match taskList.get(i), because onItemChosen reads the
     * label from this list and the xxid from that one.
     */
    List<String> taskNames = new ArrayList<String>();
    List<TaskBean.Task> taskList = new ArrayList<TaskBean.Task>();
    /**
     * Cleared by resetImageSlots; nothing else in this class reads or writes it.
     */
    private String taskTag;

    /**
     * Rows shown by fillCompanyInfo only when the record's sfjxcs_droplb label is "是";
     * submitCompany reads these fields only under the same label.
     */
    LinearLayout xiaofangCardLayout;
    LinearLayout xiaofangPhoneLayout;
    LinearLayout xiaofangrenLayout;
    LinearLayout categoryLayout;
    private TextView xiaofangrenText;
    TextView xiaofangCardText;
    private TextView xiaofangPhoneText;
    private TextView categoryText;
    /**
     * Starts at 1 and grows by one each time slot 0 or slot 1 is filled in onActivityResult.
     */
    int imageCount = 1;

    /**
     * Asks the server to delete one stored attachment by posting type fjxx, the URL-encoded login
     * code as userId, and the pkid to logoff.do. RentalHouseListActivity.needRefresh is raised
     * before the request is sent, so it is set whatever the reply. The reply goes to a
     * SubmitResponseHandler4 built around this activity.
     */
    final void deleteAttachment(final String pkid) {
        MyApp.showLoading(RegisterHlwyycsActivity.this);
        RentalHouseListActivity.needRefresh = 1;
        String extServerUrl = AppConfig.URL + "mobile/zp/logoff.do";
        RequestParams params = new RequestParams();
        params.put("type", "fjxx");
        try {
            params.put("userId",
                    URLEncoder.encode(MyApp.getPref("logincode"), "utf-8"));
        } catch (UnsupportedEncodingException e1) {
            e1.printStackTrace();
        }
        params.put("pkid", pkid);
        MyApp.httpClient.post(extServerUrl, params, new SubmitResponseHandler4(
                this));
    }

    /**
     * Shows a centered two-button popup from dialog_picdel for one stored attachment: button01
     * gets a listener built with the pkid, button02 one built without it. Each call creates a new
     * PopupWindow and stores it in confirmDeletePopup, so the field always points at the latest
     * one.
     */
    @SuppressLint("InflateParams")
    final void showDeleteConfirm(final String pkid) {
        View dialogView = LayoutInflater.from(context).inflate(
               R.layout.dialog_picdel, null);
        TextView button01Text = (TextView) dialogView.findViewById(R.id.button01);
        TextView button02Text = (TextView) dialogView.findViewById(R.id.button02);

        button01Text.setOnClickListener(new DismissAndRunClickListener(this,
                pkid));

        button02Text.setOnClickListener(new DismissClickListener3(
                this));
        confirmDeletePopup = new PopupWindow(dialogView, LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        confirmDeletePopup.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        confirmDeletePopup.setAnimationStyle(R.style.AppBaseTheme);
        // Focusable so the popup takes touch and key input ahead of the form behind it.
        confirmDeletePopup.setFocusable(true);
        confirmDeletePopup.showAtLocation(contentScroll, Gravity.CENTER, 0, 0);
    }

    /**
     * Fills the owner name and id-number views from a scanned card. The getCharInfo bytes are
     * decoded as GBK and trimmed before parsing, and the JSON must hold Name.value and Num.value.
     * A missing key stops at that point with only a stack trace, so the name may already be set
     * while the number is not.
     */
    private void fillOwnerFromIdCard(IdCardInfo idcard) {
        try {
            String idcardString = new String(idcard.getCharInfo(), "gbk");
            JSONObject jsonObject;
            try {
                jsonObject = new JSONObject(idcardString.trim());
                TextView ownerName = (TextView) findViewById(R.id.name_ower);
                ((TextView) findViewById(R.id.name_ower)).setText(jsonObject.getJSONObject("Name").getString("value"));
                ((TextView) findViewById(R.id.cardid_ower)).setText(jsonObject.getJSONObject("Num").getString("value"));
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } catch (UnsupportedEncodingException e1) {
            e1.printStackTrace();
        }
    }

    /**
     * Loads a server record into the form. fjlist, a comma list of attachment pkids, becomes up to
     * three thumbnail slots. Most scalar keys go straight into a view. Picker values put the label
     * into the view text and the code into its tag, which is the part submitCompany later sends.
     */
    void fillCompanyInfo(JSONObject resultJSON) {
        try {

            String attachments = resultJSON.getString("fjlist");
            // The value is split three times because each array is rewritten differently below;
            // one shared array would be clobbered by the rewrites. For fjlist "p1,p2", all three
            // start as ["p1", "p2"].
            thumbnailUrls = attachments.split(",");
            attachmentIdsBackup = attachments.split(",");
            attachmentIds = attachments.split(",");
            // Splitting an empty fjlist gives a one-element array holding "", so the first entry
            // is checked to tell an empty list from a real one.
            if (attachmentIds.length > 0) {
                if (attachmentIds[0].equals("")) {
                    oldImagesLayout.setVisibility(View.GONE);
                } else {
                    oldImagesLayout.setVisibility(View.VISIBLE);
                }
            } else {
                oldImagesLayout.setVisibility(View.GONE);
            }
            for (int i = 0; i < attachmentIds.length; i++) {
                try {
                    // Turns each pkid into a full-size URL with the URL-encoded login code. For
                    // pkid p1 it becomes AppConfig.URL +
                    // mobile/zp/queryOne.do?type=fjxx&userId=<encoded login>&pkid=p1; the
                    // thumbnail below uses queryThumbnail.do with size=200 instead.
                    attachmentIds[i] = AppConfig.URL
                            + "mobile/zp/queryOne.do?type=fjxx&userId="
                            + URLEncoder.encode(MyApp.getPref("logincode"), "utf-8")
                            + "&pkid=" + attachmentIds[i];
                    thumbnailUrls[i] = AppConfig.URL
                            + "mobile/zp/queryThumbnail.do?size=200&type=fjxx&userId="
                            + URLEncoder.encode(MyApp.getPref("logincode"), "utf-8")
                            + "&pkid=" + thumbnailUrls[i];
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
            }
            // All three slots are hidden first, so a record with fewer attachments does not keep
            // thumbnails from an earlier load. The loop then reveals one slot per entry, and
            // entries past the third get no slot.
            oldLayout1.setVisibility(View.GONE);
            oldLayout2.setVisibility(View.GONE);
            oldLayout3.setVisibility(View.GONE);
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
            TextView qiyeName = (TextView) findViewById(R.id.name_qiye);

            ((TextView) findViewById(R.id.name_qiye)).setText(resultJSON
                    .getString("dwmc"));
            ((TextView) findViewById(R.id.fanwei_qiye_bz)).setText(resultJSON
                    .getString("jyfwzy"));
            ((TextView) findViewById(R.id.name_shiji)).setText(resultJSON
                    .getString("sjmc"));
            ((TextView) findViewById(R.id.jingyingren_qy_bz))
                    .setText(resultJSON.getString("sjjyrXm"));
            // The trimmed dwdzDzbm code is kept as the view's tag. submitCompany refuses an
            // address whose tag is empty, so this tag is what lets a loaded address be submitted.
            TextView qiyeAddress = (TextView) findViewById(R.id.address_qiye);
            qiyeAddress.setText(resultJSON.getString("dwdzQhnxxdz"));
            qiyeAddress.setTag(resultJSON.getString("dwdzDzbm").trim());
            addressValue = resultJSON.getString("dwdzQhnxxdz");
            TextView sftgwxsw = (TextView) findViewById(R.id.sftgwxsw);
            // org.json's getString turns a JSON null into the string "null", which these
            // conditionals replace with an empty string. The _droplb value is the shown label, and
            // the plain key is the code kept as the tag.
            sftgwxsw.setText(resultJSON.getString("sftgwxsw_droplb").equals("null")?"":resultJSON.getString("sftgwxsw_droplb"));
            sftgwxsw.setTag(resultJSON.getString("sftgwxsw").equals("null")?"":resultJSON.getString("sftgwxsw"));
            ((TextView) findViewById(R.id.phone_jyr))
                    .setText(resultJSON.getString("sjjyrDh").equals("null")?"":resultJSON.getString("sjjyrDh"));

            TextView zzsfqq = (TextView) findViewById(R.id.zzsfqq);
            zzsfqq.setText(resultJSON.getString("zzsfqq_droplb").equals("null")?"":resultJSON.getString("zzsfqq_droplb"));
            zzsfqq.setTag(resultJSON.getString("zzsfqq").equals("null")?"":resultJSON.getString("zzsfqq"));
            ((TextView) findViewById(R.id.name_faren))
                    .setText(resultJSON.getString("frdb").equals("null")?"":resultJSON.getString("frdb"));
            ((TextView) findViewById(R.id.phone_faren))
                    .setText(resultJSON.getString("frLxdh").equals("null")?"":resultJSON.getString("frLxdh"));
            ((TextView) findViewById(R.id.hlwjrip))
                    .setText(resultJSON.getString("hlwjrip").equals("null")?"":resultJSON.getString("hlwjrip"));
            ((TextView) findViewById(R.id.tgswdnts))
                    .setText(resultJSON.getString("tgswdnts").equals("null")?"":resultJSON.getString("tgswdnts"));
            ((TextView) findViewById(R.id.wlxtwhrXm))
                    .setText(resultJSON.getString("wlxtwhrXm").equals("null")?"":resultJSON.getString("wlxtwhrXm"));
            ((TextView) findViewById(R.id.wlxtwhrLxdh))
                    .setText(resultJSON.getString("wlxtwhrLxdh").equals("null")?"":resultJSON.getString("wlxtwhrLxdh"));
            ((TextView) findViewById(R.id.wbgzryXm))
                    .setText(resultJSON.getString("wbgzryXm").equals("null")?"":resultJSON.getString("wbgzryXm"));
            ((TextView) findViewById(R.id.wbgzrySfhm))
                    .setText(resultJSON.getString("wbgzrySfhm").equals("null")?"":resultJSON.getString("wbgzrySfhm"));
            ((TextView) findViewById(R.id.name_lxr)).setText(resultJSON.getString("lxr").equals("null")?"":resultJSON.getString("lxr"));
            ((TextView) findViewById(R.id.id_zhizhao))
                    .setText(resultJSON.getString("yyzzh").equals("null")?"":resultJSON.getString("yyzzh"));
            ((TextView) findViewById(R.id.phone_qiye)).setText(resultJSON.getString("lxdh").equals("null")?"":resultJSON.getString("lxdh"));


            // The four extra rows depend on the label text, not the code. When the label is
            // anything else, they are hidden; their old values stay in the views but are not sent,
            // because submitCompany checks the same label.
            if("是".equals(resultJSON.getString("sfjxcs_droplb"))){
                categoryLayout.setVisibility(View.VISIBLE);
                xiaofangrenLayout.setVisibility(View.VISIBLE);
                xiaofangCardLayout.setVisibility(View.VISIBLE);
                xiaofangPhoneLayout.setVisibility(View.VISIBLE);
                // These values are set without the "null" mapping used above, so a JSON null shows
                // as the text "null", which submitCompany's checks treat as empty.
                categoryText.setText(resultJSON.getString("jxcsfl_droplb"));
                categoryText.setTag(resultJSON.getString("jxcsfl"));
                xiaofangrenText.setText(resultJSON.getString("xfaqzrrXm"));
                xiaofangCardText.setText(resultJSON.getString("xfaqzrrGmsfhm"));
                xiaofangPhoneText.setText(resultJSON.getString("xfaqzrrLxdh"));
            }else{
                categoryLayout.setVisibility(View.GONE);
                xiaofangrenLayout.setVisibility(View.GONE);
                xiaofangCardLayout.setVisibility(View.GONE);
                xiaofangPhoneLayout.setVisibility(View.GONE);
            }
            // Label and code for the yes/no choice; initListeners attaches a text watcher to this
            // view, and submitCompany requires its tag.
            TextView changsuo_nineTextView=((TextView) findViewById(R.id.changsuo_nine));

            changsuo_nineTextView.setText(resultJSON.getString("sfjxcs_droplb"));
            changsuo_nineTextView.setTag(resultJSON.getString("sfjxcs"));

            // getString never returns null in org.json, so in practice these checks reject only an
            // empty code or the "null" text; a record without a task hides the whole task row.
            if (resultJSON.getString("ssrwbh") != null
                    && !resultJSON.getString("ssrwbh").equals("")
                    && !resultJSON.getString("ssrwbh").equals("null")) {
                taskText.setText(resultJSON.getString("ssrwbh_droplb"));
                taskText.setTag(resultJSON.getString("ssrwbh"));
                taskLayout.setVisibility(View.VISIBLE);
            } else {
                taskLayout.setVisibility(View.GONE);
            }



            TextView gljbTextView= (TextView) findViewById(R.id.gljb);
            gljbTextView.setText(resultJSON.getString("dwgljb_droplb").equals("null")?"":resultJSON.getString("dwgljb_droplb"));
            gljbTextView.setTag(resultJSON.getString("dwgljb").equals("null")?"":resultJSON.getString("dwgljb"));

            ((TextView) findViewById(R.id.name_ower)).setText(resultJSON.getString("fzXm").equals("null")?"":resultJSON.getString("fzXm"));
            ((TextView) findViewById(R.id.cardid_ower)).setText(resultJSON.getString("fzGmsfhm").equals("null")?"":resultJSON.getString("fzGmsfhm"));
            ((TextView) findViewById(R.id.phone_ower)).setText(resultJSON.getString("fzLxdh").equals("null")?"":resultJSON.getString("fzLxdh"));

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Same decoding as fillOwnerFromIdCard, but writes the scanned name and number into the
     * xiaofangren and card_xfr views.
     */
    private void fillXiaofangFromIdCard(IdCardInfo idcard) {
        try {
            String idcardString = new String(idcard.getCharInfo(), "gbk");
            JSONObject jsonObject;
            try {
                jsonObject = new JSONObject(idcardString.trim());
                TextView ownerName = (TextView) findViewById(R.id.xiaofangren);
                ((TextView) findViewById(R.id.xiaofangren)).setText(jsonObject.getJSONObject("Name").getString("value"));
                ((TextView) findViewById(R.id.card_xfr)).setText(jsonObject.getJSONObject("Num").getString("value"));
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } catch (UnsupportedEncodingException e1) {
            e1.printStackTrace();
        }
    }


    /**
     * Sends the form JSON to saveDwxx.do as a GET, with everything in the query string. The JSON
     * text is URL-encoded and then passed through ParamEncoder.encode. In "bg" mode zagldwbm=id is
     * appended after dwlxdm; otherwise it is left out. The reply goes to
     * HlwyycsSaveResponseHandler.
     */
    private void saveCompanyInfo(final JSONObject rentHouseObject) {
        MyApp.showLoading(RegisterHlwyycsActivity.this);
        String saveURL = "";
        try {
            if (type.equals("bg")) {
                saveURL = AppConfig.URL
                        + "mobile/dw/saveDwxx.do?userId="
                        + URLEncoder.encode(MyApp.getPref("logincode"),
                        "utf-8")
                        + "&jsonstr="
                        + ParamEncoder.encode(URLEncoder.encode(rentHouseObject.toString(),
                        "utf-8")) + "&dwlxdm=" + paramCode+"&zagldwbm="+id;
            } else {
                saveURL = AppConfig.URL
                        + "mobile/dw/saveDwxx.do?userId="
                        + URLEncoder.encode(MyApp.getPref("logincode"),
                        "utf-8")
                        + "&jsonstr="
                        + ParamEncoder.encode(URLEncoder.encode(rentHouseObject.toString(),
                        "utf-8")) + "&dwlxdm=" + paramCode;
            }
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        MyApp.httpClient.get(saveURL, new HlwyycsSaveResponseHandler(this));
    }

    /**
     * Uploads the picked pictures to add.do. Slots 0 to 2 are read in order, and an entry is
     * skipped when it is null, empty or "null", so paths ["/a.png", "", "/c.png"] give two
     * objects, /a.png then /c.png. Each object carries the path as fileName, a fixed type of
     * image/png, and the file contents from MyApp.encodeFile. With no pictures, an empty array
     * "[]" is still posted.
     */
    final void uploadAttachments() {
        MyApp.showLoading(RegisterHlwyycsActivity.this);

        String extServerUrl = AppConfig.URL + "mobile/zp/add.do";
        RequestParams params = new RequestParams();
        params.put("type", "fjxx");
        try {
            params.put("userId",
                    URLEncoder.encode(MyApp.getPref("logincode"), "utf-8"));
        } catch (UnsupportedEncodingException e1) {
            e1.printStackTrace();
        }

        params.put("relationId", relationId);

        ArrayList<String> images = new ArrayList<String>();
        if (imagePaths[0] != null && !imagePaths[0].equals("") && !imagePaths[0].equals("null")) {
            images.add(imagePaths[0]);
        }
        if (imagePaths[1] != null && !imagePaths[1].equals("") && !imagePaths[1].equals("null")) {
            images.add(imagePaths[1]);
        }
        if (imagePaths[2] != null && !imagePaths[2].equals("") && !imagePaths[2].equals("null")) {
            images.add(imagePaths[2]);
        }
        JSONArray affixs = new JSONArray();
        for (int i = 0; i < images.size(); i++) {
            JSONObject jObject = new JSONObject();
            try {
                jObject.put("fileName", images.get(i));
                jObject.put("type", "image/png");
                jObject.put("affix", MyApp.encodeFile(images.get(i)));
                affixs.put(jObject);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        // The array text is URL-encoded before ParamEncoder.encode, the same two steps
        // saveCompanyInfo applies to its JSON.
        try {
            params.put("jsonstr",
                    ParamEncoder.encode(URLEncoder.encode(affixs.toString(), "utf-8")));
        } catch (UnsupportedEncodingException e1) {
            e1.printStackTrace();
        }
        MyApp.httpClient.post(extServerUrl, params,
                new HlwyycsSubmitResponseHandler(this));
    }

    /**
     * Builds the picture-source popup once; Select_image shows it, so this must run first, which
     * initViews ensures by calling it before any listener is set. button01 gets TakePhotoListener2
     * and button02 gets HlwyycsAlbumClickListener.
     */
    @SuppressLint("InflateParams")
    private void initPicDeleteDialog() {
        View dialogView = LayoutInflater.from(context).inflate(
                R.layout.dialog_picsc, null);
        TextView button01Text = (TextView) dialogView.findViewById(R.id.button01);
        TextView button02Text = (TextView) dialogView.findViewById(R.id.button02);
        button01Text.setOnClickListener(new TakePhotoListener2(this));
        button02Text.setOnClickListener(new HlwyycsAlbumClickListener(this));
        picDeletePopup = new PopupWindow(dialogView, LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        picDeletePopup.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        picDeletePopup.setAnimationStyle(R.style.AppBaseTheme);
        picDeletePopup.setFocusable(true);
    }

    /**
     * Builds codePopup1 from dialog_yzm, giving each of its three buttons a listener built around
     * this activity.
     */
    private void initCodeDialog1() {
        View dialogView = LayoutInflater.from(this).inflate(
                R.layout.dialog_yzm, null);
        TextView button01Text = (TextView) dialogView.findViewById(R.id.button01);
        TextView button02Text = (TextView) dialogView.findViewById(R.id.button02);
        TextView invitePersonText = (TextView) dialogView
                .findViewById(R.id.button03);
        invitePersonText.setOnClickListener(new HlwyycsOpenFaceAlignListener(
                this));
        button01Text.setOnClickListener(new HlwyycsOpenVideoListener(this));
        button02Text.setOnClickListener(new GoToMainClickListener(this));
        codePopup1 = new PopupWindow(dialogView, LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        codePopup1.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        codePopup1.setAnimationStyle(R.style.AppBaseTheme);
        codePopup1.setFocusable(true);
    }

    /**
     * Same layout and popup settings as initCodeDialog1, but with a different listener for each of
     * the three buttons; the result is stored in codePopup2.
     */
    private void initCodeDialog2() {
        View dialogView = LayoutInflater.from(this).inflate(
                R.layout.dialog_yzm, null);
        TextView button01Text = (TextView) dialogView.findViewById(R.id.button01);
        TextView button02Text = (TextView) dialogView.findViewById(R.id.button02);
        TextView invitePersonText = (TextView) dialogView
                .findViewById(R.id.button03);
        invitePersonText.setOnClickListener(new FaceAlignClickListener4(this));
        button01Text.setOnClickListener(new VideoPluginClickListener2(this));
        button02Text.setOnClickListener(new MainActivityClickListener(this));
        codePopup2 = new PopupWindow(dialogView, LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        codePopup2.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        codePopup2.setAnimationStyle(R.style.AppBaseTheme);
        codePopup2.setFocusable(true);
    }

    /**
     * Writes "" into imagePaths indices 0 to 3 and clears taskTag; imagePaths[4] is left null.
     * uploadAttachments treats both null and "" as an empty slot.
     */
    private void resetImageSlots() {
        for (int i = 0; i < 4; i++) {
            imagePaths[i] = "";
        }
        taskTag = "";
    }

    /**
     * Requests the stored record for id from dwxxDetail.do with the URL-encoded login code; the
     * zagldwbm in the URL is the raw id. The full URL is logged, and the reply goes to
     * RegisterInfoResponseHandler.
     */
    final void loadCompanyDetail() {
        MyApp.showLoading(RegisterHlwyycsActivity.this);
        JSONObject companyId = new JSONObject();
        try {
            companyId.put("zagldwbm", URLEncoder.encode("" + id, "utf-8"));
        } catch (JSONException e1) {
            e1.printStackTrace();
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        String detailURL = null;
        try {
            detailURL = AppConfig.URL + "mobile/dw/dwxxDetail.do?userId="
                    + URLEncoder.encode(MyApp.getPref("logincode"), "utf-8")
                    + "&zagldwbm=" + id;
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        Log.i("urlurl", detailURL);
        MyApp.httpClient.get(detailURL, new RegisterInfoResponseHandler(this));
    }

    /**
     * Sizes the task list to two thirds of the task row and opens it under the task text; integer
     * division rounds down, so a 900 px row gives 600 px and a 901 px row gives 600 px too.
     */
    final void showTaskDropdown() {
        taskPopup.setWidth(taskLayout.getWidth() * 2 / 3);
        taskPopup.showAsDropDown(taskText);
    }

    /**
     * Asks queryRwList.do for tasks, with the login code as both userId and slr and xxycl set to
     * "2". Unlike the other requests, the login code goes in unencoded here.
     * TaskListResponseHandler7 receives the reply.
     */
    private void loadTaskList() {
        RequestParams params = new RequestParams();
        params.put("userId", MyApp.getPref("logincode"));
        params.put("slr", MyApp.getPref("logincode"));
        params.put("xxycl", "2");
        String extServerUrl = AppConfig.URL + "mobile/rw/queryRwList.do?";
        MyApp.httpClient.post(extServerUrl, params, new TaskListResponseHandler7(this));
    }

    /**
     * Image-loader options for the stored thumbnails: ssp_pic shows while loading, for an empty
     * URI and on failure. Results are cached in memory and on disk, EXIF orientation is honoured,
     * and RGB_565 uses 2 bytes per pixel instead of the 4 of ARGB_8888.
     */
    private void initImageOptions(Context context) {
        displayOptions = new DisplayImageOptions.Builder().showImageOnLoading(R.drawable.ssp_pic).showImageForEmptyUri(R.drawable.ssp_pic).imageScaleType(ImageScaleType.EXACTLY).showImageOnFail(R.drawable.ssp_pic).cacheInMemory(true).cacheOnDisk(true).considerExifParams(true).bitmapConfig(Bitmap.Config.RGB_565).build();
    }

    /**
     * Empties one picked-picture slot and moves later pictures left so filled slots stay first:
     * for paths [A, B, C], clearing slot 0 leaves [B, C, ""], and clearing slot 1 leaves [A, C,
     * ""]. A slot view's tag is 1 when it holds a picture and "" when empty. The tests compare
     * with == against the "" literal, which matches tags set from that literal in this class; a
     * tag still null does not match.
     */
    public void Clear_image(View v) {
        switch (v.getId()) {
            case R.id.image_clear1:
                imagePaths[0] = "";
                // This local shadows the newImage1 field but finds the same view.
                ImageView newImage1 = (ImageView) findViewById(R.id.image_1);
                newImage1.setImageResource(R.drawable.addimage);
                imagePaths[0] = imagePaths[1];
                imagePaths[1] = imagePaths[2];
                imagePaths[2] = "";
                // When slot 1 is empty there is nothing to move, so the add-button row is shown
                // again; otherwise slot 1's drawable is copied into slot 0.
                if (newImage2.getTag() == "") {
                    addImageLayout.setVisibility(View.VISIBLE);
                } else {
                    newImage2.setTag("");
                    newImage1.setImageDrawable(newImage2.getDrawable());
                    newLayout1.setVisibility(View.VISIBLE);
                }
                // When slot 2 is empty, slot 1 is now unused: its clear button is hidden, its
                // picture reset and slot 2's layout hidden before leaving. Otherwise slot 2's
                // picture moves into slot 1, and slot 2 is reset.
                if (newImage3.getTag() == "") {
                    currentClear = (ImageView) findViewById(R.id.image_clear2);
                    currentClear.setVisibility(View.INVISIBLE);
                    newImage2.setImageResource(R.drawable.addimage);
                    newImage2.setTag("");
                    newLayout3.setVisibility(View.INVISIBLE);
                    break;
                }
                newImage3.setTag("");
                newImage2.setImageDrawable(newImage3.getDrawable());
                newImage2.setTag(1);
                newImage3.setImageResource(R.drawable.addimage);
                currentClear = (ImageView) findViewById(R.id.image_clear3);
                currentClear.setVisibility(View.INVISIBLE);
                break;
            case R.id.image_clear2:
                // Clearing slot 1 only shifts slot 2 down; slot 0 is untouched.
                imagePaths[1] = imagePaths[2];
                imagePaths[2] = "";
                if (newImage3.getTag() == "") {
                    currentClear = (ImageView) findViewById(R.id.image_clear2);
                    currentClear.setVisibility(View.INVISIBLE);
                    newImage2.setImageResource(R.drawable.addimage);
                    newImage2.setTag("");
                    newLayout3.setVisibility(View.INVISIBLE);
                    break;
                }
                newImage2.setImageDrawable(newImage3.getDrawable());
                newImage2.setTag(1);
                newImage3.setImageResource(R.drawable.addimage);
                newImage3.setTag("");
                currentClear = (ImageView) findViewById(R.id.image_clear3);
                currentClear.setVisibility(View.INVISIBLE);
                break;
            // The last slot has nothing after it, so it is simply reset. This clear button becomes
            // GONE, while the other branches hide theirs as INVISIBLE.
            case R.id.image_clear3:
                imagePaths[2] = "";
                ImageView newImage3 = (ImageView) findViewById(R.id.image_3);
                newImage3.setImageResource(R.drawable.addimage);
                v.setVisibility(View.GONE);
                newImage3.setTag("");
                break;
            default:
                break;
        }
    }

    public void Select_image(View v) {
        // This records which slot and which clear button the image picker result should fill, then
        // shows the picture dialog. onActivityResult uses selectedIndex to index imagePaths and
        // selectedBitmaps.
        selectedImageView = (ImageView) v;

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
            default:
                break;
        }
        picDeletePopup.showAtLocation(contentScroll, Gravity.CENTER, 0, 0);
    }

    /**
     * Receives the chosen list position: the label goes to the task text, and the matching
     * taskList entry's xxid, as a string, goes to its tag, which submitCompany sends as ssrwbh.
     */
    @Override
    public void onItemChosen(int labelId) {
        if (labelId >= 0 && labelId <= taskNames.size()) {
            String task = taskNames.get(labelId);
            taskText.setText(task.toString());
            taskText.setTag("" + taskList.get(labelId).xxid.toString());
        }

    }

    /**
     * Wraps the form layout in a HelpView with a help key and title, then reads the launch extras.
     * The flag extra must be present, because type.equals is called on it here and in later
     * methods. Only "bg" reads the id extra; any other flag leaves id as "".
     */
    @Override
    public void initLayout() {
        setContentView(new HelpView(context,
                 R.layout.activity_registerhlwyycs,
                "RegisterSqxfzActivity", "小助手"));

        imageLoader = ImageLoader.getInstance();
        initImageOptions(this);
        openEmployeeList = false;
        type = getIntent().getStringExtra("flag");
        paramCode = getIntent().getStringExtra("paramCode");
        name = getIntent().getStringExtra("name");

        if(type.equals("bg")){
            id = getIntent().getStringExtra("id");
        }else{
            id="";
        }
        if (name == null) {
            emptyName = "";
        }
    }

    /**
     * Binds the views and builds the popups before any are used. In "bg" mode the logoff button
     * and staff row are shown and loadCompanyDetail starts; in any other mode both are hidden. The
     * address extras fill the address view first, and fillCompanyInfo overwrites it when it runs.
     */
    @Override
    public void initViews() {
        initCodeDialog1();
        initCodeDialog2();
        initPicDeleteDialog();
        scanButton1 = (TextView) findViewById(R.id.shibie);
        scanButton1.setOnClickListener(new ShowPopupClickListener3(this));
        scanButton2 = (TextView) findViewById(R.id.shibie2);
        scanButton2.setOnClickListener(new ShowSecondPopupClickListener(this));
        TextView addressValueText = (TextView) findViewById(R.id.address_qiye);
        // xxdzvalue gives the shown text and xxdzcode the tag, the pair submitCompany needs for an
        // accepted address.
        addressValue = getIntent().getStringExtra("xxdzvalue");
        addressValueText.setText(addressValue);
        addressValueText.setTag(getIntent().getStringExtra("xxdzcode"));

        contentScroll = (ScrollView) findViewById(R.id.content);
        logoffButton = (Button) findViewById(R.id.right_Btn);

        logoffButton.setText("注销");

        submitButton = (Button) findViewById(R.id.submit);
        backButton = (ImageButton) findViewById(R.id.head_back);
        titleText = (TextView) findViewById(R.id.head_title);
        staffMessageLayout = (RelativeLayout) findViewById(R.id.yuangongmessage_layout);
        if (type.equals("bg")) {
            logoffButton.setVisibility(View.VISIBLE);
            staffMessageLayout.setVisibility(View.VISIBLE);
            titleText.setText(name + "信息变更");
            this.loadCompanyDetail();
        } else {
            logoffButton.setVisibility(View.GONE);
            staffMessageLayout.setVisibility(View.GONE);
            titleText.setText(name + "信息采集");
        }


        taskLayout = (LinearLayout) findViewById(R.id.task_layout);
        taskText = (TextView) findViewById(R.id.task);
        // The task request starts before the adapter exists; the adapter and the popup are built
        // over the same taskNames list object.
        loadTaskList();
        taskAdapter = new SpinnerAdapter(this, taskNames);
        taskAdapter.setItems(taskNames, 0);
        taskPopup = new SpinnerPopupWindow(this);
        taskPopup.setAdapter(taskAdapter);
        taskPopup.setOnItemChosenListener(this);
        submitNextButton = (Button) findViewById(R.id.submitandgonext);
        oldImagesLayout = (LinearLayout) findViewById(R.id.imgliold);
        oldClear1 = (ImageView) findViewById(R.id.image_clear1old);
        oldClear2 = (ImageView) findViewById(R.id.image_clear2old);
        oldClear3 = (ImageView) findViewById(R.id.image_clear3old);

        oldClear1.setOnClickListener(new FirstImageClickListener2(this));
        oldClear2.setOnClickListener(new ImageSlot1ClickListener2(this));
        oldClear3.setOnClickListener(new ImageSlot2ClickListener2(this));

        // Screen metrics drive the slot size: each slot is screenWidth/4 - 10 px square.
        DisplayMetrics dm = new DisplayMetrics();
        this.getWindowManager().getDefaultDisplay().getMetrics(dm);
        screenWidth = dm.widthPixels;
        screenHeight = dm.heightPixels;
        imageLayoutParams = new LinearLayout.LayoutParams((screenWidth) / 4 - 10,
                (screenWidth) / 4 - 10);
        imageLayoutParams.setMargins(30, 0, 0, 0);

        newLayout1 = (RelativeLayout) findViewById(R.id.layout_1);
        newLayout1.setLayoutParams(imageLayoutParams);
        newLayout2 = (RelativeLayout) findViewById(R.id.layout_2);
        newLayout2.setLayoutParams(imageLayoutParams);
        newLayout3 = (RelativeLayout) findViewById(R.id.layout_3);
        newLayout3.setLayoutParams(imageLayoutParams);

        oldLayout1 = (RelativeLayout) findViewById(R.id.layout_1old);
        oldLayout1.setLayoutParams(imageLayoutParams);
        oldLayout2 = (RelativeLayout) findViewById(R.id.layout_2old);
        oldLayout2.setLayoutParams(imageLayoutParams);
        oldLayout3 = (RelativeLayout) findViewById(R.id.layout_3old);
        oldLayout3.setLayoutParams(imageLayoutParams);

        // The pictures inside the slots, both picked and stored, get the same square size as their
        // containers.
        RelativeLayout.LayoutParams rparams = new RelativeLayout.LayoutParams(
                (screenWidth) / 4 - 10, (screenWidth) / 4 - 10);
        newImage1 = (ImageView) findViewById(R.id.image_1);
        newImage2 = (ImageView) findViewById(R.id.image_2);
        newImage3 = (ImageView) findViewById(R.id.image_3);
        oldImage1 = (ImageView) findViewById(R.id.image_1old);
        oldImage2 = (ImageView) findViewById(R.id.image_2old);
        oldImage3 = (ImageView) findViewById(R.id.image_3old);
        newImage1.setLayoutParams(rparams);
        newImage2.setLayoutParams(rparams);
        newImage3.setLayoutParams(rparams);
        oldImage1.setLayoutParams(rparams);
        oldImage2.setLayoutParams(rparams);
        oldImage3.setLayoutParams(rparams);

        // Each stored thumbnail gets its own per-index listener, one for each of the three slots.
        oldImage1.setOnClickListener(new OpenImageDetail0Listener(this));
        oldImage2.setOnClickListener(new OpenImageDetail1Listener(this));
        oldImage3.setOnClickListener(new OpenImageDetail2Listener(this));
        addImageLayout = (LinearLayout) findViewById(R.id.addli);
        addText = (TextView) findViewById(R.id.add);
        addPicButton = (ImageView) findViewById(R.id.addpic);

        addPicButton.setLayoutParams(imageLayoutParams);
        addPicButton.setOnClickListener(new TriggerButtonClickListener(this));

        categoryLayout = (LinearLayout) findViewById(R.id.fenlei_nine_layout);
        xiaofangrenLayout = (LinearLayout) findViewById(R.id.xiaofangren_layout);
        xiaofangCardLayout = (LinearLayout) findViewById(R.id.card_xiaofang_layout);
        xiaofangPhoneLayout = (LinearLayout) findViewById(R.id.phone_xfr_layout);

        xiaofangrenText = (TextView) findViewById(R.id.xiaofangren);
        xiaofangCardText = (TextView) findViewById(R.id.card_xfr);
        xiaofangPhoneText = (TextView) findViewById(R.id.phone_xfr);

        categoryText = (TextView) findViewById(R.id.fenlei_nine);
        hasPermitText = (TextView) findViewById(R.id.sfypfwrxkz);
        permitNoText = (TextView) findViewById(R.id.pwxkzbh);
        addressLayout = (LinearLayout) findViewById(R.id.address_qiye_layout);
        // The slots are reset last, after every view is bound.
        resetImageSlots();
    }

    /**
     * Wires row clicks, the picker rows and the two submit buttons; each view used here was bound
     * in initViews. Each PoliceRegionPickerListener is given the id of the view it serves, a
     * title, a one-element code array and a key string.
     */
    @Override
    public void initListeners() {
        taskLayout.setOnClickListener(new SubmitListener(this));
        xiaofangCardText.setOnFocusChangeListener(new FormatOnFocusLostListener3(this));
        addressLayout.setOnClickListener(new OpenAddressFinderListener3(this));
        backButton.setOnClickListener(new FinishActivityListener3(this));
        logoffButton.setOnClickListener(new OpenCancelActivityListener(this));
        ((TextView) findViewById(R.id.changsuo_nine)).addTextChangedListener(new YesToggleTextWatcher2(this));
        findViewById(R.id.fenlei_nine_layout).setOnClickListener(new PoliceRegionPickerListener(this, R.id.fenlei_nine, "九小场所分类", new String[]{
                "SQJW_JXCSFL"}, "jxcsfl"));
        findViewById(R.id.changsuo_nine_layout).setOnClickListener(new PoliceRegionPickerListener(this,R.id.changsuo_nine,"是否九小场所",new String[]{
                "MOBILE_YN"},"changsuo"));


        findViewById(R.id.sftgwxsw_layout).setOnClickListener(new PoliceRegionPickerListener(this,R.id.sftgwxsw,"是否提供无线上网",new String[]{
                "UEP.YES_OR_NO"},"sftgwxsw"));
        findViewById(R.id.zzsfqq_layout).setOnClickListener(new PoliceRegionPickerListener(this,R.id.zzsfqq,"证据是否齐全",new String[]{
                "UEP.YES_OR_NO"},"zzsfqq"));
        findViewById(R.id.gljb_layout).setOnClickListener(new PoliceRegionPickerListener(this,R.id.gljb,"管理级别",new String[]{
                "SQJW_DWGLJB"},"gljb"));

        staffMessageLayout.setOnClickListener(new OpenEmployeeListListener4(this));
        // submit and submitandgonext get different listeners built around this activity.
        submitButton.setOnClickListener(new ClearFlagAndRefreshListener(this));
        submitNextButton.setOnClickListener(new SetFlagAndRefreshListener(this));


    }



    /**
     * Validates the form fields and sends them to the server.
     */
    protected void submitCompany() {
        // In "bg" mode, ChangSuoListActivity.resumeFlag is raised before any check, so it stays
        // set even when validation stops the save.
        if (type.equals("bg")) {
            ChangSuoListActivity.resumeFlag = 1;
        }
        // Every field follows one test: a view counts as empty when its text or tag is null, "" or
        // the text "null". Optional fields then send "", while required ones show a toast and
        // return without sending anything. Picker fields are read from the tag, not the shown
        // text.
        JSONObject jsonObject = new JSONObject();
        try {
            // The coordinates come from AppConfig, not from this form.
            jsonObject.put("xzb", AppConfig.xCoordinate);
            jsonObject.put("yzb", AppConfig.yCoordinate);
            TextView ownnerName = (TextView) findViewById(R.id.name_ower);
            if (ownnerName.getText() != null
                    && !ownnerName.getText().toString().equals("")
                    && !ownnerName.getText().toString().equals("null")) {
                jsonObject.put("fzXm", ownnerName.getText().toString());
            } else {
                jsonObject.put("fzXm", "");
            }
            TextView ownnerIDnumber = (TextView) findViewById(R.id.cardid_ower);
            if (ownnerIDnumber.getText() != null
                    && !ownnerIDnumber.getText().toString().equals("")
                    && !ownnerIDnumber.getText().toString().equals("null")) {
                // A non-empty owner id must be 18 characters, so a 17-character entry stops here
                // with a toast. IdCardUtil.validate returns "" for a number it accepts and a
                // message otherwise, and that message is shown.
                if (ownnerIDnumber.getText().toString().length() != 18) {
                    ToastUtil.show("请输入18位身份证号！");
                    return;
                }
                if (!IdCardUtil.validate(ownnerIDnumber.getText()
                        .toString()).equals("")) {
                    ToastUtil.show(IdCardUtil.validate(ownnerIDnumber.getText()
                            .toString()));
                    return;
                }
                jsonObject.put("fzGmsfhm", ownnerIDnumber.getText().toString());
            } else {
                jsonObject.put("fzGmsfhm", "");
            }
            // The owner phone is required, even though the owner name and id may be left empty.
            TextView ownerPhone = (TextView) findViewById(R.id.phone_ower);
            if (ownerPhone.getText() != null
                    && !ownerPhone.getText().toString().equals("")
                    && !ownerPhone.getText().toString().equals("null")) {

            } else {
                ToastUtil.show("房主联系方式不能为空！");
                return;
            }
            jsonObject.put("fzLxdh", ownerPhone.getText().toString());


            TextView qiyeName = (TextView) findViewById(R.id.name_qiye);
            if (qiyeName.getText() != null
                    && !qiyeName.getText().toString().equals("")
                    && !qiyeName.getText().toString().equals("null")) {

            } else {
                ToastUtil.show("企业名不能为空！");
                return;
            }
            jsonObject.put("dwmc", qiyeName.getText().toString());
            TextView sftgwxsw = (TextView) findViewById(R.id.sftgwxsw);
            // The wireless choice is checked on its tag, so a label with no code still counts as
            // missing.
            if (sftgwxsw.getTag() != null
                    && !sftgwxsw.getTag().toString().equals("")
                    && !sftgwxsw.getTag().toString().equals("null")) {

            } else {
                ToastUtil.show("是否提供无线上网不能为空！");
                return;
            }
            jsonObject.put("sftgwxsw", sftgwxsw.getTag().toString());

            TextView idZhizhao = (TextView) findViewById(R.id.id_zhizhao);
            if (idZhizhao.getText() != null
                    && !idZhizhao.getText().toString().equals("")
                    && !idZhizhao.getText().toString().equals("null")) {
                jsonObject.put("yyzzh", idZhizhao.getText().toString());
            } else {
                jsonObject.put("yyzzh", "");
            }

            TextView shijiName = (TextView) findViewById(R.id.name_shiji);
            if (shijiName.getText() != null
                    && !shijiName.getText().toString().equals("")
                    && !shijiName.getText().toString().equals("null")) {

            } else {
                ToastUtil.show("实际名称不能为空！");
                return;
            }
            jsonObject.put("sjmc", shijiName.getText().toString());


            TextView jingyingfanwei = (TextView) findViewById(R.id.fanwei_qiye_bz);

            if (jingyingfanwei.getText() != null
                    && !jingyingfanwei.getText().toString().equals("")
                    && !jingyingfanwei.getText().toString().equals("null")) {
                jsonObject.put("jyfwzy", jingyingfanwei.getText().toString());
            } else {
                jsonObject.put("jyfwzy", "");
            }
            TextView jingyinrenName = (TextView) findViewById(R.id.jingyingren_qy_bz);
            if (jingyinrenName.getText() != null
                    && !jingyinrenName.getText().toString().equals("")
                    && !jingyinrenName.getText().toString().equals("null")) {
                jsonObject.put("sjjyrXm", jingyinrenName.getText().toString());
            } else {
                jsonObject.put("sjjyrXm", "");
            }
            TextView phoneJyr = (TextView) findViewById(R.id.phone_jyr);
            if (phoneJyr.getText() != null
                    && !phoneJyr.getText().toString().equals("")
                    && !phoneJyr.getText().toString().equals("null")) {
                jsonObject.put("sjjyrDh", phoneJyr.getText().toString());
            } else {
                jsonObject.put("sjjyrDh", "");
            }

            TextView zzsfqq = (TextView) findViewById(R.id.zzsfqq);
            if (zzsfqq.getTag() != null
                    && !zzsfqq.getTag().toString().equals("")
                    && !zzsfqq.getTag().toString().equals("null")) {
                jsonObject.put("zzsfqq", zzsfqq.getTag().toString());
            } else {
                jsonObject.put("zzsfqq", "");
            }

            TextView fashuName = (TextView) findViewById(R.id.name_faren);
            if (fashuName.getText() != null
                    && !fashuName.getText().toString().equals("")
                    && !fashuName.getText().toString().equals("null")) {

            } else {
                ToastUtil.show("法人姓名不能为空！");
                return;
            }
            jsonObject.put("frdb", fashuName.getText().toString());


            TextView phoneFaren = (TextView) findViewById(R.id.phone_faren);
            if (phoneFaren.getText() != null
                    && !phoneFaren.getText().toString().equals("")
                    && !phoneFaren.getText().toString().equals("null")) {

            } else {
                ToastUtil.show("法人联系方式不能为空！");
                return;
            }
            jsonObject.put("frLxdh", phoneFaren.getText().toString());
            TextView hlwjrip = (TextView) findViewById(R.id.hlwjrip);
            if (hlwjrip.getText() != null
                    && !hlwjrip.getText().toString().equals("")
                    && !hlwjrip.getText().toString().equals("null")) {
                jsonObject.put("hlwjrip", hlwjrip.getText().toString());
            } else {
                jsonObject.put("hlwjrip", "");
            }

            TextView tgswdnts = (TextView) findViewById(R.id.tgswdnts);
            if (tgswdnts.getText() != null
                    && !tgswdnts.getText().toString().equals("")
                    && !tgswdnts.getText().toString().equals("null")) {

            } else {
                ToastUtil.show("提供上网服务电脑数量不能为空！");
                return;
            }
            jsonObject.put("tgswdnts", tgswdnts.getText().toString());

            TextView wlxtwhrXm = (TextView) findViewById(R.id.wlxtwhrXm);
            if (wlxtwhrXm.getText() != null
                    && !wlxtwhrXm.getText().toString().equals("")
                    && !wlxtwhrXm.getText().toString().equals("null")) {

            } else {
                ToastUtil.show("网络系统维护人姓名不能为空！");
                return;
            }
            jsonObject.put("wlxtwhrXm", wlxtwhrXm.getText().toString());

            TextView wlxtwhrLxdh = (TextView) findViewById(R.id.wlxtwhrLxdh);
            if (wlxtwhrLxdh.getText() != null
                    && !wlxtwhrLxdh.getText().toString().equals("")
                    && !wlxtwhrLxdh.getText().toString().equals("null")) {

            } else {
                ToastUtil.show("网络系统维护人电话不能为空！");
                return;
            }
            jsonObject.put("wlxtwhrLxdh", wlxtwhrLxdh.getText().toString());


            TextView wbgzryXm = (TextView) findViewById(R.id.wbgzryXm);
            if (wbgzryXm.getText() != null
                    && !wbgzryXm.getText().toString().equals("")
                    && !wbgzryXm.getText().toString().equals("null")) {
                jsonObject.put("wbgzryXm", wbgzryXm.getText().toString());
            } else {
                jsonObject.put("wbgzryXm", "");
            }
            TextView wbgzrySfhm = (TextView) findViewById(R.id.wbgzrySfhm);
            if (wbgzrySfhm.getText() != null
                    && !wbgzrySfhm.getText().toString().equals("")
                    && !wbgzrySfhm.getText().toString().equals("null")) {
                jsonObject.put("wbgzrySfhm", wbgzrySfhm.getText().toString());
            } else {
                jsonObject.put("wbgzrySfhm", "");
            }

            TextView nameLxr = (TextView) findViewById(R.id.name_lxr);
            if (nameLxr.getText() != null
                    && !nameLxr.getText().toString().equals("")
                    && !nameLxr.getText().toString().equals("null")) {
                jsonObject.put("lxr", nameLxr.getText().toString());
            } else {
                jsonObject.put("lxr", "");
            }
            TextView phoneText = (TextView) findViewById(R.id.phone_qiye);
            if (phoneText.getText() != null
                    && !phoneText.getText().toString().equals("")
                    && !phoneText.getText().toString().equals("null")) {

            } else {
                ToastUtil.show("联系电话不能为空！");
                return;
            }
            jsonObject.put("lxdh", phoneText.getText().toString());

            // The address needs both its text and its code tag; text without a code is refused
            // with its own message.
            TextView address = (TextView) findViewById(R.id.address_qiye);
            if (address.getText() != null
                    && !address.getText().toString().equals("")
                    && !address.getText().toString().equals("null")) {

            } else {
                ToastUtil.show("详细地址不能为空！");
                return;
            }
            if (address.getTag() != null
                    && !address.getTag().toString().equals("")
                    && !address.getTag().toString().equals("null")) {

            } else {
                ToastUtil.show("该地址未收录请仔细核对！");
                return;
            }
            jsonObject.put("dwdzQhnxxdz", address.getText().toString());

            jsonObject.put("dwdzDzbm", address.getTag().toString());

            TextView gljb= (TextView) findViewById(R.id.gljb);
            if (gljb.getTag() != null
                    && !gljb.getTag().toString().equals("")
                    && !gljb.getTag().toString().equals("null")) {
                jsonObject.put("dwgljb", gljb.getTag().toString());
            } else {
                jsonObject.put("dwgljb", "");
            }

            // The yes/no choice is required; its tag goes out as sfjxcs after the branch below.
            TextView changsuoNine=(TextView) findViewById(R.id.changsuo_nine);
            if(changsuoNine.getTag() != null
                    && !changsuoNine.getTag().toString().equals("")
                    && !changsuoNine.getTag().toString().equals("null")){
            }else{
                ToastUtil.show("请选择是否");
                return;
            }

            // This branch keys on the shown label "是". The category is checked on its text but
            // sent from its tag, and the xiaofang id follows the same 18-character and IdCardUtil
            // rules as the owner's.
            if(changsuoNine.getText().toString().equals("是")){
                if(categoryText.getText() != null
                        && !categoryText.getText().toString().equals("")
                        && !categoryText.getText().toString().equals("null")){
                }else{
                    ToastUtil.show("请选择九小场所分类");
                    return;
                }
                jsonObject.put("jxcsfl",categoryText.getTag().toString());
                if(xiaofangrenText.getText() != null
                        && !xiaofangrenText.getText().toString().equals("")
                        && !xiaofangrenText.getText().toString().equals("null")){
                    jsonObject.put("xfaqzrrXm",xiaofangrenText.getText().toString());
                }else{
                    jsonObject.put("xfaqzrrXm","");
                }
                if(xiaofangCardText.getText() != null
                        && !xiaofangCardText.getText().toString().equals("")
                        && !xiaofangCardText.getText().toString().equals("null")){
                    if (xiaofangCardText.getText().toString().length() != 18) {
                        ToastUtil.show("请输入18位消防责任人身份证号！");
                        return;
                    }
                    if (!IdCardUtil.validate(xiaofangCardText.getText()
                            .toString()).equals("")) {
                        ToastUtil.show(IdCardUtil.validate(xiaofangCardText.getText()
                                .toString()));
                        return;
                    }
                    jsonObject.put("xfaqzrrGmsfhm",xiaofangCardText.getText().toString());
                }else{
                    jsonObject.put("xfaqzrrGmsfhm","");
                }
                if(xiaofangPhoneText.getText() != null
                        && !xiaofangPhoneText.getText().toString().equals("")
                        && !xiaofangPhoneText.getText().toString().equals("null")){
                    jsonObject.put("xfaqzrrLxdh",xiaofangPhoneText.getText().toString());
                }else{
                    jsonObject.put("xfaqzrrLxdh","");
                }
            }
            jsonObject.put("sfjxcs", changsuoNine.getTag().toString());


            // ssrwbh is added only when a task code is set; otherwise the key is left out rather
            // than sent empty.
            TextView task = (TextView) findViewById(R.id.task);
            if (task.getTag() != null
                    && !task.getTag().toString().equals("")
                    && !task.getTag().toString().equals("null")) {
                jsonObject.put("ssrwbh", task.getTag().toString());
            }
            // dwlxdm is sent in both modes, and in "bg" mode zagldwbm carries the record id,
            // matching the value saveCompanyInfo adds to the URL.
            if(type.equals("bg")){
                jsonObject.put("zagldwbm", id);
                jsonObject.put("dwlxdm", paramCode);
            }else{
                jsonObject.put("dwlxdm", paramCode);
            }
        } catch (Exception e) {
            // Any exception while building, JSONException included, ends the method with no toast
            // and no request.
            return;
        }
        // Only reached when every required check has passed.
        saveCompanyInfo(jsonObject);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // With RESULT_OK, the request codes are tested by separate if blocks in turn, so
        // processing continues past the 1000 case even after finish() is called.
        if (resultCode == RESULT_OK) {
            if (requestCode == 1000) {
                RentalHouseListActivity.needRefresh = 1;
                finish();
            }

            // 666666 returns sfzh and xm extras; each is copied into the owner views only when
            // non-empty, otherwise the existing value stays.
            if (requestCode == 666666) {
                if (data != null) {
                    String idNumber = data.getStringExtra("sfzh");
                    String name = data.getStringExtra("xm");
                    String idPhotoUrl = data.getStringExtra("xp");
                    TextView ownerName = (TextView) findViewById(R.id.name_ower);
                    if (name != null && !name.equals("")) {
                        ((TextView) findViewById(R.id.name_ower)).setText(name);
                    }
                    if (idNumber != null && !idNumber.equals("")) {
                        ((TextView) findViewById(R.id.cardid_ower))
                                .setText(idNumber);
                    }
                }
            } else if (requestCode == 777777) {
                // 777777 fills the chuzu_name and cardid_chuzu views the same way.
                if (data != null) {
                    String idNumber = data.getStringExtra("sfzh");
                    String name = data.getStringExtra("xm");
                    String idPhotoUrl = data.getStringExtra("xp");
                    TextView ownerName = (TextView) findViewById(R.id.chuzu_name);
                    if (name != null && !name.equals("")) {
                        ((TextView) findViewById(R.id.chuzu_name)).setText(name);
                    }
                    if (idNumber != null && !idNumber.equals("")) {
                        ((TextView) findViewById(R.id.cardid_chuzu))
                                .setText(idNumber);
                    }
                }
            }

            boolean flag = false;
            switch (requestCode) {
                // Album result: the file path is read from the MediaStore DATA column, and
                // MyApp.getPathFromUri is used when there is no cursor, no such column or no first
                // row.
                case 2:
                    if (requestCode == 2 && resultCode == RESULT_OK
                            && null != data) {
                        Uri selectedImage = data.getData();
                        String[] filePathColumn = {MediaStore.Images.Media.DATA};

                        Cursor cursor = getContentResolver().query(
                                selectedImage, filePathColumn, null, null, null);
                        String strPath = "";
                        if (cursor != null) {
                            int columnIndex = cursor.getColumnIndex(filePathColumn[0]);
                            strPath = cursor.moveToFirst() && columnIndex >= 0 ? cursor.getString(columnIndex) : MyApp.getPathFromUri(context, selectedImage);
                            cursor.close();
                        } else {
                            strPath = MyApp.getPathFromUri(context, selectedImage);
                        }

                        // The picture is decoded with BitmapUtil.decodeSampledBitmap using the
                        // bounds 500 and 600. The bitmap is then written to a temp file whose path
                        // becomes the slot's upload path, and the slot's tag becomes 1 to mark it
                        // filled.
                        selectedBitmaps[selectedIndex] = BitmapUtil
                                .decodeSampledBitmap(strPath, 500, 600);
                        if (selectedBitmaps[selectedIndex] != null) {
                            imagePaths[selectedIndex] = BitmapUtil
                                    .saveTempBitmap(data,
                                            selectedBitmaps[selectedIndex]);
                            flag = true;
                            try {
                                // A UI exception in this block is swallowed; imagePaths keeps the
                                // saved path either way.
                                addImageLayout.setVisibility(View.GONE);
                                selectedImageView.setVisibility(View.VISIBLE);
                                selectedImageView
                                        .setImageBitmap(selectedBitmaps[selectedIndex]);
                                selectedImageView.setTag(1);
                                if (currentClear != null) {
                                    currentClear.setVisibility(View.VISIBLE);
                                }
                            } catch (Exception e) {

                            }

                        }
                    }
                    flag = true;
                    break;
                // Camera result: the picture is read from the fixed file images/workupload.jpg
                // under external storage. A decode exception is swallowed and leaves
                // selectedBitmaps[selectedIndex] unchanged.
                case 3:
                    try {
                        selectedBitmaps[selectedIndex] = BitmapUtil
                                .decodeSampledBitmap(
                                        Environment.getExternalStorageDirectory()
                                                + "/images/workupload.jpg", 500,
                                        600);
                    } catch (Exception e) {

                    }
                    if (selectedBitmaps[selectedIndex] != null) {
                        imagePaths[selectedIndex] = BitmapUtil.saveTempBitmap(
                                data, selectedBitmaps[selectedIndex]);
                        flag = true;
                        try {
                            addImageLayout.setVisibility(View.GONE);
                            selectedImageView.setVisibility(View.VISIBLE);
                            selectedImageView
                                    .setImageBitmap(selectedBitmaps[selectedIndex]);
                            selectedImageView.setTag(1);
                            if (currentClear != null) {
                                currentClear.setVisibility(View.VISIBLE);
                            }
                        } catch (Exception e) {

                        }
                    }
                    flag = true;
                    break;
            }

            // For request codes 2 and 3, flag is true whether or not a bitmap was decoded. Filling
            // slot 0 reveals slot 1, and filling slot 1 reveals slot 2. Slot 2 reveals nothing
            // because there is no fourth slot. The empty-string tag marks the revealed slot as
            // empty unless it already holds a picture.
            if (flag) {
                switch (selectedIndex) {
                    case 0:
                        imageCount++;
                        newLayout2.setVisibility(View.VISIBLE);
                        if (!Integer.valueOf(1).equals(newImage2.getTag())) {
                            newImage2.setTag("");
                        }
                        break;
                    case 1:
                        imageCount++;
                        newLayout3.setVisibility(View.VISIBLE);
                        if (!Integer.valueOf(1).equals(newImage3.getTag())) {
                            newImage3.setTag("");
                        }
                        break;
                }
            }

            // 100000 carries an IdCardInfo. Its GBK text is searched for Num", and the character
            // 15 places after that match is checked. In compact JSON such as
            // "Num":{"value":"..."}, that offset is the first character of the number, so a quote
            // there means an empty number and a toast is shown instead of filling the form.
            if (requestCode == 100000) {
                if (data != null) {
                    IdCardInfo idcard = (IdCardInfo) data
                            .getSerializableExtra("idcardinfo");
                    try {
                        String mess = new String(idcard.getCharInfo(), "gbk")
                                .trim();
                        int kk = mess.indexOf("Num\"");

                        String temp = mess.substring(kk + 15, kk + 16);
                        if (temp.equals("\"")) {
                            ToastUtil.show("请身份证正面对准识别框");
                        } else
                            fillOwnerFromIdCard(idcard);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }
            }
            // 20000 with RESULT_OK applies the same check and fills the xiaofang views through
            // fillXiaofangFromIdCard.
            if (requestCode == 20000) {
                if (data != null) {
                    IdCardInfo idcard = (IdCardInfo) data
                            .getSerializableExtra("idcardinfo");
                    try {
                        String mess = new String(idcard.getCharInfo(), "gbk")
                                .trim();
                        int kk = mess.indexOf("Num\"");

                        String temp = mess.substring(kk + 15, kk + 16);
                        if (temp.equals("\"")) {
                            ToastUtil.show("请身份证正面对准识别框");
                        } else
                            fillXiaofangFromIdCard(idcard);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }
            }
        }
        else if (resultCode == 102) {
            // Result code 102 is taken as an address pick whatever the request code: xxdzvalue
            // becomes the text and addressValue, and xxdzcode the tag. data must be non-null here,
            // since getExtras is called on it directly.
            Bundle mapData = data.getExtras();
            TextView addressTV = (TextView) findViewById(R.id.address_qiye);
            addressTV.setText(mapData.getString("xxdzvalue"));
            addressValue = mapData.getString("xxdzvalue");

            addressTV.setTag(mapData.getString("xxdzcode"));
        } else if (requestCode == 190) {
            // Request 190 with result 111111 carries a cardinfo JSON string whose name and cardNo
            // go into the owner views; a parse error or missing key is only logged.
            if (resultCode == 111111) {
                if (data != null) {
                    String cardinfo = data.getStringExtra("cardinfo");
                    JSONObject personinfo = null;
                    if (cardinfo != null) {
                        try {
                            personinfo = new JSONObject(cardinfo);
                            if (personinfo != null) {
                                TextView ownerName = (TextView) findViewById(R.id.name_ower);
                                ((TextView) findViewById(R.id.name_ower))
                                        .setText(personinfo.getString("name"));
                                ((TextView) findViewById(R.id.cardid_ower))
                                        .setText(personinfo.getString("cardNo"));
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }

            }
        }else if (requestCode == 20000) {
            // Request 20000 reaches this branch only when its result is not RESULT_OK. With
            // 111111, the cardinfo name and cardNo fill the xiaofang views instead of the
            // IdCardInfo path above.
            if (resultCode == 111111) {
                if (data != null) {
                    String cardinfo = data.getStringExtra("cardinfo");
                    JSONObject personinfo = null;
                    if (cardinfo != null) {
                        try {
                            personinfo = new JSONObject(cardinfo);
                            if (personinfo != null) {
                                TextView ownerName = (TextView) findViewById(R.id.xiaofangren);
                                ((TextView) findViewById(R.id.xiaofangren))
                                        .setText(personinfo.getString("name"));
                                ((TextView) findViewById(R.id.card_xfr))
                                        .setText(personinfo.getString("cardNo"));
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }

            }
        }
        // The base class sees every result after this class's own handling.
        super.onActivityResult(requestCode, resultCode, data);
    }


}
