// Stand-in for the host platform's ExportDataSetFactoryImpl: only the members this code base calls.
package com.elnovio.pl.system.exim;

import java.util.List;

public class ExportDataSetFactoryImpl {
  protected List getAdditionalDataSets() {
    return null;
  }
}
