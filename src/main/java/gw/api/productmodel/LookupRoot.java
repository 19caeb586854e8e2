package gw.api.productmodel;

import gw.lang.PublishInGosu;
import gw.lang.reflect.IType;

/**
 * Product model column based parameter values accept the special role of "LookupRoot."
 * The following implementations are used
 * <li>
 * <ul>CoveragePattern - GeneralCostField</ul>
 * <ul>CoverageSymbolPattern - GeneralCostField</ul>
 * <ul>ExclusionPattern - EndorsementField</ul>
 * <ul>ModifierPattern - TermField or CostField or GeneralRateFactorField depending on type of rate factor</ul>
 * <ul>ConditionPattern - ConditionField</ul>
 * <ul>PolicyLineModifier - PolicyLineField or TermField</ul>
 * <ul>FormPattern - EndorsementField</ul>
 * <ul>ScheduledItemModifier - ScheduledItemField or TermField</ul>
 * <ul>CovtermModifier - ScheduledItemField, TermField, or GeneralRateFactorField depending on type of rate factor</ul>
 * <ul>ModifierRange - ModifierField</ul>
 */
@PublishInGosu
public interface LookupRoot {
  /**
   * @return the IType for the column that allows this lookup root (e.g. TermField or CostField for
   * a modifier pattern
   */
  IType lookupType();

  /**
   * @return the desired ConfigParamValue for this type of lookup root.
   */
  Object getValue(String s_lookupID, String s_paramName);
}
