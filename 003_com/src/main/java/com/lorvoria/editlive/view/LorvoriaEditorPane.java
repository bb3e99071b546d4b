package com.lorvoria.editlive.view;

import javax.swing.JTextPane;

/**
 * The text pane in which the editor shows and edits its document.
 */
public class LorvoriaEditorPane extends JTextPane {
}
