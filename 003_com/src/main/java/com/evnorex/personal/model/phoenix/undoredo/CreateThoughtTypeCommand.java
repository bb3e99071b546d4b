package com.evnorex.personal.model.phoenix.undoredo;

import com.evnorex.bfc.id.ThoughtId;
import com.evnorex.personal.view.MainFrame;

/**
 * Creates a thought type (a thought marked as a type), linked to the given thought, when there is
 * one, with the given direction and meaning. Undoable (see CreateThoughtCommand).
 */
public final class CreateThoughtTypeCommand extends UndoableCommand
{
  private final CreateThoughtCommand command;

  public CreateThoughtTypeCommand(Integer brainID, ThoughtId thoughtID, String name, Integer dir, Integer meaning,
      MainFrame mainFrame)
  {
    super("Create Thought Type");
    command = new CreateThoughtCommand(getTitle(), brainID, thoughtID, name, dir, meaning, thoughtID != null, 1,
        mainFrame);
  }

  /** The id of the type made, or null before it was made. */
  public ThoughtId getCreatedThoughtTypeId()
  {
    return command.getCreatedId();
  }

  public boolean execute() throws Exception
  {
    return command.execute();
  }

  public boolean undo() throws Exception
  {
    return command.undo();
  }
}
