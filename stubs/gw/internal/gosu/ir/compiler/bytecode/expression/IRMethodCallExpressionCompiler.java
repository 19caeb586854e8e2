// Stand-in for the host platform's IRMethodCallExpressionCompiler: only the members this code base calls.
package gw.internal.gosu.ir.compiler.bytecode.expression;

import gw.rating.rtm.RateBookExportWorkQueue;

public class IRMethodCallExpressionCompiler {
  public static RateBookExportWorkQueue.ExportWriter constructProxy(Object o, Class<RateBookExportWorkQueue.ExportWriter> clazz) {
    return null;
  }
}
