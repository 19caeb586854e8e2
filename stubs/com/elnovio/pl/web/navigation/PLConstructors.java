// Stand-in for the host platform's PLConstructors: only the members this code base calls.
package com.elnovio.pl.web.navigation;

import java.util.Collection;

public class PLConstructors {
  public static Collection<LocationConstructor> _allConstructors;
}
