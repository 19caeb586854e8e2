package com.elnovio.pc.domain.job;

import com.elnovio.pl.persistence.codegen.annotation.EntityInterface;
import com.elnovio.pl.persistence.codegen.annotation.InterfaceVisibility;
import com.elnovio.pl.web.controller.UserDisplayableException;

import entity.Policy;

import gw.lang.PublishInGosu;

import pcf.api.Location;

/**
 * Public definition of Issuance
 */
@PublishInGosu
@EntityInterface(InterfaceVisibility.DOMAIN)
public interface IssuancePublicMethods extends JobPublicMethods {
  /**
   * Create an issuance job
   *
   * @param policy The policy to issue
   */
  void startJob(Policy policy) throws UserDisplayableException;

  /**
   * Create an issuance and finalize it
   *
   * @param policy the policy to issue
   * @param location when to create the job (batch or web)
   * @return true if the policy was actually issued
   */
  boolean startJobAndCommit(Policy policy, Location location);
}
