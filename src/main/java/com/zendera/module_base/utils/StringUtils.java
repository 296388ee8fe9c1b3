/*
 * Counts whole years between a millisecond timestamp and now, in the default time zone.
 */
package com.zendera.module_base.utils;

import java.text.ParseException;
import java.util.Calendar;

public class StringUtils {

    /**
     * 根据生日（毫秒）计算周岁
     */
    public static int getAgeByBirth(long birthday) throws ParseException {
        Calendar now = Calendar.getInstance();
        Calendar birth = Calendar.getInstance();
        birth.setTimeInMillis(birthday);
        int age = now.get(Calendar.YEAR) - birth.get(Calendar.YEAR);
        int monthDiff = now.get(Calendar.MONTH) - birth.get(Calendar.MONTH);
        // Subtracts one while this year's birthday is still ahead. Born on month 6 day 10 and
        // checked on month 6 day 9, twenty-four years later, gives 24 - 1 = 23.
        if (monthDiff < 0 || monthDiff == 0 && now.get(Calendar.DAY_OF_MONTH) < birth.get(Calendar.DAY_OF_MONTH)) {
            age--;
        }
        return age;
    }
}
