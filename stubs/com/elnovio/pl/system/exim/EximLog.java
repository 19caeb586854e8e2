// Stand-in for the host platform's EximLog: keeps import messages in memory, up to a maximum number of errors.
package com.elnovio.pl.system.exim;

import gw.logging.LogLevel;
import java.util.ArrayList;
import java.util.List;

public class EximLog implements MessageLog {
  private final int _maxErrors;
  private final List<LogLevel> _levels = new ArrayList<LogLevel>();
  private final List<String> _messages = new ArrayList<String>();
  private int _errors;

  public EximLog(int maxErrors) {
    _maxErrors = maxErrors;
  }

  @Override
  public void error(String key, String... namesAndValues) {
    if (++_errors > _maxErrors) {
      throw new IllegalStateException("More than " + _maxErrors + " import errors");
    }
    add(LogLevel.ERROR, key, namesAndValues);
  }

  @Override
  public void warn(String key, String... namesAndValues) {
    add(LogLevel.WARN, key, namesAndValues);
  }

  private void add(LogLevel level, String key, String... namesAndValues) {
    StringBuilder message = new StringBuilder(key);
    for (int i = 0; i + 1 < namesAndValues.length; i += 2) {
      message.append(i == 0 ? ": " : ", ").append(namesAndValues[i]).append("=").append(namesAndValues[i + 1]);
    }
    _levels.add(level);
    _messages.add(message.toString());
  }

  @Override
  public List<String> getMessages() {
    return new ArrayList<String>(_messages);
  }

  @Override
  public List<String> getMessages(LogLevel level) {
    List<String> messages = new ArrayList<String>();
    for (int i = 0; i < _messages.size(); i++) {
      if (_levels.get(i) == level) {
        messages.add(_messages.get(i));
      }
    }
    return messages;
  }
}
