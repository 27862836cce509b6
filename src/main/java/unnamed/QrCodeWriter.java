package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.Network;

import com.google.firebase.messaging.FirebaseMessaging;

import java.io.File;
import java.io.IOException;
import java.util.Arrays;

public final class QrCodeWriter implements RegistrationHandle {
   // Selects which constructor built this instance and how the other fields are used.
   public final int mode;
   public Object owner;
   public final Object source;
   public Object cache;
   public boolean initialized;

   public QrCodeWriter(ManagerSupplier supplier, ListenerNotifier listenerNotifier) {
      this.mode = 4;
      this.owner = new NetworkCallbackAdapter(this);
      this.cache = supplier;

      this.source = listenerNotifier;
   }

   @Override
   public final boolean register() {
      ManagerSupplier supplier = (ManagerSupplier)this.cache;
      Network activeNetwork = ((ConnectivityManager)supplier.get()).getActiveNetwork();
      this.initialized = activeNetwork != null;
      try {
         ApiCompat.registerNetworkCallbackFor((ConnectivityManager)supplier.get(), (NetworkCallbackAdapter)this.owner);
         return true;
      } catch (RuntimeException ignored) {
         return false;
      }
   }

   @Override
   public final void unregister() {
      ManagerSupplier supplier = (ManagerSupplier)this.cache;
      ((ConnectivityManager)supplier.get()).unregisterNetworkCallback((NetworkCallbackAdapter)this.owner);
   }

   public QrCodeWriter(ModuleMatrix bitMatrix) {
      try {
         this.mode = 0;
         int dimension = bitMatrix.dimension;
         if (dimension >= 21 && (dimension & 3) == 1) {
            this.source = bitMatrix;
         } else {
            throw QrExceptions.getInstance();
         }
      } catch (Throwable thrown) {
         throw sneakyThrow(thrown);
      }
   }

   public final void flush() throws IOException {
      DiskCache diskCache = (DiskCache)this.owner;
      diskCache.complete(this, false);
   }

   public void addLong(long value, String name) {
      String longString = String.valueOf(value);
      addString(name, longString);
   }

   public void addBoolean(String name, boolean value) {
      String booleanValue = String.valueOf(value);
      addString(name, booleanValue);
   }

   public void addObject(Object value, String name) {
      ValueNode p = new ValueNode('\u0000', 25);
      ((ValueNode)this.owner).next = p;
      this.owner = p;
      p.value = value;
      p.name = name;
   }

   public void addString(String name, String s) {
      ValueNode p = new StringValueNode('\u0000', 25);
      ((ValueNode)this.owner).next = p;
      this.owner = p;
      p.value = s;
      p.name = name;
   }

   // Shifts the module at (x, y), read transposed when mirrored, into the low bit of pos.
   public int appendBit(int x, int y, int pos) {
      boolean b = this.initialized;
      ModuleMatrix bitMatrix = (ModuleMatrix)this.source;
      return (b ? bitMatrix.get(y, x) : bitMatrix.get(x, y)) ? pos << 1 | 1 : pos << 1;
   }

   public QrCodeWriter(DiskCache diskCache, CacheEditor cacheEditor) {
      this.mode = 1;
      this.owner = diskCache;
      this.source = cacheEditor;

      var valueCount = diskCache.valueCount;

      var written = (cacheEditor).created ? null : new boolean[valueCount];
      this.cache = written;
   }

   public final File getFile() {
      File file;
      synchronized ((DiskCache)this.owner) {
         CacheEditor editor = (CacheEditor)this.source;
         if (editor.owner != this) {
            throw new IllegalStateException();
         }

         boolean notCreated = !editor.created;
         if (notCreated) {
            boolean[] writtenSinceLastEdit = (boolean[]) this.cache;
            writtenSinceLastEdit[0] = true;
         }

         file = editor.files[0];
         ((DiskCache) this.owner).directory.mkdirs();
      }
      return file;
   }

   public QrCodeWriter(String name) {
      this.mode = 3;
      this.cache = new ValueNode('\u0000', 25);
      ValueNode value = (ValueNode)cache;
      this.owner = value;
      this.initialized = false;
      this.source = name;
   }

