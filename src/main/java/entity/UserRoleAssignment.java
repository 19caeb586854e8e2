package entity;

import com.elnovio.commons.metadata.types.EntityIntrinsicTypeReference;
import com.elnovio.pl.persistence.codegen.annotation.OverridesAccessor;
import com.elnovio.pl.system.exception.IllegalAssignmentException;
import com.elnovio.pl.system.exception.NoAssignmentFoundException;

import gw.api.assignment.DynamicGroupAssignmentStrategy;
import gw.api.assignment.DynamicUserAssignmentStrategy;
import gw.internal.gosu.parser.ExtendedType;
import gw.lang.SimplePropertyProcessing;
import gw.pl.persistence.core.Key;
import gw.pl.persistence.type.EntityTypeReference;

import typekey.GroupType;

/**
 * Represents an assignment of a User and a Group, in a given role,
 * to an assignable entity.
 */
@ExtendedType
@SimplePropertyProcessing
public interface UserRoleAssignment extends UserRoleAssignmentDelegate {
  /**
   * The type is looked up by the string name, so the string must stay equal to this interface's
   * package and simple name. The raw cast to EntityTypeReference is an unchecked conversion, so
   * the compiler never checks that the name resolves to UserRoleAssignment, and renaming the
   * interface still compiles with a stale string.
   */
  public static final EntityTypeReference<UserRoleAssignment> TYPE = (EntityTypeReference) new EntityIntrinsicTypeReference("entity.UserRoleAssignment");
  /**
   * These constants hold the event names themselves, so renaming a constant is harmless but
   * editing its string value changes the event name. The description covering all three events
   * sits above ASSIGNMENTREMOVED_EVENT.
   */
  public static final String ASSIGNMENTADDED_EVENT = "AssignmentAdded";
  /**
   * The three event values must stay distinct from one another, or an added, changed and removed
   * assignment could not be told apart by name.
   */
  public static final String ASSIGNMENTCHANGED_EVENT = "AssignmentChanged";
  /**
   * Events fired when an assignment is added, changed or removed.
   */
  public static final String ASSIGNMENTREMOVED_EVENT = "AssignmentRemoved";
  /**
   * Assigns the UserRole to a specific group and user.
   *
   * @param group Group to assign to
   * @param user  User to assign to
   * @return false if assignment didn't happen
   */
  @Override
  public boolean assign( Group group, User user)  ;
  
  /**
   * Assigns the UserRole to the group and user with the given keys.
   *
   * @param groupID key of the group to assign to
   * @param userID key of the user to assign to
   * @throws NoAssignmentFoundException 
   * @throws IllegalAssignmentException 
   * @see entity.UserRoleAssignment#assign(Group, User)
   */
  public void assign( Key groupID,  Key userID) throws NoAssignmentFoundException, IllegalAssignmentException;
  
  /**
   * Assigns an activity to the given queue.
   */
  public boolean assignActivityToQueue( AssignableQueue aq);
  
  /**
   * Assigns an activity to the given queue, using the given bundle group.
   */
  public boolean assignActivityToQueue( AssignableQueue aq,  Group bundleGroup) ;
  
  /**
   * Assigns to a user matching the given attribute criteria.
   *
   * @param attributeCriteria Criteria used to match users based on attributes when assigning
   * @return assignment status
   */
  public boolean assignByUserAttributes( AttributeBasedAssignmentCriteria attributeCriteria) ;
  
  /**
   * Assigns to a user matching the given attribute criteria.
   *
   * @param attributeCriteria Criteria used to match users based on attributes when assigning
   * @param useRoundRobinAssignment Whether to use round-robin assignment or not
   * @return assignment status
   */
  public boolean assignByUserAttributes( AttributeBasedAssignmentCriteria attributeCriteria,  boolean useRoundRobinAssignment) ;
  
  /**
   * Assigns to a user matching the given attribute criteria.
   *
   * @param attributeCriteria Criteria used to match users based on attributes when assigning
   * @param useRoundRobinAssignment Whether to use round-robin assignment or not
   * @param bundleGroup The specific group to use for bundling
   * @return assignment status
   */
  public boolean assignByUserAttributes( AttributeBasedAssignmentCriteria attributeCriteria,  boolean useRoundRobinAssignment,  Group bundleGroup) ;
  
  /**
   * Assigns the role to the given group.
   *
   * @param group The group to assign to
   * @return assignment status
   */
  public boolean assignGroup( Group group) ;
  
  /**
   * Assigns the role to a group matching the given group type.
   *
   * @param groupType The criteria to use group types when assigning
   * @return assignment status
   */
  public boolean assignGroupByGroupType( GroupType groupType) ;
  
