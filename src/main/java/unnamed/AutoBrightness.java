package unnamed;

import android.content.ContentResolver;
import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.PowerManager;
import android.provider.Settings;

import com.dorvavik.reader.app.StringDecoder;

/**
 * 根据环境光强度计算建议的屏幕亮度。
 */
public class AutoBrightness {
   private static final int[] EMPTY_CURVE_X = new int[0];
   private static final int[] DEFAULT_CURVE_Y = new int[0];
   // 最高亮度（0-255）
   private static final int MAXIMUM_BACKLIGHT = 255;
   // 传感器事件监听超时（毫秒）
   private static final int SENSOR_EVENT_TIMEOUT = 600;


   private float idleDimFactor = 0.0f;

   private SensorManager sensorManager;
   private Sensor lightSensor;
   private PowerManager powerManager;
   private final Object lock = new Object();

   /**
    * 获取传感器与电源服务。
    */
   public AutoBrightness(Context context) {
      sensorManager = (SensorManager) context.getSystemService(StringDecoder.decode(""));
      if (sensorManager != null) {
         lightSensor = sensorManager.getDefaultSensor(Sensor.TYPE_LIGHT);
      }
      powerManager = (PowerManager) context.getSystemService(StringDecoder.decode(""));
   }

   /**
    * 异步读取环境光，收到事件后写入建议亮度并唤醒等待者。
    *
    * @param ambientReading 输出参数：
    *                       [0] 建议亮度(0-255)
    *                       [1] 无传感器或无曲线时为 -1
    */
   private void readAmbientLight(final int[] ambientReading) {
      // 预设曲线与插值器
      int[] levels = EMPTY_CURVE_X;
      int[] lux = DEFAULT_CURVE_Y;
      final BrightnessCurve curve = createCurve(levels, lux);
      if (sensorManager == null || lightSensor == null || curve == null) {
         ambientReading[0] = 78;
         ambientReading[1] = -1;
         return;
      }

      SensorEventListener listener = new SensorEventListener() {
         @Override
         public void onSensorChanged(SensorEvent event) {
            float value = event.values[0];
            float adjusted = curve.interpolate(value);
            if (powerManager != null && DeviceUtils2.isSdkAtLeast23) {
               idleDimFactor = powerManager.isDeviceIdleMode() ? -1.0f : 0.0f;
            }
            float exponent = 1.0f;
            if (idleDimFactor != 0.0f) {
               exponent = (float) Math.pow(3.0,
                       Math.min(1.0f, Math.max(-1.0f, -idleDimFactor)));
            }
            if (exponent != 1.0f) {
               adjusted = (float) Math.pow(adjusted, exponent);
            }

            int brightness = Math.round(adjusted * 255.0f);
            brightness = applyBrightnessLimits(brightness);

            ambientReading[0] = brightness;
            synchronized (lock) {
               lock.notifyAll();
            }
            sensorManager.unregisterListener(this, lightSensor);
         }

         @Override
         public void onAccuracyChanged(Sensor sensor, int accuracy) {
         }
      };

      sensorManager.registerListener(listener, lightSensor, 3);
   }

   private BrightnessCurve createCurve(int[] lightValues, int[] brightnessValues) {
      if (lightValues == null || lightValues.length == 0 ||
              brightnessValues == null || brightnessValues.length == 0) {
         return null;
      }

      try {
         int n = brightnessValues.length;
         float[] lux = new float[n];
         float[] nits = new float[n];

         nits[0] = normalizeToUnit(brightnessValues[0]);
         for (int i = 1; i < n; i++) {
            lux[i] = lightValues[i - 1];
            nits[i] = normalizeToUnit(brightnessValues[i]);
         }

         return BrightnessCurve.create(lux, nits);
      } catch (IllegalArgumentException ex) {
         return null;
      }
   }

   public void readBrightness(Context context, int[] result) {
      try {
         ContentResolver resolver = context.getContentResolver();
         int mode = Settings.System.getInt(resolver, StringDecoder.decode(""));
         result[0] = mode;
         if (mode == 0) {
            int manual = Settings.System.getInt(resolver, StringDecoder.decode(""));
            result[1] = manual;

         } else if (mode == 1) {
            int[] temp = new int[]{0, 0};

            synchronized (lock) {
               readAmbientLight(temp);
               if (temp[1] == -1) return;
               if (temp[0] == 0) {
                  lock.wait(SENSOR_EVENT_TIMEOUT);
                  result[1] =  temp[0];
               }else {
                  result[1] =  temp[0];
               }
            }
         }
      } catch (Exception e) {
      }

   }



   /**
    * 把亮度限制在下限与最高亮度之间。
    *
    * @param brightness 原始亮度（0-255）
    * @return 限制后亮度
    */
   private int applyBrightnessLimits(int brightness) {
      int firstLimit = clampTo255(10);
      int secondLimit = clampTo255(10);
      int thirdLimit = clampTo255(1);
      return clamp(brightness, Math.min(Math.min(firstLimit, secondLimit), thirdLimit), MAXIMUM_BACKLIGHT);
   }


   private static float normalizeToUnit(int value) {
      return clampTo255(value) / 255.0f;
   }

   private static int clamp(int value, int min, int max) {
      return value < min ? min : (value > max ? max : value);
   }

   private static int clampTo255(int value) {
      return clamp(value, 0, 255);
   }
}
