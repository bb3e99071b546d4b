/*
 * Builds a dialog that shows a FileListPanel for the given files, names and modes, with a toolbar
 * button that opens a checkbox menu of column labels for picking the sort column. The static
 * result and detail fields carry the outcome. The constructor clears them and complete sets them
 * before disposing. showDialog returns result once setVisible returns, and lastChoice and
 * bindEscapeKey return detail. FileListPanel.current points at this dialog's panel while it is
 * open and is cleared by OK, complete or window closing. The screen area used to limit the size is
 * kept in the static bounds field, which showDialog reads again after construction.
 */
package com.evnorex.personal.view.filelist;

import com.evnorex.common.model.ItemStore;
import com.evnorex.common.node.Node2;
import com.evnorex.cache.ScreenBounds;
import com.evnorex.personal.clipboard.Launcher;
import com.evnorex.personal.support.ScreenUtils;
import com.evnorex.personal.view.MainFrame;
import com.evnorex.personal.view.Messages;
import com.evnorex.personal.view.dialogs.BaseDialog;
import com.evnorex.personal.view.dialogs.ThoughtEditorPanel;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.File;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JCheckBoxMenuItem;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.JToolBar;
import javax.swing.SwingConstants;
import javax.swing.SwingUtilities;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public final class ColumnOrderDialog
  extends BaseDialog
{
  /**
   * Created in the constructor; the sort button listener and the size logic both use it, and its
   * table gets the focus after a sort change.
   */
  FileListPanel panel = null;
  /**
   * Shared by all instances, so only the most recent dialog's outcome is visible; stays null
   * unless complete runs.
   */
  private static String result = null;
  private static String detail = null;
  
  static final Logger logger = 
    LoggerFactory.getLogger(ColumnOrderDialog.class);
  
  public ColumnOrderDialog(MainFrame frame, 
                           Node2 node,
                           final String subTitle, 
                           File[] files, 
                           String[] names,
                           String[] modes)
  {
    super(frame.getActiveFrame(), subTitle, true);
    
    // Clearing both statics first keeps a previous dialog's outcome from being returned for this
    // one.
    result = null;
    detail = null;
    
    this.panel = new FileListPanel(this, frame, null, false);
    
    panel.setFiles(files, node);
    panel.setEntries(names, modes);

    this.getContentPane().setLayout(new BorderLayout(5,5));

    // create order mode menu bar
    JPanel sub= new JPanel();
    sub.setLayout(new BorderLayout());
    
    JToolBar orderBar = new JToolBar();
    orderBar.setFloatable(false);
    
    final JButton sortMenu = new JButton();
    sortMenu.setIcon(
        new ImageIcon(Launcher.getRootDir() + unnamed.x.d("")));
    sortMenu.setHorizontalTextPosition(SwingConstants.LEFT);
    sortMenu.setToolTipText(Messages.getInstance().getStringWithoutMnemonic(unnamed.x.d("")));
    sortMenu.setBorder(BorderFactory.createEmptyBorder(3, 3, 3, 3));
    sortMenu.setFocusPainted(false);
    
    // A leading minus is dropped for the button text only, so a sortMode of "-Name" shows as
    // "Name".
    String text = FileListPanel.sortMode;
    if (text.charAt(0) == '-')
    {
      text = text.substring(1);
    }
    sortMenu.setText(text);

    // One listener serves both the button and the menu items it creates, because each item
    // registers this same listener; the event source type tells the two apart.
    sortMenu.addActionListener(new ActionListener()
    {
      @Override
      public void actionPerformed(ActionEvent e)
      {
        Object source = e.getSource();
        
        if (source instanceof JCheckBoxMenuItem)
        {
          // select another ordering column
          JCheckBoxMenuItem newMenu = (JCheckBoxMenuItem) source;
          sortMenu.setText(newMenu.getText());
          panel.setSortMode(newMenu.getText());
          
          // The focus request is queued to run after the current event has been handled, rather
          // than being made while the menu action is still in progress.
          SwingUtilities.invokeLater(new Runnable()
          {
            
            @Override
            public void run()
            {
              // set the focus to the table explicitly
              panel.table.requestFocus();
            }
          });
          
        }
          
          // create the menu for the data column headers
          else 
          {
            JPopupMenu menu = new JPopupMenu();
            JCheckBoxMenuItem odm = null;
            for (int i=0; i<ListItemRenderer.localizedLabels.length; i++)
            {
              odm = new JCheckBoxMenuItem(ListItemRenderer.localizedLabels[i]);
              odm.addActionListener(this);
              boolean sortOrder = false;
              // Case 1 sets sortOrder and then falls through into case -1, so both directions get
              // the order icon and a check mark and differ only in the icon's flag; any other
              // value leaves the item plain.
              switch (panel.sortDirection(odm.getText()))
              {
                case 1: sortOrder = true;
                
                case -1:
                  odm.setIcon(new ThoughtEditorPanel.OrderedCheckBoxMenuItemIcon(sortOrder));
                  odm.setSelected(true);
                  break;
              }
              menu.add(odm);
            }
            // The y offset equal to the button height anchors the popup just below the button.
            menu.show(sortMenu, 0, sortMenu.getHeight());
            
            // make sure the popup has focus
            menu.requestFocus();
            return;
          }
      }
    });
    
    final JLabel label = new JLabel(unnamed.x.d(""));
    
    orderBar.add(label);
    orderBar.add(sortMenu);
    sortMenu.setFocusable(false);
    
    sub.add(orderBar, unnamed.x.d(""));
    sub.add(this.panel, unnamed.x.d(""));
    this.getContentPane().add(sub, unnamed.x.d(""));

    JPanel apply = new JPanel();
    apply.setLayout(new FlowLayout());
    
    JButton ok = new JButton(Messages.getInstance().getStringWithoutMnemonic(
    unnamed.x.d("")));
    ok.addActionListener(new ActionListener()
    {
      @Override
      public void actionPerformed(ActionEvent e)
      {
        // OK only clears the shared panel reference and disposes, leaving result unchanged, so
        // showDialog returns null unless complete ran first.
        FileListPanel.current = null;
        ColumnOrderDialog.this.dispose();
      }
    });
    apply.add(ok);    
    
    this.getContentPane().add(apply, unnamed.x.d(""));
    
    // limit the size to the user's screen if the table is large
    bounds = ScreenUtils.screenBoundsAt(getLocation());
    
    // This skips the top tenth of the screen and keeps 80 percent; for a screen 1000 high at y 0
    // it gives y 100 and height 800.
    bounds.y +=  bounds.height/10 ;
    bounds.height = (int)(bounds.height * 0.80);

    Dimension tableSize= panel.table.getPreferredSize();
    logger.debug(tableSize + unnamed.x.d("") + bounds.width/2);
    // The table width is capped at half the screen width; a 1000-wide table on a 1600-wide screen
    // is set to 800.
    if (tableSize.width > bounds.width/2)
    {
      tableSize.width = bounds.width/2;
      panel.table.setSize(tableSize);
    }
    
    final int initialMinimumHeight=200;
    final int initialMinimumWidth=300;

    // The same Dimension object is reused for the 300 by 200 minimum size, so the capped width
    // reaches the table only through the setSize call above.
    tableSize.width = initialMinimumWidth;
    tableSize.height = initialMinimumHeight;
    this.setMinimumSize(tableSize);
    this.pack();

    // After pack, the height is increased by two pixels.
    tableSize = this.getSize();
    tableSize.height+=2;
    this.setSize(tableSize);    
    
    this.setLocationRelativeTo(frame);

    ScreenBounds.ensureVisible(this);
    
    // Set only after layout and placement are done; the OK button, complete and windowClosing set
    // it back to null.
    FileListPanel.current = this.panel;
    
    this.addWindowListener(new WindowAdapter()
    {
      @Override
      public void windowClosing(WindowEvent e)
      {
        FileListPanel.current = null;
      }
    });
  }

  private static Rectangle bounds = null;
  
  /**
   * Resolves node through ItemStore.resolveAlias before the dialog is built, so the panel receives
   * the resolved node.
   */
  public static String showDialog(MainFrame frame, Node2 node,
                            String subTitle, 
                            File[] files,
                            String[] names,
                            String[] modes)
  {
    node = new ItemStore(frame.getDataSource()).resolveAlias(node);
    
    ColumnOrderDialog dlg = new ColumnOrderDialog(frame, node,
        subTitle, 
        files,
        names,
        modes);
    
    // enlarge to maximum window space
    if (null != bounds && dlg.getHeight() > bounds.height)
    {
      // A dialog taller than the stored height is moved to bounds.y and given bounds.height plus
      // 10; with y 100 and height 800 it ends at y 100 with height 810.
      Rectangle t = dlg.getBounds();
      t.y = bounds.y;
      t.height = bounds.height + 10;
      dlg.setBounds(t);    
    }
    
    dlg.setVisible(true);
    return result;
  }
  
  /**
   * Both values go into static fields, since this.result names the static field, and the dialog is
   * disposed so that showDialog can return.
   */
  public void complete(String result, String operation)
  {
    this.result = result;
    ColumnOrderDialog.detail = operation;
    
    FileListPanel.current = null;
    dispose();
  }
  
  /**
   * Returns the same stored operation as lastChoice.
   */
  public static String bindEscapeKey()
  {
    return detail;
  }

  /** The operation chosen together with the last result. */
  public static String lastChoice()
  {
    return detail;
  }
}
