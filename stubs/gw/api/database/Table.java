// Stand-in for the host platform's Table: only the members this code base calls.
// In memory: a table collects the restrictions on its entity type and tests stored beans against them.
package gw.api.database;

import com.elnovio.pl.system.bundle.BeanStore;
import gw.lang.reflect.IPropertyInfo;
import gw.lang.reflect.features.PropertyReference;
import gw.entity.IEntityType;
import gw.lang.reflect.IType;
import gw.lang.reflect.TypeSystem;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;
import java.util.Locale;
import java.util.function.Predicate;

public class Table<T> implements ISelectQueryBuilder<T>, Restriction<T>, ISimpleQueryBuilder<T> {
  IType _type;
  final boolean _anyOf;
  final List<Predicate<Object>> _predicates = new ArrayList<>();
  boolean _findRetired;
  boolean _empty;
  /** The query a joined table was reached from: selecting through the joined table selects its rows. */
  Table<?> _root;

  Table(IType type, boolean anyOf) {
    _type = type;
    _anyOf = anyOf;
  }

  /** True where the bean meets this table's restrictions (all of them, or any of them for an OR group). */
  boolean matches(Object bean) {
    if (_empty || bean == null) {
      return false;
    }
    if (!_findRetired && Boolean.TRUE.equals(BeanStore.valueOf(bean, "Retired"))) {
      return false;
    }
    if (_predicates.isEmpty()) {
      return true;
    }
    for (Predicate<Object> p : _predicates) {
      if (p.test(bean) == _anyOf) {
        return _anyOf;
      }
    }
    return !_anyOf;
  }

  /** The stored beans of this table's type that meet its restrictions. */
  List<Object> rows() {
    List<Object> rows = new ArrayList<>();
    for (Object bean : BeanStore.beansOf(_type)) {
      if (matches(bean)) {
        rows.add(bean);
      }
    }
    return rows;
  }

  private Table<T> add(Predicate<Object> predicate) {
    _predicates.add(predicate);
    return this;
  }

  private static Object valueOf(Object bean, Object column) {
    if (column instanceof ColumnRef) {
      column = ((ColumnRef) column).getColumn();
    }
    return BeanStore.valueOf(bean, column);
  }

  private static Object operand(Object bean, Object value) {
    return value instanceof ColumnRef ? valueOf(bean, value) : value;
  }

  @Override
  public Table<T> and(BooleanExpression<?> expression) {
    return group(expression, false);
  }

  @Override
  public Table<T> or(BooleanExpression<?> expression) {
    return group(expression, true);
  }

  @SuppressWarnings({"unchecked", "rawtypes"})
  private Table<T> group(BooleanExpression<?> expression, boolean anyOf) {
    Table<T> group = new Table<>(_type, anyOf);
    group._findRetired = true;
    ((BooleanExpression) expression).execute(group);
    return add(group::matches);
  }

  @Override
  public Table<T> cast(IEntityType type) {
    _type = type;
    return this;
  }

  @Override
  public Table<T> compare(Object column, Relop relop, Object value) {
    return add(b -> {
      Object actual = valueOf(b, column);
      Object expected = operand(b, value);
      if (actual == null || expected == null) {
        // A null compares only as equal or not equal, as in SQL's IS NULL and IS NOT NULL.
        return relop == Relop.Equals ? actual == expected : relop == Relop.NotEquals && actual != expected;
      }
      int cmp = expected instanceof GWISimpleQueryBuilderCoreEnhancement.IgnoreCase
          ? -((GWISimpleQueryBuilderCoreEnhancement.IgnoreCase) expected).compareTo(actual)
          : BeanStore.compare(actual, expected);
      return relop.test(cmp);
    });
  }

  @Override
  public Table<T> compare(Object column, DBDateRange range) {
    return add(b -> range.contains(valueOf(b, column)));
  }

  @Override
  public Table<T> compareIn(Object column, Collection<?> values) {
    return add(b -> in(valueOf(b, column), values));
  }

  @Override
  public Table<T> compareIn(Object column, Object[] values) {
    return compareIn(column, Arrays.asList(values));
  }

  @Override
  public Table<T> compareNotIn(Object column, Collection<?> values) {
    return add(b -> !in(valueOf(b, column), values));
  }

  @Override
  public Table<T> compareNotIn(Object column, Object[] values) {
    return compareNotIn(column, Arrays.asList(values));
  }

  private static boolean in(Object actual, Collection<?> values) {
    for (Object v : values) {
      if (BeanStore.same(actual, v)) {
        return true;
      }
    }
    return false;
  }

  @Override
  public Table<T> between(Object column, Object low, Object high) {
    return add(b -> {
      Object actual = valueOf(b, column);
      return actual != null && BeanStore.compare(actual, low) >= 0 && BeanStore.compare(actual, high) <= 0;
    });
  }

  @Override
  public Table<T> startsWith(Object column, String value, boolean ignoreCase) {
    return add(b -> text(valueOf(b, column), ignoreCase).startsWith(text(value, ignoreCase)));
  }

  @Override
  public Table<T> contains(Object column, String value, boolean ignoreCase) {
    return add(b -> text(valueOf(b, column), ignoreCase).contains(text(value, ignoreCase)));
  }

  private static String text(Object value, boolean ignoreCase) {
    String s = value == null ? "" : value.toString();
    return ignoreCase ? s.toLowerCase(Locale.ROOT) : s;
  }

