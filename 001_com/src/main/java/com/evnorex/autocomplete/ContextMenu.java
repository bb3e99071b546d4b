/*
 * Builds an AWT popup menu of player actions on the event-sink component, and when an item is
 * picked, writes the choice as a command onto a view packet and hands that packet back to the
 * sink. The constructor creates the items, then buildMenu attaches the popup and one shared
 * listener to them. Each call to show records the avatar, target and packet, enables and relabels
 * items against the packet's targets, and opens the menu only for kind 0x111. The listener later
 * reads those same three fields, so show must run before any menu action fires.
 */
package com.evnorex.autocomplete;

import com.evnorex.cache.Command2;
import com.evnorex.cache.NodeListWrapper;
import com.evnorex.cache.links.ClientSession;
import com.evnorex.bfc.brain.Thought;
import com.evnorex.common.net.EventSink;
import com.evnorex.common.net.ViewItem;

import java.awt.Menu;
import java.awt.MenuItem;
import java.awt.PopupMenu;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Vector;

import javax.swing.JComponent;

import unnamed.StringDecryptor;

public final class ContextMenu {
    MenuItem ignoreItem;
    MenuItem tradeItem;
    /**
     * The single popup used by every show call; buildMenu attaches it to the sink component once,
     * so later calls reuse the same menu and items.
     */
    PopupMenu popupMenu = new PopupMenu();
    ClientSession session;
    MenuItem chatItem;
    MenuItem kickItem;
    MenuItem inviteItem;
    MenuItem banItem;
    MenuItem removeItem;
    MenuItem moderatorItem;
    MenuItem promoteItem;
    MenuItem assignItem;
    MenuItem whisperItem;
    /**
     * The Thought passed as target to the last show call; when it is null, show disables the
     * assign item.
     */
    Thought target;
    /**
     * The listener sets fields on this object directly and sends it, so show must have stored a
     * non-null packet before any item fires.
     */
    ViewItem packet;  // Filled in by the menu commands and sent on.
    MenuItem blockItem;
    MenuItem muteItem;
    MenuItem lockItem;
    MenuItem cancelItem = new MenuItem(StringDecryptor.decryptXorString("")); 
    MenuItem viewItem;
    /**
     * One instance is shared by every item it is added to, and it tells the items apart by the
     * event source.
     */
    PopupActionListener listener;
    MenuItem unignoreItem;
    MenuItem mailItem;
    MenuItem adminItem;
    /**
     * Must also be a JComponent, because buildMenu and show cast it to one to host and position
     * the popup.
     */
    EventSink connection = null;
    MenuItem ignoreListItem;
    /**
     * The avatar from the last show call; player-directed commands use it as their target, and its
     * name is appended to the labels of the rank, unignore, ignore and report items.
     */
    Thought selectedPlayer = null;
    MenuItem hideItem;
    MenuItem showItem;
    MenuItem reportItem;
    MenuItem silenceItem;
    MenuItem trackItem;
    MenuItem joinItem;
    MenuItem rankItem;
    Menu subMenu;
    MenuItem infoItem;
    MenuItem unblockItem;

    /**
     * Runs once from the constructor after the items exist; every item it touches must be
     * non-null, and the cast throws ClassCastException if the sink is not a JComponent.
     */
    private void buildMenu() {
        listener = new PopupActionListener();
        ((JComponent)connection).add(popupMenu);
        removeItem.addActionListener(listener);
        assignItem.addActionListener(listener);
        // rankItem, unignoreItem and ignoreItem sit inside the submenu, so disabling subMenu in
        // show switches off their actions as a group, alongside their own enabled flags.
        subMenu.add(unignoreItem);
        subMenu.add(rankItem);
        subMenu.add(ignoreItem);

        rankItem.addActionListener(listener);
        unignoreItem.addActionListener(listener);
        ignoreItem.addActionListener(listener);
        reportItem.addActionListener(listener);
        chatItem.addActionListener(listener);
        
        popupMenu.add(removeItem);
        popupMenu.add(assignItem);
        popupMenu.add(infoItem);
        popupMenu.add(subMenu);
        popupMenu.add(reportItem);
        popupMenu.add(viewItem);
        popupMenu.add(chatItem);
    }
    /**
     * Wraps one player as the selection list of a NodeListWrapper, with an empty first list, so
     * the assign command carries exactly one node.
     */
    private Command2 toSelection(Thought selectedPlayer) {
        Vector temp = new Vector();
        Vector sel = new Vector();
        sel.addElement(selectedPlayer);
        return (new NodeListWrapper(temp, sel));
    }

