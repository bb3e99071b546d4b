/*
 * Gives the rest of the program static helpers over Windows shell, registry and window functions,
 * reached through JNIWrapper. At startup, initLookAndFeel adds native library paths, tidies
 * startup shortcuts and registers two file extensions. It then picks a look-and-feel or event
 * queue, starts a Swing timer that polls foreground state and the extra mouse buttons, and creates
 * the mail bridge when isOutlookInstalled holds. Registry reads go through readRegistryValue to
 * resolve file icons, fill FileTypeMaps from ShellNew keys, locate shell folders and find
 * installed programs. Results are kept in static caches and checked flags that nothing clears
 * except clearWindowCache. The remaining methods wrap native dialogs, window styling, drive types,
 * shortcuts, printing, hotkeys and the session-end hook.
 */
package com.evnorex.personal.windows;

import com.jniwrapper.Function;
import com.jniwrapper.Int;
import com.jniwrapper.Int16;
import com.jniwrapper.UInt;
import com.jniwrapper.win32.Handle;
import com.jniwrapper.win32.Rect;
import com.jniwrapper.win32.com.ComFunctions;
import com.jniwrapper.win32.gdi.Region;
import com.jniwrapper.win32.io.FileSystem;
import com.jniwrapper.win32.io.FileSystem.DriveType;
import com.jniwrapper.win32.registry.RegistryKey;
import com.jniwrapper.win32.registry.RegistryKeyValues;
import com.jniwrapper.win32.shell.FileTypeAssociation;
import com.jniwrapper.win32.shell.ShellFolder;
import com.jniwrapper.win32.shell.ShellIcon;
import com.jniwrapper.win32.shell.ShellLink;
import com.jniwrapper.win32.system.Kernel32;
import com.jniwrapper.win32.ui.SystemParametersInfo;
import com.jniwrapper.win32.ui.User32;
import com.jniwrapper.win32.ui.WindowMessage;
import com.jniwrapper.win32.ui.WindowMessageListener;
import com.jniwrapper.win32.ui.WindowProc;
import com.jniwrapper.win32.ui.WindowTools;
import com.jniwrapper.win32.ui.Wnd;
import com.jniwrapper.win32.ui.dialogs.OpenSaveFileDialog;
import com.jniwrapper.win32.ui.dialogs.SelectFolderDialog;
import com.evnorex.cache3.StringUtils2;
import com.evnorex.personal.controller.App;
import com.evnorex.personal.platform.BrowserLauncher;
import com.evnorex.personal.editing.PopupEventQueue;
import com.evnorex.common.util.ImageUtils;
import com.evnorex.personal.view.MainFrame;
import com.evnorex.personal.view.UiStringKeys;
import com.evnorex.personal.view.filter.FileTypeMaps;

import java.awt.Rectangle;
import java.awt.Toolkit;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.Vector;

import javax.swing.Timer;
import javax.swing.UIManager;

public class WindowsShell {
    /**
     * Holds the GetAsyncKeyState function; isKeyDown looks it up on its first call and reuses it
     * afterwards.
     */
    static com.jniwrapper.Function kff = null;
    /**
     * Set only by initLookAndFeel, and only when isOutlookInstalled is true; listOutlookItems and
     * saveOutlookAttachment use it after repeating that check.
     */
    static com.evnorex.personal.platform.windows.outlook.OutlookBridge oh = null;
    /**
     * The delay is read once, when startPolling builds the timer, so changing this field does not
     * change a timer that is already running.
     */
    private static int POLL_INTERVAL_MS = 125; // 1/8 sec. to poll for state
    /**
     * The foreground check runs on ticks where tickCount % checkEvery is 0: at 1 that is every 125
     * ms tick, at 4 every 500 ms. A value of 0 would throw ArithmeticException on each tick.
     */
    private static int checkEvery = 1;

    public static String initLookAndFeel(String lookAndFeel) {
        // Both the bin path and the PATH value are registered before the first native call below,
        // since renameOldStartupLinks and createFileAssociations already use JNIWrapper.
        com.jniwrapper.DefaultLibraryLoader.getInstance().addPath(App.getBinPath());

        String pathVar = BrowserLauncher.getEnvironmentVariable("path");
        com.jniwrapper.DefaultLibraryLoader.getInstance().addPath(pathVar);

        renameOldStartupLinks();
        createFileAssociations();

        // A null argument skips the look-and-feel choice but still runs every other startup step;
        // main relies on this.
        if (lookAndFeel != null) {
            // Only the system look-and-feel name is acted on; any other name is returned
            // unchanged.
            if (lookAndFeel.equals(javax.swing.UIManager.getSystemLookAndFeelClassName())) {
                String versionString = System.getProperty("java.version");
                // Only the first three characters are parsed: "1.5.0_07" gives 1.5 and "1.6.0"
                // gives 1.6, while "17.0.1" gives "17." which parses as 17.0; a shorter version
                // string such as "17" is parsed whole.
                double version = Double.parseDouble(versionString.substring(0, Math.min(3, versionString.length())));
                // Runtimes below 1.6 get the replacement look-and-feel class name returned in
                // place of the system one. Newer runtimes keep the system name, and
                // PopupEventQueue is pushed instead.
                if (version < 1.6) {
                    lookAndFeel = "net.java.solrator.windows.WindowsLookAndFeel";
                    System.out.println("winlaf look and feel is on");
                } else {
                    // push makes PopupEventQueue receive every AWT event posted after this point.
                    Toolkit.getDefaultToolkit().getSystemEventQueue().push(new PopupEventQueue());
                    System.out.println("winlaf look and feel is off - using custom event queue");
                }
            }
        }

        // The timer fires on the Swing event thread; its ticks call isWindowActive with
        // App.getMainWindow(), which returns false while that is null.
        startPolling();

        if (isOutlookInstalled()) oh = new com.evnorex.personal.platform.windows.outlook.OutlookBridge();

        return lookAndFeel;
    }

    /**
     * Receives BACK_BUTTON_EVENT or FORWARD_BUTTON_EVENT from the poller, on the timer's thread.
     */
    public static interface ButtonListener {
        public void onButton(int which);
    }

    /**
     * Timer callback that reports the foreground state to BrowserLauncher and turns the sampled
     * state of the two extra mouse buttons into press events.
     */
    static class InputPoller implements ActionListener {
        /**
         * Updated when the active state changes, but BrowserLauncher receives the fresh state on
         * every checked tick either way.
         */
        private boolean foregroundState = false;
        /**
         * Previous samples used for edge detection: an event fires only on an up-to-down change.
         * Samples of false, true, true, false across four ticks give one event, at the second
         * tick. A press released between two ticks is not seen.
         */
        private boolean xButton1Down = false, xButton2Down = false;
        private int tickCount = 0;

