package com.evnorex.personal.indexing;

import com.evnorex.database.schema.BrainSession;
import com.evnorex.personal.model.phoenix.PhoenixAPI;
import com.evnorex.searchengine.conversion.ConversionManager;
import com.evnorex.searchengine.conversion.TextConverter;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStreamReader;
import java.io.Reader;

/**
 * The "txt" folder of the brain, where attachments converted to text are kept as NAME.txt.
 */
class TextFolder {

    protected File folder;

    protected TextFolder(File folder) {
        this.folder = folder;
    }

    public static TextFolder getInstance(BrainSession session) {
        return new TextFolder(new File(PhoenixAPI.getInstance(session).getBrainFolderPath() + File.separator + "txt"));
    }

    /** Converts the file to NAME.txt and returns a reader on that text, or null when it can't. */
    public Reader convert(File file, String name) throws Exception {
        TextConverter converter = ConversionManager.getInstance(true).getTextConverter();
        if (converter == null) {
            return null;
        }
        converter.setProperty("txt_output_path", folder.getAbsolutePath());
        File text = converter.convert(file, name);
        return text == null ? null : new InputStreamReader(new FileInputStream(text), "UTF-8");
    }

    /** NAME.txt, or null when there is none. */
    public File find(String name) {
        File text = new File(folder, name + ".txt");
        return text.isFile() ? text : null;
    }

    /** Deletes all the converted texts, for a rebuild of the index. */
    public void reset() {
        File[] texts = folder.listFiles();
        for (int i = 0; texts != null && i < texts.length; i++) {
            if (texts[i].isFile() && texts[i].getName().endsWith(".txt")) {
                texts[i].delete();
            }
        }
    }

    public void delete(String name) {
        File text = find(name);
        if (text != null) {
            text.delete();
        }
    }
}
