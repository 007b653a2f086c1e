// Stand-in for the reader SDK's raw card model, as decoded from the card's text block.
package cn.com.ralvivan.model;

public class IdentityCard {
	public String name = "";
	public String enname = "";
	public String sex = "";
	public String ehtnic = "";
	public String birthday = "";
	public String address = "";
	public String number = "";
	public String signedBy = "";
	public String startDate = "";
	public String endDate = "";
	public String version = "";
	public String type = "";
	public String DN = "";
	public String SAMID = "";
	public byte[] originalBytes;
	public String originalString = "";
	public String checkcode = "";
	public byte[] picwlt;
	public String Uuid = "";
	public String TimeTag = "";
	public String SignStr = "";
}
