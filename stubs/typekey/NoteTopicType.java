// Stand-in for the host platform's NoteTopicType: only the members this code base calls.
package typekey;

public class NoteTopicType {
}
