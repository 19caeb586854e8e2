package gw.api.effdate;

import com.elnovio.pl.system.internal.InternalMethods;

import entity.EffDated;
import entity.SimpleEffDated;

import gw.api.database.BooleanExpression;
import gw.api.database.IQueryBuilder;
import gw.api.database.Relop;
import gw.api.database.Restriction;
import gw.api.util.TypeUtil;
import gw.entity.IColumnPropertyInfo;
import gw.entity.IEntityType;
import gw.lang.PublishInGosu;

import java.util.Date;

/**
 *  Utility to provide methods for use with Finder or any other Query apis.
 */
@PublishInGosu
public class EffDatedFinderUtil {
  /**
   * Add query restrictions for finding instances of the query's EffDated or SimpleEffDated entity type
   * that are effective on the given date: the effective date is on or before the date (or null, if the
   * column allows null values) and the expiration date is after the date or null.
   */
  public static void addRestrictionsForEffectiveOnDate(final IQueryBuilder restriction, final Date date) {
    IEntityType entityType = restriction.getEntityType();
    IColumnPropertyInfo effectiveDateProp;
    IColumnPropertyInfo expirationDateProp;
    // EffDated is checked first, so a type that is both EffDated and SimpleEffDated uses the
    // EffDated columns.
    if (InternalMethods.asIEntityTypeInternal(entityType).isEffDated()) {
      effectiveDateProp = (IColumnPropertyInfo) EffDated.EFFECTIVEDATE_DYNPROP.get(entityType);
      expirationDateProp = (IColumnPropertyInfo) EffDated.EXPIRATIONDATE_DYNPROP.get(entityType);
    } else if (TypeUtil.isNominallyOrStructurallyAssignable(SimpleEffDated.TYPE.get(), entityType)) {
      effectiveDateProp = (IColumnPropertyInfo) SimpleEffDated.EFFECTIVEDATE_DYNPROP.get(entityType);
      expirationDateProp = (IColumnPropertyInfo) SimpleEffDated.EXPIRATIONDATE_DYNPROP.get(entityType);
    } else {
      throw new RuntimeException("Your type was neither EffDated nor SimpleEffDated, "
              + "and the columns to be used for effective dating could not be determined.");
    }
    addEffectiveDatedRestrictionsToColumns(restriction, date, effectiveDateProp, expirationDateProp);
  }

  public static void addEffectiveDatedRestrictionsToColumns(IQueryBuilder restriction, final Date date, final IColumnPropertyInfo effectiveDateProp, final IColumnPropertyInfo expirationDateProp) {
    // Builds (eff <= date OR eff IS NULL) AND (exp > date OR exp IS NULL). The null branch on the
    // effective date is added only when that column is nullable.
    restriction.and(new BooleanExpression() {
      @Override
      public void execute(Restriction restriction) {
        //If the effective date column allows null values, a null effective date also matches.
        if(InternalMethods.asIColumnPropInfoInternal(effectiveDateProp).allowNullValue()) {
          restriction.or(new BooleanExpression(){
            @Override
            public void execute(Restriction restriction) {
              restriction.compare(effectiveDateProp, Relop.LessThanOrEquals, date);
              restriction.compare(effectiveDateProp, Relop.Equals, null);
            }
          });
        } else {
          restriction.compare(effectiveDateProp, Relop.LessThanOrEquals, date);
        }
        // The expiration date is exclusive. A row effective from D to E matches on D but not on E,
        // so a query on any date matches at most one of two adjacent versions.
        restriction.or(new BooleanExpression(){
          @Override
          public void execute(Restriction restriction) {
            restriction.compare(expirationDateProp, Relop.GreaterThan, date);
            restriction.compare(expirationDateProp, Relop.Equals, null);
          }
        });
      }
    });
  }

  /**
   * Adds a condition that excludes zero-width rows, whose effective and expiration dates are
   * equal. Only EffDated types are accepted.
   */
  public static void addZeroWidthRestrictions(final IQueryBuilder restriction) {
    IEntityType entityType = restriction.getEntityType();
    if (!InternalMethods.asIEntityTypeInternal(entityType).isEffDated()) {
      throw new IllegalArgumentException(entityType + " must be EffDated in order to add zero-width restrictions.");
    }
    final IColumnPropertyInfo effectiveDateProp = (IColumnPropertyInfo) EffDated.EFFECTIVEDATE_DYNPROP.get(entityType);
    final IColumnPropertyInfo expirationDateProp = (IColumnPropertyInfo) EffDated.EXPIRATIONDATE_DYNPROP.get(entityType);
    // In SQL, NotEquals is unknown when either side is null. The explicit null comparisons keep
    // rows with a null date from being dropped.
    restriction.or(new BooleanExpression() {
      @Override
      public void execute(Restriction restriction) {
        restriction.compare(effectiveDateProp, Relop.NotEquals, expirationDateProp)
          .compare(effectiveDateProp, Relop.Equals, null)
          .compare(expirationDateProp, Relop.Equals, null);
      }
    });
  }
}
