/*
 * Handles a click on the draft action of RegisterWeibaoActivity. It reads the form's TextViews in
 * a fixed order, checks the required ones, and builds a JSONObject that it passes to
 * activity.saveCompany. A value comes from a view's text, or from its tag where the view holds a
 * selected code. A field counts as blank when that value is null, empty or the literal string
 * "null". The first failed check shows a toast and returns, so saveCompany runs only once every
 * check passes; state is shared with the activity through openEmployeeList, type, id, paramCode
 * and four of its TextViews.
 */
package com.branenex.basicmanageandcontrol.qd.activity.enterprise;

import android.view.View;
import android.widget.TextView;

import com.branenex.basicmanageandcontrol.qd.R;
import com.branenex.basicmanageandcontrol.qd.activity.zhian.ChangSuoListActivity;
import com.branenex.basicmanageandcontrol.common.util.AppConfig;
import com.branenex.basicmanageandcontrol.common.util.IdCardUtil;
import com.branenex.basicmanageandcontrol.common.util.ToastUtil;

import org.json.JSONObject;

// Collects the form fields into JSON; most optional fields left blank are omitted.
class RegisterWeibaoDraftListener implements View.OnClickListener {

    /**
     * Owning activity; every view lookup, shared flag and the final save go through it.
     */
    final RegisterWeibaoActivity activity;

    RegisterWeibaoDraftListener(RegisterWeibaoActivity registerWeibaoActivity){
        activity = registerWeibaoActivity;
    }

