package com.lorvoria.editlive.util.guiutils;

import javax.swing.JComboBox;

/**
 * The choice of an HTML ALIGN value, such as "left" or "middle". An editable box also takes a
 * value typed in.
 */
public class AlignmentComboBox extends JComboBox {

    private static final String[] ALIGNMENTS = {"", "left", "right", "top", "texttop", "middle", "absmiddle",
            "baseline", "bottom", "absbottom"};

    public AlignmentComboBox(boolean editable) {
        super(ALIGNMENTS);
        setEditable(editable);
    }
}
