/*
 * Turns numeric command ids from menus, toolbars and key bindings into operations on the main
 * window. Each CommandAction is a Swing action that keeps its id as a string property;
 * actionPerformed parses that id back and passes it to the static dispatchCommand. dispatchCommand
 * first tests id ranges (recent settings, recent files, documents, tags, categories, line types,
 * arrange commands) in a fixed order and then falls into a large switch of single ids. Commands
 * that change data usually wrap the change in TaskGroup.begin and TaskGroup.end on the data source
 * and then refresh view and menus. Long imports and exports run on new threads, with BackupState's
 * importing flag set before the work and cleared after it.
 */
package com.evnorex.personal.view.menu;

import com.evnorex.cache3.DefaultQueryResult;
import com.evnorex.ids.PathUtil;
import com.evnorex.common.net.TaskState;
import com.evnorex.c.ui.DisplaySettings;
import com.evnorex.client.ui.Cell;
import com.evnorex.c.ui.LinkRenderer;
import com.evnorex.c.ui.GameBoard;
import com.evnorex.core.map.MapMode;
import com.evnorex.layout.ForceDirectedLayout;
import com.evnorex.autocomplete.AutoCompletePopup;
import com.evnorex.print.layout.ScalePrintable;
import com.evnorex.common.node.Node2;
import com.evnorex.bfc.brain.Thought;
import com.evnorex.common.text.DbSession;
import com.evnorex.common.model.ItemStore;
import com.evnorex.common.model.ValueHelper;
import com.evnorex.common.net2.DefaultRequest;
import com.evnorex.common.net2.TimeoutHttpClient;
import com.evnorex.personal.importer.ImportHandler;
import com.evnorex.personal.importer.FileEntityResolver;
import com.evnorex.personal.importer.FileTextLoader;
import com.evnorex.personal.importer.ImportTask;
import com.evnorex.personal.importer.ItemSaxHandler;
import com.evnorex.personal.importer.OutlineExporter;
import com.evnorex.personal.importer.PersonalDataExporter;
import com.evnorex.personal.core.ProFeatures;
import com.evnorex.personal.core.account.AccountSetup;
import com.evnorex.personal.sync.ServerConfig;
import com.evnorex.personal.sync.UserInfoClient;
import com.evnorex.personal.backup.BackupState;
import com.evnorex.personal.backup.DatabaseLoader;
import com.evnorex.personal.backup.DocumentFacade;
import com.evnorex.personal.backup.ImageLoader;
import com.evnorex.personal.backup.ResultHandler;
import com.evnorex.personal.core.data.TagEntry;
import com.evnorex.personal.backup.GuidGenerator;
import com.evnorex.personal.sync.tasks.QueueMonitor;
import com.evnorex.personal.sync.tasks.TaskGroup;
import com.evnorex.personal.sync.tasks.TaskQueue;
import com.evnorex.personal.sync.tasks.Target;
import com.evnorex.personal.settings.Settings;
import com.evnorex.personal.support.ZipUtil;
import com.evnorex.personal.support.ImportThread;
import com.evnorex.personal.archive2.DataSourceObject;
import com.evnorex.personal.support.ThoughtImporter;
import com.evnorex.personal.license.LicenseGate;
import com.evnorex.personal.license.LicenseManager;
import com.evnorex.personal.cache.StartupLog;
import com.evnorex.personal.cache.actions.EventDispatcher;
import com.evnorex.personal.items.Notice;
import com.evnorex.personal.file.FileUtils;
import com.evnorex.personal.reminder.ReminderDialog2;
import com.evnorex.personal.sync.SyncJob;
import com.evnorex.personal.os.ExecHelper;
import com.evnorex.personal.platform.BrowserLauncher;
import com.evnorex.personal.filedialog.FileDialogs;
import com.evnorex.personal.clipboard.ClipboardManager;
import com.evnorex.personal.clipboard.Launcher;
import com.evnorex.personal.sync2.FontUtils;
import com.evnorex.personal.view.MainFrame;
import com.evnorex.personal.view.ListPickerDialog;
import com.evnorex.personal.view.Messages;
import com.evnorex.personal.view.NodeIconRenderer;
import com.evnorex.personal.view.dialogs.ActionDialog;
import com.evnorex.personal.view.dialogs.CaptureOptionsDialog;
import com.evnorex.personal.view.dialogs.SelectionDialog;
import com.evnorex.personal.view.dialogs.DirectoryOptionsDialog;
import com.evnorex.personal.view.dialogs.FeedbackDialog;
import com.evnorex.personal.view.dialogs.FileInfoPanel;
import com.evnorex.personal.view.dialogs.FilePickerDialog;
import com.evnorex.personal.view.dialogs.FileSource;
import com.evnorex.personal.view.dialogs.FolderChooserDialog;
import com.evnorex.personal.view.dialogs.ImageBrowserDialog;
import com.evnorex.personal.view.dialogs.InfoDialog;
import com.evnorex.personal.view.dialogs.InstantSearchDialog;
import com.evnorex.personal.view.dialogs.LoginDialog;
import com.evnorex.personal.view.dialogs.PreferencesDialog;
import com.evnorex.personal.view.dialogs.ScreenSnipper;
import com.evnorex.personal.view.dialogs.ThoughtEditorPanel;
import com.evnorex.personal.view.filelist.ColumnOrderDialog;
import com.evnorex.personal.view.help.ShortcutsDialog;
import com.evnorex.personal.view.documents.DocumentManager;
import com.evnorex.personal.view.dialogs.ListChooserDialog;
import com.evnorex.personal.view.entry.LineEntry;
import com.evnorex.personal.view.dialogs2.AddTopicsDialog;
import com.evnorex.personal.view.pages.PageListModel;

import java.awt.Image;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.awt.geom.CubicCurve2D;
import java.awt.geom.Point2D;
import java.awt.image.BufferedImage;
import java.awt.print.PageFormat;
import java.awt.print.PrinterException;
import java.awt.print.PrinterJob;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.URLEncoder;
import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Vector;

import javax.imageio.ImageIO;
import javax.swing.AbstractAction;
import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JCheckBoxMenuItem;
import javax.swing.KeyStroke;
import javax.swing.SwingUtilities;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import unnamed.StringDecryptor;

/**
 * Subclassing AbstractAction lets one instance back a menu item, a toolbar button and a key
 * binding at once. The constructors put text, id, key stroke and mnemonic into action properties.
 * actionPerformed sends CMD_519 to the default browser helper and every other id to the shared
 * static dispatcher, so most command behaviour lives in dispatchCommand rather than in per-action
 * code.
 */
public class CommandAction extends AbstractAction
{
  static final Logger log = LoggerFactory.getLogger( CommandAction.class );

  public static final String KEY_MAIN = StringDecryptor.decryptXorString("");

  public static final String KEY_UB = StringDecryptor.decryptXorString("");

  public static final String KEY_XA = StringDecryptor.decryptXorString("");

  public static final String KEY_YB = StringDecryptor.decryptXorString("");

  public static final String KEY_CB = StringDecryptor.decryptXorString("");

  public static final String KEY_WA = StringDecryptor.decryptXorString("");

  static final String KEY_WD = StringDecryptor.decryptXorString("");

  /**
   * Command ids are grouped by hundreds. dispatchCommand decodes several ranges by subtracting a
   * base: 150..160, 660..679, 1203..1299, 1300..1399 and the blocks from 3000 to 7999. Those range
   * tests run before the switch, so a new single-id command must not fall inside one of these
   * ranges or it will be taken by the range branch.
   */
  public static final int CMD_100 = 100;

  public static final int CMD_101 = 101;

  public static final int CMD_102 = 102;

  public static final int CMD_103 = 103;

  public static final int CMD_104 = 104;

  public static final int CMD_105 = 105;

  public static final int CMD_106 = 106;

  public static final int CMD_107 = 107;

  public static final int CMD_108 = 108;

  public static final int CMD_109 = 109;

  public static final int CMD_110 = 110;

  public static final int CMD_111 = 111;

  public static final int CMD_112 = 112;

  public static final int CMD_113 = 113;

  public static final int CMD_114 = 114;

  public static final int CMD_115 = 115;

  public static final int CMD_116 = 116;

  public static final int CMD_117 = 117;

  public static final int CMD_118 = 118;

  public static final int CMD_119 = 119;

  public static final int CMD_120 = 120;

  public static final int CMD_121 = 121;

  public static final int CMD_122 = 122;

  public static final int CMD_123 = 123;

  public static final int CMD_124 = 124;

  public static final int CMD_125 = 125;

  public static final int CMD_126 = 126;

  public static final int CMD_127 = 127;

  public static final int CMD_128 = 128;

  public static final int CMD_129 = 129;

  public static final int CMD_130 = 130;

  public static final int CMD_131 = 131;

  public static final int CMD_132 = 132;

  public static final int CMD_133 = 133;

  public static final int CMD_134 = 134;

  public static final int CMD_135 = 135;

  public static final int CMD_136 = 136;

  public static final int CMD_137 = 137;

  public static final int CMD_138 = 138;

  public static final int CMD_139 = 139;

  public static final int CMD_140 = 140;

  public static final int CMD_141 = 141;

  public static final int CMD_142 = 142;

  public static final int CMD_143 = 143;

  public static final int CMD_144 = 144;

  public static final int CMD_145 = 145;

  public static final int CMD_146 = 146;

  public static final int CMD_147 = 147;
  
  /**
   * Base of the recent-settings range. dispatchCommand maps ids 150 through 160 inclusive to
   * settings slot cmd-150, so CMD_160 opens slot 10 and has no separate meaning of its own.
   */
  public static final int CMD_150 = 150;
  
  public static final int CMD_160 = 160;

  public static final int CMD_161 = 161;

  public static final int CMD_200 = 200;

  public static final int CMD_201 = 201;

  public static final int CMD_202 = 202;

  public static final int CMD_203 = 203;

  public static final int CMD_204 = 204;

  public static final int CMD_205 = 205;

  public static final int CMD_206 = 206;

  public static final int CMD_207 = 207;

  public static final int CMD_208 = 208;

  public static final int CMD_209 = 209;

  public static final int CMD_210 = 210;

  public static final int CMD_211 = 211;

  public static final int CMD_212 = 212;

  public static final int CMD_213 = 213;

  public static final int CMD_214 = 214;

  public static final int CMD_215 = 215;

  public static final int CMD_216 = 216;

  public static final int CMD_217 = 217;

  public static final int CMD_218 = 218;

  public static final int CMD_219 = 219;

  public static final int CMD_220 = 220;

  public static final int CMD_221 = 221;

  public static final int CMD_222 = 222;

  public static final int CMD_223 = 223;

  public static final int CMD_224 = 224;

  public static final int CMD_300 = 300;

  public static final int CMD_301 = 301;

  public static final int CMD_302 = 302;

  public static final int CMD_303 = 303;

  public static final int CMD_304 = 304;

  public static final int CMD_305 = 305;

  public static final int CMD_400 = 400;

  public static final int CMD_401 = 401;

  public static final int CMD_402 = 402;

  public static final int CMD_403 = 403;

  public static final int CMD_404 = 404;

  public static final int CMD_405 = 405;

  public static final int CMD_406 = 406;

  public static final int CMD_408 = 408;

  public static final int CMD_409 = 409;

  public static final int CMD_411 = 411;

  public static final int CMD_412 = 412;

  public static final int CMD_414 = 414;

  public static final int CMD_415 = 415;

  public static final int CMD_416 = 416;

  public static final int CMD_417 = 417;

  public static final int CMD_418 = 418;

  public static final int CMD_419 = 419;

  public static final int CMD_420 = 420;

  public static final int CMD_421 = 421;

  public static final int CMD_422 = 422;

  public static final int CMD_423 = 423;

  public static final int CMD_424 = 424;

  public static final int CMD_425 = 425;

  public static final int CMD_426 = 426;

  public static final int CMD_427 = 427;

  public static final int CMD_428 = 428;

  public static final int CMD_429 = 429;

  public static final int CMD_430 = 430;

  public static final int CMD_431 = 431;

  public static final int CMD_432 = 432;

  public static final int CMD_433 = 433;

  public static final int CMD_500 = 500;

  public static final int CMD_501 = 501;

  public static final int CMD_502 = 502;

  public static final int CMD_503 = 503;

  public static final int CMD_504 = 504;

  public static final int CMD_505 = 505;

  public static final int CMD_506 = 506;

  public static final int CMD_507 = 507;

  public static final int CMD_509 = 509;

  public static final int CMD_510 = 510;

  public static final int CMD_511 = 511;

  public static final int CMD_512 = 512;

  public static final int CMD_513 = 513;

  public static final int CMD_514 = 514;

  public static final int CMD_515 = 515;
  
  public static final int CMD_516 = 516;

  public static final int CMD_517 = 517;

  public static final int CMD_518 = 518;

  public static final int CMD_519 = 519;
  
  public static final int CMD_520 = 520;
  
  public static final int CMD_521 = 521;

  public static final int CMD_522 = 522;

  public static final int CMD_523 = 523;

  public static final int CMD_601 = 601;

  public static final int CMD_602 = 602;

  public static final int CMD_604 = 604;

  public static final int CMD_605 = 605;

  public static final int CMD_606 = 606;

  public static final int CMD_607 = 607;

  public static final int CMD_608 = 608;

  public static final int CMD_609 = 609;

  public static final int CMD_611 = 611;

  public static final int CMD_612 = 612;

  public static final int CMD_613 = 613;

  public static final int CMD_614 = 614;

  public static final int CMD_615 = 615;

  public static final int CMD_616 = 616;

  public static final int CMD_617 = 617;

  public static final int CMD_618 = 618;

  public static final int CMD_619 = 619;

  public static final int CMD_620 = 620;

  public static final int CMD_621 = 621;

  public static final int CMD_630 = 630;

  public static final int CMD_631 = 631;

  public static final int CMD_632 = 632;

  public static final int CMD_633 = 633;

  public static final int CMD_634 = 634;

  public static final int CMD_635 = 635;

  public static final int CMD_636 = 636;

  public static final int CMD_637 = 637;

  public static final int CMD_638 = 638;
  
  public static final int CMD_639 = 639;
  
  public static final int CMD_640 = 640;

  /**
   * Base of the recent-file range 660..679. The offset is the recent-file index, so 665 opens
   * recent entry 5 and 679 opens entry 19.
   */
  public static final int CMD_660 = 660;
  
  public static final int CMD_679 = 679;
  
  public static final int CMD_700 = 700;

  public static final int CMD_701 = 701;

  public static final int CMD_702 = 702;

  public static final int CMD_703 = 703;

  public static final int CMD_704 = 704;

  public static final int CMD_705 = 705;

  public static final int CMD_706 = 706;

  public static final int CMD_707 = 707;

  public static final int CMD_800 = 800;

  public static final int CMD_801 = 801;

  public static final int CMD_802 = 802;

  public static final int CMD_803 = 803;

  public static final int CMD_804 = 804;

  public static final int CMD_805 = 805;

  public static final int CMD_806 = 806;

  public static final int CMD_807 = 807;

  public static final int CMD_808 = 808;

  public static final int CMD_809 = 809;

  public static final int CMD_810 = 810;

  public static final int CMD_811 = 811;

  public static final int CMD_812 = 812;

  public static final int CMD_813 = 813;

  public static final int CMD_814 = 814;

  public static final int CMD_815 = 815;

  public static final int CMD_816 = 816;

  public static final int CMD_900 = 900;

  public static final int CMD_901 = 901;

  public static final int CMD_902 = 902;

  /**
   * Ids 1000..1009 undo between one and ten steps, using count = cmd - 1000 + 1. Ids 1010..1019
   * redo the same way from base 1010.
   */
  public static final int CMD_1000 = 1000;

  public static final int CMD_1001 = 1001;

  public static final int CMD_1002 = 1002;

  public static final int CMD_1003 = 1003;

  public static final int CMD_1004 = 1004;

  public static final int CMD_1005 = 1005;

  public static final int CMD_1006 = 1006;

  public static final int CMD_1007 = 1007;

  public static final int CMD_1008 = 1008;

  public static final int CMD_1009 = 1009;

  public static final int CMD_1010 = 1010;

