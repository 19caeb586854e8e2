/*
 * Match-operation factory tied to StatelessExactMatch. The superclass receives a resolver that
 * looks that class up by its full name only when needed, and each createStatelessMatchOperator
 * call builds a fresh operator from the given RateTableMatchOp. Validation is handed to the shared
 * NoOpValidator instance, so this factory adds no checks of its own.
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

public class ExactMatchOpFactory extends MatchOperationFactory<StatelessExactMatch> implements IGosuClassObject {

  static {
    GosuClassPathThing.init();
  }

  
  public ExactMatchOpFactory() {
    super(new SimpleTypeLazyTypeResolver("gw.rating.rtm.matchop.StatelessExactMatch", "_default_"));
  }

  
  public MatchOpValidator createValidator() {
    return NoOpValidator.getInstance();
  }

  
  public StatelessExactMatch createStatelessMatchOperator(RateTableMatchOp matchOp) {
    return new StatelessExactMatch(matchOp);
  }

  @Override
  public IType getIntrinsicType() {
    return GosuRuntimeMethods.getType(this);
  }
}
