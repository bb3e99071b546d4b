package com.evnorex.personal.datepicker;

import com.evnorex.personal.view.EncodedStrings;

import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JCheckBox;
import javax.swing.JPanel;

import unnamed.StringDecryptor;

/**
 * The six option check boxes of the {@link DatePickerPanel}, preset from the {@link Settings}.
 */
public final class OptionsPanel extends JPanel implements ActionListener {

    private final DatePickerPanel owner;
    private final JCheckBox[] options = new JCheckBox[6];

    public OptionsPanel(DatePickerPanel owner, Settings settings) {
        super(new FlowLayout(FlowLayout.LEFT, 0, 0));
        this.owner = owner;
        boolean[] selected = { settings.isSortByName(), settings.isRecursive(), settings.isReversed(),
                settings.isVerbose(), settings.isIgnoreCase(), settings.isActive() };
        for (int i = 0; i < options.length; i++) {
            options[i] = new JCheckBox(EncodedStrings.getInstance().getStringWithoutMnemonic(StringDecryptor.decrypt("")), selected[i]);
            options[i].addActionListener(this);
            add(options[i]);
        }
    }

    @Override
    public void actionPerformed(ActionEvent event) {
        owner.refreshController();
    }

    public boolean isOption0Selected() { return options[0].isSelected(); }
    public boolean isOption1Selected() { return options[1].isSelected(); }
    public boolean isOption2Selected() { return options[2].isSelected(); }
    public boolean isOption3Selected() { return options[3].isSelected(); }
    public boolean isOption4Selected() { return options[4].isSelected(); }
    public boolean isOption5Selected() { return options[5].isSelected(); }
}
