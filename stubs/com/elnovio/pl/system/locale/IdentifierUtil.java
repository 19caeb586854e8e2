// Stand-in for the host platform's IdentifierUtil: only the members this code base calls.
package com.elnovio.pl.system.locale;

public class IdentifierUtil {
  /** True when the text is a non-empty Java identifier (a start character, then part characters). */
  public static boolean isValidIdentifier(CharSequence charSequence, boolean b1, boolean b2) {
    if (charSequence == null || charSequence.length() == 0
        || !Character.isJavaIdentifierStart(charSequence.charAt(0))) {
      return false;
    }
    for (int i = 1; i < charSequence.length(); i++) {
      if (!Character.isJavaIdentifierPart(charSequence.charAt(i))) {
        return false;
      }
    }
    return true;
  }
}
