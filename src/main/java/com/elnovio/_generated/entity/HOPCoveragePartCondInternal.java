/*
 * Declares the internal accessor contract for a coverage-part condition entity. It exposes a fixed
 * set of typed term slots, each paired with a Boolean flag whose name ends in "Avl", and links to
 * a based-on condition, a fixed condition, a policy period and a coverage part. Each link can be
 * read or written either as an entity or as a persistence Key. Only the getters carry
 * @ExtendedProperty; the setters are bare.
 */
package com.elnovio._generated.entity;

import entity.HOPCoveragePart;
import entity.HOPCoveragePartCond;
import entity.PolicyPeriod;

import gw.api.domain.PolicyConditionAdapter;
import gw.api.logicalmatch.EffDatedLogicalMatcher;
import gw.internal.gosu.parser.ExtendedProperty;
import gw.pl.persistence.core.Key;

/**
 * Combines the effective-dated, policy-condition and logical-matcher contracts, so any implementor
 * must satisfy all four parent interfaces as well as these accessors.
 */
public interface HOPCoveragePartCondInternal
  extends
    EffDatedInternal,
    PolicyConditionInternal,
    PolicyConditionAdapter,
    EffDatedLogicalMatcher
{
  
  /**
   * The return type is written fully qualified, and the imported simple name resolves to the same
   * entity type. That keeps it distinct from typekey.HOPCoveragePartCond used by getSubtype.
   */
  @ExtendedProperty
  public entity.HOPCoveragePartCond getBasedOnValue();
  
  /**
   * Each entity link has a Key twin, so callers can read or set the reference by identifier
   * without loading the entity.
   */
  public Key getBasedOnValueID();
  
  @ExtendedProperty
  public PolicyPeriod getBranchValue();
  
  public Key getBranchValueID();
  
  /**
   * There are five String choice slots, numbered 1 to 5. Each has a matching
   * isChoiceTermNAvl/setChoiceTermNAvl pair.
   */
  @ExtendedProperty
  public java.lang.String getChoiceTerm1();
  
  @ExtendedProperty
  public java.lang.String getChoiceTerm2();
  
  @ExtendedProperty
  public java.lang.String getChoiceTerm3();
  
  @ExtendedProperty
  public java.lang.String getChoiceTerm4();
  
  @ExtendedProperty
  public java.lang.String getChoiceTerm5();
  
  /**
   * There are only two Date slots, against three BigDecimal slots and three Boolean slots.
   */
  @ExtendedProperty
  public java.util.Date getDateTerm1();
  
  @ExtendedProperty
  public java.util.Date getDateTerm2();
  
  @ExtendedProperty
  public java.math.BigDecimal getDirectTerm1();
  
  @ExtendedProperty
  public java.math.BigDecimal getDirectTerm2();
  
  @ExtendedProperty
  public java.math.BigDecimal getDirectTerm3();
  
  /**
   * The unqualified HOPCoveragePartCond resolves to the imported entity type, not the typekey.
   */
  @ExtendedProperty
  public HOPCoveragePartCond getFixed();
  
  public Key getFixedID();
  
  @ExtendedProperty
  public HOPCoveragePart getHOPCoveragePart();
  
  public Key getHOPCoveragePartID();
  
  /**
   * This returns the typekey of the same simple name, which is why it is written fully qualified.
   */
  @ExtendedProperty
  public typekey.HOPCoveragePartCond getSubtype();
  
  /**
   * The wrapper Boolean lets the value be null, a third state besides true and false. The same
   * holds for every Avl flag.
   */
  @ExtendedProperty
  public java.lang.Boolean isBooleanTerm1();
  
  /**
   * An Avl flag is stored separately from its term value, so setting one leaves the other
   * unchanged.
   */
  @ExtendedProperty
  public java.lang.Boolean isBooleanTerm1Avl();
  
  @ExtendedProperty
  public java.lang.Boolean isBooleanTerm2();
  
  @ExtendedProperty
  public java.lang.Boolean isBooleanTerm2Avl();
  
  @ExtendedProperty
  public java.lang.Boolean isBooleanTerm3();
  
  @ExtendedProperty
  public java.lang.Boolean isBooleanTerm3Avl();
  
  @ExtendedProperty
  public java.lang.Boolean isChoiceTerm1Avl();
  
  @ExtendedProperty
  public java.lang.Boolean isChoiceTerm2Avl();
  
  @ExtendedProperty
  public java.lang.Boolean isChoiceTerm3Avl();
  
  @ExtendedProperty
  public java.lang.Boolean isChoiceTerm4Avl();
  
  @ExtendedProperty
  public java.lang.Boolean isChoiceTerm5Avl();
  
  @ExtendedProperty
  public java.lang.Boolean isDateTerm1Avl();
  
  @ExtendedProperty
  public java.lang.Boolean isDateTerm2Avl();
  
  @ExtendedProperty
  public java.lang.Boolean isDirectTerm1Avl();
  
  @ExtendedProperty
  public java.lang.Boolean isDirectTerm2Avl();
  
  @ExtendedProperty
  public java.lang.Boolean isDirectTerm3Avl();
  
  /**
   * Setters mirror the getters, including the Key-based variants. They take wrapper types, so null
   * is accepted at the type level.
   */
  public void setBasedOnValue(entity.HOPCoveragePartCond value);
  
  public void setBasedOnValueID(Key id);
  
  public void setBooleanTerm1(java.lang.Boolean value);
  
  public void setBooleanTerm1Avl(java.lang.Boolean value);
  
  public void setBooleanTerm2(java.lang.Boolean value);
  
  public void setBooleanTerm2Avl(java.lang.Boolean value);
  
  public void setBooleanTerm3(java.lang.Boolean value);
  
  public void setBooleanTerm3Avl(java.lang.Boolean value);
  
  public void setBranchValue(PolicyPeriod value);
  
  public void setBranchValueID(Key id);
  
  public void setChoiceTerm1(java.lang.String value);
  
  public void setChoiceTerm1Avl(java.lang.Boolean value);
  
  public void setChoiceTerm2(java.lang.String value);
  
  public void setChoiceTerm2Avl(java.lang.Boolean value);
  
  public void setChoiceTerm3(java.lang.String value);
  
  public void setChoiceTerm3Avl(java.lang.Boolean value);
  
  public void setChoiceTerm4(java.lang.String value);
  
  public void setChoiceTerm4Avl(java.lang.Boolean value);
  
  public void setChoiceTerm5(java.lang.String value);
  
  public void setChoiceTerm5Avl(java.lang.Boolean value);
  
  public void setDateTerm1(java.util.Date value);
  
  public void setDateTerm1Avl(java.lang.Boolean value);
  
  public void setDateTerm2(java.util.Date value);
  
  public void setDateTerm2Avl(java.lang.Boolean value);
  
  public void setDirectTerm1(java.math.BigDecimal value);
  
  public void setDirectTerm1Avl(java.lang.Boolean value);
  
  public void setDirectTerm2(java.math.BigDecimal value);
  
  public void setDirectTerm2Avl(java.lang.Boolean value);
  
  public void setDirectTerm3(java.math.BigDecimal value);
  
  public void setDirectTerm3Avl(java.lang.Boolean value);
  
  public void setFixed(HOPCoveragePartCond value);
  
  public void setFixedID(Key id);
  
  public void setHOPCoveragePart(HOPCoveragePart value);
  
  public void setHOPCoveragePartID(Key id);
  
  /**
   * This takes the typekey, not the entity, matching getSubtype.
   */
  public void setSubtype(typekey.HOPCoveragePartCond value);
}
