/*
 * Runs the checks in a fixed order and returns the message of the first one that fails, or "" when
 * all pass. Length and character checks come first, so the parseInt calls below only ever see
 * digits. For 15 characters the year is taken as 19xx.
 */
package com.branenex.basicmanageandcontrol.common.util;

import java.util.Calendar;
import java.util.GregorianCalendar;

/**
 * Checks a resident ID-card number (15 or 18 characters): digits, region, birth date and, for 18
 * characters, the check character.
 */
public class IdCardUtil {

	/**
	 * The search adds a comma on each side of the two-character prefix, so only a whole entry can
	 * match, never the end of one code joined to the start of the next.
	 */
	private static final String PROVINCES = ",11,12,13,14,15,21,22,23,31,32,33,34,35,36,37,41,42,43,"
			+ "44,45,46,50,51,52,53,54,61,62,63,64,65,71,81,82,91,";

	/**
	 * WEIGHTS[i] multiplies digit i of the first 17 digits.
	 */
	private static final int[] WEIGHTS = { 7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2 };

	/**
	 * Indexed by the weighted sum mod 11. A sum of 189 gives 189 % 11 = 2, so the last character
	 * must be X. A lowercase x also passes, because it is upper-cased before the comparison.
	 */
	private static final String CHECK_CHARS = "10X98765432";

	/** Returns "" when idCard is valid, else the message that says what is wrong. */
	public static String validate(String idCard) {
		if (idCard == null || (idCard.length() != 15 && idCard.length() != 18)) {
			return "身份证号码长度应该为15位或18位。";
		}
		String body = idCard.length() == 18 ? idCard.substring(0, 17) : idCard;
		if (!body.matches("\\d+")
				|| (idCard.length() == 18 && !idCard.substring(17).matches("[\\dXx]"))) {
			return "身份证15位号码都应为数字；18位号码除最后一位外，都应为数字。";
		}
		String birth = idCard.length() == 18 ? idCard.substring(6, 14) : "19" + idCard.substring(6, 12);
		int year = Integer.parseInt(birth.substring(0, 4));
		int month = Integer.parseInt(birth.substring(4, 6));
		int day = Integer.parseInt(birth.substring(6, 8));
		if (month < 1 || month > 12) {
			return "身份证月份无效。";
		}
		// The calendar is set to day 1 so that getActualMaximum gives that month's length, for
		// example 29 for February of a leap year, before the day is checked.
		GregorianCalendar date = new GregorianCalendar(year, month - 1, 1);
		if (day < 1 || day > date.getActualMaximum(Calendar.DAY_OF_MONTH)) {
			return "身份证日期无效。";
		}
		date.set(Calendar.DAY_OF_MONTH, day);
		// Birth dates before 1900 or after the current moment are rejected.
		if (year < 1900 || date.after(Calendar.getInstance())) {
			return "身份证生日不在有效范围。";
		}
		if (PROVINCES.indexOf("," + idCard.substring(0, 2) + ",") < 0) {
			return "身份证地区编码错误。";
		}
		if (idCard.length() == 18) {
			int sum = 0;
			for (int i = 0; i < 17; i++) {
				sum += (idCard.charAt(i) - '0') * WEIGHTS[i];
			}
			char expected = CHECK_CHARS.charAt(sum % 11);
			if (Character.toUpperCase(idCard.charAt(17)) != expected) {
				return "身份证无效，不是合法的身份证号码。";
			}
		}
		return "";
	}

	/**
	 * checkIdCard and validateIdCard are other names for validate and give the same result.
	 */
	public static String checkIdCard(String idCard) { return validate(idCard); }
	public static String validateIdCard(String idCard) { return validate(idCard); }
}
