/*
 * Publishes domain-visible renewal operations to Gosu beyond the shared job methods. They start
 * the job on a policy, either raising a user-displayable error or committing and returning a
 * boolean, and read the renewal group.
 */
package com.elnovio.pc.domain.job;

import com.elnovio.pl.persistence.codegen.annotation.EntityInterface;
import com.elnovio.pl.persistence.codegen.annotation.InterfaceVisibility;
import com.elnovio.pl.web.controller.UserDisplayableException;

import entity.Policy;
import entity.RenewalGroup;

import gw.lang.PublishInGosu;

import pcf.api.Location;

@PublishInGosu
@EntityInterface(InterfaceVisibility.DOMAIN)
public interface RenewalPublicMethods extends JobPublicMethods{

  public void startJob(Policy policy) throws UserDisplayableException;

  public boolean startJobAndCommit(Policy policy, Location currentLocation);

  public RenewalGroup getRenewalGroup();

}
