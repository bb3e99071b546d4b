/*
 * Lets another control trigger the same behaviour as the header's launch button by building a
 * fresh ActionEvent and passing it to that button.
 */
package com.evnorex.personal.view.actions;

import com.evnorex.personal.view.EncodedStrings;
import com.evnorex.personal.view.entries.ui.EntryViewPanel;
import com.evnorex.personal.view.toolbar.ShowDialogButton;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

import unnamed.StringDecryptor;

// Forwards the event to the header's launch (open) button
public final class PrimaryDelegateAction extends AbstractAction
{
    private static final String label = EncodedStrings.getInstance().getStringWithoutMnemonic(
                                StringDecryptor.decrypt(""));
    private EntryViewPanel context;

    public PrimaryDelegateAction(EntryViewPanel context)
    {
        super(label);
        this.context = context;
    }

    @Override
    public void actionPerformed(ActionEvent e)
    {
        // The button is fetched from the header each time the action fires, so whatever button the
        // header holds at that moment is used.
        ShowDialogButton button = context.getHeader().getLaunchButton();
        String cmd = button.getActionCommand();
        // The event uses the button as its source and copies the button's action command, so
        // handlers that inspect either one see what a real click would give.
        ActionEvent event = new ActionEvent(button, ActionEvent.ACTION_PERFORMED, cmd);
        // The button's handler runs synchronously on the caller's thread before this method
        // returns.
        context.getHeader().getLaunchButton().actionPerformed(event);
    }
}
