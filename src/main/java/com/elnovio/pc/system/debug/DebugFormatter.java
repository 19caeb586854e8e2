package com.elnovio.pc.system.debug;

/**
 * Helpers that lay out the text returned by Debuggable.debug: indentation, line breaks, dividers
 * and lists of nested objects.
 */
public class DebugFormatter {

  private static final String TAB = "  ";
  private static final String DIVIDER = "----------------------------------------";

  private DebugFormatter() {
  }

  /**
   * Appends one indentation unit per level; a level of zero or less appends nothing.
   */
  public static void tab(StringBuffer strBuf, int level) {
    for (int i = 0; i < level; i++) {
      strBuf.append(TAB);
    }
  }

  public static void newline(StringBuffer strBuf) {
    strBuf.append("\n");
  }

  /**
   * Appends an indented divider line, without the line break after it.
   */
  public static void divider(StringBuffer strBuf, int level) {
    tab(strBuf, level);
    strBuf.append(DIVIDER);
  }

  /**
   * Appends each element on its own line at the given level: its debug text when it is
   * Debuggable, otherwise its string form. A null array appends nothing.
   */
  public static void printArray(StringBuffer strBuf, Object[] array, int level) {
    if (array == null) {
      return;
    }
    for (Object element : array) {
      if (element instanceof Debuggable) {
        strBuf.append(((Debuggable) element).debug(level));
      } else {
        tab(strBuf, level);
        strBuf.append(element);
        newline(strBuf);
      }
    }
  }
}
