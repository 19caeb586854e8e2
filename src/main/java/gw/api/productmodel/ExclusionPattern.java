package gw.api.productmodel;

import com.elnovio.pc.domain.productmodel.type.skeleton.ProductModelFieldBuilders;

/**
 * <p>
 * This represents an exclusion for an OfferingSelection. Exclusions encapsulate specific pieces
 * of text that get added to a policy when a given exclusion is selected. Patterns for exclusions
 * are defined in the Product level and are reusable across Offerings. In a specific offering, these
 * patterns can be selected into the offering as an ExclusionSelection (multiple ExclusionSelections
 * of the same subtype may be selected for a single offering). The ExclusionSelection can override
 * terms on the ExclusionPattern. If the Pattern defines minimum or maximum limits for a term, the
 * ExclusionSelection may override the terms to have its own values, but they must be within the
 * limits of the Pattern. The default terms applied to a Offering that are not overridden in the
 * ExclusionSelection will be those of the ExclusionPattern.
 */
public interface ExclusionPattern extends ClausePattern {
  /**
   * Field<java.lang.String>
   */
  static final ProductModelField<java.lang.String, ExclusionPattern> SUBTYPE = new ProductModelFieldBuilders<>(ExclusionPattern.class).requiredField("ExclusionSubtype", java.lang.String.class);
}
