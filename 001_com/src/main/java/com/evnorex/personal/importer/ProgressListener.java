/*
 * Callback receiving a message plus done and total counts, for items and bytes.
 */
package com.evnorex.personal.importer;

public abstract interface ProgressListener
{
  public abstract boolean checkProgress(String message, long done, long total, long doneBytes, long totalBytes);
}
