package gw.api.web.job.submission;

import com.elnovio._generated.security.AccountPermKeys;
import com.elnovio.pc.domain.SecureSearchUtil;
import com.elnovio.pc.system.internal.InternalMethods;
import com.elnovio.pc.web.controller.PCWebSession;
import com.elnovio.pl.system.bundle.EntityBundleImpl;
import com.elnovio.pl.system.bundle.validation.BundleValidationOptionInternalAccess;
import com.elnovio.pl.system.dependency.PLDependencies;
import com.elnovio.pl.system.locale.DisplayKey;
import com.elnovio.pl.web.controller.UserDisplayableException;

import entity.Account;
import entity.Address;
import entity.Organization;
import entity.ProducerCode;
import entity.ProducerSelection;
import entity.ProductSelection;
import entity.Submission;
import entity.User;

import gw.api.system.ExternalUserAccessParameterKey;
import gw.api.system.PCConfigParameters;
import gw.pl.persistence.core.Bundle;
import gw.pl.util.Throw;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import typekey.Jurisdiction;
import typekey.ProducerStatusUse;
import typekey.QuoteType;

public class SubmissionUtil {
	public interface JurisdictionLookup {
		Jurisdiction lookupFromAddress(Address address);
	}

	/**
	 * Creates a new Submission, based on the given ProductSelection and Account
	 * 
	 * @param productSelection
	 *            the ProductSelection information which determines what kind of
	 *            Product and which offering the Submission is being created
	 *            for, at what Effective Date
	 * @param account
	 *            the Account for which this entity will be created. This will
	 *            be bundled back in.
	 * @param producerSelection
	 *            the producer and producer code information to associate with
	 *            the new Submission
	 * @param quoteType
	 *            the type of quote to create
	 * @return the newly created entity
	 */
	public static Submission createSubmission( ProductSelection productSelection,
	                                           Account account,
	                                           ProducerSelection producerSelection,
	                                           QuoteType quoteType )
	{
		// Throw.illegalStateUnless passes on null and throws with the message otherwise. Only a
		// NumToCreate of exactly 1 is accepted, because this method returns a single Submission.
		Throw.illegalStateUnless(productSelection.getNumToCreate().intValue() == 1 ? null :
		                         "Cannot call createSubmission with a " +
		                         "ProductSelection whose NumToCreate isn't " +
		                         "1 (value is " + productSelection.getNumToCreate() +
		                         ")");
		Submission[] submissions = createSubmissions( new ProductSelection[] {productSelection},
		                                              account,
		                                              producerSelection,
		                                              quoteType );
		// Guards the batch path: one selection with NumToCreate 1 must produce exactly one
		// Submission.
		Throw.illegalStateUnless(submissions.length == 1 ? null : "Expected to create exactly 1 Submission");
		submissions[0].setQuoteType(quoteType);
		return submissions[0];
	}

	public static Submission[] createSubmissions( ProductSelection[] productSelections,
	                                              Account account,
	                                              ProducerSelection producerSelection,
	                                              QuoteType quoteType )
	{
		// Every new submission is built in this one fresh bundle, so they are committed together
		// by the single commit below. The account and each selection are added to it, and the
		// returned bundle copies are the ones used.
		EntityBundleImpl bundle = new EntityBundleImpl();
		account = (Account) bundle.add(account);
		List<Submission> submissions = new ArrayList<Submission>();
		
		for (ProductSelection productOffer : productSelections) {
			productOffer = (ProductSelection) bundle.add(productOffer);
			// A NumToCreate of zero or less creates no submissions for that selection.
			int toCreate = productOffer.getNumToCreate().intValue();
			
			for ( int j=0; j<toCreate; j++ ) {
				Submission newSub = productOffer.createSubmission(account, producerSelection);
				newSub.setQuoteType(quoteType);
				submissions.add(newSub);
			}
		}
		
		// The limit applies to the total across all selections and is checked before the commit.
		// For example, two selections with NumToCreate 3 each against a limit of 5 give 6, so this
		// throws and nothing is committed.
		int maxSubmissionsToCreate = getMaxSubmissionsToCreate();
		if ( submissions.size() > maxSubmissionsToCreate )
			throw new UserDisplayableException( new DisplayKey("Java.NewSubmission.MaxSubmissionsToCreateError"), maxSubmissionsToCreate );

		// The commit skips bundle validation for the new submissions.
		bundle.getCommitOptions().setValidationOption(
		    ((BundleValidationOptionInternalAccess.FriendAccess) BundleValidationOptionInternalAccess.FRIEND_ACCESSOR.
		              access()).validateNothing());
		
		bundle.commit();
		return submissions.toArray(new Submission[submissions.size()]);
	}
	
	public static int getMaxSubmissionsToCreate() {
		// The config value is cast through Object to Integer, so a non-Integer value throws
		// ClassCastException here.
		return (Integer) (Object) PCConfigParameters.MaxSubmissionsToCreate.getValue();
	}

