package com.evnorex.bfc.appinit;

import com.evnorex.bfc.composite.CompositeParameters;

/**
 * The settings of every configured repository, kept in the servlet context under
 * APPLICATION_PARAMETER_CONTAINER, where the brain context reads them as CompositeParameters.
 */
public class AppParameterContainer extends CompositeParameters {
}
