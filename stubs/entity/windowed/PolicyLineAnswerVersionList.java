// Stand-in for the host platform's PolicyLineAnswerVersionList: only the members this code base calls.
package entity.windowed;

public class PolicyLineAnswerVersionList {
}