        public void actionPerformed(ActionEvent e) {
            tickCount++;
            // restart resets the timer's countdown, so the next tick is scheduled a full interval
            // after this one starts.
            pollTimer.restart();
            if (tickCount % checkEvery == 0) {
                // searchKids is true, so a visible dialog owned by the main window also counts as
                // active.
                boolean state = isWindowActive(App.getMainWindow(), true);
                if (state != foregroundState) {
                    foregroundState = state;
                }
                BrowserLauncher.setBrowserActive(state);
            }
            // Virtual-key codes 5 and 6 are the first and second extra mouse buttons; the first is
            // reported as BACK_BUTTON_EVENT and the second as FORWARD_BUTTON_EVENT.
            boolean nx1 = isKeyDown(5L); //BUTTON4
            boolean nx2 = isKeyDown(6L); //BUTTON5
            if (nx1 && !xButton1Down) notifyListeners(BACK_BUTTON_EVENT);
            if (nx2 && !xButton2Down) notifyListeners(FORWARD_BUTTON_EVENT);

            // The new samples are stored after listeners run, so a listener that throws leaves the
            // old samples in place for the next tick.
            xButton1Down = nx1;
            xButton2Down = nx2;
        }
    }

    /**
     * InputPoller reads pollTimer on each tick; the field is assigned before start(), so it is
     * never null when the first tick arrives.
     */
    private static void startPolling() {
        pollTimer = new Timer(POLL_INTERVAL_MS, new InputPoller());
        pollTimer.start();
    }

    /**
     * Listeners are kept in registration order and no removal method exists, so each one stays
     * registered for the life of the class.
     */
    private static Vector listeners = new Vector();

    public static void addButtonListener(ButtonListener l) {
        listeners.add(l);
    }

    /**
     * Calls listeners in registration order; an exception from one stops the remaining listeners
     * for that event and propagates out of the timer callback.
     */
    private static void notifyListeners(int evt) {
        for (int i = 0; i < listeners.size(); i++) {
            ButtonListener l = (ButtonListener) listeners.get(i);
            l.onButton(evt);
        }
    }

    /**
     * Clears the cached window handles used by isWindowActive.
     */
    public static void clearWindowCache() {
        // The cache is keyed by Window and never evicts on its own, so a handle cached before a
        // window's native peer changes stays in use until this is called.
        windowHandles.clear();
    }

    /**
     * Maps Window to its native handle as a Long; it is unsynchronized and is used from the poll
     * timer on the event thread.
     */
    private static HashMap windowHandles = new HashMap();

    /**
     * Compares the window's cached native handle with GetForegroundWindow. When searchKids is set,
     * it recurses through owned windows, so any visible descendant in the ownership chain being
     * foreground makes the result true. A null or hidden window is false without a native call.
     */
    public static boolean isWindowActive(Window w, boolean searchKids) {
        if (w == null || !w.isVisible()) return false;
        long ckWHndl = 0;

        //cache window handles
        Long hndlObj = (Long) windowHandles.get(w);
        // The first query for a window stores its handle; later queries skip WindowTools.
        if (hndlObj == null) {
            hndlObj = new Long(WindowTools.getWindowHandle(w));
            ckWHndl = hndlObj.longValue();
            windowHandles.put(w, hndlObj);
        } else {
            ckWHndl = hndlObj.longValue();
        }

        // The function is looked up on every call here, unlike the cached lookup in isKeyDown.
        Function getForegroundW = User32.getInstance().getFunction("GetForegroundWindow");
        Handle curFGW = new Handle();
        getForegroundW.invoke(curFGW);

        long curFGWHndl = curFGW.getValue();

        boolean state = (ckWHndl == curFGWHndl);
        // The ckWHndl > 0 guard stops a zero handle from matching a zero foreground result, which
        // GetForegroundWindow returns when no window is in the foreground.
        if (state && ckWHndl > 0)
            return true;
        else if (searchKids) {
            Window[] kids = w.getOwnedWindows();
            for (int i = 0; i < kids.length; i++) {
                if (isWindowActive(kids[i], true)) return true;
            }
            return false;
        } else return false;
    }

    /**
     * A non-static inner class, so creating one needs an enclosing WindowsShell instance; the two
     * methods that build it are instance methods for that reason.
     */
    public class OpenWithEntry {
        private String name = null;
        private String command = null;
        private String label = null;

        private OpenWithEntry(RegistryKey key) {
            this.command = null;
        }

        public String getName() {
            return name;
        }

        public String getCommand() {
            return command;
        }

        public String getLabel() {
            return label;
        }

    }

