package com.lorvoria.editlive.java2.editor.wordimport.listattributehandlers;

/**
 * Lettered Word lists: the list takes the type of its letters (a or A), and a list that does not
 * start at a keeps its start number (c is 3).
 */
public class WordAlphaListAttributeHandler implements WordListAttributeHandler {

    public String getListAttributes(String firstMarker) {
        String marker = firstMarker.trim();
        if (marker.length() != 1 || !Character.isLetter(marker.charAt(0))) {
            return "";
        }
        char c = marker.charAt(0);
        String type = Character.isUpperCase(c) ? "A" : "a";
        int start = Character.toLowerCase(c) - 'a' + 1;
        return " type=\"" + type + "\"" + (start == 1 ? "" : " start=\"" + start + "\"");
    }
}
