/*
 * Declares domain-visible rate table operations: listing new rows held in the bundle and reporting
 * whether inserted factors exist.
 */
package com.elnovio.pc.domain.rating;

import com.elnovio.pl.persistence.codegen.annotation.EntityInterface;
import com.elnovio.pl.persistence.codegen.annotation.InterfaceVisibility;

import entity.KeyableBean;

import java.util.List;

@EntityInterface(InterfaceVisibility.DOMAIN)
public interface RateTablePublicMethods {
  List<KeyableBean> getNewRowsFromBundle();
  boolean hasInsertedFactors();
}
