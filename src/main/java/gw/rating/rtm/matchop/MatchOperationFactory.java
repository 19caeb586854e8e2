package gw.rating.rtm.matchop;

import entity.RateTableMatchOp;

import gw.internal.gosu.ir.transform.expression.TypeAsTransformer;
import gw.internal.gosu.runtime.GosuRuntimeMethods;
import gw.lang.parser.coercers.RuntimeCoercer;
import gw.lang.reflect.IConstructorInfo;
import gw.lang.reflect.IType;
import gw.lang.reflect.LazyTypeResolver;
import gw.lang.reflect.SimpleTypeLazyTypeResolver;
import gw.lang.reflect.TypeSystem;
import gw.lang.reflect.gs.GosuClassPathThing;
import gw.lang.reflect.gs.IGosuClassObject;
import gw.rating.rtm.query.RateQueryParam;
import gw.rating.rtm.validation.MatchOpValidator;

import java.util.HashMap;

/**
 * A MatchOperationFactory produces StatelessMatchOperators
 */
public abstract class MatchOperationFactory<S extends StatelessMatchOperator> implements IGosuClassObject {

  /**
   * Builds stateless match operators from RateTableMatchOp records and keeps one factory instance
   * per type name in a static map shared by all callers. getFactoryByName fills the map lazily by
   * reflective construction, setFactoryForTest overwrites entries, and subclasses supply the
   * operator and its validator while the lazy resolver records which operator type they create.
   */
  static HashMap<String,MatchOperationFactory<StatelessMatchOperator>> factoryMap;

  final LazyTypeResolver typeResolver;

  static {
    GosuClassPathThing.init();
    factoryMap = new HashMap<String,MatchOperationFactory<StatelessMatchOperator>>();
  }

  public MatchOperationFactory(LazyTypeResolver la) {
    typeResolver = la;
  }

  public MatchOperationFactory() {
    this( new SimpleTypeLazyTypeResolver("gw.rating.rtm.matchop.StatelessMatchOperator", "_default_") );
  }

  // Factories are created by type name on first use and cached
  public static MatchOperationFactory<StatelessMatchOperator> getFactoryByName(final String name) {
    // A cached null counts as a miss, so a name that resolves to no type or no callable
    // constructor is looked up again on each call and null is returned.
    MatchOperationFactory<StatelessMatchOperator> factoryClass = factoryMap.get(name);
    if (factoryClass == null) {
      IType t = TypeSystem.getByFullNameIfValid(name);
      IConstructorInfo c = (t == null ? null : t.getTypeInfo().getCallableConstructor());
      Object o = (c == null ? null : c.getConstructor().newInstance());
      // An instance that is not already a MatchOperationFactory is coerced to
      // MatchOperationFactory<StatelessMatchOperator> through the runtime coercer; a null instance
      // passes through unchanged.
      factoryClass =
              (MatchOperationFactory<StatelessMatchOperator>)
                      (!(o instanceof gw.rating.rtm.matchop.MatchOperationFactory) && o != null ?
                              (MatchOperationFactory<StatelessMatchOperator>) TypeAsTransformer.coerceValue(o, TypeSystem.getByFullName("gw.rating.rtm.matchop.MatchOperationFactory", "_default_").getParameterizedType(TypeSystem.getByFullName("gw.rating.rtm.matchop.StatelessMatchOperator", "_default_")), RuntimeCoercer.instance()) :
                              (MatchOperationFactory<StatelessMatchOperator>) o);
      factoryMap.put(name, factoryClass);
    }
    return factoryClass;
  }

  public static void setFactoryForTest(final String name, final MatchOperationFactory<StatelessMatchOperator> matchOperationFactory) {
    if (factoryMap == null) {
      throw new IllegalStateException("factory map is not initialized");
    }
    // Replaces any cached entry, so later getFactoryByName calls for this name return the given
    // factory without constructing one.
    factoryMap.put(name, matchOperationFactory);
  }

  public abstract StatelessMatchOperator createStatelessMatchOperator(final RateTableMatchOp matchOp);

  public final Object createMatchOperation(final RateTableMatchOp matchOp, final RateQueryParam<Comparable<Object>> param) {
    // The method is final, so no subclass can bring this older path back.
    throw new UnsupportedOperationException("createMatchOperation is no longer supported.  Please use createStatelessMatchOperator");
  }

  public abstract MatchOpValidator createValidator();

  public IType getCreatesType() {
    return typeResolver.get();
  }

  @Override
  public IType getIntrinsicType() {
    // The factory's runtime type is parameterized with the operator type from the resolver, giving
    // MatchOperationFactory of the created type rather than the raw type.
    return GosuRuntimeMethods.getType(this).getParameterizedType(typeResolver.get());
  }
}
