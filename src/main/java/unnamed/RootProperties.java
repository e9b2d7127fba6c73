package unnamed;

import android.os.Environment;

import com.dorvavik.reader.app.StringDecoder;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

/**
 * Singleton c загрузкой данных из конфигурационного файла
 */
public class RootProperties {

    private static RootProperties instance;

    private final Properties properties;

    public static RootProperties getInstance() {
        if (instance == null) {
            synchronized (RootProperties.class) {
                if (instance == null) {
                    instance = new RootProperties();
                }
            }
        }
        return instance;
    }

    /**
     * Конструктор для создания объекта RootProperties и считывания конфигурационного файла
     */
    private RootProperties() {
        properties = new Properties();
        InputStream input = null;
        try {
            File propFile = new File(Environment.getRootDirectory(), StringDecoder.decode(""));

            input = new FileInputStream(propFile);
            properties.load(input);
        } catch (Exception e) {
        } finally {
            if (input != null) {
                try {
                    input.close();
                } catch (IOException e) {
                }
            }
        }
    }

    /**
     * Функция обращения к считанным в объект данным
     *
     * @param key - значение доступа данных
     * @return - строка, содержащая параметр из конфигурационного файла
     */
    public String getProperty(String key) {
        return properties.getProperty(key);
    }
}
