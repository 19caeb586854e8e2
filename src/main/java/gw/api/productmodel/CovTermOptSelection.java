package gw.api.productmodel;

import com.elnovio.pc.domain.productmodel.type.skeleton.ProductModelFieldBuilders;

import java.util.List;

/**
 * Instances of this class are selected for model type 'Option', where the option pattern selected is the one defined
 * by the covterm (note that, in model types other than 'Option', the covterm links directly to the specific coverage,
 * coverable or incident).
 */
public interface CovTermOptSelection
  extends ProductModelClass, OfferingSelection<CovTermOpt>, CovTermChoiceSelection<CovTermOpt> {

  /**
   * Every option selection must name the option covterm selection it belongs to; the field is
   * declared required.
   */
  public static final ProductModelField<OptionCovTermSelection, CovTermOptSelection> COV_TERM_SELECTION =
    new ProductModelFieldBuilders<CovTermOptSelection>(CovTermOptSelection.class)
      .requiredField("OptionCovTermSelection", OptionCovTermSelection.class);

  /**
   * Code of the chosen option. Together with COV_TERM_SELECTION it picks one option of the
   * covterm.
   */
  public static final ProductModelField<String, CovTermOptSelection> COV_TERM_OPT_CODE =
    new ProductModelFieldBuilders<CovTermOptSelection>(CovTermOptSelection.class)
        .requiredField("CovTermOptCode", String.class);

  /**
   * Raw Comparable, so the ordering value's type is left to the implementation.
   */
  @Override
  Comparable getOrderingValue();

  public String getCovTermOptCode();

  public OptionCovTermSelection getCovTermSelection();

  @Override
  public void verifyForeignKeyFields(List<ProductModelVerificationIssue> results);

  @Override
  public String getDisplayName();

}
