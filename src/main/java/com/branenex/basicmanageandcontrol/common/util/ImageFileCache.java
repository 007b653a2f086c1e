/*
 * Caches images as files in a folder under a fixed sdcard path, naming each file by
 * StringHasher.hashHex of its URL plus ".png". saveImage, loadImage and hasImage build the same
 * path from sdcardRoot, cacheFolder and that hash, so they agree only while the two static path
 * fields stay unchanged. createCacheDir must have created the folder before saveImage can write
 * there. The class also deletes single files, tests whether external storage is mounted, and
 * chooses a "branenex" storage folder on external storage or in internal app files.
 */
package com.branenex.basicmanageandcontrol.common.util;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Environment;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import org.apache.http.util.ByteArrayBuffer;

/**
 * 图片文件缓存类
 */
public class ImageFileCache {
	/**
	 * Public and mutable; changing either field moves where every cache method reads and writes.
	 */
	public static String sdcardRoot = "/sdcard/";
	
	public static String cacheFolder = "sdunioneln/";

	
	/**
	 * 根据文件路径和文件名还有字节流将字节流存为文件
	 * @param dirPath 文件存放目录
	 * @param fileName 文件名字
	 * @param data 要存入文件的字节流
	 * @throws IOException
	 */
	private static void writeImageFile(String dirPath, String fileName,
			byte[] data) throws IOException {
		// ".png" is appended whatever format the bytes are in.
		File f = new File(dirPath+fileName+".png");
		if(!f.exists()){
			f.createNewFile();
		}
		// Opening the stream replaces earlier content, so saving the same URL again overwrites its
		// file.
		FileOutputStream fos = new FileOutputStream(f);
		fos.write(data);
		fos.close();
	}
	
	/**
	 * 将字节流存入缓存文件夹
	 * @param url 文件url
	 * @param data 文件字节流
	 * @throws IOException
	 */
	public static void saveImage(String url, byte[] data) throws IOException {
		// The same URL always gives the same name, e.g. saving and then loading one URL hit one
		// file.
		String fileName =  StringHasher.hashHex(url);
		
		writeImageFile(sdcardRoot + cacheFolder, fileName, data);
		
	}
	/**
	 * 加载某目录下的文件
	 * @param url 文件的url
	 * @throws IOException
	 */
	public static byte[] loadImage(String url) throws IOException {
			String fileName =  StringHasher.hashHex(url);
			// Returns null when the URL has never been saved; read errors are thrown.
			return readFile(sdcardRoot + cacheFolder, fileName+".png");
	}
	
	/**
	 * 判断该文件是否存在
	 * @param url 文件的url
	 * @return boolean true为存在 false为不存在
	 */
	public static boolean hasImage(String url) {
		String fileName = StringHasher.hashHex(url);
		File f = new File(sdcardRoot + cacheFolder + fileName+".png");
		return f.exists();
	}
	
	/**
	 * 删除单个文件
	 * @param   filePath    被删除文件的文件名
	 */
	public static void deleteFile(String filePath) {
	    File file = new File(filePath);
	    // Only plain files are deleted; the outcome is printed, not returned.
	    if (file.exists() && file.isFile()) 
	    {
	        if (file.delete())
	        	System.out.println("删除单个文件"+filePath+"成功！");
	        else
	        	System.out.println("删除单个文件"+filePath+"失败！");
	    } 
	    else 
	    	System.out.println("删除单个文件失败："+filePath+"不存在！");	   
	}
	
	/*
	 * 判断外部存储是否已挂载
	 */
	public static boolean isExternalStorageMounted() {
		if (Environment.getExternalStorageState().equals(
				Environment.MEDIA_MOUNTED)) {
			return true;
		}

		return false;
	}

	
	/**
	 * 读取文件的数据,保存到byte[]中,并将其返回
	 * @param folder 文件所在目录
	 * @param fileName 文件名
	 * @return byte[]
	 * @throws IOException
	 */
	private static byte[] readFile(String folder, String fileName)
			throws IOException {
		String fullPath = folder + fileName;
		File file = new File(fullPath);
		// A missing file gives null; the caller tells a miss from an error by null versus an
		// exception.
		if (file.exists()) {
			InputStream inputStream = new FileInputStream(file);
			ByteArrayBuffer baf = new ByteArrayBuffer(1024);
			byte[] buffer = new byte[1024];
			int hasReadLen = -1;
			while ((hasReadLen = inputStream.read(buffer)) != -1) {
				baf.append(buffer, 0, hasReadLen);
			}
			inputStream.close();

			return baf.toByteArray();
		}

		return null;
	}
	/*
	 * 创建缓存目录
	 */
	public static void createCacheDir(Context context) {
		
		// mkdir creates only the last folder, so the sdcard root must already exist.
		File file = new File(sdcardRoot + cacheFolder);
		
		if (!file.exists()) {
			file.mkdir();
		}
	}
	/**
	 * 根据存储状态和权限返回应存储的路径
	 * @param context 
	 * @return String 返回应存储的路径
	 */
	@SuppressLint("NewApi")
	public static String getStorageDir(Context context){
		// Below API 23 permissions are granted at install, so they are assumed present.
		boolean permission = true;
		// 检查存储读写权限
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
			int re = context
					.checkSelfPermission("android.permission.WRITE_EXTERNAL_STORAGE");
			int re1 = context
					.checkSelfPermission("android.permission.READ_EXTERNAL_STORAGE");
			// Both write and read permission must be granted to use external storage.
			if (re != PackageManager.PERMISSION_GRANTED
					|| re1 != PackageManager.PERMISSION_GRANTED) {
				permission = false;
			} 
		}
		
		String rootPath = null;
		
		// Falls back to the internal files folder when storage is not mounted or a permission is
		// missing. The returned path has no trailing separator.
		if (isExternalStorageMounted() && permission) {
			File file = new File(Environment.getExternalStorageDirectory()
					.getAbsolutePath()
					+ File.separator
					+ "branenex");
			if (!file.exists()) {
				// mkdirs also creates any missing parents.
				file.mkdirs();
			}
			rootPath = Environment.getExternalStorageDirectory()
					.getAbsolutePath()
					+ File.separator + "branenex";
		} else {
			File file = new File(context.getFilesDir().getPath()
					+ File.separator + "branenex");
			if (!file.exists()) {
				file.mkdirs();
			}
			rootPath = context.getFilesDir().getPath()
					+ File.separator + "branenex";
		}
		return rootPath;
	}
}
