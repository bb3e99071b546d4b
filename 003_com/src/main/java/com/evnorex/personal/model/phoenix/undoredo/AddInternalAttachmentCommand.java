package com.evnorex.personal.model.phoenix.undoredo;

import com.evnorex.bfc.id.ThoughtId;
import com.evnorex.personal.model.phoenix.PhoenixAPI;
import com.evnorex.personal.view.MainFrame;

import java.io.File;
import java.util.Date;

/**
 * Attaches a file kept in the brain's folder to a thought, by its path under the brain's Files
 * folder (as the look-ups read it); undoable.
 */
public final class AddInternalAttachmentCommand extends AddAttachmentCommand
{
  private final File file;

  public AddInternalAttachmentCommand(Integer brainID, ThoughtId thoughtID, String name, File file, MainFrame mainFrame)
  {
    super("Add Internal Attachment", brainID, thoughtID, name != null ? name : file == null ? null : file.getName(), 1,
        mainFrame);
    this.file = file;
  }

  protected String location()
  {
    return file == null ? null : PhoenixAPI.getInstance(mainFrame).getBrainSession().getDatabase().getAttachmentLocation(file);
  }

  protected String format()
  {
    String fileName = file.getName();
    int dot = fileName.lastIndexOf('.');
    return dot < 0 ? null : fileName.substring(dot + 1).toLowerCase();
  }

  protected Date modified()
  {
    return file.exists() ? new Date(file.lastModified()) : new Date();
  }
}
