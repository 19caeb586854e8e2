/*
 * Sets up an activity assignment popup whose suggested assignees are built from the given
 * activities and default user.
 */
package gw.api.web.activity;

import com.elnovio.pc.domain.activity.PCSuggestedAssigneeBuilder;

import entity.Activity;
import entity.User;

import gw.api.assignment.AssignmentPopup;

public class ActivityAssignmentPopup extends AssignmentPopup {

  public ActivityAssignmentPopup(Activity[] activities, User defaultUser) {
    super(Activity.TYPE.get(), activities, new PCSuggestedAssigneeBuilder(activities, defaultUser));
  }
}
