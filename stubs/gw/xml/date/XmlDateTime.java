// Stand-in for the host platform's XmlDateTime: only the members this code base calls.
package gw.xml.date;

import java.util.Calendar;
import java.util.TimeZone;

public class XmlDateTime {
  public XmlDateTime(String s) {
  }

  public XmlDateTime(Calendar calendar, boolean b) {
  }

  public Object toCalendar() {
    return null;
  }

  public Object toCalendar(TimeZone timeZone) {
    return null;
  }
}
