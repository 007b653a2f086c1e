/*
 * Delegates OTG card operations to one OTGCardReader built from the caller's Context and Handler.
 * Each reader method is forwarded unchanged, while SimInit answers false without consulting the
 * reader.
 */
package com.branenex.basicmanageandcontrol.qd.activity.nfc;

import android.content.Context;
import android.os.Handler;

import cn.com.ralvivan.mediator.OTGCardReader;

public class OtgReaderWrapper {
    private Context context;
    private OTGCardReader reader;

    public OtgReaderWrapper(Context context, Handler messageHandler) {
        this.context = context;
        reader = new OTGCardReader(messageHandler, context);
    }

    public boolean SimInit() {
        return false;
    }

    public String readCard() {
        return reader.readCard_Sync();
    }

    /**
     * The caller supplies the byte buffer for the ICCID, and the reader's int result is returned
     * unchanged.
     */
    public int readSimICCID(byte[] byICCID) {
        return reader.readSimICCID(byICCID);
    }

    public boolean registerOTGCard() {
        return reader.registerOTGCard();
    }

    public void setServerAddress(String serverAddress) {
        reader.setServerAddress(serverAddress);
    }

    public void setServerPort(int port) {
        reader.setServerPort(port);
    }

    public boolean writeSimCard(String imsi, String smsCenter) {
        return reader.writeSimCard(imsi, smsCenter);
    }

}
