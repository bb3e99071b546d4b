package com.evnorex.personal.model.phoenix.undoredo;

import com.evnorex.bfc.id.ThoughtId;
import com.evnorex.personal.model.phoenix.BrainDatabase;
import com.evnorex.personal.model.phoenix.PhoenixAPI;
import com.evnorex.personal.model.phoenix.queries.SqlQueries;
import com.evnorex.personal.view.MainFrame;

import java.util.Date;

/**
 * Writes the text (the notes) of one entry of a thought. The former text and time are kept, so
 * that undo writes them back and redo writes the new text with the time the database set.
 */
public final class SetDescriptionCommand extends UndoableCommand
{
  private MainFrame mainFrame;
  private ThoughtId thoughtId;
  private Integer entryId;
  private String text;
  private String previous;
  private Date previousDate;
  private Date newDate;
  private boolean undone;

  public SetDescriptionCommand(ThoughtId thoughtID, Integer entryID, String text, MainFrame mainFrame)
  {
    super("Set Description");
    this.mainFrame = mainFrame;
    thoughtId = thoughtID;
    entryId = entryID;
    this.text = text;
  }

  public boolean execute() throws Exception
  {
    if (undone)
      return write(text, newDate, "~[Redo]");
    if (entryId == null || entryId.intValue() <= 0)
      return false;
    previous = BrainDatabase.querySingleString(SqlQueries.selectEntryBody(), entryId);
    previousDate = BrainDatabase.queryDate(SqlQueries.selectEntryModificationDateTime(), entryId);
    if (BrainDatabase.executeUpdateWith2Objects(SqlQueries.updateEntryBodyNow(), text, entryId) > 0)
    {
      newDate = BrainDatabase.queryDate(SqlQueries.selectEntryModificationDateTime(), entryId);
      log("~" + getTitle() + ": " + entryId + " [" + thoughtId + "]");
      PhoenixAPI.getInstance(mainFrame).getBrainSession().getDatabase().updateNotesCount(thoughtId);
      BrainDatabase.notifyChanged(thoughtId, entryId.intValue(), 2, 2);
      return true;
    }
    return false;
  }

  public boolean undo() throws Exception
  {
    boolean unexecuted = write(previous, previousDate, "~[Undo]");
    if (unexecuted)
      undone = true;
    return unexecuted;
  }

  private boolean write(String body, Date date, String prefix)
  {
    if (BrainDatabase.executeUpdateParams(SqlQueries.updateEntryBodyWithDate(), new Object[] {body, date, entryId}) > 0)
    {
      log(prefix + getTitle() + ": " + entryId + " [" + thoughtId + "]");
      PhoenixAPI.getInstance(mainFrame).getBrainSession().getDatabase().updateNotesCount(thoughtId);
      BrainDatabase.notifyChanged(thoughtId, entryId.intValue(), 2, 2);
      return true;
    }
    return false;
  }
}
