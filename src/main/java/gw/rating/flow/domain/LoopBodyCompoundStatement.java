/*
 * Holds the statements of a loop body and writes them as one block. The statement list is given at
 * construction and the owning loop is stored as this statement's parent. The generate method
 * passes a BodyGenerator to the worksheet helper's wrapStatement, and that generator calls
 * generateValue, which writes each statement in order with newlines between them.
 */
package gw.rating.flow.domain;

import gw.internal.gosu.runtime.GosuRuntimeMethods;
import gw.lang.enhancements.CoreIterableEnhancement;
import gw.lang.function.Procedure0;
import gw.lang.function.Procedure2;
import gw.lang.reflect.IType;
import gw.lang.reflect.gs.GosuClassPathThing;
import gw.lang.reflect.gs.IGosuClassObject;

import java.util.ArrayList;
import java.util.List;

public class LoopBodyCompoundStatement extends CompoundStatement implements IGosuClassObject {
  static {
    GosuClassPathThing.init();
  }

  public LoopBodyCompoundStatement(LoopStatement aLoopStatement, List<Statement> aStatementList) {
    // A null list becomes an empty body; the loop set as parent is what getLoopStatement later
    // casts back.
    super(aStatementList != null ? aStatementList : new ArrayList<Statement>());
    setParent(aLoopStatement);
  }

  public LoopStatement getLoopStatement() {
    return (LoopStatement) getParent();
  }

  /**
   * Generate code block
   */
  public void generate(GenerationContext aContext) {

    final GenerationContext[] contextHolder = new GenerationContext[] { aContext };
    // The false flag is passed for every loop body; the body text itself is written by the
    // BodyGenerator when the helper invokes it.
    contextHolder[0].getWorksheetHelper().wrapStatement(this, new BodyGenerator(contextHolder), false);
  }

  public class BodyGenerator extends Procedure0 {
    private final GenerationContext[] contextHolder;

    public BodyGenerator(GenerationContext[] aContextHolder) {
      contextHolder = aContextHolder;
    }

    @Override
    public final void invoke() {
      LoopBodyCompoundStatement.this.generateValue(contextHolder[0]);
    }
  }

  protected void generateValue(GenerationContext aContext) {
    final GenerationContext[] contextHolder = new GenerationContext[] { aContext };
    // For three statements the last index is 2, so newlines follow indexes 0 and 1 only; an empty
    // body gives -1 and writes nothing.
    final int[] lastStatementIndex = new int[] { getStatements().size() - 1 };
    CoreIterableEnhancement.eachWithIndex(getStatements(), new StatementWriter(contextHolder, lastStatementIndex));
  }

  @Override
  public IType getIntrinsicType() {
    return GosuRuntimeMethods.getType(this);
  }

  public class StatementWriter extends Procedure2 {
    private final GenerationContext[] contextHolder;
    private final int[] lastStatementIndex;

    public StatementWriter(GenerationContext[] aContextHolder, int[] aLastStatementIndex) {
      contextHolder = aContextHolder;
      lastStatementIndex = aLastStatementIndex;
    }

    @Override
    public final void invoke(Object o, Object o1) {
      Statement stmt = (Statement) o;
      int i = (Integer) o1;
      stmt.generate(contextHolder[0]);
      // No newline follows the last statement, so the caller controls what comes after the block.
      if (i < lastStatementIndex[0]) {
        contextHolder[0].append("\n");
      }
    }

  }
}
