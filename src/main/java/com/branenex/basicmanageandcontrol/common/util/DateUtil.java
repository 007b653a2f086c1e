/*
 * Static helpers that convert between Date, milliseconds and strings in a given SimpleDateFormat
 * pattern, building a new formatter on each call with the default locale and time zone.
 */
package com.branenex.basicmanageandcontrol.common.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class DateUtil {

  /**
   * 将时间转化为long 型
   */
  public static long toMillis(Date date) {
    return date.getTime();
  }

  /**
   * 将时间戳格式化为yyyy-MM-dd字符串
   */
  public static String formatTimestamp(Long timestamp) throws ParseException {
    // A null timestamp throws on unboxing; otherwise the time of day is dropped, so a value taken
    // at 15:30 comes back as just that day's date.
    Date date = normalizeDate(timestamp, "yyyy-MM-dd");
    return formatDate(date, "yyyy-MM-dd");
  }

  /**
   * 按照自定义的日期格式返回日期字符串
   */
  public static String formatDate(Date date, String pattern) {
    SimpleDateFormat sdf = new SimpleDateFormat(pattern);
    return sdf.format(date);
  }

  /**
   * 将时间按指定格式格式化后再解析，去掉格式中不包含的部分
   * 
   * @param date
   *          毫秒时间
   * @param pattern
   *          指定返回时间中的格式
   * @return 只保留指定格式中各部分的Date对象
   * @throws ParseException
   */
  public static Date normalizeDate(long date, String pattern) throws ParseException {
    // Round trip through text: with pattern yyyy-MM-dd, a time of 15:30 becomes midnight of the
    // same day in the default time zone.
    String ret = formatDate(new Date(date), pattern);
    return parseDate(ret, pattern);
  }

  /**
   * 以自定义的格式解析日期字符串
   */
  public static Date parseDate(String dateStr, String pattern) throws ParseException {

    SimpleDateFormat fmt = new SimpleDateFormat(pattern);

    return fmt.parse(dateStr);
  }

  /**
   * 以自定义的格式解析日期字符串并转化为long，解析结果为空时返回0
   */
  public static long parseToMillis(String dateStr, String pattern) throws ParseException {
    Date date = parseDate(dateStr, pattern);
    if (date == null)
      return 0;

    return toMillis(date);
  }

}
