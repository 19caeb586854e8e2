/*
 * Records one option chosen within an option coverage term selection of an offering, identified by
 * the option's public ID code. Registration makes the owning selection's OPTIONS list the parent
 * and leaves the record editable in production. Display name and foreign-key verification both
 * resolve the option through CovTermOptInternal.getByPublicID, so a code with no matching option
 * gives an empty display name and an error.
 */
package com.elnovio.pc.api.productmodel;

import com.elnovio.pc.domain.productmodel.type.skeleton.ProductModelClassRegistry;
import com.elnovio.pc.domain.productmodel.type.skeleton.ProductModelInfoBuilder;
import com.elnovio.pl.system.locale.DisplayKey;

import gw.api.productmodel.CovTermOpt;
import gw.api.productmodel.CovTermOptSelection;
import gw.api.productmodel.OptionCovTermPattern;
import gw.api.productmodel.OptionCovTermSelection;
import gw.api.productmodel.ProductModelFieldVerificationIssue;
import gw.api.productmodel.ProductModelVerificationIssue;

import java.util.List;

public class CovTermOptSelectionInternal
    extends CovTermChoiceSelectionInternal<CovTermOpt>
    implements CovTermOptSelection
{
  public CovTermOptSelectionInternal() {
    super(CovTermOpt.class);
  }

  public static void init() {
    ProductModelClassRegistry.instance().add(
        info()
            .withOfferingSelectionBaseType(CovTermOpt.class, COV_TERM_OPT_CODE)
            .withParentField(COV_TERM_SELECTION, OptionCovTermSelection.OPTIONS)
            .withTransientFields(COV_TERM_SELECTION)
            .withLockedInProduction(false)
            .build()
    );
  }

  private static ProductModelInfoBuilder<CovTermOptSelectionInternal> info() {
    return new ProductModelInfoBuilder<CovTermOptSelectionInternal>(CovTermOptSelectionInternal.class, "CovTermOptSelectionBuilder");
  }

  @Override
  public Comparable getOrderingValue() {
    // Selections sort by option code rather than by the option's priority.
    return COV_TERM_OPT_CODE.get(this);
  }

  private CovTermOpt getCovTermOpt() {
    // The stored code is used as the option's public ID, so a missing pattern yields null here.
    return CovTermOptInternal.getByPublicID(getCovTermOptCode());
  }

  @Override
  public String getCovTermOptCode() {
    return COV_TERM_OPT_CODE.get(this);
  }

  @Override
  public OptionCovTermSelection getCovTermSelection() {
    return  COV_TERM_SELECTION.get(this);
  }

  @Override
  public void verifyForeignKeyFields(List<ProductModelVerificationIssue> issues) {
    super.verifyForeignKeyFields(issues);
    // Two checks run in turn: the code must name an existing option, and that option must belong
    // to the selection's pattern. An option found by public ID but absent from the pattern under
    // its option code gives the second error.
    final OptionCovTermPattern covTermPattern = getCovTermSelection().getOptionCovTermPattern();
    final CovTermOpt covTermOpt = getCovTermOpt();
    if( covTermOpt == null ) {
      issues.add( new ProductModelFieldVerificationIssue(
          ProductModelVerificationIssue.IssueLevel.ERROR,
          this,
          CovTermOptSelection.COV_TERM_OPT_CODE,
          new DisplayKey("Java.ValidationError.ProductModel.NoSuchCovTermOpt").localize(getCovTermOptCode())
      ));
    } else if( covTermPattern.getCovTermOpt(covTermOpt.getOptionCode()) == null ) {
      issues.add( new ProductModelFieldVerificationIssue(
          ProductModelVerificationIssue.IssueLevel.ERROR,
          this,
          CovTermOptSelection.COV_TERM_OPT_CODE,
          new DisplayKey("Java.ValidationError.ProductModel.InvalidCovTermOpt").localize(covTermOpt.getDisplayName(), getCovTermOptCode(), covTermPattern.getName())
      ));
    }
  }

  @Override
  public String getDisplayName() {
    final CovTermOpt covTermOpt = getCovTermOpt();
    // An empty string stands in when the code resolves to no option, so the verification header
    // can still be built.
    return covTermOpt != null ? covTermOpt.getDisplayName() : "";
  }

  @Override
  protected String getVerificationHeader(int errors, int warnings) {
    return formatOfferingSelectionVerificationHeader(errors, warnings, getCovTermOptCode(), getDisplayName());
  }
}
