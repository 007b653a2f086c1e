/*
 * Downloads a URL into a byte array with the Apache HTTP client, and lets another caller stop the
 * download through cancel. download creates a fresh client, adds a proxy when getNetworkName
 * reports "cmwap", and sets timeouts. It reads a 200 response body into a buffer, then calls
 * cancel itself to shut the client down. The client, the response stream and the cancelled flag
 * are fields shared by both methods.
 */
package com.branenex.basicmanageandcontrol.common.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.io.IOException;
import java.io.InputStream;

import org.apache.http.HttpHost;
import org.apache.http.HttpResponse;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.conn.params.ConnRoutePNames;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.util.ByteArrayBuffer;

/**
 * http下载器
 */
public class HttpDownloader {
	private DefaultHttpClient httpClient;
	private boolean cancelled = false;
	private InputStream iStream;
	
	/**  
     * 得到当前网络  
     * 
     * @param context  
     * @return  
     */ 
	public static String getNetworkName(Context context){
		String networkName=null;
		if (context != null) {  
            ConnectivityManager conn = (ConnectivityManager) context  
                    .getSystemService(Context.CONNECTIVITY_SERVICE);  
            NetworkInfo net = conn.getActiveNetworkInfo();  
            if (net != null) {  
                int type = net.getType();  
                if (type == ConnectivityManager.TYPE_WIFI) { // wifi  
                	// Wi-Fi is reported by its type name; other networks by their extra info,
                	// which the cmwap test in download compares against.
                	networkName = net.getTypeName();  
                } else {  
                	networkName = net.getExtraInfo();  
                }  
            }  
        }  
		return networkName;
	}
	
	/**  
     * 取消下载  
     */ 
	public synchronized void cancel() throws IOException {
        // Shutting down and clearing the client makes a second cancel skip this block; the stream
        // is still closed each time.
        if (httpClient != null) {  
            cancelled = true;  
            httpClient.getConnectionManager().shutdown();  
            httpClient = null;  
        }  
        if (iStream !=  null){
        	iStream.close();
        }
    }
	
	/**  
     * 根据URL下载资源  
     * @param url_str 资源的URL  
     * @return 返回下载到的字节数组 
     * @throws IOException
     */
	public byte[] download(Context context, String url_str) throws IOException {
		// Reset so a cancel from an earlier download does not stop this one.
		cancelled = false;  
        HttpGet get = new HttpGet(url_str);  
        httpClient = new DefaultHttpClient();  
        String networkType = getNetworkName(context);
        if (networkType != null && networkType.equals("cmwap")) {  //只对移动配置有效
			HttpHost proxy =  
			    new HttpHost("10.0.0.172", 80);  
			httpClient.getParams().setParameter(ConnRoutePNames.DEFAULT_PROXY,proxy);
		}
        
        // 超时设置 
        HttpConnectionParams.setConnectionTimeout(httpClient.getParams(), 5000);  
        HttpConnectionParams.setSoTimeout(httpClient.getParams(), 60 * 1000);  
        
        ByteArrayBuffer byteBuffer = null;  
        HttpResponse response = httpClient.execute(get);  
        if (response.getStatusLine().getStatusCode() == 200) {  
            // 从HTTP请求中取得响应消息的输入流  
        	iStream = response.getEntity().getContent();  
            if (iStream != null) {  
                int contentSize = (int) response.getEntity().getContentLength();  
                byteBuffer = new ByteArrayBuffer(1024);  
                byte[] lineBuffer = new byte[1024];  
                int readSize = 0;  
                // The flag is checked after each read, so a cancel stops the loop at the next
                // 1024-byte chunk, and that chunk is not appended.
                while ((readSize = iStream.read(lineBuffer)) != -1 && !cancelled) {  
                    byteBuffer.append(lineBuffer, 0, readSize);  
                }  
                  
            }  
            // Releases the connection and stream once the body has been read; it also leaves
            // cancelled true until the next download resets it.
            cancel();
        }  
        // The buffer stays null for any status other than 200, or when the entity had no content
        // stream.
        if (byteBuffer == null) {
            throw new IOException("Download failed, HTTP status " + response.getStatusLine().getStatusCode());
        }
        return byteBuffer.toByteArray();
	}
    
}
