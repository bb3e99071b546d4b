/*
 * Shows a CalendarPanel in view mode 2 in an owned JWindow at a given location and size. It hides
 * itself on deactivation, focus loss outside the view, window state changes, a date choice in the
 * view, the Enter and Escape keys, or any mouse press in the owner window. The constructor
 * installs one shared MouseAdapter on the owner and, recursively, on all of its descendants; a
 * press there hides the popup and removes the adapter from the same tree. Listeners given to
 * addListener go to the inner view, which also reports to this window.
 */
package com.evnorex.calendar;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Container;
import java.awt.Point;
import java.awt.Window;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.WindowEvent;
import java.awt.event.WindowFocusListener;
import java.awt.event.WindowListener;
import java.awt.event.WindowStateListener;
import java.util.GregorianCalendar;
import java.util.List;

import javax.swing.JWindow;

import unnamed.StringDecryptor;

public class PopupWindow extends JWindow implements PopupListener, FocusListener, WindowFocusListener,
         WindowStateListener, WindowListener, KeyListener
{

   private CalendarPanel view;

   /**
    * A single instance, so removeClickListeners can remove exactly the object that
    * addClickListeners added.
    */
   private MouseListener mouseHandler;

   /**
    * Kept so the mouse handler can later remove itself from the owner's component tree.
    */
   Window owner = null;

   public PopupWindow(Window owner, Point location, int width, int height)
   {
      super(owner);

      /*
       * Any click in the owner window hides the popup.
       */
      this.mouseHandler = new MouseAdapter() {
         public void mousePressed(MouseEvent e)
         {
            // The popup is hidden first, then the handler detaches itself from the owner and all
            // its descendants.
            PopupWindow.this.setVisible(false);
            PopupWindow.this.removeClickListeners(PopupWindow.this.owner);
         }
      };

      getContentPane().setLayout(new BorderLayout());

      this.view = new CalendarPanel();
      this.view.setViewMode(2);
      getContentPane().add(this.view, StringDecryptor.decrypt(""));

      addFocusListener(this);
      addWindowStateListener(this);
      addWindowFocusListener(this);
      addWindowListener(this);
      // Key events go to the view as well as to this window's own keyPressed.
      addKeyListener(view);
      addKeyListener(this);

      setFocusable(true);
      requestFocus();

      // Assigned before addClickListeners, because the mouse handler reads owner when it removes
      // itself.
      this.owner = owner;

      addClickListeners(owner);

      view.addListener(this);
      // Called after this window is added as a view listener, so dateChanged from the view reaches
      // it.
      view.setClickable(false);

      setBounds(location.x, location.y, width, height);

   }

   /**
    * Walks the tree as it is at call time; components added to the owner later do not get the
    * handler.
    */
   public void addClickListeners(Component target)
   {
      target.addMouseListener(this.mouseHandler);
      if (target instanceof Container)
      {
         Container cont = (Container) target;
         Component[] comp = cont.getComponents();
         for (int i = 0; i < comp.length; i++)
         {
            addClickListeners(comp[i]);
         }
      }
   }

   /**
    * Mirrors addClickListeners over the current component tree, removing the same handler
    * instance.
    */
   public void removeClickListeners(Component target)
   {
      target.removeMouseListener(this.mouseHandler);
      if (target instanceof Container)
      {
         Container cont = (Container) target;
         Component[] comp = cont.getComponents();
         for (int i = 0; i < comp.length; i++)
         {
            removeClickListeners(comp[i]);
         }
      }
   }

   /**
    * Adds a listener to the view of this PopupWindow.
    * @param listener PopupListener
    */
   public void addListener(PopupListener listener)
   {
      view.addListener(listener);
   }

   public void windowOpened(WindowEvent e)
   {
   }

   public void windowClosing(WindowEvent e)
   {
   }

   public void windowClosed(WindowEvent e)
   {
   }

   public void windowIconified(WindowEvent e)
   {
   }

   public void windowDeiconified(WindowEvent e)
   {
   }

   public void windowActivated(WindowEvent e)
   {
   }

   public void windowDeactivated(WindowEvent e)
   {
      // Losing activation, for example to another window, closes the popup.
      setVisible(false);

   }

   public void dateChanged(GregorianCalendar date)
   {
      // Picking a date in the view closes the popup.
      setVisible(false);
   }

   public void itemChanged(CalendarEntry itemClicked)
   {
   }

   public void focusGained(FocusEvent e)
   {
   }

   public void focusLost(FocusEvent e)
   {

      // Focus staying inside the popup, on a component whose grandparent is the content pane,
      // keeps it open; focus anywhere else, or to no component, hides it.
      if (e.getOppositeComponent() != null &&
            e.getOppositeComponent().getParent() != null &&
            e.getOppositeComponent().getParent().getParent() != null &&
            e.getOppositeComponent().getParent().getParent().equals(getContentPane()))
      {
         return;
      }
      else
      {
         setVisible(false);
      }
   }

   public void windowGainedFocus(WindowEvent e)
   {

   }

   public void windowLostFocus(WindowEvent e)
   {
      setVisible(false);

   }

   public void windowStateChanged(WindowEvent e)
   {
      setVisible(false);

   }

   public void listClicked(MouseEvent e, List eventsList)
   {

   }

   public void itemClicked(CalendarEntry itemClicked, MouseEvent evt)
   {
   }

   /**
    * Enter and Escape both hide the window, and each prints a decrypted message to standard
    * output.
    */
   public void keyPressed(KeyEvent e)
   {
      switch (e.getKeyCode())
      {
         case KeyEvent.VK_ENTER:
            System.out.println(StringDecryptor.decrypt(""));
            setVisible(false);
            break;
         case KeyEvent.VK_ESCAPE:
            boolean bool = true;
            while (true)
            {
               if (bool)
               {
                  setVisible(false);
                  System.out.println(StringDecryptor.decrypt(""));
                  break;
               }
            }
            setVisible(false);
      }
   }

   public void keyReleased(KeyEvent e)
   {
   }

   public void keyTyped(KeyEvent e)
   {
   }

   /**
    * Gets the view associated with this PopupWindow.
    * @return CalendarPanel
    */
   public CalendarPanel getView()
   {
      return (this.view);
   }
}
