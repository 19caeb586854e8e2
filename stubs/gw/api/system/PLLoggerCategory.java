// Stand-in for the host platform's PLLoggerCategory: only the members this code base calls.
package gw.api.system;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class PLLoggerCategory {
  public static Logger API = LoggerFactory.getLogger("API");
  public static Logger APPLICATION = LoggerFactory.getLogger("APPLICATION");
  public static Logger ARCHIVING = LoggerFactory.getLogger("ARCHIVING");
  public static Logger ARCHIVING_GRAPH = LoggerFactory.getLogger("ARCHIVING_GRAPH");
  public static Logger ASSIGNMENT = LoggerFactory.getLogger("ASSIGNMENT");
  public static Logger CONFIG = LoggerFactory.getLogger("CONFIG");
  public static Logger DATA_DESTRUCTION_REQUEST = LoggerFactory.getLogger("DATA_DESTRUCTION_REQUEST");
  public static Logger MESSAGING = LoggerFactory.getLogger("MESSAGING");
  public static Logger PLUGIN = LoggerFactory.getLogger("PLUGIN");
  public static Logger SECURITY = LoggerFactory.getLogger("SECURITY");
  public static Logger SERVER = LoggerFactory.getLogger("SERVER");
  public static Logger SERVER_BATCHPROCESS = LoggerFactory.getLogger("SERVER_BATCHPROCESS");
  public static Logger SERVER_DATABASE = LoggerFactory.getLogger("SERVER_DATABASE");
  public static Logger SERVER_DATABASE_UPGRADE = LoggerFactory.getLogger("SERVER_DATABASE_UPGRADE");
  public static Logger UI = LoggerFactory.getLogger("UI");
  public static Logger WORK_QUEUE = LoggerFactory.getLogger("WORK_QUEUE");

  public static Logger createLogger(String s) {
    return LoggerFactory.getLogger(s);
  }

  public static Logger createLogger(Logger logger, String s) {
    return LoggerFactory.getLogger(logger.getName() + "." + s);
  }
}
