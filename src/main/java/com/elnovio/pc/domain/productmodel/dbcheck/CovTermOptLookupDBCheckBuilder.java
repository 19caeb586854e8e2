/*
 * Supplies the option-based variant. It checks only money-valued option patterns, groups each
 * pattern's option public IDs by the option's currency, and points the shared query at
 * CovTermOptLookup through its option code column.
 */
package com.elnovio.pc.domain.productmodel.dbcheck;

import com.elnovio.pc.api.productmodel.OptionCovTermPatternInternal;

import entity.CovTermOptLookup;

import gw.api.productmodel.CovTermOpt;
import gw.api.productmodel.OptionCovTermPattern;
import gw.entity.IEntityPropertyInfo;
import gw.entity.IEntityType;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import typekey.Currency;

public class CovTermOptLookupDBCheckBuilder extends AbstractCovTermChoiceLookupDBCheckBuilder<OptionCovTermPattern>{
  @Override
  protected Collection<OptionCovTermPattern> getCovTermPatterns(){
    // Every option pattern in the product model is read. The cast to the internal interface
    // exposes getValueType for the money filter.
    Collection<? extends OptionCovTermPattern> optionPatterns = getProductModel().getAllInstances(OptionCovTermPattern.class);
    ArrayList<OptionCovTermPattern> results = new ArrayList<OptionCovTermPattern>(optionPatterns.size());
    for(OptionCovTermPattern pattern: optionPatterns){
      if(MONEY_TYPE.equals(((OptionCovTermPatternInternal)pattern).getValueType())){
        results.add(pattern);
      }
    }

    return results;
  }

  @Override
  protected final boolean isPatternEmpty(OptionCovTermPattern optionPattern){
    // A pattern with no options is skipped, so buildCheck never sees an empty currency map from
    // this class.
    return optionPattern.getOptions().isEmpty();
  }

  @Override
  protected final String makeVerificationFailureMessage(OptionCovTermPattern optionPattern){
    return "Verify for OptionCovTermPattern "
        + optionPattern.getPublicID()
        + " that all CovTermOptLookup's for each CovTermOpt have a currency set to that of its CovTermOpt.";
  }

  @Override
  protected final Map<Currency, List<String>> partitionParentIDsByCurrency(OptionCovTermPattern optionPattern){
    // Example: options A (USD), B (USD), C (EUR) give {USD=[A,B], EUR=[C]}. Each entry becomes one
    // OR term in the shared WHERE clause.
    Map<Currency, List<String>> results = new HashMap<Currency, List<String>>(2);
    for(CovTermOpt option : (List<CovTermOpt>)optionPattern.getOptions()){
      List<String> ids = results.get(option.getCurrency());
      if(ids == null){
        ids = new ArrayList<String>(5);
        results.put(option.getCurrency(), ids);
      }
      ids.add(option.getPublicID());
    }

    return results;
  }

  /**
   * The lookup column that holds the option code. It is matched against the option public IDs and
   * reported as the ID field.
   */
  private static final IEntityPropertyInfo PARENT_PROP = CovTermOptLookup.COVTERMOPTCODE_PROP.get();

  @Override
  protected final IEntityPropertyInfo getParentProp(){
    return PARENT_PROP;
  }

  private static final IEntityType LOOKUP_TYPE = CovTermOptLookup.TYPE.get();

  @Override
  protected final IEntityType getLookupType(){
    return LOOKUP_TYPE;
  }

}
