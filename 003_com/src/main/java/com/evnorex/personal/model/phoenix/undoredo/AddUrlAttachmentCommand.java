package com.evnorex.personal.model.phoenix.undoredo;

import com.evnorex.bfc.id.ThoughtId;
import com.evnorex.personal.view.MainFrame;

/**
 * Attaches a web address to a thought; undoable.
 */
public final class AddUrlAttachmentCommand extends AddAttachmentCommand
{
  private final String url;

  public AddUrlAttachmentCommand(Integer brainID, ThoughtId thoughtID, String name, String url, MainFrame mainFrame)
  {
    super("Add URL Attachment", brainID, thoughtID, name != null ? name : url, 3, mainFrame);
    this.url = url == null ? null : TextLimits.truncate(url, TextLimits.URL_LENGTH);
  }

  protected String location()
  {
    return url;
  }
}
