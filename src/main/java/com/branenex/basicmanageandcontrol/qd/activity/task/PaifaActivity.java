/*
 * Shows a fixed five-row list, each row a single text label with the same role name, under a
 * dispatch title with a visible right-hand button. No data source is read: the adapter returns a
 * constant count and label. Only the back button gets a listener.
 */
package com.branenex.basicmanageandcontrol.qd.activity.task;

import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;

import com.branenex.basicmanageandcontrol.qd.R;
import com.branenex.basicmanageandcontrol.registry.activity.BaseActivity;

public class PaifaActivity extends BaseActivity {

	private TextView titleText;
	private ImageButton backButton;
	private Button rightButton;
	
	private ListView listView;
	
	PaifaAdapter adapter;

	@Override
	public void initLayout() {
		setContentView(R.layout.list_relaytome);

	}

	@Override
	public void initViews() {
		backButton = (ImageButton) findViewById(R.id.head_back);
		titleText = (TextView) findViewById(R.id.head_title);
		titleText.setText("任务派发");
		
		rightButton = (Button) findViewById(R.id.right_Btn);
		rightButton.setText("派发");
		rightButton.setVisibility(View.VISIBLE);
		
		
		listView = (ListView) findViewById(R.id.mylist);
		
		adapter = new PaifaAdapter();
		listView.setAdapter(adapter);

	}

	@Override
	public void initListeners() {
		backButton.setOnClickListener( new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		
		
	}
	
	/**
	 * Every row is identical. getItem returns null and getItemId returns 0 for all positions, so a
	 * row carries no data that a click handler could use.
	 */
	class PaifaAdapter extends BaseAdapter{

		@Override
		public int getCount() {
			return 5;
		}

		@Override
		public Object getItem(int position) {
			return null;
		}

		@Override
		public long getItemId(int position) {
			return 0;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			PaifaItemHolder holder;
			
			// The row is inflated once and its TextView is kept in the view's tag, so recycled
			// rows skip findViewById.
			if (convertView == null) {
				holder = new PaifaItemHolder();
				convertView = LayoutInflater.from(context).inflate(
						R.layout.iteam_paifa, null);
				holder.titleView = (TextView) convertView
						.findViewById(R.id.mytext);
				convertView.setTag(holder);
			} else {
				holder = (PaifaItemHolder) convertView.getTag();
			}

			holder.titleView.setText("网管员");
			
			return convertView;
		}
		
		class PaifaItemHolder {
			TextView titleView;
			
		}
		
	}

}