    /**
     * Needs a non-null packet, and when the packet has targets, a non-null avatar and a session
     * with a current page; otherwise a NullPointerException follows. An empty targets array skips
     * all enabling and relabelling, so items keep their state from the previous call.
     */
    public void show(int kind, ViewItem packet, Thought avatar, Thought target)  {
        int x = packet.getPosX();  // x position for pop up menu
        int y = packet.getPosY();  // y position of pop up menu
        selectedPlayer = avatar;
        this.target = target;
        this.packet = packet;
        // The targets are cast to Thought[], so an array of any other type fails here.
        Thought targets[] = (Thought[])packet.getTargets();
        if (targets.length > 0) {
            // Exactly one target whose id equals the current page's id disables the player
            // actions; two targets, or one other target, enable them again, so each call resets
            // these flags.
            if ((targets.length == 1) &&
                targets[0].getId().equals(session.getCurrentPage().getId())) {
                chatItem.setEnabled(false);
                kickItem.setEnabled(false);
                unblockItem.setEnabled(false);
                rankItem.setEnabled(false);
                promoteItem.setEnabled(false);
                unignoreItem.setEnabled(false);
                ignoreListItem.setEnabled(false);
                ignoreItem.setEnabled(false);
                banItem.setEnabled(false);
                subMenu.setEnabled(false);
            }
            else {
                chatItem.setEnabled(true);
                kickItem.setEnabled(true);
                unblockItem.setEnabled(true);
                rankItem.setEnabled(true);
                promoteItem.setEnabled(true);
                unignoreItem.setEnabled(true);
                ignoreListItem.setEnabled(true);
                ignoreItem.setEnabled(true);
                banItem.setEnabled(true);
                subMenu.setEnabled(true);
            }
            rankItem.setLabel(
                new StringBuilder(StringDecryptor.decryptXorString("")).append(selectedPlayer.getName()).toString());
            unignoreItem.setLabel(
                new StringBuilder(StringDecryptor.decryptXorString("")).append(selectedPlayer.getName()).toString());
            ignoreItem.setLabel(
                new StringBuilder(StringDecryptor.decryptXorString("")).append(selectedPlayer.getName()).toString());
            reportItem.setLabel(
                new StringBuilder(StringDecryptor.decryptXorString("")).append(selectedPlayer.getName()).toString());
            // With no target, assign is disabled under a fixed label; otherwise it is enabled and
            // labelled with the target's name between a prefix and a suffix.
            if (this.target == null) {  // There is no current target.
                assignItem.setEnabled(false);
                assignItem.setLabel(StringDecryptor.decryptXorString(""));
            }
            else { // Allow add item.
                assignItem.setEnabled(true);
                assignItem.
                    setLabel(new StringBuilder(StringDecryptor.decryptXorString("")).
                             append(this.target.getName()).append(StringDecryptor.decryptXorString("")).toString());
            }
            // The loop stops at the first target with a non-zero link type; for example, targets A
            // and B with link types 0 and 2 set enab on the second pass and end the loop there.
            boolean enab = false;
            // The report item is enabled when the player has a link state with any of the targets.
            for (int index = 0;
                ((index < targets.length) && !enab); index++)
                if (selectedPlayer.getLinkType(targets[index].
                                                getId()) != 0)
                    enab = true;
            if (enab)
                reportItem.setEnabled(true);
            else
                reportItem.setEnabled(false);
        }
        // Only kind 0x111 opens the popup, at the packet's x and y on the sink component; any
        // other kind still updates the stored state and item flags but shows nothing.
        switch (kind) {
        case 0x111:
            popupMenu.show((JComponent)connection, x, y);
            return;
        default:
            break;
        }
    }


