/*
 * Checks the rental-house form shown by the given activity and, only when every check passes,
 * hands a JSONObject of the collected values to activity.submitHouseInfo. onClick reads the views
 * in a fixed order: coordinates, task, address, owner data, area, unit, remark, then the use form.
 * The use form's displayed text decides which extra fields are required, with extra checks for 自用
 * and 出租. Each failed check shows a toast and returns before anything is submitted, and an
 * exception anywhere in the main try ends the click with no toast. The start and stop times are
 * kept in fields so that the stop date can be compared with the start date parsed earlier in the
 * same click.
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
class SaveRentalHouseClickListener implements View.OnClickListener {

    /**
     * The activity whose views and public fields are read and whose submitHouseInfo receives the
     * finished object; it is set once in the constructor.
     */
    final RegisterRentalHouseActivity activity;


    SaveRentalHouseClickListener(RegisterRentalHouseActivity registerRentalHouseActivity) {
        activity = registerRentalHouseActivity;
    }

    /**
     * Local-midnight millisecond values of the parsed start and stop dates. In the 出租 branch the
     * start date is required and is parsed before the stop date, so every stop-date comparison
     * here uses the start value from the current click.
     */
    private long stopTimeMillis, startTimeMillis;

    @Override
    public void onClick(View v) {
        // This listener clears openPopulationList, while SubmitRentalHouseClickListener sets it to
        // true; that flag is the only difference in what the two tell the activity.
        activity.openPopulationList = false;
        // This runs before any validation, so needRefresh stays 1 even when a check below rejects
        // the form.
        if (activity.flag.equals("bg")) {
            RentalHouseListActivity.needRefresh = 1;
        }

        // Keys are added as each check passes; the object is passed to submitHouseInfo only if the
        // try block finishes without an early return.
        JSONObject jsonObject = new JSONObject();

        try {

            // The coordinates are read from the AppConfig static fields at click time, not from
            // the form.
            jsonObject.put("xzb", AppConfig.xCoordinate);
            jsonObject.put("yzb", AppConfig.yCoordinate);

            TextView taskEditText = (TextView)
                    activity.findViewById(R.id.task);
            // The task is optional; ssrwbh is put only when the tag is not null, not "" and not
            // the literal "null".
            if (taskEditText.getTag() != null) {
                if (!taskEditText.getTag().toString().equals("")
                        && !taskEditText.getTag().toString().equals("null")) {
                    jsonObject.put("ssrwbh", taskEditText.getTag().toString());
                }
            }

            // 详细地址(非空)
            TextView addressEdittext = (TextView)
                    activity.findViewById(R.id.address_house);
            // The address needs both a non-empty text and a non-empty tag. Typed text with no tag
            // gets the second toast. dzmc is taken from activity.addressName, not from the field's
            // text.
            if (addressEdittext.getText() == null
                    || addressEdittext.getText().toString().equals("")
                    || addressEdittext.getText().toString().equals("null")) {
                ToastUtil.show("地址不能为空！");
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
            // Throughout this method, a text counts as empty when it is null, "" or the literal
            // "null". The owner name is required only while sfblxmText is visible; otherwise a
            // blank name is allowed.
            if (ownerNameEditText.getText() == null
                    || ownerNameEditText.getText().toString().equals("")
                    || ownerNameEditText.getText().toString().equals("null")) {
                if (activity.sfblxmText.getVisibility() == View.VISIBLE) {
                    ToastUtil.show("房主姓名不能为空！");
                    return;
                } else {
                    jsonObject.put("fzXm", "");
                }
            }
            // This put runs on every path that reaches it, so the fzXm value sent is the field's
            // text. That text is "" when the name was blank and not required.
            jsonObject.put("fzXm", ownerNameEditText.getText().toString());

            // 房主身份证号码
            TextView ownerCardIdEditText = (TextView)
                    activity.findViewById(R.id.cardid_ower);
            // The owner ID is optional. When it is given, it must be exactly 18 characters and
            // then pass IdCardUtil.checkIdCard. For example, a 17-character entry stops at the
            // length toast without checkIdCard being called.
            if (ownerCardIdEditText.getText() == null
                    || ownerCardIdEditText.getText().toString().equals("")
                    || ownerCardIdEditText.getText().toString().equals("null")) {
                jsonObject.put("fzGmsfhm", "");
            } else {
                if (ownerCardIdEditText.getText().toString().length() != 18) {
                    ToastUtil.show("请输入18位身份证号！");
                    return;
                } else {
                    String result
                            = IdCardUtil.checkIdCard(ownerCardIdEditText.getText().toString());
                    // An empty result is treated as valid, and any other result is used as the
                    // toast text.
                    if (!result.equals("")) {
                        // checkIdCard is called again on the same input, only to get the message
                        // to show.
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
                    ToastUtil.show("房主联系方式不能为空");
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
            // A blank area leaves fwmjMjpfm out of the object entirely, whereas a blank unit or
            // remark still sends "".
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
            // The use form is validated by its tag, but the branch below is picked by its
            // displayed text; the tag is what is finally sent as syxs.
            if (useEdittext.getTag() == null
                    || useEdittext.getTag().toString().equals("")
                    || useEdittext.getTag().toString().equals("null")) {
                ToastUtil.show("使用形式不能为空！");
                return;
            } else {
                String syxsName = useEdittext.getText().toString();
                // Text other than 空置, 自用 or 出租 passes with no extra checks.
                if (syxsName.equals("空置")) {
                    //此房屋下是否有实有人口
                    String count = activity.rks;
                    // 空置 is accepted only when rks is exactly "0".
                    if (!count.equals("0")) {
                        ToastUtil.show("此房屋下有实有人口，不能设为空置状态！");
                        return;
                    }
                } else {
                    // For 自用, sfcq is optional, and the house-nature tag (fwxz) and the
                    // house-category tag (fwlx2) are both required.
                    if (syxsName.equals("自用")) {
                        // 是否有产权
                        if (activity.sfcqText.getTag() != null) {
                            if (!activity.sfcqText.getTag().toString().equals("")
                                    && !activity.sfcqText.getTag().toString().equals("null")) {
                                jsonObject.put("sfcq",
                                        activity.sfcqText.getTag().toString());
                            }
                        }

                        // 房屋性质
                        TextView fwxzEdittext = (TextView)
                                activity.findViewById(R.id.fwxz);
                        // A null tag and an empty or "null" tag are checked separately but give
                        // the same toast.
                        if (fwxzEdittext.getTag() == null) {
                            ToastUtil.show("请选择房屋性质！");
                            return;
                        } else {
                            if (fwxzEdittext.getTag().toString().equals("")
                                    || fwxzEdittext.getTag().toString().equals("null")) {
                                ToastUtil.show("请选择房屋性质！");
                                return;
                            } else {
                                jsonObject.put("fwcqxzzldm",
                                        fwxzEdittext.getTag().toString());
                            }
                        }

                        // 房屋类别
                        useEdittext = (TextView)
                                activity.findViewById(R.id.fwlx2);
                        // From here useEdittext refers to the fwlx2 view, not use_house, which is
                        // why use_house is looked up again by id when syxs is put.
                        if (useEdittext.getTag() == null) {
                            ToastUtil.show("请选择房屋类别！");
                            return;
                        } else {
                            if (useEdittext.getTag().toString().equals("")
                                    || useEdittext.getTag().toString().equals("null")) {
                                ToastUtil.show("请选择房屋类别！");
                                return;
                            } else {
                                jsonObject.put("fwlbdm",
                                        useEdittext.getTag().toString());
                            }
                        }
                    } else if (syxsName.equals("出租")) {
                        // For 出租, these are required: house nature, lessor name, lessor phone,
                        // lease situation, house type, management level, registration and start
                        // date. The lessor ID and the stop date are optional.
                        TextView fwxzEdittext = (TextView)
                                activity.findViewById(R.id.fwxz);
                        if (fwxzEdittext.getTag() == null) {
                            ToastUtil.show("请选择房屋性质！");
                            return;
                        } else {
                            if (fwxzEdittext.getTag().toString().equals("")
                                    || fwxzEdittext.getTag().toString().equals("null")) {
                                ToastUtil.show("请选择房屋性质！");
                                return;
                            } else {
                                jsonObject.put("fwcqxzzldm",
                                        fwxzEdittext.getTag().toString());
                            }
                        }
                        TextView chuzuNameEdittext = (TextView)
                                activity.findViewById(R.id.chuzu_name);
                        if (chuzuNameEdittext.getText() == null
                                || chuzuNameEdittext.getText().toString().equals("")
                                || chuzuNameEdittext.getText().toString().equals("null")) {
                            ToastUtil.show("请输入出租人姓名！");
                            return;
                        } else {
                            jsonObject.put("czurXm",
                                    chuzuNameEdittext.getText().toString());
                        }
                        TextView chuzuPhoneEdittext = (TextView)
                                activity.findViewById(R.id.chuzu_phone);
                        if (chuzuPhoneEdittext.getText() == null
                                || chuzuPhoneEdittext.getText().toString().equals("")
                                || chuzuPhoneEdittext.getText().toString().equals("null")) {
                            ToastUtil.show("请输入联系电话！");
                            return;
                        } else {
                            jsonObject.put("czurLxdh",
                                    chuzuPhoneEdittext.getText().toString());
                        }
                        // 出租人身份证号
                        useEdittext = (TextView)
                                activity.findViewById(R.id.cardid_chuzu);
                        // The lessor ID follows the same rules as the owner ID: blank sends "",
                        // otherwise it must be 18 characters and give an empty checkIdCard result.
                        if (useEdittext.getText() == null
                                || useEdittext.getText().toString().equals("")
                                || useEdittext.getText().toString().equals("null")) {
                            jsonObject.put("czurGmsfhm", "");
                        } else {
                            if (useEdittext.getText().toString().length() != 18) {
                                ToastUtil.show("请输入18位身份证号！");
                                return;
                            } else {
                                String result =
                                        IdCardUtil.checkIdCard
                                                (useEdittext.getText().toString());
                                if (!result.equals("")) {
                                    ToastUtil.show(IdCardUtil.checkIdCard
                                            (useEdittext.getText().toString()));
                                    return;
                                } else {
                                    jsonObject.put("czurGmsfhm",
                                            useEdittext.getText().toString());
                                }
                            }
                        }
                        // Emptiness is judged by the text, but the tag is what gets sent. A
                        // non-empty text with a null tag throws a NullPointerException, which the
                        // outer catch turns into a silent return.
                        if (activity.chengzuText.getText() == null
                                || activity.chengzuText.getText().toString().equals("")
                                || activity.chengzuText.getText().toString().equals("null")) {
                            ToastUtil.show("请选择承租情况");
                            return;
                        } else {
                            jsonObject.put("fwczqkdm", activity.chengzuText.getTag().toString());
                        }
                        // The house type chosen in this branch is sent under fwlbdm, the same key
                        // the 自用 branch fills from fwlx2.
                        if (activity.fwlxText.getText() == null
                                || activity.fwlxText.getText().toString().equals("")
                                || activity.fwlxText.getText().toString().equals("null")) {
                            ToastUtil.show("请选择房屋类型");
                            return;
                        } else {
                            jsonObject.put("fwlbdm", activity.fwlxText.getTag().toString());
                        }
                        // The management level is judged by its tag rather than its text.
                        if (activity.gljbText.getTag() == null
                                || activity.gljbText.getTag().toString().equals("")
                                || activity.gljbText.getTag().toString().equals("null")) {
                            ToastUtil.show("请选择管理级别");
                            return;
                        } else {
                            jsonObject.put("gljb", activity.gljbText.getTag().toString());
                        }
                        // The ownership flag is optional here, as in the 自用 branch.
                        if (activity.sfcqText.getTag() != null) {
                            if (!activity.sfcqText.getTag().toString().equals("")
                                    && !activity.sfcqText.getTag().toString().equals("null")) {
                                jsonObject.put("sfcq",
                                        activity.sfcqText.getTag().toString());
                            }
                        }
                        // The registration choice must have non-empty text, and its tag is sent as
                        // sfdjba.
                        if (activity.sfdjbaText.getText() == null
                                || activity.sfdjbaText.getText().toString().equals("")
                                || activity.sfdjbaText.getText().toString().equals("null")) {
                            ToastUtil.show("请选择是否登记备案");
                            return;
                        } else {
                            jsonObject.put("sfdjba", activity.sfdjbaText.getTag().toString());

                        }
                        if (activity.qizuText.getText() == null
                                || activity.qizuText.getText().toString().equals("")
                                || activity.qizuText.getText().toString().equals("null")) {
                            // This put has no effect on what is sent, because the return on the
                            // next lines means the object is never submitted.
                            jsonObject.put("qzrq", "");
                            ToastUtil.show("请选择起租日期！");
                            return;
                        } else {
                            SimpleDateFormat simpleDateFormat = new
                                    SimpleDateFormat("yyyy-MM-dd");
                            try {
                                String dateStr = activity.qizuText.getText().toString();

                                // The text is split on "-" and a one-digit month or day is
                                // zero-padded, so month 5 and day 7 become "05" and "07" before
                                // parsing. A text with fewer than two dashes throws
                                // ArrayIndexOutOfBoundsException, not ParseException, and ends the
                                // click through the outer catch with no toast.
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
                                // SimpleDateFormat parses in the default time zone, so the value
                                // is local midnight of that day in epoch milliseconds.
                                startTimeMillis
                                        = simpleDateFormat.parse(aimDate).getTime();
                                jsonObject.put("qzrq", startTimeMillis);
                            } catch (ParseException e) {
                                e.printStackTrace();
                                ToastUtil.show("日期格式错误！");
                                return;
                            }

                        }

                        // The stop date is optional; leaving it blank sends an empty string for
                        // tzrq.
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
                                // The stop date must be strictly later than the start date. The
                                // same day gives equal milliseconds and is rejected.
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
                // The use-form text read from use_house before useEdittext was reassigned.
                activity.syxsName = syxsName;
                // syxs is the tag of use_house, fetched by id because useEdittext may by now point
                // at fwlx2 or cardid_chuzu.
                jsonObject.put("syxs", ((TextView)
                        activity.findViewById
                                (R.id.use_house)).getTag().toString());
            }
        } catch (Exception e) {
            // Any exception thrown in the try, such as from a put or from a missing tag, ends the
            // click with no toast and no submission.
            return;
        }
        // This is reached only after every check above has passed.
        activity.submitHouseInfo(jsonObject);
    }
}
