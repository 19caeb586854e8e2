/*
 * Checks whether a character sequence is a valid identifier by delegating to IdentifierUtil with
 * two fixed flags.
 */
package gw.api.rating.flow;

import com.elnovio.pl.system.locale.IdentifierUtil;

import gw.lang.PublishInGosu;

@PublishInGosu
public class VariableUtil {
  public static boolean isValidIdentifierName(CharSequence sequence) {
    return IdentifierUtil.isValidIdentifier(sequence, false, true);
  }
}
