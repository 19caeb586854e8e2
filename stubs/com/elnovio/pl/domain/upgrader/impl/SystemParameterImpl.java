// Stand-in for the host platform's SystemParameterImpl: only the members this code base calls.
package com.elnovio.pl.domain.upgrader.impl;

import entity.SystemParameter;

public class SystemParameterImpl {
  public static SystemParameter get(String s) {
    return null;
  }

  public static String getSQLForDeleteFromSystemParameter(String s) {
    return null;
  }

  public static String getSQLForInsertIntoSystemParameter(String s1, String s2) {
    return null;
  }

  public static String getSQLForUpdatingSystemParameter(String s1, String s2) {
    return null;
  }
}
