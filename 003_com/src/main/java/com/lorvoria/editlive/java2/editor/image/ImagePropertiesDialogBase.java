package com.lorvoria.editlive.java2.editor.image;

import com.lorvoria.editlive.common.WholeNumberDocument;
import com.lorvoria.editlive.util.guiutils.AlignmentComboBox;
import com.lorvoria.editlive.util.guiutils.JComponentFactory;

import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Map;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.event.DocumentEvent;
import javax.swing.text.html.CSS;
import javax.swing.text.html.HTML;

/**
 * The fields and layout of the image properties dialog: source, alternative text, size, spacing,
 * border and alignment. Typing a width or height ticks "specify size". The dialog is modal; after
 * it closes, {@link #isOk()} tells whether the user accepted it.
 */
public abstract class ImagePropertiesDialogBase extends JDialog {

    protected String _baseUrl;
    protected Map _settings;

    protected JTextField jtxtSrc = JComponentFactory.createTextField(30, "jtxtSrc");
    protected JTextField jtxtAlt = JComponentFactory.createTextField(30, "jtxtAlt");
    protected JTextField jtxtWidth = JComponentFactory.createTextField(new WholeNumberDocument(), "", 5, null);
    protected JTextField jtxtHeight = JComponentFactory.createTextField(new WholeNumberDocument(), "", 5, null);
    protected JTextField jtxtHorizSpace = JComponentFactory.createTextField(new WholeNumberDocument(), "", 5, null);
    protected JTextField jtxtVertSpace = JComponentFactory.createTextField(new WholeNumberDocument(), "", 5, null);
    protected JTextField jtxtBorder = JComponentFactory.createTextField(new WholeNumberDocument(), "", 5, null);
    protected JCheckBox jchkSpecSize = new JCheckBox("Specify size");
    protected AlignmentComboBox jcomboAlign = new AlignmentComboBox(false);

    private boolean ok = false;

    protected ImagePropertiesDialogBase(Frame parent) {
        super(parent, "Image Properties", true);
        getContentPane().setLayout(new GridBagLayout());
        jtxtWidth.getDocument().addDocumentListener(new javax.swing.event.DocumentListener() {
            public void insertUpdate(DocumentEvent e) {
                sizeTyped();
            }

            public void removeUpdate(DocumentEvent e) {
                sizeTyped();
            }

            public void changedUpdate(DocumentEvent e) {
            }
        });
        jtxtHeight.getDocument().addDocumentListener(new javax.swing.event.DocumentListener() {
            public void insertUpdate(DocumentEvent e) {
                sizeTyped();
            }

            public void removeUpdate(DocumentEvent e) {
                sizeTyped();
            }

            public void changedUpdate(DocumentEvent e) {
            }
        });
    }

    private void sizeTyped() {
        if (jtxtWidth.getText().length() > 0 || jtxtHeight.getText().length() > 0) {
            jchkSpecSize.setSelected(true);
        }
    }

    // A subclass that listens to its own fields' documents is told of their changes here.

    public void insertUpdate(DocumentEvent e) {
    }

    public void removeUpdate(DocumentEvent e) {
    }

    public void changedUpdate(DocumentEvent e) {
    }

    private void addRow(GridBagConstraints gbc, String label, java.awt.Component field) {
        gbc.gridx = 0;
        gbc.gridwidth = 1;
        gbc.weightx = 0;
        gbc.fill = GridBagConstraints.NONE;
        gbc.anchor = GridBagConstraints.WEST;
        getContentPane().add(new JLabel(label), gbc);
        gbc.gridx = 1;
        gbc.gridwidth = GridBagConstraints.REMAINDER;
        gbc.weightx = 1;
        gbc.fill = GridBagConstraints.HORIZONTAL;
        getContentPane().add(field, gbc);
        gbc.gridy++;
        gbc.insets.top = 6;
    }

