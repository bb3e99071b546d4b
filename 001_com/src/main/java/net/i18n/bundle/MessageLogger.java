/*
 * Logs localised messages through a commons-logging Log obtained for a given class. Each public
 * log overload resolves its key and arguments through Messages. One of the two write methods then
 * checks isEnabled and calls the Log method for the matching LogLevel constant, with or without a
 * throwable.
 */
package net.i18n.bundle;

import net.i18n.Messages;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public final class MessageLogger {

    /**
     * The message is formatted before write checks the level, so the lookup happens even when the
     * level is disabled.
     */
    public void log(LogLevel level, String key, Object[] params) {
        write(level, Messages.format(key, params));
    }

    public void log(LogLevel level, String key, Throwable ex) {
        write(level, Messages.getMessage(key), ex);
    }
   public void log(LogLevel level, String key, Object[] params, Throwable ex) {
        write(level, Messages.format(key, params), ex);
    }
   public void log(LogLevel level, String key, Object param, Throwable ex) {
        write(level, Messages.getMessage(key, param), ex);
    }
/**
 * Levels are compared by identity against the six constants. A null level is never enabled, so
 * nothing is written.
 */
private void write(LogLevel level, String msg, Throwable ex)
{
 if (isEnabled(level))
        {
            if (level == LogLevel.TRACE)
            {
                log.trace(msg, ex);
            } else if (level == LogLevel.DEBUG)
            {
                log.debug(msg, ex);
            } else if (level == LogLevel.INFO)
            {
                log.info(msg, ex);
            } else if (level == LogLevel.WARN)
            {
                log.warn(msg, ex);
            } else if (level == LogLevel.ERROR)
            {
                log.error(msg, ex);
            } else if (level == LogLevel.FATAL)
            {
                log.fatal(msg, ex);
            }
        }
}
    /**
     * Maps each LogLevel constant to the matching Log query. Any other value, including null,
     * gives false.
     */
    public boolean isEnabled(LogLevel level) {
        boolean result = false;
        if (level == LogLevel.TRACE)
        {
            result = log.isTraceEnabled();
        } else if (level == LogLevel.DEBUG)
        {
            result = log.isDebugEnabled();
        } else if (level == LogLevel.INFO)
        {
            result = log.isInfoEnabled();
        } else if (level == LogLevel.WARN)
        {
            result = log.isWarnEnabled();
        } else if (level == LogLevel.ERROR)
        {
            result = log.isErrorEnabled();
        } else if (level == LogLevel.FATAL)
        {
            result = log.isFatalEnabled();
        }
        return result;
    }

    public void log(LogLevel level, String key) {
        write(level, Messages.getMessage(key));
    }
    public void log(LogLevel level, String key, Object param) {
        write(level, Messages.getMessage(key, param));
    }
    /**
     * Obtained once in the constructor and used for every call.
     */
    private Log log;

    /**
     * The class only selects the underlying log; its configuration decides which levels are
     * enabled.
     */
    public MessageLogger(Class clazz)
    {
        log=LogFactory.getLog(clazz);
    }
/**
 * Same dispatch as the throwable variant, for messages without a cause.
 */
private void write(LogLevel level, String msg)
{
 if (isEnabled(level))
        {
            if (level == LogLevel.TRACE)
            {
                log.trace(msg);
            } else if (level == LogLevel.DEBUG)
            {
                log.debug(msg);
            } else if (level == LogLevel.INFO)
            {
                log.info(msg);
            } else if (level == LogLevel.WARN)
            {
                log.warn(msg);
            } else if (level == LogLevel.ERROR)
            {
                log.error(msg);
            } else if (level == LogLevel.FATAL)
            {
                log.fatal(msg);
            }
        }
}
    
}