  @Override
  public ColumnRef getColumnRef(Object column) {
    return new ColumnRef(column);
  }

  @Override
  public IEntityType getEntityType() {
    return _type instanceof IEntityType ? (IEntityType) _type : null;
  }

  /** Aggregate restrictions are not evaluated in memory: they are collected apart from the rows. */
  @Override
  public Restriction<T> having() {
    return new Table<>(_type, false);
  }

  private static IType ownerOf(Object link) {
    if (link instanceof PropertyReference) {
      return ((PropertyReference) link).getOwnersType();
    }
    return link instanceof IPropertyInfo ? ((IPropertyInfo) link).getOwnersType() : null;
  }

  private static IType targetOf(Object link) {
    if (link instanceof PropertyReference) {
      link = ((PropertyReference) link).getPropertyInfo();
    }
    return link instanceof IPropertyInfo ? ((IPropertyInfo) link).getFeatureType() : null;
  }

  private boolean ownsLink(Object link) {
    Class<?> ownerClass = TypeSystem.classOf(ownerOf(link));
    Class<?> ownClass = TypeSystem.classOf(_type);
    return ownerClass == null || ownClass == null
        || ownerClass.isAssignableFrom(ownClass) || ownClass.isAssignableFrom(ownerClass);
  }

  @Override
  public <U> Table<U> join(Object link) {
    if (ownsLink(link)) {
      Table<U> target = joined(new Table<>(targetOf(link), false));
      add(b -> target.matches(BeanStore.resolve(valueOf(b, link))));
      return target;
    }
    return join(ownerOf(link), link);
  }

  @Override
  public <U> Table<U> join(Object entityType, Object linkName) {
    Table<U> source = joined(new Table<>(entityType instanceof IType ? (IType) entityType : ownerOf(linkName), false));
    add(b -> {
      for (Object row : source.rows()) {
        if (BeanStore.same(valueOf(row, linkName), b)) {
          return true;
        }
      }
      return false;
    });
    return source;
  }

  @Override
  public <U> Table<U> outerJoin(Object link) {
    Table<U> target = joined(new Table<>(targetOf(link), false));
    add(b -> valueOf(b, link) == null || target.matches(BeanStore.resolve(valueOf(b, link))));
    return target;
  }

  @Override
  public <U> Table<U> subselect(Object column, InOperation op, Object foreignLink) {
    Table<U> source = joined(new Table<>(ownerOf(foreignLink), false));
    add(b -> in(source, foreignLink, valueOf(b, column)) == (op == InOperation.CompareIn));
    return source;
  }

  @Override
  public Table<T> subselect(Object column, InOperation op, IQueryBuilder<?> subQuery, Object subColumn) {
    Table<?> source = (Table<?>) subQuery;
    add(b -> in(source, subColumn, valueOf(b, column)) == (op == InOperation.CompareIn));
    return this;
  }

  private static boolean in(Table<?> source, Object column, Object value) {
    if (column instanceof DBFunction && "Max".equals(((DBFunction) column).getFunction())) {
      Object max = null;
      for (Object row : source.rows()) {
        Object v = valueOf(row, ((DBFunction) column).getColumn());
        if (max == null || BeanStore.compare(v, max) > 0) {
          max = v;
        }
      }
      return max != null && BeanStore.same(max, value);
    }
    for (Object row : source.rows()) {
      if (BeanStore.same(valueOf(row, column), value)) {
        return true;
      }
    }
    return false;
  }

  @Override
  public Table<T> withFindRetired(boolean b) {
    _findRetired = b;
    return this;
  }

  @Override
  public Table<T> withDistinct(boolean b) {
    return this;
  }

  @Override
  public Table<T> withFindTemporaryBranches(boolean b) {
    return this;
  }

  private <U> Table<U> joined(Table<U> table) {
    table._root = _root != null ? _root : this;
    return table;
  }

  @Override
  @SuppressWarnings("unchecked")
  public IQueryBeanResult<T> select() {
    return new QueryBeanResult<>(_root != null ? (Table<T>) _root : this);
  }

  @Override
  @SuppressWarnings("unchecked")
  public IQueryResult<T, QueryRow> select(IQuerySelectColumn... columns) {
    return new QueryBeanResult<T>(_root != null ? (Table<T>) _root : this).<QueryRow>rows(columns);
  }

  /** The internal view of this table. */
  public com.elnovio.pl.system.database.impl.TableObjectImpl getInternalTableObject() {
    return new com.elnovio.pl.system.database.impl.TableObjectImpl(this);
  }

  /** The internal view of this table's query. */
  @Override
  public com.elnovio.pl.system.database.impl.QueryImpl<T> getRawQuery() {
    return new com.elnovio.pl.system.database.impl.QueryImpl<>(this);
  }

  /** A query of the same rows, to which restrictions can be added apart from this one. */
  public Query<T> copy() {
    Query<T> copy = new Query<>(_type);
    copy._predicates.addAll(_predicates);
    copy._findRetired = _findRetired;
    copy._empty = _empty;
    return copy;
  }

  @Override
  public GroupingQuery<T> union(IQuery<?> other) {
    return new Query.Union<>(this, (Table<?>) other);
  }

  @Override
  public Table<T> withLogSQL(boolean b) {
    return this;
  }

  @Override
  public void addHint(QueryHint queryHint) {
  }

  @Override
  public void forceEmpty() {
    _empty = true;
  }
}
