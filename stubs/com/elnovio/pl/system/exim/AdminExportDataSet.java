// Stand-in for the host platform's AdminExportDataSet: only the members this code base calls.
package com.elnovio.pl.system.exim;

import gw.entity.IEntityType;

public class AdminExportDataSet {
  public void addBeanIterator(IEntityType iEntityType) {
  }
}
