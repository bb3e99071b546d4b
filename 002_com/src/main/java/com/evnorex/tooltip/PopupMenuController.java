/*
 * Builds an AWT popup menu on the host component and turns menu selections into messages sent back
 * to that host. showPopup stores the acting item, the selected item and the incoming message in
 * fields. It then enables or relabels entries from the message's payload and, for type 273, shows
 * the menu at the message's origin. The shared PopupActionListener later writes an opcode and
 * fields into that same stored message, chosen by which menu item fired, and dispatch hands it to
 * the host's handlePacket. buildMenu and showPopup cast the host to JComponent, so the host must
 * be one.
 */
package com.evnorex.tooltip;

import com.evnorex.event.EventSink;
import com.evnorex.event.ImageMessage;
import com.evnorex.cache3.DefaultQueryResult;
import com.evnorex.model.Item;
import com.evnorex.model.NavigationController;

import java.awt.Menu;
import java.awt.MenuItem;
import java.awt.PopupMenu;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Vector;

import javax.swing.JComponent;

/**
 * Popup menu attached to a host component. Menu actions are written into the
 * current message and sent back to the host.
 */
public final class PopupMenuController
{

    /**
     * Single listener for all menu items.
     */
    final class PopupActionListener implements ActionListener
    {

        /**
         * Fills the current message according to the selected menu item and
         * dispatches it.
         *
         * @param event
         *      the menu action event.
         */
        @Override
        public void actionPerformed(ActionEvent event)
        {
            // Sources are compared by reference, so each branch matches specific MenuItem
            // instances. The message being filled is the object last passed to showPopup, not a
            // new one.
            Object source = event.getSource();
            if (source == restoreItem)
            {
                // Opcode 0xff is always paired with a sub-opcode in this branch and the three
                // group branches; this one uses sub-opcode 0x9a and also sets the flag.
                currentPacket.setOpcode((short)0xff);
                currentPacket.setSubOpcode((short)0x9a);

                currentPacket.setTarget(currentUser);
                currentPacket.setFlag(true);

                dispatch(currentPacket);
            }
            else if ((source == muteItem) ||
                     (source == replyItem) ||
                     (source == clearItem))
            {
                // These three entries share one action: opcode 0x34 with the acting item as target
                // and no other field set.
                currentPacket.setOpcode((short)0x34);
                currentPacket.setTarget(currentUser);
                dispatch(currentPacket);
            }
            else if (source == disabledItem3 ||
                     source == disabledItem1 ||
                     source == disabledItem2 ||
                     source == disabledItem4)
            {
                // These items have no action.
            }
            else if (source == rejectItem)
            {
                // Unlike the other branches, this one sets both target and source to the acting
                // item and passes the selected item as user. The selected item may be null, since
                // showPopup accepts a null target.
                currentPacket.setOpcode((short)0x9e);
                currentPacket.setTarget(currentUser);
                currentPacket.setSource(currentUser);
                currentPacket.setUser(selectedUser);
                currentPacket.setFlag(true);
                currentPacket.setForced(true);
                dispatch(currentPacket);
            }
            else if (source == group1Item || source == group1ItemAlt)
            {
                // The three group branches differ only in option 1, 3 or 2 under sub-opcode 0x9c;
                // of the three, only option 1 also sets the flag.
                currentPacket.setOpcode((short)0xff);
                currentPacket.setSubOpcode((short)0x9c);

                currentPacket.setOption(1);
                currentPacket.setTarget(currentUser);
                currentPacket.setFlag(true);

                dispatch(currentPacket);
            }
            else if (source == group3Item || source == group3ItemAlt)
            {
                currentPacket.setOpcode((short)0xff);
                currentPacket.setSubOpcode((short)0x9c);

                currentPacket.setOption(3);
                currentPacket.setTarget(currentUser);
                dispatch(currentPacket);
            }
            else if (source == group2ItemAlt ||
                     source == group2Item)
            {
                currentPacket.setOpcode((short)0xff);
                currentPacket.setSubOpcode((short)0x9c);

                currentPacket.setOption(2);
                currentPacket.setTarget(currentUser);
                dispatch(currentPacket);
            }
            else if (source == shareItem || source == flagItem ||
                     source == permissionItem)
            {
                // Share, flag and permission send opcode 0x9b with flag, forced and notify all
                // set. showPopup disables them when the payload is a single item keyed like the
                // session's current node.
                currentPacket.setOpcode((short)0x9b);
                currentPacket.setTarget(currentUser);
                currentPacket.setFlag(true);
                currentPacket.setForced(true);
                currentPacket.setNotify(true);
                dispatch(currentPacket);
            }
            else if (source == level2Item || source == level2ItemAlt)
            {
                // Level entries all use opcode 0x9d; each pair of entries maps to option 2, 1 or
                // 3.
                currentPacket.setOpcode((short)0x9d);
                currentPacket.setTarget(currentUser);
                currentPacket.setOption(2);
                dispatch(currentPacket);
            }
            else if (source == level1Item || source == level1ItemAlt)
            {
                currentPacket.setOpcode((short)0x9d);
                currentPacket.setTarget(currentUser);
                currentPacket.setOption(1);
                dispatch(currentPacket);
            }
            else if (source == level3ItemAlt || source == level3Item)
            {
                currentPacket.setOpcode((short)0x9d);
                currentPacket.setTarget(currentUser);
                currentPacket.setOption(3);
                dispatch(currentPacket);
            }
            else if (source == tagItem)
            {
                // The tag action sets nothing but opcode 0xa9 before dispatch.
                currentPacket.setOpcode((short)0xa9);
                dispatch(currentPacket);
            }
            else if (source == assignItem)
            {
                // Wrap the selected item into a query result for the message.
                currentPacket.setOpcode((short)0xa8);
                // The selected item travels inside a query result built by wrapSelection, not as
                // the target. showPopup disables assignItem when no item is selected.
                currentPacket.setRequest(wrapSelection(selectedUser));
                dispatch(currentPacket);
            }
            else if (source == removeItem)
            {
                // Remove sends the same opcode 0x9e as the reject entry but sets only the target.
                // showPopup enables it just when the acting item relates to some payload item.
                currentPacket.setOpcode((short)0x9e);
                currentPacket.setTarget(currentUser);
                dispatch(currentPacket);
            }
        }
    }


