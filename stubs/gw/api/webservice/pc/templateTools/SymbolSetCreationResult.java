// Stand-in for the host platform's SymbolSetCreationResult: only the members this code base calls.
package gw.api.webservice.pc.templateTools;

import com.elnovio.pl.system.expression.ISymbolSet;

public class SymbolSetCreationResult {
  public SymbolSetCreationResult(ISymbolSet iSymbolSet) {
  }

  public void appendDescriptionLine(String s) {
  }

  public void popDescriptionLevel() {
  }

  public void pushDescriptionLevel() {
  }
}
