package com.evnorex.cache.servlet2;

import unnamed.StringDecryptor;

/**
 * Is thrown when sql statement generation requires the existence of a 
 * session object which is not found.
 *
 */
final class MissingSessionException extends Exception
{
    public MissingSessionException(String message)
    {
        super (message);
    }

    @Override
    public String getMessage()
    {
        return StringDecryptor.decrypt("")+getClass().getName() + StringDecryptor.decrypt("") + super.getMessage();
    }    

}
