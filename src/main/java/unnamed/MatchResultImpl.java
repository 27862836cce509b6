/*
 * Wraps a regex Matcher and its input. It gives the whole matched text and a list of group values
 * that is created on first request and then reused through the matchList field.
 */
package unnamed;

import java.util.List;
import java.util.regex.Matcher;

public final class MatchResultImpl {

    public final Matcher matcher;
    public final CharSequence input;
    public final MatchGroupCollection groups;
    public GroupValueList matchList;

    public MatchResultImpl(Matcher matcher, CharSequence input) {
        input.getClass();
        this.matcher = matcher;
        this.input = input;
        // The groups collection keeps a reference to this object, so it reads from the same
        // matcher.
        this.groups = new MatchGroupCollection(this);
    }

    public final String getMatchedValue() {
        // Matcher.group() throws IllegalStateException when the matcher holds no match.
        String group = matcher.group();
        group.getClass();
        return group;
    }

    public final List getMatchList() {
        GroupValueList list;
        // The list is built only on the first call. Later calls return the same instance.
        if (this.matchList == null) {
            list = new GroupValueList(0, this);
            this.matchList = list;
        } else {
            list = this.matchList;
        }
        return list;
    }
}
