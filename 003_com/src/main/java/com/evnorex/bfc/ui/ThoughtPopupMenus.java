/*
 * Builds six AWT popup menus on the owner component and turns a picked item into a command about a
 * thought. showPopup stores the triggering event and the source and destination thoughts, disables
 * delete and link items when the source is the store's root thought, then shows the menu chosen by
 * a numeric code at the event's position. A single ThoughtMenuListener handles every item: it
 * rewrites the stored event's type, sub type, relation and thought fields and passes it to the
 * owner's showNotice, while pin items call the owner's onAction instead. Because the listener
 * reads the fields showPopup set, a pick acts on the thoughts of the most recent showPopup call.
 */
package com.evnorex.bfc.ui;

import java.awt.Component;
import java.awt.MenuItem;
import java.awt.PopupMenu;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

public class ThoughtPopupMenus
{
    /**
     * All six menus are attached to the owner in buildMenus; jumpMenu is given no items there,
     * which is why showPopup checks its item count.
     */
    PopupMenu canvasMenu = new PopupMenu();
    PopupMenu gateMenu = new PopupMenu();
    PopupMenu thoughtMenu = new PopupMenu();
    PopupMenu linkMenu = new PopupMenu();
    PopupMenu jumpMenu = new PopupMenu();
    PopupMenu pinMenu = new PopupMenu();

    /**
     * Each label has one MenuItem per menu it appears in, because an AWT MenuItem belongs to at
     * most one menu; the listener treats the copies of a label alike.
     */
    MenuItem unlinkItem = new MenuItem("Unlink");
    MenuItem activateThoughtItem = new MenuItem("Activate Thought");
    MenuItem activateThoughtItem2 = new MenuItem("Activate Thought");
    MenuItem activateThoughtItem3 = new MenuItem("Activate Thought");
    MenuItem deleteThoughtItem = new MenuItem("Delete Thought");
    MenuItem deleteThoughtItem2 = new MenuItem("Delete Thought");
    MenuItem deleteThoughtItem3 = new MenuItem("Delete Thought");
    MenuItem createPinItem = new MenuItem("Create Pin");
    MenuItem createPinItem2 = new MenuItem("Create Pin");
    MenuItem createPinItem3 = new MenuItem("Create Pin");
    MenuItem removePinItem = new MenuItem("Remove Pin");

    MenuItem addParentItem = new MenuItem("Add a Parent");
    MenuItem addParentItem2 = new MenuItem("Add a Parent");
    MenuItem linkParentItem = new MenuItem("Link as Parent of Active Thought");
    MenuItem linkParentItem2 = new MenuItem("Link as Parent of Active Thought");
    MenuItem addChildItem = new MenuItem("Add a Child");
    MenuItem addChildItem2 = new MenuItem("Add a Child");
    MenuItem linkChildItem = new MenuItem("Link as Child of Active Thought");
    MenuItem linkChildItem2 = new MenuItem("Link as Child of Active Thought");
    MenuItem addJumpItem = new MenuItem("Add a Jump");
    MenuItem addJumpItem2 = new MenuItem("Add a Jump");
    MenuItem linkJumpItem = new MenuItem("Link as Jump of Active Thought");
    MenuItem linkJumpItem2 = new MenuItem("Link as Jump of Active Thought");
    MenuItem editThoughtItem = new MenuItem("Edit Thought");

    ThoughtMenuListener menuListener;
    ViewListener owner = null;
    /**
     * The event from the latest showPopup call, rewritten and resent by each menu pick; each
     * command sets only the fields it needs and resets none of the others.
     */
    com.evnorex.bfc.event.BrainEvent2 commandEvent = null;
    /**
     * Set by each showPopup call and read by the listener when an item is picked.
     */
    com.evnorex.bfc.brain.Thought sourceThought = null;
    com.evnorex.bfc.brain.Thought destThought = null;


