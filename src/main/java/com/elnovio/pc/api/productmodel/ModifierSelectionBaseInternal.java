/*
 * Forms the abstract base for an offering's selection of a modifier pattern of type T, registered
 * as an abstract offering-selection base keyed by MODIFIER_CODE and not locked in production. The
 * modifier code drives both ordering and the verification header, and the display name comes from
 * the selected pattern.
 */
package com.elnovio.pc.api.productmodel;

import com.elnovio.pc.domain.productmodel.type.skeleton.ProductModelClassRegistry;
import com.elnovio.pc.domain.productmodel.type.skeleton.ProductModelInfoBuilder;

import gw.api.productmodel.ModifierPatternBase;
import gw.api.productmodel.ModifierSelectionBase;

public abstract class ModifierSelectionBaseInternal<T extends ModifierPatternBase> extends OfferingSelectionInternal<T> implements ModifierSelectionBase<T> {
  
  public ModifierSelectionBaseInternal(Class<T> productModelBaseType) {
    super(productModelBaseType);
  }

  public static void init() {
    ProductModelClassRegistry.instance().add(info()
        .withAbstract(true)
        .withOfferingSelectionBaseType(ModifierSelectionBaseInternal.class, MODIFIER_CODE)
        .withLockedInProduction(false)
        .build());
  }

  @Override
  public String getModifierCode() {
    return MODIFIER_CODE.get(this);
  }

  @Override
  public Comparable getOrderingValue() {
    // Selections sort by their modifier code string.
    return getModifierCode();
  }

  private static ProductModelInfoBuilder<ModifierSelectionBaseInternal> info() {
    return new ProductModelInfoBuilder<ModifierSelectionBaseInternal>(ModifierSelectionBaseInternal.class, "ModifierSelectionBuilder");
  }

  @Override
  public String getDisplayName() {
    T pattern = getModifierPattern();
    // When the selection has no resolved pattern, the display name is an empty string rather than
    // null, and getVerificationHeader passes it on as is.
    return pattern != null ? pattern.getDisplayName() : "";
  }

  @Override
  protected String getVerificationHeader(int errors, int warnings) {
    return formatOfferingSelectionVerificationHeader(errors, warnings, getModifierCode(), getDisplayName());
  }  
}
