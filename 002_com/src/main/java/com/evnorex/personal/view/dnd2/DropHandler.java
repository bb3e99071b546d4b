/*
 * Turns AWT drop events into a ConfigMap payload. findFlavorForDrop picks one flavor from
 * supportedFlavors, and readDropPayload accepts or rejects the drop. It then branches on that
 * flavor's presentable name to DataTransferable, FileListTransferable or fillDropPayload.
 * fillDropPayload splits a byte stream into entries with readTrimmedLines and resolves them to
 * files, or else stores paired name and id strings from SystemIntegration. readDroppedText
 * separately classifies dropped text by its first line and fills name, label and flag.
 */
package com.evnorex.personal.view.dnd2;

import com.evnorex.c.a.c.transfer.ConfigMap;
import com.evnorex.c.a.c.transfer.DataTransferable;
import com.evnorex.c.a.c.transfer.FileListTransferable;
import com.evnorex.cache3.StringUtils2;
import com.evnorex.personal.clipboard.Launcher;
import com.evnorex.personal.license.LicenseGuard;
import com.evnorex.personal.filedialog.FileDialogs;
import com.evnorex.personal.shell.input.SystemIntegration;
import com.evnorex.personal.view.EncodedStrings;

import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.UnsupportedFlavorException;
import java.awt.dnd.DropTargetDragEvent;
import java.awt.dnd.DropTargetDropEvent;
import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.Reader;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import unnamed.StringDecryptor;

/**
 * Drop target event code.
 */
public final class DropHandler {

    /**
     * Names extracted in readDropPayload must be shorter than this, so 1023 characters is the
     * longest accepted.
     */
    public static final int MAX_NAME_LENGTH = 1024;
    static final Logger logger;
    /**
     * Listed in preference order: findFlavorForDrag and findFlavorForDrop test entries from first
     * to last.
     */
    protected static DataFlavor supportedFlavors[] = {
        DataTransferable.urlFlavor, DataTransferable.uriListFlavor, DataTransferable.htmlFlavor, DataTransferable.plainTextFlavor, DataTransferable.imageFlavor, DataTransferable.readerFlavor, DataFlavor.javaFileListFlavor, TextFlavor.fileFlavor
    };

    public DropHandler()
    {
    }

    /**
     * Reads every byte the stream reports as available, decodes it with the platform default
     * charset and returns the trimmed entries; an argument that is not an InputStream yields an
     * empty list. Example: a 0 char, " a.txt ", a 1 char, "b", a 0 char gives ["a.txt", "b"],
     * while "abc" with no closing control character gives an empty list.
     */
    private static List readTrimmedLines(Object obj)
    {
        StringBuilder sb = new StringBuilder();
        InputStream is = null;
        try
        {
            if(obj instanceof InputStream)
            {
                int length = 0;
                is = (InputStream)obj;
                // The loop stops once available() reports zero, so bytes not yet buffered at that
                // moment are not read.
                while((length = is.available()) >= 1)
                {
                    byte buf[] = new byte[length];
                    int bytes = is.read(buf);
                    if(bytes != length)
                        logger.error(StringDecryptor.decrypt(""));
                    String chunk = new String(buf);
                    sb.append(chunk);
                }

            }
        }
        catch(Exception e)
        {
            logger.error(StringDecryptor.decrypt(""), e);
        }
        finally
        {
            try
            {
                if(is != null)
                    is.close();
            }
            catch(Exception closeError)
            {
                logger.error(StringDecryptor.decrypt(""), closeError);
            }
        }
        // entries are separated by the control characters 0 and 1
        int ASCII_NON_CONTROL_THRESHOLD = 1;
        List trimmedLines = new ArrayList();
        int newLineStart = -1;
        int newLineEnd = -1;
        for(int ind = 0; ind < sb.length(); ind++)
        {
            char c = sb.charAt(ind);
            // An entry starts only at a character above 1, so runs of 0 and 1 between entries
            // yield no empty strings.
            if(newLineStart == -1)
            {
                if(c > ASCII_NON_CONTROL_THRESHOLD)
                    newLineStart = ind;
            } else
            if(c < 2)
            {
                newLineEnd = ind;
                String currentLine = sb.substring(newLineStart, newLineEnd).trim();
                trimmedLines.add(currentLine);
                newLineStart = -1;
                newLineEnd = -1;
            }
        }

        return trimmedLines;
    }

