/*
 * Describes a coverage category: a node in the product model under a policy line pattern that
 * groups clause patterns (coverages, exclusions and conditions) and can be looked up by public ID.
 * `init` registers the class's metadata with the product model registry. The policy line pattern
 * is the parent field; it is transient and locked. The clause getters all load the patterns linked
 * to this category and filter them by kind. The single-pattern lookups scan that filtered list.
 * Categories sort by priority and then by name.
 */
package com.elnovio.pc.api.productmodel;

import com.elnovio.pc.domain.productmodel.type.skeleton.ProductModelClassRegistry;
import com.elnovio.pc.domain.productmodel.type.skeleton.ProductModelFieldBuilders;
import com.elnovio.pc.domain.productmodel.type.skeleton.ProductModelInfoBuilder;

import gw.api.productmodel.ClausePattern;
import gw.api.productmodel.ConditionPattern;
import gw.api.productmodel.CoverageCategory;
import gw.api.productmodel.CoverageCategoryLookup;
import gw.api.productmodel.CoveragePattern;
import gw.api.productmodel.ExclusionPattern;
import gw.api.productmodel.PolicyLinePattern;
import gw.api.util.TypeUtil;
import gw.entity.IEntityType;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang.StringUtils;

/**
 * The skeleton implementation of {@link CoverageCategory}
 */
public class CoverageCategoryInternal extends ProductModelObjectBase
  implements Comparable<CoverageCategory>, CoverageCategory
{
  /**
   * Must run before the registry can build or load categories. The policy line pattern is declared
   * as both the parent and a transient field, so it is not stored on the category itself.
   */
  public static void init() {
    ProductModelClassRegistry.instance().add(
      info().withParentField(POLICY_LINE_PATTERN)
        .withTransientFields(POLICY_LINE_PATTERN)
        .withLockedInProduction(true)
        .withLockedFields(POLICY_LINE_PATTERN)
        .build()
    );
  }

  public static CoverageCategory getByPublicID(String publicId) {
    return CoverageCategoryLookup.getByPublicID(publicId);
  }

  @Override
  public void initDefaultValues() {
    super.initDefaultValues();
    // New categories start at priority -1 until a real value is set; getPriority unboxes this
    // value.
    PRIORITY.set(this, -1);
  }

  @Override
  public List<CoveragePattern> getCoveragePatterns() {
    return getClausePatterns(CoveragePattern.class);
  }

  @Override
  public List<ExclusionPattern> getExclusionPatterns() {
    return getClausePatterns(ExclusionPattern.class);
  }

  @Override
  public List<ConditionPattern> getConditionPatterns() {
    return getClausePatterns(ConditionPattern.class);
  }

  @Override
  public List<? extends ClausePattern> getAllClausePatterns() {
    // Returns every clause pattern whose category field points at this category, whatever its
    // kind.
    return loadArray(ClausePatternInternal.CATEGORY);
  }

  @Override
  public <T extends ClausePattern> List<T> getClausePatterns(Class<T> clauseType) {
    // Loads every pattern linked through its category field, then keeps only those of the
    // requested kind.
    List<? extends ClausePattern> allClausePatterns = loadArray(ClausePattern.CATEGORY);
    List<T> clausePatterns = new ArrayList<T>();
    // The requested interface is mapped to an entity type. A pattern is kept when its own subtype
    // entity is assignable to that type, so the filter accepts the requested kind and any subtype
    // of it.
    IEntityType clauseEntityType = ClausePatternInternal.getClauseType(clauseType);
    for (ClausePattern clausePattern : allClausePatterns) {
      IEntityType clauseSubtype = ((ClausePatternInternal)clausePattern).getSubtypeType();
      if (TypeUtil.isNominallyOrStructurallyAssignable(clauseEntityType, clauseSubtype)) {
        // The unchecked cast is backed by the assignability test just above.
        clausePatterns.add((T)clausePattern);
      }
    }
    return clausePatterns;
  }

  @Override
  public <T extends ClausePattern> T getClausePatternByPublicId(Class<T> clauseType, String publicId) {
    // Linear scan that returns the first match or null. A null publicId finds nothing, because
    // equals with null is false.
    for (T pattern : getClausePatterns(clauseType)) {
      if (pattern.getPublicID().equals(publicId)) {
        return pattern;
      }
    }
    return null;
  }

  @Override
  public <T extends ClausePattern> T getClausePatternByCodeIdentifier(Class<T> clauseType, String codeIdentifier) {
    for (T pattern : getClausePatterns(clauseType)) {
      if (pattern.getCodeIdentifier().equals(codeIdentifier)) {
        return pattern;
      }
    }
    return null;
  }

  @Override
  public CoveragePattern getCoveragePattern(String code) {
    // The code is matched against each pattern's public ID, not its code identifier.
    return getClausePatternByPublicId(CoveragePattern.class, code);
  }

  @Override
  public ExclusionPattern getExclusionPattern(String code) {
    return getClausePatternByPublicId(ExclusionPattern.class, code);
  }

  @Override
  public ConditionPattern getConditionPattern(String code) {
    return getClausePatternByPublicId(ConditionPattern.class, code);
  }

  @Override
  public <T extends ClausePattern> T getClausePatternByRefCode(Class<T> clauseType, String refCode) {
    // Returns early on a null ref code, so patterns whose own ref code is null never match it.
    if (refCode == null) {
      return null;
    }
    for (T clausePattern : getClausePatterns(clauseType)) {
      // StringUtils.equals tolerates a null ref code on the pattern side.
      if (StringUtils.equals(refCode, clausePattern.getRefCode())) {
        return clausePattern;
      }
    }
    return null;
  }
  
  @Override
  public CoveragePattern getCoveragePatternByRefCode(String refCode) {
    return getClausePatternByRefCode(CoveragePattern.class, refCode);
  }
  
  @Override
  public ExclusionPattern getExclusionPatternByRefCode(String refCode) {
    return getClausePatternByRefCode(ExclusionPattern.class, refCode);
  }
  
  @Override
  public ConditionPattern getConditionPatternByRefCode(String refCode) {
    return getClausePatternByRefCode(ConditionPattern.class, refCode);
  }

  @Override
  public String getDisplayName() {
    String name = getName();
    // Falls back to the code identifier when the name is null or empty. For example, a name of ""
    // returns the code identifier.
    return StringUtils.isEmpty(name) ? getCodeIdentifier() : name;
  }

  @Override
  public int compareTo(CoverageCategory o) {
    // Priority decides first; the name only breaks a tie. Two categories at priority -1 are
    // therefore ordered by name.
    int result = compare(getPriority(), o.getPriority());
    if (result == 0) {
      result = compare(getName(), o.getName());
    }
    return result;
  }

  // Inlined getters ----
  @Override
  public PolicyLinePattern getPolicyLinePattern() {
    return POLICY_LINE_PATTERN.get(this);
  }

  @Override
  public String getRefCode() {
    return REF_CODE.get(this);
  }

  @Override
  public String getName() {
    return NAME.get(this);
  }

  @Override
  public String getDescription() {
    return DESCRIPTION.get(this);
  }

  @Override
  public int getPriority() {
    return PRIORITY.get(this).intValue();
  }

  private static ProductModelFieldBuilders<CoverageCategoryInternal> builder() {
    return new ProductModelFieldBuilders<CoverageCategoryInternal>(CoverageCategoryInternal.class);
  }

  private static ProductModelInfoBuilder<CoverageCategoryInternal> info() {
    return new ProductModelInfoBuilder<CoverageCategoryInternal>(CoverageCategoryInternal.class, "CoverageCategoryBuilder");
  }
}
