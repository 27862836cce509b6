package unnamed;

/**
 * Four Integer values stored as given, and any of them may be null.
 */
public final class IntegerQuad {
    public final Integer first;
    public final Integer second;
    public final Integer third;
    public final Integer fourth;

    public IntegerQuad(Integer num, Integer num2, Integer num3, Integer num4) {
        this.first = num;
        this.second = num2;
        this.third = num3;
        this.fourth = num4;
    }
}