    /**
     * True when any offered flavor carries, under a fixed parameter key, a value equal to
     * parameterName; flavors without that parameter are skipped.
     */
    private static boolean hasFlavorParameter(DataFlavor sourceFlavors[], String parameterName)
    {
        for(int ind = 0; ind < sourceFlavors.length; ind++)
        {
            String param = sourceFlavors[ind].getParameter(StringDecryptor.decrypt(""));
            if(param != null && parameterName.equals(param))
                return true;
        }

        return false;
    }

    /**
     * Rejects the drop and returns null when no supported flavor is offered. Otherwise the drop is
     * accepted with the action from DragDropHandler.resolveDropAction before any data is read.
     */
    public static ConfigMap readDropPayload(DropTargetDropEvent event)
    {
        DataFlavor flavor = findFlavorForDrop(event);
        if(flavor == null)
        {
            logger.error(StringDecryptor.decrypt(""));
            event.rejectDrop();
            return null;
        }
        int action = DragDropHandler.resolveDropAction(event);
        event.acceptDrop(action);
        ConfigMap payload = new ConfigMap();
        try
        {
            boolean pl = false;
            if(flavor.getHumanPresentableName().equalsIgnoreCase(StringDecryptor.decrypt("")) || flavor.getHumanPresentableName().equalsIgnoreCase(StringDecryptor.decrypt("")))
            {
                DataTransferable.processDrop(event, payload);
                // On the Swing platform, a pending DataTransferable message abandons the payload
                // and null is returned.
                if(FileDialogs.isSwingPlatform() && DataTransferable.hasMessage())
                {
                    logger.error(StringDecryptor.decrypt(""));
                    return null;
                }
                payload.setFlag(new Boolean(false));
                pl = true;
            }
            if(!pl && flavor.getHumanPresentableName().equalsIgnoreCase(StringDecryptor.decrypt("")))
            {
                DataTransferable.processDrop(event, payload);
                String nameString = payload.getLabel();
                if(FileDialogs.isSwingPlatform())
                {
                    // On the Swing platform only the last split piece is examined; its fixed
                    // prefix is removed and two substitutions are applied before the name is cut
                    // out below.
                    String pieces[] = nameString.split(StringDecryptor.decrypt(""));
                    if(pieces.length > 0)
                    {
                        String piece = pieces[pieces.length - 1];
                        if(piece.startsWith(StringDecryptor.decrypt("")))
                            nameString = piece.substring(StringDecryptor.decrypt("").length()).replaceAll(StringDecryptor.decrypt(""), StringDecryptor.decrypt("")).replaceAll(StringDecryptor.decrypt(""), StringDecryptor.decrypt(""));
                    }
                }
                // Keeps the text after the last fixed marker and drops the final character; with
                // no marker toInd is -1, so the cut starts at 0. Example: a 10-character name with
                // the marker at index 3 keeps indexes 4 to 8. An empty name makes substring throw,
                // which the catch below logs.
                int toInd = nameString.lastIndexOf(StringDecryptor.decrypt(""));
                nameString = nameString.substring(toInd + 1, nameString.length() - 1);
                // The label is replaced only if the name lacks two fixed strings and is under
                // MAX_NAME_LENGTH; otherwise pl stays false and a later branch may still handle
                // the drop.
                if(nameString.indexOf(StringDecryptor.decrypt("")) == -1 && nameString.length() < MAX_NAME_LENGTH && nameString.indexOf(StringDecryptor.decrypt("")) == -1)
                {
                    payload.setLabel(nameString);
                    payload.setFlag(new Boolean(false));
                    pl = true;
                }
            }
            if(!pl && flavor.getHumanPresentableName().equalsIgnoreCase(StringDecryptor.decrypt("")) || flavor.getHumanPresentableName().equalsIgnoreCase(StringDecryptor.decrypt("")))
            {
                // File-list drops set the flag to true, unlike the two text branches above, which
                // set it to false.
                FileListTransferable.importDrop(event, payload);
                payload.setFlag(new Boolean(true));
                pl = true;
            }
            if(!pl && flavor.getHumanPresentableName().equalsIgnoreCase(StringDecryptor.decrypt("")))
            {
                // If requireLevel2 throws, the catch below logs it and the drop is completed as
                // failed.
                LicenseGuard.requireLevel2();
                fillDropPayload(event, payload);
            }
            return payload;
        }
        catch(Exception e)
        {
            logger.error(StringDecryptor.decrypt(""), e);
        }
        // Reached only after an exception.
        event.dropComplete(false);
        return null;
    }

