package com.evnorex.personal.support;

import com.evnorex.cache.TextUtil;

import unnamed.StringDecryptor;

public final class UnicodeEscaper {

    /**
     * Optionally applies a fixed set of replacements, then writes every character above 0x7F as a numeric escape.
     */
    public static String normalizeText(String text, boolean smart) {
        if (text == null) {
            return StringDecryptor.decryptXorString("");
        }

        if (smart) {
            text = TextUtil.replaceAll(text, StringDecryptor.decryptXorString(""), StringDecryptor.decryptXorString(""));
            text = TextUtil.replaceAll(text, StringDecryptor.decryptXorString(""), StringDecryptor.decryptXorString(""));
            text = TextUtil.replaceAll(text, StringDecryptor.decryptXorString(""), StringDecryptor.decryptXorString(""));
            text = TextUtil.replaceAll(text, StringDecryptor.decryptXorString(""), StringDecryptor.decryptXorString(""));
            text = TextUtil.replaceAll(text, StringDecryptor.decryptXorString(""), StringDecryptor.decryptXorString(""));
        }

        StringBuilder sb = new StringBuilder();
        int index = 0;
        for (int i = 0; i < text.length(); i = index) {
            char current = text.charAt(index);
            if (current <= 0x7f) {
                sb.append(current);
            } else {
                String encoded = StringDecryptor.decryptXorString("") + (int) current + StringDecryptor.decryptXorString("");
                sb.append(encoded);
            }
            index++;
        }
        text = sb.toString();

        return text;
    }

}
