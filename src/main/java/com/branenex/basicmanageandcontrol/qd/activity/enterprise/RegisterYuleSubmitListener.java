/*
 * Builds the JSON payload for an entertainment-venue registration from the form and, only when
 * every check passes, hands it to saveCompany. Each field is read from a TextView by id, and a
 * value counts as filled when its text (or tag) is not null, not empty and not the literal string
 * null. A required field that is unfilled shows a toast and returns at once, so no request is
 * made. Optional fields are skipped or sent as empty strings. Coded choices such as economic type,
 * address code and status are sent from the view's tag rather than its text.
 */
package com.branenex.basicmanageandcontrol.qd.activity.enterprise;

import android.view.View;
import android.widget.TextView;

import com.branenex.basicmanageandcontrol.common.util.AppConfig;
import com.branenex.basicmanageandcontrol.common.util.IdCardUtil;
import com.branenex.basicmanageandcontrol.common.util.ToastUtil;
import com.branenex.basicmanageandcontrol.qd.R;
import com.branenex.basicmanageandcontrol.qd.activity.zhian.ChangSuoListActivity;

import org.json.JSONObject;

/**
 * 娱乐场所提交按钮点击监听器
 */
class RegisterYuleSubmitListener implements View.OnClickListener {

    final RegisterYuleActivity yuleActivity;

    RegisterYuleSubmitListener(RegisterYuleActivity activity) {
        this.yuleActivity = activity;
    }

