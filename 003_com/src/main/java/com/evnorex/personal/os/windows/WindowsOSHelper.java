package com.evnorex.personal.os.windows;

import com.evnorex.personal.shell.input.SystemIntegration;
import com.evnorex.personal.view.attachment.AttachmentDialog;
import com.jniwrapper.win32.registry.RegistryKey;
import com.jniwrapper.win32.ui.Wnd;

import java.awt.Window;
import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.swing.JFrame;

/**
 * What the program asks of the Windows shell and registry. It goes through
 * the Windows layer; where that fails (no registry, no shell), the answers
 * say so: nothing found, not installed.
 */
public class WindowsOSHelper {

    /** The hot key last registered for the program's window. */
    public static Wnd.HotKey hotKey;

    /** Told of the extra mouse buttons (back, forward). */
    public interface MouseButtonListener {
        void handleMouseButton(int button);
    }

    /** A command the registry offers for a file type: its menu name and command line. */
    public static class RegistryInfo {
        private final String name;
        private final String command;

        public RegistryInfo(String name, String command) {
            this.name = name;
            this.command = command;
        }

        public String getName() {
            return name;
        }

        public String getCommand() {
            return command;
        }
    }

    /** The commands (open, print, ...) the registry has for files of the extension. */
    public List getRegistryInformation(String extension) {
        List result = new ArrayList();
        try {
            RegistryKey extKey = RegistryKey.CLASSES_ROOT.openSubKey("." + extension);
            Object progId = extKey.values().get("");
            extKey.close();
            if (progId == null) {
                return result;
            }
            RegistryKey shellKey = RegistryKey.CLASSES_ROOT.openSubKey(progId + "\\shell");
            for (Iterator it = shellKey.getSubkeys().iterator(); it.hasNext();) {
                RegistryKey verbKey = (RegistryKey) it.next();
                RegistryKey commandKey = verbKey.openSubKey("command");
                Object command = commandKey.values().get("");
                commandKey.close();
                if (command != null) {
                    String verb = verbKey.getName();
                    result.add(new RegistryInfo(verb.substring(verb.lastIndexOf('\\') + 1), command.toString()));
                }
            }
            shellKey.close();
        } catch (RuntimeException e) {
            // no registry entry for this type
        }
        return result;
    }

    private static boolean hasClass(String className) {
        try {
            return RegistryKey.CLASSES_ROOT.exists(className);
        } catch (RuntimeException e) {
            return false;
        }
    }

    public static boolean isOutlookInstalled() {
        return hasClass("Outlook.Application");
    }

    public static boolean isInternetExplorerAvailable() {
        return hasClass("InternetExplorer.Application");
    }

    public static boolean isLocalDrive(File root) {
        return SystemIntegration.isFixedDrive(root);
    }

    public static String resolveShortcut(File shortcut) {
        return SystemIntegration.resolveShortcut(shortcut);
    }

    public static String getShortcutTarget(File shortcut) {
        return resolveShortcut(shortcut);
    }

    public static boolean isKeyDown(long virtualKey) {
        return SystemIntegration.isKeyDown(virtualKey);
    }

    public static boolean isWindowFocused(Window window, boolean includeOwned) {
        return SystemIntegration.isWindowActive(window, includeOwned);
    }

    /** Tells the listener of the extra mouse buttons (back, forward) that the Windows layer reports. */
    public static void addMouseButtonListener(final MouseButtonListener listener) {
        SystemIntegration.addExtraButtonListener(new SystemIntegration.ExtraButtonListener() {
            public void onExtraButton(int button) {
                listener.handleMouseButton(button);
            }
        });
    }

    /** Runs the task when Windows ends the session. */
    public static void registerShutdown(JFrame frame, Runnable task) {
        SystemIntegration.registerEndSessionHandler(frame, task);
    }

    /** Shows the window as the screen saver does: above all other windows, over the whole screen (or back). */
    public static void setScreenSaverMode(JFrame frame, boolean on) {
        frame.setAlwaysOnTop(on);
        frame.setExtendedState(on ? JFrame.MAXIMIZED_BOTH : JFrame.NORMAL);
    }

    public static String getAppDataFolder() {
        return com.evnorex.personal.windows.WindowsShell.getAppDataFolder();
    }

    public static String getDocumentsFolder() {
        return com.evnorex.personal.windows.WindowsShell.getPersonalFolder();
    }

