package com.evnorex.personal.model.phoenix.undoredo;

import com.evnorex.bfc.id.ThoughtId;
import com.evnorex.personal.model.phoenix.BrainDatabase;
import com.evnorex.personal.model.phoenix.GuidFactory;
import com.evnorex.personal.model.phoenix.queries.SqlQueries;
import com.evnorex.personal.view.MainFrame;

import java.util.Date;

/**
 * Attaches something to a thought: a row of Attachments tied (AttachmentToEntry) to the thought's
 * latest entry; a thought without an entry gets a new empty one first. Undo removes what was
 * added; redo reinserts it under the same ids.
 */
abstract class AddAttachmentCommand extends UndoableCommand
{
  private static final Integer ASSOCIATION = new Integer(0);

  protected final MainFrame mainFrame;
  protected final Integer brainId;
  protected final ThoughtId thoughtId;
  protected final String name;
  private final Integer type;

  private String location;
  private String format;
  private Date modified;
  private String guid;
  private Date created;
  private Integer attachmentId;
  private Integer entryId;
  private AddEntryCommand entryCommand;
  /** Stamps the thought's modification time, as attaching a file does (UpdateAttachmentLocationCommand). */
  private AddThoughtCommand thoughtCommand;
  private boolean undone;

  protected AddAttachmentCommand(String title, Integer brainID, ThoughtId thoughtID, String name, int type,
      MainFrame mainFrame)
  {
    super(title);
    this.mainFrame = mainFrame;
    brainId = brainID;
    thoughtId = thoughtID;
    this.name = TextLimits.truncate(name, TextLimits.NAME_LENGTH);
    this.type = new Integer(type);
  }

  /** Where the attachment is: a path (under the Files folder for a file kept there) or an address; null when there is nothing to attach. */
  protected abstract String location();

  /** The file format (its extension), or null. */
  protected String format()
  {
    return null;
  }

  /** The time the attached thing was last changed. */
  protected Date modified()
  {
    return new Date();
  }

  /** The id of the attachment made, or null before it was made. */
  public Integer getAttachmentID()
  {
    return attachmentId;
  }

  public boolean execute() throws Exception
  {
    if (undone)
      return redo();
    if (brainId == null || thoughtId == null)
      return false;
    location = location();
    if (location == null)
      return false;
    format = format();
    modified = modified();

    int entry = BrainDatabase.queryInt(SqlQueries.selectEntryIdsForThoughtOrdered(), thoughtId);
    if (entry <= 0)
    {
      entryCommand = new AddEntryCommand(brainId, thoughtId, "", mainFrame);
      if (!entryCommand.execute())
        return false;
      entry = entryCommand.getNoteId().intValue();
    }
    entryId = new Integer(entry);

    guid = new GuidFactory().toString();
    int id = BrainDatabase.insert(SqlQueries.insertAttachment(),
        new Object[] {brainId, guid, name, modified, location, type, format});
    if (id <= 0)
    {
      if (entryCommand != null)
        entryCommand.undo();
      return false;
    }
    attachmentId = new Integer(id);
    created = BrainDatabase.queryDate(SqlQueries.selectAttachmentCreationDateTime(), attachmentId);
    tie("~");
    thoughtCommand = new AddThoughtCommand(thoughtId, mainFrame);
    thoughtCommand.execute();
    return true;
  }

  private void tie(String prefix)
  {
    BrainDatabase.executeUpdateParams(SqlQueries.insertAttachmentToEntry(),
        new Object[] {attachmentId, entryId, ASSOCIATION, brainId});
    changed(prefix);
  }

  private void changed(String prefix)
  {
    log(prefix + getTitle() + ": " + attachmentId + " [" + name + "] [" + location + "] [" + thoughtId + "]");
    BrainDatabase.forgetAttachments(thoughtId);
    BrainDatabase.notifyChanged(thoughtId, attachmentId.intValue(), 2, 3);
  }

  private boolean redo() throws Exception
  {
    if (entryCommand != null && !entryCommand.execute())
      return false;
    if (BrainDatabase.executeUpdateParams(SqlQueries.insertAttachmentWithId(),
        new Object[] {attachmentId, brainId, guid, name, created, modified, location, type, format}) > 0)
    {
      tie("~[Redo]");
      thoughtCommand.execute();
      undone = false;
      return true;
    }
    return false;
  }

  public boolean undo() throws Exception
  {
    BrainDatabase.executeUpdateWithObject(SqlQueries.deleteAttachmentToEntry(), attachmentId);
    if (BrainDatabase.executeUpdateWithObject(SqlQueries.deleteAttachment(), attachmentId) > 0)
    {
      thoughtCommand.undo();
      if (entryCommand != null)
        entryCommand.undo();
      changed("~[Undo]");
      undone = true;
      return true;
    }
    return false;
  }
}
