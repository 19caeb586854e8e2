package com.elnovio.pc.domain.community.impl;

import com.elnovio.pl.domain.community.impl.UserSearchCriteriaImpl;
import com.elnovio.pl.system.database.Restriction;
import com.elnovio.pl.system.database.TableObject;
import com.elnovio.pl.system.dependency.PLDependencies;

import entity.ProducerCode;
import entity.User;
import entity.UserProducerCode;
import entity.UserSearchCriteria;

import gw.entity.ILinkPropertyInfo;

import org.apache.commons.lang.StringUtils;

import typekey.Contact;
import typekey.UserType;

public class UserSearchCriteriaCoreExtMethodsImpl extends UserSearchCriteriaImpl {
  public UserSearchCriteriaCoreExtMethodsImpl(UserSearchCriteria owner) {
    super(owner);
  }

  protected UserSearchCriteria getOwner() {
    return (UserSearchCriteria)super.getOwner();
  }

  /**
   * The default subtype is set after super.initNew, on top of the base setup.
   */
  public void initNew() {
    super.initNew();
    // default contact subtype on user search criteria is user contact
    getOwner().getContact().setContactSubtype(Contact.TC_USERCONTACT);
  }

  public void addCriteria(TableObject userTable) {
    super.addCriteria(userTable);

    // A null, empty or whitespace-only producer code adds no producer-code filter.
    if (StringUtils.isNotBlank(getProducerCode())) {
      /**
       * Restrict the search to users that either:
       *  - use producer code security and are attached individually to a matching producer code or
       *  - don't use producer code security and belong to the carrier or to an organization with a matching producer code
      */
      final Restriction andRestriction = userTable.getRestriction().createAndRestriction();
      final Restriction pcSecExp = andRestriction.createOrRestriction();
      pcSecExp.compareEquals(User.USEPRODUCERCODESECURITY_PROP.get(), true, false);
      final TableObject userProducerCodeTable = pcSecExp.reverseJoinThroughSubquery(UserProducerCode.USER_PROP.get());
      final TableObject pcTable1 = userProducerCodeTable.join((ILinkPropertyInfo) UserProducerCode.PRODUCERCODE_PROP.get());
      // Prefix match: the text "AB" matches the code "AB123".
      pcTable1.getRestriction().compareStartsWith(ProducerCode.CODE_PROP.get(), getProducerCode(), true, true);
      final Restriction noPCSecExp = andRestriction.createOrRestriction();
      noPCSecExp.compareEquals(User.USEPRODUCERCODESECURITY_PROP.get(), false, false);
      noPCSecExp.createOrRestriction().compareEquals(User.ORGANIZATION_PROP.get(),
          PLDependencies.getOrganizationFinder().findCarrierOrganization().getID(), false);
      //this table will match with the producer codes of the user's organization
      final TableObject pcTable2 = noPCSecExp.createOrRestriction().reverseJoinThroughSubquery(User.ORGANIZATION_PROP.get(), ProducerCode.ORGANIZATION_PROP.get());
      pcTable2.getRestriction().compareStartsWith(ProducerCode.CODE_PROP.get(), getProducerCode(), true, true);
    }

    // The user type filter applies on its own, with or without a producer code, and only when a
    // type is set.
    if (getUserType() != null) {
      userTable.getRestriction().compareEquals(User.USERTYPE_PROP.get(), getUserType(), true);
    }
  }

  private String getProducerCode() {
    return getOwner().getProducerCode();
  }

  private UserType getUserType() {
    return getOwner().getUserType();
  }
}
