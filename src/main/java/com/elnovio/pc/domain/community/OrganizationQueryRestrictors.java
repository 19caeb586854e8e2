/*
 * Builds query restrictors that narrow an Organization query, each obtained from the single shared
 * instance through a factory method. Every restrictor passes the base class's Organization type
 * check, adds its own conditions to the builder it was given and returns that same query, except
 * that a policy-number search returns a new union. The business-type, status and tier restrictors
 * skip their condition on a null value. The user restrictor combines the carrier flag, security
 * zones and producer codes. The producer-code restrictor chains subselects from organization
 * through producer code to policy periods, policies and accounts.
 */
package com.elnovio.pc.domain.community;

import com.elnovio._generated.security.UserPermKeys;
import com.elnovio.pc.system.internal.InternalMethods;
import com.elnovio.pl.system.database.Query;
import com.elnovio.pl.system.dependency.PLDependencies;

import entity.Account;
import entity.AccountProducerCode;
import entity.Group;
import entity.Organization;
import entity.Policy;
import entity.PolicyPeriod;
import entity.ProducerCode;
import entity.User;

import gw.api.database.BooleanExpression;
import gw.api.database.GroupingQuery;
import gw.api.database.IQuery;
import gw.api.database.IQueryBuilder;
import gw.api.database.InOperation;
import gw.api.database.Queries;
import gw.api.database.QueryRestrictor;
import gw.api.database.Relop;
import gw.api.database.Restriction;
import gw.api.database.Table;
import gw.api.system.ExternalUserAccessParameterKey;
import gw.entity.ILinkPropertyInfo;
import gw.pl.persistence.core.Key;

import java.util.LinkedList;
import java.util.List;
import java.util.Set;

import typekey.BusinessType;
import typekey.ProducerStatus;
import typekey.Tier;

public final class OrganizationQueryRestrictors {
    /**
     * Shared factory; the private constructor keeps it the only instance, and each factory call
     * returns a new restrictor.
     */
    public static final OrganizationQueryRestrictors instance = new OrganizationQueryRestrictors();

    private OrganizationQueryRestrictors(){}

    /**
     * Factories wrap their argument unchecked. A null argument later means that restriction is
     * skipped, except for the producer-code restrictor, which skips only when all four values are
     * null.
     */
    public QueryRestrictor forBusinessTypes(List<BusinessType> businessTypes) {
        return new BusinessTypeCategoryQueryRestrictor(businessTypes);
    }

    public QueryRestrictor byProducerStatus(ProducerStatus producerStatus) {
        return new ProducerStatusQueryRestrictor(producerStatus);
    }

    public QueryRestrictor byTier(Tier tier) {
        return new TierQueryRestrictor(tier);
    }

    public QueryRestrictor satisfiesSecurityForUser(User user) {
        return new UserSecurityQueryRestrictor(user);
    }
    
    public QueryRestrictor forProducerCodeMatches(String producerCode, String branchCode, String policyNumber, String accountNumber) {
      return new ProducerCodeQueryRestrictor(producerCode, branchCode, policyNumber, accountNumber);
    }

    private class BusinessTypeCategoryQueryRestrictor extends OrganizationQueryRestrictor {
        private final List<BusinessType> _businessTypes;

        public BusinessTypeCategoryQueryRestrictor(List<BusinessType> businessTypes) {
            _businessTypes = businessTypes;
        }

        @Override
        protected IQuery applyOrganizationRestrictions(IQueryBuilder iQuery) {
            // A null list adds no condition; an empty non-null list is still passed to compareIn.
            if (_businessTypes != null) {
                iQuery.compareIn(Organization.TYPE_PROP.get(), _businessTypes);
            }

            return (IQuery)iQuery;
        }
    }

    private class ProducerStatusQueryRestrictor extends OrganizationQueryRestrictor {
        private final ProducerStatus _producerStatus;

        public ProducerStatusQueryRestrictor(ProducerStatus producerStatus) {
            _producerStatus = producerStatus;
        }

        @Override
        protected IQuery applyOrganizationRestrictions(IQueryBuilder iQuery) {
            if (_producerStatus != null){
                iQuery.compare(Organization.PRODUCERSTATUS_PROP.get(), Relop.Equals, _producerStatus);
            }
            return (IQuery)iQuery;
        }
    }

