// Stand-in for the host platform's DateTimeFormat: only the members this code base calls.
package gw.i18n;

public class DateTimeFormat {
  public static DateTimeFormat LONG = new DateTimeFormat(java.text.DateFormat.LONG);
  public static DateTimeFormat MEDIUM = new DateTimeFormat(java.text.DateFormat.MEDIUM);
  public static DateTimeFormat SHORT = new DateTimeFormat(java.text.DateFormat.SHORT);

  /** The JDK's style of the same name. */
  public final int style;

  private DateTimeFormat(int style) {
    this.style = style;
  }
}