    /**
     * Checks and collects in one pass, with no separate validation step: each required field is
     * checked just before its key is added, and an early return discards the partly built object.
     */
    @Override
    public void onClick(View v) {
        // Set before any check, so it stays true even when a check below returns early; the submit
        // listener sets it to false instead.
        activity.openEmployeeList  = true;
        // Only in the "bg" case is the static resumeFlag set to 1, and like the flag above it is
        // set whether or not the save goes ahead.
        if(activity.type.equals("bg")){
            ChangSuoListActivity.resumeFlag = 1;
        }
        JSONObject jo = new JSONObject();
        try {
            // The coordinates are taken from the static AppConfig values at click time and added
            // without any check.
            jo.put("xzb", AppConfig.xCoordinate);
            jo.put("yzb",AppConfig.yCoordinate);
            TextView name_ower = (TextView) activity.findViewById(R.id.name_ower);
            // Owner name is optional: when blank, no fzXm key is written at all.
            if(name_ower.getText() == null||name_ower.getText().toString().equals("")||name_ower.getText().toString().equals("null"))
            {
            }else{
                jo.put("fzXm",name_ower.getText().toString());
            }

            TextView cardid_ower = (TextView) activity.findViewById(R.id.cardid_ower);
            // Unlike most optional fields in this listener, a blank owner ID is still sent, as an
            // empty fzGmsfhm.
            if(cardid_ower.getText() == null|| cardid_ower.getText().toString().equals("")||cardid_ower.getText().toString().equals("null"))
            {
                jo.put("fzGmsfhm","");
            }else{
                // A filled ID must be exactly 18 characters before IdCardUtil.validate is tried;
                // for example, a 17-character entry stops here with the length toast, and validate
                // is never called.
                if(cardid_ower.getText().toString().length()!=18){
                    ToastUtil.show("请输入18位身份证号！");
                    return;
                }
                // validate returns an empty string for an accepted ID; any other result is shown
                // verbatim as the toast, so validate runs twice on a failing entry.
                if(!IdCardUtil.validate(cardid_ower.getText().toString()).equals("")){
                    ToastUtil.show(IdCardUtil.validate(cardid_ower.getText().toString()));
                    return;
                }
                jo.put("fzGmsfhm",cardid_ower.getText().toString());
            }

            TextView phone_ower = (TextView) activity.findViewById(R.id.phone_ower);
            // Owner phone is the first required field. Checks run top to bottom, so if this and
            // the company name are both blank, only this toast appears.
            if(phone_ower.getText() == null||phone_ower.getText().toString().equals("")||phone_ower.getText().toString().equals("null"))
            {
                ToastUtil.show("房主联系方式不能为空！");
                return;
            }else{
                jo.put("fzLxdh",phone_ower.getText().toString());
            }

            TextView fwmjMjpfm = (TextView) activity.findViewById(R.id.fwmjMjpfm);
            if(fwmjMjpfm.getText() == null||fwmjMjpfm.getText().toString().equals("")||fwmjMjpfm.getText().toString().equals("null"))
            {
            }else{
                jo.put("fwmjMjpfm",fwmjMjpfm.getText().toString());
            }


            TextView name_qiye = (TextView) activity.findViewById(R.id.name_qiye);
            if(name_qiye.getText() == null||name_qiye.getText().toString().equals("")||name_qiye.getText().toString().equals("null"))
            {
                ToastUtil.show("企业名不能为空！");
                return;
            }else{
                jo.put("dwmc",name_qiye.getText().toString());
            }

            TextView name_lxr = (TextView) activity.findViewById(R.id.name_lxr);
            if(name_lxr.getText() == null||name_lxr.getText().toString().equals("")||name_lxr.getText().toString().equals("null"))
            {
            }else{
                jo.put("lxr",name_lxr.getText().toString());
            }


            TextView phone_qiye = (TextView) activity.findViewById(R.id.phone_qiye);
            if(phone_qiye.getText() == null||phone_qiye.getText().toString().equals("")||phone_qiye.getText().toString().equals("null"))
            {
                ToastUtil.show("联系人电话不能为空");
                return;
            }else{
                jo.put("lxdh",phone_qiye.getText().toString());
            }


            // The blank test reads the text, but the value sent is the tag; the text only decides
            // whether jjlxdm is added.
            TextView xingzhi_danwei = (TextView) activity.findViewById(R.id.xingzhi_danwei);
            if(xingzhi_danwei.getText() == null||xingzhi_danwei.getText().toString().equals("")||xingzhi_danwei.getText().toString().equals("null"))
            {
            }else{
                jo.put("jjlxdm",xingzhi_danwei.getTag().toString());
            }


            TextView address_qiye = (TextView) activity.findViewById(R.id.address_qiye);
            // The address needs both parts: visible text, and a tag holding the matched address
            // code. Text with no tag gets the second toast, and nothing is saved.
            if(address_qiye.getText() == null||address_qiye.getText().toString().equals("")||address_qiye.getText().toString().equals("null"))
            {
                ToastUtil.show("详细地址不能为空！");
                return;
            }else{
                if(address_qiye.getTag() == null||address_qiye.getTag().toString().equals("")||address_qiye.getTag().toString().equals("null"))
                {
                    ToastUtil.show("该地址未收录请仔细核对！");
                    return;
                }
                // Text and tag go out under separate keys, so a tag change without a text change
                // would send a mismatched pair.
                jo.put("dwdzQhnxxdz",address_qiye.getText().toString());
                jo.put("dwdzDzbm",address_qiye.getTag().toString());
            }

            TextView tyshxydm = (TextView) activity.findViewById(R.id.tyshxydm);
            if(tyshxydm.getText() == null||tyshxydm.getText().toString().equals("")||tyshxydm.getText().toString().equals("null"))
            {
            }else{
                jo.put("yyzzh",tyshxydm.getText().toString());
            }

            // In this listener sjmc is always present, as an empty string when blank.
            TextView shijiming_qy_bz = (TextView) activity.findViewById(R.id.shijiming_qy_bz);
            if(shijiming_qy_bz.getText() == null||shijiming_qy_bz.getText().toString().equals("")||shijiming_qy_bz.getText().toString().equals("null"))
            {
                jo.put("sjmc","");
            }else{
                jo.put("sjmc",shijiming_qy_bz.getText().toString());
            }

            TextView xiangmu_qiye_bz = (TextView) activity.findViewById(R.id.xiangmu_qiye_bz);
            if(xiangmu_qiye_bz.getText() == null||xiangmu_qiye_bz.getText().toString().equals("")||xiangmu_qiye_bz.getText().toString().equals("null"))
            {
            }else{
                jo.put("jyfwzy",xiangmu_qiye_bz.getText().toString());
            }

            TextView zijin_qiye_bz = (TextView) activity.findViewById(R.id.zijin_qiye_bz);
            if(zijin_qiye_bz.getText() == null||zijin_qiye_bz.getText().toString().equals("")||zijin_qiye_bz.getText().toString().equals("null"))
            {
            }else{
                jo.put("zczb",zijin_qiye_bz.getText().toString());
            }

            TextView zhuangtai_qiye_bz = (TextView) activity.findViewById(R.id.zhuangtai_qiye_bz);
            // This field and the sfcq, gljb and dwlx selections below are tested and sent by tag
            // only; their text is not read.
            if(zhuangtai_qiye_bz.getTag() == null||zhuangtai_qiye_bz.getTag().toString().equals("")||zhuangtai_qiye_bz.getTag().toString().equals("null"))
            {
            }else{
                jo.put("jyzt",zhuangtai_qiye_bz.getTag().toString());
            }

            // Both responsible-person fields are required, name first and then phone.
            TextView fzrXm = (TextView) activity.findViewById(R.id.fzrXm);
            if(fzrXm.getText() == null||fzrXm.getText().toString().equals("")||fzrXm.getText().toString().equals("null"))
            {
                ToastUtil.show("负责人姓名不能为空");
                return;
            }else{
                jo.put("sjjyrXm",fzrXm.getText().toString());
            }

            TextView fzrLxdh = (TextView) activity.findViewById(R.id.fzrLxdh);
            if(fzrLxdh.getText() == null||fzrLxdh.getText().toString().equals("")||fzrLxdh.getText().toString().equals("null"))
            {
                ToastUtil.show("负责人联系方式不能为空");
                return;
            }else{
                jo.put("sjjyrDh",fzrLxdh.getText().toString());
            }

            TextView zgrs = (TextView) activity.findViewById(R.id.zgrs);
            if(zgrs.getText() == null||zgrs.getText().toString().equals("")||zgrs.getText().toString().equals("null"))
            {
            }else{
                jo.put("zgrs",zgrs.getText().toString());
            }

            TextView sfcq = (TextView) activity.findViewById(R.id.sfcq);
            if(sfcq.getTag() == null||sfcq.getTag().toString().equals("")||sfcq.getTag().toString().equals("null"))
            {
            }else{
                jo.put("sfcq",sfcq.getTag().toString());
            }

            TextView gljb = (TextView) activity.findViewById(R.id.gljb);
            if(gljb.getTag() == null||gljb.getTag().toString().equals("")||gljb.getTag().toString().equals("null"))
            {
            }else{
                jo.put("dwgljb",gljb.getTag().toString());
            }

            TextView dwlx = (TextView) activity.findViewById(R.id.dwlx);
            if(dwlx.getTag() == null||dwlx.getTag().toString().equals("")||dwlx.getTag().toString().equals("null"))
            {
            }else{
                jo.put("dwlb",dwlx.getTag().toString());
            }

            // The yes/no selection is required through its tag. Its text then picks the branch:
            // only the text "是" pulls in the classification and fire-safety fields.
            TextView changsuo_nine = (TextView) activity.findViewById(R.id.changsuo_nine);
            if(changsuo_nine.getTag() == null||changsuo_nine.getTag().toString().equals("")||changsuo_nine.getTag().toString().equals("null"))
            {
                ToastUtil.show("请选择是否");
                return;
            }else {
                if(changsuo_nine.getText().toString().equals("是")){
                    // With "是", the classification text must be set; its tag, not its text, goes
                    // out as jxcsfl.
                    if(activity.fenleiNineText.getText() == null ||activity.fenleiNineText.getText().toString().equals("")||activity.fenleiNineText.getText().toString().equals("null"))
                    {
                        ToastUtil.show("请选择九小场所分类");
                        return;
                    }else {
                        jo.put("jxcsfl",activity.fenleiNineText.getTag().toString());
                        // The three fire-safety fields stay optional even in this branch, and each
                        // is left out when blank.
                        if(activity.xiaofangText.getText() == null ||activity.xiaofangText.getText().toString().equals("")||activity.xiaofangText.getText().toString().equals("null"))
                        {
                        }else{
                            jo.put("xfaqzrrXm",activity.xiaofangText.getText().toString());
                        }

                        // Uses the same 18-characters-then-validate rule as the owner ID, with its
                        // own length message; a blank value adds no key.
                        if(activity.cardXfrText.getText() == null ||activity.cardXfrText.getText().toString().equals("")||activity.cardXfrText.getText().toString().equals("null"))
                        {
                        }else{
                            if(activity.cardXfrText.getText().toString().length()!=18){
                                ToastUtil.show("请输入18位消防责任人身份证号！");
                                return;
                            }
                            if(!IdCardUtil.validate(activity.cardXfrText.getText().toString()).equals("")){
                                ToastUtil.show(IdCardUtil.validate(activity.cardXfrText.getText().toString()));
                                return;
                            }
                            jo.put("xfaqzrrGmsfhm",activity.cardXfrText.getText().toString());
                        }


                        if(activity.phoneXfrText.getText() == null ||activity.phoneXfrText.getText().toString().equals("")||activity.phoneXfrText.getText().toString().equals("null"))
                        {
                        }else{
                            jo.put("xfaqzrrLxdh",activity.phoneXfrText.getText().toString());
                        }
                    }

                }
                // sfjxcs is written from the tag for either answer after the nested branch, so it
                // is missing only when that branch has already returned.
                jo.put("sfjxcs",changsuo_nine.getTag().toString());
            }
            TextView task = (TextView) activity.findViewById(R.id.task);
            // The task tag is optional and is added as ssrwbh when present.
            if(task.getTag() == null||task.getTag().toString().equals("")||task.getTag().toString().equals("null"))
            {
            }else{
                jo.put("ssrwbh",task.getTag().toString());
            }
            // Both branches send paramCode as dwlxdm; the "bg" case also sends activity.id under
            // zagldwbm.
            if(activity.type.equals("bg")){
                jo.put("zagldwbm",activity.id);
                jo.put("dwlxdm",activity.paramCode);
            }else{
                jo.put("dwlxdm",activity.paramCode);
            }
        }catch (Exception e){
            // Any exception from put or from a view access ends the click silently: no toast and
            // no save.
            return;
        }

        // Reached only when every check has passed and nothing threw; the finished object is
        // handed to the activity to store.
        activity.saveCompany(jo);
    }
}
