package com.elnovio.pc.api.domain.covterm;

import com.elnovio.pc.api.productmodel.CovTermPatternInternal;

import entity.Clause;
import entity.PolicyLine;

import gw.api.domain.covterm.CovTerm;
import gw.api.productmodel.CovTermPattern;
import gw.api.web.productmodel.ProductModelSyncIssue;
import gw.lang.PublishInGosu;
import gw.pl.util.ComparableUtil;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import typekey.CovTermModelType;

/**
 * Base class for all {@link CovTerm} objects that define values for a coverage.
 */
@PublishInGosu
public abstract class CovTermInternal implements CovTerm, Comparable<CovTermInternal> {

  /**
   * This is the bean instance of the CovTerm pattern that this value is based on
   */
  private final CovTermPattern _pattern;

  /**
   * The coverage that this term value is associated with.
   */
  private final Clause _clause;

  public CovTermInternal(CovTermPattern pattern, Clause clause) {
    _pattern = pattern;
    _clause = clause;
  }

  @Override
  public String getValueTypeName() {
    return _pattern.getValueTypeName();
  }

  @Override
  public CovTermModelType getModelType() {
    return _pattern.getModelType();
  }

  @Override
  public CovTermPattern getPattern() {
    return _pattern;
  }

  @Override
  public String getPatternCode() {
    // The pattern code is the pattern's public ID.
    return getPatternPublicId();
  }

  @Override
  public String getPatternPublicId() {
    return _pattern.getPublicID();
  }

  @Override
  public String getPatternCodeIdentifier() {
    return _pattern.getCodeIdentifier();
  }

  @Override
  public Clause getClause() {
    return _clause;
  }

  /**
   * The value lives on the clause and is read through the pattern. The pattern must be a
   * CovTermPatternInternal or this cast fails.
   */
  protected Object innerGetValue() {
    return ((CovTermPatternInternal) _pattern).getCovTermValue(_clause);
  }

  protected void innerSetValue(Object value) {
    ((CovTermPatternInternal) _pattern).setCovTermValue(_clause, value);
  }

  public abstract void setValueFromString(String value);

  public abstract String getValueAsString();

  /**
   * @return Whether this term pattern has a value assigned to it and represents a meaningful value
   */
  public boolean isSelected() {
    // Default rule: any stored non-null value counts as selected. Subclasses may narrow it.
    return innerGetValue() != null;
  }

  /**
   * @return The display name for this option, as localized to the process locale
   */
  public String getDisplayName() {
    return getPattern().getDisplayName();
  }

  @Override
  public String toString() {
    return getDisplayName();
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    // Classes must match exactly, so terms of different subclasses are never equal.
    if (o == null || getClass() != o.getClass()) return false;

    CovTermInternal covTerm = (CovTermInternal) o;

    // Identity is the clause plus the pattern only. The stored value plays no part, so equality
    // does not change when the value is set.
    if (_clause != null ? !_clause.equals(covTerm._clause) : covTerm._clause != null)
      return false;
    if (_pattern != null ? !_pattern.equals(covTerm._pattern) : covTerm._pattern != null)
      return false;

    return true;
  }

  @Override
  public int hashCode() {
    // Hashes the same two fields that equals compares, keeping the two consistent.
    return Arrays.hashCode(new Object[] {_pattern, _clause});
  }

  public int compareTo(CovTermInternal o) {
    // compare by pattern first
    int result = ComparableUtil.compare(
            (CovTermPatternInternal) getPattern(), (CovTermPatternInternal) o.getPattern());
    // On a pattern tie, order falls to the clause beans. Both clauses must be non-null or this
    // throws.
    if (result == 0) {
      // patterns the same, so compare on the bean based on owning objects
      result = ComparableUtil.compare(_clause.getBean(), o._clause.getBean());
    }
    return result;
  }

  @Override
  public List<? extends ProductModelSyncIssue> checkCovTermValue() {
    // No sync issues by default. Option and package terms override this.
    return Collections.emptyList();
  }

  /**
   * Use the specified line during validation, instead of whatever line was set.
   */
  @Override
  public List<? extends ProductModelSyncIssue> checkCovTermValueByLine(PolicyLine policyLine) {
    return Collections.emptyList();
  }
}
