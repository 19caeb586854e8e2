package com.elnovio.pc.domain.policyhold;

/**
 * Extend the generated PolicyHoldFinder to add private methods.
 */
public interface PolicyHoldFinder
  extends PublicPolicyHoldFinder
{
  // Add any private methods you need for your own internal use here.
}
