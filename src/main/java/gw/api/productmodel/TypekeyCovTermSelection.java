/*
 * Product-model selection of a typekey coverage term pattern, redeclaring verifySimpleFields,
 * which takes the list that receives verification issues.
 */
package gw.api.productmodel;

import java.util.List;

public interface TypekeyCovTermSelection extends ProductModelClass, OfferingSelection<TypekeyCovTermPattern>, CovTermSelection<TypekeyCovTermPattern> {
  public TypekeyCovTermPattern getTypekeyCovTermPattern();

  @Override
  void verifySimpleFields(List<ProductModelVerificationIssue> issues);
}
