// Stand-in for the host platform's ActiveUserTransaction: only the members this code base calls.
package com.elnovio.pl.system.transaction;

import gw.pl.util.GWRunnable;

/**
 * A transaction run as the current user; subclasses give run().
 */
public abstract class ActiveUserTransaction implements GWRunnable {
}
