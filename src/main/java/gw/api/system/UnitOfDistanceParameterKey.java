/*
 * Accepts a configured distance unit only if it names one of the four UnitOfDistance constants,
 * ignoring case.
 */
package gw.api.system;

import java.util.Arrays;
import java.util.Locale;
import java.util.Map;

public class UnitOfDistanceParameterKey extends StringParameterKey {
  public UnitOfDistanceParameterKey(Map<String, ParameterKey> keyMap, String tag, boolean localOk) {
    super(keyMap, tag, localOk, null);
  }

  public UnitOfDistanceParameterKey(Map<String, ParameterKey> keyMap, String tag, boolean localOk, String dfalt) {
    super(keyMap, tag, localOk, dfalt);
  }

  @Override
  public String fromString(String value) {
    try {
      // Locale.ROOT keeps default-locale case rules from altering letters, so "kilometer" becomes
      // "KILOMETER". A null value also fails here and is reported as IllegalArgumentException. The
      // original, un-cased string is what gets passed to super.
      UnitOfDistance.valueOf(value.toUpperCase(Locale.ROOT));
    } catch (Exception e) {
      throw new IllegalArgumentException("Invalid UnitOfDistance \"" + value + "\" specified in config file; must be one of " + Arrays.asList(UnitOfDistance.values()));
    }
    return super.fromString(value);
  }

  private static enum UnitOfDistance {
    MILE,
    FOOT,
    KILOMETER,
    METER
  }

}
