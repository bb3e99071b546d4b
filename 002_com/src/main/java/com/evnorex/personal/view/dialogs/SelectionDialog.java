/*
 * Builds and shows a dialog with an icon, a message, a drop-down of option strings, a checkbox and
 * two buttons, all inside the constructor. The public selectedValue starts as the first option and
 * follows each selection in the drop-down. Cancel or closing the window sets it to null, so a
 * caller reads it after the dialog returns. OK also copies the checkbox state into the main
 * window's settings. Because setVisible(true) is the constructor's last step, a modal dialog
 * blocks until it is dismissed before the constructor returns.
 */
package com.evnorex.personal.view.dialogs;

import com.evnorex.personal.clipboard.Launcher;
import com.evnorex.personal.view.EncodedStrings;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRootPane;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public final class SelectionDialog extends JDialog {

    static final Logger LOG = LoggerFactory.getLogger(SelectionDialog.class);
    public boolean confirmed;
    public String selectedValue;

    /**
     * options must hold at least one entry: options[0] is read at once, so an empty array throws
     * ArrayIndexOutOfBoundsException.
     */
    public SelectionDialog(Frame parent, String title, String message, boolean modal,
            String[] options) {
        super(parent, title, modal);
        String checkText = EncodedStrings.getInstance().getStringWithoutMnemonic(unnamed.z.l(""));
        selectedValue = options[0];
        // Removes root-pane decorations drawn by the look and feel. The layout leaves 10
        // horizontal and 5 vertical pixels between regions.
        getRootPane().setWindowDecorationStyle(JRootPane.NONE);
        getContentPane().setLayout(new BorderLayout(10, 5));
        setDefaultCloseOperation(DISPOSE_ON_CLOSE);

        // Closing through the window frame clears selectedValue, the same as Cancel, and
        // DISPOSE_ON_CLOSE then disposes the dialog.
        addWindowListener(new WindowAdapter() {
            @Override
            public void windowClosing(WindowEvent we) {
                selectedValue = null;
                super.windowClosing(we);
            }

        });

        Box iconBox = Box.createHorizontalBox();
        iconBox.add(Box.createRigidArea(new Dimension(5, 5)));
        iconBox.add(new JLabel(new ImageIcon(Launcher.getAppDataDir() + unnamed.z.l(""))));

        getContentPane().add(iconBox, unnamed.z.l(""));

        JPanel border = new JPanel();
        border.setLayout(new BoxLayout(border, BoxLayout.X_AXIS));

        JPanel impl = new JPanel();
        impl.setLayout(new BoxLayout(impl, BoxLayout.Y_AXIS));
        impl.add(Box.createRigidArea(new Dimension(5, 5)));

        Box h2 = Box.createHorizontalBox();
        JLabel messageLabel = new JLabel(message);
        h2.add(messageLabel);
        h2.add(Box.createGlue());
        impl.add(h2);

        impl.add(Box.createRigidArea(new Dimension(5, 5)));

        JComboBox<String> dropWidget = new JComboBox<>(options);
        dropWidget.setSelectedIndex(0);

        dropWidget.addItemListener(new ItemListener() {

            @Override
            public void itemStateChanged(ItemEvent ie) {
                // Item listeners fire for both deselection and selection. Only SELECTED events
                // update the value, so each change is recorded once.
                if (ie.getStateChange() != ItemEvent.SELECTED) {
                    return;
                }
                // Indexes into options, which holds the same entries in the same order as the
                // combo box.
                selectedValue = options[dropWidget.getSelectedIndex()];
                LOG.debug(selectedValue);

            }

        });

        impl.add(dropWidget);
        impl.add(Box.createRigidArea(new Dimension(5, 5)));
        Box h3 = Box.createHorizontalBox();
        JCheckBox box = new JCheckBox(checkText);
        // The checkbox starts from the saved setting and writes it back only when OK is pressed.
        box.setSelected(Launcher.getMainWindow().settings.optionChecked);
        h3.add(box);
        h3.add(Box.createGlue());
        impl.add(h3);
        
        border.add(impl);
        border.add(Box.createRigidArea(new Dimension(10, 5)));

        getContentPane().add(border, unnamed.z.l(""));

        JPanel footer = new JPanel(new FlowLayout());
        JButton okButton = new JButton(unnamed.z.l(""));
        okButton.addActionListener(new ActionListener() {

            @Override
            public void actionPerformed(ActionEvent ae) {
                // OK leaves selectedValue at the last selection, or at the first option if the
                // drop-down was never changed.
                Launcher.getMainWindow().settings.optionChecked = box.isSelected();
                dispose();
            }

        });
        footer.add(okButton);

        JButton cancelButton = new JButton(unnamed.z.l(""));
        cancelButton.addActionListener(new ActionListener() {

            @Override
            public void actionPerformed(ActionEvent ae) {
                // Cancel reports that no choice was made by nulling selectedValue, and the
                // checkbox state is not saved.
                selectedValue = null;
                dispose();
            }

        });
        footer.add(cancelButton);

        getContentPane().add(footer, unnamed.z.l(""));

        // pack sizes the dialog before centring, because the centring uses its width and height.
        // For example, a 400x300 parent at (100,100) with a 200x100 dialog gives the location
        // (200,200).
        pack();

        // Without a parent the dialog keeps its default location.
        if (parent != null) {
            int x = parent.getX() + (parent.getWidth() - SelectionDialog.this.getWidth()) / 2;
            int y = parent.getY() + (parent.getHeight() - SelectionDialog.this.getHeight()) / 2;
            SelectionDialog.this.setLocation(x, y);

        }

        setVisible(true);
    }

    /**
     * Opens a modal sample with two options. The debug message is logged only after the dialog is
     * dismissed.
     */
    public static void main(String[] args) {
        SelectionDialog dialog = new SelectionDialog(null, unnamed.z.l(""),
                unnamed.z.l(""), true, new String[]{unnamed.z.l(""), unnamed.z.l("")});
        LOG.debug(unnamed.z.l(""));
    }

}
