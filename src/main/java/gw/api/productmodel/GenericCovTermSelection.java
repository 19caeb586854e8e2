/*
 * Declares a generic coverage term chosen into an offering, combining the offering-selection and
 * coverage-term-selection contracts and adding simple-field verification.
 */
package gw.api.productmodel;

import java.util.List;

public interface GenericCovTermSelection extends ProductModelClass, OfferingSelection<GenericCovTermPattern>, CovTermSelection<GenericCovTermPattern> {
  /**
   * Verify simple data fields.
   *
   * @see ProductModelClass#verifySimpleFields(List)
   */
  void verifySimpleFields(java.util.List<gw.api.productmodel.ProductModelVerificationIssue> issues);

}
