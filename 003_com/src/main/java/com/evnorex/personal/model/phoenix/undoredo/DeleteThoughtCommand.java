package com.evnorex.personal.model.phoenix.undoredo;

import com.evnorex.bfc.id.ThoughtId;
import com.evnorex.personal.model.phoenix.BrainDatabase;
import com.evnorex.personal.model.phoenix.queries.SqlQueries;
import com.evnorex.personal.view.MainFrame;

import java.util.Date;
import java.util.Vector;

/**
 * Deletes the row of a thought, with its tags (its rows of the tag sets). Its name, GUID, brain,
 * kind, times, shown label and color and tag rows are kept, so that undo can reinsert them under
 * the same ids; its label, keywords, color, icon and access control are cleared beforehand by the
 * commands that RemoveThoughtCommand runs first.
 */
public class DeleteThoughtCommand extends UndoableCommand
{
  private MainFrame mainFrame;
  private ThoughtId thoughtId;

  private Integer brainId;
  private String guid;
  private String name;
  private Date created;
  private Date activated;
  private Date forgotten;
  private Date deleted;
  private Date realModified;
  private Date displayModified;
  private Date linksModified;
  private Integer isType;
  private Vector tagRows = new Vector();
  private Object[] shown;

  public DeleteThoughtCommand(ThoughtId thoughtID, MainFrame mainFrame)
  {
    this("Delete Thought", thoughtID, mainFrame);
  }

  protected DeleteThoughtCommand(String title, ThoughtId thoughtID, MainFrame mainFrame)
  {
    super(title);
    this.mainFrame = mainFrame;
    thoughtId = thoughtID;
  }

  public boolean execute() throws Exception
  {
    if (thoughtId == null)
      return false;
    int brain = BrainDatabase.queryInt(SqlQueries.selectThoughtBrainId(), thoughtId);
    brainId = brain == -1 ? null : new Integer(brain);
    guid = BrainDatabase.querySingleString(SqlQueries.selectThoughtGuid(), thoughtId);
    name = BrainDatabase.querySingleString(SqlQueries.selectThoughtName(), thoughtId);
    created = BrainDatabase.queryDate(SqlQueries.selectThoughtCreationDateTime(), thoughtId);
    activated = BrainDatabase.queryDate(SqlQueries.selectThoughtActivationDateTime(), thoughtId);
    forgotten = BrainDatabase.queryDate(SqlQueries.selectThoughtForgottenDateTime(), thoughtId);
    deleted = BrainDatabase.queryDate(SqlQueries.selectThoughtDeletedDateTime(), thoughtId);
    realModified = BrainDatabase.queryDate(SqlQueries.selectThoughtRealModificationDateTime(), thoughtId);
    displayModified = BrainDatabase.queryDate(SqlQueries.selectThoughtDisplayModificationDateTime(), thoughtId);
    linksModified = BrainDatabase.queryDate(SqlQueries.selectThoughtLinksModificationDateTime(), thoughtId);
    int type = BrainDatabase.queryInt(SqlQueries.selectThoughtIsType(), thoughtId);
    isType = new Integer(type == -1 ? 0 : type);

    tagRows = BrainDatabase.queryRows("SELECT id, setId FROM SetToThought WHERE thoughtId = ?",
        new Object[] {new Integer(BrainDatabase.getIdNumber(thoughtId))});
    // the label, color and icon the thought shows (its own or its type's), which the row's insert leaves out
    Vector shownRows = BrainDatabase.queryRows("SELECT cachedLabel, cachedColor, cachedIconPath FROM Thoughts WHERE id = ?",
        new Object[] {new Integer(BrainDatabase.getIdNumber(thoughtId))});
    shown = shownRows.isEmpty() ? null : (Object[]) shownRows.get(0);
    BrainDatabase.executeUpdateWithObject(SqlQueries.deleteSetMembershipsForThought(), thoughtId);
    if (BrainDatabase.executeUpdateWithObject(SqlQueries.deleteThought(), thoughtId) > 0)
    {
      log("~" + getTitle() + ": " + thoughtId + " [" + name + "]");
      BrainDatabase.notifyChanged(thoughtId, 0, 7, 1);
      return true;
    }
    // The row is still there (something else refers to it): its tags are given back.
    restoreTags();
    return false;
  }

  private void restoreTags()
  {
    for (int i = 0; i < tagRows.size(); i++)
    {
      Object[] row = (Object[]) tagRows.get(i);
      BrainDatabase.executeUpdateParams(SqlQueries.insertSetToThoughtWithId(), new Object[] {row[0], row[1], thoughtId});
    }
  }

  public boolean undo() throws Exception
  {
    if (BrainDatabase.executeUpdateParams(SqlQueries.insertThoughtWithId(), new Object[] {thoughtId, brainId, guid,
        name, created, activated, forgotten, deleted, realModified, displayModified, linksModified, isType}) > 0)
    {
      if (shown != null)
      {
        BrainDatabase.executeUpdateParams(SqlQueries.updateThoughtCachedLabel(), new Object[] {shown[0], thoughtId});
        BrainDatabase.executeUpdateParams(SqlQueries.updateThoughtCachedColorById(), new Object[] {shown[1], thoughtId});
        BrainDatabase.executeUpdateParams(SqlQueries.updateThoughtCachedIconPath(), new Object[] {shown[2], thoughtId});
      }
      restoreTags();
      log("~[Undo]" + getTitle() + ": " + thoughtId + " [" + name + "]");
      BrainDatabase.notifyChanged(thoughtId, 0, 2, 1);
      return true;
    }
    return false;
  }
}
