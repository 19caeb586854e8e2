// Stand-in for the host platform's MemoryUsage: only the members this code base calls.
package gw.pl.util;

import org.slf4j.Logger;

public class MemoryUsage {
  public static void printMemoryUsage(Logger logger) {
  }
}
