package com.evnorex.personal.shell.input;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Vector;

import javax.swing.Timer;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Collects the words typed on the keyboard in any window: while installed, it asks Windows every few
 * milliseconds which keys went down (SystemIntegration.isKeyDown), keeps the word being typed and hands
 * it to the listeners. Where the native layer is missing, install logs the failure and collects nothing.
 */
public final class KeyBufferHook {
  static final Logger LOG = LoggerFactory.getLogger(KeyBufferHook.class);
  private static final int VK_BACK = 8;
  private static final int VK_TAB = 9;
  private static final int VK_RETURN = 13;
  private static final int VK_SHIFT = 16;
  private static final int VK_SPACE = 32;
  private static final int POLL_MS = 15;

  private final Vector listeners = new Vector();
  private final StringBuilder buffer = new StringBuilder();
  private final boolean[] down = new boolean[256];
  private Timer timer;

  public void addListener(TextInputListener listener) {
    if (!listeners.contains(listener))
      listeners.add(listener);
  }

  public void install() {
    if (timer != null)
      return;
    try {
      SystemIntegration.isKeyDown(VK_SHIFT);
    }
    catch (RuntimeException e) {
      LOG.error(e.getMessage());
      return;
    }
    timer = new Timer(POLL_MS, new ActionListener() {
      public void actionPerformed(ActionEvent e) {
        poll();
      }
    });
    timer.start();
  }

  public void uninstall() {
    if (timer != null) {
      timer.stop();
      timer = null;
    }
    buffer.setLength(0);
  }

  private void poll() {
    try {
      boolean shift = SystemIntegration.isKeyDown(VK_SHIFT);
      pressed(VK_BACK, shift);
      pressed(VK_TAB, shift);
      pressed(VK_RETURN, shift);
      pressed(VK_SPACE, shift);
      for (int vk = '0'; vk <= '9'; vk++)
        pressed(vk, shift);
      for (int vk = 'A'; vk <= 'Z'; vk++)
        pressed(vk, shift);
    }
    catch (RuntimeException e) {
      LOG.error(e.getMessage());
      uninstall();
    }
  }

  private void pressed(int vk, boolean shift) {
    boolean now = SystemIntegration.isKeyDown(vk);
    boolean wasDown = down[vk];
    down[vk] = now;
    if (!now || wasDown)
      return;
    if ((vk == VK_SPACE) || (vk == VK_TAB) || (vk == VK_RETURN)) {
      String word = buffer.toString();
      buffer.setLength(0);
      if (word.length() > 0)
        for (int i = 0; i < listeners.size(); i++)
          ((TextInputListener) listeners.get(i)).onSubmit(word);
      return;
    }
    if (vk == VK_BACK) {
      if (buffer.length() == 0)
        return;
      buffer.setLength(buffer.length() - 1);
    }
    else
      buffer.append(shift || (vk < 'A') ? (char) vk : Character.toLowerCase((char) vk));
    String text = buffer.toString();
    for (int i = 0; i < listeners.size(); i++)
      ((TextInputListener) listeners.get(i)).onTextChanged(text);
  }
}
