/*
 * Serializable marker with no instance state, returned by handlers whose command has no other
 * result.
 */
package com.evnorex.request.handler;

import java.io.Serializable;

public final class SuccessResult implements Serializable {
    public static final int SUCCESS = 0;
}
