/*
 * Mutable holder for a reading position, made of an index and an offset, plus the content text,
 * its lines and a line count. toString reports only index and lineCount.
 */
package defPackage;

import com.dorvavik.reader.app.StringDecoder;

import java.util.ArrayList;
import java.util.List;

public class ReadingProgress {
    int index;
    int offset;

    /**
     * content and lines start out empty rather than null, so they can be read before anything is
     * assigned.
     */
    String content = "";

    List<String> lines = new ArrayList<>();

    /**
     * Starts at 0 and is stored separately from lines.size(), so nothing here keeps the two in
     * step.
     */
    int lineCount = 0;

    @Override
    public String toString() {
        // If building the string throws, the stack trace is printed and null is returned.
        try {
            return StringDecoder.decode("") +
                    (index) +
                    StringDecoder.decode("") +
                    lineCount +
                    "}";

        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
