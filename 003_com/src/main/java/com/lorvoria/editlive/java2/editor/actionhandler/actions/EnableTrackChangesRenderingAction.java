/*
 * Same label-driven toggle as the track-changes action, for commands 314 and 315: 314 shows the
 * disable label and checks the item, 315 restores the enable label and clears it, and a click
 * sends whichever command the current label implies to every registered listener.
 */
package com.lorvoria.editlive.java2.editor.actionhandler.actions;

import com.lorvoria.editlive.common.EventListener;
import com.lorvoria.editlive.common.TextEvent;
import com.lorvoria.editlive.java2.editor.actionhandler.LorvoriaAction;
import com.lorvoria.editlive.languages.Languages;

import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class EnableTrackChangesRenderingAction extends LorvoriaAction implements EventListener {
    /**
     * Language string keys for the two labels; comparing the current name against the disable
     * label is how the action knows its state.
     */
    private static final int enableLabelKey = 1509;
    private static final int disableLabelKey = 1510;
    private List listeners = new ArrayList();

    public EnableTrackChangesRenderingAction() {
        super(Languages.getString(enableLabelKey));
        putValue("MnemonicKey", new Integer(KeyEvent.VK_C));
    }

    public void raiseEvent(TextEvent e) {
        switch (e.getActionCommand()) {
            case 314:
                putValue("Name", Languages.getString(disableLabelKey));
                setSelected(true);
                break;
            case 315:
                putValue("Name", Languages.getString(enableLabelKey));
                setSelected(false);
                break;
        }
    }

    public void actionPerformed(ActionEvent e) {
        int actionCommand;
        // Showing the disable label means rendering is on, so a click asks for 315; otherwise 314.
        if (getValue("Name").equals(Languages.getString(disableLabelKey))) {
            actionCommand = 315;
        } else {
            actionCommand = 314;
        }
        TextEvent evt = new TextEvent(this, actionCommand, null, -1);
        for (Iterator i = listeners.iterator(); i.hasNext();) {
            EventListener eventListener = (EventListener) i.next();
            eventListener.raiseEvent(evt);
        }
        super.actionPerformed(e);
    }

    public void addEventListener(EventListener listener) {
        listeners.add(listener);
    }
}
