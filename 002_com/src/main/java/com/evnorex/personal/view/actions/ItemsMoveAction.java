/*
 * Menu action that moves a group of items into a target entry. The action is named after that
 * entry, and a property text is built from a template holding the entry name.
 */
package com.evnorex.personal.view.actions;

import com.evnorex.model.Item;
import com.evnorex.personal.brainfile.PersonalFacade;
import com.evnorex.personal.view.EncodedStrings;
import com.evnorex.personal.view.entries.TabEntry;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

import unnamed.StringDecryptor;

public final class ItemsMoveAction extends AbstractAction
{
    private static EncodedStrings messages =
            EncodedStrings.getInstance();
    private static final String actionName = messages.getStringWithoutMnemonic(
            StringDecryptor.decrypt(""));
    private static final String placeholderKey = StringDecryptor.decrypt("");

    private Item[] items;
    private TabEntry listItem;

    @Override
    public void actionPerformed(ActionEvent e)
    {
        // The early return keeps items[0] below from throwing ArrayIndexOutOfBoundsException on an
        // empty selection.
        if (items.length == 0)
        {
            return;
        }
        // Only the first item selects the facade, and that facade is given the destination and
        // every item.
        PersonalFacade.of(items[0]).move(listItem, items);
    }

    public ItemsMoveAction(TabEntry listItem, Item[] items)
    {
        super(listItem.getName());
        this.listItem = listItem;
        this.items = items;
        // actionName is used as a template, so the property text is that template with the
        // destination entry's name in place of each placeholder.
        String actionContent = messages.replace(actionName,
                        placeholderKey, listItem.getName());
        putValue(StringDecryptor.decrypt(""), actionContent);
    }
}
