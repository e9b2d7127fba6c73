package unnamed;

import android.content.Context;
import android.content.res.Configuration;
import android.util.SparseArray;

import com.dorvavik.reader.app.StringDecoder;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.HashMap;
import java.util.Map;

/**
 * Dumps the configuration and adds it to the crash report
 */
public class ConfigurationReporter extends CrashHandler2
{
    /** Report key */
    public static final String configKey = StringDecoder.decode("");

    /** Context */
    private Context context;

    /**
     * Constructs the configuration reporter
     *
     * @param context The context for this app
     */
    public ConfigurationReporter(Context context)
    {
        // Save the context
        this.context = context;
    }

    /**
     * Adds the configuration dump to the crash report, if there is one
     *
     * @param report The crash report being assembled
     * @param killerThread The thread that crashed
     * @param e The exception to be reported
     */
    @Override
    public void collect(CrashReport report, Thread killerThread, Throwable e)
    {
        String dump = dumpConfiguration(context);
        if (dump != null)
            report.getEditor().putUtf8(StringDecoder.decode(""), dump);
    }

    /**
     * Dumps the device configuration as field names in the Configuration object (except for
     * integers that represent constants) and links the values to the constant name string
     *
     * @param context A Context object
     * @return A multi-line String with the configuration as name=value pairs
     * @see Configuration
     */
    private String dumpConfiguration(Context context)
    {
        try
        {
            Configuration configuration = context.getResources().getConfiguration();
            StringBuffer stringBuffer = new StringBuffer();
            Map<String, SparseArray<String>> constantMaps = buildConstantMaps();
            for (Field field : configuration.getClass().getFields())
            {
                try
                {
                    if (Modifier.isStatic(field.getModifiers()))
                        continue;
                    String fieldName = field.getName();
                    if (field.getType().equals(int.class))
                    {
                        stringBuffer.append(fieldName);
                        stringBuffer.append('=');
                        stringBuffer.append(resolveFieldValue(constantMaps, configuration, field));
                        stringBuffer.append('\n');
                    }
                    else
                    {
                        if (field.get(configuration) == null)
                            continue;
                        stringBuffer.append(fieldName);
                        stringBuffer.append('=');
                        stringBuffer.append(field.get(configuration));
                        stringBuffer.append('\n');
                    }
                }
                catch (IllegalArgumentException e)
                {
                }
                catch (IllegalAccessException e1) {}
            }
            return stringBuffer.length() > 0 ? stringBuffer.toString() : null;
        }
        catch (RuntimeException e)
        {
        }
        return null;
    }

    /**
     * Builds a map of the static final fields in the Configuration class, grouped by name prefix
     *
     * @return map of int values to SparseArrays of CONSTANT_NAME Strings mapped from a prefix
     * as the Map's key
     */
    private static Map<String, SparseArray<String>> buildConstantMaps()
    {
        Map<String, SparseArray<String>> constantMap = new HashMap();
        SparseArray<String> firstGroup = new SparseArray();
        SparseArray<String> secondGroup = new SparseArray();
        SparseArray<String> thirdGroup = new SparseArray();
        SparseArray<String> fourthGroup = new SparseArray();
        SparseArray<String> fifthGroup = new SparseArray();
        SparseArray<String> sixthGroup = new SparseArray();
        SparseArray<String> seventhGroup = new SparseArray();
        SparseArray<String> eighthGroup = new SparseArray();
        SparseArray<String> ninthGroup = new SparseArray();
        for (Field field : Configuration.class.getFields())
        {
            if (Modifier.isStatic(field.getModifiers()) && Modifier.isFinal(field.getModifiers()))
            {
                try
                {
                    String fname = field.getName();
                    if (fname.startsWith(StringDecoder.decode("")))
                        firstGroup.put(field.getInt(null), fname);
                    else if (fname.startsWith(StringDecoder.decode("")))
                        secondGroup.put(field.getInt(null), fname);
                    else if (fname.startsWith(StringDecoder.decode("")))
                        thirdGroup.put(field.getInt(null), fname);
                    else if (fname.startsWith(StringDecoder.decode("")))
                        fourthGroup.put(field.getInt(null), fname);
                    else if (fname.startsWith(StringDecoder.decode("")))
                        fifthGroup.put(field.getInt(null), fname);
                    else if (fname.startsWith(StringDecoder.decode("")))
                        sixthGroup.put(field.getInt(null), fname);
                    else if (fname.startsWith(StringDecoder.decode("")))
                        seventhGroup.put(field.getInt(null), fname);
                    else if (fname.startsWith(StringDecoder.decode("")))
                        eighthGroup.put(field.getInt(null), fname);
                    else if (fname.startsWith(StringDecoder.decode("")))
                        ninthGroup.put(field.getInt(null), fname);
                }
                catch (IllegalArgumentException e)
                {
                }
                catch (IllegalAccessException e)
                {
                }
            }
        }
        constantMap.put(StringDecoder.decode(""), firstGroup);
        constantMap.put(StringDecoder.decode(""), secondGroup);
        constantMap.put(StringDecoder.decode(""), thirdGroup);
        constantMap.put(StringDecoder.decode(""), fourthGroup);
        constantMap.put(StringDecoder.decode(""), fifthGroup);
        constantMap.put(StringDecoder.decode(""), sixthGroup);
        constantMap.put(StringDecoder.decode(""), seventhGroup);
        constantMap.put(StringDecoder.decode(""), eighthGroup);
        constantMap.put(StringDecoder.decode(""), ninthGroup);
        return constantMap;
    }

    /**
     * @param constantMaps a map of String prefixes mapped to SparseArry
     * of constants for looking up values from the Configuration object
     * @param configuration the configuration object being analyzed
     * @param field the field being analyzed
     * @return the field value as a String, or a String representing a constant, or a constant plus (str flags)
     * @throws IllegalAccessException
     */
    private static Object resolveFieldValue(Map<String, SparseArray<String>> constantMaps
            , Configuration configuration, Field field) throws IllegalAccessException
    {
        String fname;
        fname = field.getName();
        if (fname.equals(StringDecoder.decode(""))
                || fname.equals(StringDecoder.decode("")))
            return Integer.valueOf(field.getInt(configuration));
        if (fname.equals(StringDecoder.decode("")))
            return flagsToString((SparseArray) constantMaps.get(StringDecoder.decode("")), field.getInt(configuration));
        if (fname.equals(StringDecoder.decode("")))
            return flagsToString((SparseArray) constantMaps.get(StringDecoder.decode("")), field.getInt(configuration));
        SparseArray<String> consts = constantMaps.get(fname.toUpperCase() + '_');
        if (consts == null)
            return Integer.valueOf(field.getInt(configuration));
        String constVal = (String) consts.get(field.getInt(configuration));
        if (constVal == null)
            return Integer.valueOf(field.getInt(configuration));
        return constVal;
    }

    /**
     * Parse Configuration bitmask flags fields (flags are packed)
     */
    private static String flagsToString(SparseArray<String> sparseArray, int flags)
    {
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < sparseArray.size(); i++)
        {
            int val = sparseArray.keyAt(i);
            String flag = (String) sparseArray.get(val);
            if (flag.endsWith(StringDecoder.decode("")))
            {
                val &= flags;
                if (val > 0)
                {
                    if (builder.length() > 0)
                        builder.append('+');
                    builder.append(sparseArray.get(val));
                }
            }
        }
        return builder.toString();
    }
}
