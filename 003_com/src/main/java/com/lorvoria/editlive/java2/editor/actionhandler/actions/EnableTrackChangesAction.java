/*
 * Menu toggle whose label records its state: events 296 and 297 set the alternate or original
 * label and the checkmark, and a click compares the label to choose which of those two commands to
 * send to its registered event listeners.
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

public class EnableTrackChangesAction extends LorvoriaAction implements EventListener {
    /**
     * Receivers of the commands sent from actionPerformed, called in the order added.
     */
    private List listeners = new ArrayList();

    public EnableTrackChangesAction() {
        super(Languages.getString(1459));
        putValue("MnemonicKey", new Integer(KeyEvent.VK_T));
    }

    public void raiseEvent(TextEvent e) {
        switch (e.getActionCommand()) {
            case 296:
                putValue("Name", Languages.getString(1460));
                setSelected(true);
                break;
            case 297:
                putValue("Name", Languages.getString(1459));
                setSelected(false);
                break;
        }
    }

    /**
     * The label is not changed here; it flips only when a 296 or 297 event comes back through
     * raiseEvent.
     */
    public void actionPerformed(ActionEvent e) {
        int actionCommand;
        if (getValue("Name").equals(Languages.getString(1460))) {
            actionCommand = 297;
        } else {
            actionCommand = 296;
        }
        TextEvent evt = new TextEvent(this, actionCommand, null, -1);
        for (Iterator i = listeners.iterator(); i.hasNext();) {
            EventListener eventListener = (EventListener) i.next();
            eventListener.raiseEvent(evt);
        }
        // The base class handling runs only after every listener has received the command.
        super.actionPerformed(e);
    }

    public void addEventListener(EventListener listener) {
        listeners.add(listener);
    }
}
