// Stand-in for the host platform's BlockStatement: only the members this code base calls.
package gw.rating.flow.domain;

import gw.lang.parser.IParseIssue;
import gw.lang.reflect.IType;
import java.util.List;

public class BlockStatement {
  public Object CLOSE_BRACE;
  public Object OPEN_BRACE;
  public Object _end;
  public RateRoutineHighlightElement _highlightElement;
  public Object _start;

  public void addLocalVariableDeclarations(GenerationContext generationContext) {
  }

  public void generate(GenerationContext context) {
  }

  public IType getIntrinsicType() {
    return null;
  }

  public CalcStepOperand getOffendingOperand(IParseIssue pe) {
    return null;
  }

  public Statement getOffendingSubStatement(IParseIssue aIssue) {
    return null;
  }

  public List<Statement> getStatements() {
    return null;
  }
}
