// Stand-in for the host platform's CurrencyUtil: only the members this code base calls.
package gw.api.util;

import java.math.RoundingMode;
import typekey.Currency;

public class CurrencyUtil {
  public static Currency getDefaultCurrency() {
    return null;
  }

  public static RoundingMode getRoundingMode() {
    return null;
  }

  public static int getStorageScale(Currency currency) {
    return 0;
  }

  public static boolean isMultiCurrencyMode() {
    return false;
  }

  public static boolean isSingleCurrencyMode() {
    return false;
  }
}
