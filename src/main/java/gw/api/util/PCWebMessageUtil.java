package gw.api.util;

import com.elnovio.pl.system.dependency.PLDependencies;
import com.elnovio.pl.web.navigation.FrameId;
import com.elnovio.pl.web.navigation.Location;
import com.elnovio.pl.web.widget.WebMessage;
import com.elnovio.pl.web.widget.WebMessageContext;

import gw.api.validation.ValidationIssue;
import gw.lang.PublishInGosu;
import gw.pl.persistence.core.Bundle;

import java.util.List;

/**
 * Helpers for showing validation issues as web messages.
 */
@PublishInGosu
public class PCWebMessageUtil {

  /**
   * Add all the issues to the top location in the current frame.
   *
   * @param issues The issues to add to the top location.
   */
  public static void addIssuesToTopLocation(List<ValidationIssue> issues) {
    // A null or empty list adds nothing.
    if (null != issues && !issues.isEmpty()) {
      for (ValidationIssue issue : issues) {
        // The main frame's top location and bundle are looked up again for each issue.
        Location topLocation = PLDependencies.getNavigator().getFrame(FrameId.MAIN).getTopLocation();
        Bundle bundle = topLocation.getBundle();
        // force the bundle to load the bean related to this issue if it is not temporary.
        if (!issue.getRelatedBeanID().isTemporary()) {
          bundle.loadBean(issue.getRelatedBeanID());
        }
        WebMessage webMsg = new WebMessage(issue);
        // The message goes to the navigator's top location, which is looked up separately from the
        // main frame's top location that supplied the bundle.
        WebMessageContext targetContext = PLDependencies.getNavigator().getTopLocation().getWebMessageContext();
        targetContext.addMessageToParent(webMsg);
      }
    }
  }
}
