/*
 * Produces StatelessInterpolatedMatch operators. The superclass gets a resolver that resolves that
 * class by its full name only when asked, and each createStatelessMatchOperator call wraps the
 * given RateTableMatchOp in a new operator instance. Validation goes to the shared NoOpValidator,
 * so this factory adds no checks.
 */
package gw.rating.rtm.matchop;

import entity.RateTableMatchOp;

import gw.internal.gosu.runtime.GosuRuntimeMethods;
import gw.lang.reflect.IType;
import gw.lang.reflect.SimpleTypeLazyTypeResolver;
import gw.lang.reflect.gs.GosuClassPathThing;
import gw.lang.reflect.gs.IGosuClassObject;
import gw.rating.rtm.validation.MatchOpValidator;
import gw.rating.rtm.validation.NoOpValidator;

public class InterpolatedMatchOpFactory extends MatchOperationFactory<StatelessInterpolatedMatch> implements IGosuClassObject {

  static {
    GosuClassPathThing.init();
  }

  
  public InterpolatedMatchOpFactory() {
    super(new SimpleTypeLazyTypeResolver("gw.rating.rtm.matchop.StatelessInterpolatedMatch", "_default_"));
  }

  
  public MatchOpValidator createValidator() {
    return NoOpValidator.getInstance();
  }

  
  public StatelessInterpolatedMatch createStatelessMatchOperator(RateTableMatchOp matchOp) {
    return new StatelessInterpolatedMatch(matchOp);
  }

  @Override
  public IType getIntrinsicType() {
    return GosuRuntimeMethods.getType(this);
  }
}
