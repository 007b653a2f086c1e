/*
 * Sends three fixed SIM command sequences through the Bluetooth reader on a background thread,
 * started by BlueCardInitClickListener after it registers the reader. Each command is converted to
 * a hex string by MainActivity.bytesToHex. Responses are only logged; a null reply is logged and
 * skipped without stopping the sequence.
 */
package com.branenex.basicmanageandcontrol.qd.activity.nfc;

import android.util.Log;

class SimCommandThread extends Thread{
	
	final BlueCardInitClickListener clickListener;
	
	SimCommandThread(BlueCardInitClickListener clickListener){
		this.clickListener = clickListener;
	}
	
	@Override
	public void run()
	{
		byte[][] apdu;
		String ret;
		
		/* 通道初始化 */
		clickListener.activity.blueReader.SimInit();
		
		apdu = new byte[3][];
		apdu[0] = new byte[]{(byte) 0xA0, (byte) 0xA4, 0x00, 0x00, 0x02, 0x3F, 0x00};// 主文件
		apdu[1] = new byte[]{(byte) 0xA0, (byte) 0xA4, 0x00, 0x00, 0x02, 0x2F, (byte) 0xE2};// 2FE2 EF ICCID
		apdu[2] = new byte[]{(byte) 0xA0, (byte) 0xB0, 0x00, 0x00, 0x0A};// 读出10字节卡ICCID
		for (int i = 0; i < apdu.length; i++) {
			ret = clickListener.activity.blueReader.TransmitCard(MainActivity.bytesToHex(apdu[i]));		
			if(ret==null){
				Log.e("sim", "null1");
			      continue ;
			}
			else{
				Log.e("sim", ret);
			}
		}

		apdu = new byte[4][];
		apdu[0] = new byte[]{(byte) 0xA0, (byte) 0xA4, 0x00, 0x00, 0x02, 0x3F, 0x00};// 主文件
		apdu[1] = new byte[]{(byte) 0xA0, (byte) 0xA4, 0x00, 0x00, 0x02, 0x7F, 0x20};// 7F20 DF GSM
		apdu[2] = new byte[]{(byte) 0xA0, (byte) 0xA4, 0x00, 0x00, 0x02, 0x6F, 0x07};// 6F07 EF IMSI
		apdu[3] = new byte[]{(byte) 0xA0, (byte) 0xB0, 0x00, 0x00, 0x09};// 读出9字节卡IMSI
		for (int i = 0; i < apdu.length; i++) {
			ret = clickListener.activity.blueReader.TransmitCard(MainActivity.bytesToHex(apdu[i]));		
			if(ret==null){
				Log.e("sim", "null2");
			      continue ;
			}
			else{
				Log.e("sim", ret);
			}
		}
		
		// The third sequence again starts from the master file and ends with the same 9-byte read
		// as the second, with a different select and a 0xC0 command of length 0x16 in between.
		apdu = new byte[5][];
		apdu[0] = new byte[]{(byte) 0xA0, (byte) 0xA4, 0x00, 0x00, 0x02, 0x3F, 0x00};// 主文件
		apdu[1] = new byte[]{(byte) 0xA0, (byte) 0xA4, 0x00, 0x00, 0x02, 0x7F, (byte) 0xF0};
		apdu[2] = new byte[]{(byte) 0xA0, (byte) 0xC0, 0x00, 0x00, 0x16};
		apdu[3] = new byte[]{(byte) 0xA0, (byte) 0xA4, 0x00, 0x00, 0x02, 0x6F, 0x07};
		apdu[4] = new byte[]{(byte) 0xA0, (byte) 0xB0, 0x00, 0x00, 0x09};
		for (int i = 0; i < apdu.length; i++) {
			ret = clickListener.activity.blueReader.TransmitCard(MainActivity.bytesToHex(apdu[i]));		
			if(ret==null){
				Log.e("sim", "null3");
			      continue ;
			}
			else{
				Log.e("sim", ret);
			}
		}

		// Runs only after all three sequences, so the reader registered by the click stays
		// registered for the whole thread.
		clickListener.activity.blueReader.unRegisterBlueCard();
	}
}
