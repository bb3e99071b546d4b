/*
 * Callback that receives progress as a message, item counts and byte counts.
 */
package com.evnorex.personal.export;

public abstract interface ProgressListener
{
  public abstract boolean onProgress(String message, long current, long total, long bytesCurrent, long bytesTotal);
}
