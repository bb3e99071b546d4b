package com.evnorex.personal.view.dialogs.layout;

import com.widgets.layout.wrap.WrapLayout;

/**
 * The layout of the option dialogs: each component on a line of its own, top to bottom.
 */
public class DialogLayout extends WrapLayout {

    public DialogLayout() {
        super();
    }

    /**
     * @param gap the space between two lines
     * @param fill whether each component takes the width of the dialog
     * @param center whether a component that does not fill the width is centered
     */
    public DialogLayout(int gap, boolean fill, boolean center) {
        super(gap, fill, center);
    }

    /**
     * @param align 1 centers the components that do not fill the width
     * @param hgap the space left of the components
     * @param vgap the space between two lines
     * @param hfill whether each component takes the width of the dialog
     * @param vfill whether the last component takes the rest of the height
     */
    public DialogLayout(int align, int hgap, int vgap, boolean hfill, boolean vfill) {
        super(vgap, hfill, align == 1);
    }
}
