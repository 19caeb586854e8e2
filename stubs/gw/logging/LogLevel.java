// Stand-in for the host platform's LogLevel: the levels of logged messages.
package gw.logging;

public enum LogLevel {
  DEBUG,
  INFO,
  WARN,
  ERROR
}
