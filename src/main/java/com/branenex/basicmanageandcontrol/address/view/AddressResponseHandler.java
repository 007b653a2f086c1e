/*
 * Receives the address search response. An empty body shows a connection-failure toast. Otherwise
 * the JSON "list" array is parsed with Gson into addressFinder.addressList, and when rows come
 * back the region list views are hidden and the result adapter is refreshed. A non-zero "status"
 * shows the server's "msg". A parse error shows a JSON toast, and a transport failure goes to
 * MyApp.onRequestFailed().
 */
package com.branenex.basicmanageandcontrol.address.view;

import android.view.View;

import com.google.gson.Gson;
import com.branenex.basicmanageandcontrol.common.util.MyApp;
import com.branenex.basicmanageandcontrol.common.util.ToastUtil;

import org.apache.http.Header;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class AddressResponseHandler extends com.loopj.android.http.AsyncHttpResponseHandler {
    private final AddressFinder addressFinder;

    AddressResponseHandler( AddressFinder addressFinder ) {
        this.addressFinder = addressFinder;
    }

    @Override
    public void onSuccess( int statusCode, Header[] headers, byte[] responseBody ) {
        // Decoded with the platform default charset.
        String result = new String( responseBody );
        if( result.equals( "" ) ) {
            ToastUtil.show( "连接服务器失败" );
        } else {
            try {
                JSONObject jsonObject = new JSONObject( result );
                // "list" is read before "status" is checked, so a reply without a "list" array
                // goes to the JSONException branch.
                JSONArray jsonArray = jsonObject.getJSONArray( "list" );
                int status = jsonObject.getInt( "status" );
                if( status == 0 ) {
                    if( addressFinder.addressList.size() > 0 ) {
                        addressFinder.addressList.clear();
                    }
                    Gson gson = new Gson();
                    // The field is reassigned to the list Gson returns, so the clear() above only
                    // empties the previous list object.
                    addressFinder.addressList = gson.fromJson( jsonArray.toString(), new AddressListTypeToken3( this ).getType() );
                    if( addressFinder.addressList.size() > 0 ) {
                        // A non-empty result hides all five region list views before the adapter
                        // is told to redraw.
                        addressFinder.lvXian.setVisibility( View.GONE );
                        addressFinder.lvPcs.setVisibility( View.GONE );
                        addressFinder.lvZrq.setVisibility( View.GONE );
                        addressFinder.lvXzjd.setVisibility( View.GONE );
                        addressFinder.lvJwh.setVisibility( View.GONE );
                        addressFinder.addressAdapter.notifyDataSetChanged();
                    } else {
                        ToastUtil.show( "未找到相关标准地址，请重新输入！" );
                        // With no match, the input box is cleared so the user can type a new
                        // query.
                        addressFinder.addressInput.setText( "" );
                    }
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
        MyApp.onRequestFailed();
    }
}
