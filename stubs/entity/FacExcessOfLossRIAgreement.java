// Stand-in for the host platform's FacExcessOfLossRIAgreement: only the members this code base calls.
package entity;

public interface FacExcessOfLossRIAgreement extends NonProportionalRIAgreement {
}
