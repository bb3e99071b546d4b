package com.evnorex.personal.model.phoenix.undoredo;

import com.evnorex.bfc.brain.Thought;
import com.evnorex.personal.model.phoenix.BrainDatabase;
import com.evnorex.personal.view.MainFrame;
import com.evnorex.personal.view.Tag;
import com.evnorex.store.phoenix.ThoughtIdConverter;

import java.util.Vector;

/**
 * Turns a thought into a tag, the reverse of ConvertTagToThoughtCommand: a tag of the thought's
 * name is made, every child of the thought gets the tag, and the thought is removed. Undo takes
 * these steps back in reverse order.
 */
public final class ConvertThoughtToTagCommand extends UndoableCommand
{
  private static final String SELECT_CHILDREN =
      "SELECT idB FROM Links WHERE idA = ? AND isType = 0 AND dir = 1 AND idB IS NOT NULL";

  private MainFrame mainFrame;
  private Integer brainId;
  private Thought thought;
  private Vector commands = new Vector();
  private boolean undone;

  public ConvertThoughtToTagCommand(Integer brainID, Thought thought, MainFrame mainFrame)
  {
    super("Convert Thought to Tag");
    this.mainFrame = mainFrame;
    brainId = brainID;
    this.thought = thought;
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
    if (brainId == null || thought == null || thought.getId() == null)
      return false;

    InsertTagCommand insertTag = new InsertTagCommand(brainId, Tag.createProperties(thought.getName(), true,
        Tag.DEFAULT_COLOR), mainFrame);
    if (!insertTag.execute())
      return false;
    commands.add(insertTag);

    // The children are read before the thought and its links are removed.
    Vector children = BrainDatabase.queryRows(SELECT_CHILDREN,
        new Object[] {new Integer(BrainDatabase.getIdNumber(thought.getId()))});
    for (int i = 0; i < children.size(); i++)
    {
      Object child = ((Object[]) children.get(i))[0];
      if (!(child instanceof Number))
        continue;
      UndoableCommand tagChild = new SetThoughtTagCommand(insertTag.getTagId(),
          ThoughtIdConverter.toThoughtId(((Number) child).intValue()), mainFrame);
      if (tagChild.execute())
        commands.add(tagChild);
    }

    UndoableCommand remove = new RemoveThoughtCommand(thought.getId(), new Integer(0), mainFrame);
    if (remove.execute())
      commands.add(remove);
    log("~" + getTitle() + ": " + thought.getId() + " [" + thought.getName() + "]");
    return true;
  }

  public boolean undo() throws Exception
  {
    for (int i = commands.size() - 1; i >= 0; i--)
      ((UndoableCommand) commands.get(i)).undo();
    undone = true;
    return !commands.isEmpty();
  }
}
