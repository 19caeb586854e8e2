/*
 * Publishes domain-visible rewrite operations to Gosu beyond the shared job methods. The job
 * starts from a source policy and two effective dates, addlInsuredEffectiveDate and
 * addlInterestEffectiveDate. It either raises a user-displayable error or commits with the current
 * location and returns a boolean.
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
public interface RewritePublicMethods extends JobPublicMethods{

  public void startJob( Policy sourcePolicy, Date addlInsuredEffectiveDate, Date addlInterestEffectiveDate) throws UserDisplayableException;

  public boolean startJobAndCommit( Policy sourcePolicy, Date addlInsuredEffectiveDate, Date addlInterestEffectiveDate, Location currentLocation);
  /**
   * Do not use this method.
   *
   * @deprecated
   */
  @Deprecated()
  public PolicyPeriod getPolicyPeriod();

}
