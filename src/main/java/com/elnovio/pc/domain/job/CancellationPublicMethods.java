package com.elnovio.pc.domain.job;

import com.elnovio.pl.persistence.codegen.annotation.EntityInterface;
import com.elnovio.pl.persistence.codegen.annotation.InterfaceVisibility;
import com.elnovio.pl.web.controller.UserDisplayableException;

import entity.Policy;
import entity.PolicyPeriod;

import gw.lang.PublishInGosu;

import java.util.Date;

import pcf.api.Location;

import typekey.CalculationMethod;

/**
 * Cancellation specific methods for job
 */
@PublishInGosu
@EntityInterface(InterfaceVisibility.DOMAIN)
public interface CancellationPublicMethods extends JobPublicMethods {
  /**
   * @return the policy period for the new cancellation
   */
  PolicyPeriod getPolicyPeriod();

  /**
   * @return true if this cancellation is for a rewrite
   */
  boolean isForRewrite();

  /**
   * Create a cancellation job
   *
   * @param policy the policy to cancel
   * @param expirationDate the cancellation date
   * @param method the cancellation method
   */
  void startJob(Policy policy, Date expirationDate, CalculationMethod method) throws UserDisplayableException;

  /**
   * Create and commit a cancellation job
   *
   * @param policy the policy to cancel
   * @param expirationDate the cancellation date
   * @param method the cancellation method
   * @param location where should the finalizations run - Web or Batch
   * @return false if nothing was actually cancelled due to some tactical reason
   */
  boolean startJobAndCommit(Policy policy, Date expirationDate, CalculationMethod method, Location location);
}
