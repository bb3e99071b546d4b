package com.evnorex.personal.os.mac;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.util.Vector;

/**
 * Mac file search through Spotlight (mdfind), and the calendar, address book and mail files
 * (PIM files) it may find. Used only on the Mac.
 */
public final class FileUtils2
{
    private static final String[] PIM_EXTENSIONS = {".ics", ".vcf", ".abcdp", ".emlx", ".eml"};

    private FileUtils2()
    {
    }

    /** Paths of the files whose name contains the text. */
    public static Vector findFilesByName(String name)
    {
        return mdfind(new String[] {"mdfind", "-name", name == null ? "" : name});
    }

    /** Paths of the files that match the Spotlight query. */
    public static Vector findFilesByMdfind(String query)
    {
        return mdfind(new String[] {"mdfind", query == null ? "" : query});
    }

    /** True for a calendar, address book or mail file. */
    public static boolean isPimFile(String path)
    {
        if (path != null)
        {
            String lower = path.toLowerCase();
            for (int i = 0; i < PIM_EXTENSIONS.length; i++)
            {
                if (lower.endsWith(PIM_EXTENSIONS[i]))
                {
                    return true;
                }
            }
        }
        return false;
    }

    /** Drops the paths whose file no longer exists, so that names are read only from real files. */
    public static void prepareFiles(Vector paths)
    {
        for (int i = paths.size() - 1; i >= 0; i--)
        {
            if (!new File((String)paths.get(i)).exists())
            {
                paths.remove(i);
            }
        }
    }

    /** The name to show for a file: its file name without the extension. */
    public static String getDisplayName(String path)
    {
        String name = new File(path).getName();
        int dot = name.lastIndexOf('.');
        return dot > 0 ? name.substring(0, dot) : name;
    }

    /** Whether the user's screen saver (com.apple.screensaver moduleDict) is the program's one. */
    public static boolean isScreenSaverInstalled()
    {
        String ours = com.evnorex.personal.view.MainFrame.userSettings == null ? null
                : com.evnorex.personal.view.MainFrame.userSettings.screenSaverPath;
        if (ours == null || ours.length() == 0)
        {
            return false;
        }
        try
        {
            Process process = new ProcessBuilder(new String[] {"defaults", "-currentHost", "read", "com.apple.screensaver", "moduleDict"})
                    .redirectErrorStream(true).start();
            StringBuffer out = new StringBuffer();
            BufferedReader reader = new BufferedReader(new InputStreamReader(process.getInputStream(), "UTF-8"));
            try
            {
                String line;
                while ((line = reader.readLine()) != null)
                {
                    out.append(line).append('\n');
                }
            }
            finally
            {
                reader.close();
            }
            process.waitFor();
            return out.indexOf(ours) >= 0;
        }
        catch (Exception e)
        {
            return false;
        }
    }

    /** Makes the program's screen saver the user's one, or goes back to the system's default one. */
    public static void setScreenSaverInstalled(boolean installed) throws Exception
    {
        String ours = com.evnorex.personal.view.MainFrame.userSettings == null ? null
                : com.evnorex.personal.view.MainFrame.userSettings.screenSaverPath;
        String[] command;
        if (installed)
        {
            if (ours == null || ours.length() == 0)
            {
                throw new Exception("no screen saver path");
            }
            command = new String[] {"defaults", "-currentHost", "write", "com.apple.screensaver", "moduleDict",
                    "-dict", "moduleName", getDisplayName(ours), "path", ours, "type", "0"};
        }
        else
        {
            command = new String[] {"defaults", "-currentHost", "delete", "com.apple.screensaver", "moduleDict"};
        }
        Process process = new ProcessBuilder(command).redirectErrorStream(true).start();
        if (process.waitFor() != 0)
        {
            throw new Exception("defaults failed: " + process.exitValue());
        }
    }

    /** Run as screen saver: puts the screen saver's files in place (as the shell's helper mode does). */
    public static void prepareScreenSaver()
    {
        com.evnorex.personal.filedialog.shell.Entry.installUpdate();
    }

    /** End of the screen saver run: puts back the files that prepareScreenSaver moved aside. */
    public static void releaseScreenSaver()
    {
        com.evnorex.personal.filedialog.shell.Entry.restartApp();
    }

    private static Vector mdfind(String[] command)
    {
        Vector paths = new Vector();
        try
        {
            Process process = new ProcessBuilder(command).redirectErrorStream(true).start();
            BufferedReader reader = new BufferedReader(new InputStreamReader(process.getInputStream(), "UTF-8"));
            try
            {
                String line;
                while ((line = reader.readLine()) != null)
                {
                    if (line.length() > 0 && new File(line).exists())
                    {
                        paths.add(line);
                    }
                }
            }
            finally
            {
                reader.close();
            }
            process.waitFor();
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        return paths;
    }
}
