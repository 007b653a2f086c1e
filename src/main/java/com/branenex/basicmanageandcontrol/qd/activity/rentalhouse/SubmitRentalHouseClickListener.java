/*
 * Collects the rental-house form on the given activity into a JSONObject and passes it to
 * activity.submitHouseInfo, after setting openPopulationList to true. The address, owner, area,
 * unit, remark and use-form checks match those in SaveRentalHouseClickListener. 自用 adds nothing,
 * and for 出租 every lease field is optional: only the dates, when given, must parse, and the stop
 * date must be later than the start date. A failed check shows a toast and returns, and an
 * exception inside the try returns silently.
 */
package com.branenex.basicmanageandcontrol.qd.activity.rentalhouse;

import android.view.View;
import android.widget.TextView;

import com.branenex.basicmanageandcontrol.qd.R;
import com.branenex.basicmanageandcontrol.common.util.AppConfig;
import com.branenex.basicmanageandcontrol.common.util.IdCardUtil;
import com.branenex.basicmanageandcontrol.common.util.ToastUtil;

import java.text.ParseException;
import java.text.SimpleDateFormat;

import org.json.JSONObject;

/**
 * 提交出租屋信息
 */
class SubmitRentalHouseClickListener implements View.OnClickListener {

    /**
     * The activity whose views are read and whose submitHouseInfo receives the result.
     */
    final RegisterRentalHouseActivity activity;

    SubmitRentalHouseClickListener(RegisterRentalHouseActivity registerRentalHouseActivity) {
        activity = registerRentalHouseActivity;
    }

    /**
     * These fields keep their values between clicks on this listener. Because the start date is
     * optional here, a stop date entered with no start date is compared with the start parsed in
     * an earlier click, or with 0 if none was parsed.
     */
    private long stopTimeMillis, startTimeMillis;

