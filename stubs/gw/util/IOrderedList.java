// Stand-in for the host platform's IOrderedList: only the members this code base calls.
package gw.util;

public class IOrderedList {
}
