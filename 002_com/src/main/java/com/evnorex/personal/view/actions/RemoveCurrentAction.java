/*
 * Removes the entry currently shown in a panel through the facade of the panel's owner. The canvas
 * layout is rebuilt only when the removal reports success.
 */
package com.evnorex.personal.view.actions;

import com.evnorex.personal.brainfile.PersonalFacade;
import com.evnorex.personal.view.EncodedStrings;
import com.evnorex.personal.view.entries.TabEntry;
import com.evnorex.personal.view.entries.ui.EntryViewPanel;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

import unnamed.StringDecryptor;

public final class RemoveCurrentAction extends AbstractAction
{
    private static EncodedStrings messages = EncodedStrings.getInstance();
    private static final String label = messages.getStringWithoutMnemonic(
                              StringDecryptor.decrypt(""));

    private EntryViewPanel context;

    @Override
    public void actionPerformed(ActionEvent e)
    {
        TabEntry entry = context.getEntry();
        // With no current entry there is nothing to remove, so remove is never called with null.
        if (entry == null)
        {
            return;
        }
        // The facade is looked up from the panel's owner, not from the entry being removed.
        PersonalFacade owner = PersonalFacade.of(context.getOwner());
        // A false result skips rebuildLayout, leaving the drawn layout as it was.
        if (owner.remove(entry))
        {
            context.entryCanvas.rebuildLayout();
        }
    }

    public RemoveCurrentAction(EntryViewPanel context)
    {
        super(label);
        this.context = context;
    }
}
