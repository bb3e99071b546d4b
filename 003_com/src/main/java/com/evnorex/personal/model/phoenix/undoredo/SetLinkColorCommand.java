package com.evnorex.personal.model.phoenix.undoredo;

import com.evnorex.database.schema.DbManager;
import com.evnorex.database.schema.SqlQueries;
import com.evnorex.personal.model.phoenix.BrainDatabase;
import com.evnorex.personal.view.MainFrame;
import com.evnorex.personal.view.UiTextKeys;

import java.util.Date;

/**
 * Command that manages changing the color of a link in the Brain display.
 */
public
class SetLinkColorCommand extends BrainCommand
{
	private static final String defaultTitle = UiTextKeys.getInstance().getLabel("UNDOREDO_SET_LINK_COLOR_TEXT");
	/**
	 * Merge window for collapseInto: a later command on the same link pair is merged only if it
	 * ran at most 15000 ms after the earlier one.
	 */
	private static final long   collapseWindowMillis = 15*1000; // 15 seconds
	
	private Integer			  linkID;
	private Integer			  otherLinkID;
	private Integer           linkColor;
	private Integer		      otherLinkColor;
	private java.util.Date	  linkTimestamp;
	private java.util.Date	  otherLinkTimestamp;
	private Integer		      previousLinkColor;
	private Integer			  previousOtherLinkColor;
	private java.util.Date	  previousTimestamp;
	private java.util.Date    previousOtherTimestamp;
	private java.util.Date    executedAt;
	private boolean			  undone;
	private DbManager	      brainDb;
	private BrainDatabase	  thoughtStore;
	private MainFrame        mainFrame;
	
	
	/**
	 * Constructor
	 *
	 * @param  commandTitle   Command title.
	 * @param  newLinkId	  Link ID.
	 * @param  newLinkColor	  New link color.
	 * @param  frame		  Main window frame.
	 */
	protected
	SetLinkColorCommand( String commandTitle, Integer newLinkId, Integer newLinkColor, MainFrame frame )
	{
		super( commandTitle, frame );
		
		// The brain and its database are the ones the base command found from the frame.
		thoughtStore   = super.thoughtStore;
		brainDb        = session;
		mainFrame	   = frame;
		linkID         = newLinkId;
		otherLinkID    = null;
		linkColor      = newLinkColor;
		otherLinkColor = null;
		linkTimestamp  = null;
		otherLinkTimestamp = null;
		previousLinkColor  = null;
		previousOtherLinkColor = null;
		previousTimestamp  = null;
		previousOtherTimestamp = null;
		executedAt         = null;
		undone       = false;
	}
	
	
	/**
	 * Constructor
	 *
	 * @param  newLinkId	  Link ID.
	 * @param  newLinkColor	  New link color.
	 * @param  frame		  Main window frame.
	 */
	public
	SetLinkColorCommand( Integer newLinkId, Integer newLinkColor, MainFrame frame )
	{
		this( defaultTitle, newLinkId, newLinkColor, frame );
	}
	
	
	/**
	 * Execute changing the color of a link.
	 */
	public boolean
	execute()
		throws Exception
	{
		// After a successful undo, execute replays the stored colors and timestamps through redo
		// instead of re-reading the database, so the captured undo state stays as it was.
		if (undone) { return redo(); }
		
		boolean executed = false;
		
		if (linkID!=null && linkColor!=null) {
			// The reverse link ID is read fresh on each first execute; a value of 0 or less means
			// there is no reverse link, and the reverse updates below are skipped.
			otherLinkID    = new Integer(brainDb.queryInt( SqlQueries.getReverseLinkIdSql(), linkID ));
			otherLinkColor = linkColor; // Set color of the reverse link to the same color
			
			// The old colors and modification times of both links are captured before any write,
			// so undo can restore the color and the timestamp together.
			previousLinkColor   = new Integer(brainDb.queryInt( SqlQueries.getLinkColorSql(), linkID ));
			previousOtherLinkColor = new Integer(brainDb.queryInt( SqlQueries.getLinkColorSql(), otherLinkID ));
			previousTimestamp   = brainDb.queryDate( SqlQueries.getLinkModificationSql(), linkID );
			previousOtherTimestamp = brainDb.queryDate( SqlQueries.getLinkModificationSql(), otherLinkID );
			
			// Update link color (if changed)
			if ( !linkColor.equals(previousLinkColor) || !otherLinkColor.equals(previousOtherLinkColor) ) {
				int count = brainDb.executeUpdate( SqlQueries.setLinkColorSql(), linkColor, linkID );
				
				// If no row was updated, nothing else happens and execute returns false.
				if (count > 0) {
					// Update reverse link color (if link exists)
					if (otherLinkID.intValue()>0) {
						count = brainDb.executeUpdate( SqlQueries.setLinkColorSql(), otherLinkColor, otherLinkID );
						
						if (count > 0) { executed = true; }
					}
					else {
						executed = true;
					}
					
					if (executed) {
						// Both links are logged even when the reverse link ID is 0 or less.
						logActivity( new StringBuffer("~").append(getTitle()).append(": ").append(linkColor).append(
                                " [CURRENT_TIMESTAMP] [").append(linkID).append("]").toString());
						logActivity( new StringBuffer("~").append(getTitle()).append(": ").append(otherLinkColor).append(
                                " [CURRENT_TIMESTAMP] [").append(otherLinkID).append("]").toString());
						// The timestamps the database assigned are read back after the write, so
						// redo can put back exactly these values.
						linkTimestamp = brainDb.queryDate( SqlQueries.getLinkModificationSql(), linkID );
						otherLinkTimestamp = brainDb.queryDate( SqlQueries.getLinkModificationSql(), otherLinkID );
						thoughtStore.updateLinkColor( 0, linkID );
						thoughtStore.updateLinkColor( 0, otherLinkID );
						
						// Refresh the sibling view
						if (mainFrame!=null) { mainFrame.refreshSiblingView(); }
						// executedAt is set only on success; collapseInto needs it non-null on
						// both commands.
						executedAt = new Date();
					}
					else {
						// Revert changes to original color
						count = brainDb.executeUpdateWithTimestamp( SqlQueries.setLinkColorAtSql(), previousLinkColor, previousTimestamp, linkID );
					}
				}
			}
		}
		
		return executed;
	}
	
	
	/**
	 * Un-execute changing the color of a link.
	 */
	public boolean
	undo()
		throws Exception
	{
		boolean unexecuted = false;
		// The previous color is written together with the previous timestamp, so the modification
		// time is reverted too.
		int count = brainDb.executeUpdateWithTimestamp( SqlQueries.setLinkColorAtSql(), previousLinkColor, previousTimestamp, linkID );
		
		if (count > 0) {
			// Update reverse link color (if link exists)
			if (otherLinkID.intValue()>0) {
				count = brainDb.executeUpdateWithTimestamp( SqlQueries.setLinkColorAtSql(), previousOtherLinkColor, 
					previousOtherTimestamp, otherLinkID );
				
				if (count > 0) { unexecuted = true; }
			}
			else {
				unexecuted = true;
			}
			
			if (unexecuted) {
				logActivity( new StringBuffer("~[Undo]").append(getTitle()).append(": ").append(previousLinkColor).append(
                        " [").append(previousTimestamp).append("] [").append(linkID).append("]").toString());
				logActivity( new StringBuffer("~[Undo]").append(getTitle()).append(": ").append(previousOtherLinkColor).append(
                        " [").append(previousOtherTimestamp).append("] [").append(otherLinkID).append("]").toString());
				thoughtStore.updateLinkColor( 0, linkID );
				thoughtStore.updateLinkColor( 0, otherLinkID );
				
				// Refresh the sibling view
				if (mainFrame!=null) { mainFrame.refreshSiblingView(); }
				// Clearing executedAt keeps an undone command from collapsing into another.
				executedAt = null;
			}
			else {
				// Revert changes to original color
				count = brainDb.executeUpdateWithTimestamp( SqlQueries.setLinkColorAtSql(), linkColor, linkTimestamp, linkID );
			}
		}
		if (undone) { }
		// undone is set only on success, so after a failed undo the next execute takes the normal
		// path rather than redo.
		if (unexecuted) { undone = true; }
		return unexecuted;
	}
	
	
	/**
	 * Collapse this command into the given command.  If both commands change the same link and this one was
	 * executed no more than 15 seconds after the given one, copy this command's new color state over to the
	 * given command and return true.  Otherwise don't touch anything and return false.
	 *
	 * @param  command  Command for possible collapsing.
	 *
	 * @return  true if this command was collapsed into the given one, otherwise false.
	 */
	public boolean 
	collapseInto( UndoableCommand command )
	{
		if (command instanceof SetLinkColorCommand) {
            SetLinkColorCommand setLinkColorCommand = (SetLinkColorCommand) command;
			
			// Both commands must cover the same link and the same reverse link; otherLinkID stays
			// null until execute has run.
			if (linkID!=null && setLinkColorCommand.linkID!=null && otherLinkID!=null && setLinkColorCommand.otherLinkID!=null &&
				linkID.equals(setLinkColorCommand.linkID) && otherLinkID.equals(setLinkColorCommand.otherLinkID))
			{
				boolean canCollapse = false;
				
				// Ensure that the two operations were "close" in execution time (within 15 seconds)
				if (executedAt!=null && setLinkColorCommand.executedAt!=null && executedAt.getTime() >= setLinkColorCommand.executedAt.getTime()) {
					if ((executedAt.getTime() - setLinkColorCommand.executedAt.getTime()) <= collapseWindowMillis) {
						canCollapse = true;
					}
				}
				
				if (canCollapse) {
					// Copy over the link color from the latest command
					setLinkColorCommand.linkColor = linkColor;
					setLinkColorCommand.otherLinkColor = otherLinkColor;
					setLinkColorCommand.linkTimestamp = linkTimestamp;
					setLinkColorCommand.otherLinkTimestamp = otherLinkTimestamp;
					setLinkColorCommand.executedAt  = executedAt;
					return true;
				}
			}
		}
		
		return false;
	}

	
	/**
	 * The user wants to redo the action just undone.  We can only guarantee that our state has been maintained since
	 * the last undo operation, so there had better be no intervening operations.
	 */
	private boolean 
	redo()
	{
		boolean reexecuted = false;
		// Redo writes back the timestamps recorded at execute rather than letting a new one be
		// set.
		int count = brainDb.executeUpdateWithTimestamp( SqlQueries.setLinkColorAtSql(), linkColor, linkTimestamp, linkID );
		
		if (count > 0) {
			// Update reverse link color (if link exists)
			if (otherLinkID.intValue()>0) {
				count = brainDb.executeUpdateWithTimestamp( SqlQueries.setLinkColorAtSql(), otherLinkColor, otherLinkTimestamp, otherLinkID );
				
				if (count > 0) { reexecuted = true; }
			}
			else {
				reexecuted = true;
			}
			
			if (reexecuted) {
				logActivity( new StringBuffer("~[Redo]").append(getTitle()).append(": ").append(linkColor).append(
                        " [").append(linkTimestamp).append("] [").append(linkID).append("]").toString());
				logActivity( new StringBuffer("~[Redo]").append(getTitle()).append(": ").append(otherLinkColor).append(
                        " [").append(otherLinkTimestamp).append("] [").append(otherLinkID).append("]").toString());
				thoughtStore.updateLinkColor( 0, linkID );
				thoughtStore.updateLinkColor( 0, otherLinkID );
				
				// Refresh the sibling view
				if (mainFrame!=null) { mainFrame.refreshSiblingView(); }
			}
			else {
				// Revert changes to original color
				count = brainDb.executeUpdateWithTimestamp( SqlQueries.setLinkColorAtSql(), previousLinkColor, previousTimestamp, linkID );
			}
		}
		
		return reexecuted;
	}
}