  public static final int CMD_1011 = 1011;

  public static final int CMD_1012 = 1012;

  public static final int CMD_1013 = 1013;

  public static final int CMD_1014 = 1014;

  public static final int CMD_1015 = 1015;

  public static final int CMD_1016 = 1016;

  public static final int CMD_1017 = 1017;

  public static final int CMD_1018 = 1018;
  public static final int CMD_1019 = 1019;

  public static final int CMD_1100 = 1100;

  public static final int CMD_1101 = 1101;

  public static final int CMD_1102 = 1102;

  public static final int CMD_1103 = 1103;

  public static final int CMD_1200 = 1200;

  public static final int CMD_1201 = 1201;

  public static final int CMD_1202 = 1202;

  public static final int CMD_1203 = 1203;

  /**
   * Upper end of the document-index range that starts at CMD_1203. The index is cmd-1203, so 1205
   * opens index 2. The 1300 block uses its own base.
   */
  public static final int CMD_1299 = 1299;

  /**
   * Ids 1300..1399 open a document by index cmd-1300, so 1302 opens index 2. The range is tested
   * before the switch and returns at once.
   */
  public static final int CMD_1300 = 1300;

  public static final int CMD_1399 = 1399;

  public static final int CMD_1400 = 1400;
  public static final int CMD_1401 = 1401;
  public static final int CMD_1402 = 1402;
  public static final int CMD_1403 = 1403;

  /**
   * Ids 3000..3998 toggle line type number cmd-3000 on the selected item, or in the search
   * dialog's filter. Ids 4000..4999 apply line type cmd-4000 to the whole selection list inside
   * one task group.
   */
  public static final int CMD_3000 = 3000;

  public static final int CMD_3998 = 3998;

  public static final int CMD_4000 = 4000;

  public static final int CMD_4999 = 4999;

  /**
   * Ids 5000..5999 set the selected item's category. Offset 0 clears the category, and offset n
   * picks getCategories().get(n-1). Ids 6000..6999 do the same for every node in the selection
   * list.
   */
  public static final int CMD_5000 = 5000;

  public static final int CMD_5999 = 5999;

  public static final int CMD_6000 = 6000;

  public static final int CMD_6999 = 6999;

  /**
   * Ids 7000..7999 edit the popup topic's tag. Offset 0 asks for a new tag name, offset 1 clears
   * the tag, and offset n from 2 upward assigns tag id getTagIds()[n-2].
   */
  public static final int CMD_7000 = 7000;

  public static final int CMD_7999 = 7999;

  /**
   * Registry of actions keyed by their file/name string. Within this class it is filled only by
   * the main constructor when forToolBar is true. A later action with the same name replaces the
   * earlier entry. updateAllEnabled walks the values.
   */
  public static HashMap instancesByCommand = new HashMap();

  /**
   * Scale applied to printouts by CMD_106. CMD_107 sets it to the square root of the integer the
   * user picks, so picking 4 gives 2.0 and picking 1 gives 1.0. The field is static, so all
   * windows share it until the program exits.
   */
  private static double printScale = 1.0;

  /**
   * Absolute path of the docking layout file, made from a system property and a fixed file name
   * when the class loads. CMD_639 saves and loads the docking layout through this path.
   */
  private static String layoutFile = new File(System.getProperty(StringDecryptor.decryptXorString("")),
          StringDecryptor.decryptXorString("")).getAbsolutePath();

  /**
   * The window this action was built for. canRun tests its plex, and actionPerformed passes it to
   * dispatchCommand as the context. dispatchCommand itself takes its main target from
   * Launcher.getMainFrame().
   */
  private MainFrame owner;
  /**
   * Recomputes the enabled state from canRun for the registered toolbar actions. Actions that are
   * only in menus are not in the map and keep their state.
   */
  public static void updateAllEnabled()
  {
    // The values are copied into an array before the loop. That way, changes to the map made by
    // listeners of setEnabled cannot upset the iteration with a ConcurrentModificationException.
    Object[] a = instancesByCommand.values().toArray();
    for(int i=0; i<a.length; i++)
    {
      CommandAction ca = (CommandAction) a[i];
      ca.setEnabled(ca.canRun());
    }
  }
  /**
   * Acts only on items that carry an icon and are selected. It clears the icon and appends licence
   * status text for this action's commandId between two fixed strings. Because the icon is cleared
   * first, a later call returns at the first test, so the status text is appended at most once per
   * icon.
   */
  public void updateCheckItem(JCheckBoxMenuItem item)
  {
    if(item.getIcon() == null)
      return;
    if(item.isSelected())
    {
      item.setIcon(null);
      String str = item.getText();
      item.setText( str + StringDecryptor.decryptXorString("")
                  + LicenseManager.getStatusMessage(commandId, false)
                  + StringDecryptor.decryptXorString("") );
    }
  }

  /**
   * Set by create(). It stays 0 for actions built directly through a constructor. updateCheckItem
   * passes it to LicenseManager.getStatusMessage.
   */
  protected int commandId = 0;
  /** licence level an item needs; set by the items that check it in canRun() */
  protected int requiredLevel = 0;

  /**
   * Builds an action from plain values. The text and key go into action properties, and the
   * accelerator string is stored as given. The id is stored as a decimal string, which
   * actionPerformed later parses with Integer.parseInt. Unlike the other constructors, this one
   * does not check a reserved value, does not call canRun and does not register itself.
   */
  public CommandAction(String file, String accelerator, int command, int id,
                       String text, String key, MainFrame owner)
  {
    super(file, null);
    this.owner = owner;
    putValue(StringDecryptor.decryptXorString(""), text);
    putValue(StringDecryptor.decryptXorString(""), key);
    if(command != 0)
    {
      // KeyStroke.getKeyStroke(int, int) takes a key code and a modifier mask. With modifiers 0, a
      // command value of, say, the F2 key code gives a bare F2 stroke. A command of 0 skips the
      // stroke entirely.
      KeyStroke ks = KeyStroke.getKeyStroke(command,0);
      putValue(StringDecryptor.decryptXorString(""), ks);
    }
    putValue(StringDecryptor.decryptXorString(""), accelerator );
    putValue(StringDecryptor.decryptXorString(""), Integer.toString(id));
  }
  /**
   * Returns an icon file from the launcher's icon folder when the feature check fails for this
   * command, or when the licence level is below the command number itself. Otherwise it returns
   * null. The level is compared directly with commandId_, so for command 120 the icon is returned
   * unless the level is at least 120.
   */
  public static Icon iconFor(int commandId_)
  {
    Icon ic = null;
    if(!LicenseGate.checkFeature(commandId_) || LicenseManager.getLevel()<commandId_)
    {
      String name = StringDecryptor.decryptXorString("");
      ic = new ImageIcon(Launcher.getIconPath() + StringDecryptor.decryptXorString("") + name
                  + StringDecryptor.decryptXorString(""));
    }
    return ic;
  }
  /**
   * Factory used to build menu actions. It reads the feature check before construction and falls
   * back to iconFor when no icon is given. It then builds the action through the key-taking
   * constructor, which already called canRun. Finally it overwrites the enabled state with the
   * feature-check result and records the command id.
   */
  public static CommandAction create(int command, String name,
                                     Icon icon, String text, int reserved,
                                     int id, MainFrame owner, String key)
  {
    boolean enabled = LicenseGate.checkFeature(command);
    if(icon==null)
      icon = iconFor(command);
    CommandAction ca = new CommandAction(name, icon, text, reserved,
			id, owner, key);

    // This setEnabled comes after the constructor's setEnabled(canRun()). So for factory-made
    // actions, the licence feature check decides the initial enabled state, not the presence of a
    // plex.
    ca.setEnabled(enabled);
    ca.commandId = command;
    return ca;
  }

  /**
   * Same as the full factory but with a null key, so no key binding or mnemonic is set.
   */
  public static CommandAction create(int command, String name,
                                     Icon icon, String text, int reserved,
                                     int id, MainFrame owner)
  {
    return create(command, name, icon, text, reserved, id, owner, null);
  }

  /**
   * Main constructor. A non-zero reserved value throws a RuntimeException that carries the file
   * name. A non-null key is bound through the owner's key bindings, text and id are stored, and
   * translated keys get a mnemonic from Messages. canRun then sets the enabled state. With
   * forToolBar true, the action is registered in instancesByCommand.
   */
  public CommandAction(String file, Icon icon, String text, int reserved, int id,
                       MainFrame owner, String key, boolean
          forToolBar)
  {
    super(file, icon);
    this.owner = owner;
    if(reserved != 0)
      throw new RuntimeException(StringDecryptor.decryptXorString("")+file);
    if(key != null)
    {
      // The stroke is looked up before putAction, so a stroke already bound to this key becomes
      // this action's accelerator. putAction then makes this action the handler for that key.
      // keyMapChanged is called even when no stroke was found.
      KeyStroke ks = this.owner.getKeyBindings().getKeyStroke(key);
      if(ks != null)
        putValue(StringDecryptor.decryptXorString(""), ks);
      this.owner.getKeyBindings().putAction(key, this);
      this.owner.keyMapChanged();
    }
    putValue(StringDecryptor.decryptXorString(""), text);
    putValue(StringDecryptor.decryptXorString(""), Integer.toString(id) );
    // Untranslated keys skip the Messages lookup. A mnemonic character of 0 means there is none,
    // and then no mnemonic index is stored either.
    if(key != null && !DataSourceObject.isUntranslatedKey(key))
    {
      Messages messages = Messages.getInstance();
      int mnemonic = messages.getMnemonicChar(key);
      if(mnemonic != 0)
      {
        putValue(StringDecryptor.decryptXorString(""), new Integer(mnemonic));
        int mnemonicIndex
                = messages.getMnemonicIndex(key);
        putValue(StringDecryptor.decryptXorString(""), new Integer( mnemonicIndex ));
      }
    }
    // canRun reads owner.getPlex(), which can throw while the window is still being built. Such a
    // failure is logged, and the action keeps AbstractAction's default enabled state. create()
    // sets that state again afterwards.
    try
    {
      setEnabled(canRun());
    }
    catch(Exception ex)
    {
      log.error(StringDecryptor.decryptXorString(""), ex);
    }
    // Only when forToolBar is true is the action keyed by its file string, so that
    // updateAllEnabled reaches it.
    if(forToolBar)
      instancesByCommand.put(file, this);
  }
  public CommandAction(String file, Icon icon, String text, int reserved, int id,
                       MainFrame owner, boolean
    forToolBar)
  {
    this(file, icon, text, reserved, id, owner, (String)null,
              forToolBar);
  }

  public CommandAction(String file, Icon icon, String text, int reserved, int id,
                       MainFrame owner, String key)
  {
    this(file, icon, text, reserved, id, owner, key, false);
  }

  public CommandAction(String file, Icon icon, String text, int reserved, int id, MainFrame frame)
  {
    this(file, icon, text, reserved, id, frame, null, false);
  }

  /**
   * Shows or clears the wait cursor on the launcher's main frame, not on the frame given to
   * dispatchCommand. Callers set true before work done on the calling thread and false after it.
   */
  private static void setBusy(boolean b_)
  {
    Launcher.getMainFrame().setWaitCursor(b_);
  }
  /**
   * Returns true exactly when the owner currently has a plex. updateAllEnabled uses this value for
   * the enabled state, and actionPerformed uses it to refuse, and disable itself, at click time.
   */
  public boolean canRun()
  {
    return owner.getPlex()==null?false:true;
  }
  /** Runs the command as the menus do. */
  public static void execute(MainFrame frame, int cmd)
  {
    dispatchCommand(frame, cmd);
  }

  /** The name the 002_com callers use for dispatchCommand. */
  public static void performCommand(MainFrame frame, int cmd)
  {
    dispatchCommand(frame, cmd);
  }

