/*
 * Holds rate book search criteria as read-write properties: a renewal flag, jurisdiction, offering
 * and UWCompany. IRatingQueryFacadeExtensions takes a filter both to derive matchers and to match
 * books.
 */
package gw.rating.rtm.query;

import gw.lang.reflect.gs.GosuClassPathThing;
import gw.lang.reflect.gs.IGosuClassObject;

public interface IRateBookQueryFilter extends IGosuClassObject {
  boolean begin$ = begin$();

  static boolean begin$() {
    GosuClassPathThing.init();
    return true;
  }

  boolean isRenewalJob() ;
  void setRenewalJob( boolean v) ;
  typekey.Jurisdiction getJurisdiction() ;
  void setJurisdiction( typekey.Jurisdiction v) ;
  java.lang.String getOffering() ;
  void setOffering( java.lang.String v) ;
  entity.UWCompany getUWCompany() ;
  void setUWCompany( entity.UWCompany v) ;
}
