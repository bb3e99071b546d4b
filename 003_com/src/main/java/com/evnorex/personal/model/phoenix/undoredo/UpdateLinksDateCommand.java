/*
 * Stamps a thought's links modification time with the database's current time as an undoable step.
 * Execute reads the old time, touches the row, then reads back the time the database wrote. Undo
 * writes the old time back, and redo writes the saved new time rather than touching again, so redo
 * restores the exact same timestamp.
 */
package com.evnorex.personal.model.phoenix.undoredo;

import com.evnorex.bfc.id.ThoughtId;
import com.evnorex.personal.model.phoenix.BrainDatabase;
import com.evnorex.personal.model.phoenix.queries.SqlQueries;

import java.util.Date;

final class UpdateLinksDateCommand extends UndoableCommand
{
  private static final String updateLinksTitle = "Update Links Modification Date";
  
  private ThoughtId thought;
  /**
   * Time read back after the touch; redo writes it again.
   */
  private Date currentDate;
  /**
   * Time before the touch; undo writes it back.
   */
  private Date previousDate;
  private boolean undone;
  
  public UpdateLinksDateCommand(ThoughtId thoughtID)
  { 
    super(updateLinksTitle);
    
    thought = thoughtID;
    currentDate  = null;
    previousDate = null; 
    undone = false;
  }
  
  public boolean execute() throws Exception
  {
    if (undone)
      return redo();
    
    boolean executed = false;
    if (thought != null)
    {
      // Null or non-regular thoughts are skipped and execute returns false.
      if (!BrainDatabase.isNotRegularThought(thought))
      {
        previousDate = BrainDatabase.queryDate(SqlQueries.selectThoughtLinksModificationDateTime(), thought);
        if (BrainDatabase.executeUpdateWithObject(SqlQueries.touchThoughtLinksModification(), thought) > 0)
        {
          log("~" + getTitle() + ": CURRENT_TIMESTAMP ["+thought+"]");
          // Read back because the update sets the time on the database side, as the log's
          // CURRENT_TIMESTAMP shows.
          currentDate = BrainDatabase.queryDate(SqlQueries.selectThoughtLinksModificationDateTime(), thought);
          executed = true;
        }
      }
    }
    return executed;
  }
  
  public boolean undo() throws Exception
  {
    boolean unexecuted = false;
    if (BrainDatabase.executeUpdateWith2Objects(SqlQueries.updateThoughtLinksModificationDateTime(), 
        previousDate, thought) > 0)
    {
      log("~[Undo]"  + 
          getTitle() +
          ": "       +
          previousDate +
          " ["       + 
          thought    +
          "]");
      
      unexecuted = true;
    }
    if (unexecuted)
      undone = true;
    return unexecuted;
  }
  
  private boolean redo() throws Exception
  {
    boolean reexecuted = false;
    if (BrainDatabase.executeUpdateWith2Objects(SqlQueries.updateThoughtLinksModificationDateTime(), 
        currentDate, thought) > 0)
    {
      log("~[Redo]"  + 
          getTitle() +
          ": "       +
          currentDate +
          " ["       + 
          thought    +
          "]");
      
      reexecuted = true;
    }
    return reexecuted;
  }
}