    /**
     * Takes the sink that both hosts the popup and receives commands, and the session whose
     * current page show compares targets against.
     */
    ContextMenu(EventSink connection, ClientSession session) {
        whisperItem = new MenuItem(StringDecryptor.decryptXorString(""));
        blockItem = new MenuItem(StringDecryptor.decryptXorString(""));
        joinItem = new MenuItem(StringDecryptor.decryptXorString(""));
        chatItem = new MenuItem(StringDecryptor.decryptXorString(""));
        kickItem = new MenuItem(StringDecryptor.decryptXorString(""));
        unblockItem = new MenuItem(StringDecryptor.decryptXorString(""));
        showItem = new MenuItem(StringDecryptor.decryptXorString(""));
        hideItem = new MenuItem(StringDecryptor.decryptXorString(""));
        muteItem = new MenuItem(StringDecryptor.decryptXorString(""));
        mailItem = new MenuItem(StringDecryptor.decryptXorString(""));
        silenceItem = new MenuItem(StringDecryptor.decryptXorString(""));
        lockItem = new MenuItem(StringDecryptor.decryptXorString(""));
        rankItem = new MenuItem(StringDecryptor.decryptXorString(""));
        promoteItem = new MenuItem(StringDecryptor.decryptXorString(""));
        tradeItem = new MenuItem(StringDecryptor.decryptXorString(""));
        trackItem = new MenuItem(StringDecryptor.decryptXorString(""));
        unignoreItem = new MenuItem(StringDecryptor.decryptXorString(""));
        ignoreListItem = new MenuItem(StringDecryptor.decryptXorString(""));
        adminItem = new MenuItem(StringDecryptor.decryptXorString(""));
        moderatorItem = new MenuItem(StringDecryptor.decryptXorString(""));
        ignoreItem = new MenuItem(StringDecryptor.decryptXorString(""));
        banItem = new MenuItem(StringDecryptor.decryptXorString(""));
        inviteItem = new MenuItem(StringDecryptor.decryptXorString(""));
        removeItem = new MenuItem(StringDecryptor.decryptXorString(""));
        assignItem = new MenuItem(StringDecryptor.decryptXorString(""));
        reportItem = new MenuItem(StringDecryptor.decryptXorString(""));
        subMenu = new Menu(StringDecryptor.decryptXorString(""));
        infoItem = new MenuItem(StringDecryptor.decryptXorString(""));
        viewItem = new MenuItem(StringDecryptor.decryptXorString(""));
        // Both fields are set before buildMenu, which casts the connection and adds the popup to
        // it.
        this.connection = connection;
        this.session = session;
        buildMenu();
    }
    /**
     * Every command leaves through the sink's handle2, carrying the same packet object that show
     * stored.
     */
    private void send(ViewItem message) {
        connection.handle2(message);
    }
    /**
     * Listener for the items of the popup menu.
     */
    final class PopupActionListener implements ActionListener {
        /**
         * Holds no state of its own; it reads the enclosing menu's packet, selectedPlayer and
         * target when an item fires, so the last show call decides what is sent.
         */
        public PopupActionListener() {}
        // Capture any events from the popup menu.
        @Override
        public void actionPerformed(ActionEvent event) {
            Object source;
            // Each branch compares the event source by identity with an item field; only the first
            // match acts, and a source that matches none sends nothing.
            if ((source = event.getSource()) == inviteItem) {
                // Command 255 is shared by several branches, which are told apart by subcode 154
                // here and by subcode 156 with an index below.
                packet.setCommand((short)255);
                packet.setSubCode((short)154);
                packet.setTarget(selectedPlayer);
                packet.setSelected(true);
                send(packet);
            } 
            else if ((source == whisperItem) || (source == blockItem) ||
                     (source == joinItem))
            {
                packet.setCommand((short)52);
                packet.setTarget(selectedPlayer);
                send(packet);
            } 
            else if ((source == showItem) || (source == hideItem) ||
                     (source == muteItem) || (source == mailItem)) {
                // Nothing is done for these items.
            } 
            else if (source == cancelItem) { // Cancel
                // This command sets the avatar as both target and node and the stored target as
                // alternate, with the selected and checked flags raised.
                packet.setCommand((short)158);
                packet.setTarget(selectedPlayer);
                packet.setNode(selectedPlayer);
                packet.setAlternate(target);
                packet.setSelected(true);
                packet.setChecked(true);
                send(packet);
            } 
            else if ((source == tradeItem) || (source == trackItem)) {
                // The subcode 156 branches differ only in index: 1 here, with the selected flag, 3
                // for admin and moderator, and 2 for silence and lock.
                packet.setCommand((short)255);
                packet.setSubCode((short)156);
                packet.setIndex(1);
                packet.setTarget(selectedPlayer);
                packet.setSelected(true);
                send(packet);
            } 
            else if ((source == adminItem) ||
                     (source == moderatorItem)) {
                packet.setCommand((short)255);
                packet.setSubCode((short)156);
                packet.setIndex(3);
                packet.setTarget(selectedPlayer);
                send(packet);
            } 
            else if (source == silenceItem ||
                     source == lockItem) {
                packet.setCommand((short)255);
                packet.setSubCode((short)156);
                packet.setIndex(2);
                packet.setTarget(selectedPlayer);
                send(packet);
            } 
            else if ((source == chatItem) || (source == kickItem) ||
                     (source == unblockItem)) {
                // This is the only branch that sets the force flag, alongside selected and
                // checked.
                packet.setCommand((short)155);
                packet.setTarget(selectedPlayer);
                packet.setSelected(true);
                packet.setChecked(true);
                packet.setForce(true);
                send(packet);
            } 
            else if (source == rankItem || source == promoteItem) {
                // The command 157 branches differ only in index: 2 for rank and promote, 1 for
                // unignore and ignore list, and 3 for ignore and ban.
                packet.setCommand((short)157);
                packet.setTarget(selectedPlayer);
                packet.setIndex(2);
                send(packet);
            } 
            else if (source == unignoreItem || source == ignoreListItem) {
                packet.setCommand((short)157);
                packet.setTarget(selectedPlayer);
                packet.setIndex(1);
                send(packet);
            } 
            else if (source == ignoreItem || source == banItem) {
                packet.setCommand((short)157);
                packet.setTarget(selectedPlayer);
                packet.setIndex(3);
                send(packet);
            } 
            else if (source == removeItem) {
                // This branch sets no target or flags; only the command is changed before the
                // packet is sent.
                packet.setCommand((short)169);
                send(packet);
            } 
            else if (source == assignItem) {

                packet.setCommand((short)168);
                // The stored target goes in as a one-element selection argument instead of being
                // set as the packet target.
                packet.setArgument(toSelection(target));
                send(packet);
            } 
            else if (source == reportItem) {
                // This uses the same command code as the cancel branch, but only the target is set
                // here.
                packet.setCommand((short)158);
                packet.setTarget(selectedPlayer);
                send(packet);
            }
        }
    }
}
