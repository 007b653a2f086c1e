/*
 * Collects or edits a company's registration record through one long form, attaches up to three
 * new photos, and sends both to the server. initLayout reads the launch extras, initViews looks up
 * the views and builds the popups, and initListeners wires them up. In "bg" mode initViews also
 * requests the stored record, and fillFormFromJson fills the form and shows the existing photo
 * thumbnails from it. submitForm checks the fields, builds one JSON object and hands it to
 * saveCompany, while uploadAttachments posts the pictures whose paths sit in imagePaths. The photo
 * slots are shared state: Select_image records the tapped slot in selectedIndex, onActivityResult
 * stores the picked picture there, and Clear_image shifts later slots forward.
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
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements SpinnerAdapter.OnItemChosenListener so that the task dropdown built in initViews
 * reports each pick back through onItemChosen.
 */
public class RegisterYzdhxpActivity extends BaseActivity implements SpinnerAdapter.OnItemChosenListener {

	// 头部控件
	private ImageButton headBackButton;
	private TextView headTitle;

	LinearLayout addLayout;
	TextView addText;

	/**
	 * Photo slot last tapped in Select_image; onActivityResult draws the picked bitmap into this
	 * view.
	 */
	ImageView currentImageView;

	private RelativeLayout layout1Old;
	private RelativeLayout layout2Old;
	private RelativeLayout layout3Old;
	private ImageView image1Old;
	private ImageView image2Old;
	private ImageView image3Old;
	private ImageView image1ClearOld;
	private ImageView image2ClearOld;
	private ImageView image3ClearOld;
	/**
	 * Full-size image URLs for existing attachments. fillFormFromJson builds them from the same
	 * comma list as fileList and thumbnailUrls, so index i in all three arrays refers to one
	 * attachment.
	 */
	String[] fileUrls;
	/**
	 * Raw attachment ids from the record's fjlist, kept unchanged so that index i still gives the
	 * id behind fileUrls[i].
	 */
	String[] fileList;
	private LinearLayout oldImageLayout;

	PopupWindow selectImagePopup;// 修改图片时弹出的菜单框
	PopupWindow deleteImagePopup;// 删除时弹出的菜单框

	/**
	 * Square size shared by the new and existing photo slots and the add button; initViews sets it
	 * from the screen width.
	 */
	LinearLayout.LayoutParams imageLayoutParams;
	int screenWidth;
	int screenHeight;
	/**
	 * Slot 0, 1 or 2 chosen in Select_image. onActivityResult writes bitmaps and imagePaths at
	 * this index, so it must be set before the camera or album returns.
	 */
	int selectedIndex;

	private RelativeLayout layout1;
	private RelativeLayout layout2;
	private RelativeLayout layout3;
	ImageView image1;

	/**
	 * Remove icon of the slot being edited; it is shown once a picture lands in that slot.
	 */
	private ImageView currentClearView;
	private ImageView addPicView;
	private ImageLoader imageLoader;
	private DisplayImageOptions displayOptions;
	private Button submitButton;
	private String title;

	private ImageView image2;
	private ImageView image3;

	PopupWindow verifyPopup;// 人脸识别窗口

	ScrollView contentScroll;
	private String tempFileName;
	/**
	 * Thumbnail URLs that share their indexes with fileUrls and fileList; only the first three are
	 * displayed.
	 */
	private String[] thumbnailUrls;
	private Button rightButton;

	// 任务按钮
	private TextView taskText;
	LinearLayout taskLayout;
	SpinnerAdapter taskAdapter;
	// 任务下拉列表
	private SpinnerPopupWindow taskPopup;

	private TextView identifyButton;

	LinearLayout xiaofangrenLayout;
	LinearLayout cardXiaofangLayout;
	LinearLayout phoneXfrLayout;
	LinearLayout fenleiNineLayout;

	private TextView xiaofangrenText;
	TextView cardidFuzerenText;
	TextView cardXfrText;
	private TextView phoneXfrText;
	private TextView nineCategoryText;
	private RelativeLayout ownerLayout;
	private LinearLayout addressLayout;
	private Button submitNextButton;
	private TextView identifyButton2;
	PopupWindow verifyPopup2;// 人脸识别窗口

	// 这里声明你要隐藏的布局
	private TextView reactorText;
	LinearLayout reactorCountLayout;
	private TextView tabletPressText;
	LinearLayout tabletPressCountLayout;
	private TextView refrigerationText;
	LinearLayout refrigerationCountLayout;
	private TextView centrifugeText;
	LinearLayout centrifugeCountLayout;
	TextView cardidBaoguanyuanText;

	/**
	 * Record key sent as zagldwbm. It comes from the "id" extra only in "bg" mode and is empty
	 * otherwise.
	 */
	String id;
	private String name;
	/**
	 * Type code from the launch extras, sent as dwlxdm on every save.
	 */
	private String paramCode;
	String type;// bg 为信息变更

	/**
	 * Readable address text, kept in step with the address field's text whenever that field is set
	 * from extras, a record or the picker.
	 */
	private String addressValue = "";

	/**
	 * Sent as relationId with the uploaded photos to link them to a record; it starts empty.
	 */
	String relationId = "";
	/**
	 * Decoded picture per slot, written at selectedIndex when the camera or album returns.
	 */
	private Bitmap[] bitmaps = new Bitmap[4];
	/**
	 * Local file path per new photo slot. An entry of "" or null marks an empty slot, and
	 * uploadAttachments reads only indexes 0 to 2.
	 */
	private String[] imagePaths = new String[5];
	boolean openEmployeeList = false;

	/**
	 * Parallel lists: position i in taskNames is the label shown in the dropdown, and tasks.get(i)
	 * holds the id stored when that label is chosen.
	 */
	List<String> taskNames = new ArrayList<String>();
	List<TaskBean.Task> tasks = new ArrayList<TaskBean.Task>();
	/**
	 * Starts at 1 and rises each time onActivityResult handles a pick for slot 0 or 1.
	 */
	int photoCount = 1;// 照片数量

	// 照片移除
	public void Clear_image(View view) {

		// Removes a photo and shifts the later ones forward, so that filled slots stay together
		// starting at slot 0. imagePaths moves in step with the images: with paths A, B, C,
		// clearing slot 1 leaves B, C, "" and clearing slot 2 leaves A, C, "". An image tag of ""
		// marks an empty view and 1 marks a filled one. The == "" tests match the tags that this
		// class sets from the "" literal.
		switch (view.getId()) {
		case R.id.image_clear1:
			imagePaths[0] = "";
			((ImageView) findViewById(R.id.image_1)).setImageResource(R.drawable.addimage);
			// 第一步，将第二张覆盖第一张图层
			imagePaths[0] = imagePaths[1];
			imagePaths[1] = imagePaths[2];
			imagePaths[2] = "";
			// If slot 2 is empty there is nothing to pull into slot 1, so the add button is shown
			// again; otherwise slot 2's picture is copied into slot 1.
			if (image2.getTag() == "") {
				// 显示增加图片的图标
				addLayout.setVisibility(View.VISIBLE);
			} else {
				image2.setTag("");
				image1.setImageDrawable(image2.getDrawable());
				layout1.setVisibility(View.VISIBLE);
			}
			// If slot 3 is empty, slot 2 becomes an empty placeholder and the third slot is
			// hidden; otherwise slot 3's picture moves into slot 2 and slot 3 is reset.
			if (image3.getTag() == "") {
				currentClearView = (ImageView) findViewById(R.id.image_clear2);
				currentClearView.setVisibility(View.INVISIBLE);
				image2.setImageResource(R.drawable.addimage);
				image2.setTag("");
				layout3.setVisibility(View.INVISIBLE);
			} else {
				// 进入第二步，将第三个图层向前移动
				image3.setTag("");
				image2.setImageDrawable(image3.getDrawable());
				image2.setTag(1);
				image3.setImageResource(R.drawable.addimage);
				currentClearView = (ImageView) findViewById(R.id.image_clear3);
				currentClearView.setVisibility(View.INVISIBLE);
			}
			break;
		case R.id.image_clear2:
			// Drops slot 2's path by pulling slot 3's path into its place, then empties slot 3.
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
		case R.id.image_clear3:
			// Nothing follows the last slot, so nothing shifts; its remove icon is hidden with
			// GONE rather than INVISIBLE.
			imagePaths[2] = "";
			((ImageView) findViewById(R.id.image_3)).setImageResource(R.drawable.addimage);
			view.setVisibility(View.GONE);
			image3.setTag("");
			break;
		default:
			break;
		}
	}

