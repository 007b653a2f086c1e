/*
 * Validates the ZgdActivity form and copies its values into activity.zgdBean, then passes the bean
 * to saveDetail. Fields are read in a fixed order. A null, empty or literal "null" value either
 * aborts the click with a toast naming the field (required fields) or is stored as "" (optional
 * fields). Selection fields keep their code in the view's tag rather than its text. Values are
 * written as each check passes, so an aborted click leaves the earlier fields already updated on
 * the bean; the next click writes them again.
 */
package com.branenex.basicmanageandcontrol.qd.activity.communityfire.activity;

import android.view.View;
import android.widget.TextView;

import com.branenex.basicmanageandcontrol.qd.R;
import com.branenex.basicmanageandcontrol.common.util.ToastUtil;

/**
 * Holds no state but the activity reference; every click reads all the views again, so the user
 * can correct the form and click again.
 */
class SubmitClickListener2 implements View.OnClickListener {
    final ZgdActivity activity;

    SubmitClickListener2(ZgdActivity activity) {
        this.activity = activity;
    }


    @Override
    public void onClick(View v) {
        // Any exception while reading views or writing the bean, for example a view that is not
        // found or an unset zgdBean, is printed and the save is skipped without a toast.
        try{
            TextView addressIdText = (TextView) activity.findViewById(R.id.address);
            // The address view carries its code in the tag and its display name in the text; only
            // the tag is checked, so an address with a tag and empty text is still accepted.
            if (addressIdText.getTag() == null || addressIdText.getTag().toString().equals("")|| addressIdText.getTag().toString().equals("null")) {
                ToastUtil.show("请输入地址！");
                // Returning at the first failure shows one message per click: with an address
                // picked but jzmc and jzgd both blank, only the building-name toast appears and
                // jzgd is never read.
                return;
            }else{
                activity.zgdBean.setDzbm(addressIdText.getTag().toString());
                activity.zgdBean.setDzmc(addressIdText.getText().toString());
            }
            // The jzmc view feeds setJzwmc; the view and setter names differ.
            TextView jzmc = (TextView) activity.findViewById(R.id.jzmc);
            if (jzmc.getText() == null || jzmc.getText().toString().equals("")|| jzmc.getText().toString().equals("null")) {
                ToastUtil.show("建筑名称不能为空！");
                return;
            }else{
                activity.zgdBean.setJzwmc(jzmc.getText().toString());
            }

            TextView xqmc = (TextView) activity.findViewById(R.id.xqmc);
            if (xqmc.getText() == null || xqmc.getText().toString().equals("")|| xqmc.getText().toString().equals("null")) {
                // xqmc is optional: a blank value is stored as "" instead of blocking the save, so
                // any earlier value on the bean is cleared.
                activity.zgdBean.setXqmc("");
            }else{
                activity.zgdBean.setXqmc(xqmc.getText().toString());
            }

            TextView jzgd = (TextView) activity.findViewById(R.id.jzgd);
            if (jzgd.getText() == null || jzgd.getText().toString().equals("")|| jzgd.getText().toString().equals("null")) {
                ToastUtil.show("建筑高度不能为空！");
                return;
            }else{
                activity.zgdBean.setJzgd(jzgd.getText().toString());
            }


            TextView  rzdws= (TextView) activity.findViewById(R.id.rzdws);
            if (rzdws.getText() == null || rzdws.getText().toString().equals("")|| rzdws.getText().toString().equals("null")) {
                activity.zgdBean.setRzdws("");
            }else{
                activity.zgdBean.setRzdws(rzdws.getText().toString());
            }

            // Floor counts and areas are passed on as raw text; nothing here parses them as
            // numbers or checks a range.
            TextView jzcsDs = (TextView) activity.findViewById(R.id.jzcsDs);
            if (jzcsDs.getText() == null || jzcsDs.getText().toString().equals("")|| jzcsDs.getText().toString().equals("null")) {
                ToastUtil.show("建筑层数(地上)不能为空！");
                return;
            }else{
                activity.zgdBean.setJzcsDs(jzcsDs.getText().toString());
            }

            TextView jzcsDx = (TextView) activity.findViewById(R.id.jzcsDx);
            if (jzcsDx.getText() == null || jzcsDx.getText().toString().equals("")|| jzcsDx.getText().toString().equals("null")) {
                ToastUtil.show("建筑层数(地下)不能为空！");
                return;
            }else{
                activity.zgdBean.setJzcsDx(jzcsDx.getText().toString());
            }

            TextView jzmjDs = (TextView) activity.findViewById(R.id.jzmjDs);
            if (jzmjDs.getText() == null || jzmjDs.getText().toString().equals("")|| jzmjDs.getText().toString().equals("null")) {
                ToastUtil.show("建筑面积(地上)㎡不能为空！");
                return;
            }else{
                activity.zgdBean.setJzmjDs(jzmjDs.getText().toString());
            }

            TextView jzmjDx = (TextView) activity.findViewById(R.id.jzmjDx);
            if (jzmjDx.getText() == null || jzmjDx.getText().toString().equals("")|| jzmjDx.getText().toString().equals("null")) {
                ToastUtil.show("建筑面积(地下)㎡不能为空！");
                return;
            }else{
                activity.zgdBean.setJzmjDx(jzmjDx.getText().toString());
            }


            // Type selections are checked by tag, so a view showing text without a selected code
            // still counts as missing.
            TextView  jzlx= (TextView) activity.findViewById(R.id.jzlx);
            if (jzlx.getTag() == null || jzlx.getTag().toString().equals("")|| jzlx.getTag().toString().equals("null")) {
                ToastUtil.show("请选择建筑类型！");
                return;
            }else{
                activity.zgdBean.setJzlx(jzlx.getTag().toString());
            }

            TextView  gclx= (TextView) activity.findViewById(R.id.gclx);
            if (gclx.getTag() == null || gclx.getTag().toString().equals("")|| gclx.getTag().toString().equals("null")) {
                ToastUtil.show("请选择高层类型！");
                return;
            }else{
                activity.zgdBean.setGclx(gclx.getTag().toString());
            }

            // dwlx is the first optional tag field; a blank tag becomes "" like the optional text
            // fields.
            TextView  dwlx= (TextView) activity.findViewById(R.id.dwlx);
            if (dwlx.getTag() == null || dwlx.getTag().toString().equals("")|| dwlx.getTag().toString().equals("null")) {
                activity.zgdBean.setDwlx("");
            }else{
                activity.zgdBean.setDwlx(dwlx.getTag().toString());
            }

            TextView  rks= (TextView) activity.findViewById(R.id.rks);
            if (rks.getText() == null || rks.getText().toString().equals("")|| rks.getText().toString().equals("null")) {
                activity.zgdBean.setRks("");
            }else{
                activity.zgdBean.setRks(rks.getText().toString());
            }

            TextView jjwmbjl = (TextView) activity.findViewById(R.id.jjwmbjl);
            if (jjwmbjl.getText() == null || jjwmbjl.getText().toString().equals("")|| jjwmbjl.getText().toString().equals("null")) {
                ToastUtil.show("距离警卫目标距离㎡不能为空");
                return;
            }else{
                activity.zgdBean.setJjwmbjl(jjwmbjl.getText().toString());
            }

            // kslcsq feeds setKscsxx and kslcsz feeds setKscssx; each is only checked for being
            // non-blank.
            TextView kslcsq = (TextView) activity.findViewById(R.id.kslcsq);
            if (kslcsq.getText() == null || kslcsq.getText().toString().equals("")|| kslcsq.getText().toString().equals("null")) {
                ToastUtil.show("可视楼层数起不能为空");
                return;
            }else{
                activity.zgdBean.setKscsxx(kslcsq.getText().toString());
            }

            TextView kslcsz = (TextView) activity.findViewById(R.id.kslcsz);
            if (kslcsz.getText() == null || kslcsz.getText().toString().equals("")|| kslcsz.getText().toString().equals("null")) {
                ToastUtil.show("可视楼层数止不能为空");
                return;
            }else{
                activity.zgdBean.setKscssx(kslcsz.getText().toString());
            }
            // kscs, ksyts, ldkscs and ldksyts are optional and default to "".
            TextView kscs = (TextView) activity.findViewById(R.id.kscs);
            if (kscs.getText() == null || kscs.getText().toString().equals("")|| kscs.getText().toString().equals("null")) {
                activity.zgdBean.setKscs("");
            }else{
                activity.zgdBean.setKscs(kscs.getText().toString());
            }

            TextView ksyts = (TextView) activity.findViewById(R.id.ksyts);
            if (ksyts.getText() == null || ksyts.getText().toString().equals("")|| ksyts.getText().toString().equals("null")) {
                activity.zgdBean.setKsyts("");
            }else{
                activity.zgdBean.setKsyts(ksyts.getText().toString());
            }

            TextView  ldkscs= (TextView) activity.findViewById(R.id.ldkscs);
            if (ldkscs.getText() == null || ldkscs.getText().toString().equals("")|| ldkscs.getText().toString().equals("null")) {
                activity.zgdBean.setLdkscs("");
            }else{
                activity.zgdBean.setLdkscs(ldkscs.getText().toString());
            }

            TextView ldksyts = (TextView) activity.findViewById(R.id.ldksyts);
            if (ldksyts.getText() == null || ldksyts.getText().toString().equals("")|| ldksyts.getText().toString().equals("null")) {
                activity.zgdBean.setLdksyts("");
            }else{
                activity.zgdBean.setLdksyts(ldksyts.getText().toString());
            }


            // jzwsx is an optional tag field; ldlx and wz after it are required and checked last,
            // so they are reported only once every earlier field passes.
            TextView jzwsx = (TextView) activity.findViewById(R.id.jzwsx);
            if (jzwsx.getTag() == null || jzwsx.getTag().toString().equals("")|| jzwsx.getTag().toString().equals("null")) {
                activity.zgdBean.setJzwsx("");
            }else{
                activity.zgdBean.setJzwsx(jzwsx.getTag().toString());
            }

            TextView ldlx = (TextView) activity.findViewById(R.id.ldlx);
            if (ldlx.getTag() == null || ldlx.getTag().toString().equals("")|| ldlx.getTag().toString().equals("null")) {
                ToastUtil.show("请选择楼顶类型！");
                return;
            }else{
                activity.zgdBean.setLdlx(ldlx.getTag().toString());
            }

            TextView wz = (TextView) activity.findViewById(R.id.wz);
            if (wz.getTag() == null || wz.getTag().toString().equals("")|| wz.getTag().toString().equals("null")) {
                ToastUtil.show("请选择位置！");
                return;
            }else{
                activity.zgdBean.setWz(wz.getTag().toString());
            }

        }catch(Exception e){
            e.printStackTrace();
            return;
        }
        // Reached only when every required field passed; saveDetail receives the bean object the
        // activity itself holds.
        activity.saveDetail(activity.zgdBean);
    }
}
