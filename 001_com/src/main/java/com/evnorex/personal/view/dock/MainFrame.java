/*
 * A JFrame that can dock against a screen edge, working with an EdgeSnapWindow controller that
 * stands in for it while it is hidden. Every bounds change goes through applyBounds: while
 * undocked it records the size, and while docked it pins the frame to the controller's edge using
 * that recorded size. Window, component, mouse and FileDialogs state callbacks drive the rest.
 * They schedule deferred re-layouts, hide the controller on activation, and hide the frame behind
 * the controller through reveal. Bounds set before the window first opens are only stored, and
 * windowOpened applies them once initialized is true.
 */
package com.evnorex.personal.view.dock;

import com.evnorex.common.node.Node2;
import com.evnorex.personal.support.ScreenUtils;
import com.evnorex.personal.listener.system.WindowsShell;
import com.evnorex.personal.filedialog.FileDialogs;
import com.evnorex.personal.filedialog.StateListener;
import com.evnorex.personal.clipboard.Launcher;
import com.evnorex.personal.view.dialogs.InstantSearchDialog;

import java.awt.BorderLayout;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ComponentEvent;
import java.awt.event.ComponentListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.MouseMotionListener;
import java.awt.event.WindowEvent;
import java.awt.event.WindowListener;
import java.util.Vector;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JMenuBar;
import javax.swing.JPanel;
import javax.swing.SwingUtilities;
import javax.swing.Timer;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import unnamed.StringDecryptor;

/**
 * Registers itself for its own window and component events, for rootPanel mouse events, for button
 * actions and for FileDialogs state toggles.
 */
