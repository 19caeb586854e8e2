/*
 * Represents an offering's choice about one coverage term inside a clause selection. It holds the
 * term pattern's public ID and an optional default value override. Its verification reports an
 * error when that ID names no pattern, or names one that does not belong to the parent clause
 * selection's clause pattern.
 */
package com.elnovio.pc.api.productmodel;

import com.elnovio.pc.domain.productmodel.type.skeleton.ProductModelClassRegistry;
import com.elnovio.pc.domain.productmodel.type.skeleton.ProductModelInfoBuilder;
import com.elnovio.pl.system.locale.DisplayKey;

import gw.api.productmodel.ClausePattern;
import gw.api.productmodel.ClauseSelection;
import gw.api.productmodel.CovTermPattern;
import gw.api.productmodel.CovTermPatternLookup;
import gw.api.productmodel.CovTermSelection;
import gw.api.productmodel.ProductModelFieldVerificationIssue;
import gw.api.productmodel.ProductModelVerificationIssue;

import java.util.List;

public abstract class CovTermSelectionInternal<T extends CovTermPattern> extends OfferingSelectionInternal<T> implements CovTermSelection<T> {

  public CovTermSelectionInternal(Class<T> productModelBaseType) {
    super(productModelBaseType);
  }

  /**
   * Registers the abstract selection keyed by COV_TERM_CODE against CovTermPatternInternal. Its
   * parent is the clause selection through COV_TERMS, and it stays editable in production.
   */
  public static void init() {
    ProductModelClassRegistry.instance().add(
        info().withAbstract(true)
            .withOfferingSelectionBaseType(CovTermPatternInternal.class, COV_TERM_CODE)
            .withParentField(CLAUSE_SELECTION, ClauseSelection.COV_TERMS)
            .withTransientFields(CLAUSE_SELECTION)
            .withLockedInProduction(false)
            .build()
    );
  }

  public ClauseSelection getClauseSelection() {
    return CLAUSE_SELECTION.get(this);
  }

  public String getCovTermCode() {
    return COV_TERM_CODE.get(this);
  }

  /**
   * Selections are ordered by their cov term code string.
   */
  public Comparable getOrderingValue() {
    return getCovTermCode();
  }

  @Override
  public String getDefaultValue() {
    return DEFAULT_VALUE.get(this);
  }

  @Override
  public CovTermPattern getCovTermPattern() {
    // Resolves the pattern by public ID on every call and can return null when no pattern has that
    // ID.
    return CovTermPatternLookup.getByPublicID(getCovTermCode());
  }

  /**
   * Reports at most one of two errors: the code matches no pattern at all, or it matches a pattern
   * that is not part of the parent clause selection's clause pattern.
   */
  @Override
  public void verifyForeignKeyFields(List<ProductModelVerificationIssue> issues) {
    super.verifyForeignKeyFields(issues);

    ClausePattern clausePattern = getClauseSelection().getClausePattern();
    CovTermPattern covTermPattern = CovTermPatternLookup.getByPublicID(getCovTermCode());

    if (covTermPattern == null) {
      issues.add(new ProductModelFieldVerificationIssue(
          ProductModelVerificationIssue.IssueLevel.ERROR,
          this,
          CovTermSelection.COV_TERM_CODE,
          new DisplayKey("Java.ValidationError.ProductModel.NoSuchCovTermPattern").localize(getCovTermCode())
      ));
    } else if (clausePattern.getCovTermPatternByPublicId(getCovTermCode()) == null) {
      issues.add(new ProductModelFieldVerificationIssue(
          ProductModelVerificationIssue.IssueLevel.ERROR,
          this,
          CovTermSelection.COV_TERM_CODE,
          new DisplayKey("Java.ValidationError.ProductModel.InvalidCovTermPattern").localize(covTermPattern.getName(), clausePattern.getName())
      ));
    }
  }

  private static ProductModelInfoBuilder<CovTermSelectionInternal> info() {
    return new ProductModelInfoBuilder<CovTermSelectionInternal>(CovTermSelectionInternal.class, "CovTermSelectionBuilder");
  }

  /**
   * An empty string stands in when the pattern cannot be resolved, so the verification header can
   * still be formatted for an invalid code.
   */
  public String getDisplayName() {
    CovTermPattern pattern = getCovTermPattern();
    return pattern != null ? pattern.getDisplayName() : "";
  }

  @Override
  protected String getVerificationHeader(int errors, int warnings) {
    return formatOfferingSelectionVerificationHeader(errors, warnings, getCovTermCode(), getDisplayName());
  }
}