    /**
     * Builds a DefaultQueryResult whose first vector is empty and whose second holds just the
     * given item. For example, wrapping item A gives ([], [A]).
     */
    private com.evnorex.cache3.CacheRequest wrapSelection(Item item)
    {
        Vector empty = new Vector();
        Vector labels = new Vector();

        labels.addElement(item);
        return new DefaultQueryResult(empty, labels);
    }

    /**
     * Updates the menu items for the given message and shows the menu at the
     * message's origin when the type is 273.
     *
     * @param type -
     *      the popup type; only 273 shows the menu.
     * @param source -
     *      the message holding the origin and the selected items.
     * @param author -
     *      the item the menu actions apply to.
     * @param target -
     *      the currently selected item, may be null.
     */
    public void showPopup(final int type, final com.evnorex.event.ImageMessage source,
                          final Item author, final Item target)
    {
        // The origin is read from the message and later used as the popup position relative to the
        // host.
        final int x = source.getOriginX();
        final int y = source.getOriginY();

        // Menu actions read these three fields, so each call replaces the context left by the
        // previous one.
        currentUser = author;
        selectedUser = target;
        currentPacket = source;

        // The payload is cast to an Item array. If the array is empty, no entry is enabled or
        // relabelled, so entries keep their state from the previous call; the menu is still shown
        // for type 273.
        Item[] items = (Item[])source.getPayload();
        if (items.length > 0)
        {
            // A payload of exactly one item whose key equals the session's current node disables
            // the share, flag, permission and level entries and the level submenu. Any other
            // non-empty payload enables them all. For example, [current node] disables them, while
            // [current node, other] enables them.
            if (items.length == 1 && items[0].getKey().equals(session.getCurrentNode().getKey()))
            {
                shareItem.setEnabled(false);
                flagItem.setEnabled(false);
                permissionItem.setEnabled(false);
                level2Item.setEnabled(false);
                level2ItemAlt.setEnabled(false);
                level1Item.setEnabled(false);
                level1ItemAlt.setEnabled(false);
                level3ItemAlt.setEnabled(false);
                level3Item.setEnabled(false);
                levelMenu.setEnabled(false);
            }
            else
            {
                shareItem.setEnabled(true);
                flagItem.setEnabled(true);
                permissionItem.setEnabled(true);
                level2Item.setEnabled(true);
                level2ItemAlt.setEnabled(true);
                level1Item.setEnabled(true);
                level1ItemAlt.setEnabled(true);
                level3ItemAlt.setEnabled(true);
                level3Item.setEnabled(true);
                levelMenu.setEnabled(true);
            }

            // These labels join a fixed prefix with the acting item's title and are rebuilt on
            // every call with a non-empty payload.
            level2Item.setLabel(unnamed.StringDecoder.decode("") + currentUser.getTitle());
            level1Item.setLabel(unnamed.StringDecoder.decode("") + currentUser.getTitle());
            level3ItemAlt.setLabel(unnamed.StringDecoder.decode("") + currentUser.getTitle());
            removeItem.setLabel(unnamed.StringDecoder.decode("") + currentUser.getTitle());

            // With no selected item the assign entry is disabled and gets a fixed label. Otherwise
            // its label embeds the selected item's title between two fixed parts.
            if (selectedUser == null)
            {
                assignItem.setEnabled(false);
                assignItem.setLabel(unnamed.StringDecoder.decode(""));
            }
            else
            {
                assignItem.setEnabled(true);
                assignItem.setLabel(unnamed.StringDecoder.decode("") + selectedUser.getTitle() +
                    unnamed.StringDecoder.decode(""));
            }

            // The scan stops at the first payload item for which the acting item's relationTo
            // returns nonzero. For example, relations 0, 0, 2 stop at the third item and enable
            // remove; relations of all zeros disable it.
            boolean found = false;

            for (int i = 0; i < items.length && !found; i++)
            {
                Item child = items[i];
                if (currentUser.relationTo(child.getKey()) != 0)
                {
                    found = true;
                }
            }

            if (found)
            {
                removeItem.setEnabled(true);
            }
            else
            {
                removeItem.setEnabled(false);
            }
        }

        // Any type other than 273 only updates the menu state without showing it.
        switch (type)
        {
            case 273:
                popupMenu.show((JComponent)host, x, y);
                break;
            default:
                break;
        }
    }

