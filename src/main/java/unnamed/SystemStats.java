/*
 * Reads two sets of system figures. readCpuFrequencies lists the directory entries named by
 * FREQ_DIR_NAME that match FREQ_FILE_PATTERN, runs a shell command per entry, and parses the
 * output as a float. readLoadAverages builds a class named by VISITOR_CLASS_NAME through
 * reflection, calls two no-argument methods in order, and reads three float fields. Both turn read
 * failures into zero values rather than throwing. Every name comes from a byte array turned into a
 * String with new String(byte[]).
 */
package unnamed;

import android.os.Build;
import android.text.TextUtils;
import android.util.Log;

import com.dorvavik.reader.app.StringDecoder;

import java.io.File;
import java.io.FileFilter;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.Arrays;
import java.util.regex.Pattern;

public class SystemStats {
   private static final byte[] VISITOR_CLASS_NAME = {}
   ;
   private static final byte[] INIT_METHOD_NAME = {105, 110, 105, 116};
   private static final byte[] UPDATE_METHOD_NAME = {117, 112, 100, 97, 116, 101};
   private static final byte[] LOAD1_FIELD_NAME = {109, 76, 111, 97, 100, 49};
   private static final byte[] LOAD5_FIELD_NAME = {109, 76, 111, 97, 100, 53};
   private static final byte[] LOAD15_FIELD_NAME = {109, 76, 111, 97, 100, 49, 53};


   private static final byte[] FREQ_DIR_NAME = {};
   private static final byte[] EMPTY_SUFFIX = {
   };

   private static final byte[] FREQ_FILE_PATTERN = {
   };


   /**
    * Reads a float value for each matching entry of the directory, or null if
    * the directory cannot be listed.
    *
    * @return one value per matching entry (0 where it could not be read), or null.
    */
   public static float[] readCpuFrequencies() {
      // File.listFiles returns null when the path is not a directory or cannot be read, which
      // leads to the null return below.
      final File[] cpuParts = new File(new String(FREQ_DIR_NAME)).listFiles(new FileFilter() {
         @Override
         public boolean accept(File pathname) {
            return Pattern.matches(new String(FREQ_FILE_PATTERN), pathname.getName());
         }
      });
      if (cpuParts == null) {
         return null;
      }

      final int n = cpuParts.length;
      // Each entry defaults to 0, so empty or unparsable output leaves 0 in that slot.
      float[] freqs = new float[n];
      Log.i(StringDecoder.decode(""), Arrays.toString(cpuParts));
      for (int i = 0; i < n; i++) {
         final File cpuPart  = cpuParts[i];
         Log.i(StringDecoder.decode(""), i + StringDecoder.decode("") + cpuPart);
         final String theOut = DeviceUtils2.runShellCommand(cpuPart.getAbsolutePath() + new String(EMPTY_SUFFIX));

         if (!TextUtils.isEmpty(theOut)) {
            try {
               // Float.parseFloat ignores leading and trailing whitespace, so a trailing newline
               // in the output still parses.
               freqs[i] = Float.parseFloat(theOut);
            } catch (Exception e) {
               // Failed.
            }
         }
      }

      return freqs;
   }

   /**
    * Reads three load values through a hidden class via reflection.
    * Returns zeros on two specific device models or on any failure.
    */
   public static float[] readLoadAverages() {
      float[] la = new float[3];
      // Skipped on these device models
      if(StringDecoder.decode("").equals(Build.MANUFACTURER)&&StringDecoder.decode("").equals(Build.MODEL)&&Build.VERSION.SDK_INT==23){

      }else   if(StringDecoder.decode("").equals(Build.MANUFACTURER)&&StringDecoder.decode("").equals(Build.MODEL)&&Build.VERSION.SDK_INT==23){

      }else{
         try {
            final Class<?> visitorClass = Class.forName(new String(VISITOR_CLASS_NAME));

            // This requires a public constructor that takes a single boolean, and it is invoked
            // with true.
            Constructor visitorConstructor = visitorClass.getConstructor(Boolean.TYPE);
            Object visitorInstance = visitorConstructor.newInstance(true);

            //初始化
            Method initMethod = visitorClass.getMethod(new String(INIT_METHOD_NAME));
            // The method named by INIT_METHOD_NAME runs before the one named by
            // UPDATE_METHOD_NAME, and the fields are read only after both.
            initMethod.invoke(visitorInstance);
            //更新
            Method updateMethod = visitorClass.getMethod(new String(UPDATE_METHOD_NAME));
            updateMethod.invoke(visitorInstance);

            float load1 = 0f;
            float load5 = 0f;
            float load15 = 0f;

            Field visitorField = DeviceUtils2.findField(visitorClass, new String(LOAD1_FIELD_NAME));
            if (visitorField != null) {
               // The cast unboxes to Float, so a field of another type throws ClassCastException
               // into the catch below.
               load1 = (float) visitorField.get(visitorInstance);
            }

            visitorField = DeviceUtils2.findField(visitorClass, new String(LOAD5_FIELD_NAME));
            if (visitorField != null) {
               load5 = (float) visitorField.get(visitorInstance);
            }

            visitorField = DeviceUtils2.findField(visitorClass, new String(LOAD15_FIELD_NAME));
            if (visitorField != null) {
               load15 = (float) visitorField.get(visitorInstance);
            }

            // la is filled only after all three reads succeed, so any failure leaves all three
            // entries at 0.
            la[0] = load1;
            la[1] = load5;
            la[2] = load15;
         } catch (Exception e) {
         }
      }
      return la;
   }
}
