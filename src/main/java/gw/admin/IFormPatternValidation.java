/*
 * Extends PCValidation and adds no members; initializing the begin$ constant calls
 * GosuClassPathThing.init().
 */
package gw.admin;

import gw.lang.reflect.gs.GosuClassPathThing;
import gw.validation.PCValidation;

public interface IFormPatternValidation extends PCValidation {
  boolean begin$ = begin$();

  static boolean begin$() {
    GosuClassPathThing.init();
    return true;
  }
}
