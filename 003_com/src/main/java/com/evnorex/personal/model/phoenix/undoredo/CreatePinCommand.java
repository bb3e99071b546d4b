package com.evnorex.personal.model.phoenix.undoredo;

import com.evnorex.bfc.id.ThoughtId;
import com.evnorex.bfc.overlay.PinPanel;
import com.evnorex.personal.model.settings.BrainSettings;
import com.evnorex.personal.view.MainFrame;

/**
 * Pins a thought: adds it to the pin bar (whose listeners keep the brain's pins). Undo takes the
 * pin away again.
 */
public final class CreatePinCommand extends UndoableCommand
{
  private MainFrame mainFrame;
  private Integer brainId;
  private ThoughtId thoughtId;
  private PinPanel pinManager;
  private BrainSettings brainSettings;

  public CreatePinCommand(Integer brainID, ThoughtId thoughtID, PinPanel pinManager, BrainSettings brainSettings,
      MainFrame mainFrame)
  {
    super("Create Pin");
    this.mainFrame = mainFrame;
    brainId = brainID;
    thoughtId = thoughtID;
    this.pinManager = pinManager;
    this.brainSettings = brainSettings;
  }

  public boolean execute() throws Exception
  {
    if (thoughtId == null || pinManager == null || pinManager.containsPin(thoughtId))
      return false;
    pinManager.addPin(thoughtId);
    log("~" + getTitle() + ": " + thoughtId + " [" + brainId + "]");
    return true;
  }

  public boolean undo() throws Exception
  {
    if (!pinManager.containsPin(thoughtId))
      return false;
    pinManager.removePin(thoughtId);
    log("~[Undo]" + getTitle() + ": " + thoughtId + " [" + brainId + "]");
    return true;
  }
}
