/*
 * Drives one NFC identity-card read through a server-assisted native channel and returns the
 * result as a JSON string. The constructor starts this HandlerThread and blocks until its looper
 * has built the shared handler, and that handler then serializes every state change: connection
 * results, card data, photo data and retries. readCard connects, then blocks the calling thread in
 * waitForResult. That method polls readState and readDone while the handler thread fills cardInfo
 * from parseCardData for the card text and from saveAndDecodePhoto or onResult for the photo.
 * Photo messages are what end a successful wait, and several failure paths post 1024 zero bytes in
 * place of a photo.
 */
package cn.com.ralvivan.sdkdefault.mediator.impl;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.nfc.NfcAdapter;
import android.os.Build;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;
import android.os.Process;
import android.telephony.TelephonyManager;
import android.util.Base64;
import android.widget.Toast;

import cn.com.ralvivan.mediator.NFCardReader;
import cn.com.ralvivan.model.IdentityCard;
import cn.com.ralvivan.model.IdentityCardZ;
import cn.com.shptbm.idcr.DecodeWlt;

import com.senter.ndk.nfcnetcomm;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.CountDownLatch;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import cn.com.ralvivan.sdkdefault.net.channel.SecureChannel;
import cn.com.ralvivan.sdkdefault.listener.CardResultListener;
import cn.com.ralvivan.sdkdefault.helper.CardDataUtil;
import cn.com.ralvivan.sdkdefault.helper.HexUtil;

public class NfcCardDevice extends HandlerThread implements CardResultListener {

	/**
	 * Static, so it is shared by all instances and replaced by whichever instance's looper was
	 * prepared last. It is non-null only after onLooperPrepared has run.
	 */
	private static Handler handler;
	Handler clientHandler;
	/**
	 * Released once in onLooperPrepared. The constructor waits on it so that handler exists before
	 * nfcnetcomm receives it.
	 */
	private final CountDownLatch handlerReady = new CountDownLatch(1);
	private Context context;
	private int flagCount = 0;
	private Intent intent;
	private String serverAddress;
	private int serverPort;
	private String iccid = "";
	private String deviceId = "";
	private String samId = "";
	/**
	 * Static and decremented by both error cases in the handler. readCard resets it to 2, which
	 * allows two reconnects before the third failure gives up: 2 to 1 retries, 1 to 0 retries, 0
	 * to -1 stops.
	 */
	static int retryCount = 2;
	/**
	 * Set while a retry reconnect is under way, so a successful reconnect does not report 10000001
	 * to the client a second time.
	 */
	boolean reconnecting = false;
	/**
	 * Set only by the photo message handler. waitForResult loops until it is true or until
	 * readState shows a failure.
	 */
	boolean readDone = false;
	/**
	 * Written on the handler thread and read by the thread blocked in waitForResult. Its values
	 * are -2 while reading, 0 after a photo arrives, -1 when server retries run out, 2 when card
	 * retries run out, and 5 when the photo fails.
	 */
	volatile int readState = 0;

	/**
	 * Filled field by field by the 30000003 and 40000004 cases. readCard does not clear it, so any
	 * field the next read leaves unset keeps its earlier value.
	 */
	IdentityCardZ cardInfo = new IdentityCardZ();
	private String cardJson = "";
	private String keyName = "";
	CardSession cardSession;
	nfcnetcomm netComm = null;
	private SecureChannel secureChannel = null;
	private NFCardReader.READER_STATUS readerStatus;

	public NfcCardDevice(Handler clientHandler, Context context) {
		super("NFCDevice Handler", Process.THREAD_PRIORITY_BACKGROUND);
		this.clientHandler = clientHandler;
		this.context = context;
		// Starting the thread makes the looper call onLooperPrepared on the new thread, and the
		// await below blocks until handler is built there. If this wait is interrupted, handler
		// may still be null when it is passed on.
		this.start();
		try {
			handlerReady.await();
		} catch (InterruptedException e) {
			Thread.currentThread().interrupt();
		}
		cardSession = new CardSession();
		netComm = new nfcnetcomm(cardSession, this, handler);
		netComm.setJNIEnv();
	}

