package gw.api.productmodel;

import java.util.Collections;
import java.util.List;
import java.util.Map;

import typekey.LanguageType;

public interface ProductModelClass {

  public String getDisplayName();

  public String getPublicID();

  public String getCodeIdentifier();

  public Map<LanguageType, String> getProductModelDisplayKeyForAllLanguages(ProductModelDisplayKey dk);

  /**
   * Invoked when performing validation of the product model. Child classes may implement this method
   * in order to run specific validation logic during validation of a product model.
   *
   * @return {@link gw.api.productmodel.ProductModelVerificationIssue}s resulting from specific validation logic.
   */
  default List<ProductModelVerificationIssue> runClassSpecificValidation() {
    // By default a class reports no issues. The returned list is immutable, so overrides should
    // return their own list rather than add to this one.
    return Collections.emptyList();
  }

  default Class<?> getEntityType() {
    // The entity class is resolved through ProductModelTypeHelper rather than taken from
    // getClass().
    return ProductModelTypeHelper.getEntityClass(this);
  }
}
