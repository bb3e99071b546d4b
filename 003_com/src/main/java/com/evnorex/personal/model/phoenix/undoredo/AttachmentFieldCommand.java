package com.evnorex.personal.model.phoenix.undoredo;

import com.evnorex.bfc.id.ThoughtId;
import com.evnorex.personal.model.phoenix.BrainDatabase;
import com.evnorex.personal.model.phoenix.queries.SqlQueries;
import com.evnorex.personal.view.MainFrame;

import java.util.Date;

/**
 * Sets one column (its name or its location) of the thought's attachment found at a location,
 * stamping its modification time. Undo writes back the former value and time.
 */
abstract class AttachmentFieldCommand extends UndoableCommand
{
  protected final MainFrame mainFrame;
  protected final ThoughtId thoughtId;
  private final String location;
  private final String value;

  private Integer attachmentId;
  private String previous;
  private Date previousDate;
  private Date newDate;
  private boolean undone;

  protected AttachmentFieldCommand(String title, ThoughtId thoughtID, String location, String value,
      MainFrame mainFrame)
  {
    super(title);
    this.mainFrame = mainFrame;
    thoughtId = thoughtID;
    this.location = location;
    this.value = value;
  }

  protected abstract String selectSql();

  protected abstract String updateNowSql();

  protected abstract String updateWithDateSql();

  public boolean execute() throws Exception
  {
    if (undone)
      return write(value, newDate, "~[Redo]");
    if (thoughtId == null || location == null || value == null)
      return false;
    int id = BrainDatabase.findAttachmentId(thoughtId, location);
    if (id <= 0)
      return false;
    attachmentId = new Integer(id);
    previous = BrainDatabase.querySingleString(selectSql(), attachmentId);
    previousDate = BrainDatabase.queryDate(SqlQueries.selectAttachmentModificationDateTime(), attachmentId);
    if (value.equals(previous))
      return false;
    if (BrainDatabase.executeUpdateWith2Objects(updateNowSql(), value, attachmentId) > 0)
    {
      newDate = BrainDatabase.queryDate(SqlQueries.selectAttachmentModificationDateTime(), attachmentId);
      changed("~", value);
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

  private boolean write(String text, Date date, String prefix)
  {
    if (BrainDatabase.executeUpdateParams(updateWithDateSql(), new Object[] {text, date, attachmentId}) > 0)
    {
      changed(prefix, text);
      return true;
    }
    return false;
  }

  private void changed(String prefix, String text)
  {
    log(prefix + getTitle() + ": " + attachmentId + " [" + text + "] [" + thoughtId + "]");
    BrainDatabase.forgetAttachments(thoughtId);
    BrainDatabase.notifyChanged(thoughtId, attachmentId.intValue(), 2, 3);
  }
}
