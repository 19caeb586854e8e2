// Stand-in for the host platform's RequireElementConfig: only the members this code base calls.
package com.elnovio.pl.web.symbol;

public class RequireElementConfig {
  public String getName() {
    return null;
  }
}
