package com.evnorex.personal.model.phoenix.undoredo;

import com.evnorex.bfc.id.ThoughtId;
import com.evnorex.personal.model.phoenix.BrainDatabase;
import com.evnorex.personal.model.phoenix.GuidFactory;
import com.evnorex.personal.model.phoenix.queries.SqlQueries;
import com.evnorex.personal.view.MainFrame;
import com.evnorex.store.phoenix.ThoughtIdConverter;

import java.util.Date;

/**
 * Creates a thought: inserts its row into Thoughts and, when asked to, links it to the source
 * thought (a CreateLinkCommand with the given relationship and link type). Undo removes the link
 * and the row; redo reinserts the row under the same id and times, then the link.
 */
public final class CreateThoughtCommand extends UndoableCommand
{
  private static final String createThoughtTitle = "Create Thought";

  private MainFrame mainFrame;
  private Integer brainId;
  private ThoughtId sourceId;
  private String name;
  private Integer relationshipType;
  private Integer linkTypeId;
  private boolean linkToSource;
  private Integer isType;

  private ThoughtId createdId;
  private String guid;
  private Date created;
  private CreateLinkCommand linkCommand;
  private boolean undone;

  public CreateThoughtCommand(Integer brainID, ThoughtId sourceID, String name, Integer relationshipType,
      Integer linkTypeID, boolean linkToSource, MainFrame mainFrame)
  {
    this(createThoughtTitle, brainID, sourceID, name, relationshipType, linkTypeID, linkToSource, 0, mainFrame);
  }

  /** isType 1 makes a thought type. */
  CreateThoughtCommand(String title, Integer brainID, ThoughtId sourceID, String name, Integer relationshipType,
      Integer linkTypeID, boolean linkToSource, int isType, MainFrame mainFrame)
  {
    super(title);
    this.isType = new Integer(isType);
    this.mainFrame = mainFrame;
    brainId = brainID;
    sourceId = sourceID;
    this.name = TextLimits.truncate(name, TextLimits.NAME_LENGTH);
    this.relationshipType = relationshipType;
    linkTypeId = linkTypeID;
    this.linkToSource = linkToSource;
    undone = false;
  }

  /** The id of the thought made, or null before it was made. */
  public ThoughtId getCreatedId()
  {
    return createdId;
  }

  public ThoughtId getThoughtID()
  {
    return createdId;
  }

  public boolean execute() throws Exception
  {
    if (undone)
      return redo();

    boolean executed = false;
    if (brainId != null && name != null)
    {
      guid = new GuidFactory().toString();
      int id = BrainDatabase.insert(SqlQueries.insertThought(), new Object[] {brainId, guid, name, isType});
      if (id > 0)
      {
        createdId = ThoughtIdConverter.toThoughtId(id);
        created = BrainDatabase.queryDate(SqlQueries.selectThoughtCreationDateTime(), createdId);
        log("~" + getTitle() + ": " + createdId + " [" + name + "] [" + guid + "]");
        if (linkToSource && sourceId != null)
        {
          linkCommand = new CreateLinkCommand(brainId, sourceId, createdId, relationshipType, linkTypeId, mainFrame);
          if (!linkCommand.execute())
            linkCommand = null;
        }
        executed = true;
      }
    }
    return executed;
  }

  public boolean undo() throws Exception
  {
    boolean unexecuted = false;
    if (linkCommand != null)
      linkCommand.undo();
    if (createdId != null && BrainDatabase.executeUpdateWithObject(SqlQueries.deleteThought(), createdId) > 0)
    {
      log("~[Undo]" + getTitle() + ": " + createdId + " [" + name + "]");
      unexecuted = true;
    }
    if (unexecuted)
      undone = true;
    return unexecuted;
  }

  private boolean redo() throws Exception
  {
    boolean reexecuted = false;
    if (BrainDatabase.executeUpdateParams(SqlQueries.insertThoughtWithId(), new Object[] {createdId, brainId,
        guid, name, created, created, null, null, created, created, null, isType}) > 0)
    {
      if (linkCommand != null)
        linkCommand.execute();
      log("~[Redo]" + getTitle() + ": " + createdId + " [" + name + "]");
      reexecuted = true;
    }
    return reexecuted;
  }
}