    private class TierQueryRestrictor extends OrganizationQueryRestrictor {
        private final Tier _tier;

        public TierQueryRestrictor(Tier tier) {
            _tier = tier;
        }

        @Override
        protected IQuery applyOrganizationRestrictions(IQueryBuilder iQuery) {
            if (_tier != null){iQuery.compare(Organization.TIER_PROP.get(), Relop.Equals, _tier);}
            return (IQuery)iQuery;
        }
    }

    private class UserSecurityQueryRestrictor extends OrganizationQueryRestrictor {
        private final User _currentUser;
        /**
         * Producer code strings are copied once, when the restrictor is built, so codes assigned
         * to the user afterwards are not seen by this instance.
         */
        private final List<String> _producerCodes = new LinkedList<String>();

        public UserSecurityQueryRestrictor(User currentUser) {
            _currentUser = currentUser;
            // A null user leaves the list empty and, in applyOrganizationRestrictions, adds no
            // restriction at all.
            if (_currentUser != null) {
                for( ProducerCode pc : InternalMethods.asUserInternal( _currentUser ).getProducerCodes() )
                {
                    _producerCodes.add( pc.getCode() );
                }
            }
        }

        /**
         * Restrict the query so that:
         * 1. Non-carrier users, when internal access is not allowed, are bound by protect internal parameters
         * 2. Other users without permission to view all users only see carrier organizations and organizations
         *    in their security zone(s) or owning their producer codes
         * @param iQuery
         */
        @Override
        protected IQuery applyOrganizationRestrictions(IQueryBuilder iQuery) {
            if (_currentUser != null) {

                // The external path is taken when the user's organization is not a carrier and the
                // external-access parameter does not allow internal access; carrier users, or any
                // user when internal access is allowed, go to the permission check below.
                if (!_currentUser.getOrganization().isCarrier()
                        && !ExternalUserAccessParameterKey.ExternalUserAccessIsAllowInternal()) {
                    this.applyExternalUserOrganizationRestrictions(iQuery);
                } else {
                    // Users holding VIEWALLUSERS get no restriction. Others see organizations
                    // matching any of three OR-ed conditions: carrier, having a group in one of
                    // their security zones, or owning one of their producer codes.
                    if (!InternalMethods.internal( _currentUser ).hasPermission(UserPermKeys.VIEWALLUSERS)) {
                        iQuery.or( new BooleanExpression<Organization>()
                        {
                          public void execute( Restriction<Organization> restriction )
                          {
                            restriction.compare( Organization.CARRIER_PROP.get(), Relop.Equals, Boolean.TRUE );
                            subselectSecurityZoneQry( restriction );
                            subselectProducerCodeQry( restriction );

                          }
                        } );
                    }
                }
            }
            return (IQuery)iQuery;
        }

        protected void applyExternalUserOrganizationRestrictions(IQueryBuilder iQuery) {
            // With protect-internal on, carrier organizations are excluded and the rest must match
            // the zone or producer-code condition; otherwise the user sees only their own
            // organization by ID.
            if (ExternalUserAccessParameterKey.ExternalUserAccessIsProtectInternal()) {
                iQuery.compare(Organization.CARRIER_PROP.get(), Relop.Equals, Boolean.FALSE);

                iQuery.or( new BooleanExpression<Organization>() {
                    public void execute(Restriction<Organization> restriction)
                    {
                        subselectSecurityZoneQry(restriction);
                        subselectProducerCodeQry(restriction);
                    }
                    });
            } else {
                iQuery.compare(Organization.ID_PROP.get(), Relop.Equals, InternalMethods.internal( _currentUser ).getOrganizationID());
            }
        }

