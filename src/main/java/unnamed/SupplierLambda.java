/*
 * Runs one of many unrelated no-argument actions, chosen by an integer variant, against a single
 * captured target object. Most variants cast the target to an expected type and delegate to a
 * static helper on that type. A few act directly: focusing an empty text field, building OCR
 * request settings, finishing an activity, building a polymorphic serializer descriptor, or
 * registering a lifecycle observer. The largest variant collects class-path roots, pairing plain
 * directories with the system file system and reading each local jar's zip central directory into
 * an in-memory archive file system. Any throwable, checked or not, leaves invoke() unwrapped.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;

import androidx.appcompat.widget.AppCompatEditText;

import ir.elrira.ghabzino.ui.activity.LinkCatcherActivity;
import ir.elrira.ghabzino.ui.fragment.bank.kahroba.KahrobaCardListFragment;
import ir.elrira.ghabzino.ui.fragment.bank.kahroba.KahrobaInitializationFragment;
import ir.elrira.ghabzino.ui.fragment.bank.kahroba.KahrobaPaymentFragment;
import ir.elrira.ghabzino.ui.fragment.bank.kahroba.KahrobaPinManagementFragment;
import ir.elrira.ghabzino.ui.fragment.inquiry.travel.NajaPassportStatusInquiryFragment;
import ir.elrira.ghabzino.ui.fragment.inquiry.vehicle.NajaCarIdentificationDocumentsStatusInquiryFragment;
import ir.elrira.ghabzino.ui.fragment.inquiry.vehicle.NajaDrivingLicenceNegativePointInquiryFragment;
import ir.elrira.ghabzino.ui.fragment.inquiry.vehicle.NajaDrivingLicenceStatusInquiryFragment;
import ir.elrira.ghabzino.ui.fragment.inquiry.vehicle.NajaPlateNumberHistoryInquiryFragment;
import ir.elrira.ghabzino.ui.fragment.inquiry.vehicle.NajaPlateNumbersInquiryFragment;
import ir.elrira.ghabzino.ui.fragment.result.MobileBillMCIResultFragment;
import ir.elrira.ghabzino.ui.fragment.result.MotorTaxResultFragment;
import ir.elrira.ghabzino.ui.fragment.result.NajaPassportStatusResultFragment;
import ir.elrira.ocr_sdk.data.model.OcrSdkLanguage;
import ir.elrira.ocr_sdk.ui.activity.OcrActivity;

import java.io.File;
import java.io.IOException;
import java.net.URI;
import java.net.URL;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Enumeration;
import java.util.LinkedHashMap;

import okhttp3.internal.ws.RealWebSocket;
import okhttp3.internal.ws.WebSocketWriter;

public final class SupplierLambda implements NoArgFunction {
    /**
     * Selects the branch in invoke(); values 0 to 28 have their own case and every other value
     * falls to the lifecycle-observer branch.
     */
    public final int variant;
    /**
     * The one captured object; its runtime type must match what the chosen variant casts it to, or
     * invoke() fails with a ClassCastException.
     */
    public final Object target;

    public SupplierLambda(int variant, Object target) {
        this.variant = variant;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        // The whole switch sits in one try so that checked exceptions from the class-path scan,
        // such as IOException or URISyntaxException, can escape a method that declares none.
        try {
            int variant = this.variant;
            Object obj = this.target;
            switch (variant) {
                case 0:
                    // Returns the Java declaration only when the holder's declaration implements
                    // JavaDeclarationSource; any other value, including null, yields null.
                    Object declaration = ((DeclarationHolder) obj).declaration;
                    JavaDeclarationSource declarationSource = declaration instanceof JavaDeclarationSource ? (JavaDeclarationSource) declaration : null;
                    return declarationSource != null ? declarationSource.findJavaDeclaration() : null;
                case 1:
                    // Variants 1 to 7 and 9 to 16 hand the target to its class's createLazyValue
                    // helper and return its result; variant 5 instead takes a PinManagementSource
                    // and calls createLazyValueFrom.
                    return KahrobaCardListFragment.createLazyValue((KahrobaCardListFragment) obj);
                case 2:
                    return KahrobaInitializationFragment.createLazyValue((KahrobaInitializationFragment) obj);
                case 3:
                    return KahrobaPaymentFragment.createLazyValue((KahrobaPaymentFragment) obj);
                case 4:
                    return KahrobaPinManagementFragment.createLazyValue((KahrobaPinManagementFragment) obj);
                case 5:
                    return KahrobaPinManagementFragment.createLazyValueFrom((PinManagementSource) obj);
                case 6:
                    return LinkCatcherActivity.createLazyValue((LinkCatcherActivity) obj);
                case 7:
                    return MobileBillMCIResultFragment.createLazyValue((MobileBillMCIResultFragment) obj);
                case 8:
                    EditTextHolder holder = (EditTextHolder) obj;
                    AppCompatEditText editText = holder.editText;
                    // String.valueOf turns a null Editable into the text "null", so only a
                    // non-null empty field requests focus; any other text leaves focus where it
                    // is.
                    if (String.valueOf(editText.getText()).length() == 0) {
                        editText.requestFocus();
                    }
                    return UnitValue.INSTANCE;
                case 9:
                    return MotorTaxResultFragment.createLazyValue((MotorTaxResultFragment) obj);
                case 10:
                    return NajaCarIdentificationDocumentsStatusInquiryFragment.createLazyValue((NajaCarIdentificationDocumentsStatusInquiryFragment) obj);
                case 11:
                    return NajaDrivingLicenceNegativePointInquiryFragment.createLazyValue((NajaDrivingLicenceNegativePointInquiryFragment) obj);
                case 12:
                    return NajaDrivingLicenceStatusInquiryFragment.createLazyValue((NajaDrivingLicenceStatusInquiryFragment) obj);
                case 13:
                    return NajaPassportStatusInquiryFragment.createLazyValue((NajaPassportStatusInquiryFragment) obj);
                case 14:
                    return NajaPassportStatusResultFragment.createLazyValue((NajaPassportStatusResultFragment) obj);
                case 15:
                    return NajaPlateNumberHistoryInquiryFragment.createLazyValue((NajaPlateNumberHistoryInquiryFragment) obj);
                case 16:
                    return NajaPlateNumbersInquiryFragment.createLazyValue((NajaPlateNumbersInquiryFragment) obj);
                case 17:
                    ((OtpBottomSheetListener) obj).onOtpBottomSheetDetached();
                    return UnitValue.INSTANCE;
                // Calls the captured one-argument function with Boolean.TRUE and discards what it
                // returns.
                case 18:
                    ((SingleArgFunction) obj).invoke(Boolean.TRUE);
                    return UnitValue.INSTANCE;
                case 19:
                    OcrActivity ocrActivity = (OcrActivity) obj;
                    int defaultId = OcrActivity.DEFAULT_ID;
                    // The base URL is read under "Base_URL" with an empty-string default, and the
                    // null check below also maps a stored null to the empty string, so the builder
                    // is given a non-null URL.
                    String string = SdkPreferences.preferences().getString("Base_URL", "");
                    if (string == null) {
                        string = "";
                    }
                    StringSupplierLambda stringSupplier = new StringSupplierLambda(4);
                    RequestInfoBuilder builder = new RequestInfoBuilder(ocrActivity, string);
                    // The value provider is another SupplierLambda of variant 20, which invokes
                    // this StringSupplierLambda and casts its result only when the provider itself
                    // is called, not while the request info is being built.
                    builder.valueProvider = new SupplierLambda(20, stringSupplier);
                    DurationFactory durationFactory = TimeDuration.FACTORY;
                    builder.timeout = DurationConversions.toDuration(120, TimeUnitKind.SECONDS);
                    builder.logLevel = LogLevel.DO_NOT_LOG;
                    // Only the Persian OCR language maps to the Persian API language; every other
                    // active language falls back to English.
                    builder.language = ocrActivity.getActiveLanguage() == OcrSdkLanguage.PERSIAN ? ApiLanguage.PERSIAN : ApiLanguage.ENGLISH;
                    return builder.buildRequestInfo();
                case 20:
                    int currentDefaultId = OcrActivity.DEFAULT_ID;
                    // The cast fails with a ClassCastException if the supplier returns anything
                    // other than a String or null.
                    return (String) ((StringSupplierLambda) obj).invoke();
                case 21:
                    Activity activity = ((OcrScreen) obj).getOcrActivity();
                    // Result code 0 is Activity.RESULT_CANCELED, so the caller sees the OCR screen
                    // as cancelled, with an empty Intent as data.
                    activity.setResult(0, new Intent());
                    activity.finish();
                    return UnitValue.INSTANCE;
                case 22:
                    // The target must be a DefaultValueSource at runtime even though it is first
                    // viewed as a ValueSource.
                    return ((DefaultValueSource) ((ValueSource) obj)).compute();
                case 23:
                    // Builds a descriptor of polymorphic kind with no type-parameter descriptors,
                    // whose elements come from a variant 21 DescriptorBuilderLambda over the same
                    // serializer, and wraps it together with that serializer's base class.
                    return new ClassAwareDescriptor(SerialDescriptors.buildDescriptor("kotlinx.serialization.Polymorphic", DescriptorKinds.POLYMORPHIC, new SerialDescriptorSpec[0], new DescriptorBuilderLambda(21, (PolymorphicSerializerImpl) obj)), ((PolymorphicSerializerImpl) obj).baseClass);
                case 24:
                    // Variants 24 to 26 forward the target, cast to the type each static helper on
                    // RealWebSocket expects, and return the helper's result.
                    return RealWebSocket.b((RealWebSocket) obj);
                case 25:
                    return RealWebSocket.a((WebSocketWriter) obj);
                case 26:
                    return RealWebSocket.c((WebSocketTarget) obj);
                case 27:
                    {
                        // Variant 27 lists the places the class loader serves resources from, as
                        // pairs of a file system and a root path.
                        ClassLoaderFileSystem resourceFileSystem = (ClassLoaderFileSystem) obj;
                        ClassLoader classLoader = resourceFileSystem.classLoader;
                        FileSystemBase systemFileSystem = resourceFileSystem.systemFileSystem;

                        // Directories on the class path
                        Enumeration<URL> fileResources = classLoader.getResources("");
                        ArrayList roots = new ArrayList<>();
                        // Asking for the empty resource name yields the class-path directories;
                        // only file: URLs map to a local path, so other protocols give no root and
                        // are skipped.
                        for (URL url : Collections.list(fileResources)) {
                            ValuePair root;
                            if (!Equality.areEqual(url.getProtocol(), "file")) {
                                root = null;
                            } else {
                                String separator = FsPath.DIRECTORY_SEPARATOR;
                                // url.toURI() throws URISyntaxException for a malformed URL, and
                                // invoke() rethrows it unchanged.
                                FsPath path = FsPaths.fromFile(new File(url.toURI()));
                                root = new ValuePair(systemFileSystem, path);
                            }
                            if (root != null) {
                                roots.add(root);
                            }
                        }

                        // Jar files on the class path, found through their manifests
                        Enumeration<URL> manifests = classLoader.getResources("META-INF/MANIFEST.MF");
                        ArrayList zipRoots = new ArrayList<>();
                        for (URL url : Collections.list(manifests)) {
                            String location = url.toString();
                            ValuePair zipRoot = null;
                            // Only manifests inside local jars are read, with locations such as
                            // jar:file:/libs/app.jar!/META-INF/MANIFEST.MF; other locations
                            // produce no archive root.
                            if (StringPrefixes.startsWith(location, "jar:file:", false)) {
                                int separatorIndex = StringSearch.indexOf(location, 6, "!");
                                if (separatorIndex != -1) {
                                    String separator = FsPath.DIRECTORY_SEPARATOR;
                                    // Dropping the leading "jar:" and everything from the "!"
                                    // leaves the archive URI, which in the example is
                                    // file:/libs/app.jar, and that file becomes the zip path
                                    // opened below.
                                    FsPath zipPath = FsPaths.fromFile(new File(URI.create(location.substring(4, separatorIndex))));
                                    // The handle is closed on both exits below: after a failure,
                                    // any close error is added as suppressed; after success, close
                                    // errors are ignored.
                                    FileHandleBase fileHandle = systemFileSystem.openReadOnly(zipPath);
                                    ZipArchiveFileSystem zipFileSystem;
                                    try {
                                        long size = fileHandle.size();
                                        // A zip needs at least the 22-byte fixed
                                        // end-of-central-directory record, so the latest place it
                                        // can start is size minus 22, and a smaller file is
                                        // rejected at once.
                                        long scanOffset = size - 22L;
                                        if (scanOffset < 0L) {
                                            throw new IOException("not a zip: size=" + fileHandle.size());
                                        }
                                        // The record may be followed by a comment of up to 65535
                                        // bytes, so the backward scan stops 65536 bytes before the
                                        // first candidate, clamped at zero; a 1,000,000-byte file
                                        // is tried at offsets 999,978 down to 934,442, a 100-byte
                                        // file at 78 down to 0.
                                        long stopOffset = Math.max(size - 65558L, 0L);
                                        CentralDirectoryEnd directoryEnd;
                                        int commentLength;
                                        // Scan backwards for the end of central directory record
                                        while (true) {
                                            // Each candidate offset opens a fresh buffered source,
                                            // closed in the finally block whether or not the
                                            // signature matches.
                                            BufferedByteSource source = new BufferedByteSource(fileHandle.source(scanOffset));
                                            try {
                                                if (source.readIntLe() == 101010256) {
                                                    // The four 16-bit fields are read as unsigned;
                                                    // non-zero disk numbers, or a per-disk entry count
                                                    // that differs from the total, describe a multi-disk
                                                    // archive, which is rejected.
                                                    int diskNumber = source.readShortLe() & 0xffff;
                                                    int centralDirectoryDisk = source.readShortLe() & 0xffff;
                                                    long entriesOnDisk = source.readShortLe() & 0xffff;
                                                    long totalEntries = source.readShortLe() & 0xffff;
                                                    if (entriesOnDisk != totalEntries || diskNumber != 0 || centralDirectoryDisk != 0) {
                                                        throw new IOException("unsupported zip: spanned");
                                                    }
                                                    // The four skipped bytes hold the central directory
                                                    // size, which is not needed; the unsigned 32-bit
                                                    // value after them is where the directory starts.
                                                    source.skip(4L);
                                                    long centralDirectoryOffset = source.readIntLe() & 0xffffffffL;
                                                    commentLength = source.readShortLe() & 0xffff;
                                                    directoryEnd = new CentralDirectoryEnd(commentLength, entriesOnDisk, centralDirectoryOffset);
                                                    // Reading the comment consumes it without keeping
                                                    // it, and the loop exits with scanOffset at the
                                                    // start of the record found.
                                                    source.readText(commentLength);
                                                    break;
                                                }
                                            } finally {
                                                source.close();
                                            }
                                            // No signature at this offset, so the scan steps back
                                            // one byte and gives up once it would go below
                                            // stopOffset.
                                            scanOffset += -1L;
                                            if (scanOffset < stopOffset) {
                                                throw new IOException("not a zip: end of central directory signature not found");
                                            }
                                        }

                                        // Zip64 end of central directory locator
                                        long locatorOffset = scanOffset - 20L;
                                        // The 20-byte zip64 locator, when present, sits directly
                                        // before the classic record; a locator offset of zero or
                                        // less is not checked, and the classic values stay in use.
                                        if (locatorOffset > 0L) {
                                            BufferedByteSource locator = new BufferedByteSource(fileHandle.source(locatorOffset));
                                            try {
                                                // A matching locator makes the zip64 record
                                                // authoritative: its offset is read here and its
                                                // values replace the classic ones in directoryEnd.
                                                if (locator.readIntLe() == 117853008) {
                                                    int diskWithRecord = locator.readIntLe();
                                                    long zip64RecordOffset = locator.readLongLe();
                                                    // The last locator field is the total number of
                                                    // disks, which must be exactly 1, with the zip64
                                                    // record on disk 0.
                                                    if (locator.readIntLe() != 1 || diskWithRecord != 0) {
                                                        throw new IOException("unsupported zip: spanned");
                                                    }
                                                    BufferedByteSource zip64Source = new BufferedByteSource(fileHandle.source(zip64RecordOffset));
                                                    CentralDirectoryEnd zip64End;
                                                    try {
                                                        int signature = zip64Source.readIntLe();
                                                        if (signature != 101075792) {
                                                            throw new IOException("bad zip: expected "
                                                                    + ZipSupport.hex(101075792) + " but was "
                                                                    + ZipSupport.hex(signature));
                                                        }
                                                        // The twelve skipped bytes are the record's size and
                                                        // version fields; the 64-bit counts and offset read
                                                        // next are not limited to the 16 and 32 bits of the
                                                        // classic record.
                                                        zip64Source.skip(12L);
                                                        int diskNumber = zip64Source.readIntLe();
                                                        int centralDirectoryDisk = zip64Source.readIntLe();
                                                        long entriesOnDisk = zip64Source.readLongLe();
                                                        if (entriesOnDisk != zip64Source.readLongLe() || diskNumber != 0 || centralDirectoryDisk != 0) {
                                                            throw new IOException("unsupported zip: spanned");
                                                        }
                                                        // The eight skipped bytes hold the central directory
                                                        // size, which is not used.
                                                        zip64Source.skip(8L);
                                                        long centralDirectoryOffset = zip64Source.readLongLe();
                                                        // The comment length is carried over from the
                                                        // classic record found by the backward scan.
                                                        zip64End = new CentralDirectoryEnd(commentLength, entriesOnDisk, centralDirectoryOffset);
                                                    } catch (Throwable error) {
                                                        // A close failure during error handling is attached
                                                        // to the original error as suppressed, so the first
                                                        // error is the one that propagates; the same pattern
                                                        // guards the locator, the directory source and the
                                                        // file handle.
                                                        try {
                                                            zip64Source.close();
                                                        } catch (Throwable closeError) {
                                                            ThrowableSupport.addSuppressed(error, closeError);
                                                        }
                                                        throw error;
                                                    }
                                                    zip64Source.close();
                                                    directoryEnd = zip64End;
                                                }
                                            } catch (Throwable error) {
                                                try {
                                                    locator.close();
                                                } catch (Throwable closeError) {
                                                    ThrowableSupport.addSuppressed(error, closeError);
                                                }
                                                throw error;
                                            }
                                            locator.close();
                                        }

                                        // Central directory entries
                                        ArrayList entries = new ArrayList<>();
                                        // Entries are read one after another from the directory
                                        // start, once per counted entry, and each must point to a
                                        // local header before the directory itself or the whole
                                        // archive is rejected.
                                        BufferedByteSource directory = new BufferedByteSource(fileHandle.source(directoryEnd.centralDirectoryOffset));
                                        try {
                                            long entryCount = directoryEnd.entryCount;
                                            for (long entryIndex = 0L; entryIndex < entryCount; entryIndex += 1L) {
                                                ZipEntryInfo entry = ZipSupport.readEntry(directory);
                                                if (entry.offset >= directoryEnd.centralDirectoryOffset) {
                                                    throw new IOException("bad zip: local file header offset >= central directory offset");
                                                }
                                                FsPath root = ClassLoaderFileSystem.ROOT;
                                                // Entries that ResourcePathFilter.keepPath rejects
                                                // are still read past, so the stream stays aligned,
                                                // but are left out of the index.
                                                if (ResourcePathFilter.keepPath(entry.path)) {
                                                    entries.add(entry);
                                                }
                                            }
                                        } catch (Throwable error) {
                                            try {
                                                directory.close();
                                            } catch (Throwable closeError) {
                                                ThrowableSupport.addSuppressed(error, closeError);
                                            }
                                            throw error;
                                        }
                                        directory.close();
                                        // The kept entries are indexed into a LinkedHashMap, which
                                        // keeps insertion order, and the archive file system is
                                        // built over that index, the zip path and the system file
                                        // system.
                                        LinkedHashMap entryIndex = ZipSupport.buildIndex(entries);
                                        zipFileSystem = new ZipArchiveFileSystem(zipPath, systemFileSystem, entryIndex);
                                    } catch (Throwable error) {
                                        if (fileHandle != null) {
                                            try {
                                                fileHandle.close();
                                            } catch (Throwable closeError) {
                                                ThrowableSupport.addSuppressed(error, closeError);
                                            }
                                        }
                                        throw error;
                                    }
                                    try {
                                        // A failure to close the handle after a successful parse
                                        // is ignored, so the archive root is still added.
                                        fileHandle.close();
                                    } catch (Throwable ignored) {
                                    }
                                    FsPath root = ClassLoaderFileSystem.ROOT;
                                    // Every archive is exposed from the same shared root path,
                                    // paired with its own archive file system.
                                    zipRoot = new ValuePair(zipFileSystem, root);
                                }
                            }
                            if (zipRoot != null) {
                                zipRoots.add(zipRoot);
                            }
                        }
                        // Combines the directory roots and the archive roots into the single list
                        // returned.
                        return CollectionOps.plus(roots, zipRoots);
                    }
                case 28:
                    return Resolvers.resolve((ResolvableValue) obj);
                default:
                    // Every variant without its own case lands here and registers a variant 0
                    // LifecycleObserverLambda on the target's lifecycle, so the target must be a
                    // LifecycleComponent.
                    LifecycleHolder lifecycleHolder = (LifecycleComponent) obj;
                    lifecycleHolder.getLifecycle().addObserver(new LifecycleObserverLambda(0, lifecycleHolder));
                    return UnitValue.INSTANCE;
            }
        } catch (Throwable error) {
            // Errors and unchecked exceptions pass through unchanged as well, since sneakyThrow
            // only retypes the throwable.
            throw sneakyThrow(error);
        }
    }

    // Rethrows checked exceptions from invoke() without wrapping them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at run time, so the original throwable object is thrown and the
        // method never returns normally.
        throw (T) thrown;
    }
}
