/*
 * Works out a record's new last-update time as the later of the old and new times, capped at the
 * current time. A missing new time gives the current time, and a missing old time lets the new
 * time stand alone.
 */
package gw.contact;

import gw.internal.gosu.runtime.GosuRuntimeMethods;
import gw.lang.enhancements.CoreIterableOfComparablesEnhancement;
import gw.lang.reflect.ClassLazyTypeResolver;
import gw.lang.reflect.IType;
import gw.lang.reflect.gs.GosuClassPathThing;
import gw.lang.reflect.gs.IGosuClassObject;
import gw.util.GWBaseDateCoreEnhancement;

import java.util.ArrayList;
import java.util.Date;

public class LastUpdateTimeUtil implements IGosuClassObject {
  static {
    GosuClassPathThing.init();
  }

  LastUpdateTimeUtil() {
  }

  public static Date calculateLastUpdateTime(Date oldUpdateTime, Date newUpdateTime) {
    if (newUpdateTime == null) {
      return GWBaseDateCoreEnhancement.getCurrentDate();
    } else {
      Date latestUpdateTime;
      if (oldUpdateTime == null) {
        latestUpdateTime = newUpdateTime;
      } else {
        ArrayList updateTimes = new ArrayList<>();
        updateTimes.add(oldUpdateTime);
        updateTimes.add(newUpdateTime);
        // Example: old at 10:00 and new at 11:00 give 11:00 here. If the current time is 10:30,
        // the cap below returns 10:30.
        latestUpdateTime = (Date) CoreIterableOfComparablesEnhancement.max(updateTimes, ClassLazyTypeResolver.Date);
      }

      Date newLastUpdateTime = latestUpdateTime;
      // Never later than the current time
      ArrayList candidates = new ArrayList<>();
      candidates.add(newLastUpdateTime);
      candidates.add(GWBaseDateCoreEnhancement.getCurrentDate());
      return (Date) CoreIterableOfComparablesEnhancement.min(candidates, ClassLazyTypeResolver.Date);
    }
  }

  @Override
  public IType getIntrinsicType() {
    return GosuRuntimeMethods.getType(this);
  }
}
