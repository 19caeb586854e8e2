/*
 * Extends the shared admin export data set so it also covers ProducerCode entities.
 */
package com.elnovio.pc.system.exim;

import com.elnovio.pl.system.exim.AdminExportDataSet;

import entity.ProducerCode;

public class PCAdminExportDataSet extends AdminExportDataSet {

  protected void addProductSpecificBeanIterators() {
    addBeanIterator(ProducerCode.TYPE.get());
  }

}
