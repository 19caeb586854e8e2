/*
 * Assignee picker that limits assignment searches to users, because its allowed search types hold
 * only AssignmentSearchType.TC_USER. getIntrinsicType returns the runtime type of the instance.
 */
package gw.assignment;

import gw.api.assignment.AssigneePicker;
import gw.internal.gosu.runtime.GosuRuntimeMethods;
import gw.lang.reflect.IType;
import gw.lang.reflect.gs.GosuClassPathThing;
import gw.lang.reflect.gs.IGosuClassObject;

import java.util.ArrayList;
import java.util.List;

import typekey.AssignmentSearchType;

public class UserAssigneePicker extends AssigneePicker implements IGosuClassObject
{
  static
  {
    GosuClassPathThing.init();
  }


  public UserAssigneePicker()
  {
    super( false );
  }

  public List<Object> getAllowedAssignmentSearchTypes()
  {
    // A new list is built on every call, so a caller that modifies it does not affect later calls.
    ArrayList list = new ArrayList();
    list.add( AssignmentSearchType.TC_USER );
    return list;
  }

  public IType getIntrinsicType() {
    return GosuRuntimeMethods.getType(this);
  }
}
