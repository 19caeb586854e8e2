// Stand-in for the host platform's DateTimeFormat: only the members this code base calls.
package gw.i18n;

/** A length of date or time output, as java.text.DateFormat styles it. */
public class DateTimeFormat {
  public static DateTimeFormat LONG = new DateTimeFormat(java.text.DateFormat.LONG);
  public static DateTimeFormat MEDIUM = new DateTimeFormat(java.text.DateFormat.MEDIUM);
  public static DateTimeFormat SHORT = new DateTimeFormat(java.text.DateFormat.SHORT);

  private final int _style;

  private DateTimeFormat(int style) {
    _style = style;
  }

  public int getStyle() {
    return _style;
  }
}
