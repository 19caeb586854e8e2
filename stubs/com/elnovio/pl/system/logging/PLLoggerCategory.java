// Stand-in for the host platform's PLLoggerCategory: only the members this code base calls.
package com.elnovio.pl.system.logging;

import com.elnovio.pc.domain.productmodel.ProductModelMode;
import typekey.FactorQueryStrategy;

public class PLLoggerCategory {
  public static Object ADMIN_EX_IM;
  public static Object ASSIGNMENT;
  public static Object GEODATA;
  public static Object IMPORT;
  public static ProductModelMode SERVER;
  public static Object SERVER_BATCHPROCESS;
  public static FactorQueryStrategy SERVER_DATABASE;
  public static Object SERVER_RUNLEVEL;
  public static Object UI;
}
