/*
 * Opens a registration screen for the tapped row of ZhiAnListActivity. It looks up the bean at the
 * clicked position in the activity's beans list, picks the target activity from the bean's unique
 * code, and attaches an int extra "reg". For codes 0 to 10 and 15, that extra is the activity's
 * listType; for 11 to 14 and 16 to 18, it is the bean's own code.
 */
package com.branenex.basicmanageandcontrol.qd.activity.zhian;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.branenex.basicmanageandcontrol.qd.bean.ZhiAnBean;

class ZhiAnListItemClickListener implements AdapterView.OnItemClickListener {
    final ZhiAnListActivity listActivity;

    ZhiAnListItemClickListener(ZhiAnListActivity activity) {
        this.listActivity = activity;
    }

    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // position indexes beans directly, so the rows shown must be in the same order as beans.
        ZhiAnBean bean = this.listActivity.beans.get(position);
        Intent intent = new Intent();
        // Code to screen: 0, 6 and 8 open RegisterDianDangActivity; 2, 3, 4, 9, 10 and 15 open
        // RegisterFeijiuKaisuoJiuhuoActivity; 7, 12 and 17 open RegisterZulinActivity; each
        // remaining code opens its own screen.
        switch (bean.getUnique()) {
            case 0:
                intent.setClass(this.listActivity.context, RegisterDianDangActivity.class);
                // Cases 0 to 10 pass listType, not the bean's code; for example, a bean with code
                // 6 in a list whose listType is 0 starts RegisterDianDangActivity with reg = 0.
                intent.putExtra("reg", this.listActivity.listType);
                this.listActivity.startActivity(intent);
                return;
            case 1:
                intent.setClass(this.listActivity.context, RegisterYinzhangActivity.class);
                intent.putExtra("reg", this.listActivity.listType);
                this.listActivity.startActivity(intent);
                return;
            case 2:
                intent.setClass(this.listActivity.context, RegisterFeijiuKaisuoJiuhuoActivity.class);
                intent.putExtra("reg", this.listActivity.listType);
                this.listActivity.startActivity(intent);
                return;
            case 3:
                intent.setClass(this.listActivity.context, RegisterFeijiuKaisuoJiuhuoActivity.class);
                intent.putExtra("reg", this.listActivity.listType);
                this.listActivity.startActivity(intent);
                return;
            case 4:
                intent.setClass(this.listActivity.context, RegisterFeijiuKaisuoJiuhuoActivity.class);
                intent.putExtra("reg", this.listActivity.listType);
                this.listActivity.startActivity(intent);
                return;
            case 5:
                intent.setClass(this.listActivity.context, RegisterJinyinActivity.class);
                intent.putExtra("reg", this.listActivity.listType);
                this.listActivity.startActivity(intent);
                return;
            case 6:
                intent.setClass(this.listActivity.context, RegisterDianDangActivity.class);
                intent.putExtra("reg", this.listActivity.listType);
                this.listActivity.startActivity(intent);
                return;
            case 7:
                intent.setClass(this.listActivity.context, RegisterZulinActivity.class);
                intent.putExtra("reg", this.listActivity.listType);
                this.listActivity.startActivity(intent);
                return;
            case 8:
                intent.setClass(this.listActivity.context, RegisterDianDangActivity.class);
                intent.putExtra("reg", this.listActivity.listType);
                this.listActivity.startActivity(intent);
                return;
            case 9:
                intent.setClass(this.listActivity.context, RegisterFeijiuKaisuoJiuhuoActivity.class);
                intent.putExtra("reg", this.listActivity.listType);
                this.listActivity.startActivity(intent);
                return;
            case 10:
                intent.setClass(this.listActivity.context, RegisterFeijiuKaisuoJiuhuoActivity.class);
                intent.putExtra("reg", this.listActivity.listType);
                this.listActivity.startActivity(intent);
                return;
            case 11:
                intent.setClass(this.listActivity.context, RegisterWeibaoWupinActivity.class);
                // From here on, apart from 15, the bean's own code is passed; for example, a
                // tapped bean with code 11 starts RegisterWeibaoWupinActivity with reg = 11,
                // whatever listType is.
                intent.putExtra("reg", bean.getUnique());
                this.listActivity.startActivity(intent);
                return;
            case 12:
                intent.setClass(this.listActivity.context, RegisterZulinActivity.class);
                intent.putExtra("reg", bean.getUnique());
                this.listActivity.startActivity(intent);
                return;
            case 13:
                intent.setClass(this.listActivity.context, RegisterYuleChangsuoActivity.class);
                intent.putExtra("reg", bean.getUnique());
                this.listActivity.startActivity(intent);
                return;
            case 14:
                intent.setClass(this.listActivity.context, RegisterGewuYuleActivity.class);
                intent.putExtra("reg", bean.getUnique());
                this.listActivity.startActivity(intent);
                return;
            case 15:
                intent.setClass(this.listActivity.context, RegisterFeijiuKaisuoJiuhuoActivity.class);
                // Code 15 passes listType again, as codes 0 to 10 do.
                intent.putExtra("reg", this.listActivity.listType);
                this.listActivity.startActivity(intent);
                return;
            case 16:
                intent.setClass(this.listActivity.context, RegisterDianziYouyiActivity.class);
                intent.putExtra("reg", bean.getUnique());
                this.listActivity.startActivity(intent);
                return;
            case 17:
                intent.setClass(this.listActivity.context, RegisterZulinActivity.class);
                intent.putExtra("reg", bean.getUnique());
                this.listActivity.startActivity(intent);
                return;
            case 18:
                intent.setClass(this.listActivity.context, RegisterXiaoyuanActivity.class);
                intent.putExtra("reg", bean.getUnique());
                this.listActivity.startActivity(intent);
                return;
            // A bean code outside 0 to 18 starts nothing, and the click is ignored.
            default:
                return;
        }
    }
}
