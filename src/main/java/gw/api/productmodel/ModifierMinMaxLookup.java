/*
 * Describes one per-jurisdiction row of minimum and maximum values for a modifier pattern. The
 * pattern is a link field keyed by ModifierPatternCode, while minimum, maximum and state are
 * required fields that the getters read back. ModifierPatternBase lists rows of this type through
 * getMinMaxLookups, alongside its own optional DefaultMinimum and DefaultMaximum fields.
 */
package gw.api.productmodel;

import com.elnovio.pc.domain.productmodel.type.skeleton.ProductModelFieldBuilders;
import com.elnovio.pc.domain.productmodel.type.skeleton.ProductModelLinkField;

import typekey.Jurisdiction;

/**
 * Modifier Min/Max per state
 */
public interface ModifierMinMaxLookup extends ProductModelClass {
  /**
   * This modifier pattern that defines these min/max values
   * <p>Field<ModifierPatternBase>
   */
  static final ProductModelLinkField<ModifierPatternBase, ModifierMinMaxLookup> MODIFIER_PATTERN = new ProductModelFieldBuilders<>(ModifierMinMaxLookup.class).link("ModifierPatternCode", ModifierPatternBase.class);
  /**
   * Field<java.math.BigDecimal>
   */
  static final ProductModelField<java.math.BigDecimal, ModifierMinMaxLookup> MINIMUM = new ProductModelFieldBuilders<>(ModifierMinMaxLookup.class).requiredField("Minimum", java.math.BigDecimal.class);
  /**
   * Field<java.math.BigDecimal>
   */
  static final ProductModelField<java.math.BigDecimal, ModifierMinMaxLookup> MAXIMUM = new ProductModelFieldBuilders<>(ModifierMinMaxLookup.class).requiredField("Maximum", java.math.BigDecimal.class);
  /**
   * Field<Jurisdiction>
   */
  static final ProductModelField<Jurisdiction, ModifierMinMaxLookup> STATE = new ProductModelFieldBuilders<>(ModifierMinMaxLookup.class).requiredField("State", Jurisdiction.class);

  /**
   * Resolved through the ModifierPatternCode link field rather than held as a plain value.
   */
  public ModifierPatternBase getModifierPattern();

  /**
   * BigDecimal keeps the bound's exact decimal scale.
   */
  public java.math.BigDecimal getMinimum();

  public java.math.BigDecimal getMaximum();

  /**
   * Jurisdiction typekey that scopes this row's bounds.
   */
  public Jurisdiction getState();
}
