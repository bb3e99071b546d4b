package com.evnorex.personal.model.phoenix.undoredo;

import com.evnorex.personal.view.MainFrame;

import java.io.File;
import java.io.IOException;

import org.apache.commons.io.FileUtils;

/**
 * Copies a file or folder into the templates folder; undo deletes the copy.
 */
public final class CopyToTemplatesCommand extends UndoableCommand
{
  private MainFrame mainFrame;
  private File source;
  private File target;

  public CopyToTemplatesCommand(File source, File target, MainFrame mainFrame)
  {
    super("Copy to Templates");
    this.mainFrame = mainFrame;
    this.source = source;
    this.target = target;
  }

  public boolean execute() throws Exception
  {
    if (source == null || target == null || !source.exists() || target.exists())
      return false;
    try
    {
      if (source.isDirectory())
        FileUtils.copyDirectory(source, target);
      else
        FileUtils.copyFile(source, target);
    }
    catch (IOException e)
    {
      log("~" + getTitle() + " failed: " + e.getMessage());
      return false;
    }
    log("~" + getTitle() + ": " + source + " [" + target + "]");
    return true;
  }

  public boolean undo() throws Exception
  {
    if (target == null || !target.exists())
      return false;
    FileUtils.forceDelete(target);
    log("~[Undo]" + getTitle() + ": " + target);
    return true;
  }
}