    public static String getFavoritesDirectory() {
        return com.evnorex.personal.windows.WindowsShell.getFavoritesFolder();
    }

    /** Makes the key (with the program's modifiers) bring up the window; '\0' removes it. */
    public static void registerHotKey(Window window, char key) {
        SystemIntegration.setHotKey(window, key);
        hotKey = SystemIntegration.hotKey;
    }

    /** Whether Windows starts the program when the user logs on (a shortcut in the Startup folder). */
    public static boolean isRunAtStartup() {
        return SystemIntegration.isStartupEnabled();
    }

    public static void setRunAtStartup(boolean enabled) {
        SystemIntegration.setStartupEnabled(enabled);
    }

    /** Whether the user's Windows screen saver (SCRNSAVE.EXE of Control Panel\Desktop) is the program's. */
    public static boolean isScreenSaverInstalled() {
        String ours = com.evnorex.personal.view.MainFrame.userSettings == null ? null
                : com.evnorex.personal.view.MainFrame.userSettings.screenSaverPath;
        if (ours == null || ours.length() == 0) {
            return false;
        }
        try {
            RegistryKey desktop = RegistryKey.CURRENT_USER.openSubKey("Control Panel\\Desktop");
            Object current = desktop.values().get("SCRNSAVE.EXE");
            desktop.close();
            return current != null && new File(current.toString()).equals(new File(ours));
        } catch (RuntimeException e) {
            return false;
        }
    }

    /** Makes the program's screen saver the user's one, or clears it when it is the program's. */
    public static void setScreenSaverInstalled(boolean installed) {
        if (!installed && !isScreenSaverInstalled()) {
            return;
        }
        String ours = com.evnorex.personal.view.MainFrame.userSettings == null ? null
                : com.evnorex.personal.view.MainFrame.userSettings.screenSaverPath;
        if (installed && (ours == null || ours.length() == 0)) {
            return;
        }
        try {
            RegistryKey desktop = RegistryKey.CURRENT_USER.openSubKey("Control Panel\\Desktop", true);
            desktop.values().put("SCRNSAVE.EXE", installed ? ours : "");
            desktop.close();
        } catch (RuntimeException e) {
            // no registry: the screen saver stays as it is
        }
    }

    /** The hot key text of the key bindings ("Ctrl+Shift+Z"); null or empty removes it. */
    public static void registerHotKey(Window window, String keyText) {
        registerHotKey(window, keyText == null || keyText.length() == 0 ? '\0' : '\u0001');
    }

    public static void registerHotKey(Window window, char key, boolean enabled) {
        registerHotKey(window, enabled ? key : '\0');
    }

    /**
     * Fills AttachmentDialog's shell-new tables from the registry: for each file type with a
     * ShellNew key, its label, and its template file, command or (for an empty new file) the type.
     */
    public static void findShellNewCommands() {
        try {
            for (Iterator it = RegistryKey.CLASSES_ROOT.getSubkeys().iterator(); it.hasNext();) {
                RegistryKey extKey = (RegistryKey) it.next();
                String ext = extKey.getName().substring(extKey.getName().lastIndexOf('\\') + 1);
                if (!ext.startsWith(".")) {
                    continue;
                }
                try {
                    Object progId = extKey.values().get("");
                    RegistryKey newKey = extKey.openSubKey(progId + "\\ShellNew");
                    Object fileName = newKey.values().get("FileName");
                    Object command = newKey.values().get("Command");
                    newKey.close();
                    RegistryKey progKey = RegistryKey.CLASSES_ROOT.openSubKey(String.valueOf(progId));
                    Object label = progKey.values().get("");
                    progKey.close();
                    AttachmentDialog.shellNewLabels.put(ext, label != null ? label.toString() : ext);
                    if (fileName != null) {
                        File file = new File(fileName.toString());
                        if (file.isAbsolute()) {
                            AttachmentDialog.shellNewFiles.put(ext, file);
                        } else {
                            AttachmentDialog.shellNewFallbackFiles.put(ext, new File(getTemplatesFolder(), file.getName()));
                        }
                    }
                    if (command != null) {
                        AttachmentDialog.shellNewCommands.put(ext, command.toString());
                    }
                } catch (RuntimeException e) {
                    // no ShellNew entry for this type
                }
                extKey.close();
            }
        } catch (RuntimeException e) {
            // no registry here
        }
    }

    private static String getTemplatesFolder() {
        return com.evnorex.personal.windows.WindowsShell.getShellFolder("Templates");
    }
}
