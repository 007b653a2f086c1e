/*
 * Copies the TccActivity form into activity.tccBean and then passes the bean to saveDetail. The
 * address field's tag and the tccmc field are required, and a missing one stops the click with a
 * toast. The tccrl, dsrl, dxrl, gldw, lxr and lxdh fields are optional and are stored as empty
 * strings when blank. Any exception while reading the form ends the click without a save.
 */
package com.branenex.basicmanageandcontrol.qd.activity.communityfire.activity;

import android.view.View;
import android.widget.TextView;

import com.branenex.basicmanageandcontrol.qd.R;
import com.branenex.basicmanageandcontrol.common.util.AppConfig;
import com.branenex.basicmanageandcontrol.common.util.ToastUtil;

class TccSaveClickListener implements View.OnClickListener {
    TccSaveClickListener(TccActivity activity){
        this.activity=activity;
    }
    final TccActivity activity;
    @Override
    public void onClick(View v) {
        try {
            // The GIS coordinates from AppConfig are written first, so they land on the bean even
            // when a later check returns early.
            activity.tccBean.setGisX(AppConfig.xCoordinate);
            activity.tccBean.setGisY(AppConfig.yCoordinate);
            TextView tv_dzbm=(TextView) activity.findViewById(R.id.address);
            // The address code lives in the view's tag, not its text; empty and the literal "null"
            // both count as missing.
            if(tv_dzbm.getTag()==null||tv_dzbm.getTag().toString().equals("")||tv_dzbm.getTag().toString().equals("null")){
                ToastUtil.show("请输入地址！");
                return;
            }
            // The bean is edited field by field, so a click that fails at the tccmc check still
            // leaves the new address on tccBean.
            activity.tccBean.setDzbm(tv_dzbm.getTag().toString());
            activity.tccBean.setDzmc(tv_dzbm.getText().toString());
            TextView tv_tccmc=(TextView) activity.findViewById(R.id.tccmc);
            if(tv_tccmc.getText()==null||tv_tccmc.getText().toString().equals("")||tv_tccmc.getText().toString().equals("null")){
                ToastUtil.show("停车场名称不能为空");
                return;
            }
            activity.tccBean.setTccmc(tv_tccmc.getText().toString());
            TextView tv_tccrl=(TextView) activity.findViewById(R.id.tccrl);
            // Optional fields use the inverse test. For example, a tccrl of "null" or "" becomes
            // "" on the bean, while "120" is kept as is.
            if(tv_tccrl.getText()!=null&&!tv_tccrl.getText().toString().equals("")&&!tv_tccrl.getText().toString().equals("null")){
                activity.tccBean.setTcczrl(tv_tccrl.getText().toString());
            }else{
                activity.tccBean.setTcczrl("");
            }
            TextView tv_dsrl=(TextView) activity.findViewById(R.id.dsrl);
            if(tv_dsrl.getText()!=null&&!tv_dsrl.getText().toString().equals("")&&!tv_dsrl.getText().toString().equals("null")){
                activity.tccBean.setDsrl(tv_dsrl.getText().toString());
            }else{
                activity.tccBean.setDsrl("");
            }
            TextView tv_dxrl=(TextView) activity.findViewById(R.id.dxrl);
            if(tv_dxrl.getText()!=null&&!tv_dxrl.getText().toString().equals("")&&!tv_dxrl.getText().toString().equals("null")){
                activity.tccBean.setDxrl(tv_dxrl.getText().toString());
            }else{
                activity.tccBean.setDxrl("");
            }
            TextView tv_gldw=(TextView) activity.findViewById(R.id.gldw);
            if(tv_gldw.getText()!=null&&!tv_gldw.getText().toString().equals("")&&!tv_gldw.getText().toString().equals("null")){
                activity.tccBean.setGldw(tv_gldw.getText().toString());
            }else{
                activity.tccBean.setGldw("");
            }
            TextView tv_lxr=(TextView) activity.findViewById(R.id.lxr);
            if(tv_lxr.getText()!=null&&!tv_lxr.getText().toString().equals("")&&!tv_lxr.getText().toString().equals("null")){
                activity.tccBean.setLxr(tv_lxr.getText().toString());
            }else{
                activity.tccBean.setLxr("");
            }
            TextView tv_lxdh=(TextView) activity.findViewById(R.id.lxdh);
            if(tv_lxdh.getText()!=null&&!tv_lxdh.getText().toString().equals("")&&!tv_lxdh.getText().toString().equals("null")){
                activity.tccBean.setLxdh(tv_lxdh.getText().toString());
            }else{
                activity.tccBean.setLxdh("");
            }
            // Only type "bg" copies the activity's id onto the bean; other types leave the bean's
            // id untouched.
            if(activity.type.equals("bg")){
                activity.tccBean.setId(activity.id);
            }
        } catch (Exception e) {
            // A null tccBean, type or view also lands here, and the return keeps saveDetail from
            // running with a half-filled bean.
            e.printStackTrace();
            return;
        }
        // Reached only when every check passed and no exception was thrown.
        activity.saveDetail(activity.tccBean);
    }
}
