package com.evnorex.personal.model.phoenix.undoredo;

import com.evnorex.bfc.id.ThoughtId;
import com.evnorex.personal.model.phoenix.BrainDatabase;
import com.evnorex.personal.view.MainFrame;

import java.util.Vector;

/**
 * Removes every entry (notes) of a thought, one RemoveEntryCommand per entry; only the removals
 * that happened are undone and redone.
 */
public final class RemoveThoughtEntriesCommand extends UndoableCommand
{
  private MainFrame mainFrame;
  private Integer brainId;
  private ThoughtId thoughtId;
  private Vector commands = new Vector();
  private boolean undone;

  public RemoveThoughtEntriesCommand(Integer brainID, ThoughtId thoughtID, MainFrame mainFrame)
  {
    super("Remove Thought Entries");
    this.mainFrame = mainFrame;
    brainId = brainID;
    thoughtId = thoughtID;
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
    if (thoughtId == null)
      return false;
    Vector entries = BrainDatabase.entryIdsOf(thoughtId);
    for (int i = 0; i < entries.size(); i++)
    {
      UndoableCommand command = new RemoveEntryCommand(brainId, thoughtId, (Integer) entries.get(i), mainFrame);
      if (command.execute())
        commands.add(command);
    }
    if (!commands.isEmpty())
      log("~" + getTitle() + ": " + thoughtId + " [" + commands.size() + "]");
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
