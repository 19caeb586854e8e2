/*
 * Pairs a list of duplicate contact matches with a separate total count.
 */
package gw.plugin.contact;

import gw.lang.PublishInGosu;

import java.util.List;

@PublishInGosu
public interface DuplicateContactResultContainer {
  List<DuplicateContactResult> getResults();

  int getTotalResults();
}
