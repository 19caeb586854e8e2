// Stand-in for the host platform's ScheduleAutoNumberSequenceInternal: only the members this code base calls.
package com.elnovio._generated.entity;

public class ScheduleAutoNumberSequenceInternal extends com.elnovio.pl.persistence.code.StandInBean {
}