    /**
     * owner must be a Component (the applet); it is cast when the menus are attached and shown.
     */
    ThoughtPopupMenus(ViewListener owner) {
        this.owner = owner;
        // buildMenus casts owner to Component, so owner has to be assigned first.
        buildMenus();
    }


    /**
     * Popup codes: 272 canvas, 265 thought, 279 link, 273 jump, 264 gate and 280 pin; any other
     * code records the arguments but shows nothing.
     */
    public void showPopup(int popup, com.evnorex.bfc.event.BrainEvent2 evt, com.evnorex.bfc.brain.Thought sourceThought, com.evnorex.bfc.brain.Thought destThought) {
        int x = evt.getX();
        int y = evt.getY();   

        this.sourceThought = sourceThought;
        this.destThought = destThought;

        commandEvent = evt;


        // With no source thought the enabled states from the previous call are kept as they were.
        if (sourceThought != null) {

            // The root is matched by id and cannot be deleted or linked from any menu, while every
            // other thought re-enables those items; the store must return a root for this check.
            if (sourceThought.getId().equals(owner.getThoughtStore().getRootThought().getId())) {
                deleteThoughtItem.setEnabled(false);
                deleteThoughtItem2.setEnabled(false);
                deleteThoughtItem3.setEnabled(false);
                linkParentItem.setEnabled(false);
                linkParentItem2.setEnabled(false);
                linkChildItem.setEnabled(false);
                linkChildItem2.setEnabled(false);
                linkJumpItem.setEnabled(false);
                linkJumpItem2.setEnabled(false);
            } else {
                deleteThoughtItem.setEnabled(true);
                deleteThoughtItem2.setEnabled(true);
                deleteThoughtItem3.setEnabled(true);
                linkParentItem.setEnabled(true);
                linkParentItem2.setEnabled(true);
                linkChildItem.setEnabled(true);
                linkChildItem2.setEnabled(true);
                linkJumpItem.setEnabled(true);
                linkJumpItem2.setEnabled(true);
            }

        }
        

        switch (popup)
        {
            case 272:
            {
                // The popup can be shown at the owner because buildMenus added it to that
                // component.
                canvasMenu.show((Component)owner, x, y);
                break;
            }
            case 265:
            {
                thoughtMenu.show((Component)owner, x, y);
                break;
            }
            case 279:
            {
                linkMenu.show((Component)owner, x, y);
                break;
            }
            case 273:
            {
                // the general menu (a click on no thought) has no items yet; show no empty menu
                if (jumpMenu.getItemCount() > 0)
                    jumpMenu.show((Component)owner, x, y);
                break;
            }
            case 264:
            {
                gateMenu.show((Component)owner, x, y);
                break;
            }
            case 280:
            {
                pinMenu.show((Component)owner, x, y);
                break;                
            }
            
        }

    }


    /**
     * One listener instance serves every item and reads the outer sourceThought, destThought and
     * commandEvent.
     */
    class ThoughtMenuListener implements ActionListener
    {

        public ThoughtMenuListener()
        {

        }

