/*
 * Holds a passport recognition result: a status value and the raw recognised bytes, each stored
 * and returned by plain accessors. The separate toJson method does not use either field. It reads
 * a JSON object of recognised text fields and renders them as readable text, not as JSON, with one
 * "label：value" line per field.
 */
package com.norririx.vo;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 文件名称: PassportInfo.java
 * 摘  要：护照信息
 */
public class PassportInfo
{
    /** 护照识别状态 */
    private int YMrecognState;
    /** 识别得到的原始数据 */
    private byte charInfo[];

    /**
     * Returns the very array reference that setCharInfo stored, so changes made through it by a
     * caller are visible in this object.
     */
    public byte[] getCharInfo()
    {
        return charInfo;
    }

    public int getYMrecognState()
    {
        return YMrecognState;
    }

    public void setCharInfo(byte[] charInfo)
    {
        this.charInfo = charInfo;
    }

    public void setYMrecognState(int YMrecognState)
    {
        this.YMrecognState = YMrecognState;
    }

    /**
     * Parses jsonText, reads 21 fixed keys and writes them in a fixed order, joined by CRLF. For
     * example, {"Name":"A"} yields "Name：A" followed by 20 lines ending in "null".
     */
    public String toJson(String jsonText) 
    {
        // All reads finish before the first append, so a failure while parsing or reading leaves
        // this buffer empty.
        StringBuffer buf = new StringBuffer();
        // Every field starts as null, and a key the input lacks keeps that null, which string
        // concatenation then prints as "null".
        String name = null;
        String nameCH = null;
        String enFir = null;
        String nameFir = null;
        String enSen = null;
        String nameSen = null;
        String cardNo = null;
        String sex = null;
        String sexCH = null;
        String birthday = null;
        String address = null;
        String addressCH = null;
        String issueDate = null;
        String validPeriod = null;
        String nation = null;
        String issueAddress = null;
        String issueAddressCH = null;
        String personalNo = null;
        String mrz = null;
        String MRZ1 = null;
        String MRZ2 = null;
        try {
            JSONObject bandjson = new JSONObject(jsonText);
            // Keys are checked with has, so text inside a value or a longer key such as "NameCh"
            // does not make getString read an absent one.
            name = bandjson.has("Name") ? bandjson.getString("Name") : name;
            nameCH = bandjson.has("NameCh") ? bandjson.getString("NameCh") : nameCH;
            enFir = bandjson.has("EnFir") ? bandjson.getString("EnFir") : enFir;
            nameFir = bandjson.has("NameFir") ? bandjson.getString("NameFir") : nameFir;
            enSen = bandjson.has("EnSen") ? bandjson.getString("EnSen") : enSen;
            nameSen = bandjson.has("NameSen") ? bandjson.getString("NameSen") : nameSen;
            cardNo = bandjson.has("CardNo") ? bandjson.getString("CardNo") : cardNo;
            sex = bandjson.has("Sex") ? bandjson.getString("Sex") : sex;
            sexCH = bandjson.has("SexCH") ? bandjson.getString("SexCH") : sexCH;
            birthday = bandjson.has("Birthday") ? bandjson.getString("Birthday") : birthday;
            address = bandjson.has("Address") ? bandjson.getString("Address") : address;
            addressCH = bandjson.has("AddressCH") ? bandjson.getString("AddressCH") : addressCH;
            issueDate = bandjson.has("IssueDate") ? bandjson.getString("IssueDate") : issueDate;
            validPeriod = bandjson.has("ValidPeriod") ? bandjson.getString("ValidPeriod") : validPeriod;
            nation = bandjson.has("Nation") ? bandjson.getString("Nation") : nation;
            issueAddress = bandjson.has("IssueAddress") ? bandjson.getString("IssueAddress") : issueAddress;
            issueAddressCH = bandjson.has("IssueAddressCH") ? bandjson.getString("IssueAddressCH") : issueAddressCH;
            // The key lookup is case sensitive and this key starts in lower case, so an input key
            // "PersonalNo" would not match and would print as null.
            personalNo = bandjson.has("personalNo") ? bandjson.getString("personalNo") : personalNo;
            mrz = bandjson.has("MRZ") ? bandjson.getString("MRZ") : mrz;
            // The two MRZ line values come from the "BIDC_MRZ1" and "BIDC_MRZ2" keys but are
            // printed under the shorter labels MRZ1 and MRZ2.
            MRZ1 = bandjson.has("BIDC_MRZ1") ? bandjson.getString("BIDC_MRZ1") : MRZ1;
            MRZ2 = bandjson.has("BIDC_MRZ2") ? bandjson.getString("BIDC_MRZ2") : MRZ2;
            // Labels use a full-width colon, and some carry a trailing dot (for example
            // "CardNo.："). Any code that splits this text must match these labels exactly.
            buf.append("Name："+name);
            buf.append("\r\nNameCh："+nameCH);
            buf.append("\r\nEnFir："+enFir);
            buf.append("\r\nNameFir："+nameFir);
            buf.append("\r\nEnSen："+enSen);
            buf.append("\r\nNameSen："+nameSen);
            buf.append("\r\nCardNo.："+cardNo);
            buf.append("\r\nSex："+sex);
            buf.append("\r\nSexCH.："+sexCH);
            buf.append("\r\nBirthday："+birthday);
            buf.append("\r\nAddress："+address);
            buf.append("\r\nAddressCH.："+addressCH);
            buf.append("\r\nIssueDate："+issueDate);
            buf.append("\r\nValidPeriod："+validPeriod);
            buf.append("\r\nNation："+nation);
            buf.append("\r\nIssueAddress.："+issueAddress);
            buf.append("\r\nIssueAddressCH："+issueAddressCH);
            buf.append("\r\npersonalNo.："+personalNo);
            buf.append("\r\nMRZ.："+mrz);
            buf.append("\r\nMRZ1.："+MRZ1);
            buf.append("\r\nMRZ2.："+MRZ2);
            
        } catch (JSONException e) {
            // The error is only printed and is not rethrown, so callers get an empty string rather
            // than an exception for malformed input.
            e.printStackTrace();
        }
       
        // The result is either the full 21-line text or an empty string, never a partial listing.
        return buf.toString();
    }
}
