/*
 * Builds before-upgrade SQL restrictions that compare the EffectiveDate and ExpirationDate columns
 * of two tables. A null effective date is treated as earlier than any date, and a null expiration
 * date as later than any date. The public containment and equality helpers combine three
 * per-column comparators, each mapping a Relop to null-aware clauses. LessThan and
 * LessThanOrEquals are handled by swapping the tables and recursing with the greater-than form,
 * and NotEquals by negating Equals. Every helper works only by calling and, or, not and compare on
 * the restriction it is given.
 */
package com.elnovio.pc.system.database.upgrade;

import gw.api.database.Relop;
import gw.api.database.upgrade.before.IBeforeUpgradeBooleanExpression;
import gw.api.database.upgrade.before.IBeforeUpgradeColumnRef;
import gw.api.database.upgrade.before.IBeforeUpgradeQueryableTable;
import gw.api.database.upgrade.before.IBeforeUpgradeRestriction;

public class EffDateSQLClauses {

  /**
   * Every table passed to these helpers must have columns with exactly these names.
   */
  private static final String EFF = "EffectiveDate";
  private static final String EXP = "ExpirationDate";

  /**
   * Add <tt>restriction</tt> that effective date of effectiveDateTable is strictly contained by the period represented by outerTable
   */
  public static void addStrictlyContainedEffectiveDateRestriction(final IBeforeUpgradeRestriction restriction,
                                                                  final IBeforeUpgradeQueryableTable outerTable,
                                                                  final IBeforeUpgradeQueryableTable effectiveDateTable) {
    // Traced: inner.eff is non-null and (outer.eff is null or inner.eff > outer.eff), and
    // (inner.eff is null or outer.exp is null or inner.eff < outer.exp). Example with outer 1 Jan
    // to 1 Jul: inner effective 1 Jan fails, 2 Jan passes, 1 Jul fails.
    restriction.and(new IBeforeUpgradeBooleanExpression() {
      public void execute(IBeforeUpgradeRestriction restriction) {
        addEffectiveDateToEffectiveDateRestriction(restriction, outerTable, Relop.LessThan, effectiveDateTable);
        addEffectiveDateToExpirationDateRestriction(restriction, effectiveDateTable, Relop.LessThan, outerTable);
      }
    });
  }

  /**
   * Add <tt>restriction</tt> that effective date of effectiveDateTable is contained by the period represented by
   * outerTable (unlike addStrictlyContainedEffectiveDateRestriction method, having equal dates are allowed)
   */
  public static void addContainedEffectiveDateRestriction(final IBeforeUpgradeRestriction restriction,
                                                          final IBeforeUpgradeQueryableTable outerTable,
                                                          final IBeforeUpgradeQueryableTable effectiveDateTable) {
    // The first clause becomes outer.eff null or (inner.eff non-null and inner.eff >= outer.eff).
    // With outer 1 Jan to 1 Jul, inner effective 1 Jan now passes; 1 Jul still fails because the
    // expiration bound stays strict.
    restriction.and(new IBeforeUpgradeBooleanExpression() {
      public void execute(IBeforeUpgradeRestriction restriction) {
        addEffectiveDateToEffectiveDateRestriction(restriction, outerTable, Relop.LessThanOrEquals, effectiveDateTable);
        addEffectiveDateToExpirationDateRestriction(restriction, effectiveDateTable, Relop.LessThan, outerTable);
      }
    });
  }

  /**
   * Add <tt>restriction</tt> that effective and expiration date of innerTable are contained by the period represented by
   * outerTable (unlike addStrictlyContainedEffectiveDateRestriction method, having equal dates are allowed)
   */
  public static void addContainedEffectivePeriodRestriction(final IBeforeUpgradeRestriction restriction,
                                                         final IBeforeUpgradeQueryableTable outerTable,
                                                         final IBeforeUpgradeQueryableTable innerTable) {
    // Both clauses go straight onto restriction without an enclosing and-block. Traced, the second
    // is outer.exp null or (inner.exp non-null and outer.exp >= inner.exp), so an open-ended inner
    // period fits only an open-ended outer one.
    addEffectiveDateToEffectiveDateRestriction(restriction, outerTable, Relop.LessThanOrEquals, innerTable);
    addExpirationDateToExpirationDateRestriction(restriction, outerTable, Relop.GreaterThanOrEquals, innerTable);
  }

  /**
   * Add <tt>restriction</tt> that effective and expiration date of both tables have same values respectively
   */
  public static void addEqualEffectivePeriodsRestriction(final IBeforeUpgradeRestriction restriction,
                                                         final IBeforeUpgradeQueryableTable table1,
                                                         final IBeforeUpgradeQueryableTable table2) {
    // Nulls count as equal only to nulls, so two periods that are both open-ended on the same
    // dates match.
    restriction.and(new IBeforeUpgradeBooleanExpression() {
      public void execute(IBeforeUpgradeRestriction and) {
        addEffectiveDateToEffectiveDateRestriction(and, table1, Relop.Equals, table2);
        addExpirationDateToExpirationDateRestriction(and, table1, Relop.Equals, table2);
      }
    });
  }

