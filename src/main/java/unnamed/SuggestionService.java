/*
 * Value object for a suggested service, made of an inquiry type, a display name and an icon
 * number. Equality compares all three fields, and toString lists them.
 */
package unnamed;

public final class SuggestionService {
    public final int icon;
    public final String showName;
    public final String inquiryType;

    public SuggestionService(String inquiry, int icon, String title) {
        this.inquiryType = inquiry;
        this.showName = title;
        this.icon = icon;
    }

    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof SuggestionService) {
                SuggestionService o = (SuggestionService) obj;
                // Both strings are compared through NullSafeEquals, so two null names count as
                // equal; icons are compared by value.
                if (NullSafeEquals.areEqual(this.inquiryType, o.inquiryType) && NullSafeEquals.areEqual(this.showName, o.showName) && this.icon == o.icon) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    public int hashCode() {
        // The factor 961 is 31 squared, which weights inquiryType as the first of three fields.
        // The name is then mixed in by addHash with 31, and icon is added last.
        return HashHelper.addHash(this.inquiryType.hashCode() * 961, 31, this.showName) + this.icon;
    }

    public String toString() {
        return HashHelper.startBuilder("SuggestionService(InquiryType=", this.inquiryType, ", Name=, ShowName=", this.showName, ", Icon=").append(this.icon).append(")").toString();
    }
}
