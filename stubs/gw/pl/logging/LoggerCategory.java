// Stand-in for the host platform's LoggerCategory: only the members this code base calls.
package gw.pl.logging;

import org.slf4j.Logger;

public class LoggerCategory {
  public static Logger CONFIG;
  public static Object PLUGIN;
}
