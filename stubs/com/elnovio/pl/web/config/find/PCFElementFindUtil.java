// Stand-in for the host platform's PCFElementFindUtil: only the members this code base calls.
package com.elnovio.pl.web.config.find;

import com.elnovio.pc.web.job.wizard.JobWizard;
import com.elnovio.pl.web.config.SectionWidget;
import com.elnovio.pl.web.iterator.IteratorOfTypeFindCriteria;
import com.elnovio.pl.web.navigation.Location;
import com.elnovio.pl.web.search.SearchPanelWidget;
import java.util.List;

public class PCFElementFindUtil {
  public static SearchPanelWidget findDescendentByClass(Location location, Class<SearchPanelWidget> clazz) {
    return null;
  }

  public static Iterable<SectionWidget> findDescendentsByClass(JobWizard jobWizard, Class<SectionWidget> clazz) {
    return null;
  }

  public static <T> Iterable<T> findDescendentsByClass(Location location, PCFElementByClassCriteria<T> criteria) {
    return null;
  }

  public static Object findDescendantByCriteria(Location location, IteratorOfTypeFindCriteria iteratorOfTypeFindCriteria) {
    return null;
  }

  public static List findDescendentsByCriteria(Location location, IteratorOfTypeFindCriteria iteratorOfTypeFindCriteria) {
    return null;
  }
}
