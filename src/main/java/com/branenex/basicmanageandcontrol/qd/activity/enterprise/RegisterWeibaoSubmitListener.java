/*
 * Handles a click on the submit action of RegisterWeibaoActivity. It walks the same form fields in
 * the same order as the draft listener, shows a toast and returns at the first failed required
 * check, and otherwise hands the built JSONObject to activity.saveCompany. A value is blank when
 * it is null, empty or the literal string "null", and is read from the view's text or, for
 * selections, its tag. It differs from the draft path in the openEmployeeList value it sets and in
 * writing most blank optional keys as empty strings instead of leaving them out; it shares the
 * activity's type, id, paramCode and fire-safety TextViews.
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

// Collects the form fields into JSON; optional fields left blank are sent as empty strings.
class RegisterWeibaoSubmitListener implements View.OnClickListener{

    /**
     * Owning activity; it supplies the views, the type and id used for the "bg" case, and
     * saveCompany.
     */
    final RegisterWeibaoActivity activity;

    RegisterWeibaoSubmitListener(RegisterWeibaoActivity registerWeibaoActivity){
        activity = registerWeibaoActivity;
    }

    /**
     * Validates and builds in one top-down pass; a failed check returns before saveCompany, so
     * nothing partial is stored.
     */
    @Override
    public void onClick(View v) {
        // Set to false before any check, as the draft listener sets it to true; an early return
        // still leaves this value in place.
        activity.openEmployeeList  = false;
        // The static resumeFlag on ChangSuoListActivity is set to 1 only for type "bg", even if
        // the checks below then fail.
        if(activity.type.equals("bg")){
            ChangSuoListActivity.resumeFlag = 1;
        }
        JSONObject jo = new JSONObject();
        try {
            // Coordinates come straight from AppConfig's static fields, with no check for their
            // presence.
            jo.put("xzb", AppConfig.xCoordinate);
            jo.put("yzb",AppConfig.yCoordinate);
            TextView name_ower = (TextView) activity.findViewById(R.id.name_ower);
            // A blank owner name is still sent, as an empty fzXm, so the key is present on every
            // successful submit.
            if(name_ower.getText() == null||name_ower.getText().toString().equals("")||name_ower.getText().toString().equals("null"))
            {
                jo.put("fzXm","");
            }else{
                jo.put("fzXm",name_ower.getText().toString());
            }

            TextView cardid_ower = (TextView) activity.findViewById(R.id.cardid_ower);
            // Owner ID is optional, but a filled value must pass both checks below or the whole
            // submit stops.
            if(cardid_ower.getText() == null|| cardid_ower.getText().toString().equals("")||cardid_ower.getText().toString().equals("null"))
            {
                jo.put("fzGmsfhm","");
            }else{
                // The length test comes first; for example, a 19-character entry gets this toast,
                // and IdCardUtil.validate is not called.
                if(cardid_ower.getText().toString().length()!=18){
                    ToastUtil.show("请输入18位身份证号！");
                    return;
                }
                // An empty result from validate means the ID is accepted; any other text becomes
                // the toast, which makes validate run twice on a failing entry.
                if(!IdCardUtil.validate(cardid_ower.getText().toString()).equals("")){
                    ToastUtil.show(IdCardUtil.validate(cardid_ower.getText().toString()));
                    return;
                }
                jo.put("fzGmsfhm",cardid_ower.getText().toString());
            }

            TextView phone_ower = (TextView) activity.findViewById(R.id.phone_ower);
            // The first required field. Because checks run in order, a form with a blank owner
            // phone and a blank company name shows only this toast.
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
                jo.put("fwmjMjpfm","");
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
                jo.put("lxr","");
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


            TextView xingzhi_danwei = (TextView) activity.findViewById(R.id.xingzhi_danwei);
            // The text decides blankness, but a non-blank entry sends the view's tag as jjlxdm, so
            // the tag carries the selected code.
            if(xingzhi_danwei.getText() == null||xingzhi_danwei.getText().toString().equals("")||xingzhi_danwei.getText().toString().equals("null"))
            {
                jo.put("jjlxdm","");
            }else{
                jo.put("jjlxdm",xingzhi_danwei.getTag().toString());
            }


            TextView address_qiye = (TextView) activity.findViewById(R.id.address_qiye);
            // The address is accepted only with both visible text and a tag holding the matched
            // address code; typed text with no tag gets the second toast.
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
                // The text and its code are sent as a pair under dwdzQhnxxdz and dwdzDzbm.
                jo.put("dwdzQhnxxdz",address_qiye.getText().toString());
                jo.put("dwdzDzbm",address_qiye.getTag().toString());
            }

            TextView tyshxydm = (TextView) activity.findViewById(R.id.tyshxydm);
            // One of two fields in this listener that are left out when blank instead of being
            // sent empty; ssrwbh at the end is the other.
            if(tyshxydm.getText() == null||tyshxydm.getText().toString().equals("")||tyshxydm.getText().toString().equals("null"))
            {
            }else{
                jo.put("yyzzh",tyshxydm.getText().toString());
            }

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
                jo.put("jyfwzy","");
            }else{
                jo.put("jyfwzy",xiangmu_qiye_bz.getText().toString());
            }

            TextView zijin_qiye_bz = (TextView) activity.findViewById(R.id.zijin_qiye_bz);
            if(zijin_qiye_bz.getText() == null||zijin_qiye_bz.getText().toString().equals("")||zijin_qiye_bz.getText().toString().equals("null"))
            {
                jo.put("zczb","");
            }else{
                jo.put("zczb",zijin_qiye_bz.getText().toString());
            }

            TextView zhuangtai_qiye_bz = (TextView) activity.findViewById(R.id.zhuangtai_qiye_bz);
            // From here, the jyzt, sfcq, dwgljb and dwlb values are taken from tags only, and each
            // is sent as an empty string when the tag is blank.
            if(zhuangtai_qiye_bz.getTag() == null||zhuangtai_qiye_bz.getTag().toString().equals("")||zhuangtai_qiye_bz.getTag().toString().equals("null"))
            {
                jo.put("jyzt","");
            }else{
                jo.put("jyzt",zhuangtai_qiye_bz.getTag().toString());
            }

            TextView fzrXm = (TextView) activity.findViewById(R.id.fzrXm);
            // Responsible-person name and phone are both required, and the name is checked first.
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
                jo.put("zgrs","");
            }else{
                jo.put("zgrs",zgrs.getText().toString());
            }

            TextView sfcq = (TextView) activity.findViewById(R.id.sfcq);
            if(sfcq.getTag() == null||sfcq.getTag().toString().equals("")||sfcq.getTag().toString().equals("null"))
            {
                jo.put("sfcq","");
            }else{
                jo.put("sfcq",sfcq.getTag().toString());
            }

            TextView gljb = (TextView) activity.findViewById(R.id.gljb);
            if(gljb.getTag() == null||gljb.getTag().toString().equals("")||gljb.getTag().toString().equals("null"))
            {
                jo.put("dwgljb","");
            }else{
                jo.put("dwgljb",gljb.getTag().toString());
            }

            TextView dwlx = (TextView) activity.findViewById(R.id.dwlx);
            if(dwlx.getTag() == null||dwlx.getTag().toString().equals("")||dwlx.getTag().toString().equals("null"))
            {
                jo.put("dwlb","");
            }else{
                jo.put("dwlb",dwlx.getTag().toString());
            }

            TextView changsuo_nine = (TextView) activity.findViewById(R.id.changsuo_nine);
            // The yes/no tag is required. The view's text then selects the branch, and only the
            // text "是" requires the classification and fills the fire-safety keys.
            if(changsuo_nine.getTag() == null||changsuo_nine.getTag().toString().equals("")||changsuo_nine.getTag().toString().equals("null"))
            {
                ToastUtil.show("请选择是否");
                return;
            }else {
                if(changsuo_nine.getText().toString().equals("是")){
                    // With "是", the classification must have text, and its tag is sent as jxcsfl.
                    if(activity.fenleiNineText.getText() == null ||activity.fenleiNineText.getText().toString().equals("")||activity.fenleiNineText.getText().toString().equals("null"))
                    {
                        ToastUtil.show("请选择九小场所分类");
                        return;
                    }else {
                        jo.put("jxcsfl",activity.fenleiNineText.getTag().toString());
                        // In this branch the three fire-safety keys are always written, empty when
                        // blank; with any other answer none of them is sent.
                        if(activity.xiaofangText.getText() == null ||activity.xiaofangText.getText().toString().equals("")||activity.xiaofangText.getText().toString().equals("null"))
                        {
                            jo.put("xfaqzrrXm","");
                        }else{
                            jo.put("xfaqzrrXm",activity.xiaofangText.getText().toString());
                        }

                        // The fire-safety ID follows the owner-ID rule: blank is allowed, while a
                        // filled value must have 18 characters and pass validate, with its own
                        // length message.
                        if(activity.cardXfrText.getText() == null ||activity.cardXfrText.getText().toString().equals("")||activity.cardXfrText.getText().toString().equals("null"))
                        {
                            jo.put("xfaqzrrGmsfhm","");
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
                            jo.put("xfaqzrrLxdh","");
                        }else{
                            jo.put("xfaqzrrLxdh",activity.phoneXfrText.getText().toString());
                        }
                    }

                }
                // sfjxcs is taken from the tag whichever answer was chosen, after the nested
                // branch has finished without returning.
                jo.put("sfjxcs",changsuo_nine.getTag().toString());
            }
            TextView task = (TextView) activity.findViewById(R.id.task);
            // Task number is added as ssrwbh only when the tag is set; otherwise the key is
            // absent.
            if(task.getTag() == null||task.getTag().toString().equals("")||task.getTag().toString().equals("null"))
            {
            }else{
                jo.put("ssrwbh",task.getTag().toString());
            }
            // dwlxdm is always taken from paramCode; the "bg" case adds activity.id as zagldwbm as
            // well.
            if(activity.type.equals("bg")){
                jo.put("zagldwbm",activity.id);
                jo.put("dwlxdm",activity.paramCode);
            }else{
                jo.put("dwlxdm",activity.paramCode);
            }
        }catch (Exception e){
            // Any thrown exception, including JSONException from put, ends the click here without
            // a toast and without calling saveCompany.
            return;

        }

        // Runs only after every check passes and no exception is raised; the activity takes over
        // the finished object from here.
        activity.saveCompany(jo);
    }
}