	@Override
	protected void onLooperPrepared() {
		super.onLooperPrepared();
		handler = new Handler(getLooper()) {
			@Override
			public void handleMessage(Message msg) {

				switch (msg.what) {
				// Posted by connectTcp after a first, non-retry connection succeeds. It forwards
				// the event to the client and marks the reader as started.
				case 10000001:
					try {
						if (clientHandler != null) {
							clientHandler.sendEmptyMessage(10000001);
						}
					} catch (Exception e) {
					}
					setReaderStatus(NFCardReader.READER_STATUS.READ_START);
					break;

				case 20000002:// 开始读卡
					Message sucMessage = new Message();
					sucMessage.what = msg.what;
					sucMessage.obj = ((Integer) msg.obj).intValue();
					break;

				case 30000003:// 读卡成功
					DeviceLog.d("test", "READ_CARD_SUCCESS");
					Message successMessage = new Message();
					IdentityCard idCard = new IdentityCard();
					idCard = (IdentityCard) msg.obj;
					// Copies the parsed card into cardInfo, which waitForResult later serializes.
					// msg.obj itself is forwarded unchanged to the client below.
					cardInfo.cardNo = idCard.number;
					cardInfo.name = idCard.name;
					cardInfo.sex = idCard.sex;
					cardInfo.ethnicity = idCard.ehtnic;
					cardInfo.address = idCard.address;
					cardInfo.authority = idCard.signedBy;
					cardInfo.originalBytes = idCard.originalBytes;
					cardInfo.originalString = idCard.originalString;
					cardInfo.checkcode = idCard.checkcode;
					cardInfo.picwlt = idCard.picwlt;
					cardInfo.Uuid = idCard.Uuid;
					cardInfo.TimeTag = idCard.TimeTag;
					cardInfo.SignStr = idCard.SignStr;
					cardInfo.enname = idCard.enname;
					cardInfo.version = idCard.version;
					cardInfo.type = idCard.type;
					
					String startDate = idCard.startDate;
					String endDate = idCard.endDate;
					SimpleDateFormat dateFormat_1 = new SimpleDateFormat(
							"yyyy.MM.dd", Locale.getDefault());
					SimpleDateFormat dateFormat_2 = new SimpleDateFormat(
							"yyyyMMdd", Locale.getDefault());
					SimpleDateFormat chineseDateFormat = new SimpleDateFormat(
							"yyyy 年 MM 月 dd 日", Locale.CHINESE);
					String str_date = "";
					try {
						// Birthdays arrive as yyyyMMdd, so 19900102 becomes 1990 年 01 月 02 日. A
						// parse failure leaves birth empty.
						Date day = dateFormat_2.parse(idCard.birthday);
						str_date = chineseDateFormat.format(day);

					} catch (ParseException e1) {
						e1.printStackTrace();
					}
					cardInfo.birth = str_date;

					// With photoMode 0, which enableNfcForeground sets for SDK 23 and lower, the
					// photo is decoded here on the handler thread. Otherwise any photo comes from
					// onResult or parseCardData.
					if (CardDataUtil.photoMode == 0) {
						DeviceLog.d("test", "getImageInfo");
						saveAndDecodePhoto(idCard.picwlt);
					}
					
					try {

						Date startDate2 = null;
						Date endDate2 = null;

						// Validity dates go from yyyyMMdd to yyyy.MM.dd, so 20200101 and 20400101
						// give the period 2020.01.01-2040.01.01. An end date containing 长期 is kept
						// as is, and a date that fails to parse stays in its raw form.
						startDate2 = dateFormat_2.parse(idCard.startDate);
						startDate = dateFormat_1.format(startDate2);

						if (idCard.endDate.contains("长期")) {
							endDate = idCard.endDate;
						} else {
							endDate2 = dateFormat_2.parse(idCard.endDate);
							endDate = dateFormat_1.format(endDate2);
						}
					} catch (Exception e) {
						DeviceLog.d("test", e.toString());
					}
					cardInfo.period = startDate + "-" + endDate;
					cardInfo.dn = idCard.DN;
					cardInfo.SAMID = idCard.SAMID;
					
					successMessage.what = msg.what;
					successMessage.obj = msg.obj;

					try {
						if (clientHandler != null) {
							clientHandler.sendMessage(successMessage);
						}
					} catch (Exception e) {
					}
					// A successful card message ends the retry cycle.
					reconnecting = false;
					System.gc();
					break;

				case 40000004:// 照片读取完成
					DeviceLog.d("test", "READ_PHOTO_SUCESS");
					byte[] photo = (byte[]) msg.obj;
					// Arrives from saveAndDecodePhoto, onResult or parseCardData. Both the raw
					// bytes and this Base64 copy end up in the JSON.
					cardInfo.avatar = photo;
					cardInfo.pictureBase64 = Base64.encodeToString(
							photo, Base64.DEFAULT);
					// A photo message ends the wait in waitForResult and sets readState back to 0,
					// unless a photo failure (5) was already recorded.
					if (readState != 5) {
						readDone = true;
						readState = 0;
					}

					Message imageMessage = new Message();
					imageMessage.what = 40000004;
					imageMessage.obj = (byte[]) msg.obj;

					break;

				case 90000001:// 服务器连接异常
					// Connection failure reported by connectTcp or parseCardData. Each one spends
					// a retry and pauses 100 ms on the handler thread before reconnecting.
					retryCount--;
					DeviceLog.d("SENTER.STAGE_LOG", "SERVER_CANNOT_CONNECT读卡出现错误重试！");
					try {
						Thread.sleep(100);
					} catch (InterruptedException e) {
						e.printStackTrace();
					}

					if (retryCount >= 0) {
						reconnecting = true;
						connectServer();
					} else {
						/* 连接服务器失败时回调 */
						try {
							if (clientHandler != null) {
								clientHandler.sendEmptyMessage(90000001);
							}
						} catch (Exception e) {
						}
						
						// Out of retries: drop the session and connection. waitForResult returns
						// early for -1, as it does for 2 and 5.
						cardSession.reset();
						netComm.Close();
						reconnecting = false;
						readDone = false;
						readState = -1;
					}

					break;
				// Posted by onCardError and by waitForResult. It uses the same retry count as a
				// server failure but ends with state 2.
				case 10002:// CARD_ERROR
					DeviceLog.d("SENTER.STAGE_LOG", "CARD_ERROR读卡出现错误重试！");
					retryCount--;
					try {
						Thread.sleep(100);
					} catch (InterruptedException e) {
						e.printStackTrace();
					}
					if (retryCount >= 0) {
						reconnecting = true;
						connectServer();
					} else {
						cardSession.reset();
						netComm.Close();
						reconnecting = false;
						readDone = false;
						readState = 2;
					}
					break;
				default:

					break;
				}
			}
		};
		// Only now may the constructor continue, since handler is assigned above.
		handlerReady.countDown();
	}

