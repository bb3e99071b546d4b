// Stand-in for the bric colour picker (com.bric.swing.ColorPicker): a Swing colour chooser panel. showDialog shows
// it in a modal dialog and tells the picker of each change (colorChangeCallBack), of OK (okCallBack) and of
// Cancel or closing (cancelCallBack); it returns the chosen colour, or null when cancelled.
package com.bric.swing;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.FlowLayout;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import javax.swing.JButton;
import javax.swing.JColorChooser;
import javax.swing.JDialog;
import javax.swing.JPanel;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

public class ColorPicker extends JPanel {
    private final JColorChooser chooser = new JColorChooser();
    private boolean opacityVisible;

    public ColorPicker() {
        super(new BorderLayout());
        add(chooser, BorderLayout.CENTER);
        chooser.getSelectionModel().addChangeListener(new ChangeListener() {
            public void stateChanged(ChangeEvent e) {
                colorChangeCallBack(getColor());
            }
        });
    }

    public Color getColor() {
        return chooser.getColor();
    }

    public void setColor(Color c) {
        chooser.setColor(c);
    }

    public void setOpacityVisible(boolean visible) {
        opacityVisible = visible;
    }

    public boolean isOpacityVisible() {
        return opacityVisible;
    }

    /** Called as the colour changes. */
    public void colorChangeCallBack(Color color) {
    }

    /** Called when the dialog is closed with OK. */
    public void okCallBack(Color color) {
    }

    /** Called when the dialog is cancelled or closed. */
    public void cancelCallBack() {
    }

    public static Color showDialog(Component owner, Color initial) {
        return showDialog(owner instanceof Window || owner == null ? (Window) owner : SwingUtilities.getWindowAncestor(owner),
                null, initial, false, new ColorPicker());
    }

    public static Color showDialog(Window owner, String title, Color initial, boolean includeOpacity, final ColorPicker picker) {
        final JDialog dialog = new JDialog(owner, title != null ? title : UIManager.getString("ColorChooser.title"));
        dialog.setModal(true);
        final Color[] chosen = new Color[1];
        picker.setOpacityVisible(includeOpacity);
        if (initial != null)
            picker.setColor(initial);
        JPanel buttons = new JPanel(new FlowLayout(FlowLayout.RIGHT));
        JButton ok = new JButton(UIManager.getString("ColorChooser.okText"));
        JButton cancel = new JButton(UIManager.getString("ColorChooser.cancelText"));
        buttons.add(ok);
        buttons.add(cancel);
        ok.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                chosen[0] = picker.getColor();
                dialog.dispose();
            }
        });
        cancel.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                dialog.dispose();
            }
        });
        dialog.addWindowListener(new WindowAdapter() {
            public void windowClosing(WindowEvent e) {
                dialog.dispose();
            }
        });
        dialog.getContentPane().add(picker, BorderLayout.CENTER);
        dialog.getContentPane().add(buttons, BorderLayout.SOUTH);
        dialog.getRootPane().setDefaultButton(ok);
        dialog.pack();
        dialog.setLocationRelativeTo(owner);
        dialog.setVisible(true);
        dialog.getContentPane().remove(picker);
        if (chosen[0] != null)
            picker.okCallBack(chosen[0]);
        else
            picker.cancelCallBack();
        return chosen[0];
    }
}
