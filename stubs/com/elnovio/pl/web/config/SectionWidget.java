// Stand-in for the host platform's SectionWidget: only the members this code base calls.
package com.elnovio.pl.web.config;

public interface SectionWidget {
  default boolean isTopLevel() {
    return false;
  }

  default void refreshVariables() {
  }
}
