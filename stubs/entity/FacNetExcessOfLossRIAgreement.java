// Stand-in for the host platform's FacNetExcessOfLossRIAgreement: only the members this code base calls.
package entity;

public interface FacNetExcessOfLossRIAgreement extends NonProportionalRIAgreement {
}