  /**
   * Runs one command. It first gathers the shared objects: the main frame, its data source, a
   * DocumentFacade on the context, the item store, a fresh TaskState, the selected node, the popup
   * controller, a BackupState and Messages. Range tests then run in a fixed order and most return
   * on a match; what is left reaches the switch. The 217, 218, 219, 221, 222 and 3000..3998
   * branches do not return. Those ids then reach the switch, where no case matches them and the
   * default does nothing.
   */
  public static void dispatchCommand(final MainFrame context, final int cmd)
  {
    // target is always the launcher's main frame, while context is the frame the caller passed in.
    // The DocumentFacade and several imports and exports use context, and most other calls use
    // target.
    final MainFrame target = Launcher.getMainFrame();
    final DbSession dataSource = target.getDataSource();
    final DocumentFacade documentManager = new DocumentFacade(
            context);
    // itemStore is null when no brain is loaded. Cases 207/208, 215/216 and 431 call it directly,
    // so they expect an open brain.
    final ItemStore itemStore = target.getBrain()
                                                    == null
                                ? null
                                : target.getBrain().getItemStore();
    // One TaskState is created per call and shared by whichever case executes it. Cases that
    // execute it several times, such as 803 and 804, change its type and source before each
    // execute.
    final TaskState transactor = new TaskState(null);
    Node2 node = target.getSelectedNode();
    final PopupMenuController menuController = PopupMenuController.getInstance();
    final Node2 selected = node;
    // True when the selected node equals the id of InstantSearchDialog.NO_ITEM. In that state, the
    // category and line-type commands change the search dialog's static filters instead of editing
    // an item.
    final boolean searchPanelSelected = (node!=null) && selected
            .equals(InstantSearchDialog.NO_ITEM.getId());
    // BackupState bound to the main frame. It is used by the backup, version, attachment and
    // file-opening cases in the switch.
    final BackupState afm = new BackupState(target);
    final Messages messages = Messages.getInstance();

    // Recent settings: slot n = cmd-150, so 153 opens slot 3 when its file exists. If the file is
    // missing, the user is asked. Answer 0 removes the slot, saves the settings and rebuilds the
    // menus so the stale entry disappears. The single & evaluates both comparisons and gives the
    // same result as && here.
    if(cmd>=CMD_150 & cmd<=CMD_160)
    {
      int n = cmd-CMD_150;
      String s=MainFrame.instance.getSettingsPath(n);
      if(new File(s).exists())
      {
        target.openSettingsFile(s);
      }
      else
      {
        String title=messages.getLocalizedValue(StringDecryptor.decryptXorString(""));
        String question=messages.getLocalizedValue(StringDecryptor.decryptXorString(""));
        // Uses the application title when the localized title is missing or empty, so the prompt
        // never has a blank caption.
        if(title==null || title.length()==0)
          title=Launcher.getAppTitle();
        int r=Launcher.askYesNo(question,title,2);
        if(r==0)
        {
          MainFrame.instance.removeRecent(n);
          MainFrame.instance.save();
          MenuActions.rebuild();
        }
      }
      return;
    }

    // Tested before the recent-file and other document ranges. Its base is 1300, not 1203, so the
    // same index has two different ids.
    if(cmd>=CMD_1300 & cmd<=CMD_1399)
    {
      int i=cmd-CMD_1300;
      DocumentManager.getInstance().openIndex(i);
      return;
    }

    // Opens recent file cmd-660 from the main settings instance, so 660 opens the first entry.
    if(cmd>=CMD_660 && cmd<=CMD_679)
    {
      int i=cmd-CMD_660;
      target.openRecentFile(MainFrame.instance.getRecentFile(i));
      return;
    }
    // Save with a null name and false flag, go back, and open a list chooser are the three fixed
    // document commands. The chooser does its work in its constructor, and nothing else is done
    // here.
    if(cmd == CMD_1200)
    {
      DocumentManager cm = DocumentManager.getInstance();
      cm.save(null, false);
      return;
    }
    if(cmd == CMD_1201)
    {
      DocumentManager cm = DocumentManager.getInstance();
      cm.goBack();
      return;
    }
    if(cmd == CMD_1202)
    {
      new ListChooserDialog(Launcher.getMainFrame());
      return;
    }
    // Document index cmd-1203, so 1203 opens document 0. This numbering differs from the 1300
    // block.
    if(cmd>=CMD_1203 && cmd<=CMD_1299)
    {
      DocumentManager dc = DocumentManager.getInstance();
      dc.openIndex( cmd-CMD_1203 );
      return;
    }

    // Tag menu on the popup topic. Offset 0 asks for a name, offset 1 clears the tag, and offset n
    // from 2 upward assigns getTagIds()[n-2], so 7002 assigns the first tag id. The topic's entry
    // is fetched for every offset because its id is needed for each branch.
    if(cmd>= CMD_7000 && cmd<=CMD_7999)
    {
      int index = cmd-CMD_7000;
      int tid = 0;
      if(index>1)
      {
        int [] ids = documentManager.getTagIds();
        tid = ids[index-2];
      }
      TagEntry tp = documentManager.getEntry( menuController.getTopic());
      int docId=tp.id;
      if(index>1)
      {
        documentManager.assignTag(docId, tid, true);
      }
      else if(index == 0)
      {
        String name = (String)Launcher.askInputDialog(
                messages.getLocalizedValue(StringDecryptor.decryptXorString("")),
                messages.getLocalizedValue(StringDecryptor.decryptXorString("")),
                3, null, tp.name );
        // Cancel returns null and does nothing. A name that is blank after trim is replaced by a
        // localized default. The new tag copies the topic entry's colour, text colour and font,
        // and is then assigned to the topic.
        if(name!=null)
        {
          if(name.trim().length()==0)
            name=Messages.getInstance().getLocalizedValue(StringDecryptor.decryptXorString(""));

          int newId = documentManager.createTag(
                        name, tp.color,
                        tp.textColor, tp.font);
          documentManager.assignTag(docId, newId, true);
        }
      }
      else
        documentManager.clearTag( docId, true);

      // Menus are refreshed because the tag submenu shows the topic's current tag.
      target.refreshMenus();
      return;
    }

    // Offset 0 clears the category, and offset n sets getCategories().get(n-1), so 5003 sets the
    // third category. With the search row selected, only the search dialog's static category
    // filter changes. View and menus then refresh to show the new state.
    if(cmd>= CMD_5000 && cmd<=CMD_5999)
    {
      int index = cmd-CMD_5000;
      ArrayList cats = documentManager.getCategories();
      if(index!=0)
      {
        if(searchPanelSelected)
          InstantSearchDialog.category = (Node2) cats.get(index-1);
        else
          documentManager.setCategory(selected, (Node2) cats.get(index-1));
      }
      else
        if (searchPanelSelected)
          InstantSearchDialog.category =null;
        else
          documentManager.setCategory(selected, (Node2) null);
      target.refreshView();
      target.refreshMenus();
      return;
    }
    // 217 and 218 open the editor for the selected node and differ only in the third flag. 221
    // opens it with no node. invokeLater defers the opening until the current event has finished.
    if(cmd == CMD_217)
    {
      Runnable action = new Runnable()
      {
        public void run()
        {
          ThoughtEditorPanel.open(target, selected, false, true);
        }
      };
      SwingUtilities.invokeLater(action);
    }

    else
    if(cmd == CMD_218)
    {
      Runnable action = new Runnable()
      {
        public void run()
        {
          ThoughtEditorPanel.open(target, selected, true, true);
        }
      };
      SwingUtilities.invokeLater(action);
    }

    if(cmd == CMD_221)
    {
      Runnable action = new Runnable()
      {
        public void run()
        {
          ThoughtEditorPanel.open( target,
                                                  null, false, true);
        }
      };
      SwingUtilities.invokeLater(action);
    }

    // Line-type toggle using getLineTypes().get(cmd-3000). With the search row selected, the type
    // is added to or removed from the search dialog's selectedTags vector. Otherwise it is added
    // to or removed from the item, depending on whether the item already has it. Vector.get throws
    // for an index past the list.
    if(cmd>=CMD_3000 && cmd<=CMD_3998)
    {
      int index = cmd-CMD_3000;
      Vector items = documentManager.getLineTypes();
      LineEntry tp = (LineEntry)items.get(index);

      if(searchPanelSelected)
      {
        Vector v = InstantSearchDialog.selectedTags;
        if(v.contains(tp))
        {
          v.remove(tp);
        }
        else
        {
          v.add(tp);
        }
      }
      else
      {
        Node2 source = selected;
        // When the selection is the no-item marker itself, the search dialog's current item
        // becomes the node that is edited.
        if(selected.equals(InstantSearchDialog.NO_ITEM))
        {
          source = (Node2) InstantSearchDialog.getCurrentItem().getId();
        }
        Vector docIds = documentManager.getLineTypesOf(source);
        if(docIds.contains(tp))
          documentManager.removeLineType(tp.getKey(), source);
        else
          documentManager.addLineType(tp.getKey(), source);
      }
    }

    // 219 and 222 open the add-topics dialog near the selected node. They differ only in the last
    // constructor flag, and the dialog is built later on the event thread.
    if(cmd == CMD_219)
    {
      Runnable action = new Runnable()
      {
        public void run()
        {
          new AddTopicsDialog(target.getFrame(),
                target.getNavigatorModel(),
                selected, false).showNearNode();
        }
      };
      SwingUtilities.invokeLater(action);
    }

    if(cmd == CMD_222)
    {
      Runnable action = new Runnable()
      {
        public void run()
        {
          new AddTopicsDialog(target.getFrame(),
                target.getNavigatorModel(),
                selected, true).showNearNode();
        }
      };
      SwingUtilities.invokeLater(action);
    }

    // Bulk category change over the selection list. It runs inside one TaskGroup with a localized
    // name, so the data source sees one group. If setCategoryAll throws, the exception is logged,
    // TaskGroup.end still runs in finally, and view and menus are refreshed anyway.
    if(cmd>=CMD_6000 && cmd<=CMD_6999)
    {
      int index = cmd-CMD_6000;
      ArrayList cats = documentManager
                                           .getCategories();
      Node2 [] nodes=Launcher.getMainFrame().getSelectionPanel().getList().getSelectedNodes();
      try
      {
        TaskGroup.begin(
              messages.getLocalizedValue(StringDecryptor.decryptXorString("")),
              dataSource);
        if(index!=0)
        {
          documentManager.setCategoryAll(nodes, (Node2) cats.get(index-1));
        }
        else
          documentManager.setCategoryAll(nodes, null);
      }
      catch( Exception ex )
      {
        log.error( StringDecryptor.decryptXorString(""), ex );
      }
      finally
      {
        TaskGroup.end(dataSource);
      }
      target.refreshView();
      target.refreshMenus();
      return;
    }

    // Bulk line type: EntryTypes.classify is applied to the line type's URL. A result of 2 goes
    // through applyLinkLineType, and any other result goes through applyLineType, all inside one
    // task group.
    if(cmd>=CMD_4000 && cmd<=CMD_4999)
    {
      Node2 [] nodes=Launcher.getMainFrame().getSelectionPanel().getList().getSelectedNodes();
      int index = cmd-CMD_4000;
      Vector items = documentManager.getLineTypes();
      LineEntry tp = (LineEntry)items.get(index);
      int type = EntryTypes.classify(tp.getUrl());
      try
      {
        TaskGroup.begin(
              messages.getLocalizedValue(StringDecryptor.decryptXorString("")),
              dataSource);
        if(type!=2)
        {
          documentManager.applyLineType(tp, nodes);
        }
        else
        {
          documentManager.applyLinkLineType(tp, nodes);
        }
      }
      catch( Exception ex )
      {
        log.error( StringDecryptor.decryptXorString(""), ex );
      }
      finally
      {
        TaskGroup.end(dataSource);
      }
      target.refreshView();
      target.refreshMenus();
      return;
    }

    // 1100 and 1101 arrange every selected id with ordering 1 and 0. 1102 and 1103 do the same for
    // the single current id. All four go through dispatchArrange, which groups the changes and
    // refreshes.
    if(cmd == CMD_1100)
    {
      Node2 [] nodes=Launcher.getMainFrame().getSelectionPanel().getList().getSelectedIds();
      dispatchArrange(target, dataSource, documentManager, messages
                .getLocalizedValue(StringDecryptor.decryptXorString("")), nodes, 1);
      return;
    }

    if(cmd == CMD_1101)
    {
      Node2 [] nodes=Launcher.getMainFrame().getSelectionPanel().getList().getSelectedIds();
      dispatchArrange(target, dataSource, documentManager, messages
                .getLocalizedValue(StringDecryptor.decryptXorString("")), nodes, 0);
      return;
    }

    // A one-element array wraps the current id, so dispatchArrange can treat it like a selection.
    if(cmd == CMD_1102)
    {
      Node2 [] nodes=new Node2 [1];
      nodes[0]=Launcher.getMainFrame().getCurrentId();
      dispatchArrange(target, dataSource, documentManager, messages
                .getLocalizedValue(StringDecryptor.decryptXorString("")), nodes, 1);
      return;
    }

    if(cmd == CMD_1103)
    {
      Node2 [] nodes=new Node2 [1];
      nodes[0]=Launcher.getMainFrame().getCurrentId();
      dispatchArrange(target, dataSource, documentManager, messages
                .getLocalizedValue(StringDecryptor.decryptXorString("")), nodes, 0);
      return;
    }

    // popupMode is set only by cases 200..202 and is passed on to the TaskState and
    // AutoCompletePopup. mode is read once before the switch, so the view-switch cases compare
    // against the mode that was in effect when the command started.
    int popupMode = 0;
    short mode = target.getViewManager().getMode();
    switch(cmd)
    {
      case CMD_100:
        Launcher.shutdownApp(true, true, false);
        break;
      case CMD_101:
        target.newBrain();
        break;
      case CMD_102:
        target.openBrain(null);
        break;
      case CMD_103:
        target.closeBrain();
        break;
      case CMD_104:
        target.saveCurrent();
        break;
      case CMD_105:
        BackupState.setAutoBackup(true);
        break;
      case CMD_106:
      {
        // Prints the board through a ScalePrintable built from the stored page format and print
        // options. It fits the board to the page and then applies printScale from CMD_107.
        // Printing starts only when the print dialog is confirmed. Success shows a status message,
        // and a PrinterException shows an error that includes the exception message.
        PrinterJob job = PrinterJob.getPrinterJob();
        GameBoard vp = target.getBoard();
        PageFormat pf = Launcher.getMainFrame().instance.pageFormat;
        ScalePrintable vpb = new
                ScalePrintable(vp, pf,
                Launcher.getMainFrame().instance.printOptions);
        vpb.fitToPage(true);
        vpb.scale(printScale);
        job.setPageable(vpb);
        boolean ok=job.printDialog();
        if(ok)
        {
          try
          {
            job.print();
            target.showStatus(messages
                    .getLocalizedValue(StringDecryptor.decryptXorString("")), true);
          }
          catch (PrinterException ex)
          {
            target.showError(messages
                    .getLocalizedValue(StringDecryptor.decryptXorString(""))+StringDecryptor.decryptXorString("")+ex.getMessage(), true);
          }
        }
      }
      break;
      case CMD_107:
      {
        PrinterJob job_ = PrinterJob.getPrinterJob();
        // PrinterJob.pageDialog returns the original format when the dialog is cancelled, so
        // cancelling leaves the stored page format as it was.
        Launcher.getMainFrame().instance.pageFormat = job_.pageDialog(Launcher
                                                       .getMainFrame().instance.pageFormat);
        String [] scales = new String[]
        {
          messages.getLocalizedValue(StringDecryptor.decryptXorString("")),
          messages.getLocalizedValue(StringDecryptor.decryptXorString("")),
          messages.getLocalizedValue(StringDecryptor.decryptXorString("")),
          messages.getLocalizedValue(StringDecryptor.decryptXorString("")),
          messages.getLocalizedValue(StringDecryptor.decryptXorString("")),
          messages.getLocalizedValue(StringDecryptor.decryptXorString("")),
          messages.getLocalizedValue(StringDecryptor.decryptXorString("")),
          messages.getLocalizedValue(StringDecryptor.decryptXorString("")),
          messages.getLocalizedValue(StringDecryptor.decryptXorString("")),
          messages.getLocalizedValue(StringDecryptor.decryptXorString("")),
        };
        SelectionDialog cd = new SelectionDialog(
                Launcher.getMainFrame().getFrame(),
        messages.getLocalizedValue(StringDecryptor.decryptXorString("")),
        messages.getLocalizedValue(StringDecryptor.decryptXorString("")),
          true, scales);
        // selectedValue is null when the dialog is dismissed, and then the scale is kept.
        // Otherwise the text before a fixed delimiter has to parse as an integer. Its square root
        // becomes printScale, so 9 gives 3.0.
        String scale_ = cd.selectedValue;
        if(scale_!=null)
        {
          scale_ = scale_.substring(0, scale_.indexOf(
                    StringDecryptor.decryptXorString("")));
          int scale = Integer.parseInt(scale_);
          printScale = Math.sqrt(scale);
        }
      }
      break;
      case CMD_108:
        // A manual backup is refused at licence level 0, which shows licence notice 1 instead.
        // Higher levels back up at once with no name or node.
        if (LicenseManager.getLevel() == 0)
        {
          LicenseGate.showLicenseNotice(1);
          break;
        }
        afm.backupNow((String) null,(Node2) null, false);
        break;
      case CMD_109:
        Launcher.getMainFrame().showHelp();
        break;
      case CMD_110:
        // The about dialog is created on first use, cached on the main frame, and refreshed before
        // each display so its content is current.
        if (Launcher.getMainFrame().aboutDialog == null)
          Launcher.getMainFrame().aboutDialog = new InfoDialog(Launcher
          .getMainFrame());
        Launcher.getMainFrame().aboutDialog.refresh();
        Launcher.getMainFrame().aboutDialog.setVisible(true);
        break;
      case CMD_111:
        Launcher.getMainFrame().refreshViews();
        break;
      case CMD_112:
        Launcher.getMainFrame().exit(false);
        break;
      case CMD_113:
        // Copying the node link runs on a new thread, with the wait cursor set before the copy and
        // cleared after it.
        new Thread()
        {
          public void run()
          {
            Launcher.getMainFrame().setWaitCursor(true);
            Launcher.getMainFrame().copyNodeLink();
            Launcher.getMainFrame().setWaitCursor(false);
          }
        }.start();
        break;
      case CMD_114:
        // On a worker thread, after confirmation with answer 0: writes a timestamped line to a new
        // StartupLog, resets its pause, and posts a Notice with code 0 to the event dispatcher.
        // CMD_115 below does the same on the calling thread with code 1.
        new Thread()
        {
          public void run()
          {
            boolean ok=false;
            if (Launcher.askYesNo(
                    messages.getLocalizedValue(StringDecryptor.decryptXorString("")),
                    messages.getLocalizedValue(StringDecryptor.decryptXorString("")),
                    0) == 0)
              ok=true;
            if(ok)
            {
              StartupLog cache = new StartupLog(target);
              cache.flush();
              cache.writeText(StringDecryptor.decryptXorString("") + new Date() + StringDecryptor.decryptXorString(""));
              cache.resetPause();
              Notice notice = new Notice(cache,
                          StringDecryptor.decryptXorString(""), 0);
              EventDispatcher dispatcher=EventDispatcher
                          .getInstance();
              cache.writeText(StringDecryptor.decryptXorString("") + notice + StringDecryptor.decryptXorString(""));

              dispatcher.post( notice );
            }
          }
        }.start();
        break;
      case CMD_115:
      {
        // Same sequence as CMD_114, except that the question is asked and the notice is posted on
        // the dispatching thread.
        int decision = Launcher.askYesNo(
                messages.getLocalizedValue(StringDecryptor.decryptXorString("")),
                messages.getLocalizedValue(StringDecryptor.decryptXorString("")),
                0);
        if(decision==0)
        {
          StartupLog cache = new StartupLog(target);
          cache.flush();
          cache.writeText(StringDecryptor.decryptXorString("") + new Date() + StringDecryptor.decryptXorString(""));
          cache.resetPause();
          Notice notice = new Notice(cache,
                        StringDecryptor.decryptXorString(""), 1);
          EventDispatcher dispatcher=EventDispatcher
                        .getInstance();
          cache.writeText(StringDecryptor.decryptXorString("") + notice + StringDecryptor.decryptXorString(""));

          dispatcher.post( notice );
        }
      }
      break;
      case CMD_116:
        ImageLoader.load(target);
        break;
      case CMD_117:
      {
        String title=messages
                .getLocalizedValue(StringDecryptor.decryptXorString(""));
        String question=messages
                .getLocalizedValue(StringDecryptor.decryptXorString(""));
        int decision = Launcher.askYesNo(question,title,0);
        if(decision==0)
        {
          // Before a restore, the frame's pending task queue is flushed to the brain's database
          // and the importing flag is set. CMD_117 restores into the active node, and CMD_118
          // below restores from the active id.
          TaskQueue.forFrame( target).flush(
                  target.getBrain().getDatabase());
          BackupState.setImporting(true);
          BackupState restorer = new BackupState(target);
          restorer.restoreInto(target.getPlex().getActiveNode());
        }
      }
      break;
      case CMD_118:
      {
        String title=messages.getLocalizedValue(StringDecryptor.decryptXorString(""));
        String question=messages.getLocalizedValue(StringDecryptor.decryptXorString(""));
        int decision = Launcher.askYesNo(question,title,0);
        if(decision==0)
        {
          TaskQueue.forFrame( target).flush(
                  target.getBrain().getDatabase());
          BackupState.setImporting(true);
          BackupState restorer = new BackupState(target);
          restorer.restoreFrom(target.getPlex().getActiveId());
        }
      }
      break;
      case CMD_119:
        afm.showVersions(target.getPlex().getActiveId());
        break;
      case CMD_120:
        target.showStatistics();
        break;
      case CMD_121:
        target.showLog();
        break;
      case CMD_123:
        target.showTrash();
        break;
      case CMD_124:
        target.showTags();
        break;
      case CMD_125:
      {
        // File imports 125, 127 and 128 differ only in which ImportHandler flag is set: the first,
        // third or second of four. The importing flag is set before construction and cleared after
        // it. A cancelled chooser returns null and nothing happens.
        String path = FileDialogs.chooseFile(
                                          Launcher.getMainFrame(),
        messages.getLocalizedValue(StringDecryptor.decryptXorString("")),
        StringDecryptor.decryptXorString(""), messages.getLocalizedValue(StringDecryptor.decryptXorString("")) );
        File f = path == null ? null : new File(path);
        if(f != null)
        {
          BackupState.setImporting( true );
          new ImportHandler(target, f, true, false, false, false);

          BackupState.setImporting( false );
        }
      }
      break;
      case CMD_126:
        target.importFiles();
        break;
      case CMD_127:
      {
        String path = FileDialogs.chooseFile(
                          Launcher.getMainFrame(),
        messages.getLocalizedValue(StringDecryptor.decryptXorString("")), StringDecryptor.decryptXorString(""),
        messages.getLocalizedValue(StringDecryptor.decryptXorString(""))
        );
        File f = path == null ? null : new File(path);
        if(f != null)
        {
          BackupState.setImporting( true );
          new ImportHandler(target, f, false, false, true, false);

          BackupState.setImporting( false );
        }
      }
      break;
      case CMD_128:
      {
        String path = FileDialogs.chooseFile(
                          Launcher.getMainFrame(),
        messages.getLocalizedValue(StringDecryptor.decryptXorString("")), StringDecryptor.decryptXorString(""),
        messages.getLocalizedValue(StringDecryptor.decryptXorString(""))
        );
        File f = path == null ? null : new File(path);
        if(f != null)
        {
          BackupState.setImporting( true );
          new ImportHandler(target, f, false, true, false, false);

          BackupState.setImporting( false );
        }
      }
      break;
      case CMD_129:
      {
        String path = FileDialogs.chooseFile(
                          Launcher.getMainFrame(),
        messages.getLocalizedValue(StringDecryptor.decryptXorString("")), StringDecryptor.decryptXorString(""),
        messages.getLocalizedValue(StringDecryptor.decryptXorString(""))
        );
        File f = path == null ? null : new File(path);
        if(f != null)
        {
          BackupState.setImporting( true );
          // A zipped import is unpacked into a new directory, named by a fresh GUID, under the
          // temp dir. A fixed file inside it is then imported with the fourth flag. On failure the
          // error is logged and the method returns, but finally still clears the importing flag.
          File dir = new File( Launcher.getTempDir(),
                       new GuidGenerator().toString() );
          dir.mkdirs();
          try
          {
            ZipUtil.unzip( f, dir, null);
            File database = new File(dir.getAbsolutePath()+StringDecryptor.decryptXorString(""));
            new ImportHandler(target, database,
                                     false, false, false, true);

          }
          catch( Exception ex )
          {
            log.error( StringDecryptor.decryptXorString(""), ex );
            return;
          }
          finally
          {
            BackupState.setImporting( false );
          }
        }
      }
      break;
      case CMD_130:
      {
        // Without a marker file in the resource directory, the user is asked to confirm, and
        // answer 0 opens the session tag in the default browser. The pro features are launched
        // only when the marker exists.
        File marker=new File(Launcher.getResourceDir(),
                StringDecryptor.decryptXorString(""));
        if(!marker.exists())
        {
          int r=Launcher.askConfirm( messages.getLocalizedValue(
                  StringDecryptor.decryptXorString("")));
          if(r==0)
          {
            try
            {
              BrowserLauncher.getDefaultBrowser().open(
                      Launcher.getSessionTag());
            }
            catch (IOException e)
            {
              log.error(StringDecryptor.decryptXorString(""),e);
            }
          }
          return;
        }
        ProFeatures.launch(context);
      }
      break;
      case CMD_131:
        target.checkUpdates();
        break;
      case CMD_132:
      {
        // The path is chosen on the calling thread. The import runs on a new thread under
        // context's active node, with its own progress window. The importing flag is set before
        // the thread starts and cleared once importFile returns.
        String serverPath=FileDialogs.chooseFile(Launcher
        .getMainFrame().getFrame(),
        messages.getLocalizedValue(StringDecryptor.decryptXorString("")), StringDecryptor.decryptXorString(""),
        messages.getLocalizedValue(StringDecryptor.decryptXorString("")));
        if(serverPath==null)
          return;
        File f=new File(serverPath);
        final String absolutePath=f.getAbsolutePath();
        BackupState.setImporting(true);
        new Thread(new Runnable()
        {
          public void run()
          {
            ImportThread progress = new
                    ImportThread(messages.getLocalizedValue(
                    StringDecryptor.decryptXorString("")),
                    messages.getLocalizedValue(StringDecryptor.decryptXorString("")), 9);
            progress.start();
            ImportTask task = new ImportTask( context.getBrain().getDatabase());
            ItemSaxHandler.importFile(context.getBrain()
                                          .getDatabase(),
                                     absolutePath,
                         context.getPlex().getActiveNode().getId(), true, progress,
                      new FileEntityResolver(), task, true, false
              );

            BackupState.setImporting(false);
          }
        }).start();
      }
      break;
      case CMD_133:
      case CMD_401:
      case CMD_402:
      {
        String path=null;
        if(cmd==CMD_133)
        {
          String key = documentManager.getExportName();
          String chosen = DirectoryOptionsDialog.showDialog(Launcher.getMainFrame(),
                messages.getLocalizedValue(StringDecryptor.decryptXorString("")),
                DatabaseLoader.defaultSavePath(), key,
                false, false, false, true, true);
          path=DirectoryOptionsDialog.getSelectedDir()+StringDecryptor.decryptXorString("")
                +DirectoryOptionsDialog.getPrefix()+StringDecryptor.decryptXorString("");
          if(chosen==null)
            return;
        }
        File selectedFile=null;
        if(path!=null)
          selectedFile=new File(path);
        final File outFile=selectedFile;
        final ImportThread progress = new ImportThread(messages
                      .getLocalizedValue(
                      StringDecryptor.decryptXorString("")), StringDecryptor.decryptXorString(""), 9);
        progress.start();
        new Thread()
        {
          public void run()
          {
            // For 133 without the groups option, every node visited by forEachNode is exported.
            // Otherwise the selection list decides: 402 and 133 take all selected ids when there
            // are any, while 401, or an empty selection, exports only the selected node.
            boolean includeSrc=DirectoryOptionsDialog.shouldApplyGroups();
            PersonalDataExporter pde = new PersonalDataExporter(context.getBrain().getDatabase(), progress,
                      null, 3);
            Node2 [] nodes=null;
            ArrayList ids=null;
            if(!includeSrc && cmd==CMD_133)
            {
              final ArrayList all = new ArrayList();
              documentManager.forEachNode(new ResultHandler()
                {
                  public boolean onRow(Node2 t, int d,
                                       int c, ResultSet resultSet)
                  {
                    all.add(t);
                    return true;
                  }

                  public void onComplete(boolean isCancelled)
                  {
                  }
                }, true);
              ids=all;
            }
            else
            {
              nodes=target.getSelectionPanel().getList().getSelectedNodes();
            }
            // nodes stays null in the forEachNode branch, so ids keeps the visited nodes and the
            // selection rules below are skipped.
            if(nodes!=null)
            {
              ids=new ArrayList(nodes.length);
              if(nodes.length>0 && (cmd==CMD_402 ||
                       cmd==CMD_133))
              {
                for(int i=0; i<nodes.length; i++)
                  ids.add(nodes[i].getId());
              }
              else
              {
                ids.add(selected);
              }
            }
            // The ids go through a HashSet, so duplicates are dropped and the order is not kept
            // before the export runs.
            pde.exportNodes(new HashSet(ids));
            pde.export((PersonalDataExporter.TelepathyChannelCallback)null);
            // For 133, the export output is either resolved to an existing file, which is copied
            // to outFile, or written as text when resolveFile returns null. A parent folder that
            // cannot be created only raises an alert, and writing is still tried afterwards.
            if(cmd==CMD_133)
            {
              String content=pde.getOutput();
              File file =ItemSaxHandler.resolveFile( content );
              File folder=outFile.getParentFile();
              if (!folder.exists() && !folder.mkdirs())
                Launcher.showAlert(messages
                          .getLocalizedValue(
                          StringDecryptor.decryptXorString("")));
              if(file==null)
              {
                try
                {
                  BufferedWriter w=new BufferedWriter(
                          new FileWriter(outFile)
                  );
                  w.write(content);
                  w.close();
                }
                catch(Exception ex)
                {
                  Launcher.showAlert(messages
                            .getLocalizedValue(
                            StringDecryptor.decryptXorString("")));
                  log.error(StringDecryptor.decryptXorString(""), ex);
                }
              }
              else
              {
                try
                {
                  org.apache.commons.io.FileUtils.copyFile(file,
                                                         outFile);
                }
                catch(Exception ex)
                {
                  Launcher.showAlert(messages
                            .getLocalizedValue(
                            StringDecryptor.decryptXorString("")));
                  log.error(StringDecryptor.decryptXorString(""), ex);
                }
              }
            }
            else
            {
              // 401 and 402 give the exporter to the clipboard manager instead of writing a file.
              progress.setMessage(messages
                          .getLocalizedValue(StringDecryptor.decryptXorString("")));
              ClipboardManager cm = Launcher.getMainHelper();
              cm.copySelection(pde);
            }
            // Write and copy failures are caught above, so the progress window is stepped and
            // finished on every path through this thread.
            progress.step();
            progress.finish( true );
          }
        }.start();
      }
      break;
      case CMD_134:
        // When pulse levels are set, this command clears them and stops. Only when none are set
        // does it load the recent data.
        if (NodeIconRenderer.getPulseLevels() != null)
        {
          NodeIconRenderer.setPulseLevels((HashMap) null);
          break;
        }
        target.loadRecent();
        break;
      case CMD_135:
        target.showColors();
        break;
      case CMD_136:
      {
        String title=messages.getLocalizedValue(StringDecryptor.decryptXorString(""));
        // The stored sync credentials are trimmed and prefilled into the dialog, so getSyncUser
        // and getSyncPassword are expected to return non-null strings.
        final String userName=MainFrame.instance.getSyncUser()
                        .trim();
        final String password=MainFrame.instance.getSyncPassword()
                        .trim();
        // Only compare does real work in this source. A user name without a fixed marker gives -2,
        // a successful SyncJob.connect gives 1, and any exception gives 0. getPath and getName
        // return null.
        FileSource fs = new FileSource()
        {
          public String getPath()
          {
            return null;
          }
          public String getName()
          {
            return null;
          }
          public int compare(String user, String pass)
          {
            if(user.indexOf(StringDecryptor.decryptXorString(""))==-1)
              return -2;
            try
            {
              SyncJob.connect(context,user,pass);
              return 1;
            }
            catch(Exception ex)
            {
              return 0;
            }
          }
        };
        LoginDialog loginDialog = new LoginDialog(target,
                     title, userName, password, fs);
        // After the dialog is accepted, the sync runs on a new thread. The credentials are stored
        // only after the job and the sync-manager refresh succeed. A failure is logged and shown
        // with the exception message. progress.finish runs on both paths.
        if (loginDialog.showDialog())
        {
          final String user = loginDialog.getUserName().trim();
          final String pwd = loginDialog.getPassword().trim();
          new Thread(new Runnable()
          {
            public void run()
            {
              ImportThread progress = new ImportThread(null,
              StringDecryptor.decryptXorString(""), 4);
              progress.start();
              try
              {
                SyncJob syncJob = SyncJob.connect(context,
                                  user, pwd);
                syncJob.run(progress);
                target.getSyncManager().refresh();
                MainFrame.instance.setSyncUser(user);
                MainFrame.instance.setSyncPassword(pwd);
              }
              catch (Exception ex)
              {
                log.error(StringDecryptor.decryptXorString(""), ex);
                String title=messages
                      .getLocalizedValue(
                      StringDecryptor.decryptXorString(""));
                Launcher.showAlert(title+ StringDecryptor.decryptXorString("")+ex.getMessage());
              }
              progress.finish( true );
            }
          }).start();
        }
      }
      break;
      case CMD_137:
        AccountSetup.start(target, dataSource);
        break;
      case CMD_138:
        NodeIconRenderer.setPulseLevels((HashMap) null);
        break;
      case CMD_139:
      {
        // Loading the text file runs on a new thread. The importing flag is set before the thread
        // starts and cleared after loadIntoView returns.
        final String textPath=FileDialogs.chooseFile(Launcher
        .getMainFrame(),
        messages.getLocalizedValue(StringDecryptor.decryptXorString("")), StringDecryptor.decryptXorString(""),
        messages.getLocalizedValue(StringDecryptor.decryptXorString("")));
        if(textPath==null)
          return;
        BackupState.setImporting(true);
        new Thread()
        {
          public void run()
          {
            File file=new File(textPath);
            FileTextLoader.loadIntoView(target, file);
            BackupState.setImporting(false);
          }
        }.start();
      }
      break;

      case CMD_140:
        Launcher.getMainFrame().toggleToolbar();
        break;
      case CMD_141:
        Launcher.getMainFrame().toggleStatusBar();
        break;
      case CMD_142:
        Launcher.getMainFrame().toggleSearchBar();
        break;
      case CMD_143:
      {
        // The picked files are read right after show returns. Each file is imported under
        // context's active node with its own progress window, and all imports share one
        // ImportTask.
        FilePickerDialog.show(Launcher
                                                            .getMainFrame());
        final List picked= FilePickerDialog
                                                            .getSelectedFiles();
        if (picked!=null && picked.size()!=0)
        {
          BackupState.setImporting(true);
          new Thread(new Runnable()
          {
            public void run()
            {
              ImportTask task = new ImportTask( context.getBrain().getDatabase());
              Node2 parent = context.getPlex().getActiveNode().getId();
              for(Iterator iter=picked.iterator(); iter.hasNext();)
              {
                File file=(File)iter.next();
                ImportThread progress = new
                        ImportThread(messages.getLocalizedValue(
                        StringDecryptor.decryptXorString("")),
                        messages.getLocalizedValue(StringDecryptor.decryptXorString("")), 9);
                progress.start();
                String path=file.getAbsolutePath();
                ItemSaxHandler.importFile(context.getBrain().getDatabase(),
                       path, parent, false, progress,
                      new FileEntityResolver(), task, false, false
                      );
                // Polling once per second until the progress window reports done makes the next
                // file start only after the previous import has finished.
                while(!progress.isDone())
                {
                  try
                  {
                    Thread.sleep(1000);
                  }
                  catch(InterruptedException ex2)
                  {
                  }
                }
              }
              BackupState.setImporting(false);
            }
          }).start();
        }
      }
      break;

      case CMD_144:
        Launcher.getMainFrame().toggleSidebar();
        break;

      case CMD_145:
        target.setFullScreen(true);
        break;

      case CMD_146:
        target.setFullScreen(false);
        break;

      case CMD_147:
        target.resetLayout();
        break;

      // Renders the board into an RGB image the size of its visible rectangle. It then crops away
      // the heights of slot bounds 5 at the top and 6 at the bottom. With an 800x600 view and
      // slots 40 and 30 high, the saved image is 800x530 and starts at y=40.
      case CMD_161:
      {
        Rectangle sc = target.getBoard().
                                            getVisibleRect();
        BufferedImage im = new BufferedImage(sc.width, sc
                  .height, BufferedImage.TYPE_INT_RGB);
        target.getBoard().print(im.getGraphics());
        Rectangle up=target.getViewManager().getCurrentView().getSlotBounds(
                  5);
        Rectangle down = target.getViewManager().getCurrentView()
                      .getSlotBounds(6);
        // getSubimage shares pixels with the full image. A save that is cancelled or fails leaves
        // no file, and IO errors are only printed.
        BufferedImage kimage = im.getSubimage(0,
                up.height, sc.width, sc.height-up.height-down.height);
        kimage.flush();
        String fileName = documentManager.getLabel(target.getActiveNode())+
                  StringDecryptor.decryptXorString("");
        String result = FileDialogs.chooseSaveFile(target, fileName);
        if(result!=null)
        {
          try
          {
            ImageIO.write(kimage, StringDecryptor.decryptXorString(""), new File(result));
          }
          catch( IOException ex )
          {
            ex.printStackTrace();
          }

        }
      }
      break;

      case CMD_200:
      case CMD_201:
      case CMD_202:
      {
        // dx and dy shift the popup anchor by a quarter of the board size: 200 moves down (dy=1),
        // 201 up (dy=-1) and 202 left (dx=-1). popupMode 1, 2 or 3 records which of the three was
        // chosen.
        int dx = 0;
        int dy = 0;
        switch(cmd)
        {
          case CMD_200:
            popupMode = 1;
            dy = 1;
            break;
          case CMD_201:
            popupMode = 2;
            dy = -1;
            break;
          case CMD_202:
            popupMode = 3;
            dx = -1;
            break;
          default:
            break;
        }
        // A selected board cell takes priority over the selection, unless that cell is the active
        // node itself.
        if(target.getBoard().getSettings().selectedCell != null
           && !target.getBoard().getSettings().selectedCell.getItemKey()
                        .equals(target.getPlex().getActiveNode().getId()))
          node = target.getBoard().getSettings().selectedCell
                                    .getItemKey();
        else
          node = selected;
        // A childless node allows only 201, and a parentless node allows only 200. So 202 needs
        // the node to be neither childless nor parentless.
        if (ValueHelper.isChildless(node) && cmd!=CMD_201)
          return;
        if (ValueHelper.isParentless(node) && cmd!=CMD_200)
          return;
        transactor.setSource(documentManager.getNode(node, true, true));
        Point selectedCenter=null;
        Cell cell = target.getBoard().getMapController().getCurrentScene()
                    .findNode(node);
        // The centre is the cell's position, or the board's centre when the node is not drawn. A
        // 1000x800 board at the origin with no cell and dy=1 gives (500, 400+200) = (500, 600).
        Rectangle bounds = target.getBoard().getBounds();
        if(cell!=null)
        {
          selectedCenter = new Point((int) cell.getX(),
                  (int) cell.getY());
        }
        else
        {
          selectedCenter = bounds.getLocation();
          selectedCenter.x += bounds.width/2;
          selectedCenter.y += bounds.height/2;
        }
        selectedCenter.x += (bounds.width/4)*dx;
        selectedCenter.y += (bounds.height/4)*dy;
        transactor.setLocation( selectedCenter.x, selectedCenter.y );
        transactor.setType((short) 255);
        transactor.setAction((short) 156);
        transactor.setMode((short) popupMode);
        transactor.setAnimated(true);
        // The anchor cell, window bounds, TaskState and mode are stored statically in
        // AutoCompletePopup before execute, so the popup can read them while it opens.
        AutoCompletePopup.setAnchor(cell);
        AutoCompletePopup.setWindowBounds(bounds);
        AutoCompletePopup.setPopupState(transactor);
        AutoCompletePopup.setLastMode(popupMode);
        target.execute(transactor);
      }
      break;
      case CMD_203:
        target.expandNode(selected);
        break;
      case CMD_204:
        target.pinThought(selected);
        break;
      case CMD_205:
      case CMD_211:
      {
        // 205 and 211 behave the same. When the display settings have a base-layer link, the
        // TaskState is placed from that link's anchors instead of from a node.
        DisplaySettings controller = target.getBoard()
                             .getSettings();
        LinkRenderer link=target.getBoard()
                             .getSettings().getBaseLayer();
        if(link != null)
        {
          transactor.setType((short) 255);
          transactor.setAction((short) 285);
          int x1=link.start.getAnchor(
                        link.getStartOffset()).x;
          int y1=link.start.getAnchor(
                        link.getStartOffset()).y;
          int x2=link.end.getAnchor(
                        link.getDepth()).x;
          int y2=link.end.getAnchor(
                        link.getDepth()).y;
          Point2D pt1,pt2;
          // With flag 39 set, the link is drawn as a cubic curve. subdivide splits it at its
          // midpoint, and the inner control points of the two halves are used. Otherwise the two
          // anchors themselves are used.
          if(controller.isFlagSet(39))
          {
            CubicCurve2D cc = link.buildCurveFor(controller,
                                                           x1,y1,x2,y2,false);
            CubicCurve2D b = new CubicCurve2D.Float();
            CubicCurve2D c = new CubicCurve2D.Float();
            cc.subdivide(b,c);
            pt1 = b.getCtrlP2();
            pt2 = c.getCtrlP1();
          }
          else
          {
            pt1=new Point(x1,y1);
            pt2=new Point(x2,y2);
          }
          // The point is the first point moved right by half the distance between the two points.
          // For points (100,50) and (300,50), the distance is 200, so the location is (200,50).
          double d = pt1.distance(pt2);
          Point p_ =null;
          p_ = new Point((int)(pt1.getX()+d/2), (int)pt1.getY());

          ThoughtEditorPanel.closeAll();
          transactor.setLocation( p_.x, p_.y );
          transactor.setAnimated(true);
          target.execute(transactor);
          break;
        }
        // Without a link, the source is the selected cell or, failing that, the selected node's
        // cell. Execution starts at that cell's coordinates after open editor panels are closed.
        transactor.setType((short) 255);
        transactor.setAction((short) 154);
        Cell from = null;
        if(target.getBoard().getSettings().selectedCell!=null)
        {
          from = target.getBoard().getSettings().selectedCell;
          node = from.getItemKey();
        }
        else
        {
          node = selected;
          from=target.getBoard().getMapController().getCurrentScene()
                  .findNode(node);
        }
        Thought fromNode = documentManager.getNode(node, true, true);
        transactor.setSource(fromNode);
        Point p_=null;
        p_ = new Point((int) from.getX(), (int)
                      from.getY());
        transactor.setLocation(p_.x, p_.y);
        transactor.setAnimated(true);
        ThoughtEditorPanel.closeAll();
        target.execute(transactor);
      }
      break;
      case CMD_206:
        transactor.setType((short) 158);
        transactor.setNodeId(selected);
        // With a popup topic, both ends are looked up. If the far end is special and equals the
        // home id, the near end is focused first. Without a topic, the selected node is paired
        // with the active node. The selection then moves to the active node.
        if(menuController.getTopic()!=null)
        {
          Thought fromNode = new DocumentFacade(target).
                  lookupNode(menuController.getTopic().getSource(), true, false);
          Thought toNode = new DocumentFacade(target).
                  lookupNode(menuController.getTopic().getTarget(), true, false);
          if(fromNode!=null && toNode != null)
          {
            if(DocumentFacade.isSpecial(toNode.getItem())
               && toNode.getItem().equals(documentManager.getHomeId()))
            {
              target.focusNode(fromNode.getItem());
            }
            transactor.setFrom(fromNode);
            transactor.setTo(toNode);
          }
        }
        else
        {
          transactor.setFrom(documentManager.getNode(selected, true, true));
          transactor.setTo(target.getPlex().getActiveNode());
        }
        transactor.setAnimated(true);
        transactor.setConfirmed( true );
        target.execute(transactor);
        target.selectNode(target.getActiveNode());
        break;
      case CMD_207:
      case CMD_208:
      {
        // Locked items only get an alert. Otherwise 207 confirms with the label and descendant
        // count, and 208 with the label. If the user declines, the command stops.
        if(documentManager.isLocked(selected))
        {
          Launcher
                            .showAlert(messages.getLocalizedValue(
                    StringDecryptor.decryptXorString("")));
          break;
        }
        if(cmd == CMD_207 && !target.confirmDelete(1, itemStore.getLabel(selected), documentManager.getDescendantCount(selected))
           || cmd == CMD_208 && !target.confirmRemoval(1, itemStore.getLabel(selected)))
          break;

        // v records whether the node left the plex. Forgetting removes it only while forgotten
        // items are hidden. When it left in plex mode, a type 174 TaskState is executed for it.
        boolean v = false;
        if(cmd == CMD_208)
        {
          documentManager.forget(selected);
          if(!MainFrame.instance.showForgotten)
          {
            v = true;
            target.getPlex().removeNode(selected);
          }
          target.getSyncManager().removeNode(selected);
        }
        else
        if(cmd == CMD_207)
        {
          documentManager.delete(selected, false);
          v = true;
          target.getPlex().removeNode(selected);
          target.getSyncManager().removeNode(selected);
        }
        if(v && target.getViewManager().getMode() ==
          MapMode.PLEX)
        {
          transactor.setType((short) 174);
          transactor.setSource(documentManager.getNode(selected, true, true));
          target.execute(transactor);
        }
        // In both cases the node is taken out of the selection list, and the selection panel is
        // hidden once the list is empty.
        target.getSelectionPanel().getList().remove(documentManager.getNode(selected, true, true));
        if (target.getSelectionPanel().getList().itemCount() == 0)
        {
          target.getSelectionPanel().setVisible(false);
        }
      }
      break;
      case CMD_209:
        target.renameNode( selected );
        break;
      case CMD_210:
        documentManager.restore(selected);
        break;
      case CMD_212:
        // In presentation mode on the swing platform, this and several later commands (213, 223,
        // 412, 432, 601) show a notice instead of opening an editor or dialog.
        if(target.presentationMode &&
           FileDialogs.isSwingPlatform())
        {
          target.showNotice(messages.getLocalizedValue(StringDecryptor.decryptXorString("")));
          break;
        }
        ThoughtEditorPanel.openInline(target, ValueHelper.nodeOfLink(menuController.getTopic()), false);
        break;
      case CMD_213:
        if(target.presentationMode &&
           FileDialogs.isSwingPlatform())
        {
          target.showNotice(messages.getLocalizedValue(StringDecryptor.decryptXorString("")));
          break;
        }
        ThoughtEditorPanel.openInline(target, selected, false);
        break;
      case CMD_214:
        ThoughtEditorPanel.openFor(
                ContextMenus.getSelected(), Launcher.getMainFrame());
        break;
      case CMD_215:
      case CMD_216:
      {
        LinkRenderer link = target.getBoard().getSettings()
                            .hoverLink;
        if(link != null)
        {
          transactor.setType((short) 158);
          transactor.setSource(link.start.getItemKey());
          transactor.setFrom(link.start.getItemKey());
          transactor.setTo(link.end.getItemKey());
          transactor.setAnimated(true);
          transactor.setConfirmed( true );
          target.execute(transactor);
          break;
        }
        // A hovered link takes priority and executes type 158 between its two ends. Without one,
        // nothing happens for the active node, because it cannot be removed this way.
        if(selected.equals(target.getPlex().getActiveId()))
        {
          break;
        }
        // Re-dispatches with the main frame as context: 215, or an item that is already forgotten,
        // becomes delete (207), and any other case becomes forget (208).
        int cm = CMD_208;
        if(cmd==CMD_215 || itemStore.isForgotten(selected))
          cm = CMD_207;
        dispatchCommand(target, cm);
      }
      break;
      case CMD_220:
        FileInfoPanel.showDialog(
                target, selected);
        break;
      case CMD_223:
        if(target.presentationMode
           && FileDialogs.isSwingPlatform())
        {
          target.showNotice(messages.getLocalizedValue(
                  StringDecryptor.decryptXorString("")));
          break;
        }
        FontUtils.edit(target,
                                          ValueHelper.nodeOfLink(menuController.getTopic()));
        break;
      case CMD_300:
        // View modes for 300..304 are -1, 0, 2, 1 and 3, which is not the same order as the ids.
        target.setViewMode(-1);
        break;
      case CMD_301:
        target.setViewMode(0);
        break;
      case CMD_302:
        target.setViewMode(2);
        break;
      case CMD_303:
        target.setViewMode(1);
        break;
      case CMD_304:
        target.setViewMode(3);
        break;
      case CMD_305:
        target.setCompact(!MainFrame.instance.compactMode);
        break;
      case CMD_400:
        target.attachFile(ContextMenus.getSelected(), false);
        break;
      case CMD_403:
      {
        // Duplicates the selected item on the calling thread with the wait cursor. The item is
        // collected and exported, and the output is then imported back under the same item. The
        // progress argument is null, so no progress window appears.
        BackupState.setImporting( true );
        setBusy(true);
        PersonalDataExporter pde = new PersonalDataExporter( context.getBrain().getDatabase(),
                                          null,
                                          null,
                                          3 );
        HashSet exporting = new HashSet(1);
        exporting.add( selected );
        // The six boolean flags select what collect gathers together with the item itself. Only
        // the second flag is false.
        pde.collect( exporting,
                     true,false,true,true,true,true );
        pde.export( (PersonalDataExporter.TelepathyChannelCallback)null );
        ImportThread progress=null;
        ImportTask task = new ImportTask( context.getBrain().getDatabase());
        ItemSaxHandler.importFile(context.getBrain().getDatabase(),pde.getOutput(),
                    selected, true, progress,
                    new FileEntityResolver(), task,true, false
            );
        setBusy(false);

        BackupState.setImporting( false );
      }
      break;
      case CMD_406:
      {
        // Imports clipboard text under the active id on a worker thread. The importing flag is set
        // before the thread starts and cleared when the import returns.
        BackupState.setImporting( true );
        Thread th=new Thread()
        {
          public void run()
          {
            final ClipboardManager cm = Launcher
                        .getMainHelper();
            ImportThread progress = new
                    ImportThread(messages.getLocalizedValue(
                            StringDecryptor.decryptXorString("")),
                    StringDecryptor.decryptXorString(""), 10);
            progress.start();
            // Waits in 200 ms steps until the progress window is ready, so importFile never
            // reports to a window that is not yet shown.
            while(!progress.isReady())
            {
              try
              {
                log.info(StringDecryptor.decryptXorString(""));
                Thread.sleep(200);
              }
              catch( InterruptedException e )
              {
                log.error(StringDecryptor.decryptXorString(""), e);
              }
            }
            ImportTask task = new ImportTask( context.getBrain().getDatabase());
            ItemSaxHandler.importFile(context.getBrain().getDatabase(), cm.getClipboardText(),
                    context.getPlex().getActiveId(), true, progress, new
                    FileEntityResolver(), task, true, false
            );

            BackupState.setImporting( false );
          }
        };
        th.start();
      }
      break;
      case CMD_408:
        if(ContextMenus.getPanel() !=
          null)
          ContextMenus.getPanel().refresh();
        break;
      case CMD_409:
        target.attachFile(ContextMenus.getSelected(), true);
        break;
      case CMD_411:
      {
        // Copies the selected node and pastes it at once, which duplicates it through the
        // clipboard.
        Launcher.getMainHelper().copyNode(ContextMenus.getSelected());
        ClipboardManager cm = Launcher.getMainHelper();
        cm.paste();
      }
      break;
      case CMD_412:
        if(target.presentationMode &&
           FileDialogs.isSwingPlatform())
        {
          target.showNotice(messages.getLocalizedValue(StringDecryptor.decryptXorString("")));
          break;
        }
        afm.editAttachment(ContextMenus.getSelected());
        break;
      case CMD_414:
        if(ContextMenus.getPanel() !=
          null)
          ContextMenus.getPanel().rename();
        break;
      case CMD_415:
        if(ContextMenus.getPanel() !=
          null)
        {
          Thread th = new Thread()
          {
            public void run()
            {
              ContextMenus.getPanel().sync(true);
            }
          };
          th.start();
        }
        break;

      case CMD_416:
        target.openNodeFile(ContextMenus.getSelected());
        break;
      case CMD_417:
        if(ContextMenus.getPanel() !=
          null)
          ContextMenus.getPanel().moveUp();
        break;
      case CMD_418:
        if(ContextMenus.getPanel() !=
          null)
          ContextMenus.getPanel().moveDown();
        break;
      case CMD_419:
      case CMD_420:
      case CMD_427:
      {
        setBusy(true);
        // 419 and 427 export all selected ids when there are any. 420, or an empty selection,
        // exports the selected node alone. 427 passes true to exportOutline. The outline text goes
        // to the clipboard.
        OutlineExporter oe = new OutlineExporter(
                          context );
        Node2 [] nodes = target.getSelectionPanel().getList().getSelectedNodes();
        Vector items=new Vector(nodes.length);
        if(nodes.length>0 && (cmd==CMD_419
                   || cmd==CMD_427))
        {
          for(int i=0; i<nodes.length; i++)
          {
            items.add(nodes[i].getId());
          }
        }
        else
          items.add(selected);
        String outline = oe.exportOutline(items, cmd==CMD_427);
        ThoughtImporter.copyToClipboard(outline);
        setBusy(false);
      }
      break;
      case CMD_421:
        BackupState.setImporting( true );
        // Importing from the clipboard runs on a new thread inside a TaskGroup. The group is ended
        // and the importing flag is cleared in finally, including after a logged failure.
        if(ThoughtImporter.hasImportableClipboard())
        {
          new Thread()
          {
            public void run()
            {
              try
              {
                TaskGroup.begin(
                    messages.getLocalizedValue(StringDecryptor.decryptXorString("")),
                    dataSource);
                ThoughtImporter worker = new ThoughtImporter(
                      target);
                worker.importFromClipboard();
              }
              catch( Exception ex )
              {
                log.error( StringDecryptor.decryptXorString(""), ex );
                return;
              }
              finally
              {
                TaskGroup.end(dataSource);
                BackupState.setImporting(false);
              }
            }
          }.start();
        }
        break;
      case CMD_422:
        if(ContextMenus.getPanel() !=
          null)
          ContextMenus.getPanel().showProperties();
        break;
      case CMD_423:
        afm.copyAttachment(ContextMenus.getSelected());
        break;
      case CMD_424:
      {
        // The selected item is read before the snipper opens, so a later change of selection does
        // not affect the save target.
        final Node2 source = ContextMenus.getSelected();
        Runnable action = new Runnable()
        {
          public void run()
          {
            final ScreenSnipper snipper = new ScreenSnipper();
            snipper.addWindowListener(new WindowAdapter()
            {
              public void windowClosed(WindowEvent e)
              {
                Image image = snipper.getSnippet();
                if(image!=null)
                {
                  boolean allowScale = true;
                  if(FileDialogs.isSwingPlatform()
                     && target.presentationMode)
                    allowScale = false;
                  // When the snipper closes with an image, it is saved into the item's folder
                  // under a fixed name. Scaling is allowed except in presentation mode on the
                  // swing platform. The image is then flushed and the node refreshed.
                  String path = documentManager.getFolderPath(source)
                                + FileDialogs.separator
                                + StringDecryptor.decryptXorString("")
                                + StringDecryptor.decryptXorString("");
                  BackupState.saveImage(source, image, path, allowScale, 0);
                  image
                                .flush();
                  target.refreshNode(source, true);
                }
              }
            });
          }
        };
        SwingUtilities.invokeLater(action);
      }
      break;
      case CMD_425:
      {
        // Indexing is stopped, and the code polls every 333 ms until no work is pending, so the
        // outline is built from settled data.
        target.getIndexer().setRunning(false);
        try
        {
          while(target.getIndexer().pendingCount()>0)
          {
            log.info(StringDecryptor.decryptXorString(""));
            Thread.sleep(333);
          }
        }
        catch(Exception ex)
        {
          log.error(StringDecryptor.decryptXorString(""), ex);
        }
        OutlineExporter oe = new OutlineExporter(target);
        boolean selectedVisible=false;
        Node2 [] nodes=target.getSelectionPanel().getList().getSelectedNodes();
        if(nodes.length>0)
          selectedVisible=true;
        FolderChooserDialog options=new FolderChooserDialog(
                target.getFrame(), selectedVisible);
        if(!options.confirmed)
          return;
        setBusy(true);
        final List filtered = new ArrayList();
        // With subfolders chosen, only the exportable selected ids are kept. Otherwise every
        // exportable node visited by forEachNode with the dialog's option is kept.
        if(options.subfolders)
        {
          for(int i=0; i<nodes.length; i++)
          {
            if(documentManager.isExportable(
                                                nodes[i].getId()))
              filtered.add(nodes[i]
                                         .getId());
          }
        }
        else
        {
          ResultHandler c = new ResultHandler() {
            @Override
            public boolean onRow(Node2 t, int d, int c, ResultSet rs) {
              if (!documentManager.isExportable(t))
                return true;
              filtered.add(t);
              return true;
            }
            @Override
            public void onComplete(boolean isCancelled) {
            }
          };
          DocumentFacade.forFrame(target)
                                    .forEachNode( c, options.option
                    );

        }
        // buildOutline returns the outline text and places in arrays[0] the ids that match its
        // lines one for one. createFolders walks both together.
        if (filtered.size()>0)
        {
          ArrayList arrays = new
                  ArrayList(1);
          String list = oe.buildOutline(filtered, arrays, false);
          Node2 [] ids=(Node2 []) arrays.get(0);
          createFolders(list, ids,
                FolderChooserDialog.selectedPath, options.altMode, target);
        }
        setBusy(false);
      }
      break;
      case CMD_426:
        ReminderDialog2.openNewEntry(selected, target, null);
        break;
      case CMD_428:
        Launcher.getMainHelper().copyNode(target.getActiveNode());
        target.refreshMenus();
        break;
      case CMD_429:
      {
        Runnable action = new Runnable()
        {
          public void run()
          {
            final ScreenSnipper snipper = new ScreenSnipper();
            snipper.addWindowListener(new WindowAdapter()
            {
              public void windowClosed(WindowEvent e)
              {
                Image image = snipper.getSnippet();
                if(image!=null)
                {
                  Launcher.getMainHelper().copyImage(image);
                }
              }
            });
          }
        };
        SwingUtilities.invokeLater(action);
      }
      break;
      case CMD_430:
        if(ContextMenus.getPanel() != null)
        {
          Thread th = new Thread()
          {
            public void run()
            {
              ContextMenus.getPanel().sync(false);
            }
          };
          th.start();
        }

        break;
      case CMD_431:
      {
        // The link is the base, a fixed separator and the link name URL-encoded with a fixed
        // charset. An unsupported charset is only logged.
        String base = itemStore.getLinkBase(
                          selected);
        try
        {
          ThoughtImporter.copyToClipboard(base+StringDecryptor.decryptXorString("")+URLEncoder.encode(
                  itemStore.getLinkName(selected),
                  StringDecryptor.decryptXorString("")));
        }
        catch( UnsupportedEncodingException ex )
        {
          log.error( StringDecryptor.decryptXorString(""), ex );
        }
      }
      break;
      case CMD_432:
        if(target.presentationMode &&
           FileDialogs.isSwingPlatform())
        {
          target.showNotice(messages.getLocalizedValue(StringDecryptor.decryptXorString("")));
          break;
        }
        target.showShareDialog();
        break;
      case CMD_433:
      {
        ImageBrowserDialog id=new ImageBrowserDialog(target, selected);
        id.showDialog( target.getPropertiesDialog() );
      }
      break;
      case CMD_500:
        if(ContextMenus.getPanel() !=
          null)
          ContextMenus.getPanel().openFirst();
        break;
      case CMD_501:
        if(ContextMenus.getPanel() !=
          null)
          ContextMenus.getPanel().openFolder();
        break;
      case CMD_502:
        afm.openAttachment( ContextMenus.getSelected() );
        break;
      case CMD_503:
        // An export file, when present, is opened by its absolute path in preference to the label.
        if (ContextMenus.getExportFile() != null)
        {
          afm.openFile( ContextMenus.getExportFile().
                              getAbsolutePath());
          break;
        }
        if (ContextMenus.getLabel() != null)
          afm.openFile( ContextMenus.getLabel());
        break;
      case CMD_504:
        if(ContextMenus.getPanel() !=
          null)
          ContextMenus.getPanel().deleteSelected();
        break;
      case CMD_505:
        if(ContextMenus.getPanel() !=
          null)
          ContextMenus.getPanel().reveal();
        break;
      case CMD_506:
        if(ContextMenus.getPanel() !=
          null)
          ContextMenus.getPanel().copyPath();
        break;
      case CMD_507:
        if(ContextMenus.getPanel() !=
          null)
          ContextMenus.getPanel().duplicateSelected();
        break;


      case CMD_509:
        if(ContextMenus.getPanel() !=
          null)
          ContextMenus.getPanel().convert();
        break;
      case CMD_510:
        Launcher.getMainHelper().clearClipboard();
        break;
      case CMD_511:
      case CMD_521:
      {
        File [] files = documentManager
          .getVersions(ContextMenus.getSelected());
        String path = null;
        // With more than one version, a dialog picks one and null cancels. With exactly one, that
        // file is used directly, so at least one version is expected.
        if(files.length > 1)
        {
          String partTitle;
          if(cmd==CMD_511)
            partTitle=messages.getLocalizedValue(
                    StringDecryptor.decryptXorString(""));
          else
            partTitle=messages.getLocalizedValue(
                    StringDecryptor.decryptXorString(""));
          path = ColumnOrderDialog.showDialog(target,
                          ContextMenus.getSelected(),
                          partTitle,
                          documentManager.getVersions(ContextMenus.getSelected()),
                 null, null);
          if(path == null)
            break;
        }
        else
        {
          path = files[0].getAbsolutePath();
        }
        // 511 opens the chosen version with true, and 521 with false.
        if(cmd==CMD_511)
        {
          afm.openVersion(ContextMenus.getSelected(), new String [] {path}, true);
          break;
        }
        afm.openVersion(ContextMenus.getSelected(), new String [] {path}, false);
      }
      break;
      case CMD_512:
      {
        // Same choice for attachment files, but the chosen one is opened as a copy.
        File[] files = documentManager
          .getAttachmentFiles(ContextMenus.getSelected());
        String path = null;
        if(files.length > 1)
        {
          path = ColumnOrderDialog.showDialog(target,
                          ContextMenus.getSelected(),
                          messages.getLocalizedValue(StringDecryptor.decryptXorString("")),
                          documentManager
                          .getAttachmentFiles(ContextMenus.getSelected()),
                 null, null);
          if(path == null)
            break;
        }
        else
        {
          path = files[0].getAbsolutePath();
        }
        afm.openCopy(ContextMenus.getSelected(), new String [] {path});
      }
      break;
      case CMD_513:
        if(ContextMenus.getPanel() !=
          null)
          ContextMenus.getPanel().print();
        break;
      case CMD_514:
      {
        Node2 item = ContextMenus
                                          .getSelected();
        String contentB=ContextMenus.getLabel2();
        String contentC=ContextMenus.getLabel();
        // Copy (514) and cut (515) run only when both context labels are non-null.
        if( contentB != null && contentC != null)
        {
          ClipboardManager cm = Launcher.getMainHelper();
          cm.copyNode(item, contentB, contentC);
        }
      }
      break;
      case CMD_515:
      {
        Node2 item = ContextMenus
                                          .getSelected();
        String contentB=ContextMenus.getLabel2();
        String contentC=ContextMenus.getLabel();
        if( contentB != null && contentC != null)
        {
          ClipboardManager cm = Launcher.getMainHelper();
          cm.cutNode(item, contentB, contentC);
        }
      }
      break;
      // 516 and 517 behave the same: they copy the selected node and then copy it to the desktop
      // with flag true.
      case CMD_516:
      case CMD_517:
      {
        ClipboardManager cm = Launcher
                .getMainHelper();
        cm.copyNode(ContextMenus.getSelected());
        cm.copyToDesktop(true);
      }
      break;
      case CMD_518:
        if(ContextMenus.getPanel() !=
          null)
          ContextMenus.getPanel().edit();
        break;
      case CMD_520:
        if(ContextMenus.getPanel() !=
          null)
          ContextMenus.getPanel().openWithDefault();
        break;
      case CMD_522:
        if(ContextMenus.getPanel() != null)
          ContextMenus.getPanel().unlink();
        break;
      case CMD_523:
      {
        // Collects the selected item's attachment files that the brain's store can resolve,
        // skipping nulls. It shows them in the current file list panel when one exists.
        int [] r=documentManager.getAttachmentIds(ContextMenus.getSelected());
        ArrayList files=new ArrayList();
        for(int i : r)
        {
          File f=target.getBrain().getAttachments().getFile(i);
          if(f!=null)
            files.add(f);
        }
        if (com.evnorex.personal.view.filelist.FileListPanel.current != null)
          com.evnorex.personal.view.filelist.FileListPanel.current.setFiles((File[])files
                .toArray(new File[0]), ContextMenus.getSelected());
      }
      break;
      case CMD_601:
        if(target.presentationMode &&
           FileDialogs.isSwingPlatform())
        {
          target.showNotice(messages.getLocalizedValue(StringDecryptor.decryptXorString("")));
          break;
        }
        Launcher.showPreferences();
        break;
      case CMD_602:
        target.showCalendar();
        break;
      case CMD_604:
        PreferencesDialog.showDialog( target, MainFrame.instance,
                                               MainFrame.sessionManager, target.getBoard().getSettings(), false
                                               );
        break;
      case CMD_605:
        target.setShowForgotten(!MainFrame.instance.showForgotten);
        break;
      case CMD_606:
        target.goBack();
        break;
      case CMD_607:
        target.openNextDocument();
        break;
      case CMD_608:
        target.zoomIn();
        break;
      case CMD_609:
        target.zoomOut();
        break;
      case CMD_611:
      {
        // In outline mode, this switches to mind map instead. Plex views with more than 256 nodes
        // and timeline views with more than 1024 are refused with an alert. Otherwise a type 176
        // TaskState is executed.
        if(mode == MapMode.OUTLINE)
        {
          Launcher.getMainFrame().setViewMode(MapMode.MIND_MAP, true);
          break;
        }
        int size = target.getViewManager().getCurrentView().getNodeCount();
        if(size > 256 && mode == MapMode.PLEX
           || size > 1024 && mode == MapMode.TIMELINE)
        {
          Launcher.showAlert(messages.getLocalizedValue(StringDecryptor.decryptXorString("")));
          break;
        }
        transactor.setType((short) 176);
        target.execute(transactor);
      }
      break;
      case CMD_612:
        // In mind-map mode, this switches to outline instead. Otherwise type 175 is executed, and
        // in plex mode the plex is rebuilt afterwards.
        if (mode == MapMode.MIND_MAP)
        {
          Launcher.getMainFrame().setViewMode(
                  MapMode.OUTLINE, true);
          break;
        }

        transactor.setType((short) 175);
        target.execute( transactor );
        if(mode==MapMode.PLEX)
          target.rebuildPlex();
        break;
      case CMD_613:
        // Outline is entered unless the view is already outline or grid. 614 and 621 below follow
        // the same pattern for mind map and timeline.
        if(mode != MapMode.OUTLINE && mode!=MapMode.GRID)
        {
          // Before leaving plex, the document is saved with a fixed name and the current scene,
          // cast to ForceDirectedLayout, is paused. The plex scene is therefore expected to be
          // that layout.
          if(mode == MapMode.PLEX)
          {
            DocumentManager cm_ = DocumentManager
                                                                          .getInstance();
            cm_.save(StringDecryptor.decryptXorString(""), true);
            ((ForceDirectedLayout) Launcher.getMainFrame()
                              .getViewManager().getCurrentScene()).pause();
          }
          Launcher.getMainFrame().setViewMode(
                  MapMode.OUTLINE, true);
          DocumentManager.getInstance().refresh();
        }
        break;
      case CMD_614:
        if(mode == MapMode.MIND_MAP)
          break;
        if(mode == MapMode.PLEX)
        {
          DocumentManager cm_ = DocumentManager
                                                                        .getInstance();
          cm_.save(StringDecryptor.decryptXorString(""), true);
          ((ForceDirectedLayout) Launcher.getMainFrame()
                            .getViewManager().getCurrentScene()).pause();
        }
        Launcher.getMainFrame().setViewMode(
                MapMode.MIND_MAP, true);
        DocumentManager.getInstance().refresh();
        break;

      case CMD_615:
        // Saves when already in plex without pausing the scene, then sets plex mode with flag
        // false.
        if(mode == MapMode.PLEX)
        {
          DocumentManager cm_ = DocumentManager
                                                                        .getInstance();
          cm_.save(StringDecryptor.decryptXorString(""), true);
        }
        Launcher.getMainFrame().setViewMode(
                MapMode.PLEX, false);
        break;
      case CMD_616:
        target.resetZoom();
        target.getMiniMap().refresh();
        break;
      case CMD_617:
        target.getBoard().requestFocus();
        break;
      case CMD_618:
        target.getViewManager().scrollToCell();
        break;
      case CMD_619:
        target.toggleLinks();
        break;
      case CMD_620:
        // The flag is flipped first, and then enterPresentation or exitPresentation is called to
        // match its new value.
        target.presentationMode = !target.presentationMode;
        if(target.presentationMode)
        {
          target.enterPresentation();
          break;
        }
        target.exitPresentation();
        break;
      case CMD_621:
        if(mode == MapMode.TIMELINE)
        {
          break;
        }

        if(mode == MapMode.PLEX)
        {
          DocumentManager cm_ = DocumentManager
                                                                        .getInstance();
          cm_.save(StringDecryptor.decryptXorString(""), true);
          ((ForceDirectedLayout) Launcher.getMainFrame()
                            .getViewManager().getCurrentScene()).pause();
        }
        Launcher.getMainFrame().setViewMode(
                MapMode.TIMELINE, true);
        DocumentManager.getInstance().refresh();
        break;
      case CMD_630:
        // List styles: 630 gives 0, 631 gives 5, 632 gives 1, 633 gives 2 and 634 gives 3.
        MainFrame.instance.listStyle = 0;
        Launcher.getMainFrame().refreshView();
        break;
      case CMD_631:
        MainFrame.instance.listStyle = 5;
        Launcher.getMainFrame().refreshView();
        break;
      case CMD_632:
        MainFrame.instance.listStyle = 1;
        Launcher.getMainFrame().refreshView();
        break;
      case CMD_633:
        MainFrame.instance.listStyle = 2;
        Launcher.getMainFrame().refreshView();
        break;
      case CMD_634:
        MainFrame.instance.listStyle = 3;
        Launcher.getMainFrame().refreshView();
        break;
      case CMD_635:
      {
        ListPickerDialog ld=new ListPickerDialog(target
                                .getFrame());
        ld.showCentered();
      }
      break;
      case CMD_636:
        Launcher.getMainFrame().setViewMode(MapMode.PLEX,
        true);
        break;
      case CMD_637:
        target.showAgenda();
        break;
      case CMD_638:
      {
        // The main settings instance is also the Settings object, so flipping wrapNames here
        // changes the stored preference before the frame applies it.
        Settings settings = MainFrame.instance;
        settings.wrapNames = !settings.wrapNames;
        target.setWrapNames(MainFrame.instance.wrapNames);
      }
      break;
      case CMD_639:
        // Does nothing unless the program had a normal start. In docked mode, the layout is
        // restored. If layoutSaved is false, the layout file is loaded and docking and relayout
        // follow.
        if(!Launcher.isNormalStart())
          break;
        if(target.isDockedMode())
        {
          target.restoreLayout();
          if(!target.layoutSaved)
          {
            target.getDockingManager().loadLayoutDataFromFile(layoutFile);
            target.setDocked(true);
            target.relayout();
          }
          break;
        }
        // A non-default layout is saved to layoutFile between two relayouts, and layoutSaved is
        // set false, so redocking loads that file. A default layout just sets layoutSaved true, so
        // redocking skips the file. applyLayout runs in both cases.
        if(!target.isDefaultLayout())
        {
          target.relayout();
          target.getDockingManager().saveLayoutDataToFile(layoutFile);
          target.relayout();
          target.layoutSaved=false;
        }
        else
        {
          target.layoutSaved=true;
        }
        target.applyLayout();
        break;
      case CMD_640:
        target.showReport();
        break;
      // 700, 701 and 703 open a fixed address, the machine tag and the build tag in the default
      // browser. Errors are logged.
      case CMD_700:
        try
        {
          BrowserLauncher.getDefaultBrowser().open(
                      StringDecryptor.decryptXorString(""));
        }
        catch (Exception e)
        {
          log.error(StringDecryptor.decryptXorString(""),e);
        }
        break;
      case CMD_701:
        try
        {
          BrowserLauncher.getDefaultBrowser().open(
                      Launcher.getMachineTag());
        }
        catch (Exception e)
        {
          log.error(StringDecryptor.decryptXorString(""),e);
        }
      break;
      case CMD_702:
        Launcher.showSplash(false);
        break;

      case CMD_703:
        try
        {
          BrowserLauncher.getDefaultBrowser().open(
                Launcher.getBuildTag());
        }
        catch (Exception e)
        {
          log.error(StringDecryptor.decryptXorString(""), e);
        }
        break;

      case CMD_704:
        ActionDialog.show(target);
        break;

      case CMD_705:
        ShortcutsDialog.show(target);
        break;

      case CMD_706:
        Launcher.runAsync(true, true, true);

        break;
      case CMD_707:
        FeedbackDialog.show(
                target.getFrame());
        break;

      // 800 executes type 170 with action 169 and no payload. 801 and 802 send the active id as a
      // one-item payload with actions 167 and 168.
      case CMD_800:
        transactor.setType((short) 170);
        transactor.setAction((short) 169);
        target.execute(transactor);
        break;
      case CMD_801:
        transactor.setType((short) 170);
        transactor.setAction((short) 167);
        // singleItemCollection puts the id in the source list and leaves the target list empty.
        transactor.setPayload(singleItemCollection(
          target.getPlex().getActiveId()));
        target.execute(transactor);
        break;
      case CMD_802:
        transactor.setType((short) 170);
        transactor.setAction((short) 168);
        transactor.setPayload(singleItemCollection(
          target.getPlex().getActiveId()));
        target.execute(transactor);
        break;
      case CMD_803:
      {
        // The confirmation shows the selection size with the first selected node's label and
        // descendant count. The deletion loop runs on a new thread with a progress window sized to
        // the selection.
        final Node2 [] nodes=target.getSelectionPanel().getList().getSelectedNodes();
        boolean okd=target.confirmDelete(
                nodes.length,
                documentManager.getLabel(nodes[0]),
                documentManager.getDescendantCount(
                  nodes[0].getId()));
        if(!okd)
          break;
        setBusy(true);
        try
        {
          TaskGroup.begin(
                  messages.getLocalizedValue(StringDecryptor.decryptXorString("")),
                  dataSource);
          final ImportThread progress = new ImportThread(
            StringDecryptor.decryptXorString(""), StringDecryptor.decryptXorString(""), nodes.length);
          progress.showDialog();

          final boolean isMapMode=target.getViewManager()
                                            .getMode()==MapMode.PLEX;

          new Thread()
          {
            public void run()
            {
              for(int i=0; i<nodes.length; i++)
              {
                // Two placeholders in the localized message are replaced by the step index and the
                // total. For 5 nodes, the third step shows 2 and 5, because i starts at 0.
                String s=messages
                          .getLocalizedValue(
                          StringDecryptor.decryptXorString(""));
                s=s.replaceFirst(StringDecryptor.decryptXorString(""),
                                 Integer.toString(i));
                s=s.replaceFirst(StringDecryptor.decryptXorString(""),
                                 Integer.toString(nodes.length));
                progress.setMessage(s);
                target.getPlex().removeNode(nodes[i].getId());
                // In plex mode, each node also gets a type 174 execute on the shared TaskState,
                // with its source set just before.
                if(isMapMode)
                {
                  transactor.setType((short) 174);
                  transactor.setSource(nodes[i]);
                  target.execute(transactor);
                }
                documentManager.delete(nodes[i].getId(), false);
                progress.step();
              }
              progress.finish( true );
            }
          }.start();
        }
        catch( Exception ex )
        {
          log.error( StringDecryptor.decryptXorString(""), ex );
        }
        finally
        {
          TaskGroup.end(dataSource);
        }
        target.refreshView();
        target.refreshLists();
        transactor.setType((short) 170);
        transactor.setAction((short) 169);
        target.execute(transactor);

        setBusy(false);
      }
      break;
      case CMD_804:
      {
        Node2 [] nodes=target.getSelectionPanel().getList().getSelectedNodes();
        if(!target.confirmRemoval(nodes.length,
                                              documentManager.getLabel(nodes[0])))
          break;
        setBusy(true);

        try
        {
          TaskGroup.begin(
                messages.getLocalizedValue(StringDecryptor.decryptXorString("")),
                dataSource);
          // isMapMode is true only in plex mode with forgotten items hidden. These are exactly the
          // conditions under which the nodes are removed from the plex in this loop.
          boolean isMapMode=!MainFrame.instance.showForgotten &&
                      target.getViewManager().getMode()==MapMode.PLEX;
          for(int i=0; i<nodes.length; i++)
          {
            documentManager.forget(nodes[i].getId());
            if(!MainFrame.instance.showForgotten)
              target.getPlex().removeNode(nodes[i].getId());
            if(isMapMode)
            {
              transactor.setType((short) 174);
              transactor.setSource(nodes[i]);
              target.execute(transactor);
            }
          }
        }
        catch( Exception ex )
        {
          log.error( StringDecryptor.decryptXorString(""), ex );
        }
        finally
        {
          TaskGroup.end(dataSource);
        }
        transactor.setType((short) 170);
        transactor.setAction((short) 169);
        target.execute(transactor);
        target.refreshView();
        setBusy(false);
      }
      break;

      case CMD_805:
        try
        {
          // beginTimed with 2000 opens a timed group, and no end call follows in this case. 805
          // executes action 158, and 806, 807 and 808 execute action 157 with modes 2, 1 and 3,
          // each with the active node as source.
          TaskGroup.beginTimed(
                  messages.getLocalizedValue(StringDecryptor.decryptXorString("")),
                  new Long(2000),
                  dataSource);
          transactor.setType((short) 170);
          transactor.setAction((short) 158);
          transactor.setSource(target.getPlex().getActiveNode());
          target.execute(transactor);
        }
        catch( Exception ex1 )
        {
          log.error( StringDecryptor.decryptXorString(""), ex1 );
        }
        break;

      case CMD_806:
        try
        {
          TaskGroup.beginTimed(
                  messages.getLocalizedValue(StringDecryptor.decryptXorString("")),
                  new Long(2000),
                  dataSource);
          transactor.setType((short) 170);
          transactor.setAction((short) 157);
          transactor.setMode((short) 2);
          transactor.setSource(target.getPlex().getActiveNode());
          target.execute(transactor);
        }
        catch( Exception ex1 )
        {
          log.error( StringDecryptor.decryptXorString(""), ex1 );
        }
        break;

     case CMD_807:
        try
        {
          TaskGroup.beginTimed(
                  messages.getLocalizedValue(StringDecryptor.decryptXorString("")),
                  new Long(2000),
                  dataSource);
          transactor.setType((short) 170);
          transactor.setAction((short) 157);
          transactor.setMode((short) 1);
          transactor.setSource(target.getPlex().getActiveNode());
          target.execute(transactor);
        }
        catch( Exception ex1 )
        {
          log.error( StringDecryptor.decryptXorString(""), ex1 );
        }
        break;

      case CMD_808:
        try
        {
          TaskGroup.beginTimed(
                  messages.getLocalizedValue(StringDecryptor.decryptXorString("")),
                  new Long(2000),
                  dataSource);
          transactor.setType((short) 170);
          transactor.setAction((short) 157);
          transactor.setMode((short) 3);
          transactor.setSource(target.getPlex().getActiveNode());
          target.execute(transactor);
        }
        catch( Exception ex1 )
        {
          log.error( StringDecryptor.decryptXorString(""), ex1 );
        }
        break;
      case CMD_809:
      {
        setBusy(true);
        Node2 [] nodes=target.getSelectionPanel().getList().getSelectedNodes();
        try
        {
          TaskGroup.begin(
                  messages.getLocalizedValue(StringDecryptor.decryptXorString("")),
                  dataSource);
          for(int i=0; i<nodes.length; i++)
          {
            documentManager.restore(nodes[i].getId());
          }
        }
        catch( Exception ex )
        {
          log.error( StringDecryptor.decryptXorString(""), ex );
        }
        finally
        {
          TaskGroup.end(dataSource);
        }
        setBusy(false);
      }
      break;
      case CMD_810:
        CaptureOptionsDialog.display(target.getFrame());
        if(CaptureOptionsDialog.lastOptions != null)
        {
          DocumentFacade d = documentManager;
          TaskState t2 = (TaskState)
                            transactor.clone();
          // A clone of the TaskState goes to an ExportTask on a new thread, so the worker does not
          // use the dispatcher's own object.
          Runnable action_= new ExportTask(
                  d, target, t2);
          new Thread(action_).start();
        }
        break;
      case CMD_811:
      {
        setBusy(true);
        // Commands 811 to 816 turn history (811, 813), pins (812, 814) or touched nodes (815, 816)
        // into a source list for type 170.
        Node2 [] ids=target.getHistoryIds();
        if(ids!=null)
        {
          Vector sourceNodes=new Vector();
          for(int i=0; i<ids.length; i++)
          {
            sourceNodes.add(documentManager.lookupNode(ids[i], false, true));
          }
          if(sourceNodes.size()!=0)
          {
            // The action 167 cases reverse the list first, and the action 168 cases keep its
            // order. So a history of A, B, C is sent as C, B, A by 811 and as A, B, C by 813.
            Collections.reverse(sourceNodes);
            Vector targetNodes=new Vector();
            TaskState effect=new TaskState(
                    StringDecryptor.decryptXorString(""));
            effect.setType((short) 170);
            effect.setAction((short) 167);
            effect.setPayload(new DefaultQueryResult(targetNodes,sourceNodes));
            target.execute(effect);
          }
        }
        setBusy(false);
      }
      break;
      case CMD_812:
      {
        setBusy(true);
        // Pins are read from the pins panel's model in index order before any reversal.
        PageListModel sm = target.getPinsPanel().getModel();
        if(sm.getSize()>0)
        {
          Vector sourceNodes=new Vector();
          for(int i=0; i<sm.getSize(); i++)
          {
            sourceNodes.add(sm.getNodeAt(i));
          }
          if(sourceNodes.size()!=0)
          {
            Collections.reverse(sourceNodes);
            Vector targetNodes=new Vector();
            TaskState effect=new TaskState(
                    StringDecryptor.decryptXorString(""));
            effect.setType((short) 170);
            effect.setAction((short) 167);
            effect.setPayload(new DefaultQueryResult(targetNodes,sourceNodes));
            target.execute(effect);
          }
        }
        setBusy(false);
      }
      break;
      case CMD_813:
      {
        setBusy(true);
        Node2 [] ids=target.getHistoryIds();
        if(ids!=null)
        {
          Vector sourceNodes=new Vector();
          for(int i=0; i<ids.length; i++)
          {
            sourceNodes.add(documentManager.lookupNode(ids[i], false, true));
          }
          if(sourceNodes.size()!=0)
          {
            Vector targetNodes=new Vector();
            TaskState effect=new TaskState(
                    StringDecryptor.decryptXorString(""));
            effect.setType((short) 170);
            effect.setAction((short) 168);
            effect.setPayload(new DefaultQueryResult(targetNodes,sourceNodes));
            target.execute(effect);
          }
        }
        setBusy(false);
      }
      break;
      case CMD_814:
      {
        setBusy(true);
        PageListModel sm = target.getPinsPanel().getModel();
        if(sm.getSize()>0)
        {
          Vector sourceNodes=new Vector();
          for(int i=0; i<sm.getSize(); i++)
          {
            sourceNodes.add(sm.getNodeAt(i));
          }
          if(sourceNodes.size()!=0)
          {
            Vector targetNodes=new Vector();
            TaskState effect=new TaskState(
                    StringDecryptor.decryptXorString(""));
            effect.setType((short) 170);
            effect.setAction((short) 168);
            effect.setPayload(new DefaultQueryResult(targetNodes,sourceNodes));
            target.execute(effect);
          }
        }
        setBusy(false);
      }
      break;

      case CMD_815:
      {
        setBusy(true);
        // Touched nodes are looked up through the facade one by one. An empty list skips the
        // execute, and the wait cursor is still cleared.
        List pin = com.evnorex.common.model.ThoughtImporter.getTouchedNodes();
        if(pin.size()>0)
        {
          Vector sourceNodes=new Vector();
          for(int i=0; i<pin.size(); i++)
          {
            sourceNodes.add(documentManager.lookupNode((Node2)pin.get(i), false, true));
          }
          if(sourceNodes.size()!=0)
          {
            Collections.reverse(sourceNodes);
            Vector targetNodes=new Vector();
            TaskState effect=new TaskState(
                    StringDecryptor.decryptXorString(""));
            effect.setType((short) 170);
            effect.setAction((short) 167);
            effect.setPayload(new DefaultQueryResult(targetNodes,sourceNodes));
            target.execute(effect);
          }
        }
        setBusy(false);
      }
      break;
      case CMD_816:
      {
        setBusy(true);
        List pin = com.evnorex.common.model.ThoughtImporter.getTouchedNodes();
        if(pin.size()>0)
        {
          Vector sourceNodes=new Vector();
          for(int i=0; i<pin.size(); i++)
          {
            sourceNodes.add(documentManager.lookupNode((Node2)pin.get(i), false, true));
          }
          if(sourceNodes.size()!=0)
          {
            Vector targetNodes=new Vector();
            TaskState effect=new TaskState(
                    StringDecryptor.decryptXorString(""));
            effect.setType((short) 170);
            effect.setAction((short) 168);
            effect.setPayload(new DefaultQueryResult(targetNodes,sourceNodes));
            target.execute(effect);
          }
        }
        setBusy(false);
      }
      break;
      case CMD_900:
        target.showSearch();
        break;

      case CMD_901:
        target.showSearchAll();
        break;

      case CMD_902:
        target.focusNode(documentManager.getRecentId());
        break;

      case CMD_1000:
      case CMD_1001:
      case CMD_1002:
      case CMD_1003:
      case CMD_1004:
      case CMD_1005:
      case CMD_1006:
      case CMD_1007:
      case CMD_1008:
      case CMD_1009:
      {
        // 1003 gives count 4, so up to four undo steps are done. The loop stops early once canUndo
        // is false, and a failing step is logged and ends the loop.
        int count = cmd - CMD_1000+1;
        Target undo = TaskQueue.forFrame(target).getObserver();
        try
        {
          for(int i=0; i<count && undo.canUndo(); i++)
          {
            undo.undo();
          }
        }
        catch(Exception e)
        {
          log.error(StringDecryptor.decryptXorString(""), e);
        }
      }
      break;

      case CMD_1010:
      case CMD_1011:
      case CMD_1012:
      case CMD_1013:
      case CMD_1014:
      case CMD_1015:
      case CMD_1016:
      case CMD_1017:
      case CMD_1018:
      case CMD_1019:
      {
        // Redo uses its own base, so 1015 gives count 6 steps, which stops early once canRedo is
        // false.
        int count = cmd - CMD_1010+1;
        QueueMonitor redo = TaskQueue.forFrame(target).getMonitor();
        try
        {
          for(int i=0; i<count && redo.canRedo(); i++)
          {
            redo.redo();
          }
        }
        catch(Exception e)
        {
          log.error(StringDecryptor.decryptXorString(""), e);
        }
      }
      break;

      case CMD_1400:
      {
        // Opens a browser at the server base plus the account id, the edition derived from the
        // brain id, and the session id, joined by fixed separators. IO failures are printed.
        UserInfoClient client=new UserInfoClient();
        client.setCredentials(MainFrame.instance.getServerUser()
        ,MainFrame.instance.getPassword());
        try
        {
          String s=Launcher.getMainFrame().getAccountId();
          int edition = ValueHelper.editionOf(
                  Launcher.getMainFrame().getBrainId());
          String path=ServerConfig.resolveBaseUrl(false)+
                      StringDecryptor.decryptXorString("")+s+StringDecryptor.decryptXorString("")+edition+StringDecryptor.decryptXorString("")
                      +ServerConfig.getSessionId();
          BrowserLauncher.getDefaultBrowser().open(path);
        }
        catch (IOException e)
        {
          e.printStackTrace();
        }
      }
      break;
      case CMD_1401:
      {
        String s=Launcher.getMainFrame().getAccountId();
        String key=documentManager
                                      .getShareKey(Launcher
                          .getMainFrame()
                          .getBrainId());
        // Without both an account id and a share key, this throws a RuntimeException out of
        // dispatchCommand instead of showing a message.
        if(s==null || s.trim().isEmpty() || key==null || key.trim().isEmpty())
        {
          throw new RuntimeException(StringDecryptor.decryptXorString(""));
        }

        // postForm's reply is compared with three sentinels. emptyText and KEY_JD show errors, and
        // defaultText offers account setup on answer 0. Any other reply is appended to the server
        // base and copied to the clipboard.
        String url_=postForm(s,key);
        if(url_.equals(emptyText))
        {
          Launcher.getMainFrame().showError(
                messages.getLocalizedValue(StringDecryptor.decryptXorString("")),
                          false);
          break;
        }
        if (url_.equals(KEY_JD))
        {
          Launcher.getMainFrame().showError(
                messages.getLocalizedValue(StringDecryptor.decryptXorString("")),
                          false);
          break;
        }
        if(url_.equals(defaultText))
        {
          String title = messages
                    .getLocalizedValue(StringDecryptor.decryptXorString(""));
          int r = Launcher.askYesNo(
                      messages.getLocalizedValue(StringDecryptor.decryptXorString("")), title,
                      0);
          if (r == 0)
            AccountSetup.start(target, dataSource);
          break;
        }
        // The returned text is treated as a path on the server, joined to the base by a fixed
        // separator.
        url_=ServerConfig.resolveBaseUrl(false)+
                        StringDecryptor.decryptXorString("")+url_;
        ThoughtImporter.copyToClipboard(url_);
      }
      break;

      case CMD_1402:
      {
        UserInfoClient client=new UserInfoClient();
        client.setCredentials(MainFrame.instance.getServerUser()
        ,MainFrame.instance.getPassword());
        try
        {
          // Opens the server base plus fixed path parts and the session id.
          String path=ServerConfig.resolveBaseUrl(false)+
                      StringDecryptor.decryptXorString("")+StringDecryptor.decryptXorString("")+ServerConfig.getSessionId();
          BrowserLauncher.getDefaultBrowser().open(path);
        }
        catch (IOException e)
        {
          e.printStackTrace();
        }
      }
      break;

      case CMD_1403:
      {
        UserInfoClient client=new UserInfoClient();
        client.setCredentials(MainFrame.instance.getServerUser()
        ,MainFrame.instance.getPassword());
        try
        {
          String s=Launcher.getMainFrame().getAccountId();
          String path=ServerConfig.resolveBaseUrl(false)+
                      StringDecryptor.decryptXorString("")+s+StringDecryptor.decryptXorString("")
                      +ServerConfig.getSessionId();
          BrowserLauncher.getDefaultBrowser().open(path);
        }
        catch (IOException e)
        {
          e.printStackTrace();
        }
      }
      break;

      default:
        break;
    }
  }

