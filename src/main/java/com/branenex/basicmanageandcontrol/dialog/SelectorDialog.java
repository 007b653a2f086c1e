/*
 * Shows a themed single-choice dialog that fetches its options from the server and writes the
 * chosen option into a TextView of the host activity. onCreate builds the frame and title, then
 * calls loadItems, which starts a request whose reply DropListHandler turns into items before
 * calling showItems. Each row gets a SelectorItemClickListener that copies the pick into the
 * target view, the static selectedId and selectedName, and the callback. The OK view is hidden at
 * creation and, if shown, clears the target instead. Every path that closes the dialog goes
 * through cancel(), and the cancel listener passes it on to the callback's onCancel.
 */
package com.branenex.basicmanageandcontrol.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.branenex.basicmanageandcontrol.qd.R;
import com.branenex.basicmanageandcontrol.common.util.AppConfig;
import com.branenex.basicmanageandcontrol.common.util.MyApp;

import java.util.ArrayList;

/**
 * 选择器Dialog
 */
public class SelectorDialog extends Dialog implements DialogInterface.OnCancelListener, android.view.View.OnClickListener {
    /**
     * Package-visible so DropListHandler can hide it when the request finishes or fails.
     */
    ProgressBar progressBar;

    //标题
    private String title;
    //初始选项标识
    private String id;
    //回调
    ItemSelectCallback callback;
    //自定义标签，回调时传出
    private Object tag;

    private TextView cancelButton;
    private TextView okButton;

    /**
     * Serves both as the inflater's source and as the place where the target TextView is looked
     * up, so the target must be in this activity's layout.
     */
    Activity activity;

    //目标view的id,该view实际类型为TextView，dialog选择项变更时与此view值保持同步
    int targetViewId;
    //参数数组：从服务器获取数据时的相关参数，params[0]为dropname，数组长度为3时params[1]为filter
    private String[] params;
    /**
     * Rows keyed name and id, filled by DropListHandler. A row's position equals the position of
     * its view in the list container.
     */
    ArrayList<ContentValues> items;
    /**
     * Stays -1 until a row is clicked, then holds that row's index.
     */
    int selectedIndex = -1;
    private String extraFilter;

    /**
     * 构造方法
     * @param activity 外部activity对象
     * @param targetViewId 目标view的id
     * @param callback 回调对象
     * @param title 标题
     * @param extraFilter 附加过滤条件
     * @param select_id 指定的选择项的id
     * @param params 相关参数
     */
    public SelectorDialog(Activity activity, int targetViewId, ItemSelectCallback callback,
                          String title, String extraFilter, String select_id, String params[]) {
        super(activity, R.style.dialog);
        this.activity = activity;
        this.targetViewId = targetViewId;
        this.callback = callback;
        this.title = title;
        this.id = select_id;
        this.params = params;
        this.extraFilter = extraFilter;
    }
    
    /**
     * 加载项信息
     */
    private void loadItems() {
        progressBar.setVisibility(View.VISIBLE);
        // For example, params {"A"} requests dropname=A, and a three-element {"A","B","C"} adds
        // &filter=B. Any other length, including 2, uses only params[0], and an empty array throws
        // here.
        String canshu = "dictionary.do?action=getDrop&dropname="+params[0];
        if (params.length == 3) {
            canshu = "dictionary.do?action=getDrop&dropname="+params[0]+"&filter="+params[1];
        }
        Log.v("canshu", canshu);
        // The progress bar stays visible until the response handler gets the reply or the failure.
        MyApp.httpClient.get(AppConfig.URL + "api/" + canshu, new DropListHandler(this));
    }

    //展示项信息
    final void showItems() {
        // Rows are added in the same order as items, so the i-th child view shows items.get(i);
        // the click listener relies on this.
        for (ContentValues content : items) {
            LinearLayout lis = (LinearLayout) this.findViewById(R.id.id_dialog_list);
            LayoutInflater layoutInflater = LayoutInflater.from(activity);
            View itemView = layoutInflater.inflate(R.layout.dialog_selector_item, null);
            TextView textView = (TextView) itemView.findViewById(R.id.tv_content);
            ImageView imageView = (ImageView) itemView.findViewById(R.id.image_sel);
            String id = content.getAsString("id");
            String name = content.getAsString("name");
            // A row with no name gets a clear-data label, but clicking it still writes its empty
            // or null name and its id to the target.
            if (name == null || name.equals("")) {
                textView.setText("清除数据");
            } else
                textView.setText(name);
            // The check mark appears on the row whose id equals the select_id given to the
            // constructor. A null select_id marks no row.
            if (id != null && id.equals(this.id)) {
                imageView.setVisibility(View.VISIBLE);
            } else {
                imageView.setVisibility(View.INVISIBLE);
            }
            itemView.setOnClickListener(itemClickListener);
            lis.addView(itemView);
        }
        progressBar.setVisibility(View.GONE);
    }

    /**
     * Item项点击监听类
     */
    private View.OnClickListener itemClickListener = new SelectorItemClickListener(this);

    //清空所选择的值，并将选择结果更新到目标view
    private void clearTarget() {
        // cancel() also fires onCancel, so clearing the target still notifies the callback's
        // onCancel.
        this.cancel();
        TextView targetView = (TextView) activity.findViewById(this.targetViewId);
        targetView.setText("");
        // The tag is reset along with the text because the item listener stores the chosen id
        // there.
        targetView.setTag("");
    }

    //取消时回调
    private void cancelDialog() {
        this.cancel();
        if (callback != null)
            callback.onCancel(this, this.tag);
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        // Every cancel of this dialog lands here, whether from the back key, the cancel view,
        // clearTarget or an item pick, and is forwarded to the callback.
        this.cancelDialog();
    }

    @Override
    public void onClick(View v) {
        // okButton is hidden in onCreate, so this branch runs only if a caller makes it visible.
        if (v == okButton) {
            this.clearTarget();
        } else if (v == cancelButton) {
            this.cancelDialog();
        }
    }

    /*
     * @see android.app.Dialog#onCreate(android.os.Bundle)
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_selector);
        this.setCancelable(true);
        this.setCanceledOnTouchOutside(false);
        // Registering itself as the cancel listener is what routes the back key and every cancel()
        // call to callback.onCancel.
        this.setOnCancelListener(this);
        RelativeLayout relativeLayout = (RelativeLayout) findViewById(R.id.progress_layout);
        relativeLayout.setVisibility(View.VISIBLE);
        progressBar = (ProgressBar) findViewById(R.id.id_pb_load);
        this.okButton = (TextView) findViewById(R.id.id_dialog_ok);
        okButton.setVisibility(View.GONE);
        okButton.setOnClickListener(this);
        cancelButton = (TextView) findViewById(R.id.id_dialog_cancel);
        cancelButton.setOnClickListener(this);
        TextView tv = (TextView) findViewById(R.id.id_dialog_title);
        tv.setText(title);

        // Loading starts only after the views exist, because DropListHandler uses progressBar and
        // showItems uses the list container.
        this.loadItems();
    }
    
    /**
     * These fields are static, so the last pick in any SelectorDialog is shared by all of them.
     * Clearing the target does not reset them.
     */
    public static String selectedId;
    public static String selectedName;
}