	/**
	 * Decodes a raw photo block on the handler thread. It writes the block to image.wlt in app
	 * storage, converts it to image.bmp with DecodeWlt, and posts the bitmap bytes as a 40000004
	 * message.
	 */
	private void saveAndDecodePhoto(byte[] imageInfo) {
		FileOutputStream fos = null;
		try {

			DeviceLog.d("Wlt2Bmp", "getImageInfo into");
			// When photos are disabled, a 1024-byte zero photo is posted so the wait in
			// waitForResult can still finish.
			if (!CardDataUtil.readPhoto) {
				byte[] photo = new byte[1024];
				Arrays.fill(photo, (byte) 0);
				Message imageMessage = new Message();
				imageMessage.what = 40000004;
				imageMessage.obj = photo;
				if (handler != null) {
					handler.sendMessage(imageMessage);
				}

				return;
			}
			// Input that is null or shorter than 1024 bytes returns without posting a photo or
			// setting readState, so waitForResult then ends only by its timeout.
			if (imageInfo == null || imageInfo.length < 1024) {
				return;
			}
			
			File wltFile = context.getFileStreamPath("image.wlt");
			File bmpFile = context.getFileStreamPath("image.bmp");
			String wltPath = wltFile.getAbsolutePath();
			String bmpPath = bmpFile.getAbsolutePath();


            DeviceLog.d("Wlt2Bmp", "create bmp ok");
			DecodeWlt decode = new DecodeWlt();

			try {
				DeviceLog.d("Wlt2Bmp", "create wlt");
				fos = new FileOutputStream(wltPath);

				fos.write(imageInfo);
				fos.close(); // 关闭文件流对象
				// 解码图片
				int result = -1;

				DeviceLog.d("Wlt2Bmp", "Wlt2Bmp");
				result = decode.Wlt2Bmp(wltPath, bmpPath);

				DeviceLog.d("result", "" + result);
				try {
					// A fixed one-second pause follows decoding before the bitmap file is read,
					// and it blocks the handler thread for that time.
					Thread.sleep(1000);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}

				// Only a positive result posts the photo; otherwise state 5 is set and no photo
				// message is sent from here.
				if (result > 0) {
					Message imageMessage = new Message();
					imageMessage.what = 40000004;
					Bitmap photo = BitmapFactory.decodeFile(bmpPath);
					imageMessage.obj = CardDataUtil.bitmapToBytes(photo);

					handler.sendMessage(imageMessage);
				} else {
					readState = 5;
				}
				// Both temporary files are removed whether or not decoding succeeded, but not when
				// an exception jumped to the catch below.
				File wltFileD = new File(wltPath);
				if (wltFileD.isFile() && wltFileD.exists()) {
					boolean ret = wltFileD.delete();
					if (ret) {
						DeviceLog.d("SENTER.DEVICE_LOG", "删除成功");
					} else {
						DeviceLog.d("SENTER.DEVICE_LOG", "删除失败");
					}
				}
				File bmpFileD = new File(bmpPath);
				if (bmpFileD.isFile() && bmpFileD.exists()) {
					boolean ret = bmpFileD.delete();
					if (ret) {
						DeviceLog.d("SENTER.DEVICE_LOG", "删除成功photo");
					} else {
						DeviceLog.d("SENTER.DEVICE_LOG", "删除失败");
					}
				}
			} catch (Exception e) {
				// Any failure while writing or decoding records state 5 and posts a zero photo.
				// Because the photo handler skips readDone when the state is 5, waitForResult
				// returns 5.
				readState = 5;
				byte[] photo = new byte[1024];
				Arrays.fill(photo, (byte) 0);
				Message imageMessage = new Message();
				imageMessage.what = 40000004;
				imageMessage.obj = photo;
				if (handler != null) {
					handler.sendMessage(imageMessage);
				}
			}
		} finally {
			// Closes the stream if the write threw before the explicit close. A second close after
			// success has no effect on a FileOutputStream.
			if (fos != null) {
				try {
					fos.close();
				} catch (IOException e) {
				}
			}
		}
	}

