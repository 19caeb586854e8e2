// Stand-in for the host platform's DisplayKey: resolves display keys as the platform's DisplayKey class does.
package gw.api.locale;

public class DisplayKey {
  public static String get(String key, Object... args) {
    return new com.elnovio.pl.system.locale.DisplayKey(key).localize(args);
  }
}