   public final synchronized void ensureInitialized() {
      if (!this.initialized) {
         this.cache = this.readAutoInitFlag();
         if ((Boolean) this.cache == null) {
            GeneralHelper listener = new GeneralHelper(3);
            EventSubscriber subscriber = (EventSubscriber)this.source;
            subscriber.subscribe(ChannelSubscriber.INSTANCE, listener);
         }
         this.initialized = true;
      }
   }

   public final synchronized boolean isEnabled() {
      boolean b;
      this.ensureInitialized();
      Boolean cache = (Boolean)this.cache;
      if (cache != null) {
         b = cache != null ? cache : ((FirebaseMessaging)this.owner).a.isAutoInitEnabled();
      } else {
         FirebaseMessaging firebaseMessaging = (FirebaseMessaging)this.owner;
         b = firebaseMessaging.a.isAutoInitEnabled();
      }
      return b;
   }

   public Boolean readAutoInitFlag() {
      FlagSource flagSource = ((FirebaseMessaging) this.owner).a;
      flagSource.prepare();
      var context = flagSource.context;
      SharedPreferences sharedPref = context.getSharedPreferences("com.google.firebase.messaging", Context.MODE_PRIVATE);

      String autoInitKey = "auto_init";
      if (sharedPref.contains(autoInitKey)) {
         return sharedPref.getBoolean(autoInitKey, false);
      } else {
         try {
            String firebaseMetadataKey = "firebase_messaging_auto_init_enabled";

            PackageManager packageManager = context.getPackageManager();
            if (packageManager != null) {
               var packageName = context.getPackageName();
               var noPackageFlags = PackageManager.GET_META_DATA;
               var packageInfo = packageManager.getApplicationInfo(packageName, noPackageFlags);

               if (packageInfo != null) {
                  var meta = packageInfo.metaData;

                  if (meta != null && meta.containsKey(firebaseMetadataKey)) {
                     return packageInfo.metaData.getBoolean(firebaseMetadataKey);
                  }
               }
            }

            return null;
         } catch (PackageManager.NameNotFoundException e) {
            return null;
         }
      }
   }

   public QrCodeWriter(FirebaseMessaging owner, ChannelSource source) {
      this.mode = 2;
      this.owner = owner;
      this.source = source;
   }
   
   public final FormatInfo buildFormatInfo() {
      try {
         int firstFormatInfo = 0;
         int secondFormatInfo = 0;
         FormatInfo formatInfo = (FormatInfo)this.owner;
         if (formatInfo != null) {
            return formatInfo;
         }

         for (var x = 0; x < 6; x++) {
            var value = appendBit(x, 8, firstFormatInfo);
            firstFormatInfo = value;
         }
         
         var leftWall = 8;
         var topWall = leftWall;
         var width = 7;

         var value = appendBit(width, leftWall, firstFormatInfo);
         value = appendBit(topWall, leftWall, value);
         var secondBit = appendBit(leftWall, width, value);

         for (var y0 = 5; y0 >= 0; y0--) {
            secondBit = appendBit(leftWall, y0, secondBit);
         }

         var bmWidth = ((ModuleMatrix) this.source).dimension;

         var doubleWall = bmWidth - 7;
         for (var y0 = bmWidth - 1; y0 >= doubleWall; y0--) {
            secondFormatInfo = appendBit(leftWall, y0, secondFormatInfo);
         }

         var floorWall = bmWidth - 8;
         for (var x0 = floorWall; x0 < bmWidth; x0++) {
            secondFormatInfo = appendBit(x0, leftWall, secondFormatInfo);
         }

         formatInfo = FormatInfo.fromBits(secondBit, secondFormatInfo);
         if (formatInfo == null) {
            // Retry with the 0x5412 format mask applied.
            var maskedSecond = secondBit ^ 21522;
            var maskedThird = secondFormatInfo ^ 21522;
            
            formatInfo = FormatInfo.fromBits(maskedSecond, maskedThird);
         }

         this.owner = formatInfo;
         if (formatInfo != null) {
            return formatInfo;
         } else {
            throw QrExceptions.getInstance();
         }
      } catch (Throwable thrown) {
         throw sneakyThrow(thrown);
      }
   }

