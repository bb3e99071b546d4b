// Stand-in for the native Windows/COM bridge (com.jniwrapper): no native layer here.
package com.jniwrapper.win32.registry;

import com.jniwrapper.win32.LastErrorException;

import java.util.List;

/**
 * A key of the Windows registry. There is no registry here: no key exists, and opening,
 * creating or reading a key fails with LastErrorException.
 */
public class RegistryKey
{
    public static final RegistryKey CLASSES_ROOT = new RegistryKey("HKEY_CLASSES_ROOT");
    public static final RegistryKey CURRENT_USER = new RegistryKey("HKEY_CURRENT_USER");
    public static final RegistryKey LOCAL_MACHINE = new RegistryKey("HKEY_LOCAL_MACHINE");
    public static final RegistryKey USERS = new RegistryKey("HKEY_USERS");
    public static final RegistryKey CURRENT_CONFIG = new RegistryKey("HKEY_CURRENT_CONFIG");

    private final String name;

    protected RegistryKey(String name)
    {
        this.name = name;
    }

    public String getName()
    {
        return name;
    }

    public boolean exists(String subKey)
    {
        return false;
    }

    public RegistryKey openSubKey(String subKey)
    {
        return openSubKey(subKey, false);
    }

    public RegistryKey openSubKey(String subKey, boolean writable)
    {
        throw LastErrorException.notAvailable("registry key " + name + "\\" + subKey);
    }

    public RegistryKey createSubKey(String subKey)
    {
        throw LastErrorException.notAvailable("registry key " + name + "\\" + subKey);
    }

    public void deleteSubKey(String subKey)
    {
        throw LastErrorException.notAvailable("registry key " + name + "\\" + subKey);
    }

    public List getSubkeys()
    {
        throw LastErrorException.notAvailable("registry key " + name);
    }

    public RegistryKeyValues values()
    {
        throw LastErrorException.notAvailable("registry key " + name);
    }

    public void close()
    {
    }

    public String toString()
    {
        return name;
    }
}
