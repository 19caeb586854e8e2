/*
 * Contract for product model objects that own availability lookups; during import,
 * getLookupTableName picks the table code given to an AvailabilityLookup whose target is such an
 * owner.
 */
package com.elnovio.pc.domain.productmodel;

import com.elnovio.pc.api.productmodel.ProductModelObjectBase;

import entity.AvailabilityLookup;

import gw.entity.IColumnPropertyInfo;
import gw.pl.persistence.core.Bundle;
import gw.util.Pair;

import java.util.List;

public interface ProductModelLookupOwner {
  List<? extends AvailabilityLookup>  getLookups(Bundle bundle);

  List<Pair<IColumnPropertyInfo,ProductModelObjectBase>> getLookupParents();

  String getLookupTableName();
}
