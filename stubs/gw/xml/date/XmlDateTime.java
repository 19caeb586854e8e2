// Stand-in for the host platform's XmlDateTime: only the members this code base calls.
package gw.xml.date;

import java.text.ParseException;
import java.time.OffsetDateTime;
import java.time.ZonedDateTime;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.TimeZone;

/**
 * An XML schema dateTime value, written and read in ISO-8601 form with its offset, for example
 * "2024-05-01T10:15:30.000-07:00".
 */
public class XmlDateTime {
  private static final DateTimeFormatter FORMAT = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSSXXX");

  private final ZonedDateTime _value;

  public XmlDateTime(String s) throws ParseException {
    try {
      _value = OffsetDateTime.parse(s.trim()).toZonedDateTime();
    } catch (DateTimeParseException e) {
      throw new ParseException(e.getMessage(), e.getErrorIndex());
    }
  }

  /**
   * The boolean says whether the milliseconds are kept; the stand-in always keeps them.
   */
  public XmlDateTime(Calendar calendar, boolean withMillis) {
    _value = ZonedDateTime.ofInstant(calendar.toInstant(), calendar.getTimeZone().toZoneId());
  }

  public Calendar toCalendar() {
    return GregorianCalendar.from(_value);
  }

  public Calendar toCalendar(TimeZone timeZone) {
    return GregorianCalendar.from(_value.withZoneSameInstant(timeZone.toZoneId()));
  }

  @Override
  public String toString() {
    return FORMAT.format(_value);
  }
}
