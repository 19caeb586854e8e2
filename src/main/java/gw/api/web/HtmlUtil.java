package gw.api.web;

public class HtmlUtil {
  private static final String NBSP_CHAR = "\u00A0";

  private HtmlUtil() {
  }

  /**
   * Helper method that prefixes the given string with the given number of &nbsp;s.
   *
   * @param text Text to indent.
   * @param spaces Number of non-breaking spaces to prefix with.
   * @return The indented text.
   */
  public static String indent(String text, int spaces) {
    StringBuilder sb = new StringBuilder(text.length() + spaces);
    for (int i = 0; i < spaces; i++) {
      sb.append(NBSP_CHAR);
    }
    sb.append(text);
    return sb.toString();
  }

}
