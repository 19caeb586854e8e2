/*
 * Declares the assignment contract for entities that can be given to a group, a user or a queue,
 * extending Assignable with more ways to choose the assignee. Most operations report their outcome
 * as a boolean. Overloads widen step by step, adding an include-subgroups flag and then a group to
 * search within. The one key-based assign signals failure through checked exceptions instead.
 * Event name constants are also declared.
 */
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

@SimplePropertyProcessing
@ExtendedType
public interface PCAssignable extends Assignable {
    /**
     * Type reference built from the interface's type name string.
     */
    EntityTypeReference<PCAssignable> TYPE = (EntityTypeReference) new EntityIntrinsicTypeReference("entity.PCAssignable");
    /**
     * The added, changed and removed constants hold the event names as plain strings.
     */
    String ASSIGNMENTADDED_EVENT = "AssignmentAdded";
    String ASSIGNMENTCHANGED_EVENT = "AssignmentChanged";
    String ASSIGNMENTREMOVED_EVENT = "AssignmentRemoved";

    @OverridesAccessor
    void setAssignedGroup(Group group);

    @OverridesAccessor
    void setAssignedUser(User user);

    @OverridesAccessor
    void setAssignedQueue(AssignableQueue queue);

    /**
     * Redeclares the Assignable method that takes a group and a user directly.
     */
    @Override
    boolean assign(Group group, User user);

    boolean assignGroup(Group group);

    boolean assignUser(User user);

    boolean assignGroupDynamically(DynamicGroupAssignmentStrategy strategy, Group group, boolean includeSubGroups);

    boolean assignUserDynamically(DynamicUserAssignmentStrategy strategy, Group group, boolean includeSubGroups);

    boolean assignGroupByRoundRobin(GroupType groupType);

    boolean assignGroupByRoundRobin(GroupType groupType, boolean includeSubGroups);

    /**
     * This overload adds a group argument on top of the group type and the include-subgroups flag.
     */
    boolean assignGroupByRoundRobin(GroupType groupType, boolean includeSubGroups, Group group);

    boolean assignGroupByGroupType(GroupType groupType);

    boolean assignGroupByLocation(GroupType groupType, Address address, boolean includeSubGroups);

    boolean assignGroupByLocation(GroupType groupType, Address address, boolean includeSubGroups, Group group);

    boolean assignUserByRoundRobin();

    boolean assignUserByRoundRobin(boolean includeSubGroups);

    /**
     * Only this three-argument form is marked as overriding the parent interface; the zero- and
     * one-argument forms are new here.
     */
    @Override
    boolean assignUserByRoundRobin(boolean includeSubGroups, Group group);

    boolean assignUserByLocation(Address address);

    boolean assignUserByLocation(Address address, boolean includeSubGroups);

    boolean assignUserByLocation(Address address, boolean includeSubGroups, Group group);

    boolean assignUserByLocationAndAttributes(Address address, AttributeBasedAssignmentCriteria criteria, boolean includeSubGroups);

    boolean assignUserByLocationAndAttributes(Address address, AttributeBasedAssignmentCriteria criteria, boolean includeSubGroups, Group group);

    boolean assignByUserAttributes(AttributeBasedAssignmentCriteria criteria);

    boolean assignByUserAttributes(AttributeBasedAssignmentCriteria criteria, boolean includeSubGroups);

    boolean assignByUserAttributes(AttributeBasedAssignmentCriteria criteria, boolean includeSubGroups, Group group);

    boolean assignActivityToQueue(AssignableQueue queue);

    boolean assignActivityToQueue(AssignableQueue queue, Group group);

    boolean assignUserAndDefaultGroup(User user);

    boolean autoAssign();

    boolean autoAssign(Group group, User user);

    /**
     * Takes keys instead of entities and returns nothing, so failure is signalled only by the two
     * declared exceptions.
     */
    void assign(Key groupId, Key userId) throws NoAssignmentFoundException, IllegalAssignmentException;

    boolean assignToFNOLQueue();

    /**
     * The source argument is the Editable entity whose creator is used.
     */
    boolean assignToCreator(Editable source);

    boolean assignToCreator(Editable source, Group group);

    boolean assignToQueue();

    Assignable getCurrentAssignment();

    boolean assignToIssueOwner();

    /**
     * Returns a new criteria object of the type passed to the attribute-based assignment methods
     * above.
     */
    AttributeBasedAssignmentCriteria createUserAttributes();

    String getAllAssigned();
}
