/*
 * Fills in border defaults for table, row and cell elements after the base painter's update. The
 * element's HTML tag sets elementKind: 0 for a table, 1 for a row, 2 for a cell. That kind decides
 * the width, style and colors used when a border attribute exists but borderWidth is still -1.
 * When the command handler reports gridlines on, each side with no positive width gets a one-pixel
 * gray line, except on a table whose border-collapse is collapse.
 */
package com.lorvoria.editlive.java2.editor.views.table;

import com.lorvoria.editlive.common.EditorCommandHandler;
import com.lorvoria.editlive.common.ElementUtils;
import com.lorvoria.editlive.java2.editor.css.LorvoriaCSSAttributes;
import com.lorvoria.editlive.java2.editor.views.border.BorderPainter;

import java.awt.Color;

import javax.swing.text.AttributeSet;
import javax.swing.text.Element;
import javax.swing.text.View;
import javax.swing.text.html.HTML;

public class TableBorderPainter extends BorderPainter {

    private static final Color gridColor = Color.gray;

    /**
     * Stays -1 for other tags, and is assigned only when the tag matches.
     */
    protected int elementKind = -1;
    private EditorCommandHandler commandHandler;

    public TableBorderPainter(EditorCommandHandler edCommand, Element e, View view) {
        super(e, view);
        commandHandler = edCommand;
    }

    public void update() {
        super.update();

        AttributeSet attr = element.getAttributes();
        HTML.Tag name = (HTML.Tag)attr.getAttribute(AttributeSet.NameAttribute);
        if (name == HTML.Tag.TABLE)
            elementKind = 0;
        else if (name == HTML.Tag.TR)
            elementKind = 1;
        else if (ElementUtils.isATableCell(name))
            elementKind = 2;

        if (borderWidth == -1) {
            if(attr.getAttribute(HTML.Attribute.BORDER) != null) {
                // Defaults to 1. A table takes the attribute's number and keeps 1 when it is not
                // numeric.
                borderWidth = 1;
                if (elementKind == 0) {
                    try {
                        borderWidth = Integer.parseInt((String)attr.getAttribute(HTML.Attribute.BORDER));
                    } catch(NumberFormatException ex) {
                    }
                } else if (elementKind == 2) {
                    // A cell's margins are zeroed. The cellspacing value replaces the width only
                    // when it is positive or the border is 0; for example, border "1" with
                    // cellspacing "0" keeps 1.
                    getMargin().top = 0;
                    getMargin().right = 0;
                    getMargin().left = 0;
                    getMargin().bottom = 0;
                    int tableBorder = 0;
                    Object border = attr.getAttribute(HTML.Attribute.BORDER);
                    if (border != null) {
                        try {
                            tableBorder = Integer.parseInt((String)border);
                        } catch(NumberFormatException ex) {
                        }
                    }
                    Object cellSpacing = attr.getAttribute(HTML.Attribute.CELLSPACING);
                    if (cellSpacing != null) {
                        try {
                            int width = Integer.parseInt((String)cellSpacing);
                            if (width > 0 || tableBorder == 0)
                                borderWidth = width;
                        } catch(NumberFormatException ex) {
                        }
                    }
                }
            }
        }

        if (borderWidth > 0) {
            if (borderStyle == -1) {
                switch (elementKind)
                {
                    case 0:
                        borderStyle = 9;
                        break;

                    case 1:
                        borderStyle = 6;
                        break;

                    case 2:
                        borderStyle = 9;
                        break;
                }
            }
            // Default gray, with brighter top and left for tables and brighter right and bottom
            // for other kinds, filling only sides with no color of their own.
            if (borderColor == null) {
                borderColor = Color.gray;
                if (leftColor == null && elementKind == 0)
                    leftColor = borderColor.brighter();
                if (rightColor == null && elementKind != 0)
                    rightColor = borderColor.brighter();
                if (bottomColor == null && elementKind != 0)
                    bottomColor = borderColor.brighter();
                if (topColor == null && elementKind == 0)
                    topColor = borderColor.brighter();

            }
        }


        if (commandHandler != null &&
            commandHandler.getGridlines() &&
            (elementKind != 0 || !isCollapsed(getAttributes())))
        {
            // Gridlines fill in only what is missing. Each side with no positive width is given
            // width 1, gray and style 3.
            if(borderWidth <= 0) {
                borderWidth = 1;
            }

            if(borderColor == null) {
                borderColor = gridColor;
            }

            if(borderStyle <= 0) {
                borderStyle = 3;
            }

            if(topWidth <= 0) {
                topStyle = 3;
                topWidth = 1;
                topColor = gridColor;
            }

            if(rightWidth <= 0) {
                rightWidth = 1;
                rightColor = gridColor;
                rightStyle = 3;
            }

            if(leftWidth <= 0) {
                leftWidth = 1;
                leftColor = gridColor;
                leftStyle = 3;
            }
            if (bottomWidth <= 0) {
                bottomWidth = 1;
                bottomColor = gridColor;
                bottomStyle = 3;
            }
        }
    }

    /**
     * String.valueOf turns a missing attribute into "null", which counts as not collapsed; the
     * comparison ignores case.
     */
    private boolean isCollapsed(AttributeSet attr) {
        return "collapse".equalsIgnoreCase(String.valueOf(attr.getAttribute(LorvoriaCSSAttributes.BORDER_COLLAPSE)));
    }

}