    /** Lays out the source and alternative text; @return the constraints to go on with */
    protected GridBagConstraints commonLayout() {
        GridBagConstraints gbc = new GridBagConstraints();
        gbc.gridy = 0;
        gbc.insets = new Insets(12, 12, 0, 12);
        addRow(gbc, "Image source:", jtxtSrc);
        addRow(gbc, "Alternative text:", jtxtAlt);
        return gbc;
    }

    /** Lays out size, spacing, border and alignment, then the OK and Cancel buttons. */
    protected void layoutSizeAndButtons(GridBagConstraints gbc) {
        gbc.gridx = 0;
        gbc.gridwidth = GridBagConstraints.REMAINDER;
        gbc.fill = GridBagConstraints.NONE;
        getContentPane().add(jchkSpecSize, gbc);
        gbc.gridy++;
        gbc.insets.top = 6;
        addRow(gbc, "Width:", jtxtWidth);
        addRow(gbc, "Height:", jtxtHeight);
        addRow(gbc, "Horizontal spacing:", jtxtHorizSpace);
        addRow(gbc, "Vertical spacing:", jtxtVertSpace);
        addRow(gbc, "Border:", jtxtBorder);
        addRow(gbc, "Alignment:", jcomboAlign);
        JButton okButton = new JButton("OK");
        JButton cancelButton = new JButton("Cancel");
        okButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                ok = true;
                dispose();
            }
        });
        cancelButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                ok = false;
                dispose();
            }
        });
        JPanel buttons = JComponentFactory.createButtonPanel(okButton, cancelButton);
        gbc.gridx = 0;
        gbc.gridwidth = GridBagConstraints.REMAINDER;
        gbc.anchor = GridBagConstraints.EAST;
        gbc.insets = new Insets(12, 12, 12, 12);
        getContentPane().add(buttons, gbc);
        getRootPane().setDefaultButton(okButton);
        pack();
        setLocationRelativeTo(getOwner());
    }

    private String text(Object key) {
        Object v = _settings == null ? null : _settings.get(key);
        if (v == null || "blank".equals(v)) {
            return "";
        }
        return v.toString().trim();
    }

    private static String number(String value) {
        StringBuffer digits = new StringBuffer();
        for (int i = 0; i < value.length() && Character.isDigit(value.charAt(i)); i++) {
            digits.append(value.charAt(i));
        }
        return digits.toString();
    }

    /** Fills the fields from the image's current settings. */
    protected void setUpInitialValues() {
        jtxtSrc.setText(text(HTML.Attribute.SRC));
        jtxtAlt.setText(text(HTML.Attribute.ALT));
        jtxtWidth.setText(number(text(HTML.Attribute.WIDTH)));
        jtxtHeight.setText(number(text(HTML.Attribute.HEIGHT)));
        jchkSpecSize.setSelected(jtxtWidth.getText().length() > 0 || jtxtHeight.getText().length() > 0);
        String hspace = text(CSS.Attribute.PADDING_LEFT);
        jtxtHorizSpace.setText(number(hspace.length() > 0 ? hspace : text(HTML.Attribute.HSPACE)));
        String vspace = text(CSS.Attribute.PADDING_TOP);
        jtxtVertSpace.setText(number(vspace.length() > 0 ? vspace : text(HTML.Attribute.VSPACE)));
        String border = text(CSS.Attribute.BORDER);
        if (border.length() == 0) {
            border = text(CSS.Attribute.BORDER_TOP_WIDTH);
        }
        jtxtBorder.setText(number(border.length() > 0 ? border : text(HTML.Attribute.BORDER)));
        jcomboAlign.setSelectedItem(text(HTML.Attribute.ALIGN).toLowerCase());
    }

    /** Puts the chosen alignment into the settings, "blank" for none. */
    protected void getAlignmentSetting(Map settings) {
        Object align = jcomboAlign.getSelectedItem();
        settings.put(HTML.Attribute.ALIGN, align == null || "".equals(align) ? "blank" : align.toString());
    }

    /** @return true when the dialog was closed with OK */
    public boolean isOk() {
        return ok;
    }
}
