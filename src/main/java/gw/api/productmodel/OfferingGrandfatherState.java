package gw.api.productmodel;

import com.elnovio.pc.domain.productmodel.type.skeleton.ProductModelFieldBuilders;
import com.elnovio.pc.domain.productmodel.type.skeleton.ProductModelLinkField;

/**
 * This class provides backward compatibility for product models that do not support (new)
 * offering effective dates.  Without this ability, each model would have to have offering-level
 * rules to check for each individual state and effective date - an unmanageable complexity for
 * an offering with many effective date - state combinations.
 * Grandfathering allows earlier versions of an offering configuration to continue to be used after the
 * configuration has changed.
 * It provides overlapping rows that can specify two or more versions of the same offering configuration that are simultaneously valid,
 * but in different periods of time. In practice, the changes in offering configuration
 * will be date sensitive (e.g. updated with every revision) but the customer should provide an API to
 * provide the current, active configuration. Specify a different end date, Published By, and Grandfather Code
 * for the first row to allow two versions of the same configuration to be available for different
 * periods of time.
 */
public interface OfferingGrandfatherState extends ProductModelClass, GrandfatherState {
  /**
   * The offering to which this grandfathering rule applies.
   */
  static final ProductModelLinkField<Offering, OfferingGrandfatherState> OFFERING = new ProductModelFieldBuilders<>(OfferingGrandfatherState.class).link("OfferingCode", Offering.class);
  /**
   * The jurisdiction in which this grandfathering rule will take effect.
   * <p>Field<Jurisdiction>
   */
  static final ProductModelField<typekey.Jurisdiction, OfferingGrandfatherState> STATE = new ProductModelFieldBuilders<>(OfferingGrandfatherState.class).field("State", typekey.Jurisdiction.class);
  /**
   * Set a terminating effective date to enable grandfathering
   * Provide one row with no end effective date if there is not current grandfathering
   */
  static final ProductModelField<java.util.Date, OfferingGrandfatherState> END_EFFECTIVE_DATE = new ProductModelFieldBuilders<>(OfferingGrandfatherState.class).field("EndEffectiveDate", java.util.Date.class);
  /**
   * Specifies who published the offering for this grandfathering rule
   * <p>Field<UWCompanyCode>
   */
  static final ProductModelField<typekey.UWCompanyCode, OfferingGrandfatherState> UW_COMPANY_CODE = new ProductModelFieldBuilders<>(OfferingGrandfatherState.class).field("UWCompanyCode", typekey.UWCompanyCode.class);

}
