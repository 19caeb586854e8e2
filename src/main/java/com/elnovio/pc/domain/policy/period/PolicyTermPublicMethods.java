/*
 * Declares domain-visible PolicyTerm methods, published to Gosu. They cover lock and promotion
 * checks on its periods, term number lookup, non-renewal explanations, restore requests and
 * archiving.
 */
package com.elnovio.pc.domain.policy.period;

import com.elnovio.pl.persistence.codegen.annotation.EntityInterface;
import com.elnovio.pl.persistence.codegen.annotation.InterfaceVisibility;

import entity.NonRenewalExplanation;
import entity.NonRenewalExplanationPattern;
import entity.PolicyPeriod;
import entity.PolicyTermRestoreRequest;
import entity.User;

import gw.lang.PublishInGosu;

import java.util.concurrent.Callable;

@EntityInterface( InterfaceVisibility.DOMAIN )
@PublishInGosu
public interface PolicyTermPublicMethods
{

  boolean isAllPeriodsLocked();

  Integer findTermNumber();

  boolean hasPromotedPeriod();

  NonRenewalExplanation addNonRenewalExplanation( NonRenewalExplanationPattern nonRenewalExplanationPattern, PolicyPeriod period );

  PolicyTermRestoreRequest createRestoreRequest( User requestor, String reason, boolean validateRequest );

  boolean hasArchivedPolicyPeriod();

  /**
   * Takes a primitive boolean, unlike PolicyPeriod's setDoNotDestroy, which takes a Boolean, so
   * null cannot be passed here.
   */
  void setDoNotDestroy( boolean doNotDestroy, Callable<String> callable );
}
