package com.evnorex.personal.model.phoenix.undoredo;

import com.evnorex.bfc.id.ThoughtId;
import com.evnorex.personal.view.MainFrame;

import java.io.File;

/**
 * Renames the file of a thought's attachment outside the brain folder and points the attachment at the
 * new name (see BrainDatabase.renameExternalAttachment); undo renames it back.
 */
public final class RenameExternalAttachmentCommand extends RenameAttachmentCommand
{
  public RenameExternalAttachmentCommand(ThoughtId thoughtID, File source, File target, MainFrame mainFrame)
  {
    super("Rename External Attachment", thoughtID, source, target, mainFrame);
  }

  protected boolean rename(ThoughtId thoughtId, File from, File to)
  {
    return thoughtStore.renameExternalAttachment(thoughtId, from, to);
  }
}
