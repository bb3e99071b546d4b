package com.evnorex.personal.core.account;

import com.evnorex.common.text.DbSession;
import com.evnorex.personal.view.MainFrame;
import com.evnorex.personal.view.login.SignUpPanel;

import java.awt.BorderLayout;

import javax.swing.JFrame;

/**
 * Starts the creation of an online account: the account window (view.login.MainFrame) opened on
 * its sign-up form. Closing it leaves the program running.
 */
public final class AccountSetup
{
  private AccountSetup()
  {
  }

  public static void start(MainFrame owner, DbSession session)
  {
    com.evnorex.personal.view.login.MainFrame frame = new com.evnorex.personal.view.login.MainFrame();
    frame.setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);
    frame.getContentPane().removeAll();
    frame.getContentPane().add(new SignUpPanel(frame), BorderLayout.CENTER);
    frame.pack();
    frame.setLocationRelativeTo(owner);
    frame.setVisible(true);
  }
}
