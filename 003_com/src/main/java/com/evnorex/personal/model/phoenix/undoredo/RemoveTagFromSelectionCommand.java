package com.evnorex.personal.model.phoenix.undoredo;

import com.evnorex.bfc.brain.Thought;
import com.evnorex.personal.view.MainFrame;
import com.evnorex.personal.view.Tag;

import java.util.Vector;

/**
 * Takes the tag off each of the selected thoughts, one RemoveThoughtTagCommand per thought; the thoughts where
 * nothing changed are left out of undo and redo.
 */
public final class RemoveTagFromSelectionCommand extends UndoableCommand
{
  private MainFrame mainFrame;
  private Tag tag;
  private Thought[] thoughts;
  private Vector commands = new Vector();
  private boolean undone;

  public RemoveTagFromSelectionCommand(Tag tag, Thought[] thoughts, MainFrame mainFrame)
  {
    super("Remove Tag from Selection");
    this.mainFrame = mainFrame;
    this.tag = tag;
    this.thoughts = thoughts;
  }

  public boolean execute() throws Exception
  {
    if (undone)
    {
      for (int i = 0; i < commands.size(); i++)
        ((UndoableCommand) commands.get(i)).execute();
      undone = false;
      return !commands.isEmpty();
    }
    if (tag == null || thoughts == null)
      return false;
    Integer tagId = new Integer(tag.getId());
    for (int i = 0; i < thoughts.length; i++)
    {
      UndoableCommand command = new RemoveThoughtTagCommand(tagId, thoughts[i].getId(), mainFrame);
      if (command.execute())
        commands.add(command);
    }
    if (!commands.isEmpty())
      log("~" + getTitle() + ": " + tag.getId() + " [" + commands.size() + "]");
    return !commands.isEmpty();
  }

  public boolean undo() throws Exception
  {
    for (int i = commands.size() - 1; i >= 0; i--)
      ((UndoableCommand) commands.get(i)).undo();
    undone = true;
    return !commands.isEmpty();
  }
}