    @Override
    public void onClick(View v) {
        // It sets openPopulationList to true, where SaveRentalHouseClickListener sets it to false.
        activity.openPopulationList = true;
        // needRefresh is set before validation, so it stays 1 even if the form is then rejected.
        if (activity.flag.equals("bg")) {
            RentalHouseListActivity.needRefresh = 1;
        }
        JSONObject jsonObject = new JSONObject();

        try {
            // The coordinates come from the AppConfig static fields at click time.
            jsonObject.put("xzb", AppConfig.xCoordinate);
            jsonObject.put("yzb", AppConfig.yCoordinate);

            TextView taskEditText = (TextView)
                    activity.findViewById(R.id.task);
            // The task tag is sent only when it is not null, "" or "null".
            if (taskEditText.getTag() != null) {
                if (!taskEditText.getTag().toString().equals("")
                        && !taskEditText.getTag().toString().equals("null")) {
                    jsonObject.put("ssrwbh", taskEditText.getTag().toString());
                }
            }

            // 详细地址(非空)
            TextView addressEdittext = (TextView)
                    activity.findViewById(R.id.address_house);
            // The address needs both text and a tag, and dzmc is taken from activity.addressName.
            if (addressEdittext.getText() == null
                    || addressEdittext.getText().toString().equals("")
                    || addressEdittext.getText().toString().equals("null")) {
                ToastUtil.show("详细地址不能为空！");
                return;
            } else {
                if (addressEdittext.getTag() == null
                        || addressEdittext.getTag().toString().equals("")
                        || addressEdittext.getTag().toString().equals("null")) {
                    ToastUtil.show("该地址未收录请仔细核对！");
                    return;
                } else {
                    jsonObject.put("dzmc", activity.addressName);
                    jsonObject.put("dzbm", addressEdittext.getTag().toString());
                }
            }

            // 房主姓名
            TextView ownerNameEditText = (TextView)
                    activity.findViewById(R.id.name_ower);
            // The owner name is required only while sfblxmText is visible. The put after this
            // block always sends the field's text as fzXm.
            if (ownerNameEditText.getText() == null
                    || ownerNameEditText.getText().toString().equals("")
                    || ownerNameEditText.getText().toString().equals("null")) {
                if (activity.sfblxmText.getVisibility() == View.VISIBLE) {
                    ToastUtil.show("出租屋房主姓名不能为空！");
                    return;
                } else {
                    jsonObject.put("fzXm", "");
                }
            }
            jsonObject.put("fzXm", ownerNameEditText.getText().toString());

            // 房主身份证号码
            TextView ownerCardIdEditText = (TextView)
                    activity.findViewById(R.id.cardid_ower);
            // A blank owner ID sends "". A filled one must be 18 characters, and checkIdCard must
            // return an empty string, whose non-empty result is shown as the toast.
            if (ownerCardIdEditText.getText() == null
                    || ownerCardIdEditText.getText().toString().equals("")
                    || ownerCardIdEditText.getText().toString().equals("null")) {
                jsonObject.put("fzGmsfhm", "");
            } else {
                if (ownerCardIdEditText.getText().toString().length() != 18) {
                    ToastUtil.show("请输入18位身份证号！");
                    return;
                } else {
                    String result = IdCardUtil.checkIdCard
                            (ownerCardIdEditText.getText().toString());
                    if (!result.equals("")) {
                        ToastUtil.show(IdCardUtil.checkIdCard
                                (ownerCardIdEditText.getText().toString()));
                        return;
                    } else {
                        jsonObject.put("fzGmsfhm",
                                ownerCardIdEditText.getText().toString());
                    }
                }
            }

            // 房主联系方式
            TextView ownerPhoneEditText = (TextView)
                    activity.findViewById(R.id.phone_ower);
            // The owner phone is required only while sfbldhText is visible.
            if (ownerPhoneEditText.getText() == null
                    || ownerPhoneEditText.getText().toString().equals("")
                    || ownerPhoneEditText.getText().toString().equals("null")) {
                if (activity.sfbldhText.getVisibility() == View.VISIBLE) {
                    ToastUtil.show("出租屋房主联系方式不能为空");
                    return;
                } else {
                    jsonObject.put("fzLxdh", "");
                }
            } else {
                jsonObject.put("fzLxdh", ownerPhoneEditText.getText().toString());
            }

            // 房屋面积
            TextView areaEditText = (TextView)
                    activity.findViewById(R.id.area_house);
            // A blank area omits fwmjMjpfm, whereas a blank unit or remark sends "".
            if (areaEditText.getText() == null
                    || areaEditText.getText().toString().equals("")
                    || areaEditText.getText().toString().equals("null")) {
            } else {
                jsonObject.put("fwmjMjpfm", areaEditText.getText().toString());
            }

            // 房屋所属单位
            TextView unitEdittext = (TextView)
                    activity.findViewById(R.id.danwei_house);
            if (unitEdittext.getText() == null
                    || unitEdittext.getText().toString().equals("")
                    || unitEdittext.getText().toString().equals("null")) {
                jsonObject.put("fwssdw", "");
            } else {
                jsonObject.put("fwssdw",
                        unitEdittext.getText().toString());
            }

            // 地址补充信息
            TextView remarkEditText = (TextView)
                    activity.findViewById(R.id.address_house_bz);
            if (remarkEditText.getText() == null
                    || remarkEditText.getText().toString().equals("")
                    || remarkEditText.getText().toString().equals("null")) {
                jsonObject.put("dzxzms", "");
            } else {
                jsonObject.put("dzxzms",
                        remarkEditText.getText().toString());
            }

            // 使用形式(非空)
            TextView useEdittext = (TextView)
                    activity.findViewById(R.id.use_house);
            // The use form is checked by its tag, and its displayed text picks the branch below.
            if (useEdittext.getTag() == null
                    || useEdittext.getTag().toString().equals("")
                    || useEdittext.getTag().toString().equals("null")) {
                ToastUtil.show("使用形式不能为空！");
                return;
            } else {
                String syxsName = useEdittext.getText().toString();

                // Only 空置 and 出租 get extra handling; 自用 and any other text pass straight through.
                if (syxsName.equals("空置")) {
                    //此房屋下是否有实有人口
                    String count = activity.rks;
                    // 空置 is accepted only when rks is exactly "0".
                    if (!count.equals("0")) {
                        ToastUtil.show("此房屋下有实有人口，不能设为空置状态！");
                        return;
                    }
                } else if (syxsName.equals("出租")) {
                    // 出租信息
                    // 承租情况
                    if (activity.chengzuText.getText() == null
                            || activity.chengzuText.getText().toString().equals("")
                            || activity.chengzuText.getText().toString().equals("null")) {

                    } else {
                        // An empty lease situation simply leaves fwczqkdm out. Non-empty text with
                        // a null tag throws here and ends the click silently.
                        jsonObject.put("fwczqkdm", activity.chengzuText.getTag().toString());
                    }

                    // 房屋类型
                    if (activity.fwlxText.getText() == null
                            || activity.fwlxText.getText().toString().equals("")
                            || activity.fwlxText.getText().toString().equals("null")) {

                    } else {
                        // The house type is sent as fwlbdm only when its text is filled in.
                        jsonObject.put("fwlbdm", activity.fwlxText.getTag().toString());
                    }

                    // 是否登记备案
                    if (activity.sfdjbaText.getText() == null
                            || activity.sfdjbaText.getText().toString().equals("")
                            || activity.sfdjbaText.getText().toString().equals("null")) {

                    } else {
                        // The registration flag is likewise sent only when its text is non-empty.
                        jsonObject.put("sfdjba", activity.sfdjbaText.getTag().toString());
                    }

                    // 起租日期
                    if (activity.qizuText.getText() == null
                            || activity.qizuText.getText().toString().equals("")
                            || activity.qizuText.getText().toString().equals("null")) {
                        // A blank start date sends "" and leaves startTimeMillis as it was.
                        jsonObject.put("qzrq", "");
                    } else {
                        SimpleDateFormat simpleDateFormat = new
                                SimpleDateFormat("yyyy-MM-dd");

                        try {
                            String dateStr = activity.qizuText.getText().toString();

                            // A one-digit month or day is zero-padded, for example "5" to "05",
                            // before parsing with yyyy-MM-dd. Fewer than two dashes throws outside
                            // the ParseException handler and ends the click silently.
                            String[] sortArr = dateStr.split("-");
                            String month = sortArr[1];
                            String day = sortArr[2];
                            if (month.length() == 1) {
                                month = "0" + sortArr[1];
                            }
                            if (day.length() == 1) {
                                day = "0" + sortArr[2];
                            }
                            String aimDate = sortArr[0] + "-" + month + "-" + day;
                            startTimeMillis
                                    = simpleDateFormat.parse(aimDate).getTime();
                            jsonObject.put("qzrq", startTimeMillis);
                        } catch (ParseException e) {
                            e.printStackTrace();
                            ToastUtil.show("日期格式错误！");
                            return;
                        }

                    }

                    if (activity.jiezuText.getText() == null
                            || activity.jiezuText.getText().toString().equals("")
                            || activity.jiezuText.getText().toString().equals("null")) {
                        jsonObject.put("tzrq", "");
                    } else {
                        SimpleDateFormat simpleDateFormat =
                                new SimpleDateFormat("yyyy-MM-dd");
                        try {
                            String dateStr = activity.jiezuText.getText().toString();

                            String[] sortArr = dateStr.split("-");
                            String month = sortArr[1];
                            String day = sortArr[2];
                            if (month.length() == 1) {
                                month = "0" + sortArr[1];
                            }
                            if (day.length() == 1) {
                                day = "0" + sortArr[2];
                            }
                            String aimDate = sortArr[0] + "-" + month + "-" + day;
                            stopTimeMillis = simpleDateFormat.parse(aimDate).getTime();
                            // Equal dates are rejected, so the stop date must fall on a later day
                            // than startTimeMillis.
                            if (stopTimeMillis <= startTimeMillis) {
                                ToastUtil.show("停租日期应在起租日期之后");
                                return;
                            } else {
                                jsonObject.put("tzrq", stopTimeMillis);
                            }
                        } catch (ParseException e) {
                            e.printStackTrace();
                            ToastUtil.show("日期格式错误！");
                            return;
                        }
                    }
                }
            }
            // useEdittext is never reassigned in this listener, so this is still the text of
            // use_house.
            activity.syxsName = useEdittext.getText().toString();
            jsonObject.put("syxs", ((TextView)
                    activity.findViewById(R.id.use_house)).getTag().toString());
        } catch (Exception e) {
            // Any exception here, such as a missing tag, ends the click with no toast and no
            // submission.
            return;
        }
        // This is reached only when every check passed, with openPopulationList already true.
        activity.submitHouseInfo(jsonObject);
    }
}
