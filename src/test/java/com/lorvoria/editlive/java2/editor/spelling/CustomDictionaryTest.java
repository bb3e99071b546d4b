package com.lorvoria.editlive.java2.editor.spelling;

import static org.junit.Assert.assertEquals;

import com.lorvoria.editlive.common.EditorCommandHandler;
import com.lorvoria.editlive.java2.registry.AbstractRegistry;
import com.lorvoria.editlive.linux.registry.Registry;
import com.lorvoria.editlive.util.FileUtils;
import java.util.Arrays;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/** The spelling dialog's own words: Add to Dictionary stores them, and the dialog reads them back each time it opens. */
public class CustomDictionaryTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void wordsAddedToTheDictionaryAreReadBackFromTheSettingsFile() throws Exception {
        AbstractRegistry before = EditorCommandHandler.getRegistry();
        String dir = System.getProperty(FileUtils.SETTINGS_DIR_PROPERTY);
        // the editor's settings in a new folder, where no word is stored yet
        System.setProperty(FileUtils.SETTINGS_DIR_PROPERTY, folder.getRoot().getPath());
        try {
            EditorCommandHandler.setRegistry(new Registry());
            EditorCommandHandler edCommand = new EditorCommandHandler(null);
            assertEquals(0, edCommand.getCustomDictionaryWords().size());
            // as the dialog's Add to Dictionary button stores them
            edCommand.addCustomDictionaryWord("zorpfle");
            edCommand.addCustomDictionaryWord("Quibbet's");
            // the settings file read again, as when the editor starts the next time
            EditorCommandHandler.setRegistry(new Registry());
            assertEquals(Arrays.asList("zorpfle", "Quibbet"), edCommand.getCustomDictionaryWords());
        } finally {
            EditorCommandHandler.setRegistry(before);
            if (dir == null) System.clearProperty(FileUtils.SETTINGS_DIR_PROPERTY); else System.setProperty(FileUtils.SETTINGS_DIR_PROPERTY, dir);
        }
    }
}
