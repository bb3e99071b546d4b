/*
 * Lets another control trigger the header's delete button by building a fresh ActionEvent and
 * handing it to that button's handler.
 */
package com.evnorex.personal.view.actions;

import com.evnorex.personal.view.EncodedStrings;
import com.evnorex.personal.view.entries.ui.EntryViewPanel;
import com.evnorex.personal.view.toolbar.DeleteItemsButton;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

import unnamed.StringDecryptor;

// Forwards the event to the header's delete button
public final class SecondaryDelegateAction extends AbstractAction
{
    private static final String label = EncodedStrings.getInstance().getStringWithoutMnemonic(
                                StringDecryptor.decrypt(""));
    private EntryViewPanel context;

    public SecondaryDelegateAction(EntryViewPanel context)
    {
        super(label);
        this.context = context;
    }

    @Override
    public void actionPerformed(ActionEvent e)
    {
        // Fetched from the header on every call, so the delete button the header holds at that
        // moment is the one used.
        DeleteItemsButton button = context.getHeader().getDeleteButton();
        String cmd = button.getActionCommand();
        // Source and command match those of a real click on the button, so handlers that check
        // either one behave the same.
        ActionEvent event = new ActionEvent(button, ActionEvent.ACTION_PERFORMED, cmd);
        context.getHeader().getDeleteButton().actionPerformed(event);
    }
}
