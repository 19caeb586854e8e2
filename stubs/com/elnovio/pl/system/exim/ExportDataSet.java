// Stand-in for the host platform's ExportDataSet: only the members this code base calls.
package com.elnovio.pl.system.exim;

import com.elnovio.pl.system.exim.beaniterator.BeanIterator;
import java.util.List;

/** A named set of data an administrator can export: one bean iterator for each entity type in it. */
public interface ExportDataSet {
  List<BeanIterator> getBeanIterators();

  String getDisplayName();

  String getShortName();

  boolean couldBeRidiculouslyLarge();
}
