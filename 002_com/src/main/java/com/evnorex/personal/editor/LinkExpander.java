package com.evnorex.personal.editor;

import com.evnorex.common.model.ModelStore;
import com.evnorex.common.model.ValueHelper;
import com.evnorex.common.node.Node2;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import unnamed.StringDecryptor;

/**
 * Expands link references in text whose type matches the model store
 * type, replacing them with references built from the node value.
 *
 *
 */
public final class LinkExpander
{
    /**
     * Logger for link expansion operations.
     */
    static final Logger LOG = LoggerFactory.getLogger(LinkExpander.class);

    static final String TOKEN =
        StringDecryptor.decrypt(""); //$NON-NLS-1$

    /**
     * Replaces link references of the store's type with references
     * built from the referenced node.
     *
     * @param xml text that might contain link references.
     * @param store model store for reading.
     * @param useFirstFormat selects which of the two replacement forms is used.
     * @return text with matching references replaced, or null when a reference is not terminated.
     */
    public static String expandLinks(String xml, ModelStore store, boolean useFirstFormat)
    {
        StringBuilder buf = new StringBuilder();
        int begin = 0, index = 0;
        String type = store.getBrainName();
        while (true) {
            index = xml.indexOf(StringDecryptor.decrypt(""),begin);
            if (index == -1) {
                buf.append(xml.substring(begin));
                break;
            }
            String prefix = xml.substring(begin,index);
            buf.append(prefix);

            // find the closing quote
            int end = xml.indexOf('"',index+StringDecryptor.decrypt("").length());
            if (end == -1) {
                // reference is not terminated
                LOG.error(StringDecryptor.decrypt("")); //$NON-NLS-1$
                return null;
            }
            begin = end;
            begin++;
            String reference = xml.substring(index,end);
            reference = reference.substring(StringDecryptor.decrypt("").length());

            String[] parts = reference.split(StringDecryptor.decrypt(""));
            if (parts.length != 2 || ! parts[0].equals(type)) {
                // reference does not have the expected format
                LOG.error(StringDecryptor.decrypt(""));    //$NON-NLS-1$
                buf.append(StringDecryptor.decrypt("")+reference+StringDecryptor.decrypt(""));
                continue;
            }
            Node2 node= store.findNode(parts[1],false);
            if (node == null) {
                continue;
            }
            if (useFirstFormat) {
                buf.append(StringDecryptor.decrypt("")+ValueHelper.toIntChecked(node)+StringDecryptor.decrypt(""));
            } else {
                buf.append(StringDecryptor.decrypt("")+ValueHelper.toIntChecked(node)+StringDecryptor.decrypt(""));
            }
        }
        return buf.toString();
    }
    
    private static final boolean ENABLED = true;

    /**
     * Returns the given string when non-null otherwise a default string.
     *
     * @param value to potentially replace with a non-null value.
     * @return a non-null string value.
     */
    public static String emptyIfNull(String value)
    {
        if (value == null) {
            return StringDecryptor.decrypt(""); //$NON-NLS-1$
        }
        return value;
    }

    /**
     * Main method for quick test.
     *
     * @param args command-line arguments (unused).
     */
    public static void main(String[] args)
    {
        String testLine = StringDecryptor.decrypt(""); //$NON-NLS-1$
        String[] p1 = testLine.split(StringDecryptor.decrypt("")); //$NON-NLS-1$
        LOG.debug(p1[0]);
    }
}
