// Stand-in for the host platform's MessageLog: messages logged while importing, by level.
package com.elnovio.pl.system.exim;

import gw.logging.LogLevel;
import java.util.List;

public interface MessageLog {
  /** Logs the display key with its arguments given as name/value pairs. */
  void error(String key, String... namesAndValues);

  void warn(String key, String... namesAndValues);

  /** All messages, in the order logged. */
  List<String> getMessages();

  /** The messages of one level, in a new list. */
  List<String> getMessages(LogLevel level);
}
