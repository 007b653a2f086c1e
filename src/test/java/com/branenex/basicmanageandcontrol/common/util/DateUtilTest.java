/*
 * Checks DateUtil's parsing, truncation and formatting. A 15:30:12 timestamp normalised with a
 * date-only pattern equals that day's midnight, and text that doesn't fit the pattern throws
 * ParseException.
 */
package com.branenex.basicmanageandcontrol.common.util;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class DateUtilTest {
    @Test
    public void normalizeDropsWhatThePatternLacks() throws Exception {
        long afternoon = DateUtil.parseToMillis("2024-03-05 15:30:12", "yyyy-MM-dd HH:mm:ss");
        assertEquals(DateUtil.parseToMillis("2024-03-05", "yyyy-MM-dd"),
                DateUtil.normalizeDate(afternoon, "yyyy-MM-dd").getTime());
        assertEquals("2024-03-05", DateUtil.formatTimestamp(afternoon));
    }

    @Test(expected = java.text.ParseException.class)
    public void unparsableDateThrows() throws Exception {
        DateUtil.parseToMillis("05/03/2024", "yyyy-MM-dd");
    }
}
