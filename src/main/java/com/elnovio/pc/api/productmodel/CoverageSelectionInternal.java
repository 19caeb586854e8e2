/*
 * Describes a coverage selection: one entry in a policy line selection of an offering that refers
 * to a coverage pattern by its code. `init` registers the class. Its parent is the policy line
 * selection, reached through that parent's coverage selections, and it is not locked in
 * production. The pattern is resolved on each call through a global lookup, using the stored code
 * as a public ID. Verification reports an error when that code matches no pattern, or when it
 * matches a pattern that the parent's policy line does not offer.
 */
package com.elnovio.pc.api.productmodel;

import com.elnovio.pc.domain.productmodel.type.skeleton.ProductModelClassRegistry;
import com.elnovio.pc.domain.productmodel.type.skeleton.ProductModelInfoBuilder;
import com.elnovio.pl.system.locale.DisplayKey;

import gw.api.productmodel.ClausePattern;
import gw.api.productmodel.ClausePatternLookup;
import gw.api.productmodel.CoveragePattern;
import gw.api.productmodel.CoverageSelection;
import gw.api.productmodel.PolicyLinePattern;
import gw.api.productmodel.PolicyLineSelection;
import gw.api.productmodel.ProductModelFieldVerificationIssue;
import gw.api.productmodel.ProductModelVerificationIssue;

import java.util.List;

public class CoverageSelectionInternal extends ClauseSelectionInternal<CoveragePattern> implements CoverageSelection {
  public CoverageSelectionInternal() {
    // Passes CoveragePattern to the generic clause-selection base as the pattern kind it handles.
    super(CoveragePattern.class);
  }

  public static void init() {
    ProductModelClassRegistry.instance().add(
      info()
          .withOfferingSelectionBaseType(CoveragePattern.class, COVERAGE_CODE)
          .withParentField(POLICY_LINE_SELECTION, PolicyLineSelection.COVERAGE_SELECTIONS)
          .withTransientFields(POLICY_LINE_SELECTION)
          .withLockedInProduction(false)
          .build()
    );
  }

  @Override
  public PolicyLineSelection getPolicyLineSelection() {
    return POLICY_LINE_SELECTION.get(this);
  }

  @Override
  public String getCoverageCode() {
    return COVERAGE_CODE.get(this);
  }

  @Override
  public CoveragePattern getCoveragePattern() {
    // Resolves the stored coverage code as a public ID on every call. It returns null when no such
    // pattern exists.
    return ClausePatternLookup.getCoveragePatternByPublicID(getCoverageCode());
  }

  @Override
  public String getDisplayName() {
    final CoveragePattern coveragePattern = getCoveragePattern();
    // An empty string replaces a null pattern, so a selection with a bad code still has a display
    // name.
    return coveragePattern != null ? coveragePattern.getDisplayName() : "";
  }

  @Override
  public ClausePattern getClausePattern() {
    return getCoveragePattern();
  }

  @Override
  public void verifyForeignKeyFields(List<ProductModelVerificationIssue> issues) {
    super.verifyForeignKeyFields(issues);

    // Relies on the parent policy line selection being set. The pattern must both exist globally
    // and be offered by that line.
    PolicyLinePattern policyLinePattern = getPolicyLineSelection().getPolicyLinePattern();
    CoveragePattern coveragePattern = getCoveragePattern();

    if (coveragePattern == null) {
      issues.add(new ProductModelFieldVerificationIssue(ProductModelVerificationIssue.IssueLevel.ERROR, this, COVERAGE_CODE,
        new DisplayKey("Java.ValidationError.ProductModel.NoSuchCoveragePattern").localize(getCoverageCode())));
    } else if (policyLinePattern.getCoveragePatternByPublicId(getCoverageCode()) == null) {
      issues.add(new ProductModelFieldVerificationIssue(ProductModelVerificationIssue.IssueLevel.ERROR, this, COVERAGE_CODE,
        new DisplayKey("Java.ValidationError.ProductModel.InvalidCoveragePattern").localize(coveragePattern.getName(),
          policyLinePattern.getName())));
    }
  }

  private static ProductModelInfoBuilder<CoverageSelectionInternal> info() {
    return new ProductModelInfoBuilder<CoverageSelectionInternal>(CoverageSelectionInternal.class, "CoverageSelectionBuilder");
  }

  @Override
  public Comparable getOrderingValue() {
    // Selections are ordered by their coverage code string.
    return getCoverageCode();
  }

  @Override
  protected String getVerificationHeader(int errors, int warnings) {
    // The header identifies the selection by both its code and its display name. The display name
    // is empty when the code does not resolve.
    return formatOfferingSelectionVerificationHeader(errors, warnings, getCoverageCode(), getDisplayName());
  }
}
