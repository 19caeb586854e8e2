package com.elnovio.pc.api.productmodel;

import com.elnovio.pc.domain.productmodel.type.skeleton.ProductModelClassRegistry;
import com.elnovio.pc.domain.productmodel.type.skeleton.ProductModelFieldBuilders;
import com.elnovio.pc.domain.productmodel.type.skeleton.ProductModelInfoBuilder;
import com.elnovio.pl.system.locale.DisplayKey;

import gw.api.productmodel.CoverageSymbolGroupPattern;
import gw.api.productmodel.CoverageSymbolGroupPatternLookup;
import gw.api.productmodel.CoverageSymbolPattern;
import gw.api.productmodel.PolicyLinePattern;
import gw.api.productmodel.ProductModelCollectionVerificationIssue;
import gw.api.productmodel.ProductModelFieldVerificationIssue;
import gw.api.productmodel.ProductModelVerificationIssue;
import gw.pl.util.ArgCheck;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import typekey.CoverageSymbolType;

/**
 * Information about a coverage symbol group.
 */
public class CoverageSymbolGroupPatternInternal
    extends ProductModelObjectBase
    implements CoverageSymbolGroupPattern, Comparable<CoverageSymbolGroupPattern>
{

  /**
   * Registers this class's product model metadata. The owning policy line pattern is the parent
   * link, is transient, and stays locked once in production.
   */
  public static void init() {
    ProductModelClassRegistry.instance().add(
        info()
            .withParentField(POLICY_LINE_PATTERN)
            .withTransientFields(POLICY_LINE_PATTERN)
            .withLockedInProduction(true)
            .withLockedFields(POLICY_LINE_PATTERN)
            .build());
  }

  /**
   * Get a {@link CoverageSymbolGroupPattern} with a particular public ID.
   *
   * @param publicId the public ID of the {@link CoverageSymbolGroupPattern} to retrieve
   * @return the {@link CoverageSymbolGroupPattern} with the specified public ID
   */
  public static CoverageSymbolGroupPattern getByPublicID(String publicId)
  {
    return CoverageSymbolGroupPatternLookup.getByPublicID(publicId);
  }

  /**
   * Sets the default values of a new {@link CoverageSymbolGroupPattern}.
   */
  @Override
  public void initDefaultValues()
  {
    super.initDefaultValues();
    // Set after the base defaults so a new group starts with priority -1 whatever the base class
    // assigns.
    PRIORITY.set( this, -1 );
  }

  /**
   * Check if a coverage symbol pattern of particular type exists.
   *
   * @param symbolType the type of coverage symbol pattern to check.
   * @return true if exists one coverage symbol pattern of particular type
   */
  public boolean hasCoverageSymbolPattern(CoverageSymbolType symbolType) {
    // A null type is rejected here with the argument name. For a group with no patterns the loop
    // does not run and the result is false.
    ArgCheck.nonNull(symbolType, "symbolType");
    for(CoverageSymbolPattern coverageSymbolPattern: getCoverageSymbolPatterns()) {
      if(symbolType.equals(coverageSymbolPattern.getCoverageSymbolType())) {
        return true;
      }
    }
    return false;
  }

  /**
   * Gets the {@link CoverageSymbolPattern}s associated with the group {@link CoverageSymbolGroupPattern}.
   *
   * @return list of {@link CoverageSymbolPattern} in the group
   */
  @Override
  public List<CoverageSymbolPattern> getCoverageSymbolPatterns()
  {
    return COVERAGE_SYMBOL_PATTERNS.get(this);
  }

  /**
   * Comparison Method for Sorting
   *
   * @param o Another coverageSymbolGroupPattern
   * @return public ID compare
   */
  @Override
  public int compareTo(CoverageSymbolGroupPattern o)
  {
    // Groups are ordered by public ID alone, so two groups with equal IDs compare as 0.
    return compare( this.getPublicID(), o.getPublicID() );
  }

  /**
   * Get the display name of this coverage symbol group pattern
   *
   * @return the name of this coverage symbol group pattern
   */
  @Override
  public String getDisplayName()
  {
    return getName();
  }

  @Override
  protected void verifyFields(List<ProductModelVerificationIssue> issues){
    super.verifyFields(issues);

    // An empty pattern list is reported here. The duplicate check below then finds nothing more to
    // report.
    verifyNotEmpty(
        this,
        COVERAGE_SYMBOL_PATTERNS,
        new DisplayKey("Java.ValidationError.ProductModel.InvalidCovSymbolPattern").localize(toString()),
        issues);

    List<CoverageSymbolPattern> coverageSymbolPatterns = getCoverageSymbolPatterns();
    // Buckets the patterns by symbol type, so that each type is allowed at most one pattern per
    // group. A HashMap accepts a null key, so patterns with no type share one bucket.
    Map<CoverageSymbolType, Set<CoverageSymbolPattern>> coverageSymbolTypeSetMap = new HashMap<CoverageSymbolType, Set<CoverageSymbolPattern>>();

    for(CoverageSymbolPattern coverageSymbolPattern: coverageSymbolPatterns) {
      CoverageSymbolType coverageSymbolType = coverageSymbolPattern.getCoverageSymbolType();
      Set<CoverageSymbolPattern> symbolPatterns = coverageSymbolTypeSetMap.get(coverageSymbolType);
      if(symbolPatterns == null) {
        symbolPatterns = new HashSet<CoverageSymbolPattern>();
        coverageSymbolTypeSetMap.put(coverageSymbolType, symbolPatterns);
      }
      // A Set keeps only patterns that are distinct under their own equals. The same pattern
      // listed twice does not, on its own, count as a duplicate type.
      symbolPatterns.add(coverageSymbolPattern);
    }

    for(Map.Entry<CoverageSymbolType, Set<CoverageSymbolPattern>> coverageSymbolTypeSetEntry: coverageSymbolTypeSetMap.entrySet()) {

      Set<CoverageSymbolPattern> symbolPatterns = coverageSymbolTypeSetEntry.getValue();
      if(symbolPatterns.size() > 1) {
        // Raises one ERROR per repeated type, on the group's pattern collection. Each offending
        // pattern gets an INFO child that points at its type field. For example, types A, A and B
        // give one error for A with two children, and nothing for B.
        ProductModelCollectionVerificationIssue issue = new ProductModelCollectionVerificationIssue(ProductModelVerificationIssue.IssueLevel.ERROR, this, COVERAGE_SYMBOL_PATTERNS.getName(),
            new DisplayKey("Java.Invariant.CoverageSymbolGroupPattern.CoverageSymbolPatterns.DuplicateTypes").localize(coverageSymbolTypeSetEntry.getKey()));

        for(CoverageSymbolPattern symbolPattern: symbolPatterns) {
          issue.addChildIssue(new ProductModelFieldVerificationIssue(ProductModelVerificationIssue.IssueLevel.INFO, symbolPattern, CoverageSymbolPattern.COVERAGE_SYMBOL_TYPE,
              new DisplayKey("Java.ValidationError.ProductModel.DuplicateCovSymbolPattern").localize(coverageSymbolTypeSetEntry.getKey())));
        }

        issues.add(issue);
      }
    }
  }

  /**
   * Get the name of this coverage symbol group pattern
   *
   * @return the name of this coverage symbol group pattern
   */
  @Override
  public String getName()
  {
    return NAME.get( this );
  }

  /**
   * Get the description of this coverage symbol group pattern
   *
   * @return the description of this coverage symbol group pattern
   */
  @Override
  public String getDescription()
  {
    return DESCRIPTION.get( this );
  }

  /**
   * Get the priority of this coverage symbol group pattern.
   *
   * @return the priority of this coverage symbol group pattern
   */
  @Override
  public int getPriority()
  {
    return PRIORITY.get( this );
  }

  /**
   * Get the policy line pattern associated with this coverage symbol group pattern.
   *
   * @return the policy line pattern
   */
  @Override
  public PolicyLinePattern getPolicyLinePattern()
  {
    return POLICY_LINE_PATTERN.get( this );
  }

  public static ProductModelFieldBuilders<CoverageSymbolGroupPattern> builder()
  {
    return new ProductModelFieldBuilders<CoverageSymbolGroupPattern>(CoverageSymbolGroupPattern.class);
  }

  private static ProductModelInfoBuilder<CoverageSymbolGroupPatternInternal> info()
  {
    return new ProductModelInfoBuilder<CoverageSymbolGroupPatternInternal>(CoverageSymbolGroupPatternInternal.class, "CoverageSymbolGroupPatternBuilder");
  }
}
