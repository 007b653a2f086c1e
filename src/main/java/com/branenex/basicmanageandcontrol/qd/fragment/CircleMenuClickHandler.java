/*
 * Turns taps on the main circular menu into screen launches, reading every routing input from the
 * host MainMenuFragment: yhlx for the center button, and menuRoles plus dwlx for the ring items.
 * The center button picks a screen from yhlx alone. A ring tap first looks up the role at the
 * tapped position in menuRoles and compares its role code against a fixed set of codes. For the
 * JYXX and DWXX codes it branches further on dwlx. Each branch builds an Intent carrying the
 * target class and the extras that target expects, then starts it through the fragment. A position
 * past the end of menuRoles, and a JYXX or DWXX tap whose dwlx no branch lists, open the
 * Uncultivated screen; an unknown role code, or a yhlx other than "01", "02" and "04", starts
 * nothing.
 */
package com.branenex.basicmanageandcontrol.qd.fragment;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.branenex.basicmanageandcontrol.registry.activity.Caiji1Activity;
import com.branenex.basicmanageandcontrol.registry.activity.Caiji2Activity;
import com.branenex.basicmanageandcontrol.registry.activity.SuiShouPaiActivity;
import com.branenex.basicmanageandcontrol.qd.activity.chart.PieChartActivityForGASC;
import com.branenex.basicmanageandcontrol.qd.activity.goods.avtivity.RegisterRentalVehicleActivity;
import com.branenex.basicmanageandcontrol.qd.activity.goods.list.GoodsTypeActivity;
import com.branenex.basicmanageandcontrol.qd.activity.jiaoyi.Register2shoujyActivity;
import com.branenex.basicmanageandcontrol.qd.activity.jiaoyi.RegisterBaofeijyActivity;
import com.branenex.basicmanageandcontrol.qd.activity.jiaoyi.RegisterDiandangjyActivity;
import com.branenex.basicmanageandcontrol.qd.activity.jiaoyi.RegisterFeijiujinshujyActivity;
import com.branenex.basicmanageandcontrol.qd.activity.jiaoyi.RegisterGongxiangqicheActivity;
import com.branenex.basicmanageandcontrol.qd.activity.jiaoyi.RegisterGuanzhidaojujyActivity;
import com.branenex.basicmanageandcontrol.qd.activity.jiaoyi.RegisterGzdjdjxxActivity;
import com.branenex.basicmanageandcontrol.qd.activity.jiaoyi.RegisterJiayoujyActivity;
import com.branenex.basicmanageandcontrol.qd.activity.jiaoyi.RegisterJinyinjyActivity;
import com.branenex.basicmanageandcontrol.qd.activity.jiaoyi.RegisterKaisuojyActivity;
import com.branenex.basicmanageandcontrol.qd.activity.jiaoyi.RegisterQczljyActivity;
import com.branenex.basicmanageandcontrol.qd.activity.jiaoyi.RegisterWeiBaojyActivity;
import com.branenex.basicmanageandcontrol.qd.activity.jiaoyi.RegisterXiulijyActivity;
import com.branenex.basicmanageandcontrol.qd.activity.jiaoyi.RegisterYinshuajyActivity;
import com.branenex.basicmanageandcontrol.qd.activity.jiaoyi.RegisterYinzhangjyActivity;
import com.branenex.basicmanageandcontrol.qd.activity.jiaoyi.RegisteresclActivity;
import com.branenex.basicmanageandcontrol.qd.activity.kzcj.KzcjTypeActivity;
import com.branenex.basicmanageandcontrol.qd.activity.lpb.LpbListActivity;
import com.branenex.basicmanageandcontrol.qd.activity.population.FloatingPopulationListActivity;
import com.branenex.basicmanageandcontrol.qd.activity.population.ForeignerListActivity;
import com.branenex.basicmanageandcontrol.qd.activity.enterprise.YuangongListActivity;
import com.branenex.basicmanageandcontrol.qd.activity.rentalhouse.RentalHouseListActivity;
import com.branenex.basicmanageandcontrol.qd.activity.task.TasksManageActivity;
import com.branenex.basicmanageandcontrol.qd.activity.task.WgyManageActivity;
import com.branenex.basicmanageandcontrol.qd.activity.userapproval.UserApprovalListActivity;
import com.branenex.basicmanageandcontrol.qd.activity.zhian.ChangSuoListActivity;
import com.branenex.basicmanageandcontrol.qd.activity.zhian.DetaileBafwActivity;
import com.branenex.basicmanageandcontrol.qd.activity.zhian.DetaileGzdjActivity;
import com.branenex.basicmanageandcontrol.qd.activity.zhian.DetaileHospitalActivity;
import com.branenex.basicmanageandcontrol.qd.activity.zhian.DetaileJdwlyActivity;
import com.branenex.basicmanageandcontrol.qd.activity.zhian.DetaileJiayouzActivity;
import com.branenex.basicmanageandcontrol.qd.activity.zhian.DetaileKzdwActivity;
import com.branenex.basicmanageandcontrol.qd.activity.zhian.DetaileQtdwActivity;
import com.branenex.basicmanageandcontrol.qd.activity.zhian.DetaileShipinActivity;
import com.branenex.basicmanageandcontrol.qd.activity.zhian.DetaileTezhongActivity;
import com.branenex.basicmanageandcontrol.qd.activity.zhian.DetaileWbActivity;
import com.branenex.basicmanageandcontrol.qd.activity.zhian.DetaileXiaoyuanActivity;
import com.branenex.basicmanageandcontrol.qd.activity.zhian.DetaileYulecsActivity;
import com.branenex.basicmanageandcontrol.qd.activity.zhian.DetaileweixianActivity;
import com.branenex.basicmanageandcontrol.qd.bean.RolesBean;
import com.branenex.basicmanageandcontrol.common.util.MyApp;
import com.branenex.basicmanageandcontrol.common.util.Uncultivated;
import com.zhy.view.CircleMenuLayout;

