/*
 * Compares monetary amounts: two nulls are equal, one null or differing currencies are unequal,
 * and otherwise compareTo decides.
 */
package com.elnovio.pc.domain.financials.impl;

import gw.pl.currency.MonetaryAmount;

public class MonetaryAmountUtil
{
  public static boolean isEqual( MonetaryAmount a, MonetaryAmount b ) {
    if( null == a && null == b )
    {
      return true;
    }
    else if( null == a ^ null == b )
    {
      // The XOR is true when exactly one side is null.
      return false;
    }
    else if( !a.getCurrency().equals( b.getCurrency() ) ) {
      return false;
    } else {
      return a.compareTo(b) == 0;
    }
  }
}
