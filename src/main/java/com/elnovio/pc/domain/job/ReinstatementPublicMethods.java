/*
 * Publishes domain-visible reinstatement operations to Gosu beyond the shared job methods. They
 * start the job on a reinstated policy period, either raising a user-displayable error or
 * committing and returning a boolean, and read the job's policy period.
 */
package com.elnovio.pc.domain.job;

import com.elnovio.pl.persistence.codegen.annotation.EntityInterface;
import com.elnovio.pl.persistence.codegen.annotation.InterfaceVisibility;
import com.elnovio.pl.web.controller.UserDisplayableException;

import entity.PolicyPeriod;

import gw.lang.PublishInGosu;

import pcf.api.Location;

@PublishInGosu
@EntityInterface(InterfaceVisibility.DOMAIN)
public interface ReinstatementPublicMethods extends JobPublicMethods{

  public void startJob(PolicyPeriod reinstatedPeriod) throws UserDisplayableException;

  public boolean startJobAndCommit(PolicyPeriod policyPeriod, Location currentLocation);

  public PolicyPeriod getPolicyPeriod();
}
