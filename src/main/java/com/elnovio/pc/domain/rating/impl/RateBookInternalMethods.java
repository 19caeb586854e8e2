/*
 * Internal entity interface that adds cached access to a rate book's tables, keyed by table code,
 * to its public methods.
 */
package com.elnovio.pc.domain.rating.impl;

import com.elnovio.pc.domain.rating.RateBookPublicMethods;
import com.elnovio.pl.persistence.codegen.annotation.EntityInterface;
import com.elnovio.pl.persistence.codegen.annotation.InterfaceVisibility;

import entity.RateTable;

import java.util.Map;

@EntityInterface(InterfaceVisibility.INTERNAL)
public interface RateBookInternalMethods extends RateBookPublicMethods {

  /**
   * RateBookImpl builds this map on first use and returns that same map afterwards.
   */
  Map<String, RateTable> getCachedTableMap();

}
