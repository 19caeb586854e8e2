/*
 * Adds to the public account location methods an internal method that returns policy periods with
 * given statuses that use this location.
 */
package com.elnovio.pc.domain.account.impl;

import com.elnovio.pc.domain.account.AccountLocationPublicMethods;
import com.elnovio.pl.persistence.codegen.annotation.EntityInterface;
import com.elnovio.pl.persistence.codegen.annotation.InterfaceVisibility;

import entity.PolicyPeriod;

import gw.api.database.IQueryBeanResult;

import typekey.PolicyPeriodStatus;

@EntityInterface(InterfaceVisibility.INTERNAL)
public interface AccountLocationInternalMethods extends AccountLocationPublicMethods {

    IQueryBeanResult<PolicyPeriod> getPolicyPeriods(PolicyPeriodStatus[] statusList);

}
