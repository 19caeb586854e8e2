/*
 * Declares the shared contract for modifier selections on an offering. It is generic over the
 * modifier pattern type T and adds a required ModifierCode field naming the primary pattern.
 */
package gw.api.productmodel;

import com.elnovio.pc.domain.productmodel.type.skeleton.ProductModelFieldBuilders;

public interface ModifierSelectionBase<T extends ModifierPatternBase> extends ProductModelClass, Comparable<OfferingSelection>, OfferingSelection<T> {
  /**
   * <p>Modifier pattern code of the primary pattern for this selection
   * <p>Field<java.lang.String>
   */
  static final ProductModelField<java.lang.String, ModifierSelectionBase> MODIFIER_CODE = new ProductModelFieldBuilders<>(ModifierSelectionBase.class).requiredField("ModifierCode", java.lang.String.class);

  public java.lang.String getModifierCode();

  /**
   * Returns the pattern typed as T, so LineModifierSelection gets a ModifierPattern without
   * casting.
   */
  public T getModifierPattern();

  public java.lang.Comparable getOrderingValue();

  public java.lang.String getDisplayName();

}
