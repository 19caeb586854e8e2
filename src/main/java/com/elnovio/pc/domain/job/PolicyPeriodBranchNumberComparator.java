/*
 * Orders policy periods by ascending branch number.
 */
package com.elnovio.pc.domain.job;

import entity.PolicyPeriod;

import java.util.Comparator;

public class PolicyPeriodBranchNumberComparator implements Comparator {

	@Override
	public int compare(Object objA, Object objB) {
		// Both arguments must be PolicyPeriod instances, or the casts throw ClassCastException.
		PolicyPeriod policyPeriodA = (PolicyPeriod) objA;
		PolicyPeriod policyPeriodB = (PolicyPeriod) objB;

		Integer branchNumberA = policyPeriodA.getBranchNumber();
		Integer branchNumberB = policyPeriodB.getBranchNumber();

		// Compares numerically, so branch 2 sorts before branch 10.
		return branchNumberA.compareTo(branchNumberB);
	}

}