    @Override
    public void onClick(View v) {
        // This is set before validation, so it stays true even when a check below returns early;
        // the finish handler reads it to decide whether to open the employee list.
        yuleActivity.openEmployeeList = true;
        if (yuleActivity.type.equals("bg")) {
            // For type bg, the static resumeFlag on ChangSuoListActivity is set to 1 as soon as
            // submit is tapped, whatever the outcome of the validation below.
            ChangSuoListActivity.resumeFlag = 1;
        }
        JSONObject json = new JSONObject();
        try {
            // 坐标
            json.put("xzb", AppConfig.xCoordinate);
            json.put("yzb", AppConfig.yCoordinate);
            /**
             *  房主信息
             */
            TextView nameOwer = (TextView) yuleActivity.findViewById(R.id.name_ower);
            // The owner's name is optional and is left out of the payload when blank.
            if (nameOwer.getText() != null && !nameOwer.getText().toString().equals("") && !nameOwer.getText().toString().equals("null"))
                json.put("fzXm", nameOwer.getText().toString());
            TextView cardidOwer = (TextView) yuleActivity.findViewById(R.id.cardid_ower);
            // An owner ID number, when given, must be exactly 18 characters and must then pass
            // IdCardUtil.checkIdCard. That call returns an empty string for a valid number and a
            // message otherwise, and the message is shown as the toast. For example, a
            // 17-character entry stops at the length check and never reaches checkIdCard. A blank
            // ID is sent as an empty string, so fzGmsfhm is in every payload that reaches
            // saveCompany.
            if (cardidOwer.getText() != null && !cardidOwer.getText().toString().equals("") && !cardidOwer.getText().toString().equals("null")) {
                if (cardidOwer.getText().toString().length() != 18) {
                    ToastUtil.showToast("请输入18位身份证号！");
                    return;
                } else {
                    if (!IdCardUtil.checkIdCard(cardidOwer.getText().toString()).equals("")) {
                        ToastUtil.showToast(IdCardUtil.checkIdCard(cardidOwer.getText().toString()));
                        return;
                    }
                }
                json.put("fzGmsfhm", cardidOwer.getText().toString());
            } else {
                json.put("fzGmsfhm","");
            }
            TextView phoneOwer = (TextView) yuleActivity.findViewById(R.id.phone_ower);
            // The owner's phone is required, even though the owner's name and ID are not.
            if (phoneOwer.getText() != null && !phoneOwer.getText().toString().equals("") && !phoneOwer.getText().toString().equals("null"))
                json.put("fzLxdh",phoneOwer.getText().toString());
            else{
                ToastUtil.showToast("房主联系方式不能为空！");
                return;
            }
            TextView fwmjMjpfm = (TextView) yuleActivity.findViewById(R.id.fwmjMjpfm);
            // The house area is optional and is left out when blank.
            if (fwmjMjpfm.getText() != null && !fwmjMjpfm.getText().toString().equals("") && !fwmjMjpfm.getText().toString().equals("null"))
                json.put("fwmjMjpfm",fwmjMjpfm.getText().toString());
            /**
             *  企业信息
             */
            TextView nameQiye = (TextView) yuleActivity.findViewById(R.id.name_qiye);
            // From here the venue fields are required and are checked in form order, so the user
            // sees only the first missing field on each tap.
            if (nameQiye.getText() != null && !nameQiye.getText().toString().equals("") && !nameQiye.getText().toString().equals("null"))
                json.put("dwmc",nameQiye.getText().toString());
            else{
                ToastUtil.showToast("企业名不能为空！");
                return;
            }
            TextView nameShiji = (TextView) yuleActivity.findViewById(R.id.name_shiji);
            if (nameShiji.getText() != null && !nameShiji.getText().toString().equals("") && !nameShiji.getText().toString().equals("null"))
                json.put("sjmc",nameShiji.getText().toString());
            else{
                ToastUtil.showToast("实际名称不能为空！");
                return;
            }
            TextView nameLxr = (TextView) yuleActivity.findViewById(R.id.name_lxr);
            if (nameLxr.getText() != null && !nameLxr.getText().toString().equals("") && !nameLxr.getText().toString().equals("null"))
                json.put("lxr",nameLxr.getText().toString());
            else{
                ToastUtil.showToast("联系人名不能为空！");
                return;
            }
            TextView phoneQiye = (TextView) yuleActivity.findViewById(R.id.phone_qiye);
            if (phoneQiye.getText() != null && !phoneQiye.getText().toString().equals("") && !phoneQiye.getText().toString().equals("null"))
                json.put("lxdh",phoneQiye.getText().toString());
            else{
                ToastUtil.showToast("联系人电话不能为空");
                return;
            }
            TextView idZhizhao = (TextView) yuleActivity.findViewById(R.id.id_zhizhao);
            // The licence number and the entertainment permit number are checked only for being
            // filled.
            if (idZhizhao.getText() != null && !idZhizhao.getText().toString().equals("") && !idZhizhao.getText().toString().equals("null"))
                json.put("yyzzh",idZhizhao.getText().toString());
            else{
                ToastUtil.showToast("统一信用代码不能为空");
                return;
            }
            TextView idXuke = (TextView) yuleActivity.findViewById(R.id.id_xuke);
            if (idXuke.getText() != null && !idXuke.getText().toString().equals("") && !idXuke.getText().toString().equals("null"))
                json.put("yljyxkzh",idXuke.getText().toString());
            else{
                ToastUtil.showToast("娱乐经营许可证号不能为空");
                return;
            }
            TextView idMianji = (TextView) yuleActivity.findViewById(R.id.id_mianji);
            // The area is sent as the typed text with no numeric check, so a value such as 12a
            // would pass.
            if (idMianji.getText() != null && !idMianji.getText().toString().equals("") && !idMianji.getText().toString().equals("null"))
                json.put("jymjMjpfm",idMianji.getText().toString());
            else{
                ToastUtil.showToast("经营面积不能为空");
                return;
            }
            TextView dzyxjjx = (TextView) yuleActivity.findViewById(R.id.dzyxjjx);
            // The game machine model and count are required only when paramCode is J02. For other
            // venue types, a blank value is sent as an empty string.
            if (dzyxjjx.getText() != null && !dzyxjjx.getText().toString().equals("") && !dzyxjjx.getText().toString().equals("null"))
                json.put("dzyxjjx",dzyxjjx.getText().toString());
            else{
                if ( yuleActivity.paramCode.equals("J02")) {
                    ToastUtil.showToast("游戏机型不能为空");
                    return;
                }
                json.put("dzyxjjx","");
            }
            TextView dzyxjsl = (TextView) yuleActivity.findViewById(R.id.dzyxjsl);
            if (dzyxjsl.getText() != null && !dzyxjsl.getText().toString().equals("") && !dzyxjsl.getText().toString().equals("null"))
                json.put("dzyxjsl",dzyxjsl.getText().toString());
            else{
                if ( yuleActivity.paramCode.equals("J02")) {
                    ToastUtil.showToast("游戏机数量不能为空");
                    return;
                }
                json.put("dzyxjsl","");
            }
            TextView cyrs = (TextView) yuleActivity.findViewById(R.id.cyrs);
            // The employee count, like the areas, is sent as text without a number check.
            if (cyrs.getText() != null && !cyrs.getText().toString().equals("") && !cyrs.getText().toString().equals("null"))
                json.put("cyrs",cyrs.getText().toString());
            else{
                ToastUtil.showToast("从业人数不能为空");
                return;
            }
            TextView bars = (TextView) yuleActivity.findViewById(R.id.bars);
            // The bars field is optional but is sent either way, as an empty string when blank.
            if (bars.getText() != null && !bars.getText().toString().equals("") && !bars.getText().toString().equals("null"))
                json.put("bars",bars.getText().toString());
            else
                json.put("bars","");
            TextView xingzhiDanwei = (TextView) yuleActivity.findViewById(R.id.xingzhi_danwei);
            // The check reads the displayed text, but the value sent is the view's tag, so the
            // text and the tag have to be set together.
            if (xingzhiDanwei.getText() != null && !xingzhiDanwei.getText().toString().equals("")  && !xingzhiDanwei.getText().toString().equals("null"))
                json.put("jjlxdm",xingzhiDanwei.getTag().toString());
            else{
                ToastUtil.showToast("经济类型不能为空");
                return;
            }
            TextView addressQiye = (TextView) yuleActivity.findViewById(R.id.address_qiye);
            // An address needs both text and a tag. Text without a usable tag is rejected with a
            // different toast from blank text. The text is sent as dwdzQhnxxdz and the tag as
            // dwdzDzbm.
            if (addressQiye.getText() != null && !addressQiye.getText().toString().equals("") && !addressQiye.getText().toString().equals("null")) {
                if(addressQiye.getTag() != null && !addressQiye.getTag().toString().equals("") && !addressQiye.getTag().toString().equals("null")){
                    json.put("dwdzQhnxxdz",addressQiye.getText().toString());
                    json.put("dwdzDzbm",addressQiye.getTag().toString());
                }else{
                    ToastUtil.showToast("该地址未收录请仔细核对！");
                    return;
                }
            }else{
                ToastUtil.showToast("详细地址不能为空！");
                return;
            }
            TextView jingyingrenQyBz = (TextView) yuleActivity.findViewById(R.id.jingyingren_qy_bz);
            // The actual operator's name, ID number and phone are each required here, one after
            // another.
            if (jingyingrenQyBz.getText() != null && !jingyingrenQyBz.getText().toString().equals("") && !jingyingrenQyBz.getText().toString().equals("null"))
                json.put("sjjyrXm",jingyingrenQyBz.getText().toString());
            else{
                ToastUtil.showToast("实际经营人不能为空！");
                return;
            }
            TextView cardJyr = (TextView) yuleActivity.findViewById(R.id.card_jyr);
            if (cardJyr.getText() != null && !cardJyr.getText().toString().equals("") && !cardJyr.getText().toString().equals("null"))
                json.put("sjjyrSfzh",cardJyr.getText().toString());
            else{
                ToastUtil.showToast("实际经营人身份证号不能为空！");
                return;
            }
            TextView phoneJyr = (TextView) yuleActivity.findViewById(R.id.phone_jyr);
            if (phoneJyr.getText() != null && !phoneJyr.getText().toString().equals("") && !phoneJyr.getText().toString().equals("null"))
                json.put("sjjyrDh",phoneJyr.getText().toString());
            else{
                ToastUtil.showToast("实际经营人联系电话不能为空！");
                return;
            }
            TextView fanweiQiyeBz = (TextView) yuleActivity.findViewById(R.id.fanwei_qiye_bz);
            if (fanweiQiyeBz.getText() != null && !fanweiQiyeBz.getText().toString().equals("") && !fanweiQiyeBz.getText().toString().equals("null"))
                json.put("jyfwzy",fanweiQiyeBz.getText().toString());
            else{
                ToastUtil.showToast("经营范围不能为空！");
                return;
            }
            TextView zhuangtaiQiyeBz = (TextView) yuleActivity.findViewById(R.id.zhuangtai_qiye_bz);
            // The operating status, like the choices below it, is tested and sent by tag only; its
            // text is not read.
            if (zhuangtaiQiyeBz.getTag() != null && !zhuangtaiQiyeBz.getTag().toString().equals("") && !zhuangtaiQiyeBz.getTag().toString().equals("null"))
                json.put("jyzt",zhuangtaiQiyeBz.getTag().toString());
            else{
                ToastUtil.showToast("经营状态不能为空！");
                return;
            }
            TextView sfcq = (TextView) yuleActivity.findViewById(R.id.sfcq);
            // sfcq, gljb, hddxfrs and xfyshgzmh are optional and are omitted when blank.
            if (sfcq.getTag() != null && !sfcq.getTag().toString().equals("") && !sfcq.getTag().toString().equals("null"))
                json.put("sfcq",sfcq.getTag().toString());
            TextView gljb = (TextView) yuleActivity.findViewById(R.id.gljb);
            if (gljb.getTag() != null && !gljb.getTag().toString().equals("") && !gljb.getTag().toString().equals("null"))
                json.put("dwgljb",gljb.getTag().toString());
            TextView hddxfrs = (TextView) yuleActivity.findViewById(R.id.hddxfrs);
            if (hddxfrs.getText() != null && !hddxfrs.getText().toString().equals("") && !hddxfrs.getText().toString().equals("null"))
                json.put("hddxfrs",hddxfrs.getText().toString());
            TextView xfyshgzmh = (TextView) yuleActivity.findViewById(R.id.xfyshgzmh);
            if (xfyshgzmh.getText() != null && !xfyshgzmh.getText().toString().equals("") && !xfyshgzmh.getText().toString().equals("null"))
                json.put("xfyshgzmh",xfyshgzmh.getText().toString());
            /**
             *  九小场所
             */
            TextView changsuoNine = (TextView) yuleActivity.findViewById(R.id.changsuo_nine);
            // The nine-small-venue choice must have a tag. The empty if-body means that a filled
            // tag simply falls through to the next step.
            if (changsuoNine.getTag() != null && !changsuoNine.getTag().toString().equals("") && !changsuoNine.getTag().toString().equals("null")) {
            }else{
                ToastUtil.showToast("请选择是否");
                return;
            }
            // The extra section is entered by comparing the displayed text with 是, while the tag
            // is what goes out as sfjxcs below. With any other text, the fields in this section
            // are not read.
            if (changsuoNine.getText().toString().equals("是")){
                // Inside the section only the category is required. It is checked by its text and
                // sent by its tag as jxcsfl.
                if (yuleActivity.fenleiNineText.getText() != null && !yuleActivity.fenleiNineText.getText().toString().equals("") && !yuleActivity.fenleiNineText.getText().toString().equals("null")) {
                    json.put("jxcsfl", yuleActivity.fenleiNineText.getTag().toString());
                }else{
                    ToastUtil.showToast("请选择九小场所分类");
                    return;
                }
                if (yuleActivity.xiaofangrenText.getText() != null && !yuleActivity.xiaofangrenText.getText().toString().equals("") && !yuleActivity.xiaofangrenText.getText().toString().equals("null"))
                    json.put("xfaqzrrXm",yuleActivity.xiaofangrenText.getText().toString());
                // The fire-safety person's name, ID and phone are optional, but an ID that is
                // entered must meet the same 18-character and checkIdCard rules as the owner's.
                if (yuleActivity.cardXfrText.getText() != null && !yuleActivity.cardXfrText.getText().toString().equals("") && !yuleActivity.cardXfrText.getText().toString().equals("null")){
                    if (yuleActivity.cardXfrText.getText().toString().length() != 18) {
                        ToastUtil.showToast("请输入18位消防责任人身份证号！");
                        return;
                    } else {
                        if (!IdCardUtil.checkIdCard(yuleActivity.cardXfrText.getText().toString()).equals("")) {
                            ToastUtil.showToast(IdCardUtil.checkIdCard(yuleActivity.cardXfrText.getText().toString()));
                            return;
                        }
                    }
                    json.put("xfaqzrrGmsfhm",yuleActivity.cardXfrText.getText().toString());
                }
                if (yuleActivity.phoneXfrText.getText() != null && !yuleActivity.phoneXfrText.getText().toString().equals("") && !yuleActivity.phoneXfrText.getText().toString().equals("null"))
                    json.put("xfaqzrrLxdh",yuleActivity.phoneXfrText.getText().toString());
            }
            // sfjxcs is sent after the section for either choice, using the tag already checked
            // above.
            json.put("sfjxcs",changsuoNine.getTag().toString());
            TextView task = (TextView) yuleActivity.findViewById(R.id.task);
            // The task number is optional and is sent by tag.
            if (task.getTag() != null && !task.getTag().toString().equals("") && !task.getTag().toString().equals("null"))
                json.put("ssrwbh",task.getTag().toString());
            // For type bg the payload also carries the record id as zagldwbm. Both branches send
            // paramCode as dwlxdm.
            if ( yuleActivity.type.equals("bg") ) {
                json.put("zagldwbm",yuleActivity.id);
                json.put("dwlxdm",yuleActivity.paramCode);
            }else{
                json.put("dwlxdm", yuleActivity.paramCode);
            }
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }
        // This line is reached only when every required check has passed.
        yuleActivity.saveCompany(json);
    }
}