public class MainFrame extends JFrame
   implements WindowListener, MouseMotionListener, MouseListener, ComponentListener, ActionListener,StateListener
{
   static final Logger LOGGER = LoggerFactory.getLogger(MainFrame.class);
   /**
    * Returned by controller.getEdge() when the frame is not docked, and passed to
    * applyDockPosition to undock it.
    */
   public static final int NO_STATE = -1;
   /**
    * Holds the result of the last FileDialogs.setWindowFlagState call; componentShown reapplies
    * the flag only while this is false.
    */
   private boolean pinned = false;
   /**
    * Static, so one flag is shared by every MainFrame instance; it is set by setHidden, cleared by
    * hideController, and scheduleLayout does nothing while it is true.
    */
   private static boolean hidden = false;
   /**
    * Remembered by setVisibleWanted and used as the topmost setting when the frame is undocked.
    */
   private boolean wantVisible = false;
   /**
    * Millisecond time of the last real change made by setHidden, read by isRecentlyToggled.
    */
   private long lastToggleTime    = 0;

   /**
    * Bounds requested before initialization, applied once by windowOpened.
    */
   private Rectangle savedBounds;
   /**
    * Created only by a bounds call made before initialization; after that, applyBounds and
    * applyDockPosition read it and change it in place.
    */
   private Dimension savedSize;

   EdgeSnapWindow controller = null;
   JPanel contentPanel = null;
   TiledImagePanel rootPanel = null;

   JPanel buttonBar = null;
   JButton closeButton = null;
   JButton maximizeButton = null;
   JButton minimizeButton = null;
   ImageIcon maximizeIcon;
   ImageIcon minimizeIcon;
   ImageIcon minimizeAltIcon;
   ImageIcon restoreIcon;

   /**
    * Raw Vector of JLabels; labelIndex is the one currently added to rootPanel, or -1 when none
    * is.
    */
   Vector labels;
   int labelIndex;
   /**
    * False here, so the button bar is not built and the button and icon fields stay null; every
    * use of them is guarded by this flag or by an equals test against the event source.
    */
   private boolean showButtons = false;

   /**
    * Screen-relative press point and the frame location at press time, both set by mousePressed
    * and read by mouseDragged.
    */
   private Point pressPoint;
   private Point frameOrigin;

   /**
    * Set once in windowOpened; until then applyBounds only records bounds.
    */
   boolean initialized = false;
   private int dockMode = DOCK_LEFT;
   private boolean topmost = false;

   /**
    * Edge codes compared with controller.getEdge(); note that RIGHT is 2 and BOTTOM is 3.
    */
   public static final int DOCK_LEFT = 0;

   public static final int DOCK_TOP = 1;

   public static final int DOCK_BOTTOM = 3;

   public static final int DOCK_RIGHT = 2;

   /**
    * Pixels kept free along the docked axis, so a frame docked left on a 1920-wide screen is at
    * most 1900 wide.
    */
   private static final int EDGE_MARGIN = 20;
   public MainFrame()
   {
      controller = new EdgeSnapWindow(this);

      labels = new Vector();
      labelIndex = -1;

      this.addWindowListener(this);
      this.addComponentListener(this);

      FileDialogs.addListener(this);

      // The super call is needed because getContentPane is overridden to return contentPanel,
      // which is still null at this point.
      super.getContentPane().setLayout(new BorderLayout());
      contentPanel = new JPanel();
      rootPanel = new TiledImagePanel();
      rootPanel.setLayout(new TabBarLayout());
      rootPanel.addMouseMotionListener(this);
      rootPanel.addMouseListener(this);

      super.getContentPane().add(rootPanel, StringDecryptor.decryptXorString(""));
      super.getContentPane().add(contentPanel, StringDecryptor.decryptXorString(""));

      // Each icon is loaded from a file under Launcher.getRootDir().
      if (showButtons)
      {
         buttonBar = new JPanel(new BorderLayout());

         ImageIcon closeIcon = new ImageIcon(Launcher.getRootDir()+(StringDecryptor.decryptXorString("")) );
         closeButton = new JButton(closeIcon);
         closeButton.setBorder(null);
         closeButton.setFocusPainted(false);
         closeButton.addActionListener(this);
         closeButton.setVisible(true);
         closeButton.setOpaque(false);
         buttonBar.add(closeButton, StringDecryptor.decryptXorString(""));

         maximizeIcon = new ImageIcon(Launcher.getRootDir()+(StringDecryptor.decryptXorString("")) );
         restoreIcon = new ImageIcon(Launcher.getRootDir()+(StringDecryptor.decryptXorString("")) );
         maximizeButton = new JButton(maximizeIcon);
         maximizeButton.setBorder(null);
         maximizeButton.setFocusPainted(false);
         maximizeButton.addActionListener(this);
         maximizeButton.setVisible(true);
         maximizeButton.setOpaque(false);
         buttonBar.add(maximizeButton, StringDecryptor.decryptXorString(""));

         minimizeIcon = new ImageIcon(Launcher.getRootDir()+(StringDecryptor.decryptXorString("")) );
         minimizeAltIcon = new ImageIcon(Launcher.getRootDir()+(StringDecryptor.decryptXorString("")) );
         minimizeButton = new JButton(minimizeIcon);
         minimizeButton.setBorder(null);
         minimizeButton.setFocusPainted(false);
         minimizeButton.addActionListener(this);
         minimizeButton.setVisible(true);
         minimizeButton.setOpaque(false);

         buttonBar.setOpaque(false);
         buttonBar.add(minimizeButton, StringDecryptor.decryptXorString(""));
         rootPanel.add(buttonBar, StringDecryptor.decryptXorString(""));
      }
   }

   /**
    * Close first sends WINDOW_CLOSING through processWindowEvent so that listeners run, then
    * disposes. Maximize is only granted while undocked. Minimize on a docked frame calls reveal
    * instead of iconifying.
    */
   public void actionPerformed(ActionEvent arg0)
   {
      if (arg0.getSource().equals(closeButton))
      {
         this.processWindowEvent(new WindowEvent(this,
               WindowEvent.WINDOW_CLOSING));
         this.dispose();
      }
      if (arg0.getSource().equals(maximizeButton))
      {
         if (this.getExtendedState() == Frame.MAXIMIZED_BOTH)
         {
            this.setExtendedState(Frame.NORMAL);
            maximizeButton.setIcon(maximizeIcon);
         }
         else if (controller.getEdge() == NO_STATE)
         {
            this.setExtendedState(Frame.MAXIMIZED_BOTH);
            maximizeButton.setIcon(restoreIcon);
         }
      }
      if (arg0.getSource().equals(minimizeButton))
      {
         if (controller.getEdge() != NO_STATE)
         {
            reveal();
         }
         else
         {
            this.setExtendedState(Frame.ICONIFIED);
         }
      }
   }

   /**
    * Nothing happens while canDock is false. Otherwise the shown label is removed, a new label is
    * appended and becomes current, and the given label is put into rootPanel.
    */
   public void addLabel(JLabel label)
   {
      if (!canDock())
      {
         return;
      }
      if (labelIndex != -1)
      {
         rootPanel.remove((JLabel)labels.elementAt(labelIndex));
      }
      if (!labels.contains(label))
      {
         labels.add(label);
         labelIndex = labels.size() - 1;
      }
      rootPanel.add(label, (StringDecryptor.decryptXorString("")));

   }

   public void componentHidden(ComponentEvent arg0)
   {


   }

   /**
    * pinned ends up as whatever FileDialogs.setWindowFlagState reports.
    */
   private void applyPinned(boolean pinnedWanted)
   {
      pinned = true;
      pinned = FileDialogs.setWindowFlagState(this, pinnedWanted);
   }
   /**
    * Resizes and moves are not clamped at once; scheduleLayout reapplies the bounds 50 ms later.
    */
   public void componentResized(ComponentEvent arg0)
   {
      scheduleLayout();
   }

   /**
    * Requests the flag as true when undocked and false when docked, but only while the last
    * request left pinned false.
    */
   public void componentShown(ComponentEvent arg0)
   {   
     if (controller.getEdge() == NO_STATE)
      {
         if (!pinned)
         {
            applyPinned(true);
         }
      }
      else
      {
         if (!pinned)
         {
            applyPinned(false);
         }
      }
      scheduleLayout();
   }

   public void componentMoved(ComponentEvent arg0)
   {
      scheduleLayout();

   }

   /**
    * Components added by callers go into contentPanel, not into the real content pane that also
    * holds rootPanel.
    */
   public Container getContentPane()
   {
      return contentPanel;
   }

   /**
    * Without docking the normal menu bar is used; otherwise the bar is made transparent and placed
    * in rootPanel, which needs at least one menu for getMenu(0).
    */
   public void setJMenuBar(JMenuBar jmb)
   {
      if (!canDock())
      {
         super.setJMenuBar(jmb);
         return;
      }
      jmb.setOpaque(false);
      jmb.getMenu(0).setOpaque(false);
      rootPanel.add(jmb, StringDecryptor.decryptXorString(""));
   }

   /**
    * Screen area from FileDialogs, used for docking, undock centering and as the maximized bounds.
    */
   public static Rectangle getWorkArea()
   {
      return FileDialogs.getScreenBounds();
   }

   /**
    * For example, bounds (100,50,400,300) give the point (300,200).
    */
   public Point getCenter()
   {
      Rectangle bounds = getBounds();
      return new Point(bounds.x + bounds.width / 2, bounds.y + bounds.height / 2);
   }

   /**
    * Runs later on the event thread; the frame itself is not shown here.
    */
   private void hideController()
   {
      SwingUtilities.invokeLater(new Runnable()
      {
         public void run()
         {
            if (controller.isVisible())
            {
               hidden = false;
               controller.setVisible(false);
            }
         }
      });
   }

    /**
     * Hook called after every applyBounds pass with the final values, even when nothing moved;
     * empty here.
     */
    protected void onBoundsChanged(int newx,int newy,int newwidth,int newheight)
    {
    }
   

   /**
    * Both points get the same frame-location offset, so that offset cancels out. For example, a
    * press at (10,10) with the frame at (100,100) gives a press point of (110,110); a drag point
    * of (30,15) gives (130,115), a delta of (-20,-5) and a new location of (120,105). mousePressed
    * must run first.
    */
   public void mouseDragged(MouseEvent arg0)
   {
      Point dragPoint = arg0.getPoint();
      Point frameLoc = this.getLocation();
      dragPoint.x += frameLoc.x;
      dragPoint.y += frameLoc.y;
      int deltaX = pressPoint.x - dragPoint.x;
      int deltaY = pressPoint.y - dragPoint.y;
      Point newLoc = new Point(frameOrigin);
      newLoc.x -= deltaX;
      newLoc.y -= deltaY;

      this.setLocation(newLoc);
   }

   /**
    * A right-click cycles labels; a double-click toggles maximize only when buttons are enabled
    * and the frame is undocked.
    */
   public void mouseClicked(MouseEvent arg0)
   {
      if (SwingUtilities.isRightMouseButton(arg0))
      {
         cycleLabel();
         return;
      }
      if (showButtons && arg0.getClickCount() == 2)
      {
         if (this.getExtendedState() == Frame.MAXIMIZED_BOTH)
         {
            this.setExtendedState(Frame.NORMAL);
            maximizeButton.setIcon(maximizeIcon);
         }
         else if (controller.getEdge() == NO_STATE)
         {
            this.setExtendedState(Frame.MAXIMIZED_BOTH);
            maximizeButton.setIcon(restoreIcon);
         }
      }

   }

   public void mouseMoved(MouseEvent arg0)
   {

   }

   public void mousePressed(MouseEvent arg0)
   {
      pressPoint = arg0.getPoint();
      frameOrigin = this.getLocation();
      pressPoint.x += frameOrigin.x;
      pressPoint.y += frameOrigin.y;

   }

   /**
    * Only acts with two or more labels and wraps around, so with 3 labels index 2 goes to 0.
    * doLayout and repaint are needed because the component is swapped while on screen.
    */
   public void cycleLabel()
   {
      if (labels.size() > 1)
      {
         rootPanel.remove((JLabel)labels.elementAt(labelIndex));
         labelIndex++;
         if (labelIndex == labels.size())
         {
            labelIndex = 0;
         }
         rootPanel.add((JLabel)labels.elementAt(labelIndex), StringDecryptor.decryptXorString(""));
         rootPanel.doLayout();
         rootPanel.repaint();
      }

   }

   public void mouseReleased(MouseEvent arg0)
   {

   }

   public void mouseEntered(MouseEvent arg0)
   {

   }

   public void mouseExited(MouseEvent arg0)
   {

   }

   /**
    * Calls Launcher.getMainFrame().onResult(null, true) both before and after reapplying
    * always-on-top from topmost, then hides the controller.
    */
   public void windowActivated(WindowEvent arg0)
   {
      Launcher.getMainFrame().onResult((Node2) null, true);
      if (topmost)
      {
         FileDialogs.setAlwaysOnTop(this, true);
      }
      else
      {
         FileDialogs.setAlwaysOnTop(this, false);
      }

      Launcher.getMainFrame().onResult((Node2)null, true);
      hideController();

   }

   public void windowClosed(WindowEvent arg0)
   {

   }

   public void windowClosing(WindowEvent arg0)
   {

   }

   public void windowDeactivated(WindowEvent arg0)
   {
   }

   public void windowDeiconified(WindowEvent arg0)
   {
      hideController();
   }

   /**
    * A docked frame is restored to NORMAL straight away, so it never stays minimized; reveal
    * checks the dock state again when it runs.
    */
   public void windowIconified(WindowEvent arg0)
   {
      if (getDockState()!=NO_STATE){
         setExtendedState(Frame.NORMAL);
         return;
      }
      reveal();
   }

   /**
    * On the first open only, the frame is hidden and styled, then savedBounds is applied now that
    * initialized is true, so applyBounds runs its docking logic. This needs savedBounds to have
    * been set before the window opened.
    */
   public void windowOpened(WindowEvent arg0)
   {
      if (!initialized)
      {
         initialized = true;
         this.setVisible(false);
         if (showButtons)
         {
            FileDialogs.applyFrameStyle(this);
         }
         this.setBounds(savedBounds);
         this.setVisible(true);
      }

   }

   /** The window that shows the docked frame's edge. */
   public EdgeSnapWindow getDockController()
   {
      return controller;
   }

   public int getDockState()
   {
      return controller.getEdge();
   }

   public int getDockPosition()
   {
      return controller.getEdge();
   }

   public void setDockPosition(int i)
   {
      applyDockPosition(i);
   }

   /**
    * Clears always-on-top in the window system but leaves the topmost field alone, so
    * windowActivated turns it back on.
    */
   public void releaseTopmost()
   {
      if (topmost)
      {
         FileDialogs.setAlwaysOnTop(this, false);
      }
   }

   /**
    * Does nothing when controller.dockToEdge refuses. Undocking centers savedSize on the work
    * area, or on the screen under the controller when the controller is off the work area. The
    * size is shrunk by a quarter at a time until it is strictly smaller than that area. For
    * example, 2000x1200 on 1920x1080 becomes 1500x900 at (210,90). Docking makes the frame
    * topmost, unsets the flag and applies the edge bounds at once.
    */
   public void applyDockPosition(int i)
   {
      if (!controller.dockToEdge(i))
      {
         return;
      }
      if (i == NO_STATE)
      {
         Rectangle screenBounds = getWorkArea();

         if(!ScreenUtils.isOnScreen(controller.getLocation()))
         {
            screenBounds = ScreenUtils.getScreenBoundsAt(controller.getLocation());
         }

         Dimension newSize = new Dimension(savedSize);
         while(newSize.height>=screenBounds.height)
         {
            // The compound assignment truncates to int, so a height of 1001 becomes 750.
            newSize.height*=0.75;
         }
         while(newSize.width>=screenBounds.width)
         {
            newSize.width*=0.75;
         }
         Rectangle newBounds=new Rectangle(screenBounds.x+(screenBounds.width-newSize.width)/2,
               screenBounds.y+(screenBounds.height-newSize.height)/2,
               newSize.width,newSize.height);
         setBounds(newBounds);
         setTopmost(wantVisible);
         applyPinned(true);
         if (showButtons)
         {
            maximizeButton.setVisible(true);
            minimizeButton.setIcon(minimizeIcon);
            buttonBar.doLayout();
            rootPanel.doLayout();
         }
      }
      else
      {
         setTopmost(true);
         applyPinned(false);
         if (showButtons)
         {
            maximizeButton.setVisible(false);
            minimizeButton.setIcon(minimizeAltIcon);
            buttonBar.doLayout();
            rootPanel.doLayout();
         }
         scheduleLayout();
         Rectangle bounds = getBounds();
         updateBounds(bounds);
      }
   }

   /**
    * Skipped before initialization or while hidden. Each call starts its own one-shot 50 ms Swing
    * timer, which reapplies the current bounds on the event thread.
    */
   public void scheduleLayout()
   {
      if (!initialized || hidden)
         return;
      Timer updateTimer = new Timer(50,new ActionListener(){
         public void actionPerformed(ActionEvent arg0)
         {
            updateBounds(MainFrame.this.getBounds());
         }
      });
      updateTimer.setRepeats(false);
      updateTimer.start();
   }

   private void updateBounds(Rectangle r)
   {
      applyBounds(r.x, r.y, r.width, r.height);
   }

   /**
    * Both public setBounds overloads go through applyBounds, so docking rules cover every bounds
    * change.
    */
   public void setBounds(int i_x, int i_y, int i_width, int i_height)
   {
      applyBounds(i_x, i_y, i_width, i_height);

   }

   public synchronized int getExtendedState(){
      return super.getExtendedState();
   }
   public void setBounds(Rectangle r)
   {
      applyBounds(r.x, r.y, r.width, r.height);
   }

   /**
    * Before initialization the values are only recorded. Afterwards, an undocked, unmaximized
    * frame remembers its size, while a docked frame uses its remembered size, clamped and placed
    * against the edge.
    */
   private void applyBounds(int i_x, int i_y, int i_width, int i_height)
   {
      if (!initialized)
      {
         savedSize = new Dimension(i_width,i_height);
         savedBounds = new Rectangle(i_x, i_y, i_width, i_height);
      }
      else
      {
         int dockState = controller.getEdge();
         if (dockState == NO_STATE)
         {
            if((super.getExtendedState()!=Frame.MAXIMIZED_BOTH) &&
                  (this.getExtendedState()!=Frame.MAXIMIZED_BOTH)){
               savedSize.width=i_width;
               savedSize.height=i_height;
            }
         }
         else
         {
            // The screen under the controller is used when the controller lies outside the work
            // area.
            Rectangle screen = getWorkArea();
            if(!ScreenUtils.isOnScreen(controller.getLocation()))
            {
               screen = ScreenUtils.getScreenBoundsAt(controller.getLocation());
            }
            if (this.getExtendedState() != Frame.MAXIMIZED_BOTH)
            {
               // A dimension equal to the full screen is not saved, so stretching to the full edge
               // length does not overwrite the remembered width or height.
               if(i_width!=screen.width)
               {
                  savedSize.width=i_width;
               }
               if(i_height!=screen.height)
               {
                  savedSize.height=i_height;
               }
            }
            i_width=savedSize.width;
            i_height=savedSize.height;
            int maxWidth=screen.width;
            int maxHeight=screen.height;

            if(dockState==DOCK_LEFT||dockState==DOCK_RIGHT){
               maxWidth-=EDGE_MARGIN;
            }
            if(dockState==DOCK_TOP||dockState==DOCK_BOTTOM){
               maxHeight-=EDGE_MARGIN;
            }
            // For example, docking RIGHT on screen (0,0,1920,1040) with a saved size of 400x600
            // gives x=1520, y=0, width 400 and height 1040.
            if(i_width>maxWidth){
               i_width=maxWidth;
            }
            if(i_height>maxHeight){
               i_height=maxHeight;
            }
            switch (dockState)
            {

               case DOCK_LEFT:
                  i_x = screen.x;
                  i_y = screen.y;
                  i_height = screen.height;
                  break;

               case DOCK_RIGHT:
                  i_x = screen.x + screen.width - i_width;
                  i_y = screen.y;
                  i_height = screen.height;
                  break;

               case DOCK_TOP:
                  i_x = screen.x;
                  i_y = screen.y;
                  i_width = screen.width;
                  break;

               case DOCK_BOTTOM:
                  do {
                     i_x=screen.x;
                     i_y=screen.y+screen.height-i_height;
                     i_width=screen.width;
                  }while(false);
                  break;
            }
         }
      }
      // The native setBounds is skipped when the target equals the current bounds.
      Rectangle curBounds=getBounds();
      if(!curBounds.equals(new Rectangle(i_x, i_y, i_width,
            i_height)))
      {
         super.setBounds(i_x, i_y, i_width, i_height);
      }
      onBoundsChanged(i_x,i_y,i_width,i_height);

   }

   // Placing the menu bar and labels into the title area is disabled in every mode.
   private boolean canDock()
   {
      if (!FileDialogs.isNativeMode())
      {
         return false;
      }
      else
      {
         return false;
      }

   }

   public EdgeSnapWindow getController()
   {
      return controller;
   }

   public void setTopmost(boolean a)
   {
      topmost = a;
      FileDialogs.setAlwaysOnTop(this, a);
   }

   /**
    * A request for the current state is only logged; a real change shows or hides the frame and
    * stamps lastToggleTime.
    */
   void setHidden(boolean hiddenWanted)
   {
      if (hiddenWanted == hidden)
      {
         LOGGER.info(StringDecryptor.decryptXorString(""));
         return;
      }
      super.setVisible(!hiddenWanted);
      hidden = hiddenWanted;
      lastToggleTime=System.currentTimeMillis();
   }

   /**
    * True when the instant search dialog is shown or when any visible window this frame owns is a
    * JDialog.
    */
   public boolean hasOpenDialog()
   {
      if(InstantSearchDialog.isShown())
      {
         return true;
      }              
      Window[] windows = this.getOwnedWindows();      
      for (int i = 0; i < windows.length; i++)
      {
         if (windows[i].isVisible())
         {
            if (windows[i] instanceof JDialog)
            {
               return true;
            }
         }
      }
      return false;
   }
   /**
    * On the event thread, it hides the frame and shows the controller, but only when it is docked,
    * not already hidden, in native mode, no mouse button is down and the foreground window is
    * outside the main frame's window tree. These conditions are checked when it runs, not when it
    * is queued.
    */
   private void reveal()
   {
      SwingUtilities.invokeLater(new Runnable()
      {
         public void run()
         {
            if (controller.getEdge() != NO_STATE)            
            {
               if(hidden)
               {
                  return;                  
               }
               if(!FileDialogs.isNativeMode())
               {               
                  return;
               }
               boolean busy=WindowsShell.isMouseButtonDown();
               busy|=WindowsShell.isForegroundInWindowTree(Launcher.getMainFrame(),true);
               if(busy)
               {                  
                  return;
               }
               controller.setVisible(true);                              
               setHidden(true);               
            }
         }
      });      
   }

   /**
    * Only an undocked frame applies the wish as topmost right away; docking sets topmost itself.
    */
   public void setVisibleWanted(boolean wv)
   {
      wantVisible = wv;
      if (getDockState() == NO_STATE)
      {
         setTopmost(wv);
      }
   }

   public Rectangle getMaximizedBounds()
   {
      return getWorkArea();
   }

   /**
    * Called by FileDialogs: up hides the controller, and down reveals the frame unless a dialog is
    * open.
    */
   @Override
   public void onToggled(boolean isup)
   {
      if (isup)
      {
         hideController();
      }
      else
      {    
         if(hasOpenDialog())
         {       
            return;
         }
         reveal();
      }      
   }

   public boolean isTopmost()
   {
      return topmost;
   }
   /**
    * For example, after a toggle at t=1000, a call at 1400 returns true and one at 1500 returns
    * false.
    */
   public boolean isRecentlyToggled(){
      long currentTime = System.currentTimeMillis();
      if(currentTime-lastToggleTime<500){
         return true;         
      }
      return false;
   }

}
