package gw.rating.flow;

import entity.RateBook;
import entity.RateTable;
import entity.RateTableDefinition;

import gw.api.rating.MultiFactorVariable;
import gw.api.rating.RateQueryResult;
import gw.internal.gosu.runtime.GosuRuntimeMethods;
import gw.lang.reflect.IType;
import gw.lang.reflect.LazyTypeResolver;
import gw.lang.reflect.gs.GosuClassPathThing;
import gw.lang.reflect.gs.IGosuClassObject;
import gw.rating.rtm.query.QueryStrategyFactory;
import gw.rating.rtm.query.RatingQuery;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * A factor lookup as the generated rate routine code writes it:
 * {@code new RateQuery<T>(rateBook, "TableCode").withParam(0, a).withParam(1, b).getFactor("Factor")}.
 * The parameters are given by their position in the table's sorted match ops; the table is found
 * in the rate book when the query runs.
 */
public class RateQuery<R> implements IGosuClassObject {
  static {
    GosuClassPathThing.init();
  }

  final LazyTypeResolver typeResolverR;
  private final RateBook _rateBook;
  private final String _tableCode;
  private final List<Comparable> _params = new ArrayList<Comparable>();
  private RateTable _table;

  public RateQuery(LazyTypeResolver typeResolverR, RateBook rateBook, String tableCode) {
    this.typeResolverR = typeResolverR;
    _rateBook = rateBook;
    _tableCode = tableCode;
  }

  public RateQuery<R> withParam(int pos, Object value) {
    while (_params.size() <= pos) {
      _params.add(null);
    }
    _params.set(pos, (Comparable) value);
    return this;
  }

  public RateQuery<R> withCoverageParam(int pos, Object value) {
    return withParam(pos, value);
  }

  public String getTableCode() {
    return _tableCode;
  }

  protected RateTable getTable() {
    if (_table == null) {
      _table = _rateBook.getTable(_tableCode);
    }
    return _table;
  }

  public RateTableDefinition getTableDef() {
    RateTable table = getTable();
    return table == null ? null : table.getDefinition();
  }

  public String getTableName() {
    RateTableDefinition def = getTableDef();
    return def == null ? _tableCode : def.getTableName();
  }

  /**
   * The parameters in match-op order, sized to the table's match ops.
   */
  public Comparable[] getOrderedParamsList() {
    RateTableDefinition def = getTableDef();
    int size = def == null || def.getMatchOps() == null ? _params.size() : Math.max(def.getMatchOps().length, _params.size());
    Comparable[] params = new Comparable[size];
    for (int i = 0; i < _params.size(); i++) {
      params[i] = _params.get(i);
    }
    return params;
  }

  protected RatingQuery getFactorQuery() {
    return new QueryStrategyFactory().getFactorQuery(getTable());
  }

  /**
   * Runs the lookup for one factor; a null code stands for the table's first factor.
   */
  public RateQueryResult select(String factorCode) {
    RatingQuery query = getFactorQuery();
    return factorCode == null
        ? query.query(typeResolverR, getTable(), getOrderedParamsList())
        : query.convertParamsAndQuery(typeResolverR, getTable(), getOrderedParamsList(), factorCode);
  }

  public Object getFactor(String factorCode) {
    RateQueryResult result = select(factorCode);
    return result == null ? null : result.getFactor();
  }

  public MultiFactorVariable getFactors(List<String> factorCodes) {
    RatingQuery query = getFactorQuery();
    Map<String, Object> all = query.convertAndQueryMultipleFactors(getTable(), (Comparable<Object>[]) getOrderedParamsList());
    // The values are read through a query result, like a single factor.
    Map<String, Object> factors = new RateQueryResult<Map<String, Object>>(all).getFactor();
    if (factorCodes != null && factors != null) {
      factors.keySet().retainAll(factorCodes);
    }
    return new MultiFactorVariable(factors);
  }

  @Override
  public IType getIntrinsicType() {
    return GosuRuntimeMethods.getType(this).getParameterizedType(typeResolverR.get());
  }
}
