/*
 * Builds the home screen's circular function menu from stored login values: the user type in
 * "yhlx" picks a fixed set of items, and for type "02" the unit type parsed from the stored
 * "rolelist" JSON narrows that choice further. onCreateView fills three parallel structures in the
 * same order (menuNames, menuIcons and menuRoles). initViews then fills the header labels and
 * hands the names and icons to the CircleMenuLayout, with click handlers bound to this fragment.
 * Afterwards a one-page guide overlay is shown unless the "sfecxs1" preference holds "0", a value
 * the guide's own checkbox writes through GuideViewCallback2 and GuideCheckListener.
 */
package com.branenex.basicmanageandcontrol.qd.fragment;

import android.content.Context;
import android.graphics.RectF;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.branenex.basicmanageandcontrol.qd.R;
import com.branenex.basicmanageandcontrol.qd.bean.RolesBean;
import com.branenex.basicmanageandcontrol.common.util.MyApp;
import com.branenex.basicmanageandcontrol.address.view.HelpView;
import com.branenex.basicmanageandcontrol.common.util.ToastUtil;
import com.zhy.view.CircleMenuLayout;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 首页界面主功能模块
 */
public class MainMenuFragment extends Fragment {

    /**
     * Header labels for the responsible officer, the phone number and the police station; they are
     * filled only when yhlx is not "03".
     */
    private TextView policeText, phoneText, stationText;
    private CircleMenuLayout menuLayout;
    private ImageView helpButton;
    /**
     * Root view built in onCreateView; initViews looks up every child through it, so it must be
     * assigned before initViews runs.
     */
    private View view;
    Context context;
    /**
     * User type read from the "yhlx" preference; onCreateView and initViews call equals on it, so
     * it must be non-null for this fragment to build.
     */
    String yhlx;
    /**
     * Raw JSON text from the "rolelist" preference, parsed by loadRoleInfo only for user type
     * "02".
     */
    private String roleListJson;
    private List<RolesBean> roles = new ArrayList<>();
    /**
     * Menu entries in the same order as menuNames and menuIcons, so index i of the circular menu
     * matches menuRoles.get(i); like dwlx and context, it is package-visible so same-package
     * classes can read it.
     */
    List<RolesBean> menuRoles = new ArrayList<>();
    /**
     * tradeType, dwlx and unitCode start empty and change only when loadRoleInfo finds a matching
     * entry; if dwlx stays empty, type "02" users get the three-item fallback menu.
     */
    private String tradeType = "";
    String dwlx = "";
    private String unitCode = "";

    /**
     * Parallel arrays of labels and drawable ids, sized per branch in onCreateView and passed
     * together to setMenuItemIconsAndTexts, so both must have the same length.
     */
    private String[] menuNames;
    private int[] menuIcons;

