package gw.entity;

import entity.UWIssue;

import gw.lang.reflect.gs.GosuClassPathThing;
import gw.lang.reflect.gs.IGosuClassObject;

import typekey.Currency;

public interface IUWIssueExtensions extends IGosuClassObject {

  /**
   * Assigning this constant runs begin$, initializing the Gosu class path before any method is
   * used.
   */
  boolean begin$ = begin$();

  static boolean begin$() {
    GosuClassPathThing.init();
    return true;
  }

  String getNonCurrencyReferenceValue(UWIssue uwIssue) ;

  void setNonCurrencyReferenceValue(UWIssue uwIssue, String value) ;

  Currency getApprovalValueCurrency(UWIssue uwIssue) ;

  UWIssue createApprovalHistoryFromCurrentValues(UWIssue uwIssue) ;
}
