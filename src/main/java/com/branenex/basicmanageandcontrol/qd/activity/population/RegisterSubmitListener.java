/*
 * Checks the registration form of RegisterFloatingPopulationActivity and sends it to be saved. On
 * click it reads each field from the activity's views and fills json with the base person record
 * and floatingJson with the floating-population extras. The text of the population-type view
 * passed in decides which fields are required; the foreign-resident label makes most of them
 * optional. The first failed check usually shows a toast, often focuses the field, and returns
 * without sending. When all checks pass, both objects are URL-encoded, run through ParamEncoder
 * and handed to saveRecord.
 */
package com.branenex.basicmanageandcontrol.qd.activity.population;

import java.text.ParseException;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.loopj.android.http.RequestParams;
import com.branenex.basicmanageandcontrol.qd.R;
import com.branenex.basicmanageandcontrol.common.util.AppConfig;
import com.branenex.basicmanageandcontrol.common.util.IdCardUtil;
import com.branenex.basicmanageandcontrol.common.util.MyApp;
import com.branenex.basicmanageandcontrol.common.util.ParamEncoder;
import com.branenex.basicmanageandcontrol.common.util.ToastUtil;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.text.SimpleDateFormat;

import org.json.JSONObject;

class RegisterSubmitListener implements View.OnClickListener {
   /**
    * The view passed in as populationTypeView. Its text, compared with the foreign-resident label,
    * decides whether the ID number, sex, nation and phone are required.
    */
   private final TextView requestPopulationPending;
   final RegisterFloatingPopulationActivity activity;

   RegisterSubmitListener(RegisterFloatingPopulationActivity activity, TextView populationTypeView) {
      this.activity = activity;
      this.requestPopulationPending = populationTypeView;
   }