  /**
   * Assigns the role to a group matching the given group type and location.
   *
   * @param groupType The type of group to search for by location
   * @param address The location to use as criteria for the assignment
   * @param useRoundRobinAssignment Whether to use round-robin assignment or not
   * @return boolean Assignment status
   */
  public boolean assignGroupByLocation( GroupType groupType,  Address address,  boolean useRoundRobinAssignment) ;
  
  /**
   * Assigns the role to a group matching the given group type and location.
   *
   * @param groupType The type of group to search for by location
   * @param address The location to use as criteria for the assignment
   * @param useRoundRobinAssignment Whether to use round-robin assignment or not
   * @param group The specific group to use for bundling
   * @return boolean Assignment status
   */
  public boolean assignGroupByLocation( GroupType groupType,  Address address,  boolean useRoundRobinAssignment,  Group group) ;
  
  /**
   * Assigns the role to a group of the given type by round robin.
   *
   * @param groupType The type of group to search for
   * @return boolean Assignment status
   */
  public boolean assignGroupByRoundRobin( GroupType groupType) ;
  
  /**
   * Assigns the role to a group of the given type by round robin.
   *
   * @param groupType The type of group to search for
   * @param useRoundRobinAssignment Whether to use round-robin assignment or not
   * @return boolean Assignment status
   */
  public boolean assignGroupByRoundRobin( GroupType groupType,  boolean useRoundRobinAssignment) ;
  
  /**
   * Assigns the role to a group of the given type by round robin.
   *
   * @param groupType The type of group to search for
   * @param useRoundRobinAssignment Whether to use round-robin assignment or not
   * @param bundleGroup The specific group to use for bundling
   * @return assignment status
   */
  public boolean assignGroupByRoundRobin( GroupType groupType,  boolean useRoundRobinAssignment, Group bundleGroup) ;
  
  /**
   * Assign a group dynamically by using any custom logic specified within the provided assignment
   * strategy.
   *
   * @param strategy The custom assignment strategy to use for dynamic assignment
   * @param bundleGroup The group to use for bundling
   * @param useRoundRobinAssignment If using User Round Robin Assignment or not
   * @return True or False if assignment is successful or not respectively
   */
  public boolean assignGroupDynamically( DynamicGroupAssignmentStrategy strategy,  Group bundleGroup,  boolean useRoundRobinAssignment) ;
  
  /**
   * Assigns the role to the creator of the given entity.
   *
   * @param editable The entity whose creator is used
   * @return assignment status
   */
  public boolean assignToCreator( Editable editable) ;
  
  /**
   * Assigns the role to the creator of the given entity.
   *
   * @param editable The entity whose creator is used
   * @param group The specific group to use for bundling
   * @return assignment status
   */
  public boolean assignToCreator( Editable editable,  Group group) ;
  
  /**
   * Assign entity to the predefined FNOL queue.
   * 
   * @return false if assignment didn't happen
   */
  public boolean assignToFNOLQueue() ;
  
  /**
   * Assigns the role to the owner of the issue.
   *
   * @return assignment status
   */
  public boolean assignToIssueOwner() ;
  
  /**
   * Assigns to a queue.
   */
  public boolean assignToQueue() ;
  
  /**
   * Assigns the role to a specific user.
   *
   * @param user The user to assign to
   * @return assignment status
   */
  public boolean assignUser( User user) ;
  
  /**
   * Assigns the role to the given user and that user's default group.
   *
   * @param user a User
   * @return assignment status
   */
  public boolean assignUserAndDefaultGroup( User user) ;
  
  /**
   * Assigns the role to a user that matches address information.
   *
   * @param address The address to use when searching up users
   * @return boolean Assignment status
   */
  public boolean assignUserByLocation( Address address) ;
  
  /**
   * Assigns the role to a user that matches address information.
   *
   * @param address The address to use when searching up users
   * @param useRoundRobinAssignment Whether to use round-robin assignment or not
   * @return assignment status
   */
  public boolean assignUserByLocation( Address address,  boolean useRoundRobinAssignment) ;
  
  /**
   * Assigns the role to a user that matches address information.
   *
   * @param address The address to use when searching up users
   * @param useRoundRobinAssignment Whether to use round-robin assignment or not
   * @param group The specific group to use for bundling
   * @return assignment status
   */
  public boolean assignUserByLocation( Address address,  boolean useRoundRobinAssignment,  Group group) ;
  
  /**
   * Assigns the role to a user that matches address and attribute information.
   *
   * @param address The address to use when searching up users
   * @param attributeCriteria Criteria used to match users based on attributes when assigning
   * @param useRoundRobinAssignment Whether to use round-robin assignment or not
   * @return boolean Assignment status
   */
  public boolean assignUserByLocationAndAttributes( Address address,  AttributeBasedAssignmentCriteria attributeCriteria,  boolean useRoundRobinAssignment) ;
  
