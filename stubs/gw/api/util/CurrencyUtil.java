// Stand-in for the host platform's CurrencyUtil: only the members this code base calls.
package gw.api.util;

import gw.api.system.PLConfigParameters;
import java.math.RoundingMode;
import typekey.Currency;

/** The currencies of the Currency typelist, with the default currency and rounding mode the configuration names. */
public class CurrencyUtil {
  public static Currency getDefaultCurrency() {
    return Currency.get(PLConfigParameters.DefaultApplicationCurrency.getValue());
  }

  public static RoundingMode getRoundingMode() {
    return RoundingMode.valueOf(PLConfigParameters.DefaultRoundingMode.getValue());
  }

  /** The digits after the decimal point that amounts of the currency keep: the ISO currency's, else 2. */
  public static int getStorageScale(Currency currency) {
    try {
      return java.util.Currency.getInstance(currency.getCode().toUpperCase()).getDefaultFractionDigits();
    } catch (IllegalArgumentException e) {
      return 2;
    }
  }

  public static boolean isMultiCurrencyMode() {
    return Currency.getTypeKeys(false).size() > 1;
  }

  public static boolean isSingleCurrencyMode() {
    return !isMultiCurrencyMode();
  }
}
