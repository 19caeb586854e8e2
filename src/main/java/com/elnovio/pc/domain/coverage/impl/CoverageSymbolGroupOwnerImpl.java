/*
 * Creates and validates an owner's coverage symbol groups, reached through a
 * CoverageSymbolGroupAdapter, against the symbol group patterns of its policy line's pattern.
 * createCoverageSymbolGroups may run only while the owner has no groups.
 * checkCoverageSymbolGroupInvariants verifies the groups afterwards.
 */
package com.elnovio.pc.domain.coverage.impl;

import com.elnovio.pc.system.internal.InternalMethods;
import com.elnovio.pl.system.entity.aspect.AspectBase;

import entity.CoverageSymbolGroup;
import entity.CoverageSymbolGroupOwner;
import entity.PolicyLine;

import gw.api.domain.CoverageSymbolGroupAdapter;
import gw.api.productmodel.CoverageSymbolGroupPattern;

import java.util.HashSet;
import java.util.List;

public class CoverageSymbolGroupOwnerImpl extends AspectBase
    implements CoverageSymbolGroupOwnerInternalMethods {

  public CoverageSymbolGroupOwnerImpl(CoverageSymbolGroupOwner owner) {
    super(owner);
  }

  @Override
  protected CoverageSymbolGroupOwner getOwner() {
    return (CoverageSymbolGroupOwner) super.getOwner();
  }

  @Override
  public void createCoverageSymbolGroups() {
    PolicyLine line = getPolicyLine();

    // Refusing when any group already exists keeps a second call from creating a second group for
    // the same pattern.
    if (getAdapter().getCoverageSymbolGroups().length != 0) {
      throw new IllegalStateException("CoverageSymbolGroups already exist.   Cannot call createCoverageSymbolGroups");
    }

    for (CoverageSymbolGroupPattern symbolGroupPattern : line.getPattern().getCoverageSymbolGroupPatterns()) {
      // One group is made for each symbol group pattern of the line, created on the line's branch
      // and tagged with the pattern's public ID as its pattern code.
      CoverageSymbolGroup newCovSymGrp = new CoverageSymbolGroup(line.getBranch());
      InternalMethods.internal(newCovSymGrp).setPatternCode(symbolGroupPattern.getPublicID());
      getAdapter().addCoverageSymbolGroup(newCovSymGrp);
    }
  }

  PolicyLine getPolicyLine() {
    return getAdapter().getPolicyLine();
  }

  /*
   * Basic slow check of invariants on coverageSymbolGroups
   */
  @Override
  public void checkCoverageSymbolGroupInvariants() {
    CoverageSymbolGroup[] covSymbolGrps = getAdapter().getCoverageSymbolGroups();
    PolicyLine line = getPolicyLine();

    //All coverageSymbolGroups must belong to this policyline
    for (CoverageSymbolGroup covSymbolGrp : covSymbolGrps) {
      if (!line.equals(covSymbolGrp.getPolicyLine())) {
        throw new IllegalStateException("Not all CoverageSymbolGroups belong to " + line);
      }
    }

    // All of the coverageSymbolGroups must come from the patterns of this Line
    List<? extends CoverageSymbolGroupPattern> covSymbolGrpPatterns = line.getPattern().getCoverageSymbolGroupPatterns();
    // Both later passes use this set of the line's patterns, and the final pass consumes it.
    HashSet<CoverageSymbolGroupPattern> covSymbolGrpPatsAsSet = new HashSet<CoverageSymbolGroupPattern>(covSymbolGrpPatterns);
    for (CoverageSymbolGroup covSymbolGrp : covSymbolGrps) {
      if (covSymbolGrpPatsAsSet.contains(covSymbolGrp.getPattern())) {
        //keep going
      } else {
        throw new IllegalStateException("CoverageSymbolGroup did not come from a CoverageSymbolGroup " +
          " that belongs to the PolicyLine.  It has " + covSymbolGrp.getPattern());
      }
    }

    //ensure each CoverageSymbolGroup appears exactly once
    for (CoverageSymbolGroup covSymbolGrp : covSymbolGrps) {
      // The previous pass showed that every group's pattern is in the set, so a failed remove
      // means an earlier group already took it. With two groups on pattern P, the second removal
      // returns false and throws. Patterns that have no group stay in the set without error.
      if (!covSymbolGrpPatsAsSet.remove(covSymbolGrp.getPattern())) {
        throw new IllegalStateException("There are duplicate CoverageSymbolGroup with pattern " + covSymbolGrp.getPattern());
      }
    }
  }

  private CoverageSymbolGroupAdapter getAdapter() {
    return InternalMethods.asCoverageSymbolGroupOwnerInternal(getOwner());
  }
}
