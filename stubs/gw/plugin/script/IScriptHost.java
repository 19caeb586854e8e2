// Stand-in for the host platform's IScriptHost: only the members this code base calls.
package gw.plugin.script;

import java.io.Reader;
import java.io.Writer;

/**
 * Plugin that evaluates script templates against the symbols put in its current scope.
 */
public interface IScriptHost {
  void pushScope();

  void popScope();

  void putSymbol(String name, String typeName, Object value);

  void executeTemplate(Reader template, Writer out);
}
