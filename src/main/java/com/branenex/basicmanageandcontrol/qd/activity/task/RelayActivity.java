/*
 * Shows a fixed five-row list under a forward title, with every row showing the same fixed name.
 * The right button opens PaifaActivity. The adapter reads no data and always reports five rows
 * with the same label.
 */
package com.branenex.basicmanageandcontrol.qd.activity.task;

import android.content.Intent;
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

public class RelayActivity extends BaseActivity {

	private TextView titleText;
	private ImageButton backButton;
	private Button rightButton;
	
	private ListView listView;
	
	RelayAdapter adapter;

	@Override
	public void initLayout() {
		setContentView(R.layout.list_relaytome);

	}

	@Override
	public void initViews() {
		backButton = (ImageButton) findViewById(R.id.head_back);
		titleText = (TextView) findViewById(R.id.head_title);
		titleText.setText("任务转发");
		
		rightButton = (Button) findViewById(R.id.right_Btn);
		rightButton.setText("转发");
		rightButton.setVisibility(View.VISIBLE);
		
		
		listView = (ListView) findViewById(R.id.mylist);
		
		adapter = new RelayAdapter();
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
		
		rightButton.setOnClickListener( new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// Only launches the dispatch screen; no row selection is put into the Intent.
				startActivity(new Intent(RelayActivity.this, PaifaActivity.class));
				
			}
		});
	}
	
	/**
	 * getCount is a constant 5, and getItem and getItemId return null and 0 for every position.
	 */
	class RelayAdapter extends BaseAdapter{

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
			RelayItemHolder holder;
			
			// Rows are recycled through the holder stored in the view tag, so findViewById runs
			// only when a row is first inflated.
			if (convertView == null) {
				holder = new RelayItemHolder();
				convertView = LayoutInflater.from(context).inflate(
						R.layout.iteam_relay, null);
				holder.titleView = (TextView) convertView
						.findViewById(R.id.mytext);
				convertView.setTag(holder);
			} else {
				holder = (RelayItemHolder) convertView.getTag();
			}

			holder.titleView.setText("张三");
			
			return convertView;
		}
		
		class RelayItemHolder {
			TextView titleView;
			
		}
		
	}

}