  /**
   * Assigns the role to a user that matches address and attribute information.
   *
   * @param address The address to use when searching up users
   * @param attributeCriteria Criteria used to match users based on attributes when assigning
   * @param useRoundRobinAssignment Whether to use round-robin assignment or not
   * @param group The specific group to use for bundling
   * @return boolean Assignment status
   */
  public boolean assignUserByLocationAndAttributes( Address address,  AttributeBasedAssignmentCriteria attributeCriteria,  boolean useRoundRobinAssignment,  Group group) ;
  
  /**
   * Assigns the role to a user by round robin.
   *
   * @return assignment status
   */
  public boolean assignUserByRoundRobin() ;
  
  /**
   * Assigns the role to a user by round robin.
   *
   * @param useRoundRobinAssignment Whether to use round-robin assignment or not
   * @return assignment status
   */
  public boolean assignUserByRoundRobin( boolean useRoundRobinAssignment) ;
  
  /**
   * Assigns the role to a user by round robin.
   *
   * @param useRoundRobinAssignment Whether to use round-robin assignment or not
   * @param bundleGroup The specific group to use for bundling
   * @return assignment status
   */
  @Override
  public boolean assignUserByRoundRobin( boolean useRoundRobinAssignment,  Group bundleGroup) ;

  /**
   * Assign a user dynamically by using any custom logic specified within the provided assignment
   * strategy.
   */
  public boolean assignUserDynamically( DynamicUserAssignmentStrategy strategy,  Group bundleGroup,  boolean useRoundRobinAssignment) ;
  
  /**
   * The default method to call for assignment.
   * 
   * @return false if assignment did not happen.
   */
  public boolean autoAssign() ;
  
  /**
   * Auto-assigns using the given group and user.
   *
   * @param group Group to assign to
   * @param user  User to assign to
   * @return false if assignment didn't happen
   */
  public boolean autoAssign( Group group, User user);
  
  /**
   * Creates attribute-based assignment criteria.
   *
   * @return AttributeBasedAssignmentCriteria
   */
  public AttributeBasedAssignmentCriteria createUserAttributes() ;
  
  /**
   * Obtains the assigned user.
   */
  public User getAssignedUserWithUpdate() ;
  
  /**
   * The Role of the UserRole
   */
  public typekey.UserRole getAssignmentRole() ;
  
  /**
   * Returns the assignable on which this assignment has been filed.
   */
  public Assignable getCurrentAssignment() ;
  
  /**
   * a Group
   */
  public Group getGroup() ;
  
  /**
   * @see entity.UserRoleAssignment#getGroup()
   */
  public Key getGroupID() ;
  
  /**
   * a User
   */
  public User getUser() ;
  
  /**
   * @see entity.UserRoleAssignment#getUser()
   */
  public Key getUserID() ;
  
  /**
   * The setters for the assigned group, queue and user all carry OverridesAccessor from the
   * persistence codegen package. setAssignedUserWithUpdate, the other way to set the user, is
   * declared without it.
   */
  @OverridesAccessor
  public void setAssignedGroup(Group group) ;
  
  /**
   * The parameter is an AssignableQueue, the same type that assignActivityToQueue accepts.
   */
  @OverridesAccessor
  public void setAssignedQueue(AssignableQueue queue) ;
  
  /**
   * This setter is separate from setAssignedUserWithUpdate, which pairs with
   * getAssignedUserWithUpdate. No getter named for this setter is declared in this interface.
   */
  @OverridesAccessor
  public void setAssignedUser(User user) ;
  
  /**
   * Sets the assigned user.
   *
   * @param user the user to assign
   */
  public void setAssignedUserWithUpdate( User user) ;
  
  /**
   * Sets the role of this assignment.
   */
  public void setAssignmentRole( typekey.UserRole assignRole) ;
  
  /**
   * This sets the group association by entity. setGroupID sets the same association by Key, as its
   * reference back to this method shows, and getGroup and getGroupID read it back in either form.
   */
  public void setGroup( Group value) ;
  
  /**
   * @see entity.UserRoleAssignment#setGroup(Group)
   */
  public void setGroupID( Key key) ;
  
  /**
   * This sets the user association by entity. setUserID sets the same association by Key, and
   * getUser and getUserID read it back in either form.
   */
  public void setUser( User value) ;
  
  /**
   * @see entity.UserRoleAssignment#setUser(User)
   */
  public void setUserID( Key key) ;
}
