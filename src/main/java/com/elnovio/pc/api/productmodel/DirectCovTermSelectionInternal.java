/*
 * Represents a product-model selection of a direct coverage term, registered once at startup and
 * checked for consistent numeric bounds and default value. init registers the class with
 * ProductModelClassRegistry, keyed by the pattern's COV_TERM_CODE and nested under a clause
 * selection's COV_TERMS. verifySimpleFields runs the inherited checks first and then adds its own.
 * It reports an error when max is below min, when the default parses but falls outside min to max,
 * or when the default does not parse as a decimal at all.
 */
package com.elnovio.pc.api.productmodel;

import com.elnovio.pc.domain.productmodel.type.skeleton.ProductModelClassRegistry;
import com.elnovio.pc.domain.productmodel.type.skeleton.ProductModelInfoBuilder;
import com.elnovio.pl.system.locale.DisplayKey;

import gw.api.productmodel.ClauseSelection;
import gw.api.productmodel.DirectCovTermPattern;
import gw.api.productmodel.DirectCovTermSelection;
import gw.api.productmodel.ProductModelFieldVerificationIssue;
import gw.api.productmodel.ProductModelVerificationIssue;

import java.math.BigDecimal;
import java.util.List;

public class DirectCovTermSelectionInternal extends CovTermSelectionInternal <DirectCovTermPattern> implements DirectCovTermSelection {

  public DirectCovTermSelectionInternal(){
    super(DirectCovTermPattern.class);
  }

  public static void init() {
    // CLAUSE_SELECTION is both the parent link and a transient field, and the locked-in-production
    // flag is false here, while the pattern classes in this package pass true.
    ProductModelClassRegistry.instance().add(info()
        .withOfferingSelectionBaseType(DirectCovTermPattern.class, COV_TERM_CODE)
        .withParentField(CLAUSE_SELECTION, ClauseSelection.COV_TERMS)
        .withTransientFields(CLAUSE_SELECTION)
        .withLockedInProduction(false)
        .build()
    );
  }

  @Override
  public java.math.BigDecimal getMinVal() {
    return MIN_VAL.get(this);
  }

  @Override
  public java.math.BigDecimal getMaxVal() {
    return MAX_VAL.get(this);
  }

  @Override
  public void verifySimpleFields( List<ProductModelVerificationIssue> issues ) {
    super.verifySimpleFields(issues);
    // Each bound is optional, and a null max or min skips every comparison that needs it; with max
    // 10 and min 20 the MAX_VAL field gets the MaxGEMin error.
    java.math.BigDecimal max = getMaxVal();
    java.math.BigDecimal min = getMinVal();
    if (max != null && min != null && isLessThan(max, min))
      issues.add(new ProductModelFieldVerificationIssue(ProductModelVerificationIssue.IssueLevel.ERROR, this, MAX_VAL,
          new DisplayKey("Java.ValidationError.ProductModel.Number.MaxGEMin").localize(max, min)));
    String defVal = getDefaultValue();
    if (defVal != null) {
      try {
        // The default is held as a string, so it is parsed here, and text such as "abc" throws
        // NumberFormatException and is reported on DEFAULT_VALUE instead. Range errors accumulate:
        // default 5 with min 10 and max 3 gives DefaultGEMin and DefaultLEMax on top of MaxGEMin.
        BigDecimal defaultValue = new BigDecimal(defVal);
        if (min != null && isLessThan(defaultValue, min))
          issues.add(new ProductModelFieldVerificationIssue(ProductModelVerificationIssue.IssueLevel.ERROR, this, DEFAULT_VALUE,
              new DisplayKey("Java.ValidationError.ProductModel.Number.DefaultGEMin").localize(defaultValue, min)));
        if (max != null && isGreaterThan(defaultValue, max))
          issues.add(new ProductModelFieldVerificationIssue(ProductModelVerificationIssue.IssueLevel.ERROR, this, DEFAULT_VALUE,
              new DisplayKey("Java.ValidationError.ProductModel.Number.DefaultLEMax").localize(defaultValue, max)));
      } catch (NumberFormatException e) {
        issues.add(new ProductModelFieldVerificationIssue(ProductModelVerificationIssue.IssueLevel.ERROR, this, DEFAULT_VALUE,
            new DisplayKey("Java.ValidationError.ProductModel.Number.DefaultMustBeNumeric").localize(defVal)));
      }
    }
  }

  /**
   * BigDecimal.compareTo returns only -1, 0 or 1 and ignores scale, so 2.0 and 2.00 count as equal
   * and neither helper reports them.
   */
  private boolean isLessThan(java.math.BigDecimal x, java.math.BigDecimal y) {
    return x.compareTo(y) == -1;
  }

  private boolean isGreaterThan(java.math.BigDecimal x, java.math.BigDecimal y) {
    return x.compareTo(y) == 1;
  }
  
  private static ProductModelInfoBuilder<DirectCovTermSelectionInternal> info() {
     return new ProductModelInfoBuilder<DirectCovTermSelectionInternal>(
         DirectCovTermSelectionInternal.class, "DirectCovTermSelectionBuilder");
  }

}
