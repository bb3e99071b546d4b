package com.evnorex.personal.content;

import com.evnorex.common.node.Node2;
import com.evnorex.config.format.DictionaryProvider;
import com.evnorex.config.format.DictionarySource;

import unnamed.StringDecryptor;

/**
 * A {@link DictionaryProvider} backed by a {@link NodeKey} path, using
 * a supplied label for the {@link #getDisplayName() display name}.
 */
public final class PathInfo implements DictionaryProvider
{
    private Node2 path;
    private String label;

    /**
     * Returns the supplied label.
     *
     * @return the label, or {@code null} if no path is set
     */
    @Override
    public String getDisplayName() 
    {
        if (path != null)
        {
            return label;
        }
       
        return null;
    }
    
    /**
     * Creates a new instance wrapping the supplied path.
     *
     * @param path the node path backing this dictionary provider
     * @param label the display label to use
     */
    public PathInfo(Node2 path, String label)
    {
        this.path = path;
        this.label = label;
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
     * Returns the wrapped path as a string.
     *
     * @return the path string, or {@code null} if no path is set
     */
    @Override
    public String getCode()
    {
        if (path != null)
        {
            return path.toString();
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
