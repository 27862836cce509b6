/*
 * Reads and writes a fixed 24-byte binary header: two ints (version, entry count) followed by two
 * longs (creation time, file length), big-endian as DataOutputStream writes them. read and write
 * use the same field order, and equals and hashCode cover all four fields, so a header written and
 * then read back compares equal.
 */
package unnamed;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Objects;

public final class FileHeader {
    public final long createdAt;
    public final long fileLength;
    public final int version;
    public final int entryCount;

    public FileHeader(int version, int entryCount, long createdAt, long fileLength) {
        this.version = version;
        this.entryCount = entryCount;
        this.createdAt = createdAt;
        this.fileLength = fileLength;
    }

    /**
     * A file shorter than 24 bytes makes a read call throw EOFException. The stream is closed on
     * both the success and the failure path, and the exception is rethrown.
     */
    public static FileHeader read(File file) throws IOException {
        DataInputStream dataInputStream = new DataInputStream(new FileInputStream(file));
        try {
            FileHeader fileHeader = new FileHeader(dataInputStream.readInt(), dataInputStream.readInt(), dataInputStream.readLong(), dataInputStream.readLong());
            dataInputStream.close();
            return fileHeader;
        } catch (Throwable th) {
            dataInputStream.close();
            throw th;
        }
    }

    public final void write(File file) throws IOException {
        // The result of delete is ignored; a missing file is fine because FileOutputStream creates
        // it.
        file.delete();
        DataOutputStream dataOutputStream = new DataOutputStream(new FileOutputStream(file));
        try {
            // This order must match the constructor arguments in read; reordering these writes
            // would make old files decode into the wrong fields.
            dataOutputStream.writeInt(version);
            dataOutputStream.writeInt(entryCount);
            dataOutputStream.writeLong(createdAt);
            dataOutputStream.writeLong(fileLength);
        } finally {
            dataOutputStream.close();
        }
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj != null) {
            if (obj instanceof FileHeader) {
                FileHeader fileHeader = (FileHeader) obj;
                if (this.entryCount == fileHeader.entryCount && this.createdAt == fileHeader.createdAt && this.version == fileHeader.version && this.fileLength == fileHeader.fileLength) {
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Hashes the same four fields that equals compares, keeping the two consistent.
        return Objects.hash(new Object[]{this.entryCount, Long.valueOf(this.createdAt), Integer.valueOf(this.version), Long.valueOf(this.fileLength)});
    }
}
