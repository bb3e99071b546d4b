package com.evnorex.personal.archive2;

import java.awt.datatransfer.Clipboard;
import java.awt.datatransfer.ClipboardOwner;
import java.awt.datatransfer.StringSelection;
import java.awt.datatransfer.Transferable;

/*** Writes text to a clipboard.
 */
final class ClipboardWriter
  implements ClipboardOwner
{

/*** Loss of ownership does not need to be noted.
 */
  @Override
  public void lostOwnership(Clipboard c, Transferable t)
  {}

  /*** Clipboard that receives the text.
   */
  Clipboard clipboard;

  public ClipboardWriter(Clipboard clipHandle)
  {
    clipboard = clipHandle;
  }

/*** Replace the clipboard contents with the given text.
 */
  public void setClipboardText(String s)
  {
    clipboard.setContents(new StringSelection(s), this);
  }
}
