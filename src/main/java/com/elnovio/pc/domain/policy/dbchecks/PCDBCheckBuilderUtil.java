/*
 * Static helpers for writing check SQL. constructList turns a collection into a sorted,
 * comma-separated, single-quoted string for IN and NOT IN clauses, with a mapper choosing each
 * element's text. constructOverlapClause builds a condition on two aliased effective-dated rows
 * that holds when their date spans overlap. Null dates are taken as open ends, and spans of zero
 * length are ignored.
 */
package com.elnovio.pc.domain.policy.dbchecks;

import com.elnovio.pl.system.database.checker.CheckerSQLBuilder;

import entity.EffDated;

import gw.api.productmodel.ProductModelClass;
import gw.entity.IEntityType;
import gw.entity.TypeKey;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

public class PCDBCheckBuilderUtil {

  /**
   * Gives each element its SQL text before quoting, so one list routine serves public IDs,
   * typecodes or any other form.
   */
  public static interface StringMapper<T> {
    String map(T obj);
  }

  /**
   * Raw overload that uses each object's toString, as for the plain string lists of pattern codes.
   */
  public static String constructList(final Collection objects) {
    return constructList(objects, new StringMapper() {
      @Override
      public String map(Object obj) {
        return obj.toString();
      }
    });
  }

  /**
   * Splits on which of c1's two dates are null and tests c2 against c1 for each case. A null
   * effective date means open start and a null expiration date means open end. Any row whose
   * expiration equals its effective date counts as empty and never overlaps. c1 and c2 are table
   * aliases, not column names.
   */
  public static String constructOverlapClause(CheckerSQLBuilder checkerBuilder, IEntityType rootType, String c1, String c2) {
    // Leading dot so that each use only needs the alias put in front, as in c1.<column>.
    final String effDate = "." + checkerBuilder.getColumnName(EffDated.EFFECTIVEDATE_DYNPROP.get(rootType));
    final String expDate = "." + checkerBuilder.getColumnName(EffDated.EXPIRATIONDATE_DYNPROP.get(rootType));

    final StringBuilder sql = new StringBuilder();
    // effective dates null -- expiration dates null
    sql.append("(");
    sql.append("(").append(c1).append(effDate).append(" IS NULL AND ").append(c1).append(expDate).append(" IS NULL AND ");
    // c1 has no bounds at all, so c2 overlaps as long as c2 is not empty, meaning one of its dates
    // is null or the two differ.
    sql.append("(").append(c2).append(expDate).append(" IS NULL OR ").append(c2).append(effDate).append(" IS NULL OR ").append(c2).append(expDate).append(" <> ").append(c2).append(effDate).append(")");
    sql.append(") OR ");
    // effective date null -- expiration date not null
    sql.append("(").append(c1).append(effDate).append(" IS NULL AND ").append(c1).append(expDate).append(" IS NOT NULL AND ");
    // c1 is open at the start and ends at its expiration. c2 overlaps if it starts earlier or has
    // an open start. With c1 ending at 20, c2 starting at 15 overlaps, while c2 starting at 20
    // does not.
    sql.append("(").append(c2).append(effDate).append(" IS NULL OR ").append(c2).append(effDate).append(" < ").append(c1).append(expDate).append(") AND ");
    sql.append("(").append(c2).append(expDate).append(" IS NULL OR ").append(c2).append(effDate).append(" IS NULL OR ").append(c2).append(expDate).append(" <> ").append(c2).append(effDate).append(")");
    sql.append(") OR ");
    // effective date not null -- expiration date null
    sql.append("(").append(c1).append(effDate).append(" IS NOT NULL AND ").append(c1).append(expDate).append(" IS NULL AND ");
    // c1 starts at its effective date and never ends. c2 overlaps if it ends after that start or
    // never ends.
    sql.append("(").append(c2).append(expDate).append(" IS NULL OR ").append(c2).append(expDate).append(" > ").append(c1).append(effDate).append(") AND ");
    sql.append("(").append(c2).append(expDate).append(" IS NULL OR ").append(c2).append(effDate).append(" IS NULL OR ").append(c2).append(expDate).append(" <> ").append(c2).append(effDate).append(")");
    sql.append(") OR ");
    // effective & expiration dates not null
    sql.append("(").append(c1).append(effDate).append(" IS NOT NULL AND ").append(c1).append(expDate).append(" IS NOT NULL AND ");
    // Both fully bounded: the spans overlap unless one ends at or before the other starts. c1
    // 10–20 and c2 15–30 overlap; c1 10–20 and c2 20–30 do not, since 20 <= 20.
    sql.append(c2).append(effDate).append(" IS NOT NULL AND ").append(c2).append(expDate).append(" IS NOT NULL AND NOT (");
    sql.append(c1).append(expDate).append(" <= ").append(c2).append(effDate).append(" OR ");
    sql.append(c1).append(effDate).append(" >= ").append(c2).append(expDate).append(") AND ");
    // Both rows must also be non-empty, matching the checks in the other three cases.
    sql.append(c1).append(expDate).append(" <> ").append(c1).append(effDate).append(" AND ");
    sql.append(c2).append(expDate).append(" <> ").append(c2).append(effDate);
    sql.append(")");

    sql.append(")");

    return sql.toString();
  }

  /**
   * Maps, sorts and quotes each element and keeps duplicates. An empty collection gives an empty
   * string, which callers test for before building NOT IN.
   */
  public static <T> String constructList(Collection<T> objects, StringMapper<? super T> mapper) {
    // calculate and sort string representations
    List<String> sortedStrings = new ArrayList<>();
    for (T obj : objects) {
      sortedStrings.add(mapper.map(obj));
    }
    // Sorting makes the SQL text the same whatever order the collection iterates in.
    Collections.sort(sortedStrings);

    // construct a single string describing the list with single quotes around the elements and
    // elements separated by comma
    StringBuilder sql = new StringBuilder();
    // Commas go before every element but the first, so ["b","a"] becomes 'a','b'.
    boolean first = true;
    for (String str : sortedStrings) {
      if (!first) {
        sql.append(",");
      }
      sql.append("'").append(str).append("'");
      first = false;
    }
    return sql.toString();
  }

  /**
   * Renders product-model objects by public ID.
   */
  public static final StringMapper<ProductModelClass> PRODUCT_MODEL_MAPPER = new StringMapper<ProductModelClass>() {
    @Override
    public String map(ProductModelClass obj) {
      return obj.getPublicID();
    }
  };

  /**
   * Renders typekeys by code, as used for the allowed typekey values of typekey modifiers.
   */
  public static final StringMapper<TypeKey> TYPEKEY_MAPPER = new StringMapper<TypeKey>() {
    @Override
    public String map(TypeKey obj) {
      return obj.getCode();
    }
  };
}
