/*
 * Resolves XML entities whose system id starts with a decoded prefix to files under the
 * application data directory, returning an InputSource backed by a FileReader. Only an existing
 * file whose canonical path lies inside that directory is opened. Any other id, a missing file, or
 * a failure while checking or opening yields null.
 */
package com.evnorex.personal.export;

import com.evnorex.common.model.SchemaResolver;
import com.evnorex.personal.clipboard.Launcher;
import unnamed.StringDecryptor;

import java.io.File;
import java.io.FileReader;
import java.io.IOException;

import org.xml.sax.InputSource;
import org.xml.sax.SAXException;

public final class FileEntityResolver implements SchemaResolver {

    private static final String resourcePrefix = StringDecryptor.decrypt("");

    @Override
    public InputSource resolve(String publicId, String systemId) throws SAXException {

        if (systemId.startsWith(StringDecryptor.decrypt(""))) {

            String relative = systemId.substring(StringDecryptor.decrypt("").length());
            File file = new File(Launcher.getAppDataDir() + StringDecryptor.decrypt("") + relative);
            if (file.exists()) {

                try {
                    // Canonical paths resolve dot-dot segments and links, so a relative part that
                    // climbs out of the data directory fails this check.
                    if (isInside(new File(String.valueOf(Launcher.getAppDataDir())), file)) {
                        return new InputSource(new FileReader(file));
                    }
                } catch (Exception e) {

                    e.printStackTrace();
                }
            }
        }

        return null;
    }

    private static boolean isInside(File base, File file) throws IOException {

        String basePath = base.getCanonicalPath();
        String path = file.getCanonicalPath();
        // Appending the separator stops a sibling from passing as inside; base /a/data and file
        // /a/data2/x give false because the path does not start with /a/data/. The base itself
        // also counts as inside.
        String baseWithSeparator = basePath.endsWith(File.separator) ? basePath : basePath + File.separator;
        return path.equals(basePath) || path.startsWith(baseWithSeparator);
    }
}