    /**
     * Items the menu actions refer to, and the menu items.
     */
    Item currentUser;
    MenuItem rejectItem = new MenuItem(unnamed.StringDecoder.decode(""));
    Item selectedUser;
    /**
     * Supplies the current node whose key decides whether the share, flag, permission and level
     * entries are enabled.
     */
    NavigationController session;
    MenuItem muteItem = new MenuItem(unnamed.StringDecoder.decode(""));
    MenuItem replyItem = new MenuItem(unnamed.StringDecoder.decode(""));
    MenuItem clearItem = new MenuItem(unnamed.StringDecoder.decode(""));
    MenuItem shareItem = new MenuItem(unnamed.StringDecoder.decode(""));
    MenuItem flagItem = new MenuItem(unnamed.StringDecoder.decode(""));
    MenuItem permissionItem = new MenuItem(unnamed.StringDecoder.decode(""));
    MenuItem disabledItem3 = new MenuItem(unnamed.StringDecoder.decode(""));
    MenuItem disabledItem1 = new MenuItem(unnamed.StringDecoder.decode(""));
    MenuItem disabledItem2 = new MenuItem(unnamed.StringDecoder.decode(""));
    MenuItem disabledItem4 = new MenuItem(unnamed.StringDecoder.decode(""));
    MenuItem group2ItemAlt = new MenuItem(unnamed.StringDecoder.decode(""));
    MenuItem group2Item = new MenuItem(unnamed.StringDecoder.decode(""));
    MenuItem level2Item = new MenuItem(unnamed.StringDecoder.decode(""));
    MenuItem level2ItemAlt = new MenuItem(unnamed.StringDecoder.decode(""));
    MenuItem group1Item = new MenuItem(unnamed.StringDecoder.decode(""));
    MenuItem group1ItemAlt = new MenuItem(unnamed.StringDecoder.decode(""));
    MenuItem level1Item = new MenuItem(unnamed.StringDecoder.decode(""));
    MenuItem level1ItemAlt = new MenuItem(unnamed.StringDecoder.decode(""));
    MenuItem group3Item = new MenuItem(unnamed.StringDecoder.decode(""));
    MenuItem group3ItemAlt = new MenuItem(unnamed.StringDecoder.decode(""));
    MenuItem level3ItemAlt = new MenuItem(unnamed.StringDecoder.decode(""));
    MenuItem level3Item = new MenuItem(unnamed.StringDecoder.decode(""));
    MenuItem restoreItem = new MenuItem(unnamed.StringDecoder.decode(""));
    MenuItem tagItem = new MenuItem(unnamed.StringDecoder.decode(""));
    MenuItem assignItem = new MenuItem(unnamed.StringDecoder.decode(""));
    MenuItem removeItem = new MenuItem(unnamed.StringDecoder.decode(""));
    Menu levelMenu = new Menu(unnamed.StringDecoder.decode(""));
    MenuItem infoItem = new MenuItem(unnamed.StringDecoder.decode(""));
    MenuItem blockItem = new MenuItem(unnamed.StringDecoder.decode(""));

