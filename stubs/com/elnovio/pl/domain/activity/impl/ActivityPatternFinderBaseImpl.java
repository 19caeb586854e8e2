// Stand-in for the host platform's ActivityPatternFinderBaseImpl: only the members this code base calls.
package com.elnovio.pl.domain.activity.impl;

public class ActivityPatternFinderBaseImpl<T> {
}
