package com.branenex.basicmanageandcontrol.qd.activity.jiaoyi;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.branenex.basicmanageandcontrol.qd.R;
import com.branenex.basicmanageandcontrol.qd.bean.JiaoyiBean;

import java.util.List;

/**
 * Supplies JiaoyiBean records to an AdapterView, one row per record, with label wording chosen by
 * a transaction type code fixed at construction. getView reuses recycled rows through a ViewHolder
 * kept in the view's tag. It fills each row's name, ID-number and date text from the record, then
 * sets the labels for that type code. Because the type never changes, every row of one adapter
 * takes the same branch.
 */
public class TradeRecordAdapter extends BaseAdapter {
    private LayoutInflater inflater;
    private List<JiaoyiBean> list;
    private Context context;
    /**
     * Type code read by the switch in getView. It must be non-null, because the switch unboxes it.
     * Codes 0 to 14 have cases; any other code leaves the labels as inflated.
     */
    private Integer transactionType;

    public TradeRecordAdapter(List<JiaoyiBean> list, Context context, Integer transactionType) {
        this.context = context;
        this.list = list;
        inflater = LayoutInflater.from(context);
        this.transactionType = transactionType;
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so no rows are requested and getItem and getView never
        // index into it.
        return list != null && list.size() > 0 ? list.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The row index serves as the id, so an id follows the position, not the record.
        return position;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        // A fresh holder is built on every call, but it is discarded when a recycled view supplies
        // its own holder from the tag.
        ViewHolder vh = new ViewHolder();
        JiaoyiBean item = list.get(position);
        if (view == null) {
            // With a null root, the layout_* attributes on the row layout's root are not applied.
            view = inflater.inflate(R.layout.jiaoyi_listitem, null, false);

            vh.nameView = (TextView) view.findViewById(R.id.name);
            vh.purposeView = (TextView) view.findViewById(R.id.wpyongtu);
            vh.quantityView = (TextView) view.findViewById(R.id.wpshuliang);
            vh.dateView = (TextView) view.findViewById(R.id.time);
            vh.nameLabel = (TextView) view.findViewById(R.id.name_t);
            vh.purposeLabel = (TextView) view.findViewById(R.id.wpyongtu_t);
            vh.quantityLabel = (TextView) view.findViewById(R.id.wpshuliang_t);
            vh.dateLabel = (TextView) view.findViewById(R.id.time_t);
            vh.itemLayout = (RelativeLayout) view.findViewById(R.id.iteams);

            view.setTag(vh);
        } else {
            vh = (ViewHolder) view.getTag();
        }

        // Concatenating with "" turns a null name into the visible text "null".
        vh.nameView.setText(item.getJyr_xm()+"");
        // This row slot is filled from getJyrZjhm. Case 3 below relabels the slot as a witness.
        vh.purposeView.setText(item.getJyrZjhm()+"");
        // Only the first 10 characters are shown, so a 19-character value that includes a time
        // keeps its date part. Shorter values are shown whole.
        vh.dateView.setText(item.getJyrq().length() >= 10 ? item.getJyrq().substring(0, 10) : item.getJyrq());

        // Only case 3 rewrites purposeLabel and hides the date views; every other case keeps
        // purposeLabel and the date views as inflated and only sets the name and date label text.
        // Cases 9 to 11 share their wording with case 2, and 13 and 14 share theirs.
        switch (transactionType) {
            case 0: // 典当
                vh.nameLabel.setText("典当人");
                vh.dateLabel.setText("典当日期");
                break;
            case 1: // 刻章
                vh.nameLabel.setText("刻章人:");
                vh.dateLabel.setText("刻印日期:");
                break;
            case 2: // 交易
                vh.nameLabel.setText("交易人:");
                vh.dateLabel.setText("交易日期:");
                break;
            case 3: // 开锁
                vh.nameLabel.setText("开锁人:");
                vh.purposeLabel.setText("证明人:");
                vh.dateLabel.setVisibility(View.GONE);
                vh.dateView.setVisibility(View.GONE);
                break;
            case 4: // 置换
                vh.nameLabel.setText("加工置换人:");
                vh.dateLabel.setText("交易日期:");
                break;
            case 5: // 拆解
                vh.nameLabel.setText("车主姓名:");
                vh.dateLabel.setText("拆解日期:");
                break;
            case 6: // 租车
                vh.nameLabel.setText("租车人:");
                vh.dateLabel.setText("起租日期:");
                break;
            case 7: // 印刷
                vh.nameLabel.setText("印刷人:");
                vh.dateLabel.setText("印刷日期:");
                break;
            case 8: // 送修
                vh.nameLabel.setText("送修人:");
                vh.dateLabel.setText("送修日期:");
                break;
            case 9:
                vh.nameLabel.setText("交易人:");
                vh.dateLabel.setText("交易日期:");
                break;
            case 10:
                vh.nameLabel.setText("交易人:");
                vh.dateLabel.setText("交易日期:");
                break;
            case 11:
                vh.nameLabel.setText("交易人:");
                vh.dateLabel.setText("交易日期:");
                break;
            case 12:
                vh.nameLabel.setText("购买人:");
                vh.dateLabel.setText("购买日期:");
                break;
            case 13:
                vh.nameLabel.setText("交易人:");
                vh.dateLabel.setText("取车时间:");
                break;
            case 14:
                vh.nameLabel.setText("交易人:");
                vh.dateLabel.setText("取车时间:");
                break;
        }

        return view;
    }

    /**
     * Caches the findViewById results so that a recycled row needs no further lookups.
     */
    private class ViewHolder {
        TextView nameView;
        TextView purposeView;
        TextView quantityView;
        TextView dateView;
        TextView nameLabel;
        TextView purposeLabel;
        TextView quantityLabel;
        TextView dateLabel;
        RelativeLayout itemLayout;
    }
}
