package com.lorvoria.editlive.java2.editor.wordimport.listattributehandlers;

/**
 * Turns the marker of the first item of a Word list ("3", "c") into the attributes of the HTML
 * list that replaces it.
 */
public interface WordListAttributeHandler {

    /** @return the attributes to write after "&lt;ol", each with a leading space; "" for none */
    String getListAttributes(String firstMarker);
}
