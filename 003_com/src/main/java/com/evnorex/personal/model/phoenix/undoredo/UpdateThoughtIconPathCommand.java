/*
 * Sets a thought's icon path and lets the update stamp two time columns with the current time, as
 * an undoable step. Execute saves the old path and both times, writes the new path, then reads the
 * two new times back. Undo writes the old path and times together; redo writes the new path with
 * the times saved after execute, so neither repeats the current-time stamp.
 */
package com.evnorex.personal.model.phoenix.undoredo;

import com.evnorex.bfc.id.ThoughtId;
import com.evnorex.personal.model.phoenix.BrainDatabase;
import com.evnorex.personal.model.phoenix.queries.SqlQueries;

import java.util.Date;

final class UpdateThoughtIconPathCommand extends UndoableCommand
{
  private static final String updateIconPathTitle = "Update Thought Icon Path";
  
  private ThoughtId thought;
  private String newIconPath;
  private Date   newModifiedDate;
  /**
   * Holds the value read by the display-modification query, both before and after the change.
   */
  private Date   newCreatedDate;
  private String oldIconPath;
  private Date   oldModifiedDate;
  private Date   oldCreatedDate;
  private boolean undone;
  
  public UpdateThoughtIconPathCommand(ThoughtId thoughtID, String thoughtIconPath)
  { 
    super(updateIconPathTitle);
    
    thought = thoughtID;
    newIconPath    = thoughtIconPath;
    newModifiedDate = null;
    newCreatedDate  = null;
    oldIconPath    = null;
    oldModifiedDate = null;
    oldCreatedDate  = null;
    undone = false;
  }
  
  public boolean execute() throws Exception
  {
    if (undone)
      return redo();
    
    boolean executed = false;
    // A null thought or null path does nothing and returns false.
    if ((thought != null) && (newIconPath != null))
    {
      oldIconPath = BrainDatabase.querySingleString(SqlQueries.selectThoughtIconPath(), thought);
      oldModifiedDate = BrainDatabase.queryDate(SqlQueries.selectThoughtRealModificationDateTime(), thought); 
      oldCreatedDate  = BrainDatabase.queryDate(SqlQueries.selectThoughtDisplayModificationDateTime(), thought);
      // An unchanged path skips the write and returns false, so the times are not restamped; a
      // null old path counts as different.
      if (!newIconPath.equals(oldIconPath))
      {
        if (BrainDatabase.executeUpdateWith2Objects(SqlQueries.updateThoughtIconPathNow(), newIconPath, thought) > 0)
        {
          log("~" + 
              getTitle() + ": " + newIconPath + " [CURRENT_TIMESTAMP] [CURRENT_TIMESTAMP] [" + thought + "]");
          
          // Both times are read back because the update sets them to the current database time.
          newModifiedDate = BrainDatabase.queryDate(SqlQueries.selectThoughtRealModificationDateTime(), thought);
          newCreatedDate  = BrainDatabase.queryDate(SqlQueries.selectThoughtDisplayModificationDateTime(), thought);
          
          executed = true;
        }
      }
    }
    return executed;
  }
  
  public boolean undo() throws Exception
  {
    boolean unexecuted = false;
    if (BrainDatabase.executeUpdateWith4Objects(SqlQueries.updateThoughtIconPathWithDates(), 
        oldIconPath, oldModifiedDate, oldCreatedDate, thought) > 0)
    {
      log("~[Undo]"         +
          getTitle()        +
          ": "              +
          oldIconPath       +
          " [" + oldModifiedDate + "]" +
          " [" + oldCreatedDate  + "]" +
          " ["              + 
          thought           +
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
    // Uses the same four-value update as undo, here with the values captured after the first
    // execute.
    if (BrainDatabase.executeUpdateWith4Objects(SqlQueries.updateThoughtIconPathWithDates(), 
        newIconPath, newModifiedDate, newCreatedDate, thought) > 0)
    {
      log("~[Redo]"      +
          getTitle()     +
          ": "           +
          newIconPath    +
          " [" + newModifiedDate + "]" +
          " [" + newCreatedDate  + "]" +
          " ["           + 
          thought        +
          "]");
      
      reexecuted = true;
    }
    return reexecuted;
  }
}
