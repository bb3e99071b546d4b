/*
 * Menu action, named after a target entry, that links one item to that entry through the item's
 * own facade.
 */
package com.evnorex.personal.view.actions;

import com.evnorex.model.Item;
import com.evnorex.personal.brainfile.PersonalFacade;
import com.evnorex.personal.view.entries.TabEntry;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

public final class SingleItemCopyAction extends AbstractAction
{
    private TabEntry listItem;
    private Item item;

    public SingleItemCopyAction(TabEntry listItem, Item item)
    {
        super(listItem.getName());
        this.listItem = listItem;
        this.item = item;
    }

    @Override
    public void actionPerformed(ActionEvent e)
    {
        // Wrapping the item in a one-element array reuses the same multi-item linkTo call that
        // ItemsCopyAction makes.
        PersonalFacade.of(item).linkTo(listItem, new Item[] { item });
    }
}
