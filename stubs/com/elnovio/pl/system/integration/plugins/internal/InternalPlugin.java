// Stand-in for the host platform's InternalPlugin: only the members this code base calls.
package com.elnovio.pl.system.integration.plugins.internal;

import entity.PolicyPeriod;
import entity.RIAgreement;
import entity.RIRisk;
import gw.financials.Prorater;
import java.math.RoundingMode;
import typekey.AccountRelationshipType;
import typekey.ProrationMethod;
import typekey.RIAttachmentInclusionType;
import typekey.UWIssueCheckingSet;

/**
 * Each method defaults to doing nothing or returning null, so implementers override only what they
 * use.
 */
public interface InternalPlugin {
  default void evaluatePeriod(PolicyPeriod policyPeriod, UWIssueCheckingSet uwIssueCheckingSet) {
  }

  default RIAttachmentInclusionType getInclusionType(RIRisk riRisk, RIAgreement riAgreement) {
    return null;
  }

  default AccountRelationshipType getInverseRelationshipType(AccountRelationshipType accountRelationshipType) {
    return null;
  }

  default Prorater getProraterForRounding(int i, RoundingMode roundingMode, ProrationMethod prorationMethod) {
    return null;
  }

  default String getUnassignedPolicyNumberIdentifier() {
    return null;
  }
}
