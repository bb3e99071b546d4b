package com.evnorex.personal.model.phoenix.undoredo;

import com.evnorex.bfc.id.ThoughtId;
import com.evnorex.personal.model.phoenix.BrainDatabase;
import com.evnorex.personal.view.MainFrame;

/**
 * Removes the thought's attachment found at the given location (see RemoveAttachmentByIdCommand).
 */
public final class RemoveAttachmentByLocationCommand extends UndoableCommand
{
  private MainFrame mainFrame;
  private ThoughtId thoughtId;
  private String location;
  private RemoveAttachmentByIdCommand command;

  public RemoveAttachmentByLocationCommand(ThoughtId thoughtID, String location, MainFrame mainFrame)
  {
    super("Remove Attachment");
    this.mainFrame = mainFrame;
    thoughtId = thoughtID;
    this.location = location;
  }

  public boolean execute() throws Exception
  {
    if (command == null)
    {
      int id = BrainDatabase.findAttachmentId(thoughtId, location);
      if (id <= 0)
        return false;
      command = new RemoveAttachmentByIdCommand(thoughtId, new Integer(id), mainFrame);
    }
    return command.execute();
  }

  public boolean undo() throws Exception
  {
    return command != null && command.undo();
  }
}
