package com.lorvoria.editlive.java2.editor.wordimport.listattributehandlers;

/**
 * Numbered Word lists: a list that does not start at 1 keeps its start number.
 */
public class WordNumericListAttributeHandler implements WordListAttributeHandler {

    public String getListAttributes(String firstMarker) {
        try {
            int start = Integer.parseInt(firstMarker.trim());
            return start == 1 ? "" : " start=\"" + start + "\"";
        } catch (NumberFormatException e) {
            return "";
        }
    }
}
