/*
 * Value holder for two byte arrays whose equality, hash and text form come from the array contents
 * rather than array identity, so two instances holding equal bytes compare and hash alike.
 */
package unnamed;

import java.util.Arrays;

public final class ExperimentIds extends ExperimentBase {
  public final byte[] clearBlob;
  public final byte[] encryptedBlob;

  public ExperimentIds(byte[] clearBlob, byte[] encryptedBlob) {
    this.clearBlob = clearBlob;
    this.encryptedBlob = encryptedBlob;
  }

  @Override
  public final boolean equals(Object obj) {
    if (obj == this) {
      return true;
    }

    // A null or foreign argument fails this check and yields false; passing it guarantees the
    // casts below succeed.
    if (obj instanceof ExperimentIds) {
      ExperimentBase other = (ExperimentBase) obj;
      boolean sameType = other instanceof ExperimentIds;
      byte[] otherBlob = sameType ? ((ExperimentIds) other).clearBlob : ((ExperimentIds) other).clearBlob;
      if (Arrays.equals(clearBlob, otherBlob)) {
        byte[] otherEnc = sameType ? ((ExperimentIds) other).encryptedBlob : ((ExperimentIds) other).encryptedBlob;
        if (Arrays.equals(encryptedBlob, otherEnc)) {
          return true;
        }
      }
    }
    return false;
  }

  @Override
  public final int hashCode() {
    // The first content hash is XORed with 1000003, multiplied by 1000003 with int wraparound,
    // then XORed with the second; for hashes 0 and 5 the result is 1000003 * 1000003, wrapped to
    // int, XOR 5.
    return (Arrays.hashCode(clearBlob) ^ 1000003) * 1000003 ^ Arrays.hashCode(encryptedBlob);
  }

  @Override
  public final String toString() {
    return "ExperimentIds{clearBlob=" + Arrays.toString(clearBlob) + ", encryptedBlob=" + Arrays.toString(encryptedBlob) + "}";
  }
}