	/**
	 * Always reports true. The actual outcome arrives as a 10000001 or 90000001 message from
	 * connectTcp.
	 */
	final synchronized boolean connectServer() {
		connectTcp();
		return true;
	}

	/**
	 * Connects the native channel with the server address, port, device ID, ICCID and key name. A
	 * false result or an exception posts 90000001, which drives the retry logic.
	 */
	private synchronized void connectTcp() {
		try {
			DeviceLog.d("SENTER.DEVICE_LOG", "MEID: " + deviceId);
			DeviceLog.d("SENTER.DEVICE_LOG", "ICCID: " + iccid);
			DeviceLog.d("SENTER.DEVICE_LOG", "strKeyNM: " + keyName);

			if (!netComm.Connect(serverAddress, serverPort, deviceId, iccid,
					keyName)) {
				DeviceLog.d("SENTER.STAGE_LOG", "connectTcpDevice SERVER_CANNOT_CONNECT！");
				handler.sendEmptyMessage(90000001);
			} else {
				DeviceLog.d("SENTER.STAGE_LOG", "服务器连接成功！");

				if (!reconnecting) {
					handler.sendEmptyMessage(10000001);
				}
			}
		} catch (Exception e) {
			DeviceLog.d("SENTER.DEVICE_LOG",
					"服务器连接失败" + ": " + serverAddress + ":" + serverPort);

			handler.sendEmptyMessage(90000001);
		}
	}

	/**
	 * Called by onResult on both branches. It needs secureChannel to be non-null and leaves it
	 * null.
	 */
	private void releaseChannel() {
		try {
			secureChannel.close();
		} catch (IOException e) {
			e.printStackTrace();
		}
		secureChannel = null;
	}

	/**
	 * Runs on the caller's thread and blocks there for up to about a minute. It must not run on
	 * the handler thread, because waitForResult waits for messages that thread handles.
	 */
	public String readCard(Intent intent) {
		readDone = false;
		// -2 marks a read in progress. It is none of the failure codes that waitForResult checks,
		// and a successful finish needs a photo message to set it to 0.
		readState = -2;
		DeviceLog.d("SENTER.STAGE_LOG", "readCardWithIntent");
		reconnecting = false;
		retryCount = 2;
		this.intent = intent;
		cardSession.reset();

		cardSession.setIntent(this.intent);
		TelephonyManager telephonyManager_iccid = ((TelephonyManager) context
				.getSystemService(Context.TELEPHONY_SERVICE));
		// An empty or missing SIM serial falls back to a fixed placeholder before it is sent to
		// the server.
		iccid = telephonyManager_iccid.getSimSerialNumber();
		if (null == iccid || iccid.length() <= 0)
			iccid = "YOUR_DEFAULT_ICCID";

		TelephonyManager telephonyManager_deviceId = ((TelephonyManager) context
				.getSystemService(Context.TELEPHONY_SERVICE));
		deviceId = telephonyManager_deviceId.getDeviceId();

		// The connection is made synchronously here, and its result is reported through handler
		// messages rather than a return value.
		connectTcp();

		Message readMessage = new Message();
		readMessage.what = 20000002;
		readMessage.obj = 0;
		handler.sendMessage(readMessage);

		return waitForResult();
	}
	
