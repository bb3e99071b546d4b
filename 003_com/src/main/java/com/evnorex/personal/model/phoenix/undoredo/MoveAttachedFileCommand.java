package com.evnorex.personal.model.phoenix.undoredo;

import com.evnorex.bfc.id.ThoughtId;
import com.evnorex.personal.model.phoenix.BrainDatabase;
import com.evnorex.personal.model.phoenix.PhoenixAPI;
import com.evnorex.personal.model.phoenix.queries.SqlQueries;
import com.evnorex.personal.view.MainFrame;

import java.io.File;

/**
 * Moves an attached file of a thought to another place on disk and points its attachment there,
 * with the attachment type that the new place gives (1 in the brain's folder, 2 elsewhere). Undo
 * moves the file back and restores the attachment.
 */
abstract class MoveAttachedFileCommand extends UndoableCommand
{
  protected final MainFrame mainFrame;
  private final Integer brainId;
  private final ThoughtId thoughtId;
  private final File source;
  private final File target;
  private final Integer newType;

  private Integer attachmentId;
  private String previousLocation;
  private Integer previousType;

  protected MoveAttachedFileCommand(String title, Integer brainID, ThoughtId thoughtID, File source, File target,
      int newType, MainFrame mainFrame)
  {
    super(title);
    this.mainFrame = mainFrame;
    brainId = brainID;
    this.thoughtId = thoughtID;
    this.source = source;
    this.target = target;
    this.newType = new Integer(newType);
  }

  public boolean execute() throws Exception
  {
    if (thoughtId == null || source == null || target == null || !source.exists() || target.exists())
      return false;
    if (attachmentId == null)
    {
      int id = BrainDatabase.findAttachmentId(thoughtId, source.getAbsolutePath());
      if (id <= 0)
        return false;
      attachmentId = new Integer(id);
      previousLocation = BrainDatabase.querySingleString(SqlQueries.selectAttachmentLocation(), attachmentId);
      int type = BrainDatabase.queryInt(SqlQueries.selectAttachmentType(), attachmentId);
      previousType = type <= 0 ? null : new Integer(type);
    }
    if (target.getParentFile() != null)
      target.getParentFile().mkdirs();
    if (!source.renameTo(target))
      return false;
    if (write(PhoenixAPI.getInstance(mainFrame).getBrainSession().getDatabase().getAttachmentLocation(target), newType) <= 0)
    {
      target.renameTo(source);
      return false;
    }
    changed("~");
    return true;
  }

  public boolean undo() throws Exception
  {
    if (attachmentId == null || !target.exists() || source.exists() || !target.renameTo(source))
      return false;
    write(previousLocation, previousType);
    changed("~[Undo]");
    return true;
  }

  private int write(String location, Integer type)
  {
    int done = BrainDatabase.executeUpdateWith2Objects(SqlQueries.updateAttachmentLocationNow(), location, attachmentId);
    if (done > 0)
      BrainDatabase.executeUpdateWith2Objects("UPDATE Attachments SET attachmentType = ? WHERE id = ?", type,
          attachmentId);
    return done;
  }

  private void changed(String prefix)
  {
    log(prefix + getTitle() + ": " + source + " [" + target + "] [" + thoughtId + "] [" + brainId + "]");
    BrainDatabase.forgetAttachments(thoughtId);
    BrainDatabase.notifyChanged(thoughtId, attachmentId.intValue(), 2, 3);
  }
}