    /**
     * Does nothing off the alternate platform. Each line read from the first offered flavor is
     * checked through SystemIntegration against the Launcher.ensureDirectory directory; if any
     * match, the payload gets those files and the method returns.
     */
    public static void fillDropPayload(DropTargetDropEvent event, ConfigMap payload)
        throws IOException, UnsupportedFlavorException
    {
        if(!FileDialogs.isAlternatePlatform())
            return;
        List lines = null;
        try
        {
            // A failure here is logged and leaves lines null, which skips straight to the
            // SystemIntegration query.
            Object content = event.getTransferable().getTransferData(event.getCurrentDataFlavors()[0]);
            lines = readTrimmedLines(content);
        }
        catch(Exception e)
        {
            logger.error(StringDecryptor.decrypt(""), e);
        }
        if(lines != null)
        {
            List fullPathFileList = new ArrayList();
            Iterator iterator;
            for(iterator = lines.iterator(); iterator.hasNext();)
            {
                String line1Str = (String)iterator.next();
                if(line1Str != null && line1Str.length() > 0)
                {
                    String quotedLine1Str;
                    boolean found = SystemIntegration.queryBridgeBool(Launcher.ensureDirectory(), quotedLine1Str = line1Str);
                    if(found)
                    {
                        // The path is built from the directory, a fixed separator string and the
                        // line, in that order.
                        String fullPathLine = (new StringBuilder(String.valueOf(Launcher.ensureDirectory()))).append(StringDecryptor.decrypt("")).append(quotedLine1Str).toString();
                        File fFile = new File(fullPathLine);
                        fullPathFileList.add(fFile);
                    }
                }
            }

            if(!fullPathFileList.isEmpty())
            {
                payload.setItems(fullPathFileList);
                payload.setFlag(new Boolean(true));
                return;
            }
        }
        // A drop action of 1 is DnDConstants.ACTION_COPY; this value picks which of the two
        // branches below reads the results.
        boolean moveAction = event.getDropAction() == 1;
        String results[] = SystemIntegration.queryBridge(moveAction, payload);
        if(results != null && !moveAction)
        {
            List numVals = new ArrayList();
            List names = new ArrayList();
            List itemIds = new ArrayList();
            // results is read in pairs: the even entry holds a name and a number split at a fixed
            // marker, and the odd entry holds an id. Example: name+marker+"12" followed by "7"
            // adds the prefixed name, tag "12" and entry "7". An odd length or a missing marker
            // throws.
            for(int ranger = 0; ranger < results.length;)
            {
                String name = results[ranger].substring(0, results[ranger].indexOf(StringDecryptor.decrypt("")));
                name = (new StringBuilder(StringDecryptor.decrypt(""))).append(name).toString();
                names.add(name);
                String numVal = results[ranger].substring(results[ranger].indexOf(StringDecryptor.decrypt("")) + 1);
                numVals.add(numVal);
                String id = results[ranger + 1];
                itemIds.add(id);
                ranger += 2;
            }

            payload.setTags(numVals);
            payload.setEntries(itemIds);
            payload.setOptions(names);
            payload.setFlag(new Boolean(true));
        }
        // Here only the ids at odd positions are kept, and the flag is left as it was.
        if(results != null && moveAction)
        {
            List ids = new ArrayList();
            for(int i = 0; i < results.length;)
            {
                String id = results[i + 1];
                ids.add(id);
                i += 2;
            }

            payload.setEntries(ids);
        }
    }