	public void setServerPort(int port){
        this.serverPort = port;
    }

    public void setReaderStatus(NFCardReader.READER_STATUS status) {
        this.readerStatus = status;
    }
	
	public void setServerAddress(String address){
        this.serverAddress = address;
    }
	
	@Override
	public void onResult(byte[] cardInfo) {
		DeviceLog.d("SENTER.DEVICE_LOG", "onResult:" + HexUtil.toHexString(cardInfo));

		if (CardDataUtil.isValidResponse(cardInfo)) {

			byte[] imageInfo = null;
			// Two header layouts are accepted. The pair 0x01 0x90 at bytes 2 and 3 means the photo
			// starts at byte 8, and the same pair at bytes 0 and 1 means it starts at byte 6. If
			// neither matches, imageInfo stays null and is posted as is.
			if (cardInfo[2] == ((byte) 0x01) && cardInfo[3] == ((byte) 0x90)) {
				imageInfo = Arrays.copyOfRange(cardInfo, 8, cardInfo.length);
			} else {
				if (cardInfo[0] == ((byte) 0x01) && cardInfo[1] == ((byte) 0x90)) {
					imageInfo = Arrays.copyOfRange(cardInfo, 6,
							cardInfo.length);
				}
			}
			DeviceLog.d("SENTER.DEVICE_LOG", "照片数据:" + HexUtil.toHexString(imageInfo));
			Message imageMessage = new Message();
			imageMessage.what = 40000004;
			imageMessage.obj = imageInfo;
			handler.sendMessage(imageMessage);
			releaseChannel();
		} else {
			// 读照失败，返回空照片
			readState = 5;
			byte[] photo = new byte[1024];
			Arrays.fill(photo, (byte) 0);
			Message imageMessage = new Message();
			imageMessage.what = 40000004;
			imageMessage.obj = photo;
			if (handler != null) {
				handler.sendMessage(imageMessage);
			}
			releaseChannel();
		}
	}

