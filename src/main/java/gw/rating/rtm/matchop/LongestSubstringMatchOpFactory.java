/*
 * Supplies longest-substring match operators: each request builds a new
 * StatelessLongestSubstringMatch around the given RateTableMatchOp, and the validator it hands out
 * performs no checks.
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

public class LongestSubstringMatchOpFactory extends MatchOperationFactory<StatelessLongestSubstringMatch>
        implements IGosuClassObject {
  static {
    GosuClassPathThing.init();
  }

  public LongestSubstringMatchOpFactory() {
    // The operator type is named by its Gosu type name here, so getCreatesType resolves it lazily
    // on first use.
    super(new SimpleTypeLazyTypeResolver( "gw.rating.rtm.matchop.StatelessLongestSubstringMatch", "_default_") );
  }

  @Override
  public StatelessLongestSubstringMatch createStatelessMatchOperator(final RateTableMatchOp matchOp) {
    return new StatelessLongestSubstringMatch(matchOp);
  }

  @Override
  public MatchOpValidator createValidator() {
    return NoOpValidator.getInstance();
  }

  @Override
  public IType getIntrinsicType() {
    // Reports the plain runtime type, not the parameterized form the base class would return.
    return GosuRuntimeMethods.getType(this);
  }
}