	/**
	 * Remembers which slot was tapped and which remove icon belongs to it, then opens the
	 * camera/album menu built in initDeleteImageDialog. The chosen picture comes back through
	 * onActivityResult, with selectedIndex pointing at this slot. Any other view id still opens
	 * the menu and keeps the previous selection.
	 */
	public void Select_image(View view) {
		// 修改图片
		currentImageView = (ImageView) view;
		switch (view.getId()) {
		case R.id.image_1:
			((RelativeLayout) view.getParent()).setVisibility(View.VISIBLE);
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
		selectImagePopup.showAtLocation(contentScroll, Gravity.CENTER, 0, 0);
	}

	/**
	 * Posts a delete for one existing attachment id to logoff.do, with type fjxx and the encoded
	 * login code; the reply goes to YzdhxpDeleteResponseHandler. needRefresh on
	 * RentalHouseListActivity is set to 1 before the request is sent, whatever the outcome.
	 */
	final void deleteAttachment(String pkid) {
		MyApp.checkSession(this);
		RentalHouseListActivity.needRefresh = 1;
		String url = AppConfig.URL + "mobile/zp/logoff.do";
		com.loopj.android.http.RequestParams p = new com.loopj.android.http.RequestParams();
		p.put("type", "fjxx");
		try {
			p.put("userId", URLEncoder.encode(MyApp.getPreference("logincode"), "utf-8"));
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		p.put("pkid", pkid);
		MyApp.httpClient.post(url, p, new YzdhxpDeleteResponseHandler(this));
	}

	/**
	 * Builds a new confirmation popup on every call. The confirm button's listener carries pkId,
	 * and the other button gets a dismiss listener.
	 */
	@SuppressLint("InflateParams")
	final void showDeleteImageDialog(String pkId) {
		View deleteImageView = LayoutInflater.from(context).inflate(R.layout.dialog_picdel, null);
		TextView bottomButton1 = (TextView) deleteImageView.findViewById(R.id.button01);
		TextView bottomButton2 = (TextView) deleteImageView.findViewById(R.id.button02);
		bottomButton1.setOnClickListener(new YzdhxpPhotoClickListener(this, pkId));
		bottomButton2.setOnClickListener(new YzdhxpDismissClickListener(this));

		deleteImagePopup = new PopupWindow(deleteImageView, LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		deleteImagePopup.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		deleteImagePopup.setAnimationStyle(R.style.AppBaseTheme);
		deleteImagePopup.setFocusable(true);
		deleteImagePopup.showAtLocation(contentScroll, Gravity.CENTER, 0, 0);
	}

	/**
	 * The card reader's char info is GBK bytes holding JSON. Name.value goes to the owner name and
	 * Num.value to the owner ID field. A decoding or JSON failure is only printed and leaves the
	 * fields as they were.
	 */
	private void fillOwnerFromIdCard(IdCardInfo info) {
		try {
			String resultt = new String(info.getCharInfo(), "gbk");
			JSONObject resultJson = new JSONObject(resultt.trim());
			TextView nameOwer = (TextView) findViewById(R.id.name_ower);
			nameOwer = (TextView) findViewById(R.id.name_ower);
			nameOwer.setText(resultJson.getJSONObject("Name").getString("value"));
			nameOwer = (TextView) findViewById(R.id.cardid_ower);
			nameOwer.setText(resultJson.getJSONObject("Num").getString("value"));
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Fills the whole form from a stored record. Everything sits in one try block, so the first
	 * missing key throws JSONException and every assignment after it is skipped. For a JSON null,
	 * org.json's getString returns the text "null", and the ternaries below turn that into an
	 * empty field.
	 */
	void fillFormFromJson(JSONObject resultJson) {
		try {
			String list = resultJson.getString("fjlist");
			// Splitting the same fjlist three times gives three separate arrays. fileList keeps
			// the ids, while fileUrls and thumbnailUrls are rewritten in place into URLs.
			thumbnailUrls = list.split(",");
			fileList = list.split(",");// 图片id列表
			fileUrls = list.split(",");// 图片url列表
			// An empty fjlist splits into one empty string, so the length is 1, and the
			// first-element test is what hides the existing-photo row.
			if (fileUrls.length > 0) {
				if (fileUrls[0].equals("")) {
					oldImageLayout.setVisibility(View.GONE);
				} else {
					oldImageLayout.setVisibility(View.VISIBLE);
				}
			} else {
				oldImageLayout.setVisibility(View.GONE);
			}
			for (int i = 0; i < fileUrls.length; i++) {
				try {
					// Each id becomes a full-image query and a thumbnail query with size 200, and
					// both carry the URL-encoded login code.
					fileUrls[i] = AppConfig.URL + "mobile/zp/queryOne.do?type=fjxx&userId="
							+ URLEncoder.encode(MyApp.getPreference("logincode"), "utf-8") + "&pkid=" + fileUrls[i];
					thumbnailUrls[i] = AppConfig.URL
							+ "mobile/zp/queryThumbnail.do?size=" + 200 + "&type=fjxx&userId="
							+ URLEncoder.encode(MyApp.getPreference("logincode"), "utf-8") + "&pkid=" + thumbnailUrls[i];
				} catch (UnsupportedEncodingException e) {
					e.printStackTrace();
				}
			}

			// All three existing-photo slots are hidden first, then one is shown per id, up to
			// three. With ids a,b the first two slots show and the third stays GONE; ids beyond
			// the third stay in the arrays but are not displayed.
			layout1Old.setVisibility(View.GONE);
			layout2Old.setVisibility(View.GONE);
			layout3Old.setVisibility(View.GONE);

			for (int i = 0; i < fileUrls.length; i++) {
				if (i == 0) {
					layout1Old.setVisibility(View.VISIBLE);
					image1ClearOld.setVisibility(View.VISIBLE);
					imageLoader.displayImage(thumbnailUrls[i], image1Old, displayOptions);
				}
				if (i == 1) {
					layout2Old.setVisibility(View.VISIBLE);
					image2ClearOld.setVisibility(View.VISIBLE);
					imageLoader.displayImage(thumbnailUrls[i], image2Old, displayOptions);
				}
				if (i == 2) {
					layout3Old.setVisibility(View.VISIBLE);
					image3ClearOld.setVisibility(View.VISIBLE);
					imageLoader.displayImage(thumbnailUrls[i], image3Old, displayOptions);
				}
			}

			TextView nameQiye = (TextView) findViewById(R.id.name_qiye);
			nameQiye.setText(resultJson.getString("dwmc"));

			TextView nameShiji = (TextView) findViewById(R.id.name_shiji);
			nameShiji.setText(resultJson.getString("sjmc"));

			// 地址
				TextView address = (TextView) findViewById(R.id.address_qiye);
				address.setText(resultJson.getString("dwdzQhnxxdz"));
				// The tag holds the address code and the text holds the readable address;
				// submitForm requires both.
				address.setTag(resultJson.getString("dwdzDzbm").trim());
				addressValue = (resultJson.getString("dwdzQhnxxdz"));

			TextView midText = (TextView) findViewById(R.id.yzdhxpzl);
			midText.setText(!resultJson.getString("yzdhxpzl").equals("null") ? resultJson.getString("yzdhxpzl") : "");// 危险品种类

			midText = (TextView) findViewById(R.id.sbyzdhxpzl);
			midText.setText(!resultJson.getString("sbyzdhxpzl").equals("null") ? resultJson.getString("sbyzdhxpzl") : "");// 申报危险品种类

			midText = (TextView) findViewById(R.id.yt);
			midText.setText(!resultJson.getString("yt").equals("null") ? resultJson.getString("yt") : "");// 用途

			midText = (TextView) findViewById(R.id.sl);
			midText.setText(!resultJson.getString("sl").equals("null") ? resultJson.getString("sl") : "");// 数量

			midText = (TextView) findViewById(R.id.xzyzdhxpzl);
			midText.setText(!resultJson.getString("xzyzdhxpzl").equals("null") ? resultJson.getString("xzyzdhxpzl") : "");

			midText = (TextView) findViewById(R.id.xzyzdhxpsl);
			midText.setText(!resultJson.getString("xzyzdhxpsl").equals("null") ? resultJson.getString("xzyzdhxpsl") : "");

			midText = (TextView) findViewById(R.id.ccss);
			midText.setText(!resultJson.getString("ccss").equals("null") ? resultJson.getString("ccss") : "");// 储存方式

			midText = (TextView) findViewById(R.id.sfyfyf);
			// Each yes/no field keeps the code in its tag and the _droplb label in its text;
			// submitForm sends the tag.
			midText.setTag(!resultJson.getString("sfyfyf").equals("null") ? resultJson.getString("sfyfyf") : "");
			midText.setText(!resultJson.getString("sfyfyf_droplb").equals("null") ? resultJson.getString("sfyfyf_droplb")
					: "");// 是否有反应釜

			midText = (TextView) findViewById(R.id.fyfsl);
			midText.setText(!resultJson.getString("fyfsl").equals("null") ? resultJson.getString("fyfsl") : "");// 反应釜数量

			midText = (TextView) findViewById(R.id.sfyypj);
			midText.setTag(!resultJson.getString("sfyypj").equals("null") ? resultJson.getString("sfyypj") : "");
			midText.setText(!resultJson.getString("sfyypj_droplb").equals("null") ? resultJson.getString("sfyypj_droplb") : "");// 是否有压片机

			midText = (TextView) findViewById(R.id.ypjsl);
			midText.setText(!resultJson.getString("ypjsl").equals("null") ? resultJson.getString("ypjsl") : "");// 压片机数量

			midText = (TextView) findViewById(R.id.sfyzlysj);
			midText.setTag(!resultJson.getString("sfyzlysj").equals("null") ? resultJson.getString("sfyzlysj") : "");
			midText.setText(!resultJson.getString("sfyzlysj_droplb").equals("null") ? resultJson.getString("sfyzlysj_droplb")
					: "");// 是否有制冷压缩机

			midText = (TextView) findViewById(R.id.zlysl);
			midText.setText(!resultJson.getString("zlysjsl").equals("null") ? resultJson
					.getString("zlysjsl") : "");// 制冷压缩机数量

			midText = (TextView) findViewById(R.id.sfylxj);
			midText.setTag(!resultJson.getString("sfylxj").equals("null") ? resultJson.getString("sfylxj") : "");
			midText.setText(!resultJson.getString("sfylxj_droplb").equals("null") ? resultJson.getString("sfylxj_droplb")
					: "");// 是否有离心机

			midText = (TextView) findViewById(R.id.lxjsl);
			midText.setText(!resultJson.getString("lxjsl").equals("null") ? resultJson
					.getString("lxjsl") : "");// 离心机数量

			midText = (TextView) findViewById(R.id.whpscjyzsh);
			midText.setText(!resultJson.getString("whpscjyzsh").equals("null") ? resultJson.getString("whpscjyzsh") : "");// 危生产经营许可号

			midText = (TextView) findViewById(R.id.whpscxkzyxq);
			// Validity dates are cut to their first 10 characters, which drops any time part;
			// shorter values are shown as they are.
			midText.setText(resultJson.getString("whpscxkzyxq").length() >= 10 ? resultJson.getString("whpscxkzyxq")
							.substring(0, 10) : resultJson.getString("whpscxkzyxq"));// 危生产等许可证有效期

			midText = (TextView) findViewById(R.id.yzdhxpscjyz);
			midText.setText(!resultJson.getString("yzdhxpscjyz").equals("null") ? resultJson.getString("yzdhxpscjyz")
					: "");// 易制毒化学品生产许可证
			midText = (TextView) findViewById(R.id.yzdscxkzyxq);
			midText.setText(resultJson.getString("yzdscxkzyxq").length() >= 10 ? resultJson.getString("yzdscxkzyxq")
					.substring(0, 10) : resultJson.getString("yzdscxkzyxq"));// 易制毒生产许可证有效期
			midText = (TextView) findViewById(R.id.qyjyzk);
			midText.setText(!resultJson.getString("qyjyzk").equals("null") ? resultJson.getString("qyjyzk") : "");// 企业经营状况

			// ------------------------------负责人等
			midText = (TextView) findViewById(R.id.name_faren);
			midText.setText(!resultJson.getString("frXm").equals("null") ? resultJson.getString("frXm") : "");// 法人

			midText = (TextView) findViewById(R.id.cardid_faren);
			midText.setText(!resultJson.getString("frSfhm").equals("null") ? resultJson.getString("frSfhm") : "");// 法人身份证
			midText = (TextView) findViewById(R.id.phone_faren);
			midText.setText(!resultJson.getString("frLxdh").equals("null") ? resultJson.getString("frLxdh") : "");// 法人手机

			midText = (TextView) findViewById(R.id.name_fuzeren);
			midText.setText(!resultJson.getString("fzrXm").equals("null") ? resultJson.getString("fzrXm") : "");// 负责人姓名
			midText = (TextView) findViewById(R.id.cardid_fuzeren);
			midText.setText(!resultJson.getString("fzrSfhm").equals("null") ? resultJson.getString("fzrSfhm") : "");// 负责人身份证
			midText = (TextView) findViewById(R.id.phone_fuzeren);
			midText.setText(!resultJson.getString("fzrLxdh").equals("null") ? resultJson.getString("fzrLxdh") : "");// 负责人手机

			midText = (TextView) findViewById(R.id.name_zhuanguanyuan);
			midText.setText(!resultJson.getString("yzdhxpzgyXm").equals("null") ? resultJson.getString("yzdhxpzgyXm") : "");// 专管人员姓名
			midText = (TextView) findViewById(R.id.cardid_zhuanguanyuan);
			midText.setText(!resultJson.getString("yzdhxpzgySfhm").equals("null") ? resultJson.getString("yzdhxpzgySfhm") : "");// 专管人员身份证
			midText = (TextView) findViewById(R.id.phone_zhuanguanyuan);
			midText.setText(!resultJson.getString("yzdhxpzgyLxdh").equals("null") ? resultJson.getString("yzdhxpzgyLxdh") : "");// 专管人员手机

			midText = (TextView) findViewById(R.id.name_baoguanyuan);
			midText.setText(!resultJson.getString("ckbgyXm").equals("null") ? resultJson.getString("ckbgyXm") : "");// 保管人员姓名
			midText = (TextView) findViewById(R.id.cardid_baoguanyuan);
			midText.setText(!resultJson.getString("ckbgySfhm").equals("null") ? resultJson.getString("ckbgySfhm") : "");// 保管人员身份证
			midText = (TextView) findViewById(R.id.phone_baoguanyuan);
			midText.setText(!resultJson.getString("ckbgyLxdh").equals("null") ? resultJson.getString("ckbgyLxdh") : "");// 保管人员手机

			midText = (TextView) findViewById(R.id.qtjcyzdhxpry);
			midText.setText(!resultJson.getString("qtjcyzdhxpry").equals("null") ? resultJson.getString("qtjcyzdhxpry") : "");// 其他从业易制毒化学品人员

			// -----------------------------------

			midText = (TextView) findViewById(R.id.zczj);
			midText.setText(!resultJson.getString("zczj").equals("null") ? resultJson.getString("zczj") : "");// 注册资金

			midText = (TextView) findViewById(R.id.name_lxr);
			midText.setText(!resultJson.getString("lxr").equals("null") ? resultJson.getString("lxr") : "");// 联系人

			midText = (TextView) findViewById(R.id.phone_qiye);
			midText.setText(!resultJson.getString("lxdh").equals("null") ? resultJson.getString("lxdh") : "");// 联系方式

			midText = (TextView) findViewById(R.id.id_zhizhao);
			midText.setText(!resultJson.getString("yyzzh").equals("null") ? resultJson.getString("yyzzh") : "");// 营业执照

			// The fire-safety rows are shown only when the record's label is exactly "是", and
			// their values are filled only in that case.
			if ("是".equals(resultJson.getString("sfjxcs_droplb"))) {
				fenleiNineLayout.setVisibility(View.VISIBLE);
				xiaofangrenLayout.setVisibility(View.VISIBLE);
				cardXiaofangLayout.setVisibility(View.VISIBLE);
				phoneXfrLayout.setVisibility(View.VISIBLE);

				nineCategoryText.setText(resultJson.getString("jxcsfl_droplb"));
				nineCategoryText.setTag(resultJson.getString("jxcsfl"));
				xiaofangrenText.setText(resultJson.getString("xfaqzrrXm"));
				cardXfrText.setText(resultJson.getString("xfaqzrrGmsfhm"));
				phoneXfrText.setText(resultJson.getString("xfaqzrrLxdh"));
			} else {
				fenleiNineLayout.setVisibility(View.GONE);
				xiaofangrenLayout.setVisibility(View.GONE);
				cardXiaofangLayout.setVisibility(View.GONE);
				phoneXfrLayout.setVisibility(View.GONE);
			}

			TextView changsuo = (TextView) findViewById(R.id.changsuo_nine);
			changsuo.setText(resultJson.getString("sfjxcs_droplb"));
			changsuo.setTag(resultJson.getString("sfjxcs"));

			// A task link counts only when ssrwbh is non-empty and not "null". In that case the
			// label and code are shown; otherwise the whole task row is hidden.
			if (resultJson.getString("ssrwbh") != null && !resultJson.getString("ssrwbh").equals("")
					&& !resultJson.getString("ssrwbh").equals("null")) {
				taskText.setText(resultJson.getString("ssrwbh_droplb"));
				taskText.setTag(resultJson.getString("ssrwbh"));
				taskLayout.setVisibility(View.VISIBLE);
			} else {
				taskLayout.setVisibility(View.GONE);
			}

			midText = (TextView) findViewById(R.id.fzrLxdh);
			midText.setText(!resultJson.getString("sjjyrDh").equals("null") ? resultJson.getString("sjjyrDh") : "");// 联系方式

			midText = (TextView) findViewById(R.id.bwfzr);
			midText.setText(!resultJson.getString("bwfzrXm").equals("null") ? resultJson.getString("bwfzrXm") : "");// 本位负责人

			TextView xingzhiDanwei = (TextView) findViewById(R.id.xingzhi_danwei);// 经济类型
			xingzhiDanwei.setTag(resultJson.getString("jjlxdm"));
			xingzhiDanwei.setText(resultJson.getString("jjlxdm_droplb"));

			TextView cardOwer = (TextView) findViewById(R.id.name_ower);
			cardOwer.setText(!resultJson.getString("fzXm").equals("null") ? resultJson.getString("fzXm") : "");// 管理人

			cardOwer = (TextView) findViewById(R.id.cardid_ower);// 管理人身份证
			cardOwer.setText(!resultJson.getString("fzGmsfhm").equals("null") ? resultJson.getString("fzGmsfhm") : "");

			cardOwer = (TextView) findViewById(R.id.phone_ower);
			cardOwer.setText(!resultJson.getString("fzLxdh").equals("null") ? resultJson.getString("fzLxdh") : "");

		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Same parsing as fillOwnerFromIdCard, but the name and number go to the fire-safety person's
	 * fields instead.
	 */
	private void fillXfrFromIdCard(IdCardInfo info) {
		try {
			String resultt = new String(info.getCharInfo(), "gbk");
			JSONObject resultJson = new JSONObject(resultt.trim());
			TextView xiaofangren = (TextView) findViewById(R.id.xiaofangren);
			xiaofangren = (TextView) findViewById(R.id.xiaofangren);
			xiaofangren.setText(resultJson.getJSONObject("Name").getString("value"));
			xiaofangren = (TextView) findViewById(R.id.card_xfr);
			xiaofangren.setText(resultJson.getJSONObject("Num").getString("value"));
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Sends the form as a GET request. The JSON is URL-encoded, passed through ParamEncoder.encode
	 * and appended as jsonstr together with dwlxdm. Only "bg" mode adds zagldwbm=id to name the
	 * existing record. The reply goes to YzdhxpSaveResponseHandler.
	 */
	private void saveCompany(JSONObject formObject) {
		MyApp.checkSession(this);
		String url = "";
		try {
			if (type.equals("bg")) {
				url = AppConfig.URL + "mobile/dw/saveDwxx.do?userId="
						+ URLEncoder.encode(MyApp.getPreference("logincode"), "utf-8") + "&jsonstr="
						+ ParamEncoder.encode(URLEncoder.encode(formObject.toString(), "utf-8")) + "&dwlxdm=" + paramCode
						+ "&zagldwbm=" + id;
			} else {
				url = AppConfig.URL + "mobile/dw/saveDwxx.do?userId="
						+ URLEncoder.encode(MyApp.getPreference("logincode"), "utf-8") + "&jsonstr="
						+ ParamEncoder.encode(URLEncoder.encode(formObject.toString(), "utf-8")) + "&dwlxdm=" + paramCode;
			}
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		MyApp.httpClient.get(url, new YzdhxpSaveResponseHandler(this));
	}

	/**
	 * Posts the new photos to add.do. Each of slots 0 to 2 whose path is set, non-empty and not
	 * "null" becomes one JSON entry: the path as fileName, a fixed image/png type, and
	 * MyApp.encodeFile output as affix. With only slots 0 and 2 filled, the array has two entries.
	 * The array is URL-encoded, run through ParamEncoder.encode and sent as jsonstr next to
	 * relationId.
	 */
	final void uploadAttachments() {
		MyApp.checkSession(this);
		String url = AppConfig.URL + "mobile/zp/add.do";
		com.loopj.android.http.RequestParams p = new com.loopj.android.http.RequestParams();
		p.put("type", "fjxx");
		try {
			p.put("userId", URLEncoder.encode(MyApp.getPreference("logincode"), "utf-8"));
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		p.put("relationId", relationId);

		List<String> pathes = new ArrayList<String>();
		if (imagePaths[0] != null && !imagePaths[0].equals("") && !imagePaths[0].equals("null"))
			pathes.add(imagePaths[0]);
		if (imagePaths[1] != null && !imagePaths[1].equals("") && !imagePaths[1].equals("null"))
			pathes.add(imagePaths[1]);
		if (imagePaths[2] != null && !imagePaths[2].equals("") && !imagePaths[2].equals("null"))
			pathes.add(imagePaths[2]);
		JSONArray jsonArray = new JSONArray();
		for (int i = 0; i < pathes.size(); i++) {
			JSONObject json = new JSONObject();
			try {
				json.put("fileName", pathes.get(i));
				json.put("type", "image/png");
				json.put("affix", MyApp.encodeFile(pathes.get(i)));
				jsonArray.put(json);
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
		try {
			p.put("jsonstr", ParamEncoder.encode(URLEncoder.encode(jsonArray.toString(), "utf-8")));
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		MyApp.httpClient.post(url, p, new YzdhxpSubmitResponseHandler(this));
	}

	/**
	 * Builds selectImagePopup, the camera/album menu: button01 gets the camera listener and
	 * button02 the album listener. The popup is created once here and only shown later by
	 * Select_image.
	 */
	@SuppressLint("InflateParams")
	private void initDeleteImageDialog() {
		View selectImageView = LayoutInflater.from(context).inflate(R.layout.dialog_picsc, null);
		TextView b_take_photo = (TextView) selectImageView.findViewById(R.id.button01);
		TextView b_choose_photo = (TextView) selectImageView.findViewById(R.id.button02);
		b_take_photo.setOnClickListener(new YzdhxpCameraClickListener(this));
		b_choose_photo.setOnClickListener(new YzdhxpAlbumClickListener(this));

		selectImagePopup = new PopupWindow(selectImageView, LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		selectImagePopup.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		selectImagePopup.setAnimationStyle(R.style.AppBaseTheme);
		selectImagePopup.setFocusable(true);
	}

	/**
	 * Both verify popups inflate dialog_yzm and differ only in which listener classes their three
	 * buttons call. This one is kept in verifyPopup and the other in verifyPopup2.
	 */
	private void initVerifyDialog() {
		View verifyView = LayoutInflater.from(this).inflate(R.layout.dialog_yzm, null);
		TextView bottomButton1 = (TextView) verifyView.findViewById(R.id.button01);
		TextView bottomButton2 = (TextView) verifyView.findViewById(R.id.button02);
		TextView identifyMethod = (TextView) verifyView.findViewById(R.id.button03);
		identifyMethod.setOnClickListener(new FaceAlignDialogClickListener(this));
		bottomButton1.setOnClickListener(new VideoDialogClickListener2(this));
		bottomButton2.setOnClickListener(new YzdhxpMainActivityClickListener(this));

		verifyPopup = new PopupWindow(verifyView, LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		verifyPopup.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		verifyPopup.setAnimationStyle(R.style.AppBaseTheme);
		verifyPopup.setFocusable(true);
	}

	private void initVerifyDialog2() {
		View verifyView = LayoutInflater.from(this).inflate(R.layout.dialog_yzm, null);
		TextView bottomButton1 = (TextView) verifyView.findViewById(R.id.button01);
		TextView bottomButton2 = (TextView) verifyView.findViewById(R.id.button02);
		TextView identifyMethod = (TextView) verifyView.findViewById(R.id.button03);
		identifyMethod.setOnClickListener(new YzdhxpFaceAlignClickListener(this));
		bottomButton1.setOnClickListener(new YzdhxpVideoClickListener(this));
		bottomButton2.setOnClickListener(new YzdhxpMainClickListener(this));

		verifyPopup2 = new PopupWindow(verifyView, LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		verifyPopup2.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		verifyPopup2.setAnimationStyle(R.style.AppBaseTheme);
		verifyPopup2.setFocusable(true);
	}

	/**
	 * 清空图片路径
	 */
	private void resetImagePaths() {
		// Clears indexes 0 to 3 and the temp file name. initViews calls this last, so every slot
		// starts as "" rather than null.
		for (int i = 0; i < 4; i++) {
			imagePaths[i] = "";
		}
		tempFileName = "";
	}

	/**
	 * Requests the stored record by id from dwxxDetail.do, sending the encoded login code; the
	 * reply goes to YzdhxpDetailResponseHandler.
	 */
	final void loadCompanyDetail() {
		MyApp.checkSession(this);
		JSONObject yzdhxpData = new JSONObject();
		try {
			yzdhxpData.put("zagldwbm", URLEncoder.encode(id + "", "utf-8"));
		} catch (JSONException e) {
			e.printStackTrace();
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		String url = null;
		try {
			url = AppConfig.URL + "mobile/dw/dwxxDetail.do?userId="
					+ URLEncoder.encode(MyApp.getPreference("logincode"), "utf-8") + "&zagldwbm=" + id;
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		Log.i("urlurl", url);
		MyApp.httpClient.get(url, new YzdhxpDetailResponseHandler(this));
	}

	/**
	 * Sizes the dropdown to two thirds of the task row (a 900 px row gives 600 px) and anchors it
	 * under the task text.
	 */
	final void showTaskDropdown() {
		taskPopup.setWidth(taskLayout.getWidth() * 2 / 3);
		taskPopup.showAsDropDown(taskText);
	}

	/**
	 * Posts the login code as both userId and slr, with xxycl set to 2; the reply goes to
	 * YzdhxpTaskResponseHandler.
	 */
	private void loadTaskList() {
		com.loopj.android.http.RequestParams p = new com.loopj.android.http.RequestParams();
		p.put("userId", MyApp.getPreference("logincode"));
		p.put("slr", MyApp.getPreference("logincode"));
		p.put("xxycl", "2");// 信息已采集
		String url = AppConfig.URL + "mobile/rw/queryRwList.do?";
		MyApp.httpClient.post(url, p, new YzdhxpTaskResponseHandler(this));
	}

	/**
	 * Thumbnails show ssp_pic while loading, for an empty URL and on failure. They are cached in
	 * memory and on disk, rotated by EXIF data, and decoded as RGB_565, which uses 2 bytes per
	 * pixel instead of 4.
	 */
	private void initImageOptions(Context context) {
		displayOptions = new DisplayImageOptions.Builder().showImageOnLoading(R.drawable.ssp_pic)
				.showImageForEmptyUri(R.drawable.ssp_pic).imageScaleType(ImageScaleType.EXACTLY)
				.showImageOnFail(R.drawable.ssp_pic).cacheInMemory(true).cacheOnDisk(true).considerExifParams(true)
				.bitmapConfig(Bitmap.Config.RGB_565).build();
	}

	// 当任务被选中时
	@Override
	public void onItemChosen(int position) {
		// Shows the chosen task name and stores its xxid as the tag, which submitForm sends as
		// ssrwbh. taskNames and tasks must stay in step, because the same position indexes both
		// lists.
		if (position >= 0 && position <= taskNames.size()) {
			String name = taskNames.get(position);
			taskText.setText(name.toString());
			taskText.setTag(tasks.get(position).xxid.toString());
		}
	}

	/**
	 * The "flag" extra must be present: type is compared with "bg" here, in initViews and in
	 * submitForm, and a null value would throw. Only "bg" reads the record id; any other flag
	 * starts a new record with an empty id.
	 */
	@Override
	public void initLayout() {
		setContentView(new HelpView(context, R.layout.activity_registeryzdhxp, "RegisterSqxfzActivity", "小助手"));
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
	 * The popups are built first so that the click listeners set further down can show them.
	 */
	@Override
	public void initViews() {
		// 人脸验真窗口
		initVerifyDialog();
		initVerifyDialog2();

		initDeleteImageDialog();

		// 点击下面的人脸识别
		identifyButton = (TextView) findViewById(R.id.shibie);
		identifyButton.setOnClickListener(new YzdhxpShowPopupClickListener(this));

		identifyButton2 = (TextView) findViewById(R.id.shibie2);
		identifyButton2.setOnClickListener(new YzdhxpShowDialogClickListener(this));

		TextView address = (TextView) findViewById(R.id.address_qiye);
		// The address starts from the launch extras; fillFormFromJson later replaces both the text
		// and the tag when a record is applied.
		addressValue = getIntent().getStringExtra("xxdzvalue");
		address.setText(addressValue);
		address.setTag(getIntent().getStringExtra("xxdzcode"));

		contentScroll = (ScrollView) findViewById(R.id.content);

		rightButton = (Button) findViewById(R.id.right_Btn);
		rightButton.setText("注销");
		submitButton = (Button) findViewById(R.id.submit);
		headBackButton = (ImageButton) findViewById(R.id.head_back);// 返回按钮
		headTitle = (TextView) findViewById(R.id.head_title);
		ownerLayout = (RelativeLayout) findViewById(R.id.yuangongmessage_layout);
		// Only "bg" mode shows the cancel button and the owner section and requests the stored
		// record. The request is sent before the views further down are looked up, and
		// fillFormFromJson needs those views assigned before it runs.
		if (type.equals("bg")) {
			rightButton.setVisibility(View.VISIBLE);
			ownerLayout.setVisibility(View.VISIBLE);
			headTitle.setText(name + "信息变更");
			loadCompanyDetail();
		} else {
			ownerLayout.setVisibility(View.GONE);
			headTitle.setText(name + "信息采集");
			rightButton.setVisibility(View.GONE);
		}
		// 任务UI
		taskLayout = (LinearLayout) findViewById(R.id.task_layout);
		taskText = (TextView) findViewById(R.id.task);
		// 加载任务列表
		loadTaskList();
		// The adapter and popup hold the same taskNames list, and the popup reports picks to this
		// activity through onItemChosen.
		taskAdapter = new SpinnerAdapter(this, taskNames);
		taskAdapter.setItems(taskNames, 0);
		taskPopup = new SpinnerPopupWindow(this);
		taskPopup.setAdapter(taskAdapter);
		taskPopup.setOnItemChosenListener(this);

		submitNextButton = (Button) findViewById(R.id.submitandgonext);// 提交并新增下一个按钮

		// 已有照片
		oldImageLayout = (LinearLayout) findViewById(R.id.imgliold);
		image1ClearOld = (ImageView) findViewById(R.id.image_clear1old);
		image2ClearOld = (ImageView) findViewById(R.id.image_clear2old);
		image3ClearOld = (ImageView) findViewById(R.id.image_clear3old);
		image1ClearOld.setOnClickListener(new YzdhxpFirstImageClickListener(this));
		image2ClearOld.setOnClickListener(new SecondImageClickListener2(this));
		image3ClearOld.setOnClickListener(new ThirdImageClickListener2(this));

		DisplayMetrics dm = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(dm);
		screenWidth = dm.widthPixels;
		screenHeight = dm.heightPixels;
		// Each slot is a square a quarter of the screen width minus 10 px wide; a 1080 px screen
		// gives 260 px squares, each with a 30 px left margin.
		imageLayoutParams = new LinearLayout.LayoutParams(screenWidth / 4 - 10, screenWidth / 4 - 10);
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
		RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(screenWidth / 4 - 10, screenWidth / 4 - 10);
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

		// Each existing thumbnail has its own tap listener, separate from the remove-icon
		// listeners wired above.
		image1Old.setOnClickListener(new FirstImageDetailClickListener(this));
		image2Old.setOnClickListener(new SecondImageDetailClickListener(this));
		image3Old.setOnClickListener(new ThirdImageDetailClickListener(this));
		// 添加图片
		addLayout = (LinearLayout) findViewById(R.id.addli);
		addText = (TextView) findViewById(R.id.add);
		addPicView = (ImageView) findViewById(R.id.addpic);
		addPicView.setLayoutParams(imageLayoutParams);
		addPicView.setOnClickListener(new ForwardClickListener4(this));

		fenleiNineLayout = (LinearLayout) findViewById(R.id.fenlei_nine_layout);
		xiaofangrenLayout = (LinearLayout) findViewById(R.id.xiaofangren_layout);
		cardXiaofangLayout = (LinearLayout) findViewById(R.id.card_xiaofang_layout);
		phoneXfrLayout = (LinearLayout) findViewById(R.id.phone_xfr_layout);

		xiaofangrenText = (TextView) findViewById(R.id.xiaofangren);
		cardXfrText = (TextView) findViewById(R.id.card_xfr);
		cardidFuzerenText = (TextView) findViewById(R.id.cardid_fuzeren);
		cardidBaoguanyuanText = (TextView) findViewById(R.id.cardid_baoguanyuan);
		phoneXfrText = (TextView) findViewById(R.id.phone_xfr);
		nineCategoryText = (TextView) findViewById(R.id.fenlei_nine);

		// 隐藏布局
		reactorText = (TextView) findViewById(R.id.sfyfyf);
		// The yes/no fields and their count rows are held in fields here for the watchers that
		// initListeners registers.
		reactorCountLayout = (LinearLayout) findViewById(R.id.fyfsl_layout);
		tabletPressText = (TextView) findViewById(R.id.sfyypj);
		tabletPressCountLayout = (LinearLayout) findViewById(R.id.ypjsl_layout);
		refrigerationText = (TextView) findViewById(R.id.sfyzlysj);
		refrigerationCountLayout = (LinearLayout) findViewById(R.id.zlysl_layout);
		centrifugeText = (TextView) findViewById(R.id.sfylxj);
		centrifugeCountLayout = (LinearLayout) findViewById(R.id.lxjsl_layout);

		addressLayout = (LinearLayout) findViewById(R.id.address_qiye_layout);

		// Runs last, so that every photo slot starts out empty.
		resetImagePaths();
	}

	@Override
	public void initListeners() {
		// The fire-safety, principal and keeper ID fields each get their own focus listener.
		cardXfrText.setOnFocusChangeListener(new AddressFocusListener(this));
		cardidFuzerenText.setOnFocusChangeListener(new SecondFocusListener(this));
		cardidBaoguanyuanText.setOnFocusChangeListener(new ThirdFocusListener(this));

		// Each of the four yes/no fields gets its own text watcher.
		reactorText.addTextChangedListener(new ReactorTextWatcher(this));
		tabletPressText.addTextChangedListener(new TabletPressTextWatcher(this));
		refrigerationText.addTextChangedListener(new RefrigerationTextWatcher(this));
		// 离心机
		centrifugeText.addTextChangedListener(new CentrifugeTextWatcher(this));

		// 关联任务
		taskLayout.setOnClickListener(new SubmitClickListener(this));
		// 地址
		addressLayout.setOnClickListener(new AddressFinderClickListener2(this));
		// 返回箭头
		headBackButton.setOnClickListener(new FinishClickListener3(this));
		// 注销按钮
		rightButton.setOnClickListener(new CancelTezhongClickListener6(this));
		// 时间的选择：危险品经营许可证的有效期
		findViewById(R.id.whpscxkzyxq_layout).setOnClickListener(new DatePickerClickListener(this));
		// setOnClickListener keeps one listener per view, so this call replaces the listener set
		// on the line above for the same layout.
		findViewById(R.id.whpscxkzyxq_layout).setOnClickListener(new DatePickerDialogClickListener(this));

		findViewById(R.id.yzdscxkzyxq_layout).setOnClickListener(new YzdhxpDateClickListener(this));

		((TextView)findViewById(R.id.changsuo_nine)).addTextChangedListener(new YzdhxpTextWatcher(this));
		// Each picker gets the id of the view to fill, its title, a dictionary code list and a
		// key.
		findViewById(R.id.xingzhi_danwei_layout).setOnClickListener(new PoliceRegionPickerListener(this, R.id.xingzhi_danwei, "经济类型", new String[] { "SQJW_JJLX" }, "jjlx"));

		findViewById(R.id.fenlei_nine_layout).setOnClickListener(
				new PoliceRegionPickerListener(this, R.id.fenlei_nine, "九小场所分类", new String[] { "SQJW_JXCSFL" }, "jxcsfl"));

		findViewById(R.id.changsuo_nine_layout).setOnClickListener(
				new PoliceRegionPickerListener(this, R.id.changsuo_nine, "是否九小场所", new String[] { "MOBILE_YN" }, "changsuo"));

		findViewById(R.id.sfyfyf_layout).setOnClickListener(
				new PoliceRegionPickerListener(this, R.id.sfyfyf, "是否有反应釜", new String[] { "MOBILE_YN" }, "sfyfyf"));

		findViewById(R.id.sfyypj_layout).setOnClickListener(
				new PoliceRegionPickerListener(this, R.id.sfyypj, "是否有压片机", new String[] { "MOBILE_YN" }, "sfyypj"));

		findViewById(R.id.sfyzlysj_layout).setOnClickListener(
				new PoliceRegionPickerListener(this, R.id.sfyzlysj, "是否有制冷压缩机", new String[] { "MOBILE_YN" }, "sfyzlysj"));

		findViewById(R.id.sfylxj_layout).setOnClickListener(
				new PoliceRegionPickerListener(this, R.id.sfylxj, "是否有离心机", new String[] { "MOBILE_YN" }, "sfylxj"));

		ownerLayout.setOnClickListener(new YzdhxpYuangongListClickListener(this));

		// The submit button and the submit-and-next button get separate listener classes.
		submitButton.setOnClickListener(new YzdhxpSetUnclickedListener(this));
		submitNextButton.setOnClickListener(new YzdhxpSetClickedListener(this));
	}

	/**
	 * Validates the fields and collects them into one JSON object, then calls saveCompany. Each
	 * failed check shows a toast and returns before anything is sent. Optional fields are sent as
	 * "" when empty or "null". The required fields are the owner phone, company name, actual name,
	 * principal name and phone, contact phone, the address with its code, the yes/no tag and the
	 * final responsible-person phone. Any exception while building also returns, with no save and
	 * no message.
	 */
	@SuppressLint("SimpleDateFormat")
	protected void submitForm() {
		if (type.equals("bg")) {
			// This flag is set before validation, so it stays set even when a check below returns
			// early.
			ChangSuoListActivity.resumeFlag = 1;
		}
		JSONObject formObject = new JSONObject();
		try {
			// 坐标
			formObject.put("xzb", AppConfig.xCoordinate);
			formObject.put("yzb", AppConfig.yCoordinate);
			TextView nameOwer = (TextView) findViewById(R.id.name_ower);
			if (nameOwer.getText() == null || nameOwer.getText().toString().equals("")
					|| nameOwer.getText().toString().equals("null")) {
				formObject.put("fzXm", "");
			} else {
				formObject.put("fzXm", nameOwer.getText().toString());
			}
			TextView cardidOwer = (TextView) findViewById(R.id.cardid_ower);
			if (cardidOwer.getText() == null || cardidOwer.getText().toString().equals("")
					|| cardidOwer.getText().toString().equals("null")) {
				formObject.put("fzGmsfhm", "");
			} else {
				// A non-empty owner ID must be exactly 18 characters long and then pass
				// IdCardUtil.checkIdCard. That method returns "" when the ID is valid and a
				// message otherwise, and the message is shown as the toast.
				if (cardidOwer.getText().toString().length() != 18) {
					ToastUtil.show("请输入18位身份证号！");
					return;
				}
				if (!IdCardUtil.checkIdCard(cardidOwer.getText().toString()).equals("")) {
					ToastUtil.show(IdCardUtil.checkIdCard(cardidOwer.getText().toString()));
					return;
				}
				formObject.put("fzGmsfhm", cardidOwer.getText().toString());
			}

			TextView phoneOwer = (TextView) findViewById(R.id.phone_ower);
			if (phoneOwer.getText() == null || phoneOwer.getText().toString().equals("")
					|| phoneOwer.getText().toString().equals("null")) {
				ToastUtil.show("房主联系方式不能为空！");
				return;
			} else {
				formObject.put("fzLxdh", phoneOwer.getText().toString());
			}

			TextView nameOqiye = (TextView) findViewById(R.id.name_qiye);
			if (nameOqiye.getText() == null || nameOqiye.getText().toString().equals("")
					|| nameOqiye.getText().toString().equals("null")) {
				ToastUtil.show("企业名不能为空！");
				return;
			} else {
				formObject.put("dwmc", nameOqiye.getText().toString());
			}

			TextView idZhizhao = (TextView) findViewById(R.id.id_zhizhao);
			if (idZhizhao.getText() == null || idZhizhao.getText().toString().equals("")
					|| idZhizhao.getText().toString().equals("null")) {
				formObject.put("yyzzh", "");
			} else {
				formObject.put("yyzzh", idZhizhao.getText().toString());
			}

			// 实际名称
			TextView nameShiji = (TextView) findViewById(R.id.name_shiji);
			if (nameShiji.getText() == null || nameShiji.getText().toString().equals("")
					|| nameShiji.getText().toString().equals("null")) {
				ToastUtil.show("实际名称不能为空！");
				return;
			} else {
				formObject.put("sjmc", nameShiji.getText().toString());
			}

			// 危险品种类
			TextView midl = (TextView) findViewById(R.id.yzdhxpzl);
			if (midl.getText() == null || midl.getText().toString().equals("") || midl.getText().toString().equals("null")) {
				formObject.put("yzdhxpzl", "");
			} else {
				formObject.put("yzdhxpzl", midl.getText().toString());
			}

			// 申报危险品种类
			midl = (TextView) findViewById(R.id.sbyzdhxpzl);
			if (midl.getText() == null || midl.getText().toString().equals("") || midl.getText().toString().equals("null")) {
				formObject.put("sbyzdhxpzl", "");
			} else {
				formObject.put("sbyzdhxpzl", midl.getText().toString());
			}

			// 用途
			midl = (TextView) findViewById(R.id.yt);
			if (midl.getText() == null || midl.getText().toString().equals("") || midl.getText().toString().equals("null")) {
				formObject.put("yt", "");
			} else {
				formObject.put("yt", midl.getText().toString());
			}

			// 数量
			midl = (TextView) findViewById(R.id.sl);
			if (midl.getText() == null || midl.getText().toString().equals("") || midl.getText().toString().equals("null")) {
				formObject.put("sl", "");
			} else {
				formObject.put("sl", midl.getText().toString());
			}

			midl = (TextView) findViewById(R.id.xzyzdhxpzl);
			if (midl.getText() == null || midl.getText().toString().equals("") || midl.getText().toString().equals("null")) {
				formObject.put("xzyzdhxpzl", "");
			} else {
				formObject.put("xzyzdhxpzl", midl.getText().toString());
			}

			midl = (TextView) findViewById(R.id.xzyzdhxpsl);
			if (midl.getText() == null || midl.getText().toString().equals("") || midl.getText().toString().equals("null")) {
				formObject.put("xzyzdhxpsl", "");
			} else {
				formObject.put("xzyzdhxpsl", midl.getText().toString());
			}
			// 仓储方式
			midl = (TextView) findViewById(R.id.ccss);
			if (midl.getText() == null || midl.getText().toString().equals("") || midl.getText().toString().equals("null")) {
				formObject.put("ccss", "");
			} else {
				formObject.put("ccss", midl.getText().toString());
			}

			// 是否有反应釜
			midl = (TextView) findViewById(R.id.sfyfyf);
			// Yes/no fields send their tag code, not the label shown on screen.
			if (midl.getTag() == null || midl.getTag().toString().equals("") || midl.getTag().toString().equals("null")) {
				formObject.put("sfyfyf", "");
			} else {
				formObject.put("sfyfyf", midl.getTag().toString());
			}

			// 反应釜数量
			midl = (TextView) findViewById(R.id.fyfsl);
			if (midl.getText() == null || midl.getText().toString().equals("") || midl.getText().toString().equals("null")) {
				formObject.put("fyfsl", "");
			} else {
				formObject.put("fyfsl", midl.getText().toString());
			}

			// 是否有压片机
			midl = (TextView) findViewById(R.id.sfyypj);
			if (midl.getTag() == null || midl.getTag().toString().equals("") || midl.getTag().toString().equals("null")) {
				formObject.put("sfyypj", "");
			} else {
				formObject.put("sfyypj", midl.getTag().toString());
			}

			// 压片机数量
			midl = (TextView) findViewById(R.id.ypjsl);
			if (midl.getText() == null || midl.getText().toString().equals("") || midl.getText().toString().equals("null")) {
				formObject.put("ypjsl", "");
			} else {
				formObject.put("ypjsl", midl.getText().toString());
			}

			// 是否有制冷压缩机
			midl = (TextView) findViewById(R.id.sfyzlysj);
			if (midl.getTag() == null || midl.getTag().toString().equals("") || midl.getTag().toString().equals("null")) {
				formObject.put("sfyzlysj", "");
			} else {
				formObject.put("sfyzlysj", midl.getTag().toString());
			}

			// 制冷压缩机数量
			midl = (TextView) findViewById(R.id.zlysl);
			if (midl.getText() == null || midl.getText().toString().equals("") || midl.getText().toString().equals("null")) {
				formObject.put("zlysjsl", "");
			} else {
				formObject.put("zlysjsl", midl.getText().toString());
			}

			// 是否有离心机
			midl = (TextView) findViewById(R.id.sfylxj);
			if (midl.getTag() == null || midl.getTag().toString().equals("") || midl.getTag().toString().equals("null")) {
				formObject.put("sfylxj", "");
			} else {
				formObject.put("sfylxj", midl.getTag().toString());
			}

			// 离心机数量
			midl = (TextView) findViewById(R.id.lxjsl);
			if (midl.getText() == null || midl.getText().toString().equals("") || midl.getText().toString().equals("null")) {
				formObject.put("lxjsl", "");
			} else {
				formObject.put("lxjsl", midl.getText().toString());
			}
			// 危生产经营许可号
			midl = (TextView) findViewById(R.id.whpscjyzsh);
			if (midl.getText() == null || midl.getText().toString().equals("") || midl.getText().toString().equals("null")) {
				formObject.put("whpscjyzsh", "");
			} else {
				formObject.put("whpscjyzsh", midl.getText().toString());
			}

			// 危生产等许可证有效期
			midl = (TextView) findViewById(R.id.whpscxkzyxq);
			if (midl.getText() == null || midl.getText().toString().equals("") || midl.getText().toString().equals("null")) {
				formObject.put("whpscxkzyxq", "");
			} else {
				// Turns the shown date into epoch milliseconds. Double spaces and colons become
				// hyphens before the split, so a time part only adds extra pieces, which are
				// ignored. A one-digit month 3 or day 5 is padded to 03 or 05, and the pieces are
				// joined with dots to match yyyy.MM.dd. A ParseException stops the submission with
				// a date-format toast; other errors, such as fewer than three pieces, are only
				// printed and the key is left out.
				SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy.MM.dd");
				try {
					String[] sd = midl.getText().toString().replace("  ", "-").replace(":", "-").split("-");
					if (sd[1].length() == 1)
						sd[1] = "0" + sd[1];
					if (sd[2].length() == 1)
						sd[2] = "0" + sd[2];
					Date date = simpleDateFormat.parse(sd[0] + "." + sd[1] + "." + sd[2]);
					formObject.put("whpscxkzyxq", date.getTime());
				} catch (ParseException e) {
					e.printStackTrace();
					ToastUtil.show("日期格式错误！");
					return;
				} catch (Exception e) {
					e.printStackTrace();
				}
			}

			// 易制毒化学品生产许可证
			midl = (TextView) findViewById(R.id.yzdhxpscjyz);
			if (midl.getText() == null || midl.getText().toString().equals("") || midl.getText().toString().equals("null")) {
				formObject.put("yzdhxpscjyz", "");
			} else {
				formObject.put("yzdhxpscjyz", midl.getText().toString());
			}

			// 易制毒生产许可证有效期
			midl = (TextView) findViewById(R.id.yzdscxkzyxq);
			if (midl.getText() == null || midl.getText().toString().equals("") || midl.getText().toString().equals("null")) {
				formObject.put("yzdscxkzyxq", "");
			} else {
				// Same conversion as for the other validity date above.
				SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy.MM.dd");
				try {
					String[] sd = midl.getText().toString().replace("  ", "-").replace(":", "-").split("-");
					if (sd[1].length() == 1)
						sd[1] = "0" + sd[1];
					if (sd[2].length() == 1)
						sd[2] = "0" + sd[2];
					Date date = simpleDateFormat.parse(sd[0] + "." + sd[1] + "." + sd[2]);
					Log.i("datedate", date.toString());
					formObject.put("yzdscxkzyxq", date.getTime());
				} catch (ParseException e) {
					e.printStackTrace();
					ToastUtil.show("日期格式错误！");
					return;
				} catch (Exception e) {
					e.printStackTrace();
				}
			}

			midl = (TextView) findViewById(R.id.qyjyzk);
			if (midl.getText() == null || midl.getText().toString().equals("") || midl.getText().toString().equals("null")) {
				formObject.put("qyjyzk", "");
			} else {
				formObject.put("qyjyzk", midl.getText().toString());
			}

			midl = (TextView) findViewById(R.id.name_faren);
			if (midl.getText() == null || midl.getText().toString().equals("") || midl.getText().toString().equals("null")) {
				formObject.put("frXm", "");
			} else {
				formObject.put("frXm", midl.getText().toString());
			}
			midl = (TextView) findViewById(R.id.cardid_faren);
			if (midl.getText() == null || midl.getText().toString().equals("") || midl.getText().toString().equals("null")) {
				formObject.put("frSfhm", "");
			} else {
				formObject.put("frSfhm", midl.getText().toString());
			}
			midl = (TextView) findViewById(R.id.phone_faren);
			if (midl.getText() == null || midl.getText().toString().equals("") || midl.getText().toString().equals("null")) {
				formObject.put("frLxdh", "");
			} else {
				formObject.put("frLxdh", midl.getText().toString());
			}

			midl = (TextView) findViewById(R.id.name_fuzeren);
			if (midl.getText() == null || midl.getText().toString().equals("") || midl.getText().toString().equals("null")) {
				ToastUtil.show("负责人姓名不能为空！");
				return;
			} else {
				formObject.put("fzrXm", midl.getText().toString());
			}
			midl = (TextView) findViewById(R.id.cardid_fuzeren);
			if (midl.getText() == null || midl.getText().toString().equals("") || midl.getText().toString().equals("null")) {
				formObject.put("fzrSfhm", "");
			} else {
				formObject.put("fzrSfhm", midl.getText().toString());
			}
			midl = (TextView) findViewById(R.id.phone_fuzeren);
			if (midl.getText() == null || midl.getText().toString().equals("") || midl.getText().toString().equals("null")) {
				ToastUtil.show("负责人联系电话不能为空！");
				return;
			} else {
				formObject.put("fzrLxdh", midl.getText().toString());
			}

			midl = (TextView) findViewById(R.id.name_zhuanguanyuan);
			if (midl.getText() == null || midl.getText().toString().equals("") || midl.getText().toString().equals("null")) {
				formObject.put("yzdhxpzgyXm", "");
			} else {
				formObject.put("yzdhxpzgyXm", midl.getText().toString());
			}
			midl = (TextView) findViewById(R.id.cardid_zhuanguanyuan);
			if (midl.getText() == null || midl.getText().toString().equals("") || midl.getText().toString().equals("null")) {
				formObject.put("yzdhxpzgySfhm", "");
			} else {
				formObject.put("yzdhxpzgySfhm", midl.getText().toString());
			}
			midl = (TextView) findViewById(R.id.phone_zhuanguanyuan);
			if (midl.getText() == null || midl.getText().toString().equals("") || midl.getText().toString().equals("null")) {
				formObject.put("yzdhxpzgyLxdh", "");
			} else {
				formObject.put("yzdhxpzgyLxdh", midl.getText().toString());
			}

			midl = (TextView) findViewById(R.id.name_baoguanyuan);
			if (midl.getText() == null || midl.getText().toString().equals("") || midl.getText().toString().equals("null")) {
				formObject.put("ckbgyXm", "");
			} else {
				formObject.put("ckbgyXm", midl.getText().toString());
			}
			midl = (TextView) findViewById(R.id.cardid_baoguanyuan);
			if (midl.getText() == null || midl.getText().toString().equals("") || midl.getText().toString().equals("null")) {
				formObject.put("ckbgySfhm", "");
			} else {
				formObject.put("ckbgySfhm", midl.getText().toString());
			}
			midl = (TextView) findViewById(R.id.phone_baoguanyuan);
			if (midl.getText() == null || midl.getText().toString().equals("") || midl.getText().toString().equals("null")) {
				formObject.put("ckbgyLxdh", "");
			} else {
				formObject.put("ckbgyLxdh", midl.getText().toString());
			}

			midl = (TextView) findViewById(R.id.qtjcyzdhxpry);
			if (midl.getText() == null || midl.getText().toString().equals("") || midl.getText().toString().equals("null")) {
				formObject.put("qtjcyzdhxpry", "");
			} else {
				formObject.put("qtjcyzdhxpry", midl.getText().toString());
			}

			midl = (TextView) findViewById(R.id.zczj);
			if (midl.getText() == null || midl.getText().toString().equals("") || midl.getText().toString().equals("null")) {
				formObject.put("zczj", "");
			} else {
				formObject.put("zczj", midl.getText().toString());
			}

			midl = (TextView) findViewById(R.id.name_lxr);
			if (midl.getText() == null || midl.getText().toString().equals("") || midl.getText().toString().equals("null")) {
				formObject.put("lxr", "");
			} else {
				formObject.put("lxr", midl.getText().toString());
			}

			midl = (TextView) findViewById(R.id.phone_qiye);
			if (midl.getText() == null || midl.getText().toString().equals("") || midl.getText().toString().equals("null")) {
				ToastUtil.show("联系电话不能为空！");
				return;
			} else {
				formObject.put("lxdh", midl.getText().toString());
			}

			midl = (TextView) findViewById(R.id.xingzhi_danwei);
			if (midl.getText() == null || midl.getText().toString().equals("") || midl.getText().toString().equals("null")) {
				formObject.put("jjlxdm", "");
			} else {
				formObject.put("jjlxdm", midl.getTag().toString());
			}

			// 地址
			TextView addressText = (TextView) findViewById(R.id.address_qiye);
			if (addressText.getText() == null || addressText.getText().toString().equals("")
					|| addressText.getText().toString().equals("null")) {
				ToastUtil.show("详细地址不能为空！");
				return;
			} else {
				// A readable address without its code is refused.
				if (addressText.getTag() == null || addressText.getTag().toString().equals("")
						|| addressText.getTag().toString().equals("null")) {
					ToastUtil.show("该地址未收录请仔细核对！");
					return;
				}
				formObject.put("dwdzQhnxxdz", addressText.getText().toString());
				formObject.put("dwdzDzbm", addressText.getTag().toString());
			}

			TextView textnine = (TextView) findViewById(R.id.changsuo_nine);
			if (textnine.getTag() == null || textnine.getTag().toString().equals("") || textnine.getTag().toString().equals("null")) {
				ToastUtil.show("请选择是否");
				return;
			} else {
				// Only the label "是" requires a category choice and collects the fire-safety
				// person; in any other case those keys are not sent.
				if (textnine.getText().toString().equals("是")) {
					if (nineCategoryText.getText() == null || nineCategoryText.getText().toString().equals("")
							|| nineCategoryText.getText().toString().equals("null")) {
						ToastUtil.show("请选择九小场所分类");
						return;
					} else {
						formObject.put("jxcsfl", nineCategoryText.getTag().toString());
					}

					// 消防人
					if (xiaofangrenText.getText() == null || xiaofangrenText.getText().toString().equals("")
							|| xiaofangrenText.getText().toString().equals("null")) {
						formObject.put("xfaqzrrXm", "");
					} else {
						formObject.put("xfaqzrrXm", xiaofangrenText.getText().toString());
					}

					// 消防人身份证
					if (cardXfrText.getText() == null || cardXfrText.getText().toString().equals("")
							|| cardXfrText.getText().toString().equals("null")) {
						formObject.put("xfaqzrrGmsfhm", "");
					} else {
						if (cardXfrText.getText().toString().length() != 18) {
							ToastUtil.show("请输入18位消防责任人身份证号！");
							return;
						}
						if (!IdCardUtil.checkIdCard(cardXfrText.getText().toString()).equals("")) {
							ToastUtil.show(IdCardUtil.checkIdCard(cardXfrText.getText().toString()));
							return;
						}
						formObject.put("xfaqzrrGmsfhm", cardXfrText.getText().toString());
					}
					// 消防人联系方式
					if (phoneXfrText.getText() == null || phoneXfrText.getText().toString().equals("")
							|| phoneXfrText.getText().toString().equals("null")) {
						formObject.put("xfaqzrrLxdh", "");
					} else {
						formObject.put("xfaqzrrLxdh", phoneXfrText.getText().toString());
					}
				}
			}
			// sfjxcs is sent every time the code gets here, because the check above has already
			// returned when the tag was missing.
			formObject.put("sfjxcs", textnine.getTag().toString());

			TextView task = (TextView) findViewById(R.id.task);
			// The task link is optional, and ssrwbh is left out when no task was chosen.
			if (task.getTag() != null && !task.getTag().toString().equals("") && !task.getTag().toString().equals("null")) {
				formObject.put("ssrwbh", task.getTag().toString());
			}

			// Only "bg" mode puts the record key into the body as well as into the URL.
			if (type.equals("bg")) {
				formObject.put("zagldwbm", id);
				formObject.put("dwlxdm", paramCode);
			} else {
				formObject.put("dwlxdm", paramCode);
			}

			TextView zagl = (TextView) findViewById(R.id.bwfzr);// 负责人
			if (zagl.getText() == null || zagl.getText().toString().equals("") || zagl.getText().toString().equals("null")) {
				formObject.put("bwfzrXm", "");
			} else {
				formObject.put("bwfzrXm", zagl.getText().toString());
			}

			zagl = (TextView) findViewById(R.id.fzrLxdh);
			if (zagl.getText() == null || zagl.getText().toString().equals("") || zagl.getText().toString().equals("null")) {
				ToastUtil.show("负责人联系方式不能为空");
				return;
			} else {
				formObject.put("sjjyrDh", zagl.getText().toString());
			}
		} catch (Exception e) {
			// Ends the submission silently; saveCompany is not called.
			return;
		}
		saveCompany(formObject);
	}

	/**
	 * With an OK result, album (2) and camera (3) results fill the slot chosen in Select_image,
	 * and other request codes bring back ID data or a signal to finish. Result code 102 is handled
	 * for any request code and expects data to be non-null. Result code 111111 carries
	 * face-recognition card info.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		if (resultCode == RESULT_OK) {
			switch (requestCode) {
			case 2:// 相册选取图片
				if (data != null) {
					Uri selectedImage = data.getData();
					// The MediaStore DATA column gives the file path; when the cursor is null or
					// empty, or lacks the column, MyApp.getPathFromUri is used instead.
					String[] filePathColumn = { MediaStore.Images.Media.DATA };
					String filePath = "";
					Cursor cursor = getContentResolver().query(selectedImage, filePathColumn, null, null, null);
					if (cursor != null) {
						int columnIndex = cursor.getColumnIndex(filePathColumn[0]);
						filePath = cursor.moveToFirst() && columnIndex >= 0 ? cursor.getString(columnIndex) : MyApp.getPathFromUri(context, selectedImage);
						cursor.close();
					} else {
						filePath = MyApp.getPathFromUri(context, selectedImage);
					}
					// Calls BitmapUtil.decodeSampledBitmap with 500 and 600. On success a temp
					// copy is saved and its path stored for upload, and the view is tagged 1 as
					// filled; a null bitmap leaves the slot unchanged.
					bitmaps[selectedIndex] = BitmapUtil.decodeSampledBitmap(filePath, 500, 600);
					if (bitmaps[selectedIndex] != null) {
						imagePaths[selectedIndex] = BitmapUtil.saveTempBitmap(data, bitmaps[selectedIndex]);
						try {
							addLayout.setVisibility(View.GONE);
							currentImageView.setVisibility(View.VISIBLE);
							currentImageView.setImageBitmap(bitmaps[selectedIndex]);
							currentImageView.setTag(1);
							if (currentClearView != null)
								currentClearView.setVisibility(View.VISIBLE);
						} catch (Exception e) {
						}
					}
				}
				// 显示下一个图片位
				switch (selectedIndex) {
				// Filling slot 0 or 1 reveals the next slot and marks it empty unless it already
				// shows a photo. Slot 2 is the last, so nothing follows it.
				case 0:
					// This step runs even when data was null or decoding failed, so the next slot
					// can appear while this one still has no picture.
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
				break;
			case 3:// 相机拍照
				try {
					// The camera result is read from a fixed file under external storage rather
					// than from data. A decoding error is swallowed and leaves whatever bitmap the
					// slot already held.
					bitmaps[selectedIndex] = BitmapUtil.decodeSampledBitmap(Environment.getExternalStorageDirectory() + "/images/workupload.jpg",
							500, 600);
				} catch (Exception e) {
				}
				if (bitmaps[selectedIndex] != null) {
					imagePaths[selectedIndex] = BitmapUtil.saveTempBitmap(data, bitmaps[selectedIndex]);
					try {
						addLayout.setVisibility(View.GONE);
						currentImageView.setVisibility(View.VISIBLE);
						currentImageView.setImageBitmap(bitmaps[selectedIndex]);
						currentImageView.setTag(1);
						if (currentClearView != null)
							currentClearView.setVisibility(View.VISIBLE);
					} catch (Exception e) {
					}
				}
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
				break;

			default:
				break;
			}

			// 身份信息返回
			if (requestCode == 666666) {
				// For request 666666, the xm and sfzh extras fill the owner name and ID; for
				// 777777 below, they fill chuzu_name and cardid_chuzu. Empty extras leave the
				// fields unchanged.
				if (data != null) {
					String sfzh = data.getStringExtra("sfzh");// 身份证号
					String xm = data.getStringExtra("xm");
					data.getStringExtra("xp");
					TextView nameOwerTv = (TextView) findViewById(R.id.name_ower);
					if (xm != null && !xm.equals("")) {
						nameOwerTv = (TextView) findViewById(R.id.name_ower);
						nameOwerTv.setText(xm);
					}

					if (sfzh != null && !sfzh.equals("")) {
						nameOwerTv = (TextView) findViewById(R.id.cardid_ower);
						nameOwerTv.setText(sfzh);
					}
				}
			} else if (requestCode == 777777) {
				if (data != null) {
					String sfzh = data.getStringExtra("sfzh");// 身份证号
					String xm = data.getStringExtra("xm");
					data.getStringExtra("xp");
					TextView chuzuTv = (TextView) findViewById(R.id.chuzu_name);
					if (xm != null && !xm.equals("")) {
						chuzuTv = (TextView) findViewById(R.id.chuzu_name);
						chuzuTv.setText(xm);
					}

					if (sfzh != null && !sfzh.equals("")) {
						chuzuTv = (TextView) findViewById(R.id.cardid_chuzu);
						chuzuTv.setText(sfzh);
					}
				}
			}
			// A request 1000 that ends with OK sets the list refresh flag and closes this screen.
			if (requestCode == 1000) {
				RentalHouseListActivity.needRefresh = 1;
				finish();
			}
			if (requestCode == 100000) {
				if (data != null) {
					IdCardInfo info = (IdCardInfo) data.getSerializableExtra("idcardinfo");
					try {
						// Before filling, the reader's text is checked. The character 15 places
						// after the start of Num" is taken, and a double quote there means no
						// number was read, so the user is asked to aim the front of the card. Any
						// error here is only printed.
						String resultt = new String(info.getCharInfo(), "gbk").trim();
						int numIndex = resultt.indexOf("Num\"");
						String numValueS = resultt.substring(numIndex + 15, numIndex + 16);
						if (numValueS.equals("\"")) {
							ToastUtil.show("请身份证正面对准识别框");
						} else {
							fillOwnerFromIdCard(info);
						}
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
			} else if (requestCode == 20000) {
				// Same check as above, but a good read fills the fire-safety person instead of the
				// owner.
				if (data != null) {
					IdCardInfo info = (IdCardInfo) data.getSerializableExtra("idcardinfo");
					try {
						String resultt = new String(info.getCharInfo(), "gbk").trim();
						int numIndex = resultt.indexOf("Num\"");
						String numValueS = resultt.substring(numIndex + 15, numIndex + 16);
						if (numValueS.equals("\"")) {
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
			// Address picker result: the text, the addressValue copy and the code tag are updated
			// together.
			Bundle bundle = data.getExtras();
			TextView address = (TextView) findViewById(R.id.address_qiye);
			address.setText(bundle.getString("xxdzvalue"));
			addressValue = (bundle.getString("xxdzvalue"));
			address.setTag(bundle.getString("xxdzcode"));
		} else if (requestCode == 190 && resultCode == 111111) {// 人脸识别时获取人员信息
			// The cardinfo extra is JSON with name and cardNo; for request 190 both go to the
			// owner fields.
			if (data != null) {
				String cardInfo = data.getStringExtra("cardinfo");
				if (cardInfo != null) {
					try {
						JSONObject jsonObject = new JSONObject(cardInfo);
						if (jsonObject != null) {
							TextView nameOwer = (TextView) findViewById(R.id.name_ower);
							nameOwer = (TextView) findViewById(R.id.name_ower);
							nameOwer.setText(jsonObject.getString("name"));
							nameOwer = (TextView) findViewById(R.id.cardid_ower);
							nameOwer.setText(jsonObject.getString("cardNo"));
						}
					} catch (JSONException e) {
						e.printStackTrace();
					}
				}
			}
		} else if (requestCode == 20000 && resultCode == 111111) {// 消防责任人
			// Reached only when the result code is neither OK nor 102, so a request 20000 that
			// returns OK goes to the ID-card branch above instead.
			if (data != null) {
				String cardInfo = data.getStringExtra("cardinfo");
				if (cardInfo != null) {
					try {
						JSONObject jsonObject = new JSONObject(cardInfo);
						if (jsonObject != null) {
							TextView xiaofangrenView = (TextView) findViewById(R.id.xiaofangren);
							xiaofangrenView = (TextView) findViewById(R.id.xiaofangren);
							xiaofangrenView.setText(jsonObject.getString("name"));
							xiaofangrenView = (TextView) findViewById(R.id.card_xfr);// 身份证
							xiaofangrenView.setText(jsonObject.getString("cardNo"));
						}
					} catch (JSONException e) {
						e.printStackTrace();
					}
				}
			}
		}
		// The base class still receives every result after this screen has handled it.
		super.onActivityResult(requestCode, resultCode, data);
	}

}
