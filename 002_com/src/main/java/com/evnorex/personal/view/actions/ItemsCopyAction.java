/*
 * Menu action that links a group of items to a chosen target entry. The entry's name is the action
 * name and is also substituted into the label template to build an extra action property.
 */
package com.evnorex.personal.view.actions;

import com.evnorex.model.Item;
import com.evnorex.personal.brainfile.PersonalFacade;
import com.evnorex.personal.view.EncodedStrings;
import com.evnorex.personal.view.entries.TabEntry;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

import unnamed.StringDecryptor;

public final class ItemsCopyAction extends AbstractAction
{
    private static final String placeholderKey = StringDecryptor.decrypt("");

    private static EncodedStrings messages = EncodedStrings.getInstance();
    private static final String label = messages.getStringWithoutMnemonic(
                                StringDecryptor.decrypt(""));
    private TabEntry listItem;

    private Item[] items;

    @Override
    public void actionPerformed(ActionEvent e)
    {
        // An empty array does nothing; otherwise the facade found for the first item receives the
        // whole array.
        if (items.length > 0)
        {
            PersonalFacade.of(items[0]).linkTo(listItem, items);
        }
    }

    public ItemsCopyAction(TabEntry listItem, Item[] items)
    {
        super(listItem.getName());
        this.listItem = listItem;
        this.items = items;
        // label serves as a template here, with each placeholderKey occurrence replaced by the
        // target entry's name.
        String actionContent = messages.replace(
                        label, placeholderKey, listItem.getName());
        putValue(StringDecryptor.decrypt(""), actionContent);
    }
}
