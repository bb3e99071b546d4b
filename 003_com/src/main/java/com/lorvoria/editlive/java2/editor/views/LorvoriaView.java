package com.lorvoria.editlive.java2.editor.views;

import javax.swing.text.Element;
import javax.swing.text.View;

public abstract class LorvoriaView extends View {

    public LorvoriaView(Element elem) {
        super(elem);
    }
}
