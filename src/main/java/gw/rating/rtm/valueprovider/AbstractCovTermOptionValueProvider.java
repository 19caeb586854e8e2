package gw.rating.rtm.valueprovider;

import entity.RateTableColumn;

import gw.api.productmodel.CovTermPattern;
import gw.api.productmodel.CovTermPatternLookup;

/**
 * Base of the providers whose codes are the options of one coverage term pattern, named by code
 * identifier in the first argument.
 */
public abstract class AbstractCovTermOptionValueProvider extends RateTableCellValueProvider {

  protected AbstractCovTermOptionValueProvider(RateTableColumn columnDefinition) {
    super(columnDefinition);
  }

  /**
   * The coverage term pattern the first argument names; null without one.
   */
  public CovTermPattern getCovTermPattern() {
    String[] arguments = AbstractProductModelValueProvider.removeQuotes(getArguments());
    return arguments.length == 0 ? null : CovTermPatternLookup.getByCodeIdentifier(arguments[0]);
  }
}