/**
 * CircleMenu 点击事件处理器
 *
 * 包含中心按钮点击和各功能菜单项的跳转逻辑。
 */
class CircleMenuClickHandler implements CircleMenuLayout.OnMenuItemClickListener {

    /**
     * Fragment whose fields (yhlx, dwlx, menuRoles, context) are read afresh on every click, so
     * values changed on the fragment after construction take effect on the next tap; the handler
     * keeps no state of its own.
     */
    final MainMenuFragment host;

    CircleMenuClickHandler(MainMenuFragment fragment) {
        this.host = fragment;
    }

    /**
     * Chooses the target only from host.yhlx: "01" and "04" open a screen with no extras, "02"
     * also forwards host.dwlx as the "dwlx" extra, and any other value starts nothing. yhlx is
     * dereferenced with equals, so it must be set before the center button can be tapped.
     */
    @Override
    public void itemCenterClick(View v) {
        // One Intent is created up front and only started inside a matching branch, so an
        // unmatched yhlx leaves it unused.
        Intent intent =  new Intent();
        if(host.yhlx.equals("01")){
            intent.setClass(host.getActivity(), Caiji1Activity.class);
            host.startActivity(intent);
        }else if(host.yhlx.equals("04")){
            intent.setClass(host.getActivity(), PieChartActivityForGASC.class);
            host.startActivity(intent);
        }else if(host.yhlx.equals("02")){
            intent.setClass(host.getActivity(), Caiji2Activity.class);
            // Caiji2Activity is the only center-button target that receives dwlx.
            intent.putExtra("dwlx",host.dwlx);
            host.startActivity(intent);
        }
    }

