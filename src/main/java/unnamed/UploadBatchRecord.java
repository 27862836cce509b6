/*
 * Message-style record holding a batch count, a text message, settings and three flags, with
 * presence tracked as bits in bitField0_. A shared default instance is built and registered with
 * os6.i when the class loads. l(int) is the dispatch hook the base class uses to obtain a builder,
 * a new or default instance, or a descriptor object.
 */
package unnamed;

public final class UploadBatchRecord extends os6 {
    private static final UploadBatchRecord DEFAULT_INSTANCE;
    /**
     * Presence bit 1 in bitField0_ marks this field as set.
     */
    private int batchCount_;
    private int bitField0_;
    private boolean cancelled_;
    private boolean finished_;
    private String message_ = "";
    private ConfigMessage2 settings_;
    private boolean uploadPending_;

    /**
     * Builders are made through d() on the shared default instance.
     */
    public static nm6 newBuilder() {
        return (nm6) DEFAULT_INSTANCE.d();
    }

    public static void setMessage(UploadBatchRecord record, String message) {
        // Bit 2 marks the message as set; the assignment does not check for null.
        record.bitField0_ |= 2;
        record.message_ = message;
    }

    static {
        UploadBatchRecord uploadBatchRecord = new UploadBatchRecord();
        DEFAULT_INSTANCE = uploadBatchRecord;
        os6.i(UploadBatchRecord.class, uploadBatchRecord);
    }

    public final boolean hasBatchCount() {
        return (this.bitField0_ & 1) != 0;
    }

    public final int getBatchCount() {
        return this.batchCount_;
    }

    public final boolean hasSettings() {
        // Bit 32 marks the settings as set.
        return (this.bitField0_ & 32) != 0;
    }

    public final ConfigMessage2 getSettings() {
        ConfigMessage2 configMessage2 = this.settings_;
        // Never returns null: an unset settings field falls back to ConfigMessage2's default
        // instance.
        return configMessage2 == null ? ConfigMessage2.getDefaultInstance() : configMessage2;
    }

    public final String getMessage() {
        return this.message_;
    }

    public final boolean isUploadPending() {
        return this.uploadPending_;
    }

    public final boolean isFinished() {
        return this.finished_;
    }

    public final boolean isCancelled() {
        return this.cancelled_;
    }

    @Override
    public final Object l(int i) {
        if (i != 1) {
            // Codes are shifted by 3: 3 gives the au6 object, 4 a new record, 5 a builder, 6 the
            // shared default; any other code except 1 falls to the throw.
            switch (i - 3) {
                case 0:
                    return new au6(DEFAULT_INSTANCE, "", new Object[]{"", "", "", "", "", "", ""});
                case 1:
                    return new UploadBatchRecord();
                case 2:
                    return new nm6(DEFAULT_INSTANCE);
                case 3:
                    return DEFAULT_INSTANCE;
                default:
                    // throw null raises a NullPointerException for unknown codes.
                    throw null;
            }
        } else {
            // Code 1 answers with byte 1.
            return (byte) 1;
        }
    }
}
