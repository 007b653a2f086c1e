/*
 * When an item is selected, records its position as PictureList's current index, clears the static
 * selected picture and asks the list to refresh. Losing the selection does nothing.
 */
package com.branenex.basicmanageandcontrol.common.util;

import android.view.View;
import android.widget.AdapterView;

/**
 * PictureList的图片选中事件监听器
 */
class PictureSelectListener implements AdapterView.OnItemSelectedListener {

	final PictureList pictureList;
	
	PictureSelectListener(PictureList pictureList){
		this.pictureList=pictureList;
	}
	
	@Override
	public void onItemSelected(AdapterView<?> parent, View view, int _position,
			long id) {
		pictureList.currentIndex = _position;
		PictureList.selectedPicture = null;
		pictureList.refreshPictures();
	}

	@Override
	public void onNothingSelected(AdapterView<?> parent) {
		
	}

}
