package gw.api.webservice.pc.templateTools;

import com.elnovio.pl.system.expression.ISymbolSet;

/**
 * A symbol set built for the template tools, with a description of how it was built. Description
 * lines are indented by two spaces per level pushed.
 */
public class SymbolSetCreationResult {
  private final ISymbolSet _symbolSet;
  private final StringBuilder _description = new StringBuilder();
  private int _descriptionLevel;

  public SymbolSetCreationResult(ISymbolSet symbolSet) {
    _symbolSet = symbolSet;
  }

  public void appendDescriptionLine(String line) {
    for (int i = 0; i < _descriptionLevel; i++) {
      _description.append("  ");
    }
    _description.append(line).append('\n');
  }

  public void pushDescriptionLevel() {
    _descriptionLevel++;
  }

  /**
   * Popping below the outermost level is an error.
   */
  public void popDescriptionLevel() {
    if (_descriptionLevel == 0) {
      throw new IllegalStateException("No description level to pop");
    }
    _descriptionLevel--;
  }
}