	/**
	 * Used to track the last seen producer, producer code, state combination
	 *
	 * @param producerSelection The last ProducerSelection
	 */
	public static void setLastProducerSelection(final ProducerSelection producerSelection) {
		// The selection is only added to a new bundle, never committed here; the session keeps the
		// bundle copy.
		final Bundle bundle = new EntityBundleImpl();
		final ProducerSelection producerSelectionInBundle = (ProducerSelection) bundle.add(producerSelection);
		PCWebSession session = (PCWebSession) (Object) PLDependencies.getWebController().getSession();
		session.setMostRecentProducerSelection(producerSelectionInBundle);
	}

	/**
	 * Clears the producer or producer code of the selection when they can't be
	 * used for a submission.
	 */
	public static void validateForSubmission(final ProducerSelection ps) {
		User currentUser = User.util.getCurrentUser();

		Organization newOrg = ps.getProducer();

		// A null producer is left unchanged. If the producer's status does not allow submissions,
		// the producer falls back to the user's organization and the code is cleared. A usable
		// producer only has its code checked.
		if (newOrg != null) {
			if (!newOrg.getProducerStatus().hasCategory(ProducerStatusUse.TC_SUBMISSIONOKAY)) {
				ps.setProducer(currentUser.getOrganization()); // set it to the user's org
				ps.setProducerCode(null);
			} else {
				ProducerCode currentPC = ps.getProducerCode();
				if (currentPC != null && !canUseProducerCodeForSubmission(currentPC)) {
					ps.setProducerCode(null);
				}
			}
		}
	}

	/**
	 * False for a null code or one whose status lacks SUBMISSIONOKAY. With no current user, status
	 * alone decides. External users may only use codes of their own organization. Producer code
	 * security further limits the result to codes granting NEWSUBMISSION.
	 */
	public static boolean canUseProducerCodeForSubmission(ProducerCode pc){
		boolean result = false;
		if (pc != null && pc.getProducerStatus().hasCategory(ProducerStatusUse.TC_SUBMISSIONOKAY)){
			result = true;
			User user = User.util.getCurrentUser();
			
			if (user != null){
				if (user.isExternalUser()) {
					if (!user.getOrganization().equals(pc.getOrganization())) {
		        		result = false;
					}
				} 
				
				if (result){
					if (user.isUseProducerCodeSecurity()) {
						Set<ProducerCode> pcs = SecureSearchUtil.getProducerCodes(user, AccountPermKeys.NEWSUBMISSION);
						result = pcs.contains(pc);
					}
				}
			}
		}		
		return result;
	}	

	/**
	 * Same rules as canUseProducerCodeForSubmission, but with status OKAY and the account VIEW
	 * permission.
	 */
	public static boolean canUseProducerCodeForAccountView(ProducerCode pc){
		boolean result = false;
		if (pc != null && pc.getProducerStatus().hasCategory(ProducerStatusUse.TC_OKAY)){
			result = true;
			User user = User.util.getCurrentUser();
			
			if (user != null){
				if (user.isExternalUser()) {
					if (!user.getOrganization().equals(pc.getOrganization())) {
		        		result = false;
					}
				} 
				
				if (result){
					if (user.isUseProducerCodeSecurity()) {
						Set<ProducerCode> pcs = SecureSearchUtil.getProducerCodes(user, AccountPermKeys.VIEW);
						result = pcs.contains(pc);
					}
				}
			}
		}		
		return result;
	}	
	
	/**
	 * Retrieves the most recent producer selection from the session, or
	 * creates a new one for the current user and account if there is none
	 *
	 * @param account The account to create the ProducerSelection for
	 * @param juris the jurisdiction populator
	 * @return ProducerSelection with appropriate settings
	 */
	public static ProducerSelection getOrCreateProducerSelection(final Account account, JurisdictionLookup juris) {
		PCWebSession session = (PCWebSession) (Object) PLDependencies.getWebController().getSession();
		// The session's most recent selection is reused. Only when there is none is a new one made
		// in the top location and set up for the current user and account.
		ProducerSelection ps = session.getMostRecentProducerSelection();
		if(ps == null) {
			ps = (ProducerSelection) PLDependencies.getNavigator().getTopLocation().newInstance(ProducerSelection.TYPE.get());
			InternalMethods.asProducerSelectionInternal(ps).setForCurrentUserAndAccount(account);
		}

		if (account != null) {
			// A selection for a different account is reset for this one. For the same account,
			// only the state is refreshed from the account holder's primary address. This includes
			// a selection just created above. A null account leaves the selection as it is.
			if(!account.getID().equals(InternalMethods.internal(ps).getAccountID())) {
				InternalMethods.asProducerSelectionInternal(ps).setForCurrentUserAndAccount(account);
			}
			else { //in the same account context need to set the default jurisdiction
				Address address = account.getAccountHolderContact().getPrimaryAddress();
				ps.setState(juris.lookupFromAddress(address));
			}
		}

		// When external user access is fully restricted, keep external users
		// on their own organization.
		User user = User.util.getCurrentUser();
		// This is applied after the account handling, so it also overrides a producer set by
		// setForCurrentUserAndAccount.
		if (user != null && user.isExternalUser()) {
			if (ExternalUserAccessParameterKey.ExternalUserAccessIsFullyRestricted()) {
				if (!user.getOrganization().equals(ps.getProducer())) {
					ps.setProducer(user.getOrganization());
					ps.setProducerCode(null);
				}
			}
		}

		return ps;
	}
}
