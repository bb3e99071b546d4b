/*
 * Declares a single no-argument unit of work, run through execute.
 */
package com.evnorex.personal.backup2;

interface Job
{
void execute ();
}
