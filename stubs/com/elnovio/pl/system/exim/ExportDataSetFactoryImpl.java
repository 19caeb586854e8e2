// Stand-in for the host platform's ExportDataSetFactoryImpl: only the members this code base calls.
package com.elnovio.pl.system.exim;

import java.util.ArrayList;
import java.util.List;

/** The data sets an administrator can export: the admin data set, then the application's additional ones. */
public class ExportDataSetFactoryImpl {
  protected AdminExportDataSet createAdminDataSet() {
    return new AdminExportDataSet();
  }

  protected List getAdditionalDataSets() {
    return new ArrayList();
  }

  @SuppressWarnings("unchecked")
  public List<ExportDataSet> getDataSets() {
    List<ExportDataSet> dataSets = new ArrayList<>();
    dataSets.add(createAdminDataSet());
    dataSets.addAll(getAdditionalDataSets());
    return dataSets;
  }

  /** The data set of that short name, or null. */
  public ExportDataSet getDataSet(String shortName) {
    for (ExportDataSet dataSet : getDataSets()) {
      if (dataSet.getShortName().equals(shortName)) {
        return dataSet;
      }
    }
    return null;
  }
}
