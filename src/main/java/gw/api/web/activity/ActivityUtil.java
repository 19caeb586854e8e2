package gw.api.web.activity;

import com.elnovio.pc.system.internal.InternalMethods;
import com.elnovio.pl.domain.assignment.impl.AssignmentPopupAccessor;
import com.elnovio.pl.system.bundle.EntityBundleImpl;
import com.elnovio.pl.system.bundle.validation.BundleValidationOptionInternalAccess;
import com.elnovio.pl.system.dependency.PLDependencies;
import com.elnovio.pl.system.exception.WorkflowValidationException;
import com.elnovio.pl.system.locale.DisplayKey;
import com.elnovio.pl.web.controller.UserDisplayableException;

import entity.Activity;
import entity.KeyableBean;
import entity.Note;
import entity.PolicyPeriod;
import entity.User;

import gw.api.assignment.Assignee;
import gw.api.assignment.AssignmentPopup;
import gw.pl.persistence.core.Bean;
import gw.pl.persistence.core.Bundle;

import org.apache.commons.lang.StringUtils;

import typekey.AssignmentSelectionType;

public class ActivityUtil {

  /**
   * Completes the given activity, committing the note along with it if it has an activity and a body.
   * @param activity The activity to complete
   * @param note The note to comment with
   * @return The Activity that was completed
   */
  public static Activity completeActivity(Activity activity, Note note) {
    Bundle bundle = new EntityBundleImpl();
    activity = addActivityAndNoteToBundle(bundle, activity, note);
    // Must act on the bundle's copy returned above; changes to the caller's instance would not be
    // committed.
    activity.complete();
    bundle.commit();
    return activity;
  }

  /**
   * Completes each of the given activities in a single commit.
   */
  public static void completeActivities(Activity[] activities) {
    Bundle bundle = new EntityBundleImpl();
    for (Activity activity : activities) {
      // Reassigning the loop variable to the bundle's copy is what puts the completion into the
      // commit. All activities are saved in one commit.
      activity = (Activity) bundle.add(activity);
      activity.complete();
    }
    bundle.commit();
  }

  public static Activity skipActivity(Activity activity, Note note) {
    Bundle bundle = new EntityBundleImpl();
    activity = addActivityAndNoteToBundle(bundle, activity, note);
    activity.skip();
    bundle.commit();
    return activity;
  }

  public static void skipActivities(Activity[] activities) {
    Bundle bundle = new EntityBundleImpl();
    for (Activity activity : activities) {
      // As in completeActivities, the skip must be applied to the bundle's copy.
      activity = (Activity) bundle.add(activity);
      activity.skip();
    }
    bundle.commit();
  }

  public static Activity approveActivity(Activity activity, Note note) {
    Bundle bundle = new EntityBundleImpl();
    activity = addActivityAndNoteToBundle(bundle, activity, note);
    try {
      activity.approve();
    } catch (WorkflowValidationException e) {
      throw new UserDisplayableException(
          new DisplayKey("Java.WorkflowValidationException.ActivityApproval"), e);
    }
    bundle.commit();
    return activity;
  }

  public static Activity rejectActivity(Activity activity, Note note) {
    Bundle bundle = new EntityBundleImpl();
    activity = addActivityAndNoteToBundle(bundle, activity, note);
    try {
      activity.reject();
    } catch (WorkflowValidationException e) {
      throw new UserDisplayableException(
          new DisplayKey("Java.WorkflowValidationException.ActivityDecline"), e);
    }
    bundle.commit();
    return activity;
  }

  public static boolean createActivity(Activity newActivity, Note newNote, AssignmentPopup assignmentPopup, Assignee assignee) {
    return createActivity(newActivity, newNote, assignmentPopup, assignee, null);
  }

  public static boolean createActivity(Activity newActivity, Note newNote, AssignmentPopup assignmentPopup, Assignee assignee, String[] associatedArrays) {

    final AssignmentPopupAccessor.FriendAccess access = (AssignmentPopupAccessor.FriendAccess)
        AssignmentPopupAccessor.FRIEND_ACCESSOR.access();

    // An invalid search selection is rejected before anything is assigned or committed.
    if (access.isNotValidSearchSelection(assignmentPopup)) {
      throw new UserDisplayableException(new DisplayKey("Java.AssignmentPickedActionListener.InvalidSearchSelection"));
    }

    // Leave any assignment already set on the activity untouched unless the popup has a selection type;
    // a search selection takes the search result, any other selection takes the given assignee.
    AssignmentSelectionType selectionType = assignmentPopup.getSelectionType();
    if (null != selectionType) {
      if (selectionType.equals(AssignmentSelectionType.TC_FROMSEARCH)) {
        // assignee is used only for non-search selections, so it may be null for a search
        // selection or when there is no selection type.
        assignmentPopup.getPicker().getSelection().assignToThis(newActivity);
      } else {
        assignee.assignToThis(newActivity);
      }
    }

    return createActivity(newActivity, newNote, associatedArrays);
  }

