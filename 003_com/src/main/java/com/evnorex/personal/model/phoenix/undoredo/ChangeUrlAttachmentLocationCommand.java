package com.evnorex.personal.model.phoenix.undoredo;

import com.evnorex.bfc.id.ThoughtId;
import com.evnorex.personal.model.phoenix.queries.SqlQueries;
import com.evnorex.personal.view.MainFrame;

/**
 * Points the thought's web address attachment at a new address; undoable.
 */
public final class ChangeUrlAttachmentLocationCommand extends AttachmentFieldCommand
{
  /** Stamps the thought's modification time, as UpdateAttachmentLocationCommand does for a file's location. */
  private UndoableCommand thoughtCommand;

  public ChangeUrlAttachmentLocationCommand(ThoughtId thoughtID, String oldLocation, String newLocation,
      MainFrame mainFrame)
  {
    super("Change URL Attachment Location", thoughtID, oldLocation,
        TextLimits.truncate(newLocation, TextLimits.URL_LENGTH), mainFrame);
  }

  protected String selectSql()
  {
    return SqlQueries.selectAttachmentLocation();
  }

  protected String updateNowSql()
  {
    return SqlQueries.updateAttachmentLocationNow();
  }

  protected String updateWithDateSql()
  {
    return SqlQueries.updateAttachmentLocationWithDate();
  }

  public boolean execute() throws Exception
  {
    if (!super.execute())
      return false;
    if (thoughtCommand == null)
      thoughtCommand = new AddThoughtCommand(thoughtId, mainFrame);
    thoughtCommand.execute();
    return true;
  }

  public boolean undo() throws Exception
  {
    if (!super.undo())
      return false;
    thoughtCommand.undo();
    return true;
  }
}
