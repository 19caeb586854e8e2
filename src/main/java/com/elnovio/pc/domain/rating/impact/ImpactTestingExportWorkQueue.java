/*
 * Batch work queue that exports impact testing results to Excel data. Outside production, it
 * selects test cases through the impact testing export query. For each work item, it loads the
 * test case into a fresh bundle and skips it when there is no result entity. Otherwise it runs the
 * export under the requesting user's locale and language, calling static export helpers by
 * reflection. Unless a cancel was signalled, it stores the bytes and a completion flag on the
 * result and commits. A static helper finds, or creates on first use, a default account identified
 * by a fixed account number.
 */
package com.elnovio.pc.domain.rating.impact;

import com.elnovio.pc.domain.PCBulkInsertWorkQueueBase;
import com.elnovio.pc.system.dependency.PCDependencies;
import com.elnovio.pl.system.bundle.EntityBundleImpl;
import com.elnovio.pl.system.dependency.PLDependencies;

import entity.Account;
import entity.AccountContact;
import entity.Address;
import entity.Contact;
import entity.ImpactTestingTestCase;
import entity.IndustryCode;
import entity.Person;
import entity.StandardWorkItem;
import entity.User;

import gw.api.database.IQuery;
import gw.api.database.IQueryBuilder;
import gw.api.database.Queries;
import gw.api.database.Query;
import gw.api.database.Relop;
import gw.api.rating.impact.ImpactExportCancelSignal;
import gw.api.rating.impact.ImpactTestingUtil;
import gw.api.system.PCLoggerCategory;
import gw.api.util.LocaleUtil;
import gw.lang.Blob;
import gw.lang.reflect.ReflectUtil;
import gw.pl.persistence.core.Bundle;
import gw.pl.persistence.core.Key;
import gw.pl.util.GWRunnable;

import java.util.Iterator;

import org.apache.commons.lang.exception.ExceptionUtils;

import typekey.AccountContactRole;
import typekey.AccountOrgType;
import typekey.AccountStatus;
import typekey.AddressType;
import typekey.BatchProcessType;
import typekey.Currency;
import typekey.IndustryCodeType;
import typekey.LanguageType;
import typekey.LocaleType;
import typekey.State;

public class ImpactTestingExportWorkQueue extends PCBulkInsertWorkQueueBase<ImpactTestingTestCase> {
    public static final int CHUNK_SIZE = 2000;

    public ImpactTestingExportWorkQueue() {
        super(BatchProcessType.TC_IMPACTTESTINGEXPORT.get(), StandardWorkItem.TYPE.get(), ImpactTestingTestCase.TYPE.get());
    }

    @Override
    public void logStackTraceForWorkItem(StandardWorkItem workItem, Throwable throwable) {
        PCLoggerCategory.RATEFLOW.info(ExceptionUtils.getStackTrace(throwable));
    }

    @Override
    public void workItemFailed(StandardWorkItem workItem) {
        PCLoggerCategory.RATEFLOW.info("Work item " + workItem.getDisplayName() + " failed.");

    }

    @Override
    public void processWorkItem(StandardWorkItem standardWorkItem) throws Exception {
        // Get the test case
        Bundle bundle = new EntityBundleImpl();
        final ImpactTestingTestCase iaTestCase = (ImpactTestingTestCase) loadBeanFromStandardItem(standardWorkItem, ImpactTestingTestCase.TYPE.get(), bundle);
        // A test case with no result entity has nowhere to store output, so the item ends without
        // exporting or committing anything.
        if (iaTestCase.getResult() == null) {
            return;
        }

        // The export runs inside the locale and language switch, so any localized text in the
        // generated workbook follows the requesting user's settings.
        runAsRequestingUserLocaleAndLanguage(iaTestCase.getRequestingUser(), () -> {
            // The same cancel signal object is passed into the export call and read afterwards, so
            // a cancel raised during the export is seen by the check below.
            ImpactExportCancelSignal excelExportInterrupter = (ImpactExportCancelSignal) ReflectUtil.invokeStaticMethod("gw.rating.impact.RatingExportUtil", "getCancelSignal", new Object[0]);
            byte[] excelData = (byte[]) ReflectUtil.invokeStaticMethod("gw.rating.impact.RatingExportUtil", "getExcelAsBytes", new Object[]{iaTestCase, excelExportInterrupter});
            // When cancel is set, the produced bytes are discarded and the bundle is never
            // committed, so the result keeps its earlier values.
            if (!excelExportInterrupter.getCancel()) {
                // Not requested to stop, so store results.
                Blob blob = new Blob(excelData);
                // The Data and Complete fields are set by name on the result entity; both changes
                // live in the bundle that loaded the test case.
                iaTestCase.getResult().setFieldValue("Data", blob);
                iaTestCase.getResult().setFieldValue("Complete", true);
                // Committing this bundle persists the blob and the completion flag together.
                bundle.commit();
                PCLoggerCategory.RATEFLOW.info("Stored results to DB (num bytes = " + excelData.length + ")");
            } else {
                PCLoggerCategory.RATEFLOW.info("Impact testing excel export canceled");
            }

        });
    }