  /**
   * Timeout in milliseconds for postForm's HTTP client, which is 10 seconds.
   */
  private static int requestTimeoutMs = 10000;

  /**
   * The three strings below are sentinel replies from postForm, compared by equals in CMD_1401. A
   * server body that trims to one of them is treated as that outcome.
   */
  private static String emptyText = StringDecryptor.decryptXorString("");

  private static String KEY_JD = StringDecryptor.decryptXorString("");

  public static String defaultText = StringDecryptor.decryptXorString("");

  /**
   * Sends cname and ps, both URL-encoded, and the session id as the query string of a request to a
   * fixed path on the server base. The proxy is used when enabled. A 500 status or an IOException
   * returns KEY_JD, any other non-OK status returns emptyText, and an OK status returns the
   * trimmed body.
   */
  private static String postForm(String cname, String ps)
  {
    new UserInfoClient().setCredentials(MainFrame.instance.getServerUser(), MainFrame.instance.getPassword());

    try
    {
      String content= ServerConfig.resolveBaseUrl(
                false)+StringDecryptor.decryptXorString("");
      log.info(StringDecryptor.decryptXorString("")+content);
      int code=0;
      TimeoutHttpClient hc=new TimeoutHttpClient(requestTimeoutMs);
      DefaultRequest dr=new DefaultRequest(content);
      // Each value is URL-encoded before being joined with fixed parameter names, so spaces or
      // ampersands in the account or key cannot split the query.
      String query = StringDecryptor.decryptXorString("")+URLEncoder.encode(cname,
                        StringDecryptor.decryptXorString(""))+
                        StringDecryptor.decryptXorString("")+URLEncoder.encode(ps,
                        StringDecryptor.decryptXorString(""))+
                        StringDecryptor.decryptXorString("")+ServerConfig.getSessionId();
      dr.setQueryString(query);
      // The proxy is configured on the client before the request executes, so it applies to this
      // call.
      if(MainFrame.instance.useProxy)
        MainFrame.instance.configureProxy(hc);
      code = hc.executeMethod(dr);
      // Only HTTP 200 counts as success. A 500 is told apart from other errors so that CMD_1401
      // can show a different message.
      if(code!=HttpURLConnection.HTTP_OK)
      {
        if(code== HttpURLConnection.HTTP_INTERNAL_ERROR)
          return KEY_JD;
        else
          return emptyText;
      }
      String body=dr.getResponseBodyAsString();
      log.info(StringDecryptor.decryptXorString("")+body);
      return body.trim();
    }
    catch (IOException e)
    {
        log.error(StringDecryptor.decryptXorString("")+e.getMessage());
        return KEY_JD;
    }
  }

