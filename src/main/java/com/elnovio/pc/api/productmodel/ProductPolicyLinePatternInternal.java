package com.elnovio.pc.api.productmodel;

import com.elnovio.pc.domain.productmodel.type.skeleton.ProductModelClassRegistry;
import com.elnovio.pc.domain.productmodel.type.skeleton.ProductModelFieldBuilders;
import com.elnovio.pc.domain.productmodel.type.skeleton.ProductModelInfoBuilder;

import gw.api.productmodel.PolicyLinePattern;
import gw.api.productmodel.PolicyLineSelection;
import gw.api.productmodel.Product;
import gw.api.productmodel.ProductPolicyLinePattern;

/**
 * Links a product to a policy line pattern by storing that pattern's ID as a foreign key. The
 * product is its transient parent, both fields are locked in production, and offering selections
 * refer to it through the same ID. Ordering and display name come from the referenced pattern.
 */
public class ProductPolicyLinePatternInternal extends ProductModelObjectBase implements ProductPolicyLinePattern {
  public static void init() {
    ProductModelClassRegistry.instance().add(info()
        .withhForeignKeyField(POLICY_LINE_PATTERN)
        .withOfferingSelectionClass(PolicyLineSelection.class, POLICY_LINE_PATTERN)
        .withParentField(PRODUCT)
        .withTransientFields(PRODUCT)
        .withLockedInProduction(true)
        .withLockedFields(PRODUCT, POLICY_LINE_PATTERN)
        .build());
  }

  @Override
  public PolicyLinePattern getPolicyLinePattern() {
    // Resolves the stored ID into the pattern object, whereas `getPolicyLinePatternID` returns the
    // raw ID.
    return loadFK(POLICY_LINE_PATTERN);
  }

  @Override
  public int compareTo(ProductPolicyLinePattern other) {
    // Ordering follows the referenced policy line patterns, not this link object.
    return compare(getPolicyLinePattern(), other.getPolicyLinePattern());
  }

  @Override
  public String getDisplayName() {
    // Fails if the referenced pattern cannot be resolved.
    return getPolicyLinePattern().getDisplayName();
  }

  @Override
  public String getPolicyLinePatternID() {
    return POLICY_LINE_PATTERN.get(this);
  }

  @Override
  public Product getProduct() {
    return PRODUCT.get(this);
  }

  public static ProductModelFieldBuilders<ProductPolicyLinePattern> builder() {
    // Field builders keyed to the public ProductPolicyLinePattern interface.
    return new ProductModelFieldBuilders<ProductPolicyLinePattern>(ProductPolicyLinePattern.class);
  }

  private static ProductModelInfoBuilder<ProductPolicyLinePatternInternal> info() {
    return new ProductModelInfoBuilder<ProductPolicyLinePatternInternal>(ProductPolicyLinePatternInternal.class, "ProductPolicyLinePatternBuilder");
  }
}