  /**
   * Compares the EffectiveDate columns of two tables, with a null date ranking below any real
   * date.
   */
  public static void addEffectiveDateToEffectiveDateRestriction(final IBeforeUpgradeRestriction restriction,
                                                                final IBeforeUpgradeQueryableTable table1, final Relop relop,
                                                                final IBeforeUpgradeQueryableTable table2) {

    IBeforeUpgradeColumnRef eff1 = table1.getColumnRef(EFF);
    IBeforeUpgradeColumnRef eff2 = table2.getColumnRef(EFF);

    if (relop == Relop.Equals) {
      addEqualLikeDatesRestriction(restriction, eff1, eff2);

    } else if (relop == Relop.GreaterThan) {
      // True selects the effective-date null rule in the shared helper.
      addGreaterThanLikeDatesRestriction(restriction, eff1, eff2, true);

    } else if (relop == Relop.GreaterThanOrEquals) {
      addGreaterThanOrEqualsRestriction(restriction, eff1, eff2, true);

    } else if (relop == Relop.LessThan) {
      // a < b is rewritten as b > a by swapping the tables; the recursive call lands on the
      // GreaterThan branch, so recursion is one level deep.
      addEffectiveDateToEffectiveDateRestriction(restriction, table2, Relop.GreaterThan, table1);

    } else if (relop == Relop.LessThanOrEquals) {
      addEffectiveDateToEffectiveDateRestriction(restriction, table2, Relop.GreaterThanOrEquals, table1);

    } else if (relop == Relop.NotEquals) {
      // Negates the null-aware Equals, so a null against a date counts as not equal and null
      // against null does not.
      restriction.not(new IBeforeUpgradeBooleanExpression() {
        public void execute(IBeforeUpgradeRestriction not) {
          addEffectiveDateToEffectiveDateRestriction(not, table1, Relop.Equals, table2);
        }
      });
    } else {
      // Any Relop other than these six throws UnsupportedOperationException.
      throwUnknownRelop(relop);
    }
  }

  /**
   * Same mapping as the effective-date version, but false selects the expiration rule, where a
   * null date ranks above any real date.
   */
  public static void addExpirationDateToExpirationDateRestriction(final IBeforeUpgradeRestriction restriction,
                                                                  final IBeforeUpgradeQueryableTable table1, final Relop relop,
                                                                  final IBeforeUpgradeQueryableTable table2) {

    IBeforeUpgradeColumnRef exp1 = table1.getColumnRef(EXP);
    IBeforeUpgradeColumnRef exp2 = table2.getColumnRef(EXP);

    if (relop == Relop.Equals) {
      addEqualLikeDatesRestriction(restriction, exp1, exp2);

    } else if (relop == Relop.GreaterThan) {
      addGreaterThanLikeDatesRestriction(restriction, exp1, exp2, false);

    } else if (relop == Relop.GreaterThanOrEquals) {
      addGreaterThanOrEqualsRestriction(restriction, exp1, exp2, false);

    } else if (relop == Relop.LessThan) {
      addExpirationDateToExpirationDateRestriction(restriction, table2, Relop.GreaterThan, table1);

    } else if (relop == Relop.LessThanOrEquals) {
      addExpirationDateToExpirationDateRestriction(restriction, table2, Relop.GreaterThanOrEquals, table1);

    } else if (relop == Relop.NotEquals) {
      restriction.not(new IBeforeUpgradeBooleanExpression() {
        public void execute(IBeforeUpgradeRestriction not) {
          addExpirationDateToExpirationDateRestriction(not, table1, Relop.Equals, table2);
        }
      });
    } else {
      throwUnknownRelop(relop);
    }
  }

  /**
   * Compares one table's effective date with another table's expiration date.
   */
  public static void addEffectiveDateToExpirationDateRestriction(final IBeforeUpgradeRestriction restriction,
                                                                 final IBeforeUpgradeQueryableTable effectiveDateTable, final Relop relop,
                                                                 final IBeforeUpgradeQueryableTable expirationDateTable) {

    IBeforeUpgradeColumnRef eff = effectiveDateTable.getColumnRef(EFF);
    IBeforeUpgradeColumnRef exp = expirationDateTable.getColumnRef(EXP);

    if (relop == Relop.Equals) {
      // Equals, GreaterThan and GreaterThanOrEquals require both dates non-null, since a null
      // effective date is earliest and a null expiration latest, so neither can reach the other.
      addNonNullDatesRelopRestriction(restriction, eff, Relop.Equals, exp);

    } else if (relop == Relop.GreaterThan) {
      addNonNullDatesRelopRestriction(restriction, eff, Relop.GreaterThan, exp);

    } else if (relop == Relop.GreaterThanOrEquals) {
      addNonNullDatesRelopRestriction(restriction, eff, Relop.GreaterThanOrEquals, exp);

    } else if (relop == Relop.LessThan) {
      // LessThan, LessThanOrEquals and NotEquals hold whenever either date is null. Example:
      // effective 1 Mar against a null expiration satisfies LessThan but not GreaterThan.
      addNullEffOrNullExpOrRelop(restriction, eff, exp, Relop.LessThan);

    } else if (relop == Relop.LessThanOrEquals) {
      addNullEffOrNullExpOrRelop(restriction, eff, exp, Relop.LessThanOrEquals);

    } else if (relop == Relop.NotEquals) {
      addNullEffOrNullExpOrRelop(restriction, eff, exp, Relop.NotEquals);

    } else {
      throwUnknownRelop(relop);
    }
  }

