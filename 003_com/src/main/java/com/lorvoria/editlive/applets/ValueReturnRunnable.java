package com.lorvoria.editlive.applets;

/**
 * A task that hands back a value: run it on any thread, then read the value, or the exception the
 * task threw, with {@link #getValue()}.
 */
public abstract class ValueReturnRunnable implements Runnable {

    private Object value;
    private Exception exception;

    /** @return the task's value */
    public abstract Object doRun() throws Exception;

    public final void run() {
        try {
            value = doRun();
        } catch (Exception e) {
            exception = e;
        }
    }

    /** @return the value of the finished task; throws what the task threw */
    public Object getValue() throws Exception {
        if (exception != null) {
            throw exception;
        }
        return value;
    }
}
