/*
 * Lists the concrete Job subtype typekeys as an array, in the order the typelist returns them. Any
 * subtype whose entity type is abstract is skipped.
 */
package gw.api.web.admin.workflow;

import java.util.ArrayList;
import java.util.List;

import typekey.Job;

public class JobTypes {

  public static Job[] getJobTypes() {

    List<Job> choiceTypeKeys = new ArrayList<Job>();
    List<Job> allTypeKeys = Job.TYPE.get().getTypeKeys(false);

    for (Job subtype : allTypeKeys) {
      if (subtype.getEntityIntrinsicType().isAbstract() == false) {
        choiceTypeKeys.add(subtype);
      }
    }

    return choiceTypeKeys.toArray(new Job[choiceTypeKeys.size()]);
  }

}
