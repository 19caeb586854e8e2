/*
 * Declares the domain methods an account location exposes to Gosu. These are an equivalence test
 * against another location, cloning, and queries for its bound policy period summaries and its
 * jobs.
 */
package com.elnovio.pc.domain.account;

import com.elnovio.pl.persistence.codegen.annotation.EntityInterface;
import com.elnovio.pl.persistence.codegen.annotation.InterfaceVisibility;

import entity.AccountLocation;
import entity.Job;
import entity.PolicyPeriodSummary;

import gw.api.database.IQueryBeanResult;
import gw.lang.PublishInGosu;

@PublishInGosu
@EntityInterface(InterfaceVisibility.DOMAIN)
public interface AccountLocationPublicMethods {
  public boolean isEquivalentTo(AccountLocation location);

  public AccountLocation cloneLocation();

  public IQueryBeanResult<PolicyPeriodSummary> getBoundPeriods();

  public IQueryBeanResult<Job> getJobs();
}
