/*
 * Sets the stored text of one node for the session's user as a timed task. Execute compares the
 * requested text with the stored value and writes only when they differ, then runs the inherited
 * apply and success steps. Once the task has succeeded, later executes go to the committed path
 * instead. The start, success and finish hooks each report progress for the node and remove it
 * from the registry after the base behavior.
 */
package com.evnorex.personal.sync.tasks;

import unnamed.StringDecoder;

public class TextTask extends TimedTask
{
  private static final String defaultTag;
  protected String text;

  static
  {
    defaultTag = com.evnorex.personal.view.Messages.getInstance()
                                              .getString(StringDecoder.decode(""));
  }

  protected TextTask(String tag,
                     com.evnorex.common.node.Node2 node, String text, 
                     com.evnorex.common.text.DbSession session)
  {
    super(tag, node, session);
	
    // Text is cut to 512 characters on construction, so comparisons and writes use the shortened
    // value.
    this.text = TextLimits.truncate(text, TextLimits.NAME_MAX_512);
  }

  public TextTask(com.evnorex.common.node.Node2 node, String text, 
                  com.evnorex.common.text.DbSession session)
  {
    this(TextTask.defaultTag, node, text, session);
  }

  @Override
  protected void onFinished()
  {
    super.onFinished();
	
    this.session.getProgress().update(this.node, 0, 2, 5);

    this.registry.removeNode(this.node);
  }

  @Override
  protected void onSuccess()
  {
    super.onSuccess();
	
    this.session.getProgress().update(this.node, 0, 2, 5);

    this.registry.removeNode(this.node);
  }

  @Override
  protected void onStart()
  {
    super.onStart();
	
    this.session.getProgress().update(this.node, 0, 2, 5);

    this.registry.removeNode(this.node);
  }

  @Override
  protected void release()
  {
    TaskQueue.getRegistry().setActive(this.node, false);
  }
  
  @Override
  protected void copyStateTo(TimedTask other)
  {
    ((TextTask) other).text = this.text;
  }
	
  @Override
  public boolean execute() throws Exception
  {
    if (this.succeeded)
    {
      return committed();
    }

    boolean result = false;

    if (this.node != null)
    {
      String current = this.session.queryString(
        com.evnorex.common.db.Statements.selectNodeText(), 
        new Integer(this.session.getUserId()), this.node);

      // Null on exactly one side counts as a change, such as clearing stored text with a null
      // text. Equal strings or two nulls skip the write and return false.
      boolean changed = true;

      if (this.text == null && current == null)
      {
        changed = false;
      }
      else if (this.text != null && current != null)
      {
        changed = !this.text.equals(current);
      }

      if (changed)
      {
        refreshValue();

        if (this.session.update(com.evnorex.common.db.Statements.updateNodeText(), this.text,
                                        new Integer(this.session.getUserId()),
                                        this.node) > 0)
        {
          applyChanges();

          onSuccess();

          result = true;
        }
      }
    }

    return result;
  }

  @Override
  public String toString()
  {
    return String.valueOf(this.description) + StringDecoder.decode("") + node + StringDecoder.decode("")
           + this.text + StringDecoder.decode("");
  }
}
