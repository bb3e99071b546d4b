package com.evnorex.personal.os;

import com.evnorex.personal.controller.App;
import com.evnorex.personal.filedialog.FileDialogs;
import com.evnorex.personal.filedialog.shell.Entry;
import com.evnorex.personal.shell.input.SystemIntegration;

import java.awt.Component;
import java.awt.Frame;
import java.awt.GraphicsEnvironment;
import java.awt.Image;
import java.awt.Rectangle;
import java.awt.Window;
import java.io.File;
import java.io.IOException;
import java.nio.charset.Charset;
import java.nio.file.Files;

import javax.swing.JOptionPane;

import org.apache.commons.io.FileUtils;

/**
 * What the program asks of the operating system: which one it is, file
 * choosers, paths, the browser and window flags. Window flags that only the
 * Windows shell offers report false where it is not there.
 */
public class OperatingSystem {

    public static final String FILE_SEPARATOR = File.separator;
    public static final String PATH_SEPARATOR = File.separator;
    public static final String fileSeparator = File.separator;
    public static final String separator = File.separator;
    public static final String folderSeparator = File.separator;
    public static final String pathSeparator = File.separator;

    private static final String OS_NAME = System.getProperty("os.name", "").toLowerCase();
    private static ExecHelper execHelper;

    /** Copies templates into a folder. */
    public interface TemplateInstaller {
        void install(String path) throws IOException;
    }

    protected OperatingSystem() {
    }

    public static boolean isWindows() {
        return OS_NAME.startsWith("windows");
    }

    public static boolean isMac() {
        return OS_NAME.startsWith("mac");
    }

    public static void init() {
        getInstance();
    }

    public static void initialize() {
        init();
    }

    public static synchronized ExecHelper getInstance() {
        if (execHelper == null) {
            execHelper = new ExecHelper();
        }
        return execHelper;
    }

    public static ExecHelper getCurrent() {
        return getInstance();
    }

    public static ExecHelper getBrowser() {
        return getInstance();
    }

    public static ExecHelper getExecHelper() {
        return getInstance();
    }

    public static String getEnvironmentVariable(String name) {
        return System.getenv(name);
    }

    private static Frame frameOf(Component parent) {
        return parent == null ? null : JOptionPane.getFrameForComponent(parent);
    }

    /** Lets the user pick a file; returns its path, or null. */
    public static String chooseFile(Component parent, String title, String startPath, String filter) {
        return FileDialogs.chooseFile(frameOf(parent), title, startPath, filter);
    }

    /** Lets the user pick a folder; returns its path, or null. */
    public static String chooseFolder(Component parent, String title, String startFolder) {
        return FileDialogs.chooseFileDialog(frameOf(parent), title, startFolder);
    }

    /** True when the program runs from a removable drive. */
    public static boolean isRemovable() {
        return App.isRunningFromRemovable();
    }

    public static boolean isRemovableDrive(String path) {
        return isWindows() && path != null && com.evnorex.personal.windows.WindowsShell.isRemovableDrive(path);
    }

    /** Folders the system keeps for itself (hidden ones). */
    public static boolean isSystemFolder(File folder) {
        return folder.isHidden();
    }

    /** A Mac application bundle: a folder shown as one file. */
    public static boolean isBundle(File file) {
        return isMac() && file.isDirectory() && Entry.isAppBundle(file.getPath());
    }

    public static boolean isLink(File file) {
        return Files.isSymbolicLink(file.toPath())
                || (isWindows() && file.getName().toLowerCase().endsWith(".lnk"));
    }

    /** Copies the folder source into targetParent under the given name; false when it can't be copied. */
    public static boolean copyFolder(String source, String name, String targetParent) {
        try {
            FileUtils.copyDirectory(new File(source), new File(targetParent, name));
            return true;
        } catch (IOException e) {
            return false;
        }
    }

    /** Writes a shortcut to the web address into the folder, the name with ".url"; false when it can't be written. */
    public static boolean copyShortcut(String path, String name, String destFolder) {
        try {
            FileUtils.writeStringToFile(new File(destFolder, name + ".url"),
                    "[InternetShortcut]\r\nURL=" + path + "\r\n", Charset.defaultCharset());
            return true;
        } catch (IOException e) {
            return false;
        }
    }

    /** Copies what a link points to into the folder under the given name; false when it can't be copied. */
    public static boolean copyLinkTarget(String path, String name, String destFolder) {
        try {
            File source = new File(path);
            if (isWindows() && path.toLowerCase().endsWith(".lnk")) {
                source = new File(SystemIntegration.resolveShortcut(source));
            } else {
                source = source.getCanonicalFile();
            }
            File target = new File(destFolder, name);
            if (source.isDirectory()) {
                FileUtils.copyDirectory(source, target);
            } else {
                FileUtils.copyFile(source, target);
            }
            return true;
        } catch (IOException e) {
            return false;
        }
    }

    /** Hands the files to the mail program, the name as subject. */
    public static void emailFiles(String subject, File[] files) {
        FileDialogs.sendFiles(subject, files);
    }

    public static String getUrlIconPath() {
        File icon = new File(App.getJarPath(), "url.png");
        return icon.exists() ? icon.getAbsolutePath() : null;
    }

    public static TemplateInstaller getTemplateInstaller() {
        return new TemplateInstaller() {
            public void install(String path) throws IOException {
                File source = new File(App.getJarPath(), "templates");
                if (source.isDirectory()) {
                    FileUtils.copyDirectory(source, new File(path));
                }
            }
        };
    }

    public static boolean isScreenSaverEnabled() {
        return false;
    }

    public static Rectangle getWorkArea() {
        return GraphicsEnvironment.getLocalGraphicsEnvironment().getMaximumWindowBounds();
    }

    public static boolean setWindowTopmost(Window window, boolean topmost) {
        if (!window.isAlwaysOnTopSupported()) {
            return false;
        }
        window.setAlwaysOnTop(topmost);
        return true;
    }

    public static boolean setTopmost(Window window, boolean topmost) {
        return setWindowTopmost(window, topmost);
    }

    public static void setWindowIcon(Window window, Image image) {
        window.setIconImage(image);
    }

    /** Docking windows at a screen edge (app bars) needs the Windows shell. */
    public static boolean isSupported() {
        return false;
    }

    public static boolean setAppBar(Window window, boolean appBar) {
        return false;
    }

    public static void registerDockable(Window window) {
    }

    public static void hideTitleBar(Window window) {
    }

    public static boolean setTaskbarRegistered(Window window, boolean registered) {
        return false;
    }
}
