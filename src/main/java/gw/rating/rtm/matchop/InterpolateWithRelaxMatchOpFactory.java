/*
 * Factory for StatelessRelaxingInterpolatedMatch. Its constructor hands the superclass a lazy
 * resolver naming that operator class, and createStatelessMatchOperator returns a new operator
 * built from each RateTableMatchOp it receives. createValidator returns the shared NoOpValidator,
 * so no validation is added at this level for this kind of match.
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

public class InterpolateWithRelaxMatchOpFactory extends MatchOperationFactory<StatelessRelaxingInterpolatedMatch> implements IGosuClassObject {

  static {
    GosuClassPathThing.init();
  }

  
  public InterpolateWithRelaxMatchOpFactory() {
    super(new SimpleTypeLazyTypeResolver("gw.rating.rtm.matchop.StatelessRelaxingInterpolatedMatch", "_default_"));
  }

  
  public MatchOpValidator createValidator() {
    return NoOpValidator.getInstance();
  }

  
  public StatelessRelaxingInterpolatedMatch createStatelessMatchOperator(RateTableMatchOp matchOp) {
    return new StatelessRelaxingInterpolatedMatch(matchOp);
  }

  @Override
  public IType getIntrinsicType() {
    return GosuRuntimeMethods.getType(this);
  }
}