    /**
     * Must run after onCreateView has chosen menuNames and menuIcons, since the menu layout is
     * handed those arrays directly.
     */
    private void initViews() {

        policeText = (TextView) view.findViewById(R.id.minjing);
        phoneText = (TextView) view.findViewById(R.id.jinghao);
        stationText = (TextView) view.findViewById(R.id.paichusuo);
        // Users of type "03" keep whatever text the layout defines for the three labels; every
        // other type shows the stored officer values.
        if(!yhlx.equals("03")){
            policeText.setText("所属责任区民警:" + MyApp.getValue("zrqmjxm"));
            phoneText.setText("电话:" + MyApp.getValue("mjlxdh"));
            // For type "04" the first two labels are overwritten with the user's own name and
            // phone, while the station label is still filled below.
            if(yhlx.equals("04")){
                policeText.setText("民警:" + MyApp.getValue("name"));
                phoneText.setText("电话:" + MyApp.getValue("lxdh"));
            }
            stationText.setText("派出所:" + MyApp.getValue("sspcs_droplb"));

        }
        menuLayout = (CircleMenuLayout) view.findViewById(R.id.id_menulayout);
        menuLayout.setMenuItemIconsAndTexts(menuIcons, menuNames);
        // Click handling is delegated to CircleMenuClickHandler, which receives the whole fragment
        // rather than the menu arrays.
        menuLayout.setOnMenuItemClickListener(new CircleMenuClickHandler(this));

        helpButton = (ImageView) view.findViewById(R.id.help);
        helpButton.setOnClickListener(new HelperClickListener(this));
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // The root is a HelpView wrapping fragment_index; initViews needs the ids minjing,
        // jinghao, paichusuo, id_menulayout and help inside it, and the three label views are
        // dereferenced for every type except "03".
        view = new HelpView(getActivity(), R.layout.fragment_index, "IndexFragment", "小助手",true);
        context = getActivity();
        yhlx = MyApp.getValue("yhlx");
        roleListJson = MyApp.getValue("rolelist");
        // Reset on each call so that recreating the view rebuilds the list instead of appending a
        // second copy of the items.
        menuRoles = new ArrayList<>();
        // Type "01" gets the eight collection items with no role lookup; each block writes one
        // index in both arrays and appends a matching RolesBean with name, code and icon.
        if(yhlx.equals("01")) {
            menuNames = new String[8];
            menuIcons = new int[8];
            menuNames[0] = "房屋采集";
            menuIcons[0] = R.drawable.ldrk_selector;
            RolesBean role = new RolesBean();
            role.setRoleName("房屋采集");
            role.setRoleCode("SYFW");
            role.setPicid(R.drawable.ldrk_selector);
            menuRoles.add(role);

            menuNames[1] = "随手拍";
            menuIcons[1] = R.drawable.ssp_selector;
            role = new RolesBean();
            role.setRoleName("随手拍");
            role.setRoleCode("SSP");
            role.setPicid(R.drawable.ssp_selector);
            menuRoles.add(role);

            menuNames[2] = "物品采集";
            menuIcons[2] = R.drawable.wupin_selector;
            role = new RolesBean();
            role.setRoleName("物品采集");
            role.setRoleCode("WPCJ");
            role.setPicid(R.drawable.wupin_selector);
            menuRoles.add(role);

            menuNames[3] = "场所采集";
            menuIcons[3] = R.drawable.cscj_selector;
            role = new RolesBean();
            role.setRoleName("场所采集");
            role.setRoleCode("CSCJ");
            role.setPicid(R.drawable.cscj_selector);
            menuRoles.add(role);

            menuNames[4] = "境外人员";
            menuIcons[4] = R.drawable.jwry_selector;
            role = new RolesBean();
            role.setRoleName("境外人员");
            role.setRoleCode("JWRY");
            role.setPicid(R.drawable.jwry_selector);
            menuRoles.add(role);

            menuNames[5] = "人口采集";
            menuIcons[5] = R.drawable.ldrk_selector;
            role = new RolesBean();
            role.setRoleName("人口采集");
            role.setRoleCode("SYRK");
            role.setPicid(R.drawable.ldrk_selector);
            menuRoles.add(role);

            menuNames[6] = "扩展采集";
            menuIcons[6] = R.drawable.lpb_selector;
            role = new RolesBean();
            role.setRoleName("扩展采集");
            role.setRoleCode("KZCJ");
            role.setPicid(R.drawable.lpb_selector);
            menuRoles.add(role);

            menuNames[7] = "楼盘表";
            menuIcons[7] = R.drawable.lpb_selector;
            role = new RolesBean();
            role.setRoleName("楼盘表");
            role.setRoleCode("LPB");
            role.setPicid(R.drawable.lpb_selector);
            menuRoles.add(role);
        }else if (yhlx.equals("02")){
            // Must run before the branch below because it is what sets dwlx; for example, a role
            // list holding {"roleName":"单位类型","roleCode":"292"} makes dwlx "292" and selects the
            // four-item menu with 刀具信息 (DJXX).
            loadRoleInfo();
            // Codes "219" and "A04" yield the same five items; these are the only type "02" menus
            // with 租赁车辆 (ZLCLXX).
            if (dwlx.equals("219")){
                menuNames = new String[5];
                menuIcons = new int[5];
                menuNames[0] = "随手拍";
                menuIcons[0] = R.drawable.ssp_selector;
                RolesBean role = new RolesBean();
                role.setRoleName("随手拍");
                role.setRoleCode("SSP");
                role.setPicid(R.drawable.ssp_selector);
                menuRoles.add(role);

                menuNames[1] = "交易信息";
                menuIcons[1] = R.drawable.szqy_selector;
                RolesBean role1 = new RolesBean();
                role1.setRoleName("交易信息");
                role1.setRoleCode("JYXX");
                role1.setPicid(R.drawable.szqy_selector);
                menuRoles.add(role1);

                menuNames[2] = "从业人员";
                menuIcons[2] = R.drawable.ldrk_selector;
                RolesBean role2 = new RolesBean();
                role2.setRoleName("从业人员");
                role2.setRoleCode("CYRYXX");
                role2.setPicid(R.drawable.ldrk_selector);
                menuRoles.add(role2);

                menuNames[3] = "租赁车辆";
                menuIcons[3] = R.drawable.ldrk_selector;
                RolesBean role3 = new RolesBean();
                role3.setRoleName("租赁车辆");
                role3.setRoleCode("ZLCLXX");
                role3.setPicid(R.drawable.ldrk_selector);
                menuRoles.add(role3);

                menuNames[4] = "单位信息";
                menuIcons[4] = R.drawable.cscj_selector;
                RolesBean role4 = new RolesBean();
                role4.setRoleName("单位信息");
                role4.setRoleCode("DWXX");
                role4.setPicid(R.drawable.cscj_selector);
                menuRoles.add(role4);
            }else if (dwlx.equals("A04")){
                menuNames = new String[5];
                menuIcons = new int[5];
                menuNames[0] = "随手拍";
                menuIcons[0] = R.drawable.ssp_selector;
                RolesBean role = new RolesBean();
                role.setRoleName("随手拍");
                role.setRoleCode("SSP");
                role.setPicid(R.drawable.ssp_selector);
                menuRoles.add(role);

                menuNames[1] = "交易信息";
                menuIcons[1] = R.drawable.szqy_selector;
                RolesBean role1 = new RolesBean();
                role1.setRoleName("交易信息");
                role1.setRoleCode("JYXX");
                role1.setPicid(R.drawable.szqy_selector);
                menuRoles.add(role1);

                menuNames[2] = "从业人员";
                menuIcons[2] = R.drawable.ldrk_selector;
                RolesBean role2 = new RolesBean();
                role2.setRoleName("从业人员");
                role2.setRoleCode("CYRYXX");
                role2.setPicid(R.drawable.ldrk_selector);
                menuRoles.add(role2);

                menuNames[3] = "租赁车辆";
                menuIcons[3] = R.drawable.ldrk_selector;
                RolesBean role3 = new RolesBean();
                role3.setRoleName("租赁车辆");
                role3.setRoleCode("ZLCLXX");
                role3.setPicid(R.drawable.ldrk_selector);
                menuRoles.add(role3);

                menuNames[4] = "单位信息";
                menuIcons[4] = R.drawable.cscj_selector;
                RolesBean role4 = new RolesBean();
                role4.setRoleName("单位信息");
                role4.setRoleCode("DWXX");
                role4.setPicid(R.drawable.cscj_selector);
                menuRoles.add(role4);
            }else if (dwlx.equals("292")){
                menuNames = new String[4];
                menuIcons = new int[4];
                menuNames[0] = "随手拍";
                menuIcons[0] = R.drawable.ssp_selector;
                RolesBean role = new RolesBean();
                role.setRoleName("随手拍");
                role.setRoleCode("SSP");
                role.setPicid(R.drawable.ssp_selector);
                menuRoles.add(role);

                menuNames[1] = "刀具信息";
                menuIcons[1] = R.drawable.szqy_selector;
                RolesBean role1 = new RolesBean();
                role1.setRoleName("刀具信息");
                role1.setRoleCode("DJXX");
                role1.setPicid(R.drawable.szqy_selector);
                menuRoles.add(role1);

                menuNames[2] = "从业人员";
                menuIcons[2] = R.drawable.ldrk_selector;
                RolesBean role2 = new RolesBean();
                role2.setRoleName("从业人员");
                role2.setRoleCode("CYRYXX");
                role2.setPicid(R.drawable.ldrk_selector);
                menuRoles.add(role2);

                menuNames[3] = "单位信息";
                menuIcons[3] = R.drawable.cscj_selector;
                RolesBean role3 = new RolesBean();
                role3.setRoleName("单位信息");
                role3.setRoleCode("DWXX");
                role3.setPicid(R.drawable.cscj_selector);
                menuRoles.add(role3);

            }else if (dwlx.equals("268")||dwlx.equals("214")||
                    dwlx.equals("A02")||dwlx.equals("212")||dwlx.equals("213")||
                    dwlx.equals("215")||dwlx.equals("217")||dwlx.equals("218")||
                    dwlx.equals("219")||dwlx.equals("220")||dwlx.equals("221")||dwlx.equals("231")||
                    dwlx.equals("233")||dwlx.equals("234")||dwlx.equals("294")||dwlx.equals("A01")
                    ){
                // Any code in the list above gets four items: 随手拍, 交易信息, 从业人员 and 单位信息.
                menuNames = new String[4];
                menuIcons = new int[4];
                menuNames[0] = "随手拍";
                menuIcons[0] = R.drawable.ssp_selector;
                RolesBean role = new RolesBean();
                role.setRoleName("随手拍");
                role.setRoleCode("SSP");
                role.setPicid(R.drawable.ssp_selector);
                menuRoles.add(role);

                menuNames[1] = "交易信息";
                menuIcons[1] = R.drawable.szqy_selector;
                RolesBean role1 = new RolesBean();
                role1.setRoleName("交易信息");
                role1.setRoleCode("JYXX");
                role1.setPicid(R.drawable.szqy_selector);
                menuRoles.add(role1);

                menuNames[2] = "从业人员";
                menuIcons[2] = R.drawable.ldrk_selector;
                RolesBean role2 = new RolesBean();
                role2.setRoleName("从业人员");
                role2.setRoleCode("CYRYXX");
                role2.setPicid(R.drawable.ldrk_selector);
                menuRoles.add(role2);

                menuNames[3] = "单位信息";
                menuIcons[3] = R.drawable.cscj_selector;
                RolesBean role3 = new RolesBean();
                role3.setRoleName("单位信息");
                role3.setRoleCode("DWXX");
                role3.setPicid(R.drawable.cscj_selector);
                menuRoles.add(role3);
            }else{
                // Any other unit code, including the empty default left when no 单位类型 entry was
                // found or parsing failed, gets three items, with 单位信息 placed before 从业人员.
                menuNames = new String[3];
                menuIcons = new int[3];
                menuNames[0] = "随手拍";
                menuIcons[0] = R.drawable.ssp_selector;
                RolesBean role = new RolesBean();
                role.setRoleName("随手拍");
                role.setRoleCode("SSP");
                role.setPicid(R.drawable.ssp_selector);
                menuRoles.add(role);

                menuNames[1] = "单位信息";
                menuIcons[1] = R.drawable.cscj_selector;
                RolesBean role1 = new RolesBean();
                role1.setRoleName("单位信息");
                role1.setRoleCode("DWXX");
                role1.setPicid(R.drawable.cscj_selector);
                menuRoles.add(role1);

                menuNames[2] = "从业人员";
                menuIcons[2] = R.drawable.ldrk_selector;
                RolesBean role2 = new RolesBean();
                role2.setRoleName("从业人员");
                role2.setRoleCode("CYRYXX");
                role2.setPicid(R.drawable.ldrk_selector);
                menuRoles.add(role2);
            }
        }else if (yhlx.equals("04")){
            // Type "04" gets four management items; initViews also shows this user's own name and
            // phone in the header.
            menuNames = new String[4];
            menuIcons = new int[4];
            menuNames[0] = "随手拍";
            menuIcons[0] = R.drawable.ssp_selector;
            RolesBean role = new RolesBean();
            role.setRoleName("随手拍");
            role.setRoleCode("SSP");
            role.setPicid(R.drawable.ssp_selector);
            menuRoles.add(role);

            menuNames[1] = "任务管理";
            menuIcons[1] = R.drawable.szqy_selector;
            RolesBean role1 = new RolesBean();
            role1.setRoleName("任务管理");
            role1.setRoleCode("RWGL");
            role1.setPicid(R.drawable.szqy_selector);
            menuRoles.add(role1);

            menuNames[2] = "网格员管理";
            menuIcons[2] = R.drawable.ldrk_selector;
            RolesBean role2 = new RolesBean();
            role2.setRoleName("任务管理");
            role2.setRoleCode("WGYGL");
            role2.setPicid(R.drawable.ldrk_selector);
            menuRoles.add(role2);

            menuNames[3] = "账号审核";
            menuIcons[3] = R.drawable.jwry_selector;
            RolesBean role3 = new RolesBean();
            role3.setRoleName("账号审核");
            role3.setRoleCode("ZHSH");
            role3.setPicid(R.drawable.jwry_selector);
            menuRoles.add(role3);
        }else {
            // Every other user type, including "03", gets the three declaration items 随手拍, 人口申报
            // and 房屋申报.
            menuNames = new String[3];
            menuIcons = new int[3];
            menuNames[0] = "随手拍";
            menuIcons[0] = R.drawable.ssp_selector;
            RolesBean role = new RolesBean();
            role.setRoleName("随手拍");
            role.setRoleCode("SSP");
            role.setPicid(R.drawable.ssp_selector);
            menuRoles.add(role);

            menuNames[1] = "人口申报";
            menuIcons[1] = R.drawable.ldrk_selector;
            RolesBean role1 = new RolesBean();
            role1.setRoleName("人口申报");
            role1.setRoleCode("RKSB");
            role1.setPicid(R.drawable.ldrk_selector);
            menuRoles.add(role1);

            menuNames[2] = "房屋申报";
            menuIcons[2] = R.drawable.cscj_selector;
            RolesBean role2 = new RolesBean();
            role2.setRoleName("房屋申报");
            role2.setRoleCode("FWSB");
            role2.setPicid(R.drawable.cscj_selector);
            menuRoles.add(role2);

        }


        // Every branch above assigns menuNames and menuIcons, so they are set before initViews
        // passes them to the menu layout.
        initViews();
        initData();
        // The guide is shown for any stored value other than "0", so it appears until the guide's
        // checkbox has been ticked; unticking it writes "1" and the guide returns the next time
        // the view is created.
        if(!MyApp.getValue("sfecxs1").equals("0")){
            showGuide();
        }
        return view;
    }
    /**
     * Set by GuideViewCallback2 when the guide layout inflates; stays null if the guide is never
     * shown.
     */
    CheckBox guideCheckBox;
    private void showGuide(){
        // Builds one guide page whose highlight is an empty rectangle at the origin, using
        // view_relative_guide with an empty id array; alwaysShow(true) leaves the decision to show
        // it to the sfecxs1 check in onCreateView.
        com.app.hubert.guide.NewbieGuide.with(getActivity()).setLabel("guide").alwaysShow(true).addGuidePage(com.app.hubert.guide.model.GuidePage.newInstance().addHighLight(new RectF(0,0,0,0))
                .setLayoutRes(R.layout.view_relative_guide, new int[0])
                .setOnLayoutInflatedListener(new GuideViewCallback2(this))).show();
    }

