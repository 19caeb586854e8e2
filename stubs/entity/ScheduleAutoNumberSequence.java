// Stand-in for the host platform's ScheduleAutoNumberSequence: only the members this code base calls.
package entity;

public class ScheduleAutoNumberSequence {
}
