/*
 * Manages which coverage symbols a coverage symbol group holds, with the group's pattern, looked
 * up from the owner's pattern code, defining the allowed symbol patterns and their types. Lookups
 * by pattern scan the owner's symbols for a matching pattern code. Lookups by type first map the
 * type to a symbol pattern of the group's pattern. The selection setters add or remove symbols
 * through the owner's internal interface.
 */
package com.elnovio.pc.domain.coverage.impl;

import com.elnovio.pc.api.productmodel.CoverageSymbolGroupPatternInternal;
import com.elnovio.pc.api.productmodel.CoverageSymbolPatternInternal;
import com.elnovio.pc.domain.coverage.CoverageSymbolGroupPublicMethods;
import com.elnovio.pc.system.internal.InternalMethods;
import com.elnovio.pl.system.entity.proxy.EffDatedBeanProxy;

import entity.CoverageSymbol;
import entity.CoverageSymbolGroup;
import entity.PolicyLine;

import gw.api.productmodel.CoverageSymbolGroupPattern;
import gw.api.productmodel.CoverageSymbolGroupPatternLookup;
import gw.api.productmodel.CoverageSymbolPattern;

import org.apache.commons.lang.ObjectUtils;

import typekey.CoverageSymbolType;

public class CoverageSymbolGroupImpl extends EffDatedBeanProxy implements CoverageSymbolGroupPublicMethods {
  public CoverageSymbolGroupImpl(CoverageSymbolGroup owner) {
    super(owner);
  }

  @Override
  protected CoverageSymbolGroup getOwner() {
    return (CoverageSymbolGroup) super.getOwner();
  }

  @Override
  public CoverageSymbol getCoverageSymbol(CoverageSymbolPattern symbolPattern) {
    // A null pattern yields null rather than failing; otherwise the first symbol whose pattern
    // code equals the pattern's public ID is returned, compared null-safely.
    if (symbolPattern == null) {
      return null;
    }

    final CoverageSymbol[] coverageSymbols = getCoverageSymbols();
    for (CoverageSymbol coverageSymbol : coverageSymbols) {
      if (ObjectUtils.equals(symbolPattern.getPublicID(),
          coverageSymbol.getPatternCode())) {
        return coverageSymbol;
      }
    }
    return null;
  }

  @Override
  public CoverageSymbol getCoverageSymbolByType(CoverageSymbolType symbolType) {
    final CoverageSymbolPattern symbolPattern = getSymbolPatternForCoverageSymbolType(symbolType);

    // Null when the group's pattern defines no symbol pattern of this type, or when one is defined
    // but not selected.
    return symbolPattern == null ? null : getCoverageSymbol(symbolPattern);
  }

  @Override
  public Boolean isCoverageSymbolAvailable(CoverageSymbolPattern symbolPattern) {
    // Checks only that the group's pattern has some symbol pattern of the same symbol type, not
    // that it is this exact pattern object; the result is never null.
    return getSymbolPatternForCoverageSymbolType(symbolPattern.getCoverageSymbolType()) != null ? Boolean.TRUE : Boolean.FALSE;
  }

  @Override
  public Boolean isCoverageSymbolTypeAvailable(CoverageSymbolType symbolType) {
    return getSymbolPatternForCoverageSymbolType(symbolType) != null ? Boolean.TRUE : Boolean.FALSE;
  }

  @Override
  public Boolean isCoverageSymbolSelected(CoverageSymbolPattern symbolPattern) {
    return getCoverageSymbol(symbolPattern) != null ? Boolean.TRUE : Boolean.FALSE;
  }

  @Override
  public Boolean isCoverageSymbolTypeSelected(CoverageSymbolType symbolType) {
    return getCoverageSymbolByType(symbolType) != null ? Boolean.TRUE : Boolean.FALSE;
  }

  @Override
  public void setCoverageSymbolSelected(CoverageSymbolPattern symbolPattern, Boolean selected) {
    // Membership is tested by symbol type, and a failed test throws before anything changes.
    if (!((CoverageSymbolGroupPatternInternal) getPattern()).hasCoverageSymbolPattern(symbolPattern.getCoverageSymbolType())) {
      throw new IllegalArgumentException("CoverageSymbolPattern \"" + symbolPattern + "\" is not a member of CoverageSymbolGroupPattern \"" + getOwner() + "\"");
    }

    CoverageSymbol coverageSymbol = getCoverageSymbol(symbolPattern);
    // Only TRUE selects; FALSE and null both deselect. Each branch runs only when the state
    // differs, so selecting a symbol that is already present, or deselecting one that is absent,
    // changes nothing.
    if (Boolean.TRUE.equals(selected) && coverageSymbol == null) {
      // The new symbol is created on the branch of the group's policy line.
      coverageSymbol = ((CoverageSymbolPatternInternal) symbolPattern).createCoverageSymbol(getPolicyLine().getBranch());
      addToCoverageSymbols(coverageSymbol);
    } else if (!Boolean.TRUE.equals(selected) && coverageSymbol != null) {
      removeFromCoverageSymbols(coverageSymbol);
    }
  }

  @Override
  public void setCoverageSymbolTypeSelected(CoverageSymbolType symbolType, Boolean selected) {
    CoverageSymbolPattern symbolPattern = getSymbolPatternForCoverageSymbolType(symbolType);
    // An undefined type is an error here, whereas the type-based queries answer false or null.
    if (symbolPattern == null) {
      throw new IllegalArgumentException("Cannot call setCoverageSymbolTypeSelected on " + getOwner() + " with CoverageSymbolType \"" + symbolType + "\": that symbol type is not defined for this CoverageSymbolGroup's pattern");
    }
    setCoverageSymbolSelected(symbolPattern, selected);
  }

  @Override
  public CoverageSymbolGroupPattern getPattern() {
    return CoverageSymbolGroupPatternLookup.getByPublicID(getPatternCode());
  }

  private CoverageSymbolPattern getSymbolPatternForCoverageSymbolType(CoverageSymbolType type) {
    // Returns the first symbol pattern whose type equals the given type, compared null-safely, or
    // null when none matches.
    for (CoverageSymbolPattern symbolPattern : getPattern().getCoverageSymbolPatterns()) {
      if (ObjectUtils.equals(symbolPattern.getCoverageSymbolType(), type)) {
        return symbolPattern;
      }
    }
    return null;
  }

  private String getPatternCode() {
    return getOwner().getPatternCode();
  }

  private CoverageSymbol[] getCoverageSymbols() {
    return getOwner().getCoverageSymbols();
  }

  private PolicyLine getPolicyLine() {
    return getOwner().getPolicyLine();
  }

  private void addToCoverageSymbols(CoverageSymbol element) {
    InternalMethods.internal(getOwner()).addToCoverageSymbols(element);
  }

  private void removeFromCoverageSymbols(CoverageSymbol element) {
    InternalMethods.internal(getOwner()).removeFromCoverageSymbols(element);
  }
}
