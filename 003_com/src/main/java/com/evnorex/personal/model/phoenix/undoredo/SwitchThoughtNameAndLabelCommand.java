package com.evnorex.personal.model.phoenix.undoredo;

import com.evnorex.bfc.brain.Thought;
import com.evnorex.bfc.id.ThoughtId;
import com.evnorex.personal.model.phoenix.BrainDatabase;
import com.evnorex.personal.model.phoenix.PhoenixAPI;
import com.evnorex.personal.model.phoenix.queries.SqlQueries;
import com.evnorex.personal.view.MainFrame;

/**
 * Swaps the name and the label of a thought: the label becomes its name and the name its label.
 * A thought without a label is left as it is. Undoable.
 */
public final class SwitchThoughtNameAndLabelCommand extends UndoableCommand
{
  private static final class Field extends ThoughtFieldCommand
  {
    private final boolean name;

    Field(ThoughtId id, String text, boolean name, MainFrame mainFrame)
    {
      super("Switch Thought Name and Label", id, text, mainFrame);
      this.name = name;
    }

    protected String selectSql()
    {
      return name ? SqlQueries.selectThoughtName() : SqlQueries.selectThoughtLabel();
    }

    protected String updateNowSql()
    {
      return name ? SqlQueries.updateThoughtNameNow() : SqlQueries.updateThoughtLabelNow();
    }

    protected String updateWithDatesSql()
    {
      return name ? SqlQueries.updateThoughtNameWithDates() : SqlQueries.updateThoughtLabelWithDates();
    }

    /** The label the thought shows follows its label. */
    protected void changed()
    {
      super.changed();
      if (!name)
        PhoenixAPI.getInstance(mainFrame).getBrainSession().getDatabase().updateThoughtLabel(thoughtId);
    }
  }

  private MainFrame mainFrame;
  private ThoughtId thoughtId;
  private Field nameCommand;
  private Field labelCommand;

  public SwitchThoughtNameAndLabelCommand(Thought thought, MainFrame mainFrame)
  {
    super("Switch Thought Name and Label");
    this.mainFrame = mainFrame;
    thoughtId = thought == null ? null : thought.getId();
  }

  public boolean execute() throws Exception
  {
    if (nameCommand == null)
    {
      if (thoughtId == null)
        return false;
      String name = BrainDatabase.querySingleString(SqlQueries.selectThoughtName(), thoughtId);
      String label = BrainDatabase.querySingleString(SqlQueries.selectThoughtLabel(), thoughtId);
      if (label == null || label.trim().length() == 0)
        return false;
      nameCommand = new Field(thoughtId, TextLimits.truncate(label, TextLimits.NAME_LENGTH), true, mainFrame);
      labelCommand = new Field(thoughtId, TextLimits.truncate(name, TextLimits.LABEL_LENGTH), false, mainFrame);
    }
    boolean executed = nameCommand.execute();
    if (executed)
      labelCommand.execute();
    return executed;
  }

  public boolean undo() throws Exception
  {
    if (nameCommand == null)
      return false;
    labelCommand.undo();
    return nameCommand.undo();
  }
}
