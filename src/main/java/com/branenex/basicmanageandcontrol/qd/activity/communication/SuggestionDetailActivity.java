/*
 * Shows a conversation screen whose layout is wrapped in a HelpView, with a header title and a
 * back button that finishes the activity. A ListViewNoScroll is filled by an adapter with three
 * rows, and each row shows one exchange between two sides using the same fixed texts.
 */
package com.branenex.basicmanageandcontrol.qd.activity.communication;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.branenex.basicmanageandcontrol.qd.R;
import com.branenex.basicmanageandcontrol.registry.activity.BaseActivity;
import com.branenex.basicmanageandcontrol.address.view.HelpView;
import com.branenex.basicmanageandcontrol.address.view.ListViewNoScroll;

public class SuggestionDetailActivity extends BaseActivity {

	private ImageButton backButton;
	private TextView titleView;
	ListViewNoScroll listView;
	SuggestionAdapter adapter;

	@Override
	public void initLayout() {
		setContentView(new HelpView(context, R.layout.activity_suggestiondetail,
				"SuggestionDetailActivity", "小助手"));
	}

	@Override
	public void initViews() {
		backButton = (ImageButton) findViewById(R.id.head_back);
		titleView = (TextView) findViewById(R.id.head_title);
		titleView.setText("互动交流");

		listView = (ListViewNoScroll) findViewById(R.id.mylist);
		adapter = new SuggestionAdapter();
		listView.setAdapter(adapter);
	}

	@Override
	public void initListeners() {
		// This uses the backButton assigned in initViews, so initViews must run first or this call
		// hits a null reference.
		backButton.setOnClickListener(new BackClickListener(this));
	}

	class SuggestionAdapter extends BaseAdapter {
		

		@Override
		public int getCount() {
			// The row count is fixed at 3 and does not depend on any data.
			return 3;
		}

		@Override
		public Object getItem(int position) {
			// No data backs the rows, so getItem returns null and every row shares id 0.
			return null;
		}

		@Override
		public long getItemId(int position) {
			return 0;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			ViewHolder holder;
			// A row is inflated only when no recycled view is offered. Its child views are cached
			// in a ViewHolder stored as the tag, so reused rows skip findViewById.
			if (convertView == null){
				holder = new ViewHolder();  
				convertView = LayoutInflater.from(context).inflate(R.layout.dialogue_left_iteam, null);
				holder.avatarView = (ImageView) convertView.findViewById(R.id.touxiang);
				holder.nameView = (TextView) convertView.findViewById(R.id.name);
				holder.messageView = (TextView) convertView.findViewById(R.id.message);
				holder.peerAvatarView = (ImageView) convertView.findViewById(R.id.touxiang_p);
				holder.peerNameView = (TextView) convertView.findViewById(R.id.name_p);
				holder.peerMessageView = (TextView) convertView.findViewById(R.id.message_p);
				convertView.setTag(holder);
				
			}else {
				holder = (ViewHolder)convertView.getTag();
			}
			// Only the four text views are set, and both avatar views keep whatever the layout
			// gives them.
			holder.nameView.setText("张三");
			holder.messageView.setText("晚上有空么？我们交流一下？");
			holder.peerNameView.setText("公安局");
			holder.peerMessageView.setText("好呀！晚上8点不见不散！");
			
			
			return convertView;
		}
		
		class ViewHolder{
			ImageView avatarView;
			TextView  nameView;
			TextView  messageView;
			ImageView peerAvatarView;
			TextView  peerNameView;
			TextView  peerMessageView;
		}

	}

}
