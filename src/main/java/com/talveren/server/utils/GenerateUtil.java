package com.talveren.server.utils;

import java.nio.charset.Charset;

/**
 * Pinyin initials of Chinese text, for grouping names by letter.
 */
public class GenerateUtil {

    /**
     * GB2312 area/position codes where the first-level characters of each initial start; the
     * first-level characters (1601..5589) are ordered by pinyin. I, U and V start no syllable.
     */
    private static final int[] AREA_CODES = {1601, 1637, 1833, 2078, 2274, 2302, 2433, 2594, 2787, 3106, 3212,
            3472, 3635, 3722, 3730, 3858, 4027, 4086, 4390, 4558, 4684, 4925, 5249, 5590};
    private static final char[] LETTERS = {'a', 'b', 'c', 'd', 'e', 'f', 'g', 'h', 'j', 'k', 'l', 'm', 'n', 'o',
            'p', 'q', 'r', 's', 't', 'w', 'x', 'y', 'z'};
    private static final Charset GB2312 = Charset.forName("GB2312");

    /**
     * The lower-case initial of the text's first character: the pinyin initial of a common
     * Chinese character, the letter itself for a Latin letter, "#" for anything else (digits,
     * symbols, rare characters) and for empty text.
     */
    public static String getFirstLetter(String text) {
        if (text == null || text.trim().isEmpty()) {
            return "#";
        }
        char first = text.trim().charAt(0);
        if ((first >= 'a' && first <= 'z') || (first >= 'A' && first <= 'Z')) {
            return String.valueOf(Character.toLowerCase(first));
        }
        byte[] bytes = String.valueOf(first).getBytes(GB2312);
        if (bytes.length < 2) {
            return "#";
        }
        int code = ((bytes[0] & 0xff) - 160) * 100 + ((bytes[1] & 0xff) - 160);
        for (int i = 0; i < LETTERS.length; i++) {
            if (code >= AREA_CODES[i] && code < AREA_CODES[i + 1]) {
                return String.valueOf(LETTERS[i]);
            }
        }
        return "#";
    }
}
