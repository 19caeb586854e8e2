/*
 * Builds a SQL string through chained calls that each append one fragment to a single
 * StringBuilder and return the same builder. Table, ID and column names and typekey values come
 * from the wrapped CheckerSQLBuilder, while other values are appended as given. Calls must be made
 * in SQL order, such as selectID, from, where, then conditions joined by and or or, because each
 * call only appends and nothing is reordered; toString returns the text built so far.
 */
package com.elnovio.pc.domain.policy.dbchecks;

import com.elnovio.pl.system.database.checker.CheckerSQLBuilder;

import gw.entity.IEntityPropertyInfo;
import gw.entity.IEntityType;
import gw.entity.TypeKey;

import java.util.List;

/**
 * Simple query builder.
 */
public class SimpleQueryBuilder {
  /**
   * Supplies the database names and typekey values; it is set once in the constructor and never
   * replaced.
   */
  protected final CheckerSQLBuilder _builder;
  /**
   * Accumulates the query text; every public method appends to it and none removes text.
   */
  protected final StringBuilder _sql;

  public SimpleQueryBuilder(CheckerSQLBuilder builder) {
    _builder = builder;
    _sql = new StringBuilder();
  }

  /**
   * Appends the ID column without a table name; the overload below qualifies it with the table,
   * which matters when FROM lists several tables that each have an ID column.
   */
  public SimpleQueryBuilder selectID() {
    _sql.append("SELECT ").append(_builder.getIDFieldName());
    return this;
  }

  public SimpleQueryBuilder selectID(IEntityType table) {
    _sql.append("SELECT ").append(_builder.getTableName(table)).append(".").append(_builder.getIDFieldName());
    return this;
  }

  /**
   * Tables are comma-separated, so two tables give " FROM A, B", using the names from
   * getTableName.
   */
  public SimpleQueryBuilder from(IEntityType... table) {
    _sql.append(" FROM ");
    for (int i = 0; i < table.length; i++) {
      if (i > 0) {
        _sql.append(", ");
      }
      _sql.append(_builder.getTableName(table[i]));
    }
    return this;
  }

  public SimpleQueryBuilder where() {
    _sql.append(" WHERE ");
    return this;
  }

  /**
   * Java picks this, the TypeKey or the String overload by the argument's static type; this one
   * appends the value's string form without quotes, so 42 comes out as 42.
   */
  public SimpleQueryBuilder equals(IEntityPropertyInfo column, Object value) {
    appendColumn(column);
    _sql.append(" = ").append(value);
    return this;
  }

  public SimpleQueryBuilder equals(IEntityPropertyInfo column, TypeKey value) {
    appendColumn(column);
    _sql.append(" = ").append(_builder.getTypeKeyValue(value));
    return this;
  }

  /**
   * Wraps the value in single quotes exactly as given, so abc becomes 'abc'.
   */
  public SimpleQueryBuilder equals(IEntityPropertyInfo column, String value) {
    appendColumn(column);
    _sql.append(" = ").append("'").append(value).append("'");
    return this;
  }

  public SimpleQueryBuilder equals(IEntityPropertyInfo column1, IEntityPropertyInfo column2) {
    appendColumn(column1);
    _sql.append(" = ");
    appendColumn(column2);
    return this;
  }

  public SimpleQueryBuilder notEquals(IEntityPropertyInfo column1, IEntityPropertyInfo column2) {
    appendColumn(column1);
    _sql.append(" <> ");
    appendColumn(column2);
    return this;
  }

  public final SimpleQueryBuilder notEquals(IEntityPropertyInfo column, TypeKey value) {
    appendColumn(column);
    _sql.append(" <> ").append(_builder.getTypeKeyValue(value));
    return this;
  }

  /**
   * Copies the list to an array and delegates to the varargs form.
   */
  public final SimpleQueryBuilder in(IEntityPropertyInfo column, List<String> list) {
    return in(column, list.toArray(new String[list.size()]));
  }

  /**
   * The null separator marks the first item, so commas go only between items; a and b give " IN (
   * 'a', 'b' )".
   */
  public final SimpleQueryBuilder in(IEntityPropertyInfo column, String... list) {
    appendColumn(column);
    _sql.append(" IN ( ");
    String separator = null;
    for (String item : list) {
      if (separator == null) {
        separator = ", ";
      } else {
        _sql.append(separator);
      }
      _sql.append('\'').append(item).append('\'');
    }
    _sql.append(" )");
    return this;
  }

  /**
   * Unlike in, the list is one prebuilt string appended verbatim, so the caller supplies any
   * quotes and commas.
   */
  public SimpleQueryBuilder notIn(IEntityPropertyInfo column, String list) {
    appendColumn(column);
    _sql.append(" NOT IN ( ").append(list).append(" )");
    return this;
  }

  public SimpleQueryBuilder isNull(IEntityPropertyInfo column) {
    appendColumn(column);
    _sql.append(" IS NULL");
    return this;
  }

  public SimpleQueryBuilder isNotNull(IEntityPropertyInfo column) {
    appendColumn(column);
    _sql.append(" IS NOT NULL");
    return this;
  }

  public SimpleQueryBuilder isLessThan(IEntityPropertyInfo column1, IEntityPropertyInfo column2) {
    appendColumn(column1);
    _sql.append(" < ");
    appendColumn(column2);
    return this;
  }

  public SimpleQueryBuilder isGreaterThan(IEntityPropertyInfo column1, IEntityPropertyInfo column2) {
    appendColumn(column1);
    _sql.append(" > ");
    appendColumn(column2);
    return this;
  }

  public SimpleQueryBuilder notExists() {
    _sql.append(" NOT EXISTS ");
    return this;
  }

  /**
   * Opens a subquery parenthesis that no method here closes, so the caller must close it, for
   * example with add(")"); notExists appends only the keyword.
   */
  public SimpleQueryBuilder exists() {
    _sql.append(" EXISTS (SELECT * ");
    return this;
  }

  public SimpleQueryBuilder and() {
    _sql.append(" AND ");
    return this;
  }

  public SimpleQueryBuilder or() {
    _sql.append(" OR ");
    return this;
  }

  public final SimpleQueryBuilder groupByID() {
    _sql.append(" GROUP BY ").append(_builder.getIDFieldName());
    return this;
  }

  public final SimpleQueryBuilder groupBy(IEntityPropertyInfo... columns) {
    _sql.append(" GROUP BY ");
    for (int i = 0; i < columns.length; i++) {
      if (i > 0) {
        _sql.append(", ");
      }
      appendColumn(columns[i]);
    }
    return this;
  }

  /**
   * Appends raw SQL for anything the other methods do not cover.
   */
  public SimpleQueryBuilder add(String sql) {
    _sql.append(sql);
    return this;
  }

  @Override
  public String toString() {
    return _sql.toString();
  }

  /**
   * Qualifies the column with the table of the entity type that owns the property, giving
   * table.column.
   */
  protected final StringBuilder appendColumn(IEntityPropertyInfo column) {
    return _sql.append(_builder.getTableName(column.getOwnersType_Entity())).append(".").append(_builder.getColumnName(column));
  }
}
