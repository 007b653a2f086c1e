package com.branenex.basicmanageandcontrol.common.util;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/** Batch numbers (pch) for new follow-up records: the creation time down to the millisecond. */
public class BatchNumberUtil {

    public static String generate() {
        return new SimpleDateFormat("yyyyMMddHHmmssSSS", Locale.CHINA).format(new Date());
    }
}
