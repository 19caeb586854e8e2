// Stand-in for the host platform's PLLoggerCategory: only the members this code base calls.
package gw.api.system;

import com.elnovio.pc.domain.productmodel.ProductModelMode;
import org.slf4j.Logger;
import typekey.FactorQueryStrategy;
import typekey.RiskAssessmentErrorType;

public class PLLoggerCategory {
  public static Logger API;
  public static Logger APPLICATION;
  public static Logger ARCHIVING;
  public static Object ARCHIVING_GRAPH;
  public static Object ASSIGNMENT;
  public static Logger CONFIG;
  public static RiskAssessmentErrorType DATA_DESTRUCTION_REQUEST;
  public static Object MESSAGING;
  public static Logger PLUGIN;
  public static Object SECURITY;
  public static ProductModelMode SERVER;
  public static Logger SERVER_BATCHPROCESS;
  public static FactorQueryStrategy SERVER_DATABASE;
  public static Object SERVER_DATABASE_UPGRADE;
  public static Logger UI;
  public static Logger WORK_QUEUE;

  public static Logger createLogger(String s) {
    return null;
  }

  public static Logger createLogger(Logger logger, String s) {
    return null;
  }
}
