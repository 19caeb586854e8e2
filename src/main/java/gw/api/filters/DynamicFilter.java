/*
 * Adapts caller-supplied blocks into a query filter. filterNewQuery hands the query to the filter
 * block and returns what the block gives back as the narrowed query. applyTypedFilter asks the
 * optional apply block whether one bean passes. The type resolver fixes the element type, which is
 * used both to coerce a non-Query query into Query of that type and to report the intrinsic type.
 */
package gw.api.filters;

import entity.KeyableBean;

import gw.api.database.IQuery;
import gw.api.database.Query;
import gw.api.web.filter.NewQueryBasedQueryFilter;
import gw.internal.gosu.ir.transform.expression.TypeAsTransformer;
import gw.internal.gosu.runtime.GosuRuntimeMethods;
import gw.lang.function.IFunction1;
import gw.lang.parser.coercers.RuntimeCoercer;
import gw.lang.reflect.IType;
import gw.lang.reflect.LazyTypeResolver;
import gw.lang.reflect.TypeSystem;
import gw.lang.reflect.gs.GosuClassPathThing;
import gw.lang.reflect.gs.IGosuClassObject;

/**
 * Constructors without a LazyTypeResolver bind T to KeyableBean.
 */
public class DynamicFilter<T extends KeyableBean> extends NewQueryBasedQueryFilter<T> implements IGosuClassObject {

  static {
    GosuClassPathThing.init();
  }

  public DynamicFilter(IFunction1 arg1, IFunction1 arg2) {
    this(new LazyTypeResolver(() -> (IType) TypeSystem.getByFullName("entity.KeyableBean", "_default_")), arg1, arg2);
  }

  public DynamicFilter(IFunction1 arg1) {
    // With no apply block, every bean passes applyTypedFilter and only the query block narrows
    // results.
    this(new LazyTypeResolver(() -> (IType) TypeSystem.getByFullName("entity.KeyableBean", "_default_")), arg1);
  }

  public DynamicFilter(LazyTypeResolver typeResolver, IFunction1 arg1) {
    // A null apply block makes applyTypedFilter return true for every bean.
    this(typeResolver, arg1, (IFunction1) null);
  }

  public DynamicFilter(LazyTypeResolver typeResolver, IFunction1 filterBlock, IFunction1 applyFilterBlock) {
    this.typeResolver = typeResolver;

    // The filter block must be set before filterNewQuery runs, since that method calls it without
    // a null check.
    _filterBlock = filterBlock;
    _applyFilter = applyFilterBlock;
  }

  IFunction1 _applyFilter;
  IFunction1 _filterBlock;


  LazyTypeResolver typeResolver;

  @Override
  public boolean applyTypedFilter(KeyableBean argObj) {
    // A null apply block lets every bean pass. Otherwise the decision is left to the apply block.
    return (_applyFilter == null) || ((Boolean) _applyFilter.invoke(argObj));
  }

  @Override
  public IQuery<T> filterNewQuery(IQuery<T> query) {
    // A Query or null is passed straight to the filter block. Any other IQuery is first coerced to
    // Query parameterized with the resolved type. The block's result is cast back to IQuery<T>, so
    // the block must return a query.
    return (IQuery<T>) (_filterBlock).invoke((((query instanceof Query) || (query == null) ? ((Query<T>) query) : TypeAsTransformer.coerceValue(query, TypeSystem.getByFullName("gw.api.database.Query", "_default_").getParameterizedType((IType) typeResolver.get()), RuntimeCoercer.instance()))));
  }

  @Override
  public IType getIntrinsicType() {
    // Parameterizes the runtime class type with the resolved element type, so a filter built for a
    // specific entity reports DynamicFilter of that entity rather than the raw type.
    return GosuRuntimeMethods.getType(this).getParameterizedType((IType) typeResolver.get());
  }

}
