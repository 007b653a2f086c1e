/*
 * Submit action for the enterprise registration form. It reads the form views one by one, checks
 * the required fields, builds a JSON object of field keys and values, and hands it to
 * saveCompanyInfo. Checks run top to bottom, and the first failing required field shows its toast
 * and ends the tap with nothing sent. Choice fields are read from the view tag, and free text from
 * the view text. In "bg" mode the existing record id is added.
 */
package com.branenex.basicmanageandcontrol.qd.activity.enterprise;

import android.view.View;
import android.widget.TextView;

import com.branenex.basicmanageandcontrol.qd.R;
import com.branenex.basicmanageandcontrol.qd.activity.zhian.ChangSuoListActivity;
import com.branenex.basicmanageandcontrol.common.util.AppConfig;
import com.branenex.basicmanageandcontrol.common.util.ToastUtil;

import org.json.JSONObject;

class SubmitClickListener5 implements View.OnClickListener {
        final RegisterQitaActivity activity;

        SubmitClickListener5(RegisterQitaActivity activity){
            this.activity = activity;
        }

        @Override
        public void onClick(View view) {
            // Set before validation, so it stays true even if this tap stops at a missing field.
            // EmployeeListResponseHandler2 reads it after the save.
            activity.openEmployeeList = true;
            if(activity.type.equals("bg")){
                // Also set before validation, and only in "bg" mode.
                ChangSuoListActivity.resumeFlag = 1;
            }
            JSONObject jsonObject = new JSONObject();
            try {
                // The coordinates are the static AppConfig values at tap time and are not checked.
                jsonObject.put("xzb", AppConfig.xCoordinate);
                jsonObject.put("yzb",AppConfig.yCoordinate);

                TextView name_qiye =(TextView)activity.findViewById(R.id.name_qiye);
                // Blank test used throughout: null text, empty text or the literal text "null" all
                // count as missing. For example, a view showing "null" blocks submission just as
                // an empty one does.
                if(name_qiye.getText() == null || name_qiye.getText().toString().equals("")
                        || name_qiye.getText().toString().equals("null")){
                    ToastUtil.show("企业名不能为空！");
                    return;
                }
                jsonObject.put("dwmc", name_qiye.getText().toString());
                TextView name_lxr =(TextView)activity.findViewById(R.id.name_lxr);
                if(name_lxr.getText() == null || name_lxr.getText().toString().equals("")
                        || name_lxr.getText().toString().equals("null")){
                    ToastUtil.show("联系人姓名不能为空！");
                    return;
                }
                jsonObject.put("lxr", name_lxr.getText().toString());

                TextView sfyhbspsx =(TextView)activity.findViewById(R.id.sfyhbspsx);
                // Choice fields are checked and sent by tag, not by their displayed text.
                if(sfyhbspsx.getTag() == null || sfyhbspsx.getTag().toString().equals("")
                        || sfyhbspsx.getTag().toString().equals("null")){
                    ToastUtil.show("请选择是否有环保审批验收手续！");
                    return;
                }
                jsonObject.put("sfyhbspsx", sfyhbspsx.getTag().toString());

                TextView sfypfwrxkz =(TextView)activity.findViewById(R.id.sfypfwrxkz);
                if(sfypfwrxkz.getTag() == null || sfypfwrxkz.getTag().toString().equals("")
                        || sfypfwrxkz.getTag().toString().equals("null")){
                    ToastUtil.show("请选择是否有排放污染许可证！");
                    return;
                }
                // When the displayed answer is "否", only the tag is sent. Any other displayed
                // answer also requires pwxkzbh from pwxkzbhView and sends it.
                if(sfypfwrxkz.getText().toString().equals("否")){
                    jsonObject.put("sfypfwrxkz", sfypfwrxkz.getTag().toString());
                }else{
                    if(activity.pwxkzbhView.getText() == null || activity.pwxkzbhView.getText().toString().equals("")
                            || activity.pwxkzbhView.getText().toString().equals("null")){
                        ToastUtil.show("排放污染许可证编号不能为空！");
                        return;
                    }
                    jsonObject.put("sfypfwrxkz", sfypfwrxkz.getTag().toString());
                    jsonObject.put("pwxkzbh", activity.pwxkzbhView.getText().toString());
                }

                TextView phone_qiye =(TextView)activity.findViewById(R.id.phone_qiye);
                // The phone is only tested for blank. Its format is not checked.
                if(phone_qiye.getText() == null || phone_qiye.getText().toString().equals("")
                        || phone_qiye.getText().toString().equals("null")){
                    ToastUtil.show("联系人电话不能为空");
                    return;
                }
                jsonObject.put("lxdh", phone_qiye.getText().toString());

                TextView address_qiye =(TextView)activity.findViewById(R.id.address_qiye);
                if(address_qiye.getText() == null || address_qiye.getText().toString().equals("")
                        || address_qiye.getText().toString().equals("null")){
                    ToastUtil.show("详细地址不能为空！");
                    return;
                }
                // The address needs both text and a tag. Text without a tag stops the tap with its
                // own toast.
                if(address_qiye.getTag() == null || address_qiye.getTag().toString().equals("")
                        || address_qiye.getTag().toString().equals("null")){
                    ToastUtil.show("该地址未收录请仔细核对！");
                    return;
                }
                jsonObject.put("dwdzQhnxxdz", address_qiye.getText().toString());
                jsonObject.put("dwdzDzbm", address_qiye.getTag().toString());

                TextView jingyingren_qy =(TextView)activity.findViewById(R.id.jingyingren_qy_bz);
                if(jingyingren_qy.getText() == null || jingyingren_qy.getText().toString().equals("")
                        || jingyingren_qy.getText().toString().equals("null")){
                    // Optional field. A blank value is sent as an empty string, so the key is
                    // always present.
                    jsonObject.put("sjjyrXm", "");
                }else{
                    jsonObject.put("sjjyrXm", jingyingren_qy.getText().toString());
                }

                TextView phone_jyr =(TextView)activity.findViewById(R.id.phone_jyr);
                if(phone_jyr.getText() == null || phone_jyr.getText().toString().equals("")
                        || phone_jyr.getText().toString().equals("null")){
                    jsonObject.put("sjjyrDh", "");
                }else{
                    jsonObject.put("sjjyrDh", phone_jyr.getText().toString());
                }

                TextView fanwei_qiye =(TextView)activity.findViewById(R.id.fanwei_qiye_bz);
                if(fanwei_qiye.getText() == null || fanwei_qiye.getText().toString().equals("")
                        || fanwei_qiye.getText().toString().equals("null")){
                    // business scope is optional
                }
                // Sent whatever its value, including empty text or "null".
                jsonObject.put("jyfwzy", fanwei_qiye.getText().toString());


                TextView zhuangtai_qiye =(TextView)activity.findViewById(R.id.zhuangtai_qiye_bz);
                if(zhuangtai_qiye.getTag() == null || zhuangtai_qiye.getTag().toString().equals("")
                        || zhuangtai_qiye.getTag().toString().equals("null")){
                    ToastUtil.show("经营状态不能为空！");
                    return;
                }
                jsonObject.put("jyzt", zhuangtai_qiye.getTag().toString());

                TextView guanlijibie =(TextView)activity.findViewById(R.id.guanlijibie);
                if(guanlijibie.getTag() == null || guanlijibie.getTag().toString().equals("")
                        || guanlijibie.getTag().toString().equals("null")){
                    ToastUtil.show("管理级别不能为空！");
                    return;
                }
                jsonObject.put("dwgljb", guanlijibie.getTag().toString());

                TextView zhongdiandanwei =(TextView)activity.findViewById(R.id.zhongdiandanwei);
                if(zhongdiandanwei.getTag() == null || zhongdiandanwei.getTag().toString().equals("")
                        || zhongdiandanwei.getTag().toString().equals("null")){
                    ToastUtil.show("重点单位标识不能为空！");
                    return;
                }
                jsonObject.put("zddwbs", zhongdiandanwei.getTag().toString());

                TextView task =(TextView)activity.findViewById(R.id.task);
                if(task.getTag() == null || task.getTag().toString().equals("")
                        || task.getTag().toString().equals("null")){
                    // the task is optional
                }else {
                    // Unlike the operator fields, a blank task leaves ssrwbh out entirely.
                    jsonObject.put("ssrwbh", task.getTag().toString());
                }

                // "bg" mode adds zagldwbm from activity.id. Both modes send dwlxdm from paramCode.
                if(activity.type.equals("bg")){
                    jsonObject.put("zagldwbm", activity.id);
                    jsonObject.put("dwlxdm", activity.paramCode);
                }else {
                    jsonObject.put("dwlxdm", activity.paramCode);
                }

            }catch (Exception e){
                // Any exception here ends the tap silently with nothing saved. One example is a
                // view id absent from the layout, so that findViewById returns null.
                return;
            }
            // This runs after the try block only when no put threw.
            activity.saveCompanyInfo(jsonObject);
        }
    }
