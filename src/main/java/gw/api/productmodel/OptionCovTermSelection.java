/*
 * Narrows OfferingSelection and CovTermSelection to option cov-term patterns. It keeps one
 * CovTermOptSelection per option and finds one by option code.
 */
package gw.api.productmodel;

import com.elnovio.pc.domain.productmodel.type.skeleton.ProductModelFieldBuilders;

import java.util.List;

public interface OptionCovTermSelection
    extends ProductModelClass, OfferingSelection<OptionCovTermPattern>, CovTermSelection<OptionCovTermPattern> {
  /**
   * The constant is OPTIONS but the stored name is CovTermOptSelections, with each child referring
   * back through OptionCovTermSelection.
   */
  public static final ProductModelArrayField<CovTermOptSelection, OptionCovTermSelection> OPTIONS = new ProductModelFieldBuilders<OptionCovTermSelection>(OptionCovTermSelection.class).array("CovTermOptSelections", CovTermOptSelection.class, "OptionCovTermSelection");

  public void eachOfferingSelection(OfferingSelectionVisitor offeringSelectionVisitor);

  public List<CovTermOptSelection> getOptions();

  public CovTermOptSelection getOptionByOptionCode(String optionCode);

  public OptionCovTermPattern getOptionCovTermPattern();

  public void verifySimpleFields(List<ProductModelVerificationIssue> issues);
}
