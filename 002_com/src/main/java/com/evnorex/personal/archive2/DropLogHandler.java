/*
 * A Swing transfer handler that accepts every drop and writes a description of it, either into a
 * text area or, when none is set, to the logger. importData logs the target component, the
 * transferable and each offered data flavor, then reads the data through one chosen flavor: the
 * best text flavor first, then a Java file list, then a serialized object, then a Reader-backed
 * flavor. main builds a frame whose text area both shows the log and carries this handler, so
 * anything dropped on it is described in place.
 */
package com.evnorex.personal.archive2;

import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.Transferable;
import java.io.BufferedReader;
import java.io.Reader;
import java.util.List;

import javax.swing.JComponent;
import javax.swing.JFrame;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.TransferHandler;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public final class DropLogHandler extends TransferHandler {

  static final Logger LOG = LoggerFactory.getLogger(DropLogHandler.class);

  /**
   * Writes the value with no terminator after it, unlike logLine, and falls back to the logger
   * when no text area has been set.
   */
  protected void appendLog(final String value) {
    if (logArea != null) {
      logArea.append(value);
    } else {
      LOG.info(value);
    }
  }

  public void setLogArea(final JTextArea logArea2) {
    this.logArea = logArea2;
  }

  /**
   * When null, all output goes to LOG at info level instead of the screen.
   */
  JTextArea logArea;

  /**
   * Calls toString directly, so a null value throws NullPointerException.
   */
  protected void appendValue(final Object value) {
    appendLog(value.toString());
  }

  @Override
  public boolean canImport(final JComponent c, final DataFlavor[] flavors) {
    // Accepts every flavor, so every drop reaches importData, whose last else branch must cover
    // data it cannot read.
    return true;
  }

  @Override
  public boolean importData(final JComponent c, final Transferable t) {
    logLine(new StringBuilder(unnamed.z.c("")).append(c).toString());
    logLine(new StringBuilder(unnamed.z.c("")).append(t).toString());
    logLine(unnamed.z.c(""));
    final DataFlavor[] flavors = t.getTransferDataFlavors();
    DataFlavor fileFlavor = null;
    DataFlavor serialFlavor = null;
    DataFlavor readerFlavor = null;
    int i = 0;
    // When several flavors pass the same test, each match overwrites the previous one, so the last
    // matching flavor in the array is used.
    for (; i <= flavors.length - 1; i++) {
      logLine(new StringBuilder(unnamed.z.c("")).append(flavors[i]).toString());
      if (flavors[i].isFlavorJavaFileListType()) {
        fileFlavor = flavors[i];
      }
      if (flavors[i].isFlavorSerializedObjectType()) {
        serialFlavor = flavors[i];
      }
      if (flavors[i].isRepresentationClassReader()) {
        readerFlavor = flavors[i];
      }
    }
    try {
      // Returns null when no text flavor is offered; text therefore wins over the file list,
      // serialized and Reader flavors found above.
      final DataFlavor flavor = DataFlavor.selectBestTextFlavor(flavors);
      String nextLine = null;
      BufferedReader bufReader = null;
      if (flavor != null) {
        logLine(new StringBuilder(unnamed.z.c("")).append(flavor.getMimeType()).toString());
        logLine(unnamed.z.c(""));
        final Reader reader = flavor.getReaderForText(t);
        bufReader = new BufferedReader(reader);
        for (nextLine = bufReader.readLine(); nextLine != null; nextLine = bufReader.readLine()) {
          logLine(nextLine);
        }
        bufReader.close();
      } else if (fileFlavor != null) {
        final List<?> files = (List<?>) t.getTransferData(fileFlavor);
        logValue(files);
      } else if (serialFlavor != null) {
        logLine(new StringBuilder(unnamed.z.c("")).append(t.getTransferData(serialFlavor)).toString());
      } else if (readerFlavor != null) {
        logLine(unnamed.z.c(""));
        bufReader = new BufferedReader((Reader) t.getTransferData(readerFlavor));
        for (nextLine = bufReader.readLine(); nextLine != null; nextLine = bufReader.readLine()) {
          logLine(nextLine);
        }
        bufReader.close();
      } else {
        logLine(unnamed.z.c(""));
      }
      logLine(unnamed.z.c(""));
      return true;
    } catch (final Exception ex) {
      LOG.error(unnamed.z.c(""), ex);
      return false;
    }
  }

  protected void logValue(Object thing) {
    logLine(thing.toString());
  }

  public static void main(final String[] args) {
    final JFrame frame = new JFrame(unnamed.z.c(""));
    frame.setSize(500, 300);
    frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
    final JTextArea logArea2 = new JTextArea();
    final JScrollPane comp = new JScrollPane(logArea2);
    frame.getContentPane().add(comp);
    final DropLogHandler dll = new DropLogHandler();
    dll.setLogArea(logArea2);
    logArea2.setTransferHandler(dll);
    frame.setVisible(true);
  }

  @Override
  public void exportDone(final JComponent arg0, final Transferable arg1, final int arg2) {
    LOG.info(unnamed.z.c(""));
  }

  protected void logSeparator() {
    logLine(unnamed.z.c(""));
  }

  public void reset() {}

  /**
   * Appends the value and then a fixed terminator string, so each call forms its own entry in the
   * text area.
   */
  protected void logLine(final String value) {
    if (logArea != null) {
      logArea.append(value);
      logArea.append(unnamed.z.c(""));
    } else {
      LOG.info(value);
    }
  }
}
