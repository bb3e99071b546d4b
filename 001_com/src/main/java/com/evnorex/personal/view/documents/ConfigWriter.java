package com.evnorex.personal.view.documents;

import java.io.File;
import java.io.OutputStreamWriter;
import java.io.FileOutputStream;
import java.io.Writer;

/**
 * Writes a saved layout (a LocationList, which gives its own XML text) to a file, replacing what
 * the file held.
 */
final class ConfigWriter {

    private final LocationList content;

    public ConfigWriter(LocationList content) {
        this.content = content;
    }

    public void save(File file) throws Exception {
        if (content == null || file == null) {
            return;
        }
        File directory = file.getParentFile();
        if (directory != null && !directory.exists()) {
            directory.mkdirs();
        }
        Writer writer = new OutputStreamWriter(new FileOutputStream(file, false), "UTF-8");
        try {
            writer.write(content.toString());
        } finally {
            writer.close();
        }
    }
}
