/*
 * Builds query restrictors for account queries from one shared instance, which
 * AccountPublicMethods exposes as restrictors. createdOnOrAfter limits accounts by creation time.
 * For lower-bound comparisons it also applies the same cutoff to user role assignments in the
 * subselect joined on Account ID. satisfiesSecurityForUser keeps accounts linked through
 * AccountProducerCode to any of the user's inherited or additional producer codes, when that user
 * has producer code security. Each restrictor holds its arguments in final fields and edits the
 * builder passed to applyRestrictions.
 */
package com.elnovio.pc.domain.account;

import com.google.common.collect.Sets;
import com.elnovio.pc.system.database.SubselectFinder;
import com.elnovio.pl.system.database.impl.TableObjectImpl;

import entity.Account;
import entity.AccountProducerCode;
import entity.AccountUserRoleAssignment;
import entity.ProducerCode;
import entity.User;

import gw.api.database.IQuery;
import gw.api.database.IQueryBuilder;
import gw.api.database.InOperation;
import gw.api.database.Queries;
import gw.api.database.Query;
import gw.api.database.QueryRestrictor;
import gw.api.database.Relop;
import gw.entity.IEntityType;

import java.util.ArrayList;
import java.util.Date;

public class AccountQueryRestrictors {

  public static final AccountQueryRestrictors instance = new AccountQueryRestrictors();

  /**
   * Private, so the static instance is the only one.
   */
  private AccountQueryRestrictors() {}

  public QueryRestrictor createdOnOrAfter(Date atime) {
    return new CreateTimeQueryRestrictor(Relop.GreaterThanOrEquals, atime);
  }

  /**
   * Only createdOnOrAfter creates one, always with GreaterThanOrEquals, so the cascade below
   * always runs for it.
   */
  private class CreateTimeQueryRestrictor extends QueryRestrictor {
      private final Relop _relop;
      private final Date _cutoff;

    public CreateTimeQueryRestrictor(Relop relop, Date cutoff) {
      _relop = relop;
      _cutoff = cutoff;
    }

    @Override
    protected IQuery applyRestrictions(IQueryBuilder iQuery) {
      iQuery.compare(Account.CREATETIME_PROP.get(), _relop, _cutoff);
      // For example, createdOnOrAfter(d) compares Account CREATETIME >= d and then also requires
      // AccountUserRoleAssignment CREATETIME >= d in the subselect; less-than operators would skip
      // that second step.
      if (_relop == Relop.GreaterThan || _relop == Relop.GreaterThanOrEquals) {
        cascadeToURAs(iQuery);
      }
      // The builder is cast back to IQuery; a builder that is not also an IQuery would throw
      // ClassCastException.
      return (IQuery) iQuery;
    }

    private void cascadeToURAs(IQueryBuilder iQuery) {
      // Locates the subselect keyed on Account ID that covers the AccountUserRoleAssignment type,
      // then adds the creation-time comparison to its restriction, converting the operator with
      // toDBRelop.
      TableObjectImpl tableObject = SubselectFinder.findSubselect((IQuery) iQuery, Account.ID_PROP.get(), true, Sets.newHashSet(new IEntityType[]{AccountUserRoleAssignment.TYPE.get()}));
      tableObject.getRestriction().compare(AccountUserRoleAssignment.CREATETIME_PROP.get(), toDBRelop(_relop), _cutoff, true);
    }

  }

  /**
   * Limits the retrieved accounts to those whose producer codes are available
   * to the user, when the user uses producer code security.
   */
  public QueryRestrictor satisfiesSecurityForUser(User user) {
    return new UserSecurityQueryRestrictor(user);
  }

  private class UserSecurityQueryRestrictor extends QueryRestrictor {

    private final User _user;

    public UserSecurityQueryRestrictor(User user) {
      _user = user;
    }

    @Override
    protected IQuery applyRestrictions(IQueryBuilder iQuery) {
      // A null user, or one without producer code security, leaves the query unchanged.
      if (_user != null && _user.isUseProducerCodeSecurity()) {
        Query<AccountProducerCode> acctProdQuery = Queries.createQuery(AccountProducerCode.TYPE.get());
        ArrayList<ProducerCode> userProducerCodes = new ArrayList<ProducerCode>();
        // Inherited and additional codes are merged into one list for a single IN comparison.
        userProducerCodes.addAll(_user.getInheritedProducerCodes());
        userProducerCodes.addAll(_user.getAdditionalProducerCodes());
        acctProdQuery.compareIn(AccountProducerCode.PRODUCERCODE_PROP.get(), userProducerCodes);
        // Keeps only accounts whose ID appears in the Account column of AccountProducerCode rows
        // that match one of the user's codes.
        iQuery.subselect(Account.ID_PROP.get(), InOperation.CompareIn, acctProdQuery, AccountProducerCode.ACCOUNT_PROP.get());
      }
      return (IQuery) iQuery;
    }

  }
}
