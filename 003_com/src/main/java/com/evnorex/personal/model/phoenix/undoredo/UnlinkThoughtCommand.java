package com.evnorex.personal.model.phoenix.undoredo;

import com.evnorex.bfc.id.ThoughtId;
import com.evnorex.personal.model.phoenix.BrainDatabase;
import com.evnorex.personal.model.phoenix.PhoenixAPI;
import com.evnorex.personal.model.phoenix.queries.SqlQueries;
import com.evnorex.personal.view.MainFrame;
import com.evnorex.store.phoenix.ThoughtIdConverter;

import java.util.Vector;

/**
 * Removes every link between a thought and other thoughts (not the link types). Each row is kept
 * whole, so that undo reinserts the links under their old ids.
 */
public final class UnlinkThoughtCommand extends UndoableCommand
{
  private static final String SELECT_LINKS = "SELECT id, brainId, GUID, idA, idB, foreignIdA, foreignIdB, dir, "
      + "creationDateTime, modificationDateTime, isBackward, meaning, name, color, thickness, linkType FROM Links "
      + "WHERE isType = 0 AND (idA = ? OR idB = ? OR foreignIdA = ? OR foreignIdB = ?)";

  private MainFrame mainFrame;
  private ThoughtId thoughtId;
  private Vector links = new Vector();
  private boolean undone;

  public UnlinkThoughtCommand(ThoughtId thoughtID, MainFrame mainFrame)
  {
    super("Unlink Thought");
    this.mainFrame = mainFrame;
    thoughtId = thoughtID;
  }

  public boolean execute() throws Exception
  {
    if (thoughtId == null)
      return false;
    if (!undone)
    {
      Integer number = new Integer(BrainDatabase.getIdNumber(thoughtId));
      String text = thoughtId.toString();
      links = BrainDatabase.queryRows(SELECT_LINKS, new Object[] {number, number, text, text});
    }
    int removed = 0;
    for (int i = 0; i < links.size(); i++)
    {
      Object[] row = (Object[]) links.get(i);
      removed += Math.max(0, BrainDatabase.executeUpdateWithObject(SqlQueries.deleteLinkById(), row[0]));
    }
    if (removed == 0)
      return false;
    log((undone ? "~[Redo]" : "~") + getTitle() + ": " + thoughtId + " [" + removed + "]");
    undone = false;
    changed();
    return true;
  }

  public boolean undo() throws Exception
  {
    int restored = 0;
    for (int i = 0; i < links.size(); i++)
    {
      Object[] r = (Object[]) links.get(i);
      restored += Math.max(0, BrainDatabase.executeUpdateParams(SqlQueries.insertLinkWithId(), new Object[] {r[0], r[1],
          r[2], r[3], r[4], r[5], r[6], r[7], r[8], r[9], r[10], r[11], r[12], r[13], r[14], r[15]}));
    }
    if (restored == 0)
      return false;
    // the name, color and thickness each link shows (its own or its type's), which the insert leaves out
    BrainDatabase brain = PhoenixAPI.getInstance(mainFrame).getBrainSession().getDatabase();
    for (int i = 0; i < links.size(); i++)
    {
      Object[] r = (Object[]) links.get(i);
      int id = ((Number) r[0]).intValue();
      int type = r[15] instanceof Number ? ((Number) r[15]).intValue() : 0;
      brain.updateLinkName(type, id);
      brain.updateLinkColor(type, id);
      brain.updateLinkThickness(type, id);
    }
    log("~[Undo]" + getTitle() + ": " + thoughtId + " [" + restored + "]");
    undone = true;
    changed();
    return true;
  }

  private void changed()
  {
    BrainDatabase.notifyChanged(thoughtId, 0, 7, 1);
    for (int i = 0; i < links.size(); i++)
    {
      Object[] r = (Object[]) links.get(i);
      for (int k = 3; k <= 4; k++)
      {
        if (r[k] instanceof Number && ((Number) r[k]).intValue() != BrainDatabase.getIdNumber(thoughtId))
        {
          // a thought linked to a type as its thought or sub-type shows what its types give now
          if (PhoenixAPI.getInstance(mainFrame).isThoughtType(thoughtId))
            PhoenixAPI.getInstance(mainFrame).updateInheritingProperties(ThoughtIdConverter.toThoughtId(((Number) r[k]).intValue()));
          BrainDatabase.notifyChanged(ThoughtIdConverter.toThoughtId(((Number) r[k]).intValue()), 0, 7, 1);
        }
      }
    }
  }
}