  /**
   * Builds a payload with an empty target list and item as the only source. Cases 801 and 802 use
   * it to act on the active node.
   */
  public static DefaultQueryResult singleItemCollection(Node2 item)
  {
    Vector targetNodes = new Vector();
    Vector sourceNodes = new Vector();
    sourceNodes.addElement(item);
    return new DefaultQueryResult(targetNodes,sourceNodes);
  }

  /**
   * Walks the outline line by line, with ids[i] belonging to line i. In tree mode, a folder is its
   * parent's folder plus the sanitized label. For lines A, tab B and two tabs C, this gives
   * root/A, root/A/B and root/A/B/C. Flat mode puts every folder directly under root and records
   * it in the item store.
   */
  private static void createFolders(String outline, Node2 [] ids,
                                    String root, boolean flat, MainFrame frame)
  {
    Vector parents = new Vector();
    HashMap folders = new HashMap(ids.length);
    // The outline is split on a fixed separator. ids needs at least as many entries as there are
    // lines.
    String [] lines = outline.split(StringDecryptor.decryptXorString(""));
    String previous = root;
    for(int i=0; i<lines.length; i++)
    {
      String name = PathUtil.toFileName(DocumentFacade.forFrame(frame).getLabel(ids[i]));
      String folder = (String) folders.get(ids[i]);
      // outline depth is the number of leading tabs
      int depth = 0;
      while(lines[i].charAt(depth) == '\t')
        depth++;
      // The folders map is filled only in tree mode, so in flat mode this branch is taken for
      // every line.
      if(folder == null)
      {
        if(flat)
        {
          folder = FileUtils.sanitizePath(root + File.separatorChar + name);
          frame.getBrain().getItemStore().setFolder(ids[i], folder);
        }
        else
        {
          if(depth == 0)
            folder = root + FileDialogs.separator + name;
          else
            folder = folders.get(parents.get(depth-1)) + FileDialogs.separator + name;
          folder = FileUtils.sanitizePath(folder);
          // parents holds the latest id at each depth. insertElementAt places the id at its depth,
          // so a child at depth d later reads its parent with parents.get(d-1).
          parents.insertElementAt(ids[i], depth);
          boolean linked = false;
          // Paths longer than 240 characters or deeper than 10 levels are moved under a fixed
          // subfolder of root. Such a folder gets a shortcut written from its parent's folder, so
          // a 250-character path still appears in the tree.
          if(folder.length() > 240 || FileUtils.depth(folder) > 10)
          {
            folder = FileUtils.sanitizePath(FileUtils.sanitizePath(root + FileDialogs.separator
                      + StringDecryptor.decryptXorString("")) + FileDialogs.separator + name);
            linked = true;
          }
          folders.put(ids[i], folder);
          frame.getBrain().getItemStore().setFolder(ids[i], folder);
          // The folder is recorded both in the local map and in the item store before the
          // shortcut, so later children can build on it.
          if(linked)
            FileUtils.writeShortcut(folder, name, (String) folders.get(parents.get(depth-1)));
        }
      }
      else
      {
        // An id that already has a folder appears again in the outline. It is linked from previous
        // and given a shortcut under its current parent instead of a second folder. previous
        // starts at root and then tracks the last repeated folder.
        if(!flat)
        {
          FileDialogs.linkFolders(folder, name, previous);
          FileUtils.writeShortcut((String) folders.get(parents.get(depth-1)), name, folder);
        }
        previous = folder;
      }
    }
  }

