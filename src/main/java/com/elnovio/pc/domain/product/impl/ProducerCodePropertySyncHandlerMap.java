/*
 * Property sync rules for ProducerCode: group links are skipped, and branch, organization, parent
 * and preferred underwriter are each synced by ColumnSyncHandler. The shared INSTANCE passes true
 * for failIfNoMatch.
 */
package com.elnovio.pc.domain.product.impl;

import com.elnovio.pl.system.beansyncer.AbstractPropertySyncHandlerMap;
import com.elnovio.pl.system.beansyncer.ColumnSyncHandler;

import entity.ProducerCode;

public class ProducerCodePropertySyncHandlerMap extends AbstractPropertySyncHandlerMap {

  /** Sync handler for the ProducerCode class */
  public static final ProducerCodePropertySyncHandlerMap INSTANCE =
      new ProducerCodePropertySyncHandlerMap(true);


  public ProducerCodePropertySyncHandlerMap(boolean failIfNoMatch) {
    super(failIfNoMatch);
    // Group links are excluded here; ProducerCodeImpl maintains them through addGroup, removeGroup
    // and the organization setter.
    skipProperty(ProducerCode.GROUPPRODUCERCODES_PROP.get());
    handleProperty(ProducerCode.BRANCH_PROP.get(), ColumnSyncHandler.INSTANCE);
    handleProperty(ProducerCode.ORGANIZATION_PROP.get(), ColumnSyncHandler.INSTANCE);
    handleProperty(ProducerCode.PARENT_PROP.get(), ColumnSyncHandler.INSTANCE);
    handleProperty(ProducerCode.PREFERREDUNDERWRITER_PROP.get(), ColumnSyncHandler.INSTANCE);
  }
}
