// Stand-in for the host platform's PolicyAddlInsuredVersionList: only the members this code base calls.
package entity.windowed;

public class PolicyAddlInsuredVersionList {
}
