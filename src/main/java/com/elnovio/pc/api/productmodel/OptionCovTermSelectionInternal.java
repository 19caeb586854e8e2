/*
 * Represents an offering's selection of an option-style coverage term, holding child option
 * selections and checking that the default option it names, or the pattern's raw default, exists
 * and is enabled. init registers the class with ProductModelClassRegistry, keyed by cov term code,
 * with the clause selection as a transient parent field reached through its COV_TERMS array.
 * eachOfferingSelection walks the tree depth-first, visiting this selection before each option
 * child. verifySimpleFields runs the inherited checks first, then uses getOptionByOptionCode to
 * map default codes to child selections.
 */
package com.elnovio.pc.api.productmodel;

import com.elnovio.pc.domain.productmodel.type.skeleton.ProductModelClassRegistry;
import com.elnovio.pc.domain.productmodel.type.skeleton.ProductModelInfoBuilder;
import com.elnovio.pl.system.locale.DisplayKey;

import gw.api.productmodel.ClauseSelection;
import gw.api.productmodel.CovTermOpt;
import gw.api.productmodel.CovTermOptSelection;
import gw.api.productmodel.OfferingSelectionVisitor;
import gw.api.productmodel.OptionCovTermPattern;
import gw.api.productmodel.OptionCovTermSelection;
import gw.api.productmodel.ProductModelFieldVerificationIssue;
import gw.api.productmodel.ProductModelVerificationIssue;

import java.util.List;

import org.apache.commons.lang.ObjectUtils;

public class OptionCovTermSelectionInternal extends CovTermSelectionInternal<OptionCovTermPattern> implements OptionCovTermSelection {

  public OptionCovTermSelectionInternal () {
    super( OptionCovTermPattern.class );
  }

  /**
   * The clause selection parent is marked transient, and this class is not locked in production,
   * unlike pattern classes.
   */
  public static void init() {
    ProductModelClassRegistry.instance().add(
        info()
            .withOfferingSelectionBaseType(OptionCovTermPattern.class, COV_TERM_CODE)
            .withParentField(CLAUSE_SELECTION, ClauseSelection.COV_TERMS)
            .withTransientFields(CLAUSE_SELECTION)
            .withLockedInProduction(false)
            .build());
  }

  @Override
  public void eachOfferingSelection(OfferingSelectionVisitor visitor) {
    visitor.visit(this);

    // Children are visited after this node, so a visitor always sees the term selection before any
    // of its options.
    for (CovTermOptSelection child : this.getOptions()) {
      child.eachOfferingSelection(visitor);
    }
  }

  @Override
  public List<CovTermOptSelection> getOptions() {
    return OPTIONS.get(this);
  }

  @Override
  public CovTermOptSelection getOptionByOptionCode(String optionCode) {
    // Linear search: each child stores only the public ID of its CovTermOpt, so the option is
    // resolved through CovTermOptInternal.getByPublicID and then its option code is compared.
    // Children whose option cannot be resolved are skipped, and null is returned when none
    // matches; ObjectUtils.equals lets a null optionCode match an option whose code is null.
    for (CovTermOptSelection option : this.getOptions()) {
      final CovTermOpt covTermOpt = CovTermOptInternal.getByPublicID(option.getCovTermOptCode());
      if (covTermOpt != null && ObjectUtils.equals(covTermOpt.getOptionCode(), optionCode)) {
        return option;
      }
    }
    return null;
  }

  private static ProductModelInfoBuilder<OptionCovTermSelectionInternal> info() {
    return new ProductModelInfoBuilder<OptionCovTermSelectionInternal>(OptionCovTermSelectionInternal.class, "OptionCovTermSelectionBuilder");
  }

  @Override
  public OptionCovTermPattern getOptionCovTermPattern() {
    return (OptionCovTermPattern) this.getCovTermPattern();
  }

  @Override
  public void verifySimpleFields(List<ProductModelVerificationIssue> issues) {
    super.verifySimpleFields(issues);

    final OptionCovTermPattern covTermPattern = getOptionCovTermPattern();

    // With no pattern there is nothing to check default codes against, so only the inherited
    // issues are reported.
    if (covTermPattern == null) {
      return;
    }

    // An explicit default on the selection must name an option of the pattern; if it does, its
    // matching child selection must not be disabled. A missing child selection raises no issue.
    if (getDefaultValue() != null) {

      if (covTermPattern.getCovTermOpt(getDefaultValue()) == null) {
        issues.add(new ProductModelFieldVerificationIssue(
                ProductModelVerificationIssue.IssueLevel.ERROR,
                this,
                OptionCovTermSelection.DEFAULT_VALUE,
                new DisplayKey("Java.ValidationError.ProductModel.CovTerm.InvalidDefaultValue").localize(getDefaultValue())
            )
        );
      } else {
        final CovTermOptSelection covTermOptSelection = getOptionByOptionCode(getDefaultValue());
        if (covTermOptSelection != null && !covTermOptSelection.isEnabled()) {
          issues.add(new ProductModelFieldVerificationIssue(
                  ProductModelVerificationIssue.IssueLevel.ERROR,
                  this,
                  OptionCovTermSelection.DEFAULT_VALUE,
                  new DisplayKey("Java.ValidationError.ProductModel.CovTerm.DisabledDefaultValue").localize(getDefaultValue())
              )
          );
        }
      }
    } else {
      // Without an explicit default, the pattern's raw default is checked instead, and only a
      // disabled child selection for it is reported, under the UnspecifiedDefaultValue message.
      // The cast requires the pattern to be an OptionCovTermPatternInternal.
      final String optionCode = ((OptionCovTermPatternInternal) covTermPattern).getDefaultValueRaw();
      if (optionCode != null) {
        final CovTermOptSelection covTermOptSelection = getOptionByOptionCode(optionCode);
        if (covTermOptSelection != null && !covTermOptSelection.isEnabled()) {
          issues.add(new ProductModelFieldVerificationIssue(
                  ProductModelVerificationIssue.IssueLevel.ERROR,
                  this,
                  OptionCovTermSelection.DEFAULT_VALUE,
                  new DisplayKey("Java.ValidationError.ProductModel.CovTerm.UnspecifiedDefaultValue").localize(optionCode)
              )
          );
        }
      }
    }
  }

}
