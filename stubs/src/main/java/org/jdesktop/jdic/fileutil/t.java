// Stand-in for JDIC's file utility (org.jdesktop.jdic.fileutil), which reaches the program only under obfuscated
// names (t, u): it moves files to the system's recycle bin through a native library. No such library is here, so
// creating one fails with UnsatisfiedLinkError, which the callers take as "no recycle bin".
package org.jdesktop.jdic.fileutil;

import java.io.File;
import java.io.IOException;

public class t {
    public t() {
        throw new UnsatisfiedLinkError("no native recycle-bin library (JDIC) on this system");
    }

    /** Moves the file to the recycle bin. */
    public void C(File file) throws IOException {
        throw new IOException("no recycle bin");
    }
}
