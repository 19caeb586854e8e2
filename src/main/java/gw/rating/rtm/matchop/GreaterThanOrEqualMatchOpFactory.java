/*
 * Builds StatelessGreaterThanOrEqualMatch operators: the superclass is given a resolver that finds
 * that class by name on first use. Every createStatelessMatchOperator call constructs a separate
 * operator around the supplied RateTableMatchOp. The validator returned is always the single
 * NoOpValidator instance, so this factory contributes no checking of its own.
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

public class GreaterThanOrEqualMatchOpFactory extends MatchOperationFactory<StatelessGreaterThanOrEqualMatch> implements IGosuClassObject {

  static {
    GosuClassPathThing.init();
  }

  
  public GreaterThanOrEqualMatchOpFactory() {
    super(new SimpleTypeLazyTypeResolver("gw.rating.rtm.matchop.StatelessGreaterThanOrEqualMatch", "_default_"));
  }

  
  public StatelessGreaterThanOrEqualMatch createStatelessMatchOperator(RateTableMatchOp matchOp) {
    return new StatelessGreaterThanOrEqualMatch(matchOp);
  }

  
  public MatchOpValidator createValidator() {
    return NoOpValidator.getInstance();
  }

  @Override
  public IType getIntrinsicType() {
    return GosuRuntimeMethods.getType(this);
  }
}
