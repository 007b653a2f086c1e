/*
 * Handles the reply to a region options request. An empty body shows a connection-failure toast.
 * With "status" 0, the "list" field is parsed by Gson into XingzhengquhuaBean objects and passed
 * to addressFinder.showList at addressFinder.level with true as the last argument. Any other
 * status shows the server's "msg", and a parse failure shows a JSON error toast.
 */
package com.branenex.basicmanageandcontrol.address.view;

import android.util.Log;

import com.google.gson.Gson;
import com.branenex.basicmanageandcontrol.qd.bean.XingzhengquhuaBean;
import com.branenex.basicmanageandcontrol.common.util.ToastUtil;

import java.util.ArrayList;

import org.apache.http.Header;
import org.json.JSONException;
import org.json.JSONObject;

class RegionResponseHandler2 extends com.loopj.android.http.AsyncHttpResponseHandler {
    private final AddressFinder addressFinder;

    RegionResponseHandler2( AddressFinder addressFinder ) {
        this.addressFinder = addressFinder;
    }

    @Override
    public void onSuccess( int statusCode, Header[] headers, byte[] responseBody ) {
        String result = new String( responseBody );
        // Logs the whole response body at error level under the tag "mesage".
        Log.e( "mesage",result );
        if( result.equals( "" ) ) {
            ToastUtil.show( "连接服务器失败" );
        } else {
            try {
                JSONObject jsonObject = new JSONObject( result );
                int status = jsonObject.getInt( "status" );
                if( status == 0 ) {
                    Gson gson = new Gson();
                    // getString returns the array's JSON text when "list" holds an array, which
                    // Gson then parses. Gson builds an ArrayList for a List type, so the
                    // assignment holds.
                    ArrayList<XingzhengquhuaBean> areaList = gson.fromJson( jsonObject.getString( "list" ).toString(), new RegionListTypeToken3( this ).getType() );
                    // level is read from addressFinder when the reply arrives, so it must still be
                    // the level the request was sent for.
                    addressFinder.showList( addressFinder.level, areaList, true );
                } else {
                    ToastUtil.show( jsonObject.getString( "msg" ) );
                }

            } catch( JSONException e ) {
                e.printStackTrace();
                ToastUtil.show( "json解析异常" );
            }
        }
    }

    @Override
    public void onFailure( int statusCode, Header[] headers, byte[] responseBody, Throwable error ) {
    }
}
