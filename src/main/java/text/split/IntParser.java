package text.split;

import util.FeedUtils;

/**
 * Accumulates the value as a negative number so Integer.MIN_VALUE, which has no positive int
 * counterpart, can be reached, then negates it unless a minus sign was seen. limit is -2147483647
 * for positive text and MIN_VALUE for negative text.
 */
public abstract class IntParser extends TextHelpers {
    /* Parses a decimal integer, returning null when the text is not a valid int */
    public static Integer parseInt(String parseInt) {
        FeedUtils.checkRadix(10);
        int length = parseInt.length();
        if (length == 0) {
            return null;
        }
        int limit2 = 0;
        char firstChar = parseInt.charAt(0);
        int limit = -2147483647;
        int start;
        boolean isNegative;
        // Any first char below '0' is taken as a possible sign; only '-' or '+' followed by at
        // least one digit passes.
        if (FeedUtils.compare(firstChar, 48) < 0) {
            start = 1;
            if (length == 1) {
                return null;
            }
            if (firstChar == '-') {
                limit = Integer.MIN_VALUE;
                isNegative = true;
            } else if (firstChar != '+') {
                return null;
            } else {
                isNegative = false;
            }
        } else {
            start = 0;
            isNegative = false;
        }
        int limitForMaxRadix = -59652323;
        int limitBeforeMul = limitForMaxRadix;
        int i = start;
        while (i < length) {
            int digit = Character.digit((int) parseInt.charAt(i), 10);
            if (digit < 0) {
                return null;
            }
            // The first bound is loose; once crossed it narrows to limit / 10, then
            // multiply-and-subtract is checked against limit. For "2147483648", nine digits give
            // -214748364, times ten is -2147483640, below -2147483647 + 8, so null; "-2147483648"
            // passes.
            if (limit2 < limitBeforeMul) {
                if (limitBeforeMul == limitForMaxRadix) {
                    limitBeforeMul = limit / 10;
                    if (limit2 < limitBeforeMul) {
                        return null;
                    }
                } else {
                    return null;
                }
            }
            limit2 *= 10;
            if (limit2 < limit + digit) {
                return null;
            }
            limit2 -= digit;
            i++;
        }
        return isNegative ? Integer.valueOf(limit2) : Integer.valueOf(-limit2);
    }
}
