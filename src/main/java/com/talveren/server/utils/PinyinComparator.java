package com.talveren.server.utils;

import java.text.Collator;
import java.util.Comparator;
import java.util.Locale;

/**
 * Orders names by pinyin: first by initial (as GenerateUtil gives it, "#" last), then by the
 * Chinese collation of the whole name.
 */
public class PinyinComparator implements Comparator<String> {

    private final Collator collator = Collator.getInstance(Locale.CHINA);

    @Override
    public int compare(String left, String right) {
        String a = GenerateUtil.getFirstLetter(left);
        String b = GenerateUtil.getFirstLetter(right);
        if (!a.equals(b)) {
            if ("#".equals(a)) {
                return 1;
            }
            if ("#".equals(b)) {
                return -1;
            }
            return a.compareTo(b);
        }
        return collator.compare(left == null ? "" : left, right == null ? "" : right);
    }
}
