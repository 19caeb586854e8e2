// Stand-in for the host platform's DefaultSymbolSetProvider: only the members this code base calls.
package com.elnovio.pl.system.webservices.templateTools;

public class DefaultSymbolSetProvider {
  public Object symbolSetFactory;
}
