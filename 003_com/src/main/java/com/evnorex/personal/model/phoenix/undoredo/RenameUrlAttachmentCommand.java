package com.evnorex.personal.model.phoenix.undoredo;

import com.evnorex.bfc.id.ThoughtId;
import com.evnorex.personal.model.phoenix.queries.SqlQueries;
import com.evnorex.personal.view.MainFrame;

/**
 * Renames the thought's web address attachment at the given address; undoable.
 */
public final class RenameUrlAttachmentCommand extends AttachmentFieldCommand
{
  public RenameUrlAttachmentCommand(ThoughtId thoughtID, String name, String location, MainFrame mainFrame)
  {
    super("Rename URL Attachment", thoughtID, location, TextLimits.truncate(name, TextLimits.NAME_LENGTH), mainFrame);
  }

  protected String selectSql()
  {
    return SqlQueries.selectAttachmentName();
  }

  protected String updateNowSql()
  {
    return SqlQueries.updateAttachmentNameNow();
  }

  protected String updateWithDateSql()
  {
    return SqlQueries.updateAttachmentNameWithDate();
  }
}
