// Stand-in for the host platform's IRateRoutineParameterSetHelperFactory: only the members this code base calls.
package gw.pcf.rating.flow;

public class IRateRoutineParameterSetHelperFactory {
}
