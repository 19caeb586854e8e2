/*
 * Loads keyable beans through BundleUtil for a query, bundle and key type, and returns them as an
 * array typed by that key type. A caller's optional one-argument function is wrapped in the nested
 * proxy so that it can be passed where a Predicate over KeyableBean is expected. Each evaluation
 * forwards the bean to the block and reduces the block's result to a boolean.
 */
package gw.system.bundle;

import com.elnovio.pc.system.bundle.BundleUtil;

import entity.KeyableBean;

import gw.api.database.Query;
import gw.internal.gosu.ir.transform.expression.TypeAsTransformer;
import gw.internal.gosu.runtime.GosuRuntimeMethods;
import gw.lang.enhancements.CoreIterableEnhancement;
import gw.lang.function.IBlock;
import gw.lang.function.IFunction1;
import gw.lang.reflect.IType;
import gw.lang.reflect.LazyTypeResolver;
import gw.lang.reflect.gs.GosuClassPathThing;
import gw.lang.reflect.gs.IGosuClassObject;
import gw.pl.persistence.core.Bundle;
import gw.util.Predicate;

import java.util.Collection;

public class BundleUtilGosu implements IGosuClassObject
{
  static {
    GosuClassPathThing.init();
  }

  // Adapts a Gosu block to a Predicate over KeyableBean
  public static class ProxyFor_7752221136954427281 implements Predicate<KeyableBean>, IGosuClassObject
  {
    final IBlock _block;
    /**
     * Holds the name of the parameterized interface this proxy implements, and is set in the
     * static block.
     */
    static final String $REDRUM;

    static {
      GosuClassPathThing.init();
      $REDRUM = "gw.util.Predicate<entity.KeyableBean>";
    }

    public ProxyFor_7752221136954427281(IBlock block)
    {
      _block = block;
    }

    @Override
    public String toString()
    {
      return _block.toString();
    }

    @Override
    public boolean evaluate(KeyableBean arg0)
    {
      // A result that is not a Boolean goes through the runtime's conversion instead of a cast, so
      // the block still yields a primitive boolean.
      Object ret = _block.invokeWithArgs(new KeyableBean[]{arg0});
      return ret instanceof Boolean ? ((Boolean) ret).booleanValue() : TypeAsTransformer.convertToPrimitiveFromBoxOrString_boolean(ret);
    }

    @Override
    public IType getIntrinsicType()
    {
      return GosuRuntimeMethods.getType(this);
    }
  }

  public static KeyableBean[] getKeyableBeansFromDBAndBundle(LazyTypeResolver keyType, Query query, IFunction1 predicate,
                                                             Bundle bundle)
  {
    // A null predicate is passed on as null rather than wrapped. The key type is resolved here and
    // also sets the element type of the array built below.
    Collection results = BundleUtil.getKeyableBeansFromDBAndBundle(query, ((predicate == null) ? null : new BundleUtilGosu.ProxyFor_7752221136954427281(predicate)), bundle, (IType) keyType.get());
    if (results == null) {
      throw new NullPointerException();
    }
    return (KeyableBean[]) CoreIterableEnhancement.toTypedArray(results, keyType);
  }

  @Override
  public IType getIntrinsicType()
  {
    return GosuRuntimeMethods.getType(this);
  }

}
