package gw.rating.flow.domain;

import com.google.common.collect.ImmutableSet;

import gw.api.locale.DisplayKey;
import gw.internal.gosu.runtime.GosuRuntimeMethods;
import gw.lang.enhancements.CoreIterableEnhancement;
import gw.lang.enhancements.CoreStringEnhancement;
import gw.lang.function.Function1;
import gw.lang.function.Procedure0;
import gw.lang.parser.IParseIssue;
import gw.lang.reflect.IType;
import gw.lang.reflect.TypeSystem;
import gw.lang.reflect.gs.GosuClassPathThing;
import gw.util.Pair;

import java.util.List;
import java.util.Set;

import typekey.CalcStepOperandType;
import typekey.CalcStepOperatorType;

public class LoopStatement extends gw.rating.flow.domain.BlockStatement  implements
    gw.lang.reflect.gs.IGosuClassObject {

  
// Loops over an array or iterable.

  
  final LoopIterableOperand _iterableOperand;
  //this block is needed to ensure the proper order of static initialization
  static { GosuClassPathThing.init(); }

  
  final LoopVariableOperand _loopVar;
  final LoopBodyCompoundStatement _loopBody;
  final int _lineNum;
  
  /**
   * Only in-scope, local and loop variables may be iterated. isValidLoopIterableOperandType tests
   * membership in this immutable set.
   */
  public static final Set<CalcStepOperandType> ALLOWED_OPERAND_TYPES = 
    ImmutableSet.of(CalcStepOperandType.TC_INSCOPE, 
                    CalcStepOperandType.TC_LOCALVAR,
                    CalcStepOperandType.TC_LOOPVAR);
  /**
   * The type recorded in the var map for the index variable while the body is generated.
   */
  public static final IType INT_ITYPE = TypeSystem.get( int.class );
  
  public LoopStatement( String loopVarName, 
                        String loopVarType,
                        LoopIterableOperand iterable,
                        List<Statement> statements,
                        int lineNum, 
                        RateRoutineHighlightElement highlightElement) {
    _iterableOperand = iterable;
    // A null field name makes the loop variable's reference its bare key. It uses TC_STORE and no
    // parentheses.
    _loopVar = new LoopVariableOperand( loopVarName, null, loopVarType, CalcStepOperatorType.TC_STORE, 0, 0, highlightElement );
    // The body keeps a reference to this statement as its parent loop.
    _loopBody = new LoopBodyCompoundStatement( this, statements );
    _lineNum = lineNum;
    _highlightElement = highlightElement;
  }

  public static boolean isValidLoopIterableOperandType( CalcStepOperandType theType ) {
    return ALLOWED_OPERAND_TYPES.contains( theType );
  }
  
  public LoopIterableOperand getIterableOperand() {
    return _iterableOperand;
  }
  
  public LoopVariableOperand getLoopVariable() {
    return _loopVar;
  }
  
  public LoopBodyCompoundStatement getLoopBody() {
    return _loopBody;
  }
  @Override
  public List<Statement> getStatements() {
    return _loopBody == null ? null : _loopBody.getStatements();
  }
  /**
   * The reference and the key of the index variable are the same string.
   */
  public String getLoopIndexVariableReference() { return getLoopIndexVariableKey(); }
  /**
   * The display name derives the index key from the loop variable's plain name, whereas
   * getLoopIndexVariableKey derives it from the variable's key.
   */
  public String getLoopIndexVariableDisplayName() { 
    return ParseUtil.getLoopIndexVariableKey(_loopVar == null ? null : _loopVar.getVariableName() );
  }
  public String getLoopIndexVariableKey() { 
    return ParseUtil.getLoopIndexVariableKey(_loopVar == null ? null : _loopVar.getVariableKey());
  }
  public boolean isIsOnArray() {
    return _iterableOperand == null ? false : _iterableOperand.isIsArray();
  }
  public boolean isIsOnIterable() {
    return _iterableOperand == null ? false : _iterableOperand.isIsIterable();
  }

  @Override
   public void generate(final GenerationContext context) {
    
    // beginCodeGen must run before any output and endCodeGen after all of it, so that _start and
    // _end bracket this loop's generated text, including the declarations.
    _start = context.beginCodeGen();
    
    // Add variable declaration
    addLocalVariableDeclarations(context);
    context.getWorksheetHelper().wrapStatement(this, new Procedure0() {
      @Override
      public void invoke() {

        LoopStatement.this.generateValue(context);
      }
    }, false);
    _end = context.endCodeGen();
  }

  protected void generateValue(final GenerationContext context) {
    // Must reference a declared or scoped variable (unless available from root entity)
    if (!CalcStepOperandType.TC_INSCOPE.equals(getIterableOperand() == null ? null : getIterableOperand().getOperandType()) &&
        !context.getVarMap().containsKey(getIterableOperand() == null ? null : getIterableOperand().getVariableKey()) ) {
      // The iterable is reported as unknown when it is not in scope and its key is not in the var
      // map. Reporting passes false and only happens when a highlight element is set; in every
      // case generation continues.
      if (_highlightElement != null){
        _highlightElement.addToContextOrThrow(context.getContext(), DisplayKey.get("Validation.Rating.RateRoutineDefinition.Iterable.Unknown",
          getIterableOperand() == null ? null : getIterableOperand().getVariableName()), false);
      }
    }
    // Loop var must be unique
    if (context.getVarMap().containsKey(getLoopVariable().getVariableKey())) {
      // A key already in the var map, for example one put there by an enclosing loop that uses the
      // same name, is reported as a duplicate.
      if ( _highlightElement != null){ 
        _highlightElement.addToContextOrThrow(context.getContext(), DisplayKey.get("Validation.Rating.RateRoutineDefinition.LoopVariable.Duplicate",
          getLoopVariable().getVariableName()), false);
      }
    }

    // Generate iterable
    context.append("(");
    CalcStepOperandType iterableType = getIterableOperand() == null ? null : getIterableOperand().getOperandType();
    // && binds tighter than ||, so the test reads INSCOPE || (LOOPVAR with a non-empty field
    // path). For example, a loop variable with the field "Cost.Amount" is wrapped by the worksheet
    // helper, while a bare loop variable or a local variable takes the else branch and is appended
    // directly.
    if ( CalcStepOperandType.TC_INSCOPE.equals(iterableType) ||
         CalcStepOperandType.TC_LOOPVAR.equals(iterableType) && getIterableOperand().getVariableFieldName() != null
             && CoreStringEnhancement.isHasContent(getIterableOperand().getVariableFieldName()) ) {
      context.getWorksheetHelper().wrapOperand( getIterableOperand(), new Procedure0() {
        @Override
        public void invoke() {
          context.append(LoopStatement.this.getIterableOperand().getVariableReference());
        }
      });    
    } else {
      context.append(getIterableOperand() == null ? null : getIterableOperand().getVariableReference());
    }
    // The parentheses make ?.eachWithIndex apply to the whole reference; with the null-safe call,
    // a null collection runs no iterations.
    context.append(")");

    // (coll.eachWithIndex(\ value, idx -> 
    context.append("?.eachWithIndex(\\ " + getLoopVariable().getVariableKey() + ", "
                    + getLoopIndexVariableKey() + " -> ").append(OPEN_BRACE).append("\n");

    try {
      // Both variables are registered before the body is generated, because
      // LoopVariableOperand.getVariableType reads the loop variable's type from this map.
      context.getVarMap().put(getLoopVariable().getVariableKey(), getLoopVariable().getReferenceType());
      context.getVarMap().put(getLoopIndexVariableKey(), INT_ITYPE);

      // This should be a CompoundStatement literal
      getLoopBody().generate(context);
      // A newline is added unless the statement list is non-null and empty, so a null list also
      // gets one.
      if ( !(getLoopBody().getStatements() != null && getLoopBody().getStatements().isEmpty()) ) {
        context.append("\n");
      }
    } finally {
      // The finally block closes the block and removes both keys even if body generation throws.
      // This keeps the loop's variables out of scope for later statements and stops them being
      // seen as duplicates.
      context.append(CLOSE_BRACE).append(") ");
  
      context.getVarMap().remove(getLoopVariable().getVariableKey());
      context.getVarMap().remove(getLoopIndexVariableKey());
    }
  }

  @Override
   public CalcStepOperand getOffendingOperand( IParseIssue pe ) {
    // The iterable is returned only if the issue's line lies within the first elements of the
    // start and end pairs and its column lies within the second elements, both inclusive. The
    // column test is independent of the line, so start (3,5), end (3,20) and issue (3,12) match,
    // while an issue at (3,25) does not.
    Pair start = _iterableOperand == null ? null : _iterableOperand.getStart();
    Pair end = _iterableOperand == null ? null : _iterableOperand.getEnd();
    Integer startLine = start == null ? null : (Integer) start.getFirst();
    Integer endLine = end == null ? null : (Integer) end.getFirst();
    Integer startColumn = start == null ? null : (Integer) start.getSecond();
    Integer endColumn = end == null ? null : (Integer) end.getSecond();
    if (startLine != null && startLine <= pe.getLine() && endLine != null && endLine >= pe.getLine()
        && startColumn != null && startColumn <= pe.getColumn() && endColumn != null && endColumn >= pe.getColumn()) {
      return _iterableOperand;
    } else {
      return null;
    }
  }

  @Override
  public Statement getOffendingSubStatement( final IParseIssue pe ) {
    // Finds the first body statement whose line range contains the issue's line, ignoring columns,
    // and asks it for the offending sub-statement. The result is null when no statement matches.
    Statement stmt = (Statement) CoreIterableEnhancement.firstWhere(getStatements(), new Function1() {
      @Override
      public Object invoke( Object o ) {
        Statement p = (Statement) o;
        Pair start = p == null ? null : p.getStart();
        Pair end = p == null ? null : p.getEnd();
        Integer startLine = start == null ? null : (Integer) start.getFirst();
        Integer endLine = end == null ? null : (Integer) end.getFirst();
        return startLine != null && startLine <= pe.getLine() && endLine != null && endLine >= pe.getLine();
      }
    });
    return stmt == null ? null : stmt.getOffendingSubStatement(pe);
  }

  @Override
  public IType getIntrinsicType() {
    return GosuRuntimeMethods.getType(this);
  }
}
