package com.lorvoria.editlive.java2.editor.views.table;

import com.lorvoria.editlive.common.pool.ThreadPool;
import com.lorvoria.editlive.java2.editor.views.EBlockView;

import javax.swing.text.Element;
import javax.swing.text.View;

/**
 * The view of a table's caption, laid out above the rows.
 */
public class CaptionView extends EBlockView {

    public CaptionView(Element elem, ThreadPool threadPool) {
        super(elem, View.Y_AXIS, threadPool);
    }
}
