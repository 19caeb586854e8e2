/*
 * Refreshes the official IDs on the named insured's contact for every line in its policy period.
 * updateOfficialIDs reaches the contact through the account contact role and the period through
 * the owner. For each line, it passes the contact and that line's official-ID states to each
 * pattern scoped to insured-and-state. Subclasses can widen the pattern set by overriding
 * getOfficialIDPatterns.
 */
package com.elnovio.pc.domain.contact.impl;

import com.elnovio.pc.api.productmodel.PolicyLinePatternInternal;
import com.elnovio.pc.domain.contact.PolicyNamedInsuredPublicMethods;
import com.elnovio.pc.system.internal.InternalMethods;

import entity.Contact;
import entity.PolicyLine;
import entity.PolicyNamedInsured;
import entity.PolicyPeriod;

import gw.api.productmodel.OfficialIdPattern;

import typekey.OfficialIDScope;
import typekey.State;

public class PolicyNamedInsuredImpl extends PolicyContactRoleImpl implements PolicyNamedInsuredPublicMethods {

      public PolicyNamedInsuredImpl(PolicyNamedInsured e) {
        super(e);
      }

      /**
       * Override this method to have PolicyNamedInsured return the correct type instead of PolicyContactRole.
       */
      @Override
      protected PolicyNamedInsured getOwner() {
        return (PolicyNamedInsured) super.getOwner();
      }

      @Override
      public void updateOfficialIDs() {
        final Contact contact = getAccountContactRole().getAccountContact().getContact();
        final PolicyLine[] policyLines = getBranch().getLines();
        for ( PolicyLine policyLine : policyLines ) {
          // The states are fetched once per line and shared by every pattern of that line, so each
          // pattern sees the same state set.
          final State[] coveredStates = InternalMethods.asPolicyLineInternal(policyLine).getMethodsDelegate().getOfficialIDStates();
          final OfficialIdPattern[] officialIDPatterns = getOfficialIDPatterns(policyLine);

          for ( OfficialIdPattern officialIDPattern : officialIDPatterns ) {
            // A line whose pattern array is empty updates nothing, so it leaves the contact
            // untouched.
            InternalMethods.asOfficialIdPatternInternal(officialIDPattern).updateOfficialIDs(contact, coveredStates);
          }
        }
      }

      protected OfficialIdPattern[] getOfficialIDPatterns(PolicyLine policyLine) {
        return ((PolicyLinePatternInternal) policyLine.getPattern()).getOfficialIDPatterns(OfficialIDScope.TC_INSUREDANDSTATE);
      }

      private PolicyPeriod getBranch() {
        return this.getOwner().getBranch();
      }

}
