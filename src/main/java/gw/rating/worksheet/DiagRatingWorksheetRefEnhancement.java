/*
 * Adds to DiagRatingWorksheetRef a lookup that puts its referenced effective-dated bean into a
 * given bundle and returns the bean the bundle hands back.
 */
package gw.rating.worksheet;

import entity.DiagRatingWorksheetRef;
import entity.EffDated;

import gw.lang.reflect.gs.GosuClassPathThing;
import gw.pl.persistence.core.Bundle;

@SuppressWarnings("all")
public class DiagRatingWorksheetRefEnhancement {
  private static DiagRatingWorksheetRef ENHANCED$TYPE;

  static {
    GosuClassPathThing.init();
  }

  public static EffDated getReferencedBeanInBundle ( final DiagRatingWorksheetRef diagRef,  final Bundle bundle) {
    return (EffDated)bundle.add((diagRef != null ? diagRef.getReference() : null));
  }
}
