/*
 * Supplies the match operation framework with a RangeMatchOpMaxExclValidator for checking match
 * ops and a new StatelessRangeMatchExcl wrapping each given match op.
 */
package gw.rating.rtm.matchop;

import entity.RateTableMatchOp;

import gw.internal.gosu.runtime.GosuRuntimeMethods;
import gw.lang.reflect.IType;
import gw.lang.reflect.SimpleTypeLazyTypeResolver;
import gw.lang.reflect.gs.GosuClassPathThing;
import gw.lang.reflect.gs.IGosuClassObject;
import gw.rating.rtm.validation.MatchOpValidator;
import gw.rating.rtm.validation.RangeMatchOpMaxExclValidator;

public class RangeMatchOpMaxExclFactory extends MatchOperationFactory<StatelessRangeMatchExcl>
      implements IGosuClassObject
{
  static {
    GosuClassPathThing.init();
  }

  
  public RangeMatchOpMaxExclFactory() {
    // The operator type is passed by its fully qualified name and resolved lazily. The name must
    // stay in step with the type parameter and with the class that createStatelessMatchOperator
    // returns.
    super(new SimpleTypeLazyTypeResolver("gw.rating.rtm.matchop.StatelessRangeMatchExcl", "_default_"));
  }
  
  
  @Override
  public MatchOpValidator createValidator()
  {
    return new RangeMatchOpMaxExclValidator();
  }
  
  @Override
  public StatelessRangeMatchExcl createStatelessMatchOperator(RateTableMatchOp aRtmo)
  {
    return new StatelessRangeMatchExcl(aRtmo);
  }
  
  @Override
  public IType getIntrinsicType() {
    return GosuRuntimeMethods.getType(this);
  }
}
