/*
 * Generates source text for a rate-table lookup that returns several factors at once.
 * generateValue finds the table definition from the table code and the context's pattern code. It
 * then indexes the table's sorted match ops by name, emits a query constructor, writes one
 * withParam call per argument in match-op order, and ends with a getFactors call that lists each
 * quoted factor name. OrderIndexer fills the shared map and ArgOrderKey reads it, so indexing must
 * finish before the arguments are sorted.
 */
package gw.rating.flow.domain;

import entity.RateTableDefinition;
import entity.RateTableMatchOp;

import gw.internal.gosu.runtime.GosuRuntimeMethods;
import gw.lang.enhancements.CoreCollectionEnhancement;
import gw.lang.enhancements.CoreIterableEnhancement;
import gw.lang.function.Function1;
import gw.lang.function.Procedure2;
import gw.lang.reflect.ClassLazyTypeResolver;
import gw.lang.reflect.IType;
import gw.lang.reflect.SimpleTypeLazyTypeResolver;
import gw.lang.reflect.TypeSystem;
import gw.lang.reflect.gs.GosuClassPathThing;
import gw.lang.reflect.gs.IGosuClassObject;
import gw.rating.flow.util.QueryUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import typekey.CalcStepOperatorType;

public class RateTableMultiFactorLookupOperand extends RateTableLookupOperand implements IGosuClassObject {

  static {
    GosuClassPathThing.init();
  }

  public RateTableMultiFactorLookupOperand(String code, CalcStepOperatorType opType, List<String> facs, List<RateTableStepArgument> args, int numLeft, int numRight) {
    this(code, opType, facs, args, numLeft, numRight, (RateRoutineHighlightElement) null);
  }

  public RateTableMultiFactorLookupOperand(String code, CalcStepOperatorType opType, List<String> facs, List<RateTableStepArgument> args, int numLeft, int numRight, RateRoutineHighlightElement aHighlightElement) {
    super(code, opType, facs, args, numLeft, numRight);
    this._highlightElement = aHighlightElement;
  }

  @Override
  protected void generateValue(final GenerationContext context) {
    final String patternCode = context==null ? null : context.getPatternCode();
    RateTableDefinition table = QueryUtils.getRateTableDefinitionForCodeAndLine(this.getTableCode(), patternCode);
    // Generation needs the table's match ops, so an unknown code for this pattern is an error
    // rather than an empty query.
    if (table == null) {
      throw new IllegalStateException("Could not find table " + this.getTableCode());
    }

    //compute the table parameter ordering
    final Map<String, Integer>[] orderTable = new Map[]{new HashMap<String, Integer>()};
    List<RateTableMatchOp> ops = table == null ? null : table.getSortedMatchOps();
    CoreIterableEnhancement.eachWithIndex(ops, new OrderIndexer(orderTable));

    // write the execution
    if (context == null ? false : ((boolean) context.isWorksheetsEnabled())) { context.append("new gw.rating.worksheet.LoggedRateQuery<Map<String,Object>>("); context.getWorksheetHelper().generateRateQueryConstructor(this); } else { context.append("new gw.rating.flow.MultiFactorRateQuery("); }
    context.append(CalcRoutine.RATE_BOOK_SYMBOL).append(", \"");
    context.append(getTableCode());
    context.append("\")");
    // Starting at -1 with a pre-increment numbers the sorted arguments 0, 1, 2 and so on. For
    // example, if the ops are [state, age] and the args arrive as [age, state], state gets
    // position 0 and age gets 1.
    int pos = -1;
    for (RateTableStepArgument arg : (List<RateTableStepArgument>) CoreCollectionEnhancement.orderBy(this._args, new SimpleTypeLazyTypeResolver("gw.rating.flow.domain.RateTableStepArgument", "_default_"), ClassLazyTypeResolver.Integer, new ArgOrderKey(orderTable))) {
      context.append(arg.genRateQueryParam(++pos));
    }
    context.append(".getFactors({");
    //TODO: quote escaping??
    context.append(CoreIterableEnhancement.join(CoreIterableEnhancement.map(getFactors(), new QuoteFactor()), ","));
    context.append("})");
  }

  @Override
  public IType getDataType(GenerationContext context) {
    return TypeSystem.getByFullName("gw.api.rating.MultiFactorVariable", "_default_");
  }

  @Override
  public IType getIntrinsicType() {
    return GosuRuntimeMethods.getType(this);
  }

  public class OrderIndexer extends Procedure2 {

    private final Map[] orderTable;

    public OrderIndexer(Map[] orderTable) {
      super();
      this.orderTable = orderTable;
    }

    @Override
    public final void invoke(Object op, Object ix) {
      RateTableMatchOp matchOp = (RateTableMatchOp) op;
      orderTable[0].put(matchOp == null ? null : matchOp.getName(), (Integer) ix);
    }
  }

  public class ArgOrderKey extends Function1 {

    private final Map[] orderTable;

    public ArgOrderKey(Map[] orderTable) {
      super();
      this.orderTable = orderTable;
    }

    @Override
    public final Object invoke(Object o) {
      RateTableStepArgument arg = (RateTableStepArgument) o;
      return (Integer) orderTable[0].get(arg == null ? null : arg.getParameter());
    }
  }

  // wraps a factor name in double quotes
  public class QuoteFactor extends Function1 {

    @Override
    public final Object invoke(Object o) {
      String factor = (String) o;
      return "\"" + factor + "\"";
    }
  }
}
