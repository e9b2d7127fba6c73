package unnamed;

import com.dorvavik.reader.app.StringDecoder;

import java.io.BufferedReader;
import java.io.FileReader;

public class DeviceMemory {
  private static int cachedLevel = -1;
  private static final String TAG = StringDecoder.decode("");

  // 获取设备内存等级
  public static int getMemoryLevel() {

    if (cachedLevel != -1) {
      return cachedLevel;
    }

    int level = 0;
    long memorySize = getTotalMemory();
    if (memorySize < 10 * 1024) {
      level = 0;
    } else if (memorySize <= 512 * 1024) {
      level = 1;
    } else if (memorySize > 512 * 1024 && memorySize <= 1024 * 1024) {
      level = 2;
    } else if (memorySize > 1024 * 1024
        && memorySize < 1200 * 1024) {
      level = 3;
    } else {
      level = 4;
    }

    cachedLevel = level;
    return level;
  }

  /**
   * 获取系统总内存
   *
   * @return 系统总内存，失败或未找到时返回-1
   */
  public static long getTotalMemory() {
    String filePath = StringDecoder.decode("");
    String identifier = StringDecoder.decode("");
    String delimiter = StringDecoder.decode("");

    long totalMemorySize = -1;
    BufferedReader br = null;
    try {
      br = new BufferedReader(new FileReader(filePath));
      String line;
      while ((line = br.readLine()) != null) {
        if (line.startsWith(identifier)) {
          String[] memorySizePair = line.split(delimiter);
          String memorySize = memorySizePair[1];
          totalMemorySize = Long.parseLong(memorySize);
          break;
        }
      }
    } catch (Exception e) {
      totalMemorySize = -1;
    } finally {
      if (br != null) {
        try {
          br.close();
        } catch (Exception e) {
        }
      }
    }
    return totalMemorySize;
  }

  public static boolean hasEnoughMemory() {
    int level = DeviceMemory.getMemoryLevel();
    return level != 0;
  }
}