  /**
   * Arranges each node with the given ordering inside a TaskGroup named text. An exception stops
   * the loop and is logged, and the group still ends in finally. View and menus are refreshed on
   * both paths.
   */
  public static void dispatchArrange(final MainFrame frame, final DbSession dataSource,
          final DocumentFacade documentManager, final String text, final Node2 [] nodes,
          final int ordering)
  {
    try
    {
      TaskGroup.begin(text, dataSource);
      for(int i=0; i<nodes.length; i++)
      {
        documentManager.arrange(nodes[i], ordering);
      }
    }
    catch( Exception ex )
    {
      log.error( StringDecryptor.decryptXorString(""), ex );
    }
    finally
    {
      TaskGroup.end(dataSource);
    }
    frame.refreshView();
    frame.refreshMenus();
  }

  /**
   * Checks canRun again at click time and disables the action when the owner has lost its plex,
   * since enabled states are not refreshed for every change.
   */
  public void actionPerformed(ActionEvent e)
  {
    if(!canRun())
    {
      setEnabled(false);
      return;
    }
    // The id was stored as a decimal string by the constructors, so it parses back to the command
    // number given at construction.
    int id = Integer.parseInt((String)getValue( StringDecryptor.decryptXorString("") ));
    // CMD_519 passes two stored action properties to the default browser helper, and failures are
    // logged. Every other id goes to dispatchCommand with the owner as context.
    if(id==CMD_519)
    {
      ExecHelper browser= BrowserLauncher.getDefaultBrowser();
      String text=(String)getValue( StringDecryptor.decryptXorString("") );
      String text_=(String)getValue( StringDecryptor.decryptXorString("") );

      try
      {
        browser.execute(text, text_);
      }
      catch (Exception e_)
      {
        log.error(StringDecryptor.decryptXorString(""), e_);
      }
    }
    else
    {
      dispatchCommand(owner, id);
    }
  }
}
