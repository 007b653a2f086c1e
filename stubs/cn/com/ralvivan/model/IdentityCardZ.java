// Stand-in for the reader SDK's card model as handed to the app (text fields, photo bytes, signatures).
package cn.com.ralvivan.model;

public class IdentityCardZ {
	public String name = "";
	public String enname = "";
	public String sex = "";
	public String ethnicity = "";
	public String birth = "";
	public String cardNo = "";
	public String authority = "";
	public String address = "";
	public String period = "";
	public String dn = "";
	public String SAMID = "";
	public String version = "";
	public String type = "";
	public byte[] avatar;
	public String pictureBase64 = "";
	public byte[] originalBytes;
	public String originalString = "";
	public String checkcode = "";
	public byte[] picwlt;
	public String Uuid = "";
	public String TimeTag = "";
	public String SignStr = "";
}
