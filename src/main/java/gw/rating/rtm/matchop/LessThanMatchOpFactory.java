/*
 * Supplies less-than match operators for rate table lookups: each request wraps the given
 * RateTableMatchOp in a new StatelessLessThanMatch, and no validation is applied to it.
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

public class LessThanMatchOpFactory extends MatchOperationFactory<StatelessLessThanMatch> implements IGosuClassObject {
  static {
    GosuClassPathThing.init();
  }

  public LessThanMatchOpFactory() {
    // The resolver names the operator class by its Gosu type name, so getCreatesType reports
    // StatelessLessThanMatch.
    super(new SimpleTypeLazyTypeResolver( "gw.rating.rtm.matchop.StatelessLessThanMatch", "_default_") );
  }

  @Override
  public StatelessLessThanMatch createStatelessMatchOperator(final RateTableMatchOp matchOp) {
    return new StatelessLessThanMatch(matchOp);
  }

  @Override
  public MatchOpValidator createValidator() {
    return NoOpValidator.getInstance();
  }

  @Override
  public IType getIntrinsicType() {
    // Unlike the base class, which parameterizes its type, this returns the plain runtime type of
    // the factory.
    return GosuRuntimeMethods.getType(this);
  }
}
