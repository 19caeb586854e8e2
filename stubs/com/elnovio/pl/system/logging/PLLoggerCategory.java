// Stand-in for the host platform's PLLoggerCategory: only the members this code base calls.
package com.elnovio.pl.system.logging;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class PLLoggerCategory {
  public static Logger ADMIN_EX_IM = LoggerFactory.getLogger("ADMIN_EX_IM");
  public static Logger ASSIGNMENT = LoggerFactory.getLogger("ASSIGNMENT");
  public static Logger GEODATA = LoggerFactory.getLogger("GEODATA");
  public static Logger IMPORT = LoggerFactory.getLogger("IMPORT");
  public static Logger SERVER = LoggerFactory.getLogger("SERVER");
  public static Logger SERVER_BATCHPROCESS = LoggerFactory.getLogger("SERVER_BATCHPROCESS");
  public static Logger SERVER_DATABASE = LoggerFactory.getLogger("SERVER_DATABASE");
  public static Logger SERVER_RUNLEVEL = LoggerFactory.getLogger("SERVER_RUNLEVEL");
  public static Logger UI = LoggerFactory.getLogger("UI");
}
