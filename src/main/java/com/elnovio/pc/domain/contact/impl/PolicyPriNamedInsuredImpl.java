/*
 * Primary named insured role that updates official IDs for more patterns than a plain named
 * insured. It keeps the inherited update loop and overrides only the pattern lookup, adding
 * state-scoped patterns to the insured-and-state ones.
 */
package com.elnovio.pc.domain.contact.impl;

import com.elnovio.pc.api.productmodel.PolicyLinePatternInternal;
import com.elnovio.pc.domain.contact.PolicyPriNamedInsuredPublicMethods;

import entity.PolicyLine;
import entity.PolicyPriNamedInsured;

import gw.api.productmodel.OfficialIdPattern;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import typekey.OfficialIDScope;

public class PolicyPriNamedInsuredImpl extends PolicyNamedInsuredImpl implements PolicyPriNamedInsuredPublicMethods {

  public PolicyPriNamedInsuredImpl(PolicyPriNamedInsured e) {
    super(e);
  }

  /**
   * Override this method to have PolicyPriNamedInsured return the correct type instead of PolicyNamedInsured.
   */
  @Override
  protected PolicyPriNamedInsured getOwner() {
    return (PolicyPriNamedInsured) super.getOwner();
  }

  @Override
  protected OfficialIdPattern[] getOfficialIDPatterns(PolicyLine policyLine) {
    final List<OfficialIdPattern> officialIDPatternList = new ArrayList<OfficialIdPattern>();

    Collections.addAll(officialIDPatternList
        , super.getOfficialIDPatterns(policyLine));

    // The state-scoped patterns are appended after the inherited ones, and the list does not
    // remove duplicates. A pattern returned under both scopes is therefore updated twice.
    Collections.addAll(officialIDPatternList
        , ((PolicyLinePatternInternal) policyLine.getPattern()).getOfficialIDPatterns(OfficialIDScope.TC_STATE));
    // Sizing the array from the list gives an exact-length copy, so the caller's loop sees no
    // trailing nulls.
    return officialIDPatternList.toArray(new OfficialIdPattern[officialIDPatternList.size()]);
  }

}
