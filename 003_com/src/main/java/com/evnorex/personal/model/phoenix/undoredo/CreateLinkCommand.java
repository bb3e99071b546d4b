package com.evnorex.personal.model.phoenix.undoredo;

import com.evnorex.bfc.brain.Link;
import com.evnorex.bfc.id.ThoughtId;
import com.evnorex.personal.model.phoenix.BrainDatabase;
import com.evnorex.personal.model.phoenix.GuidFactory;
import com.evnorex.personal.model.phoenix.queries.SqlQueries;
import com.evnorex.personal.view.MainFrame;
import com.evnorex.store.phoenix.ThoughtIdConverter;

import java.util.Date;

/**
 * Links two thoughts: inserts a row into Links from thought A to thought B in the given direction
 * (1 child, 2 parent, 3 jump) with the given link type as its meaning. A thought of another store
 * (a folder, for example) is linked by its id text. The row from B back to A is inserted too.
 * Undo deletes the rows; redo reinserts them under the same ids and times.
 */
public final class CreateLinkCommand extends UndoableCommand
{
  private static final String createLinkTitle = "Create Link";

  private MainFrame mainFrame;
  private Integer brainId;
  private ThoughtId thoughtA;
  private ThoughtId thoughtB;
  private Integer direction;
  private Integer linkTypeId;

  private Integer linkId;
  private String guid;
  /** The row from B back to A (direction reversed, marked backward), which the link readers select by idA. */
  private Integer reverseId;
  private String reverseGuid;
  private Date created;
  private Date modified;
  /** The two thoughts' links modification dates, stamped as DeleteLinkCommand stamps them. */
  private UndoableCommand datesA;
  private UndoableCommand datesB;
  private boolean undone;

  public CreateLinkCommand(Integer brainID, ThoughtId thoughtA, ThoughtId thoughtB, Integer direction,
      Integer linkTypeID, MainFrame mainFrame)
  {
    super(createLinkTitle);
    this.mainFrame = mainFrame;
    brainId = brainID;
    this.thoughtA = thoughtA;
    this.thoughtB = thoughtB;
    this.direction = direction;
    linkTypeId = linkTypeID;
    undone = false;
  }

  /** The id of the link made, or null before it was made. */
  public Integer getLinkId()
  {
    return linkId;
  }

  private boolean isLinked()
  {
    if (rowId(thoughtA) == null || rowId(thoughtB) == null)
      return false;
    return !BrainDatabase.queryRows(SqlQueries.selectLinkIdBetweenWithDir(thoughtA, thoughtB, direction.intValue()),
        new Object[0]).isEmpty();
  }

  private static Integer rowId(ThoughtId id)
  {
    return ThoughtIdConverter.isForeignId(id) ? null : new Integer(BrainDatabase.getIdNumber(id));
  }

  private static String foreignId(ThoughtId id)
  {
    return ThoughtIdConverter.isForeignId(id) ? id.toString() : null;
  }

  public boolean execute() throws Exception
  {
    if (undone)
      return redo();

    boolean executed = false;
    // a pair already linked in this direction (a thought the map made under its parent, then linked
    // by the request handler) gets no second link
    if (brainId != null && thoughtA != null && thoughtB != null && !thoughtA.equals(thoughtB)
        && !isLinked())
    {
      guid = new GuidFactory().toString();
      int id = BrainDatabase.insert(SqlQueries.insertLinkWithIds(), new Object[] {brainId, guid,
          rowId(thoughtA), rowId(thoughtB), foreignId(thoughtA), foreignId(thoughtB), direction,
          new Integer(0), linkTypeId, null, null, null});
      if (id > 0)
      {
        linkId = new Integer(id);
        reverseGuid = new GuidFactory().toString();
        reverseId = new Integer(BrainDatabase.insert(SqlQueries.insertLinkWithIds(), new Object[] {brainId, reverseGuid,
            rowId(thoughtB), rowId(thoughtA), foreignId(thoughtB), foreignId(thoughtA), new Integer(Link.reverse(direction.byteValue())),
            new Integer(1), linkTypeId, null, null, null}));
        // The times the database set are read back so that redo writes the same ones.
        created = BrainDatabase.queryDate(SqlQueries.selectLinkCreationDateTime(), linkId);
        modified = BrainDatabase.queryDate(SqlQueries.selectLinkModificationDateTime(), linkId);
        datesA = new UpdateLinksDateCommand(thoughtA);
        if (!datesA.execute())
          datesA = null;
        datesB = new UpdateLinksDateCommand(thoughtB);
        if (!datesB.execute())
          datesB = null;
        changed();
        log("~" + getTitle() + ": " + linkId + " [" + thoughtA + "] [" + thoughtB + "] [" + direction + "]");
        executed = true;
      }
    }
    return executed;
  }

  private void changed()
  {
    if (mainFrame != null)
      mainFrame.refreshSiblingView();
  }

  public boolean undo() throws Exception
  {
    boolean unexecuted = false;
    if (linkId != null && BrainDatabase.executeUpdateWithObject(SqlQueries.deleteLinkById(), linkId) > 0)
    {
      BrainDatabase.executeUpdateWithObject(SqlQueries.deleteLinkById(), reverseId);
      if (datesA != null)
        datesA.undo();
      if (datesB != null)
        datesB.undo();
      changed();
      log("~[Undo]" + getTitle() + ": " + linkId + " [" + thoughtA + "] [" + thoughtB + "]");
      unexecuted = true;
    }
    if (unexecuted)
      undone = true;
    return unexecuted;
  }

  private boolean redo() throws Exception
  {
    boolean reexecuted = false;
    if (BrainDatabase.executeUpdateParams(SqlQueries.insertLinkWithId(), new Object[] {linkId, brainId, guid,
        rowId(thoughtA), rowId(thoughtB), foreignId(thoughtA), foreignId(thoughtB), direction, created,
        modified, new Integer(0), linkTypeId, null, null, null, null}) > 0)
    {
      BrainDatabase.executeUpdateParams(SqlQueries.insertLinkWithId(), new Object[] {reverseId, brainId, reverseGuid,
          rowId(thoughtB), rowId(thoughtA), foreignId(thoughtB), foreignId(thoughtA), new Integer(Link.reverse(direction.byteValue())), created,
          modified, new Integer(1), linkTypeId, null, null, null, null});
      if (datesA != null)
        datesA.execute();
      if (datesB != null)
        datesB.execute();
      changed();
      log("~[Redo]" + getTitle() + ": " + linkId + " [" + thoughtA + "] [" + thoughtB + "]");
      reexecuted = true;
    }
    return reexecuted;
  }
}
