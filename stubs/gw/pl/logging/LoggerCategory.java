// Stand-in for the host platform's LoggerCategory: only the members this code base calls.
package gw.pl.logging;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class LoggerCategory {
  public static Logger CONFIG = LoggerFactory.getLogger("CONFIG");
  public static Logger PLUGIN = LoggerFactory.getLogger("PLUGIN");
}
