package com.evnorex.bfc.appinit;

import com.evnorex.bfc.composite.StoreParameters;

/**
 * The settings of one configured repository, as the application init servlet builds them.
 */
public class ApplicationParameter extends StoreParameters {
}