        public void actionPerformed(ActionEvent event) {

            Object eSrc = event.getSource();

            if (eSrc == editThoughtItem) {
                // Editing goes out as generic command type 255 with sub type 154.
                commandEvent.setType((short) 255);
                commandEvent.setSubType((short) 154);
                commandEvent.setThought(sourceThought);
                commandEvent.setUserInitiated(true);
                sendEvent(commandEvent);
            } else if (eSrc == activateThoughtItem || eSrc == activateThoughtItem2 || eSrc == activateThoughtItem3) {
                commandEvent.setType((short) 52);
                commandEvent.setThought(sourceThought);
                sendEvent(commandEvent);
            } else if (eSrc == createPinItem || eSrc == createPinItem2 || eSrc == createPinItem3) {
                // Pin items skip the event and call owner.onAction directly, code 1 to create and
                // 3 to remove.
                owner.onAction((short) 1, sourceThought);
            } else if (eSrc == removePinItem) {
                owner.onAction((short) 3, sourceThought);
            } else if (eSrc == unlinkItem) {
                // Unlink sends type 158 with the source as both the thought and the link's source,
                // and destThought as its destination.
                commandEvent.setType((short) 158);
                commandEvent.setThought(sourceThought);
                commandEvent.setSourceThought(sourceThought);
                commandEvent.setDestThought(destThought);
                commandEvent.setUserInitiated(true);
                commandEvent.setStructureChanged(true);
                sendEvent(commandEvent);




            } else if (eSrc == addChildItem || eSrc == addChildItem2) {
                // Add items share type 255 sub type 156 and differ in relation: child 1, parent 2,
                // jump 3; only the add-child case also marks the event user initiated.
                commandEvent.setType((short) 255);
                commandEvent.setSubType((short) 156);
                commandEvent.setRelation(1);
                commandEvent.setThought(sourceThought);

                commandEvent.setUserInitiated(true);
                sendEvent(commandEvent);
                
            } else if (eSrc == addJumpItem || eSrc == addJumpItem2) {
                commandEvent.setType((short) 255);
                commandEvent.setSubType((short) 156);
                commandEvent.setRelation(3);
                commandEvent.setThought(sourceThought);
                sendEvent(commandEvent);
                
            } else if (eSrc == addParentItem || eSrc == addParentItem2) {
                commandEvent.setType((short) 255);
                commandEvent.setSubType((short) 156);
                commandEvent.setRelation(2);
                commandEvent.setThought(sourceThought);
                sendEvent(commandEvent);

            } else if (eSrc == deleteThoughtItem || eSrc == deleteThoughtItem2 || eSrc == deleteThoughtItem3) {
                // Delete sends type 155 with removeThought set, and the menus keep it disabled for
                // the root thought.
                commandEvent.setType((short) 155);
                commandEvent.setThought(sourceThought);
                commandEvent.setUserInitiated(true);
                commandEvent.setStructureChanged(true);
                commandEvent.setRemoveThought(true);
                sendEvent(commandEvent);
            } else if (eSrc == linkParentItem || eSrc == linkParentItem2) {
                // Linking is two sends on one object: type 158 as for Unlink between source and
                // dest, then type 157 with the two swapped and relation 2; since the same object
                // is rewritten, anything holding it after the first send sees the second state.
                commandEvent.setType((short) 158);
                commandEvent.setSourceThought(sourceThought);
                commandEvent.setDestThought(destThought);
                commandEvent.setRemoveThought(false);
                commandEvent.setUserInitiated(true);
                commandEvent.setStructureChanged(true);
                sendEvent(commandEvent);

                commandEvent.setType((short) 157);
                commandEvent.setSourceThought(destThought);
                commandEvent.setDestThought(sourceThought);
                commandEvent.setRelation(2);
                sendEvent(commandEvent);
            } else if (eSrc == linkChildItem || eSrc == linkChildItem2) {
                commandEvent.setType((short) 158);
                commandEvent.setSourceThought(sourceThought);
                commandEvent.setDestThought(destThought);
                commandEvent.setRemoveThought(false);
                commandEvent.setUserInitiated(true);
                commandEvent.setStructureChanged(true);
                sendEvent(commandEvent);

                // Same pair of sends as the parent case, but with relation 1 on the second send.
                commandEvent.setType((short) 157);
                commandEvent.setSourceThought(destThought);
                commandEvent.setDestThought(sourceThought);
                commandEvent.setRelation(1);
                sendEvent(commandEvent);
            }
            else if (eSrc == linkJumpItem || eSrc == linkJumpItem2) {
                commandEvent.setType((short) 158);
                commandEvent.setSourceThought(sourceThought);
                commandEvent.setDestThought(destThought);
                commandEvent.setRemoveThought(false);
                commandEvent.setUserInitiated(true);
                commandEvent.setStructureChanged(true);
                sendEvent(commandEvent);

                // Unlike the parent and child cases, the second send keeps source and dest as set
                // for the first, changing only the type and setting relation 3.
                commandEvent.setType((short) 157);
                commandEvent.setRelation(3);
                sendEvent(commandEvent);
            }

        }
    }

