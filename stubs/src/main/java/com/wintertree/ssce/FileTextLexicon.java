// Stand-in for the Wintertree spelling engine's user lexicon kept in a text file
// (com.wintertree.ssce.FileTextLexicon): words added are appended to the file.
package com.wintertree.ssce;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStreamWriter;
import java.io.Writer;

public class FileTextLexicon extends Lexicon {
    private final String fileName;

    /** Opens an existing lexicon file. */
    public FileTextLexicon(String fileName) throws IOException {
        this.fileName = fileName;
        InputStream in = new FileInputStream(fileName);
        try {
            load(in);
        } finally {
            in.close();
        }
    }

    /** Creates a new, empty lexicon file for the given language. */
    public FileTextLexicon(String fileName, int language) throws IOException {
        this.fileName = fileName;
        File f = new File(fileName);
        if (f.getParentFile() != null)
            f.getParentFile().mkdirs();
        new FileOutputStream(f).close();
    }

    public String getFileName() {
        return fileName;
    }

    @Override
    public synchronized void addWord(String word, int action, String otherWord) throws LexiconUpdateException {
        super.addWord(word, action, otherWord);
        try {
            Writer w = new OutputStreamWriter(new FileOutputStream(fileName, true), "UTF-8");
            try {
                w.write(action == IGNORE_ACTION || otherWord == null ? word.trim()
                        : word.trim() + "\t" + (char) action + "\t" + otherWord);
                w.write('\n');
            } finally {
                w.close();
            }
        } catch (IOException e) {
            throw new LexiconUpdateException(fileName + ": " + e.getMessage());
        }
    }
}