    /**
     * Sorts the dropped text by its first line into a multi-part entry, a link, a tag or an HTML
     * note, each recognised by fixed strings. Name, label and flag are then set for that kind; if
     * none applies, the payload is left untouched. An empty text leaves line1Str null, so indexOf
     * throws NullPointerException.
     */
    public static void readDroppedText(DropTargetDropEvent event, ConfigMap payload)
        throws IOException, UnsupportedFlavorException
    {
        DataFlavor flavor = DataFlavor.selectBestTextFlavor(event.getCurrentDataFlavors());
        if(flavor == null)
            return;
        Reader reader = flavor.getReaderForText(event.getTransferable());
        logger.info(StringDecryptor.decrypt(""));
        BufferedReader buffReader = new BufferedReader(reader);
        String line = buffReader.readLine();
        String line1Str = line;
        boolean multiPart = false;
        String firstThought = null;
        boolean link = false;
        boolean tagName = false;
        String tagString = null;
        boolean htmlNote = false;
        int tabInd = line1Str.indexOf(StringDecryptor.decrypt(""));
        if(tabInd != -1)
        {
            int jumpInd = -1;
            String tabs[] = line1Str.split(StringDecryptor.decrypt(""));
            // For each column whose header equals a fixed string, the next line is read and its
            // value in the same column becomes firstThought.
            for(int ind = 0; ind < tabs.length; ind++)
                if(tabs[ind].equals(StringDecryptor.decrypt("")))
                {
                    multiPart = true;
                    jumpInd = ind;

                    String line2Str = buffReader.readLine();
                    String vals[] = line2Str.split(StringDecryptor.decrypt(""));
                    firstThought = vals[jumpInd];
                }

        } else
        if(line1Str.startsWith(StringDecryptor.decrypt("")))
            link = true;
        else
        if(line1Str.equals(StringDecryptor.decrypt("")))
        {
            // Tag and HTML-note entries take the second field of the next line, so vals[1] throws
            // if that line has fewer than two fields.
            tagName = true;
            String tagLine = buffReader.readLine();
            String vals[] = tagLine.split(StringDecryptor.decrypt(""));
            tagString = vals[1];
        } else
        if(line1Str.equals(StringDecryptor.decrypt("")))
        {
            htmlNote = true;
            String htmlLine = buffReader.readLine();
            String vals[] = htmlLine.split(StringDecryptor.decrypt(""));
            tagString = vals[1];
        } else
        {
            // Scans every line, including the first. If any line starts, ignoring case, with one
            // of eight fixed headings, the text is marked multi-part with the first line as its
            // value.
            for(; line != null; line = buffReader.readLine())
            {
                String annoHeadings[] = {
                    StringDecryptor.decrypt(""), StringDecryptor.decrypt(""), StringDecryptor.decrypt(""), StringDecryptor.decrypt(""), StringDecryptor.decrypt(""), StringDecryptor.decrypt(""), StringDecryptor.decrypt(""), StringDecryptor.decrypt("")
                };
                for(int ind = 0; ind < annoHeadings.length; ind++)
                {
                    String heading = annoHeadings[ind];
                    if(line.toLowerCase().startsWith(heading.toLowerCase()))
                    {
                        multiPart = true;
                        firstThought = line1Str;
                        break;
                    }
                }

                logger.debug(line);
            }

        }
        buffReader.close();
        logger.info(StringDecryptor.decrypt(""));
        // For unclassified text on the alternate platform with the base key present, the user is
        // asked; an answer of 0 treats the first line as a multi-part value.
        if(!multiPart && !link && !tagName && !htmlNote && FileDialogs.isAlternatePlatform() && SystemIntegration.hasBaseKey())
        {
            EncodedStrings strings = EncodedStrings.getInstance();
            String message = strings.getStringWithoutMnemonic(StringDecryptor.decrypt(""));
            String title = strings.getStringWithoutMnemonic(StringDecryptor.decrypt(""));
            int answer = Launcher.askConfirm((Object) message, title, 0);
            if(answer == 0)
            {
                firstThought = line1Str;
                multiPart = true;
            }
        }
        if(multiPart)
        {
            // When the value contains a fixed marker, its first two segments are trimmed and
            // swapped around a fixed joiner, so " x marker y " becomes "y" + joiner + "x"; any
            // later segments are dropped.
            if(firstThought.indexOf(StringDecryptor.decrypt("")) != -1)
            {
                String segments[] = firstThought.split(StringDecryptor.decrypt(""));
                firstThought = (new StringBuilder(String.valueOf(segments[1].trim()))).append(StringDecryptor.decrypt("")).append(segments[0].trim()).toString();
            }
            String fromAppOrLaunchBar = firstThought;
            payload.setName(fromAppOrLaunchBar);

            firstThought = StringUtils2.replace(firstThought, StringDecryptor.decrypt(""), StringDecryptor.decrypt(""));
            firstThought = (new StringBuilder(StringDecryptor.decrypt(""))).append(firstThought).toString();
            payload.setLabel(firstThought);

            payload.setFlag(new Boolean(true));
        } else
        if(link)
        {
            payload.setLabel(line1Str);
            payload.setFlag(new Boolean(true));
        } else
        if(tagName || htmlNote)
        {
            // The name keeps the raw tag string, while the label gets a kind-specific prefix and a
            // substitution.
            payload.setName(tagString);
            String prefixStr = null;
            if(tagName)
                prefixStr = StringDecryptor.decrypt("");
            else
            if(htmlNote)
                prefixStr = StringDecryptor.decrypt("");
            tagString = (new StringBuilder(String.valueOf(prefixStr))).append(StringUtils2.replace(tagString, StringDecryptor.decrypt(""), StringDecryptor.decrypt(""))).toString();
            payload.setLabel(tagString);
            payload.setFlag(new Boolean(true));
        }
    }