        /**
         * Restrict to Organizations owning one of the user's producer codes
         * @param restriction
         */
        private void subselectProducerCodeQry(Restriction<Organization> restriction ) {
            // An IN over an empty code list is never built; with no codes this branch adds no
            // condition to the OR.
            if( _producerCodes.size() > 0)
            {
                // Keeps organizations whose ID appears as the Organization of some ProducerCode
                // row with a matching code.
                Table producerCodeTable = restriction.subselect(
                        Organization.ID_PROP.get(),
                        InOperation.CompareIn,
                        ProducerCode.ORGANIZATION_PROP.get());
                producerCodeTable.compareIn(ProducerCode.CODE_PROP.get(), _producerCodes);
            }
        }


        /*
         * Restrict to Organizations having groups in the user's security zone(s)
         */
        private void subselectSecurityZoneQry(Restriction<Organization> restriction) {
            // Zone IDs come from the platform permission cache for this user's ID.
            Set<Key> securityZoneIdSet = PLDependencies.getPermissionCache().getSecurityZoneIDSet(_currentUser.getID());
            if (securityZoneIdSet != null && !securityZoneIdSet.isEmpty()) {
                // Keeps organizations that have at least one Group whose security zone is in the
                // set.
                Table groupTable = restriction.subselect(
                        Organization.ID_PROP.get(),
                        InOperation.CompareIn,
                        Group.ORGANIZATION_PROP.get());
                groupTable.compareIn(Group.SECURITYZONE_PROP.get(), securityZoneIdSet);
            }
        }
    }


    /**
     * Restrict the query so that the Producer Code returned by the query has
     * to match the search criteria provided
     */
    private class ProducerCodeQueryRestrictor extends OrganizationQueryRestrictor {
      /**
       * All four search inputs are optional; producer and branch codes are prefix-matched, while
       * policy and account numbers must match exactly.
       */
      private final String _producerCode;
      private final String _branchCode;
      private final String _policyNumber;
      private final String _accountNumber;

      public ProducerCodeQueryRestrictor(String producerCode, String branchCode, String policyNumber, String accountNumber) {
          _producerCode = producerCode;
          _branchCode = branchCode;
          _policyNumber = policyNumber;
          _accountNumber = accountNumber;
      }

      /**
       * Restrict the query so that the Organization returned by the query has
       * to have an ProducerCode that match the search criteria provided
       * @param lhs
       */
      protected IQuery applyOrganizationRestrictions(IQueryBuilder lhs) {

              // Bail out early if nothing to do
              if ((_producerCode == null) && (_branchCode == null) && (_policyNumber == null) && (_accountNumber == null))
                  return (IQuery)lhs;


              // With a policy number, the producer code may be linked either as code of record on
              // a PolicyPeriod or as code of service on its Policy, so two copies of the query are
              // restricted separately and unioned. Example: code 'AB' and policy 'P1' keep
              // organizations owning an AB-prefixed code that is either of record on period P1 or
              // of service on the policy of a P1 period.
              if (_policyNumber != null) {
                // The clone is taken before lhs gets its subselect, so rhs starts from the
                // caller's original restrictions only; cloning afterwards would carry the
                // code-of-record condition into both branches.
                IQueryBuilder rhs = (IQueryBuilder) gw.api.database.Query.fromRawQuery( (Query) ( (IQuery) lhs ).getRawQuery().deepClone() );
                this.subselectViaProducerCodeOfRecord(lhs);
                this.subselectViaProducerCodeOfService(rhs);
                // The result is a new grouping query rather than the builder passed in, so callers
                // must use the returned value.
                GroupingQuery groupingQuery = ( (IQuery) lhs ).union( (IQuery) rhs);
                return groupingQuery;
              }  else {
                // Without a policy number, only the producer code, branch code and account
                // criteria apply.
                gw.api.database.Query<ProducerCode> producerCodeQry = this.addProducerCodeCriteria(_producerCode,
                        _branchCode, _accountNumber);
                this.subselectProducerCodeQry(lhs, producerCodeQry);
              }

          return (IQuery)lhs;
      }

