/*
 * Builds one gallery page for each path in PictureList.pictures. A page takes the size of the
 * bitmap already decoded into PictureList.loaded, or the screen size when there is none.
 * convertView is ignored, so every call creates a new ZoomImageView2.
 */
package com.branenex.basicmanageandcontrol.common.util;

import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Gallery;

/**
 * One zoomable view per picture of a PictureList; a picture not loaded yet shows empty.
 */
@SuppressWarnings("deprecation")
class PictureAdapter extends BaseAdapter {
	final PictureList pictureList;

	PictureAdapter(PictureList pictureList) {
		this.pictureList = pictureList;
	}

	@Override
	public int getCount() {
		// The count follows the path list, not the loaded map, so pictures that are not decoded
		// yet still take a page.
		return pictureList.pictures.size();
	}

	@Override
	public Object getItem(int position) {
		return pictureList.pictures.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// This is null while the path is not decoded yet, or when decoding gave no bitmap.
		Bitmap bitmap = pictureList.loaded.get(pictureList.pictures.get(position));
		ZoomImageView2 view;
		if (bitmap != null) {
			view = new ZoomImageView2(pictureList, bitmap.getWidth(), bitmap.getHeight());
			view.setImageBitmap(bitmap);
		} else {
			// Without a bitmap the page is screen-sized and has no image set.
			view = new ZoomImageView2(pictureList, PictureList.screenWidth, PictureList.screenHeight);
		}
		view.setLayoutParams(new Gallery.LayoutParams(Gallery.LayoutParams.MATCH_PARENT,
				Gallery.LayoutParams.MATCH_PARENT));
		return view;
	}
}
