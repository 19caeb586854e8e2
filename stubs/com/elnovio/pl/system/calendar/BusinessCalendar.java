// Stand-in for the host platform's BusinessCalendar: hands out the plain Monday-to-Friday worker.
package com.elnovio.pl.system.calendar;

public class BusinessCalendar {
  private final BusinessCalendarWorker _worker = new BusinessCalendarWorker();

  public BusinessCalendarWorker getWorker() {
    return _worker;
  }
}
