package gw.api.intentionallogging;

import org.slf4j.Marker;

/**
 * An element of intentional logging: one operation whose START/STOP/RESULT/FAIL/ERROR events are
 * logged under its own marker, and which the intentional logging configuration switches on or off.
 */
public interface ILElement {

  /**
   * @return the marker the events of this element are logged under.
   */
  Marker getMarker();
}
