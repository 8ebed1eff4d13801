/*
 * Holds one streaming branch: an id, the name shown to users and the branch's time zone. Identity
 * rests on the id alone, so a key built from an id alone matches the full branch in lists and hash
 * sets.
 */
package elrevan.igemcity.com;

import java.util.Objects;
import java.util.TimeZone;

public class StreamingBranch {
    private String id;
    private String displayName;
    private TimeZone timeZone;

    public StreamingBranch(String id, String displayName, TimeZone timeZone) {
        this.id = id;
        this.displayName = displayName;
        this.timeZone = timeZone;
    }

    /**
     * A key for Utility's indexOf look-ups: branches are equal when their ids are.
     */
    public StreamingBranch(String id) {
        this(id, null, null);
    }

    public String getId() {
        return id;
    }

    public String getDisplayName() {
        return displayName;
    }

    public TimeZone getTimeZone() {
        return timeZone;
    }

    @Override
    public boolean equals(Object other) {
        // Name and zone are ignored, so two branches with one id but different names still compare
        // equal, and hashCode agrees with that.
        return other instanceof StreamingBranch && Objects.equals(id, ((StreamingBranch) other).id);
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(id);
    }

    /**
     * The branch spinner shows this.
     */
    @Override
    public String toString() {
        return displayName;
    }
}
