// Stand-in for the host platform's WorkQueueTargetFinder: only the members this code base calls.
package com.elnovio.pl.system.workqueue;

import java.util.Collections;
import java.util.Iterator;

/** Finds the targets of a work queue; none by default. */
public class WorkQueueTargetFinder<T> {
  public Iterator<T> findTargets() {
    return Collections.emptyIterator();
  }

  public boolean shouldProcessItem(T target) {
    return true;
  }
}
