package com.lorvoria.editlive.java2.editor.htmlreader.actions;

/**
 * The action of a link or anchor: a character tag whose attributes apply to the text inside it.
 */
public class AAction extends InlineAction {
}
