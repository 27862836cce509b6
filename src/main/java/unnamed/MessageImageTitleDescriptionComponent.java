/*
 * An immutable value pairing an image resource id with a title and a description. It compares,
 * hashes and prints all three fields.
 */
package unnamed;

public final class MessageImageTitleDescriptionComponent {
    public final int image;
    public final String description;
    public final String title;

    public MessageImageTitleDescriptionComponent(String title, int image, String description) {
        this.title = title;
        this.description = description;
        this.image = image;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof MessageImageTitleDescriptionComponent) {
                MessageImageTitleDescriptionComponent other = (MessageImageTitleDescriptionComponent) obj;
                // Equal only when the title, the description and the image id all match. Both
                // strings must be non-null, or equals throws.
                if (!this.title.equals(other.title) || !this.description.equals(other.description) || this.image != other.image) {
                    return false;
                }
                return true;
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Mixes the title hash and the description hash with the factor 31, then adds the image
        // id.
        return HashHelper.addHash(this.title.hashCode() * 31, 31, this.description) + this.image;
    }

    @Override
    public final String toString() {
        StringBuilder builder = HashHelper.startBuilder("MessageImageTitleDescriptionComponent(title=", this.title, ", description=", this.description, ", image=");
        return builder.append(this.image).append(")").toString();
    }
}
