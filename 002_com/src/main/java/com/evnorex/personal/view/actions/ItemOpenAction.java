/*
 * Swing action for a single item that, when fired, either shows a message because the item's name
 * is already registered or passes the item to that item's facade. Its label, message template and
 * action-property template are resolved once from the shared string resources. The item's name is
 * substituted into templates through a placeholder key.
 */
package com.evnorex.personal.view.actions;

import com.evnorex.model.Item;
import com.evnorex.personal.clipboard.Launcher;
import com.evnorex.personal.brainfile.PersonalFacade;
import com.evnorex.personal.view.EncodedStrings;
import com.evnorex.personal.view.entries.EntryRegistry;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

import unnamed.StringDecryptor;

public final class ItemOpenAction extends AbstractAction
{
    /**
     * Token that messages.replace swaps for the item name in both templates.
     */
    private static final String placeholderKey = StringDecryptor.decrypt("");
    private static final String actionTemplate;
    /**
     * Must stay above label and the static block, because Java runs static initialisers in textual
     * order and both read messages.
     */
    private static EncodedStrings messages = EncodedStrings.getInstance();
    private static final String label = messages.getStringWithoutMnemonic(
                                StringDecryptor.decrypt(""));
    private static final String messageTemplate;

    private Item item;

    static
    {
        actionTemplate = messages.getStringWithoutMnemonic(StringDecryptor.decrypt(""));
        messageTemplate = messages.getStringWithoutMnemonic(StringDecryptor.decrypt(""));
    }

    @Override
    public void actionPerformed(ActionEvent e)
    {
        EntryRegistry registry = EntryRegistry.getInstance();
        // A name already in the registry is reported in a message, and the facade is not called.
        if (registry.containsName(item.getName()))
        {
            String message = messages.replace(messageTemplate, placeholderKey, item.getName());
            // The final argument 0 is passed through as the message kind, whose meaning is defined
            // by Launcher.
            Launcher.showMessage(message, Launcher.getAppTitle(),
                                 0);
        }
        else
        {
            // The facade is chosen per item by PersonalFacade.of, so different items may reach
            // different facades.
            PersonalFacade facade = PersonalFacade.of(item);
            facade.isLinked(item);
        }
    }

    public ItemOpenAction(Item item)
    {
        super(label);
        this.item = item;
        // The item name is fixed into the property text when the action is built, so the stored
        // text keeps the name the item had at that moment.
        String actionContent = messages.replace(
                        actionTemplate, placeholderKey, item.getName());
        putValue(StringDecryptor.decrypt(""), actionContent);
    }
}