   @Override
   public void onClick(View view) {
      // In "bg" mode the list screen's static refresh flag is set before any check runs, so it
      // stays set even when validation later stops the submit.
      if(activity.operationFlag.equals("bg")) {
         FloatingPopulationListActivity.needRefresh = 1;
      }

      // params is the request sent to saveRecord. json holds the base record. floatingJson is
      // filled only for the floating-population category and is sent as ldstr.
      RequestParams params = new RequestParams();
      JSONObject json = new JSONObject();
      JSONObject floatingJson = new JSONObject();
      TextView textView = (TextView)this.activity.findViewById(R.id.cardid);

      // An exception thrown anywhere in this block, such as a JSONException from put or a
      // NullPointerException from an unset tag, reaches the catch at the end. That catch ends the
      // submit with no toast.
      try {
         // The coordinates are read from AppConfig's static fields at the moment of the click.
         json.put("xzb", AppConfig.xCoordinate);
         json.put("yzb", AppConfig.yCoordinate);
         TextView taskView = (TextView)this.activity.findViewById(R.id.task);
         SimpleDateFormat dateFormat;
         // A value that is null, empty or the literal text "null" counts as absent. The same
         // three-way test is applied to every field below.
         if(taskView.getTag() != null && !taskView.getTag().toString().equals("") && !taskView.getTag().toString().equals("null")) {
            json.put("ssrwbh", taskView.getTag().toString());
         }

         textView = (TextView)this.activity.findViewById(R.id.cardid);
         // For foreign residents the ID number may be left blank. If one is typed, it must still
         // be 18 characters and pass IdCardUtil.validate, where an empty result means valid and
         // any other string is shown as the error.
         if("境外来华停（居）留人员".equals(this.requestPopulationPending.getText().toString())) {
            if(textView.getText() != null && !textView.getText().toString().equals("") && !textView.getText().toString().equals("null")) {
               if(textView.getText().toString().length() != 18) {
                  ToastUtil.show("请输入18位身份证号！");
                  textView.requestFocus();
                  return;
               }

               if(!IdCardUtil.validate(textView.getText().toString()).equals("")) {
                  ToastUtil.show(IdCardUtil.validate(textView.getText().toString()));
                  textView.requestFocus();
                  return;
               }
            }

            // The text is stored even when blank, so gmsfhm is always present in json.
            json.put("gmsfhm", textView.getText().toString());
         } else {
            // For every other type the ID number is required. A blank value, a length other than
            // 18, or a validator message each stops the submit and focuses the field.
            if(textView.getText() == null || textView.getText().toString().equals("") || textView.getText().toString().equals("null")) {
               ToastUtil.show("身份证号不能为空！");
               textView.requestFocus();
               return;
            }

            if(textView.getText().toString().length() != 18) {
               ToastUtil.show("请输入18位身份证号！");
               textView.requestFocus();
               return;
            }

            if(!IdCardUtil.validate(textView.getText().toString()).equals("")) {
               ToastUtil.show(IdCardUtil.validate(textView.getText().toString()));
               textView.requestFocus();
               return;
            }

            json.put("gmsfhm", textView.getText().toString());
         }

         // The number is saved on the activity as soon as it passes, so a later failed check
         // leaves it set.
         this.activity.idNumber = textView.getText().toString();
         TextView nameView = (TextView)this.activity.findViewById(R.id.name);
         if("境外来华停（居）留人员".equals(this.requestPopulationPending.getText().toString())) {
            if(nameView.getText() != null && !nameView.getText().toString().equals("")) {
               nameView.getText().toString().equals("null");
            }

            json.put("xm", nameView.getText().toString());
         } else {
            if(nameView.getText() == null || nameView.getText().toString().equals("") || nameView.getText().toString().equals("null")) {
               ToastUtil.show("姓名不能为空！");
               nameView.requestFocus();
               return;
            }

            json.put("xm", nameView.getText().toString());
         }

         // The sex code sent is the view's tag, not its displayed text. It is optional for foreign
         // residents and required otherwise.
         TextView sexView = (TextView)this.activity.findViewById(R.id.sex);
         if("境外来华停（居）留人员".equals(this.requestPopulationPending.getText().toString())) {
            if(sexView.getTag() != null && !sexView.getTag().toString().equals("") && !sexView.getTag().toString().equals("null")) {
               json.put("xbdm", sexView.getTag().toString());
            }
         } else {
            if(sexView.getTag() == null || sexView.getTag().toString().equals("") || sexView.getTag().toString().equals("null")) {
               ToastUtil.show("性别不能为空！");
               return;
            }

            json.put("xbdm", sexView.getTag().toString());
         }

         textView = (TextView)this.activity.findViewById(R.id.bothday);
         // The birth date is optional for every type; an absent value simply leaves csrq out.
         if(textView.getText() != null && !textView.getText().toString().equals("") && !textView.getText().toString().equals("null")) {
            dateFormat = new SimpleDateFormat("yyyy-MM-dd");

            try {
               // pad month and day to two digits before parsing
               String[] parts = textView.getText().toString().split("-");
               // The picker writes unpadded parts, so "yyyy-3-5" becomes yyyy, "03" and "05". Text
               // with fewer than two dashes throws an index exception that this catch misses; the
               // outer catch ends the submit silently.
               if(parts[1].length() == 1) {
                  parts[1] = "0" + parts[1];
               }

               if(parts[2].length() == 1) {
                  parts[2] = "0" + parts[2];
               }

               // Parsing uses the default time zone, and the result is stored as epoch
               // milliseconds rather than as text.
               json.put("csrq", dateFormat.parse(parts[0] + "-" + parts[1] + "-" + parts[2]).getTime());
            } catch (ParseException e) {
               e.printStackTrace();
               ToastUtil.show("出生日期格式错误！");
               textView.requestFocus();
               return;
            }
         }

         textView = (TextView)this.activity.findViewById(R.id.nation);
         // The nation code comes from the tag. It is optional for foreign residents and required
         // otherwise.
         if("境外来华停（居）留人员".equals(this.requestPopulationPending.getText().toString())) {
            if(textView.getTag() != null && !textView.getTag().toString().equals("") && !textView.getTag().toString().equals("null")) {
               json.put("mzdm", textView.getTag().toString());
            }
         } else {
            if(textView.getTag() == null || textView.getTag().toString().equals("") || textView.getTag().toString().equals("null")) {
               ToastUtil.show("民族不能为空！");
               return;
            }

            json.put("mzdm", textView.getTag().toString());
         }

         textView = (TextView)this.activity.findViewById(R.id.phonenum);
         TextView categoryView;
         // The phone number is optional for foreign residents; for other types a blank value stops
         // the submit.
         if("境外来华停（居）留人员".equals(this.requestPopulationPending.getText().toString())) {
            if(textView.getText() != null && !textView.getText().toString().equals("") && !textView.getText().toString().equals("null")) {
               json.put("lxdh", textView.getText().toString());
            }
         } else {
            if(textView.getText() == null || textView.getText().toString().equals("") || textView.getText().toString().equals("null")) {
               ToastUtil.show("联系电话不能为空！");
               textView.requestFocus();
               return;
            }

            json.put("lxdh", textView.getText().toString());
         }

         categoryView = (TextView)this.activity.findViewById(R.id.renyuanteshuleixing);
         // rytslx is set to the tag when the view shows text and to an empty string otherwise.
         if(categoryView.getText() != null && !categoryView.getText().toString().equals("") && !categoryView.getText().toString().equals("null")) {
            json.put("rytslx", categoryView.getTag());
         } else {
            json.put("rytslx", "");
         }

         // In "cjrkfw" operation, the jurisdiction and address come from fields already held by
         // the activity, and glfw is sent only in this case. Otherwise the address text is
         // required and its tag is sent as the address code.
         if(this.activity.operationType != null && this.activity.operationType.equals("cjrkfw")) {
            json.put("glfw", this.activity.jurisdiction);
            json.put("xjzdDzmc", this.activity.addressName);
            json.put("xjzdDzbm", this.activity.addressCode);
         } else {
            categoryView = (TextView)this.activity.findViewById(R.id.address);
            if(categoryView.getText() == null || categoryView.getText().toString().equals("") || categoryView.getText().toString().equals("null")) {
               ToastUtil.show("地址不能为空！");
               categoryView.requestFocus();
               return;
            }

            json.put("xjzdDzmc", categoryView.getText().toString());
            json.put("xjzdDzbm", categoryView.getTag().toString());
         }

         categoryView = (TextView)this.activity.findViewById(R.id.renkoulei);
         if(categoryView.getText() == null || categoryView.getText().toString().equals("") || categoryView.getText().toString().equals("null")) {
            ToastUtil.show("人口类别不能为空！");
            this.activity.findViewById(R.id.renkoulei_layout).requestFocus();
            return;
         }

         // The tag is the category code that is sent. The displayed text selects one of the three
         // branches below; any other text adds nothing further.
         json.put("syrkgllbdm", categoryView.getTag().toString());
         // Floating population: the extra fields go into floatingJson. The household address is
         // optional and defaults to an empty string; every other field is required.
         if(categoryView.getText().toString().equals("流动人口")) {
            textView = (TextView)this.activity.findViewById(R.id.abode);
            if(textView.getTag() == null || textView.getTag().toString().equals("") || textView.getTag().toString().equals("null")) {
               ToastUtil.show("住所类别不能为空！");
               this.activity.findViewById(R.id.abode_layout).requestFocus();
               return;
            }

            floatingJson.put("zjzcsfldm", textView.getTag().toString());
            textView = (TextView)this.activity.findViewById(R.id.hujidi);
            if(textView.getText() != null && !textView.getText().toString().equals("") && !textView.getText().toString().equals("null")) {
               floatingJson.put("hjdzQhnxxdz", textView.getText().toString());
            } else {
               floatingJson.put("hjdzQhnxxdz", "");
            }

            textView = (TextView)this.activity.findViewById(R.id.landscape);
            if(textView.getTag() == null || textView.getTag().toString().equals("") || textView.getTag().toString().equals("null")) {
               ToastUtil.show("政治面貌不能为空！");
               return;
            }

            floatingJson.put("zzmmdm", textView.getTag().toString());
            textView = (TextView)this.activity.findViewById(R.id.education);
            if(textView.getTag() == null || textView.getTag().toString().equals("") || textView.getTag().toString().equals("null")) {
               ToastUtil.show("学历不能为空！");
               return;
            }

            floatingJson.put("xldm", textView.getTag().toString());
            textView = (TextView)this.activity.findViewById(R.id.marital);
            if(textView.getTag() == null || textView.getTag().toString().equals("") || textView.getTag().toString().equals("null")) {
               ToastUtil.show("婚姻状况不能为空！");
               return;
            }

            floatingJson.put("hyzkdm", textView.getTag().toString());
            textView = (TextView)this.activity.findViewById(R.id.whyzz);
            if(textView.getTag() == null || textView.getTag().toString().equals("") || textView.getTag().toString().equals("null")) {
               ToastUtil.show("暂住事由不能为空！");
               return;
            }

            floatingJson.put("zjzsydm", textView.getTag().toString());
            textView = (TextView)this.activity.findViewById(R.id.cometime);
            if(textView.getText() == null || textView.getText().toString().equals("") || textView.getText().toString().equals("null")) {
               ToastUtil.show("来本市日期不能为空！");
               return;
            }

            // This is the same padding as for the birth date. The text comes from
            // ArrivalDateCallback, for example "yyyy-3-5" becomes "yyyy-03-05".
            dateFormat = new SimpleDateFormat("yyyy-MM-dd");

            try {
               String[] parts = textView.getText().toString().split("-");
               if(parts[1].length() == 1) {
                  parts[1] = "0" + parts[1];
               }

               if(parts[2].length() == 1) {
                  parts[2] = "0" + parts[2];
               }

               floatingJson.put("lbsqkQlrrq", dateFormat.parse(parts[0] + "-" + parts[1] + "-" + parts[2]).getTime());
            } catch (Exception e) {
               e.printStackTrace();
               ToastUtil.show("日期格式错误！");
               this.activity.findViewById(R.id.cometime_layout).requestFocus();
               return;
            }

            textView = (TextView)this.activity.findViewById(R.id.gotime);
            if(textView.getTag() == null || textView.getTag().toString().equals("") || textView.getTag().toString().equals("null")) {
               ToastUtil.show("拟居住期限不能为空！");
               return;
            }

            floatingJson.put("jzqx", textView.getTag().toString());
            textView = (TextView)this.activity.findViewById(R.id.shenling);
            if(textView.getTag() == null || textView.getTag().toString().equals("") || textView.getTag().toString().equals("null")) {
               ToastUtil.show("请选择是否申领暂居证！");
               return;
            }

            floatingJson.put("sfsljzz", textView.getTag().toString());
         } else if(categoryView.getText().toString().equals("常住人口")) {
            // Reads the tag of the checked radio button. With none checked, the id is -1,
            // findViewById returns null, and the outer catch ends the submit with no toast.
            RadioGroup radioGroup = (RadioGroup)this.activity.findViewById(R.id.rg_rhflbz);
            json.put("rhflbz", ((RadioButton)this.activity.findViewById(radioGroup.getCheckedRadioButtonId())).getTag().toString());
         } else if(categoryView.getText().toString().equals("境外来华停（居）留人员")) {
            // Foreign residents: nationality, document type, document number and foreign surname
            // are required and go into json. The foreign given name is optional.
            textView = (TextView)this.activity.findViewById(R.id.gj);
            if(textView.getTag() == null || textView.getTag().toString().equals("") || textView.getTag().toString().equals("null")) {
               ToastUtil.show("国籍不能为空！");
               return;
            }

            json.put("gj", textView.getTag().toString());
            textView = (TextView)this.activity.findViewById(R.id.zjzl);
            if(textView.getTag() == null || textView.getTag().toString().equals("") || textView.getTag().toString().equals("null")) {
               ToastUtil.show("证件种类不能为空！");
               return;
            }

            json.put("cyzjdm", textView.getTag().toString());
            textView = (TextView)this.activity.findViewById(R.id.zjhm);
            if(textView.getText() == null || textView.getText().toString().equals("") || textView.getText().toString().equals("null")) {
               ToastUtil.show("证件号码不能为空！");
               return;
            }

            json.put("zjhm", textView.getText().toString());
            textView = (TextView)this.activity.findViewById(R.id.wwx);
            if(textView.getText() == null || textView.getText().toString().equals("") || textView.getText().toString().equals("null")) {
               ToastUtil.show("外文姓不能为空！");
               return;
            }

            json.put("wwx", textView.getText().toString());
            textView = (TextView)this.activity.findViewById(R.id.wwm);
            if(textView.getText() != null && !textView.getText().toString().equals("") && !textView.getText().toString().equals("null")) {
               json.put("wwm", textView.getText().toString());
            }
         }
      } catch (Exception e) {
         // The failure is only logged; the user sees no message and saveRecord is never called.
         e.printStackTrace();
         return;
      }

      params.put("type", "syrkxx");
      // In "bg" mode the activity's recordId is sent as pkid.
      if(this.activity.operationFlag.equals("bg")) {
         params.put("pkid", this.activity.recordId);
      }

      // The category view is read again to decide whether ldstr is sent.
      textView = (TextView)this.activity.findViewById(R.id.renkoulei);

      try {
         if(textView.getText().toString().equals("流动人口")) {
            // Each JSON string is URL-encoded as UTF-8 and then passed through ParamEncoder.
            params.put("ldstr", ParamEncoder.encode(URLEncoder.encode(floatingJson.toString(), "utf-8")));
         }

         params.put("jsonstr", ParamEncoder.encode(URLEncoder.encode(json.toString(), "utf-8")));
         // userId is URL-encoded but not passed through ParamEncoder.
         params.put("userId", URLEncoder.encode(MyApp.getPreference("logincode"), "utf-8"));
      } catch (UnsupportedEncodingException e) {
         // Java always supports UTF-8. Even if this catch ran, saveRecord would still be called
         // with whatever params were already set.
         e.printStackTrace();
      }

      // This is reached only after every check above has passed; the activity makes the actual
      // save request.
      this.activity.saveRecord(params);
   }
}
