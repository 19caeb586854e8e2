// Stand-in for the host platform's BatchProcessAction: only the members this code base calls.
package com.elnovio.pl.system.batchprocessing;

public interface BatchProcessAction {
}
