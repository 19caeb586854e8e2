package gw.entity;

import entity.Cancellation;
import entity.PolicyPeriod;

import gw.lang.reflect.gs.GosuClassPathThing;
import gw.lang.reflect.gs.IGosuClassObject;

import java.util.Date;

import typekey.CalculationMethod;

public interface ICancellationExtensions extends IGosuClassObject {

  /**
   * Evaluating this constant runs begin$ once, which initializes the Gosu class path before use.
   */
  boolean begin$ = begin$();

  static boolean begin$() {
    GosuClassPathThing.init();
    return true;
  }

  Date getEarliestEffectiveDate(Cancellation cancellation, PolicyPeriod policyPeriod, CalculationMethod calculationMethod) ;
}
