package com.evnorex.personal.model.phoenix.undoredo;

import com.evnorex.personal.model.phoenix.BrainDatabase;
import com.evnorex.personal.model.phoenix.queries.SqlQueries;
import com.evnorex.personal.view.MainFrame;
import com.evnorex.personal.view.Tag;
import com.evnorex.personal.view.tags.TagManager;

import java.util.Date;

/**
 * Changes the stored text of a tag (its name, visibility and color, see Tag) and tells the tag
 * manager. Undo writes back the former text and time.
 */
public final class UpdateTagCommand extends UndoableCommand
{
  private MainFrame mainFrame;
  private Integer tagId;
  private String text;
  private String guid;
  private String previous;
  private Date previousDate;
  private Date newDate;
  private boolean undone;

  public UpdateTagCommand(Integer tagID, String tagText, MainFrame mainFrame)
  {
    super("Update Tag");
    this.mainFrame = mainFrame;
    tagId = tagID;
    text = tagText;
  }

  public boolean execute() throws Exception
  {
    if (undone)
      return write(text, newDate, "~[Redo]");
    if (tagId == null || text == null)
      return false;
    guid = BrainDatabase.querySingleString(SqlQueries.selectThoughtSetGuid(), tagId);
    previous = BrainDatabase.querySingleString(SqlQueries.selectThoughtSetName(), tagId);
    previousDate = BrainDatabase.queryDate(SqlQueries.selectThoughtSetModificationDateTime(), tagId);
    if (BrainDatabase.executeUpdateWith2Objects(SqlQueries.updateThoughtSetNameNow(), text, tagId) > 0)
    {
      newDate = BrainDatabase.queryDate(SqlQueries.selectThoughtSetModificationDateTime(), tagId);
      TagManager.getInstance().refreshTag(new Tag(tagId.intValue(), guid, text));
      log("~" + getTitle() + ": " + tagId + " [" + text + "]");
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

  private boolean write(String value, Date date, String prefix)
  {
    if (BrainDatabase.executeUpdateParams(SqlQueries.updateThoughtSetNameWithDate(), new Object[] {value, date, tagId}) > 0)
    {
      TagManager.getInstance().refreshTag(new Tag(tagId.intValue(), guid, value));
      log(prefix + getTitle() + ": " + tagId + " [" + value + "]");
      return true;
    }
    return false;
  }
}
