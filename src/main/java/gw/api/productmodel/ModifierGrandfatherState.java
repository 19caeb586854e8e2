package gw.api.productmodel;

import com.elnovio.pc.domain.productmodel.type.skeleton.ProductModelFieldBuilders;
import com.elnovio.pc.domain.productmodel.type.skeleton.ProductModelLinkField;

import java.util.Date;

import typekey.Jurisdiction;
import typekey.UWCompanyCode;

/**
 * This class provides the functionality to grandfather product model modifiers.
 * Grandfathering allows earlier versions of a modification configuration to continue to be used after the
 * configuration has changed.
 * It provides overlapping rows that can specify two or more versions of the same modifier configuration that are simultaneously valid,
 * but in different periods of time. In practice, the changes in configuration
 * will be date sensitive (e.g. updated with every revision) but the user logic should provide the current, active configuration.
 * Specify a different end date, Published By, and Grandfather Code for the first row to allow two versions of the same configuration
 * to be available for different periods of time.
 */
public interface ModifierGrandfatherState extends ProductModelClass, GrandfatherState {
  /**
   * The modifier pattern to which this rule is grandfathering. This field should note be empty.
   * <p>Field<ModifierPatternBase>
   */
  static final ProductModelLinkField<ModifierPatternBase, ModifierGrandfatherState> MODIFIER_PATTERN = new ProductModelFieldBuilders<>(ModifierGrandfatherState.class).link("ModifierPatternCode", ModifierPatternBase.class);
  /**
   * The jurisdiction in which this grandfathering rule will take effect. This field should note be empty.
   * <p>Field<Jurisdiction>
   */
  static final ProductModelField<Jurisdiction, ModifierGrandfatherState> STATE = new ProductModelFieldBuilders<>(ModifierGrandfatherState.class).field("State", Jurisdiction.class);
  /**
   * Set a terminating effective date to enable grandfathering
   * Provide one row with no end effective date if there is not current grandfathering
   * <p>Field<Date>
   */
  static final ProductModelField<Date, ModifierGrandfatherState> END_EFFECTIVE_DATE = new ProductModelFieldBuilders<>(ModifierGrandfatherState.class).field("EndEffectiveDate", Date.class);
  /**
   * Specifies who published the modifier pattern for this grandfathering rule. This field should note be empty.
   * <p>Field<UWCompanyCode>
   */
  static final ProductModelField<UWCompanyCode, ModifierGrandfatherState> UW_COMPANY_CODE = new ProductModelFieldBuilders<>(ModifierGrandfatherState.class).field("UWCompanyCode", UWCompanyCode.class);
}
