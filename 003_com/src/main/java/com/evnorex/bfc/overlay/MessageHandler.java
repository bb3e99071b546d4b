/*
 * Queues message strings that arrive through events and shows them one at a time in a single
 * MessageDialog inside the panel supplied by event type 100. Event type 115 fills the queue either
 * with the event's plain message text or, for subtype 17, with text built from the event's
 * BrainException according to its error code. Both paths skip a string that is already queued or
 * currently on screen, append it, and call showNextMessage. showNextMessage shows the head of the
 * queue only when the dialog exists and is hidden, so the queue drains one click at a time as each
 * click on the dialog hides it and pulls the next message.
 */
package com.evnorex.bfc.overlay;

import com.evnorex.bfc.brain.BrainException;
import com.evnorex.bfc.event.BrainEvent;
import com.evnorex.bfc.event.EventListener2;
import com.evnorex.bfc.view.BrainContext;
import com.evnorex.bfc.view.BrainPanel;

import java.awt.Rectangle;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.Vector;

/**
 * Shows pending messages and exceptions to the user, one at a time,
 * in a message dialog that is closed by clicking its buttons.
 */
public class MessageHandler
  implements EventListener2
{
  /**
   * Created by event type 100; until then messages only accumulate in the queue and nothing is
   * shown.
   */
  MessageDialog dialog = null;
  /**
   * First-in first-out queue; a message is removed from it when it is put on screen, so the
   * visible text is no longer in this list.
   */
  private Vector pendingMessages = new Vector();  // warnings and errors to be displayed to user
  private BrainPanel container = null;
  private BrainContext context = null;
  private String title = null;
  public MessageHandler(String title)
  { super();
    this.title = title;
  }
  /**
   * A visible message is never replaced: the head stays queued until a click hides the dialog and
   * calls this again. A known context is required because the position comes from its area bounds.
   */
  final void showNextMessage()
  { 
    if (pendingMessages.size() != 0)
    if (dialog != null && !dialog.isVisible())
      if (context != null)
      {
        dialog.setText((String)pendingMessages.firstElement());
// place at a fixed offset from the top left corner of the plex area        
        Rectangle plexRect = context.getAreaBounds(1);
        dialog.setLocation(plexRect.x + 20, plexRect.y + 20);
        // The message is dequeued just before it is shown, so each queued message is displayed
        // once.
        pendingMessages.removeElementAt(0);
        dialog.setVisible(true);
      }
  } 
  /** test if same message pending or displayed */
  private boolean isPendingMessage(String errMsg)
  {
    // Shown text counts only while the dialog is visible, so the same message can be queued again
    // after it is closed; with no dialog yet this returns false and duplicates are queued.
    if (errMsg != null)
    if (dialog != null)
    if (pendingMessages != null)
    if (pendingMessages.indexOf(errMsg) != -1 || (dialog.getText().equals(errMsg) && dialog.isVisible()))
      return true;
    return false;    
  }
  public void handleEvent(BrainEvent e)
  {
    if (e == null) return;
    switch (e.getEventType())
    {
      case 100:
        container = e.getPanel();
        context = e.getBrainContext();       

        // Index 0 places the dialog first among the panel's children; it is also registered as an
        // internal listener of the panel.
        dialog = new MessageDialog((short) 1, title);
        container.add(dialog, 0); // at top
        container.addInternalListener(dialog);
        dialog.addMouseListener(new MouseAdapter()
        {
            public void mouseClicked(MouseEvent evt)
            {
              // Only results 10 and 10010 hide the dialog and advance the queue; other click
              // results leave both unchanged.
              switch (dialog.getResult())
              {
                case 10:
                case 10010:
                  dialog.setVisible(false);
                  showNextMessage();                
                  break;
                default:
                  break;
              }
            }
          });
        break;
      case 115:
        if (e.getSubType() == 17)
        {
          showException(e.getException(),e.getMessageText());
        }
        else
        {
          String errMsg = e.getMessageText();
          if (errMsg != null) 
          {
            // Null and empty strings and duplicates are dropped on this path.
            if (!errMsg.isEmpty() && !isPendingMessage(errMsg))
            { 
              pendingMessages.addElement(errMsg);
              showNextMessage();
            }
          }
        }
        break;
      default:
        break;
    }
  }
  public void setEventTarget(EventListener2 listener)
  {    
  }
  
/**
 *  show an exception state
 *  @param text optional supplemental info
*/
  private void showException(BrainException ex, String text)
  {
    if (ex != null)
    { 
      // The exception's own message is kept unless the error code is one of 4, 12, 14, 15, 16 or
      // 17, which replace it with composed text.
      String errMsg = ex.getMessage(); 
      switch (ex.getErrorCode())
      {
        case 4: 
          errMsg = new StringBuffer("Could not communicate with server: ")
                  .append(ex.getServerAddress()).append("\n")
                .append("Any actions on existing displayed thoughs\n")
                .append("will be discarded.").toString();
          break;
        case 12:
          // Example: text "Save failed" gives "Save failed\nRequested action could not be
          // executed, ..."; null text leaves only the fixed sentence.
          errMsg = (text != null?new StringBuffer(String.valueOf(text)).append("\n").toString():"");
          errMsg = new StringBuffer(String.valueOf(errMsg)).append("Requested action could not be executed, please\ntry again or inform your system administrator.").toString();
          break;
        case 16:
          // avoid showing this message if the dialog is already showing
          if (dialog != null && dialog.isVisible()) return; 
          // Null or empty supplemental text falls back to a fixed waiting notice; otherwise the
          // text is shown as is.
          if (text == null || text.length() < 1)
            errMsg = "ThoughtDesk is waiting for you to respond in the\ncurrent dialog.";
          else
            errMsg = text;
          break;
        case 14: 
          errMsg = new StringBuffer("Request unsuccessful:\n")
                  .append(text).append(" action could not be processed.\n")
                  .append("User is not allowed to perform this action.").toString();
          break;
          
        case 15: 
          errMsg = new StringBuffer("Could not establish communication with the following\nremote application(s):\n")
                  .append(text).append("\n Information from the above application(s) won't be available.\n")
                  .toString();
          break;
        case 17:
          // The wrapped exception's message is used and its stack trace is printed to standard
          // error.
          Exception exx = ex.getWrappedException();
          if (exx != null)
          {
            errMsg = exx.getMessage();
            exx.printStackTrace();
          }
          else 
          {
            errMsg = "Unknown exception.";
          }
          break;
        default:
          break;
      }
      // Same duplicate rule as the plain message path.
      if (!isPendingMessage(errMsg)) 
      {
        pendingMessages.addElement(errMsg);
        showNextMessage();
      }

    }
  } // showException  

}
