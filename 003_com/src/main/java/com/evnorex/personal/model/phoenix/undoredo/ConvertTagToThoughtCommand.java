package com.evnorex.personal.model.phoenix.undoredo;

import com.evnorex.bfc.id.ThoughtId;
import com.evnorex.personal.model.phoenix.PhoenixAPI;
import com.evnorex.personal.view.MainFrame;
import com.evnorex.personal.view.UiTextKeys;
import com.evnorex.personal.view.Tag;

import java.util.Vector;

/**
 * Command that manages converting a Tag to a Thought in the Brain, and adding all
 * of the links as required.
 */
public final class ConvertTagToThoughtCommand
    extends UndoableCommand
{
    private static final UiTextKeys uiTextKeys  = UiTextKeys.getInstance();
    private static final String defaultTitle    = uiTextKeys.getLabel("TAB_TAGS_CONVERT_TAG_TO_THOUGHT_TEXT");

    private MainFrame              mainFrame;
    private Integer                 brainID;
    private Tag                     tag;
    private CreateThoughtCommand    createCommand;
    private Vector                  linkCommands;
    private boolean                 undone;

    public ConvertTagToThoughtCommand(Integer brID, Tag tagToConvert, 
                                      MainFrame mainWindow) {
        super(defaultTitle, mainWindow);
        mainFrame		= mainWindow;
        brainID		    = brID;
        tag				= tagToConvert;
        createCommand	= null;
        linkCommands	= new java.util.Vector();
        undone          = false;
    }

    public boolean execute() throws Exception {
        if (undone) { return redo(); }

        boolean executed = false;

        // A positive brain ID and a tag are required; otherwise execute returns false.
        if (brainID!=null && brainID.intValue() > 0 && tag!=null) {
            // Create a new thought to start with
            createCommand = new CreateThoughtCommand( brainID, null, tag.getName(), new Integer(0), 
                                                      new Integer(0), false, mainFrame );

            // If the thought can't be created, no links are attempted and execute returns false.
            if (!createCommand.execute()) { createCommand = null; }

            // Create a link from the new thought to all thoughts carrying the tag
            if (createCommand!=null) {
                ThoughtId newID = createCommand.getCreatedId();
                executed = true;
                
                Vector childs = PhoenixAPI.getInstance(mainFrame).getThoughtsForTag( tag.getId() );
                
                for ( int ii = 0; ii < childs.size(); ii++ ) {
                	ThoughtId childId = (ThoughtId) childs.get(ii);
                	
            		CreateLinkCommand createLinkCommand = new CreateLinkCommand( brainID, newID,
                            childId, new Integer(1), new Integer(0), mainFrame );

            		// Only links that were created are kept, so undo and redo touch only those.
            		if (createLinkCommand.execute()) { linkCommands.add(createLinkCommand); }
                    
            		logActivity( new StringBuffer("~").append(getTitle()).append(": ").append(tag.getId()).append(" [").append(
                            tag.getName()).append("]").toString() );
            	
            		// Set once any tagged thought has been visited, even if its link failed. With
            		// no tagged thoughts, execute still returns true because the new thought was
            		// created.
            		executed = true;
                }
            }
        }

        return executed;
    }

    public boolean undo() throws Exception {
        boolean unexecuted = false;
        int ii;

        // Delete all of the new links
        for ( ii = 0; ii < linkCommands.size(); ii++ ) {
            CreateLinkCommand command = (CreateLinkCommand) linkCommands.get(ii);
            command.undo();
        }

        // Delete the new thought
        if (createCommand != null && createCommand.undo()) {
            logActivity( new StringBuffer("~[Undo]").append(getTitle()).append(": ").append(tag.getId()).append(" [").append(
                            tag.getName()).append("]").toString());
            unexecuted = true;
        }

        if (unexecuted) { undone = true; }

        return unexecuted;
    }

    private boolean redo() throws Exception {
        boolean reexecuted = false;

        // Redo re-creates the thought first, then its links, the reverse of the undo order.
        if (createCommand!=null && createCommand.execute()) {
            // Re-create the links from the new thought
            for ( int ii = 0; ii < linkCommands.size(); ii++ ) {
                CreateLinkCommand command = (CreateLinkCommand) linkCommands.get(ii);
                command.execute();
            }

            logActivity(new StringBuffer("~[Redo]").append(getTitle()).append(": ").append(tag.getId()).append(" [").append(
                            tag.getName()).append("]").toString() );
            reexecuted = true;
        }

        return reexecuted;
    }
}
