/*
 * Deletes one tag as an undoable command and keeps the tag table, the thought-to-tag links and the
 * TagManager in step. On first execute it saves the tag's row values and removes the tag from each
 * of its thoughts through child RemoveThoughtTagCommands. It then deletes the tag row and drops
 * the tag from the TagManager. Undo reinserts the row under the same id, adds the tag back, then
 * undoes the children in reverse. After a successful undo, execute goes to redo, which reuses the
 * saved children and row values instead of querying again.
 */
package com.evnorex.personal.model.phoenix.undoredo;

import com.evnorex.bfc.id.ThoughtId;
import com.evnorex.personal.model.phoenix.BrainDatabase;
import com.evnorex.personal.model.phoenix.queries.SqlQueries;
import com.evnorex.personal.view.MainFrame;
import com.evnorex.personal.view.UiStringKeys;
import com.evnorex.personal.view.Tag;
import com.evnorex.personal.view.tags.TagManager;

import java.util.Date;
import java.util.Vector;

public final class DeleteTagCommand extends UndoableCommand
{
  private static final String deleteTagTitle = UiStringKeys.getInstance().getTextWithoutMnemonic("UNDOREDO_DELETE_TAG_TEXT");
  
  private MainFrame mainFrame;
  
  private Integer tagId;
  private Integer tagEntryId;
  private String  tagText;
  private String  tagIcon;
  private Date    tagCreated;
  private Date    tagModified;
  /**
   * Child commands whose execute returned true, in run order; undo walks them backwards and redo
   * forwards.
   */
  private Vector  removeCommands;
  /**
   * Set only by a successful undo, so the next execute replays the saved state rather than taking
   * a new snapshot.
   */
  private boolean undone;
  
  public DeleteTagCommand(Integer tagID, MainFrame mainFrame)
  { 
    super(deleteTagTitle);
    
    this.mainFrame = mainFrame;
    
    tagId = tagID;
    tagEntryId   = null;
    tagText      = null;
    tagIcon      = null;
    tagCreated   = null; 
    tagModified  = null; 
    removeCommands = new Vector();
    undone = false;
  }
  
  public boolean execute() throws Exception
  {
    if (undone)
      return redo();
    
    boolean executed = false;
    // A null or non-positive id does nothing and returns false, leaving every saved field null.
    if ((tagId != null) && (tagId.intValue() > 0))
    {
      // These five values must be read before any delete, because undo passes them, with tagId, to
      // the insert that rebuilds the row.
      tagEntryId  = new Integer(BrainDatabase.queryInt(SqlQueries.selectThoughtSetBrainId(), tagId));
      tagText     = BrainDatabase.querySingleString(SqlQueries.selectThoughtSetGuid(), tagId);
      tagIcon     = BrainDatabase.querySingleString(SqlQueries.selectThoughtSetName(), tagId);
      tagCreated  = BrainDatabase.queryDate(SqlQueries.selectThoughtSetStartDateTime(), tagId);
      tagModified = BrainDatabase.queryDate(SqlQueries.selectThoughtSetModificationDateTime(), tagId);
      
      // remove all thought tags for given tag ID
      Vector thoughts = BrainDatabase.getThoughtsForTag(tagId.intValue());
      for (int ii = 0; ii < thoughts.size(); ii++)
      {
        ThoughtId thoughtID = (ThoughtId)thoughts.get(ii);
        RemoveThoughtTagCommand removeThoughtTagCommand = new RemoveThoughtTagCommand(tagId, thoughtID, mainFrame);
        // Only links that were actually removed are recorded, so undo recreates just those.
        if (removeThoughtTagCommand.execute())
        {
          removeCommands.add(removeThoughtTagCommand);
        }
      }
      
      // The links are removed before the tag row is deleted; if no row is deleted, false is
      // returned and the child commands stay recorded.
      if (BrainDatabase.executeUpdateWithObject(SqlQueries.deleteThoughtSet(), tagId) > 0)
      {
        log("~"          +
            getTitle()   +
            ": "         +
            tagId        + 
            " ["         + 
            tagText      + 
            "] ["        + 
            tagIcon      + 
            "]");
        
        // update tag manager
        TagManager tagManager = TagManager.getInstance();
        // The Tag is rebuilt from the saved id, text and icon.
        Tag tag = new Tag(tagId.intValue(), tagText, tagIcon);
        tagManager.removeTag(tag);
        
        executed = true;
      }
    }
    return executed;
  }
  
  public boolean undo() throws Exception
  {
    boolean unexecuted = false;
    // The tag row is restored before the links so that each recreated thought tag refers to an
    // existing tag.
    if (BrainDatabase.executeUpdateParams(SqlQueries.insertUserTagSetWithId(), 
        new Object[] {tagId, tagEntryId, tagText, tagIcon, tagCreated, tagModified}) > 0)
    {
      log("~[Undo]"      + 
          getTitle()     +
          ": "           +
          tagId          +
          " ["           +
          tagText        +
          "] ["          +
          tagIcon        +
          "]");
      
      // update tag manager
      TagManager tagManager = TagManager.getInstance();
      Tag tag = new Tag(tagId.intValue(), tagText, tagIcon);
      tagManager.addTag(tag);
      tagManager.refreshTag(tag);
      
      // recreate related thought tags
      for (int ii = removeCommands.size() - 1; ii >= 0; ii--)
        ((RemoveThoughtTagCommand)removeCommands.get(ii)).undo();
      
      unexecuted = true;
    }
    // A failed undo leaves undone false, so a later execute repeats the full first-run path.
    if (unexecuted)
      undone = true;
    return unexecuted;
  }
  
  private boolean redo() throws Exception
  {
    boolean reexecuted = false;
    
    // remove related thought tags
    for (int ii = 0; ii < removeCommands.size(); ii++)
      ((RemoveThoughtTagCommand)removeCommands.get(ii)).execute();
    
    if (BrainDatabase.executeUpdateWithObject(SqlQueries.deleteThoughtSet(), tagId) > 0)
    {
      log("~[Redo]" +
          getTitle()   +
          ": "         +
          tagId        + 
          " ["         + 
          tagText      + 
          "] ["        + 
          tagIcon      + 
          "]");
      
      // update tag manager
      TagManager tagManager = TagManager.getInstance();
      Tag tag = new Tag(tagId.intValue(), tagText, tagIcon);
      tagManager.removeTag(tag);

      reexecuted = true;
    }
    return reexecuted;
  }
}