    /**
     * Maps a ring tap to a screen through the role at position pos in host.menuRoles. The
     * role-code tests are separate if statements, not an else-if chain, but each compares against
     * a different literal, so at most one block runs per tap. A new menu code needs one more if
     * block with its own distinct literal.
     */
    @Override
    public void itemClick(View view, int pos) {
        // Same as pos < size(): with three roles, positions 0 to 2 are handled here and pos 3 goes
        // to the final else, which opens Uncultivated; with an empty menuRoles the test is pos <=
        // -1, so every non-negative pos goes there.
        if (pos <= host.menuRoles.size() - 1) {

            //采集房屋
            if (host.menuRoles.get(pos).getRoleCode().equals("SYFW")) {
                // RentalHouseListActivity serves both the SYFW and FWSB entries; only the "typee"
                // extra ("cjfw" here, "sbfw" below) tells the two apart.
                Intent intent = new Intent(host.context,RentalHouseListActivity.class);
                intent.putExtra("typee", "cjfw");
                host.startActivity(intent);
            }
            //采集人口
            if(host.menuRoles.get(pos).getRoleCode().equals("SYRK")){
                // Same pattern for FloatingPopulationListActivity: "cjrk" for SYRK, "sbrk" for
                // RKSB.
                Intent intent = new Intent(host.context, FloatingPopulationListActivity.class);
                intent.putExtra("typee", "cjrk");
                host.startActivity(intent);
            }
            if(host.menuRoles.get(pos).getRoleCode().equals("FWSB")){
                Intent intent = new Intent(host.context,RentalHouseListActivity.class);
                intent.putExtra("typee", "sbfw");
                host.startActivity(intent);
            }
            if(host.menuRoles.get(pos).getRoleCode().equals("RKSB")){
                Intent intent = new Intent(host.context, FloatingPopulationListActivity.class);
                intent.putExtra("typee", "sbrk");
                host.startActivity(intent);
            }
            //随手拍
            if(host.menuRoles.get(pos).getRoleCode().equals("SSP")){
                // Started with no extras, like the WPCJ, KZCJ, CSCJ and JWRY targets below.
                Intent intent = new Intent(host.context,SuiShouPaiActivity.class);
                host.startActivity(intent);
            }
            //物品采集
            if (host.menuRoles.get(pos).getRoleCode().equals("WPCJ")){
                // Sets the class through setClass instead of the constructor; the resulting intent
                // targets the same component either way.
                Intent intent = new Intent();
                intent.setClass(host.context, GoodsTypeActivity.class);
                host.startActivity(intent);
            }
            if(host.menuRoles.get(pos).getRoleCode().equals("KZCJ")){
                Intent intent = new Intent(host.context,KzcjTypeActivity.class);
                host.startActivity(intent);
            }
            //场所采集
            if(host.menuRoles.get(pos).getRoleCode().equals("CSCJ")){
                Intent intent = new Intent(host.context,ChangSuoListActivity.class);
                host.startActivity(intent);
            }
            //境外人员
            if(host.menuRoles.get(pos).getRoleCode().equals("JWRY")){
                Intent intent = new Intent(host.context,ForeignerListActivity.class);
                host.startActivity(intent);
            }
            //登记信息
            if (host.menuRoles.get(pos).getRoleCode().equals("DJXX")){
                Intent intent = new Intent(host.context, RegisterGzdjdjxxActivity.class);
                // "flag" = "dj" is the value every register screen opened from this handler
                // receives, including all JYXX targets and the rental vehicle screen.
                intent.putExtra("flag", "dj");
                host.startActivity(intent);
            }
            // Written with the literal first, so this test alone does not call equals on the role
            // code; for a matching code the result is the same as the other tests.
            if ("LPB".equals(host.menuRoles.get(pos).getRoleCode())) {
                host.startActivity(new Intent(host.context, LpbListActivity.class));
            }
            //交易信息
            if (host.menuRoles.get(pos).getRoleCode().equals("JYXX")){
                // Created without a target; the class is set only inside a matching branch.
                Intent intent = new Intent();
                if (host.dwlx.equals("268")){
                    intent.setClass(host.context, RegisterJiayoujyActivity.class);
                    intent.putExtra("flag", "dj");
                } else if (host.dwlx.equals("294")){
                    intent.setClass(host.context, RegisterGuanzhidaojujyActivity.class);
                    intent.putExtra("flag", "dj");
                } else if (host.dwlx.equals("212")){
                    intent.setClass(host.context, RegisterDiandangjyActivity.class);
                    intent.putExtra("flag", "dj");
                } else if (host.dwlx.equals("213")){
                    intent.setClass(host.context, RegisterYinzhangjyActivity.class);
                    intent.putExtra("flag", "dj");
                } else if (host.dwlx.equals("214")){
                    intent.setClass(host.context, RegisterFeijiujinshujyActivity.class);
                    intent.putExtra("flag", "dj");
                } else if (host.dwlx.equals("215")){
                    intent.setClass(host.context, RegisterKaisuojyActivity.class);
                    intent.putExtra("flag", "dj");

                } else if (host.dwlx.equals("217")){
                    intent.setClass(host.context, RegisterJinyinjyActivity.class);
                    intent.putExtra("flag", "dj");
                } else if (host.dwlx.equals("218")){
                    intent.setClass(host.context, RegisterBaofeijyActivity.class);
                    intent.putExtra("flag", "dj");
                } else if (host.dwlx.equals("219")){
                    intent.setClass(host.context, RegisterQczljyActivity.class);
                    intent.putExtra("flag", "dj");
                } else if (host.dwlx.equals("220")){
                    intent.setClass(host.context, RegisterYinshuajyActivity.class);
                    intent.putExtra("flag", "dj");
                } else if (host.dwlx.equals("221")){
                    intent.setClass(host.context, RegisterXiulijyActivity.class);
                    intent.putExtra("flag", "dj");
                } else if (host.dwlx.equals("231")){
                    // "231", "233" and "234" share RegisterWeiBaojyActivity and differ only by the
                    // int extra "reg": 10 for "231", 11 for "233" and "234".
                    intent.setClass(host.context, RegisterWeiBaojyActivity.class);
                    intent.putExtra("flag", "dj");
                    intent.putExtra("reg", 10);
                } else if (host.dwlx.equals("233")){
                    intent.setClass(host.context, RegisterWeiBaojyActivity.class);
                    intent.putExtra("flag", "dj");
                    intent.putExtra("reg", 11);
                } else if (host.dwlx.equals("234")){
                    intent.setClass(host.context, RegisterWeiBaojyActivity.class);
                    intent.putExtra("flag", "dj");
                    intent.putExtra("reg", 11);
                }else if (host.dwlx.equals("A02")){
                    intent.setClass(host.context, Register2shoujyActivity.class);
                    intent.putExtra("flag", "dj");
                }else if (host.dwlx.equals("A01")){
                    intent.setClass(host.context, RegisteresclActivity.class);
                    intent.putExtra("flag", "dj");
                }else if (host.dwlx.equals("A04")) {
                    intent.setClass(host.context, RegisterGongxiangqicheActivity.class);
                    intent.putExtra("flag", "dj");
                } else {
                    // A dwlx with no branch opens Uncultivated, and the return skips the
                    // startActivity below so the intent that never got a class is not launched.
                    // The return also ends itemClick, which changes nothing because no later block
                    // can match JYXX.
                    Intent uncultivatedIntent = new Intent();
                    uncultivatedIntent.setClass(host.context, Uncultivated.class);
                    host.startActivity(uncultivatedIntent);
                    return;
                }
                // Reached only after one of the branches above has set the class.
                host.startActivity(intent);
            }

            //从业人员
            if (host.menuRoles.get(pos).getRoleCode().equals("CYRYXX")){
                Intent intent = new Intent();
                // From here on the intents are built with host.getActivity() where the earlier
                // blocks use host.context; in setClass either one serves only as the package
                // context for the target class.
                intent.setClass(host.getActivity(), YuangongListActivity.class);
                // The stored "ssdw" setting is passed as "dwbm" here and in the ZLCLXX block; the
                // vehicle screen also gets the "dj" flag.
                intent.putExtra("dwbm",MyApp.getSetting("ssdw"));
                host.startActivity(intent);
            }
            //租赁车辆
            if (host.menuRoles.get(pos).getRoleCode().equals("ZLCLXX")){
                Intent intent = new Intent();
                intent.setClass(host.getActivity(), RegisterRentalVehicleActivity.class);
                intent.putExtra("dwbm",MyApp.getSetting("ssdw"));
                intent.putExtra("flag", "dj");
                host.startActivity(intent);
            }
            //任务管理
            if (host.menuRoles.get(pos).getRoleCode().equals("RWGL")){
                Intent intent = new Intent();
                intent.setClass(host.getActivity(), TasksManageActivity.class);
                host.startActivity(intent);
            }
            //网格员管理
            if (host.menuRoles.get(pos).getRoleCode().equals("WGYGL")){
                Intent intent = new Intent();
                intent.setClass(host.getActivity(), WgyManageActivity.class);
                host.startActivity(intent);
            }
            //账号审核
            if (host.menuRoles.get(pos).getRoleCode().equals("ZHSH")){
                Intent intent = new Intent();
                intent.setClass(host.getActivity(), UserApprovalListActivity.class);
                host.startActivity(intent);
            }
            // Opens a details screen chosen from host.dwlx, with many codes sharing one screen;
            // each branch except the "268" one forwards dwlx as the "dwlx" extra so a shared
            // screen can tell its codes apart. The code sets differ from the JYXX chain: "212"
            // opens RegisterDiandangjyActivity under JYXX but DetaileTezhongActivity here, and
            // "211", "A00" and "A03" are handled here but fall to Uncultivated under JYXX.
            if (host.menuRoles.get(pos).getRoleCode().equals("DWXX")){
                if (host.dwlx.equals("268")){//加油站
                    // The only DWXX branch that sends no "dwlx" extra.
                    Intent intent = new Intent();
                    intent.setClass(host.getActivity(), DetaileJiayouzActivity.class);
                    host.startActivity(intent);
                }else if (host.dwlx.equals("292") || host.dwlx.equals("294")){
                    // "292" reaches a screen only through this DWXX branch; under JYXX it opens
                    // Uncultivated.
                    Intent intent = new Intent();
                    intent.setClass(host.getActivity(), DetaileGzdjActivity.class);
                    intent.putExtra("dwlx",host.dwlx);
                    host.startActivity(intent);
                }else if (host.dwlx.equals("H01") || host.dwlx.equals("H02") ||
                        host.dwlx.equals("H03") || host.dwlx.equals("H04") ||
                        host.dwlx.equals("H05") || host.dwlx.equals("H06") ||
                        host.dwlx.equals("H99") || host.dwlx.equals("J02") ||
                        host.dwlx.equals("J11") || host.dwlx.equals("J12") ||
                        host.dwlx.equals("J99")){
                    Intent intent = new Intent();
                    intent.setClass(host.getActivity(), DetaileYulecsActivity.class);
                    intent.putExtra("dwlx",host.dwlx);
                    host.startActivity(intent);
                }else if (host.dwlx.equals("211") || host.dwlx.equals("212") || host.dwlx.equals("213")
                        || host.dwlx.equals("214") || host.dwlx.equals("215") || host.dwlx.equals("217")
                        || host.dwlx.equals("218") || host.dwlx.equals("219") || host.dwlx.equals("220")
                        || host.dwlx.equals("221") || host.dwlx.equals("A02") || host.dwlx.equals("A03")
                        || host.dwlx.equals("A04") || host.dwlx.equals("A00") || host.dwlx.equals("A01") ){
                    Intent intent = new Intent();
                    intent.setClass(host.getActivity(), DetaileTezhongActivity.class);
                    intent.putExtra("dwlx",host.dwlx);
                    host.startActivity(intent);
                }
                else if (host.dwlx.equals("231") || host.dwlx.equals("233") || host.dwlx.equals("234")){//危险品
                    // The same three codes that select RegisterWeiBaojyActivity under JYXX.
                    Intent intent = new Intent();
                    intent.setClass(host.getActivity(), DetaileweixianActivity.class);
                    intent.putExtra("dwlx",host.dwlx);
                    host.startActivity(intent);
                }
                else if (host.dwlx.equals("293")){//其他单位
                    Intent intent = new Intent();
                    intent.setClass(host.getActivity(), DetaileQtdwActivity.class);
                    intent.putExtra("dwlx",host.dwlx);
                    host.startActivity(intent);
                }else if (host.dwlx.equals("291")){
                    Intent intent = new Intent();
                    intent.setClass(host.getActivity(), DetaileBafwActivity.class);
                    intent.putExtra("dwlx",host.dwlx);
                    host.startActivity(intent);
                }
                else if (host.dwlx.equals("280")){//网吧
                    Intent intent = new Intent();
                    intent.setClass(host.getActivity(), DetaileWbActivity.class);
                    intent.putExtra("dwlx",host.dwlx);
                    host.startActivity(intent);
                }else if (host.dwlx.equals("267")){//校园
                    Intent intent = new Intent();
                    intent.setClass(host.getActivity(), DetaileXiaoyuanActivity.class);
                    intent.putExtra("dwlx",host.dwlx);
                    host.startActivity(intent);
                } else if (TextUtils.equals(host.dwlx, "E01") || TextUtils.equals(host.dwlx, "E02") ||
                        TextUtils.equals(host.dwlx, "E03")){//食品
                    // TextUtils.equals, used here and in the next group, calls no method on
                    // host.dwlx and counts two nulls as equal; for non-null strings it gives the
                    // same result as String.equals.
                    Intent intent = new Intent();
                    intent.setClass(host.getActivity(), DetaileShipinActivity.class);
                    intent.putExtra("dwlx",host.dwlx);
                    host.startActivity(intent);
                }else if (host.dwlx.equals("261")){//医院卫生
                    Intent intent = new Intent();
                    intent.setClass(host.getActivity(), DetaileHospitalActivity.class);
                    intent.putExtra("dwlx",host.dwlx);
                    host.startActivity(intent);
                }else if (host.dwlx.equals("254")){
                    Intent intent = new Intent();
                    intent.setClass(host.getActivity(), DetaileJdwlyActivity.class);
                    intent.putExtra("dwlx",host.dwlx);
                    host.startActivity(intent);
                }else if (TextUtils.equals(host.dwlx, "235") || TextUtils.equals(host.dwlx, "236") ||
                        TextUtils.equals(host.dwlx, "252") || TextUtils.equals(host.dwlx, "253") ||
                        TextUtils.equals(host.dwlx, "255") || TextUtils.equals(host.dwlx, "257") ||
                        TextUtils.equals(host.dwlx, "258") || TextUtils.equals(host.dwlx, "259") ||
                        TextUtils.equals(host.dwlx, "260") || TextUtils.equals(host.dwlx, "262") ||
                        TextUtils.equals(host.dwlx, "263") || TextUtils.equals(host.dwlx, "264") ||
                        TextUtils.equals(host.dwlx, "265") || TextUtils.equals(host.dwlx, "266") ||
                        TextUtils.equals(host.dwlx, "270") || TextUtils.equals(host.dwlx, "B00") ||
                        TextUtils.equals(host.dwlx, "B01") || TextUtils.equals(host.dwlx, "B02") ||
                        TextUtils.equals(host.dwlx, "C00") || TextUtils.equals(host.dwlx, "C01") ||
                        TextUtils.equals(host.dwlx, "C02") || TextUtils.equals(host.dwlx, "C03") ||
                        TextUtils.equals(host.dwlx, "D00") || TextUtils.equals(host.dwlx, "D01") ||
                        TextUtils.equals(host.dwlx, "D02") || TextUtils.equals(host.dwlx, "D03") ||
                        TextUtils.equals(host.dwlx, "D04") || TextUtils.equals(host.dwlx, "D05") ||
                        TextUtils.equals(host.dwlx, "F19") || TextUtils.equals(host.dwlx, "F20") ||
                        TextUtils.equals(host.dwlx, "F21")){
                    // The chain stops at the first match, so a code added to this list that
                    // already appears in an earlier group would never reach DetaileKzdwActivity.
                    Intent intent = new Intent();
                    intent.setClass(host.getActivity(), DetaileKzdwActivity.class);
                    intent.putExtra("dwlx",host.dwlx);
                    host.startActivity(intent);
                } else {
                    // A DWXX tap whose dwlx no group lists, such as "216", lands here.
                    Intent intent   =  new Intent();
                    intent.setClass(host.context, Uncultivated.class);
                    host.startActivity(intent);
                }
            }



        }else {
            // A tap on a position with no role behind it, for example any pos when menuRoles is
            // empty.
            Intent intent   =  new Intent();
            intent.setClass(host.context, Uncultivated.class);
            host.startActivity(intent);
        }
    }
}
