/*
 * Selection of a product modifier within an offering. It tells its generic base that its pattern
 * type is ProductModifierPattern, and `init` registers the offering as its transient parent and
 * leaves it unlocked in production. During foreign key verification it first runs the base checks
 * and then checks that its modifier code names an existing modifier pattern and that the
 * offering's product has that pattern. The pattern is resolved again by public ID on every call.
 */
package com.elnovio.pc.api.productmodel;

import com.elnovio.pc.domain.productmodel.type.skeleton.ProductModelClassRegistry;
import com.elnovio.pc.domain.productmodel.type.skeleton.ProductModelInfoBuilder;
import com.elnovio.pl.system.locale.DisplayKey;

import gw.api.productmodel.Offering;
import gw.api.productmodel.Product;
import gw.api.productmodel.ProductModelFieldVerificationIssue;
import gw.api.productmodel.ProductModelVerificationIssue;
import gw.api.productmodel.ProductModifierPattern;
import gw.api.productmodel.ProductModifierPatternLookup;
import gw.api.productmodel.ProductModifierSelection;

import java.util.List;

public class ProductModifierSelectionInternal extends ModifierSelectionBaseInternal<ProductModifierPattern> implements ProductModifierSelection {

  public ProductModifierSelectionInternal() {
    super(ProductModifierPattern.class);
  }

  public static void init() {
    // Unlike the pattern itself, a selection is not locked in production. It is linked into the
    // offering's product modifier selections through OFFERING.
    ProductModelClassRegistry.instance().add(info().withOfferingSelectionBaseType(ProductModifierPattern.class, MODIFIER_CODE)
        .withParentField(OFFERING, Offering.PRODUCT_MODIFIER_SELECTIONS)
        .withTransientFields(OFFERING)
        .withLockedInProduction(false)
        .build());
  }

  @Override
  public Offering getOffering() {
    return OFFERING.get(this);
  }

  @Override
  public void verifyForeignKeyFields(List<ProductModelVerificationIssue> issues) {
    super.verifyForeignKeyFields(issues);
    Product product = getOffering().getProduct();
    // The code is looked up across all modifier patterns first, so an unknown code can be told
    // apart from one the product lacks.
    ProductModifierPattern productModifierPattern = ProductModifierPatternLookup.getByPublicID(getModifierCode());

    // At most one error is added: no pattern with this code, or a pattern that exists but is not
    // one of the product's modifier patterns.
    if (productModifierPattern == null) {
      issues.add(new ProductModelFieldVerificationIssue(ProductModelVerificationIssue.IssueLevel.ERROR, this, ProductModifierSelection.MODIFIER_CODE, new DisplayKey("Java.ValidationError.ProductModel.NoSuchModifierPattern").localize(getModifierCode())));
    } else if (product.getModifierPatternByPublicId(getModifierCode()) == null) {
      issues.add(new ProductModelFieldVerificationIssue(ProductModelVerificationIssue.IssueLevel.ERROR, this, ProductModifierSelection.MODIFIER_CODE, new DisplayKey("Java.ValidationError.ProductModel.InvalidModifierPattern").localize(productModifierPattern.getName(), product)));
    }
  }

  private static ProductModelInfoBuilder<ProductModifierSelectionInternal> info() {
    return new ProductModelInfoBuilder<ProductModifierSelectionInternal>(ProductModifierSelectionInternal.class, "ProductModifierSelectionBuilder");
  }

  @Override
  public ProductModifierPattern getModifierPattern() {
    return ProductModifierPatternLookup.getByPublicID(getModifierCode());
  }
}
