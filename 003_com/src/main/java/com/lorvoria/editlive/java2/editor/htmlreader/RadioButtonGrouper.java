package com.lorvoria.editlive.java2.editor.htmlreader;

import java.util.HashMap;
import java.util.Map;

import javax.swing.ButtonGroup;
import javax.swing.JToggleButton;

/**
 * Groups the radio buttons of a document by name, so that choosing one clears the others.
 */
public class RadioButtonGrouper {

    private final Map groups = new HashMap();

    public void addButton(JToggleButton.ToggleButtonModel model, String name) {
        if (name == null) {
            return;
        }
        ButtonGroup group = (ButtonGroup) groups.get(name);
        if (group == null) {
            group = new ButtonGroup();
            groups.put(name, group);
        }
        model.setGroup(group);
    }
}
