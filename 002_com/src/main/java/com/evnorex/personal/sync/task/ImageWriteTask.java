/*
 * Reads an image from a URL and saves it, through FileImporter.saveImage, as a file in a given
 * directory for the item's node. revert deletes that file. After a successful save or delete, when
 * ConnectionState is not disabled, the item's node is hidden in the main window. The target field
 * connects the two methods: execute2 sets it and revert removes the file it names.
 */
package com.evnorex.personal.sync.task;

import com.evnorex.common.events.ConnectionState;
import com.evnorex.common.text.DatabaseManager;
import com.evnorex.cache3.PathUtils;
import com.evnorex.model.Item;
import com.evnorex.personal.clipboard.Launcher;
import com.evnorex.personal.brainfile.FileImporter;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.net.URL;

import javax.imageio.ImageIO;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import unnamed.StringDecryptor;

public final class ImageWriteTask extends SyncTask4
{

    private final URL source;
    private final DatabaseManager databaseManager;
    private final Item store;
    private final String directory;
    static final Logger log = LoggerFactory.getLogger(ImageWriteTask.class);
    private File target;

    @Override
    public boolean execute2()
            throws Exception
    {
        BufferedImage image = null;

        boolean success;

        success = true;

        // The extension is taken from the URL path, not from the image content.
        String extension = PathUtils.getExtension(source.getPath());

        try
        {
            // ImageIO.read returns null when no reader accepts the data. An IOException is logged
            // and also leaves image null, so both cases end in the false return below.
            image = ImageIO.read(source);
        } catch (IOException ioe)
        {
            log.error(StringDecryptor.decrypt(""), ioe);
        }

        if (image == null)
        {
            return false;
        } else
        {
            // One particular extension is replaced by another before the file name is built.
            if (extension.equals(StringDecryptor.decrypt("")))
                extension = StringDecryptor.decrypt("");

            // The file name is a fixed prefix followed by the extension.
            String targetname = new StringBuilder(StringDecryptor.decrypt("")).append(extension).toString();
            try
            {
                // The target is stored so revert knows which file to delete; it stays null if the
                // image could not be read.
                target = new File(directory, targetname);
                boolean temp = FileImporter.saveImage(store.getNode(), image, target.getAbsolutePath(), false, 0);

                log.debug(new StringBuilder(StringDecryptor.decrypt("")).append(temp).toString());

                // A save that reports false returns false without touching the window.
                if (temp == false)
                    return false;

            } catch (Exception e)
            {
                // An exception from saving is only logged. Control then continues to the window
                // update, and the method returns true.
                log.error(StringDecryptor.decrypt(""), e);
            }

        }

        if (!ConnectionState.isDisabled())
        {

            Launcher.getMainWindow().setNodeVisible(store.getNode(), false);
        }
        return success;
    }

    public ImageWriteTask(String task_name, DatabaseManager databaseManager, Item store, String directory, URL source)
    {
        super(task_name, databaseManager);

        this.databaseManager = databaseManager;
        this.store = store;
        this.directory = directory;
        this.source = source;

    }

    @Override
    public boolean revert() throws Exception
    {
        boolean success;

        success = true;

        // revert before any file was chosen returns false.
        if (target == null)
            return false;

        // The boolean from delete is not used; the existence check that follows decides the
        // result.
        target.delete();

        if (target.exists() != false)
            return false;

        if (!ConnectionState.isDisabled())
        {
            Launcher.getMainWindow().setNodeVisible(store.getNode(), false);
        }
        return success;
    }
}
