// Stand-in for the host platform's ForEachStatementTransformer: only the members this code base calls.
package gw.internal.gosu.ir.transform.statement;

import java.util.Iterator;

public class ForEachStatementTransformer {
  public static Iterator makeIterator(Object o, boolean b) {
    return null;
  }
}
