/*
 * A ServletException for an invalid request that carries either a fixed default message or one
 * given by the caller.
 */
package com.evnorex.cache.servlet2;

import javax.servlet.ServletException;

import unnamed.StringDecryptor;

/**
 *
 * Subclasses ServletException with a more specific name.
 *
 *
 */
public final class InvalidRequestException
    extends ServletException
{
    public InvalidRequestException()
    {
        super(StringDecryptor.decrypt(""));            
    }
    
    public InvalidRequestException(String msg)
    {
        super(msg);
    }
        
}
