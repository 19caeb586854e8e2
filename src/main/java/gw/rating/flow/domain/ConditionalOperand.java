/*
 * Builds a Boolean condition out of a list of pairs of step-definition operands. The constructor
 * turns each pair into a sub-operand through SubOperandMapper, keeping the list order.
 * generateCode then walks those sub-operands with their indexes through SubOperandWriter. The
 * writer puts each one's logical operator text in front of it and separates them with newlines.
 * Each inner class gets its context through a one-element array that it shares with the method
 * that created it, so it reads the same context object that method holds.
 */
package gw.rating.flow.domain;

import entity.CalcStepDefinitionOperand;

import gw.lang.enhancements.CoreArrayEnhancement;
import gw.lang.enhancements.CoreIterableEnhancement;
import gw.lang.function.Function1;
import gw.lang.function.Procedure2;
import gw.lang.reflect.IType;
import gw.lang.reflect.LazyTypeResolver;
import gw.lang.reflect.SimpleTypeLazyTypeResolver;
import gw.lang.reflect.TypeSystem;
import gw.lang.reflect.gs.GosuClassPathThing;
import gw.lang.reflect.gs.IGosuClassObject;
import gw.util.Pair;
import gw.validation.PCValidationContext;

import java.util.List;

import typekey.CalcStepOperandType;
import typekey.CalcStepOperatorType;

@SuppressWarnings("all")
public class ConditionalOperand extends gw.rating.flow.domain.CalcStepOperand implements IGosuClassObject {
  /**
   * Set once by the constructor, in the same order as the constructor's pairs; getSubOperands
   * returns this list itself and generateCode reads it.
   */
  List<CalcStepOperand> _subOperands;

  static {
    GosuClassPathThing.init();
  }
  
  /**
   * Delegates with a null highlight element.
   */
  public ConditionalOperand(List<Pair<entity.CalcStepDefinitionOperand, entity.CalcStepDefinitionOperand>> aSubOperands, PCValidationContext context, CalcStepOperatorType opType, int numLeft, int numRight) {
    this(aSubOperands, context, opType, numLeft, numRight, null);
  }
  
  
  /**
   * Lazily resolved type Pair<CalcStepDefinitionOperand, CalcStepDefinitionOperand>, used as the
   * element type when the incoming list is turned into an array.
   */
  private IType pairOperandType() {
    return TypeSystem.getByFullName("gw.util.Pair", "_default_").getParameterizedType(TypeSystem.getByFullName("entity.CalcStepDefinitionOperand", "_default_"), TypeSystem.getByFullName("entity.CalcStepDefinitionOperand", "_default_"));
  }
  
  
  /**
   * Same parameterized Pair type, given to the map step as its source element type.
   */
  private IType pairOperandTypeCopy() {
    return TypeSystem.getByFullName("gw.util.Pair", "_default_").getParameterizedType(TypeSystem.getByFullName("entity.CalcStepDefinitionOperand", "_default_"), TypeSystem.getByFullName("entity.CalcStepDefinitionOperand", "_default_"));
  }
  
  public ConditionalOperand(final List<Pair<entity.CalcStepDefinitionOperand, entity.CalcStepDefinitionOperand>> aSubOperands, final PCValidationContext context, CalcStepOperatorType opType, int numLeft, int numRight, RateRoutineHighlightElement aHighlightElement) {
    super(opType, numLeft, numRight);
    // One-element holder so the SubOperandMapper instance reads the same validation context passed
    // to this constructor.
    final PCValidationContext[] mutableContext = new PCValidationContext[] { context };
    Pair[] subTyped = (Pair[]) CoreIterableEnhancement.toTypedArray(aSubOperands, new LazyTypeResolver(this::pairOperandType));
    // Maps each pair to one CalcStepOperand, so the array has the same length and order as
    // aSubOperands.
    CalcStepOperand[] subParsed = (CalcStepOperand[]) CoreArrayEnhancement.map(subTyped, new LazyTypeResolver(this::pairOperandTypeCopy), new SimpleTypeLazyTypeResolver("gw.rating.flow.domain.CalcStepOperand", "_default_"), new SubOperandMapper(mutableContext));
    _subOperands = CoreArrayEnhancement.toList(subParsed);
    _highlightElement = aHighlightElement;
  }
  
  public List<CalcStepOperand> getSubOperands() {
    return _subOperands;
  }
  
  @SuppressWarnings("all")
  public class SubOperandMapper extends Function1 {
    private final PCValidationContext[] context;

    static {
      GosuClassPathThing.init();
    }
    
    
    public SubOperandMapper(final PCValidationContext[] context) {
      super();
      this.context = context;
    }
    
