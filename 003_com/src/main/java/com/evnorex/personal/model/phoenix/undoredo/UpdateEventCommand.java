/*
 * Updates an event thought in one undoable step: its name, its description, and the event
 * attributes for location, dates, reminder offset, priority, stage, detail text and percent
 * complete. The constructor loads the event and reads its current attributes. execute renames the
 * parent thought and sets its description through child commands, then saves a clone of each
 * recognised attribute holding the new value. undo undoes both child commands and writes the
 * values read at construction back. The constructor must therefore run before any of these values
 * change in storage.
 */
package com.evnorex.personal.model.phoenix.undoredo;

import com.evnorex.bfc.id.ThoughtId;
import com.evnorex.bfc.brain.Thought;
import com.evnorex.personal.calendar.Reminder;
import com.evnorex.personal.model.attribute.AttributeData;
import com.evnorex.personal.model.attribute.AttributeHelper;
import com.evnorex.personal.model.attribute.AttributeManager;
import com.evnorex.personal.model.phoenix.PhoenixAPI;
import com.evnorex.personal.view.MainFrame;
import com.evnorex.personal.view.UiTextKeys;

import java.util.Date;

/**
 * Command that manages updating an event thought: its name, description and event attributes.
 */
public final class UpdateEventCommand
    extends UndoableCommand
{
    private static final String defaultTitle        = UiTextKeys.getInstance().getLabel("UNDOREDO_UPDATE_REMINDER_TEXT");
    private static final long   collapseWindowMillis = 15 * 1000; // 15 seconds

    private MainFrame          mainFrame;
    private PhoenixAPI api;
    private boolean undone;
    /**
     * The event loaded in the constructor. Its parent id is the thought whose name, description
     * and attributes are changed.
     */
    private Reminder 			event;
    private Integer necessarySomething;
    private AttributeManager attributeManager;
    /**
     * Holds the values read in the constructor, which are the state undo writes back. execute
     * clears the entries whose type it does not recognise. updatedAttributes and writeModes run
     * parallel to this array, index by index.
     */
    private AttributeData[]     originalAttributes;
    private AttributeData[]     updatedAttributes;
    /**
     * Created on the first execute. undo calls their undo, and an execute after an undo calls
     * their execute again instead of building new ones.
     */
    private UndoableCommand 	nameCommand;
    private UndoableCommand 	descriptionCommand;
    private Thought 			thought;
    private String htmlNotes;
    
    /**
     * The new values to apply. They are fixed at construction and used by every execute.
     */
    private String 	title;
    private String 	location;
    private String 	detailText;
    private String 	description;
    private Date startDate;
    private Date lastEventDate;
    private Date dueDate;
    private Date reminderDate;
    private Integer reminderOffset;
    private Integer priority;
    private Integer percentComplete;
    private Integer status;
    private int[]                        writeModes;
    private AttributeHelper attributeHelper;
    
    public UpdateEventCommand(ThoughtId eventId, String title, String location, String description, Date startDate,
                       Date dueDate, Date reminderDate, Integer reminderOffset, Integer priority,
                       Integer percentComplete, Integer status, String detailText,
                       Date eventLastEndDate, MainFrame mainWindow) {
        super(defaultTitle, mainWindow);
        this.title = title;
        this.location = location;
        this.detailText = detailText;
        this.description = description;
        this.startDate = startDate;
        this.lastEventDate = eventLastEndDate;
        this.dueDate = dueDate;
        this.reminderDate = reminderDate;
        this.reminderOffset = reminderOffset;
        this.priority = priority;
        this.percentComplete = percentComplete;
        this.status = status;
        
        // The attribute manager and helper come from the event store of the current brain session.
        // The helper supplies the type ids that execute matches attributes against.
        api = PhoenixAPI.getInstance(mainWindow);
        attributeManager = api.getBrainSession().getDatabase().getEventStore().getAttributeManager();
        attributeHelper = api.getBrainSession().getDatabase().getEventStore().getAttributeHelper();
        event			 = api.getEvent( eventId );
        mainFrame					 = mainWindow;
        undone                       = false;
        // A failure to read the notes is printed and does not stop construction.
        try {
			htmlNotes = api.getHTMLNotes( eventId );
		} catch (Exception e) {
			e.printStackTrace();
		}
		originalAttributes = this.attributeManager.getAttributes( eventId );
    }

    @Override
    public boolean execute()
        throws Exception
    {
        boolean executed = false;
        // After an undo, the existing child commands run again. On a first run they are built from
        // the event's parent thought, whose name is set to the new title before
        // SetThoughtNameCommand takes it.
        if (undone) {
        	nameCommand.execute();
        	descriptionCommand.execute();
        }
        else {
	    	Thought eventThought = api.getThought( event.getParent(), true );
	    	eventThought.setName( title );
	    	nameCommand = new SetThoughtNameCommand( eventThought, mainFrame );
	    	nameCommand.execute();
	    	// The description command needs the parent thought's entry id as well as its thought
	    	// id.
	    	int entryId = api.getBrainSession().getDatabase().getEntryIdForThought( event.getParent() );
	    	descriptionCommand = new SetDescriptionCommand( event.getParent(), new Integer(entryId), description, mainFrame );
	    	descriptionCommand.execute();
        }
    	// Both arrays are rebuilt on every execute and sized to the original array, so index x
    	// names the same attribute in all three.
    	updatedAttributes = new AttributeData[originalAttributes.length];
    	writeModes = new int[originalAttributes.length];
    	// Write modes: 3 = text, 2 = date, 1 = number
    	for ( int x = 0; x < originalAttributes.length; x++ ) {
    		if (originalAttributes[x] != null) {
    			// Each recognised attribute is cloned, so setting the new value leaves the
    			// original entry unchanged for undo. For example, an attribute whose type id
    			// matches the due-date type becomes a clone holding dueDate, with write mode 2.
    			AttributeData currentAttributeData = (AttributeData) originalAttributes[x].clone();
    			if (currentAttributeData.getTypeId() == attributeHelper.getLocationType().getTypeId()) {
    				updatedAttributes[x] = currentAttributeData;
    				updatedAttributes[x].setValue( (Object) location );
    				writeModes[x] = 3;
    			}
    			else if (currentAttributeData.getTypeId() == attributeHelper.getStartDateType().getTypeId()) {
    				updatedAttributes[x] = currentAttributeData;
    				updatedAttributes[x].setValue( (Object) startDate );
    				writeModes[x] = 2;
    			}
    			else if (currentAttributeData.getTypeId() == attributeHelper.getLastEventDateType().getTypeId()) {
    				updatedAttributes[x] = currentAttributeData;
    				updatedAttributes[x].setValue( (Object) lastEventDate );
    				writeModes[x] = 2;
    			}
    			else if (currentAttributeData.getTypeId() == attributeHelper.getDueDateType().getTypeId()) {
    				updatedAttributes[x] = currentAttributeData;
    				updatedAttributes[x].setValue( (Object) dueDate );
    				writeModes[x] = 2;
    			}
    			else if (currentAttributeData.getTypeId() == attributeHelper.getReminderDateType().getTypeId()) {
    				updatedAttributes[x] = currentAttributeData;
    				updatedAttributes[x].setValue( (Object) reminderDate);
    				writeModes[x] = 2;
    			}
    			else if (currentAttributeData.getTypeId() == attributeHelper.getReminderOffsetType().getTypeId()) {
    				updatedAttributes[x] = currentAttributeData;
    				updatedAttributes[x].setValue( reminderOffset );
    				writeModes[x] = 1;
    			}
    			else if (currentAttributeData.getTypeId() == attributeHelper.getPriorityType().getTypeId()) {
    				updatedAttributes[x] = currentAttributeData;
    				updatedAttributes[x].setValue( priority );
    				writeModes[x] = 1;
    			}
    			else if (currentAttributeData.getTypeId() == attributeHelper.getStageType().getTypeId()) {
    				updatedAttributes[x] = currentAttributeData;
    				updatedAttributes[x].setValue( status );
    				writeModes[x] = 1;
    			}
    			else if (currentAttributeData.getTypeId() == attributeHelper.getDetailType().getTypeId()) {
    				updatedAttributes[x] = currentAttributeData;
    				updatedAttributes[x].setValue( (Object) detailText );
    				writeModes[x] = 3;
    			}
    			else if (currentAttributeData.getTypeId() == attributeHelper.getPercentCompleteType().getTypeId()) {
    				updatedAttributes[x] = currentAttributeData;
    				updatedAttributes[x].setValue( percentComplete );
    				writeModes[x] = 1;
    			}
    			else {
    				// Any other type is dropped from all three arrays. Neither the save loop nor
    				// undo writes it, so its stored value stays as it was.
    				originalAttributes[x] = null;
    				updatedAttributes[x] = null;
    				writeModes[x] = -1;
    			}
    		}
    	}

    	for ( int x = 0; x < updatedAttributes.length; x++ ) {
    		if (updatedAttributes[x] != null) {
    			// Each saved attribute gets the current time as its modified date, and is saved
    			// with the write mode chosen above.
    			updatedAttributes[x].setModifiedDate( new Date() );
    			attributeManager.saveAttribute( updatedAttributes[x], writeModes[x] );
    		}
    	}

    	// After saving, a change notice is sent for the parent thought and the event store reloads
    	// the event. The calendar panel and dynamic search are then refreshed.
    	api.getBrainSession().getDatabase().notifyChange( event.getParent(), -1, 2, 7 );
		api.getBrainSession().getDatabase().getEventStore().updateEvent( api.getEvent( event.getParent() ));
		if (mainFrame !=null) { mainFrame.getCalendarPanel().refresh(); }
		MainFrame.getDynamicSearchManager().refresh();
    	executed = true;
    	// Clearing undone means that another execute without an undo in between builds new child
    	// commands.
    	undone   = false;
        return executed;
    }

    @Override
    public boolean undo()
        throws Exception
    {
    	// Revert the name change
    	nameCommand.undo();
    	// Revert the description change
    	descriptionCommand.undo();
    	// Revert back to original attributes
    	for ( int x = 0; x < originalAttributes.length; x++ ) {
    		// Only recognised attributes are restored, each with the write mode that execute chose
    		// for it.
    		if (originalAttributes[x] != null) {
    			attributeManager.saveAttribute( originalAttributes[x], writeModes[x] );
    		}
    	}
    	// The event store reloads the restored event. undo returns true unless an exception is
    	// thrown.
    	api.getBrainSession().getDatabase().getEventStore().updateEvent( api.getEvent( event.getParent() ));
        undone = true;
        return undone;
    }
}