    /**
     * Attaching every popup to the owner comes first, since AWT shows a popup only at a component
     * inside its parent's hierarchy.
     */
    private void buildMenus() {
        menuListener = new ThoughtMenuListener();
        
        ((Component)owner).add(canvasMenu);
        ((Component)owner).add(jumpMenu);
        ((Component)owner).add(gateMenu);
        ((Component)owner).add(thoughtMenu);
        ((Component)owner).add(pinMenu);
        ((Component)owner).add(linkMenu);
        // canvasMenu holds only Unlink.
        unlinkItem.addActionListener(menuListener);
        canvasMenu.add(unlinkItem);        

        
        addParentItem.addActionListener(menuListener);
        addChildItem.addActionListener(menuListener);
        addJumpItem.addActionListener(menuListener);
        editThoughtItem.addActionListener(menuListener);
        createPinItem.addActionListener(menuListener);

        // gateMenu offers add parent, child and jump, edit and create pin.
        gateMenu.add(addParentItem);
        gateMenu.add(addChildItem);
        gateMenu.add(addJumpItem);
        gateMenu.add(editThoughtItem);        
        gateMenu.add(createPinItem);

        
        addParentItem2.addActionListener(menuListener);
        addChildItem2.addActionListener(menuListener);
        addJumpItem2.addActionListener(menuListener);
        activateThoughtItem.addActionListener(menuListener);
        deleteThoughtItem.addActionListener(menuListener);
        createPinItem2.addActionListener(menuListener);
        

        // thoughtMenu swaps edit for activate and delete.
        thoughtMenu.add(addParentItem2);
        thoughtMenu.add(addChildItem2);
        thoughtMenu.add(addJumpItem2);
        thoughtMenu.add(activateThoughtItem);        
        thoughtMenu.add(deleteThoughtItem);        
        thoughtMenu.add(createPinItem2);

        
        linkParentItem.addActionListener(menuListener);
        linkChildItem.addActionListener(menuListener);
        linkJumpItem.addActionListener(menuListener);
        activateThoughtItem2.addActionListener(menuListener);        
        deleteThoughtItem2.addActionListener(menuListener);        
        createPinItem3.addActionListener(menuListener);
        
        // pinMenu offers the link-to-active-thought items instead of the add items, plus activate,
        // delete and create pin.
        pinMenu.add(linkParentItem);
        pinMenu.add(linkChildItem);
        pinMenu.add(linkJumpItem);
        pinMenu.add(activateThoughtItem2);        
        pinMenu.add(deleteThoughtItem2);      
        pinMenu.add(createPinItem3);
        
        linkParentItem2.addActionListener(menuListener);
        linkChildItem2.addActionListener(menuListener);
        linkJumpItem2.addActionListener(menuListener);
        activateThoughtItem3.addActionListener(menuListener);
        deleteThoughtItem3.addActionListener(menuListener);
        removePinItem.addActionListener(menuListener);        
        
        // linkMenu matches pinMenu except that Remove Pin replaces Create Pin.
        linkMenu.add(linkParentItem2);
        linkMenu.add(linkChildItem2);
        linkMenu.add(linkJumpItem2);
        linkMenu.add(activateThoughtItem3);        
        linkMenu.add(deleteThoughtItem3);        
        linkMenu.add(removePinItem);


    }

    /**
     * Every event-based command reaches the owner through showNotice; pin actions use onAction
     * instead.
     */
    private void sendEvent(com.evnorex.bfc.event.BrainEvent2 evt)
    {
        owner.showNotice(evt);
    }
}
