// Stand-in for the host platform's SwitchStatementTransformer: only the members this code base calls.
package gw.internal.gosu.ir.transform.statement;

import gw.entity.TypeKey;
import java.util.Objects;

public class SwitchStatementTransformer {
  public static boolean areEqual(TypeKey typeKey1, TypeKey typeKey2) {
    return Objects.equals(typeKey1, typeKey2);
  }
}