    private void initData(){
    }
    //角色信息
    private void loadRoleInfo() {
        // Scans every object in the role list and copies roleCode for three roleName values into
        // fields and into the MyApp keys "dwlx", "jylx" and "dwbm"; a later duplicate entry
        // overwrites an earlier one.
        try{
            JSONArray jsonArray = new JSONArray(roleListJson);
            for (int i=0; i<jsonArray.length();i++) {
                JSONObject object = jsonArray.getJSONObject(i);
                    // getString throws when roleName or roleCode is absent, which jumps to the
                    // catch and skips all remaining entries, keeping only the codes found before
                    // it.
                    if (object.getString("roleName").equals("单位类型")) {
                        dwlx = object.getString("roleCode");
                        MyApp.putValue("dwlx",dwlx);
                    }
                    if (object.getString("roleName").equals("交易类型")) {
                        tradeType = object.getString("roleCode");
                        MyApp.putValue("jylx",tradeType);
                    }
                    if (object.getString("roleName").equals("单位编码")) {
                        unitCode = object.getString("roleCode");
                        MyApp.putValue("dwbm",unitCode);
                    }
            }

        }catch(JSONException e){
            // After a parse failure the user sees a toast and onCreateView continues with whatever
            // codes were already set, so dwlx may stay empty.
            ToastUtil.show("获取用户权限失败！");
            e.printStackTrace();
        }
    }
}
