/*
 * Publishes domain-visible policy change operations to Gosu beyond the shared job methods. These
 * are three ways to start a change on a policy at an effective date: automatically for a given
 * user, directly, or with a commit that returns a boolean and takes the current location.
 */
package com.elnovio.pc.domain.job;

import com.elnovio.pl.persistence.codegen.annotation.EntityInterface;
import com.elnovio.pl.persistence.codegen.annotation.InterfaceVisibility;
import com.elnovio.pl.web.controller.UserDisplayableException;

import entity.Policy;
import entity.User;

import gw.lang.PublishInGosu;

import java.util.Date;

import pcf.api.Location;

@PublishInGosu
@EntityInterface(InterfaceVisibility.DOMAIN)
public interface PolicyChangePublicMethods extends JobPublicMethods{
  public void startAutomatic(Policy policy, Date effectiveDate, User worker) throws UserDisplayableException;
  public void startJob(Policy policy, Date effectiveDate) throws UserDisplayableException;
  public boolean startJobAndCommit(Policy policy, Date effectiveDate, Location currentLocation);
}
