/*
 * Fills an AccountSummary from an Account: public ID, number and status are copied, the account
 * holder's contact gives the name and primary address as display strings, and the account plugin
 * then fills the rest.
 */
package com.elnovio.pc.domain.account.impl;

import com.elnovio.pc.domain.account.AccountSummaryPublicMethods;
import com.elnovio.pc.system.internal.InternalMethods;
import com.elnovio.pl.system.dependency.PLDependencies;
import com.elnovio.pl.system.entity.proxy.AbstractKeyableBeanProxy;

import entity.Account;
import entity.AccountContact;
import entity.AccountSummary;
import entity.Address;
import entity.Contact;

import gw.plugin.account.IAccountPlugin;

import typekey.AccountStatus;

public class AccountSummaryImpl extends AbstractKeyableBeanProxy implements AccountSummaryPublicMethods {

	public AccountSummaryImpl(AccountSummary owner) {
		super(owner);
	}

	@Override
	protected AccountSummary getOwner() {
		return (AccountSummary) super.getOwner();
	}

	@Override
	public void populateFromAccount(Account account) {
		setPublicID(account.getPublicID());
		setAccountNumber(account.getAccountNumber());
		setAccountStatus(account.getAccountStatus());

		// The account and its account holder must be non-null; the holder's contact may be
		// missing, and then the name and address are set to null.
		AccountContact accountContact = account.getAccountHolder().getAccountContact();
		setAccountHolderName(getName(accountContact));
		setAccountHolderAddress(getPrimaryAddress(accountContact));

		// The plugin runs after the fields above are set, so anything it writes to the summary is
		// not overwritten in this method.
		final IAccountPlugin plugin = (IAccountPlugin) PLDependencies.getPluginConfig().getPlugin(IAccountPlugin.class);
		plugin.populateAccountSummary(getOwner(), account);
	}

	private String getName(AccountContact accountContact) {
		Contact contact;

		if (accountContact != null) {
			contact = accountContact.getContact();
			if (contact != null) {
				return contact.getDisplayName();
			}
		}

		return null;
	}

	/**
	 * Returns null when the contact or its primary address is missing; otherwise returns the
	 * address's display name, not its separate fields.
	 */
	private String getPrimaryAddress(AccountContact accountContact) {
		Contact contact;
		Address address;

		if (accountContact != null) {
			contact = accountContact.getContact();
			if (contact != null) {
				address = contact.getPrimaryAddress();
				if (address != null) {
					return address.getDisplayName();
				}
			}
		}

		return null;
	}

	/**
	 * Summary fields are written through the internal interface of the owner.
	 */
	private void setAccountNumber(String value) {
		InternalMethods.internal(getOwner()).setAccountNumber(value);
	}

	private void setAccountStatus(AccountStatus value) {
		InternalMethods.internal(getOwner()).setAccountStatus(value);
	}

	private void setAccountHolderName(String value) {
		InternalMethods.internal(getOwner()).setAccountHolderName(value);
	}

	private void setAccountHolderAddress(String value) {
		InternalMethods.internal(getOwner()).setAccountHolderAddress(value);
	}

}