    /**
     * Reads the OpenWithList entries of the extension; always returns null.
     */
    public List getOpenWithList(String extension) {
        // A null extension or one containing a comma gives null before any registry access.
        // Otherwise one leading dot is stripped and the rest lowercased, so ".TXT" becomes "txt".
        List entries = new ArrayList();
        if (extension == null || extension.indexOf(',') != -1) return null;
        if (extension.startsWith(".")) extension = extension.substring(1);
        extension = extension.toLowerCase();
        try {
            // The existence check is made under the per-user FileExts path that FILE_EXTS_KEY_PATH
            // names.
            boolean exists = RegistryKey.CURRENT_USER.exists(FILE_EXTS_KEY_PATH + "." + extension + "//OpenWithList");
            if (!exists) return null;

            // Each subkey of the extension's key is wrapped and then closed at once.
            RegistryKey rk = RegistryKey.CURRENT_USER.openSubKey(FILE_EXTS_KEY_PATH + "." + extension);
            List sk = rk.getSubkeys();
            rk.close();
            if (sk == null) return null;

            for (int i = 0; i < sk.size(); i++) {
                RegistryKey commandKey = (RegistryKey) sk.get(i);
                if (commandKey != null) {
                    entries.add(new OpenWithEntry(commandKey));
                    commandKey.close();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Lists the verb subkeys of the extension's Shell key under the classes root, or of the Shell
     * key of the file type the extension names. The result is null for a null, comma-containing,
     * empty or unregistered extension, or when no subkeys are returned.
     */
    public List getOpenWithEntries(String extension) {
        List entries = new ArrayList();
        if (extension == null || extension.indexOf(',') != -1) return null;
        if (extension.startsWith(".")) extension = extension.substring(1);
        // A lone "." becomes empty after stripping and ends here.
        if (extension.length() == 0) return null;
        extension = extension.toLowerCase();
        try {
            boolean exists = RegistryKey.CLASSES_ROOT.exists("." + extension);
            if (!exists) return null;

            RegistryKey rk = null;
            exists = RegistryKey.CLASSES_ROOT.exists("." + extension + "\\Shell");
            if (exists) {
                rk = RegistryKey.CLASSES_ROOT.openSubKey("." + extension + "\\Shell");
            } else {
                // fall back to the shell key of the extension's file type
                String defaultValue = readDefaultValue(RegistryKey.CLASSES_ROOT, "." + extension);
                // The extension key's default value names its file type, so for example ".abc"
                // with default "abcfile" leads to "abcfile\Shell".
                rk = RegistryKey.CLASSES_ROOT.openSubKey(defaultValue + "\\Shell");
            }
            List sk = rk.getSubkeys();
            // The parent key is closed before the loop; each subkey is its own handle and is
            // closed after wrapping.
            rk.close();
            if (sk == null) return null;

            for (int i = 0; i < sk.size(); i++) {
                RegistryKey oseKey = (RegistryKey) sk.get(i);
                if (oseKey != null) {
                    entries.add(new OpenWithEntry(oseKey));
                    oseKey.close();
                }
            }
            return entries;
        } catch (Exception e) {
            e.printStackTrace();
        }
        // After an exception the entries gathered so far are returned, not null.
        return entries;
    }

    /**
     * Maps a lowercase extension without its dot to the resolved icon string. An empty string is
     * cached to mean "no icon" and is returned as null. Entries are never removed.
     */
    private static java.util.Hashtable iconCache = new java.util.Hashtable();

    /**
     * The per-user UserChoice ProgId is tried first, through DefaultIcon, CLSID or icon handler
     * keys. The legacy class keys come next. A leading %VAR% is then expanded, the unknown-type
     * icon from the resource path is used when nothing was found, and bare file names get the
     * system32 directory in front.
     */
    public static String getFileIconPath(String extension) {
        if (extension == null || extension.indexOf(',') != -1) return null;
        if (extension.startsWith(".")) extension = extension.substring(1);
        extension = extension.toLowerCase();
        String cached = (String) iconCache.get(extension);
        // A cache hit returns without touching the registry, including cached failures stored as
        // an empty string.
        if (cached != null) {
            if (cached.length() == 0) return null;
            else return cached;
        }

        String icon = null;
        try {
            String extensionRegLocation = "Software\\Microsoft\\Windows\\CurrentVersion\\Explorer\\FileExts\\." + extension + "\\UserChoice";
            boolean exists = RegistryKey.CURRENT_USER.exists(extensionRegLocation);
            if (exists) {
                //Follows Progid to ProgId\DefaultIcon, ProgId\CLSID or ProgId\ShellEx\IconHandler
                String progId = readRegistryValue(RegistryKey.CURRENT_USER, extensionRegLocation, "Progid");
                if (progId != null) {
                    exists = RegistryKey.CLASSES_ROOT.exists(progId + "\\DefaultIcon");
                    if (exists) icon = readDefaultValue(RegistryKey.CLASSES_ROOT, progId + "\\DefaultIcon");
                    // A DefaultIcon of "%1", quoted or not, means the file supplies its own icon;
                    // it is treated like a missing value, so the class ID routes are tried next.
                    if (icon == null || (icon.equals("%1") || icon.equals("\"%1\""))) {
                        exists = RegistryKey.CLASSES_ROOT.exists(progId + "\\CLSID");
                        if (exists) {
                            String defaultValue = readDefaultValue(RegistryKey.CLASSES_ROOT, progId + "\\CLSID");
                            // The CLSID key's default value is a class ID, used to read
                            // CLSID\<id>\DefaultIcon.
                            icon = readDefaultValue(RegistryKey.CLASSES_ROOT, "CLSID\\" + defaultValue + "\\DefaultIcon");
                        } else {
                            exists = RegistryKey.CLASSES_ROOT.exists(progId + "\\ShellEx\\IconHandler");
                            if (exists) {
                                String defaultValue = readDefaultValue(RegistryKey.CLASSES_ROOT, progId + "\\ShellEx\\IconHandler");
                                icon = readDefaultValue(RegistryKey.CLASSES_ROOT, "CLSID\\" + defaultValue + "\\Old Icon\\" + progId + "\\DefaultIcon");
                            }
                        }
                    }
                }
            }
            // Reached only when the UserChoice route produced nothing; a "%1" left from that route
            // is not null and skips this block.
            if (icon == null) {
                //Default legacy location
                exists = RegistryKey.CLASSES_ROOT.exists("." + extension);
                if (exists) {
                    exists = RegistryKey.CLASSES_ROOT.exists("." + extension + "\\DefaultIcon");
                    // The extension's own DefaultIcon key takes precedence over the one of the
                    // file type it names.
                    if (exists) icon = readDefaultValue(RegistryKey.CLASSES_ROOT, "." + extension + "\\DefaultIcon");
                    else {
                        String defaultValue = readDefaultValue(RegistryKey.CLASSES_ROOT, "." + extension);
                        exists = RegistryKey.CLASSES_ROOT.exists(defaultValue + "\\DefaultIcon");
                        if (exists) icon = readDefaultValue(RegistryKey.CLASSES_ROOT, defaultValue + "\\DefaultIcon");
                        if (icon == null || (icon.equals("%1") || icon.equals("\"%1\""))) {
                            String clsid = null;
                            exists = RegistryKey.CLASSES_ROOT.exists(defaultValue + "\\CLSID");
                            if (exists) {
                                clsid = readDefaultValue(RegistryKey.CLASSES_ROOT, defaultValue + "\\CLSID");
                            } else {
                                exists = RegistryKey.CLASSES_ROOT.exists(defaultValue + "\\ShellEx\\IconHandler");
                                if (exists) {
                                    clsid = readDefaultValue(RegistryKey.CLASSES_ROOT, defaultValue + "\\ShellEx\\IconHandler");
                                }
                            }
                            // A class ID found through the CLSID key and one found through the
                            // icon handler key are handled the same way.
                            if (clsid != null) {
                                exists = RegistryKey.CLASSES_ROOT.exists("CLSID\\" + clsid + "\\DefaultIcon");
                                if (exists) {
                                    icon = readDefaultValue(RegistryKey.CLASSES_ROOT, "CLSID\\" + clsid + "\\DefaultIcon");
                                }
                            }
                        }
                    }
                }
            }
        } catch (Exception e) {
            // Any exception discards a partially resolved value, so the unknown-type fallback
            // below applies.
            e.printStackTrace();
            icon = null;
        }
        // Quotes are removed, so "\"C:\\a.exe\",0" becomes C:\a.exe,0; any ",index" part of a
        // DefaultIcon value stays in the string.
        icon = StringUtils2.replace(icon, "\"", "");
        // Example: "%VAR%\\a.dll,2" has its second % at index 4, giving variable "VAR" and the
        // remainder "\\a.dll,2", which is appended to the variable's value. A "%1" left from the
        // UserChoice route has no second %, becomes null and falls to the unknown-type icon.
        if (icon != null && icon.startsWith("%")) {
            int index = icon.indexOf("%", 1);
            if (index == -1) icon = null;
            else {
                String rel = icon.substring(index + 1);
                String envVar = icon.substring(1, index);
                String path = BrowserLauncher.getEnvironmentVariable(envVar);
                icon = path + rel;
            }
        }
        // From here on, icon is non-null; it can still be empty when the registry value itself was
        // an empty string.
        if (icon == null) icon = App.getResPath() + "\\" + "fileType.unknown";
        // A value without a backslash is treated as relative, so "a.dll,2" becomes
        // <WINDIR>\system32\a.dll,2. An empty value is left alone, cached, and returned as null.
        if (icon.length() > 0 && icon.indexOf("\\") == -1)
            icon = getSystem32Path() + "\\" + icon;   //Relative icon path, use SYSDIR.
        iconCache.put(extension, icon);
        if (icon.length() == 0) return null;
        else return icon;
    }

    /**
     * The unnamed default value of a key is stored under the empty-string name in
     * RegistryKeyValues.
     */
    private static String readDefaultValue(RegistryKey key, String subKey) {
        return readRegistryValue(key, subKey, "");
    }

    /**
     * With a null subKey the values of key itself are read; registerShellNewTemplate uses that on
     * an already open key. Values are cast to String, so a non-string value throws
     * ClassCastException to the caller.
     */
    private static String readRegistryValue(RegistryKey key, String subKey, String column) {
        RegistryKey rk = null;
        RegistryKeyValues values = null;
        String ret = null;
        if (subKey != null) {
            rk = key.openSubKey(subKey);
            values = rk.values();
            ret = (String) values.get(column);
            rk.close();
        } else {
            values = key.values();
            ret = (String) values.get(column);
        }
        return ret;
    }

    /**
     * Does nothing when App reports a run from removable media or when the splash executable is
     * missing. Registration failures are printed, not thrown, so startup continues.
     */
    private static void createFileAssociations() {
        if (App.isRunningFromRemovable())
            return;

        File app = getAppExecutable(true);
        if (app != null) {
            try {
                FileTypeAssociation fta = new FileTypeAssociation("brain");
                fta.createAssociation(app, App.getShortAppName());

                fta = new FileTypeAssociation("brainzip");
                fta.createAssociation(app, App.getShortAppName());
            } catch (Exception e) {
                System.err.println("Caught exception while trying to create file associations - " + e.getMessage());
            }
        }
    }

    /**
     * True selects the splash executable and false the other one, both in the jar directory; null
     * means the file is missing, which callers treat as "do nothing".
     */
    private static File getAppExecutable(boolean useSplash) {
        File f = null;
        if (useSplash)
            f = new File(App.getJarPath() + "\\PersonalBrain.exe");
        else
            f = new File(App.getJarPath() + "\\PersonalBrainS.exe");
        if (f.exists()) return f;
        else return null;
    }


    public static void hideWindowCaption(javax.swing.JFrame frame) {
        Wnd wnd = new Wnd(frame);
        wnd.setCaptionVisible(false);
    }

    /**
     * Any exception from setTopmost is turned into a false result.
     */
    public static boolean setWindowTopmost(javax.swing.JFrame frame, boolean topMost) {
        Wnd wnd = new Wnd(frame);
        try {
            wnd.setTopmost(topMost);
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * When the style is being turned off, the frame is hidden before the style call. In both cases
     * it is then hidden and shown again, so it is redisplayed with the changed style. Exceptions
     * give false.
     */
    public static boolean setPaletteWindow(javax.swing.JFrame frame, boolean isPalette) {
        Wnd wnd = new Wnd(frame);
        try {
            if (!isPalette) {
                frame.setVisible(false);
            }
            wnd.setPalleteWindow(!isPalette);
            if (isPalette || !isPalette) {
                frame.setVisible(false);
                frame.setVisible(true);
            }
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * The caller's rectangle is filled in and returned. SPI_GETWORKAREA gives the primary desktop
     * area not covered by taskbars.
     */
    public static Rectangle getWorkArea(Rectangle workRect) {
        Rect jRect = new Rect();
        com.jniwrapper.Pointer pr = new com.jniwrapper.Pointer(jRect);
        // 48 = SPI_GETWORKAREA
        SystemParametersInfo.systemParametersInfo(new UInt(48), new UInt(0), pr, new UInt(0));
        workRect.x = jRect.getLeftAsInt();
        workRect.y = jRect.getTopAsInt();
        workRect.width = jRect.getWidth();
        workRect.height = jRect.getHeight();
        return workRect;
    }

    /**
     * Besides clipping the frame to a region built from the image, this always makes the frame
     * topmost.
     */
    public static void setWindowShape(javax.swing.JFrame frame, java.awt.Image im) {
        Wnd wnd = new Wnd(frame);
        wnd.setTopmost(true);
        Region mask = Region.createFromImage(im);
        wnd.setRegion(mask, true);
    }

    /**
     * Returns null when the dialog is cancelled; existing preselects the starting folder.
     */
    public static String chooseFolder(Window w, String message, String existing) {
        SelectFolderDialog fld = new SelectFolderDialog(w);

        fld.setTitle(message);
        fld.setFolder(existing);
        boolean ret = fld.execute();

        String folder = (ret ? fld.getFolder() : null);
        return folder;
    }

    /**
     * Multiple selection is turned off, so the first file in the result is the only one;
     * cancelling gives null.
     */
    public static String chooseFile(Window owner, String title, String starDir, String filter) {
        OpenSaveFileDialog dlg = new OpenSaveFileDialog(owner, title, starDir);
        dlg.setFilter(filter);
        dlg.getOptions().setMultiselectionAllowed(false);    //set the desired dialog options
        boolean result = dlg.getOpenFileName();
        if (result) return ((File) dlg.getFiles().get(0)).getAbsolutePath();
        return null;
    }

    /**
     * COM is initialized on the calling thread just for this call and released after the link is
     * resolved.
     */
    public static String resolveShortcut(File file) {
        String dest;
        ComFunctions.coInitialize();
        dest = ShellLink.resolveLink(file);
        ComFunctions.coUninitialize();
        return dest;
    }

    /**
     * The root is the text up to and including the first BrowserLauncher.DRIVE_SEPARATOR. A path
     * without one is reported as not removable, and errors from the drive query print and give
     * false.
     */
    public static boolean isRemovableDrive(String file) {
        int cutAt = file.indexOf(BrowserLauncher.DRIVE_SEPARATOR);
        if (cutAt == -1) return false;
        String rootPath = file.substring(0, cutAt + 1);
        File root = new File(rootPath);
        try {
            if (FileSystem.getDriveType(root) != DriveType.REMOVABLE) return false;
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    public static long getDiskTotalSize(String path) {
        return FileSystem.getDiskTotalSize(path);
    }

    /**
     * True for every drive type except remote, unknown and no-root, so network drives give false.
     * A path without a separator is false, and errors from getDriveType are not caught here.
     */
    public static boolean isAccessibleDrive(String file) {
        int cutAt = file.indexOf(BrowserLauncher.DRIVE_SEPARATOR);
        if (cutAt == -1) return false;

        String rootPath = file.substring(0, cutAt + 1);
        File root = new File(rootPath);
        DriveType type = FileSystem.getDriveType(root);
        if (type != DriveType.REMOTE && type != DriveType.UNKNOWN && type != DriveType.NO_ROOT_DIR)
            return true;
        return false;
    }

    /**
     * True only for the remote drive type, with the same root extraction as isRemovableDrive.
     */
    public static boolean isNetworkDrive(String file) {
        int cutAt = file.indexOf(BrowserLauncher.DRIVE_SEPARATOR);
        if (cutAt == -1) return false;

        String rootPath = file.substring(0, cutAt + 1);
        File root = new File(rootPath);
        DriveType type = FileSystem.getDriveType(root);
        if (type == DriveType.REMOTE) return true;
        return false;
    }

    /**
     * A size of -1 uses the ShellIcon constructor without a size. The icon is converted to a
     * display-compatible image, and the source buffer is flushed afterwards.
     */
    public static java.awt.Image getShellIcon(File f, int size) {
        ShellIcon ic = null;
        if (size == -1) {
            ic = new ShellIcon(f);
        } else {
            ic = new ShellIcon(f, size);
        }
        java.awt.image.BufferedImage bi = ic.toImage();
        java.awt.Image img = ImageUtils.toCompatibleImage(bi, false);
        bi.flush();
        return img;
    }

    public static void main(String[] args) {
        // Passing null skips the look-and-feel choice, but the poll timer, shortcut tidying and
        // file associations still start.
        initLookAndFeel(null);
        registerShellNewTemplates();
        System.out.println(getFavoritesFolder());
    }

    /**
     * Populate file type map from shell new keys
     */
    public static void registerShellNewTemplates() {
        // Scans every classes-root key whose name starts with ".", except names starting with
        // ".lnk". A ShellNew key is looked for directly under the extension key and one level
        // deeper, and each one found is passed with its extension key to registerShellNewTemplate.
        // Errors in one extension are printed and the scan moves on.
        try {
            List topKeys = RegistryKey.CLASSES_ROOT.getSubkeys();

            Iterator kit = topKeys.iterator();
            while (kit.hasNext()) {
                RegistryKey rk = null;
                RegistryKey sk = null;
                try {
                    rk = (RegistryKey) kit.next();
                    String name = rk.getName();
                    // startsWith(".lnk") also skips any longer name beginning with ".lnk".
                    if (name.startsWith(".") && !name.startsWith(".lnk")) { //Skip the shortcut file type
                        List subKeys = rk.getSubkeys();

                        Iterator skit = subKeys.iterator();
                        while (skit.hasNext()) {
                            sk = (RegistryKey) skit.next();
                            String key = sk.getName();
                            if (key.equalsIgnoreCase("ShellNew")) {
                                registerShellNewTemplate(sk, rk, name);
                            } else {
                                // The deeper level covers ShellNew keys placed under a subkey of
                                // the extension rather than under the extension itself.
                                List sskeys = sk.getSubkeys();
                                Iterator sskit = sskeys.iterator();
                                while (sskit.hasNext()) {
                                    RegistryKey ssk = (RegistryKey) sskit.next();
                                    if (ssk.getName().equalsIgnoreCase("ShellNew")) {
                                        registerShellNewTemplate(ssk, rk, name);
                                    }
                                    ssk.close();
                                }
                            }
                            sk.close();
                            // Nulling after each close lets the cleanup after the catch close only
                            // handles left open by an exception.
                            sk = null;
                        }
                    }
                    rk.close();
                    rk = null;
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // These closes run only when an exception skipped the normal close above.
                if (rk != null) rk.close();
                if (sk != null) sk.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    private static void registerShellNewTemplate(RegistryKey shellnew, RegistryKey rk, String filetype) {
        // The extension key's default value names its file type; that type key's own default value
        // becomes the description. Without a description nothing is registered.
        String type = readDefaultValue(rk, null);
        String description = null;

        boolean exists = false;
        if (type != null) {
            try {
                exists = RegistryKey.CLASSES_ROOT.exists(type);
            } catch (Exception e) {
                System.err.println("Exception " + e.getMessage() + " while checking for key " + type + ". Ignoring.");
                e.printStackTrace();
            }
        }
        // exists stays false when the type is null or the existence check threw.
        if (exists) description = readDefaultValue(RegistryKey.CLASSES_ROOT, type);

        // The icon is resolved through getFileIconPath and its cache; "" is stored when there is
        // none.
        String icon = getFileIconPath(filetype);
        if (icon == null) icon = "";

        if (description != null) {
            RegistryKeyValues values = shellnew.values();
            Set entries = values.keySet();
            Iterator kit = entries.iterator();
            while (kit.hasNext()) {
                String skey = (String) kit.next();
                // NullFile registers an empty new file only if no template file is registered for
                // the extension. FileName below removes it again when a file is found, so the
                // outcome does not depend on the order keySet returns.
                if (skey.equalsIgnoreCase("NullFile") &&
                        !FileTypeMaps.shellNewFiles.containsKey(filetype) &&
                        !FileTypeMaps.templateFiles.containsKey(filetype)) {
                    FileTypeMaps.descriptions.put(filetype, description);
                    FileTypeMaps.icons.put(filetype, icon);
                    FileTypeMaps.nullFiles.put(filetype, "");
                }
                if (skey.equalsIgnoreCase("FileName")) {
                    String file = (String) values.get(skey);
                    // Template names are looked up first in the Windows SHELLNEW directory, then
                    // in the system profile's Templates directory, then as a path in their own
                    // right.
                    File sdir = new File(Kernel32.getWindowsDirectory() + "\\SHELLNEW");
                    File tdir = new File(Kernel32.getWindowsDirectory() + "\\system32\\config\\systemprofile\\Templates");
                    // check that the file exists
                    File toCheck = new File(sdir, file);
                    if (toCheck.exists()) {
                        // A file found in SHELLNEW replaces any earlier null-file or Templates
                        // entry for the extension.
                        FileTypeMaps.descriptions.put(filetype, description);
                        FileTypeMaps.icons.put(filetype, icon);
                        FileTypeMaps.nullFiles.remove(filetype);
                        FileTypeMaps.templateFiles.remove(filetype);
                        FileTypeMaps.shellNewFiles.put(filetype, toCheck);
                    } else {
                        toCheck = new File(tdir, file);
                        if (toCheck.exists()) {
                            // A Templates file is used only when no SHELLNEW or direct-path file
                            // is already registered for the extension.
                            if (!FileTypeMaps.shellNewFiles.containsKey(filetype)) {
                                FileTypeMaps.descriptions.put(filetype, description);
                                FileTypeMaps.icons.put(filetype, icon);
                                FileTypeMaps.nullFiles.remove(filetype);
                                FileTypeMaps.templateFiles.put(filetype, toCheck);
                            }
                        } else {
                            // A relative name here resolves against the process working directory.
                            toCheck = new File(file);
                            if (toCheck.exists()) {
                                FileTypeMaps.descriptions.put(filetype, description);
                                FileTypeMaps.icons.put(filetype, icon);
                                FileTypeMaps.nullFiles.remove(filetype);
                                FileTypeMaps.templateFiles.remove(filetype);
                                FileTypeMaps.shellNewFiles.put(filetype, toCheck);
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Compares the handle of the window under the cursor with the window's handle, which is
     * fetched fresh each call rather than cached, and recurses through owned windows when
     * searchKids is set. Visibility is not checked, unlike isWindowActive.
     */
    public static boolean isMouseOver(Window w, boolean searchKids) {
        if (w == null) return false;
        Function getCursorPos = User32.getInstance().getFunction("GetCursorPos");
        com.jniwrapper.win32.Point curPos = new com.jniwrapper.win32.Point();
        com.jniwrapper.Pointer pPos = new com.jniwrapper.Pointer(curPos);
        getCursorPos.invoke(null, pPos);

        Function windowFromPoint = User32.getInstance().getFunction("WindowFromPoint");
        Handle curMOW = new Handle();
        // WindowFromPoint takes the cursor point by value and returns the handle of the window
        // that contains it.
        windowFromPoint.invoke(curMOW, curPos);

        long mowHndl = curMOW.getValue();
        long ckWHndl = WindowTools.getWindowHandle(w);

        boolean state = (ckWHndl == mowHndl);
        if (state)
            return true;
        if (searchKids) {
            Window[] kids = w.getOwnedWindows();
            for (int i = 0; i < kids.length; i++) {
                if (isMouseOver(kids[i], true)) return true;
            }
            return false;
        } else return false;
    }


    /**
     * On Java 1.5.0_07, resets all UI default fonts to plain 11pt.
     */
    public static void fixFontsForJava150() {
        // Clearing a key with UIManager.put(key, null) removes the override, so getFont returns
        // the look-and-feel's own font. That font's family is kept while its style becomes plain
        // and its size 11.
        String ver = System.getProperty("java.version");
        if (!ver.startsWith("1.5.0_07")) return;
        javax.swing.UIDefaults uid = UIManager.getDefaults();
        Enumeration keys = uid.keys();
        while (keys.hasMoreElements()) {
            Object key = keys.nextElement();
            Object value = uid.get(key);
            if (value != null && value instanceof java.awt.Font) {
                UIManager.put(key, null);  //clear old value
                java.awt.Font f = UIManager.getFont(key);
                if (f != null) UIManager.put(key, new javax.swing.plaf.FontUIResource(f.deriveFont(java.awt.Font.PLAIN, 11f)));
            }
        }
    }

    /**
     * The trailing backslash lets callers append "." plus the extension directly.
     */
    private static final String FILE_EXTS_KEY_PATH = "Software\\Microsoft\\Windows\\CurrentVersion\\Explorer\\FileExts\\";

    /**
     * Shared with InputPoller, which restarts it on every tick.
     */
    private static Timer pollTimer;
    /**
     * Holds the hotkey most recently built by setHotKey; it stays null until then.
     */
    public static com.jniwrapper.win32.ui.Wnd.HotKey hotKey;
    /**
     * The *_KEY values are passed to isKeyDown as Win32 virtual-key codes, such as 1 and 2 in
     * isMouseButtonDown.
     */
    public static final int LEFT_BUTTON_KEY = 1;
    public static final int RIGHT_BUTTON_KEY = 2;
    public static final int MIDDLE_BUTTON_KEY = 3;
    /**
     * These two are event ids passed to ButtonListener.onButton, not key codes.
     */
    public static final int FORWARD_BUTTON_EVENT = 4;
    public static final int BACK_BUTTON_EVENT = 5;
    public static final int X2_BUTTON_KEY = 6;
    public static final int SHIFT_KEY = 16;
    public static final int CONTROL_KEY = 17;
    public static final int ALT_KEY = 18;

    /**
     * The check runs once per run. An exception from the registry check leaves outlookInstalled
     * false while outlookChecked becomes true, so it is never retried.
     */
    private static boolean outlookChecked = false;
    private static boolean outlookInstalled = false;
    private static String outlookPath = null;

    /**
     * Detected through the program's App Paths key; the executable path is that key's default
     * value.
     */
    public static boolean isOutlookInstalled() {
        if (outlookChecked) {
            return outlookInstalled;
        }

        String outlookRegPath = "SOFTWARE\\Microsoft\\Windows\\CurrentVersion\\App Paths\\OUTLOOK.EXE";
        try {
            outlookInstalled = RegistryKey.LOCAL_MACHINE.exists(outlookRegPath);
        } catch (Exception e) {
            System.out.println("Caught exception while checking for " + "outlook.");
        }

        if (outlookInstalled) {
            outlookPath = readDefaultValue(RegistryKey.LOCAL_MACHINE, outlookRegPath);
        }

        outlookChecked = true;
        return outlookInstalled;
    }

    public static String getOutlookPath() {
        if (isOutlookInstalled()) {
            return outlookPath;
        } else {
            return null;
        }
    }

    private static boolean oneNoteChecked = false;
    private static boolean oneNoteInstalled = false;
    private static String oneNotePath = null;

    /**
     * Same caching pattern as isOutlookInstalled, but an exception from exists is not caught here.
     * The checked flag then stays false, and the next call tries again.
     */
    public static boolean isOneNoteInstalled() {
        if (oneNoteChecked) {
            return oneNoteInstalled;
        }

        String oneNoteRegPath = "SOFTWARE\\Microsoft\\Windows\\CurrentVersion\\App Paths\\ONENOTE.EXE";
        oneNoteInstalled = RegistryKey.LOCAL_MACHINE.exists(oneNoteRegPath);

        if (oneNoteInstalled) {
            oneNotePath = readDefaultValue(RegistryKey.LOCAL_MACHINE, oneNoteRegPath);
        }

        oneNoteChecked = true;
        return oneNoteInstalled;
    }

    public static String getOneNotePath() {
        if (isOneNoteInstalled()) {
            return oneNotePath;
        } else {
            return null;
        }
    }

    private static boolean notesChecked = false;
    private static boolean notesInstalled = false;
    private static String notesPath = null;

    /**
     * The executable path is the Path value, plus a backslash when it lacks one, plus the Name
     * value. For example, "C:\\d" and "x.exe" give "C:\\d\\x.exe".
     */
    public static boolean isNotesInstalled() {
        if (notesChecked) {
            return notesInstalled;
        }

        String notesRegPath = "SOFTWARE\\Lotus\\Notes";
        notesInstalled = RegistryKey.LOCAL_MACHINE.exists(notesRegPath);

        if (notesInstalled) {
            notesPath = readRegistryValue(RegistryKey.LOCAL_MACHINE, notesRegPath, "Path");
            if (!notesPath.endsWith("\\")) {
                notesPath += "\\";
            }
            notesPath += readRegistryValue(RegistryKey.LOCAL_MACHINE, notesRegPath, "Name");
        }

        notesChecked = true;
        return notesInstalled;
    }

    public static String getNotesPath() {
        if (isNotesInstalled()) {
            return notesPath;
        } else {
            return null;
        }
    }

    /**
     * Starts Outlook with the /a switch and the quoted paths of the given files.
     */
    public static void openInOutlook(java.io.File[] files) {
        // The program gets three arguments: "/a" and one string holding every file path, each
        // quoted and separated by spaces. Two files give "\"A\" \"B\"", and an empty array gives
        // an empty third argument.
        if (isOutlookInstalled()) {
            try {
                String files_list[] = new String[3];
                files_list[0] = getOutlookPath();
                files_list[1] = "/a";
                files_list[2] = "";
                for (int i = 0; i < files.length; i++) {
                    if (files_list[2].length() > 0) files_list[2] += " ";
                    files_list[2] += "\"" + files[i].getAbsolutePath() + "\"";
                }
                Runtime.getRuntime().exec(files_list);
            } catch (IOException e) {
                System.out.println(e.getMessage());
                e.printStackTrace();
                // The error dialog appears only when starting the process fails; nothing happens
                // when the program is not installed.
                App.showMessageDialog(UiStringKeys.getInstance().getTextWithoutMnemonic("ERROR_DIALOG_FAILED_TO_START_OUTLOOK_DESCRIPTION"));
            }
        }
    }


    /**
     * Returns null when isOutlookInstalled is false.
     */
    public static String[] listOutlookItems() {
        if (isOutlookInstalled()) {
            return oh.listItems();
        }
        return null;
    }

    public static boolean saveOutlookAttachment(String file, String attachment) {
        if (isOutlookInstalled()) {
            return oh.saveAttachment(file, attachment);
        }
        return false;
    }

    public static void printHtml(final String filePath) {
        // Runs on a new thread, so the caller is not blocked while the print process is awaited.
        new Thread(new Runnable() {
            public void run() {
                try {
                    String execString = "rundll32.exe ";
                    execString += BrowserLauncher.getEnvironmentVariable("SystemRoot");
                    execString += BrowserLauncher.DRIVE_SEPARATOR + "\\system32\\mshtml.dll,PrintHTML \"";
                    execString += filePath;
                    execString += "\"";

                    // Records whether the page-setup key existed, since that decides whether the
                    // old header and footer are put back afterwards.
                    boolean valuesFound = RegistryKey.CURRENT_USER.exists("SOFTWARE\\Microsoft\\Internet Explorer\\PageSetup");
                    String oldHeader = "";
                    String oldFooter = "";
                    if (!valuesFound) {
                        RegistryKey rk = RegistryKey.CURRENT_USER.createSubKey("SOFTWARE\\Microsoft\\Internet Explorer\\PageSetup");
                        rk.close();
                    }

                    // Opened writable so the header and footer values can be blanked for the
                    // print.
                    RegistryKey shell = RegistryKey.CURRENT_USER.openSubKey("SOFTWARE\\Microsoft\\Internet Explorer\\PageSetup", true);
                    RegistryKeyValues values = shell.values();
                    oldHeader = (String) values.get("header");
                    oldFooter = (String) values.get("footer");
                    values.put("header", "");
                    values.put("footer", "");

                    System.out.println("Executing print HTML command: " + execString);
                    Process p = Runtime.getRuntime().exec(execString);
                    try {
                        // Waiting keeps the blank header and footer in place for as long as the
                        // print process runs.
                        p.waitFor();
                    } catch (InterruptedException ex1) {
                        ex1.printStackTrace();
                    }

                    // Old values are restored only when the key existed before; a key created here
                    // keeps the blank values.
                    if (valuesFound) {
                        values.put("header", oldHeader);
                        values.put("footer", oldFooter);
                    }
                    shell.close();
                } catch (IOException ex) {
                    ex.printStackTrace();
                    App.showMessageDialog(UiStringKeys.getInstance().getTextWithoutMnemonic("ERROR_DIALOG_PRINTING_FAILED_DESCRIPTION"));
                }
            }
        }).start();
    }

    public static String getSystem32Path() {
        return BrowserLauncher.getEnvironmentVariable("WINDIR") + "\\system32";
    }

    public static String getPersonalFolder() {
        // getShellFolder already falls back to the user home, so home is non-null when it returns.
        String home = getShellFolder("Personal");
        if (home == null)
            home = App.getUserHome();
        return home;
    }

    public static String getAppDataFolder() {
        // Also gives the user home when the registry has no AppData entry.
        String home = getShellFolder("AppData");
        return home;
    }

    public static String getFavoritesFolder() {
        return getShellFolder("Favorites");
    }

    /**
     * Reads the named value from the per-user User Shell Folders key and expands a leading %VAR%,
     * so "%VAR%\\Docs" becomes the variable's value plus "\\Docs". A value with no closing %
     * throws inside the try, and the unexpanded string is returned.
     */
    public static String getShellFolder(String whichFolder) {
        String personalPath = null;

        try {
            String regPath = "Software\\Microsoft\\Windows\\CurrentVersion\\Explorer\\User Shell Folders";
            boolean exists = RegistryKey.CURRENT_USER.exists(regPath);
            if (exists) {
                personalPath = readRegistryValue(RegistryKey.CURRENT_USER, regPath, whichFolder);
                if (personalPath != null && personalPath.startsWith("%")) {
                    String envVar = personalPath.substring(1, personalPath.indexOf("%", 1));
                    personalPath = BrowserLauncher.getEnvironmentVariable(envVar) + personalPath.substring(personalPath.indexOf("%", 1) + 1);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (personalPath == null)
            personalPath = App.getUserHome();
        return personalPath;
    }


    /**
     * @return true if the left or right mouse button is currently pressed
     */
    public static boolean isMouseButtonDown() {
        // Uses virtual-key codes 1 and 2; the middle button is not checked.
        if (isKeyDown(LEFT_BUTTON_KEY) || isKeyDown(RIGHT_BUTTON_KEY)) return true;
        else return false;
    }

    /**
     * The top bit (0x8000) of GetAsyncKeyState's 16-bit result means the key is down right now. A
     * result of 0x8001 gives true and 0x0001 gives false, because the low bit is ignored.
     */
    public static boolean isKeyDown(long check) {
        int MASK_MAJOR_BIT = 0x8000;
        Int16 i = new Int16();

        if (kff == null) {
            kff = User32.getInstance().getFunction("GetAsyncKeyState");
        }

        kff.invoke(i, new Int(check));
        if ((i.getValue() & MASK_MAJOR_BIT) != 0) {
            return true;
        } else {
            return false;
        }
    }


    /**
     * Sets global hotkey
     */
    public static void setHotKey(Window window, char key) {
        // Returns without change when the window, the main window or the static settings are null,
        // or when the hotkey settings string contains "false". The shift, alt and ctrl modifiers
        // are each switched on when the string contains that word.
        if (window == null || App.getMainWindow() == null || MainFrame.brainSettings == null) return;
        String hkString = App.getMainWindow().brainSettings.getHotKeyFunctions();

        if (hkString.indexOf("false") != -1) {
            return;
        }

        Wnd wnd = new Wnd(window);

        hotKey = new Wnd.HotKey(key);
        if (hkString.indexOf("shift") != -1) hotKey.setShift(true);
        if (hkString.indexOf("alt") != -1) hotKey.setAlt(true);
        if (hkString.indexOf("ctrl") != -1) hotKey.setControl(true);

        wnd.setHotKey(hotKey);
        System.out.println("Hotkey set");
    }


    public static void setTransparency(Window w, byte transparency) {
        // Applies the given byte as the window's transparency through Wnd.
        Wnd wnd = new Wnd(w);
        wnd.setTransparent(transparency);
    }

    public static boolean isFixedDrive(File file) {
        // Only the fixed drive type gives true; the drive is taken from the given file.
        if (FileSystem.getDriveType(file) == DriveType.FIXED) {
            return true;
        }
        return false;

    }

    public static void renameOldStartupLinks() {
        // For each old shortcut name, the shortcut is renamed to the current name when it exists
        // and no current shortcut is present; otherwise it is deleted. After one rename the
        // current shortcut exists, so a second old shortcut is deleted instead.
        String[] sns = new String[]{"PersonalBrain 4.lnk", "PersonalBrain 5 Beta.lnk"};
        for (int i = 0; i < sns.length; i++) {
            String sn = sns[i];
            File f = new File(ShellFolder.STARTUP.getAbsolutePath(), sn);
            if (f.exists() && !isStartupLinkPresent()) {
                f.renameTo(new File(ShellFolder.STARTUP.getAbsolutePath(), App.getShortAppNameWithoutVersion() + ".lnk"));
            } else {
                f.delete();
            }
        }
    }

    public static boolean isStartupLinkPresent() {
        // The shortcut name is the app name without its version plus ".lnk", in the startup
        // folder.
        String sn = App.getShortAppNameWithoutVersion() + ".lnk";
        File f = new File(ShellFolder.STARTUP.getAbsolutePath(), sn);
        return f.exists();
    }

    public static void setStartWithWindows(boolean toStartup) {
        // False deletes the startup shortcut if present. True creates one pointing to the
        // non-splash executable unless it already exists or the executable is missing, with COM
        // initialized just for that call.
        String sn = App.getShortAppNameWithoutVersion() + ".lnk";
        File f = new File(ShellFolder.STARTUP.getAbsolutePath(), sn);
        if (!toStartup) {
            if (!f.exists()) return;
            f.delete();
            return;
        }
        File app = getAppExecutable(false);
        if (app == null) return;
        if (f.exists()) return;
        ComFunctions.coInitialize();
        ShellLink.createLink(app, f, UiStringKeys.getInstance().getTextWithoutMnemonic("STARTS_PERSONAL_BRAIN_AUTOMATICALLY_TEXT"));
        ComFunctions.coUninitialize();
    }

    public static void hookShutdown(javax.swing.JFrame frame, final Runnable shutdownRunnable) {
        // Replaces the frame's window procedure. The listener claims WM_QUERYENDSESSION before
        // default handling, runs the runnable on the thread processing the message, and returns 0.
        Wnd wnd = new Wnd(frame);
        WindowProc wproc = new WindowProc(wnd);

        WindowMessageListener listener = new WindowMessageListener() {
            public boolean canHandle(WindowMessage message, boolean before) {
                if (message.getMsg() == 17) { // WM_QUERYENDSESSION
                    if (before) return true;
                }
                return false;
            }

            public int handle(WindowMessage message) {
                try {
                    System.out.println("Detected WM_QUERYENDSESSION");
                    // Exceptions from the runnable are printed so they do not escape into the
                    // native window procedure.
                    shutdownRunnable.run();
                    System.out.println("Successfully executed shutdown code after WM_QUERYENDSESSION");
                } catch (Exception ex) {
                    System.err.println("Error while shutting down: " + ex.getMessage());
                    ex.printStackTrace();
                }
                return 0;
            }
        };

        wproc.addMessageListener(listener);
        // The listener is added before substitute(), so it is in place from the first message the
        // replacement procedure sees.
        wproc.substitute();
    }
}
