// Stand-in for the host platform's IScriptHost: only the members this code base calls.
package gw.plugin.script;

import entity.KeyableBean;
import java.io.StringReader;
import java.io.StringWriter;

public class IScriptHost {
  public void executeTemplate(StringReader stringReader, StringWriter stringWriter) {
  }

  public void popScope() {
  }

  public void pushScope() {
  }

  public void putSymbol(boolean b, String s, KeyableBean keyableBean) {
  }
}
