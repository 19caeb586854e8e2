/*
 * Static sign tests on a MonetaryAmount's amount, compared with compareTo so scale is ignored
 * (0.00 counts as zero).
 */
package gw.financials;

import gw.pl.currency.MonetaryAmount;

import java.math.BigDecimal;

@SuppressWarnings( {"UnusedDeclaration"} )

public class MonetaryAmountCoreEnhancement  {
  private static gw.pl.currency.MonetaryAmount ENHANCED$TYPE;
  // isIsZero and isIsNotZero both return false when the amount or the value itself is null.
  public static  boolean isIsZero(gw.pl.currency.MonetaryAmount __Self) {
    return (__Self == null ? null : __Self.getAmount()) == null ? false : (__Self == null ? null : __Self.getAmount()).compareTo(BigDecimal.valueOf(0)) == 0;
  }

  public static  boolean isIsNotZero(gw.pl.currency.MonetaryAmount __Self) {
    return (__Self == null ? null : __Self.getAmount()) == null ? false : (__Self == null ? null : __Self.getAmount()).compareTo(BigDecimal.valueOf(0)) != 0;
  }

  // Unlike the zero tests, this and isIsPositive throw NullPointerException on a null value or
  // amount.
  public static  boolean isIsNegative(gw.pl.currency.MonetaryAmount __Self) {
    return (__Self == null ? null : __Self.getAmount()).compareTo(BigDecimal.ZERO) < 0;
  }

  public static  boolean isIsPositive(gw.pl.currency.MonetaryAmount __Self) {
    return (__Self == null ? null : __Self.getAmount()).compareTo(BigDecimal.ZERO) > 0;
  }
}