        /**
         * Return Organization under the ProducerCode of Record
         * @param lhs
         */
        private void subselectViaProducerCodeOfRecord(IQueryBuilder lhs) {
          gw.api.database.Query<ProducerCode> producerCodeQry = this.addProducerCodeCriteria(_producerCode,
                _branchCode, _accountNumber);

          // Limits the producer codes to those named as producer code of record by some
          // PolicyPeriod with this policy number.
          Table policyPeriodTable = producerCodeQry.subselect(ProducerCode.ID_PROP.get(),
                  InOperation.CompareIn,
                  PolicyPeriod.PRODUCERCODEOFRECORD_PROP.get());
          policyPeriodTable.compare(PolicyPeriod.POLICYNUMBER_PROP.get(),
                  Relop.Equals, _policyNumber);

          this.subselectProducerCodeQry(lhs, producerCodeQry);
        }

        /**
         * Return Organization under the ProducerCode of Service
         * @param rhs
         */
        private void subselectViaProducerCodeOfService(IQueryBuilder rhs) {
          gw.api.database.Query<ProducerCode> producerCodeQry = this.addProducerCodeCriteria(_producerCode,
                  _branchCode, _accountNumber);

          // Two-level subselect: the producer code ID must be a Policy's code of service, and that
          // Policy's ID must be referenced by a PolicyPeriod with the policy number.
          Table policyTable = producerCodeQry.subselect(ProducerCode.ID_PROP.get(),
                  InOperation.CompareIn,
                  Policy.PRODUCERCODEOFSERVICE_PROP.get());

          Table policyPeriodTable = policyTable.subselect(Policy.ID_PROP.get(),
                  InOperation.CompareIn,
                  PolicyPeriod.POLICY_PROP.get());
          policyPeriodTable.compare(PolicyPeriod.POLICYNUMBER_PROP.get(),
                  Relop.Equals, _policyNumber);

          this.subselectProducerCodeQry(rhs, producerCodeQry);
        }

      /**
       * Restrict the query to Organizations owning a ProducerCode matched by producerCodeQry
       * @param query
       * @param producerCodeQry
       */
      private void subselectProducerCodeQry(IQueryBuilder query, IQueryBuilder producerCodeQry) {
        // Keeps organizations whose ID is the Organization of any ProducerCode returned by
        // producerCodeQry.
        query.subselect(Organization.ID_PROP.get(),
                InOperation.CompareIn, (IQuery)producerCodeQry, ProducerCode.ORGANIZATION_PROP.get());
      }


      /**
       * Add Query clause to search for potential matching producer code
       * @param producerCode
       * @param branchCode
       * @param accountNumber
       * @return
       */
      private gw.api.database.Query<ProducerCode> addProducerCodeCriteria(String producerCode,
                                                          String branchCode, String accountNumber) {
        // Starts a fresh ProducerCode query. With all three arguments null it matches every
        // producer code, which in the policy branch leaves the policy-number subselects as the
        // only filter.
        gw.api.database.Query<ProducerCode> producerCodeQry = Queries.createQuery(ProducerCode.TYPE.get());

        if (producerCode != null) {
          // Prefix match on the code, so 'AB' also matches 'AB12'.
          producerCodeQry.startsWith(ProducerCode.CODE_PROP.get(), producerCode, true);
        }

        if (branchCode != null) {
          // Joins each producer code to its branch Group and prefix-matches that group's branch
          // code.
          Table branchTable = (Table)producerCodeQry.join((ILinkPropertyInfo)ProducerCode.BRANCH_PROP.get());
          branchTable.startsWith( Group.BRANCHCODE_PROP.get(), branchCode, true );
        }

        // We are interested in ProducerCodes associated to an Account
        if (accountNumber != null) {
          // Account filtering goes from ProducerCode ID into AccountProducerCode.ProducerCode,
          // then from AccountProducerCode.Account into the IDs of accounts with the exact account
          // number.
          Table accountPCTable = producerCodeQry.subselect(ProducerCode.ID_PROP.get(),
                  InOperation.CompareIn,
                  AccountProducerCode.PRODUCERCODE_PROP.get());

          gw.api.database.Query<Account> acctQry = Queries.createQuery(Account.TYPE.get());
          acctQry.compare(Account.ACCOUNTNUMBER_PROP.get(), Relop.Equals, accountNumber);

          accountPCTable.subselect( AccountProducerCode.ACCOUNT_PROP.get(),
                  InOperation.CompareIn,
                  acctQry,
                  Account.ID_PROP.get());
        }

        return producerCodeQry;
      }
    }
}
