package com.evnorex.personal.content;

import com.evnorex.bfc.brain.Thought;
import com.evnorex.config.format.DictionaryProvider;
import com.evnorex.config.format.DictionarySource;

import unnamed.StringDecryptor;

/**
 * Lightweight {@link DictionaryProvider} adapter backed by a {@link Thought}.
 * Exposes the node's label and key and returns fixed values for the
 * remaining queries.
 */
public final class NodeInfo implements DictionaryProvider
{
    private Thought node;

    /**
     * Returns the label of the wrapped node.
     *
     * @return the node label, or {@code null} if no node is set
     */
    @Override
    public String getDisplayName()
    {
        if (node != null)
        {
            return node.getLabel();
        }
       
        return null;
    }

    /**
     * Returns the engine associated with this dictionary provider.
     *
     * @return always {@code null}
     */
    @Override
    public Object getEngine()
    {
        return null;
    }

    /**
     * Returns the dictionary source for the given name.
     *
     * @param name the name to look up
     * @return always {@code null}
     */
    @Override
    public DictionarySource lookup(String name)
    {
        return null;
    }

    /**
     * Returns the directory of this dictionary provider.
     *
     * @return the directory
     */
    @Override
    public String getDirectory()
    {
        return StringDecryptor.decryptXorString("");
    }
    
    /**
     * Returns the key of the wrapped node as a string.
     *
     * @return the key string, or {@code null} if no node is set
     */
    @Override
    public String getCode()
    {
        if (node != null)
        {
            return node.getKey().toString();
        }
        
        return null;
    }

    /**
     * Returns the language of this dictionary provider.
     *
     * @return the language
     */
    @Override
    public String getLanguage()
    {
        return StringDecryptor.decryptXorString("");
    }

    /**
     * Creates a new instance wrapping the supplied node.
     *
     * @param node the node backing this dictionary provider
     */
    public NodeInfo(Thought node)
    {
        this.node = node;
    }

    /**
     * Returns the supported formats for the dictionary.
     *
     * @return always {@code null}
     */
    @Override
    public String[] getSupportedFormats()
    {
        return null;
    }
}
