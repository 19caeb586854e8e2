// Stand-in for the host platform's AdminExportDataSet: only the members this code base calls.
package com.elnovio.pl.system.exim;

import com.elnovio.pl.system.exim.beaniterator.BeanIterator;
import entity.Group;
import entity.Organization;
import entity.Role;
import entity.User;
import gw.api.database.Queries;
import gw.entity.IEntityType;
import java.util.ArrayList;
import java.util.List;

/**
 * The administration data: organizations, groups, users and roles, and whatever entity types
 * the application adds in addProductSpecificBeanIterators.
 */
public class AdminExportDataSet implements ExportDataSet {
  public static final String DATA_SET_NAME = "admin";

  private List<BeanIterator> _beanIterators;

  public void addBeanIterator(IEntityType iEntityType) {
    _beanIterators.add(new BeanIterator(iEntityType, Queries.createQuery(iEntityType).select()));
  }

  protected void addProductSpecificBeanIterators() {
  }

  @Override
  public List<BeanIterator> getBeanIterators() {
    _beanIterators = new ArrayList<>();
    addBeanIterator(Organization.TYPE.get());
    addBeanIterator(Group.TYPE.get());
    addBeanIterator(User.TYPE.get());
    addBeanIterator(Role.TYPE.get());
    addProductSpecificBeanIterators();
    return _beanIterators;
  }

  @Override
  public String getDisplayName() {
    return "Admin";
  }

  @Override
  public String getShortName() {
    return DATA_SET_NAME;
  }

  @Override
  public boolean couldBeRidiculouslyLarge() {
    return false;
  }
}
