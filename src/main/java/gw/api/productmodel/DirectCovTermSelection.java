/*
 * Describes a selection for a directly modelled coverage term. It binds the selection's pattern
 * type to DirectCovTermPattern and adds optional bounds.
 */
package gw.api.productmodel;

import com.elnovio.pc.domain.productmodel.type.skeleton.ProductModelFieldBuilders;

import java.math.BigDecimal;
import java.util.List;

/**
 * Instances of this class are selected for model type 'Direct'.
 */
public interface DirectCovTermSelection
    extends ProductModelClass, OfferingSelection<DirectCovTermPattern>, CovTermSelection<DirectCovTermPattern> {

  /**
   * MinVal and MaxVal are both declared with field rather than requiredField, so either bound may
   * be unset.
   */
  public static final ProductModelField<BigDecimal, DirectCovTermSelection> MIN_VAL =
      new ProductModelFieldBuilders<DirectCovTermSelection>(DirectCovTermSelection.class)
          .field("MinVal", BigDecimal.class);

  public static final ProductModelField<BigDecimal, DirectCovTermSelection> MAX_VAL =
      new ProductModelFieldBuilders<DirectCovTermSelection>(DirectCovTermSelection.class)
          .field("MaxVal", BigDecimal.class);

  public BigDecimal getMinVal();

  public BigDecimal getMaxVal();

  /**
   * Redeclared here next to the two bound fields that simple-field checks would cover.
   */
  @Override
  void verifySimpleFields(List<ProductModelVerificationIssue> results);
}
