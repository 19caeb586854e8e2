package com.elnovio.pc.web.team;

import com.elnovio.pl.system.dependency.PLDependencies;
import com.elnovio.pl.web.treeview.team.GroupTeamModel;
import com.elnovio.pl.web.treeview.team.RootTeamModel;
import com.elnovio.pl.web.treeview.team.SpecialEntryTeamModel;
import com.elnovio.pl.web.treeview.team.TeamModelFactory;
import com.elnovio.pl.web.treeview.team.UserTeamModel;

import entity.Group;
import entity.GroupUser;

import gw.api.web.team.PCRootTeamModel;

/**
 * Factory to create PC team model objects. This factory registers itself as part of its own initialization.
 * <p/>
 */
public class PCTeamModelFactory implements TeamModelFactory {

  /**
   * Creates a new instance of this class and registers it for use with
   * the application.
   *
   * @see TeamModelFactory
   */
  public static void init() {
    final TeamModelFactory instance = new PCTeamModelFactory();
    // Each call creates a new factory and registers it in place of whatever factory was registered
    // before.
    PLDependencies.setTeamModelFactory(instance);
  }

  /**
   * The private constructor leaves init as the only way to obtain an instance.
   */
  private PCTeamModelFactory() {
  }

  public RootTeamModel createRootTeamModel() {
    return new PCRootTeamModel();
  }

  public GroupTeamModel createGroupTeamModel(Group group) {
    return new PCGroupTeamModel(group, createSpecialEntryTeamModels(group));
  }

  public UserTeamModel createUserTeamModel(GroupUser user) {
    return new PCUserTeamModel(user);
  }

  public SpecialEntryTeamModel[] createSpecialEntryTeamModels(Group group) {
    // A null group gets only the misassigned entry. The in-queue entry is added only when a real
    // group is given.
    if(group == null) {
      return new SpecialEntryTeamModel[]{new PCMisassignedTeamModel(group)};
    }
    else {
      return new SpecialEntryTeamModel[]{new PCMisassignedTeamModel(group), new PCInQueueTeamModel(group)};
    }
  }
}
