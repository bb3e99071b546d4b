// Stand-in for the native Windows/COM bridge (com.jniwrapper): no native layer here.
package com.jniwrapper.win32.io;

import com.jniwrapper.win32.LastErrorException;

import java.io.File;

/**
 * Windows drive information. Not reachable here: the drive type is UNKNOWN and sizes fail.
 */
public final class FileSystem
{
    private FileSystem()
    {
    }

    public static DriveType getDriveType(File root)
    {
        return DriveType.UNKNOWN;
    }

    public static long getDiskTotalSize(String path)
    {
        throw LastErrorException.notAvailable("disk size of " + path);
    }

    public static long getDiskTotalSize(File path)
    {
        return getDiskTotalSize(path.getPath());
    }

    /**
     * The kind of a drive.
     */
    public static final class DriveType
    {
        public static final DriveType UNKNOWN = new DriveType(0, "UNKNOWN");
        public static final DriveType NO_ROOT_DIR = new DriveType(1, "NO_ROOT_DIR");
        public static final DriveType REMOVABLE = new DriveType(2, "REMOVABLE");
        public static final DriveType FIXED = new DriveType(3, "FIXED");
        public static final DriveType REMOTE = new DriveType(4, "REMOTE");
        public static final DriveType CDROM = new DriveType(5, "CDROM");
        public static final DriveType RAMDISK = new DriveType(6, "RAMDISK");

        private final int value;
        private final String name;

        private DriveType(int value, String name)
        {
            this.value = value;
            this.name = name;
        }

        public int getValue()
        {
            return value;
        }

        public String toString()
        {
            return name;
        }
    }
}
