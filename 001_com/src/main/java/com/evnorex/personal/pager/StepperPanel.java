package com.evnorex.personal.pager;

import com.evnorex.personal.view.LocalizedStrings;

import java.awt.Dimension;

import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JLabel;
import javax.swing.JPanel;

import unnamed.StringDecryptor;

/**
 * Class StepperPanel provides a semantic sugar view for a paging widget.
 */
final class StepperPanel extends JPanel {
    
    /**
     * Field valueField holds a reference to the page combo box.
     */
    protected PageComboBox valueField;
    
    /**
     * Holds the field gap between components of the paging widget.
     */
    protected static final int gap = 5;
    
    /**
     * Field incrementLabel holds a reference to the paging widget's up arrow.
     */
    protected IncrementLabel incrementLabel;
    
    /**
     * Field ofLabel holds a reference to the connector between first field and maximum field.
     */
    protected JLabel ofLabel;
    
    /**
     * Field decrementLabel holds a reference to the paging widget's down arrow.
     */
    protected DecrementLabel decrementLabel;
    
    /**
     * Field maxLabel holds a reference to a text containing the highest level for this collection.
     */
    protected JLabel maxLabel;
    
    /**
     * Field owner holds a reference to the status panel containing this stepper.
     */
    protected StatusPanel owner;
    
    /**
     * Field maxLevel stores the numeric value of the highest level for this data collection.
     */
    protected int maxLevel;
    
    /**
     * Field prefixLabel holds a reference to the lead in sentence before the first field.
     */
    protected JLabel prefixLabel;
    
    public void setLevel(int level) {
        owner.selectLevel(level);
    }
    
    public StepperPanel(StatusPanel parent, int last) {
        owner = parent;
        maxLevel = last;
        valueField = new PageComboBox(this, maxLevel);
        decrementLabel = maxLevel > 1 ? new DecrementLabel(this) : null;
        incrementLabel = maxLevel > 1 ? new IncrementLabel(this) : null;
        LocalizedStrings translations = LocalizedStrings.getInstance();
        prefixLabel = new JLabel(translations.getStringWithoutMnemonic(StringDecryptor.decryptXorString("")));
        prefixLabel.setFont(StatusPanel.labelFont);
        prefixLabel.setForeground(StatusPanel.textColor);
        ofLabel = new JLabel(translations.getStringWithoutMnemonic(StringDecryptor.decryptXorString("")));
        ofLabel.setFont(StatusPanel.labelFont);
        ofLabel.setForeground(StatusPanel.textColor);
        maxLabel = new JLabel(Integer.toString(maxLevel));
        maxLabel.setFont(StatusPanel.labelFont);
        maxLabel.setForeground(StatusPanel.textColor);
        setLayout(new BoxLayout(this, BoxLayout.X_AXIS));
        setBackground(StatusPanel.backgroundColor);
    }
    
    public void decrement() {
        owner.selectLevel(valueField.getPage() - 1);
    }
    
    public void rebuild(int current) {
        removeAll(); // remove stepper components to be added now
        Dimension gapSize = new Dimension(StatusPanel.gap, 0); // horizontal gap
        Dimension smallGapSize = new Dimension(gap, 0); // small horizontal gap
        add(Box.createRigidArea(gapSize));
        add(prefixLabel);
        add(Box.createRigidArea(smallGapSize));
        add(valueField);
        add(Box.createRigidArea(smallGapSize));
        add(ofLabel);
        add(Box.createRigidArea(smallGapSize));
        add(maxLabel);
        // add decrement & increment buttons only when applicable
        if (current > 1) {
            add(Box.createRigidArea(smallGapSize));
            add(decrementLabel);
        }
        if (current < maxLevel) {
            add(Box.createRigidArea(smallGapSize));
            add(incrementLabel);
        }
        add(Box.createRigidArea(gapSize));
        valueField.setPage(current);
        validate(); // calculate new layout
    }
    
    public void increment() {
        owner.selectLevel(valueField.getPage() + 1);
    }
    
    public int getLevel() {
        return (valueField.getPage());
    }
}