	/**
	 * Unpacks one decoded card frame. Bytes 10-11 and 12-13 hold the text and picture lengths high
	 * byte first, the text starts at byte 14, and the picture follows it. Optional trailing data
	 * carries a check code, or a UUID, time tag and signature.
	 */
	public void parseCardData(byte[] cardData, int udbcardtype, byte[] bdn) {
		IdentityCard idCard;
		// The native session is reset and closed before parsing, so a bad frame below reports
		// 90000001 and goes through the reconnect path.
		cardSession.reset();
		netComm.Close();

		byte[] all = CardDataUtil.decodeFrame(CardDataUtil.unwrap(cardData));

		DeviceLog.d("SENTER.DEVICE_LOG", "all:" + HexUtil.toHexString(all));

		// 19 bytes is the smallest frame accepted; a shorter or null frame is treated as a
		// connection failure.
		if (all == null || all.length < 19) {
			handler.sendEmptyMessage(90000001);
			return;
		}

        // For example, all[10] = 0x01 and all[11] = 0x00 give 256 text bytes. The frame must then
        // hold 14 + 256 + pictureLength bytes, or the read fails.
        int textLength = (all[10] & 0xFF) * 256 + (all[11] & 0xFF);
        int pictureLength = (all[12] & 0xFF) * 256 + (all[13] & 0xFF);
		if (all.length - 14 < textLength + pictureLength) {
			handler.sendEmptyMessage(90000001);
			return;
		}
		byte[] textBytes = new byte[textLength];
		System.arraycopy(all, 14, textBytes, 0, textBytes.length);

		idCard = CardDataUtil.parseIdentityCard(all);
		idCard.DN = HexUtil.toDnString(bdn);
		idCard.SAMID = samId;
		idCard.originalBytes = textBytes;
		idCard.originalString = Base64.encodeToString(textBytes,
				Base64.NO_WRAP);

		byte[] pictureBytes = new byte[pictureLength];
		System.arraycopy(all, 14 + textBytes.length, pictureBytes, 0,
				pictureBytes.length);

        // The photo request is the four header bytes, then HexUtil.intToBytes(pictureLength), then
        // the picture itself. It is sent only when photoMode is nonzero.
        byte[] headDara = new byte[]{0x02, 0x00, 0x00, (byte) 0x90};
        byte[] headLengthDara = HexUtil.intToBytes(pictureLength);

		byte[] sda = HexUtil.concat(HexUtil.concat(headDara, headLengthDara),
				pictureBytes);

        // 文字和照片数据之后的附加数据起点
        int startPoint = textLength + 14 + pictureLength;

        int uuidLength = 0;
        int timeLength = 0;
        int signLength = 0;
        int submissionTime = 32;
        byte[] checkBytes;
        byte[] cUuidBytes;
        byte[] cTimeBytes;
        byte[] cSignBytes;
        DeviceLog.d("SENTER.DEVICE_LOG", "all:" + HexUtil.toHexString(all));
        // Trailing data needs at least six bytes past startPoint: one unchecked byte at startPoint
        // and a five-byte marker. With 256 text and 1024 picture bytes, startPoint is 1294 and the
        // marker sits at bytes 1295 to 1299.
        if (all.length <= startPoint + 5) {
            idCard.checkcode = "";
            idCard.Uuid = "";
            idCard.TimeTag = "";
            idCard.SignStr = "";
        } else if (all[(startPoint + 1)] == (byte) 0xAA
                && all[(startPoint + 2)] == (byte) 0xAA
                && all[(startPoint + 3)] == (byte) 0xAA
                && all[(startPoint + 4)] == (byte) 0xAA
                && all[(startPoint + 5)] == (byte) 0xAA) {
            // Marker AA means a 32-byte check code follows at startPoint + 6, or an empty code if
            // fewer than 32 bytes remain. The other trailing fields are not assigned in this
            // branch.
            if (all.length - (startPoint + 6) >= submissionTime) {
                checkBytes = new byte[submissionTime];
                System.arraycopy(all, startPoint + 6, checkBytes, 0,
                        checkBytes.length);
                DeviceLog.d("SENTER.DEVICE_LOG", "checksum:" + HexUtil.toHexString(checkBytes));
                idCard.checkcode = new String(checkBytes);
                DeviceLog.d("SENTER.DEVICE_LOG", new String(checkBytes));
            } else {
                idCard.checkcode = "";
            }
        } else if (all[(startPoint + 1)] == (byte) 0xBB
                && all[(startPoint + 2)] == (byte) 0xBB
                && all[(startPoint + 3)] == (byte) 0xBB
                && all[(startPoint + 4)] == (byte) 0xBB
                && all[(startPoint + 5)] == (byte) 0xBB) {
            // Marker BB means three fields follow, each a two-byte length and then its data. The
            // time tag's length therefore sits at startPoint + 8 + uuidLength, and the signature's
            // sits two bytes plus timeLength later. A field that does not fit stops the chain and
            // leaves the rest empty.
            idCard.Uuid = "";
            idCard.TimeTag = "";
            idCard.SignStr = "";
            cUuidBytes = readLengthPrefixed(all, startPoint + 6);
            if (cUuidBytes != null) {
                uuidLength = cUuidBytes.length;
                DeviceLog.d("SENTER.DEVICE_LOG", "buuid:" + HexUtil.toHexString(cUuidBytes));
                DeviceLog.d("SENTER.DEVICE_LOG", new String(cUuidBytes));
                idCard.Uuid = new String(cUuidBytes);

                cTimeBytes = readLengthPrefixed(all,
                        startPoint + 8 + uuidLength);
                if (cTimeBytes != null) {
                    timeLength = cTimeBytes.length;
                    DeviceLog.d("SENTER.DEVICE_LOG", "btimetag:" + HexUtil.toHexString(cTimeBytes));
                    DeviceLog.d("SENTER.DEVICE_LOG", new String(cTimeBytes));
                    idCard.TimeTag = new String(cTimeBytes);

                    cSignBytes = readLengthPrefixed(all,
                            startPoint + 8 + uuidLength + 2 + timeLength);
                    if (cSignBytes != null) {
                        signLength = cSignBytes.length;
                        DeviceLog.d("SENTER.DEVICE_LOG", "bsignstr:" + HexUtil.toHexString(cSignBytes));
                        DeviceLog.d("SENTER.DEVICE_LOG", new String(cSignBytes));
                        idCard.SignStr = new String(cSignBytes);
                    }
                }
            }

        }
		idCard.picwlt = pictureBytes;

		if (CardDataUtil.readPhoto) {
			if (CardDataUtil.photoMode != 0) {

                // The photo goes to a separate secure channel on serverPort + 2, with this
                // instance set as its listener.
                secureChannel = new SecureChannel();
                boolean connected = false;
                try {
                    connected = secureChannel.connect(serverAddress, serverPort + 2);
                } catch (Exception e) {
                    e.printStackTrace();
                }

                // If the channel cannot be opened, state 5 is set and the card text is still
                // posted. The wait then returns 5 instead of the card JSON.
                if (!connected) {
                    readState = 5;

                    Message sucMessage = new Message();
                    sucMessage.what = 30000003;
                    sucMessage.obj = idCard;
                    handler.sendMessage(sucMessage);
                    return;
                }
				secureChannel.setListener(this);
				secureChannel.send(sda);
			}
		}

		// The card text is posted before any photo. waitForResult succeeds only once a photo
		// message follows.
		Message sucMessage = new Message();
		sucMessage.what = 30000003;
		sucMessage.obj = idCard;
		handler.sendMessage(sucMessage);

		if (!CardDataUtil.readPhoto) {
			byte[] photo = new byte[1024];
			Arrays.fill(photo, (byte) 0);
			Message imageMessage = new Message();
			imageMessage.what = 40000004;
			imageMessage.obj = photo;

			if (handler != null) {
				handler.sendMessage(imageMessage);
			}
		}

	}

