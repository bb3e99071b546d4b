package com.evnorex.ole.automation2;

/**
 * The application object of the Office object model as some wrappers name it; ContainerDispatchImpl calls its slots.
 */
public interface ContainerDispatch extends WorkbookDispatch2 {
}
