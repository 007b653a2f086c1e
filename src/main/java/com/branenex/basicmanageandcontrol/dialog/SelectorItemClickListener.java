/*
 * Handles a click on one row of a SelectorDialog. It walks the rows in the clicked view's parent
 * from last to first, un-marking each until it reaches the clicked one. For that row it copies the
 * matching item's name and id into the target TextView, the static selectedId and selectedName
 * fields, and the callback's onItemSelected, then cancels the dialog.
 */
package com.branenex.basicmanageandcontrol.dialog;

import android.content.ContentValues;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.branenex.basicmanageandcontrol.qd.R;
import com.branenex.basicmanageandcontrol.common.util.LogUtil;

class SelectorItemClickListener implements View.OnClickListener {
    final SelectorDialog dialog;

    SelectorItemClickListener(SelectorDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {

        LinearLayout lis = (LinearLayout) v.getParent();
        int cnt = lis.getChildCount();
        for (int i = cnt - 1; i >= 0; --i) {
            View view = lis.getChildAt(i);
            view.setSelected(view == v);
            ImageView imageView = (ImageView) view.findViewById(R.id.image_sel);
            if (view != v) {
                imageView.setVisibility(View.INVISIBLE);
            } else {
                // The child index doubles as the item index because showItems adds one view per
                // item, in order.
                dialog.selectedIndex = i;
                //更新选项
                ContentValues content = dialog.items.get(dialog.selectedIndex);
                LogUtil.logError("选中的是" + content.getAsString("name"));
                SelectorDialog.selectedId = content.getAsString("id");
                System.out.println("bmid:" + SelectorDialog.selectedId);
                SelectorDialog.selectedName = content.getAsString("name");
                System.out.println("bmmc:" + SelectorDialog.selectedName);
                //同步至目标Textview
                TextView textView = (TextView) dialog.activity.findViewById(dialog.targetViewId);
                textView.setText(content.getAsString("name"));
                // The tag carries the id, so code reading the target can get the code while the
                // text shows the name.
                textView.setTag(content.getAsString("id"));
                imageView.setVisibility(View.VISIBLE);
                //回调用户自定义方法
                if (dialog.callback != null) {
                    dialog.callback.onItemSelected(dialog, content.getAsString("id"), dialog.selectedIndex);
                }
                break;
            }
        }
        // This runs even if no row matched. cancel() also fires the dialog's onCancel, so the
        // callback receives onCancel after onItemSelected.
        dialog.cancel();
    }

}