    /**
     * Tries supportedFlavors in order and remembers each one the drag offers. A flavor without the
     * fixed parameter ends the search; one with it ends the search only if an offered flavor has
     * the same value, otherwise a later entry may replace it. Returns null only when no supported
     * flavor is offered.
     */
    public static DataFlavor findFlavorForDrag(DropTargetDragEvent notification)
    {
        DataFlavor dropFlavors[] = notification.getCurrentDataFlavors();
        DataFlavor targetFlavor = null;
        int ind = 0;
        do
        {
            if(ind >= supportedFlavors.length)
                break;
            if(notification.isDataFlavorSupported(supportedFlavors[ind]))
            {
                targetFlavor = supportedFlavors[ind];
                String param = supportedFlavors[ind].getParameter(StringDecryptor.decrypt(""));
                if(param == null)
                    break;
                boolean match = hasFlavorParameter(dropFlavors, param);
                if(match)
                    break;
            }
            ind++;
        } while(true);
        return targetFlavor;
    }

    /**
     * Uses the same selection as findFlavorForDrag, here for a drop event; readDropPayload relies
     * on it to choose its branch.
     */
    public static DataFlavor findFlavorForDrop(DropTargetDropEvent notification)
    {
        DataFlavor dropFlavors[] = notification.getCurrentDataFlavors();
        DataFlavor targetFlavor = null;
        int ind = 0;
        do
        {
            if(ind >= supportedFlavors.length)
                break;
            if(notification.isDataFlavorSupported(supportedFlavors[ind]))
            {
                targetFlavor = supportedFlavors[ind];
                String param = supportedFlavors[ind].getParameter(StringDecryptor.decrypt(""));
                if(param == null)
                    break;
                boolean match = hasFlavorParameter(dropFlavors, param);
                if(match)
                    break;
            }
            ind++;
        } while(true);
        return targetFlavor;
    }

    static 
    {
        logger = LoggerFactory.getLogger(DropHandler.class);
    }
}
