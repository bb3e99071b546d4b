package com.evnorex.personal.pager;

import com.evnorex.personal.view.LocalizedStrings;

import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;

import unnamed.StringDecryptor;

/**
 * Class ModeSelector provides a semantic sugar view for the results refresh option.
 */
final class ModeSelector extends JPanel implements ActionListener {
    
    /**
     * Field label holds the control text to display within the toolbar.
     */
    protected JLabel label;
    
    /**
     * A first option possible for this setting.
     */
    protected static final String firstOption = LocalizedStrings.getInstance().getStringWithoutMnemonic(StringDecryptor.decryptXorString(""));
    
    /**
     * The width of the blank space to leave between the label and combo box.
     */
    protected static final int gap = 5;
    
    /**
     * A reference to the parent toolbar.
     */
    protected ControlToolBar toolBar;
    
    /**
     * A second option possible for this setting.
     */
    protected static final String secondOption = LocalizedStrings.getInstance().getStringWithoutMnemonic(StringDecryptor.decryptXorString(""));
    
    /**
     * A front caption for the setting options available within this entry.
     */
    protected static final String modeLabel = LocalizedStrings.getInstance().getStringWithoutMnemonic(StringDecryptor.decryptXorString(""));
    
    /**
     * Field combo stores the reference to the combo box containing the search tool option values.
     */
    protected JComboBox combo;
    
    public ModeSelector(ControlToolBar parent, String initialMode) {
        toolBar = parent;
        label = new JLabel(modeLabel);
        combo = new JComboBox<>();
        combo.addItem(StringDecryptor.decryptXorString("") + firstOption + StringDecryptor.decryptXorString(""));
        combo.addItem(StringDecryptor.decryptXorString("") + secondOption + StringDecryptor.decryptXorString(""));
        if (initialMode != null && initialMode.equals(secondOption)) {
            combo.setSelectedIndex(1);
        } else {
            combo.setSelectedIndex(0);
        }
        // set desired width to current contents plus gap
        int width = combo.getUI().getPreferredSize(combo).width;
        int height = combo.getUI().getPreferredSize(combo).height;
        Dimension size = new Dimension(width + gap, height);
        combo.setPreferredSize(size);
        combo.setMinimumSize(size);
        combo.addActionListener(this);
        setLayout(new BoxLayout(this, BoxLayout.X_AXIS));
        add(label);
        add(Box.createRigidArea(new Dimension(gap, 0)));
        add(combo);
    }
    
    /**
     * @see java.awt.event.ActionListener#actionPerformed(java.awt.event.ActionEvent)
     */
    @Override
    public void actionPerformed(ActionEvent event) {
        if (event.getSource() == combo) {
            if (combo.getSelectedIndex() == 0) {
                toolBar.onSave(); // 1st option selected
            } else if (combo.getSelectedIndex() == 1) {
                toolBar.onClose(); // 2nd option selected
            }
        }
    }
}
