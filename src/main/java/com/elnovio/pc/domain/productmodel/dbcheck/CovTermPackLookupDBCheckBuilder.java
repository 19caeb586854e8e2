/*
 * Supplies the package-based variant. It checks only package patterns that have at least one
 * package with a currency, groups package public IDs by package currency, and points the shared
 * query at CovTermPackLookup through its package code column.
 */
package com.elnovio.pc.domain.productmodel.dbcheck;

import entity.CovTermPackLookup;

import gw.api.productmodel.CovTermPack;
import gw.api.productmodel.PackageCovTermPattern;
import gw.entity.IEntityPropertyInfo;
import gw.entity.IEntityType;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import typekey.Currency;

public class CovTermPackLookupDBCheckBuilder extends AbstractCovTermChoiceLookupDBCheckBuilder<PackageCovTermPattern>{
  @Override
  protected Collection<PackageCovTermPattern> getCovTermPatterns(){
    Collection<? extends PackageCovTermPattern> packagePatterns = getProductModel().getAllInstances(PackageCovTermPattern.class);
    ArrayList<PackageCovTermPattern> results = new ArrayList<PackageCovTermPattern>(packagePatterns.size());
    // A pattern is kept as soon as any one of its packages has a non-null currency.
    for(PackageCovTermPattern<?> pattern : packagePatterns){
      for(CovTermPack pack : pattern.getPackages()){
        if(pack.getCurrency() != null){
          results.add(pattern);
          // We don't want to add the pattern more than once, so break early
          break;
        }
      }
    }

    return results;
  }

  @Override
  protected final boolean isPatternEmpty(PackageCovTermPattern packagePattern){
    return packagePattern.getPackages().isEmpty();
  }

  @Override
  protected final String makeVerificationFailureMessage(PackageCovTermPattern packagePattern){
    // Unlike the option message, this one names the pattern by its code identifier rather than its
    // public ID.
    return "Verify for PackageCovTermPattern "
        + packagePattern.getCodeIdentifier()
        + " that all CovTermPackLookup's for each CovTermPack have a currency set to that of its CovTermPack.";
  }

  @Override
  protected final Map<Currency, List<String>> partitionParentIDsByCurrency(PackageCovTermPattern packagePattern){
    // Packages without a currency can still reach this loop. HashMap accepts the null key, so
    // those packages are grouped under null.
    Map<Currency, List<String>> results = new HashMap<Currency, List<String>>(2);
    for(CovTermPack pack : (List<CovTermPack>)packagePattern.getPackages()){
      List<String> ids = results.get(pack.getCurrency());
      if(ids == null){
        ids = new ArrayList<String>(5);
        results.put(pack.getCurrency(), ids);
      }
      ids.add(pack.getPublicID());
    }

    return results;
  }

  /**
   * The lookup column that holds the package code. It is used in the IN lists and as the ID field
   * of the check query.
   */
  private static final IEntityPropertyInfo PARENT_PROP = CovTermPackLookup.COVTERMPACKCODE_PROP.get();

  @Override
  protected final IEntityPropertyInfo getParentProp(){
    return PARENT_PROP;
  }

  private static final IEntityType LOOKUP_TYPE = CovTermPackLookup.TYPE.get();

  @Override
  protected final IEntityType getLookupType(){
    return LOOKUP_TYPE;
  }
}
