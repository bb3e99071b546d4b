package com.evnorex.personal.accelerator.license;

import com.evnorex.common.text.DbProvider;
import com.evnorex.personal.license.TrialChecker;

/**
 * The trial period of the open brain's window, as the trial checker counts it.
 */
public final class TrialInfo {

    private TrialInfo() {
    }

    public static boolean isTrialActive(DbProvider provider) {
        return TrialChecker.isTrialActive(provider);
    }

    public static String getTrialStatus(DbProvider provider) {
        return TrialChecker.describeTrial(provider);
    }
}
