package com.elnovio.pc.domain.job;

import com.elnovio.pl.persistence.codegen.annotation.EntityInterface;
import com.elnovio.pl.persistence.codegen.annotation.InterfaceVisibility;
import com.elnovio.pl.web.controller.UserDisplayableException;

import entity.Policy;
import entity.PolicyPeriod;

import gw.lang.PublishInGosu;

import java.util.Date;

import typekey.Currency;

/**
 * Publishes job methods specific to an audit
 */
@PublishInGosu
@EntityInterface(InterfaceVisibility.DOMAIN)
public interface AuditPublicMethods extends JobPublicMethods {
  /**
   * Return the policy period for the audit
   *
   * @return the audit period
   */
  PolicyPeriod getPolicyPeriod();

  /**
   * The suppression is for Sonar's method-naming rule. The method returns a PolicyPeriod for the
   * revised audit.
   */
  @SuppressWarnings("squid:S00100")
  PolicyPeriod revise();

  /**
   * Same naming-rule suppression as revise(). The method returns a PolicyPeriod.
   */
  @SuppressWarnings("squid:S00100")
  PolicyPeriod reverse();

  /**
   * Create an audit job using the provided info
   *
   * @param policy the policy to create the audit job for
   * @param auditDate the audit date to execute
   */
  void startJob(Policy policy, Date auditDate) throws UserDisplayableException;

  /**
   * Return the currency for this audit
   *
   * @return the currency for this audit
   */
  Currency getCurrency();
}
