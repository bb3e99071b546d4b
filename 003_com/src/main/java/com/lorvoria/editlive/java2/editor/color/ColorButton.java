package com.lorvoria.editlive.java2.editor.color;

import com.lorvoria.editlive.java2.editor.actionhandler.LorvoriaAction;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Insets;

import javax.swing.JButton;

/**
 * A swatch of a colour menu: a button that shows its action's "color" and runs the action.
 */
public class ColorButton extends JButton {

    public ColorButton(LorvoriaAction action) {
        super(action);
        setText(null);
        setFocusable(false);
        Object name = action.getValue(javax.swing.Action.NAME);
        setToolTipText(name == null ? null : name.toString());
    }

    protected void paintComponent(Graphics g) {
        super.paintComponent(g);
        Object value = getAction() == null ? null : getAction().getValue("color");
        if (value instanceof Color) {
            Insets in = new Insets(3, 3, 3, 3);
            g.setColor((Color) value);
            g.fillRect(in.left, in.top, getWidth() - in.left - in.right, getHeight() - in.top - in.bottom);
            g.setColor(Color.gray);
            g.drawRect(in.left, in.top, getWidth() - in.left - in.right - 1, getHeight() - in.top - in.bottom - 1);
        }
    }
}
