/*
 * Keeps a policy location's territory codes in step with the lines on its branch and reports
 * whether the location is in use. updateTerritoryCodes asks each branch line's delegate to update
 * codes for this location, then drops codes whose line pattern no branch line has.
 * removeTerritoryCodesForLine and getTerritoryCodesForLine filter the same array by pattern.
 * isInUse asks each line for the location keys in use on or after the slice date and looks for
 * this location's fixed id. Changes go through the owner's internal methods, and the validation
 * hooks return null or the default level.
 */
package com.elnovio.pc.domain.policy.period.impl;

import com.elnovio.pc.system.internal.InternalMethods;
import com.elnovio.pl.system.entity.proxy.EffDatedBeanProxy;

import entity.AccountLocation;
import entity.AutoNumberSequence;
import entity.OutboundLocationRiskAssessmentTempStore;
import entity.PolicyLine;
import entity.PolicyLocation;
import entity.PolicyPeriod;
import entity.TerritoryCode;

import gw.api.database.IQueryBeanResult;
import gw.api.database.Queries;
import gw.api.database.Relop;
import gw.api.productmodel.PolicyLinePattern;
import gw.api.validation.ValidationResult;
import gw.pl.persistence.core.Bundle;
import gw.pl.persistence.core.Key;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import typekey.ValidationLevel;

public class PolicyLocationImpl extends EffDatedBeanProxy implements PolicyLocationInternalMethods {

    public PolicyLocationImpl(PolicyLocation owner) {
        super(owner);
    }
    
    @Override
    protected PolicyLocation getOwner() {
        return (PolicyLocation) super.getOwner();
    }
    
    private void addToTerritoryCodes(TerritoryCode element) {
        InternalMethods.internal(getOwner()).addToTerritoryCodes(element);
    }

    private void removeFromTerritoryCodes(TerritoryCode element) {
        InternalMethods.internal(getOwner()).removeFromTerritoryCodes(element);
    }
    
    public ValidationResult syntacticValidation() {
        // NA
        return null;
    }
    
    public ValidationResult semanticValidation() {
        // NA
        return null;
    }

    @Override
    public ValidationLevel getValidationLevel() {
        // NA
        return ValidationLevel.TC_DEFAULT;
    }

    @Override
    public ValidationLevel getDefaultValidationLevel() {
        return ValidationLevel.TC_DEFAULT;
    }
    
    /**
     * Removes the territory codes that belong to the given line pattern.
     */
    @Override
    public void removeTerritoryCodesForLine(PolicyLinePattern pattern) {
        assert pattern != null : "line pattern should not be null";
        for (TerritoryCode t : this.getTerritoryCodes()) {
            if (t.getPolicyLinePattern().equals(pattern)) {
                this.removeFromTerritoryCodes(t);
            }
        }
    }

    @Override
    public void updateTerritoryCodes() {
        // Collects the pattern of every line on the branch. For example, if the branch holds one
        // line with pattern A, codes tagged A stay and codes tagged B are removed in the cleanup
        // loop.
        Set<PolicyLinePattern> inUsePatterns = new HashSet<PolicyLinePattern>();
        // used to add in new territory codes or regenerate existing codes
        // go through the branch lines to update the territory codes
        for (PolicyLine policyLine : getBranch().getLines()) {
            PolicyLinePattern linePattern = policyLine.getPattern();
            // add in territory codes
            InternalMethods.asPolicyLineInternal(policyLine).getMethodsDelegate().updateTerritoryCodes(this.getOwner());
            inUsePatterns.add(linePattern);
        }
        // cleanup territory codes that are not related to the lines on the branch
        for (TerritoryCode t : this.getTerritoryCodes()) {
            if (!inUsePatterns.contains(t.getPolicyLinePattern())) {
                removeFromTerritoryCodes(t);
            }
        }
    }

    @Override
    public void initializeBuildingAutoNumberSequence(Bundle bundle) {
        // Creates a new sequence in the given bundle's underlying bundle and sets it on the
        // location, so calling this again replaces the earlier sequence with a fresh one.
        AutoNumberSequence seq = new AutoNumberSequence(bundle.getBundle());
        getOwner().setBuildingAutoNumberSeq(seq);
    }

  @Override
  public boolean isInUse() {
    // The lines' in-use sets hold keys, so this location's fixed id is the value compared. The
    // method returns true at the first line that lists it, and false when the branch has no lines
    // or none lists it.
    Key thisLocationFixedId = getOwner().getFixedId();
    for (PolicyLine policyLine: getBranch().getLines()) {
      final Set<Key> policyLocationsInUseInLine = InternalMethods.asPolicyLineInternal(policyLine).getMethodsDelegate().getLocationsInUseOnOrAfterSliceDate();
      if (policyLocationsInUseInLine.contains(thisLocationFixedId)) {
        return true;
      }
    }
    return false;
  }

  @Override
  public List<TerritoryCode> getTerritoryCodesForLine(PolicyLinePattern pattern) {
    // Builds a new list for each call, so the caller may change it without touching the entity; it
    // is empty when no code matches the pattern.
    ArrayList<TerritoryCode> territoryCodes = new ArrayList<TerritoryCode> ();
    for (final TerritoryCode territoryCode : getTerritoryCodes()) {
      if (territoryCode.getPolicyLinePattern().equals(pattern)) {
        territoryCodes.add(territoryCode);
      }
    }
    return territoryCodes;
  }
  
  @Override
  public OutboundLocationRiskAssessmentTempStore getAssociatedLocationRiskAssessmentTempStore () {
    // Queries stored OutboundLocationRiskAssessmentTempStore rows whose policy location equals
    // this bean's id; the code expects at most one matching row.
    IQueryBeanResult queryBeanResult 
      = Queries.createQuery (OutboundLocationRiskAssessmentTempStore.TYPE.get()).compare(OutboundLocationRiskAssessmentTempStore.POLICYLOCATION_PROP.get(), Relop.Equals, getID()).select();
    return (OutboundLocationRiskAssessmentTempStore) queryBeanResult.getAtMostOneRow();
  }

  // ---------------------  delegates for the original entity and its subtypes -------------------------

    private AccountLocation getAccountLocation() {
        return getOwner().getAccountLocation();
    }
    
    private PolicyPeriod getBranch() {
        return getOwner().getBranch();
    }

    // returns the array
    private TerritoryCode[] getTerritoryCodes() {
        return getOwner().getTerritoryCodes();
    }
}
