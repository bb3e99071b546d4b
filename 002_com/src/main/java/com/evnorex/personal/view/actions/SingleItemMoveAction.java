/*
 * Menu action, named after a target entry, that moves one item into that entry through the item's
 * facade.
 */
package com.evnorex.personal.view.actions;

import com.evnorex.model.Item;
import com.evnorex.personal.brainfile.PersonalFacade;
import com.evnorex.personal.view.entries.TabEntry;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

public final class SingleItemMoveAction extends AbstractAction
{
    private TabEntry listItem;
    private Item item;

    public SingleItemMoveAction(TabEntry listItem, Item item)
    {
        super(listItem.getName());
        this.listItem = listItem;
        this.item = item;
    }

    @Override
    public void actionPerformed(ActionEvent e)
    {
        // A one-element array sends the single item through the same move call that
        // ItemsMoveAction uses.
        PersonalFacade.of(item).move(listItem, new Item[] { item });
    }
}
