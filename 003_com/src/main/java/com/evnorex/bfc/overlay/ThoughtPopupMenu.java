/*
 * Builds an AWT popup menu of selection actions for thoughts and turns menu clicks into
 * BrainEvents sent to the application component. showMenu stores the triggering event and the
 * source and destination thoughts. It enables, disables and relabels items to fit the current
 * selection, then shows the menu for popup code 273. The inner action listener later reads those
 * stored fields, fills in the same event object and forwards it, so showMenu must run before any
 * item can act. The application object is cast to JComponent both to host the popup and to show
 * it.
 */
package com.evnorex.bfc.overlay;

import java.awt.Menu;
import java.awt.MenuItem;
import java.awt.PopupMenu;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Vector;

import javax.swing.JComponent;

import com.evnorex.bfc.brain.Brain;
import com.evnorex.bfc.brain.Thought;
import com.evnorex.bfc.event.BrainEvent;
import com.evnorex.bfc.event.EventListener2;
import com.evnorex.bfc.util.ItemCollection;
import com.evnorex.bfc.util.ResultCollection;

public class ThoughtPopupMenu {
  /**
   * buildMenu places clearSelectionItem, removeFromSelectionItem, the linkSelectedMenu submenu,
   * unlinkSelectedItem, deleteSelectedItem and both separators into this popup.
   */
  PopupMenu popupMenu = new PopupMenu();
  MenuItem unlinkItem=new MenuItem("Unlink");
  MenuItem activateItem1=new MenuItem("Activate Thought");
  MenuItem activateItem2=new MenuItem("Activate Thought");
  MenuItem activateItem3=new MenuItem("Activate Thought");
  MenuItem deleteSelectedItem=new MenuItem("Delete Selected Thoughts");
  MenuItem deleteItem1=new MenuItem("Delete Thought");
  MenuItem deleteItem2=new MenuItem("Delete Thought");
  MenuItem createPinItem1=new MenuItem("Create Pin");
  MenuItem createPinItem2=new MenuItem("Create Pin");
  MenuItem createPinItem3=new MenuItem("Create Pin");
  MenuItem removePinItem=new MenuItem("Remove Pin");
  MenuItem addParentItem1=new MenuItem("Add a Parent");
  MenuItem addParentItem2=new MenuItem("Add a Parent");
  MenuItem asParentsItem=new MenuItem("As Parents of <Active Thought>");
  MenuItem linkParentItem=new MenuItem("Link as Parent of Active Thought");
  MenuItem addChildItem1=new MenuItem("Add a Child");
  MenuItem addChildItem2=new MenuItem("Add a Child");
  MenuItem asChildrenItem=new MenuItem("As Children of <Active Thought>");
  MenuItem linkChildItem=new MenuItem("Link as Child of Active Thought");
  MenuItem addJumpItem1=new MenuItem("Add a Jump");
  MenuItem addJumpItem2=new MenuItem("Add a Jump");
  MenuItem asJumpsItem=new MenuItem("As Jumps of <Active Thought>");
  MenuItem linkJumpItem=new MenuItem("Link as Jump of Active Thought");
  MenuItem editItem=new MenuItem("Edit Thought");
  MenuItem clearSelectionItem=new MenuItem("Clear Selection");
  MenuItem removeFromSelectionItem=new MenuItem("Remove <Thought> from Selection");
  MenuItem unlinkSelectedItem=new MenuItem("Unlink Selected Thoughts From <Active Thought>");
  Menu linkSelectedMenu = new Menu("Link Selected Thoughts");
  /**
   * AWT draws a menu item labelled "-" as a separator line.
   */
  MenuItem separator1=new MenuItem("-");
  MenuItem separator2=new MenuItem("-");
  MenuActionListener actionListener;
  EventListener2 app = null;
  /**
   * The event passed to showMenu. Every menu action mutates and forwards this same object, so
   * fields an action does not set keep their earlier values.
   */
  BrainEvent event = null;
  Thought sourceThought = null;
  Thought destThought = null;
  Brain brain = null;
  /**
   * The menu is built and attached right away, so app must already be a JComponent at
   * construction.
   */
  ThoughtPopupMenu(EventListener2 app, Brain brain){
  	this.app = app;
    this.brain = brain;
  	buildMenu();
  }
	/**
	 * When the selection is empty, items keep their previous enabled state and labels, but the
	 * event and thoughts are still replaced. A non-empty selection requires sourceThought, whose
	 * name is put into four labels.
	 */
	public void showMenu(int popup, BrainEvent evt, Thought sourceThought, Thought destThought){
        int x = evt.getX();
        int y = evt.getY();
        this.sourceThought = sourceThought;
        this.destThought = destThought;
	    this.event = evt;
		Thought[] selection = (Thought[])evt.getSelection();
		if(selection.length > 0){
	        // Set up menu visibilities.
	        if(selection.length == 1 && selection[0].getId().equals(this.brain.getRootThought().getId())){
		        deleteSelectedItem.setEnabled(false);
                deleteItem1.setEnabled(false);
                deleteItem2.setEnabled(false);
                this.asParentsItem.setEnabled(false);
                this.linkParentItem.setEnabled(false);
		        this.asChildrenItem.setEnabled(false);
		        this.linkChildItem.setEnabled(false);
		        this.asJumpsItem.setEnabled(false);
		        this.linkJumpItem.setEnabled(false);
	        	linkSelectedMenu.setEnabled(false);
	        }else{
		        deleteSelectedItem.setEnabled(true);
                deleteItem1.setEnabled(true);
                deleteItem2.setEnabled(true);
                this.asParentsItem.setEnabled(true);
                this.linkParentItem.setEnabled(true);
		        this.asChildrenItem.setEnabled(true);
		        this.linkChildItem.setEnabled(true);
		        this.asJumpsItem.setEnabled(true);
		        this.linkJumpItem.setEnabled(true);
	        	linkSelectedMenu.setEnabled(true);
	        }
	        this.asParentsItem.setLabel(new StringBuffer("As Parents of ").append(this.sourceThought.getName()).toString());
	        this.asChildrenItem.setLabel(new StringBuffer("As Children of ").append(this.sourceThought.getName()).toString());
	        this.asJumpsItem.setLabel(new StringBuffer("As Jumps of ").append(this.sourceThought.getName()).toString());
	        this.unlinkSelectedItem.setLabel(new StringBuffer("Unlink Selected Thoughts From ").append(this.sourceThought.getName()).toString());
	        // With no destination thought the remove item is disabled and gets its placeholder
	        // label. Through the menu, makeSelection therefore only receives a thought that was
	        // named in the label.
	        if(this.destThought == null){
	        	this.removeFromSelectionItem.setEnabled(false);
		        this.removeFromSelectionItem.setLabel("Remove <Thought> from Selection");
	        }else{
		        this.removeFromSelectionItem.setEnabled(true);
		        this.removeFromSelectionItem.setLabel(new StringBuffer("Remove ").append(this.destThought.getName()).append(" from Selection").toString());
	        }
	        boolean related = false;
	        // The loop stops at the first selected thought with a nonzero relation type to the
	        // source. For example, with selection [A, B] where only B is related, unlinking is
	        // enabled after checking B.
	        for(int i=0 ; i<selection.length && !related ; i++){
	        	Thought thought = selection[i];
		        byte type = this.sourceThought.getRelationType(thought.getId());
		        if(type != 0){
		        	related = true;
		        }
	        }
    		if(related){
    			this.unlinkSelectedItem.setEnabled(true);
    		}else{
    			this.unlinkSelectedItem.setEnabled(false);
    		}
		}
		// Only popup code 273 displays the menu at the event's coordinates on the application
		// component; other codes just update item state.
		switch(popup){
			case 273:
				popupMenu.show((JComponent)app, x, y);
			break;
		}

	}
  class MenuActionListener implements ActionListener{
  	public MenuActionListener(){}
  	/**
  	 * Identifies the clicked item by reference comparison with the fields. Relation codes pair as
  	 * 1 with child items, 2 with parent items and 3 with jump items. The same codes go with
  	 * command 156 under event 255 for adding, and with event 157 for linking the selection.
  	 */
  	public void actionPerformed(ActionEvent e){
			Object eSrc = e.getSource();
			if(eSrc == editItem){
				event.setId((short) 255);
				event.setCommand((short) 154);
				event.setThought(sourceThought);
				event.setUserAction(true);
				forwardEvent(event);
			}else if(eSrc == activateItem1 || eSrc == activateItem2 || eSrc == activateItem3){
				event.setId((short) 52);
				event.setThought(sourceThought);
				forwardEvent(event);
			}else if(eSrc == createPinItem1 ||
                 eSrc == createPinItem2 ||
                 eSrc == createPinItem3 ||
                 eSrc == removePinItem){
                // Pin items send no event.
            }else if(eSrc == unlinkItem){
                event.setId((short) 158);
                event.setThought(sourceThought);
                event.setSourceThought(sourceThought);
                event.setDestThought(destThought);
                event.setUserAction(true);
				event.setConfirm(true);
				forwardEvent(event);
			}else if(eSrc == addChildItem1 || eSrc == addChildItem2){
				event.setId((short) 255);
				event.setCommand((short) 156);
				event.setRelation(1);
				event.setThought(sourceThought);
				event.setUserAction(true);
				forwardEvent(event);
			}else if(eSrc == addJumpItem1 || eSrc == addJumpItem2){
				event.setId((short) 255);
				event.setCommand((short) 156);
				event.setRelation(3);
				event.setThought(sourceThought);
				forwardEvent(event);
			}else if(eSrc == addParentItem1 || eSrc == addParentItem2){
				event.setId((short) 255);
				event.setCommand((short) 156);
				event.setRelation(2);
				event.setThought(sourceThought);
				forwardEvent(event);
			}else if(eSrc == deleteSelectedItem ||
               eSrc == deleteItem1 ||
               eSrc == deleteItem2){
				// The delete items all send event 155 with confirmation and the whole-selection
				// flag, whichever of the three was clicked.
				event.setId((short) 155);
				event.setThought(sourceThought);
				event.setUserAction(true);
				event.setConfirm(true);
				event.setWholeSelection(true);
				forwardEvent(event);
			}else if (eSrc == asParentsItem || eSrc == linkParentItem){
				event.setId((short) 157);
				event.setThought(sourceThought);
				event.setRelation(2);
				forwardEvent(event);

			
			}else if (eSrc == asChildrenItem || eSrc == linkChildItem){
				event.setId((short) 157);
				event.setThought(sourceThought);
				event.setRelation(1);
				forwardEvent(event);
			
			}else if (eSrc == asJumpsItem || eSrc == linkJumpItem){
				event.setId((short) 157);
				event.setThought(sourceThought);
				event.setRelation(3);
				forwardEvent(event);
			
			}else if(eSrc == clearSelectionItem){
				event.setId((short) 169);
				forwardEvent(event);
			
			}else if(eSrc == removeFromSelectionItem){
				event.setId((short) 168);
				// The thought to drop from the selection is passed as a result collection.
				event.setResults(makeSelection(destThought));
				forwardEvent(event);
			
			}else if(eSrc == unlinkSelectedItem){
				event.setId((short) 158);
				event.setThought(sourceThought);
				forwardEvent(event);
			}
	}
}
/**
 * Wraps one thought in an ItemCollection whose link list is empty.
 */
private ResultCollection makeSelection(Thought selection){
  Vector links = new Vector();
  Vector thoughts = new Vector();
  thoughts.addElement(selection);
  return new ItemCollection(links, thoughts);
}

/**
 * Only the items added below receive the action listener. Items that are never registered produce
 * no actions from this menu.
 */
private void buildMenu(){
  actionListener = new MenuActionListener();
  ((JComponent)app).add(popupMenu);
	this.clearSelectionItem.addActionListener(actionListener);
	this.removeFromSelectionItem.addActionListener(actionListener);
	this.linkSelectedMenu.add(this.asChildrenItem );
	this.linkSelectedMenu.add(this.asParentsItem );
	this.linkSelectedMenu.add(this.asJumpsItem );
	this.asParentsItem.addActionListener(actionListener);
	this.asChildrenItem.addActionListener(actionListener);
	this.asJumpsItem.addActionListener(actionListener);
	this.unlinkSelectedItem.addActionListener(actionListener);
	this.deleteSelectedItem.addActionListener(actionListener);
  popupMenu.add(this.clearSelectionItem);
  popupMenu.add(this.removeFromSelectionItem);
  popupMenu.add(this.separator1);
  popupMenu.add(this.linkSelectedMenu);
  popupMenu.add(this.unlinkSelectedItem);
  popupMenu.add(this.separator2);
  popupMenu.add(this.deleteSelectedItem);
}
/**
 * Every action reaches the application through its handleEvent.
 */
private void forwardEvent(BrainEvent e){
    this.app.handleEvent(e);
}
}