    @Override
    protected Iterator<ImpactTestingTestCase> findTargets(IQueryBuilder query) {
        // In production server mode no targets are ever returned; the run fails with an exception
        // instead.
        if (PLDependencies.getServerMode().isProduction()) {
            throw new RuntimeException("Cannot run impact testing batch processes in production");
        } else {
            ImpactTestingUtil.buildTestCaseToExportQuery(query);
            // The builder filled in by the export query is cast to a query so its matching test
            // cases can be selected and iterated.
            return ((IQuery) query).select().iterator();
        }
    }

    private void runAsRequestingUserLocaleAndLanguage(
            User requestingUser, final GWRunnable function) throws Exception {
        LocaleType requestingUserLocale = null;
        LanguageType requestingUserLanguage = null;

        // With no requesting user, both values stay null and are passed on as such to the locale
        // conversions.
        if (requestingUser != null) {
            requestingUserLocale = requestingUser.getLocale();
            requestingUserLanguage = requestingUser.getLanguage();
        }

        LocaleUtil.runAsCurrentLocaleAndLanguage(
                LocaleUtil.toLocale(requestingUserLocale),
                LocaleUtil.toLanguage(requestingUserLanguage), function);
    }

    /**
     * Looks up the account by its fixed account number. If none exists, it creates one with USD
     * currencies, active status, the commonownership org type and the first SIC industry code
     * found, then adds a San Francisco, CA address, a Person contact and an account holder role.
     * Either way, it returns the account loaded into a new bundle.
     */
    static Account getDefaultAccountForImpactTesting() {
        Query<Account> q = Queries.createQuery(Account.TYPE.get());
        q.compare(Account.ACCOUNTNUMBER_PROP.get(), Relop.Equals, "ImpactTestingExportWorkQueue");
        if (q.select().isEmpty()) {
            PCLoggerCategory.RATEFLOW.debug("Create new account ImpactTestingExportWorkQueue");
            Bundle bundle = new EntityBundleImpl();
            Account defaultAccount = new Account(bundle);
            Currency currency = Currency.getTypeKey("usd");
            defaultAccount.setPreferredCoverageCurrency(currency);
            defaultAccount.setPreferredSettlementCurrency(currency);
            defaultAccount.setAccountStatus(AccountStatus.TC_ACTIVE);
            defaultAccount.setAccountNumber("ImpactTestingExportWorkQueue");
            defaultAccount.setAccountOrgType(AccountOrgType.getTypeKey("commonownership"));
            IndustryCodeType domain = IndustryCodeType.getTypeKey("SIC");
            IndustryCode iCode = (IndustryCode) PCDependencies.getIndustryCodeFinder().findIndustryCodesByType(domain).getFirstResult();
            defaultAccount.setIndustryCode(iCode);
            // The account is committed on its own before the address, contact and role are created
            // in the same bundle and committed again.
            bundle.commit();
            Address defaultAddress = new Address(bundle);
            defaultAddress.setCity("San Francisco");
            defaultAddress.setState(State.getTypeKey("CA"));
            defaultAddress.setAddressType(AddressType.getTypeKey("other"));
            Person defaultContact = new Person(bundle);
            defaultContact.setFirstName("Test");
            defaultContact.setLastName("ImpactTesting");
            defaultContact.setPrimaryAddress(defaultAddress);
            defaultContact.setFieldValue(Contact.PREFERREDSETTLEMENTCURRENCY_PROP.get(), currency);
            AccountContact defaultAccountContact = defaultAccount.addNewAccountContactForContact(defaultContact);
            defaultAccountContact.addNewRole(AccountContactRole.TC_ACCOUNTHOLDER);
            bundle.commit();
        }
        Bundle bundle = new EntityBundleImpl();
        // The query is selected again here, so a newly created account is found; the first
        // matching key is loaded into a new bundle.
        Key key = (Key) q.select().keyIterator().next();
        return (Account) bundle.loadBean(key);
    }

}
