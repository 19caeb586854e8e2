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
  /** How many rows of each joined table a bean of this table stands for. */
  final List<java.util.function.ToIntFunction<Object>> _joins = new ArrayList<>();
  /** The table whose rows a select gives: this one, or the query's root for a joined table. */
  Table<?> _root = this;
  /** The bean this table's restrictions are testing now, for correlated column references. */
  private Object _current;
  /** The table an outer join reached through a link it owns, and that link. */
  private Table<?> _outerSource;
  private Object _outerLink;
  private boolean _outerPartner;
  /** The restrictions on each group (one a row of this table), and the table a HAVING table groups. */
  private Table<T> _having;
  private Table<?> _aggregateOf;

  Table(IType type, boolean anyOf) {
    _type = type;
    _anyOf = anyOf;
  }

  /** How many rows of the join of this table with its joined tables the bean stands for. */
  int count(Object bean) {
    if (!matches(bean)) {
      return 0;
    }
    int n = 1;
    for (java.util.function.ToIntFunction<Object> join : _joins) {
      n *= join.applyAsInt(bean);
    }
    return n;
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
    if (_outerSource == null) {
      return test(bean);
    }
    // An outer join through a link the other table owns: the row matches with one of the rows
    // that link to it, or, where none does, with a row of nulls.
    List<Object> partners = new ArrayList<>();
    for (Object row : _outerSource.rows()) {
      if (BeanStore.same(valueOf(row, _outerLink), bean)) {
        partners.add(row);
      }
    }
    if (partners.isEmpty()) {
      partners.add(null);
    }
    Object previous = _outerSource._current;
    try {
      for (Object partner : partners) {
        _outerSource._current = partner;
        if (test(bean)) {
          return true;
        }
      }
      return false;
    } finally {
      _outerSource._current = previous;
    }
  }

  private boolean test(Object bean) {
    Object previous = _current;
    _current = bean;
    try {
      for (Predicate<Object> p : _predicates) {
        if (p.test(bean) == _anyOf) {
          return _anyOf;
        }
      }
      return !_anyOf;
    } finally {
      _current = previous;
    }
  }

  /** The stored beans of this table's type that meet its restrictions. */
  List<Object> rows() {
    List<Object> rows = new ArrayList<>();
    IType viewed = viewedType();
    for (Object bean : BeanStore.beansOf(viewed != null ? viewed : _type)) {
      if (matches(bean) && (_having == null || _having.matches(bean))) {
        rows.add(viewed != null ? viewRow(bean) : bean);
      }
    }
    return rows;
  }

  /** The entity that each view entity reads (its class's static VIEWED), looked up once per class. */
  private static final java.util.Map<Class<?>, java.util.Optional<IType>> VIEWED = new java.util.concurrent.ConcurrentHashMap<>();

  /** The entity that this table's view entity reads, else null. */
  private IType viewedType() {
    Class<?> c = TypeSystem.classOf(_type);
    return c == null ? null : VIEWED.computeIfAbsent(c, k -> {
      try {
        return java.util.Optional.ofNullable(TypeSystem.getByFullName((String) k.getField("VIEWED").get(null)));
      } catch (ReflectiveOperationException | RuntimeException e) {
        return java.util.Optional.empty();
      }
    }).orElse(null);
  }

  /** The view entity's row read from a row of the entity it views (its class's static of). */
  private Object viewRow(Object bean) {
    try {
      for (java.lang.reflect.Method of : TypeSystem.classOf(_type).getMethods()) {
        if (of.getName().equals("of") && of.getParameterCount() == 1 && of.getParameterTypes()[0].isInstance(bean)) {
          return of.invoke(null, bean);
        }
      }
      throw new IllegalStateException("No view row of " + _type + " for " + bean);
    } catch (java.lang.reflect.InvocationTargetException e) {
      throw e.getCause() instanceof RuntimeException ? (RuntimeException) e.getCause() : new IllegalStateException(e.getCause());
    } catch (IllegalAccessException e) {
      throw new IllegalStateException(e);
    }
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

  /** A value, or the column of the row under test (of this table, or of the outer query it refers to). */
  private Object operand(Object bean, Object value) {
    if (!(value instanceof ColumnRef)) {
      return value;
    }
    Table<?> owner = ((ColumnRef) value).getTable();
    return valueOf(owner == null || owner == this || owner == _aggregateOf ? bean : owner._current, value);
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
    Table<?> owner = column instanceof ColumnRef ? ((ColumnRef) column).getTable() : null;
    boolean ofOuterPartner = owner != null && owner._outerPartner;
    if (owner != null && owner != this && owner != _aggregateOf && !ofOuterPartner) {
      // A column of another query (a subselect's) restricts that query's rows.
      owner.compare(column, relop, value);
      return this;
    }
    return add(b -> {
      // A column of an outer-joined table reads the partner row under test (null where none links).
      Object actual = column instanceof DBFunction && _aggregateOf != null ? _aggregateOf.count(b) : valueOf(ofOuterPartner ? owner._current : b, column);
      Object expected = operand(b, value);
      if (value == null) {
        // Compared with null, only equal and not equal hold, as SQL's IS NULL and IS NOT NULL.
        return relop == Relop.Equals ? actual == null : relop == Relop.NotEquals && actual != null;
      }
      if (actual == null || expected == null) {
        // Any other comparison with a null value is unknown, as in SQL.
        return false;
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
    return new ColumnRef(column, this);
  }

  @Override
  public IEntityType getEntityType() {
    return _type instanceof IEntityType ? (IEntityType) _type : null;
  }

  /** Restrictions on the groups: each row of this table with its joined rows, counted by DBFunction.Count. */
  @Override
  public Restriction<T> having() {
    if (_having == null) {
      _having = new Table<>(_type, false);
      _having._findRetired = true;
      _having._aggregateOf = this;
    }
    return _having;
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
      Table<U> target = new Table<>(targetOf(link), false);
      target._root = _root;
      add(b -> target.matches(BeanStore.resolve(valueOf(b, link))));
      _joins.add(b -> target.count(BeanStore.resolve(valueOf(b, link))));
      return target;
    }
    return join(ownerOf(link), link);
  }

  @Override
  public <U> Table<U> join(Object entityType, Object linkName) {
    Table<U> source = new Table<>(entityType instanceof IType ? (IType) entityType : ownerOf(linkName), false);
    source._root = _root;
    add(b -> {
      for (Object row : source.rows()) {
        if (BeanStore.same(valueOf(row, linkName), b)) {
          return true;
        }
      }
      return false;
    });
    _joins.add(b -> {
      int n = 0;
      for (Object row : source.rows()) {
        if (BeanStore.same(valueOf(row, linkName), b)) {
          n += source.count(row);
        }
      }
      return n;
    });
    return source;
  }

  @Override
  public <U> Table<U> outerJoin(Object link) {
    if (!ownsLink(link)) {
      Table<U> source = new Table<>(ownerOf(link), false);
      source._root = _root;
      source._outerPartner = true;
      _outerSource = source;
      _outerLink = link;
      return source;
    }
    Table<U> target = new Table<>(targetOf(link), false);
    target._root = _root;
    add(b -> valueOf(b, link) == null || target.matches(BeanStore.resolve(valueOf(b, link))));
    return target;
  }

  @Override
  public <U> Table<U> subselect(Object column, InOperation op, Object foreignLink) {
    Table<U> source = new Table<>(ownerOf(foreignLink), false);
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

  @Override
  public IQueryBeanResult<T> select() {
    return new QueryBeanResult<>(_root);
  }

  @Override
  public IQueryResult<T, QueryRow> select(IQuerySelectColumn... columns) {
    return new QueryBeanResult<T>(_root).<QueryRow>rows(columns);
  }

  /** The rows that a select of this query gives; the stand-in's insert-select and update builders read them. */
  public List<Object> rowsOfSelect() {
    return _root.rows();
  }

  /**
   * The value that a selected column takes for a row of this query: a count of the row's joined
   * rows, the value of a column of the row, or else the value itself.
   */
  public Object valueOfSelect(Object row, Object column) {
    if (column instanceof DBFunction) {
      return _root.count(row);
    }
    if (column instanceof ColumnRef || column instanceof IPropertyInfo || column instanceof PropertyReference) {
      return valueOf(row, column);
    }
    return column;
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
