package com.cytetor.viralxvideostatus.util;

import com.cytetor.viralxvideostatus.R;

/**
 * App-wide values the adapters share.
 */
public class Confige {

    /**
     * Row backgrounds that the language and trending lists pick from at random; never empty.
     */
    public static final int[] gradients = {
            R.drawable.gradient_1, R.drawable.gradient_2, R.drawable.gradient_3, R.drawable.gradient_4
    };

    private static final String[] SUFFIXES = {"K", "M", "B"};

    /**
     * Shortens a count for display: under 1000 it is shown as is; from 1000 on, in the largest of
     * K, M and B that leaves at least 1, cut (not rounded) to one decimal, without a ".0".
     * 1234 gives "1.2K", 999999 gives "999.9K" and 2000000000 gives "2B".
     */
    public static String format(long value) {
        if (value < 1000) {
            return String.valueOf(value);
        }
        int unit = 0;
        long divisor = 1000;
        while (unit < SUFFIXES.length - 1 && value / divisor >= 1000) {
            divisor *= 1000;
            unit++;
        }
        long tenths = value / (divisor / 10);
        String whole = String.valueOf(tenths / 10);
        return (tenths % 10 == 0 ? whole : whole + "." + tenths % 10) + SUFFIXES[unit];
    }
}
