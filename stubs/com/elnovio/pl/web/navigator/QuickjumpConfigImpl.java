// Stand-in for the host platform's QuickjumpConfigImpl: only the members this code base calls.
package com.elnovio.pl.web.navigator;

public class QuickjumpConfigImpl {
  public static void init(boolean b) {
  }
}
