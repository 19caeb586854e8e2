// Stand-in for the host platform's EximLog: keeps import messages in memory, up to a maximum number of errors, each in its display key's text.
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

  /** The key's text with the values in order as its arguments; a key with no text, with its names and values. */
  private void add(LogLevel level, String key, String... namesAndValues) {
    Object[] values = new Object[namesAndValues.length / 2];
    StringBuilder message = new StringBuilder(key);
    for (int i = 0; i + 1 < namesAndValues.length; i += 2) {
      message.append(i == 0 ? ": " : ", ").append(namesAndValues[i]).append("=").append(namesAndValues[i + 1]);
      values[i / 2] = namesAndValues[i + 1];
    }
    String text = new com.elnovio.pl.system.locale.DisplayKey(key).localize(values);
    _levels.add(level);
    _messages.add(text.equals(key) ? message.toString() : text);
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
