/*
 * Static helpers taking a java.util.Date as their first argument for use as enhancement methods:
 * one wraps the date as an XmlDateTime via a Calendar, the other formats it in the "short" style
 * through GWBaseDateCoreEnhancement.
 */
package gw.util;

import gw.lang.enhancements.CoreDateEnhancement;
import gw.lang.reflect.gs.GosuClassPathThing;
import gw.xml.date.XmlDateTime;

import java.util.Date;

/**
 * Enhancement methods for core Java dates.
 */
public class PCDateCoreEnhancement
{

  static {
    GosuClassPathThing.init();
  }

  public static XmlDateTime getXmlDateTime(Date thisDate) {
    return new XmlDateTime(CoreDateEnhancement.toCalendar(thisDate), true);
  }

  public static String getShortFormat(Date thisDate) {
    return GWBaseDateCoreEnhancement.format(thisDate, "short");
  }

  private static Date ENHANCED$TYPE;

}
