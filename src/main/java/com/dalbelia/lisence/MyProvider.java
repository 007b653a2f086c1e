/*
 * Exposes one SQLite table, wt_lsc in wt.db, through Android's ContentProvider interface; the
 * request URI never selects the table, so every call hits the same rows. onCreate must run first
 * to build the open helper that query, insert, update and delete all use, and the helper creates
 * the table with an autoincrement _id and a text wt_content column on first open. Inserts notify
 * observers of the passed URI, and query cursors watch that same URI so they see the change.
 */
package com.dalbelia.lisence;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.database.sqlite.SQLiteQueryBuilder;
import android.net.Uri;

public class MyProvider extends ContentProvider{
	
	private DatabaseHelper dbHelper;
	/**
	 * Raising version makes SQLiteOpenHelper call onUpgrade, which only logs, so the table layout
	 * stays as created.
	 */
	private final String databaseName = "wt.db";
	private int version = 1;
	
	private final String tableName = "wt_lsc";

	public int delete(Uri uri, String selection, String[] selectionArgs) {
		System.out.println("删除");
		SQLiteDatabase sqLiteDatabase = dbHelper.getWritableDatabase();
		// Returns the number of rows removed; a null selection removes them all.
		return sqLiteDatabase.delete(tableName,selection,selectionArgs);
	}

	public String getType(Uri uri) {
		return null;
	}

	public Uri insert(Uri uri, ContentValues values) {
		System.out.println("插入");
		SQLiteDatabase sqLiteDatabase = dbHelper.getWritableDatabase();
		// wt_content is the null-column hack: with empty values a row is still inserted with
		// wt_content set to NULL; a failed insert returns -1, which is then appended to the URI.
		long rowId = sqLiteDatabase.insert(tableName,"wt_content",values);
		//得到的新的URI
		Uri insertUri = ContentUris.withAppendedId(uri, rowId);
		getContext().getContentResolver().notifyChange(uri, null);
		return insertUri;
	}

	public boolean onCreate() {
		System.out.println("----onCreate-----");
		dbHelper = new DatabaseHelper(getContext(),databaseName,null,version);
		// A constructor never yields null, so this always reports success; the database file is
		// opened lazily on the first get call.
		return dbHelper == null ? false:true;
	}

	public Cursor query(Uri uri, String[] projection, String selection,
			String[] selectionArgs, String sortOrder) {
		System.out.println("查询");
		SQLiteQueryBuilder queryBuilder = new SQLiteQueryBuilder();
		SQLiteDatabase sqLiteDatabase = dbHelper.getReadableDatabase();
		queryBuilder.setTables(tableName);
		Cursor cursor = queryBuilder.query(sqLiteDatabase, projection, selection, selectionArgs, null, null, sortOrder);
		//注册一个内容观察者,当所监听URI的内容发生变化的时候会收到通知
		cursor.setNotificationUri(getContext().getContentResolver(), uri);
		return cursor;
	}

	public int update(Uri uri, ContentValues values, String selection,
			String[] selectionArgs) {
		System.out.println("更新");
		SQLiteDatabase sqLiteDatabase = dbHelper.getWritableDatabase();
		return sqLiteDatabase.update(tableName, values, selection, selectionArgs);
	}
	
	private static class DatabaseHelper extends SQLiteOpenHelper {  
	
        public DatabaseHelper(Context context, String name, SQLiteDatabase.CursorFactory factory,  
                int version) {  
            super(context, name, null, version);  
        }  
        @Override  
        public void onCreate(SQLiteDatabase db) {
        	db.execSQL("Create table IF NOT EXISTS wt_lsc( _id INTEGER PRIMARY KEY AUTOINCREMENT, wt_content TEXT)");
        }  
        @Override  
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        	System.out.println("更新数据库");
        }  
    }
}
