package com.lorvoria.editlive.java2.editor.views;

/**
 * A block view that may be pushed down below the floats beside it (CSS clear). Its clear state is
 * 0 for none, 1 for both sides, 2 for right and 3 for left.
 */
public interface ClearView {

    int getClearState();

    /** @return the space added above the view to clear the floats */
    int getExtraTopMargin();

    void setExtraTopMargin(int extraTopMargin);
}
