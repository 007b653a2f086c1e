/*
 * Skin picker that lets the user choose between the default theme and a skin file on external
 * storage, then applies the choice when the header's right button is pressed. Back and confirm
 * clicks both go through this activity's onClick, while grid item taps go to
 * ChangeSkinItemClickListener.
 */
package com.branenex.basicmanageandcontrol.registry.activity;

import android.app.Activity;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import com.branenex.basicmanageandcontrol.qd.R;

import java.io.File;

/**
 * 更换皮肤
 */
public class ChangeSkinActivity extends Activity implements View.OnClickListener {

	private Button confirmButton;//更换
	GridView skinGrid;
	SkinSelectAdapter skinAdapter;

	/**
	 * A value of 0 selects the default theme, 1 the skin file, and anything else prompts for a
	 * choice. As an int field it starts at 0, so confirming without touching the grid restores the
	 * default.
	 */
	int selectedSkin;//当前皮肤
	private TextView titleText;
	private ImageButton backButton;
	/**
	 * Built once when the class loads, from the external storage root and a fixed file name.
	 */
	private static final String SKIN_FILE_PATH = Environment.getExternalStorageDirectory() + File.separator + "BasicMangeAndControlBlack.skin";

	private void applySkinFile()
	{//应用皮肤文件
		File file = new File(SKIN_FILE_PATH);
		cn.feng.skin.manager.loader.SkinManager.getInstance().load(file.getAbsolutePath(), new ChangeSkinCallback(this));
	}

	protected void applySkinDefault()
	{//切换默认皮肤
		cn.feng.skin.manager.loader.SkinManager.getInstance().restoreDefaultTheme();

		// The toast uses the application context because the activity finishes right after this
		// call.
		Toast.makeText(getApplicationContext(), "切换成功", Toast.LENGTH_SHORT).show();
	}

	@Override
	public void onClick(View v) {//点击事件
		switch (v.getId()) {
		case R.id.head_back:
			finish();
			break;
		case R.id.right_Btn:
			if(0 == selectedSkin){//默认皮肤
				applySkinDefault();
				finish();
			}else if(1 == selectedSkin){
				applySkinFile();
				finish();
			}else{
				Toast.makeText(getApplicationContext(), "请选择皮肤", Toast.LENGTH_SHORT).show();
			}
			break;
		default:
			break;
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_change_skin);
		//当前皮肤
		skinGrid = (GridView) findViewById(R.id.gridview_radio);
		skinAdapter = new SkinSelectAdapter(this,false);
		skinGrid.setAdapter(skinAdapter);
		skinGrid.setOnItemClickListener(new ChangeSkinItemClickListener(this));
		confirmButton = (Button) findViewById(R.id.right_Btn);
		confirmButton.setText("完成");	
		confirmButton.setOnClickListener(this);

		titleText = (TextView) findViewById(R.id.head_title);
		titleText.setText("更换皮肤");
		titleText.setOnClickListener(this);

		backButton = (ImageButton) findViewById(R.id.head_back);
		backButton.setOnClickListener(this);
	}
}
