package com.evnorex.personal.model.phoenix.undoredo;

import com.evnorex.bfc.brain.Thought;
import com.evnorex.bfc.id.ThoughtId;
import com.evnorex.personal.view.MainFrame;

import java.util.Vector;

/**
 * Gives a thought its type: the type thoughts it had as parents are unlinked and the new type is
 * linked as its parent (a null type leaves it without one). Undo reverses the steps in reverse
 * order; redo runs them again.
 */
public final class SetThoughtTypeCommand extends BrainCommand
{
  private MainFrame mainFrame;
  private Integer brainId;
  private ThoughtId thoughtId;
  private ThoughtId typeId;
  private Vector steps = new Vector();

  public SetThoughtTypeCommand(Integer brainID, ThoughtId thoughtID, ThoughtId typeID, MainFrame mainFrame)
  {
    super("Set Thought Type", mainFrame);
    this.mainFrame = mainFrame;
    brainId = brainID;
    thoughtId = thoughtID;
    typeId = typeID;
  }

  public boolean execute() throws Exception
  {
    if (!steps.isEmpty())
      return redo();
    if (thoughtId == null || thoughtStore == null)
      return false;
    Vector types = thoughtStore.getThoughtCache().getParentTypes(thoughtId, false);
    for (int i = 0; types != null && i < types.size(); i++)
    {
      ThoughtId oldType = ((Thought) types.get(i)).getId();
      if (oldType.equals(typeId))
        continue;
      UndoableCommand unlink = new DeleteLinkCommand(oldType, thoughtId, mainFrame);
      if (unlink.execute())
        steps.add(unlink);
    }
    boolean linked = false;
    for (int i = 0; types != null && i < types.size(); i++)
      linked |= ((Thought) types.get(i)).getId().equals(typeId);
    if (typeId != null && !linked)
    {
      // direction 1: the thought is a child of its type; meaning 1 marks the link as its type link
      UndoableCommand link = new CreateLinkCommand(brainId, typeId, thoughtId, new Integer(1), new Integer(1), mainFrame);
      if (link.execute())
        steps.add(link);
    }
    if (steps.isEmpty())
      return false;
    inherit();
    log("~" + getTitle() + ": " + typeId + " [" + thoughtId + "]");
    return true;
  }

  public boolean undo() throws Exception
  {
    for (int i = steps.size() - 1; i >= 0; i--)
    {
      if (!((UndoableCommand) steps.get(i)).undo())
        return false;
    }
    inherit();
    log("~[Undo]" + getTitle() + ": " + typeId + " [" + thoughtId + "]");
    return true;
  }

  private boolean redo() throws Exception
  {
    for (int i = 0; i < steps.size(); i++)
    {
      if (!((UndoableCommand) steps.get(i)).execute())
        return false;
    }
    inherit();
    log("~[Redo]" + getTitle() + ": " + typeId + " [" + thoughtId + "]");
    return true;
  }

  /** The thought shows the icon, label and color of its (new) type where it has none of its own. */
  private void inherit()
  {
    thoughtStore.getTypeCache().cacheIconPath(thoughtId);
    thoughtStore.updateThoughtLabel(thoughtId);
    thoughtStore.updateThoughtColor(thoughtId);
  }
}