    /**
     * The message that menu actions fill in and dispatch.
     */
    ImageMessage currentPacket = null;

    /**
     * Added to the host in buildMenu and shown from showPopup at the message's origin.
     */
    PopupMenu popupMenu = new PopupMenu();
    EventSink host = null;
    PopupActionListener actionListener;

    /**
     * Creates the menu and attaches it to the host component.
     */
    PopupMenuController(EventSink service, NavigationController session)
    {
        // The host both owns the popup menu and receives every dispatched message.
        this.host = service;
        this.session = session;

        buildMenu();
    }

    private void buildMenu()
    {
        // A single listener handles all menu actions.
        actionListener = new PopupActionListener();
        ((JComponent)host).add(popupMenu);
        // Entries are registered with the one shared listener, which tells them apart by identity.
        tagItem.addActionListener(actionListener);
        assignItem.addActionListener(actionListener);

        // Level submenu items.
        levelMenu.add(level1Item);
        levelMenu.add(level2Item);
        levelMenu.add(level3ItemAlt);

        level2Item.addActionListener(actionListener);
        level1Item.addActionListener(actionListener);
        level3ItemAlt.addActionListener(actionListener);

        removeItem.addActionListener(actionListener);

        shareItem.addActionListener(actionListener);
        // The order of these add calls sets the order of entries in the popup; the level submenu
        // appears as a single entry that holds its own items.
        popupMenu.add(tagItem);
        popupMenu.add(assignItem);
        popupMenu.add(infoItem);
        popupMenu.add(levelMenu);
        popupMenu.add(removeItem);
        popupMenu.add(blockItem);
        popupMenu.add(shareItem);
    }

    /**
     * Sends a message to the host.
     *
     * @param packet
     *   the filled-in message.
     */
    private void dispatch(ImageMessage packet)
    {
        // Delivery is a direct call on the host's handlePacket in the listener's thread.
        host.handlePacket(packet);
    }
}
