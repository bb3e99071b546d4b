package com.evnorex.personal.support;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import unnamed.StringDecryptor;

public final class TextExtractor {

    final private static String LOOKUP_KEY_1 = StringDecryptor.decryptXorString("");
    final private static String LOOKUP_KEY_2 = StringDecryptor.decryptXorString("");
    static final Logger log = LoggerFactory.getLogger(TextExtractor.class);
    final private static String LOOKUP_KEY_3 = StringDecryptor.decryptXorString("");
    final private static String LOOKUP_KEY_4 = StringDecryptor.decryptXorString("");
    final private static String LOOKUP_KEY_5 = StringDecryptor.decryptXorString("");
    private static String[] cutMarkers = {
        StringDecryptor.decryptXorString(""),
        StringDecryptor.decryptXorString(""),
        StringDecryptor.decryptXorString(""),
        StringDecryptor.decryptXorString(""),
        StringDecryptor.decryptXorString(""),
        StringDecryptor.decryptXorString(""),
        StringDecryptor.decryptXorString(""),
        StringDecryptor.decryptXorString(""),
        StringDecryptor.decryptXorString(""),
        StringDecryptor.decryptXorString(""),
        StringDecryptor.decryptXorString(""),
        StringDecryptor.decryptXorString(""),
        StringDecryptor.decryptXorString(""),
        StringDecryptor.decryptXorString(""),
        StringDecryptor.decryptXorString(""),
        StringDecryptor.decryptXorString(""),
        StringDecryptor.decryptXorString(""),
        StringDecryptor.decryptXorString(""),
        StringDecryptor.decryptXorString(""),
        StringDecryptor.decryptXorString(""),
        StringDecryptor.decryptXorString(""),
        StringDecryptor.decryptXorString(""),
        StringDecryptor.decryptXorString(""),
        StringDecryptor.decryptXorString(""),
        StringDecryptor.decryptXorString(""),
        StringDecryptor.decryptXorString(""),
        StringDecryptor.decryptXorString("")
    };
    private static String[] stopMarkers = {
        StringDecryptor.decryptXorString("")
    };
    private static final String LOOKUP_KEY_6 = StringDecryptor.decryptXorString("");

    public static String extractAuthor(String text) {
        String output = null;
        String[] lines = text.split(StringDecryptor.decryptXorString(""));
        int index = 0;
        for (int i = 0; i < lines.length; i = index) {
            String line = lines[index];
            int fix = line.toLowerCase().indexOf(StringDecryptor.decryptXorString(""));
            if (fix == -1) {
                index++;
            } else {
                if (line.toLowerCase().indexOf(StringDecryptor.decryptXorString("")) == -1) {
                    int first = line.toLowerCase().indexOf(StringDecryptor.decryptXorString(""));
                    int second = line.toLowerCase().indexOf(StringDecryptor.decryptXorString(""));
                    if (second < first) {
                        return null;
                    }
                    output = line.substring(second + 1);
                } else {
                    int sep = line.indexOf(StringDecryptor.decryptXorString(""));
                    output = line.substring(sep + StringDecryptor.decryptXorString("").length(), line.length());
                    output = output.trim();
                }
                int fin = output.toLowerCase().indexOf(StringDecryptor.decryptXorString(""));
                if (fin != -1) {
                    output = output.substring(0, fin);
                    output = output.trim();
                    return output;
                }
                for (int j = index + 1; j < lines.length; j++) {
                    line = lines[j];
                    int start = line.toLowerCase().indexOf(StringDecryptor.decryptXorString(""));
                    if (start != -1) {
                        line = line.substring(0, start);
                        output = output + StringDecryptor.decryptXorString("") + line.trim();
                        return output;
                    }
                    output = output + StringDecryptor.decryptXorString("") + line.trim();
                }
                break;
            }
        }
        return output;
    }

    public static String extractTitle(String text) {
        if (text == null) {
            return null;
        }
        String output = null;
        String[] lines = text.split(StringDecryptor.decryptXorString(""));
        int index = 0;
        for (int i = 0; i < lines.length; i = index) {
            String line = lines[index];
            int fix = line.toLowerCase().indexOf(StringDecryptor.decryptXorString(""));
            if (fix == -1) {
                index++;
            } else {
                if (line.toLowerCase().indexOf(StringDecryptor.decryptXorString("")) == -1) {
                    int first = line.toLowerCase().indexOf(StringDecryptor.decryptXorString(""));
                    int second = line.toLowerCase().indexOf(StringDecryptor.decryptXorString(""));
                    if (second < first) {
                        return null;
                    }
                    output = line.substring(second + 1);
                } else {
                    int at = line.toLowerCase().indexOf(StringDecryptor.decryptXorString(""));
                    output = line.substring(at + StringDecryptor.decryptXorString("").length(), line.length());
                    output = output.trim();
                }
                int fin = output.toLowerCase().indexOf(StringDecryptor.decryptXorString(""));
                if (fin != -1) {
                    output = output.substring(0, fin);
                    output = output.trim();
                    if (output.length() == 0) {
                        return null;
                    }
                    return output;
                }
                for (int j = index + 1; j < lines.length; j++) {
                    line = lines[j];
                    int start = line.toLowerCase().indexOf(StringDecryptor.decryptXorString(""));
                    if (start != -1) {
                        line = line.substring(0, start);
                        output = output + StringDecryptor.decryptXorString("") + line.trim();
                        break;
                    }
                    output = output + StringDecryptor.decryptXorString("") + line.trim();
                }
                break;
            }
        }
        if ((output == null) || (output.trim().length() == 0)) {
            return null;
        }
        output = output.trim();
        return output;
    }

    public static String stripMarkers(String text) {
        text = text.replace('\u2020', ' ');

        log.debug(text);
        String result = StringDecryptor.decryptXorString("");

        for (int i = 0; i < cutMarkers.length; i++) {
            int pos = text.indexOf(cutMarkers[i]);
            if (pos != -1) {
                if (result.length() > 0) {
                    result = result + cutMarkers[i];
                }
                result = result + text.substring(pos + cutMarkers[i].length());
                text = text.substring(0, pos);
            }
        }

        if (result.length() == 0) {
            for (int i = 0; i < stopMarkers.length; i++) {
                int pos = text.indexOf(stopMarkers[i]);
                if (pos != -1) {
                    result = text.substring(0, pos);
                    break;
                }
            }
        }

        return result.trim();
    }

    public static String extractBody(String text) {
        text = text.replace('\u2020', ' ');
        boolean found = false;
        String filtered = text;

        for (int i = 0; i < cutMarkers.length; i++) {
            int pos = text.indexOf(cutMarkers[i]);
            if (pos != -1) {
                filtered = text.substring(0, pos);
                found = true;
            }
        }

        if (!found) {
            for (int i = 0; i < stopMarkers.length; i++) {
                int pos = text.indexOf(stopMarkers[i]);
                if (pos != -1) {
                    filtered = text.substring(pos + stopMarkers[i].length());
                    break;
                }
            }
        }

        return filtered.trim();
    }

}
