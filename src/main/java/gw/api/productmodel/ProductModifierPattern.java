/*
 * Describes a modifier pattern owned by a product. Its product link, an array of rate factor
 * patterns, and localized name and description keys are declared as static field descriptors,
 * built by ProductModelFieldBuilders against this interface's class. The accessor methods expose
 * the same data, and the overrides restate methods of the shared modifier base.
 */
package gw.api.productmodel;

import com.elnovio.pc.api.productmodel.ProductModifierPatternInternal;
import com.elnovio.pc.domain.productmodel.type.skeleton.ProductModelFieldBuilders;

import java.util.List;

public interface ProductModifierPattern
    extends ProductModelClass, ModifierPatternBase, Comparable<ModifierPatternBase> {

  ProductModelField<Product, ProductModifierPattern>
      PRODUCT = new ProductModelFieldBuilders<ProductModifierPattern>(ProductModifierPattern.class).requiredField("Product", Product.class);

  ProductModelArrayField<ProductRateFactorPattern, ProductModifierPattern>
      PRODUCT_RATE_FACTOR_PATTERNS = new ProductModelFieldBuilders<ProductModifierPattern>(ProductModifierPattern.class).array("ProductRateFactorPatterns", ProductRateFactorPattern.class, "ModifierPattern");

  ProductModelDisplayKey<ProductModifierPattern>
      DESCRIPTION = new ProductModelFieldBuilders<ProductModifierPattern>(ProductModifierPattern.class).displayKey("Description", ProductModifierPatternInternal.DISPLAY_KEYS_PATH);

  /**
   * NAME uses requiredDisplayKey while DESCRIPTION uses displayKey, so only the name is marked
   * required.
   */
  ProductModelDisplayKey<ProductModifierPattern>
      NAME = new ProductModelFieldBuilders<ProductModifierPattern>(ProductModifierPattern.class).requiredDisplayKey("Name", ProductModifierPatternInternal.DISPLAY_KEYS_PATH);

  Product getProduct();

  List<? extends RateFactorPatternBase> getProductRateFactorPatterns();

  @Override
  List<? extends RateFactorPatternBase> getRateFactorPatterns();

  @Override
  String getName();

  @Override
  String getDescription();
}
