package com.dorlato.yolo.utils;

/**
 * Text helpers for labels built from server values such as "follow" or "unblock".
 */
public class StringUtils {

    /**
     * Upper-cases the first character only; "follow" gives "Follow". Null and "" come back as they are.
     */
    public static String capitalize(String text) {
        if (text == null || text.isEmpty()) {
            return text;
        }
        return Character.toUpperCase(text.charAt(0)) + text.substring(1);
    }
}
