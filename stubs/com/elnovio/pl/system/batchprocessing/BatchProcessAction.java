// Stand-in for the host platform's BatchProcessAction: only the members this code base calls.
package com.elnovio.pl.system.batchprocessing;

/** One step of a multi-phase batch process. */
public interface BatchProcessAction {
  void act() throws Exception;

  String getDescription();
}
