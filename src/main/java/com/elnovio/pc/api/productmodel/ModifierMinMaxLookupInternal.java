/*
 * Per-jurisdiction minimum and maximum bounds for a modifier pattern. Verification first runs the
 * inherited jurisdiction file-location check, then requires a non-empty interval. The parent
 * modifier pattern is a transient field loaded through the foreign key.
 */
package com.elnovio.pc.api.productmodel;

import com.elnovio.pc.domain.productmodel.type.skeleton.ProductModelClassRegistry;
import com.elnovio.pc.domain.productmodel.type.skeleton.ProductModelInfoBuilder;
import com.elnovio.pl.system.locale.DisplayKey;

import gw.api.productmodel.ModifierMinMaxLookup;
import gw.api.productmodel.ModifierPatternBase;
import gw.api.productmodel.ProductModelFieldVerificationIssue;
import gw.api.productmodel.ProductModelVerificationIssue;
import gw.lang.PublishInGosu;

import java.math.BigDecimal;
import java.util.List;

import typekey.Jurisdiction;

@PublishInGosu
public class ModifierMinMaxLookupInternal extends JurisdictionProductModelObjectBase implements ModifierMinMaxLookup {

  public static void init() {
    ProductModelClassRegistry.instance().add(info()
        .withParentField(MODIFIER_PATTERN)
        .withTransientFields(MODIFIER_PATTERN)
        .withLockedInProduction(false)
        .build());
  }

  @Override
  protected void verifyFields(List<ProductModelVerificationIssue> issues) {
    super.verifyFields(issues);
    verifyMinMaxValues(issues);
  }

  /**
   * Ensures that the minimum value is lower than the maximum value.
   */
  protected void verifyMinMaxValues(List<ProductModelVerificationIssue> issues) {
    // The check is skipped unless both bounds are set. compareTo ignores scale, so min 1.0 with
    // max 1.00 compares equal and is reported, as is any min above max.
    BigDecimal min = getMinimum();
    BigDecimal max = getMaximum();

    if (min != null && max != null && min.compareTo(max) >= 0) {      
      String message = new DisplayKey("Java.ValidationError.ProductModel.EmptyInterval")
          .localize(MINIMUM.getName(), min, MAXIMUM.getName(), max);
      
      // The issue is attached to the MINIMUM field, even though either bound may be the one at
      // fault.
      issues.add(new ProductModelFieldVerificationIssue(ProductModelVerificationIssue.IssueLevel.ERROR, this, MINIMUM, message));
    }
  }

  @Override
  public ModifierPatternBase getModifierPattern() {
    // Resolves the MODIFIER_PATTERN foreign key to the parent pattern object.
    return loadFK(MODIFIER_PATTERN);
  }

  @Override
  public BigDecimal getMinimum() {
    return MINIMUM.get(this);
  }

  @Override
  public BigDecimal getMaximum() {
    return MAXIMUM.get(this);
  }

  @Override
  public Jurisdiction getState() {
    return STATE.get(this);
  }

  private static ProductModelInfoBuilder<ModifierMinMaxLookupInternal> info() {
    return new ProductModelInfoBuilder<>(ModifierMinMaxLookupInternal.class, "ModifierMinMaxLookupBuilder");
  }

}
