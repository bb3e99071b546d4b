package com.evnorex.personal.model.phoenix.undoredo;

import com.evnorex.personal.model.phoenix.BrainDatabase;
import com.evnorex.personal.model.phoenix.GuidFactory;
import com.evnorex.personal.model.phoenix.queries.SqlQueries;
import com.evnorex.personal.view.MainFrame;
import com.evnorex.personal.view.Tag;
import com.evnorex.personal.view.tags.TagManager;

import java.util.Date;

/**
 * Makes a new tag of the brain (a user tag set) with the given stored text (see Tag) and tells the
 * tag manager. Undo deletes it; redo reinserts it under the same id.
 */
public final class InsertTagCommand extends UndoableCommand
{
  private MainFrame mainFrame;
  private Integer brainId;
  private String text;
  private String guid;
  private Integer tagId;
  private Date created;
  private Date modified;
  private boolean undone;

  public InsertTagCommand(Integer brainID, String tagText, MainFrame mainFrame)
  {
    super("Insert Tag");
    this.mainFrame = mainFrame;
    brainId = brainID;
    text = tagText;
  }

  /** The GUID of the tag made, or null before it was made. */
  public String getGuid()
  {
    return guid;
  }

  public Integer getTagId()
  {
    return tagId;
  }

  private Tag tag()
  {
    return new Tag(tagId.intValue(), guid, text);
  }

  public boolean execute() throws Exception
  {
    if (undone)
    {
      if (BrainDatabase.executeUpdateParams(SqlQueries.insertUserTagSetWithId(),
          new Object[] {tagId, brainId, guid, text, created, modified}) > 0)
      {
        TagManager.getInstance().addTag(tag());
        log("~[Redo]" + getTitle() + ": " + tagId + " [" + text + "]");
        undone = false;
        return true;
      }
      return false;
    }
    if (brainId == null || text == null || text.length() == 0)
      return false;
    guid = new GuidFactory().toString();
    int id = BrainDatabase.insert(SqlQueries.insertUserTagSet(), new Object[] {brainId, guid, text});
    if (id <= 0)
    {
      guid = null;
      return false;
    }
    tagId = new Integer(id);
    created = BrainDatabase.queryDate(SqlQueries.selectThoughtSetStartDateTime(), tagId);
    modified = BrainDatabase.queryDate(SqlQueries.selectThoughtSetModificationDateTime(), tagId);
    TagManager.getInstance().addTag(tag());
    log("~" + getTitle() + ": " + tagId + " [" + text + "]");
    return true;
  }

  public boolean undo() throws Exception
  {
    if (BrainDatabase.executeUpdateWithObject(SqlQueries.deleteThoughtSet(), tagId) > 0)
    {
      TagManager.getInstance().removeTag(tag());
      log("~[Undo]" + getTitle() + ": " + tagId + " [" + text + "]");
      undone = true;
      return true;
    }
    return false;
  }
}
