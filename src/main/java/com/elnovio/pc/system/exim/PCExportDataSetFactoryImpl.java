/*
 * Registers a factory that returns the product-specific admin data set plus four extra data sets:
 * forms, lookup table definitions, policy holds and underwriting issue types.
 */
package com.elnovio.pc.system.exim;

import com.elnovio.pl.system.dependency.PLDependencies;
import com.elnovio.pl.system.exim.AdminExportDataSet;
import com.elnovio.pl.system.exim.ExportDataSetFactoryImpl;

import java.util.ArrayList;
import java.util.List;

public class PCExportDataSetFactoryImpl extends ExportDataSetFactoryImpl {

  public static void init() {
    // Installs a new instance as the export data set factory held by PLDependencies.
    PLDependencies.setExportDataSetFactory(new PCExportDataSetFactoryImpl());
  }

  protected AdminExportDataSet createAdminDataSet() {
     return new PCAdminExportDataSet();
  }

  @Override
  @SuppressWarnings("unchecked")
  protected List getAdditionalDataSets() {
    // A new list is built on each call, and the extra data sets are added in this order.
    List additionalDataSetList = new ArrayList();
    additionalDataSetList.add(new FormPatternExportDataSet());
    additionalDataSetList.add(new LookupTableDefinitionExportDataSet());
    additionalDataSetList.add(new PolicyHoldExportDataSet());
    additionalDataSetList.add(new UWIssueTypeExportDataSet());
    return additionalDataSetList;
  }

}
