/*
 * Splits a value provider setting into a class name and an argument list. Outside this package,
 * parse is the only way to build one.
 */
package gw.rating.rtm.valueprovider;

import java.util.ArrayList;
import java.util.List;

/**
 * Reads a column's value provider setting: a class name, optionally followed by its arguments in
 * parentheses, for example {@code gw.rating.rtm.valueprovider.TypeListValueProvider(typekey.Jurisdiction)}.
 * Arguments are separated by commas outside quotes and trimmed.
 */
public class Parser {
  private final String _className;
  private final String[] _arguments;

  Parser(String className, String[] arguments) {
    _className = className;
    _arguments = arguments;
  }

  public static Parser parse(String setting) {
    if (setting == null) {
      return null;
    }
    String text = setting.trim();
    int open = text.indexOf('(');
    if (open < 0) {
      return new Parser(text, new String[0]);
    }
    int close = text.lastIndexOf(')');
    // With no ')' after the '(', the arguments run to the end of the text.
    String inside = text.substring(open + 1, close > open ? close : text.length());
    List<String> arguments = new ArrayList<String>();
    StringBuilder current = new StringBuilder();
    boolean quoted = false;
    for (char c : inside.toCharArray()) {
      // Quotes stay in the argument, and a comma inside them stays part of it, so a(x, "b,c")
      // gives x and "b,c" with its quotes.
      if (c == '"') {
        quoted = !quoted;
        current.append(c);
      } else if (c == ',' && !quoted) {
        arguments.add(current.toString().trim());
        current.setLength(0);
      } else {
        current.append(c);
      }
    }
    // "X()" gives no arguments, while "X(a,)" gives a and an empty last argument.
    if (current.toString().trim().length() > 0 || !arguments.isEmpty()) {
      arguments.add(current.toString().trim());
    }
    return new Parser(text.substring(0, open).trim(), arguments.toArray(new String[arguments.size()]));
  }

  public String getClassName() {
    return _className;
  }

  public String[] getArguments() {
    return _arguments;
  }
}
