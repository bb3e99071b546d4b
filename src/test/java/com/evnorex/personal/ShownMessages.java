package com.evnorex.personal;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import javax.swing.JComponent;
import javax.swing.JOptionPane;
import javax.swing.UIManager;
import javax.swing.plaf.ComponentUI;
import javax.swing.plaf.OptionPaneUI;

/** Records the message of each dialog the program puts through JOptionPane, which needs a display to show it here. */
public class ShownMessages extends OptionPaneUI {
    private static final List<Object> shown = new ArrayList<Object>();

    public static ComponentUI createUI(JComponent pane) {
        shown.add(((JOptionPane) pane).getMessage());
        return new ShownMessages();
    }

    public void selectInitialValue(JOptionPane pane) {
    }

    public boolean containsCustomComponents(JOptionPane pane) {
        return false;
    }

    /** Runs the job and gives back the messages of the dialogs it put, in their order. */
    public static List<Object> during(Callable<?> job) throws Exception {
        Object before = UIManager.get("OptionPaneUI");
        UIManager.put("OptionPaneUI", ShownMessages.class.getName());
        UIManager.put(ShownMessages.class.getName(), ShownMessages.class);
        shown.clear();
        try {
            job.call();
        } finally {
            UIManager.put("OptionPaneUI", before);
        }
        return new ArrayList<Object>(shown);
    }
}
