package com.evnorex.personal.model.phoenix.undoredo;

import com.evnorex.bfc.id.ThoughtId;
import com.evnorex.bfc.overlay.PinPanel;
import com.evnorex.personal.model.settings.BrainSettings;
import com.evnorex.personal.view.MainFrame;

/**
 * Removes the pin of a thought, from the pin bar, whose listeners keep the brain's pins (the
 * command that removePin and the removal of a thought run). Undo puts the pin back at its
 * place.
 */
public final class LinkTypeQuery extends UndoableCommand
{
  private MainFrame mainFrame;
  private Integer brainId;
  private ThoughtId thoughtId;
  private PinPanel pinManager;
  private BrainSettings brainSettings;
  private int index = -1;

  public LinkTypeQuery(Integer brainID, ThoughtId thoughtID, PinPanel pinManager, BrainSettings brainSettings,
      MainFrame mainFrame)
  {
    super("Remove Pin");
    this.mainFrame = mainFrame;
    brainId = brainID;
    thoughtId = thoughtID;
    this.pinManager = pinManager;
    this.brainSettings = brainSettings;
  }

  public boolean execute() throws Exception
  {
    if (thoughtId == null || pinManager == null || !pinManager.containsPin(thoughtId))
      return false;
    index = pinManager.indexOfPin(thoughtId);
    pinManager.removePin(thoughtId);
    log("~" + getTitle() + ": " + thoughtId + " [" + brainId + "]");
    return true;
  }

  public boolean undo() throws Exception
  {
    if (index < 0 || pinManager.containsPin(thoughtId))
      return false;
    pinManager.insertPin(index, thoughtId);
    log("~[Undo]" + getTitle() + ": " + thoughtId + " [" + brainId + "]");
    return true;
  }
}
