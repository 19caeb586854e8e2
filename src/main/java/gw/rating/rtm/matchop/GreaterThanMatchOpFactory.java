/*
 * Supplies StatelessGreaterThanMatch operators for rate table match ops. The constructor passes
 * the superclass a lazy resolver naming that class, and createStatelessMatchOperator wraps each
 * RateTableMatchOp in a new operator, caching nothing. createValidator always returns
 * NoOpValidator's shared instance, so operators from this factory get no extra validation here.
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

public class GreaterThanMatchOpFactory extends MatchOperationFactory<StatelessGreaterThanMatch> implements IGosuClassObject {

  static {
    GosuClassPathThing.init();
  }

  
  public GreaterThanMatchOpFactory() {
    super(new SimpleTypeLazyTypeResolver("gw.rating.rtm.matchop.StatelessGreaterThanMatch", "_default_"));
  }

  
  public StatelessGreaterThanMatch createStatelessMatchOperator(RateTableMatchOp matchOp) {
    return new StatelessGreaterThanMatch(matchOp);
  }

  
  public MatchOpValidator createValidator() {
    return NoOpValidator.getInstance();
  }

  @Override
  public IType getIntrinsicType() {
    return GosuRuntimeMethods.getType(this);
  }
}
