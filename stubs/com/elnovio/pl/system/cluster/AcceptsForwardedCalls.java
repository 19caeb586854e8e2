// Stand-in for the host platform's AcceptsForwardedCalls: only the members this code base calls.
package com.elnovio.pl.system.cluster;

import static java.lang.annotation.RetentionPolicy.RUNTIME;

import java.lang.annotation.Retention;

@Retention(RUNTIME)
public @interface AcceptsForwardedCalls {
}