  public static boolean createActivity(Activity newActivity, Note newNote) {
    return createActivity(newActivity, newNote, null);
  }

  /**
   * Creates the activity, committing with it the added elements of the named arrays and the note, if it has a topic.
   *
   * @param newActivity The activity to create
   * @param newNote The note to attach, may be null
   * @param associatedArrays Names of the activity's arrays whose added elements are committed too, may be null
   * @return false if the model fails revalidation, true otherwise
   */
  public static boolean createActivity(Activity newActivity, Note newNote, String[] associatedArrays) {

    // If revalidation fails, nothing is added or committed and the caller gets false.
    if (PLDependencies.getNavigator().getTopLocation().reValidateModel()) {
      Bundle bundle = new EntityBundleImpl();

      bundle.add(newActivity);

      if (associatedArrays != null) {
        for (String associatedArray : associatedArrays) {
          // Only elements newly added to the named array are committed, and only the KeyableBean
          // ones.
          Bean[] arrayAdds = newActivity.getAddedArrayElements(associatedArray);
          for (Bean arrayAdd : arrayAdds) {
            if (arrayAdd instanceof KeyableBean) {
              bundle.add(((KeyableBean) arrayAdd));
            }
          }
        }
      }

      // A note without a topic is dropped silently. A note with a topic but an empty body throws
      // before anything is committed.
      if (null != newNote && newNote.getTopic() != null) {
        if (StringUtils.isEmpty(newNote.getBody())) {
          throw new UserDisplayableException(new DisplayKey("Java.Error.Note.NoText"));
        }
        newNote.setActivity(newActivity);
        newNote.setAccount(newActivity.getAccount());
        // The note is linked to either the contingency or the policy period, never both. The
        // contingency wins when present.
        if (newActivity.getContingency() != null) {
          newNote.setContingency(newActivity.getContingency());
        } else {
          PolicyPeriod period = newActivity.getPolicyPeriod();
          if (period != null)
            newNote.setPolicyPeriod(period);
        }
        bundle.add(newNote);
      }

      bundle.commit();

      return true;
    } else {
      return false;
    }
  }

  public static void markActivityAsViewed(Activity activity) {
    EntityBundleImpl bundle = new EntityBundleImpl();
    // Turns validation off so the viewed flag commits even when the activity would fail
    // validation.
    bundle.getCommitOptions().setValidationOption(
        ((BundleValidationOptionInternalAccess.FriendAccess)
            BundleValidationOptionInternalAccess.FRIEND_ACCESSOR.access()).validateNothing()
    );
    activity = (Activity) bundle.add(activity);

    // Acts on the bundle's copy so the change is part of the commit.
    InternalMethods.internal(activity).setAsViewed();
    bundle.commit();
  }

  public static void setPreviousUserOnNewActivity(Activity activity, User previousUser) {
    if (activity == null) {
      throw new IllegalArgumentException(new DisplayKey("Java.Error.Arguments.RequiredFieldMissing").localize("activity"));
    }
    //User must not be null for us to be able to set it.
    if (previousUser == null) {
      throw new IllegalArgumentException(new DisplayKey("Java.Error.Arguments.RequiredFieldMissing").localize("previousUser"));
    }
    //Can only set it if it is a new one, we don't know for existing ones.
    if (!activity.isNew()) {
      return;
    }
    activity.setFieldValue(Activity.PREVIOUSUSER_PROP.get(), previousUser);
  }

  /**
   * Returns the bundle's copy of the activity, which callers must use from then on. The note is
   * added only if it has an activity and a non-empty body; otherwise it is left out without an
   * error.
   */
  private static Activity addActivityAndNoteToBundle(Bundle bundle, Activity activity, Note note) {
    activity = (Activity) bundle.add(activity);
    if (note != null && note.getActivity() != null && !StringUtils.isEmpty(note.getBody())) {
      bundle.add(note);
    }
    return activity;
  }

}
