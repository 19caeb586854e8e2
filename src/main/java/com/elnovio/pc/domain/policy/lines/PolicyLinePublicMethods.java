package com.elnovio.pc.domain.policy.lines;

import com.elnovio.pl.persistence.codegen.annotation.EntityInterface;
import com.elnovio.pl.persistence.codegen.annotation.InterfaceVisibility;
import com.elnovio.pl.system.entity.DoesNotValidateOnCommit;

import gw.api.productmodel.PolicyLinePattern;
import gw.lang.PublishInGosu;

import java.util.Date;

import typekey.Jurisdiction;

/**
 * Public methods of the policy line entity, visible at domain level and published to Gosu.
 */
@EntityInterface(InterfaceVisibility.DOMAIN)
@PublishInGosu
public interface PolicyLinePublicMethods extends DoesNotValidateOnCommit {

  PolicyLinePattern getPattern();

  /**
   * PolicyLineImpl reads this from the branch, so every line on the same period reports the same
   * base state.
   */
  Jurisdiction getBaseState();

  /**
   * Returns the reference date for this policy line in the current period.
   *
   * @param state The state for which the reference date applies
   *
   * @return A reference date that applies to this policy line
   */
  Date getReferenceDateForCurrentJob(Jurisdiction state);
}