    @Override
    public final Object invoke(final Object arg1) {
      final Pair<CalcStepDefinitionOperand, CalcStepDefinitionOperand> c = (Pair<CalcStepDefinitionOperand, CalcStepDefinitionOperand>) arg1;
      // A null pair, a null second element or a second element with no operator type all give null
      // here, so each goes down the single-value branch; for example the pair (A, null) yields a
      // value operand built from A alone.
      if ((((entity.CalcStepDefinitionOperand)((c == null) ? null : c.getSecond())) == null ? null : ((entity.CalcStepDefinitionOperand)((c == null) ? null : c.getSecond())).getOperatorType()) == null) {
        CalcStepValueOperand valOp = ((CalcStepValueOperand)(gw.rating.flow.domain.ParseUtil.createCalcStepOperand(((entity.CalcStepDefinitionOperand)((c == null) ? null : c.getFirst())), context[0])));
        Boolean logicalNot = (((entity.CalcStepDefinitionOperand)((c == null) ? null : c.getFirst())) == null ? null : ((entity.CalcStepDefinitionOperand)((c == null) ? null : c.getFirst())).isLogicalNot());
        // A null logical-not flag counts as false, so only an explicit true wraps the value in a
        // negation.
        if (logicalNot != null && logicalNot.booleanValue())
        {
          return new NegatedValueOperand(valOp, 0, 0);
        }
        return valOp;
      } else if (CalcStepOperandType.TC_COLLECTION.equals((typekey.CalcStepOperandType)(((entity.CalcStepDefinitionOperand)((c == null) ? null : c.getSecond())) == null ? null : ((entity.CalcStepDefinitionOperand)((c == null) ? null : c.getSecond())).getOperandType()))) {
        return new TypekeyInclusionOperand(((entity.CalcStepDefinitionOperand)((c == null) ? null : c.getFirst())), ((entity.CalcStepDefinitionOperand)((c == null) ? null : c.getSecond())), context[0], 0, 0);
      } else {
        // Every other pair becomes a comparison between its first and second elements.
        return new ComparisonOperand(((entity.CalcStepDefinitionOperand)((c == null) ? null : c.getFirst())), ((entity.CalcStepDefinitionOperand)((c == null) ? null : c.getSecond())), context[0], 0, 0);
      }
    }
  }
  
  @Override
  public gw.lang.reflect.IType getDataType(GenerationContext context) {
    // The result type is Boolean whatever the sub-operands are.
    return gw.lang.reflect.TypeSystem.get(Boolean.class);
  }
  
  @Override
  public CalcStepOperandType getOperandType() {
    return CalcStepOperandType.TC_CONDITIONAL;
  }
  
  /**
   * A null operator gives an empty prefix; otherwise the operator's logical-operator text is
   * followed by one space so it sits apart from the operand written after it.
   */
  String generateOperator(CalcStepOperatorType op) {
    return (op == null ? "" : ("" + ((op == null ? null : gw.rating.flow.CalcStepOperatorTypeEnhancement.getLogicalOperator(op)) + " ")));
  }
  
  @SuppressWarnings("all")
  public class SubOperandWriter extends Procedure2 {
    private final GenerationContext[] context;

    static {
      GosuClassPathThing.init();
    }
    
    
    public SubOperandWriter(final GenerationContext[] context) {
      super();
      this.context = context;
    }
    
    @Override
    public final void invoke(final Object s, final Object i) {
      final CalcStepOperand so = (CalcStepOperand)s;
      {
        this.context[0].append(generateOperator(so == null ? null : so.getOperatorType()));
        so.generate(this.context[0]);
        List<CalcStepOperand> subOperands = getSubOperands();
        // The count is taken from the outer operand's whole sub-operand list on every call and is
        // 0 when that list is null.
        int operandCount = (subOperands == null ? 0 : CoreIterableEnhancement.getCount(subOperands, new SimpleTypeLazyTypeResolver("gw.rating.flow.domain.CalcStepOperand", "_default_")));
        // Adds a newline after every sub-operand except the last; with 3 sub-operands, indexes 0
        // and 1 get one and index 2 does not.
        if ((((int)((Integer)(i)) < operandCount - 1))) {
          this.context[0].append("\n");
        }
      }
    }
  }
  
  @Override
  public void generateCode(GenerationContext context) {
    // One-element holder shared with the writer so every call appends to this same context.
    final GenerationContext[] mutableContext = new GenerationContext[] { context };
    SubOperandWriter subOperandWriter = new SubOperandWriter(mutableContext);
    List<CalcStepOperand> arr = getSubOperands();
    CalcStepOperand[] subs = (CalcStepOperand[]) CoreIterableEnhancement.toTypedArray(arr, new SimpleTypeLazyTypeResolver("gw.rating.flow.domain.CalcStepOperand", "_default_"));
    // Sub-operands are written in list order, so the first one's operator prefix comes first in
    // the output.
    CoreArrayEnhancement.eachWithIndex(subs, subOperandWriter);
  }
  
  @Override
  public gw.lang.reflect.IType getIntrinsicType() {
    // Reports the object's runtime Gosu type.
    return gw.internal.gosu.runtime.GosuRuntimeMethods.getType(this);
  }
}
