/*
 * Handles the server's reply to a crash-log upload for one file. An empty body shows a
 * connection-failure toast. A JSON body with status 0 deletes the local crash file, while any
 * other status or an unparsable body leaves the file in place.
 */
package com.branenex.basicmanageandcontrol.registry.activity;

import java.io.File;

import org.apache.http.Header;
import org.json.JSONException;
import org.json.JSONObject;

import com.branenex.basicmanageandcontrol.common.util.ImageFileCache;
import com.branenex.basicmanageandcontrol.common.util.ToastUtil;

class CrashUploadResponseHandler extends com.loopj.android.http.AsyncHttpResponseHandler
{
	private final File crashFile;
	final LoginActivity activity;
	
	CrashUploadResponseHandler(LoginActivity loginActivity, File file) {
		this.activity = loginActivity;
		this.crashFile = file;
	}
	
	@Override
	public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
		String responseString = new String(responseBody);
		if (responseString.equals("")) {
			ToastUtil.show("连接服务器失败");
		} else
			try {
				JSONObject jsonObject = new JSONObject(responseString);
				if (jsonObject.getInt("status") == 0) {
					// the server accepted the crash log, so the local copy is removed
					StringBuilder path = new StringBuilder(String.valueOf(ImageFileCache.getStorageDir(this.activity)));
					// Only the file's name is reused, and the path is rebuilt under the storage
					// dir: for example, a.log becomes <storageDir>/crash/a.log.
					path.append(File.separator).append("crash/").append(this.crashFile.getName());
					ImageFileCache.deleteFile(path.toString());
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
	}

	/**
	 * Failures do nothing, so the crash file stays on disk.
	 */
	@Override
	public void onFailure(int statusCode, Header[] headers,
			byte[] responseBody, Throwable error) {
	}
}