  private static void throwUnknownRelop(Relop relop) {
    throw new UnsupportedOperationException("Unknown relop: " + relop.toString());
  }

  /**
   * True when both dates are null, or both are non-null and equal; a single null makes it false.
   */
  public static void addEqualLikeDatesRestriction(final IBeforeUpgradeRestriction restriction,
                                                  final IBeforeUpgradeColumnRef d1, final IBeforeUpgradeColumnRef d2) {
    restriction.or(new IBeforeUpgradeBooleanExpression() {
      public void execute(IBeforeUpgradeRestriction or) {
        or.and(new IBeforeUpgradeBooleanExpression() {
          public void execute(IBeforeUpgradeRestriction and) {
            and.compare(d1, Relop.Equals, null);
            and.compare(d2, Relop.Equals, null);
          }
        });
        addNonNullDatesRelopRestriction(or, d1, Relop.Equals, d2);
      }
    });
  }

  /**
   * The final compare is always d1 > d2; only the null checks swap. For effective dates d1 must be
   * non-null and d2 null or smaller; for expiration dates d2 must be non-null and d1 null or
   * larger. Example: expiration d1 null and d2 1 Jun gives true.
   */
  private static void addGreaterThanLikeDatesRestriction(final IBeforeUpgradeRestriction restriction,
                                                         final IBeforeUpgradeColumnRef d1, final IBeforeUpgradeColumnRef d2,
                                                         final boolean comparingEffectiveDates) {
    restriction.and(new IBeforeUpgradeBooleanExpression() {
      public void execute(IBeforeUpgradeRestriction and) {
        and.compare(comparingEffectiveDates ? d1 : d2, Relop.NotEquals, null);
        and.or(new IBeforeUpgradeBooleanExpression() {
          public void execute(IBeforeUpgradeRestriction or) {
            or.compare(comparingEffectiveDates ? d2 : d1, Relop.Equals, null);
            or.compare(d1, Relop.GreaterThan, d2);
          }
        });
      }
    });
  }

  /**
   * For effective dates, true when d2 is null or (d1 non-null and d1 >= d2). For expiration dates,
   * true when d1 is null or (d2 non-null and d1 >= d2). Two nulls therefore give true in both
   * cases.
   */
  private static void addGreaterThanOrEqualsRestriction(final IBeforeUpgradeRestriction restriction,
                                                        final IBeforeUpgradeColumnRef d1, final IBeforeUpgradeColumnRef d2,
                                                        final boolean comparingEffectiveDates) {
    restriction.or(new IBeforeUpgradeBooleanExpression() {
      public void execute(IBeforeUpgradeRestriction or) {
        or.compare(comparingEffectiveDates ? d2 : d1, Relop.Equals, null);
        or.and(new IBeforeUpgradeBooleanExpression() {
          public void execute(IBeforeUpgradeRestriction and) {
            and.compare(comparingEffectiveDates ? d1 : d2, Relop.NotEquals, null);
            and.compare(d1, Relop.GreaterThanOrEquals, d2);
          }
        });
      }
    });
  }

  /**
   * Holds when either date is null or the relop holds between them.
   */
  private static void addNullEffOrNullExpOrRelop(final IBeforeUpgradeRestriction restriction,
                                                 final IBeforeUpgradeColumnRef d1, final IBeforeUpgradeColumnRef d2,
                                                 final Relop relop) {
    restriction.or(new IBeforeUpgradeBooleanExpression() {
      public void execute(IBeforeUpgradeRestriction or) {
        or.compare(d1, Relop.Equals, null);
        or.compare(d2, Relop.Equals, null);
        or.compare(d1, relop, d2);
      }
    });
  }

  /**
   * Holds only when both dates are non-null and the relop holds between them.
   */
  private static void addNonNullDatesRelopRestriction(final IBeforeUpgradeRestriction restriction,
                                                      final IBeforeUpgradeColumnRef d1, final Relop relop, final IBeforeUpgradeColumnRef d2) {
    restriction.and(new IBeforeUpgradeBooleanExpression() {
      public void execute(IBeforeUpgradeRestriction and) {
        and.compare(d1, Relop.NotEquals, null);
        and.compare(d2, Relop.NotEquals, null);
        and.compare(d1, relop, d2);
      }
    });
  }

}
