/*
 * Holds recognised record fields as strings, plus a numeric state and a byte array, filled from a
 * JSON reply and rendered as labelled text. toJson maps each of twelve JSON keys onto one string
 * field through its setter. getIDText then writes those same twelve fields as Chinese-labelled
 * lines. The state and the byte array are touched only by their own accessors.
 */
package com.torvilio.vo;

import org.json.JSONException;
import org.json.JSONObject;

public class JiazInfo {
private String YMaddress;
private String YMbirthday;
private String YMcardNo;
private String YMdrivingType;
private String YMfileNo;
private String YMissuaedate;
/**
 * Writes one line per string field, each ending in a newline, so the text always ends with one. A
 * field never set is appended by StringBuffer as the word null, so a missing name gives the line
 * 姓名：null. The line order is fixed here and does not follow the order in which the fields are
 * declared.
 */
public String getIDText(){
	StringBuffer sb = new StringBuffer();
	sb.append("证号：").append(YMcardNo).append("\n");
	sb.append("姓名：").append(YMname).append("\n");
	sb.append("性别：").append(YMsex).append("\n");
	sb.append("国籍：").append(YMnation).append("\n");
	sb.append("住址：").append(YMaddress).append("\n");
	sb.append("出生日期：").append(YMbirthday).append("\n");
	
	sb.append("初次领证日期：").append(YMissuaedate).append("\n");
	sb.append("准驾车型：").append(YMdrivingType).append("\n");
	sb.append("有效起始日期：").append(YMregisterDate).append("\n");
	sb.append("有效期限：").append(YMvalidperiod).append("\n");
	sb.append("档案编号：").append(YMfileNo).append("\n");
	
	sb.append("记录：").append(YMrecord).append("\n");
	return sb.toString();
}
private String YMname;
private String YMnation;
/**
 * toJson never sets this state, so it stays 0 unless setYMrecognState is called.
 */
private int YMrecognState;
private String YMrecord;
private String YMregisterDate;
private String YMsex;
private String YMvalidperiod;
/**
 * The array reference is stored and returned as given, with no copy.
 */
private byte[] charInfo;
public byte[] getCharInfo() {
	return charInfo;
}

public String getYMaddress() {
	return YMaddress;
}

public String getYMbirthday() {
	return YMbirthday;
}

public String getYMcardNo() {
	return YMcardNo;
}

public String getYMdrivingType() {
	return YMdrivingType;
}

public String getYMfileNo() {
	return YMfileNo;
}

public String getYMissuaedate() {
	return YMissuaedate;
}

public String getYMname() {
	return YMname;
}

public String getYMnation() {
	return YMnation;
}

public int getYMrecognState() {
	return YMrecognState;
}

public String getYMrecord() {
	return YMrecord;
}

public String getYMregisterDate() {
	return YMregisterDate;
}

public String getYMsex() {
	return YMsex;
}

public String getYMvalidperiod() {
	return YMvalidperiod;
}

public void setCharInfo(byte[] charInfo) {
	this.charInfo = charInfo;
}

public void setYMaddress(String value) {
	this.YMaddress = value;
}

public void setYMbirthday(String value) {
	this.YMbirthday = value;
}

public void setYMcardNo(String value) {
	this.YMcardNo = value;
}

public void setYMdrivingType(String value) {
	this.YMdrivingType = value;
}

public void setYMfileNo(String value) {
	this.YMfileNo = value;
}

public void setYMissuaedate(String value) {
	this.YMissuaedate = value;
}

public void setYMname(String value) {
	this.YMname = value;
}

public void setYMnation(String value) {
	this.YMnation = value;
}

public void setYMrecognState(int value) {
	this.YMrecognState = value;
}

public void setYMrecord(String value) {
	this.YMrecord = value;
}

public void setYMregisterDate(String value) {
	this.YMregisterDate = value;
}

public void setYMsex(String value) {
	this.YMsex = value;
}

public void setYMvalidperiod(String value) {
	this.YMvalidperiod = value;
}

/**
 * Reads a JSON object text into the fields. A field changes only when its key passes its check, so
 * fields missing from a reply keep the values from earlier calls.
 */
public void toJson(String json) {
	try {
		JSONObject jsonObject = new JSONObject(json);
		// The guard is a substring test on the raw text, not a key lookup. If Name appears only
		// inside some value, getString throws JSONException, and fields later in this sequence
		// stay unset while earlier ones keep their new values.
		if (json.contains("Name"))
			setYMname(jsonObject.getString("Name"));
		// The keys CardNo. and FileNo. include the trailing dot, so a reply that spells them
		// without it leaves these fields unchanged.
		if (json.contains("CardNo."))
			setYMcardNo(jsonObject.getString("CardNo."));
		if (json.contains("Sex"))
			setYMsex(jsonObject.getString("Sex"));
		if (json.contains("Birthday"))
			setYMbirthday(jsonObject.getString("Birthday"));
		if (json.contains("Address"))
			setYMaddress(jsonObject.getString("Address"));
		if (json.contains("IssueDate"))
			setYMissuaedate(jsonObject.getString("IssueDate"));
	
		if (json.contains("ValidPeriod"))
			setYMvalidperiod(jsonObject.getString("ValidPeriod"));
		if (json.contains("Nation"))
			setYMnation(jsonObject.getString("Nation"));
		if (json.contains("DrivingType"))
			setYMdrivingType(jsonObject.getString("DrivingType"));
		if (json.contains("RegisterDate"))
			setYMregisterDate(jsonObject.getString("RegisterDate"));
		if (json.contains("FileNo."))
			setYMfileNo(jsonObject.getString("FileNo."));
		
		if (json.contains("Record"))
			setYMrecord(jsonObject.getString("Record"));
		

	} catch (JSONException e) {
		// Parse and lookup failures are only logged, and the method returns normally. Text that is
		// not a JSON object fails in the constructor, before any setter runs, so every field stays
		// unchanged.
		e.printStackTrace();
	}
}

}
