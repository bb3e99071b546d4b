// Stand-in for the native Windows/COM bridge (com.jniwrapper): no native layer here.
package com.jniwrapper.win32.registry;

import com.jniwrapper.win32.LastErrorException;

import java.util.AbstractMap;
import java.util.Set;

/**
 * The named values of a registry key, as a map. There is no registry here: reading or writing
 * fails with LastErrorException.
 */
public class RegistryKeyValues extends AbstractMap
{
    private final RegistryKey key;

    protected RegistryKeyValues(RegistryKey key)
    {
        this.key = key;
    }

    public Set entrySet()
    {
        throw LastErrorException.notAvailable("registry key " + key);
    }

    public Object put(Object name, Object value)
    {
        throw LastErrorException.notAvailable("registry key " + key);
    }
}
