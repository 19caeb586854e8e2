package gw.rating.flow.domain;

import gw.lang.reflect.IType;
import gw.lang.reflect.TypeSystem;
import gw.lang.reflect.gs.GosuClassPathThing;
import gw.lang.reflect.gs.IGosuClassObject;

import java.util.List;

import typekey.CalcStepOperatorType;

/**
 * A statement holding a block of statements (an if or a loop). The local variables first stored
 * inside the block are declared before it, so they stay visible after the block.
 */
public abstract class BlockStatement extends Statement implements IGosuClassObject {
  static {
    GosuClassPathThing.init();
  }

  public abstract List<Statement> getStatements();

  /**
   * Writes a declaration for each local variable stored in the block that is not in scope yet,
   * and puts it in the context's variable map.
   */
  public void addLocalVariableDeclarations(GenerationContext context) {
    declareStoredVariables(getStatements(), context);
  }

  private static void declareStoredVariables(List<Statement> statements, GenerationContext context) {
    if (statements == null) {
      return;
    }
    for (Statement statement : statements) {
      if (statement instanceof VoidFunctionStatement) {
        CalcStepOperand operand = ((VoidFunctionStatement) statement).getOperand();
        if (operand instanceof LocalVariableOperand && CalcStepOperatorType.TC_STORE.equals(operand.getOperatorType())) {
          LocalVariableOperand variable = (LocalVariableOperand) operand;
          String key = variable.getVariableKey();
          if (key != null && variable.getVariableFieldName() == null && !context.getVarMap().containsKey(key)) {
            IType type = variable.getReferenceType() == null ? TypeSystem.get(Object.class) : variable.getReferenceType();
            context.append("var " + key + " : " + type.getName() + " = null\n");
            context.getVarMap().put(key, type);
          }
        }
      } else if (statement instanceof BlockStatement) {
        declareStoredVariables(((BlockStatement) statement).getStatements(), context);
      } else if (statement instanceof CompoundStatement) {
        declareStoredVariables(((CompoundStatement) statement).getStatements(), context);
      }
    }
  }
}
