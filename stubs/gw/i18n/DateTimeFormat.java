// Stand-in for the host platform's DateTimeFormat: only the members this code base calls.
package gw.i18n;

public class DateTimeFormat {
  public static DateTimeFormat LONG;
  public static DateTimeFormat MEDIUM;
  public static DateTimeFormat SHORT;
}
