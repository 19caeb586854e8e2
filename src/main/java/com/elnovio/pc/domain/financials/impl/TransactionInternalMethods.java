package com.elnovio.pc.domain.financials.impl;

import com.elnovio.pc.domain.financials.TransactionPublicMethods;
import com.elnovio.pl.persistence.codegen.annotation.EntityInterface;
import com.elnovio.pl.persistence.codegen.annotation.InterfaceVisibility;

import entity.PolicyPeriod;

import java.util.Date;

/**
 * Internal entity interface. It holds the method that sets both dates, with the written date
 * chosen by the policy period plugin from the owning period and this transaction.
 */
@EntityInterface( InterfaceVisibility.INTERNAL )
public interface TransactionInternalMethods extends TransactionPublicMethods {
  /**
   * Sets the {@link #getPostedDate PostedDate} and {@link #getWrittenDate WrittenDate} for this Transaction.
   * 
   * @param postedDate         the date that this transaction was posted
   * @param owningPolicyPeriod the PolicyPeriod to which this Transaction belongs.
   */
  void setPostedAndWrittenDate(Date postedDate, PolicyPeriod owningPolicyPeriod);
}
