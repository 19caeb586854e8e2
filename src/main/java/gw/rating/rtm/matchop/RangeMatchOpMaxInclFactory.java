/*
 * Supplies the match operation framework with a RangeMatchOpMaxInclValidator for checking match
 * ops and a new StatelessRangeMatchIncl wrapping each given match op.
 */
package gw.rating.rtm.matchop;

import entity.RateTableMatchOp;

import gw.internal.gosu.runtime.GosuRuntimeMethods;
import gw.lang.reflect.IType;
import gw.lang.reflect.SimpleTypeLazyTypeResolver;
import gw.lang.reflect.gs.GosuClassPathThing;
import gw.lang.reflect.gs.IGosuClassObject;
import gw.rating.rtm.validation.MatchOpValidator;
import gw.rating.rtm.validation.RangeMatchOpMaxInclValidator;

public class RangeMatchOpMaxInclFactory extends MatchOperationFactory<StatelessRangeMatchIncl>
      implements IGosuClassObject
{
  static {
    GosuClassPathThing.init();
  }

  
  public RangeMatchOpMaxInclFactory() {
    // The operator type is passed by its fully qualified name and resolved lazily. The name must
    // stay in step with the type parameter and with the class that createStatelessMatchOperator
    // returns.
    super(new SimpleTypeLazyTypeResolver("gw.rating.rtm.matchop.StatelessRangeMatchIncl", "_default_"));
  }
  
  
  @Override
  public MatchOpValidator createValidator()
  {
    return new RangeMatchOpMaxInclValidator();
  }
  
  @Override
  public StatelessRangeMatchIncl createStatelessMatchOperator(RateTableMatchOp aRtmo)
  {
    return new StatelessRangeMatchIncl(aRtmo);
  }
  
  @Override
  public IType getIntrinsicType() {
    return GosuRuntimeMethods.getType(this);
  }
}
