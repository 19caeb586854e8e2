// Stand-in for the host platform's ElapsedTime: only the members this code base calls.
package gw.pl.logging;

public class ElapsedTime {
}