	/**
	 * Returns the bytes after a two-byte length at offset. It returns null when fewer than two
	 * bytes remain there, or when the length, as HexUtil.bytesToInt reads it, runs past the end of
	 * data.
	 */
	private static byte[] readLengthPrefixed(byte[] data, int offset) {
		if (offset < 0 || offset > data.length - 2) {
			return null;
		}
		int length = HexUtil.bytesToInt(new byte[]{data[offset], data[offset + 1]});
		if (length < 0 || length > data.length - offset - 2) {
			return null;
		}
		return Arrays.copyOfRange(data, offset + 2, offset + 2 + length);
	}

	/**
	 * Needs an Activity context, as the cast shows. Besides enabling foreground dispatch, it sets
	 * photoMode to 1 above SDK 23 and to 0 otherwise, which decides where photos are decoded.
	 */
	public boolean enableNfcForeground() {
		boolean isEnable = false;

		if (Build.VERSION.SDK_INT > 23) {
			CardDataUtil.photoMode = 1;
		} else {
			CardDataUtil.photoMode = 0;
		}

		if (context.getSystemService(Context.NFC_SERVICE) == null) {
			Toast.makeText(context, "手机不支持NFC!", Toast.LENGTH_LONG).show();
		} else {
			NfcAdapter nfcAdapter = NfcAdapter.getDefaultAdapter(context);
			if (nfcAdapter == null || !nfcAdapter.isEnabled()) {
				Toast.makeText(context, "请打开NFC!", Toast.LENGTH_LONG).show();
			} else {
				// The pending intent relaunches the context's own class with SINGLE_TOP, so a
				// tapped card reaches the running activity as a new intent rather than a new
				// instance.
				PendingIntent pendingIntent = PendingIntent.getActivity(
						context,
						0,
						new Intent(context, context.getClass())
								.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP),
						0);
				IntentFilter[] intentFilters = new IntentFilter[] {};
				if (nfcAdapter != null) {
					nfcAdapter.enableForegroundDispatch((Activity) context,
							pendingIntent, intentFilters, null);
					isEnable = true;
				}
			}
		}
		return isEnable;
	}

	/**
	 * Counterpart of enableNfcForeground, and it likewise needs the context to be an Activity.
	 */
	public void disableNfcForeground() {
		NfcAdapter nfcAdapter = NfcAdapter.getDefaultAdapter(context);
		if (nfcAdapter != null && nfcAdapter.isEnabled()) {
			nfcAdapter.disableForegroundDispatch((Activity) context);
		}
	}

	/**
	 * The error code is ignored, so every card error enters the same retry path.
	 */
	public void onCardError(int errorCode) {
		handler.sendEmptyMessage(10002);
	}

	public void setKeyName(String keyName) {
		this.keyName = keyName;
	}
	
	public boolean isNfcIntent(Intent intent) {
		return CardSession.isNfcIntent(intent);
	}

    public String getFilesDirPath(){
        return context.getApplicationContext().getFilesDir().getAbsolutePath();
    }

    public int getServerPort() {
        return serverPort;
    }

    public String getServerAddress(){
        return serverAddress;
    }
	
	/**
	 * Polls every 250 ms for up to 251 polls, about 63 s. Returns "-1", "2" or "5" on failure, "3" on
	 * timeout, the nonzero state if the read ended badly, the JSON text on success, and "4" if
	 * building it failed.
	 */
	public String waitForResult() {
		String strResult = "";
		int scount = 0;
		while (!readDone) {
			try {
				Thread.sleep(250);
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
			DeviceLog.d("SENTER.STAGE_LOG", " iStateRet: " + readState);
			// A failure code ends the wait at once even though readDone stays false. Any other
			// state keeps polling.
			if (readState == 2 || readState == 5 || readState == -1) {
				String fmt = "iStateRet = %d";
				DeviceLog.d(
						"SENTER.DEVICE_LOG",
						String.format(fmt, readState));
				return String.format("%d", readState);
			}
			scount++;
			// This check trips after the 251st sleep. The timeout also posts 10002, which spends a
			// retry on the handler thread after this method has returned.
			if (scount > 250) {
				DeviceLog.d("SENTER.DEVICE_LOG",
						String.format("网络超时 > 200"));
				handler.sendEmptyMessage(10002);
				return String.format("%d", 3);
			}
		}
		DeviceLog.d("SENTER.STAGE_LOG", " iStateRet: " + readState);
		if (readState != 0) {
			DeviceLog.d("SENTER.DEVICE_LOG",
					String.format("iStateRet!=0 = %d", readState));
			// A nonzero state after readDone also posts 10002, so this outcome re-enters the retry
			// path as well.
			handler.sendEmptyMessage(10002);
			return String.format("%d", readState);
		} else {
			JSONObject jsTemp = new JSONObject();
			try {
				jsTemp.put("address", cardInfo.address);
				JSONArray jsArr = new JSONArray();
				// Byte arrays become JSON arrays of signed numbers, one entry per byte, so 0xFF
				// appears as -1.
				if (cardInfo.avatar != null) {
					int nBSize = cardInfo.avatar.length;
					for (int i = 0; i < nBSize; i++) {
						jsArr.put(cardInfo.avatar[i]);
					}
				}
				jsTemp.put("avatar", jsArr);
				jsTemp.put("birth", cardInfo.birth.trim());
				jsTemp.put("cardNo", cardInfo.cardNo.trim());
				jsTemp.put("dn", cardInfo.dn.trim());
				jsTemp.put("ethnicity", cardInfo.ethnicity.trim());
				jsTemp.put("name", cardInfo.name.trim());
				jsTemp.put("period", cardInfo.period.trim());
				jsTemp.put("SAMID", cardInfo.SAMID);
				jsTemp.put("sex", cardInfo.sex.trim());
				jsTemp.put("authority", cardInfo.authority.trim());
				jsTemp.put("pictureBase64", cardInfo.pictureBase64);
				// version and type are trimmed only when enname is present. Otherwise all three
				// are stored as they are.
				if (cardInfo.enname != null) {
					jsTemp.put("enname", cardInfo.enname.trim());
					jsTemp.put("version", cardInfo.version.trim());
					jsTemp.put("type", cardInfo.type.trim());
				} else {
					jsTemp.put("enname", cardInfo.enname);
					jsTemp.put("version", cardInfo.version);
					jsTemp.put("type", cardInfo.type);
				}
				JSONArray jsArr2 = new JSONArray();
				if (cardInfo.originalBytes != null) {
					int nBSize = cardInfo.originalBytes.length;
					for (int i = 0; i < nBSize; i++) {
						jsArr2.put(cardInfo.originalBytes[i]);
					}
				}
				jsTemp.put("originalBytes", jsArr2);
				jsTemp.put("originalString", cardInfo.originalString);
				jsTemp.put("checkcode", cardInfo.checkcode);
				jsTemp.put("Uuid", cardInfo.Uuid);
				jsTemp.put("TimeTag", cardInfo.TimeTag);
				jsTemp.put("SignStr", cardInfo.SignStr);
				JSONArray jsArr3 = new JSONArray();
				if (cardInfo.picwlt != null) {
					int nBSize = cardInfo.picwlt.length;
					for (int i = 0; i < nBSize; i++) {
						jsArr3.put(cardInfo.picwlt[i]);
					}
				}
				jsTemp.put("picwlt", jsArr3);
				cardJson = jsTemp.toString();
				// On success the client is sent 30000003. A result shorter than two characters
				// sends 90000009 instead and falls through to the result 4.
				if (cardJson != null && cardJson.length() >= 2) {
					if (clientHandler != null) {
						clientHandler.sendEmptyMessage(30000003);
					}

					return cardJson;
				} else {
					if (clientHandler != null) {
						clientHandler.sendEmptyMessage(90000009);
					}
				}
			}

			catch (JSONException e) {
				DeviceLog.d("senter", e.toString());
				DeviceLog.d("senter", "JSONException");
			}
			DeviceLog.d("SENTER.STAGE_LOG", cardJson);
			strResult = "4";
		}
		return strResult;
	}

	/**
	 * Counterpart of the setJNIEnv call made in the constructor.
	 */
	public void releaseJniEnv() {
		netComm.ReleaseJNIEnv();
	}
}
