/*
 * Declares the Transaction entity operations published to Gosu: proration state, merging another
 * transaction into this one, removal from its term, and a debug string.
 */
package com.elnovio.pc.domain.financials;

import com.elnovio.pl.persistence.codegen.annotation.EntityInterface;
import com.elnovio.pl.persistence.codegen.annotation.InterfaceVisibility;

import entity.Transaction;

import gw.lang.PublishInGosu;

@PublishInGosu
@EntityInterface(InterfaceVisibility.DOMAIN)
public interface TransactionPublicMethods
{
  boolean isProrated();

  double getProration();

  boolean merge(Transaction with);

  void removeFromTerm();

  String debugString();
}
