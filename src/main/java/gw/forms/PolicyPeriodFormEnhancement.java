package gw.forms;

import entity.Form;
import entity.PolicyPeriod;

import java.util.ArrayList;
import java.util.List;

/**
 * The forms of a policy period. The forms a branch added are those not carried over from the
 * branch it is based on: a form carried over is based on a form of that branch, and the first branch
 * of a new policy carries over none.
 */
public class PolicyPeriodFormEnhancement {

  /**
   * Takes the forms the branch added off it, leaving those carried over from its based-on branch.
   */
  public static void removeAllNewlyAddedForms(PolicyPeriod period) {
    List<Form> kept = new ArrayList<>();
    for (Form form : period.getForms()) {
      if (period.getBasedOn() != null && form.getFieldValue("BasedOn") != null) {
        kept.add(form);
      } else {
        form.remove();
      }
    }
    period.setFieldValue("Forms", kept.toArray(new Form[kept.size()]));
  }
}
