package com.branenex.basicmanageandcontrol.qd.activity.sign;

import android.app.Activity;
import android.os.Bundle;
import android.widget.Button;
import android.widget.TextView;

import com.branenex.basicmanageandcontrol.qd.R;
import com.tencent.authsdk.AuthConfig;
import com.tencent.authsdk.AuthSDKApi;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The face SDK's demo screen: starts an identity check, shows the returned token, name and ID
 * number, then asks the result service for the check's outcome by token.
 */
public class MainActivity extends Activity {
    TextView tokenText;
    TextView nameText;
    TextView idCardText;
    TextView resultText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sign_main);
        tokenText = (TextView) findViewById(R.id.token_text);
        nameText = (TextView) findViewById(R.id.name_text);
        idCardText = (TextView) findViewById(R.id.idcard_text);
        resultText = (TextView) findViewById(R.id.result_text);
        ((Button) findViewById(R.id.start_button)).setOnClickListener(new StartAuthClickListener(this));
    }

    final void startAuth() {
        AuthConfig.Builder builder = new AuthConfig.Builder("", "", getPackageName());
        AuthSDKApi.startMainPage(this, builder.build(), new IdentityResultCallback(this));
    }

    String getResultMessage(boolean identityStatus) {
        return identityStatus ? "身份认证成功" : "身份认证失败";
    }

    /** Asks the result service for this token's outcome, off the main thread. */
    void requestResult(String token) {
        JSONObject body = new JSONObject();
        try {
            body.put("token", token == null ? "" : token);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        new Thread(new TokenRequestTask(this, body.toString())).start();
    }

    void showResponse(JSONObject response) {
        resultText.setText(response.toString());
    }
}
