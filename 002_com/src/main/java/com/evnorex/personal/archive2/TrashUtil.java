/*
 * moveToTrash returns false at once on some platforms, or once the helper has failed to load.
 * Otherwise it creates a jDIC helper for this call and hands it the file, temporarily dropping the
 * main window's topmost state on one platform. A failure to link the helper sets a static flag, so
 * every later call returns false without trying again.
 */
package com.evnorex.personal.archive2;

import com.evnorex.personal.clipboard.Launcher;
import com.evnorex.personal.filedialog.FileDialogs;
import com.evnorex.personal.view.MainFrame;

import java.io.File;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import unnamed.StringDecryptor;

/*** Moves a local file to the trash through jDIC.
 */
public final class TrashUtil
{

  final static Logger LOG
    = LoggerFactory.getLogger(TrashUtil.class);
/*** Set once jDIC has failed to load. */
  private static boolean unavailable = false;


/*** Return true on success.  A new trash helper is created per call.
 */
  public static boolean moveToTrash(File trashman)
  {
    // After the first link or class-loading failure, the unavailable flag short-circuits every
    // later call.
    if (FileDialogs.isSwingPlatform()
      || FileDialogs.isLinuxHost()
      || unavailable)
    {
      return (false);
    }

    boolean foreground = false;

    if (FileDialogs.isAlternatePlatform())
    {
      if (Launcher.getMainWindow() != null)
      {
        Launcher.getMainWindow();
        // Topmost is dropped only when the frame is in the foreground, and foreground records that
        // it must be restored.
        if (MainFrame.current.foreground)
        {
          Launcher.getMainWindow().setTopmost(false);
          foreground = true;
        }
      }
    }

    org.jdesktop.jdic.fileutil.u trasher = null;

    boolean success = false;

    try
    {
      trasher = new org.jdesktop.jdic.fileutil.u();
    }
    catch (UnsatisfiedLinkError e)
    {
      // Both loading errors disable the feature for the rest of the process and return before the
      // file is touched.
      unavailable = true;
      LOG.error(StringDecryptor.decrypt(""));
      return (false);
    }
    catch (NoClassDefFoundError e)
    {
      unavailable = true;
      LOG.error(StringDecryptor.decrypt(""));
      return (false);
    }

    try
    {
      trasher.l(trashman);
      success = true;
    }
    catch (Exception e)
    {
      // Any exception from the call leaves success false, and execution still continues to restore
      // the topmost state.
      LOG.error(StringDecryptor.decrypt(""), e);
    }
    if (foreground)
    {
      Launcher.getMainWindow().setTopmost(true);
    }
    return (success);
  }


}
