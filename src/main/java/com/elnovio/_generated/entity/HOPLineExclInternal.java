/*
 * Declares typed accessors for an exclusion entity attached to a HOPLine. It has a subtype
 * typekey, four references that are each reachable both as a Key and as an entity, and thirteen
 * generic term slots. The term slots come in four kinds: five String choice terms, two Date terms,
 * three BigDecimal direct terms and three Boolean terms. Each term slot is paired with a Boolean
 * Avl flag. Getters carry @ExtendedProperty, while the setters mirror them one to one without it.
 */
package com.elnovio._generated.entity;

import entity.HOPLine;
import entity.HOPLineExcl;
import entity.PolicyPeriod;

import gw.api.domain.ExclusionAdapter;
import gw.api.logicalmatch.EffDatedLogicalMatcher;
import gw.internal.gosu.parser.ExtendedProperty;
import gw.pl.persistence.core.Key;

import java.math.BigDecimal;
import java.util.Date;

public interface HOPLineExclInternal extends EffDatedInternal, ExclusionInternal, ExclusionAdapter, EffDatedLogicalMatcher {
  @ExtendedProperty
  typekey.HOPLineExcl getSubtype();

  /**
   * Each reference pairs a Key accessor with an entity accessor, here for HOPLine, and setters
   * exist for both forms, so either one can be written.
   */
  Key getHOPLineID();

  @ExtendedProperty
  HOPLine getHOPLine();

  /**
   * BasedOnValue and Fixed both return an HOPLineExcl, so one exclusion can reference another
   * exclusion of the same entity type.
   */
  Key getBasedOnValueID();

  @ExtendedProperty
  HOPLineExcl getBasedOnValue();

  Key getFixedID();

  @ExtendedProperty
  HOPLineExcl getFixed();

  Key getBranchValueID();

  @ExtendedProperty
  PolicyPeriod getBranchValue();

  @ExtendedProperty
  String getChoiceTerm1();

  /**
   * Avl accessors return a boxed Boolean, so callers must allow for null rather than assume true
   * or false.
   */
  @ExtendedProperty
  Boolean isChoiceTerm1Avl();

  @ExtendedProperty
  String getChoiceTerm2();

  @ExtendedProperty
  Boolean isChoiceTerm2Avl();

  @ExtendedProperty
  String getChoiceTerm3();

  @ExtendedProperty
  Boolean isChoiceTerm3Avl();

  @ExtendedProperty
  String getChoiceTerm4();

  @ExtendedProperty
  Boolean isChoiceTerm4Avl();

  @ExtendedProperty
  String getChoiceTerm5();

  @ExtendedProperty
  Boolean isChoiceTerm5Avl();

  @ExtendedProperty
  Date getDateTerm1();

  @ExtendedProperty
  Boolean isDateTerm1Avl();

  @ExtendedProperty
  Date getDateTerm2();

  @ExtendedProperty
  Boolean isDateTerm2Avl();

  @ExtendedProperty
  BigDecimal getDirectTerm1();

  @ExtendedProperty
  Boolean isDirectTerm1Avl();

  @ExtendedProperty
  BigDecimal getDirectTerm2();

  @ExtendedProperty
  Boolean isDirectTerm2Avl();

  @ExtendedProperty
  BigDecimal getDirectTerm3();

  @ExtendedProperty
  Boolean isDirectTerm3Avl();

  /**
   * Boolean terms use the is prefix for the value itself, so isBooleanTerm1 and isBooleanTerm1Avl
   * are distinct slots.
   */
  @ExtendedProperty
  Boolean isBooleanTerm1();

  @ExtendedProperty
  Boolean isBooleanTerm1Avl();

  @ExtendedProperty
  Boolean isBooleanTerm2();

  @ExtendedProperty
  Boolean isBooleanTerm2Avl();

  @ExtendedProperty
  Boolean isBooleanTerm3();

  @ExtendedProperty
  Boolean isBooleanTerm3Avl();

  /**
   * The setters follow the same order as the getters above, one for each getter.
   */
  void setSubtype(typekey.HOPLineExcl value);

  void setHOPLineID(Key value);

  void setHOPLine(HOPLine value);

  void setBasedOnValueID(Key value);

  void setBasedOnValue(HOPLineExcl value);

  void setFixedID(Key value);

  void setFixed(HOPLineExcl value);

  void setBranchValueID(Key value);

  void setBranchValue(PolicyPeriod value);

  void setChoiceTerm1(String value);

  void setChoiceTerm1Avl(Boolean value);

  void setChoiceTerm2(String value);

  void setChoiceTerm2Avl(Boolean value);

  void setChoiceTerm3(String value);

  void setChoiceTerm3Avl(Boolean value);

  void setChoiceTerm4(String value);

  void setChoiceTerm4Avl(Boolean value);

  void setChoiceTerm5(String value);

  void setChoiceTerm5Avl(Boolean value);

  void setDateTerm1(Date value);

  void setDateTerm1Avl(Boolean value);

  void setDateTerm2(Date value);

  void setDateTerm2Avl(Boolean value);

  void setDirectTerm1(BigDecimal value);

  void setDirectTerm1Avl(Boolean value);

  void setDirectTerm2(BigDecimal value);

  void setDirectTerm2Avl(Boolean value);

  void setDirectTerm3(BigDecimal value);

  void setDirectTerm3Avl(Boolean value);

  void setBooleanTerm1(Boolean value);

  void setBooleanTerm1Avl(Boolean value);

  void setBooleanTerm2(Boolean value);

  void setBooleanTerm2Avl(Boolean value);

  void setBooleanTerm3(Boolean value);

  void setBooleanTerm3Avl(Boolean value);
}
