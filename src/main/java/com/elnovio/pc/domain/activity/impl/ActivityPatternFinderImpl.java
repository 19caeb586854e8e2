/*
 * Binds the generic activity pattern finder base to the ActivityPattern entity type.
 */
package com.elnovio.pc.domain.activity.impl;

import com.elnovio.pl.domain.activity.impl.ActivityPatternFinderBaseImpl;

import entity.ActivityPattern;

public class ActivityPatternFinderImpl
    extends ActivityPatternFinderBaseImpl<ActivityPattern> {
}
