package com.evnorex.personal.model.phoenix.undoredo;

import com.evnorex.bfc.id.ThoughtId;
import com.evnorex.personal.model.phoenix.PhoenixAPI;
import com.evnorex.personal.view.MainFrame;

/**
 * Creates a thought type (a thought marked as a type), linked to the given thought, when there is
 * one, in the given direction (a child or parent by a type link, a jump with the given meaning).
 * Undoable (see CreateThoughtCommand).
 */
public final class CreateThoughtTypeCommand extends UndoableCommand
{
  private final CreateThoughtCommand command;
  private final boolean subType;

  public CreateThoughtTypeCommand(Integer brainID, ThoughtId thoughtID, String name, Integer dir, Integer meaning,
      MainFrame mainFrame)
  {
    super("Create Thought Type");
    // a type made as the child or parent of a type is its sub- or super-type: a type link (meaning 1, which
    // the type readers select, as SetThoughtTypeCommand links a thought to its type); a jump keeps the meaning
    subType = thoughtID != null && dir != null && dir.intValue() == 1;
    Integer linkMeaning = dir != null && (dir.intValue() == 1 || dir.intValue() == 2) ? new Integer(1) : meaning;
    command = new CreateThoughtCommand(getTitle(), brainID, thoughtID, name, dir, linkMeaning, thoughtID != null, 1,
        mainFrame);
  }

  /** The id of the type made, or null before it was made. */
  public ThoughtId getCreatedThoughtTypeId()
  {
    return command.getCreatedId();
  }

  public boolean execute() throws Exception
  {
    if (!command.execute())
      return false;
    // a sub-type shows the icon, label and color of its type where it has none of its own, as SetThoughtTypeCommand
    // has a thought show its new type's
    if (subType)
      PhoenixAPI.getInstance().updateInheritingProperties(command.getCreatedId());
    return true;
  }

  public boolean undo() throws Exception
  {
    return command.undo();
  }
}