   public VersionInfo buildVersionInfo() {
      try {
         int secondVersionBits = 0;
         int firstVersionBits = 0;

         VersionInfo version = (VersionInfo)this.cache;
         if (version != null) {
            return version;
         }

         var wh = ((ModuleMatrix) this.source).dimension;
         var v = (wh - 17) / 4;

         if (v <= 6) {
            return VersionInfo.forVersion(v);
         }

         var bmSize = wh - 11;
         
         for (var limit = 5; limit >= 0; limit--) {
            for (var limit2 = wh - 9; limit2 >= bmSize; --limit2) {
               firstVersionBits = appendBit(limit2, limit, firstVersionBits);
            }
         }

         version = VersionInfo.fromBits(firstVersionBits);

         if (version != null && (version.version * 4 + 17 == wh)) {
            this.cache = version;
            return version;
         }

         for (var limit = 5; limit >= 0; limit--) {
            for (var limit2 = wh - 9; limit2 >= bmSize; limit2--) {
               secondVersionBits = appendBit(limit, limit2, secondVersionBits);
            }
         }

         version = VersionInfo.fromBits(secondVersionBits);

         if (version != null && (version.version * 4 + 17 == wh)) {
            this.cache = version;
         } else {
            throw QrExceptions.getInstance();
         }

         return version;
      } catch (Throwable thrown) {
         throw sneakyThrow(thrown);
      }
   }

   public final void applyMask() {
      var formatInfo = (FormatInfo)this.owner;
      if (formatInfo != null) {
         int value = AnalyticsEventReporter.copyLeadingIndices(8)[formatInfo.mask];

         var bitMatrix = (ModuleMatrix) this.source;
         var bmSize = bitMatrix.dimension;

         for (var limit = 0; limit < bmSize; limit++) {
            for (var limit2 = 0; limit2 < bmSize; limit2++) {
               if (GeneralUtils.matchesPattern(value, limit, limit2)) {
                  bitMatrix.flip(limit2, limit);
               }
            }
         }
      }
   }

   public QrCodeWriter(PreferenceHolder preferenceHolder, String key) {
      this.mode = 5;
      this.owner = preferenceHolder;
      ArgumentChecks.check(key);
      this.source = key;
   }

   public String getStoredValue() {
      if (!this.initialized) {
         this.initialized = true;
         this.cache = ((PreferenceHolder)this.owner).getPreferences().getString((String) this.source, null);
      }
      return (String) this.cache;
   }

   public void storeValue(String type) {
      SharedPreferences.Editor editor = ((PreferenceHolder)this.owner).getPreferences().edit();
      editor.putString((String) this.source, type);
      editor.apply();
      this.cache = type;
   }

   @Override
   public String toString() {
      switch (this.mode) {
         case 3:
            boolean omitNullValues = this.initialized;

            StringBuilder builder = new StringBuilder(32);
            builder.append((String) this.source);
            builder.append('{');
            String separator = "";

            var valueNode = (ValueNode)((ValueNode) this.cache).next;
            while (valueNode != null) {
               var value = valueNode.value;

               var isStringVariant = (valueNode instanceof StringValueNode);
               if (!isStringVariant && value == null && omitNullValues) {
                  valueNode = (ValueNode)valueNode.next;
                  continue;
               }
               builder.append(separator);

               var name = valueNode.name;

               if (name != null) {
                  builder.append(name);
                  builder.append('=');
               }

               boolean isArrayValue;
               if (value != null) {
                  Class valueClass = value.getClass();
                  isArrayValue = valueClass.isArray();
               } else {
                  isArrayValue = false;
               }

               if (isArrayValue) {
                  String arrayContents = Arrays.deepToString(new Object[]{value});
                  builder.append(arrayContents, 1, arrayContents.length() - 1);
               } else {
                  builder.append(value);
               }

               separator = ", ";

               valueNode = (ValueNode)valueNode.next;
            }

            builder.append('}');
            String result = builder.toString();
            return result;
         default:
            return super.toString();
      }
   }

   // Rethrows a checked exception without declaring it.
   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
