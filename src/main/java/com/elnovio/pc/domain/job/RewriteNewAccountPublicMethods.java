/*
 * Publishes domain-visible operations to Gosu for rewriting into a new account, beyond the shared
 * job methods. The job starts from a source policy, an effective date and a reason, either raising
 * a user-displayable error or committing and returning a boolean, and its policy period can be
 * read.
 */
package com.elnovio.pc.domain.job;

import com.elnovio.pl.persistence.codegen.annotation.EntityInterface;
import com.elnovio.pl.persistence.codegen.annotation.InterfaceVisibility;
import com.elnovio.pl.web.controller.UserDisplayableException;

import entity.Policy;
import entity.PolicyPeriod;

import gw.lang.PublishInGosu;

import java.util.Date;

import pcf.api.Location;

@PublishInGosu
@EntityInterface(InterfaceVisibility.DOMAIN)
public interface RewriteNewAccountPublicMethods extends JobPublicMethods{
  public void startJob(Policy sourcePolicy, Date effectiveDate, String reason) throws UserDisplayableException;
  public boolean startJobAndCommit(Policy sourcePolicy, Date effectiveDate, String reason, Location currentLocation);
  public PolicyPeriod getPolicyPeriod();
}
