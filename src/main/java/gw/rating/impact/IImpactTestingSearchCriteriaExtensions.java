/*
 * Declares a page-size getter for impact-testing search criteria, plus a static begin$ flag whose
 * initializer calls GosuClassPathThing.init().
 */
package gw.rating.impact;

import gw.lang.reflect.gs.GosuClassPathThing;
import gw.lang.reflect.gs.IGosuClassObject;

public interface IImpactTestingSearchCriteriaExtensions extends IGosuClassObject {
	public final static boolean begin$ = gw.rating.impact.IImpactTestingSearchCriteriaExtensions.begin$();
	static boolean begin$() { GosuClassPathThing.init(); return true; }
	int getImpactTestingPageSize();
}
