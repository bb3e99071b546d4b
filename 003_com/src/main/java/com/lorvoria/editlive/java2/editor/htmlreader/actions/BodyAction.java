package com.lorvoria.editlive.java2.editor.htmlreader.actions;

/**
 * The action of the BODY: a block that holds the document's content.
 */
public class BodyAction extends TagAction {
}
